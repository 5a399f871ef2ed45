/*
 * Request naming what to collect: either a list of ids or a single id. The constructor chosen
 * decides which field is filled; the other stays null.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

public class DoCollectRequest {

    /**
     * targetid : 0
     */

    private List<String> targetIDs;

    /**
     * Sets only targetIDs; targetid stays null.
     */
    public DoCollectRequest(List<String> targetIDs) {
        this.targetIDs = targetIDs;
    }

    public List<String> getTargetIDs() {
        return targetIDs;
    }

    public void setTargetIDs(List<String> targetIDs) {
        this.targetIDs = targetIDs;
    }

    private String targetid;

    /**
     * Sets only targetid; targetIDs stays null.
     */
    public DoCollectRequest(String targetid) {
        this.targetid = targetid;
    }

    public String getTargetid() {
        return targetid;
    }

    public void setTargetid(String targetid) {
        this.targetid = targetid;
    }
}
