/*
 * Sends a user action for the tapped media card to the presenter, along with the card position and
 * the iv_sc text view. The action carries type 2, the post's community id and the member id from
 * UserSpHelper.getUserInfo(). Like the other media listeners, onClick goes through
 * LimitClickAspectJ.aroundClick with MediaFavoriteClickListenerClosure1, which calls onClickBody.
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

class MediaFavoriteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart clickPoint = null;

    final MediaAdapter adapter;

    /**
     * Index into the adapter's modules, stored at bind time and read when tapped.
     */
    final int position;

    /**
     * Holder from the bind that created this listener; onClickBody looks up iv_sc in it when
     * tapped, casts it to TextView and passes it to setUserAction.
     */
    final BaseDelegateAdapter.BaseViewHolder holder;

    MediaFavoriteClickListener(MediaAdapter adapter, int position, BaseDelegateAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    // static join point describing onClick, handed to the click aspect
    private static void initClickPoint() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", MediaFavoriteClickListener.class);
        clickPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsContract$Presenter$19$2", "android.view.View", "view", "", "void"), 881);
    }

    static final void onClickBody(MediaFavoriteClickListener listener, View view, JoinPoint joinPoint) {
        UserActionModel model = new UserActionModel();
        model.setActionType(2);
        model.setActionTypeId(listener.adapter.modules.get(listener.position).getCommunity().getId());
        // Requires a stored user, because getUserInfo().getId() is read directly.
        model.setMemberId(UserSpHelper.getUserInfo().getId());
        listener.adapter.presenter.setUserAction(model, listener.position, (TextView) listener.holder.getView(R.id.iv_sc));
    }

    // the click body runs through the click aspect's around advice
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new MediaFavoriteClickListenerClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        initClickPoint();
    }
}
