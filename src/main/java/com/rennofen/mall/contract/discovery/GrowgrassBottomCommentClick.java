/*
 * Opens a post's comment list when the comment count in its bottom bar is tapped. The tap goes
 * through LimitClickAspectJ.aroundClick with a GrowgrassBottomCommentClickAjcClosure1, whose run
 * calls handleClick.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassBottomCommentClick implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GrowgrassBottomAdapter adapter;

    GrowgrassBottomCommentClick(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The whole post goes to CommentListActivity under dataBean. The intent is built with the
     * plain view's activity but started through a cast to GrowgrassCollectContract.View. The
     * presenter's view must be of that type, or the cast throws.
     */
    static final void handleClick(GrowgrassBottomCommentClick click, View view, JoinPoint point) {
        //跳转到评论页面
        Intent intent = new Intent(click.adapter.presenter.getView().getContextActivity(), CommentListActivity.class);
        intent.putExtra("dataBean", click.adapter.model);
        ((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity().startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // 经由点击切面执行点击处理
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The aspect receives the closure and decides whether handleClick runs for this tap.
            aspect.aroundClick(new GrowgrassBottomCommentClickAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs once from the static block. The resulting static part is reused for every join point
     * this class makes.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassCollectContract.java", GrowgrassBottomCommentClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassCollectContract$Presenter$8$2", "android.view.View", "view", "", "void"), 437);
    }

    static {
        initJoinPoints();
    }
}
