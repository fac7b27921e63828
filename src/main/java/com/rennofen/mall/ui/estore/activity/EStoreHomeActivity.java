/*
 * Loads one e-store's header through the home contract's presenter and hosts five tab pages built
 * for the shop code from the intent. initView reads the extras, shows any preview name and banner,
 * and sets up the pager and tabs. initData then asks the presenter for the shop, and showContent
 * fills the title, name, collect count, avatar and banner. The collect button sends the current
 * collected state to the presenter, which reports back through updateCollection. An event on
 * TAG_ESTORE_TABS_SELECT switches the pager page.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.estore.EStoreInfoModel;
import com.rennofen.mall.model.estore.EStoreO2OModel;
import com.rennofen.mall.ui.estore.fragment.EStoreHomeCouponFragment;
import com.rennofen.mall.ui.estore.fragment.EStoreHomeGoodsFragmentNew;
import com.rennofen.mall.ui.estore.fragment.EStoreHomeOfflineStoreFragment;
import com.rennofen.mall.ui.estore.fragment.EStoreHomeProjectFragment;
import com.rennofen.mall.ui.estore.fragment.EStoreHomeSelectFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.flyco.tablayout.SlidingTabLayout;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen behind the "/estore/home" route: a (non-O2O) e-store's home with its banner, name,
 * collect button and pages of goods, projects, coupons, 398 selection and offline stores. The
 * transfer screen passes on its extras (KEY_SHOP_CODE, KEY_IS_SHARE); the decoration screen's
 * preview adds KEY_SHOP_NAME and KEY_SHOP_URL, shown until the shop has loaded.
 */
@Route(path = "/estore/home")
public class EStoreHomeActivity extends BaseTopActivity<EStoreHomeContract.View, EStoreHomeContract.Presenter>
        implements EStoreHomeContract.View {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_collect_num)
    TextView tvCollectNum;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Taken from the intent in initView and replaced by the loaded shop's code in showContent.
     * Later collect taps use the replaced value.
     */
    String shopCode;
    boolean isShare;
    /**
     * False until the presenter first calls updateCollection.
     */
    boolean isCollection;

    @NonNull
    @Override
    public EStoreHomeContract.Presenter createPresenter() {
        return new EStoreHomeContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estore_home;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        shopCode = getIntent().getStringExtra("KEY_SHOP_CODE");
        isShare = getIntent().getBooleanExtra("KEY_IS_SHARE", false);
        // Preview values stay on screen until showContent overwrites the name and banner.
        tvShopName.setText(getIntent().getStringExtra("KEY_SHOP_NAME"));
        ImageLoaderUtil.loadImage(getIntent().getStringExtra("KEY_SHOP_URL"), ivBanner, R.mipmap.default_load);

        // The pages of the shop's search screen, with the projects and coupons after the goods.
        String[] titles = new String[]{"商品", "项目", "优惠券", "398严选", "门店"};
        ArrayList<Fragment> fragments = new ArrayList<>();
        // Each page gets the intent's shop code when it is created, so a code changed later by
        // showContent does not reach the pages.
        fragments.add(EStoreHomeGoodsFragmentNew.newInstance(shopCode));
        fragments.add(EStoreHomeProjectFragment.newInstance(shopCode));
        fragments.add(EStoreHomeCouponFragment.newInstance(shopCode));
        fragments.add(EStoreHomeSelectFragment.newInstance(shopCode));
        fragments.add(EStoreHomeOfflineStoreFragment.newInstance(shopCode, false));
        vp.setAdapter(new FragmentTabPagerAdapter(getSupportFragmentManager(), titles, fragments));
        // The limit equals the page count, so all five pages stay alive after they first load
        // instead of being rebuilt when swiped away.
        vp.setOffscreenPageLimit(fragments.size());
        // Titles and fragments share the same order, so tab index i shows fragment i.
        tabLayout.setViewPager(vp, titles);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // isShare goes along with every load, including the first one from initData.
        presenter.loadData(pullToRefresh, shopCode, isShare);
    }

    @Override
    public void showContent(boolean refresh, EStoreInfoModel eStoreInfoModel) {
        // A null shop leaves the preview or the earlier content as it is.
        if (eStoreInfoModel == null) return;
        shopCode = eStoreInfoModel.getShopCode();
        titlebar.getCenterTextView().setText(eStoreInfoModel.getShopName());
        tvShopName.setText(eStoreInfoModel.getShopName());
        // The collect count is formatted into the estore_home_collect_num string.
        tvCollectNum.setText(getString(R.string.estore_home_collect_num, eStoreInfoModel.getCollectNum()));
        ImageLoaderUtil.loadImage(eStoreInfoModel.getAvatarUrl(), ivAvatar, R.mipmap.default_head);
        ImageLoaderUtil.loadImage(eStoreInfoModel.getShopBanner(), ivBanner, R.mipmap.default_load);
    }

    /**
     * A project or coupon not yet earned ("购物领取") sends the member to the page asked for, the goods.
     */
    @Subscribe(tags = {@Tag("TAG_ESTORE_TABS_SELECT")}, thread = EventThread.MAIN_THREAD)
    public void onTabSelect(Integer position) {
        // Indexes follow the titles, from 0 for goods to 4 for stores. ViewPager clamps a position
        // outside 0 to 4 to the nearest page.
        vp.setCurrentItem(position);
    }

    @OnClick(R.id.tv_collect)
    public void onClick(View v) {
        // The current state is passed on, and the shown label changes only when updateCollection
        // is called back.
        presenter.collection(isCollection, shopCode);
    }

    @Override
    public void updateCollection(boolean isCollection) {
        // Stored so that the next tap sends the new state.
        this.isCollection = isCollection;
        tvCollect.setText(isCollection ? R.string.estore_home_collected : R.string.estore_home_collect);
    }

    @Override
    public void showEStoreO2OList(List<EStoreO2OModel> data) {
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Errors only show their message, and the content already on screen is left unchanged.
        showToast(errorMsg);
    }
}
