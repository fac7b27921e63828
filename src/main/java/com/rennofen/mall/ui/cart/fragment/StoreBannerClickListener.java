/*
 * Handles a tap on one store banner image by opening the goods details screen for the goods id
 * held in that banner's bean. onClick does not run the navigation itself. It wraps the call in a
 * StoreBannerClickListenerAjcClosure1 and passes it to LimitClickAspectJ.aroundClick, which
 * decides whether onClickBody runs. The static part built in ajc$preClinit is shared by every
 * instance and feeds each click's JoinPoint.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.cart.ShopInfoModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class StoreBannerClickListener implements View.OnClickListener {
    /**
     * Set once by ajc$preClinit in the static initializer, before any instance can receive a
     * click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final StoreBannerImageLoader this$1;
    final ShopInfoModel.ShopBannerBean val$bannerBean;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("StoreHomeFragment.java", StoreBannerClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.fragment.StoreBannerClickListener", "android.view.View", "v",
                "", "void"), 218);
    }

    StoreBannerClickListener(StoreBannerImageLoader storeBannerImageLoader, ShopInfoModel.ShopBannerBean shopBannerBean) {
        this.this$1 = storeBannerImageLoader;
        this.val$bannerBean = shopBannerBean;
    }

    /**
     * getImageUrlValue must hold a decimal integer. A value such as "abc" makes Integer.parseInt
     * throw NumberFormatException, which the catch prints, so no screen opens.
     */
    static final void onClickBody(StoreBannerClickListener storeBannerClickListener, View view, JoinPoint joinPoint) {
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("goodsId", Integer.parseInt(storeBannerClickListener.val$bannerBean.getImageUrlValue()));
            ActivityUtils.startActivity(bundle, storeBannerClickListener.this$1.this$0.getContextActivity(), GoodsDetailsActivity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            // The state array order {this, view, joinPoint} must match the indices and casts read
            // back in StoreBannerClickListenerAjcClosure1.run.
            LimitClickAspectJ.aspectOf().aroundClick(new StoreBannerClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Writing throw here ends the method for the compiler. rethrowUnchecked throws on its
            // own, so no value is ever returned.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
