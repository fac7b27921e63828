/*
 * Lets the aspect carry on with a confirm click. run unpacks the array stored at construction and
 * calls TagEditConfirmClickListener.onClickBody with it.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TagEditConfirmClickListenerAjcClosure1 extends AroundClosure {
  public TagEditConfirmClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The stored state is used and the args parameter is ignored; the casts assume the order
    // listener, view, join point set in onClick.
    Object[] state = this.state;
    TagEditConfirmClickListener.onClickBody((TagEditConfirmClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
