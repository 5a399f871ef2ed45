package com.example.harper_zhang.investrentapplication.model.bean;

/** Data the slider captcha page hands back. */
public class HuaKuaiBean {
    private String sig;

    public String getSig() {
        return sig;
    }
}
