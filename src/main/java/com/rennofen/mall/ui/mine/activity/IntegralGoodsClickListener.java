/*
 * Opens IntegralActivity in integral-goods mode when the iv_gz view is clicked. A Bundle flags
 * integral goods and carries an empty search keyword, and ActivityUtils starts the activity from
 * the owning screen's context. As with the sibling listeners, onClick packs the listener, view and
 * join point into a closure. LimitClickAspectJ.aroundClick then decides whether the body runs. The
 * static join point is built once, at class load.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.main.activity.IntegralActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class IntegralGoodsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final MyIntegralActivity activity;

    static {
        ajc$preClinit();
    }

    // Static join point describing the execution of onClick(View)
    private static void ajc$preClinit() {
        Factory factory = new Factory("MyIntegralActivity.java", IntegralGoodsClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.IntegralGoodsClickListener", "android.view.View", "view",
                        "", "void"), 103);
    }

    IntegralGoodsClickListener(MyIntegralActivity activity) {
        this.activity = activity;
    }

    static final void onClickBody(IntegralGoodsClickListener listener, View view, JoinPoint point) {
        Bundle bundle = new Bundle();
        // These key names must stay in step with whatever IntegralActivity reads from its extras.
        // The keyword sent from here is always the empty string.
        bundle.putBoolean("isIntegralGoods", true);
        bundle.putString("searchKeyWords", "");
        ActivityUtils.startActivity(bundle, listener.activity.getContextActivity(), IntegralActivity.class);
    }

    // Runs the click body through the aspect's around advice
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order must match the indices read in IntegralGoodsClickListenerAjcClosure1.run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new IntegralGoodsClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows unchanged; the erased cast lets checked exceptions pass through onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
