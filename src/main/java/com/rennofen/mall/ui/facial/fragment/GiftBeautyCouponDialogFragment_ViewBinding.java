/*
 * Binds the coupon dialog's views to its fields and sends clicks on the close icon and both share
 * rows to onViewClicked. The constructor looks up each view by id in the inflated layout, failing
 * if a required one is absent. It keeps the three clickable views so unbind can detach their
 * listeners. unbind clears every field and listener and works only once per binding.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class GiftBeautyCouponDialogFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null target means the bindings were already released.
     */
    private GiftBeautyCouponDialogFragment target;

    /**
     * Each of these three fields holds a clickable view found in the constructor, so unbind can
     * remove its listener.
     */
    private View view2131296919;
    private View view2131297531;
    private View view2131297529;

    @UiThread
    public GiftBeautyCouponDialogFragment_ViewBinding(final GiftBeautyCouponDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent from the layout, with a message naming the
        // field and method that need the view.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        view2131296919 = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly. This filter
        // applies before the double-click check inside onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.tvCouponType = Utils.findRequiredViewAsType(source, R.id.tv_coupon_type, "field 'tvCouponType'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.llCenter = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'llCenter'", LinearLayout.class);
        // Same pattern for the WeChat chat row: bind the field, keep the view for unbind and route
        // its click to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        view2131297531 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern for the Moments row.
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        view2131297529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll is bound to a field but gets no click handler.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GiftBeautyCouponDialogFragment target = this.target;
        // A second unbind throws instead of silently clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvTag = null;
        target.tvMoney = null;
        target.llLeft = null;
        target.tvCouponType = null;
        target.tvName = null;
        target.tvRemark = null;
        target.tvTime = null;
        target.llCenter = null;
        target.llWeixin = null;
        target.llWechat = null;
        target.ll = null;

        // Removing the listeners drops their reference to the fragment, so these views no longer
        // call into it after unbinding.
        view2131296919.setOnClickListener(null);
        view2131296919 = null;
        view2131297531.setOnClickListener(null);
        view2131297531 = null;
        view2131297529.setOnClickListener(null);
        view2131297529 = null;
    }
}
