/*
 * Connects MineNormalFragment's view fields and click handling to an inflated layout, then undoes
 * that connection. The constructor looks up each id under source, casts the view to the field's
 * type and stores it on the fragment. Twelve of the views also get a debouncing click listener
 * that forwards to the fragment's onClick, and this object keeps those twelve in its own fields.
 * unbind may run at most once: it nulls all 36 view fields on the fragment, detaches the twelve
 * listeners and drops the stored references.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineNormalFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields get filled. unbind sets this to null, and that is how a second
     * unbind is detected.
     */
    private MineNormalFragment target;
    /**
     * Each view field below holds one of the twelve clickable views and is kept only so unbind can
     * remove that view's listener.
     */
    private View viewRlMyEstore;
    private View viewTvAllOrder;
    private View viewLlMytHznum;
    private View viewLlMyMyt;
    private View viewLlBalance;
    private View viewLlAccumulatedEarnings;
    private View viewLlGrowgrassBalance;
    private View viewLlIntegral;
    private View viewLlBeautyStamps;
    private View viewLlFootprint;
    private View viewLlCollection;
    /**
     * rl_family is the only clickable view with no matching field on the fragment, so this
     * reference is unbind's only handle on it.
     */
    private View viewRlFamily;

    /**
     * Must run on the UI thread with source already holding the inflated layout. Every lookup is
     * required: a missing id or a view of another class throws, and the quoted description becomes
     * part of the message. Fields bound before the failing lookup stay set.
     */
    @UiThread
    public MineNormalFragment_ViewBinding(final MineNormalFragment target, View source) {
        this.target = target;

        // Reused for each clickable view. The untyped lookup keeps the plain View for the listener
        // and the view field, and castView gives the fragment its typed reference.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_my_estore, "field 'rlMyEstore' and method 'onClick'");
        target.rlMyEstore = Utils.castView(view, R.id.rl_my_estore, "field 'rlMyEstore'", RelativeLayout.class);
        viewRlMyEstore = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still being handled, then calls doClick. Every listener here forwards the clicked View
        // to the same method, so the fragment's single onClick receives all twelve views and can
        // tell them apart only by that argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tv_all_order is a TextView, yet it is bound the same way as the layouts, and its click
        // reaches the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onClick'");
        target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        viewTvAllOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which looks up and casts in one call and
        // sets no listener, so none of them take part in unbind's listener cleanup.
        target.qbIcon = Utils.findRequiredViewAsType(source, R.id.qb_icon, "field 'qbIcon'", ImageView.class);
        target.tablayoutOrder = Utils.findRequiredViewAsType(source, R.id.tablayout_order, "field 'tablayoutOrder'", CommonTabLayout.class);
        target.tvMytTitle = Utils.findRequiredViewAsType(source, R.id.tv_myt_title, "field 'tvMytTitle'", TextView.class);
        target.tvMytThatPromotion = Utils.findRequiredViewAsType(source, R.id.tv_myt_that_promotion, "field 'tvMytThatPromotion'", TextView.class);
        target.llMyt = Utils.findRequiredViewAsType(source, R.id.ll_myt, "field 'llMyt'", LinearLayout.class);
        target.tvMytBalance = Utils.findRequiredViewAsType(source, R.id.tv_myt_balance, "field 'tvMytBalance'", TextView.class);
        target.llMytBalance = Utils.findRequiredViewAsType(source, R.id.ll_myt_balance, "field 'llMytBalance'", LinearLayout.class);
        target.tvMytNum = Utils.findRequiredViewAsType(source, R.id.tv_myt_num, "field 'tvMytNum'", TextView.class);
        target.llMytNum = Utils.findRequiredViewAsType(source, R.id.ll_myt_num, "field 'llMytNum'", LinearLayout.class);
        target.tvMytBynum = Utils.findRequiredViewAsType(source, R.id.tv_myt_bynum, "field 'tvMytBynum'", TextView.class);
        // ll_myt_hznum and ll_my_myt are the clickable entries of this group; the tv_ and ll_
        // views bound just above are display-only.
        view = Utils.findRequiredView(source, R.id.ll_myt_hznum, "field 'llMytHznum' and method 'onClick'");
        target.llMytHznum = Utils.castView(view, R.id.ll_myt_hznum, "field 'llMytHznum'", LinearLayout.class);
        viewLlMytHznum = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_myt, "field 'llMyMyt' and method 'onClick'");
        target.llMyMyt = Utils.castView(view, R.id.ll_my_myt, "field 'llMyMyt'", LinearLayout.class);
        viewLlMyMyt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // tvBalance and civBalance are only displayed; in this group only llBalance gets a
        // listener.
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.civBalance = Utils.findRequiredViewAsType(source, R.id.civ_balance, "field 'civBalance'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_balance, "field 'llBalance' and method 'onClick'");
        target.llBalance = Utils.castView(view, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
        viewLlBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The groups from here to ll_collection repeat one pattern: their tv_ and civ_ views are
        // bound for display, and only the ll_ view receives the click listener.
        target.tvAccumulatedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_Accumulated_earnings, "field 'tvAccumulatedEarnings'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_Accumulated_earnings, "field 'llAccumulatedEarnings' and method 'onClick'");
        target.llAccumulatedEarnings = Utils.castView(view, R.id.ll_Accumulated_earnings, "field 'llAccumulatedEarnings'", LinearLayout.class);
        viewLlAccumulatedEarnings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvGrowgrassBalance = Utils.findRequiredViewAsType(source, R.id.tv_growgrass_balance, "field 'tvGrowgrassBalance'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_growgrass_balance, "field 'llGrowgrassBalance' and method 'onClick'");
        target.llGrowgrassBalance = Utils.castView(view, R.id.ll_growgrass_balance, "field 'llGrowgrassBalance'", LinearLayout.class);
        viewLlGrowgrassBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", TextView.class);
        target.civIntegral = Utils.findRequiredViewAsType(source, R.id.civ_integral, "field 'civIntegral'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_integral, "field 'llIntegral' and method 'onClick'");
        target.llIntegral = Utils.castView(view, R.id.ll_integral, "field 'llIntegral'", LinearLayout.class);
        viewLlIntegral = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llMyMoney is bound without a listener, unlike the ll_ layouts on either side of it.
        target.llMyMoney = Utils.findRequiredViewAsType(source, R.id.ll_my_money, "field 'llMyMoney'", LinearLayout.class);
        target.tvBeautyStamps = Utils.findRequiredViewAsType(source, R.id.tv_Beauty_stamps, "field 'tvBeautyStamps'", TextView.class);
        target.tvBeautyNum = Utils.findRequiredViewAsType(source, R.id.tv_Beauty_num, "field 'tvBeautyNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_Beauty_stamps, "field 'llBeautyStamps' and method 'onClick'");
        target.llBeautyStamps = Utils.castView(view, R.id.ll_Beauty_stamps, "field 'llBeautyStamps'", LinearLayout.class);
        viewLlBeautyStamps = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFootprint = Utils.findRequiredViewAsType(source, R.id.tv_footprint, "field 'tvFootprint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_footprint, "field 'llFootprint' and method 'onClick'");
        target.llFootprint = Utils.castView(view, R.id.ll_footprint, "field 'llFootprint'", LinearLayout.class);
        viewLlFootprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
        target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
        viewLlCollection = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The last four display-only lookups give the fragment typed handles to its title, scroll
        // container, list and refresh layout.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The description names only the method, because no field is assigned; the view is held
        // solely in viewRlFamily.
        view = Utils.findRequiredView(source, R.id.rl_family, "method 'onClick'");
        viewRlFamily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Reading target and setting it to null before any other step makes a second call throw
     * IllegalStateException before anything else is touched.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineNormalFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields stops it from holding the old view hierarchy after its
        // views are gone. Fragment code that reads these fields after unbind gets null.
        target.rlMyEstore = null;
        target.tvAllOrder = null;
        target.qbIcon = null;
        target.tablayoutOrder = null;
        target.tvMytTitle = null;
        target.tvMytThatPromotion = null;
        target.llMyt = null;
        target.tvMytBalance = null;
        target.llMytBalance = null;
        target.tvMytNum = null;
        target.llMytNum = null;
        target.tvMytBynum = null;
        target.llMytHznum = null;
        target.llMyMyt = null;
        target.tvBalance = null;
        target.civBalance = null;
        target.llBalance = null;
        target.tvAccumulatedEarnings = null;
        target.llAccumulatedEarnings = null;
        target.tvGrowgrassBalance = null;
        target.llGrowgrassBalance = null;
        target.tvIntegral = null;
        target.civIntegral = null;
        target.llIntegral = null;
        target.llMyMoney = null;
        target.tvBeautyStamps = null;
        target.tvBeautyNum = null;
        target.llBeautyStamps = null;
        target.tvFootprint = null;
        target.llFootprint = null;
        target.tvCollection = null;
        target.llCollection = null;
        target.tvTitle = null;
        target.nsv = null;
        target.recyclerView = null;
        target.refreshLayout = null;

        // Each listener is an anonymous class that holds the final target parameter, so a listener
        // left on a view keeps the fragment reachable from that view. Removing all twelve cuts
        // that link, and nulling each field lets this binding release the view.
        viewRlMyEstore.setOnClickListener(null);
        viewRlMyEstore = null;
        viewTvAllOrder.setOnClickListener(null);
        viewTvAllOrder = null;
        viewLlMytHznum.setOnClickListener(null);
        viewLlMytHznum = null;
        viewLlMyMyt.setOnClickListener(null);
        viewLlMyMyt = null;
        viewLlBalance.setOnClickListener(null);
        viewLlBalance = null;
        viewLlAccumulatedEarnings.setOnClickListener(null);
        viewLlAccumulatedEarnings = null;
        viewLlGrowgrassBalance.setOnClickListener(null);
        viewLlGrowgrassBalance = null;
        viewLlIntegral.setOnClickListener(null);
        viewLlIntegral = null;
        viewLlBeautyStamps.setOnClickListener(null);
        viewLlBeautyStamps = null;
        viewLlFootprint.setOnClickListener(null);
        viewLlFootprint = null;
        viewLlCollection.setOnClickListener(null);
        viewLlCollection = null;
        // rl_family's listener is removed here too, even though the fragment never had a field for
        // it.
        viewRlFamily.setOnClickListener(null);
        viewRlFamily = null;
    }
}
