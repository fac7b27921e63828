/*
 * Copies the title bar, three radio buttons, their radio group and a frame container from a
 * SettingLanguageActivity layout into the activity's fields, and clears them again in unbind. No
 * click listeners are attached, so unbind only has to null fields. A missing or wrongly typed view
 * makes the constructor throw.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SettingLanguageActivity_ViewBinding implements Unbinder {
    private SettingLanguageActivity target;

    @UiThread
    public SettingLanguageActivity_ViewBinding(SettingLanguageActivity target) {
        // Searches the whole window through its decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingLanguageActivity_ViewBinding(SettingLanguageActivity target, View source) {
        this.target = target;

        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'rb2'", RadioButton.class);
        target.rb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'rb3'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.mySetting = Utils.findRequiredViewAsType(source, R.id.my_setting, "field 'mySetting'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingLanguageActivity target = this.target;
        // A null target marks a binding that was already released, so repeated unbind calls throw
        // rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titlebar = null;
        target.rb1 = null;
        target.rb2 = null;
        target.rb3 = null;
        target.rg = null;
        target.mySetting = null;
    }
}
