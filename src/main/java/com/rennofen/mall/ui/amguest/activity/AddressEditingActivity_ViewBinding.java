/*
 * Binds AddressEditingActivity's views to its fields and wires its four clickable views to
 * onViewClicked. The constructor looks up each id under the source view, casts it to the field's
 * type, and keeps the clickable views. unbind then nulls the fields and removes those listeners so
 * the views stop holding the activity. unbind may be called only once.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class AddressEditingActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, after which it marks the binding as released.
     */
    private AddressEditingActivity target;

    /**
     * Kept only so that unbind can detach the click listener installed on each view.
     */
    private View llProvinceView;
    private View btSaveView;
    private View ivSelectedView;
    private View rlSelectedView;

    @UiThread
    public AddressEditingActivity_ViewBinding(AddressEditingActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must exist in the
        // activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressEditingActivity_ViewBinding(final AddressEditingActivity target, View source) {
        this.target = target;

        // Throws when the id is missing or the view has another type, naming the field in the
        // message.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.etRecipient = Utils.findRequiredViewAsType(source, R.id.et_recipient, "field 'etRecipient'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tvProvince'", TextView.class);
        View view;
        // The view is looked up once, then cast for the field and reused for the listener. The
        // description names both the field and the method for error text.
        view = Utils.findRequiredView(source, R.id.ll_province, "field 'llProvince' and method 'onViewClicked'");
        target.llProvince = Utils.castView(view, R.id.ll_province, "field 'llProvince'", LinearLayout.class);
        llProvinceView = view;
        // Drops a click that arrives while an earlier one is still pending and forwards the rest
        // with the clicked view. The activity can therefore switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvStreet = Utils.findRequiredViewAsType(source, R.id.tv_street, "field 'tvStreet'", TextView.class);
        target.etAddr = Utils.findRequiredViewAsType(source, R.id.et_addr, "field 'etAddr'", EditText.class);
        target.etIdnumber = Utils.findRequiredViewAsType(source, R.id.et_idnumber, "field 'etIdnumber'", EditText.class);
        target.flowlayoutLabel = Utils.findRequiredViewAsType(source, R.id.flowlayout_label, "field 'flowlayoutLabel'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
        target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
        btSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llSaveAddress = Utils.findRequiredViewAsType(source, R.id.ll_save_address, "field 'llSaveAddress'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_selected, "field 'ivSelected' and method 'onViewClicked'");
        target.ivSelected = Utils.castView(view, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
        ivSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llIdnumber = Utils.findRequiredViewAsType(source, R.id.ll_idnumber, "field 'llIdnumber'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_selected, "field 'rlSelected' and method 'onViewClicked'");
        target.rlSelected = Utils.castView(view, R.id.rl_selected, "field 'rlSelected'", RelativeLayout.class);
        rlSelectedView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddressEditingActivity target = this.target;
        // A second unbind fails here instead of clearing everything twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.etRecipient = null;
        target.etPhone = null;
        target.tvProvince = null;
        target.llProvince = null;
        target.tvStreet = null;
        target.etAddr = null;
        target.etIdnumber = null;
        target.flowlayoutLabel = null;
        target.btSave = null;
        target.llSaveAddress = null;
        target.ivSelected = null;
        target.llIdnumber = null;
        target.rlSelected = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        llProvinceView.setOnClickListener(null);
        llProvinceView = null;
        btSaveView.setOnClickListener(null);
        btSaveView = null;
        ivSelectedView.setOnClickListener(null);
        ivSelectedView = null;
        rlSelectedView.setOnClickListener(null);
        rlSelectedView = null;
    }
}
