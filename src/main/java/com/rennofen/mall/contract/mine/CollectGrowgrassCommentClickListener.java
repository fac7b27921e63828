/*
 * Opens the comment list screen for the collected growgrass post when its comment count is
 * clicked. onClick builds a JoinPoint from the static part prepared at class load. It then passes
 * a closure holding the listener, the view and that JoinPoint to the click aspect. The closure
 * calls onClick_aroundBody0, which starts CommentListActivity with the adapter's model.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectGrowgrassCommentClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Adapter that created this listener; its this$0 supplies the activity and its val$array
     * supplies the model.
     */
    final CollectGrowgrassBottomAdapter this$1;

    static {
        // Builds ajc$tjp_0 once when the class loads, before any onClick can pass it to makeJP.
        ajc$preClinit();
    }

    CollectGrowgrassCommentClickListener(CollectGrowgrassBottomAdapter adapter) {
        this.this$1 = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", CollectGrowgrassCommentClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectGrowgrassCommentClickListener", "android.view.View", "view", "", "void"), 510);
    }

    /**
     * Puts the model under "dataBean" and starts the screen from the same activity that built the
     * Intent.
     */
    static final void onClick_aroundBody0(CollectGrowgrassCommentClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), CommentListActivity.class);
        intent.putExtra("dataBean", listener.this$1.val$array);
        listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
    }

    // The click is routed through the click aspect, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The args order (listener, then view, then JoinPoint) must match the casts the
            // closure's run applies to its state.
            aspect.aroundClick(new CollectGrowgrassCommentClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Catching Throwable lets anything thrown by the aspect or the body leave onClick,
            // which cannot declare checked exceptions.
            throw rethrow$(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
