/*
 * Body for the quick search, filled through setters and written out by the default Gson that
 * RetrofitClient installs. Unset int fields still go out as 0, while an unset floor or bussType is
 * null and Gson leaves it out.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Request of shop/quicksearch. */
public class SearchRequest {
    private int current;
    private int size;
    private int buildArea;
    private String floor;
    private List<Integer> bussType;

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setBuildArea(int buildArea) {
        this.buildArea = buildArea;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public void setBussType(List<Integer> bussType) {
        this.bussType = bussType;
    }
}
