/*
 * Opens the QR dialog for one reservation when its row is clicked. onClick packs itself, the view
 * and a join point into a SubscribeItemClickClosure and passes it to LimitClickAspectJ. Only when
 * the closure runs does onClickBody open the dialog.
 */
package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.rennofen.mall.model.facial.SubscribeListModel;
import com.rennofen.mall.ui.facial.fragment.SubscribeQRFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubscribeItemClickListener implements View.OnClickListener {
    /**
     * Built once when the class loads and shared by every click; each click makes only its own
     * join point from it.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final SubscribeDelegateAdapter adapter;
    final SubscribeListModel.ContentBean bean;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("MySubscribeActivity.java", SubscribeItemClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.facial.activity.MySubscribeActivity$4$1",
                        "android.view.View", "v", "", "void"), 201);
    }

    SubscribeItemClickListener(SubscribeDelegateAdapter adapter, SubscribeListModel.ContentBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    static final void onClickBody(SubscribeItemClickListener listener, View v, JoinPoint joinPoint) {
        // Builds a SubscribeQRFragment from the bean's verification code and URL code and shows it
        // with the hosting activity's support fragment manager.
        SubscribeQRFragment.newInstance(listener.bean.getVerificationCode(), listener.bean.getUrlCode()).show(listener.adapter.activity.getSupportFragmentManager());
    }

    // the click body runs through the around advice of the click aspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundClick(new SubscribeItemClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Any throwable, checked or not, leaves unchanged rather than wrapped.
            throw rethrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable pass through methods without throws
        // clauses. The RuntimeException return type is never produced; it only lets callers write
        // throw.
        throw (T) thrown;
    }
}
