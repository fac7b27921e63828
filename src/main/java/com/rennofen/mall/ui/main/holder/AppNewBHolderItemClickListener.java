/*
 * Click listener for one live row. It keeps the row's adapter and item, and forwards a click to
 * the owning AppNewBHolder's item-child click listener through LimitClickAspectJ. A static join
 * point describing onClick is built once, when the class loads. Each click pairs that join point
 * with this listener and the clicked view.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class AppNewBHolderItemClickListener implements View.OnClickListener {

    private static JoinPoint.StaticPart joinPoint = null;

    final LiveAdapter adapter;
    final HomeItemsBean data;

    static
    {
        ajc$preClinit();
    }

    private static void ajc$preClinit()
    {
        Factory factory = new Factory("AppNewBHolder.java", AppNewBHolderItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.main.holder.AppNewBHolder$1$1", "android.view.View", "v", "", "void"), 97);
    }

    AppNewBHolderItemClickListener(LiveAdapter adapter, HomeItemsBean homeItemsBean)
    {
        this.adapter = adapter;
        data = homeItemsBean;
    }

    /**
     * The owning holder is reached through the adapter's owner field. The position is always
     * passed as 0, so receivers get the item itself but not its row index. Nothing happens when no
     * listener is set.
     */
    static final void onClick_aroundBody0(AppNewBHolderItemClickListener listener, View view, JoinPoint point)
    {
        if (listener.adapter.owner.getItemChildClickListener() != null)
            listener.adapter.owner.getItemChildClickListener().onItemClick(view, 0, listener.data);
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            // The click is handed to LimitClickAspectJ through a closure instead of calling onClick_aroundBody0
            // directly, so LimitClickAspectJ decides whether the body runs.
            JoinPoint point = Factory.makeJP(joinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The array order follows the parameters of onClick_aroundBody0: listener, view, join
            // point.
            Object state[] = new Object[3];
            state[0] = this;
            state[1] = v;
            state[2] = point;
            aspect.aroundClick(new AppNewBHolderItemClickListenerAjcClosure1(state).linkClosureAndJoinPoint(69648));
        }
        catch (Throwable throwable)
        {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable, checked or not, leaves
     * onClick without being wrapped. The RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T
    {
        throw (T)exception;
    }
}
