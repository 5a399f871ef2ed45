// Stand-in for StepView's com.baoyachi.stepview.bean.StepBean (served by no registry): one step of a
// HorizontalStepView, its name and its state.
package com.baoyachi.stepview.bean;

public class StepBean {
    public static final int STEP_UNDO = -1;
    public static final int STEP_CURRENT = 0;
    public static final int STEP_COMPLETED = 1;

    private final String name;
    private final int state;

    /** state: STEP_COMPLETED (1), STEP_CURRENT (0) or STEP_UNDO (-1). */
    public StepBean(String name, int state) {
        this.name = name;
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public int getState() {
        return state;
    }
}
