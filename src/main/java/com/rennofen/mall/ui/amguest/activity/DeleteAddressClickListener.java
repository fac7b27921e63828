/*
 * Opens the delete-address confirmation when the title-bar action is tapped, after
 * LimitClickAspectJ's around advice lets the click through. onClick packs itself, the view and a
 * join point into a DeleteClickClosure. When the advice proceeds, the closure calls
 * onClickAroundBody. That shows a SelectDialog whose confirm listener deletes and whose cancel
 * listener does nothing.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteAddressClickListener implements View.OnClickListener {
    final AddressEditingActivity activity;

    DeleteAddressClickListener(AddressEditingActivity activity) {
        this.activity = activity;
    }

    /**
     * Built once in the static block and shared by the join point of every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint=null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("AddressEditingActivity.java", DeleteAddressClickListener.class);
        onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.rennofen.mall.ui.amguest.activity.AddressEditingActivity$1","android.view.View","v","","void"), 93);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint,this,this,v);
            LimitClickAspectJ aj = LimitClickAspectJ.aspectOf();
            DeleteClickClosure closure = new DeleteClickClosure(new Object[]{this, v, joinPoint});
            aj.aroundClick(closure.linkClosureAndJoinPoint(0x11010));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked ones included, leaves onClick without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    // Passes the advice's checked exceptions on unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked and the original throwable is thrown. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }

    static final void onClickAroundBody(DeleteAddressClickListener _this, View v, JoinPoint joinPoint) {
        // setCanCancel(true) lets the dialog be cancelled without either button being pressed.
        com.kongzue.dialog.v2.SelectDialog.show(_this.activity.getContextActivity(), _this.activity.getString(R.string.tips), _this.activity.getString(R.string.delete_address), _this.activity.getString(R.string.sure), new DeleteAddressConfirmListener(_this), _this.activity.getString(R.string.cancel), new DeleteAddressCancelListener(_this)).setCanCancel(true);
    }

}
