/*
 * Removes a combination when its delete icon is clicked. The click goes through
 * LimitClickAspectJ.aroundClick with a DeleteCombinationClosure, and the body runs only if the
 * advice proceeds; it edits the adapter's combinations list in place and asks the view to rebuild
 * from it.
 */
package com.rennofen.mall.contract.discovery;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class DeleteCombinationListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final CombinationAdapter outer;
    /**
     * Row index captured at bind time.
     */
    final int position;

    static {
        initStaticPart();
    }

    private static void initStaticPart() {
        Factory factory = new Factory("TeacherReleaseContract.java", DeleteCombinationListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.discovery.TeacherReleaseContract$Presenter$9$2", "android.view.View", "v", "", "void"), 616);
    }

    DeleteCombinationListener(CombinationAdapter outer, int i) {
        this.outer = outer;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Order read back by DeleteCombinationClosure.run.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new DeleteCombinationClosure(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onClickBody(DeleteCombinationListener listener, View view, JoinPoint joinPoint) {
        // position is an int, so the index overload of ArrayList.remove is used; an index at or
        // past the list size throws IndexOutOfBoundsException.
        listener.outer.combinations.remove(listener.position);
        // The view gets the same list object that was just shortened.
        listener.outer.presenter.getView().updateCombination(listener.outer.combinations);
    }

    // 将受检异常原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
