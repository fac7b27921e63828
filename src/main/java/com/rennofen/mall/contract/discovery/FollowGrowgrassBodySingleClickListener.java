/*
 * Opens a post's detail screen when its single-file body is tapped, choosing the screen by the
 * first file's type. onClick wraps the listener, the view and a join point into
 * FollowGrowgrassBodySingleClickListenerAjcClosure1 and hands it to LimitClickAspectJ.aroundClick.
 * The advice reaches onClick_aroundBody0 through the closure's run, so the advice decides whether
 * the body runs.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowGrowgrassBodySingleClickListener implements View.OnClickListener {
    /**
     * Join point description shared by all instances, built once when the class loads.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  FollowGrowgrassBodySingleAdapter owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Records onClick's name, declaring class, parameter and return type for the join points
        // made on each click.
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassBodySingleClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassBodySingleClickListener",
                "android.view.View", "view", "", "void"), 537);
    }

    FollowGrowgrassBodySingleClickListener(FollowGrowgrassBodySingleAdapter owner) {
        this.owner = owner;
    }

    static final void onClick_aroundBody0(FollowGrowgrassBodySingleClickListener listener, View view, JoinPoint point) {
        Intent intent;
        // File type 0 leads to GrowgrassDetailsActivity and any other type to the video activity.
        // The post model travels as the growgrassBean extra in both cases.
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
            // The state array order (listener, view, join point) must match the casts in the
            // closure's run.
            aspect.aroundClick(new FollowGrowgrassBodySingleClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows whatever the advice throws, checked or not, without wrapping it. The return type
     * only allows the throw expression at the call site.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
