/*
 * Wraps the reply for a single news item. Of that item, this class exposes only its list of image
 * strings, which is null if never assigned.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of mallnews/get. */
public class NewsOneResponse {
    private int code;
    private DataBean data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public static class DataBean {
        private List<String> images;

        public List<String> getImages() {
            return images;
        }
    }
}
