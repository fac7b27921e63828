/*
 * Binds the activity's view fields to views found by id, and releases them again. The constructor
 * looks up each of the fourteen views under the given root and assigns it straight into the
 * matching field of the activity. unbind sets the same fields back to null and drops the activity
 * reference, so a binding can be released only once.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class OneCardInfoActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is null after unbind, which is how a second unbind is detected.
     */
    private OneCardInfoActivity target;

    @UiThread
    public OneCardInfoActivity_ViewBinding(OneCardInfoActivity target) {
        // Uses the window's decor view as the root, so lookups cover everything in the activity's
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneCardInfoActivity_ViewBinding(OneCardInfoActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so the layout and the fields must stay in step.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.ll_card = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'll_card'", LinearLayout.class);
        target.civ_menberUrl = Utils.findRequiredViewAsType(source, R.id.civ_menberUrl, "field 'civ_menberUrl'", CircleImageView.class);
        target.tv_cardName = Utils.findRequiredViewAsType(source, R.id.tv_cardName, "field 'tv_cardName'", TextView.class);
        target.tv_discount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tv_discount'", TextView.class);
        target.tv_balance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tv_balance'", TextView.class);
        target.btn_use = Utils.findRequiredViewAsType(source, R.id.btn_use, "field 'btn_use'", Button.class);
        target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.iv_select_time = Utils.findRequiredViewAsType(source, R.id.iv_select_time, "field 'iv_select_time'", ImageView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
        target.tv_expenditure = Utils.findRequiredViewAsType(source, R.id.tv_expenditure, "field 'tv_expenditure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneCardInfoActivity target = this.target;
        // A second call throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, then each view field is set to null so the activity no
        // longer holds the views.
        this.target = null;

        target.titlebar = null;
        target.ll_card = null;
        target.civ_menberUrl = null;
        target.tv_cardName = null;
        target.tv_discount = null;
        target.tv_balance = null;
        target.btn_use = null;
        target.btn_recharge = null;
        target.tabLayout = null;
        target.viewpager = null;
        target.iv_select_time = null;
        target.tv_money = null;
        target.tv_income = null;
        target.tv_expenditure = null;
    }
}
