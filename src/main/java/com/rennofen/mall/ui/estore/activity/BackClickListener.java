/*
 * Closes the hosting activity on a back click. The click goes through
 * LimitClickAspectJ.aroundClick with a closure whose run calls onClickBody. One static join-point
 * part per host screen is built when the class loads. onClick uses the search screen's part and
 * closure when the activity is an EstoreSearchActivity, and the goods-list ones otherwise.
 */
package com.rennofen.mall.ui.estore.activity;

import android.app.Activity;
import android.view.View;

import com.rennofen.mall.model.mine.HighLightBus;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.hwangjr.rxbus.RxBus;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Back button of the title bar of the e-store goods list, O2O home and search screens. onClick
 * passes the click to the click aspect, which reaches onClickBody through BackClickClosure (through
 * BackClickListenerClosure on the search screen).
 */
class BackClickListener implements View.OnClickListener {

    /**
     * Static initializers run in textual order, so this null is written before the static block
     * assigns the field.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;
    private static JoinPoint.StaticPart searchJoinPoint;

    final Activity activity;

    static {
        initJoinPoint();
        initJoinPoints();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("EStoreGoodsListActivity.java", BackClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.EStoreGoodsListActivity$1",
                        "android.view.View", "view", "", "void"), 82);
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("EstoreSearchActivity.java", BackClickListener.class);
        searchJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.estore.activity.EstoreSearchActivity$2", "android.view.View", "v", "", "void"), 131);
    }

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * A goods list opened with a nonzero guide type posts a guide event on the tag that
     * showHighlightInfo subscribes to. The post happens before finish, while the activity is still
     * running.
     */
    static final void onClickBody(BackClickListener listener, View view, JoinPoint joinPoint) {
        if (listener.activity instanceof EStoreGoodsListActivity && ((EStoreGoodsListActivity) listener.activity).guideType != 0) {
            RxBus.get().post("TAG_GUIDE_INFO", new HighLightBus(7));
        }
        listener.activity.finish();
    }

    // The click runs through the click aspect, which then calls onClickBody.
    @Override
    public void onClick(View view) {
        try {
            boolean search = activity instanceof EstoreSearchActivity;
            // The listener is both the this and the target of the join point, and the view is its
            // only argument.
            JoinPoint joinPoint = Factory.makeJP(search ? searchJoinPoint : clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick((search ? new BackClickListenerClosure(args) : new BackClickClosure(args)).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Rethrows any throwable, checked ones included, without wrapping. In throw rethrow(...) T is
     * inferred as RuntimeException, so onClick needs no throws clause, and the erased cast leaves
     * the exception unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
