/*
 * Links ShopFollowActivity's three view fields to the views of its layout and clears them again.
 * findRequiredViewAsType fails if an id is absent or the view has another type, and the message
 * names the field. unbind may run once: it drops the target first and then nulls each field, so a
 * second call throws IllegalStateException.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class ShopFollowActivity_ViewBinding implements Unbinder {
    private ShopFollowActivity target;

    @UiThread
    public ShopFollowActivity_ViewBinding(ShopFollowActivity target) {
        // The decor view holds the whole window, so the content view must already be set when this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopFollowActivity_ViewBinding(ShopFollowActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopFollowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
    }
}
