/*
 * Connects BeautyCouponShoppingTwoFragment's annotated view fields and click handler to a given
 * root view, and releases them later. The constructor looks up each required view by id and
 * assigns it to the fragment field. The receive, close and detail views each get a
 * DebouncingOnClickListener that forwards to the fragment's onClick. unbind nulls those fields and
 * detaches the listeners. unbind works only once; a second call throws.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class BeautyCouponShoppingTwoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which is how a repeated unbind is detected and rejected.
     */
    private BeautyCouponShoppingTwoFragment target;

    /**
     * The three clickable views are kept only so that unbind can remove their listeners.
     */
    private View receiveView;
    private View closeView;
    private View detailView;

    @UiThread
    public BeautyCouponShoppingTwoFragment_ViewBinding(final BeautyCouponShoppingTwoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view has the
        // wrong type. The quoted field name appears in that failure message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTxt = Utils.findRequiredViewAsType(source, R.id.tv_txt, "field 'tvTxt'", TextView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvShopTip = Utils.findRequiredViewAsType(source, R.id.tv_shop_tip, "field 'tvShopTip'", TextView.class);
        target.tvMoery = Utils.findRequiredViewAsType(source, R.id.tv_moery, "field 'tvMoery'", TextView.class);
        target.tvMoeryTwo = Utils.findRequiredViewAsType(source, R.id.tv_moery_two, "field 'tvMoeryTwo'", TextView.class);
        target.tvTimer = Utils.findRequiredViewAsType(source, R.id.tv_timer, "field 'tvTimer'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.tvMeryAllowance = Utils.findRequiredViewAsType(source, R.id.tv_moery_allowance, "field 'tvMeryAllowance'", TextView.class);
        target.tvTipAllowance = Utils.findRequiredViewAsType(source, R.id.tv_tip_allowance, "field 'tvTipAllowance'", TextView.class);
        target.rlAllowance = Utils.findRequiredViewAsType(source, R.id.rl_allowance, "field 'rlAllowance'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_receive, "method 'onClick'");
        receiveView = view;
        // The debouncing listener ignores rapid repeat taps, so a double tap does not start two
        // navigations before the dialog dismisses.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_detail, "method 'onClick'");
        detailView = view;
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
        // A local copy is taken because the field is cleared before the fragment's views are
        // nulled.
        BeautyCouponShoppingTwoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTxt = null;
        target.ivIcon = null;
        target.tvContent = null;
        target.tvShopTip = null;
        target.tvMoery = null;
        target.tvMoeryTwo = null;
        target.tvTimer = null;
        target.tvTip = null;
        target.tvMeryAllowance = null;
        target.tvTipAllowance = null;
        target.rlAllowance = null;

        // Removing the listeners drops each view's reference back to the fragment through the
        // anonymous classes.
        receiveView.setOnClickListener(null);
        receiveView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        detailView.setOnClickListener(null);
        detailView = null;
    }
}
