/*
 * Collects the fields of an order-creation request through setters. Only shopIDs and payPassword
 * also have getters, so they are the only two that can be read back from the object.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Request of order/create; payPassword is filled with the new order id afterwards. */
public class OrderBean {
    private String confirmCode;
    private int rentMonthCount;
    /**
     * Both id lists are stored by reference, so later changes the caller makes to a passed list
     * show up in this object.
     */
    private List<String> shopIDs;
    private List<String> brandids;
    private String payPassword;

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public void setRentMonthCount(int rentMonthCount) {
        this.rentMonthCount = rentMonthCount;
    }

    public List<String> getShopIDs() {
        return shopIDs;
    }

    public void setShopIDs(List<String> shopIDs) {
        this.shopIDs = shopIDs;
    }

    public void setBrandids(List<String> brandids) {
        this.brandids = brandids;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }
}
