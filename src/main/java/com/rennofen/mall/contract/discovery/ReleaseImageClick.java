/*
 * Tap on a media cell. The click passes through LimitClickAspectJ's around advice, which runs
 * onClickBody through ReleaseImageClickAjcClosure1. For images the body opens PhotoActivity at the
 * tapped index with the full path list. For anything else it plays the tapped path full screen in
 * a JzvdStd player.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ReleaseImageClick implements View.OnClickListener {
    final ReleaseImageAdapter adapter;
    /**
     * Cell index captured when the cell was bound, used both as the PhotoActivity start index and
     * to pick the video path.
     */
    final int position;
    static {
        initClickPoint();
    }
    /**
     * Builds the static join point once per class load, and each click's join point reuses it.
     */
    private static void initClickPoint() {
        Factory factory = new Factory("NewReleaseContract.java", ReleaseImageClick.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewReleaseContract$Presenter$4$2", "android.view.View", "view", "", "void"), 345);
    }
    private static JoinPoint.StaticPart clickPoint;
    ReleaseImageClick(ReleaseImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(clickPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order must match what the closure reads back.
            Object[] args = new Object[]{this, view, point};
            aspect.aroundClick(new ReleaseImageClickAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(ReleaseImageClick click, View view, JoinPoint point) {
        // A fileType of 0 means images. Any other value is treated as video and played with an
        // empty title.
        if (click.adapter.fileType == 0) {
            Intent intent = new Intent(((NewReleaseContract.View) click.adapter.presenter.getView()).getContextActivity(), PhotoActivity.class);
            intent.putExtra("index", click.position);
            intent.putStringArrayListExtra("imgList", click.adapter.list);
            ((NewReleaseContract.View) click.adapter.presenter.getView()).getContextActivity().startActivity(intent);
        } else {
            JzvdStd.startFullscreen(((NewReleaseContract.View) click.adapter.presenter.getView()).getContextActivity(), JzvdStd.class, (String) click.adapter.list.get(click.position), "");
        }
    }

    // rethrows checked throwables from the advice without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
