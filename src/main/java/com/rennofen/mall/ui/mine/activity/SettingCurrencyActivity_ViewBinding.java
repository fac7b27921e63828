/*
 * Binds the views of a SettingCurrencyActivity layout into the activity's fields. It also sends
 * clicks on the language row and the clear-cache row to the activity's onClick, and unbind undoes
 * all of this. The constructor looks up each view by id and throws if a required view is missing
 * or has the wrong type. It keeps the two clickable views so unbind can detach their listeners
 * later. Each binding can be unbound once.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingCurrencyActivity_ViewBinding implements Unbinder {
    private SettingCurrencyActivity target;
    /**
     * Kept only so unbind can remove the click listener it set on this view.
     */
    private View viewLanguage;
    private View viewClearCacheLL;

    @UiThread
    public SettingCurrencyActivity_ViewBinding(SettingCurrencyActivity target) {
        // Uses the window's decor view as the search root, so every lookup scans the whole window.
        // The layout must already be set on the activity, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingCurrencyActivity_ViewBinding(final SettingCurrencyActivity target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.tvLanguage = Utils.findRequiredViewAsType(source, R.id.tv_language, "field 'tvLanguage'", TextView.class);
        // Fetched once as a plain View so the same reference can be cast into the typed field and
        // also receive the click listener.
        view = Utils.findRequiredView(source, R.id.language, "field 'language' and method 'onClick'");
        target.language = Utils.castView(view, R.id.language, "field 'language'", LinearLayout.class);
        viewLanguage = view;
        // The debouncing listener suppresses rapid repeat clicks. Both rows call the same onClick,
        // which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
        view = Utils.findRequiredView(source, R.id.clearCacheLL, "field 'clearCacheLL' and method 'onClick'");
        target.clearCacheLL = Utils.castView(view, R.id.clearCacheLL, "field 'clearCacheLL'", LinearLayout.class);
        viewClearCacheLL = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mySetting = Utils.findRequiredViewAsType(source, R.id.my_setting, "field 'mySetting'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingCurrencyActivity target = this.target;
        // A null target means unbind already ran, so a second call fails fast instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the binding counts as released even if a later
        // step throws.
        this.target = null;

        target.titlebar = null;
        target.tvLanguage = null;
        target.language = null;
        target.tvData = null;
        target.clearCacheLL = null;
        target.mySetting = null;

        // Removing the listeners stops the views from keeping anonymous listeners that point back
        // to the activity.
        viewLanguage.setOnClickListener(null);
        viewLanguage = null;
        viewClearCacheLL.setOnClickListener(null);
        viewClearCacheLL = null;
    }
}
