package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Delete button handler for one image cell; removes that entry and asks the view to rebuild the
 * grid.
 */
class DeleteClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart deleteJoinPoint;
    /**
     * Index fixed at bind time; removal relies on the view rebuilding cells after each delete so
     * indices stay in step.
     */
    final int position;

    final /* synthetic */ ReleaseImageAdapter adapter;

    private static void initJoinPoints() {
        Factory factory = new Factory("FeedBackContract.java", DeleteClickListener.class);
        deleteJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.FeedBackContract$Presenter$1$3", "android.view.View", "view", "", "void"), 104);
    }

    static final void onClick_aroundBody0(DeleteClickListener listener, View view, JoinPoint joinPoint) {
        // Removal by int index; a stale position past the end throws IndexOutOfBoundsException.
        listener.adapter.list.remove(listener.position);
        // The same list is handed back, so the view rebuilds with the count recomputed, which
        // brings back the add cell after dropping below 6.
        listener.adapter.presenter.getView().updateView(listener.adapter.list);// 刷新数据

    }


    DeleteClickListener(ReleaseImageAdapter releaseImageAdapter,int position) {
        this.adapter = releaseImageAdapter;
        this.position = position;
    }


    static {
        initJoinPoints();
    }


    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteJoinPoint, this, this, view);
            LimitClickAspectJ aspectOf = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspectOf.aroundClick(new DeleteClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
