/*
 * Displays a teacher's profile text. It takes the model passed to newInstance as a serializable
 * argument and writes two of its fields into two text views when data is initialised. There is no
 * request or refresh.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyHomePageContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 导师报告,导师简介Fragment
 */

public class FTeacherSynopsisFragment extends BaseTopFragment {

    /**
     * Bundle key shared by newInstance and initData; both must use the same value.
     */
    private static final String KEY_MODEL = "FTHomePageModel";

    @BindView(R.id.tv_glory)
    TextView tvGlory;
    @BindView(R.id.tv_experience)
    TextView tvExperience;


    private FTHomePageModel model;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Puts the model into the arguments, which is the only way initData gets its data.
     */
    public static FTeacherSynopsisFragment newInstance(FTHomePageModel model) {
        FTeacherSynopsisFragment homePageFrag = new FTeacherSynopsisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_MODEL, model);
        homePageFrag.setArguments(bundle);
        return homePageFrag;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * With no arguments it returns early and leaves both views unchanged. Otherwise tvGlory gets
     * the per-experience text and tvExperience gets the pro-area text.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle == null) return;
        model = (FTHomePageModel)bundle.getSerializable(KEY_MODEL);
        tvGlory.setText(model.getPerExperienceClear());
        tvExperience.setText(model.getProAreaClear());
    }


    /**
     * The presenter comes from the my-home-page contract; nothing in this fragment calls it.
     */
    @NonNull
    public MyHomePageContract.Presenter newPresenter() {
        return new MyHomePageContract.Presenter();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_teacher_synopsis;
    }
}
