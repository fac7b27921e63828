package com.rennofen.mall.ui.facial.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.StringUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The listener on the home title bar's right text. Its click body runs through the LimitClickAspectJ aspect.
 */
class HomeCancelClickListener implements View.OnClickListener {
    /**
     * Set once at class load and reused for every click's join point.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        // Runs before any instance exists, so onClick never sees a null static part.
        preClinit();
    }

    final FacialSearchActivity activity;

    private static void preClinit() {
        Factory factory = new Factory("FacialSearchActivity.java", HomeCancelClickListener.class);
        pointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.facial.activity.HomeCancelClickListener", "android.view.View", "v", "", "void"), 190);
    }

    HomeCancelClickListener(FacialSearchActivity activity) {
        this.activity = activity;
    }

    /**
     * This depends on StringUtils.isEmpty over the current keyword: one outcome closes the activity, the other
     * returns to the result view for the existing keyword.
     */
    static final  void onClick_aroundBody0(HomeCancelClickListener this1, View v, JoinPoint joinPoint) {
        // A null keyword counts as empty too and closes the page.
        if (StringUtils.isEmpty(this1.activity.keyword)) this1.activity.finish();
        else this1.activity.showSearchResult();}

    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] closureState = new Object[] { this, v, joinPoint };
            // The closure carries the receiver, view and join point, so the aspect decides whether
            // the body runs.
            aspect.aroundClick((new HomeCancelClickListenerAjcClosure1(closureState)).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Whatever the aspect throws is rethrown unchanged without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves as is. The return type only allows
        // "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
