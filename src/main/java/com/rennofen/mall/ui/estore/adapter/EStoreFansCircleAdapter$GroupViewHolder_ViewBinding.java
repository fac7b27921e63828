/*
 * Fills a GroupViewHolder with the twelve views of a fans-circle group row and clears them again.
 * The constructor resolves each field from the row's root view by id and expected class; unbind is
 * one-shot, nulling its own target before clearing every field so the holder stops referencing the
 * row's views.
 */
package com.rennofen.mall.ui.estore.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EStoreFansCircleAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run; unbind checks this to refuse a second call.
     */
    private EStoreFansCircleAdapter.GroupViewHolder target;

    @UiThread
    public EStoreFansCircleAdapter$GroupViewHolder_ViewBinding(EStoreFansCircleAdapter.GroupViewHolder target, View source) {
        // Stored before the lookups so unbind can reach the holder; each required lookup throws if
        // its id is missing from source or the view is not of the given class, so fields assigned
        // before the failing one stay set.
        this.target = target;

        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
        target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
        target.tvEstore = Utils.findRequiredViewAsType(source, R.id.tv_estore, "field 'tvEstore'", TextView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.ivSel = Utils.findRequiredViewAsType(source, R.id.iv_sel, "field 'ivSel'", ImageView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.ivSupPic = Utils.findRequiredViewAsType(source, R.id.iv_sup_pic, "field 'ivSupPic'", CircleImageView.class);
        target.tvSupNikeName = Utils.findRequiredViewAsType(source, R.id.tv_sup_nikeName, "field 'tvSupNikeName'", TextView.class);
        target.tvSupEstore = Utils.findRequiredViewAsType(source, R.id.tv_sup_estore, "field 'tvSupEstore'", TextView.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.tvSupMobile = Utils.findRequiredViewAsType(source, R.id.tv_sup_mobile, "field 'tvSupMobile'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EStoreFansCircleAdapter.GroupViewHolder target = this.target;
        // A second unbind reaches this with target already null and throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPic = null;
        target.tvNikeName = null;
        target.tvEstore = null;
        target.tvNum = null;
        target.ivSel = null;
        target.tvMobile = null;
        target.ll = null;
        target.ivSupPic = null;
        target.tvSupNikeName = null;
        target.tvSupEstore = null;
        target.llTop = null;
        target.tvSupMobile = null;
    }
}
