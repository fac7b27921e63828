/*
 * Binds the activity's ten view fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, so the layout must already be set.
 * The two-argument one searches any given root.
 */
package com.rennofen.mall.ui.life.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class BreakfastLifeStoreDetailActivity_ViewBinding implements Unbinder {
    private BreakfastLifeStoreDetailActivity target;

    @UiThread
    public BreakfastLifeStoreDetailActivity_ViewBinding(BreakfastLifeStoreDetailActivity target) {
        // The decor view lets lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BreakfastLifeStoreDetailActivity_ViewBinding(BreakfastLifeStoreDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the field in the message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvSterilizeRecord = Utils.findRequiredViewAsType(source, R.id.tv_sterilize_record, "field 'tvSterilizeRecord'", TextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        target.tvStoreTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvStoreTime'", TextView.class);
        target.tvCallLandline = Utils.findRequiredViewAsType(source, R.id.tv_call_landline, "field 'tvCallLandline'", TextView.class);
        target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
        target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BreakfastLifeStoreDetailActivity target = this.target;
        // Nulling target first makes a second unbind throw instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references keeps the activity from holding its views after unbinding.
        target.titleBar = null;
        target.scrollView = null;
        target.mIvPic = null;
        target.tvTitle = null;
        target.tvSterilizeRecord = null;
        target.tvStoreAddress = null;
        target.tvStoreTime = null;
        target.tvCallLandline = null;
        target.tvCallPhone = null;
        target.tvIntro = null;
    }
}
