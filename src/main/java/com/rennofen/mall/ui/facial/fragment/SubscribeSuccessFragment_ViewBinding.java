/*
 * Binds the subscribe-success fragment's views from a given root view into the fragment's fields,
 * and routes taps on the close icon to the fragment's onClick. The constructor must run first.
 * unbind then nulls those fields and detaches the click listener. unbind works once per binding: a
 * second call finds the stored fragment already cleared and throws.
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

public class SubscribeSuccessFragment_ViewBinding implements Unbinder {
    private SubscribeSuccessFragment fragment;
    /**
     * Kept only so unbind can remove the click listener from the same close view it was set on.
     */
    private View closeView;

    @UiThread
    public SubscribeSuccessFragment_ViewBinding(final SubscribeSuccessFragment target, View source) {
        fragment = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'",
                RelativeLayout.class);
        // The close view is looked up once as a plain View so that one instance serves both the
        // field cast and the listener; the message names both uses, so a missing id reports both.
        View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        // ButterKnife's debouncing listener ignores rapid repeat taps, so a double tap on close
        // calls onClick once.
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
        SubscribeSuccessFragment target = fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so that any later unbind call hits the check above and throws
        // instead of nulling twice.
        fragment = null;

        target.ivPic = null;
        target.tv = null;
        target.tvTime = null;
        target.rlMain = null;
        target.ivClose = null;

        // Removing the listener drops the anonymous listener's reference to the fragment held
        // through the view.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
