/*
 * Connects VerificationSuccessFragment's bt_knows button to its onClick through a
 * DebouncingOnClickListener. It keeps the view so unbind can later remove that listener. unbind
 * throws IllegalStateException if the bindings were already cleared.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class VerificationSuccessFragment_ViewBinding implements Unbinder {
   private VerificationSuccessFragment target;
   private View viewBtKnows;

   @UiThread
   public VerificationSuccessFragment_ViewBinding(final VerificationSuccessFragment target, View source) {
      this.target = target;
      View view = Utils.findRequiredView(source, R.id.bt_knows, "method 'onClick'");
      this.viewBtKnows = view;
      // The anonymous listener captures the fragment, which is why unbind must detach it from the
      // view.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.onClick(clicked);
         }
      });
   }

   @Override
   @CallSuper
   public void unbind() {
      if(this.target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         // Detaches the listener before dropping the view reference, so the button no longer holds
         // the fragment.
         this.viewBtKnows.setOnClickListener(null);
         this.viewBtKnows = null;
      }
   }
}
