/*
 * Groups four images, each wrapped in its own nested class with a single url. The four nested
 * classes are identical in shape but distinct types, so each must be reached through its own
 * getter.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** common/index.json: the shared logo and icon images. */
public class CommonBean {
    private LogoHanBean logoHan;
    private StarInvBean starInv;
    private LogoInvBean logoInv;
    private TogglerBean toggler;

    /**
     * Returns null when the source had no logoHan entry. Read getUrl only after checking the
     * wrapper; the other three getters behave the same.
     */
    public LogoHanBean getLogoHan() {
        return logoHan;
    }

    public StarInvBean getStarInv() {
        return starInv;
    }

    public LogoInvBean getLogoInv() {
        return logoInv;
    }

    public TogglerBean getToggler() {
        return toggler;
    }

    public static class LogoHanBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class StarInvBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class LogoInvBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class TogglerBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
