/*
 * Mirrors the JSON reply as six one-field holders: one text, address, and five image urls. Nothing
 * in the class assigns them, so each stays null unless filled from outside, as by a
 * reflection-based JSON reader.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** contact/index.json. */
public class Intro7Bean {
    private AddressBean address;
    private CarouselBean carousel;
    private SmallABean smallA;
    private SmallBBean smallB;
    private MapABean mapA;
    private WallBean wall;

    public AddressBean getAddress() {
        return address;
    }

    public CarouselBean getCarousel() {
        return carousel;
    }

    public SmallABean getSmallA() {
        return smallA;
    }

    public SmallBBean getSmallB() {
        return smallB;
    }

    public MapABean getMapA() {
        return mapA;
    }

    public WallBean getWall() {
        return wall;
    }

    public static class AddressBean {
        private String text;

        public String getText() {
            return text;
        }
    }

    /**
     * Here carousel holds a single url, not a list of entries as the carousels in the other intro
     * replies do.
     */
    public static class CarouselBean {
        private String url;

        public String getUrl() {
            return url;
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

    public static class MapABean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Likewise wall is one url here, while in the news reply it holds a list.
     */
    public static class WallBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
