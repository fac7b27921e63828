/*
 * Opens PhotoActivity to preview the tapped image, passing the cell's index and the adapter's
 * whole path list. A tap is wrapped in a join point and handed to LimitClickAspectJ.aroundClick
 * with a closure whose run calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PreviewClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart previewJoinPoint;
    final int position;

    final /* synthetic */ ReleaseImageAdapter adapter;

    /**
     * Builds the single static part from the signature strings shown; the static initializer calls
     * it once per class load, and every tap reuses it.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FeedBackContract.java", PreviewClickListener.class);
        previewJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FeedBackContract$Presenter$1$2", "android.view.View", "view", "", "void"), 94);
    }

    static final void onClick_aroundBody0(PreviewClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), PhotoActivity.class);// 跳转图片预览
        // The bind-time position is sent, and it indexes the same list sent under imgList.
        intent.putExtra("index", listener.position);              // 传递位置
        intent.putStringArrayListExtra("imgList", listener.adapter.list);       // 传递数据
        listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
    }


    PreviewClickListener(ReleaseImageAdapter releaseImageAdapter, int position) {
        this.adapter = releaseImageAdapter;
        this.position = position;
    }


    static {
        initJoinPoints();
    }


    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(previewJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure's state order is listener, view, join point, which
            // PreviewClickListenerAjcClosure1.run reads back in that order.
            aspect.aroundClick(new PreviewClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws any Throwable unchecked; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
