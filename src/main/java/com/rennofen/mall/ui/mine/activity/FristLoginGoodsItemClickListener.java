/*
 * Opens the goods details screen when a whole goods row is tapped. onClick wraps the listener,
 * view and join point in FristLoginGoodsItemClickClosure and passes it to LimitClickAspectJ's
 * around advice, which runs handleClick only if it proceeds. The item is found by the stored
 * position in the activity's goodsList as it stands at click time.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FristLoginGoodsItemClickListener implements View.OnClickListener {
    /**
     * One static descriptor for all instances, created in the static block; a new JoinPoint is
     * made from it per click.
     */
    private static JoinPoint.StaticPart clickPoint = null;
    final FristLoginGoodsAdapter adapter;
    final int position;

    static {
        Factory factory = new Factory("FristLoginGoodsActivity.java", FristLoginGoodsItemClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.FristLoginGoodsActivity$6$1", "android.view.View", "v", "", "void"), 234);
    }

    FristLoginGoodsItemClickListener(FristLoginGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Proceeding through the closure is the only path to handleClick; if the advice does
            // not proceed, nothing opens.
            aspect.aroundClick(new FristLoginGoodsItemClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    //点击处理，由切面经 FristLoginGoodsItemClickClosure 调用
    static final void handleClick(FristLoginGoodsItemClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // Sends the goods id of the tapped row with isIntegralGoods true, the same extras as the
        // button listener.
        bundle.putInt("goodsId", listener.adapter.activity.goodsList.get(listener.position).getGoodsId());
        bundle.putBoolean("isIntegralGoods", true);
        ActivityUtils.startActivity(bundle, listener.adapter.activity.getContextActivity(), GoodsDetailsActivity.class);
    }

    //原样抛出切面中的异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast rethrows the advice's Throwable as is, letting onClick compile
        // without a throws clause.
        throw (T) thrown;
    }
}
