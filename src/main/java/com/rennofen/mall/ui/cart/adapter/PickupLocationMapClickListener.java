/*
 * Handles a click on a store's distance in PickupLocationAdapter and opens PickupMapActivity for
 * that store. The store bean goes in a Bundle under the key "store". The click runs inside
 * LimitClickAspectJ's aroundClick advice through a closure over this listener, the view and a join
 * point, whose static part ajc$preClinit builds once.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.cart.activity.PickupMapActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Distance click: shows the store on the map screen.
 */
class PickupLocationMapClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final PickupLocationAdapter this$0;
    /**
     * The store shown on this row, captured when the row was bound.
     */
    final StoreOfflineListModel.ContentBean val$data;

    static {
        ajc$preClinit();
    }

    PickupLocationMapClickListener(PickupLocationAdapter this$0, StoreOfflineListModel.ContentBean val$data) {
        this.this$0 = this$0;
        this.val$data = val$data;
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("PickupLocationAdapter.java", PickupLocationMapClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.PickupLocationAdapter$3", "android.view.View", "v", "", "void"), 79);
    }

    static final void onClick_aroundBody0(PickupLocationMapClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        // putSerializable only takes a Serializable, so ContentBean must be one. The map screen
        // has to read the store back under the same "store" key.
        bundle.putSerializable("store", listener.val$data);
        // ActivityUtils starts the screen without a Context from this listener; the bundle becomes
        // the new activity's extras.
        ActivityUtils.startActivity(bundle, PickupMapActivity.class);
    }

    @Override
    public void onClick(View v) {
        try {
            // The click body runs through the click aspect's around advice.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            Object[] state = {this, v, joinPoint};
            LimitClickAspectJ.aspectOf().aroundClick(new PickupLocationMapClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // rethrow lets any Throwable out of onClick unchanged, checked ones included.
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
