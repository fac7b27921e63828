/*
 * Handles a tap on a store type chip. onClick passes the tap to LimitClickAspectJ's aroundClick
 * wrapped in BeautyStoreTypeClickListenerAjcClosure1, whose run calls onClick_aroundBody0. That
 * body maps the position to a brand id, toggles the chip in the adapter's list, records the index
 * in mPosition and sends the brand id, or null, to the View.
 */
package com.rennofen.mall.contract.facial;

import android.view.View;

import com.rennofen.mall.model.facial.StoreOfflineTypeModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BeautyStoreTypeClickListener implements View.OnClickListener {
    /**
     * The static join point for onClick, built once by the static initializer before any click.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final BeautyStoreTypeAdapter this$1;
    final int val$position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BeautyContract.java", BeautyStoreTypeClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.facial.BeautyStoreTypeClickListener", "android.view.View", "v", "", "void"), 198);
    }

    BeautyStoreTypeClickListener(BeautyStoreTypeAdapter adapter, int i) {
        this.this$1 = adapter;
        this.val$position = i;
    }

    /**
     * Maps position to brand id as 0→2, 1→4, 2→3, 3→1; any other position keeps the previous
     * mBrandId. Tapping an unselected chip clears the old one, stores this position and reports
     * the id; tapping the selected chip unselects it and reports null.
     */
    static final void onClick_aroundBody0(BeautyStoreTypeClickListener listener, View view, JoinPoint joinPoint) {
        switch (listener.val$position) {
            case 0:
                listener.this$1.this$0.mBrandId = Integer.valueOf(2);
                break;
            case 1:
                listener.this$1.this$0.mBrandId = Integer.valueOf(4);
                break;
            case 2:
                listener.this$1.this$0.mBrandId = Integer.valueOf(3);
                break;
            case 3:
                listener.this$1.this$0.mBrandId = Integer.valueOf(1);
                break;
        }
        if (!((StoreOfflineTypeModel) listener.this$1.val$storeOfflineTypList.get(listener.val$position)).isSelect()) {
            // Comparing with -1 means the first selection has no earlier chip to clear.
            if (listener.this$1.this$0.mPosition != -1) {
                ((StoreOfflineTypeModel) listener.this$1.val$storeOfflineTypList.get(listener.this$1.this$0.mPosition)).setSelect(false);
            }
            listener.this$1.this$0.getView().setStoreType(listener.this$1.this$0.mBrandId);
            listener.this$1.this$0.mPosition = listener.val$position;
            ((StoreOfflineTypeModel) listener.this$1.val$storeOfflineTypList.get(listener.val$position)).setSelect(true);
            listener.this$1.notifyDataSetChanged();
            return;
        }
        ((StoreOfflineTypeModel) listener.this$1.val$storeOfflineTypList.get(listener.val$position)).setSelect(false);
        listener.this$1.notifyDataSetChanged();
        listener.this$1.this$0.getView().setStoreType(null);
    }

    // The click body runs through the aspect's around advice.
    @Override
    public void onClick(View view) {
        try {
            // The join point holds this listener as both this and target, plus the view. The array
            // order (listener, view, join point) is the order the closure unpacks.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundClick(new BeautyStoreTypeClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or not, passes out unchanged.
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
