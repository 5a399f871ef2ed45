/*
 * Mirrors the JSON reply as nine one-field holders: seven carry an image url and two, videoA and
 * videoB, carry a video string. No field is assigned in the class, so each is null unless filled
 * from outside, as by a reflection-based JSON reader matching names to keys.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** live/index.json. */
public class Intro5Bean {
    /**
     * Each getter returns the holder, not its string, so a missing key surfaces as a null holder.
     */
    private BackgroundABean backgroundA;
    private BackgroundBBean backgroundB;
    private MapBean map;
    private Map1Bean map1;
    private SmallABean smallA;
    private SmallBBean smallB;
    private FrameBean frame;
    private VideoABean videoA;
    private VideoBBean videoB;

    public BackgroundABean getBackgroundA() {
        return backgroundA;
    }

    public BackgroundBBean getBackgroundB() {
        return backgroundB;
    }

    public MapBean getMap() {
        return map;
    }

    public Map1Bean getMap1() {
        return map1;
    }

    public SmallABean getSmallA() {
        return smallA;
    }

    public SmallBBean getSmallB() {
        return smallB;
    }

    public FrameBean getFrame() {
        return frame;
    }

    public VideoABean getVideoA() {
        return videoA;
    }

    public VideoBBean getVideoB() {
        return videoB;
    }

    public static class BackgroundABean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class BackgroundBBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * map and map1 are two distinct keys with separate holder types of identical shape.
     */
    public static class MapBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Map1Bean {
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

    public static class FrameBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * Unlike the image holders, the video holders name their field video, so reading one needs
     * getVideo, not getUrl.
     */
    public static class VideoABean {
        private String video;

        public String getVideo() {
            return video;
        }
    }

    public static class VideoBBean {
        private String video;

        public String getVideo() {
            return video;
        }
    }
}
