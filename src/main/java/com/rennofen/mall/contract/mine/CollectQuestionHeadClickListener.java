/*
 * Handles a click on the question header by showing a fixed toast through the presenter's view. As
 * with the other listeners here, onClick sends the click through LimitClickAspectJ.aroundClick. It
 * uses a closure holding this listener, the view and the join point, and the closure's run calls
 * onClick_aroundBody0.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CollectQuestionHeadClickListener implements
        android.view.View.OnClickListener {

    /**
     * Static part for onClick's execution. It is set once by the static initializer and shared by
     * all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final CollectQuestionHeadAdapter this$1;

    static {
      ajc$preClinit();
    }

    private static void ajc$preClinit() {
      Factory factory = new Factory("MyCollectContract.java", CollectQuestionHeadClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1","onClick", "com.rennofen.mall.contract.mine.CollectQuestionHeadClickListener","android.view.View","view", "", "void"),696 );
    }

    CollectQuestionHeadClickListener(CollectQuestionHeadAdapter adapter) {
      this$1 = adapter;
    }

    /**
     * Neither the view nor the join point is used; only the adapter's presenter is read, to reach
     * the view that shows the message.
     */
    static final void onClick_aroundBody0(CollectQuestionHeadClickListener listener, View view, JoinPoint joinPoint) {
      listener.this$1.this$0.getView().showToast("问答详情暂未开放，敬请期待");
    }

    // Routes the click through the aspect's around advice.
    @Override
    public void onClick(View view) {
      try {
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
        Object[] state = {this, view, joinPoint};
        aspect.aroundClick(new CollectQuestionHeadClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
        throw rethrow$(throwable);
      }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
    }

}
