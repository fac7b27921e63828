/*
 * Looks up the badge screen's seven views by id and stores them in the activity's fields, then
 * nulls them all on unbind. The one-argument constructor searches the activity's whole window, and
 * the two-argument one searches any root view. Each lookup is required, so the binding fails at
 * once if an id is absent or the view has the wrong type. unbind may run only once per binding.
 */
package com.rennofen.mall.ui.family.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class FamilyBadgeActivity_ViewBinding implements Unbinder {
    private FamilyBadgeActivity activity;

    @UiThread
    public FamilyBadgeActivity_ViewBinding(FamilyBadgeActivity target) {
        // The decor view spans the whole window, so every id in the activity's content layout can
        // be found under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FamilyBadgeActivity_ViewBinding(FamilyBadgeActivity target, View source) {
        this.activity = target;
        // Each required lookup fails with a message naming the field when the id is absent or the
        // view has the wrong type.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivBadgeBg = Utils.findRequiredViewAsType(source, R.id.iv_badge_bg, "field 'ivBadgeBg'", ImageView.class);
        target.tvCompleteSize = Utils.findRequiredViewAsType(source, R.id.tv_complete_size, "field 'tvCompleteSize'", TextView.class);
        target.tvBadgeEmpty = Utils.findRequiredViewAsType(source, R.id.tv_badge_empty, "field 'tvBadgeEmpty'", TextView.class);
        target.llBadgeInfo = Utils.findRequiredViewAsType(source, R.id.ll_badge_info, "field 'llBadgeInfo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null stored activity means unbind already ran, so a repeat call throws.
        FamilyBadgeActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so a second unbind fails at the check above.
        this.activity = null;
        target.titlebar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivBadgeBg = null;
        target.tvCompleteSize = null;
        target.tvBadgeEmpty = null;
        target.llBadgeInfo = null;
    }
}
