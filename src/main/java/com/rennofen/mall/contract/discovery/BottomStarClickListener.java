/*
 * Sends a like toggle for one post when its star button is clicked. onClick wraps the work in a
 * BottomStarClickClosure for LimitClickAspectJ's aroundClick advice. If the advice proceeds,
 * onClickBody builds a UserActionModel and calls the presenter's setUserAction. The holder is kept
 * so the presenter can update the iv_star TextView in that row once the server answers.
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

class BottomStarClickListener implements View.OnClickListener {
    final GrowgrassBottomAdapter adapter;
    /**
     * Row holder whose iv_star view is cast to TextView, so the layout must make that view a
     * TextView or the cast fails.
     */
    final BaseDelegateAdapter.BaseViewHolder holder;

    BottomStarClickListener(GrowgrassBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    static {
        initJoinPoint();
    }

    @Override
    public void onClick(View view) {
        try {
            LimitClickAspectJ.aspectOf().aroundClick(new BottomStarClickClosure(new Object[]{this, view, Factory.makeJP(clickJoinPoint, this, this, view)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("QuestionMoudleContract.java", BottomStarClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.QuestionMoudleContract$Presenter$7$1", "android.view.View", "view", "", "void"), 311);
    }

    final static void onClickBody(BottomStarClickListener listener, View view, JoinPoint joinPoint) {
        UserActionModel model = new UserActionModel();
        model.setActionType(3);
        model.setActionTypeId(listener.adapter.model.getCommunity().getId());
        // adapter.index is passed as the position for setUserAction, which looks it up in the
        // presenter's commentList, so it must be the post's index in that list.
        model.setMemberId(UserSpHelper.getUserInfo().getId());
        ((QuestionMoudleContract.Presenter) listener.adapter.presenter).setUserAction(model, listener.adapter.index, (TextView) listener.holder.getView(R.id.iv_star));
    }

    // Rethrows whatever the advice throws without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static JoinPoint.StaticPart clickJoinPoint;
}
