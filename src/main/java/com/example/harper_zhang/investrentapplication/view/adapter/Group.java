/*
 * Holds one group's data and flags for a list adapter: lists of RentChildBean.ShopsBean rows,
 * RentChildBean entries and Chid entries, a single shops bean and rent bean, a collect id, a build
 * number, and three booleans for checked, focus and checkbox visibility. It has no logic: every
 * getter returns the stored reference and every setter replaces it, so a caller that changes a
 * returned list changes the group's own data.
 */
package com.example.harper_zhang.investrentapplication.view.adapter;

import com.example.harper_zhang.investrentapplication.model.bean.RentChildBean;

import java.util.ArrayList;
import java.util.List;

/**
 * brief:这个一个自定义分组类，包括分组名称，该分组之有多少孩子节点
 */
public class Group {
    //封装group数据类
    private List<RentChildBean.ShopsBean> listGroupModel=new ArrayList<>();
    //封装child数据类
    private List<RentChildBean.ShopsBean> listChildModel=new ArrayList<>();
    private String collectId;
    public RentChildBean.ShopsBean getRentShopsChildData() {
        return rentShopsChildData;
    }

    public void setRentShopsChildData(RentChildBean.ShopsBean rentShopsChildData) {
        this.rentShopsChildData = rentShopsChildData;
    }

    public List<RentChildBean.ShopsBean> getRent_shops_child() {
        return rent_shops_child;
    }

    public void setRent_shops_child(List<RentChildBean.ShopsBean> rent_shops_child) {
        this.rent_shops_child = rent_shops_child;
    }

    /**
     * rentShopsChildData and rentChildData have no initial value and stay null until their setters
     * run.
     */
    private RentChildBean.ShopsBean rentShopsChildData;
    private RentChildBean rentChildData;

    public List<RentChildBean> getRent_child() {
        return rent_child;
    }

    public void setRent_child(List<RentChildBean> rent_child) {
        this.rent_child = rent_child;
    }

    /**
     * Each list field starts as an empty ArrayList, so its getter returns a non-null list until a
     * setter is given null.
     */
    private List<RentChildBean> rent_child=new ArrayList<>();
    private List<RentChildBean.ShopsBean> rent_shops_child=new ArrayList<>();

    public RentChildBean getRentChildData() {
        return rentChildData;
    }

    public void setRentChildData(RentChildBean rentChildData) {
        this.rentChildData = rentChildData;
    }

    private String buildNum;

    public String getBuildNum() {
        return buildNum;
    }

    public void setBuildNum(String buildNum) {
        this.buildNum = buildNum;
    }

    public List<Chid> getList_child() {
        return list_child;
    }

    /**
     * Replaces the list reference rather than copying entries, so later changes to the caller's
     * list show up through getList_child.
     */
    public void setList_child(List<Chid> list_child) {
        this.list_child = list_child;
    }

    private List<Chid> list_child = new ArrayList<Chid>();

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isCbShow() {
        return isCbShow;
    }

    public void setCbShow(boolean cbShow) {
        isCbShow = cbShow;
    }

    /**
     * All three flags default to false, and the no-argument constructor leaves them that way.
     */
    private boolean isChecked = false;
    private boolean isFocaus=false;
    private boolean isCbShow = false;

    public Group() {
    }


    /**
     * Sets the checked and focus flags; the checkbox-visibility flag keeps its false default.
     */
    public Group(boolean isChecked, boolean isFocaus) {
        this.isChecked = isChecked;
        this.isFocaus = isFocaus;
    }

    /**
     * Sets all three flags at once, in the order checked, focus, checkbox visibility.
     */
    public Group(boolean isChecked, boolean isFocaus, boolean isCbShow) {
        this.isChecked = isChecked;
        this.isFocaus = isFocaus;
        this.isCbShow = isCbShow;
    }

    public List<RentChildBean.ShopsBean> getListGroupModel() {
        return listGroupModel;
    }

    public void setListGroupModel(List<RentChildBean.ShopsBean> listGroupModel) {
        this.listGroupModel = listGroupModel;
    }

    public List<RentChildBean.ShopsBean>  getListChildModel() {
        return listChildModel;
    }

    public void setListChildModel(List<RentChildBean.ShopsBean>  listChildModel) {
        this.listChildModel = listChildModel;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public boolean isFocaus() {
        return isFocaus;
    }

    public void setFocaus(boolean focaus) {
        isFocaus = focaus;
    }
}
