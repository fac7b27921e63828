/*
 * Opens the photo browser when a grid picture is clicked. Each listener stores the position it was
 * bound with. onClick wraps itself, the view and a join point in a closure for LimitClickAspectJ's
 * aroundClick; if the advice proceeds, onClick_aroundBody0 starts PhotoActivity from the context
 * activity with that position as index and the image paths from getImageList as imgList.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 点击图片打开图片浏览页
 */
class GrowgrassDetailsThreeColumnPicClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ GrowgrassDetailsThreeColumnPicAdapter this$1;
    /**
     * Position of the clicked cell in the community file list, passed to the photo browser as its
     * starting index.
     */
    final /* synthetic */ int val$position;

    static {
        ajc$preClinit();
    }

    GrowgrassDetailsThreeColumnPicClickListener(GrowgrassDetailsThreeColumnPicAdapter adapter, int i) {
        this.this$1 = adapter;
        this.val$position = i;
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GrowgrassDetailsThreeColumnPicClickListener.class);
        // Describes onClick(View) as a method-execution join point, naming
        // GrowgrassDetailsContract.java as its source.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsThreeColumnPicClickListener", "android.view.View", "view", "", "void"), 491);
    }

    static final void onClick_aroundBody0(GrowgrassDetailsThreeColumnPicClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), PhotoActivity.class);
        intent.putExtra("index", listener.val$position);
        // The image list is rebuilt from the model's files on every click rather than cached.
        intent.putStringArrayListExtra("imgList", listener.this$1.this$0.getImageList(listener.this$1.val$model.getCommunityFileList()));
        listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 点击逻辑经由切面的环绕通知执行
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new GrowgrassDetailsThreeColumnPicClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // The generic cast lets any Throwable pass out of onClick without a checked
            // declaration.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
