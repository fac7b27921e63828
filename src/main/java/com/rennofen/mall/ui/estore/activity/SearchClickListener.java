package com.rennofen.mall.ui.estore.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Search icon. It opens "/estore/search_goodslist" with this shop's code and name.
 */
class SearchClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart clickJoinPoint = null;

    final EStoreGoodsListActivity activity;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("EStoreGoodsListActivity.java", SearchClickListener.class);
        // Built once, before any click, and shared by all instances.
        clickJoinPoint = factory.a("method-execution",
                factory.a("1", "onClick", "com.rennofen.mall.ui.estore.activity.EStoreGoodsListActivity$2",
                        "android.view.View", "v", "", "void"), 95);
    }

    SearchClickListener(EStoreGoodsListActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(SearchClickListener listener, View v, JoinPoint joinPoint) {
        // shopCode and shopName are read at click time. They are null when the activity got no
        // extras.
        ARouter.getInstance().build("/estore/search_goodslist")
                .withString("shopCode", listener.activity.shopCode)
                .withString("shopName", listener.activity.shopName)
                .navigation();
    }

    // The click runs through the click aspect, which then calls onClickBody.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            a_2 aspect = a_2.d();
            Object[] args = {this, v, joinPoint};
            aspect.a(new SearchClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave onClick as it is. The return type only
     * lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
