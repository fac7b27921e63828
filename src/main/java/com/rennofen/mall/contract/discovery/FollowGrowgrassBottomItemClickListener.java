/*
 * Opens a post's detail screen when its bottom bar row is tapped, choosing the screen from the
 * first file's type. onClick packs the listener, the view and a join point into
 * FollowGrowgrassBottomItemClickListenerAjcClosure1 and hands it to LimitClickAspectJ.aroundClick.
 * The advice reaches onClick_aroundBody0 through the closure's run.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowGrowgrassBottomItemClickListener implements View.OnClickListener {
    /**
     * Join point description made once in the static initializer and shared by all instances.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  FollowGrowgrassBottomAdapter owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Records onClick's signature details for the join point each click builds.
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassBottomItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassBottomItemClickListener",
                "android.view.View", "view", "", "void"), 669);
    }

    FollowGrowgrassBottomItemClickListener(FollowGrowgrassBottomAdapter owner) {
        this.owner = owner;
    }

    static final void onClick_aroundBody0(FollowGrowgrassBottomItemClickListener listener, View view, JoinPoint point) {
        Intent intent;
        // Type 0 opens GrowgrassDetailsActivity and other types open
        // GrowgrassDetailsVideoActivity. Both get the post model as growgrassBean. A post with an
        // empty file list fails at get(0).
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
            // The listener, view and join point go into the state array in the order the closure
            // casts them.
            aspect.aroundClick(new FollowGrowgrassBottomItemClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Throws any Throwable unchanged without declaring it. The return type exists only so the
     * caller can write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
