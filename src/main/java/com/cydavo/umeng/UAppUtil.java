/*
 * Records Umeng analytics events, either with a one-shot call or through a small builder that
 * gathers attributes before sending. logEvent and Build.onEvent choose the call the same way: with
 * no map, the event goes through MobclickAgent.onEvent, and otherwise onEventObject carries the
 * attributes. The string constants supply event ids and attribute keys, so callers and the builder
 * use the same spellings.
 */
package com.cydavo.umeng;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public final class UAppUtil {

    /**
     * Event ids are zero-padded three-digit strings passed as colName, and each constant's value
     * equals its numeric suffix.
     */
    public static final String EVENT_CODE_001 = "001";
    public static final String EVENT_CODE_002 = "002";
    public static final String EVENT_CODE_003 = "003";
    public static final String EVENT_CODE_004 = "004";
    public static final String EVENT_CODE_005 = "005";
    public static final String EVENT_CODE_006 = "006";
    public static final String EVENT_CODE_007 = "007";
    public static final String EVENT_CODE_008 = "008";
    public static final String EVENT_CODE_009 = "009";
    public static final String EVENT_CODE_010 = "010";
    public static final String EVENT_CODE_011 = "011";
    public static final String EVENT_CODE_012 = "012";
    public static final String EVENT_CODE_013 = "013";
    public static final String EVENT_CODE_014 = "014";
    public static final String EVENT_CODE_015 = "015";
    public static final String EVENT_CODE_016 = "016";
    public static final String EVENT_CODE_017 = "017";
    public static final String EVENT_CODE_018 = "018";
    public static final String EVENT_CODE_019 = "019";
    public static final String EVENT_CODE_020 = "020";
    public static final String EVENT_CODE_021 = "021";
    public static final String EVENT_CODE_022 = "022";
    public static final String EVENT_CODE_023 = "023";
    public static final String EVENT_CODE_024 = "024";
    public static final String EVENT_CODE_025 = "025";
    public static final String EVENT_CODE_026 = "026";
    public static final String EVENT_CODE_027 = "027";
    public static final String EVENT_CODE_028 = "028";
    public static final String EVENT_CODE_029 = "029";
    public static final String EVENT_CODE_030 = "030";
    public static final String EVENT_CODE_031 = "031";
    public static final String EVENT_CODE_032 = "032";
    public static final String EVENT_CODE_033 = "033";
    public static final String EVENT_CODE_034 = "034";
    public static final String EVENT_CODE_035 = "035";
    public static final String EVENT_CODE_036 = "036";
    public static final String EVENT_CODE_037 = "037";
    public static final String EVENT_CODE_038 = "038";
    public static final String EVENT_CODE_039 = "039";
    public static final String EVENT_CODE_040 = "040";
    public static final String EVENT_CODE_041 = "041";
    public static final String EVENT_CODE_042 = "042";
    public static final String EVENT_CODE_043 = "043";
    public static final String EVENT_CODE_044 = "044";
    public static final String EVENT_CODE_045 = "045";
    public static final String EVENT_CODE_046 = "046";
    public static final String EVENT_CODE_047 = "047";
    public static final String EVENT_CODE_048 = "048";
    public static final String EVENT_CODE_049 = "049";
    public static final String EVENT_CODE_050 = "050";
    public static final String EVENT_CODE_051 = "051";
    public static final String EVENT_CODE_052 = "052";
    public static final String EVENT_CODE_053 = "053";
    public static final String EVENT_CODE_054 = "054";
    public static final String EVENT_CODE_055 = "055";
    public static final String EVENT_CODE_056 = "056";
    public static final String EVENT_CODE_057 = "057";
    public static final String EVENT_CODE_058 = "058";
    public static final String EVENT_CODE_059 = "059";
    public static final String EVENT_CODE_060 = "060";
    public static final String EVENT_CODE_061 = "061";
    public static final String EVENT_CODE_062 = "062";
    public static final String EVENT_CODE_063 = "063";
    public static final String EVENT_CODE_064 = "064";
    public static final String EVENT_CODE_065 = "065";
    public static final String EVENT_CODE_066 = "066";
    public static final String EVENT_CODE_067 = "067";
    public static final String EVENT_CODE_069 = "069";
    public static final String EVENT_CODE_070 = "070";
    public static final String EVENT_CODE_071 = "071";

    /**
     * These are attribute keys. Three of them have dedicated Build setters, while
     * KEY_SECKILL_ACTIVITY_ID has none and goes through map(key, value).
     */
    public static final String KEY_SECKILL_ACTIVITY_ID = "seckillActivityId";
    public static final String KEY_SECKILL_GOODS_ID = "seckillGoodsId";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_NAME = "name";

    /**
     * colName is the event id, for instance EVENT_CODE_001. A null map sends a bare event, and any
     * map, even an empty one, goes to onEventObject with its entries.
     */
    public static void logEvent(Context context, String colName, Map<String, Object> map) {
        if (map == null) {
            MobclickAgent.onEvent(context, colName);
        } else {
            MobclickAgent.onEventObject(context, colName, map);
        }
    }

    /**
     * To use the builder, create new Build(context), chain the map calls, then finish with
     * onEvent(eventId); each setter returns this, and nothing is sent until onEvent.
     */
    public static class Build {
        /**
         * The map is package-visible and created in the constructor, so it is non-null unless code
         * in this package clears it; the setters' null checks turn them into no-ops only in that
         * case.
         */
        Map<String, Object> map;
        Context context;

        public Build(Context context) {
            this.context = context;
            // This is a raw HashMap whose values are kept as Object, though the generic map setter
            // stores strings.
            map = new HashMap();
        }

        public Build map(String key, Object value) {
            if (map != null) {
                // value is converted with toString, so it must be non-null; for example,
                // map("count", 3) stores the string "3".
                map.put(key, value.toString());
            }
            return this;
        }

        public Build mapName(String value) {
            if (map != null) {
                // Stores the value as given, without toString, so a null name is kept as a null
                // entry.
                map.put(KEY_NAME, value);
            }
            return this;
        }

        /**
         * Fills KEY_SECKILL_GOODS_ID; like mapName and mapPhone, it stores the value unconverted.
         */
        public Build mapSeckillGoodsId(String value) {
            if (map != null) {
                map.put(KEY_SECKILL_GOODS_ID, value);
            }
            return this;
        }

        public Build mapPhone(String value) {
            if (map != null) {
                map.put(KEY_PHONE, value);
            }
            return this;
        }

        /**
         * 日志统计
         */
        public void onEvent(String colName) {
            // Uses the same branch as logEvent; since the map is normally non-null, a builder with
            // no attributes still sends through onEventObject with an empty map.
            if (map == null) {
                MobclickAgent.onEvent(context, colName);
            } else {
                MobclickAgent.onEventObject(context, colName, map);
            }
        }
    }
}
