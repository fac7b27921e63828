/*
 * Opens CommentListActivity for a post and passes the post as the "dataBean" extra. Each listener
 * is built around one of two adapters, and onClick branches on which field is set. With the bottom
 * adapter it starts the activity at once. Otherwise it sends the click through LimitClickAspectJ's
 * around advice, whose closure calls onClickBody.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the comment list for the adapter's post, with clicks passed through the LimitClickAspectJ
 * around advice. On the new mine home page's action row (GrowgrassBottomAdapter) it opens the list
 * directly.
 */
class CommentClickListener implements View.OnClickListener {

    /**
     * Each constructor sets just one of these two fields and leaves the other null, and onClick
     * tests bottomAdapter to choose the path.
     */
    CollectStatAdapter adapter;
    GrowgrassBottomAdapter bottomAdapter;

    CommentClickListener(CollectStatAdapter adapter) {
        this.adapter = adapter;
    }

    CommentClickListener(GrowgrassBottomAdapter adapter) {
        this.bottomAdapter = adapter;
    }

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", CommentClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectQuestionCommentClickListener", "android.view.View", "view", "", "void"), 797);
    }

    @Override
    public void onClick(View view) {
        // This path does not go through the click-limiting advice, and it takes the activity and
        // model from the bottom adapter's presenter.
        if (bottomAdapter != null) {
            Intent intent = new Intent(bottomAdapter.newMinePresenter.getView().getContextActivity(), CommentListActivity.class);
            intent.putExtra("dataBean",bottomAdapter.model);
            bottomAdapter.newMinePresenter.getView().getContextActivity().startActivity(intent);
            return;
        }
        // The stat-adapter path: a new join point per click, with this listener as both this and
        // target and the view as the argument.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            CommentClickClosure anno = new CommentClickClosure(new Object[]{this, view, joinPoint});
            aspect.aroundClick(anno.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Reached only through CommentClickClosure, which onClick creates only when bottomAdapter is
     * null, so this reads the stat adapter that the first constructor supplied.
     */
    static final void onClickBody(CommentClickListener c, View v, JoinPoint joinPoint) {

        Intent intent = new Intent(c.adapter.presenter.getView().getContextActivity(), CommentListActivity.class);
        intent.putExtra("dataBean", c.adapter.growgrass);
        c.adapter.presenter.getView().getContextActivity().startActivity(intent);

    }

    // Rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
