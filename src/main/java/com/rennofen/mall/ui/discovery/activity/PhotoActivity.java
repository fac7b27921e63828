/*
 * Shows a list of picture addresses full screen, one per page, with a "current/total" counter that
 * follows the swipes. The list and the start page come from the intent in initData; every page is
 * a fresh ImageView whose load is handed to ImageLoaderUtil with a loading placeholder. The
 * adapter must be set before the start page is chosen.
 */
package com.rennofen.mall.ui.discovery.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.core.image.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description：图片查看器。Pages through the "imgList" pictures starting at "index"; a tap on a
 * picture closes the viewer.
 */
public class PhotoActivity extends BaseActivity {

    /**
     * Both views are looked up in initView, which must run before initData uses them.
     */
    ViewPager viewPager;
    TextView tvIndex;
    /**
     * Starts empty, so a missing "imgList" extra gives a pager with no pages and a blank counter.
     */
    private List<String> imgList = new ArrayList<>();

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_photo;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<String> list = getIntent().getStringArrayListExtra("imgList");
        if (list != null) {
            imgList = list;
        }
        // ViewPager drops a setCurrentItem call while it has no adapter or no pages, so the
        // adapter has to be set first.
        viewPager.setAdapter(new PhotoPagerAdapter());
        // An index outside the list opens at the nearest end.
        int index = Math.max(0, Math.min(getIntent().getIntExtra("index", 0), imgList.size() - 1));
        // For an empty list the index is clamped to min(i, -1) = -1 and then max(0, -1) = 0, so
        // this asks for page 0 of no pages.
        viewPager.setCurrentItem(index);
        // Needed even when swiping works, because selecting page 0 on a fresh pager fires no
        // onPageSelected, so the counter would stay empty.
        showIndex(index);
    }

    private void showIndex(int position) {
        // Positions are zero based: position 2 of 5 images shows "3/5".
        tvIndex.setText(imgList.isEmpty() ? "" : (position + 1) + "/" + imgList.size());
    }

    class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imgList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so identity is enough here.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ImageLoaderUtil.loadImageWithPlaceholder(imgList.get(position), imageView, R.drawable.default_loading);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same view that instantiateItem added; pages are not reused, so each
            // return to a page builds and loads a new ImageView.
            container.removeView((View) object);
        }
    }
}
