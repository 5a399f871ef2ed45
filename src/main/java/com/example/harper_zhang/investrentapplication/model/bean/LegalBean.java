/*
 * Mirrors the JSON reply: three single notices and a list of further notices, each a header and
 * body pair. Fields are not assigned in the class, so values stay null unless filled from outside,
 * as by a reflection-based JSON reader.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** legal.json: the legal notices. */
public class LegalBean {
    private MianzeBean mianze;
    private XianzhiBean xianzhi;
    private ChanquanBean chanquan;
    /**
     * ziliao is a list, unlike the three single notices, so it can carry any number of header and
     * body pairs.
     */
    private List<ZiliaoBean> ziliao;

    public MianzeBean getMianze() {
        return mianze;
    }

    public XianzhiBean getXianzhi() {
        return xianzhi;
    }

    public ChanquanBean getChanquan() {
        return chanquan;
    }

    public List<ZiliaoBean> getZiliao() {
        return ziliao;
    }

    /**
     * The four notice types share the header and body shape but are separate classes.
     */
    public static class MianzeBean {
        private String header;
        private String body;

        public String getHeader() {
            return header;
        }

        public String getBody() {
            return body;
        }
    }

    public static class XianzhiBean {
        private String header;
        private String body;

        public String getHeader() {
            return header;
        }

        public String getBody() {
            return body;
        }
    }

    public static class ChanquanBean {
        private String header;
        private String body;

        public String getHeader() {
            return header;
        }

        public String getBody() {
            return body;
        }
    }

    public static class ZiliaoBean {
        private String header;
        private String body;

        public String getHeader() {
            return header;
        }

        public String getBody() {
            return body;
        }
    }
}
