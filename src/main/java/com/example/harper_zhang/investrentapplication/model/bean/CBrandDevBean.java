/*
 * A title with a checked flag. Only checked can be changed after creation, and title has no setter
 * or constructor.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** One row of the brand development-mode list. */
public class CBrandDevBean {
    private String title;
    private boolean checked;

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
