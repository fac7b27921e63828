/*
 * Routes taps on the fragment's time button through the around advice of LimitClickAspectJ, in the
 * same way as ReceiveCardClickListener. When the advice proceeds, onClick_aroundBody0 starts
 * SelectTimeActivity for a result with REQUEST_SELECT_TIME. The chosen range then comes back
 * through the fragment's onActivityResult.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.mine.activity.SelectTimeActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the time picker; each click goes through aspect LimitClickAspectJ before onClick_aroundBody0 runs.
 */
class SelectTimeClickListener implements View.OnClickListener{

    final OneCardRecordFragment fragment;

    SelectTimeClickListener(OneCardRecordFragment fragment) {
        this.fragment=fragment;
    }

    /**
     * Set by the static block before any click; each join point that onClick builds refers to it.
     */
    private static JoinPoint.StaticPart onClickPoint = null;
    static {
        ajc$preClinit();
    }
    private static void ajc$preClinit() {
        Factory factory = new Factory("OneCardRecordFragment.java", SelectTimeClickListener.class);
        onClickPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.fragment.OneCardRecordFragment$3",
                        "android.view.View",
                        "view",
                        "",
                        "void"), 190);
    }

    static final void onClick_aroundBody0(SelectTimeClickListener this1, View view,JoinPoint joinPoint ) {
        //选择时间，返回时间范围
        Intent intent = new Intent(this1.fragment.getActivity(), SelectTimeActivity.class);
        // Started through the fragment, not through its activity, so the result is delivered to
        // the fragment's onActivityResult.
        this1.fragment.startActivityForResult(intent, OneCardRecordFragment.REQUEST_SELECT_TIME);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint onClickJoinPoint = Factory.makeJP(onClickPoint, this, this,
                    view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the casts in SelectTimeClickListenerAjcClosure1.run: listener,
            // view, then join point.
            Object[] state = {this,
                    view,
                    onClickJoinPoint};
            aspect.aroundClick(new SelectTimeClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased, so the throwable passes through unchanged even though
        // onClick declares no checked exceptions.
        throw (T) thrown;
    }
}
