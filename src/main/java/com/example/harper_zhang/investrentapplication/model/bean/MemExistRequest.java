/*
 * Carries one phone number, set and read through a plain setter and getter, as the only payload of
 * a member-existence check.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of member/memberexisted. */
public class MemExistRequest {
    private String contactorPhone;

    public String getContactorPhone() {
        return contactorPhone;
    }

    public void setContactorPhone(String contactorPhone) {
        this.contactorPhone = contactorPhone;
    }
}
