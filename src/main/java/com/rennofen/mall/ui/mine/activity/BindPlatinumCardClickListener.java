/*
 * Handles taps on the bind button of BindPlatinumCardActivity. onClick creates a join point from
 * the static part built in the class initializer. It passes a closure holding the listener, the
 * view and the join point to LimitClickAspectJ.aroundClick, which may run it. The closure calls
 * onClick_aroundBody0, which ignores rapid repeat taps and requires a non-blank member number, a
 * non-blank password and a ticked agreement box. It toasts the first missing item; otherwise it
 * calls the presenter's bindEcard with the trimmed values.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BindPlatinumCardContract;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ClickUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能描述： 绑定账号
 */
class BindPlatinumCardClickListener implements View.OnClickListener {

    /**
     * Built once when the class is initialised and shared by every listener instance.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    /**
     * 绑定账号
     */
    final BindPlatinumCardActivity activity;

    static {
        initJoinPoints();
    }

    BindPlatinumCardClickListener(BindPlatinumCardActivity bindActivity) {
        this.activity = bindActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BindPlatinumCardActivity.java", BindPlatinumCardClickListener.class);
        // Describes onClick(View view) returning void; each click reuses this description.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.BindPlatinumCardClickListener", "android.view.View", "view", "", "void"), 84);
    }


    static final void onClick_aroundBody0(BindPlatinumCardClickListener listener, View view, JoinPoint joinPoint) {
        // A tap too soon after the last one on the same view id is dropped silently.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // The checks stop at the first failure, in this order: number, password, agreement. A
        // value of spaces only counts as blank.
        if (listener.activity.et_cardNumber.getText().toString().trim().equals("")) {
            listener.activity.showToast(listener.activity.getResourceString(R.string.please_input_member_number));
        } else if (listener.activity.et_cardPassWord.getText().toString().trim().equals("")) {
            listener.activity.showToast(listener.activity.getResourceString(R.string.please_input_member_pwd));
        } else if (!listener.activity.cb_agreement.isChecked()) {
            // Only when all three checks pass does the else branch call bindEcard; no analytics
            // event is logged here.
            listener.activity.showToast(listener.activity.getResourceString(R.string.please_agree_bing_card));
        } else {
            ((BindPlatinumCardContract.Presenter) listener.activity.getPresenter()).bindEcard(listener.activity.et_cardNumber.getText().toString().trim(), listener.activity.et_cardPassWord.getText().toString().trim());
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Builds the per-click join point, with this listener as both this and target and the
            // tapped view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Whether onClick_aroundBody0 runs is decided by the aspect, which receives the
            // closure rather than the body itself.
            aspect.aroundClick(new BindPlatinumCardClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // sneakyThrow rethrows whatever aroundClick throws unchanged, so checked exceptions
            // pass through without being declared.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased. The RuntimeException return type exists only so
        // callers can write throw.
        throw (T) throwable;
    }
}
