/*
 * A popup attached to an anchor that offers two entries, tv_order and tv_goods. A click on one
 * reports true or false through SelGoodsListener, then closes the popup half a second later.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.rennofen.mall.R;
import com.lxj.xpopup.core.AttachPopupView;

public class FTSelGoodsPopup extends AttachPopupView {
    /**
     * May be null; both click bodies check it before calling onSelGoods.
     */
    SelGoodsListener listener;

    public FTSelGoodsPopup(@NonNull Context context, SelGoodsListener listener) {
        super(context);
        this.listener = listener;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_fts_selgoods;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_order).setOnClickListener(new OrderEntryClickListener(this));
        findViewById(R.id.tv_goods).setOnClickListener(new GoodsEntryClickListener(this));
    }

    /**
     * Used after the listener has been told; the popup stays visible for 500 ms before dismiss
     * runs.
     */
    final void dismissDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 500);
    }

    public interface SelGoodsListener {
        void onSelGoods(boolean isOrder);
    }
}
