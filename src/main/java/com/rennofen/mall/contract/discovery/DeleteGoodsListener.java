/*
 * Removes one goods entry when its delete control is clicked: the click passes through
 * LimitClickAspectJ.aroundClick with a DeleteGoodsClosure, and when the advice proceeds the body
 * shortens the adapter's goodsList in place and has the view refresh the goods section from it.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteGoodsListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ReleaseGoodsAdapter outer;
    /**
     * Index of the goods row, fixed when the listener was created.
     */
    final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TeacherReleaseContract.java", DeleteGoodsListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.TeacherReleaseContract$Presenter$7$1", "android.view.View", "view", "", "void"), 522);
    }

    DeleteGoodsListener(ReleaseGoodsAdapter outer, int i) {
        this.outer = outer;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // DeleteGoodsClosure.run casts these by index.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new DeleteGoodsClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(DeleteGoodsListener listener, View view, JoinPoint joinPoint) {
        // The int argument selects ArrayList.remove(int), removing by index, e.g. position 1 of
        // three goods leaves the first and third.
        listener.outer.goodsList.remove(listener.position);
        ((TeacherReleaseContract.View) listener.outer.presenter.getView()).updateGoods(listener.outer.goodsList);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
