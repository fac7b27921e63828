/*
 * Sends a user action when the count view in a post's bottom bar is tapped. onClick hands a
 * GrowgrassBottomLikeClickAjcClosure1 to LimitClickAspectJ.aroundClick, and the closure's run
 * calls handleClick. handleClick builds the action and leaves the request and the view update to
 * the presenter's setUserAction.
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

class GrowgrassBottomLikeClick implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GrowgrassBottomAdapter adapter;
    /**
     * The holder from bind time, so the presenter can update its iv_sc view directly after the
     * request.
     */
    final BaseDelegateAdapter.BaseViewHolder holder;

    GrowgrassBottomLikeClick(GrowgrassBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Uses action type 2 with the post's community id and the signed-in member's id. index tells
     * setUserAction which commentList entry to flip. The holder's iv_sc view gets the new count
     * and icon. The cast needs a GrowgrassCollectContract.Presenter.
     */
    static final void handleClick(GrowgrassBottomLikeClick click, View view, JoinPoint point) {
        //点赞
        UserActionModel model = new UserActionModel();
        model.setActionType(2);
        model.setActionTypeId(click.adapter.model.getCommunity().getId());
        model.setMemberId(UserSpHelper.getUser().getId());


        ((GrowgrassCollectContract.Presenter) click.adapter.presenter).setUserAction(model, click.adapter.index, (TextView) click.holder.getView(R.id.iv_sc));
    }

    @Override
    public void onClick(View view) {
        // 经由点击切面执行点击处理
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // Whether handleClick runs is up to the aspect.
            aspect.aroundClick(new GrowgrassBottomLikeClickAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassCollectContract.java", GrowgrassBottomLikeClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassCollectContract$Presenter$8$1", "android.view.View", "view", "", "void"), 426);
    }

    static {
        initJoinPoints();
    }
}
