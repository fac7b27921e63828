/*
 * Handles a tap on a post's comment count. Once the aspect lets the click through, a logged-in
 * user goes to the comment list screen with the whole post model as the dataBean extra, and anyone
 * else is handed to the view's login check with page type 1. Each click builds its own join point
 * and closure from the class-wide join-point description.
 */
package com.rennofen.mall.contract.cart;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassBottomCommentListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GrowgrassBottomAdapter adapter;

    static {
        // Runs once at class load, so the static part exists before the first click.
        initStaticParts();
    }

    // 点击切面使用的连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("ProductCommentContract.java", GrowgrassBottomCommentListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ProductCommentContract$Presenter$4$2",
                        "android.view.View", "view", "", "void"), 239);
    }

    GrowgrassBottomCommentListener(GrowgrassBottomAdapter adapter){
        this.adapter = adapter;
    }

    // 点击交由切面处理，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The order must match the casts in the closure's run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassBottomCommentAjcClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(GrowgrassBottomCommentListener listener, View view, JoinPoint aspectjSJP){
        if (UserSpHelper.isLoggedIn()) {
            Intent growintent = new Intent(listener.adapter.presenter.getView().getContextActivity(),
                    CommentListActivity.class);
            // The model goes in as one extra, so GrowgrassPageModel must be a type that putExtra
            // accepts, such as Serializable or Parcelable.
            growintent.putExtra("dataBean", listener.adapter.model);
            listener.adapter.presenter.getView().getContextActivity().startActivity(growintent);
        }else{
            listener.adapter.presenter.getView().checkUserLoginToPage(1);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
