package com.rennofen.mall.ui.life.holder;

import android.view.View;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click listener for one menu entry; the click passes through the click-limiting aspect, then
 * reports the entry to the owner's listener and moves the highlight to it.
 */
class LifeHorizMenuClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    final LifeHorizMenuHolder holder;
    /**
     * The entry is a plain String label, passed on to the outside listener as the item.
     */
    final String data;
    final int position;

    static {
        // The static join point must exist before any onClick builds a join point from it.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("LifeHorizMenuHolder.java", LifeHorizMenuClickListener.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.life.holder.LifeHorizMenuClickListener", "android.view.View", "v", "", "void"), 81);
    }

    LifeHorizMenuClickListener(LifeHorizMenuHolder holder, int position, String data) {
        this.holder = holder;
        this.position = position;
        this.data = data;
    }

    static final void onClick_aroundBody0(LifeHorizMenuClickListener listener, View view, JoinPoint joinPoint) {
        // The outside listener runs before the selection moves, so it still sees the old one.
        if (listener.holder.getItemChildClickListener() != null) {
            listener.holder.getItemChildClickListener().onItemClick(view, listener.position, listener.data);
        }
        // The selection moves even when no outside listener is set.
        listener.holder.selectedPosition = listener.position;
        // The whole list is refreshed so both the old and the new highlighted entries redraw.
        listener.holder.adapter.notifyDataSetChanged();
    }

    // The click is handed to the aspect's around advice, which runs onClick_aroundBody0
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // This order must match the casts in the closure's run method.
            Object[] args = new Object[]{this, view, joinPoint};
            aspect.aroundClick(new LifeHorizMenuClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any checked exception from the advice without wrapping it.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Declared to return RuntimeException only so callers can write throw; it always throws and
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
