/*
 * Opens the shop page when tv_enter is tapped on a followed row. onClick wraps this listener, the
 * view and the static join point in a closure for the click-limiting aspect. onClickBody puts the
 * model's shop id into a Bundle under shopId and starts StoreActivity with it through
 * ActivityUtils. The join point is built once in the static initializer.
 */
package com.rennofen.mall.ui.live.adapter;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.live.LivePlayerModel;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveFollowStoreListener implements View.OnClickListener {

    static {
        // Sets storeClickJoinPoint at class load, so it is ready before any click.
        initJoinPoints();
    }

    /**
     * The shop id is stored as an int under the key shopId; for example, shop 42 gives a bundle
     * with shopId set to 42.
     */
    static final void onClickBody(LiveFollowStoreListener liveFollowStoreListener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", liveFollowStoreListener.data.getShopId());
        ActivityUtils.startActivity(bundle, StoreActivity.class);
    }

    /**
     * The adapter is kept but unused; data is the row model captured when the row was bound.
     */
    final LiveFollowAdapter adapter;
    final LivePlayerModel data;

    private static JoinPoint.StaticPart storeClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveFollowAdapter.java", LiveFollowStoreListener.class);
        // Describes the join point as execution of an onClick that takes one View v and returns
        // void, on the named class.
        storeClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.adapter.LiveFollowAdapter$2", "android.view.View", "v", "", "void"), 90);
    }

    LiveFollowStoreListener(LiveFollowAdapter adapter, LivePlayerModel data) {
        this.adapter = adapter;
        this.data = data;
    }

    // Routes the click through the click-limiting aspect.
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(storeClickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The activity starts only when the aspect runs this closure, which packs this, the
            // view and the join point.
            aspect.aroundClick(new LiveFollowStoreListenerAjcClosure1(new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Rethrows the original throwable untouched, so a checked exception from the aspect
        // escapes onClick without a throws clause.
        throw (T) thrown;
    }
}
