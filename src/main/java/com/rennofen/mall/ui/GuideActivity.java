/*
 * Shows a three-page first-run guide in a Banner that neither loops nor plays automatically. Each
 * page's data item is just its index, and the image loader uses that index to pick a foreground
 * image and a background from two parallel lists. A tap on the last page has the presenter record
 * that the first run is done, opens MainActivity with a forward animation and finishes this
 * activity. The back key moves the task to the background instead of closing the guide.
 */
package com.rennofen.mall.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.GuideContract;
import com.rennofen.mall.core.base.BaseActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements GuideContract.View {
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Holds 0, 1 and 2, which index into imageResIds and backgroundResIds. All three lists must
     * keep the same length and order.
     */
    private List<Integer> pageIndexes;
    private List<Integer> imageResIds;
    private List<Integer> backgroundResIds;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Hides the status bar, but only on KitKat and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            BarUtils.setStatusBarVisibility(this,false);
        }
        pageIndexes = new ArrayList<>();
        pageIndexes.add(0);
        pageIndexes.add(1);
        pageIndexes.add(2);
        imageResIds = new ArrayList<>();
        imageResIds.add(R.mipmap.guide1);
        imageResIds.add(R.mipmap.guide2);
        imageResIds.add(R.mipmap.guide3);
        backgroundResIds = new ArrayList<>();
        backgroundResIds.add(R.mipmap.guide1_bg);
        backgroundResIds.add(R.mipmap.guide2_bg);
        backgroundResIds.add(R.mipmap.guide3_bg);
        // The banner receives indexes rather than images; the loader below turns them back into
        // resources.
        banner.setImages(pageIndexes);
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // With three images, only position 2 (size 3 minus 1) finishes the guide; taps on
                // pages 0 and 1 do nothing.
                if (position == imageResIds.size() - 1) {
                    goToMain();
                }
            }
        });
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // Unboxes the Integer from pageIndexes; for example, index 1 draws guide2 over
                // guide2_bg.
                int bindIndex = (int) path;
                imageView.setImageResource(imageResIds.get(bindIndex));
                imageView.setBackgroundResource((backgroundResIds.get(bindIndex)));
            }
        });
        banner.setLooper(false);// 设置是否循环播放
        banner.isAutoPlay(false);
        banner.setBannerStyle(0);
        banner.setIndicatorGravity(6);
        // Called after the images, loader and flags are set, so the pages are built from that
        // configuration.
        banner.start();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    public GuideContract.Presenter newPresenter() {
        return new GuideContract.Presenter();
    }

    public void goToMain() {
        ((GuideContract.Presenter) getPresenter()).setFirstIn();
        ActivityUtils.startActivity(this, MainActivity.class, R.anim.bga_sbl_activity_forward_enter, R.anim.bga_sbl_activity_forward_exit);
        ActivityUtils.finishActivity(GuideActivity.this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes back presses. With false as the argument, moveTaskToBack only
        // acts when this activity is the root of its task.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 禁用返回键
            moveTaskToBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
