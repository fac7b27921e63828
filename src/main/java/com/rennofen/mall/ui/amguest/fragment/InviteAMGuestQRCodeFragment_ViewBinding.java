/*
 * Attaches an InviteAMGuestQRCodeFragment to the views of its inflated layout. The constructor
 * looks up each view by id in source, casts it to the declared field type and stores it on target.
 * It gives five of those views a click listener, and every listener forwards to
 * target.onViewClicked. The required-view helpers fail, with a message naming the field, when a
 * view is missing or has the wrong type. unbind undoes all of this exactly once and throws on a
 * second call.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteAMGuestQRCodeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while the bindings are live; unbind sets it to null, and that null marks the
     * bindings as already cleared.
     */
    private InviteAMGuestQRCodeFragment target;

    /**
     * Clickable views are also kept here, so unbind can remove their listeners after the target's
     * fields have been nulled.
     */
    private View ivDeleteView;
    private View llSavePictureView;
    private View llWeixinView;
    private View llWechatView;
    private View llQqView;

    @UiThread
    public InviteAMGuestQRCodeFragment_ViewBinding(final InviteAMGuestQRCodeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: the raw View is looked up first and kept, because the
        // listener and the stored reference need it, and only then cast for the fragment's field.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        ivDeleteView = view;
        // The debouncing listener ignores rapid repeated clicks. All five listeners call the same
        // onViewClicked, so the fragment must tell the views apart by the id of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are found and cast in one call and are not kept in this
        // object.
        target.civMenberUrl = Utils.findRequiredViewAsType(source, R.id.civ_menberUrl, "field 'civMenberUrl'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
        target.rlQrcode = Utils.findRequiredViewAsType(source, R.id.rl_qrcode, "field 'rlQrcode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_save_picture, "field 'llSavePicture' and method 'onViewClicked'");
        target.llSavePicture = Utils.castView(view, R.id.ll_save_picture, "field 'llSavePicture'", LinearLayout.class);
        llSavePictureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_weixin, "field 'llWeixin' and method 'onViewClicked'");
        target.llWeixin = Utils.castView(view, R.id.ll_weixin, "field 'llWeixin'", LinearLayout.class);
        llWeixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wechat, "field 'llWechat' and method 'onViewClicked'");
        target.llWechat = Utils.castView(view, R.id.ll_wechat, "field 'llWechat'", LinearLayout.class);
        llWechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_qq, "field 'llQq' and method 'onViewClicked'");
        target.llQq = Utils.castView(view, R.id.ll_qq, "field 'llQq'", LinearLayout.class);
        llQqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llShareWay = Utils.findRequiredViewAsType(source, R.id.ll_share_way, "field 'llShareWay'", LinearLayout.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied into a local and the field is nulled before clearing, so any later
        // unbind call reaches the throw instead of clearing twice.
        InviteAMGuestQRCodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding on to views after they are released.
        target.ivDelete = null;
        target.civMenberUrl = null;
        target.tvName = null;
        target.ivQrcode = null;
        target.rlQrcode = null;
        target.llSavePicture = null;
        target.llWeixin = null;
        target.llWechat = null;
        target.llQq = null;
        target.llShareWay = null;
        target.nsv = null;

        // The anonymous listeners capture target, so they are removed to stop these views from
        // keeping the fragment reachable.
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
        llSavePictureView.setOnClickListener(null);
        llSavePictureView = null;
        llWeixinView.setOnClickListener(null);
        llWeixinView = null;
        llWechatView.setOnClickListener(null);
        llWechatView = null;
        llQqView.setOnClickListener(null);
        llQqView = null;
    }
}
