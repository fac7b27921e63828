/*
 * Looks up the guarantee dialog's list and confirm button by id and assigns them to the fragment.
 * The fragment sets its own click handling, so this binding keeps no listeners. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class GoodsGuaranteeFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which marks the bindings as already cleared.
     */
    private GoodsGuaranteeFragment target;

    @UiThread
    public GoodsGuaranteeFragment_ViewBinding(GoodsGuaranteeFragment goodsGuaranteeFragment, View source) {
        this.target = goodsGuaranteeFragment;
        goodsGuaranteeFragment.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        goodsGuaranteeFragment.btSure = (Button) Utils.findRequiredViewAsType(source, R.id.bt_sure, "field 'btSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsGuaranteeFragment goodsGuaranteeFragment = this.target;
        if (goodsGuaranteeFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        goodsGuaranteeFragment.recyclerView = null;
        goodsGuaranteeFragment.btSure = null;
    }
}
