/*
 * Handles a tap on the like counter (iv_sc) of a post's action row. The body matches
 * GrowgrassCollectListener's. For a post with status 1, it sends action type 9 on list types 6 and
 * 9 and type 2 otherwise, and setUserAction then toggles isCollection and redraws both iv_sc and
 * iv_collect. onClick routes the body through LimitClickAspectJ.aroundClick as a closure, which
 * runs it when the aspect proceeds.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.runtime.reflect.Factory;

class GrowgrassLikeListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassBottomAdapter adapter;
    /**
     * Holder bound when this listener was created. Its views are the ones setUserAction redraws.
     */
    final BaseDelegateAdapter.BaseViewHolder holder;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassLikeListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$11$2", "android.view.View", "view", "", "void"), 743);
    }

    GrowgrassLikeListener(GrowgrassBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    static final void onClick_aroundBody0(final GrowgrassLikeListener growgrassLikeListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // Posts with any other status ignore the tap; the bottom adapter hides the counter for
        // them as well.
        if (growgrassLikeListener.adapter.model.getCommunity().getStatus() == 1) {
            UserActionModel model = new UserActionModel();
            if (growgrassLikeListener.adapter.presenter.listType == 6 || growgrassLikeListener.adapter.presenter.listType == 9) {
                model.setActionType(9);
            } else {
                model.setActionType(2);
            }
            model.setActionTypeId(growgrassLikeListener.adapter.model.getCommunity().getId());
            model.setMemberId(UserSpHelper.getUser().getId());
            // Both views go to setUserAction, so like and collect show the same count and state
            // after the request succeeds.
            growgrassLikeListener.adapter.presenter.setUserAction(model, growgrassLikeListener.adapter.index, (TextView) growgrassLikeListener.holder.getView(R.id.iv_sc), (TextView) growgrassLikeListener.holder.getView(R.id.iv_collect));
        }
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GrowgrassLikeListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
