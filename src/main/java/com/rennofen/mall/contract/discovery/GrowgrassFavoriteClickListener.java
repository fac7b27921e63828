/*
 * Click handler for an item's collection counter. onClick builds a join point and passes a closure
 * to LimitClickAspectJ.aroundClick, which may run that closure and so reach onClick_aroundBody0.
 * That method builds a UserActionModel for the item at the stored position. It hands the model,
 * with the position and the counter TextView, to the presenter's setUserAction, which sends the
 * request and redraws the counter. The list, position and holder are fixed when the listener is
 * made, and the adapter creates a new listener on each bind.
 */
package com.rennofen.mall.contract.discovery;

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

import java.util.List;

class GrowgrassFavoriteClickListener implements View.OnClickListener {
    /**
     * Shared static part of the join point. It is set once by preClinit from the static
     * initializer, and every later onClick reads it.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("GrowgrassSearchModelContract.java", GrowgrassFavoriteClickListener.class);
        clickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassSearchModelContract$Presenter$4$1", "android.view.View", "view", "", "void"), 253);
    }

    final GrowgrassSearchModelContract.Presenter presenter;
    final List modules;
    final int position;
    final BaseDelegateAdapter.BaseViewHolder holder;

    GrowgrassFavoriteClickListener(GrowgrassSearchModelContract.Presenter presenter,  List modules, int position,  BaseDelegateAdapter.BaseViewHolder holder) {
        this.presenter = presenter;
        this.modules = modules;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The click is handed to the click aspect, which runs onClick_aroundBody0 through the closure
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new GrowgrassFavoriteClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows any Throwable, checked or not, without wrapping it; the RuntimeException return
     * type only lets the caller write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static final void onClick_aroundBody0(GrowgrassFavoriteClickListener growgrassFavoriteClickListener, View view, JoinPoint joinPoint) {
        UserActionModel userActionModel = new UserActionModel();
        userActionModel.setActionType(2);
        // Action type 2 is sent for this click. The community id comes from the item the stored
        // list holds at the stored position when the click runs, not when the cell was bound.
        userActionModel.setActionTypeId(((GrowgrassPageModel) growgrassFavoriteClickListener.modules.get(growgrassFavoriteClickListener.position)).getCommunity().getId());
        userActionModel.setMemberId(UserSpHelper.getUser().getId());
        // The counter view is looked up through the holder when the click runs; setUserAction
        // later changes its text, icon and color.
        growgrassFavoriteClickListener.presenter.setUserAction(userActionModel, growgrassFavoriteClickListener.position, (TextView) growgrassFavoriteClickListener.holder.getView(R.id.iv_sc));
    }
}
