/*
 * Models one news-list reply as a status code, an error message and a DataBean. The DataBean wraps
 * a list of RecordsBean entries, each with title, content, id and creation time as strings.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of mallnews/list: one page of news. */
public class MallNewsResponse {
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

    public static class DataBean {
        /**
         * Defaults to null until assigned, so code that iterates it needs a null check here as
         * well as on the outer getData.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {
            private String title;
            private String content;
            private String id;
            private String createtime;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public String getCreatetime() {
                return createtime;
            }
        }
    }
}
