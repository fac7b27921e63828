/*
 * Handles a tap on the collect control of a post's action row by sending a user action for that
 * post. onClick does not run the body directly. It builds an AspectJ join point and passes a
 * closure to LimitClickAspectJ.aroundClick, and the closure calls onClick_aroundBody0 when the
 * aspect proceeds. The body reads the post, its index and the presenter from the adapter, and the
 * two text views from the holder captured at bind time.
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

class GrowgrassCollectListener implements View.OnClickListener {
    /**
     * Static part of the join point. The static initializer fills it once, when the class loads,
     * so it is set before any onClick can run.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassBottomAdapter adapter;
    final BaseDelegateAdapter.BaseViewHolder holder;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassCollectListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$11$1", "android.view.View", "view", "", "void"), 725);
    }

    /**
     * The holder passed here is the one bound when the listener was created, so the click restyles
     * that row's views.
     */
    GrowgrassCollectListener(GrowgrassBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * Taps on posts with a status other than 1 do nothing. List types 6 and 9 send action type 9
     * and all other lists send type 2, each tied to the post id and the logged-in user.
     * setUserAction then flips the local state and redraws iv_sc and iv_collect.
     */
    static final void onClick_aroundBody0(final GrowgrassCollectListener growgrassCollectListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        if (growgrassCollectListener.adapter.model.getCommunity().getStatus() == 1) {
            UserActionModel model = new UserActionModel();
            if (growgrassCollectListener.adapter.presenter.listType == 6 || growgrassCollectListener.adapter.presenter.listType == 9) {
                model.setActionType(9);
            } else {
                model.setActionType(2);
            }
            model.setActionTypeId(growgrassCollectListener.adapter.model.getCommunity().getId());
            model.setMemberId(UserSpHelper.getUser().getId());
            growgrassCollectListener.adapter.presenter.setUserAction(model, growgrassCollectListener.adapter.index, (TextView) growgrassCollectListener.holder.getView(R.id.iv_sc), (TextView) growgrassCollectListener.holder.getView(R.id.iv_collect));
        }
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            // Whatever the aspect or the body throws leaves through sneakyThrow unchanged,
            // including checked exceptions that onClick could not otherwise declare.
            aspect.aroundClick(new GrowgrassCollectListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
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
