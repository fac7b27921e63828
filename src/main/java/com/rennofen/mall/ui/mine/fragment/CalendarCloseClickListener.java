/*
 * Routes a close click through LimitClickAspectJ. onClick packs the listener, the view and a join
 * point into a closure, and the aspect's aroundClick decides whether that closure runs
 * onClick_aroundBody0, which dismisses the dialog. The static join-point description is built
 * once, when the class loads.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

// Close-button listener whose click is routed through the click-limiting aspect.
class CalendarCloseClickListener
    implements View.OnClickListener
{

    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * The dialog that an allowed click dismisses.
     */
    final BehaviorCalendarDialog this$0;

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("BehaviorCalendarDialog.java", CalendarCloseClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.fragment.CalendarCloseClickListener", "android.view.View", "v", "", "void"), 73);
    }

    static final void onClick_aroundBody0(CalendarCloseClickListener listener, View view, JoinPoint joinPoint)
    {
        // The real click body; it runs only when the aspect lets the closure proceed.
        listener.this$0.dismiss();
    }

    @Override
    public void onClick(View view)
    {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The array order must match what the closure's run method unpacks.
            aspect.aroundClick(new CalendarCloseClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, is rethrown unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static
    {
        ajc$preClinit();
    }

    CalendarCloseClickListener(BehaviorCalendarDialog dialog)
    {
        this$0 = dialog;
    }
}
