/*
 * Two-level text group: one title paired with one child that holds the content text. A group
 * always holds a single child, not a list. Both levels are built through constructors and can be
 * changed with setters.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

public class DisloginGroup {

    /**
     * title : “我方”的定义
     * disloginChild : {"content":"我方指合同各方中除乙方/承租方及甲方/出租方以外的一方"}
     */

    private String title;
    private DisloginChild disloginChild;

    /**
     * Neither argument is checked, so a group can hold a null title or a null child.
     */
    public DisloginGroup(String title, DisloginChild disloginChild) {
        this.title = title;
        this.disloginChild = disloginChild;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public DisloginChild getDisloginChild() {
        return disloginChild;
    }

    public void setDisloginChild(DisloginChild disloginChild) {
        this.disloginChild = disloginChild;
    }

    /**
     * Declared static, so a child is built on its own, as new DisloginGroup.DisloginChild(text),
     * and then passed to the group constructor.
     */
    public static class DisloginChild {
        /**
         * content : 我方指合同各方中除乙方/承租方及甲方/出租方以外的一方
         */

        private String content;

        public DisloginChild(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
