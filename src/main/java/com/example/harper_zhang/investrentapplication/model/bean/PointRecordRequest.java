/*
 * Bundles paging, a date range and a list of reason codes. The constructor order is current,
 * maxDate, minDate, size, reasons, so page number and page size are not adjacent and are easy to
 * swap.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Request of pointrecord/getbypage. */
public class PointRecordRequest {
    private int current;
    private String maxDate;
    private String minDate;
    private int size;
    private List<Integer> reasons;

    public PointRecordRequest(int current, String maxDate, String minDate, int size, List<Integer> reasons) {
        this.current = current;
        this.maxDate = maxDate;
        this.minDate = minDate;
        this.size = size;
        this.reasons = reasons;
    }
}
