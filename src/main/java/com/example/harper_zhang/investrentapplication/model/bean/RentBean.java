/*
 * Gson target for the lease page JSON: one text block and three image URLs. Each is wrapped in its
 * own nested class matching the JSON object under the keys text2, smallB01, imageA and imageA01. A
 * key missing from the file makes its getter return null, so callers check before calling getText
 * or getUrl.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** lease/index.json. */
public class RentBean {
    private Text2Bean text2;
    private SmallB01Bean smallB01;
    private ImageABean imageA;
    private ImageA01Bean imageA01;

    public Text2Bean getText2() {
        return text2;
    }

    public SmallB01Bean getSmallB01() {
        return smallB01;
    }

    public ImageABean getImageA() {
        return imageA;
    }

    public ImageA01Bean getImageA01() {
        return imageA01;
    }

    public static class Text2Bean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class SmallB01Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ImageABean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class ImageA01Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
