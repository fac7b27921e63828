/*
 * Opens the commenter's home page when an avatar is tapped. onClick does not navigate directly. It
 * builds a join point from a static descriptor prepared once at class load, wraps the call in
 * CommentListAvatarClickListenerAjcClosure1, and hands it to LimitClickAspectJ.aroundClick. That
 * advice decides whether the static body onClick_aroundBody0 runs.
 */
package com.rennofen.mall.contract.discovery;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentListAvatarClickListener implements View.OnClickListener {
  /**
   * Set by ajc$preClinit in the static initializer before any instance exists, and shared by every
   * click on every instance.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CommentListContract.java", CommentListAvatarClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CommentListAvatarClickListener", "android.view.View", "view", "", "void"), 225);
  }

  final CommentListAdapter adapter;
  final CommentListModel commentListModel;

  CommentListAvatarClickListener(CommentListAdapter adapter, CommentListModel commentListModel) {
    this.adapter = adapter;
    this.commentListModel = commentListModel;
  }

  /**
   * Puts the comment author's member id into a Bundle under "memberId". It then routes to the home
   * page path, starting from the activity of the adapter's presenter's view.
   */
  static final void onClick_aroundBody0(CommentListAvatarClickListener listener, View view, JoinPoint joinPoint) {
    Bundle bundle = new Bundle();
    bundle.putInt("memberId", listener.commentListModel.getCommunityComment().getMemberId());
    RouteNavigator.navigate(listener.adapter.presenter.getView().getContextActivity(), "/mine/MyHomePageActivity", bundle);
  }

  @Override
  public void onClick(View view) {
    // The click body runs through the aspect's around advice
    try {
      // The join point records this listener as both this and target, with the clicked view as its
      // only argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ.aspectOf().aroundClick((new CommentListAvatarClickListenerAjcClosure1(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  /**
   * Because T is erased, the cast does nothing at run time. The original throwable, checked or
   * not, therefore leaves onClick as it is, without being wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
