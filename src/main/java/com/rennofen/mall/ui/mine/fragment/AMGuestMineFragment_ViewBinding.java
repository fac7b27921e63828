/*
 * Connects an inflated layout to an AMGuestMineFragment. The constructor finds each view under the
 * given root by resource ID, checks its type and writes it into the matching fragment field. It
 * gives each of the 22 clickable views a debounced listener that forwards to the fragment's one
 * onClick(View), so the fragment can tell taps apart only by the clicked view's ID. The private
 * View fields keep each clickable view so unbind can later detach its listener. The binding is
 * one-shot: construct it once after inflation, then call unbind once; a second unbind throws.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.MyRecyclerView;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zoonref.viewbehavior.DisInterceptNestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AMGuestMineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It is held only until unbind, which sets it to null and
     * relies on that null to detect a repeated unbind.
     */
    private AMGuestMineFragment target;

    /**
     * Each of these keeps one view that got a click listener in the constructor, so unbind can
     * remove the listener and drop the reference.
     */
    private View viewToLogin;
    private View viewInfo;
    private View viewCollect;
    private View viewHistory;
    private View viewFocus;
    private View viewCard;
    private View viewSetting;
    private View viewMsg;
    private View viewAllOrder;
    private View viewPic;
    private View viewOnecardBlack;
    private View viewOnecard;
    private View viewBeautyVoucher;
    private View viewOpenStore;
    private View viewMybalance;
    private View viewMyintegral;
    private View viewEcard;
    private View viewPlatinum;
    private View viewCumulative;
    private View viewOutstandingAccount;
    private View viewSales;
    private View viewShareAmguest;

    @UiThread
    public AMGuestMineFragment_ViewBinding(final AMGuestMineFragment target, View source) {
        this.target = target;

        // Scratch reference reused for each view that needs both a field and a listener, so the
        // same view is cast, remembered and wired after a single lookup.
        View view;
        // Plain field binding: lookup and type check in one call, with no listener attached.
        target.ucZoomiv = Utils.findRequiredViewAsType(source, R.id.uc_zoomiv, "field 'ucZoomiv'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvUserhome = Utils.findRequiredViewAsType(source, R.id.tv_userhome, "field 'tvUserhome'", TextView.class);
        target.rlUser = Utils.findRequiredViewAsType(source, R.id.rl_user, "field 'rlUser'", RelativeLayout.class);
        // Pattern for each clickable view: find it once untyped, cast it for the fragment field,
        // keep the raw view in a private field for unbind, then attach the listener. The
        // description names both the field and 'onClick', so a failure message covers both uses.
        view = Utils.findRequiredView(source, R.id.tv_toLogin, "field 'tvToLogin' and method 'onClick'");
        target.tvToLogin = Utils.castView(view, R.id.tv_toLogin, "field 'tvToLogin'", TextView.class);
        viewToLogin = view;
        // The debouncing base class filters out rapid repeat clicks and only then calls doClick.
        // The listener captures the constructor parameter target, not this.target, so it keeps
        // pointing at the fragment after unbind sets the field to null. That is why unbind must
        // also remove each listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this one handler on the fragment, which has to
                // branch on v.getId() to know which view was tapped.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_info, "field 'llInfo' and method 'onClick'");
        target.llInfo = Utils.castView(view, R.id.ll_info, "field 'llInfo'", LinearLayout.class);
        viewInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onClick'");
        target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvHistory = Utils.findRequiredViewAsType(source, R.id.tv_history, "field 'tvHistory'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_history, "field 'llHistory' and method 'onClick'");
        target.llHistory = Utils.castView(view, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
        viewHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_focus, "field 'llFocus' and method 'onClick'");
        target.llFocus = Utils.castView(view, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
        viewFocus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_card, "field 'llCard' and method 'onClick'");
        target.llCard = Utils.castView(view, R.id.ll_card, "field 'llCard'", LinearLayout.class);
        viewCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These two are bound only as fields; this binding attaches no listener to them.
        target.llOpertion = Utils.findRequiredViewAsType(source, R.id.ll_opertion, "field 'llOpertion'", LinearLayout.class);
        target.userHeadContainer = Utils.findRequiredViewAsType(source, R.id.user_head_container, "field 'userHeadContainer'", RelativeLayout.class);
        // my_setting and my_msg are cast to ImageView, so the layout must declare them as
        // ImageView or a subclass, or castView throws.
        view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onClick'");
        target.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", ImageView.class);
        viewSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_msg, "field 'myMsg' and method 'onClick'");
        target.myMsg = Utils.castView(view, R.id.my_msg, "field 'myMsg'", ImageView.class);
        viewMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The toolbar group is bound as fields only, with no listeners.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collToolbar = Utils.findRequiredViewAsType(source, R.id.coll_toolbar, "field 'collToolbar'", CollapsingToolbarLayout.class);
        target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onClick'");
        target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        viewAllOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.qbIcon = Utils.findRequiredViewAsType(source, R.id.qb_icon, "field 'qbIcon'", ImageView.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_credit, "field 'tvCredit'", TextView.class);
        target.llOnecardOpen = Utils.findRequiredViewAsType(source, R.id.ll_onecard_open, "field 'llOnecardOpen'", LinearLayout.class);
        target.tvOnecard = Utils.findRequiredViewAsType(source, R.id.tv_onecard, "field 'tvOnecard'", TextView.class);
        // recyclerView, scroll and bgNsv use custom widget classes, so the layout must declare
        // those exact classes or subclasses for the type check to pass.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", DisInterceptNestedScrollView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onClick'");
        // Bound as CircleImageView, so the layout must use that widget for this ID.
        target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
        viewPic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
        target.bgNsv = Utils.findRequiredViewAsType(source, R.id.bg_nsv, "field 'bgNsv'", DisInterceptNestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.ll_onecard_black, "field 'llOnecardBlack' and method 'onClick'");
        // Cast to RelativeLayout; the layout must declare this view as a RelativeLayout or a
        // subclass.
        target.llOnecardBlack = Utils.castView(view, R.id.ll_onecard_black, "field 'llOnecardBlack'", RelativeLayout.class);
        viewOnecardBlack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", CommonTabLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_onecard, "field 'll_onecard' and method 'onClick'");
        target.ll_onecard = Utils.castView(view, R.id.ll_onecard, "field 'll_onecard'", LinearLayout.class);
        viewOnecard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvBeautyVoucher = Utils.findRequiredViewAsType(source, R.id.tv_beauty_voucher, "field 'tvBeautyVoucher'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_beauty_voucher, "field 'llBeautyVoucher' and method 'onClick'");
        target.llBeautyVoucher = Utils.castView(view, R.id.ll_beauty_voucher, "field 'llBeautyVoucher'", LinearLayout.class);
        viewBeautyVoucher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_open_store, "field 'rlOpenStore' and method 'onClick'");
        target.rlOpenStore = Utils.castView(view, R.id.rl_open_store, "field 'rlOpenStore'", RelativeLayout.class);
        viewOpenStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_mybalance, "field 'llMybalance' and method 'onClick'");
        target.llMybalance = Utils.castView(view, R.id.ll_mybalance, "field 'llMybalance'", LinearLayout.class);
        viewMybalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_myintegral, "field 'llMyintegral' and method 'onClick'");
        target.llMyintegral = Utils.castView(view, R.id.ll_myintegral, "field 'llMyintegral'", LinearLayout.class);
        viewMyintegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ecard, "field 'll_ecard' and method 'onClick'");
        target.ll_ecard = Utils.castView(view, R.id.ll_ecard, "field 'll_ecard'", LinearLayout.class);
        viewEcard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_platinum, "field 'll_platinum' and method 'onClick'");
        target.ll_platinum = Utils.castView(view, R.id.ll_platinum, "field 'll_platinum'", LinearLayout.class);
        viewPlatinum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // These five are plain fields. They are bound before the listener-only views that follow.
        target.tvUnreadnum = Utils.findRequiredViewAsType(source, R.id.tv_unreadnum, "field 'tvUnreadnum'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tv_cumulative = Utils.findRequiredViewAsType(source, R.id.tv_cumulative, "field 'tv_cumulative'", TextView.class);
        target.tv_outstanding_account = Utils.findRequiredViewAsType(source, R.id.tv_outstanding_account, "field 'tv_outstanding_account'", TextView.class);
        target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
        // The last four clickable views have no fragment field. Their descriptions name only the
        // method and the views are not cast. The private field is the only reference kept, and it
        // is used only to detach the listener in unbind.
        view = Utils.findRequiredView(source, R.id.ll_cumulative, "method 'onClick'");
        viewCumulative = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_outstanding_account, "method 'onClick'");
        viewOutstandingAccount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sales, "method 'onClick'");
        viewSales = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share_amguest, "method 'onClick'");
        viewShareAmguest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AMGuestMineFragment target = this.target;
        // A null target means unbind already ran. Throwing here stops a second call from reaching
        // the listener removals below, where the view fields are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so the binding no longer holds the fragment and any later
        // call hits the check above.
        this.target = null;

        // Clearing these fields drops the fragment's references into the view hierarchy. Fragment
        // code that runs after unbind sees null rather than a detached view.
        target.ucZoomiv = null;
        target.tvName = null;
        target.tvLevel = null;
        target.tvUserhome = null;
        target.rlUser = null;
        target.tvToLogin = null;
        target.llInfo = null;
        target.tvCollect = null;
        target.llCollect = null;
        target.tvHistory = null;
        target.llHistory = null;
        target.tvFocus = null;
        target.llFocus = null;
        target.tvCard = null;
        target.llCard = null;
        target.llOpertion = null;
        target.userHeadContainer = null;
        target.mySetting = null;
        target.myMsg = null;
        target.toolbar = null;
        target.collToolbar = null;
        target.appbarLayout = null;
        target.ivTopBg = null;
        target.tvAllOrder = null;
        target.qbIcon = null;
        target.tvBalance = null;
        target.tvCredit = null;
        target.llOnecardOpen = null;
        target.tvOnecard = null;
        target.recyclerView = null;
        target.scroll = null;
        target.llContent = null;
        target.ivPic = null;
        target.container = null;
        target.bgNsv = null;
        target.llOnecardBlack = null;
        target.tablayoutOrder = null;
        target.ll_onecard = null;
        target.tvBeautyVoucher = null;
        target.llBeautyVoucher = null;
        target.rlOpenStore = null;
        target.llMybalance = null;
        target.llMyintegral = null;
        target.ll_ecard = null;
        target.ll_platinum = null;
        target.tvUnreadnum = null;
        target.refreshLayout = null;
        target.tv_cumulative = null;
        target.tv_outstanding_account = null;
        target.tv_sales = null;

        // Each clickable view gets a null listener, which drops the listener's captured reference
        // to the fragment; otherwise the views would keep forwarding taps to it. These calls
        // assume the constructor finished, because each field here is set only there.
        viewToLogin.setOnClickListener(null);
        viewToLogin = null;
        viewInfo.setOnClickListener(null);
        viewInfo = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewHistory.setOnClickListener(null);
        viewHistory = null;
        viewFocus.setOnClickListener(null);
        viewFocus = null;
        viewCard.setOnClickListener(null);
        viewCard = null;
        viewSetting.setOnClickListener(null);
        viewSetting = null;
        viewMsg.setOnClickListener(null);
        viewMsg = null;
        viewAllOrder.setOnClickListener(null);
        viewAllOrder = null;
        viewPic.setOnClickListener(null);
        viewPic = null;
        viewOnecardBlack.setOnClickListener(null);
        viewOnecardBlack = null;
        viewOnecard.setOnClickListener(null);
        viewOnecard = null;
        viewBeautyVoucher.setOnClickListener(null);
        viewBeautyVoucher = null;
        viewOpenStore.setOnClickListener(null);
        viewOpenStore = null;
        viewMybalance.setOnClickListener(null);
        viewMybalance = null;
        viewMyintegral.setOnClickListener(null);
        viewMyintegral = null;
        viewEcard.setOnClickListener(null);
        viewEcard = null;
        viewPlatinum.setOnClickListener(null);
        viewPlatinum = null;
        // These four views are released only here, since the fragment has no fields for them.
        viewCumulative.setOnClickListener(null);
        viewCumulative = null;
        viewOutstandingAccount.setOnClickListener(null);
        viewOutstandingAccount = null;
        viewSales.setOnClickListener(null);
        viewSales = null;
        viewShareAmguest.setOnClickListener(null);
        viewShareAmguest = null;
    }
}
