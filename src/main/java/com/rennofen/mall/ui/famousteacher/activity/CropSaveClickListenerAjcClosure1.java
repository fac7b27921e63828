/*
 * Around-closure that the aspect invokes to proceed with a save click. run ignores its args
 * parameter, reads the state array built in CropSaveClickListener.onClick, calls onClickBody and
 * returns null.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CropSaveClickListenerAjcClosure1 extends AroundClosure {
   public CropSaveClickListenerAjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      Object[] state = this.state;
      // These casts depend on the state order set up in CropSaveClickListener.onClick.
      CropSaveClickListener.onClickBody((CropSaveClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
      return null;
   }
}
