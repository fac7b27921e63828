/*
 * Binds the cart fragment's views from an inflated layout, sends clicks on five of them to the
 * fragment's onWidgtClick handler, and undoes all of it on unbind. The constructor looks up each
 * required view by id and casts it to its field's type. It also keeps the clickable views in its
 * own fields so unbind can remove their listeners later. unbind works only once: it clears the
 * target first, nulls every bound field on the fragment, and then detaches the five listeners.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; it becomes null after unbind, which is how a second
     * unbind is detected.
     */
    private CartFragment target;
    /**
     * The clickable views are held here apart from the fragment's typed fields, so their listeners
     * can still be removed after those fields are nulled.
     */
    private View cbAllView;
    private View btBalanceView;
    private View btDeleteView;
    private View llCheckAllView;
    private View tvShoppingView;

    @UiThread
    public CartFragment_ViewBinding(final CartFragment cartFragment, View source) {
        this.target = cartFragment;
        cartFragment.titlebar = (MyCommonTitleBar) Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", MyCommonTitleBar.class);
        cartFragment.recyclerView = (RecyclerView) Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // findRequiredView and castView are used instead of findRequiredViewAsType because the
        // same untyped view serves both the field and the listener; the description string names
        // both in the exception thrown when the id is absent or the type does not match.
        View view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onWidgtClick'");
        cartFragment.cbAll = (CheckBox) Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
        this.cbAllView = view;
        // DebouncingOnClickListener drops further clicks on any debounced view until the main
        // thread has handled the current one, so a double tap in one frame runs onWidgtClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                cartFragment.onWidgtClick(p0);
            }
        });
        cartFragment.tvMoney = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // All five clickable views share one handler, so onWidgtClick has to branch on the clicked
        // view's id.
        View view2 = Utils.findRequiredView(source, R.id.bt_balance, "field 'btBalance' and method 'onWidgtClick'");
        cartFragment.btBalance = (Button) Utils.castView(view2, R.id.bt_balance, "field 'btBalance'", Button.class);
        this.btBalanceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                cartFragment.onWidgtClick(p0);
            }
        });
        cartFragment.llBottom = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        cartFragment.llBalance = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        cartFragment.llEdit = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.bt_delete, "field 'btDelete' and method 'onWidgtClick'");
        cartFragment.btDelete = (Button) Utils.castView(view3, R.id.bt_delete, "field 'btDelete'", Button.class);
        this.btDeleteView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                cartFragment.onWidgtClick(p0);
            }
        });
        cartFragment.refreshLayout = (SmartRefreshLayout) Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        cartFragment.tvDiscount = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        // The whole check-all row is clickable, as well as the checkbox bound above, and both go
        // to the same handler.
        View view4 = Utils.findRequiredView(source, R.id.ll_check_all, "field 'llCheckAll' and method 'onWidgtClick'");
        cartFragment.llCheckAll = (LinearLayout) Utils.castView(view4, R.id.ll_check_all, "field 'llCheckAll'", LinearLayout.class);
        this.llCheckAllView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                cartFragment.onWidgtClick(p0);
            }
        });
        cartFragment.tvBeautyInfo = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_beauty_info, "field 'tvBeautyInfo'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_shopping, "field 'tvShopping' and method 'onWidgtClick'");
        cartFragment.tvShopping = (TextView) Utils.castView(view5, R.id.tv_shopping, "field 'tvShopping'", TextView.class);
        this.tvShoppingView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                cartFragment.onWidgtClick(p0);
            }
        });
        cartFragment.llBeauty = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.ll_beauty, "field 'llBeauty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CartFragment cartFragment = this.target;
        // A second unbind throws instead of passing silently.
        if (cartFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields are nulled, so any later call hits the guard
        // above.
        this.target = null;
        cartFragment.titlebar = null;
        cartFragment.recyclerView = null;
        cartFragment.cbAll = null;
        cartFragment.tvMoney = null;
        cartFragment.btBalance = null;
        cartFragment.llBottom = null;
        cartFragment.llBalance = null;
        cartFragment.llEdit = null;
        cartFragment.btDelete = null;
        cartFragment.refreshLayout = null;
        cartFragment.tvDiscount = null;
        cartFragment.llCheckAll = null;
        cartFragment.tvBeautyInfo = null;
        cartFragment.tvShopping = null;
        cartFragment.llBeauty = null;
        // Each listener captures the fragment, so it is detached here to keep the views from
        // referring to the fragment after unbind.
        this.cbAllView.setOnClickListener(null);
        this.cbAllView = null;
        this.btBalanceView.setOnClickListener(null);
        this.btBalanceView = null;
        this.btDeleteView.setOnClickListener(null);
        this.btDeleteView = null;
        this.llCheckAllView.setOnClickListener(null);
        this.llCheckAllView = null;
        this.tvShoppingView.setOnClickListener(null);
        this.tvShoppingView = null;
    }
}
