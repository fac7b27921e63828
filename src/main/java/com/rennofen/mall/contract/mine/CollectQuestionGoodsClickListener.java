/*
 * Opens GoodsDetailsActivity for the goods row at val$position when that row is clicked. onClick
 * builds a join point from the static part made in ajc$preClinit and packs this listener, the view
 * and the join point into a closure. It passes the closure to LimitClickAspectJ.aroundClick. The
 * closure's run calls onClick_aroundBody0, which does the navigation. Any throwable from that
 * chain is rethrown unchanged through rethrow$.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectQuestionGoodsClickListener implements
        android.view.View.OnClickListener {

    /**
     * Static part that describes onClick's execution. The static initializer sets it once, before
     * any instance is used.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final CollectQuestionGoodsAdapter this$1;

    final int val$position;

    static {
      ajc$preClinit();
    }

    private static void ajc$preClinit() {
      Factory factory = new Factory("MyCollectContract.java", CollectQuestionGoodsClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.rennofen.mall.contract.mine.CollectQuestionGoodsClickListener","android.view.View","view", "", "void"),753 );
    }

    CollectQuestionGoodsClickListener(CollectQuestionGoodsAdapter adapter, int position) {
      this$1 = adapter;
      val$position = position;
    }

    /**
     * The goods id is read from the adapter's val$array at click time, not at bind time. The
     * activity from the presenter's view is both the Intent's context and the object that starts
     * it.
     */
    static final void onClick_aroundBody0(CollectQuestionGoodsClickListener listener, View view, JoinPoint joinPoint) {
      Intent intent = new Intent(listener.this$1.this$0.getView().getContextActivity(), GoodsDetailsActivity.class);
      intent.putExtra("goodsId", listener.this$1.val$array.getCommunityGoodsList().get(listener.val$position).getGoodsId());
      listener.this$1.this$0.getView().getContextActivity().startActivity(intent);
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
      try {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
        // The order in this array matters: the closure casts index 0 to the listener, index 1 to
        // the View and index 2 to the JoinPoint.
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new CollectQuestionGoodsClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
        throw rethrow$(throwable);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }
}
