/*
 * Handles clicks on the title bar's right button, with the same structure as the left one: onClick
 * wraps the call in a join point and a closure for LimitClickAspectJ.aroundClick, ending in
 * onClickAroundBody. That body reads picFiles, the trimmed title and contentList at click time and
 * passes them to the presenter's publishSpecial.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import com.rennofen.mall.contract.famousteacher.FTSpecialPublishContract;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class RightTitleClickListener implements View.OnClickListener {
    private static void ajc$preClinit() {
        Factory factory = new Factory("FTSpecialPublishActivity.java", RightTitleClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.activity.FTSpecialPublishActivity$2", "android.view.View", "v", "", "void"), 131);
    }

    /**
     * Reads the activity's package-private fields directly, so this listener must stay in the
     * activity's package.
     */
    static final void onClickAroundBody(RightTitleClickListener rightTitleClickListener, View v, JoinPoint joinPoint) {
        ((FTSpecialPublishContract.Presenter) rightTitleClickListener.activity.getPresenter()).publishSpecial(rightTitleClickListener.activity.picFiles, rightTitleClickListener.activity.etReleaseTitle.getText().toString().trim(), rightTitleClickListener.activity.contentList);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] states = {this, v, joinPoint};
            aspect.aroundClick(new RightTitleClickListenerAjcClosure1(states).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Rethrows the Throwable unchanged, letting checked exceptions escape onClick without being
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    final FTSpecialPublishActivity activity;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    RightTitleClickListener(FTSpecialPublishActivity fTSpecialPublishActivity) {
        this.activity = fTSpecialPublishActivity;
    }
}
