/*
 * Request values for editing member and company contact details. It has no accessors, so values
 * are fixed by whichever constructor is used. The two constructors differ only in confirmCode.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class EditMemInfoRequest {

    /**
     * contactor
     * contactorTitle : 销售代表
     * contactorPhone
     * confirmCode : 0000
     * contactorEmail
     * comPhone
     * comFax : 1235
     * comWebSite : www.baidu.com
     */

    private String contactor;
    private String contactorTitle;
    private String contactorPhone;
    private String confirmCode;
    private String contactorEmail;
    private String comPhone;
    private String comFax;
    private String comWebSite;

    /**
     * All eight parameters are Strings, so swapping two arguments still compiles. Callers must
     * follow this order exactly: contact, title, phone, code, email, company phone, fax, website.
     */
    public EditMemInfoRequest(String contactor, String contactorTitle, String contactorPhone, String confirmCode, String contactorEmail, String comPhone, String comFax, String comWebSite) {
        this.contactor = contactor;
        this.contactorTitle = contactorTitle;
        this.contactorPhone = contactorPhone;
        this.confirmCode = confirmCode;
        this.contactorEmail = contactorEmail;
        this.comPhone = comPhone;
        this.comFax = comFax;
        this.comWebSite = comWebSite;
    }

    /**
     * The seven-argument form leaves confirmCode null. Because Java chooses the overload by
     * argument count, a call that leaves out one string silently lands here.
     */
    public EditMemInfoRequest(String contactor, String contactorTitle, String contactorPhone,  String contactorEmail, String comPhone, String comFax, String comWebSite) {
        this.contactor = contactor;
        this.contactorTitle = contactorTitle;
        this.contactorPhone = contactorPhone;
        this.contactorEmail = contactorEmail;
        this.comPhone = comPhone;
        this.comFax = comFax;
        this.comWebSite = comWebSite;
    }
}
