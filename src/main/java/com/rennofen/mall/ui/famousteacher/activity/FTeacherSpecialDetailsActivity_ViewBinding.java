/*
 * Binds the special-details screen: it assigns sixteen views found under the given root to the
 * activity's fields and registers click handling on four views. All four clicks go to the same
 * target.onClick(View), so that method has to tell them apart by the view it receives. ll_status
 * and iv_status_delete are both fields and click sources. ll_collect and rl_teacher are click
 * sources only. unbind nulls every field, detaches all four listeners and drops the view
 * references. A second unbind call throws.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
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
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FTeacherSpecialDetailsActivity_ViewBinding implements Unbinder {
    private FTeacherSpecialDetailsActivity target;

    private View llStatusView;
    private View ivStatusDeleteView;
    private View llCollectView;
    private View rlTeacherView;

    @UiThread
    public FTeacherSpecialDetailsActivity_ViewBinding(FTeacherSpecialDetailsActivity target) {
        // The one-argument form roots the lookups at the window's decor view, which exists only
        // after the content is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FTeacherSpecialDetailsActivity_ViewBinding(FTeacherSpecialDetailsActivity target, View source) {
        this.target = target;

        // Each required lookup throws, with the quoted field name, if the id is missing or the
        // view has the wrong type.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_flow_layout, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.ivTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'ivTeacherHead'", CircleImageView.class);
        target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", CommonTitleBar.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'videoPlayer'", StandardGSYVideoPlayer.class);
        View view;
        // Looked up once as a plain View so the same object can both receive the listener and be
        // cast into the llStatus field.
        view = Utils.findRequiredView(source, R.id.ll_status, "field 'llStatus' and method 'onClick'");
        target.llStatus = Utils.castView(view, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        // Stored here because unbind needs every view that received a listener, including those
        // not kept in activity fields.
        llStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                // The clicked view is passed through so onClick can branch on its id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_status_delete, "field 'ivStatusDelete' and method 'onClick'");
        target.ivStatusDelete = Utils.castView(view, R.id.iv_status_delete, "field 'ivStatusDelete'", ImageView.class);
        ivStatusDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        // rlMain has no click handling, so its position among the listener registrations has no
        // effect.
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        // ll_collect is bound only for clicks; the activity holds no field for it.
        view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onClick'");
        llCollectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
        // rl_teacher, like ll_collect, exists here only as a click source.
        view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onClick'");
        rlTeacherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FTeacherSpecialDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the cleanup means a repeated call hits the exception above.
        this.target = null;

        target.tvTitle = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.tvDesc = null;
        target.tagFlowLayout = null;
        target.ivTeacherHead = null;
        target.tvTeacherName = null;
        target.tvLevel = null;
        target.titleBar = null;
        target.appbar = null;
        target.recyclerView = null;
        target.banner = null;
        target.videoPlayer = null;
        target.llStatus = null;
        target.ivStatusDelete = null;
        target.rlMain = null;

        // Every listener captures the activity, so detaching all four removes the views'
        // references to it.
        llStatusView.setOnClickListener(null);
        llStatusView = null;
        ivStatusDeleteView.setOnClickListener(null);
        ivStatusDeleteView = null;
        llCollectView.setOnClickListener(null);
        llCollectView = null;
        rlTeacherView.setOnClickListener(null);
        rlTeacherView = null;
    }
}
