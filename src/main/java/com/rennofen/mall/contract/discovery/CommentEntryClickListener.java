/*
 * Handles taps on the comment entry by opening CommentListActivity with the post page model
 * attached under the "dataBean" extra. onClick does not start the screen itself: it bundles the
 * listener, the view and a join point into the args array of a closure and passes that closure to
 * LimitClickAspectJ.aroundClick. The static join point describing onClick is built once, when the
 * class is initialized, before any click can reach it.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentEntryClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;

    final CommentEntryAdapter adapter;

    CommentEntryClickListener(CommentEntryAdapter adapter) {
        this.adapter = adapter;
    }

    // static join point describing onClick, handed to the click aspect
    private static void initClickPoint() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", CommentEntryClickListener.class);
        clickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$14$1", "android.view.View", "view", "", "void"), 725);
    }

    static final void onClickBody(CommentEntryClickListener listener, View view, JoinPoint joinPoint) {
        // Both the Intent's context and the startActivity call come from the presenter's view, so
        // the presenter must still have a view with a live activity when the tap arrives.
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), CommentListActivity.class);
        intent.putExtra("dataBean", listener.adapter.growgrassPage);
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    // the click body runs through the click aspect's around advice
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new CommentEntryClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initClickPoint();
    }
}
