/*
 * Opens the store goods detail screen when a gift package row is clicked, putting the package's
 * packCode into a Bundle for it. The click goes through LimitClickAspectJ's around advice by way
 * of a ModuleGiftPackageItemClickListenerAjcClosure1, which calls onClickBody when the advice
 * proceeds. The static join point passed along is created once, in the static initializer. Apart
 * from the class it is bound to, the body matches the button listener's.
 */
package com.rennofen.mall.contract.main;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.estore.activity.EStoreSelGoodsDetailActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ModuleGiftPackageItemClickListener implements View.OnClickListener {
    /**
     * Set once by initJoinPoints from the static block, before any instance can receive a click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    final ModuleGiftPackageAdapter this$1;
    final GiftPackageListModel val$bean;

    @Override
    public void onClick(View v) {
        // The click body runs through the around advice of the click aspect
        try {
            LimitClickAspectJ.aspectOf().aroundClick(new ModuleGiftPackageItemClickListenerAjcClosure1(new Object[]{this, v, Factory.makeJP(onClickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickBody(ModuleGiftPackageItemClickListener this$2, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // The package code is read from the model captured at bind time, not looked up again by
        // position.
        bundle.putString("packCode", this$2.val$bean.getPackCode());
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, EStoreSelGoodsDetailActivity.class);
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ModuleContract.java", ModuleGiftPackageItemClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.main.ModuleGiftPackageItemClickListener", "android.view.View", "v", "", "void"), 1084);
    }

    ModuleGiftPackageItemClickListener(ModuleGiftPackageAdapter this$1, GiftPackageListModel giftPackageListModel) {
        this.this$1 = this$1;
        this.val$bean = giftPackageListModel;
    }

    /**
     * Rethrows the caught Throwable unchanged via an unchecked generic cast, so a checked
     * exception from the advice escapes onClick as is; the declared RuntimeException return only
     * allows the throw statement.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
