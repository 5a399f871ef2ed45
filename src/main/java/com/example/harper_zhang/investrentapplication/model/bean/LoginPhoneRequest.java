/*
 * Request values for logging in by phone: the number and its confirmation code. It has no
 * accessors, so both are fixed at construction.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class LoginPhoneRequest {

    /**
     * contactorPhone
     * confirmCode : 0000
     */

    private String contactorPhone;
    private String confirmCode;

    /**
     * Neither value is checked; a null phone or code is stored as given.
     */
    public LoginPhoneRequest(String contactorPhone, String confirmCode) {
        this.contactorPhone = contactorPhone;
        this.confirmCode = confirmCode;
    }

}
