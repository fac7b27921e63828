/*
 * Binds the views of a CouponReceiveSuccessActivity from a root view into its fields, and connects
 * three clickable views to its onClick. The one-argument constructor uses the activity's decor
 * view, so it works only after the content view is set. Each lookup throws if the id is absent or
 * the view has an unexpected type, so the layout must contain every bound id. unbind undoes all of
 * it: it clears the fields, detaches the listeners, and may be called only once.
 */
package com.rennofen.mall.ui.coupon.activity;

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
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class CouponReceiveSuccessActivity_ViewBinding implements Unbinder {
    private CouponReceiveSuccessActivity target;
    /**
     * These three fields keep the clickable views so that unbind can remove their listeners.
     * Without them, the views would hold a reference to the activity.
     */
    private View view2131298228;
    private View view2131298667;
    private View view2131298491;

    @UiThread
    public CouponReceiveSuccessActivity_ViewBinding(CouponReceiveSuccessActivity target) {
        // Binding from the decor view covers the whole window, including the title bar.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CouponReceiveSuccessActivity_ViewBinding(final CouponReceiveSuccessActivity target, View source) {
        this.target = target;
        View view;
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.ivSuccess = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'ivSuccess'", ImageView.class);
        target.tvSuccessCoupon = Utils.findRequiredViewAsType(source, R.id.tv_success_coupon, "field 'tvSuccessCoupon'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreState = Utils.findRequiredViewAsType(source, R.id.tv_store_state, "field 'tvStoreState'", TextView.class);
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.imgGoodsIamge = Utils.findRequiredViewAsType(source, R.id.img_goodsIamge, "field 'imgGoodsIamge'", ImageView.class);
        target.tvCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_coupon_money, "field 'tvCouponMoney'", TextView.class);
        target.tvCouponReminder = Utils.findRequiredViewAsType(source, R.id.tv_coupon_reminder, "field 'tvCouponReminder'", TextView.class);
        target.tvProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_project_title, "field 'tvProjectTitle'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvProjectEndtime = Utils.findRequiredViewAsType(source, R.id.tv_project_endtime, "field 'tvProjectEndtime'", TextView.class);
        target.tvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price, "field 'tvProjectPrice'", TextView.class);
        target.tvProjectState = Utils.findRequiredViewAsType(source, R.id.tv_project_state, "field 'tvProjectState'", TextView.class);
        // findRequiredView followed by castView is used because the same view is needed twice: as
        // the typed field and as the listener holder.
        view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onClick'");
        target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
        this.view2131298228 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a rapid double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_now_subscribe, "field 'tvNowSubscribe' and method 'onClick'");
        target.tvNowSubscribe = Utils.castView(view, R.id.tv_now_subscribe, "field 'tvNowSubscribe'", TextView.class);
        this.view2131298667 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goto_estore, "field 'tvGotoEstore' and method 'onClick'");
        target.tvGotoEstore = Utils.castView(view, R.id.tv_goto_estore, "field 'tvGotoEstore'", TextView.class);
        this.view2131298491 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is cleared first. A second call then finds null and throws instead of
        // clearing the fields twice.
        CouponReceiveSuccessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            // Nulling every view field stops the activity from keeping views after unbinding. Code
            // that touches these fields afterwards gets a NullPointerException.
            target.ivBg = null;
            target.titleBar = null;
            target.ivSuccess = null;
            target.tvSuccessCoupon = null;
            target.tvStoreName = null;
            target.tvStoreState = null;
            target.llStore = null;
            target.imgGoodsIamge = null;
            target.tvCouponMoney = null;
            target.tvCouponReminder = null;
            target.tvProjectTitle = null;
            target.tvTag = null;
            target.tvProjectEndtime = null;
            target.tvProjectPrice = null;
            target.tvProjectState = null;
            target.tvBackHome = null;
            target.tvNowSubscribe = null;
            target.tvGotoEstore = null;
            // Listeners are detached before the references are dropped, so the views no longer
            // call back into the activity.
            this.view2131298228.setOnClickListener(null);
            this.view2131298228 = null;
            this.view2131298667.setOnClickListener(null);
            this.view2131298667 = null;
            this.view2131298491.setOnClickListener(null);
            this.view2131298491 = null;
        }
    }
}
