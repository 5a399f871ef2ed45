/*
 * Body carrying an email and a name; with no getters, Gson reads both fields directly.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of wantnews/apply. */
public class WantNewsRequest {
    private String email;
    private String name;

    public WantNewsRequest(String email, String name) {
        this.email = email;
        this.name = name;
    }
}
