/*
 * Builds a tabbed pager of question modules from a DiscoveryLabelModel passed in the fragment
 * arguments under "dataBean". initData unpacks that model and hands its data list to setModules,
 * which makes one tab title and one QuestionMoudleFragment per entry, in matching order.
 * setupPager then attaches both to the view pager and the sliding tab layout bound to the layout's
 * tabLayout and viewPager ids.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import butterknife.BindView;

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

@Deprecated
public class QuestionAnswerFragment extends BaseTopFragment {
    @BindView(R.id.tabLayout)
    public MySlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public FollowViewPager mViewPager;
    /**
     * titles[i] is the label of the tab showing fragments.get(i); setupPager does nothing unless
     * both are set and have the same length.
     */
    private String[] titles;
    private ArrayList<Fragment> fragments;
    private FragmentTabPagerAdapter pagerAdapter;

    /**
     * The label model goes into the arguments so it is kept when the fragment is recreated;
     * initData reads it back under the same key.
     */
    public static QuestionAnswerFragment newInstance(DiscoveryLabelModel memberDiscovery) {
        QuestionAnswerFragment fragment = new QuestionAnswerFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean",memberDiscovery);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        DiscoveryLabelModel discoveryModel = (DiscoveryLabelModel) bundle.getSerializable("dataBean");
        // The model's data is taken as a raw List and treated as DiscoveryModel entries, one per
        // tab.
        setModules(false,(List) discoveryModel.getData());
    }


    /**
     * Rebuilds both collections from scratch on each call, and null data leaves any earlier tabs
     * in place. Example: three entries give titles[0..2] and three module fragments, each told its
     * own index 0, 1 or 2.
     */
    public void setModules(boolean refresh, List<DiscoveryModel> data) {
        if (data == null) {
            return;
        } else {
            titles = new String[data.size()];
            fragments = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                DiscoveryModel model = data.get(i);
                titles[i] = model.getLabelName();
                fragments.add(QuestionMoudleFragment.newInstance(model, i));
            }
            setupPager();
        }

    }
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    public void setupPager() {
        if (titles == null||fragments == null||titles.length != fragments.size()) {
            return;
        }
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), titles, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // The offscreen limit equals the tab count, so with 4 tabs all 4 module fragments stay
        // alive while swiping instead of being torn down and reloaded.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(mViewPager, titles);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_answer;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }
}
