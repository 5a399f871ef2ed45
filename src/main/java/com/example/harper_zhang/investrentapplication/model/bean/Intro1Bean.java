/*
 * Mirrors the JSON reply as a tree of small holder types: eight text blocks, two map images and
 * three lists of image entries. No field is assigned inside the class, so every value stays null
 * unless something outside writes the private fields, as a reflection-based JSON reader does by
 * matching field names to keys.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** position/index.json. */
public class Intro1Bean {
    /**
     * A block absent from the reply leaves its field null, so callers must check the holder before
     * reading its text or url.
     */
    private TextABean textA;
    private TextBBean textB;
    private TextCBean textC;
    private TextDBean textD;
    private TextEBean textE;
    private TextFBean textF;
    private TextGBean textG;
    private TextHBean textH;
    private MapABean mapA;
    private MapBBean mapB;
    private SmallABean smallA;
    private CarouselABean carouselA;
    private CarouselBBean carouselB;

    public TextABean getTextA() {
        return textA;
    }

    public TextBBean getTextB() {
        return textB;
    }

    public TextCBean getTextC() {
        return textC;
    }

    public TextDBean getTextD() {
        return textD;
    }

    public TextEBean getTextE() {
        return textE;
    }

    public TextFBean getTextF() {
        return textF;
    }

    public TextGBean getTextG() {
        return textG;
    }

    public TextHBean getTextH() {
        return textH;
    }

    public MapABean getMapA() {
        return mapA;
    }

    public MapBBean getMapB() {
        return mapB;
    }

    public SmallABean getSmallA() {
        return smallA;
    }

    public CarouselABean getCarouselA() {
        return carouselA;
    }

    public CarouselBBean getCarouselB() {
        return carouselB;
    }

    /**
     * Each TextXBean wraps one string; the eight types share that single field but are separate
     * classes, so one cannot be used where another is expected.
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

    public static class TextDBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class TextEBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class TextFBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class TextGBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    public static class TextHBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * The two map types each hold one image url.
     */
    public static class MapABean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class MapBBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Holds a list of entries that each carry one url; getSub returns that list itself, or null if
     * it was never filled.
     */
    public static class SmallABean {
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

    /**
     * Same shape as SmallABean but with its own entry type SubBeanX, so the two classes' lists
     * cannot be assigned to each other.
     */
    public static class CarouselABean {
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

    /**
     * A third list of url entries, again with its own entry type SubBeanXX.
     */
    public static class CarouselBBean {
        private List<SubBeanXX> sub;

        public List<SubBeanXX> getSub() {
            return sub;
        }

        public static class SubBeanXX {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
