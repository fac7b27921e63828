/*
 * Sends a like-toggle action for a post from its bottom bar. The body builds a UserActionModel
 * with action type 3, the post's community id and the logged-in user's id. It then calls
 * setUserAction with the bottom adapter's index and the iv_sc TextView, which the presenter
 * updates with the new count, icon and colour after the server answers.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class UpvoteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassBottomAdapter adapter;
    /**
     * Row holder kept so the click can find the iv_sc TextView that shows the count.
     */
    final BaseDelegateAdapter.BaseViewHolder holder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", UpvoteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$10$1",
                        "android.view.View", "view", "", "void"), 478);
    }

    UpvoteClickListener(GrowgrassBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * adapter.index becomes a commentList position in setUserAction, so it must match the post's
     * place in the presenter's list.
     */
    static final void onClick_aroundBody0(UpvoteClickListener listener, View v, JoinPoint joinPoint) {
        UserActionModel userActionModel = new UserActionModel();
        userActionModel.setActionType(3);
        userActionModel.setActionTypeId(listener.adapter.model.getCommunity().getId());
        userActionModel.setMemberId(UserSpHelper.getUser().getId());
        ((NewDiscoveryContract.Presenter) listener.adapter.presenter).setUserAction(userActionModel, listener.adapter.index, (TextView) listener.holder.getView(R.id.iv_sc));
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new UpvoteClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable as is; erasure of the cast to T lets checked exceptions through
     * without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
