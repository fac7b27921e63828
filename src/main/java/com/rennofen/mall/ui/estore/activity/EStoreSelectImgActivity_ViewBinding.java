/*
 * Connects the image-picker activity to its layout: it looks up the title bar, the grid and the
 * save button as required views and stores them in the activity. unbind clears those fields and
 * may run only once. No click handlers are bound here.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class EStoreSelectImgActivity_ViewBinding implements Unbinder {
    private EStoreSelectImgActivity target;

    @UiThread
    public EStoreSelectImgActivity_ViewBinding(EStoreSelectImgActivity target) {
        // Searches the window's decor view, so the ids are found anywhere in the activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EStoreSelectImgActivity_ViewBinding(EStoreSelectImgActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if its id is missing from the layout or
        // the view has the wrong type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreSelectImgActivity target = this.target;
        // Nulling target first makes a second call to unbind throw instead of repeating the
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.rcv = null;
        target.btSave = null;
    }
}
