/*
 * Handles the title bar's back click by routing it through a click-limiting AspectJ advice, whose
 * wrapped body either closes the activity or asks whether to save a fully entered address first.
 * onClick builds a join point from the static part set up in the class initializer and packs it
 * into a BackClickClosure. The body runs only when the advice proceeds through that closure. The
 * two dialog listeners reach the activity through this class's activity field.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.kongzue.dialog.v2.SelectDialog;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BackClickListener implements View.OnClickListener {


    final ReceiveAMGuestGiftsActivity activity;

    @Override
    public void onClick(View v) {
        try {
            // Relies on onClickJoinPoint having been assigned by the static initializer before any
            // click arrives.
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
            LimitClickAspectJ.aspectOf().aroundClick(new BackClickClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows any Throwable from the advice as it is, checked ones included, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    BackClickListener(ReceiveAMGuestGiftsActivity activity) {
        this.activity = activity;
    }

    /**
     * Reads the activity's form fields directly, which works because they are package-private and
     * this class shares the package.
     */
    static final void onClickAroundBody(BackClickListener listener, View v, JoinPoint joinPoint) {
        boolean canBack = listener.activity.getPresenter().isFullAddress(listener.activity.etRecipient.getText().toString().trim(),
                listener.activity.etPhone.getText().toString().trim(),
                listener.activity.address,
                listener.activity.etAddr.getText().toString().trim(),
                listener.activity.etIdnumber.getText().toString().trim(),
                listener.activity.selectedTag,
                listener.activity.saveDefault);
        // 地址填写完整且尚未保存时，提示保存地址
        if (listener.activity.saving || !canBack) {
            // Closes without asking when a save is already under way or the entered address is not
            // complete.
            listener.activity.finish();
        } else {
            // Confirm saves the form and then closes; the other choice closes without saving.
            SelectDialog.show(listener.activity.getContextActivity(), listener.activity.getString(R.string.tips),
                    listener.activity.getString(R.string.tv_save_address_tips),
                    listener.activity.getString(R.string.save),
                    new SaveDialogConfirmListener(listener),
                    listener.activity.getString(R.string.tv_not_save),
                    new SaveDialogCancelListener(listener)).setCanCancel(true);
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("ReceiveAMGuestGiftsActivity.java", BackClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.ReceiveAMGuestGiftsActivity$1", "android.view.View", "v", "", "void"), 140);
    }

    /**
     * Must stay without an initializer: the static block above runs first and assigns it, and an
     * initializer here would overwrite that value.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable leaves undeclared; the RuntimeException return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

}
