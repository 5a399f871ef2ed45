/*
 * Mirrors the JSON reply: two text blocks, two single images and a wall holding a list of image
 * entries, each field null unless filled from outside the class, as by a reflection-based JSON
 * reader.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** news/index.json. */
public class Intro6Bean {
    private Text1Bean text1;
    private Text2Bean text2;
    private SmallABean smallA;
    private SmallBBean smallB;
    private WallBean wall;

    public Text1Bean getText1() {
        return text1;
    }

    public Text2Bean getText2() {
        return text2;
    }

    public SmallABean getSmallA() {
        return smallA;
    }

    public SmallBBean getSmallB() {
        return smallB;
    }

    public WallBean getWall() {
        return wall;
    }

    /**
     * Text1Bean and Text2Bean share a shape but are separate types.
     */
    public static class Text1Bean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class Text2Bean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallABean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SmallBBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * getSub returns the list itself; an empty list and a null one are different cases a caller
     * must handle apart.
     */
    public static class WallBean {
        private List<SubBean> sub;

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
