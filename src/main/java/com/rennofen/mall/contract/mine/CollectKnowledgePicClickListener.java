/*
 * Opens the media of one collected knowledge post. The post at val$position in the adapter's
 * val$modules is read at click time, and the type of its first file picks the path. Type 0 opens
 * PhotoActivity with a list built by this$0.getImageList from the post's files. Any other type
 * plays the first file's path full screen with the JzvdStd player. The click goes through the
 * click aspect, which calls onClick_aroundBody0 through a closure.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectKnowledgePicClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final CollectKnowledgeAdapter this$1;
    final int val$position;

    static {
        ajc$preClinit();
    }

    CollectKnowledgePicClickListener(CollectKnowledgeAdapter adapter, int i) {
        this.this$1 = adapter;
        this.val$position = i;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", CollectKnowledgePicClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.CollectKnowledgePicClickListener", "android.view.View", "view", "", "void"), 632);
    }

    static final void onClick_aroundBody0(CollectKnowledgePicClickListener listener, View view, JoinPoint joinPoint) {
        Intent intent;
        // Only the first file's type is checked. For a post with three files whose first has type
        // 0, the photo branch runs and getImageList receives the whole three-file list.
        if (((GrowgrassPageModel) listener.this$1.val$modules.get(listener.val$position)).getCommunityFileList().get(0).getCommunityFileType() == 0) {
            intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), PhotoActivity.class);
            // Puts 0 under "index" and the built list under "imgList" on the same Intent.
            intent.putExtra("index", 0);
            intent.putStringArrayListExtra("imgList", listener.this$1.this$0.getImageList(((GrowgrassPageModel) listener.this$1.val$modules.get(listener.val$position)).getCommunityFileList()));
            listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
            // Returning keeps the player below from also starting.
            return;
        }
        // Only the first file's path is passed to the player; the post's other files are not used
        // on this path.
        JzvdStd.startFullscreen(listener.this$1.this$0.getView().getContextActivity(), JzvdStd.class, ((GrowgrassPageModel) listener.this$1.val$modules.get(listener.val$position)).getCommunityFileList().get(0).getCommunityPath(), "");
    }

    // The click is routed through the click aspect, which then runs onClick_aroundBody0.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The args order must match the casts the closure's run applies by index.
            aspect.aroundClick(new CollectKnowledgePicClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
