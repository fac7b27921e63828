/*
 * Forwards a tap on a goods row's buy button to the adapter's item-click listener. onClick passes
 * a closure holding this listener, the view and the static join point to the click-limiting
 * aspect's aroundClick. When run, onClickBody reports the view, the holder's view type, the item
 * at the stored position and that position. It does nothing when no listener is set or the list is
 * empty.
 */
package com.rennofen.mall.ui.live.adapter;

import android.view.View;

import com.rennofen.mall.core.base.BaseHolder;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class LiveRoomGoodsBuyListener implements View.OnClickListener {

    static {
        // Sets buyClickJoinPoint at class load, so it exists before the first tap.
        initJoinPoints();
    }

    static final void onClickBody(LiveRoomGoodsBuyListener liveRoomGoodsBuyListener, View view, JoinPoint joinPoint) {

        // The item is looked up again at tap time by the stored position, so changes to the list
        // after binding affect which item is reported.
        if (liveRoomGoodsBuyListener.adapter.mOnItemClickListener != null && liveRoomGoodsBuyListener.adapter.mInfos.size() > 0)
            liveRoomGoodsBuyListener.adapter.mOnItemClickListener.onItemClick(view, liveRoomGoodsBuyListener.holder.getItemViewType(),
                    liveRoomGoodsBuyListener.adapter.mInfos.get(liveRoomGoodsBuyListener.position), liveRoomGoodsBuyListener.position);
    }

    /**
     * The adapter supplies the list and the click listener; the holder supplies the view type, and
     * position indexes the list.
     */
    final LiveRoomGoodsAdapter adapter;
    final BaseHolder holder;
    final int position;

    private static JoinPoint.StaticPart buyClickJoinPoint;

    private static void initJoinPoints() {
        Factory factory = new Factory("LiveRoomGoodsAdapter.java", LiveRoomGoodsBuyListener.class);
        // Tells the aspect this join point is execution of an onClick taking one View v and
        // returning void, on the named class.
        buyClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.live.adapter.LiveRoomGoodsAdapter$1", "android.view.View", "v", "", "void"), 35);
    }

    LiveRoomGoodsBuyListener(LiveRoomGoodsAdapter adapter, BaseHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    // Routes the click through the click-limiting aspect.
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(buyClickJoinPoint, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // The item-click listener is called only if aroundClick runs this closure, which holds
            // this, v and the join point.
            aspect.aroundClick(new LiveRoomGoodsBuyListenerAjcClosure1(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the caught throwable unchanged, so a checked exception passes out of onClick
        // without being declared.
        throw (T) thrown;
    }
}
