/*
 * Handles the confirm tap of the breakfast time dialog. onClick builds a join point from the
 * static part prepared when the class loads and hands a closure to LimitClickAspectJ.aroundClick.
 * When the closure runs, onClick_aroundBody0 checks the fragment's selections and either shows a
 * toast or sends the chosen time to the fragment's listener and dismisses the dialog.
 */
package com.rennofen.mall.ui.life.fragment;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastTimeConfirmClickListener implements View.OnClickListener {
    /**
     * Built once by ajc$preClinit in the static initializer and reused for the join point of every
     * click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;

    final BreakfastSubscribeTimeFragment fragment;

    static {
        ajc$preClinit();
    }

    BreakfastTimeConfirmClickListener(BreakfastSubscribeTimeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both lists and both selected indexes are checked before any get call, so an empty list or an
     * unselected slot (-1) yields the please-select toast. With day 1 and slot 07:20 chosen, the
     * listener receives dates.get(1) as yyyy-MM-dd followed by " 07:20:00".
     */
    static final void onClick_aroundBody0(BreakfastTimeConfirmClickListener clickListener, View v, JoinPoint joinPoint) {
        if (clickListener.fragment.dates.size() == 0 || clickListener.fragment.dayAdapter.getSelectedIndex() >= clickListener.fragment.dates.size()) {
            ToastUtils.showShort(clickListener.fragment.getResourceString(R.string.please_select_time));
        } else if (clickListener.fragment.hourLabels.size() == 0 || clickListener.fragment.hourAdapter.getSelectedIndex() == -1) {
            ToastUtils.showShort(clickListener.fragment.getResourceString(R.string.please_select_time));
        } else {
            String str = TimeUtils.date2String(clickListener.fragment.dates.get(clickListener.fragment.dayAdapter.getSelectedIndex()), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
            if (clickListener.fragment.listener != null) {
                clickListener.fragment.listener.showSubscribeTime(str + " " + clickListener.fragment.hourLabels.get(clickListener.fragment.hourAdapter.getSelectedIndex()) + ":00");
            }
            // The dialog is dismissed even when no listener is set.
            clickListener.fragment.dismiss();
        }
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastSubscribeTimeFragment.java", BreakfastTimeConfirmClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.fragment.BreakfastTimeConfirmClickListener", "android.view.View", "v", "", "void"), 112);
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ.aspectOf().aroundClick(new BreakfastTimeConfirmClickListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Casting to the type parameter lets any Throwable, checked or not, leave onClick without a
     * throws clause; the return type only allows callers to write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
