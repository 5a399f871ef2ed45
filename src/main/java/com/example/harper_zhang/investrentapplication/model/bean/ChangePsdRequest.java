package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of member/changepass: the old password and the new one twice. */
public class ChangePsdRequest {
    private String password;
    private String newPwd;
    private String confirmPwd;

    public ChangePsdRequest(String password, String newPwd, String confirmPwd) {
        this.password = password;
        this.newPwd = newPwd;
        this.confirmPwd = confirmPwd;
    }

    public String getConfirmPwd() {
        return confirmPwd;
    }
}
