/*
 * Handles taps on the tag dialog's confirm view and routes each one through LimitClickAspectJ, the
 * same way as the cancel listener. When the aspect proceeds, onClickBody trims the input and
 * checks it. Empty input shows a toast and keeps the dialog open; otherwise the text goes to the
 * fragment's listener and the dialog is dismissed.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TagEditConfirmClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart onClickStaticPart = null;

  TagEditConfirmClickListener(FTTagEditFragment fragment) {
    this.fragment = fragment;
  }

  static {
    // Runs when the class loads, so the static part exists before the first click builds a join
    // point.
    preClinit();
  }

  // The click goes through the aspect, which runs onClickBody via the closure
  @Override
  public void onClick(View view)
  {
    try {
      JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
      LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
      // Positions 0, 1 and 2 must match the casts in TagEditConfirmClickListenerAjcClosure1.run.
      Object[] state = {this, view, joinPoint};
      clickAspect.aroundClick(new TagEditConfirmClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      // Rethrows whatever the aspect throws unchanged, checked exceptions included.
      throw sneakyThrow(thrown);
    }
  }
  
  static final void onClickBody(TagEditConfirmClickListener clickListener, View view, JoinPoint joinPoint)
  {
    // The text is trimmed first, so " art " is delivered as "art" and an input of only spaces
    // counts as empty.
    String s = clickListener.fragment.etLabel.getText().toString().trim();
    if (StringUtils.isEmpty(s))
    {
      clickListener.fragment.showToast("请输入标签信息");
      // Returns before dismiss so the user can correct the input in the still-open dialog.
      return;
    }
    // With no listener the dialog still closes, and the entered tag goes nowhere.
    if (clickListener.fragment.listener != null) {
      clickListener.fragment.listener.onTagEdit(s);
    }
    clickListener.fragment.dismiss();
  }
  
  private static void preClinit()
  {
    Factory factory = new Factory("FTTagEditFragment.java", TagEditConfirmClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.famousteacher.frag.TagEditConfirmClickListener", "android.view.View", "v", "", "void"), 71);
  }

  /**
   * The cast to T lets a checked Throwable pass without a throws clause; the method never returns
   * normally.
   */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
  
  /**
   * Gives access to the fragment's etLabel, listener, showToast and dismiss; set once in the
   * constructor.
   */
  final FTTagEditFragment fragment;
}
