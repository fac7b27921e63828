/*
 * Handles a click on the add cell of the media grid: onClick routes the click through
 * LimitClickAspectJ.aroundClick with an AddImageClosure, and the body, run only when the advice
 * proceeds, asks the screen's view to show its dialog.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AddImageListener implements View.OnClickListener {
    /**
     * Join-point metadata built once when the class loads and reused for each click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ReleaseImageAdapter outer;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TeacherReleaseContract.java", AddImageListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.TeacherReleaseContract$Presenter$4$1", "android.view.View", "view", "", "void"), 368);
    }

    AddImageListener(ReleaseImageAdapter outer) {
        this.outer = outer;
    }


    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // AddImageClosure.run casts these entries by position.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new AddImageClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Its only effect is View.showDialog on the presenter's view; which dialog appears is up to
     * the View implementation.
     */
    static final void onClickBody(AddImageListener listener, View view, JoinPoint joinPoint) {
        ((TeacherReleaseContract.View) listener.outer.presenter.getView()).showDialog();

    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
