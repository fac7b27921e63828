/*
 * Opens MyAMGuestActivity from the team header, passing the direct and indirect member counts from
 * the activity's teamData as the extras "straightNum" and "indirectNum". onClick builds a
 * JoinPoint and hands a closure to LimitClickAspectJ.aroundClick, and onClick_aroundBody0 runs
 * only through that closure. Until bindTeamData has stored a model, the click does nothing.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TeamHeadClickListener implements View.OnClickListener {
    /**
     * Built once by ajc$preClinit when the class loads and reused for each click's JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    final AMGuestTeamActivity activity;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AMGuestTeamActivity.java", TeamHeadClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.amguest.activity.TeamHeadClickListener", "android.view.View", "view", "", "void"), 199);
    }

    TeamHeadClickListener(AMGuestTeamActivity aMGuestTeamActivity) {
        this.activity = aMGuestTeamActivity;
    }

    /**
     * Reads teamData through the activity field, which is package-private so this listener can
     * reach it; the null check covers clicks that come before the header reply.
     */
    static final void onClick_aroundBody0(TeamHeadClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.activity.teamData != null) {
            Intent intent = new Intent(listener.activity, MyAMGuestActivity.class);
            intent.putExtra("straightNum", listener.activity.teamData.getStraightNum());
            intent.putExtra("indirectNum", listener.activity.teamData.getIndirectNum());
            listener.activity.startActivity(intent);
        }
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ.aspectOf().aroundClick(new TeamHeadClickListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // Rethrows checked and unchecked throwables unchanged, since onClick cannot declare
            // them.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
