/*
 * A request built by calling setters; there is no constructor and there are no getters. Any setter
 * left uncalled leaves its field null, so callers set only the registration fields they want
 * checked.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of member/checkdupfields: the registration fields that must be unique. */
public class CheckRegMemRequest {
    private String memberName;
    private String nickName;
    private String comName;
    private String taxCode;
    private String contactorPhone;
    private String contactorEmail;

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setComName(String comName) {
        this.comName = comName;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    public void setContactorPhone(String contactorPhone) {
        this.contactorPhone = contactorPhone;
    }

    public void setContactorEmail(String contactorEmail) {
        this.contactorEmail = contactorEmail;
    }
}
