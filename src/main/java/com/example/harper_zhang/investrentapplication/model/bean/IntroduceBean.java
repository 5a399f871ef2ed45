/*
 * Mirrors the JSON reply: one carousel whose list entries each carry a type string and a url, all
 * null unless filled from outside.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

import java.util.List;

/** introduce/index.json. */
public class IntroduceBean {
    private CarouselABean carouselA;

    public CarouselABean getCarouselA() {
        return carouselA;
    }

    public static class CarouselABean {
        private List<SubBean> sub;

        public List<SubBean> getSub() {
            return sub;
        }

        /**
         * Unlike the other carousel entries in these replies, each entry here has a type string
         * beside its url.
         */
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
}
