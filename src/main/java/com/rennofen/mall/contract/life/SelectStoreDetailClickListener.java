/*
 * Opens the store detail screen for one row. onClick does not navigate itself: it builds an
 * AspectJ join point, packs the listener, view and join point into a
 * SelectStoreDetailClickListenerAjcClosure1, and hands it to LimitClickAspectJ.aroundClick. If the
 * aspect proceeds, the closure calls onClick_aroundBody0, which routes to /life/StoreDetails. The
 * static join-point descriptor is built once, when the class loads.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectStoreDetailClickListener implements View.OnClickListener {
    /**
     * A method-execution descriptor for onClick, set by ajc$preClinit in the static initializer;
     * every click's join point reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SelectStoreAdapter adapter;
    final StoreDetailsEntity entity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastLifeSelectStoreContract.java", SelectStoreDetailClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.SelectStoreDetailClickListener", "android.view.View", "v", "", "void"), 222);
    }

    SelectStoreDetailClickListener(SelectStoreAdapter adapter, StoreDetailsEntity storeDetailsEntity) {
        this.adapter = adapter;
        this.entity = storeDetailsEntity;
    }

    static final void onClick_aroundBody0(SelectStoreDetailClickListener listener, View view, JoinPoint joinPoint) {
        // The id comes from getStoreInfoId and is sent as the int extra storeId.
        ARouter.getInstance().build("/life/StoreDetails").withInt("storeId", listener.entity.getStoreInfoId()).navigation();
    }

    @Override
    public void onClick(View view) {
        // 点击先交给切面处理，再由切面执行 onClick_aroundBody0
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The state order is fixed, with the listener at index 0, the view at 1 and the join
            // point at 2, matching the casts in the closure's run.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new SelectStoreDetailClickListenerAjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable unchanged without declaring it. The cast to T is erased, so checked
     * exceptions pass through onClick, which cannot declare them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
