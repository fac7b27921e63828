/*
 * Wires the activity's titlebar, etSearchKeywords and ivDel fields to the views with matching ids,
 * and clears them again on unbind. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. findRequiredViewAsType receives each field's name for
 * its error message.
 */
package com.rennofen.mall.ui.live.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;

public class LiveSearchActivity_ViewBinding implements Unbinder {
    private LiveSearchActivity target;

    @UiThread
    public LiveSearchActivity_ViewBinding(LiveSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LiveSearchActivity_ViewBinding(LiveSearchActivity target, View source) {
        this.target = target;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
        target.etSearchKeywords = Utils.findRequiredViewAsType(source, R.id.et_search_keywords, "field 'etSearchKeywords'", EditText.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveSearchActivity target = this.target;
        // After the first unbind the target is null, so a second call throws instead of silently
        // doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titlebar = null;
        target.etSearchKeywords = null;
        target.ivDel = null;
    }
}
