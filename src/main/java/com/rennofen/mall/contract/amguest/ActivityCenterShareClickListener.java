/*
 * Handles a tap on a card's share button, routed like the other card listeners through
 * LimitClickAspectJ.aroundClick with a closure that calls onClick_aroundBody0 only if the advice
 * proceeds. The body branches on the activity type captured at bind time. Types 1 and 3 open
 * AMGuestActivity with jumpType 2, type 2 goes back to MainActivity at position 0 and closes the
 * current screen, and other types do nothing.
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

class ActivityCenterShareClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ActivityCenterCardAdapter adapter;
    /**
     * Captured when the card is bound, so the tap acts on that card's activity type.
     */
    final AMGuestActivityModel activityModel;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("ActivityCenterContract.java", ActivityCenterShareClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.ActivityCenterShareClickListener",
                        "android.view.View", "v", "", "void"), 222);
    }

    ActivityCenterShareClickListener(final ActivityCenterCardAdapter adapter, final AMGuestActivityModel activityModel) {
        this.adapter = adapter;
        this.activityModel = activityModel;
    }

    static final void onClick_aroundBody0(ActivityCenterShareClickListener listener, View v, JoinPoint point) {
        switch (listener.activityModel.getActType()) {
            case 1:
            case 3: {
                final Bundle bundle = new Bundle();
                bundle.putInt("jumpType", 2);
                ActivityUtils.startActivity(bundle, AMGuestActivity.class);
                break;
            }
            case 2: {
                final Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), MainActivity.class);
                // CLEAR_TOP with SINGLE_TOP removes activities above an existing MainActivity and
                // hands it the intent instead of creating a new copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("position", 0);
                listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
                // Finishing after the start drops the current screen, so back does not return to
                // it.
                listener.adapter.presenter.getView().getContextActivity().finish();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onClick(final View v) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, point};
            aspect.aroundClick(new ActivityCenterShareClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lets any Throwable from the advice propagate unchanged, checked ones included.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
