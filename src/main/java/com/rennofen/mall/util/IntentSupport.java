package com.rennofen.mall.util;

import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;

/**
 * Opens detail pages from discovery post cards.
 */
public class IntentSupport {

    /**
     * Must match the route path registered by the goods details page.
     */
    private static final String GOODS_DETAILS = "/goods/GoodsDetailsActivity";

    private IntentSupport() {
    }

    public static void buildCommodityDetailsActivity(Context context, int goodsId) {
        // The "goodsId" key and its int type must match what the details page reads.
        ARouter.getInstance().build(GOODS_DETAILS).withInt("goodsId", goodsId).navigation(context);
    }

    /**
     * Service goods open in the goods details page as well.
     */
    public static void buildServiceDetailsActivity(Context context, int goodsId, int type) {
        // Opens the same page as buildCommodityDetailsActivity for the same goodsId.
        buildCommodityDetailsActivity(context, goodsId);
    }

    /**
     * The app has no doctor page; the tap is only logged.
     */
    public static void buildDoctorDetailsActivity(Context context, int hospitalId) {
        // Only logs; no page opens.
        LogUtils.e("IntentSupport: no doctor details page, hospitalId " + hospitalId);
    }

    /**
     * The comment list page needs the whole post, which this caller does not hold; the tap is only
     * logged.
     */
    public static void buildCommentListActivity(Context context, int functionId, int communityId) {
        // Only logs; no page opens.
        LogUtils.e("IntentSupport: comment list needs the post, communityId " + communityId);
    }
}
