/*
 * Connects a GrowgrassDetailsActivity to its layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. Five of those views also get a click listener that
 * forwards to the activity's onClick. Those five views are kept in this object's own fields so
 * unbind can detach their listeners later. unbind is meant to run once after construction: it
 * clears the activity's view fields and the listeners, and a second call throws
 * IllegalStateException.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class GrowgrassDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind, which sets it to null and uses that null
     * to detect a repeated call.
     */
    private GrowgrassDetailsActivity activity;
    /**
     * Kept only so unbind can remove the listener set on this view; the four fields below serve
     * the same purpose for their views.
     */
    private View msgView;
    private View scView;
    private View dzView;
    private View buyNowView;
    private View llBuyNowView;

    @UiThread
    public GrowgrassDetailsActivity_ViewBinding(GrowgrassDetailsActivity target) {
        // Binds against the window's decor view, so every id below is searched through the whole
        // window content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GrowgrassDetailsActivity_ViewBinding(final GrowgrassDetailsActivity target, View source) {
        activity = target;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or the
        // view has another type, so a layout missing any of these ids stops binding at that point.
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", CommonTitleBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // Reused for each clickable view: it is looked up once, cast into the activity field,
        // remembered for unbind, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_msg, "field 'tv_msg' and method 'onClick'");
        target.tv_msg = Utils.castView(view, R.id.tv_msg, "field 'tv_msg'", TextView.class);
        msgView = view;
        // DebouncingOnClickListener ignores clicks that follow too closely on an earlier one; each
        // of the five listeners passes the clicked view through, so the activity's onClick can
        // branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sc, "field 'tv_sc' and method 'onClick'");
        target.tv_sc = Utils.castView(view, R.id.tv_sc, "field 'tv_sc'", TextView.class);
        scView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_dz, "field 'tv_dz' and method 'onClick'");
        target.tv_dz = Utils.castView(view, R.id.tv_dz, "field 'tv_dz'", TextView.class);
        dzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_buynow, "field 'btn_buynow' and method 'onClick'");
        target.btn_buynow = Utils.castView(view, R.id.btn_buynow, "field 'btn_buynow'", Button.class);
        buyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // right_title and tv_goodsnum get no listener, so they have no matching field here for
        // unbind.
        target.right_title = Utils.findRequiredViewAsType(source, R.id.growgrassdetails_right_title, "field 'right_title'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_buynow, "field 'll_buynow' and method 'onClick'");
        target.ll_buynow = Utils.castView(view, R.id.ll_buynow, "field 'll_buynow'", LinearLayout.class);
        llBuyNowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_goodsnum = Utils.findRequiredViewAsType(source, R.id.tv_goodsnum, "field 'tv_goodsnum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and then nulling the field first means a second unbind finds null and throws
        // instead of clearing twice.
        GrowgrassDetailsActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;

        // Only the fields this binding set are cleared; anything else the activity holds is left
        // as it is.
        target.titlebar = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.tv_msg = null;
        target.tv_sc = null;
        target.tv_dz = null;
        target.btn_buynow = null;
        target.right_title = null;
        target.ll_buynow = null;
        target.tv_goodsnum = null;

        // Listeners are removed through the stored views rather than through the activity fields,
        // which were nulled just above.
        msgView.setOnClickListener(null);
        msgView = null;
        scView.setOnClickListener(null);
        scView = null;
        dzView.setOnClickListener(null);
        dzView = null;
        buyNowView.setOnClickListener(null);
        buyNowView = null;
        llBuyNowView.setOnClickListener(null);
        llBuyNowView = null;
    }
}
