/*
 * Reply envelope whose data is a flat list of business types. Each entry's level and fatherSN let
 * callers rebuild parent and child groups; this class does not do that itself.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** Reply of busstype/getbusstype: the flat list of business types. */
public class YeTaiResponse {
    private int code;
    private String errMsg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * checked is selection state flipped on the client by setChecked; Gson fills it only if the
     * JSON has that key. The two-argument constructor builds a local entry whose sn, level and
     * fatherSN stay 0.
     */
    public static class DataBean {
        private int sn;
        private int level;
        private int fatherSN;
        private String name;
        private boolean checked;

        public DataBean() {
        }

        public DataBean(String name, boolean checked) {
            this.name = name;
            this.checked = checked;
        }

        public int getSn() {
            return sn;
        }

        public int getLevel() {
            return level;
        }

        public int getFatherSN() {
            return fatherSN;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
