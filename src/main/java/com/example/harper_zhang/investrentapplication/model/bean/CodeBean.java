/*
 * Request holding only a contact phone number; it has no accessors, so the value is fixed when the
 * object is built.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class CodeBean {

    /**
     * contactorPhone : 手机
     */

    private String contactorPhone;

    public CodeBean(String contactorPhone) {
        this.contactorPhone = contactorPhone;
    }
}
