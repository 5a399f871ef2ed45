/*
 * Mirrors the JSON reply as twenty-three numbered image holders, wall01 to wall23, plus carouselA,
 * which holds a list of url entries. None of the fields is assigned inside the class, so each
 * stays null unless filled from outside, as by a reflection-based JSON reader that matches field
 * names to keys. Because every wall has its own field and type, changing the number of walls means
 * adding or removing a field, a getter and a holder type together.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** brand/index.json. */
public class IntroBrandJsonBean {
    /**
     * The two-digit numbering, 01 to 23, is part of each field name; with name matching, the reply
     * keys must use the same zero padding, so a key wall1 would not fill wall01.
     */
    private Wall01Bean wall01;
    private Wall02Bean wall02;
    private Wall03Bean wall03;
    private Wall04Bean wall04;
    private Wall05Bean wall05;
    private Wall06Bean wall06;
    private Wall07Bean wall07;
    private Wall08Bean wall08;
    private Wall09Bean wall09;
    private Wall10Bean wall10;
    private Wall11Bean wall11;
    private Wall12Bean wall12;
    private Wall13Bean wall13;
    private Wall14Bean wall14;
    private Wall15Bean wall15;
    private Wall16Bean wall16;
    private Wall17Bean wall17;
    private Wall18Bean wall18;
    private Wall19Bean wall19;
    private Wall20Bean wall20;
    private Wall21Bean wall21;
    private Wall22Bean wall22;
    private Wall23Bean wall23;
    /**
     * The only list-valued field; the walls are fixed in count, while the carousel can carry any
     * number of entries.
     */
    private CarouselABean carouselA;

    /**
     * Each wall getter returns its holder as is; an unfilled wall comes back null, so a caller
     * reading its url needs the holder checked first.
     */
    public Wall01Bean getWall01() {
        return wall01;
    }

    public Wall02Bean getWall02() {
        return wall02;
    }

    public Wall03Bean getWall03() {
        return wall03;
    }

    public Wall04Bean getWall04() {
        return wall04;
    }

    public Wall05Bean getWall05() {
        return wall05;
    }

    public Wall06Bean getWall06() {
        return wall06;
    }

    public Wall07Bean getWall07() {
        return wall07;
    }

    public Wall08Bean getWall08() {
        return wall08;
    }

    public Wall09Bean getWall09() {
        return wall09;
    }

    public Wall10Bean getWall10() {
        return wall10;
    }

    public Wall11Bean getWall11() {
        return wall11;
    }

    public Wall12Bean getWall12() {
        return wall12;
    }

    public Wall13Bean getWall13() {
        return wall13;
    }

    public Wall14Bean getWall14() {
        return wall14;
    }

    public Wall15Bean getWall15() {
        return wall15;
    }

    public Wall16Bean getWall16() {
        return wall16;
    }

    public Wall17Bean getWall17() {
        return wall17;
    }

    public Wall18Bean getWall18() {
        return wall18;
    }

    public Wall19Bean getWall19() {
        return wall19;
    }

    public Wall20Bean getWall20() {
        return wall20;
    }

    public Wall21Bean getWall21() {
        return wall21;
    }

    public Wall22Bean getWall22() {
        return wall22;
    }

    public Wall23Bean getWall23() {
        return wall23;
    }

    /**
     * Returns the carousel holder, null when unfilled; its list, not the holder, gives the entry
     * count.
     */
    public CarouselABean getCarouselA() {
        return carouselA;
    }

    /**
     * Each WallNNBean below wraps one url string; the twenty-three types share that shape but are
     * distinct classes, so one cannot stand for another, and code going through the walls must
     * call each getter by name.
     */
    public static class Wall01Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall02Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall03Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall04Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall05Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall06Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall07Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall08Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall09Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall10Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall11Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall12Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall13Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall14Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall15Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall16Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall17Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall18Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall19Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall20Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall21Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Wall22Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Last numbered holder; wall23 ends the fixed series, so a twenty-fourth wall in the reply
     * would have no field to land in.
     */
    public static class Wall23Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * getSub returns the list itself, or null if it was never filled.
     */
    public static class CarouselABean {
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
