/*
 * Groups message rows under one title and an int icon, all fixed by the constructor.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** One message group (by tag) in the message list. */
public class InfoGroup {
    private int icon;
    private String title;
    private List<InfoChild> infoChildList;

    public InfoGroup(int icon, String title, List<InfoChild> infoChildList) {
        this.icon = icon;
        this.title = title;
        this.infoChildList = infoChildList;
    }

    public int getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the very list passed to the constructor, so changes made through it show in the
     * group.
     */
    public List<InfoChild> getInfoChildList() {
        return infoChildList;
    }
}
