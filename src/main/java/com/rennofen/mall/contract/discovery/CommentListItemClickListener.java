/*
 * Opens the reply list of a comment when its row is tapped. As with the avatar listener, onClick
 * wraps the real body in CommentListItemClickListenerAjcClosure1 together with a join point built
 * from a descriptor prepared once in the static initializer. LimitClickAspectJ.aroundClick then
 * decides whether onClick_aroundBody0 runs.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.model.discovery.CommentListModel;
import com.rennofen.mall.ui.discovery.activity.ReplyListActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommentListItemClickListener implements View.OnClickListener {
  /**
   * Set once by ajc$preClinit when the class loads and shared by all instances and clicks.
   */
  private static JoinPoint.StaticPart ajc$tjp_0 = null;

  static {
    ajc$preClinit();
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CommentListContract.java", CommentListItemClickListener.class);
    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.CommentListItemClickListener", "android.view.View", "view", "", "void"), 237);
  }

  final CommentListAdapter adapter;
  final CommentListModel commentListModel;

  CommentListItemClickListener(CommentListAdapter adapter, CommentListModel commentListModel) {
    this.adapter = adapter;
    this.commentListModel = commentListModel;
  }

  /**
   * Passes the whole comment model as the extra "dataBean" to ReplyListActivity, started from the
   * presenter's view activity. Because putExtra accepts it, CommentListModel must be Parcelable or
   * Serializable.
   */
  static final void onClick_aroundBody0(CommentListItemClickListener listener, View view, JoinPoint joinPoint) {
    Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), ReplyListActivity.class);
    intent.putExtra("dataBean", listener.commentListModel);
    listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
  }

  @Override
  public void onClick(View view) {
    // The click body runs through the aspect's around advice
    try {
      // The join point records this listener as this and target and the tapped view as its
      // argument.
      JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
      LimitClickAspectJ.aspectOf().aroundClick((new CommentListItemClickListenerAjcClosure1(new Object[]{this, view, joinPoint})).linkClosureAndJoinPoint(69648));
    } catch (Throwable throwable) {
      throw rethrow$(throwable);
    }
  }

  /**
   * T is erased, so the throwable escapes onClick exactly as thrown, even if checked.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
