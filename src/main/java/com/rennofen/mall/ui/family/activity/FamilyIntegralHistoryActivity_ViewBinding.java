/*
 * Connects FamilyIntegralHistoryActivity to its layout. The constructor looks up six views by id
 * and stores them in the activity's fields, and it sends clicks on the share-integral view to the
 * activity's onClick. unbind clears those fields and the listener, and works only once per
 * binding.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FamilyIntegralHistoryActivity_ViewBinding implements Unbinder {
    private FamilyIntegralHistoryActivity target;
    private View viewShareIntegral;

    @UiThread
    public FamilyIntegralHistoryActivity_ViewBinding(FamilyIntegralHistoryActivity target) {
        // The window's decor view is the root, so the activity's content view must already be set
        // or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyIntegralHistoryActivity_ViewBinding(final FamilyIntegralHistoryActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type. The quoted
        // string names the field in that error message.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvFamilyIntegral = Utils.findRequiredViewAsType(source, R.id.tv_family_integral, "field 'tvFamilyIntegral'", TextView.class);
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_share_integral, "method 'onClick'");
        viewShareIntegral = view;
        // The debouncing base drops further clicks until the main thread has run its queued work,
        // then forwards the click to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FamilyIntegralHistoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is nulled before the fields, so a repeated unbind hits the check above and
        // throws.
        this.target = null;
        target.ivBg = null;
        target.tvFamilyIntegral = null;
        target.tvIntegral = null;
        target.tabLayout = null;
        target.vp = null;
        target.titlebar = null;
        // Detaching the listener keeps clicks from reaching an activity whose fields are now null.
        viewShareIntegral.setOnClickListener(null);
        viewShareIntegral = null;
    }
}
