/*
 * Opens the store page when a project's store name is tapped. Each onClick wraps the real body in
 * a ProjectStoreClickClosure and hands it to LimitClickAspectJ's around advice, which decides
 * whether the body runs. The static part the join point needs is built in the static initializer,
 * before any click.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ProjectStoreClickListener implements View.OnClickListener {

    final CouponProjectEntity projectEntity;

    final ProjectAdapter adapter;

    ProjectStoreClickListener(ProjectAdapter adapter, CouponProjectEntity projectEntity) {
        this.adapter = adapter;
        this.projectEntity = projectEntity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds this call's join point from the shared static part, with this listener as
            // both this and target and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            // The closure carries the listener, view and join point in the order
            // ProjectStoreClickClosure.run reads them.
            LimitClickAspectJ.aspectOf().aroundClick(new ProjectStoreClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundClick may throw any Throwable, which onClick cannot declare, so it is rethrown
            // unchanged through sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Describes the onClick method execution that each join point refers to.
     */
    private static void clickPreClinit() {
        Factory factory = new Factory("EStoreHomeFragmentContract.java", ProjectStoreClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.estore.EStoreHomeFragmentContract$Presenter$7$1", "android.view.View", "view", "", "void"), 405);
    }

    static final void onClickBody(ProjectStoreClickListener listener, View v, JoinPoint joinPoint) {
        //判断是否跳转商户页面
        if (listener.projectEntity.getStoreId() == 0) return;
        // Only projects with a non-zero storeId reach this point; the store page is opened with
        // that id.
        ARouter.getInstance().build("/coupon/StoreDetails").withInt("storeId", listener
                .projectEntity.getStoreId()).navigation();
    }

    // Rethrows the advice's checked throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast checks nothing and the original throwable is thrown
        // as is. The RuntimeException return type only lets callers write throw; the method never
        // returns.
        throw (T) thrown;
    }

    static {
        // Runs when the class is initialized, so clickJoinPoint is set before onClick can use it.
        clickPreClinit();
    }
}
