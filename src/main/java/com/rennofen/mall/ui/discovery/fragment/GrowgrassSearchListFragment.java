/*
 * Shows search results for one keyword as three tabs, each a GrowgrassSearchModelFragment that
 * loads its own list. initView wires the title bar's search text, left text and centre to
 * listeners that pass through LimitClickAspectJ. initData reads the keyword, builds the children
 * and attaches them to the pager and tab strip. setSearchKeyWords later pushes a new keyword into
 * every child, and each child reloads its tab. This fragment's own load and display callbacks do
 * no work.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.GrowgrassSearchListContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.MySlidingTabLayout;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 草种 -- 搜索 - 列表
 */
public class GrowgrassSearchListFragment extends BaseTopFragment<GrowgrassSearchListContract.View, GrowgrassSearchListContract.Presenter> implements GrowgrassSearchListContract.View {

    @BindView(R.id.tabLayout)
    public MySlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public FollowViewPager mViewPager;

    private FragmentTabPagerAdapter adapter;
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    /**
     * Search text view inside the title bar's centre view, assigned in initView rather than bound.
     */
    TextView  titleSearchText;

    /**
     * Tab labels, in the same order as the children added in initData; they are read from
     * resources when the fragment is constructed.
     */
    private String[] titles = {StringUtils.getString(R.string.latest),StringUtils.getString(R.string.most_collections),StringUtils.getString(R.string.only_see_popular)};

    /**
     * Children by tab index; setSearchKeyWords casts indexes 0 to 2 to
     * GrowgrassSearchModelFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    private String searchKeyWords;
    /**
     * 创建类的实例
     */
    public static GrowgrassSearchListFragment newInstance(String keywords) {
        GrowgrassSearchListFragment fragment = new GrowgrassSearchListFragment();
        Bundle bundle = new Bundle();
        // The keyword travels in the arguments Bundle under searchKeyWords, which initData reads
        // back.
        bundle.putString("searchKeyWords", keywords);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each child reloads its own tab on receiving the keyword; the loadData call here has an empty
     * body.
     */
    public void setSearchKeyWords(String keywords) {
        searchKeyWords = keywords;
        titleSearchText.setText(searchKeyWords);
        loadData(true);
        ((GrowgrassSearchModelFragment)fragments.get(0)).setSearchKeyWords(keywords);
        ((GrowgrassSearchModelFragment)fragments.get(1)).setSearchKeyWords(keywords);
        ((GrowgrassSearchModelFragment)fragments.get(2)).setSearchKeyWords(keywords);
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getCenterCustomView().findViewById(R.id.rl).setBackgroundResource(R.drawable.bg_top_search_fff0f0f0);
        titleSearchText = (TextView) titlebar.getCenterCustomView().findViewById(R.id.tv_search);
        titleSearchText.setOnClickListener(new SearchViewClickListener(this));
        titlebar.getLeftTextView().setOnClickListener(new CancelClickListener(this));
        setTitleBarCenterClick(new TitleBarCenterClickListener(this)); }
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }

        searchKeyWords = bundle.getString("searchKeyWords");
        // initView must have run first, because the keyword is written into titleSearchText, which
        // initView assigns.
        titleSearchText.setText(searchKeyWords);
        loadData(true);
        // Types 2, 3 and 1 go to the tabs in titles order, so each type pairs with the label at
        // the same index.
        fragments.add(GrowgrassSearchModelFragment.newInstance(searchKeyWords,2));
        fragments.add(GrowgrassSearchModelFragment.newInstance(searchKeyWords,3));
        fragments.add(GrowgrassSearchModelFragment.newInstance(searchKeyWords,1));

        // With three titles and three children the check passes; on a mismatch no adapter is set
        // and the pager stays empty.
        if (titles != null && fragments != null && titles.length == fragments.size()) {
            adapter = new FragmentTabPagerAdapter(getChildFragmentManager(), titles, fragments);
            mViewPager.setAdapter(adapter);
            // A limit equal to the page count keeps every tab retained rather than destroyed when
            // the user swipes away.
            mViewPager.setOffscreenPageLimit(fragments.size());
            mTabLayout.setViewPager(mViewPager,titles);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growgrasssearchlist;
    }

    @Override
    public GrowgrassSearchListContract.Presenter createPresenter() {
        return newPresenter();
    }

    public GrowgrassSearchListContract.Presenter newPresenter() {
        return new GrowgrassSearchListContract.Presenter();
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<GrowgrassPageModel> list) {
        showList(pullToRefresh, list);
    }

    public void showList(boolean pullToRefresh, List<GrowgrassPageModel> projectList) {
    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
    }

    @Override
    public void updateAdapter(int followUserId) {

    }

}
