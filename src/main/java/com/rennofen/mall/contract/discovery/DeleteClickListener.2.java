package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.a_2;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Asks for confirmation before deleting the header's post.
 */
class DeleteClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    final GrowgrassHeadAdapter adapter;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NewDiscoveryContract.java", DeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$7$1",
                        "android.view.View", "view", "", "void"), 334);
    }

    DeleteClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(DeleteClickListener listener, View v, JoinPoint joinPoint) {
        // Both buttons' labels come from resources. Only the confirm button starts the delete; the
        // trailing a(true) is passed as shown.
        com.kongzue.dialog.v2.e.a(listener.adapter.presenter.getView().getContextActivity(),
                listener.adapter.presenter.getView().getContextActivity().getString(R.string.tips),
                listener.adapter.presenter.getView().getContextActivity().getString(R.string.delete_growgrass_dialog),
                listener.adapter.presenter.getView().getContextActivity().getString(R.string.delete), new ConfirmDeleteListener(listener),
                listener.adapter.presenter.getView().getContextActivity().getString(R.string.cancel), new CancelDeleteListener(listener)).a(true);
    }

    @Override
    public void onClick(View v) {
        // The click body runs through the click aspect's around advice.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            a_2 clickAspect = a_2.d();
            Object[] args = {this, v, joinPoint};
            // If the aspect does not call proceed, no dialog is shown.
            clickAspect.a(new DeleteClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
