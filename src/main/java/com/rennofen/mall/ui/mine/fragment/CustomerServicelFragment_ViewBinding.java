/*
 * Binds the customer-service fragment to its layout. The constructor assigns four view fields and
 * attaches a debouncing click listener on four ids, each forwarding to target.onClick. It keeps
 * each clicked view so unbind can detach the listeners. unbind clears the fields and listeners,
 * and a second call throws.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CustomerServicelFragment_ViewBinding implements Unbinder {
    private CustomerServicelFragment target;

    /**
     * Held so unbind can remove the listeners; btn_service and iv_close have no field in the
     * fragment, so these are their only references.
     */
    private View viewBtnService;
    private View viewTvPhone;
    private View viewIvClose;
    private View viewTvLink;

    @UiThread
    public CustomerServicelFragment_ViewBinding(final CustomerServicelFragment target, View source) {
        this.target = target;

        View view;
        target.avatarUrl = Utils.findRequiredViewAsType(source, R.id.avatarUrl, "field 'avatarUrl'", CircleImageView.class);
        target.iv_Customer_service = Utils.findRequiredViewAsType(source, R.id.iv_Customer_service, "field 'iv_Customer_service'", ImageView.class);
        // One lookup serves both the tvPhone field, via castView, and the click listener.
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        viewTvPhone = view;
        // Butter Knife's debouncing listener filters rapid repeat clicks before forwarding to the
        // fragment's own handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_link, "field 'tvLink' and method 'onClick'");
        target.tvLink = Utils.castView(view, R.id.tv_link, "field 'tvLink'", TextView.class);
        viewTvLink = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // btn_service is bound only for its click method, so a missing id fails with a method-only
        // message.
        view = Utils.findRequiredView(source, R.id.btn_service, "method 'onClick'");
        viewBtnService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewIvClose = view;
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
        CustomerServicelFragment target = this.target;
        // A second unbind call throws, since target was cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.avatarUrl = null;
        target.iv_Customer_service = null;
        target.tvPhone = null;
        target.tvLink = null;

        // Removing the listeners stops these views from calling into a fragment whose bound fields
        // are now null.
        viewTvPhone.setOnClickListener(null);
        viewTvPhone = null;
        viewTvLink.setOnClickListener(null);
        viewTvLink = null;
        viewBtnService.setOnClickListener(null);
        viewBtnService = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
    }
}
