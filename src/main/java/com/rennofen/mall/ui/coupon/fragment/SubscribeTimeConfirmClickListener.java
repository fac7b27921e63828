/*
 * Handles the confirm tap on the time picker's title bar. onClick packs the listener, the view and
 * a join point built from the static signature into an array. It passes a closure over that array
 * to LimitClickAspectJ.aroundClick, and invoking the closure's run executes onClick_aroundBody0.
 * That body reads the owning fragment's day and hour lists and selected positions. It either shows
 * a prompt toast or reports a "yyyy-MM-dd HH:mm:00" string to the fragment's listener and
 * dismisses the fragment.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubscribeTimeConfirmClickListener implements View.OnClickListener {
   /**
    * Built once in the static initializer before any click, then reused by every onClick to create
    * its per-click join point.
    */
   private static JoinPoint.StaticPart onClickJoinPoint;
   final SubscribeTimeFragment fragment;

   static {
      ajc$preClinit();
   }

   private static void ajc$preClinit() {
      Factory factory = new Factory("SubscribeTimeFragment.java", SubscribeTimeConfirmClickListener.class);
      onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.coupon.fragment.SubscribeTimeConfirmClickListener", "android.view.View", "v", "", "void"), 105);
   }

   SubscribeTimeConfirmClickListener(SubscribeTimeFragment fragment) {
      this.fragment = fragment;
   }

   static final void onClick_aroundBody0(SubscribeTimeConfirmClickListener listener, View view, JoinPoint joinPoint) {
      // Toasts when no business day was listed or the selected day index lies past the end of
      // dayStr, so the later dayStr.get is never reached with such an index.
      if (listener.fragment.dayStr.size() == 0 || listener.fragment.dayAdapter.getSelPosition() >= listener.fragment.dayStr.size()) {
         ToastUtils.showShort(listener.fragment.getResourceString(R.string.please_select_time));
      } else if (listener.fragment.hourItems.size() != 0 && listener.fragment.hourAdapter.getSelPosition() != -1) {
         // dayStr and the day adapter share indexes, so the adapter's selected position picks the
         // matching Date.
         Date date = listener.fragment.dayStr.get(listener.fragment.dayAdapter.getSelPosition());
         SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
         String text = TimeUtils.date2String(date, dateFormat);
         StringBuilder builder = new StringBuilder();
         builder.append(text);
         builder.append(" ");
         List hourItems = listener.fragment.hourItems;
         // An hour item such as "10:30" is appended after the day and a space, and then ":00" is
         // added, giving the day followed by " 10:30:00".
         text = (String)hourItems.get(listener.fragment.hourAdapter.getSelPosition());
         builder.append(text);
         builder.append(":00");
         text = builder.toString();
         //将选择时间回调
         if (listener.fragment.onClickListener != null) {
            listener.fragment.onClickListener.showSubscribeTime(text);
         }

         // Dismissal happens whether or not a callback was registered, so a confirmed choice
         // always closes the picker.
         listener.fragment.dismiss();
      } else {
         ToastUtils.showShort(listener.fragment.getResourceString(R.string.please_select_time));
      }
   }

   @Override
   public void onClick(View view) {
      try {
         // Creates a fresh join point for each click, with this listener as both this and target
         // and the view as the argument.
         JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
         LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
         Object[] state = new Object[]{this, view, joinPoint};
         // The array order (listener, view, join point) must match the indexes that
         // SubscribeTimeConfirmClickListenerAjcClosure1.run reads.
         aspect.aroundClick((new SubscribeTimeConfirmClickListenerAjcClosure1(state)).linkClosureAndJoinPoint(69648));
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * The unchecked generic cast lets any Throwable from the aspect or the body propagate from
    * onClick unchanged, without being wrapped or declared.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
