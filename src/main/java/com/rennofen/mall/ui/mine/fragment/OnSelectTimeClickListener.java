/*
 * Opens the time picker for a result when the select-time icon is clicked. onClick builds a join
 * point and hands a closure to the LimitClickAspectJ around advice. The real work is in
 * onClickAroundBody, reached through OnSelectTimeClickClosure only when the advice proceeds. The
 * picker's answer returns to the fragment's onActivityResult.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.mine.activity.SelectTimeActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OnSelectTimeClickListener implements View.OnClickListener{
    static {
        // Builds the join point's static part once, at class load, before any click can use it.
        preClinit();
    }

    /**
     * Fragment that launches the picker and receives its result.
     */
    final MyIntegralModelFragment fragment;
    OnSelectTimeClickListener(MyIntegralModelFragment fragment){
        this.fragment = fragment;
    }

    private static JoinPoint.StaticPart joinPointStaticPart;
    private static void preClinit() {
        Factory factory = new Factory("MyIntegralModelFragment.java", OnSelectTimeClickListener.class);
        joinPointStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.fragment.MyIntegralModelFragment$3", "android.view.View", "view", "", "void"), 182);
    }

    // The click is routed through the aspect, which then runs onClickAroundBody.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(joinPointStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order must match the indices that OnSelectTimeClickClosure.run reads: listener,
            // view, join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new OnSelectTimeClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickAroundBody(OnSelectTimeClickListener listener, View view, final JoinPoint joinPoint) {
        // Started through the fragment rather than its activity, so the result is delivered to the
        // fragment's onActivityResult under REQUEST_CODE_SELECT_TIME.
        Intent intent = new Intent(listener.fragment.getActivity(), SelectTimeActivity.class);
        listener.fragment.startActivityForResult(intent, MyIntegralModelFragment.REQUEST_CODE_SELECT_TIME);
    }

    // Rethrows any throwable from the advice unchanged, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
