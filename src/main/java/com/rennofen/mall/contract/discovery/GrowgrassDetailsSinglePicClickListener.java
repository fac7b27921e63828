/*
 * Opens the photo browser when a single picture is clicked. The adapter creates one listener per
 * bind, with the position fixed at that moment. onClick wraps the listener, view and a join point
 * in a closure for LimitClickAspectJ's aroundClick; if the advice proceeds, onClick_aroundBody0
 * builds an Intent for PhotoActivity with the start index and the list of image paths from the
 * model's files, then starts it from the view's context activity.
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
class GrowgrassDetailsSinglePicClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final /* synthetic */ GrowgrassDetailsSinglePicAdapter this$1;
    /**
     * Index of the clicked file in the community file list, sent as the photo browser's starting
     * page.
     */
    final /* synthetic */ int val$position;

    static {
        ajc$preClinit();
    }

    GrowgrassDetailsSinglePicClickListener(GrowgrassDetailsSinglePicAdapter adapter, int i) {
        this.this$1 = adapter;
        this.val$position = i;
    }

    private static /* synthetic */ void ajc$preClinit() {
        Factory factory = new Factory("GrowgrassDetailsContract.java", GrowgrassDetailsSinglePicClickListener.class);
        // Describes onClick(View) as a method-execution join point, naming
        // GrowgrassDetailsContract.java as its source.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.GrowgrassDetailsSinglePicClickListener", "android.view.View", "view", "", "void"), 547);
    }

    static final void onClick_aroundBody0(GrowgrassDetailsSinglePicClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), PhotoActivity.class);
        intent.putExtra("index", listener.val$position);
        // The whole file list goes through getImageList, so the index stays aligned with that list
        // only if getImageList keeps the order and count of the files.
        intent.putStringArrayListExtra("imgList", listener.this$1.this$0.getImageList(listener.this$1.val$model.getCommunityFileList()));
        // Starts from the context activity rather than the clicked view.
        listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // 点击逻辑经由切面的环绕通知执行
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new GrowgrassDetailsSinglePicClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Lets any Throwable, checked or not, leave onClick unwrapped.
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
