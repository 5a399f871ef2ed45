/*
 * Carries one video id, set in the constructor and not readable back.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of microanime/onplay. */
public class PlayVideoRequest {
    private String id;

    public PlayVideoRequest(String id) {
        this.id = id;
    }
}
