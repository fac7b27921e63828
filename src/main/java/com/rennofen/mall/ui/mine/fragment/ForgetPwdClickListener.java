/*
 * Handles taps on the forget-password link of the withdrawal password dialog by routing each click
 * through LimitClickAspectJ's aroundClick instead of acting directly. onClick builds a join point
 * from a static part made once at class load and packs listener, view and join point into a
 * ForgetPwdClickClosure. The click's effects run only when that closure's run calls onClickAround,
 * which opens SettingPayWordActivity and dismisses the owning fragment.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import com.rennofen.mall.ui.mine.activity.SettingPayWordActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ForgetPwdClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

static {
    // Runs after the field initializer above has set ajc$tjp_0 to null, since static initializers
    // run in text order; placing this block before the field would let that null overwrite the
    // built static part.
    ajc$preClinit();
}
    /**
     * Fragment to dismiss once the pay-password settings screen has been opened.
     */
    final WithdrawalPayPasswordFragment fragment;
    ForgetPwdClickListener(WithdrawalPayPasswordFragment fragment) {
        this.fragment = fragment;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("WithdrawalPayPasswordFragment.java", ForgetPwdClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.fragment.WithdrawalPayPasswordFragment$2", "android.view.View", "view", "", "void"), 86);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // Whether and when onClickAround runs is left to aroundClick; nothing in onClick calls
            // it directly.
            aspect.aroundClick(new ForgetPwdClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Checked throwables from the advice pass through unchanged, since onClick cannot
            // declare them.
            throw rethrow(thrown);
        }
    }

    static final void onClickAround(ForgetPwdClickListener forgetPwdClickListener, View view, JoinPoint joinPoint) {
        ActivityUtils.startActivity(SettingPayWordActivity.class);
        forgetPwdClickListener.fragment.dismiss();
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
