/*
 * Holds one message row: five strings and an int fixed by the constructor, plus two booleans,
 * opVisible and checked, that callers may flip later through their setters.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** One message row in the message list. */
public class InfoChild {
    private String tag;
    private String id;
    private String date;
    private String title;
    private String content;
    private boolean opVisible;
    private int isRead;
    private boolean checked;

    /**
     * Takes every field at once and checks none, so null strings and any isRead value are stored
     * as given.
     */
    public InfoChild(String tag, String id, String date, String title, String content, boolean opVisible, int isRead, boolean checked) {
        this.tag = tag;
        this.id = id;
        this.date = date;
        this.title = title;
        this.content = content;
        this.opVisible = opVisible;
        this.isRead = isRead;
        this.checked = checked;
    }

    public String getTag() {
        return tag;
    }

    public String getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public boolean isOpVisible() {
        return opVisible;
    }

    public void setOpVisible(boolean opVisible) {
        this.opVisible = opVisible;
    }

    /**
     * Returns the stored int, not a boolean, despite the is-prefix.
     */
    public int isRead() {
        return isRead;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
