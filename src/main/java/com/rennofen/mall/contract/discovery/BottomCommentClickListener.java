/*
 * Opens the comment list for one post when its bottom comment button is clicked. onClick wraps the
 * call in a BottomCommentClickClosure and hands it to LimitClickAspectJ's aroundClick advice, so
 * onClickBody runs only if the advice proceeds. The join point description is built once, in the
 * static initializer.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BottomCommentClickListener implements View.OnClickListener {
    final GrowgrassBottomAdapter adapter;

    BottomCommentClickListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            LimitClickAspectJ.aspectOf().aroundClick(new BottomCommentClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow never returns normally; writing throw here only ends the catch block, and
            // the advice's Throwable, checked or not, propagates as it is.
            throw rethrow(thrown);
        }
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("QuestionMoudleContract.java", BottomCommentClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.QuestionMoudleContract$Presenter$7$2", "android.view.View", "view", "", "void"), 322);
    }

    final static void onClickBody(BottomCommentClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), CommentListActivity.class);
        // The whole post model, not an id, is passed as an extra under the key dataBean; renaming
        // the key breaks whatever reads it.
        intent.putExtra("dataBean", listener.adapter.model);
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
