/*
 * Assigns MyDiscoveryFragment's view fields from the inflated layout and routes clicks on the rl
 * view to the fragment's onClick. unbind undoes both. Bindings can be cleared only once, because a
 * second unbind throws IllegalStateException.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.MySlidingTabLayout;

public class MyDiscoveryFragment_ViewBinding implements Unbinder {

    private MyDiscoveryFragment target;

    private View rlView;

    @UiThread
    public MyDiscoveryFragment_ViewBinding(final MyDiscoveryFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the given field, when the id is missing or the
        // view has another type. Each of these four ids must therefore exist in the layout.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", MySlidingTabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", FollowViewPager.class);
        target.mActionMenu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'mActionMenu'", ImageView.class);

        rlView = Utils.findRequiredView(source, R.id.rl, "method 'onClick'");
        // The debouncing listener drops a click that comes right after another, before it
        // re-enables itself, so the fragment's onClick and the aspect never see that click.
        rlView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyDiscoveryFragment target = this.target;
        // target also serves as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mActionMenu = null;

        // Detaching the listener removes its reference to the fragment along with the field.
        rlView.setOnClickListener(null);
        rlView = null;
    }
}
