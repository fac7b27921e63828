/*
 * Connects each view field of CombinationGoodsActivity to the view with the matching id under a
 * source view, which defaults to the window's decor view. unbind later clears those fields and the
 * link to the activity.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.MyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CombinationGoodsActivity_ViewBinding implements Unbinder {
    private CombinationGoodsActivity target;

    @UiThread
    public CombinationGoodsActivity_ViewBinding(CombinationGoodsActivity target) {
        // Searches the whole window, so the activity's layout must already be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CombinationGoodsActivity_ViewBinding(CombinationGoodsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view has another type, and the quoted
        // field name appears in that error.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);

        target.myRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'myRecyclerView'", MyRecyclerView.class);
        target.ll_goods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'll_goods'", LinearLayout.class);
        target.btn_add = Utils.findRequiredViewAsType(source, R.id.btn_add, "field 'btn_add'", Button.class);
        target.et_combinationName = Utils.findRequiredViewAsType(source, R.id.et_combinationName, "field 'et_combinationName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CombinationGoodsActivity target = this.target;
        // A second unbind throws instead of nulling again; target is cleared before the fields so
        // this check trips on any later call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.etSearch = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        target.myRecyclerView = null;
        target.ll_goods = null;
        target.btn_add = null;
        target.et_combinationName = null;
    }
}
