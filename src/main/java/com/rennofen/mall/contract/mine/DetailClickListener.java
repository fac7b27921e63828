/*
 * Opens a post's detail screen when a MemberInfoAdapter row is tapped, passing the click through
 * LimitClickAspectJ's around advice by way of a DetailClickClosure. onClickBody picks the activity
 * from the type of the post's first file: type 0 goes to GrowgrassDetailsActivity and any other
 * value to GrowgrassDetailsVideoActivity. Either way the post goes as the "growgrassBean" extra,
 * and the activity starts from the presenter view's activity.
 */
package com.rennofen.mall.contract.mine;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DetailClickListener implements View.OnClickListener {

    final MemberInfoAdapter adapter;

    DetailClickListener(MemberInfoAdapter adapter) {
        this.adapter = adapter;
    }

    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyCollectContract.java", DetailClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyCollectContract$Presenter$8$3", "android.view.View", "view", "", "void"), 400);
    }

    @Override
    public void onClick(android.view.View view) {
        try {
            // A new join point for each click, with this listener as both this and target and the
            // view as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            DetailClickClosure anno = new DetailClickClosure(new Object[]{this, view, joinPoint});
            aspect.aroundClick(anno.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(DetailClickListener c, android.view.View v, org.aspectj.lang.JoinPoint joinPoint) {

        // Only the first file decides the screen, so a post with mixed file types is classed by
        // its first entry. The list must hold at least one file, or get(0) fails before any
        // activity starts.
        if (c.adapter.growgrass.getCommunityFileList().get(0).getCommunityFileType() == 0) {
            Intent intent = new Intent(c.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
            intent.putExtra("growgrassBean", c.adapter.growgrass);
            c.adapter.presenter.getView().getContextActivity().startActivity(intent);
        } else {
            Intent intent = new Intent(c.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
            intent.putExtra("growgrassBean", c.adapter.growgrass);
            c.adapter.presenter.getView().getContextActivity().startActivity(intent);
        }
    }

    // Rethrows the advice's throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
