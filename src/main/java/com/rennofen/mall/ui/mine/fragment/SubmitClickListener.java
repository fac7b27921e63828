/*
 * Validates and submits the giving dialog's form when its button is tapped, passing the tap
 * through LimitClickAspectJ's around advice as the close listener does. onClickBody checks the
 * mobile field, then the amount field, then the balance. It stops at the first failure with a
 * toast. Only when all checks pass does it hand mobile, amount and balance to the fragment's
 * payListener and dismiss.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SubmitClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart clickPoint = null;

  static {
    initJoinPoints();
  }

  final IntegralGivingFragment fragment;

  SubmitClickListener(IntegralGivingFragment fragment) {
    this.fragment = fragment;
  }

  static final void onClickBody(SubmitClickListener listener, View view, JoinPoint joinPoint) {
    // Only the character count is checked, after trimming; the mobile later passed to payListener
    // is the untrimmed text.
    if (listener.fragment.et_mobile.getText().toString().trim().length() != 11) {
      listener.fragment.showToast("请正确输入手机号");
      return;
    }
    // Compared with the stored user's mobile, so points cannot be sent to the user's own number.
    if (listener.fragment.et_mobile.getText().toString().trim().equals(UserSpHelper.getUser().getMobile())) {
      listener.fragment.showToast("不能赠送给自己哟~");
      return;
    }
    if (listener.fragment.et_integral.getText().toString().trim().equals("")) {
      listener.fragment.showToast("请输入赠送数量");
      return;
    }
    // The trimmed text is parsed; a value that does not fit a long is refused.
    final long giftMount;
    try {
      giftMount = Long.parseLong(listener.fragment.et_integral.getText().toString().trim());
    } catch (NumberFormatException e) {
      listener.fragment.showToast("请输入赠送数量");
      return;
    }

    if (giftMount == 0) {
      listener.fragment.showToast("赠送的积分必须大于0");
      return;
    }
    // Comparing as a long avoids int overflow: 3000000000 parses and is refused as above the int
    // balance.
    if (giftMount > listener.fragment.balance) {
      listener.fragment.showToast("赠送的积分已超出可用积分");
      return;
    }
    if (listener.fragment.payListener != null) {
      listener.fragment.payListener.showPsw(listener.fragment.et_mobile.getText().toString(), giftMount, listener.fragment.balance);
    }
    // Dismissal happens whether or not a listener was set.
    listener.fragment.dismiss();
  }

  // The click body runs through the woven around advice.
  @Override
  public void onClick(View view) {
    try {
      JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
      LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
      Object[] state = new Object[] {this, view, joinPoint};
      SubmitClickClosure closure = new SubmitClickClosure(state);
      aspect.aroundClick(closure.linkClosureAndJoinPoint(69648));
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("IntegralGivingFragment.java", SubmitClickListener.class);
    clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.fragment.IntegralGivingFragment$3", "android.view.View", "view", "", "void"), 125);
  }
}
