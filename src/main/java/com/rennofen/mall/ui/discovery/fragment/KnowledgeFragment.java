/*
 * Older knowledge page: reads a label group from its arguments and builds a tab pager with one
 * KnowledgeMoudleFragment per label. Titles and pages are built in the same loop, so tab i always
 * labels page i. The presenter makes no requests; everything shown comes from the arguments.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.DiscoveryLabelModel;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.MySlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现 -- 知识: one tab and one page of posts per knowledge label.
 */
@Deprecated
public class KnowledgeFragment extends BaseTopFragment {

    public static KnowledgeFragment newInstance(DiscoveryLabelModel knowledgeModel) {
        KnowledgeFragment fragment = new KnowledgeFragment();
        Bundle bundle = new Bundle();
        // initData reads the model back under this key.
        bundle.putSerializable("dataBean", knowledgeModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_answer;
    }

    /**
     * Empty because the views are looked up in initData once the arguments have been read.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments no pager adapter is set and the page stays blank.
        if (bundle == null) {
            return;
        }
        DiscoveryLabelModel knowledgeModel = (DiscoveryLabelModel) bundle.getSerializable("dataBean");
        List<DiscoveryModel> data = knowledgeModel.getData();
        String[] titles = new String[data.size()];
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Titles and fragments share index i, which both the pager adapter and the tab layout rely
        // on.
        for (int i = 0; i < data.size(); i++) {
            titles[i] = data.get(i).getLabelName();
            fragments.add(KnowledgeMoudleFragment.newInstance(data.get(i)));
        }
        FollowViewPager viewPager = mRootView.findViewById(R.id.viewPager);
        viewPager.setAdapter(new FragmentTabPagerAdapter(getChildFragmentManager(), titles, fragments));
        // The limit equals the page count, so every label page stays alive; with 4 labels the
        // limit is 4 and swiping back rebuilds none of them.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((MySlidingTabLayout) mRootView.findViewById(R.id.tabLayout)).setViewPager(viewPager, titles);
    }
}
