/*
 * Handles the add-goods button. onClick hands each click to LimitClickAspectJ's around advice,
 * which runs onClickBody through ReleaseAddGoodsClickAjcClosure1. The body refuses with a dialog
 * when the goods limit is reached. Otherwise it opens ReleaseGoodsActivity with the chosen goods
 * and waits for a result under request code 100.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.discovery.activity.ReleaseGoodsActivity;
import com.rennofen.mall.weight.MsgDialog;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReleaseAddGoodsClick implements View.OnClickListener {
    final ReleaseAddGoodsAdapter adapter;
    static {
        initClickPoint();
    }
    /**
     * Builds the static join point for onClick once, when the class loads. Every click's join
     * point reuses it.
     */
    private static void initClickPoint() {
        Factory factory = new Factory("NewReleaseContract.java", ReleaseAddGoodsClick.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewReleaseContract$Presenter$6$1", "android.view.View", "view", "", "void"), 433);
    }

    private static JoinPoint.StaticPart clickPoint;
    ReleaseAddGoodsClick(ReleaseAddGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint,this,this,view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Packed in the order the closure reads them back: listener, view, join point.
            Object[] args = new Object[]{this,view,point};
            aspect.aroundClick(new ReleaseAddGoodsClickAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ReleaseAddGoodsClick click, View view, JoinPoint point) {
        // Ten chosen goods is the full limit. The dialog names 10 and nothing opens.
        if (click.adapter.size == 10) {
            MsgDialog.showDialog(click.adapter.presenter.getView().getContextActivity(), click.adapter.presenter.getView().getContextActivity().getString(R.string.release_goods_error, new Object[]{"10"}), click.adapter.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        // With isAddGoods false only one goods is allowed, so any goods already chosen blocks the
        // button.
        if( !click.adapter.presenter.isAddGoods && click.adapter.size !=0){
            MsgDialog.showDialog(click.adapter.presenter.getView().getContextActivity(), click.adapter.presenter.getView().getContextActivity().getString(R.string.release_goods_error, new Object[]{"1"}), click.adapter.presenter.getView().getContextActivity().getString(R.string.knows));
            return;
        }
        Intent intent = new Intent(click.adapter.presenter.getView().getContextActivity(), ReleaseGoodsActivity.class);
        // Passes the adapter's current list as the goodsList extra.
        intent.putExtra("goodsList", click.adapter.goodsList);
        // Request code 100 lets the activity's onActivityResult tell this result apart from the
        // order picker's 102.
        click.adapter.presenter.getView().getContextActivity().startActivityForResult(intent, 100);
    }

    // rethrows checked throwables from the advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
