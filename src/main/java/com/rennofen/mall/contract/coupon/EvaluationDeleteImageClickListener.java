/*
 * Handles a tap on a picture's delete icon. onClick hands a closure to LimitClickAspectJ's
 * aroundClick. When the closure runs, it removes the picture at the bound index from the adapter's
 * shared list and passes the updated list back to the view. The static join point is set up the
 * same way as in the add-picture listener.
 */
package com.rennofen.mall.contract.coupon;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class EvaluationDeleteImageClickListener implements View.OnClickListener {
   private static JoinPoint.StaticPart ajc$tjp_0;
   final EvaluationImageAdapter parent;
   /**
    * The index captured when the cell was bound, not looked up at click time.
    */
   final int position;

   static {
      ajc$preClinit();
   }

   EvaluationDeleteImageClickListener(EvaluationImageAdapter parent, int position) {
      this.parent = parent;
      this.position = position;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("PublishEvaluationContract.java", EvaluationDeleteImageClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.coupon.EvaluationDeleteImageClickListener", "android.view.View", "view", "", "void"), 144);
   }

   static final void onClick_aroundBody0(EvaluationDeleteImageClickListener listener, View view, JoinPoint point) {
      // position is an int, so this calls remove(int index), not remove(Object). With list [a, b,
      // c] and position 1, b is dropped. This is the same list object the adapter binds from, so
      // updateView receives it already shortened.
      listener.parent.list.remove(listener.position);
      listener.parent.presenter.getView().updateView(listener.parent.list);
   }

   @Override
   public void onClick(View view) {
      try {
         JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = {this, view, point};
         aspect.aroundClick(new EvaluationDeleteImageClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Lets checked throwables from aroundClick leave onClick unchanged, with no throws clause
    * needed.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
