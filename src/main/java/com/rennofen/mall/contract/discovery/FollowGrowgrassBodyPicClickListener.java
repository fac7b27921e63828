/*
 * Opens a post's detail screen when one of its picture cells is tapped, choosing the screen from
 * the type of the post's first file. onClick does not run the body directly. It packs the
 * listener, the clicked view and a join point into FollowGrowgrassBodyPicClickListenerAjcClosure1
 * and passes that to LimitClickAspectJ.aroundClick, which reaches onClick_aroundBody0 through the
 * closure's run.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowGrowgrassBodyPicClickListener implements View.OnClickListener {
    /**
     * Static description of onClick's execution. It is filled once by the static initializer and
     * shared by every click of every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  FollowGrowgrassBodyPicAdapter owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Describes onClick by name, declaring class, parameter type and name, and return type,
        // for use in each click's join point.
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassBodyPicClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassBodyPicClickListener",
                "android.view.View", "view", "", "void"), 474);
    }

    FollowGrowgrassBodyPicClickListener(FollowGrowgrassBodyPicAdapter owner) {
        this.owner = owner;
    }

    static final void onClick_aroundBody0(FollowGrowgrassBodyPicClickListener listener, View view, JoinPoint point) {
        Intent intent;
        // File type 0 opens GrowgrassDetailsActivity and any other type opens
        // GrowgrassDetailsVideoActivity. Both receive the whole post model as the growgrassBean
        // extra. Only the first file decides, whichever cell was tapped.
        if (listener.owner.model.getCommunityFileList().get(0).getCommunityFileType() == 0) {
            intent = new Intent(listener.owner.presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            intent.putExtra("growgrassBean", listener.owner.model);
            listener.owner.presenter.getView().getContextActivity().startActivity(intent);
        } else {
            intent = new Intent(listener.owner.presenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
            intent.putExtra("growgrassBean", listener.owner.model);
            listener.owner.presenter.getView().getContextActivity().startActivity(intent);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The closure keeps the state array so the advice can run the body. Anything the
            // advice throws goes to rethrow$.
            aspect.aroundClick(new FollowGrowgrassBodyPicClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable, checked ones included, without declaring it, through a cast to an
     * inferred type. The RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
