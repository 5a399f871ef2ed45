/*
 * Pairs a group title with an OrderChild holding eight text slots, txt1 to txt8. Both levels have
 * getters only, so no method here assigns their values.
 */
package com.example.harper_zhang.investrentapplication.model.bean;

/** One fee group of the order fee list. */
public class OrderGroup {
    private String title;
    private OrderChild orderChild;

    public String getTitle() {
        return title;
    }

    public OrderChild getOrderChild() {
        return orderChild;
    }

    public static class OrderChild {
        /**
         * Eight positional text slots. The class fixes no meaning for any slot, so whoever reads
         * one must know which text it holds, and any slot left unassigned reads as null.
         */
        private String txt1;
        private String txt2;
        private String txt3;
        private String txt4;
        private String txt5;
        private String txt6;
        private String txt7;
        private String txt8;

        public String getTxt1() {
            return txt1;
        }

        public String getTxt2() {
            return txt2;
        }

        public String getTxt3() {
            return txt3;
        }

        public String getTxt4() {
            return txt4;
        }

        public String getTxt5() {
            return txt5;
        }

        public String getTxt6() {
            return txt6;
        }

        public String getTxt7() {
            return txt7;
        }

        public String getTxt8() {
            return txt8;
        }
    }
}
