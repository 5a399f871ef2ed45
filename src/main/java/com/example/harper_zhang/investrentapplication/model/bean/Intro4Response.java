/*
 * Mirrors the paged video reply: a status code, an error message and a data object whose records
 * list holds the videos. Nothing here assigns fields, so they keep Java defaults, 0 and null,
 * unless filled from outside.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of microanime/lstmicroanime: one page of videos. */
public class Intro4Response {
    private int code;
    private DataBean data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * getRecords returns the list itself, or null when it was never filled.
     */
    public static class DataBean {
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private int disPlayCount;
            private String id;
            private String note;
            private String title;
            private String fileID;
            private String fileUrl;

            public int getDisPlayCount() {
                return disPlayCount;
            }

            /**
             * The one setter in this reply, letting a caller change a record's count locally
             * without a new reply.
             */
            public void setDisPlayCount(int disPlayCount) {
                this.disPlayCount = disPlayCount;
            }

            public String getId() {
                return id;
            }

            public String getNote() {
                return note;
            }

            public String getTitle() {
                return title;
            }

            public String getFileID() {
                return fileID;
            }

            public String getFileUrl() {
                return fileUrl;
            }
        }
    }
}
