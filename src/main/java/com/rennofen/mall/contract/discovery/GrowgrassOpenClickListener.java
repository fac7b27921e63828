/*
 * Click handler for a whole grid cell that opens the item's detail screen. onClick wraps the call
 * in a join point and a GrowgrassOpenClickClosure and passes it to LimitClickAspectJ.aroundClick,
 * which may run the closure. When the closure runs, onClick_aroundBody0 reads the item at the
 * stored position and starts an activity from the presenter's view context. The screen is chosen
 * by the type of the item's first file, and the item travels in the intent as a Serializable
 * extra.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import java.io.Serializable;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassOpenClickListener implements View.OnClickListener {
    /**
     * Shared static part of the join point. It is set once by preClinit when the class loads and
     * reused for every click.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        preClinit();
    }

    private static void preClinit() {
        Factory factory = new Factory("GrowgrassSearchModelContract.java", GrowgrassOpenClickListener.class);
        clickJoinPoint = factory.makeSJP(org.aspectj.lang.JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassSearchModelContract$Presenter$4$2", "android.view.View", "view", "", "void"), 285);
    }

    final List modules;
    final GrowgrassSearchModelContract.Presenter presenter;
    final int position;

    /**
     * Keeps the list reference rather than a copy, so a click reads whatever the list holds at
     * that position when it runs.
     */
    GrowgrassOpenClickListener(GrowgrassSearchModelContract.Presenter presenter, List modules, int position) {
        this.presenter = presenter;
        this.modules = modules;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The click is handed to the click aspect, which runs onClick_aroundBody0 through the closure
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new GrowgrassOpenClickClosure(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The item's file list must not be empty. The adapter attaches this listener only after
     * checking that the item has files, and clears it otherwise.
     */
    static final void onClick_aroundBody0(GrowgrassOpenClickListener growgrassOpenClickListener, View view, JoinPoint joinPoint) {
        Intent intent;
        // Only the first file decides the screen: type 0 opens GrowgrassDetailsActivity, and any
        // other value falls through to GrowgrassDetailsVideoActivity.
        if (((GrowgrassPageModel) growgrassOpenClickListener.modules.get(growgrassOpenClickListener.position)).getCommunityFileList().get(0).getCommunityFileType() == 0) {
            intent = new Intent(growgrassOpenClickListener.presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            // Both detail screens receive the whole item under the same key, growgrassBean.
            intent.putExtra("growgrassBean", (Serializable) growgrassOpenClickListener.modules.get(growgrassOpenClickListener.position));
            growgrassOpenClickListener.presenter.getView().getContextActivity().startActivity(intent);
            return;
        }
        // Reached for every first-file type other than 0.
        intent = new Intent(growgrassOpenClickListener.presenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
        intent.putExtra("growgrassBean", (Serializable) growgrassOpenClickListener.modules.get(growgrassOpenClickListener.position));
        growgrassOpenClickListener.presenter.getView().getContextActivity().startActivity(intent);
    }
}
