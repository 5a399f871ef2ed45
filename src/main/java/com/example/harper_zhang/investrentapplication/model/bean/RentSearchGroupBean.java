/*
 * Models one titled group of filter options. The group holds a title and a list of
 * RentSearchChildBean entries, each with its own subtitle and checked flag. Both constructors set
 * every field they declare, and checked state lives only on the children.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/**
 * @describe：基本条件筛选
 */
public class RentSearchGroupBean {
    private String title;
    private List<RentSearchChildBean> rentSearchChildBeanList;

    public RentSearchGroupBean(String title, List<RentSearchChildBean> rentSearchChildBeanList) {
        this.title = title;
        this.rentSearchChildBeanList = rentSearchChildBeanList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<RentSearchChildBean> getRentSearchChildBeanList() {
        return rentSearchChildBeanList;
    }

    public void setRentSearchChildBeanList(List<RentSearchChildBean> rentSearchChildBeanList) {
        this.rentSearchChildBeanList = rentSearchChildBeanList;
    }

    /**
     * Each option keeps its own flag, so nothing here limits how many options in a group are
     * checked at once. Single choice would have to be enforced by the caller.
     */
    public static class RentSearchChildBean {
        private String subTitle;
        private boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public RentSearchChildBean(String subTitle, boolean isChecked) {
            this.subTitle = subTitle;
            this.isChecked = isChecked;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }
    }
}
