package com.example.harper_zhang.investrentapplication.model.bean;

/** Request carrying one id (news, order, or a message to mark read). */
public class NewsOneRequest {
    private String id;

    public NewsOneRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
