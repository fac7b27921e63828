/*
 * Shows a family's invite share text and lets the user copy it to the clipboard and then launch
 * another app by its package name. initView attaches the title bar, and initData asks the
 * presenter to load the family details. showFamily, the ShareFamilyContract.View callback, reads
 * the model the presenter holds and writes the invite text into tvCode. The tvTowx click copies
 * whatever tvCode holds at that moment, so a tap before the details arrive copies the layout's
 * initial text.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.ShareFamilyContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * @Description: 分享我的家庭链接
 */
@Route(path= "/family/ShareFamilyLink")
public class ShareFamilyLinkActivity extends BaseTopActivity<ShareFamilyContract.View, ShareFamilyContract.Presenter>
        implements  ShareFamilyContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_yq1)
    ImageView ivYq1;
    @BindView(R.id.iv_yq2)
    ImageView ivYq2;
    @BindView(R.id.iv_yq3)
    ImageView ivYq3;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_towx)
    TextView tvTowx;

    /**
     * Delegates to newPresenter, which builds a new presenter on every call.
     */
    @NonNull
    @Override
    public ShareFamilyContract.Presenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getPresenter().getFamilyDetail();
    }

    @NonNull
    public ShareFamilyContract.Presenter newPresenter() {
        return new ShareFamilyContract.Presenter();
    }

    @Override
    public void showFamily() {
        // Leaves tvCode untouched while the presenter has no model, for example if this runs
        // before the details have loaded.
        if(getPresenter().getFamilyDetailModel()==null){return;}
        tvCode.setText(H5Urls.buildFamilyInviteShareText(getPresenter().getFamilyDetailModel().getId()));
    }

    @OnClick(R.id.tv_towx)
    public void onClick(View view) {
        // Drops a tap that ClickUtils judges too close to the previous one, so one quick double
        // tap neither copies nor launches twice.
        if(ClickUtils.isFastDoubleClick()){
            return;
        }
        // copy the invite text, then open WeChat
        ClipboardUtils.copyText(tvCode.getText());
        // The package is launched only after the copy, so the invite text is already on the
        // clipboard when the other app opens.
        AppUtils.launchApp("com.tencent.mm");
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_share_link;
    }
}
