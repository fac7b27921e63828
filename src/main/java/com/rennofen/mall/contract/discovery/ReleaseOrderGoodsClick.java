/*
 * Handles the order-goods button on the counter row. Each click passes through LimitClickAspectJ's
 * around advice, which runs onClickBody through ReleaseOrderGoodsClickAjcClosure1. The body
 * applies the same limits as the add-goods button. If they allow it, it opens
 * SelectOrderGoodsActivity with the chosen goods under request code 102.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.discovery.activity.SelectOrderGoodsActivity;
import com.rennofen.mall.weight.MsgDialog;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReleaseOrderGoodsClick implements View.OnClickListener {
    static {
        initClickPoint();
    }

    /**
     * Builds the static join point once per class load, and each click's join point reuses it.
     */
    private static void initClickPoint() {
        Factory factory = new Factory("NewReleaseContract.java", ReleaseOrderGoodsClick.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewReleaseContract$Presenter$6$2", "android.view.View", "view", "", "void"), 450);
    }

    private static JoinPoint.StaticPart clickPoint;
    final ReleaseAddGoodsAdapter adapter;

    ReleaseOrderGoodsClick(ReleaseAddGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Packed in the order the closure unpacks them: listener, view, join point.
            Object[] triggers = new Object[]{this, view, point};
            aspect.aroundClick(new ReleaseOrderGoodsClickAjcClosure1(triggers).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ReleaseOrderGoodsClick click, View view, JoinPoint point) {
        // Ten chosen goods is the full limit. The dialog names 10 and the picker does not open.
        if (click.adapter.size == 10) {
            MsgDialog.showDialog(click.adapter.presenter.getView().getContextActivity(), click.adapter.presenter.getView().getContextActivity().getString(R.string.release_goods_error, "10"), click.adapter.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        // With isAddGoods false the limit is one, so any goods already chosen blocks the picker.
        if( !click.adapter.presenter.isAddGoods && click.adapter.size !=0){
            MsgDialog.showDialog(click.adapter.presenter.getView().getContextActivity(), click.adapter.presenter.getView().getContextActivity().getString(R.string.release_goods_error, "1"), click.adapter.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        Intent intent = new Intent(click.adapter.presenter.getView().getContextActivity(), SelectOrderGoodsActivity.class);
        // Passes the adapter's current list as the goodsList extra.
        intent.putExtra("goodsList", click.adapter.goodsList);
        // Request code 102 separates this result from the add-goods picker's 100.
        click.adapter.presenter.getView().getContextActivity().startActivityForResult(intent, 102);
    }

    // rethrows checked throwables from the advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
