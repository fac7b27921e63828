/*
 * Handles a tap on a post's upvote count. Once the aspect proceeds, a logged-in user's tap becomes
 * a type-3 user action for this post and member, sent through the presenter together with the post
 * index and the upvote TextView. Others go to the login check with page type 0. The presenter, not
 * this listener, flips the flag and count and restyles the view on success.
 */
package com.rennofen.mall.contract.cart;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassBottomLikeListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GrowgrassBottomAdapter adapter;
    /**
     * The holder bound when this listener was created; its iv_sc view is the one the presenter
     * updates.
     */
    final BaseDelegateAdapter.BaseViewHolder holder;

    static {
        // Runs at class load, so onClickStaticPart is ready before the first tap.
        initStaticParts();
    }

    // 点击切面使用的连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("ProductCommentContract.java", GrowgrassBottomLikeListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ProductCommentContract$Presenter$4$1",
                        "android.view.View", "view", "", "void"), 224);
    }

    GrowgrassBottomLikeListener(GrowgrassBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder){
        this.adapter = adapter;
        this.holder = holder;
    }

    // 点击交由切面处理，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the casts in the closure's run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassBottomLikeAjcClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked ones included, pass unchanged.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(GrowgrassBottomLikeListener listener, View view, JoinPoint aspectjSJP){
        if (UserSpHelper.isLoggedIn()) {
            UserActionModel model = new UserActionModel();
            // The action carries the post's community id and the current user's id; setUserAction
            // shows a loading dialog and sends it.
            model.setActionType(3);
            model.setActionTypeId(listener.adapter.model.getCommunity().getId());
            model.setMemberId(UserSpHelper.getUser().getId());
            listener.adapter.presenter.setUserAction(model, listener.adapter.index, (TextView) (listener.holder.getView(R.id.iv_sc)));
        }else{
            listener.adapter.presenter.getView().checkUserLoginToPage(0);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
