/*
 * Handles a tap on the feedback grid's add cell by asking the feedback view to show its dialog.
 * The tap is wrapped in a join point and passed to LimitClickAspectJ.aroundClick along with a
 * closure whose run calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ShowDialogClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart showDialogJoinPoint;

    /**
     * The presenter's view is cast to FeedBackContract.View. This listener is only created on the
     * feedback branch of ReleaseImageAdapter.onBindViewHolder, where the presenter is a
     * FeedBackContract.Presenter.
     */
    final /* synthetic */ ReleaseImageAdapter adapter;

    private static void initJoinPoints() {
        Factory factory = new Factory("FeedBackContract.java", ShowDialogClickListener.class);
        // Built once from the signature strings shown and reused by every tap.
        showDialogJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FeedBackContract$Presenter$1$1", "android.view.View", "view", "", "void"), 84);
    }

    static final void onClick_aroundBody0(ShowDialogClickListener listener, View view, JoinPoint joinPoint) {
        ((FeedBackContract.View) listener.adapter.presenter.getView()).showDialog();// 弹出对话框
    }


    ShowDialogClickListener(ReleaseImageAdapter releaseImageAdapter) {
        this.adapter = releaseImageAdapter;
    }


    static {
        initJoinPoints();
    }


    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(showDialogJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure's state order is listener, view, join point.
            aspect.aroundClick(new ShowDialogClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Passes any Throwable on unchecked and never returns normally.
        throw (T) thrown;
    }
}
