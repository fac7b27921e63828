/*
 * Handles taps on a cell's delete control in one of two modes, picked by which constructor ran.
 * Built with an image adapter and an index, it removes that entry from the adapter's list and
 * pushes the list back to the feedback view. Built with a GrowgrassHeadAdapter, it opens a confirm
 * dialog instead. Each tap goes through LimitClickAspectJ.aroundClick with a closure whose run
 * calls onClick_aroundBody0.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.rennofen.mall.R;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete button handler for one image cell; removes that entry and asks the view to rebuild the
 * grid. On a post header of the new discovery feed it asks for confirmation before deleting the
 * post.
 */
class DeleteClickListener implements View.OnClickListener {

    /**
     * Both static parts are built once in initJoinPoints; onClick uses ajc$tjp_0 in the dialog
     * mode and deleteJoinPoint otherwise.
     */
    private static JoinPoint.StaticPart deleteJoinPoint;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    /**
     * Index of the entry to remove; it is set and read only in the image adapter mode.
     */
    int position;

    ReleaseImageAdapter imageAdapter;
    /**
     * Non-null only through the one-argument constructor; this null test picks the mode in both
     * onClick and onClick_aroundBody0.
     */
    GrowgrassHeadAdapter adapter;

    /**
     * Describes each click as the execution of an onClick(View) method using the signature strings
     * shown; the static initializer runs it once, so every tap reuses the same parts.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("FeedBackContract.java", DeleteClickListener.class);
        deleteJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FeedBackContract$Presenter$1$3", "android.view.View", "view", "", "void"), 104);
        factory = new Factory("NewDiscoveryContract.java", DeleteClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.NewDiscoveryContract$Presenter$7$1",
                        "android.view.View", "view", "", "void"), 334);
    }

    static final void onClick_aroundBody0(DeleteClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.adapter != null) {
            // Both buttons' labels come from resources. Only the confirm button starts the delete; the
            // trailing setCanCancel(true) is passed as shown.
            com.kongzue.dialog.v2.SelectDialog.show(listener.adapter.presenter.getView().getContextActivity(),
                    listener.adapter.presenter.getView().getContextActivity().getString(R.string.tips),
                    listener.adapter.presenter.getView().getContextActivity().getString(R.string.delete_growgrass_dialog),
                    listener.adapter.presenter.getView().getContextActivity().getString(R.string.delete), new ConfirmDeleteListener(listener),
                    listener.adapter.presenter.getView().getContextActivity().getString(R.string.cancel), new CancelDeleteListener(listener)).setCanCancel(true);
            return;
        }
        // The int argument selects remove-by-index on the raw ArrayList, and the list changes in
        // place: removing index 1 from [a, b, c] leaves [a, c], and that same object is then
        // handed to updateView.
        listener.imageAdapter.list.remove(listener.position);
        ((FeedBackContract.View) listener.imageAdapter.presenter.getView()).updateView(listener.imageAdapter.list);// 刷新数据

    }


    DeleteClickListener(ReleaseImageAdapter releaseImageAdapter,int position) {
        this.imageAdapter = releaseImageAdapter;
        this.position = position;
    }

    DeleteClickListener(GrowgrassHeadAdapter adapter) {
        this.adapter = adapter;
    }


    static {
        initJoinPoints();
    }


    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            // Pairs this listener and the tapped view with the static part that matches the mode.
            JoinPoint joinPoint = Factory.makeJP(adapter != null ? ajc$tjp_0 : deleteJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            // The closure carries listener, view and join point in that order, which its run
            // method relies on when it calls onClick_aroundBody0.
            aspect.aroundClick(new DeleteClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any checked Throwable from aroundClick leave onClick without being
            // declared or wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type variable T is unchecked, so any Throwable passes through as is; the
     * RuntimeException return type only lets callers write throw rethrow(...), and the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
