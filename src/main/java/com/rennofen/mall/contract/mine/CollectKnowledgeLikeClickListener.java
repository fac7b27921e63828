/*
 * Builds a user action for one collected knowledge post and hands it to the adapter's
 * this$0.setUserAction. The post is the entry at val$position in the adapter's val$modules, read
 * at click time. The action also carries the stored user's id. setUserAction receives that
 * position and the holder's iv_sc view along with the action. The listener changes no view itself.
 * As with the other listeners, onClick runs the body through the click aspect and a closure.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectKnowledgeLikeClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final CollectKnowledgeAdapter this$1;
    /**
     * Holder kept from bind time; iv_sc is looked up from it only when the click happens.
     */
    final BaseDelegateAdapter.BaseViewHolder val$holder;
    final int val$position;

    static {
        ajc$preClinit();
    }

    CollectKnowledgeLikeClickListener(CollectKnowledgeAdapter adapter, int i, BaseDelegateAdapter.BaseViewHolder baseViewHolder) {
        this.this$1 = adapter;
        this.val$position = i;
        this.val$holder = baseViewHolder;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", CollectKnowledgeLikeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectKnowledgeLikeClickListener", "android.view.View", "view", "", "void"), 616);
    }

    static final void onClick_aroundBody0(CollectKnowledgeLikeClickListener listener, View view, JoinPoint joinPoint) {
        UserActionModel userActionModel = new UserActionModel();
        // Action type 3 is passed unchanged. The id set next is the id of the post's community
        // object, and the member id comes from the user held by UserSpHelper.
        userActionModel.setActionType(3);
        userActionModel.setActionTypeId(((GrowgrassPageModel) listener.this$1.val$modules.get(listener.val$position)).getCommunity().getId());
        userActionModel.setMemberId(UserSpHelper.getUser().getId());
        // Position and iv_sc are passed with the action, so setUserAction gets the row index and
        // the view from the holder this listener was built with.
        listener.this$1.this$0.setUserAction(userActionModel, listener.val$position, (TextView) listener.val$holder.getView(R.id.iv_sc));
    }

    // The click is routed through the click aspect, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The args order must match the casts in the closure's run.
            aspect.aroundClick(new CollectKnowledgeLikeClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
