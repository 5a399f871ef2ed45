/*
 * All four values come from the constructor. Only checked can change later, and id has no getter,
 * so once stored it can be read only through the fields themselves.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** One contract tab on the contract page. */
public class HeYueBean {
    private boolean checked;
    private String title;
    private String shopName;
    private String id;

    public HeYueBean(boolean checked, String title, String shopName, String id) {
        this.checked = checked;
        this.title = title;
        this.shopName = shopName;
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public String getShopName() {
        return shopName;
    }
}
