package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete button: asks for confirmation before deleting the post.
 */
class FollowGrowgrassContract$Presenter$14$4 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final  FollowGrowgrassContract$Presenter$14 owner;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowGrowgrassContract.java", FollowGrowgrassContract$Presenter$14$4.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FollowGrowgrassContract$Presenter$14$4",
                "android.view.View", "view", "", "void"), 651);
    }

    FollowGrowgrassContract$Presenter$14$4(FollowGrowgrassContract$Presenter$14 followGrowgrassContract$Presenter$14) {
        this.owner = followGrowgrassContract$Presenter$14;
    }

    static final void onClick_aroundBody0(FollowGrowgrassContract$Presenter$14$4 listener, View view, JoinPoint point) {
        FollowGrowgrassContract$Presenter$14 owner = listener.owner;
        // Both buttons get their own listener; the last argument is passed on to the dialog
        // library as is.
        com.kongzue.dialog.v2.SelectDialog.show(owner.presenter.getView().getContextActivity(),
                owner.presenter.getView().getContextActivity().getString(R.string.tips),
                owner.presenter.getView().getContextActivity().getString(R.string.delete_growgrass_dialog),
                owner.presenter.getView().getContextActivity().getString(R.string.delete), new FollowGrowgrassContract$Presenter$14$4$1(listener),
                owner.presenter.getView().getContextActivity().getString(R.string.cancel), new FollowGrowgrassContract$Presenter$14$4$2(listener)).setCanCancel(true);
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // The click body runs only if the aspect proceeds through the closure.
            aspect.aroundClick(new FollowGrowgrassContract$Presenter$14$4$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
