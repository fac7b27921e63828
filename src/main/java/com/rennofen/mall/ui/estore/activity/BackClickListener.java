package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.rennofen.mall.model.mine.HighLightBus;
import com.blankj.utilcode.aspectj.a_2;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button of the title bar. onClick passes the click to the click aspect, which reaches
 * onClickBody through BackClickClosure.
 */
class BackClickListener implements View.OnClickListener {

    /**
     * Set once by the static block before any click, and shared by every instance.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    final EStoreGoodsListActivity activity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("EStoreGoodsListActivity.java", BackClickListener.class);
        clickJoinPoint = factory.a("method-execution",
                factory.a("1", "onClick", "com.rennofen.mall.ui.estore.activity.EStoreGoodsListActivity$1",
                        "android.view.View", "view", "", "void"), 82);
    }

    BackClickListener(EStoreGoodsListActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(BackClickListener listener, View view, JoinPoint joinPoint) {
        // While a guide is running, a HighLightBus of type 7 is posted on "TAG_GUIDE_INFO" before
        // the activity finishes.
        if (listener.activity.guideType != 0) {
            RxBus.get().post("TAG_GUIDE_INFO", new HighLightBus(7));
        }
        listener.activity.finish();
    }

    // The click runs through the click aspect, which then calls onClickBody.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            a_2 aspect = a_2.d();
            Object[] args = {this, view, joinPoint};
            aspect.a(new BackClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave onClick as it is, without wrapping. The
     * return type exists only so callers can write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
