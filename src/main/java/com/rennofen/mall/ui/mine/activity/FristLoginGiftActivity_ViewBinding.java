/*
 * Binds the gift screen's views into FristLoginGiftActivity and wires its click listeners,
 * matching its @BindView and @OnClick declarations. The constructor looks up the title bar, three
 * image fields and two images that have no field, and every listener forwards to target.onClick.
 * unbind later nulls those fields and detaches the listeners. Each clickable view is also held
 * here, so unbind can clear its listener after the activity's fields are nulled.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FristLoginGiftActivity_ViewBinding implements Unbinder {
    private FristLoginGiftActivity target;

    private View viewIvDjqBtn;
    private View viewIvDjq;
    private View viewIvJfBtn;
    private View viewIvLq;
    private View viewIvJf;

    @UiThread
    public FristLoginGiftActivity_ViewBinding(FristLoginGiftActivity target) {
        // The window's decor view is the root, so every id is searched in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FristLoginGiftActivity_ViewBinding(final FristLoginGiftActivity target, View source) {
        this.target = target;

        View view;
        // The lookup throws if the id is missing from the layout. A layout edit that drops one of
        // these ids therefore fails at bind time rather than at the first click.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        view = Utils.findRequiredView(source, R.id.iv_djq_btn, "field 'iv_djq_btn' and method 'onClick'");
        target.iv_djq_btn = Utils.castView(view, R.id.iv_djq_btn, "field 'iv_djq_btn'", ImageView.class);
        viewIvDjqBtn = view;
        // ButterKnife's debouncing listener ignores a click that arrives while another bound click
        // is still being dispatched. This applies before the aspect-based limiting in onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jf_btn, "field 'iv_jf_btn' and method 'onClick'");
        target.iv_jf_btn = Utils.castView(view, R.id.iv_jf_btn, "field 'iv_jf_btn'", ImageView.class);
        viewIvJfBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_lq, "field 'iv_lq' and method 'onClick'");
        target.iv_lq = Utils.castView(view, R.id.iv_lq, "field 'iv_lq'", ImageView.class);
        viewIvLq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_djq and iv_jf are bound only for clicks; handleClick treats them the same as their
        // button images.
        view = Utils.findRequiredView(source, R.id.iv_djq, "method 'onClick'");
        viewIvDjq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_jf, "method 'onClick'");
        viewIvJf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        FristLoginGiftActivity target = this.target;
        // A second unbind fails fast here, because target is cleared before the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.iv_djq_btn = null;
        target.iv_jf_btn = null;
        target.iv_lq = null;

        viewIvDjqBtn.setOnClickListener(null);
        viewIvDjqBtn = null;
        viewIvJfBtn.setOnClickListener(null);
        viewIvJfBtn = null;
        viewIvLq.setOnClickListener(null);
        viewIvLq = null;
        viewIvDjq.setOnClickListener(null);
        viewIvDjq = null;
        viewIvJf.setOnClickListener(null);
        viewIvJf = null;
    }
}
