/*
 * Answers a click on the forward count with a toast. It follows the same click-aspect path as the
 * other listeners: onClick builds a JoinPoint from the static part made at class load and hands a
 * closure to the aspect, and the closure calls onClick_aroundBody0. The body only shows the
 * no_open string through the presenter's view; it starts nothing.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectGrowgrassForwardClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final CollectGrowgrassBottomAdapter this$1;

    static {
        // Runs once at class load, so ajc$tjp_0 exists before the first click.
        ajc$preClinit();
    }

    CollectGrowgrassForwardClickListener(CollectGrowgrassBottomAdapter adapter) {
        this.this$1 = adapter;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", CollectGrowgrassForwardClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectGrowgrassForwardClickListener", "android.view.View", "view", "", "void"), 520);
    }

    static final void onClick_aroundBody0(CollectGrowgrassForwardClickListener listener, View view, JoinPoint joinPoint) {
        // StringUtils.getString turns the resource id into text before showToast receives it.
        listener.this$1.this$0.getView().showToast(StringUtils.getString(R.string.no_open));
    }

    // The click is routed through the click aspect, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // Args go in the order listener, view, JoinPoint, which the closure's run casts back
            // by index.
            aspect.aroundClick(new CollectGrowgrassForwardClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
