/*
 * Opens the date filter for the team screen: the month picker while a sales tab is selected and
 * the year picker on the rewards tab, as chosen by the activity's isMonthMode. onClick builds a
 * JoinPoint and hands a closure to LimitClickAspectJ.aroundClick, so onClick_aroundBody0 runs only
 * through that closure.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeamScreeningClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AMGuestTeamActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AMGuestTeamActivity.java", TeamScreeningClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.TeamScreeningClickListener", "android.view.View", "view", "", "void"), 189);
    }

    TeamScreeningClickListener(AMGuestTeamActivity aMGuestTeamActivity) {
        this.activity = aMGuestTeamActivity;
    }

    /**
     * Both pickers are built in the activity's initView, before this listener is registered there,
     * so whichever is chosen already exists.
     */
    static final void onClick_aroundBody0(TeamScreeningClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.activity.isMonthMode) {
            listener.activity.monthPicker.show();
        } else {
            listener.activity.yearPicker.show();
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new TeamScreeningClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Rethrows any throwable unchanged, since onClick cannot declare checked exceptions.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
