/*
 * One selectable payment option. way and note are fixed at construction, while checked is the only
 * mutable field and is changed through setChecked.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** One payment way in the pay page list. */
public class PayWayBean {
    private String way;
    private String note;
    private boolean checked;

    public PayWayBean(String way, String note, boolean checked) {
        this.way = way;
        this.note = note;
        this.checked = checked;
    }

    public String getWay() {
        return way;
    }

    public String getNote() {
        return note;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
