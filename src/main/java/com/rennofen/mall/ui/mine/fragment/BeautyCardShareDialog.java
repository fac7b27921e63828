/*
 * Shows a share card for the signed-in user and hands the card layout to the presenter when the
 * user taps a button. initView sizes the card's views, then fills in the user's name and avatar
 * and a QR image that the presenter builds. The presenter is a ProductShareContract.Presenter
 * created through createPresenter. Every button except close passes rl and a numeric mode to
 * savePic, then dismisses the dialog.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.ProductShareContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class BeautyCardShareDialog extends BaseDialogFragment implements ProductShareContract.View {

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.iv_qrcode)
    ImageView iv_qrcode;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_name)
    TextView tv_name;

    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter so the presenter type is chosen in one place.
        return newPresenter();
    }

    public static BeautyCardShareDialog newInstance() {
        BeautyCardShareDialog wxShareDialog = new BeautyCardShareDialog();

        // The arguments bundle stays empty, since nothing in this dialog reads its arguments.
        wxShareDialog.setDimAmout(0.5f);
        Bundle bundle = new Bundle();

        wxShareDialog.setArguments(bundle);

        return wxShareDialog;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // rl is the same view later passed to savePic, so the sizes set here shape the view the
        // presenter receives.
        ViewLayoutUtil.setLinearLayout(rl, 630, 750, 24, 24, 24, 24, true);
        ViewLayoutUtil.setRelativeSize(civ_head, 74, 74, true);
        ViewLayoutUtil.setRelativeLayout(iv_bg, 580, 340, 0, 34, 0, 0, true);
        ViewLayoutUtil.setRelativeLayout(iv_qrcode, 130, 130, 0, 32, 11, 0, true);

        // UserSpHelper.getUser() is called twice and must return a user here; a null user would
        // throw before the QR image is set.
        tv_name.setText(UserSpHelper.getUser().getNikeName());
        ImageLoaderUtil.loadImage(UserSpHelper.getUser().getAvatarUrl(), civ_head, R.drawable.default_loading);
        // Casts the presenter field to ProductShareContract.Presenter, so createPresenter must
        // already have run and returned that type.
        iv_qrcode.setImageBitmap(((ProductShareContract.Presenter) presenter).getQR("https://h5.store.example/index"));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick({R.id.iv_savepic, R.id.iv_close, R.id.iv_wxshare, R.id.iv_wxpyq, R.id.iv_qqshare})
    public void onWidgtClick(View view) {
        // Repeated taps on the same id inside the ClickUtils interval are dropped, so a single
        // action never reaches savePic twice.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            // Mode codes: save passes 0, and the next three share buttons pass 1, 2 and 3 in the
            // order of the click annotation; each path dismisses right after savePic returns.
            case R.id.iv_savepic:
                ((ProductShareContract.Presenter) getPresenter()).savePic(rl, 0);
                dismiss();

                break;
            case R.id.iv_close:
                dismiss();

                break;
            case R.id.iv_wxshare:
                ((ProductShareContract.Presenter) getPresenter()).savePic(rl, 1);
                dismiss();

                break;
            case R.id.iv_wxpyq:
                ((ProductShareContract.Presenter) getPresenter()).savePic(rl, 2);
                dismiss();

                break;
            case R.id.iv_qqshare:
                ((ProductShareContract.Presenter) getPresenter()).savePic(rl, 3);
                dismiss();

                break;
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_beauty_card_share;
    }

    public ProductShareContract.Presenter newPresenter() {
        return new ProductShareContract.Presenter();
    }

}
