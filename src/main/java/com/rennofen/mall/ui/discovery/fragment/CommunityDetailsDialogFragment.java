/*
 * Shows a single block of community text. newInstance stores the text as an argument, and initData
 * reads it back into the bound TextView. initView does nothing, so all content is set in initData,
 * which needs tv_community_text already bound.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class CommunityDetailsDialogFragment extends BaseFragment {

    @BindView(R.id.tv_community_text)
    TextView tv_community_text;

    public static CommunityDetailsDialogFragment newInstance(String communityText) {
        CommunityDetailsDialogFragment communityDetailsDialogFragment = new CommunityDetailsDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("communityText", communityText);
        communityDetailsDialogFragment.setArguments(bundle);
        return communityDetailsDialogFragment;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Uses the same key that newInstance wrote.
        String communityText = getArguments().getString("communityText");
        tv_community_text.setText(communityText);
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_dialog;
    }
}
