/*
 * Handles a tap on one body grid cell by passing it through the aspect's aroundClick, then opens
 * either a photo viewer or a fullscreen video player for the tapped file. The join-point
 * description is built once for the class. Each click builds a fresh join point and closure, and
 * the work in onClickBody runs only when the aspect proceeds with that closure.
 */
package com.rennofen.mall.contract.cart;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassBodyItemListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GrowgrassBodyAdapter adapter;
    final int position;

    static {
        // Runs at class load, so onClickStaticPart is set before any onClick builds a join point
        // from it.
        initStaticParts();
    }

    // 点击切面使用的连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("ProductCommentContract.java", GrowgrassBodyItemListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ProductCommentContract$Presenter$2$1",
                        "android.view.View", "view", "", "void"), 161);
    }

    GrowgrassBodyItemListener(GrowgrassBodyAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    // 点击交由切面处理，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order must match the casts in the closure's run: listener, view, join point.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassBodyItemAjcClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable on unchanged, checked ones included, without wrapping
            // it.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(GrowgrassBodyItemListener listener, View view, JoinPoint aspectjSJP){
        // File type 0 opens the photo viewer at this position. The image list holds every file's
        // path whatever its type, so the index lines up with the tapped cell.
        if (listener.adapter.model.getCommunityFileList().get(listener.position).getCommunityFileType() == 0) {
            Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(),
                    PhotoActivity.class);
            intent.putExtra("index", listener.position);
            intent.putStringArrayListExtra("imgList",
                    listener.adapter.presenter.getImageList(listener.adapter.model.getCommunityFileList()));
            listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
        } else {
            JzvdStd.startFullscreen(listener.adapter.presenter.getView().getContextActivity(),
                    JzvdStd.class, listener.adapter.model.getCommunityFileList()
                            .get(listener.position).getCommunityPath(), "");
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
