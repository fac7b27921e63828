/*
 * Sends the user somewhere to share or sell, depending on the activity type, with each click
 * passed through LimitClickAspectJ's around advice. onClick packs a join point, the listener and
 * the view into a ShareClickAjcClosure1 for aroundClick. The body switches on the model's actType:
 * it opens AMGuestActivity for types 1 and 3, or returns to MainActivity for type 2. The adapter
 * is kept so the body can reach the view's activity through the presenter.
 */
package com.rennofen.mall.contract.amguest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShareClickListener implements View.OnClickListener {

    final AMGuestActivityModel activityModel;
    final ActivityCenterAdapter adapter;

    ShareClickListener(ActivityCenterAdapter adapter, AMGuestActivityModel activityModel) {
        this.adapter = adapter;
        this.activityModel = activityModel;
    }

    static {
        // The field declared after this block has no initializer, so preClinit's value is kept.
        preClinit();
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    private static void preClinit() {
        Factory factory = new Factory("AMGuestCenterContract.java", ShareClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.AMGuestCenterContract$Presenter$5$2", "android.view.View", "v", "", "void"), 367);
    }

    static final void onClick_aroundBody0(ShareClickListener this_, View view, JoinPoint joinPoint) {
        // Types 1 and 3 open AMGuestActivity with jumpType 2; any type other than 1, 2 or 3 makes
        // the click do nothing.
        switch (this_.activityModel.getActType()) {
            case 1:
            case 3:
                Bundle bundle = new Bundle();
                bundle.putInt("jumpType", 2);
                ActivityUtils.startActivity(bundle, AMGuestActivity.class);
                break;
            case 2:
                Intent intent = new Intent(this_.adapter.presenter.getView().getContextActivity(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity and removes the
                // activities above it, so the intent reaches that instance with position 0 instead
                // of creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("position", 0);
                this_.adapter.presenter.getView().getContextActivity().startActivity(intent);
                // Finishing the current activity keeps it from staying behind MainActivity on the
                // back stack.
                this_.adapter.presenter.getView().getContextActivity().finish();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new ShareClickAjcClosure1(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws leaves onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
