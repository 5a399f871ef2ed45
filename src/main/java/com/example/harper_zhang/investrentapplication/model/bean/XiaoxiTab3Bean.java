/*
 * Gson target for the mine page JSON: five image URLs under the keys map1 to map5. Each key has
 * its own nested class of identical shape, holding one url field, so the object under each key
 * maps to its own type. An absent key makes its getter return null, so callers check before
 * calling getUrl.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** mine/index.json. */
public class XiaoxiTab3Bean {
    private Map1Bean map1;
    private Map2Bean map2;
    private Map3Bean map3;
    private Map4Bean map4;
    private Map5Bean map5;

    public Map1Bean getMap1() {
        return map1;
    }

    public Map2Bean getMap2() {
        return map2;
    }

    public Map3Bean getMap3() {
        return map3;
    }

    public Map4Bean getMap4() {
        return map4;
    }

    public Map5Bean getMap5() {
        return map5;
    }

    public static class Map1Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Map2Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Map3Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Map4Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class Map5Bean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
