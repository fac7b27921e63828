/*
 * Handles taps on the binding label of MyOneCardActivity. onClick builds a join point from the
 * shared static part and packs this listener, the view and that join point into a
 * BindingClickClosure for LimitClickAspectJ.aroundClick. The body in onClickAroundBody0 runs only
 * when the advice runs the closure. The body opens a confirm dialog whose buttons go to
 * ConfirmBindingListener and CancelBindingListener.
 */
package com.rennofen.mall.ui.mine.activity;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.kongzue.dialog.v2.SelectDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BindingClickListener implements View.OnClickListener {
    /**
     * Shared by every instance and set once by the static initializer, before any onClick reads
     * it.
     */
    private static JoinPoint.StaticPart pointcut = null;

    final MyOneCardActivity activity ;

    BindingClickListener(MyOneCardActivity myOneCardActivity) {
        this.activity = myOneCardActivity ;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(BindingClickListener.pointcut, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the indexes that BindingClickClosure.run reads: listener, view,
            // join point.
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new BindingClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is erased, so this throws the caught throwable itself, checked or not, without
     * wrapping it. The return type lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initPointcuts() {
        Factory factory = new Factory("MyOneCardActivity.java", BindingClickListener.class);
        // Built once per class, this records a method execution of onClick(View) returning void,
        // which makeJP pairs with each click's target and view.
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.MyOneCardActivity$2", "android.view.View", "view", "", "void"), 123);
    }

    static {
        BindingClickListener.initPointcuts();
    }

    static final void onClickAroundBody0(BindingClickListener bindingClickListener, View view, JoinPoint joinPoint) {
        // All texts come from the activity's string resources. Both button listeners get this
        // listener so they can reach the activity and its oneCardModel.
        SelectDialog.show(bindingClickListener.activity, bindingClickListener.activity.getString(R.string.binding_dialog_title), bindingClickListener.activity.getString(R.string.binding_dialog_text), bindingClickListener.activity.getString(R.string.sure), new ConfirmBindingListener(bindingClickListener), bindingClickListener.activity.getString(R.string.cancel), new CancelBindingListener(bindingClickListener)).setCanCancel(true);
    }
}
