/*
 * Binds the four annotated fields of EStoreFansRemarkTagsActivity to views found by id, and sets
 * them back to null in unbind. No click listeners are attached here, because the save click is
 * wired by hand in initView. Binding must happen after the content view is set, and unbind may run
 * only once.
 */
package com.rennofen.mall.ui.estore.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EStoreFansRemarkTagsActivity_ViewBinding implements Unbinder {
    private EStoreFansRemarkTagsActivity target;

    @UiThread
    public EStoreFansRemarkTagsActivity_ViewBinding(EStoreFansRemarkTagsActivity target) {
        // The decor view is the search root, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EStoreFansRemarkTagsActivity_ViewBinding(EStoreFansRemarkTagsActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.etTags = Utils.findRequiredViewAsType(source, R.id.et_tags, "field 'etTags'", EditText.class);
        target.tagflowlayout = Utils.findRequiredViewAsType(source, R.id.tagflowlayout, "field 'tagflowlayout'", TagFlowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreFansRemarkTagsActivity target = this.target;
        // A repeated unbind throws rather than clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so any later unbind call hits the check above.
        this.target = null;

        target.titlebar = null;
        target.etRemark = null;
        target.etTags = null;
        target.tagflowlayout = null;

    }
}
