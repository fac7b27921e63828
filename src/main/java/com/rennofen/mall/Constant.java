package com.rennofen.mall;

import com.rennofen.mall.contract.family.FamilyEjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * App-wide fixed values.
 */
public class Constant {

    /**
     * This holds constants only and is never instantiated. SEND_MONEY_AMOUNTS,
     * LOCAL_SERVICE_ICON_URLS and SEND_MONEY_BUTTON_URLS share slot indexes, so all three must
     * keep seven entries in the same order. The Calendar arrays keep a blank at index 0 so 1-based
     * numbers index directly, e.g. MOUTH[3] is "3月" and REPORT_TYPE[4] pairs with UNIT[4], "元".
     */
    private Constant() {
    }

    /**
     * Areas the beauty location pickers keep when filtering (AddressSelectContract reads seven).
     * Each name is tested with contains, so the empty entries let every area through.
     */
    public static final String[] CITY_NAMES = {"", "", "", "", "", "", ""};

    /**
     * Face values (yuan) of the gift coupons on the beauty card page, one per giving slot.
     */
    public static final int[] SEND_MONEY_AMOUNTS = {100, 200, 300, 500, 800, 1000, 2000};

    /**
     * Card image of each giving slot; empty, so the placeholder image shows.
     */
    public static final String[] LOCAL_SERVICE_ICON_URLS = {"", "", "", "", "", "", ""};

    /**
     * Button image of each giving slot; empty, so the placeholder image shows.
     */
    public static final String[] SEND_MONEY_BUTTON_URLS = {"", "", "", "", "", "", ""};

    /**
     * Blessings offered when giving a coupon; one of the first ten is picked at random.
     */
    public static final String[] SLOGANS = {
            "送你一份美丽，愿你天天好心情！",
            "愿你越来越美，一切顺心如意！",
            "一点心意，祝你青春常在！",
            "愿美丽与你同行，幸福常伴左右！",
            "送你一份宠爱，记得好好爱自己！",
            "祝你笑容常在，光彩照人！",
            "愿你被温柔以待，美丽每一天！",
            "小小礼物，大大祝福，愿你开心每一天！",
            "愿你的美丽如花般绽放！",
            "好东西要和好朋友分享，祝你美美哒！"
    };

    /**
     * Presenters that show the family pop-ups, newest last; the top one fetches again when the
     * one above it leaves.
     */
    public static final List<FamilyEjectPresenter> FAMILY_CONTRACT_LIST = new ArrayList<>();

    /**
     * Texts of the behaviour calendar dialogs.
     */
    public static class Calendar {

        /**
         * Indexed by month 1 to 12.
         */
        public static final String[] MOUTH = {"", "1月", "2月", "3月", "4月", "5月", "6月",
                "7月", "8月", "9月", "10月", "11月", "12月"};

        /**
         * Indexed by quarter 1 to 4, shown after "第".
         */
        public static final String[] QUARTER = {"", "一季度", "二季度", "三季度", "四季度"};

        /**
         * Indexed by report type 1 to 7, the categories BehaviorCalendarManager registers.
         */
        public static final String[] REPORT_TYPE = {"", "打卡次数", "浏览时长", "发布种草次数",
                "消费金额", "团队业绩", "个人销售额", "成交量"};

        /**
         * Unit of each report type, same index as REPORT_TYPE.
         */
        public static final String[] UNIT = {"", "次", "分", "次", "元", "元", "元", "笔"};
    }
}
