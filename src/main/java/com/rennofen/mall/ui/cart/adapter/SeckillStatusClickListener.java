/*
 * Click handler for a flash-sale row's status button. onClick builds a join point for its own
 * onClick and hands LimitClickAspectJ's around advice a SeckillStatusClickListenerAjcClosure1
 * holding itself, the view and that join point. The action itself is onClick_aroundBody0, which
 * the closure calls if the advice proceeds. It holds the model and button captured at bind time,
 * but it reads the adapter's click listener and seckillStatus when the click runs, so a status
 * changed after binding is what gets reported.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;
import android.widget.Button;

import com.rennofen.mall.model.cart.SeckillGoodsModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;

class SeckillStatusClickListener implements View.OnClickListener {
    final SeckillGoodsModel data;
    final Button btStatus;
    final SeckillGoodsAdapter this$0;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("SeckillGoodsAdapter.java", SeckillStatusClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.SeckillStatusClickListener", "android.view.View", "v", "", "void"), 132);
    }

    static final void onClick_aroundBody0(SeckillStatusClickListener listener,View v,JoinPoint joinPoint) {
        // The adapter's listener may be unset, and then the click does nothing.
        if (listener.this$0.clickListener != null) {
            listener.this$0.clickListener.OnClick(listener.data, listener.btStatus, listener.this$0.seckillStatus);
        }
    }

    SeckillStatusClickListener(SeckillGoodsAdapter this$0,SeckillGoodsModel seckillGoodsModel,Button button) {
        super();
        this.this$0 = this$0;
        this.data = seckillGoodsModel;
        this.btStatus = button;
    }

    /**
     * Routes the click through the aspect's around advice.
     */
    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(SeckillStatusClickListener.ajc$tjp_0, this, this, v);
            final LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            final Object[] array = { this, v, joinPoint };
            aspect.aroundClick(new SeckillStatusClickListenerAjcClosure1(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked generic cast lets checked Throwables from the advice escape onClick
        // unwrapped.
        throw (T) thrown;
    }
}
