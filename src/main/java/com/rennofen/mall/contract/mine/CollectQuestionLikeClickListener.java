/*
 * Records an action of type 3 for a question's community entry when its like view is clicked.
 * onClick_aroundBody0 fills a UserActionModel with the community id from the adapter's val$array
 * and the user id from UserSpHelper. It then hands the model to the presenter's setUserAction,
 * together with the adapter's val$index and the holder's iv_star TextView. The click reaches that
 * body only through LimitClickAspectJ.aroundClick and CollectQuestionLikeClickListenerAjcClosure1.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectQuestionLikeClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final CollectQuestionBottomAdapter this$1;

    /**
     * Holder captured at bind time; setUserAction receives the iv_star view found inside it.
     */
    final BaseDelegateAdapter.BaseViewHolder val$holder;

    static {
      ajc$preClinit();
    }

    private static void ajc$preClinit() {
      Factory factory = new Factory("MyCollectContract.java", CollectQuestionLikeClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.rennofen.mall.contract.mine.CollectQuestionLikeClickListener","android.view.View","view", "", "void"),786 );
    }

    CollectQuestionLikeClickListener(CollectQuestionBottomAdapter adapter, BaseDelegateAdapter.BaseViewHolder holder) {
      this$1 = adapter;
      val$holder = holder;
    }

    static final void onClick_aroundBody0(CollectQuestionLikeClickListener listener, View view, JoinPoint joinPoint) {
      UserActionModel userActionModel = new UserActionModel();
      // The action type is always 3 here, and the target id is the community id, not a file or
      // goods id.
      userActionModel.setActionType(3);
      userActionModel.setActionTypeId(listener.this$1.val$array.getCommunity().getId());
      // UserSpHelper.getUser() is read at click time, so the id comes from whatever user it
      // returns when the click happens.
      userActionModel.setMemberId(UserSpHelper.getUser().getId());
      listener.this$1.this$0.setUserAction(userActionModel, listener.this$1.val$index, (TextView) listener.val$holder.getView(R.id.iv_star));
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
      try {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new CollectQuestionLikeClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
        throw rethrow$(throwable);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
}
