/*
 * Holds login credentials as write-only fields. Callers set the password and whichever identifier
 * they use. No getter reads any of them back, so the object is only passed on as a whole.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of user/login: password plus one of phone, email or member name. */
public class LoginRequest {
    private String contactorPhone;
    private String password;
    private String contactorEmail;
    private String memberName;

    public void setContactorPhone(String contactorPhone) {
        this.contactorPhone = contactorPhone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setContactorEmail(String contactorEmail) {
        this.contactorEmail = contactorEmail;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }
}
