/*
 * Top-level community screen with two pages, live and grass, shown through a ViewPager and a
 * sliding tab bar. The left and right title bar buttons open the user's home page and start
 * publishing, and the search row opens the search that matches the current page. The three click
 * listeners reach back into this fragment for its activity, its viewPager and
 * requestPermissionAndPublish. Both title bar buttons are visible only while a page other than the
 * first is selected. Publishing first asks for camera, storage and audio permissions, then shows a
 * popup for famous users or opens NewReleaseActivity for everyone else.
 */
package com.rennofen.mall.ui.live.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;
import com.rennofen.mall.ui.live.adapter.CommunityGrassPopup;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.MySlidingTabLayout;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class CommunityMenuFragment extends BaseTopFragment
        implements DefaultContract.View {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;

    @BindView(R.id.tabLayout)
    MySlidingTabLayout mTabLayout;

    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.rl)
    LinearLayout rl;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private FragmentTabPagerAdapter pagerAdapter;
    /**
     * Filled in initView in the same order as tabTitles, so page 0 is live and page 1 is grass.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Built when the fragment object is created, before initView runs.
     */
    private String[] tabTitles = new String[]{getResourceString(R.string.live), getResourceString(R.string.growgrass)};

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_community_menu;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getLeftImageButton().setOnClickListener(new CommunityHomePageClickListener(this));
        titlebar.getRightImageButton().setOnClickListener(new CommunityPublishClickListener(this));
        // The page listener is added only after the pager is set up, so the hidden state for the
        // initial page 0 is set here by hand.
        titlebar.getLeftImageButton().setVisibility(View.INVISIBLE);
        titlebar.getRightImageButton().setVisibility(View.INVISIBLE);
        fragments.add(new CommunityLiveFragment());
        fragments.add(new CommunityGrassFragment());
        pagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), tabTitles, fragments);
        viewPager.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching between them.
        viewPager.setOffscreenPageLimit(fragments.size());
        mTabLayout.setViewPager(viewPager, tabTitles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 (live) hides both buttons; page 1 (grass) shows them.
                if(position == 0){
                    titlebar.getLeftImageButton().setVisibility(View.INVISIBLE);
                    titlebar.getRightImageButton().setVisibility(View.INVISIBLE);
                }else {
                    titlebar.getLeftImageButton().setVisibility(View.VISIBLE);
                    titlebar.getRightImageButton().setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rl.setOnClickListener(new CommunitySearchClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    /**
     * Called by CommunityPublishClickListener with type 2. RxPermissions emits one Boolean that is
     * true only when all four permissions are granted; any refusal leads to a toast and no
     * publish.
     */
    final void requestPermissionAndPublish(final int type) {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            publish(type);
                        } else {
                            showToast(StringUtils.getString(R.string.permissions_toast));
                        }
                    }
                });
    }

    private void publish(final int type) {
        // Famous users get a popup anchored at the right title bar button, offset by 12 dp, and
        // type is not used. Other users get NewReleaseActivity with type in the "type" extra.
        if (UserSpHelper.getUserInfo().isFamous()) {
            new XPopup.Builder(getContext())
                    .offsetX(SizeUtils.dp2px(12.0F))
                    .hasShadowBg(false)
                    .atView(titlebar.getRightImageButton())
                    .asCustom(new CommunityGrassPopup(getContext()))
                    .show();
        } else {
            Intent intent = new Intent(getActivity(), NewReleaseActivity.class);
            intent.putExtra("type", type);
            startActivity(intent);
        }
    }
}
