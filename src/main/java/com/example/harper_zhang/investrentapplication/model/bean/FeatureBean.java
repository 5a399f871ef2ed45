/*
 * Fixed at construction. id is stored but has no getter, so only the title and image URL can be
 * read back.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** One item of the home page feature list. */
public class FeatureBean {
    private int id;
    private String title;
    private String imageUrl;

    public FeatureBean(int id, String title, String imageUrl) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
