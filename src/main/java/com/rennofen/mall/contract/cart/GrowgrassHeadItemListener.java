/*
 * Handles a tap on a post's head row. Once the aspect proceeds, a logged-in user goes to a details
 * screen chosen by the type of the post's first file, with the whole model as the growgrassBean
 * extra. Anyone else goes to the view's login check with page type 2. The routing matches the
 * bottom row's listener, so changes to one belong in the other.
 */
package com.rennofen.mall.contract.cart;

import android.content.Intent;
import android.view.View;

import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsVideoActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class GrowgrassHeadItemListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GrowgrassHeadAdapter adapter;

    static {
        // Runs at class load, so every click finds onClickStaticPart set.
        initStaticParts();
    }

    // 点击切面使用的连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("ProductCommentContract.java", GrowgrassHeadItemListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ProductCommentContract$Presenter$1$3",
                        "android.view.View", "view", "", "void"), 119);
    }

    GrowgrassHeadItemListener(GrowgrassHeadAdapter adapter){
        this.adapter = adapter;
    }

    // 点击交由切面处理，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // State order must match the casts in the closure's run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassHeadItemAjcClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow passes any Throwable on unchanged, checked ones included.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(GrowgrassHeadItemListener listener, View view, JoinPoint aspectjSJP){
        if (UserSpHelper.isLoggedIn()) {
            // The first file alone decides: type 0 opens the picture details screen and any other
            // type opens the video one. The file list needs at least one entry, or get(0) throws
            // IndexOutOfBoundsException.
            if (listener.adapter.model.getCommunityFileList().get(0).getCommunityFileType() == 0) {
                Intent growintent = new Intent(listener.adapter.presenter.getView().getContextActivity(),
                        GrowgrassDetailsActivity.class);
                growintent.putExtra("growgrassBean", listener.adapter.model);
                listener.adapter.presenter.getView().getContextActivity().startActivity(growintent);
            } else {
                Intent growintent = new Intent(listener.adapter.presenter.getView().getContextActivity(),
                        GrowgrassDetailsVideoActivity.class);
                growintent.putExtra("growgrassBean", listener.adapter.model);
                listener.adapter.presenter.getView().getContextActivity().startActivity(growintent);

            }
        } else {
            listener.adapter.presenter.getView().checkUserLoginToPage(2);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
