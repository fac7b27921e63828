package com.rennofen.mall.ui.cart.adapter;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Item click on a picture tile. It reports the adapter position and the clicked view to
 * itemClickListener.
 */
class ReturnApplyGridImageAdapter$3 implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final ReturnApplyGridImageAdapter adapter;
    final ReturnApplyGridImageAdapter.ViewHolder viewHolder;

    static {
        ajc$preClinit();
    }

    ReturnApplyGridImageAdapter$3(ReturnApplyGridImageAdapter returnApplyGridImageAdapter, ReturnApplyGridImageAdapter.ViewHolder viewHolder) {
        this.adapter = returnApplyGridImageAdapter;
        this.viewHolder = viewHolder;
    }

    /**
     * Runs once from the static initializer, so ajc$tjp_0 is set before any onClick.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("ReturnApplyGridImageAdapter.java", ReturnApplyGridImageAdapter$3.class);
        ajc$tjp_0 = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.adapter.ReturnApplyGridImageAdapter$3", "android.view.View", "v", "", "void"), 143);
    }

    static final void onClick_aroundBody0(ReturnApplyGridImageAdapter$3 returnApplyGridImageAdapter$3, View view, JoinPoint joinPoint) {
        // The position is read at click time. The listener may receive -1 when the holder is no
        // longer bound.
        returnApplyGridImageAdapter$3.adapter.itemClickListener.onItemClick(returnApplyGridImageAdapter$3.viewHolder.getAdapterPosition(), view);
    }

    /**
     * The body runs through a closure handed to LimitClickAspectJ.aspectOf(), not directly.
     */
    @Override
    public void onClick(View v) {
        try {
            ReturnApplyGridImageAdapter$3$AjcClosure1 returnApplyGridImageAdapter$3$AjcClosure1 = new ReturnApplyGridImageAdapter$3$AjcClosure1(new Object[]{this, v, Factory.makeJP(ajc$tjp_0, this, this, v)});
            LimitClickAspectJ aspectOf = LimitClickAspectJ.aspectOf();
            aspectOf.aroundClick(returnApplyGridImageAdapter$3$AjcClosure1.linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
