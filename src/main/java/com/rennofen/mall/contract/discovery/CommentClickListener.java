/*
 * Opens the comment list screen when a post's comment control is tapped. onClick builds a join
 * point and passes the call through LimitClickAspectJ's around advice, and onClick_aroundBody0
 * does the work, using the presenter's view activity both to build the intent and to start it.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * This opens the comment list for the whole post, passing the model object. Used by the search
 * list's and the new discovery feed's footers.
 */
class CommentClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution join point. It is set once by ajc$preClinit at
     * class load and reused for every click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassBottomAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", CommentClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$10$2",
                        "android.view.View", "view", "", "void"), 489);
    }

    CommentClickListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Static, so the listener comes in as a parameter, in the same order as the argument array
     * built in onClick.
     */
    static final void onClick_aroundBody0(CommentClickListener listener, View v, JoinPoint joinPoint) {
        // 评论列表
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), CommentListActivity.class);
        // The extra key here is dataBean, unlike the growgrassBean key used when opening the
        // detail screens.
        intent.putExtra("dataBean", listener.adapter.model);
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            // The array order matches onClick_aroundBody0's parameters: listener, view, join
            // point.
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new CommentClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the caught Throwable unchanged with an unchecked cast, so checked exceptions escape
     * onClick without being declared. It never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
