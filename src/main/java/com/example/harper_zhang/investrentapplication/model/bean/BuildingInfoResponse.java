/*
 * Holds a status code, an error message and a list of building entries. Each entry carries a
 * building string and rentPriceTotalMin as an int. Nothing in the class assigns these fields, so
 * they default to null or 0 until filled from outside.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of shop/getbuildinfosbyarea: the buildings of one area. */
public class BuildingInfoResponse {
    private int code;
    private String errMsg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String building;
        private int rentPriceTotalMin;

        public String getBuilding() {
            return building;
        }

        public int getRentPriceTotalMin() {
            return rentPriceTotalMin;
        }
    }
}
