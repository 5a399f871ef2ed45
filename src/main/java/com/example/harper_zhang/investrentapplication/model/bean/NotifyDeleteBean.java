/*
 * Collects the message ids to delete as a list of NotifyIdBean objects, each wrapping one id
 * string. Both levels are mutable through setters, and the setter stores the list reference as
 * passed.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Holds the ids of the messages picked for deletion. */
public class NotifyDeleteBean {
    private List<NotifyIdBean> notifyIdBean;

    public List<NotifyIdBean> getNotifyIdBean() {
        return notifyIdBean;
    }

    public void setNotifyIdBean(List<NotifyIdBean> notifyIdBean) {
        this.notifyIdBean = notifyIdBean;
    }

    public static class NotifyIdBean {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
