/*
 * Hosts a sliding tab strip and a pager with one GrowgrassModuleFragment page for each
 * DiscoveryModel in the DiscoveryLabelModel passed through newInstance. initData reads that model,
 * takes the parent fragment as BannerCallback, PayResultListener and DiscoveryPagerBinder, hands
 * the pager to the parent and builds the pages. Each child page reports its scroll offset through
 * onPayStatus. The offset sets a per-page expanded flag, restyles the tab strip and is forwarded
 * to the parent, while banner data passes straight through. The parent must implement all three
 * interfaces and be a DiscoveryFragment for onVisible.
 */
package com.rennofen.mall.ui.discovery.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.discovery.DiscoveryPagerBinder;
import com.rennofen.mall.contract.main.BannerCallback;
import com.rennofen.mall.contract.main.PayResultListener;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.discovery.DiscoveryLabelModel;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.weight.FollowViewPager;
import com.rennofen.mall.weight.MySlidingTabLayout;
import com.blankj.utilcode.util.ScreenUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 种草Frgment
 */
@Deprecated
public class GrowgrassFragment extends BaseTopFragment implements BannerCallback, PayResultListener {


    /**
     * Assigned from the layout by GrowgrassFragment_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.tabLayout)
    public MySlidingTabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public FollowViewPager mViewPager;

    /**
     * Scroll distance past which a page counts as expanded; set to a third of
     * ScreenUtils.getAppScreenWidth() in initTabWidth, so 1080 gives 360.
     */
    private int tabWidth = 0;
    /**
     * pageFragments and labelNames are index-aligned, one entry per DiscoveryModel, and
     * setupPagerAdapter refuses to run if their lengths differ.
     */
    private ArrayList<Fragment> pageFragments;
    private String[] labelNames;
    private BannerCallback bannerCallback;
    private PayResultListener scrollCallback;
    private FragmentTabPagerAdapter pagerAdapter;
    private DiscoveryPagerBinder discoveryPager;
    /**
     * One flag per page index; true means the tab strip is drawn opaque with dark text, and every
     * flag starts false in initPages.
     */
    private boolean[] pageExpanded;
    /**
     * Lets onVisible skip the parent call on the first show and make it on every later one.
     */
    boolean firstVisible = true;

    /**
     * The model is stored under "dataBean" and read back in initData, so it must be Serializable.
     */
    public static GrowgrassFragment newInstance(DiscoveryLabelModel discoveryModel) {
        GrowgrassFragment fragment = new GrowgrassFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", discoveryModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_growgrass;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // On a page switch the strip takes the style that page last recorded, which needs
        // initPages to have filled pageExpanded.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabStyle(pageExpanded[position]);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initTabWidth();
    }

    private void initTabWidth() {
        tabWidth = ScreenUtils.getAppScreenWidth() / 3;
    }

    /**
     * Expanded gives a white background with the same dark text for selected and unselected tabs;
     * collapsed gives a transparent background with white text.
     */
    private void updateTabStyle(boolean expanded) {
        if (expanded) {
            mTabLayout.setBackgroundColor(getResources().getColor(R.color.color_ffffff));
            mTabLayout.setTextSelectColor(getResources().getColor(R.color.color_333333));
            mTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_333333));
        } else {
            mTabLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            mTabLayout.setTextSelectColor(getResources().getColor(R.color.color_ffffff));
            mTabLayout.setTextUnselectColor(getResources().getColor(R.color.color_ffffff));
        }

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A fragment built without newInstance stops here, leaving its callbacks and pages unset.
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        DiscoveryLabelModel discoveryModel = (DiscoveryLabelModel) args.getSerializable("dataBean");
        // Each cast throws ClassCastException if the parent lacks the interface.
        bannerCallback = (BannerCallback) getParentFragment();
        scrollCallback = (PayResultListener) getParentFragment();

        discoveryPager = (DiscoveryPagerBinder) getParentFragment();
        discoveryPager.bindViewPager(mViewPager);
        initPages(false, discoveryModel.getData());
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * A null list keeps the current pages; otherwise all three arrays are rebuilt and child i gets
     * position i, so its scroll reports land in pageExpanded[i].
     */
    public void initPages(boolean expand, List<DiscoveryModel> list) {
        if (list == null) {
            return;
        }
        labelNames = new String[list.size()];
        pageFragments = new ArrayList<>();
        pageExpanded = new boolean[list.size()];
        for (int i = 0; i < list.size(); i++) {
            DiscoveryModel item = list.get(i);
            labelNames[i] = item.getLabelName();
            pageFragments.add(GrowgrassModuleFragment.newInstance(item, i));
            pageExpanded[i] = false;
        }

        setupPagerAdapter();
    }

    /**
     * With five labels the offscreen limit becomes 5, so every page stays alive and keeps its
     * scroll offset and banner while off screen.
     */
    public void setupPagerAdapter() {
        if (labelNames == null || pageFragments == null || labelNames.length != pageFragments.size()) {
            return;
        }
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), labelNames, pageFragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(pageFragments.size());
        mTabLayout.setViewPager(mViewPager, labelNames);
    }

    @Override
    public void onBannerData(int position, Banner banner, List bannerList) {
        bannerCallback.onBannerData(position, banner, bannerList);
    }

    /**
     * With status true the page expands only past tabWidth: at tabWidth 360, scrollY 400 gives
     * true and 360 gives false; status false always expands.
     */
    @Override
    public void onPayStatus(int position, int scrollY, boolean status) {
        if (status) {
            if (scrollY > tabWidth) {
                pageExpanded[position] = true;
            } else {
                pageExpanded[position] = false;
            }
        } else {
            pageExpanded[position] = true;
        }

        updateTabStyle(pageExpanded[position]);
        scrollCallback.onPayStatus(position, scrollY, status);
    }

    /**
     * Each later show makes the parent DiscoveryFragment select label set 0.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if(firstVisible){
            firstVisible = false;
        }else{
            ((DiscoveryFragment) getParentFragment()).selectLabelSet(0);
        }
    }
}
