/*
 * Holds a single banner that shows the background image for one home page. initView sizes the
 * banner, and the page's owner later passes a data list to showBanners or showDiscoveryBanners.
 * Each of these sets the banner's image loader, images and options, then starts it. showBanners
 * shows only the first item's back image, stretched to fill the view. showDiscoveryBanners shows
 * every item and can make another banner's pager follow this one.
 */
package com.rennofen.mall.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.DiscoveryModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Background page shown behind one home tab; it holds a single banner whose height is set to the
 * value returned by ScreenUtils.getScreenWidth() in initView.
 */
public class BgFragment extends BaseFragment {

    /**
     * Filled by BgFragment_ViewBinding and set back to null on unbind, which is why both show
     * methods check it before use.
     */
    @BindView(R.id.banner)
    Banner banner;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter, so this fragment's presenter is always a plain
        // DefaultContract.Presenter.
        return newPresenter();
    }

    public static BgFragment newInstance() {
        return new BgFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ad;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        int heightPixels = ScreenUtils.getScreenWidth();
        // The cast works only while the banner's parent in fragment_ad is a RelativeLayout; any
        // other parent type makes it throw ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        params.height = heightPixels;
        banner.setLayoutParams(params);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    /**
     * Only this fragment's own banner is configured. The banner argument is not read.
     */
    public void showBanners(Banner banner, List data) {
        if (this.banner == null) {
            return;
        }
        // CollectionUtils.isEmpty counts null as empty. INVISIBLE hides the banner but keeps its
        // space, so the layout does not shift.
        if (CollectionUtils.isEmpty(data)) {
            this.banner.setVisibility(View.INVISIBLE);
            return;
        }
        // Only element 0 is passed on, so a list of 3 items still shows a single image.
        List banners = new ArrayList<>();
        banners.add(data.get(0));
        //设置banner样式
        this.banner.setBannerStyle(0);
        //设置图片加载器
        this.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each item must be a HomeItemsBean, or this cast throws ClassCastException.
                HomeItemsBean homeBanner = (HomeItemsBean) path;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                ImageLoaderUtil.loadImage(homeBanner.getBackSrc(), imageView, R.drawable.default_loading);
            }
        });
        //设置图片集合
        this.banner.setImages(banners);
        //设置自动轮播
        this.banner.isAutoPlay(false);
        //设置轮播时间
        this.banner.setDelayTime(3000);
        //设置指示器位置
        this.banner.setIndicatorGravity(6);
        // start is called after all the setters so that the banner builds its pages with the
        // loader and images set above.
        this.banner.start();
    }

    public void showDiscoveryBanners(Banner tabBanner, List data) {
        // On null or empty data the banner is left in whatever state it had before; unlike
        // showBanners, it is not hidden.
        if (this.banner == null || CollectionUtils.isEmpty(data)) {
            return;
        }
        // The follow link is skipped when either banner is missing; a null this.banner has
        // already returned early above.
        if (tabBanner != null && banner != null) {
            if (this.banner.getViewPager() != null) {
                // Makes tabBanner follow this banner's ViewPager. The link is skipped while that
                // pager is null.
                tabBanner.setFollowViewPager(this.banner.getViewPager());
            }
        }
        //设置banner样式
        this.banner.setBannerStyle(0);
        //设置图片加载器
        this.banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Each item in data must be a DiscoveryModel.BannerBean, or this cast throws
                // ClassCastException.
                DiscoveryModel.BannerBean homeBanner = (DiscoveryModel.BannerBean) path;
                ImageLoaderUtil.loadImage(homeBanner.getBackImage(), imageView, R.drawable.default_loading);
            }
        });
        //设置图片集合
        this.banner.setImages(data);
        //设置自动轮播
        this.banner.isAutoPlay(false);
        //设置轮播时间
        this.banner.setDelayTime(3000);
        //设置指示器位置
        this.banner.setIndicatorGravity(6);
        this.banner.start();
    }
}
