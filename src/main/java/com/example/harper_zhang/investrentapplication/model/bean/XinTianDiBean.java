/*
 * Gson target for the home page JSON: three text blocks and two carousels, each under its own key
 * with its own nested class. A key missing from the file leaves the matching getter, or a
 * carousel's sub list, null.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** home/index.json. */
public class XinTianDiBean {
    private Text1Bean text1;
    private Text2Bean text2;
    private Text3Bean text3;
    private CarouselABean carouselA;
    private CarouselBBean carouselB;

    public Text1Bean getText1() {
        return text1;
    }

    public Text2Bean getText2() {
        return text2;
    }

    public Text3Bean getText3() {
        return text3;
    }

    public CarouselABean getCarouselA() {
        return carouselA;
    }

    public CarouselBBean getCarouselB() {
        return carouselB;
    }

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

    public static class Text3Bean {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * Items of the first carousel carry a type string beside the url. Nothing here reads type, so
     * its values are whatever the JSON holds.
     */
    public static class CarouselABean {
        private List<SubBean> sub;

        public List<SubBean> getSub() {
            return sub;
        }

        public static class SubBean {
            private String type;
            private String url;

            public String getType() {
                return type;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    /**
     * The second carousel's items have only a url. SubBeanX is a separate class from SubBean, so a
     * change to one item shape leaves the other list untouched.
     */
    public static class CarouselBBean {
        private List<SubBeanX> sub;

        public List<SubBeanX> getSub() {
            return sub;
        }

        public static class SubBeanX {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
