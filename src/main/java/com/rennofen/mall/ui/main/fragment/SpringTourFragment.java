/*
 * One popup in the home page's series of activity popups. newInstance packs the model and the
 * popup's position into the arguments. initView reads them back and wires the two images, and
 * initData loads the activity picture. Tapping the close icon dismisses the popup and posts
 * position + 1 on the RxBus tag TAG_DIALOG. Tapping the picture opens its redirect URL and
 * dismisses without posting.
 */
package com.rennofen.mall.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.HomePageDialogResultModel;
import com.rennofen.mall.ui.BrowserActivity;

/**
 * Home page activity popup: the activity picture opens its page; closing the popup asks the home
 * page ("TAG_DIALOG") for the popup after this one.
 */
public class SpringTourFragment extends BaseDialogFragment {

    private HomePageDialogResultModel dialogModel;
    /**
     * Index of this popup in the home page's series; it is 0 when the arguments lack it.
     */
    private int position;

    public static SpringTourFragment newInstance(HomePageDialogResultModel dialogModel, int position) {
        SpringTourFragment fragment = new SpringTourFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("dialogModel", dialogModel);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_spring_tour;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // initData loads the picture from the dialogModel read here.
            dialogModel = arguments.getParcelable("dialogModel");
            position = arguments.getInt("position");
        }
        mRootView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Posts after dismissing. For example, position 2 posts 3, asking for the popup at
                // index 3.
                RxBus.get().post("TAG_DIALOG", position + 1);
            }
        });
        mRootView.findViewById(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no model or an empty redirect URL, the tap only closes the popup.
                if (dialogModel != null && !TextUtils.isEmpty(dialogModel.getRedirectUrl())) {
                    BrowserActivity.openUrl(getContext(), dialogModel.getRedirectUrl());
                }
                // Unlike closing, this path posts nothing on TAG_DIALOG.
                dismiss();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The placeholder shows until the activity image loads; with no model, the picture view is
        // left as the layout has it.
        if (dialogModel != null) {
            ImageLoaderUtil.loadImageWithPlaceholder(dialogModel.getActivityImage(), (ImageView) mRootView.findViewById(R.id.iv_pic), R.drawable.default_loading);
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }
}
