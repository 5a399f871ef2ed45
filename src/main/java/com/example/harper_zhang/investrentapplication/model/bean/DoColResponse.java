/*
 * A status code, an error message and a DataBean whose single field okCollectionIDs is one string,
 * not a list. Callers split it themselves if needed.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** Reply of collection/domulti. */
public class DoColResponse {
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
        private String okCollectionIDs;

        public String getOkCollectionIDs() {
            return okCollectionIDs;
        }
    }
}
