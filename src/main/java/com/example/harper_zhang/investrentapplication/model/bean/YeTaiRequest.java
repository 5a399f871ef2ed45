/*
 * Carries an int level and a string meta4; the constructor sets both, and setters can change them
 * later.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class YeTaiRequest {

    private int level;
    private String meta4;

    /**
     * No value is checked, so any level and a null meta4 are kept as given.
     */
    public YeTaiRequest(int level, String meta4) {
        this.level = level;
        this.meta4 = meta4;
    }


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getMeta4() {
        return meta4;
    }

    public void setMeta4(String meta4) {
        this.meta4 = meta4;
    }
}
