/*
 * Removes one media entry from the release grid on click. The click goes through
 * LimitClickAspectJ.aroundClick with a DeleteImageClosure; when the advice proceeds, the body
 * deletes from the adapter's list in place and passes that list to View.updateView so the grid is
 * rebuilt.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteImageListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final ReleaseImageAdapter outer;
    /**
     * Grid index of the entry, fixed when the listener was created.
     */
    final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TeacherReleaseContract.java", DeleteImageListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.TeacherReleaseContract$Presenter$4$3", "android.view.View", "view", "", "void"), 393);
    }

    DeleteImageListener(ReleaseImageAdapter outer, int i) {
        this.outer = outer;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Read back by index in DeleteImageClosure.run.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new DeleteImageClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(DeleteImageListener listener, View view, JoinPoint joinPoint) {
        // Removal is by index, so later entries shift down, e.g. deleting index 0 of three paths
        // moves the old 1 and 2 to 0 and 1.
        listener.outer.list.remove(listener.position);
        ((TeacherReleaseContract.View) listener.outer.presenter.getView()).updateView(listener.outer.list);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
