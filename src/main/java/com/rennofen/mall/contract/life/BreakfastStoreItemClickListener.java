/*
 * Opens the store details screen for the tapped store row, passing that store's info id as
 * "storeId". The store is looked up in the presenter's storeList at click time, using the position
 * captured when the row was bound. Clicks go through LimitClickAspectJ.aroundClick with a closure
 * that calls onClickBody, and the static part describing onClick is prepared in the static
 * initializer.
 */
package com.rennofen.mall.contract.life;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BreakfastStoreItemClickListener implements View.OnClickListener {
    /**
     * Describes the execution of onClick. It is set once during class initialization and shared by
     * every instance.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * The store item adapter, through whose presenter storeList is reached when clicked.
     */
    final BreakfastStoreItemAdapter adapter;
    /**
     * The row index captured at bind time. It refers to whatever store sits at that index in
     * storeList when the click happens.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastDetailsContract.java", BreakfastStoreItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.BreakfastStoreItemClickListener",
                "android.view.View", "v", "", "void"), 317);
    }

    BreakfastStoreItemClickListener(BreakfastStoreItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    static final void onClickBody(BreakfastStoreItemClickListener listener, View view, JoinPoint joinPoint) {
        // Routes to /life/StoreDetails with the store info id as an int extra.
        ARouter.getInstance().build("/life/StoreDetails").withInt("storeId", listener.adapter.presenter.storeList.getContent().get(listener.position).getStoreInfoId()).navigation();
    }

    // The click is handed to the click aspect, which runs onClickBody through the closure.
    @Override
    public void onClick(View view) {
        try {
            // The listener is both the executing object and the target of the join point, and the
            // clicked view is its only argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The closure casts index 0 to this listener, 1 to the view and 2 to the join point,
            // so the order is fixed.
            Object[] state = {this, view, joinPoint};
            aspect.aroundClick(new BreakfastStoreItemClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared) {
            // The aspect's throwable is thrown on unchanged, since onClick cannot declare checked
            // exceptions.
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, escape without being wrapped. The
        // return type only allows "throw rethrow(...)".
        throw (T) thrown;
    }
}
