/*
 * Holds the remote addresses, local file names and numeric codes that other code reads. Each
 * content area has three values: a directory under BASE_URL, the index.json inside that directory,
 * and a local file name for the downloaded index. The class also holds order flow and order state
 * codes, payment and request-header tags, a random number fixed when the class loads, and a helper
 * that builds a date query string. Every member is static, so callers use the class without
 * creating an instance.
 */
package com.example.harper_zhang.investrentapplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

    /**
     * The address fields are static but not final. Each derived address is joined once, when the
     * class initialises. If BASE_URL is reassigned later, COMMON_URL and the other derived
     * addresses still point at the old root.
     */
    public class Constant {
        /**
         * Root of every remote address below. It ends in a slash, so appending a folder such as
         * "common/" gives that area's directory without adding another separator.
         */
        public static String BASE_URL = "https://res.example/res/";
        /**
         * The common area's directory, used as a prefix for its resources. COMMON_URL is this
         * directory plus index.json, and the same three values repeat for each later area.
         */
        public static String COMMON_BASE_URL = BASE_URL + "common/";
        public static String COMMON_URL = BASE_URL + "common/index.json";
        /**
         * The area prefix is folded into the local name, e.g. common_index.json and
         * position_index.json. This keeps each area's index name different from the others.
         */
        public static String COMMON_FILE_NAME = "common_index.json";
        public static String POSITION_BASE_URL = BASE_URL + "position/";
        public static String POSITION_URL = BASE_URL + "position/index.json";
        public static String POSITION_FILE_NAME = "position_index.json";
        public static String SUPPORT_BASE_URL = BASE_URL + "supporting/";
        public static String SUPPORT_URL = BASE_URL + "supporting/index.json";
        public static String SUPPORT_FILE_NAME = "supporting_index.json";
        public static String LIVE_BASE_URL = BASE_URL + "live/";
        public static String LIVE_URL = BASE_URL + "live/index.json";
        public static String LIVE_FILE_NAME = "live_index.json";
        public static String NEWS_BASE_URL = BASE_URL + "news/";
        public static String NEWS_URL = BASE_URL + "news/index.json";
        public static String NEWS_FILE_NAME = "news_index.json";
        public static String HOME_BASE_URL = BASE_URL + "home/";
        public static String HOME_URL = BASE_URL + "home/index.json";
        public static String HOME_FILE_NAME = "home_index.json";
        public static String CONTACT_BASE_URL = BASE_URL + "contact/";
        public static String CONTACT_URL = BASE_URL + "contact/index.json";
        public static String CONTACT_FILE_NAME = "contact_index.json";
        public static String FEATURE_BASE_URL = BASE_URL + "feature/";
        public static String FEATURE_URL = BASE_URL + "feature/index.json";
        public static String FEATURE_FILE_NAME = "feature_index.json";
        /**
         * The videos area has only a directory; no index address or local file name is declared
         * for it.
         */
        public static String VIDEOS_BASE_URL = BASE_URL + "videos/";
        /**
         * INTRODUCE_URL is declared before INTRODUCE_BASE_URL. This order is harmless because both
         * are built straight from BASE_URL, not from each other.
         */
        public static String INTRODUCE_URL = BASE_URL + "introduce/index.json";
        public static String INTRODUCE_BASE_URL = BASE_URL + "introduce/";
        public static String INTRODUCE_FILE_NAME = "introduce_index.json";
        public static String LEASE_BASE_URL = BASE_URL + "lease/";
        public static String LEASE_URL = BASE_URL + "lease/index.json";
        public static String LEASE_FILE_NAME = "lease_index.json";
        /**
         * A directory name rather than a file or an address, unlike its neighbours.
         */
        public static String Cache_DIR_NAME = "investment";
        public static String BRAND_BASE_URL = BASE_URL + "brand/";
        public static String BRAND_URL = BASE_URL + "brand/index.json";
        public static String BRAND_FILE_NAME = "brand_index.json";
        public static String HAINANNEWHEAVEN_BASE_URL = BASE_URL + "HainanNewHeaven/";
        public static String HAINANNEWHEAVEN_URL = BASE_URL + "HainanNewHeaven/index.json";
        public static String HAINANNEWHEAVEN_FILE_NAME = "HainanNewHeaven_index.json";
        /**
         * The field prefix differs from the folder it points to, "mine/". When tracing requests to
         * this area, search for the folder name, mine_index.json.
         */
        public static String XiaoxiTab3_BASE_URL = BASE_URL + "mine/";
        public static String XiaoxiTab3_URL = BASE_URL + "mine/index.json";
        public static String XiaoxiTab3_FILE_NAME = "mine_index.json";
        /**
         * A single file directly under BASE_URL with no area folder, and its local name is the
         * same as the remote file name.
         */
        public static String LEGAL_URL = BASE_URL + "legal.json";
        public static String LEGAL_FILE_NAME = "legal.json";

        // 防缓存
        public static int i = new Random().nextInt(100);
        /**
         * Returns "?timestr=" followed by the current day formatted as yyyy-MM-dd in the device's
         * default time zone. The value stays the same for a whole day, so any address it is
         * appended to changes once a day. Because it begins with "?", it only fits an address that
         * has no query string yet.
         */
        public static String getCurrentDate() {
            // A new SimpleDateFormat is created on each call, so no formatter instance is shared
            // between threads.
            String videoURL = "?timestr="+new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date(System.currentTimeMillis()));
            return videoURL;
    }
        // 微信公众平号APPID
        public static final String WEIXIN_APP_ID = "WEIXIN_APP_ID_PLACEHOLDER";

        // 首页轮播视频标识
        public static final String BANNER_TAG = "top_banner";
        // 首页四个海报视频标识
        public static final String INTRO_4_LIST_TAG = "intro4List";
        // 首页quoit视频标识
        public static final String INTRO_5_VIDEO_TAG = "intro5Video1";
        /**
         * Second tag for the same home-page spot; it differs from INTRO_5_VIDEO_TAG only in its
         * final digit.
         */
        public static final String INTRO_5_VIDEO_TAG1 = "intro5Video2";

        // 文件生效用途：订单第一步使用充值金额为线下支付方式
        public static final int FILE_USE_ORDERSTEP1_OFFLINEPAY = 15;

        // 文件用途：订单第五步使用充值金额为线下支付方式
        public static final int FILE_USE_ORDERSTEP5_OFFLINEPAY = 16;

        // 订单流程状态——提交意向退档申请
        public static final int ORDER_FLOW_STATE_STEP1 = 1;
        // 合同签署、金额跟进（账户充值）
        public static final int ORDER_FLOW_STATE_STEP2 = 2;
        // 待品牌公司签约
        public static final int ORDER_FLOW_STATE_STEP3 = 3;
        // 房源保留服务费缴纳流程——待产权公司资料处理
        public static final int ORDER_FLOW_STATE_STEP4 = 4;
        // 房源保留服务费缴纳流程——待付款
        public static final int ORDER_FLOW_STATE_STEP5 = 5;
        // 房源保留服务费缴纳流程——已缴纳，已签约
        public static final int ORDER_FLOW_STATE_STEP6 = 6;
        // VIP服务费缴纳流程——待付款
        public static final int ORDER_FLOW_STATE_STEP7 = 7;
        // VIP服务费缴纳流程——已缴纳，VIP卡办理
        public static final int ORDER_FLOW_STATE_STEP8 = 8;

        // 订单状态——新建
        public static final int ORDER_STATE_NEW = 1;
        // 订单状态——进行中
        public static final int ORDER_STATE_INRUN = 2;
        // 订单状态——无效
        public static final int ORDER_STATE_INVALID = 3;
        // 订单状态——完成
        public static final int ORDER_STATE_FINISH = 4;
        // 订单状态——用户取消
        public static final int ORDER_STATE_CANCELBYUSER = 5;
        // 订单状态——付款超时
        public static final int ORDER_STATE_PAYOUTTIME = 10;
        // 订单状态——等待支付
        public static final int ORDER_STATE_WAITPAY = 11;
        // 订单状态——付款完成
        public static final int ORDER_STATE_PAYFINISH = 12;
        // 订单状态——过期
        public static final int ORDER_STATE_EXPIRED = 13;

        // 表头通用——device类型：安卓
        public static final String HEADER_DEVICE_TYPE_ANDROID = "1";

        // 阿里支付
        public static final String Ali_App = "22D7FCA2";

        // 微信支付
        public static final String WeiXin_App = "66AC212X";

        // 银联支付
        public static final String Union_App = "685FE343";


        // 项目GLide缓存目录
        public static final String GLIDE_DIR = "image_manager_disk_cache";
    }
