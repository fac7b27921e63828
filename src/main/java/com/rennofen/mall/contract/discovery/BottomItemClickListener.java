/*
 * Turns a tap on a post's footer into opening that post's detail screen. onClick hands a join
 * point and an argument array to the LimitClickAspectJ around advice, while onClick_aroundBody0
 * does the work: it reads the presenter and post model from the shared GrowgrassBottomAdapter and
 * starts either the picture or the video details activity. The static join point part is built
 * once when the class loads, so it exists before any click.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the post details from the footer. On the new discovery feed logged-out users are sent to
 * the login check instead; the search list opens the details directly.
 */
class BottomItemClickListener implements View.OnClickListener {
    /**
     * Static description of the onClick execution join point. ajc$preClinit sets it from the
     * static initializer, and every click reuses it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassBottomAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", BottomItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$10$4",
                        "android.view.View", "view", "", "void"), 506);
    }

    BottomItemClickListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Static, so the listener arrives as a parameter; the argument array built in onClick lists
     * the same three values in the same order.
     */
    static final void onClick_aroundBody0(BottomItemClickListener listener, View v, JoinPoint joinPoint) {

        // Only the new discovery feed checks the login first.
        if (!(listener.adapter.presenter instanceof NewDiscoveryContract.Presenter) || UserSpHelper.isLoggedIn()) {
            // The first attached file decides the screen: type 0 opens the picture details and any
            // other type opens the video details, both with the whole post model as the
            // growgrassBean extra. The file list must hold at least one entry, or get(0) throws.
            if (listener.adapter.model.getCommunityFileList().get(0).getCommunityFileType() == 0) {
                Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
                intent.putExtra("growgrassBean", listener.adapter.model);
                listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
            } else {
                Intent intent = new Intent(listener.adapter.presenter.getView().getContextActivity(), GrowgrassDetailsVideoActivity.class);
                intent.putExtra("growgrassBean", listener.adapter.model);
                listener.adapter.presenter.getView().getContextActivity().startActivity(intent);
            }
        } else {
            ((NewDiscoveryContract.View) listener.adapter.presenter.getView()).checkUserLoginToPage(0);
        }

    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            // The order matches onClick_aroundBody0's parameters: listener, view, join point.
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new BottomItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows any Throwable unchanged. T is inferred as an unchecked type at the call site, so
     * checked exceptions pass without a throws clause. It never returns; the RuntimeException
     * return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
