/*
 * Handles a tap on a giving cell. It compares the presenter's current card balance with
 * Constant.SEND_MONEY_AMOUNTS at this cell's position. If the balance is lower it shows an
 * insufficient-balance toast; otherwise it opens BeautyCardGivingFragment with the position and
 * the balance. onClick does not run that logic itself: it builds an AspectJ join point and passes
 * a closure to LimitClickAspectJ.aroundClick. onClick_aroundBody0 runs only when that advice
 * proceeds through the closure.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.rennofen.mall.Constant;
import com.rennofen.mall.ui.mine.fragment.BeautyCardGivingFragment;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyCardGivingClickListener implements View.OnClickListener {
   /**
    * Static description of onClick, built once by the static initialiser and reused for every
    * click's join point.
    */
   private static JoinPoint.StaticPart ajc$tjp_0 = null;
   final BeautyCardGivingAdapter outer;
   /**
    * Index of the tapped cell, fixed when the listener is attached during bind.
    */
   final int position;

   static {
      ajc$preClinit();
   }

   BeautyCardGivingClickListener(BeautyCardGivingAdapter outer, int position) {
      this.outer = outer;
      this.position = position;
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("BeautyCardContract.java", BeautyCardGivingClickListener.class);
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.BeautyCardGivingClickListener", "android.view.View", "view", "", "void"), 284);
   }

   static final void onClick_aroundBody0(BeautyCardGivingClickListener listener, View view, JoinPoint joinPoint) {
      // Strict comparison: a balance of 100 against an amount of 100 is not lower, so the dialog
      // opens; only a balance of 99.99 or less shows the toast.
      if (listener.outer.presenter.beautyCardModel.getBalance() < Constant.SEND_MONEY_AMOUNTS[listener.position]) {
         listener.outer.presenter.getView().showToast("您的美域通余额不足");
      } else {
         // The balance is read again at click time, so the dialog gets the value from the latest
         // findMerryCard response.
         BeautyCardGivingFragment.newInstance(listener.position, listener.outer.presenter.beautyCardModel.getBalance()).show(listener.outer.presenter.getView().getMyFragmentManager());
      }
   }

   @Override
   public void onClick(View view) {
      // The click handler runs through the click aspect's around advice.
      try {
         // Join point with this listener as both this and target, and the clicked view as its only
         // argument.
         JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = {this, view, joinPoint};
         // The state order {listener, view, joinPoint} must match the index casts in
         // BeautyCardGivingClickListenerAjcClosure1.run.
         aspect.aroundClick(new BeautyCardGivingClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
      } catch (Throwable throwable) {
         // Rethrows whatever the advice throws, checked exceptions included, without wrapping,
         // even though onClick declares none.
         throw sneakyThrow(throwable);
      }
   }

   /**
    * The unchecked cast to T lets a checked Throwable be thrown from a method that declares none;
    * the method never returns normally.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
