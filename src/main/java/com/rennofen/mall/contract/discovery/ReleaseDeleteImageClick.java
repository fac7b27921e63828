/*
 * Delete button on a media cell. A click passes through LimitClickAspectJ's around advice, which
 * runs onClickBody through ReleaseDeleteImageClickAjcClosure1. The body removes the path at the
 * cell's index from the image adapter's list and passes the shortened list to the screen's
 * updateView.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReleaseDeleteImageClick implements View.OnClickListener {
    static {
        initClickPoint();
    }

    /**
     * Builds the static join point once per class load, and each click's join point reuses it.
     */
    private static void initClickPoint() {
        Factory factory = new Factory("NewReleaseContract.java", ReleaseDeleteImageClick.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewReleaseContract$Presenter$4$3", "android.view.View", "view", "", "void"), 360);
    }

    private static JoinPoint.StaticPart clickPoint;
    final ReleaseImageAdapter adapter;
    /**
     * Cell index captured when the cell was bound. The removal uses it.
     */
    final int position;

    ReleaseDeleteImageClick(ReleaseImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Packed in the order the closure unpacks them: listener, view, join point.
            Object[] triggers = new Object[]{this, view, point};
            aspect.aroundClick(new ReleaseDeleteImageClickAjcClosure1(triggers).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ReleaseDeleteImageClick click, View view, JoinPoint point) {
        // Removes by index because position is an int; removing position 0 from [p, q] leaves [q].
        click.adapter.list.remove(click.position);
        ((NewReleaseContract.View) click.adapter.presenter.getView()).updateView(click.adapter.list);
    }

    // rethrows checked throwables from the advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
