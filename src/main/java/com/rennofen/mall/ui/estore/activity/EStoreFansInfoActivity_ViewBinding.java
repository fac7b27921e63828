/*
 * Connects EStoreFansInfoActivity's annotated fields and its onClick method to views in the
 * inflated layout, and undoes that in unbind. The constructor looks up each view by id and fails
 * with a message naming the field if a required view is absent or of the wrong type. The four
 * clickable views get debouncing listeners that forward to target.onClick, and are kept in fields
 * so unbind can detach them. Binding needs the content view already set, and unbind may run only
 * once.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class EStoreFansInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already cleared.
     */
    private EStoreFansInfoActivity target;

    /**
     * These hold the clickable views so unbind can remove their listeners. The call button has no
     * field in the activity, so its field here is the only reference to it.
     */
    private View view2131297287;
    private View view2131297445;
    private View view2131297469;
    private View view2131296425;

    @UiThread
    public EStoreFansInfoActivity_ViewBinding(EStoreFansInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EStoreFansInfoActivity_ViewBinding(final EStoreFansInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails immediately, naming the field, instead of leaving a null that
        // would crash later.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
        target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
        target.tvEstore = Utils.findRequiredViewAsType(source, R.id.tv_estore, "field 'tvEstore'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_remark_tags, "field 'llRemarkTags' and method 'onClick'");
        target.llRemarkTags = Utils.castView(view, R.id.ll_remark_tags, "field 'llRemarkTags'", LinearLayout.class);
        view2131297445 = view;
        // The debouncing listener ignores further clicks until the current click has been handled,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_msg, "field 'llSendMsg' and method 'onClick'");
        target.llSendMsg = Utils.castView(view, R.id.ll_send_msg, "field 'llSendMsg'", LinearLayout.class);
        view2131297469 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_enter_estore, "field 'llEnterEstore' and method 'onClick'");
        target.llEnterEstore = Utils.castView(view, R.id.ll_enter_estore, "field 'llEnterEstore'", LinearLayout.class);
        view2131297287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The call button is only a click source; it binds to the onClick method but to no field.
        view = Utils.findRequiredView(source, R.id.bt_callphone, "method 'onClick'");
        view2131296425 = view;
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
        EStoreFansInfoActivity target = this.target;
        // A second unbind throws instead of silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call hits the check above.
        this.target = null;

        target.titlebar = null;
        target.ivPic = null;
        target.tvNikeName = null;
        target.tvEstore = null;
        target.tvNum = null;
        target.llRemarkTags = null;
        target.llSendMsg = null;
        target.llEnterEstore = null;

        // The anonymous listeners hold target. Removing them stops the views from keeping the
        // activity reachable.
        view2131297445.setOnClickListener(null);
        view2131297445 = null;
        view2131297469.setOnClickListener(null);
        view2131297469 = null;
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
        view2131296425.setOnClickListener(null);
        view2131296425 = null;

    }
}
