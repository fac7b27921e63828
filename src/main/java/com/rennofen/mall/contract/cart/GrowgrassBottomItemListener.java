/*
 * Handles a tap on a post's bottom row. Once the aspect proceeds, a logged-in user goes to a
 * details screen chosen by the type of the post's first file, with the full model as the
 * growgrassBean extra. Anyone else goes to the view's login check with page type 2. The head row's
 * listener routes taps the same way, so the two should be kept in step.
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

class GrowgrassBottomItemListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final GrowgrassBottomAdapter adapter;

    static {
        // Class-load initialisation gives every later click a ready join-point description.
        initStaticParts();
    }

    // 点击切面使用的连接点描述
    private static void initStaticParts() {
        Factory factory = new Factory("ProductCommentContract.java", GrowgrassBottomItemListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.cart.ProductCommentContract$Presenter$4$3",
                        "android.view.View", "view", "", "void"), 252);
    }

    GrowgrassBottomItemListener(GrowgrassBottomAdapter adapter){
        this.adapter = adapter;
    }

    // 点击交由切面处理，再执行 onClickBody
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The state order must match the casts in the closure's run.
            Object[] state = {this, view, point};
            aspect.aroundClick(new GrowgrassBottomItemAjcClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable leaves unchanged, checked or not, through rethrow.
            throw rethrow(throwable);
        }
    }

    static final void onClickBody(GrowgrassBottomItemListener listener, View view, JoinPoint aspectjSJP){
        if (UserSpHelper.isLoggedIn()) {
            // Only the first file decides: type 0 opens the picture details screen and any other
            // type opens the video one. The list needs at least one entry, otherwise get(0) throws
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
