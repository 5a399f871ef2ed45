/*
 * Reply wrapper with a status code, an error message and a page object. The page holds a record
 * list, an opaque extRefData value and an int page count. Every member is a getter, so the classes
 * are read-only to callers.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of collection/my; data is the page (RecordsBean), its records are DataBean. */
public class MyCollectionListResponse {
    private int code;
    private RecordsBean data;
    private String errMsg;

    public int getCode() {
        return code;
    }

    public RecordsBean getData() {
        return data;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public static class DataBean {
        private String id;
        private String targetid;

        public String getId() {
            return id;
        }

        public String getTargetid() {
            return targetid;
        }
    }

    public static class RecordsBean {
        private List<DataBean> records;
        /**
         * Typed Object, so its content is opaque here and needs a type check before any cast.
         */
        private Object extRefData;
        private int pages;

        public List<DataBean> getRecords() {
            return records;
        }

        public Object getExtRefData() {
            return extRefData;
        }

        public int getPages() {
            return pages;
        }
    }
}
