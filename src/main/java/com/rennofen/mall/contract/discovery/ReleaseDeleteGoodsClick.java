/*
 * Delete button on a goods row. A click passes through LimitClickAspectJ's around advice, which
 * runs onClickBody through ReleaseDeleteGoodsClickAjcClosure1. The body removes the goods at the
 * row's index from the adapter's list and hands the shortened list to the screen's updateGoods.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReleaseDeleteGoodsClick implements View.OnClickListener {
    final ReleaseGoodsAdapter adapter;
    /**
     * Row index captured when the row was bound. The removal uses it.
     */
    final int position;

    static {
        initClickPoint();
    }

    /**
     * Builds the static join point once per class load, and each click's join point reuses it.
     */
    private static void initClickPoint() {
        Factory factory = new Factory("NewReleaseContract.java", ReleaseDeleteGoodsClick.class);
        ReleaseDeleteGoodsClick.clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewReleaseContract$Presenter$7$1", "android.view.View", "view", "", "void"), 480);
    }

    private static JoinPoint.StaticPart clickPoint;
    ReleaseDeleteGoodsClick(ReleaseGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Packed in the order the closure unpacks them.
            Object[] triggers = new Object[]{this, v, point};
            aspect.aroundClick(new ReleaseDeleteGoodsClickAjcClosure1(triggers).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ReleaseDeleteGoodsClick click, View v, JoinPoint point) {
        // position is an int, so this is remove by index, not by object; removing position 1 from
        // [a, b, c] leaves [a, c].
        click.adapter.goodsList.remove(click.position);
        ((NewReleaseContract.View) click.adapter.presenter.getView()).updateGoods(click.adapter.goodsList);
    }

    // rethrows checked throwables from the advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
