/*
 * Click handler for the family view, shown only when the adapter was built with showFamily. Like
 * the edit handler, onClick builds a join point for its own onClick, bundles it with itself and
 * the view, and passes a closure to LimitClickAspectJ's around advice. onClick_aroundBody0 then
 * calls the adapter's shared item listener. The receiver can tell this action apart only by the
 * view argument, because the same listener serves the row and edit clicks.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.rennofen.mall.core.base.BaseHolder;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;

class AddressChooseFamilyClickListener implements View.OnClickListener {
    final AddressChooseAdapter this$0;
    final BaseHolder val$helper;
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("AddressChooseAdapter.java", AddressChooseFamilyClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.AddressChooseFamilyClickListener", "android.view.View", "v", "", "void"), 83);
    }

    static final void onClick_aroundBody0(AddressChooseFamilyClickListener listener, View v, JoinPoint joinPoint) {
        // Gives the holder's current adapter position as both position and id, with a null parent
        // view.
        listener.this$0.itemClickListener.onItemClick(null, v, listener.val$helper.getAdapterPosition(), listener.val$helper.getAdapterPosition());
    }

    AddressChooseFamilyClickListener(AddressChooseAdapter addressChooseAdapter, BaseHolder baseHolder) {
        super();
        this.this$0 = addressChooseAdapter;
        this.val$helper = baseHolder;
    }


    @Override
    public void onClick(final View v) {
        try {
            final JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(AddressChooseFamilyClickListener.ajc$tjp_0, this, this, v);
            final LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            final Object[] array = { this, v, joinPoint };
            aspect.aroundClick(new AddressChooseFamilyClickListenerAjcClosure1(array).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice or the body is rethrown as is. The generic cast lets
            // checked exceptions pass through without wrapping.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
