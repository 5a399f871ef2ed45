/*
 * Mirrors the JSON reply: three text blocks and eight items lettered A to H, each item spread over
 * three top-level fields, an image url, a title text and a description text. The class assigns
 * none of its fields, so every value is null unless filled from outside, as by a reflection-based
 * JSON reader that matches field names to keys. Intro3FeatureBean extends this class without
 * adding members, so the same fields and nested types serve that reply too, and any change here
 * changes both.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** supporting/index.json. */
public class Intro2Bean {
    /**
     * The three text blocks sit apart from the lettered items; a missing block leaves its field
     * null.
     */
    private TextABean textA;
    private TextBBean textB;
    private TextCBean textC;
    /**
     * Item A uses three sibling fields rather than one nested object: smallA carries the image
     * url, smallAtitle and smallAdesc the texts. The same triple repeats for B through H, so
     * assembling one item takes three getter calls with the same letter, and an item can come back
     * with some parts null and others set.
     */
    private SmallABean smallA;
    private SmallAtitleBean smallAtitle;
    private SmallAdescBean smallAdesc;
    private SmallBBean smallB;
    private SmallBtitleBean smallBtitle;
    private SmallBdescBean smallBdesc;
    private SmallCBean smallC;
    private SmallCtitleBean smallCtitle;
    private SmallCdescBean smallCdesc;
    private SmallDBean smallD;
    private SmallDtitleBean smallDtitle;
    private SmallDdescBean smallDdesc;
    private SmallEBean smallE;
    private SmallEtitleBean smallEtitle;
    private SmallEdescBean smallEdesc;
    private SmallFBean smallF;
    private SmallFtitleBean smallFtitle;
    private SmallFdescBean smallFdesc;
    private SmallGBean smallG;
    private SmallGtitleBean smallGtitle;
    private SmallGdescBean smallGdesc;
    private SmallHBean smallH;
    private SmallHtitleBean smallHtitle;
    private SmallHdescBean smallHdesc;

    /**
     * Getters hand back the nested holder, not its string, so a caller needs a null check on the
     * holder before getText or getUrl.
     */
    public TextABean getTextA() {
        return textA;
    }

    public TextBBean getTextB() {
        return textB;
    }

    public TextCBean getTextC() {
        return textC;
    }

    public SmallABean getSmallA() {
        return smallA;
    }

    public SmallAtitleBean getSmallAtitle() {
        return smallAtitle;
    }

    public SmallAdescBean getSmallAdesc() {
        return smallAdesc;
    }

    public SmallBBean getSmallB() {
        return smallB;
    }

    public SmallBtitleBean getSmallBtitle() {
        return smallBtitle;
    }

    public SmallBdescBean getSmallBdesc() {
        return smallBdesc;
    }

    public SmallCBean getSmallC() {
        return smallC;
    }

    public SmallCtitleBean getSmallCtitle() {
        return smallCtitle;
    }

    public SmallCdescBean getSmallCdesc() {
        return smallCdesc;
    }

    public SmallDBean getSmallD() {
        return smallD;
    }

    public SmallDtitleBean getSmallDtitle() {
        return smallDtitle;
    }

    public SmallDdescBean getSmallDdesc() {
        return smallDdesc;
    }

    public SmallEBean getSmallE() {
        return smallE;
    }

    public SmallEtitleBean getSmallEtitle() {
        return smallEtitle;
    }

    public SmallEdescBean getSmallEdesc() {
        return smallEdesc;
    }

    public SmallFBean getSmallF() {
        return smallF;
    }

    public SmallFtitleBean getSmallFtitle() {
        return smallFtitle;
    }

    public SmallFdescBean getSmallFdesc() {
        return smallFdesc;
    }

    public SmallGBean getSmallG() {
        return smallG;
    }

    public SmallGtitleBean getSmallGtitle() {
        return smallGtitle;
    }

    public SmallGdescBean getSmallGdesc() {
        return smallGdesc;
    }

    public SmallHBean getSmallH() {
        return smallH;
    }

    public SmallHtitleBean getSmallHtitle() {
        return smallHtitle;
    }

    public SmallHdescBean getSmallHdesc() {
        return smallHdesc;
    }

    /**
     * Each holder type below wraps a single string, text for texts and url for images; many share
     * a shape, yet each is its own class, so one cannot be passed where another is expected.
     */
    public static class TextABean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class TextBBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class TextCBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * Image part of item A; SmallBBean through SmallHBean repeat this url-only shape.
     */
    public static class SmallABean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Title and description of item A each hold plain text; their counterparts for B to H repeat
     * this pair.
     */
    public static class SmallAtitleBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallAdescBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallBBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SmallBtitleBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallBdescBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallCBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SmallCtitleBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallCdescBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallDBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SmallDtitleBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallDdescBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallEBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SmallEtitleBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallEdescBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * Item F image; as for every item, this url can be null while smallFtitle and smallFdesc are
     * set, since the three fields are filled independently.
     */
    public static class SmallFBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SmallFtitleBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallFdescBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallGBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SmallGtitleBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallGdescBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * With H the series ends: eight url holders and sixteen text holders for items, plus the three
     * top text blocks, make the twenty-seven fields above.
     */
    public static class SmallHBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SmallHtitleBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallHdescBean {
        private String text;

        public String getText() {
            return text;
        }
    }
}
