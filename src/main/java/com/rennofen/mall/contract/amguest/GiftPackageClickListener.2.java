package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.amguest.activity.GiftPackageDetailActivity;
import com.blankj.utilcode.aspectj.a_2;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler routed through an AspectJ around-advice before the real work in handleClick runs.
 */
class GiftPackageClickListener implements View.OnClickListener {

    final GiftPackageAdapter adapter;
    final GiftPackageListModel giftPackageBean;

    GiftPackageClickListener(GiftPackageAdapter adapter, GiftPackageListModel model) {
        this.adapter = adapter;
        giftPackageBean = model;
    }

    @Override
    public void onClick(View v) {
        try {
            // The advice receives a closure holding this listener, the view and the join point.
            // The closure's run unpacks them in that order.
            a_2.d().a(new GiftPackageClickListenerAjcClosure1(new Object[]{
                    GiftPackageClickListener.this, v, Factory.makeJP(ajc$tjp_1, this, this, v)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice is rethrown unchanged, including checked ones.
            throw rethrow(throwable);
        }
    }

    /**
     * Opens the detail activity, passing the presenter's watch flag and the tapped package as a
     * Serializable extra.
     */
    static final void handleClick(GiftPackageClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isWatch",listener.adapter.presenter.mIsWatch);
        bundle.putSerializable("giftPackageBean",listener.giftPackageBean);
        ActivityUtils.startActivity(
                bundle, listener.adapter.presenter.getView().getContextActivity(), GiftPackageDetailActivity.class);
    }

    // Rethrows the aspect's checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Aspectj Section */
    private static JoinPoint.StaticPart ajc$tjp_1;

    static {
        // The static join-point part must exist before any onClick builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AMGuestGiftsContract.java", GiftPackageClickListener.class);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.AMGuestGiftsContract$Presenter$3$1",
                        "android.view.View", "v", "", "void"),
                134);
    }
}
