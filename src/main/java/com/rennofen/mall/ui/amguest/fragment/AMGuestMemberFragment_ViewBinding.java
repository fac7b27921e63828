/*
 * Wires AMGuestMemberFragment's four annotated views to the inflated layout and sends clicks on
 * all four to onViewClicked. Each view is looked up once as a required view, cast into its
 * fragment field and given a ButterKnife DebouncingOnClickListener. The same view is also kept in
 * a private field so that unbind can detach the listener.
 */
package com.rennofen.mall.ui.amguest.fragment;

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

public class AMGuestMemberFragment_ViewBinding implements Unbinder {
    private AMGuestMemberFragment target;

    /**
     * There is one field for each clickable view, and each is cleared in unbind after its listener
     * is removed.
     */
    private View tvReceiveView;
    private View ivCloseView;
    private View memberLayoutView;
    private View layoutView;

    @UiThread
    public AMGuestMemberFragment_ViewBinding(final AMGuestMemberFragment target, View source) {
        this.target = target;

        View view;
        // A missing id fails here, and the description string names both the field and the
        // handler.
        view = Utils.findRequiredView(source, R.id.tv_receive, "field 'tvReceive' and method 'onViewClicked'");
        target.tvReceive = Utils.castView(view, R.id.tv_receive, "field 'tvReceive'", TextView.class);
        tvReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Both the outer ll and the inner ll_amguest_member are clickable, which is why
        // onViewClicked can handle them as one case.
        view = Utils.findRequiredView(source, R.id.ll_amguest_member, "field 'llAmguestMember' and method 'onViewClicked'");
        target.llAmguestMember = Utils.castView(view, R.id.ll_amguest_member, "field 'llAmguestMember'", LinearLayout.class);
        memberLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll, "field 'll' and method 'onViewClicked'");
        target.ll = Utils.castView(view, R.id.ll, "field 'll'", LinearLayout.class);
        layoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AMGuestMemberFragment target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment fields are cleared before the listeners, and the kept views are then
        // dropped too.
        target.tvReceive = null;
        target.ivClose = null;
        target.llAmguestMember = null;
        target.ll = null;

        // Detaching the listeners removes their references to the fragment.
        tvReceiveView.setOnClickListener(null);
        tvReceiveView = null;
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        memberLayoutView.setOnClickListener(null);
        memberLayoutView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
