/*
 * Asks for confirmation when the delete icon on a post's action row is tapped. onClick passes a
 * closure over onClick_aroundBody0 to LimitClickAspectJ.aroundClick, and the body runs when the
 * aspect proceeds. The body shows a SelectDialog whose two buttons get
 * GrowgrassDeleteConfirmListener and GrowgrassDeleteCancelListener. Both hold this listener, so
 * they reach the adapter's post and index through it.
 */
package com.rennofen.mall.contract.mine;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.kongzue.dialog.v2.SelectDialog;

import org.aspectj.runtime.reflect.Factory;

//删除
class GrowgrassDeleteListener implements View.OnClickListener {
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    final GrowgrassBottomAdapter adapter;

    private static void ajc$preClinit() {
        Factory factory = new Factory("MyHomePageContract.java", GrowgrassDeleteListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.mine.MyHomePageContract$Presenter$11$5", "android.view.View", "view", "", "void"), 777);
    }

    GrowgrassDeleteListener(GrowgrassBottomAdapter adapter) {
        this.adapter = adapter;
    }

    static final void onClick_aroundBody0(final GrowgrassDeleteListener growgrassDeleteListener, View view, org.aspectj.lang.JoinPoint joinPoint) {
        // The message comes from the delete_growgrass_dialog resource, except on list types 6 and
        // 9, which use a fixed Chinese string. Those lists show that text whatever the locale.
        String deleteGrowgrass = growgrassDeleteListener.adapter.presenter.getView().getContextActivity().getString(R.string.delete_growgrass_dialog);
        if (growgrassDeleteListener.adapter.presenter.listType == 6 || growgrassDeleteListener.adapter.presenter.listType == 9) {
            deleteGrowgrass = "确定删除这条专题吗？";
        }
        // The title and both button labels come from the presenter's activity resources. The
        // delete button leads to deleteGrowgrass, and the cancel button does nothing.
        SelectDialog.show(growgrassDeleteListener.adapter.presenter.getView().getContextActivity(), growgrassDeleteListener.adapter.presenter.getView().getContextActivity().getString(R.string.tips), deleteGrowgrass, growgrassDeleteListener.adapter.presenter.getView().getContextActivity().getString(R.string.delete), new GrowgrassDeleteConfirmListener(growgrassDeleteListener), growgrassDeleteListener.adapter.presenter.getView().getContextActivity().getString(R.string.cancel), new GrowgrassDeleteCancelListener(growgrassDeleteListener)).setCanCancel(true);
    }

    @Override
    public void onClick(View view) {
        try {
            org.aspectj.lang.JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new GrowgrassDeleteListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // The catch handles nothing; sneakyThrow rethrows the original throwable.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows the throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
