/*
 * Models a page of notification messages: a status code and error message, a DataBean with the
 * record list and the total page count, and RecordsBean entries. RecordsBean is nested directly in
 * the outer class rather than in DataBean, so it is referenced as NotifyDataResponse.RecordsBean.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of notifymsg/mylatestlist: one page of messages. */
public class NotifyDataResponse {
    private int code;
    private String errMsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RecordsBean> records;
        private int pages;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }
    }

    public static class RecordsBean {
        private String id;
        private String tag;
        private String title;
        private String content;
        /**
         * isRead is a plain int flag that reads 0 by default; this class does not restrict it to
         * particular values.
         */
        private int isRead;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getIsRead() {
            return isRead;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
