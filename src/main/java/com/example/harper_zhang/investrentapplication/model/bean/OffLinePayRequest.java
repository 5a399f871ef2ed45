/*
 * Holds an id, a whole-number amount and two strings as plain fields for an offline payment
 * request, read and written only through getters and setters.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class OffLinePayRequest {

    private String id;
    /**
     * int, so the amount holds no fraction, and an unset amount stays 0.
     */
    private int offlinePayAmount;
    private String offlinePay6Post;
    private String offlinePayNote;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getOfflinePayAmount() {
        return offlinePayAmount;
    }

    public void setOfflinePayAmount(int offlinePayAmount) {
        this.offlinePayAmount = offlinePayAmount;
    }

    public String getOfflinePay6Post() {
        return offlinePay6Post;
    }

    public void setOfflinePay6Post(String offlinePay6Post) {
        this.offlinePay6Post = offlinePay6Post;
    }

    public String getOfflinePayNote() {
        return offlinePayNote;
    }

    public void setOfflinePayNote(String offlinePayNote) {
        this.offlinePayNote = offlinePayNote;
    }
}
