/*
 * Toggles the collection state of a post from its bottom bar. The body builds a UserActionModel
 * with action type 2, the post's community id and the signed-in user's id. It passes that, the
 * adapter's index and the holder's iv_sc view to presenter.setUserAction, which updates the stored
 * post and that view on success. As with the other listeners, onClick routes through
 * LimitClickAspectJ.aroundClick using a closure.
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

class FollowGrowgrassBottomCollectClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Holder captured at bind time. Its iv_sc view is the one restyled when the reply arrives.
     */
    final  BaseDelegateAdapter.BaseViewHolder holder;
    final  FollowGrowgrassBottomAdapter owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassBottomCollectClickListener.class);
        // Static join point description for onClick, shared by every instance.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassBottomCollectClickListener",
                "android.view.View", "view", "", "void"), 606);
    }

    FollowGrowgrassBottomCollectClickListener(FollowGrowgrassBottomAdapter owner, BaseDelegateAdapter.BaseViewHolder holder) {
        this.owner = owner;
        this.holder = holder;
    }

    static final void onClick_aroundBody0(FollowGrowgrassBottomCollectClickListener listener, View view, JoinPoint point) {
        UserActionModel userActionModel = new UserActionModel();
        userActionModel.setActionType(2);
        userActionModel.setActionTypeId(listener.owner.model.getCommunity().getId());
        userActionModel.setMemberId(UserSpHelper.getUser().getId());
        // The same request is sent to collect and to uncollect. The presenter picks the direction
        // from the stored isCollection flag when the reply comes back.
        listener.owner.presenter.setUserAction(userActionModel, listener.owner.index, ((TextView) listener.holder.getView(R.id.iv_sc)));

    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The click body runs only through the closure handed to the advice.
            aspect.aroundClick(new FollowGrowgrassBottomCollectClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
