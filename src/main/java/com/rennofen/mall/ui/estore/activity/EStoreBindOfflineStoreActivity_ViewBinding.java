/*
 * Connects EStoreBindOfflineStoreActivity's annotated fields to views found under the activity's
 * decor view or under a supplied root. It also sends submit-button clicks to the activity's
 * onClick through a debouncing listener. unbind clears every bound field and removes the click
 * listener. It works only once, and a second call throws IllegalStateException.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class EStoreBindOfflineStoreActivity_ViewBinding implements Unbinder {
    private EStoreBindOfflineStoreActivity target;
    /**
     * The submit button is held here so that unbind can detach its click listener after the
     * activity's field is nulled.
     */
    private View submitView;

    @UiThread
    public EStoreBindOfflineStoreActivity_ViewBinding(EStoreBindOfflineStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EStoreBindOfflineStoreActivity_ViewBinding(final EStoreBindOfflineStoreActivity target,
                                                      View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field involved.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
        target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEditSearch'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // The submit view is looked up once and serves both the btnSubmit field and the onClick
        // binding.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls onClick only
        // once.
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
        EStoreBindOfflineStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the fields is what makes a repeated unbind fail the check
        // above.
        this.target = null;

        target.titleBar = null;
        target.mEditSearch = null;
        target.recyclerView = null;
        target.mTvCount = null;
        target.btnSubmit = null;

        submitView.setOnClickListener(null);
        submitView = null;
    }
}
