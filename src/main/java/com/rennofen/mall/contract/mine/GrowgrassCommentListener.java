/*
 * Opens the comment list for a post when the comment counter on its action row is tapped. Like the
 * other listeners here, onClick wraps the body in a join point and a closure for
 * LimitClickAspectJ.aroundClick, and onClick_aroundBody0 runs only when the aspect proceeds. It is
 * attached only on the old binding path, where the adapter's presenter is set.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.runtime.reflect.Factory;

//评论
class GrowgrassCommentListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassBottomAdapter adapter;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassCommentListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$11$3", "android.view.View", "view", "", "void"), 762);
    }

    GrowgrassCommentListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(final GrowgrassCommentListener growgrassCommentListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The activity from presenter.getView() serves both as the intent's context and as the
        // activity that starts it.
        Intent intent = new Intent(growgrassCommentListener.adapter.presenter.getView().getContextActivity(), CommentListActivity.class);
        // CommentListActivity receives the whole post model under "dataBean", not just an id.
        intent.putExtra("dataBean", growgrassCommentListener.adapter.model);
        growgrassCommentListener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // Any throwable from the aspect or the body is passed on unchanged by sneakyThrow.
            aspect.aroundClick(new GrowgrassCommentListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
