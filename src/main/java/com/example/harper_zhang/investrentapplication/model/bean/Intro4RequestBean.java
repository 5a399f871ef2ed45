/*
 * Holds current, projectId and size, fixed by the constructor and without getters, so they are
 * read only reflectively, as by a JSON writer.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Request of microanime/lstmicroanime. */
public class Intro4RequestBean {
    private int current;
    private String projectId;
    private int size;

    public Intro4RequestBean(int current, String projectId, int size) {
        this.current = current;
        this.projectId = projectId;
        this.size = size;
    }
}
