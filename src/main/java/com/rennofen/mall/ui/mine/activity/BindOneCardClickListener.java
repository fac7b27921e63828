/*
 * Handles taps on the bind button of BindOneCardActivity. onClick does not run the logic itself:
 * it builds an AspectJ join point from the static part prepared in the class initializer. It then
 * wraps the listener, the view and that join point in a closure and gives the closure to
 * LimitClickAspectJ.aroundClick. When the closure runs, it calls onClick_aroundBody0. That method
 * drops rapid repeat taps and checks that the card number and password are non-blank and the
 * agreement box is ticked. It toasts the first failed check; otherwise it calls the presenter's
 * bindCard with the trimmed values and logs an analytics event.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BindOneCardContract;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ClickUtils;
import com.cydavo.umeng.UAppUtil;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能描述： 绑定eCard
 */
class BindOneCardClickListener implements View.OnClickListener {

    /**
     * Shared by all instances and set once in the static initializer, before any onClick can run.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    final BindOneCardActivity activity;

    static {
        initJoinPoints();
    }

    BindOneCardClickListener(BindOneCardActivity bindActivity) {
        this.activity = bindActivity;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BindOneCardActivity.java", BindOneCardClickListener.class);
        // Describes onClick as a method taking one View named view and returning void. The same
        // static part is reused for every click.
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.BindOneCardClickListener", "android.view.View", "view", "", "void"), 85);
    }

    static final void onClick_aroundBody0(BindOneCardClickListener listener, View view, JoinPoint joinPoint) {
        // Keyed by view id: a tap that follows the previous one on the same id too closely returns
        // without validating or binding.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // The checks run in order and stop at the first failure. For example, a blank number with
        // the box ticked shows only the card-number toast. Input made only of spaces counts as
        // blank because of trim.
        if (listener.activity.et_cardNumber.getText().toString().trim().equals("")) {
            listener.activity.showToast(listener.activity.getResourceString(R.string.please_input_card_number));
        } else if (listener.activity.et_cardPassWord.getText().toString().trim().equals("")) {
            listener.activity.showToast(listener.activity.getResourceString(R.string.please_input_card_pwd));
        } else if (!listener.activity.cb_agreement.isChecked()) {
            listener.activity.showToast(listener.activity.getResourceString(R.string.please_agree_bing_card));
        } else {
            ((BindOneCardContract.Presenter) listener.activity.getPresenter()).bindCard(listener.activity.et_cardNumber.getText().toString().trim(), listener.activity.et_cardPassWord.getText().toString().trim());
            // The event is logged right after bindCard is called, before any result is known.
            // getUser() must return a user here, or the getMobile call throws.
            Map<String, Object> hashMap = new HashMap();
            hashMap.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(listener.activity, "043", hashMap);  /*友盟自定义点击事件:绑定点击*/
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Each click gets a fresh join point that carries this listener as both this and
            // target, and the view as the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The aspect decides whether the closure runs, so validation and binding happen only
            // if aroundClick invokes it.
            aspect.aroundClick(new BindOneCardClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // aroundClick is declared to throw Throwable; sneakyThrow rethrows it unchanged,
            // checked or not, without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T means nothing needs to be declared. The RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
