/*
 * Asks for confirmation before deleting a post from its bottom bar. A tap goes through
 * LimitClickAspectJ.aroundClick with a GrowgrassBottomDeleteClickAjcClosure1, whose run calls
 * handleClick. handleClick only shows a dialog; GrowgrassBottomDeleteConfirm sends the delete
 * request later.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassBottomDeleteClick implements View.OnClickListener {
    private static JoinPoint.StaticPart clickJoinPoint = null;
    final GrowgrassBottomAdapter adapter;

    GrowgrassBottomDeleteClick(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Shows a SelectDialog titled R.string.tips with the delete_growgrass_dialog message. The
     * delete button gets GrowgrassBottomDeleteConfirm and the cancel button gets
     * GrowgrassBottomDeleteCancel; both hold this listener to reach the adapter. Every text comes
     * from the view cast to GrowgrassCollectContract.View.
     */
    static final void handleClick(GrowgrassBottomDeleteClick click, View view, JoinPoint point) {
        com.kongzue.dialog.v2.SelectDialog.show(((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity(), ((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity().getString(R.string.tips), ((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity().getString(R.string.delete_growgrass_dialog), ((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity().getString(R.string.delete), new GrowgrassBottomDeleteConfirm(click), ((GrowgrassCollectContract.View) click.adapter.presenter.getView()).getContextActivity().getString(R.string.cancel), new GrowgrassBottomDeleteCancel(click)).setCanCancel(true);
    }

    @Override
    public void onClick(View view) {
        // 经由点击切面执行点击处理
        try {
            JoinPoint point = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The aspect decides whether handleClick runs.
            aspect.aroundClick(new GrowgrassBottomDeleteClickAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Lets a checked Throwable from aroundClick leave onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("GrowgrassCollectContract.java", GrowgrassBottomDeleteClick.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassCollectContract$Presenter$8$4", "android.view.View", "view", "", "void"), 471);
    }

    static {
        initJoinPoints();
    }
}
