/*
 * Listener for the add-media cell. Each click passes through LimitClickAspectJ's around advice,
 * which runs onClickBody through ReleaseAddImageClickAjcClosure1. The body asks the screen to show
 * its dialog.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReleaseAddImageClick implements View.OnClickListener {
    final ReleaseImageAdapter adapter;
    static {
        initClickPoint();
    }
    /**
     * Creates the single static join point shared by every click of this listener.
     */
    private static void initClickPoint() {
        Factory factory = new Factory("NewReleaseContract.java", ReleaseAddImageClick.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewReleaseContract$Presenter$4$1", "android.view.View", "view", "", "void"), 335);
    }

    private static JoinPoint.StaticPart clickPoint;
    ReleaseAddImageClick(ReleaseImageAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint,this,this,view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order must match what the closure reads back: listener, view, join point.
            Object[] args = new Object[]{this,view,point};
            aspect.aroundClick(new ReleaseAddImageClickAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }
    /**
     * The presenter's view is cast to the screen's View to reach showDialog.
     */
    static final void onClickBody(ReleaseAddImageClick click, View view, JoinPoint point) {
        ((NewReleaseContract.View) click.adapter.presenter.getView()).showDialog();
    }

    // rethrows checked throwables from the advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
