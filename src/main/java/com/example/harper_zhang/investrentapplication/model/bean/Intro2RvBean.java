/*
 * Holds one image item: every constructor sets title and image url, and the others set either a
 * selected flag or a subtitle and description.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** One image item of the intro grids and pickers. */
public class Intro2RvBean {
    private String title;
    private String imgUrl;
    private boolean selected;
    private String subTitle;
    private String desc;

    public Intro2RvBean(String title, String imgUrl, boolean selected) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.selected = selected;
    }

    /**
     * Leaves selected false and subTitle and desc null.
     */
    public Intro2RvBean(String title, String imgUrl) {
        this.title = title;
        this.imgUrl = imgUrl;
    }

    /**
     * Leaves selected false until setSelected changes it.
     */
    public Intro2RvBean(String title, String imgUrl, String subTitle, String desc) {
        this.title = title;
        this.imgUrl = imgUrl;
        this.subTitle = subTitle;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Besides title, the only mutable state; setting it changes the item in place for every holder
     * of the reference.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getDesc() {
        return desc;
    }
}
