/*
 * Opens the store screen for one brand when that brand's cell in the brand-hall grid is tapped.
 * onClick does not do this itself. It builds an AspectJ join point from the static part prepared
 * in the class initializer. It then wraps this listener, the view and the join point in a closure
 * and passes the closure to LimitClickAspectJ's aroundClick advice. The navigation body in
 * onClick_aroundBody0 runs only when that closure's run method is invoked.
 */
package com.rennofen.mall.contract.main;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.main.BrandHallModel;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;

class BrandHallBrandClickListener implements View.OnClickListener {

    /**
     * Static description of the onClick execution point. The static initializer fills it through
     * ajc$preClinit, so it is set before any click can build a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;


    final BrandHallModel.BrandListBean brandListBean;

    final BrandHallGridAdapter adapter;

    BrandHallBrandClickListener(BrandHallGridAdapter adapter,BrandHallModel.BrandListBean brandListBean) {
        this.adapter = adapter;
        this.brandListBean = brandListBean;
    }
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0,this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            // The order listener, view, join point must match the indexes the closure's run method
            // reads back.
            BrandHallBrandClickListenerAjcClosure1 closure = new BrandHallBrandClickListenerAjcClosure1(new Object[]{this, v, joinPoint});
            clickAspect.aroundClick( closure .linkClosureAndJoinPoint(69648) );
        } catch (Throwable throwable) {
            // Whatever the advice throws, checked or unchecked, leaves onClick unchanged and
            // unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    // 原样抛出环绕通知中的受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and a checked exception passes through
        // without a throws clause. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(...)".
        throw (T) thrown;
    }


    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BrandHallContract.java", BrandHallBrandClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.BrandHallBrandClickListener", "android.view.View", "v", "", "void"),
                123);
    }

    static final void onClick_aroundBody0(BrandHallBrandClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // StoreActivity receives the brand's shop id under the key "shopId". The activity used as
        // the launch context comes from the adapter's presenter view.
        bundle.putInt("shopId", listener.brandListBean.getShopId());
        ActivityUtils.startActivity(bundle,listener.adapter.presenter.getView().getContextActivity(), StoreActivity.class);
    }

    static {
        ajc$preClinit();
    }

}
