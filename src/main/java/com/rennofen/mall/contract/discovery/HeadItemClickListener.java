/*
 * Routes a tap on a post header to one of two bodies. Two join points are prepared once in the
 * static block. onClick checks whether the adapter's presenter is a
 * QuestionMoudleContract.Presenter and, if so, uses clickJoinPoint with HeadItemClickClosure;
 * otherwise it uses ajc$tjp_0 with HeadItemClickListenerAjcClosure1. onClick_aroundBody0 depends
 * on login state and the first file's type, while onClickBody only shows a toast.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the post details from the header, or redirects to the login check. In the question module
 * the header click runs onClickBody through HeadItemClickClosure instead.
 */
class HeadItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Join point used only when the presenter is a QuestionMoudleContract.Presenter.
     */
    private static JoinPoint.StaticPart clickJoinPoint;

    final GrowgrassHeadAdapter adapter;

    static {
        ajc$preClinit();
        // Both initializers run before any instance exists, so onClick can use either join point.
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory;
        clickJoinPoint = (factory = new Factory("QuestionMoudleContract.java", HeadItemClickListener.class)).makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.QuestionMoudleContract$Presenter$4$1", "android.view.View", "view", "", "void"), 221);
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", HeadItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$7$5",
                        "android.view.View", "view", "", "void"), 374);
    }

    HeadItemClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The type of file 0 decides the screen, so the post must have at least one file; get(0) on an
     * empty list throws IndexOutOfBoundsException.
     */
    static final void onClick_aroundBody0(HeadItemClickListener listener, View v, JoinPoint joinPoint) {
        // Logged-out users are sent to no details screen; the else branch asks the view for its
        // login check with flag 0, casting the view to NewDiscoveryContract.View.
        if (UserSpHelper.isLoggedIn()) {
            // Type 0 opens GrowgrassDetailsActivity and any other value opens
            // GrowgrassDetailsVideoActivity; both get the whole post model under growgrassBean.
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

    final static void onClickBody(HeadItemClickListener listener, View view, JoinPoint joinPoint) {
        // Ignores the view and join point and shows a toast with the no_open string, read through
        // the presenter.
        listener.adapter.presenter.getView().showToast(listener.adapter.presenter.getResourcesString(R.string.no_open));
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            // Only this presenter type takes the toast path; any other presenter,
            // NewDiscoveryContract.Presenter included, falls through to the details path.
            if (adapter.presenter instanceof QuestionMoudleContract.Presenter) {
                LimitClickAspectJ.aspectOf().aroundClick(new HeadItemClickClosure(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
                // Returning here keeps a question-module click from also starting the details
                // path.
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ clickAspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, v, joinPoint};
            clickAspect.aroundClick(new HeadItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Throws the Throwable unchanged; generic erasure lets checked exceptions escape onClick
     * without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
