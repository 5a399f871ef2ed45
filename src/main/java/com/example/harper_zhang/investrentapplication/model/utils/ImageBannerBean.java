package com.example.harper_zhang.investrentapplication.model.utils;

/**
 * 轮播的一项: the url of a picture or a video, and its type: 0 picture (default), 1 video.
 */
public class ImageBannerBean {

    private String imageUrl;
    private int type;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
