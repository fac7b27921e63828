/*
 * Asks for confirmation before a post is deleted from its bottom bar. The body shows a
 * SelectDialog built from the hosting activity's tips, message, delete and cancel strings. The
 * delete button goes to FollowGrowgrassDeleteConfirmListener, which holds this listener to reach
 * the adapter's presenter, post and index. The cancel button goes to
 * FollowGrowgrassDeleteCancelListener. The click itself is routed through
 * LimitClickAspectJ.aroundClick with a closure.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FollowGrowgrassBottomDeleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Bottom adapter whose post and index the dialog's delete button acts on.
     */
    final  FollowGrowgrassBottomAdapter owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassBottomDeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassBottomDeleteClickListener",
                "android.view.View", "view", "", "void"), 651);
    }

    FollowGrowgrassBottomDeleteClickListener(FollowGrowgrassBottomAdapter owner) {
        this.owner = owner;
    }

    static final void onClick_aroundBody0(FollowGrowgrassBottomDeleteClickListener listener, View view, JoinPoint point) {
        FollowGrowgrassBottomAdapter owner = listener.owner;
        // Nothing is requested here. The delete request is sent only from the confirm listener,
        // after the user chooses delete.
        com.kongzue.dialog.v2.SelectDialog.show(owner.presenter.getView().getContextActivity(),
                owner.presenter.getView().getContextActivity().getString(R.string.tips),
                owner.presenter.getView().getContextActivity().getString(R.string.delete_growgrass_dialog),
                owner.presenter.getView().getContextActivity().getString(R.string.delete), new FollowGrowgrassDeleteConfirmListener(listener),
                owner.presenter.getView().getContextActivity().getString(R.string.cancel), new FollowGrowgrassDeleteCancelListener(listener)).setCanCancel(true);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The body runs only when the advice calls the closure.
            aspect.aroundClick(new FollowGrowgrassBottomDeleteClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows checked and unchecked throwables alike without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
