/*
 * Request values for resetting a password: the phone number, a confirmation code, the new password
 * and its repeat. The constructor sets all four, and setters allow later changes.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class FindPsdRequest {

    /**
     * contactorPhone
     * confirmCode : 0000
     * newPwd
     * confirmPwd
     */

    private String contactorPhone;
    private String confirmCode;
    private String newPwd;
    private String confirmPwd;

    /**
     * All four parameters are Strings, so passing them out of order still compiles. Nothing here
     * checks that newPwd and confirmPwd match.
     */
    public FindPsdRequest(String contactorPhone, String confirmCode, String newPwd, String confirmPwd) {
        this.contactorPhone = contactorPhone;
        this.confirmCode = confirmCode;
        this.newPwd = newPwd;
        this.confirmPwd = confirmPwd;
    }

    public String getContactorPhone() {
        return contactorPhone;
    }

    public void setContactorPhone(String contactorPhone) {
        this.contactorPhone = contactorPhone;
    }

    public String getConfirmCode() {
        return confirmCode;
    }

    public void setConfirmCode(String confirmCode) {
        this.confirmCode = confirmCode;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
