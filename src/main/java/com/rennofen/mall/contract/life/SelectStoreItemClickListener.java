/*
 * Handles a tap on a whole store row. onClick passes through LimitClickAspectJ.aroundClick in the
 * same way as the detail listener. Its body, onClick_aroundBody0, checks the row's CheckBox and
 * reports the entity and position to the presenter's View through onItemStoreSelect. It never
 * unchecks any box.
 */
package com.rennofen.mall.contract.life;

import android.view.View;
import android.widget.CheckBox;

import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SelectStoreItemClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final SelectStoreAdapter adapter;
    final CheckBox cbSel;
    final StoreDetailsEntity entity;
    /**
     * Captured at bind time, not read when the click happens.
     */
    final int position;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BreakfastLifeSelectStoreContract.java", SelectStoreItemClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.life.SelectStoreItemClickListener", "android.view.View", "v", "", "void"), 215);
    }

    SelectStoreItemClickListener(SelectStoreAdapter adapter, CheckBox checkBox, StoreDetailsEntity storeDetailsEntity, int i) {
        this.adapter = adapter;
        this.cbSel = checkBox;
        this.entity = storeDetailsEntity;
        this.position = i;
    }

    static final void onClick_aroundBody0(SelectStoreItemClickListener listener, View view, JoinPoint joinPoint) {
        // The box is checked before the View is told, so onItemStoreSelect already sees it
        // checked.
        listener.cbSel.setChecked(true);
        listener.adapter.this$0.getView().onItemStoreSelect(listener.entity, listener.position);
    }

    @Override
    public void onClick(View view) {
        // 点击先交给切面处理，再由切面执行 onClick_aroundBody0
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The state order is fixed, with the listener at index 0, the view at 1 and the join
            // point at 2, matching the casts in the closure's run.
            Object[] closureState = {this, view, joinPoint};
            aspect.aroundClick(new SelectStoreItemClickListenerAjcClosure1(closureState).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Rethrows any Throwable without wrapping it. The generic cast is erased, so checked
     * exceptions leave onClick undeclared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
