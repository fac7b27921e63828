/*
 * Connects MyAMGuestModelFragment's view fields to a layout. The constructor looks up each of the
 * five views by id in source and casts it to the field's type. unbind clears those fields so the
 * fragment stops holding the views. Each binding can be unbound once.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.IconTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAMGuestModelFragment_ViewBinding implements Unbinder {
    private MyAMGuestModelFragment target;

    @UiThread
    public MyAMGuestModelFragment_ViewBinding(MyAMGuestModelFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when an id is missing or
        // has another type. A layout mismatch therefore shows up at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'mSearchEt'", EditText.class);
        target.mIcEtDel = Utils.findRequiredViewAsType(source, R.id.ic_et_del, "field 'mIcEtDel'", IconTextView.class);
        target.iv_select_time = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'iv_select_time'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyAMGuestModelFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshLayout = null;
        target.mSearchEt = null;
        target.mIcEtDel = null;
        target.iv_select_time = null;
    }
}
