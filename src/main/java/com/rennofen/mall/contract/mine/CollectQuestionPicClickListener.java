/*
 * Opens the file tapped in a question's media grid. For file type 0, it starts PhotoActivity with
 * the tapped index and the list of image paths returned by the presenter's getImageList. For any
 * other type, it plays the file's path in a fullscreen JzvdStd player. The click reaches
 * onClick_aroundBody0 only through LimitClickAspectJ.aroundClick and
 * CollectQuestionPicClickListenerAjcClosure1. The body reads the adapter's val$array at click
 * time.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import cn.jzvd.JzvdStd;

import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectQuestionPicClickListener implements
        android.view.View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final CollectQuestionBodyAdapter this$1;

    final int val$position;

    static {
      ajc$preClinit();
    }

    private static void ajc$preClinit() {
      Factory factory = new Factory("MyCollectContract.java", CollectQuestionPicClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.rennofen.mall.contract.mine.CollectQuestionPicClickListener","android.view.View","view", "", "void"),725 );
    }

    CollectQuestionPicClickListener(CollectQuestionBodyAdapter adapter, int position) {
      this$1 = adapter;
      val$position = position;
    }

    static final void onClick_aroundBody0(CollectQuestionPicClickListener listener, View view, JoinPoint joinPoint) {
      if (listener.this$1.val$array.getCommunityFileList().get(listener.val$position).getCommunityFileType() == 0) {
        Intent intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), PhotoActivity.class);
        // The index passed is val$position within the whole file list, the same list that is
        // handed to getImageList on the next line.
        intent.putExtra("index", listener.val$position);
        intent.putStringArrayListExtra("imgList", listener.this$1.this$0.getImageList(listener.this$1.val$array.getCommunityFileList()));
        listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
        // The return keeps an image file from also reaching the video player below.
        return;
      }

      // Non-zero types are played straight from the file's getCommunityPath, and an empty string
      // is passed as the last argument.
      JzvdStd.startFullscreen(listener.this$1.this$0.getView().getContextActivity(), JzvdStd.class, listener.this$1.val$array.getCommunityFileList().get(listener.val$position).getCommunityPath(), "");
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
      try {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new CollectQuestionPicClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
        throw rethrow$(throwable);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
}
