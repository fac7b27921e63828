/*
 * Routes a footer click through the LimitClickAspectJ aspect. onClick builds a JoinPoint from the
 * class's static part, then packs itself, the View and that JoinPoint into a LoadMoreClickClosure
 * for aroundClick. When the closure runs, the static body calls loadMore on the presenter's view.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LoadMoreClickListener implements View.OnClickListener {
    final LoadMoreAdapter adapter;

    LoadMoreClickListener(LoadMoreAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // 点击交给切面处理，切面经闭包回调原始的点击逻辑
        try {
            JoinPoint joinPoint = Factory.makeJP(ProceedingJoinPoint, this, this, v);
            LimitClickAspectJ aspectj = LimitClickAspectJ.aspectOf();
            aspectj.aroundClick(new LoadMoreClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow's generic cast is erased, so any Throwable, checked or not, leaves
            // unchanged; the throw keyword only satisfies the compiler.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart ProceedingJoinPoint;

    static {
        // Built once during class initialization, so the static part is set before any onClick can
        // read it.
        Factory factory = new Factory("ReleaseGoodsContract.java", LoadMoreClickListener.class);
        ProceedingJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.ReleaseGoodsContract$Presenter$3$1", "android.view.View", "view", "", "void"), 146);
    }

    static final void ReleaseGoodsActivity$2$1_onClick_body(LoadMoreClickListener ex, View v, JoinPoint ProceedingJoinPoint) {
        ex.adapter.presenter.getView().loadMore();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
