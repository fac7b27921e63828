/*
 * Connects StoreCommodityFragment's annotated fields to views in its inflated layout and routes
 * iv_list clicks to its onClick, then undoes both in unbind. The constructor runs on the UI thread
 * with the fragment's root view, and unbind may succeed only once.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreCommodityFragment_ViewBinding
        implements Unbinder
{

    private StoreCommodityFragment target;
    /**
     * Kept so unbind can still detach the click listener after the fragment's own field is
     * cleared.
     */
    private View ivList;

    @Override
    @CallSuper
    public void unbind()
    {
        StoreCommodityFragment storecommodityfragment = target;
        if (storecommodityfragment == null)
        {
            // A second unbind finds target already null and fails at once.
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            target = null;
            storecommodityfragment.tablayout = null;
            storecommodityfragment.recyclerView = null;
            storecommodityfragment.refreshLayout = null;
            storecommodityfragment.ivList = null;
            ivList.setOnClickListener(null);
            ivList = null;
            return;
        }
    }

    /**
     * Each required lookup throws if its id is missing or the view has the wrong type, so the
     * layout must contain all four views; iv_list clicks pass through DebouncingOnClickListener
     * before reaching target.onClick.
     */
    @UiThread
    public StoreCommodityFragment_ViewBinding(final StoreCommodityFragment target, View view)
    {
        this.target = target;
        target.tablayout = (CommonTabLayout)Utils.findRequiredViewAsType(view, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
        target.recyclerView = (RecyclerView)Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = (SmartRefreshLayout)Utils.findRequiredViewAsType(view, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(view, R.id.iv_list, "field 'ivList' and method 'onClick'");
        target.ivList = (ImageView)Utils.castView(view, R.id.iv_list, "field 'ivList'", ImageView.class);
        ivList = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view1)
            {
                target.onClick(view1);
            }

        });
    }
}
