/*
 * Connects MineMenuFragment's annotated fields and click method to the inflated layout, in the
 * Butter Knife binding pattern. The constructor looks up each id in source, assigns the matching
 * package-private field on the target, and attaches debouncing listeners that forward to
 * target.onClick. unbind undoes both: it clears the fields and detaches every listener. The
 * target's view fields are valid only between construction and unbind.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.rennofen.mall.weight.NoScrollViewPager;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineMenuFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which also uses it to detect a second unbind.
     */
    private MineMenuFragment target;

    /**
     * Every view with a click binding is kept so unbind can detach its listener. For my_setting,
     * my_msg and tv_my_family these references are the only hold, because the fragment has no
     * field for them.
     */
    private View viewRlTop;
    private View viewIvOnecard;
    private View viewIvEcard;
    private View viewTvInputInviter;
    private View viewMySetting;
    private View viewIvBjCard;
    private View viewMyMsg;
    private View viewTvChangeAmk;
    private View viewTvMyFamily;

    @UiThread
    public MineMenuFragment_ViewBinding(final MineMenuFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
        // different type, so a layout change fails fast at bind time.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
        View view;
        // Views that are both a field and a click source are looked up once, then cast, with the
        // description naming both uses for the error message.
        view = Utils.findRequiredView(source, R.id.rl_top, "field 'rlTop' and method 'onClick'");
        target.rlTop = Utils.castView(view, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
        viewRlTop = view;
        // Butter Knife's debouncing listener drops a click that arrives before the main thread has
        // handled the previous one, across all debounced listeners, so a quick double tap opens
        // only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Plain field bindings with no click listener.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", CircleImageView.class);
        target.ivHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_head_bg, "field 'ivHeadBg'", ImageView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nikeName, "field 'tvNikeName'", TextView.class);
        target.ivAmguestIcon = Utils.findRequiredViewAsType(source, R.id.iv_amguest_icon, "field 'ivAmguestIcon'", ImageView.class);
        target.ivGrowgrass = Utils.findRequiredViewAsType(source, R.id.iv_growgrass, "field 'ivGrowgrass'", ImageView.class);
        target.ivIsPrivileged = Utils.findRequiredViewAsType(source, R.id.iv_isPrivileged, "field 'ivIsPrivileged'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_onecard, "field 'ivOnecard' and method 'onClick'");
        target.ivOnecard = Utils.castView(view, R.id.iv_onecard, "field 'ivOnecard'", ImageView.class);
        viewIvOnecard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ecard, "field 'ivEcard' and method 'onClick'");
        target.ivEcard = Utils.castView(view, R.id.iv_ecard, "field 'ivEcard'", ImageView.class);
        viewIvEcard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_bj_card, "field 'ivBjCard' and method 'onClick'");
        target.ivBjCard = Utils.castView(view, R.id.iv_bj_card, "field 'ivBjCard'", ImageView.class);
        viewIvBjCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_input_inviter, "field 'tvInputInviter' and method 'onClick'");
        target.tvInputInviter = Utils.castView(view, R.id.tv_input_inviter, "field 'tvInputInviter'", TextView.class);
        viewTvInputInviter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The app bar, title-bar background and title bar used by the fade logic in initView.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.titlebarBg = Utils.findRequiredViewAsType(source, R.id.titlebar_bg, "field 'titlebarBg'", ImageView.class);
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        view = Utils.findRequiredView(source, R.id.tv_change_amk, "field 'tvChangeAmk' and method 'onClick'");
        target.tvChangeAmk = Utils.castView(view, R.id.tv_change_amk, "field 'tvChangeAmk'", TextView.class);
        viewTvChangeAmk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivBg is read by adjustTitleBarOffset, and llLeft is the anchor of the guide overlay.
        target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
        target.tvUnreadnum = Utils.findRequiredViewAsType(source, R.id.tv_unreadnum, "field 'tvUnreadnum'", TextView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        // Click-only views: they have no fragment field, so only the listener and the local
        // reference are set.
        view = Utils.findRequiredView(source, R.id.my_setting, "method 'onClick'");
        viewMySetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The message entry is bound for its click only.
        view = Utils.findRequiredView(source, R.id.my_msg, "method 'onClick'");
        viewMyMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The family entry is bound for its click only.
        view = Utils.findRequiredView(source, R.id.tv_my_family, "method 'onClick'");
        viewTvMyFamily = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Throws IllegalStateException if called a second time. target is cleared before any other
     * step, so a later call fails at the check.
     */
    @Override
    @CallSuper
    public void unbind() {
        MineMenuFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment drops its references to the old view tree.
        target.vp = null;
        target.rlTop = null;
        target.ivPic = null;
        target.ivHeadBg = null;
        target.rlHead = null;
        target.tvNikeName = null;
        target.ivAmguestIcon = null;
        target.ivGrowgrass = null;
        target.ivIsPrivileged = null;
        target.ivOnecard = null;
        target.ivEcard = null;
        target.ivBjCard = null;
        target.tvInputInviter = null;
        target.appbar = null;
        target.titlebarBg = null;
        target.titlebar = null;
        target.tvChangeAmk = null;
        target.ivBg = null;
        target.tvUnreadnum = null;
        target.llLeft = null;

        // Detaching the listeners releases the anonymous classes, each of which holds the
        // fragment, and then the stored view references are dropped.
        viewRlTop.setOnClickListener(null);
        viewRlTop = null;
        viewIvOnecard.setOnClickListener(null);
        viewIvOnecard = null;
        viewIvEcard.setOnClickListener(null);
        viewIvEcard = null;
        viewIvBjCard.setOnClickListener(null);
        viewIvBjCard = null;
        viewTvInputInviter.setOnClickListener(null);
        viewTvInputInviter = null;
        viewTvChangeAmk.setOnClickListener(null);
        viewTvChangeAmk = null;
        viewMySetting.setOnClickListener(null);
        viewMySetting = null;
        viewMyMsg.setOnClickListener(null);
        viewMyMsg = null;
        viewTvMyFamily.setOnClickListener(null);
        viewTvMyFamily = null;
    }
}
