/*
 * Handles the subscribe button on a store header row, routed through LimitClickAspectJ's around
 * advice. In dialog mode it passes the store id and hours, plus the presenter's coupon id and
 * dates, to SubscribeInfoActivity and then closes the dialog. Outside dialog mode, a logged-in
 * user gets a FacialCouponChooseFragment for the store, and a logged-out user is sent to the login
 * route.
 */
package com.rennofen.mall.contract.facial;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.ui.facial.activity.SubscribeInfoActivity;
import com.rennofen.mall.ui.facial.fragment.FacialCouponChooseFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FacialStoreSubscribeClickListener implements View.OnClickListener {

    /**
     * Gives access to both the store bean and the presenter.
     */
    final FacialStoreAdapter adapter;

    FacialStoreSubscribeClickListener(FacialStoreAdapter adapter) {

        this.adapter = adapter;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FacialStoreContract.java", FacialStoreSubscribeClickListener.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.FacialStoreSubscribeClickListener", "android.view.View", "", "", "void"), 188);
    }

    /**
     * The click body, which runs only when the advice proceeds. The dialog branch reads
     * couponBean, so setCouponBean must be called before a store is picked in dialog mode.
     */
    static final void onClick_aroundBody0(final FacialStoreSubscribeClickListener fragment, View view, JoinPoint joinPoint) {
        if (fragment.adapter.presenter.isDialog) {
            Bundle bundle = new Bundle();
            bundle.putInt("storeId", fragment.adapter.bean.getId());
            bundle.putInt("couponId", fragment.adapter.presenter.couponBean.getId());
            bundle.putString("startTime", fragment.adapter.presenter.couponBean.getStartTime());
            bundle.putString("endTime", fragment.adapter.presenter.couponBean.getEndTime());
            bundle.putString("startHours", fragment.adapter.bean.getBusinessHours());
            bundle.putString("endHours", fragment.adapter.bean.getEndHours());
            // Starts the activity from the view's activity; the dialog is dismissed only after
            // that.
            ActivityUtils.startActivity(bundle, fragment.adapter.presenter.getView().getContextActivity(), SubscribeInfoActivity.class);
            fragment.adapter.presenter.getView().dimissDialog();
        } else {
            if (UserSpHelper.isLoggedIn()) {
                FacialCouponChooseFragment.newInstance(fragment.adapter.bean.getId(), fragment.adapter.bean.getBusinessHours(), fragment.adapter.bean.getEndHours())
                        .show(fragment.adapter.presenter.getView().getFragManager());
            } else {
                // greenChannel makes this navigation skip ARouter interceptors.
                ARouter.getInstance().build("/app/LoginMobileActivity")
                        .greenChannel().navigation();
            }
        }
    }

    @Override
    public void onClick(View view) {
        // The click body runs through the aspect's around advice
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The body runs inside the closure, so the aspect decides whether it proceeds.
            aspect.aroundClick(new FacialStoreSubscribeClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable from the advice unchanged. The unchecked cast lets checked throwables
     * leave onClick without being wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
