/*
 * Lets the aspect carry on with a cancel click. run unpacks the array stored at construction and
 * calls TagEditCancelClickListener.onClickBody with it.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.view.View;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class TagEditCancelClickListenerAjcClosure1 extends AroundClosure {
  public TagEditCancelClickListenerAjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    // The stored state is used and the args parameter is ignored; the index order must match the
    // array built in onClick.
    Object[] state = this.state;
    TagEditCancelClickListener.onClickBody((TagEditCancelClickListener) state[0], (View) state[1], (JoinPoint) state[2]);
    return null;
  }
}
