/*
 * Wraps a single RentChildBean, which stays null until setRentChildData is called.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class RentGroupBean {

    private RentChildBean rentChildData;

    public RentChildBean getRentChildData() {
        return rentChildData;
    }

    public void setRentChildData(RentChildBean rentChildData) {
        this.rentChildData = rentChildData;
    }
}
