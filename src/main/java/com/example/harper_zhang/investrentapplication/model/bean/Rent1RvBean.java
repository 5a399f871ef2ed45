/*
 * Gson-filled item with two titles, an image URL and body text; fields have only getters, and any
 * key absent from the JSON stays null.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** One item of the lease info list. */
public class Rent1RvBean {
    private String title;
    private String title2;
    private String imgUrl;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getTitle2() {
        return title2;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getContent() {
        return content;
    }
}
