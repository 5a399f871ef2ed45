/*
 * Carries one contact email, set through the only constructor and replaceable later through the
 * setter, with no check on its format.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class RefreshTokenBean {

    private String contactorEmail;

    public RefreshTokenBean(String contactorEmail) {
        this.contactorEmail = contactorEmail;
    }

    public String getContactorEmail() {
        return contactorEmail;
    }

    public void setContactorEmail(String contactorEmail) {
        this.contactorEmail = contactorEmail;
    }
}
