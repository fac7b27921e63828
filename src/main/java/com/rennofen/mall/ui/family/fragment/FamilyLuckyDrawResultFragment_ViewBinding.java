/*
 * Binds the lucky-draw result fragment's views from an inflated layout and sends taps on three of
 * them to the fragment's onClick. unbind undoes that work. The constructor looks up each view by
 * id and writes it into the matching fragment field. It also keeps the three clickable views in
 * its own fields, so unbind can remove their listeners later. unbind may run only once per
 * binding; after it, all of the fragment's bound view fields are null.
 */
package com.rennofen.mall.ui.family.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

public class FamilyLuckyDrawResultFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind. A null value here is how a second unbind call
     * is detected.
     */
    private FamilyLuckyDrawResultFragment target;

    /**
     * Kept only so unbind can detach this view's click listener. The fragment's own field for the
     * same view is cleared separately.
     */
    private View receiverView;
    private View closeView;
    private View joinMoreView;

    @UiThread
    public FamilyLuckyDrawResultFragment_ViewBinding(final FamilyLuckyDrawResultFragment target, View source) {
        this.target = target;

        target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
        target.tvPrize = Utils.findRequiredViewAsType(source, R.id.tv_prize, "field 'tvPrize'", TextView.class);
        View view;
        // Fetched as a plain View first, because the same instance is both cast into the fragment
        // field and given a listener. ButterKnife throws if the id is missing, and the message
        // names this field and method.
        view = Utils.findRequiredView(source, R.id.tv_receiver, "field 'tvReceiver' and method 'onClick'");
        target.tvReceiver = Utils.castView(view, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
        receiverView = view;
        // ButterKnife's debouncing listener drops repeat taps until clicks are re-enabled on the
        // main thread. The receiver, close and join-more views all call the same onClick, and the
        // tapped view is passed along.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvPrizeName = Utils.findRequiredViewAsType(source, R.id.tv_prize_name, "field 'tvPrizeName'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join_more, "field 'tvJoinMore' and method 'onClick'");
        target.tvJoinMore = Utils.castView(view, R.id.tv_join_more, "field 'tvJoinMore'", TextView.class);
        joinMoreView = view;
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
        FamilyLuckyDrawResultFragment target = this.target;
        // The check comes before any field is touched, so a second call throws without clearing
        // anything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvResult = null;
        target.tvPrize = null;
        target.tvReceiver = null;
        target.tvPrizeName = null;
        target.recyclerView = null;
        target.llResult = null;
        target.ivClose = null;
        target.tvJoinMore = null;

        // Removing each listener drops the anonymous class that holds the fragment, so these views
        // stop keeping it reachable.
        receiverView.setOnClickListener(null);
        receiverView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        joinMoreView.setOnClickListener(null);
        joinMoreView = null;
    }
}
