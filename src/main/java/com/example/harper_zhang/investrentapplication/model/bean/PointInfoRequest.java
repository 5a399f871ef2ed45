/*
 * Holds an upper and a lower date string. The constructor takes maxDate first, so swapping the
 * arguments swaps the range.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of pointrecord/getstatisticsinfo. */
public class PointInfoRequest {
    private String maxDate;
    private String minDate;

    public PointInfoRequest(String maxDate, String minDate) {
        this.maxDate = maxDate;
        this.minDate = minDate;
    }
}
