/*
 * Runs the flash-sale screen. `initData` asks the presenter for the sale model, and the result
 * arrives in `showTimeList`. `showTimeList` builds one tab per sale time slot and a `ViewPager`
 * over the same list, and the tabs and pages keep each other in sync both ways. The fields
 * `saleTimeList` and `seckillModel` are shared by the tab handlers, the title-bar menu, sharing
 * and the bus handler. Until data arrives, the list is empty and the model is null, so those
 * handlers do nothing. Each `TAG_SECKILL_TIME_STATUS` bus event brings a new server time, and
 * every tab's countdown status is recomputed and redrawn.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.SeckillContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.utils.ScreenAdapter;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.cart.SeckillTimeModel;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.cart.adapter.SeckillPagerAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.SeckillMorePopWidow;
import com.rennofen.mall.weight.SeckillTimeView;
import com.blankj.utilcode.util.ActivityUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.cydavo.umeng.UAppUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 秒杀专场
 */
@Route(path = "/goods/seckill", extras = 200)
public class SeckillActivity extends BaseTopActivity<SeckillContract.View, SeckillContract.Presenter> implements SeckillContract.View {

    @BindView(R.id.titlebar)
    MyCommonTitleBar mTitleBar;
    @BindView(R.id.ll_seckill_head)
    LinearLayout mLlSeckillHead;
    @BindView(R.id.tab_seckill_day)
    TabLayout mTabTime;
    @BindView(R.id.vp_seckill)
    ViewPager mVpSeckill;
    /**
     * Starts empty so the loops in `selectTab` and `onSeckillStatus` run zero times before data
     * loads. `showTimeList` replaces it with the model's own list, which is then shared with the
     * pager adapter and the presenter.
     */
    private List<SeckillTimeModel.SaleTimeListBean> saleTimeList = new ArrayList<>();
    /**
     * Stays null until `showTimeList` runs; the menu, share and bus handlers all check it before
     * use.
     */
    private SeckillTimeModel seckillModel;//当前活动基本信息

    @Override
    public int getLayoutId() {
        return R.layout.activity_seckill;
    }

    @NonNull
    @Override
    public SeckillContract.Presenter createPresenter() {
        return buildPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.getSeckillTimeData();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Only action 4 (open the drop-down menu at the clicked view) and action 1 (close the
        // screen) are handled; other actions are ignored.
        mTitleBar.setListener1(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 4) {
                    showMoreListPopWindom(v);
                }
                if (action == 1) {
                    finish();
                }
            }
        });

        // Wraps the pager in a load-state view; reload repeats the same request as `initData`, so
        // a failed load can be retried.
        setLoadService(mVpSeckill, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                presenter.getSeckillTimeData();
            }
        }, App.getInstance().getLoadConvertor(), null, null, null);
    }

    @NonNull
    public SeckillContract.Presenter buildPresenter() {
        return new SeckillContract.Presenter();
    }

    @Override
    public void showTimeList(SeckillTimeModel seckillModel) {
        // Logs an analytics event with the sale title, the user's mobile number and the act code
        // before any state is stored, so this method expects a non-null model and user info.
        new UAppUtil.Build(getContextActivity())
                .mapName(seckillModel.getActTitle())
                .mapPhone(UserSpHelper.getUserInfo().getMobile())
                .map("seckillActivityId", seckillModel.getActCode())
                .onEvent("047");
        this.seckillModel = seckillModel;
        saleTimeList = seckillModel.getSaleTimeList();
        ViewLayoutUtil.setLinearSize(mTabTime, -1, 170, false);
        // The presenter updates each slot's status against the server time and returns the index
        // of the tab to open. That index is only applied after the delay below.
        final int current = presenter.updataTimeCountStatus(saleTimeList, seckillModel.getServerTimeMillis());

        for (int i = 0; i < saleTimeList.size(); i++) {
            TabLayout.Tab tab = mTabTime.newTab();
            SeckillTimeView timeView = new SeckillTimeView(this);
            LinearLayout llTimeList = timeView.findViewById(R.id.ll_time_list);
            tab.setCustomView(timeView);
            // Tab width depends on the slot count. With 2 slots the tabs are fixed and each is
            // designWidth/2 wide; with 5 slots the strip scrolls and each tab is designWidth/3, so
            // three are visible at once.
            if (saleTimeList.size() <= 3) {
                mTabTime.setTabMode(TabLayout.MODE_FIXED);
                ViewLayoutUtil.setLinearSize(llTimeList, ScreenAdapter.getInstance().getDesignWidth() / saleTimeList.size(), -2, false);
            } else {
                mTabTime.setTabMode(TabLayout.MODE_SCROLLABLE);
                ViewLayoutUtil.setLinearSize(llTimeList, ScreenAdapter.getInstance().getDesignWidth() / 3, -2, false);
            }

            SeckillTimeModel.SaleTimeListBean timeListBean = saleTimeList.get(i);
            // Only the first slot starts flagged as selected, matching the pager's item 0 set in
            // `setupViewPager`.
            if (i == 0) {
                timeListBean.setSelect(true);
            } else {
                timeListBean.setSelect(false);
            }

            mTabTime.addTab(tab);
            timeView.setData(timeListBean);
        }

        // The listener is set after all tabs are added, so the automatic selection of the first
        // added tab does not call `selectTab` or move a pager that has no adapter yet.
        mTabTime.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int item = tab.getPosition();
                selectTab(item);
                mVpSeckill.setCurrentItem(item);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        setupViewPager();
        // The target tab is selected 100 ms later, once the tabs are laid out. The null checks
        // cover an unbind clearing `mTabTime` in the meantime, and `getTabAt` returning null for
        // an index outside the tab range.
        mTabTime.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mTabTime != null && mTabTime.getTabAt(current) != null) {
                    mTabTime.getTabAt(current).select();
                }
            }
        }, 100);


    }

    @Override
    public void showLoadWithConvertor(int code) {
        super.showLoadWithConvertor(code);

    }

    /**
     * tablayout点击事件
     */
    public void selectTab(int select) {
        // Redraws every tab so that only the chosen one is flagged selected; it relies on there
        // being exactly one tab per list entry.
        for (int i = 0; i < saleTimeList.size(); i++) {
            SeckillTimeView timeView = (SeckillTimeView) mTabTime.getTabAt(i).getCustomView();
            SeckillTimeModel.SaleTimeListBean timeListBean = saleTimeList.get(i);
            if (select == i) {
                timeListBean.setSelect(true);
            } else {
                timeListBean.setSelect(false);
            }
            timeView.setData(timeListBean);
        }
    }

    /**
     * 设置viewPager的适配器
     */
    public void setupViewPager() {
        mVpSeckill.setAdapter(new SeckillPagerAdapter(getSupportFragmentManager(), saleTimeList));
        // Keeps every page in memory. For example, 4 slots give a limit of 4, so switching slots
        // does not rebuild the page fragments.
        mVpSeckill.setOffscreenPageLimit(saleTimeList.size());
        mVpSeckill.setCurrentItem(0);
        mVpSeckill.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Selecting the tab fires `onTabSelected`, which calls `setCurrentItem` with the
                // position already shown. The `isSelected` check stops that round trip from
                // repeating.
                if (!mTabTime.getTabAt(position).isSelected()) {
                    mTabTime.getTabAt(position).select();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 展示弹框
     */
    public void showMoreListPopWindom(View v) {
        new SeckillMorePopWidow.Builder(this).creatSeckillData()
                .setOnRecyclerViewItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View v, int position, Object object, int what) {
                        // Item 0 opens the reminder list for this sale's act code, but only once
                        // the model has loaded. Item 1 opens sharing, which checks the model
                        // itself.
                        if (what == 0 && seckillModel != null) {
                            String actCode = seckillModel.getActCode();
                            Bundle bundle = new Bundle();
                            bundle.putString("actCode", actCode);
                            Intent intent = new Intent(SeckillActivity.this, MyRemindActivity.class);
                            intent.putExtras(bundle);
                            ActivityUtils.startActivity(intent);
                        } else if (what == 1) {
                            showShareDialog();
                        }
                    }
                })
                .build().showAsDropDown(v);
    }

    /**
     * 分享
     */
    public void showShareDialog() {
        // Title, description and banner all come from the loaded model, so sharing cannot start
        // before data arrives.
        if (seckillModel == null) {
            return;
        }
        ShareGeneralFragment.newInstanceLoadingImage(this
                , H5Urls.getSeckillUrl()
                , seckillModel.getActTitle()
                , seckillModel.getActDescr()
                , seckillModel.getActBanner(), new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Only a successful share is logged; start, error and cancel do nothing.
                if (seckillModel != null) {
                    new UAppUtil.Build(getContextActivity())
                            .mapName(seckillModel.getActTitle())
                            .mapPhone(UserSpHelper.getUserInfo().getMobile())
                            .map("seckillActivityId", seckillModel.getActCode())
                            .onEvent("048");
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        }).show(getSupportFragmentManager());
    }

    /**
     * Runs on the main thread because it touches tab views. The returned tab index is ignored
     * here, so the current selection is kept while statuses change.
     */
    @Subscribe(
            tags = {
                    @Tag("TAG_SECKILL_TIME_STATUS")
            },
            thread = EventThread.MAIN_THREAD
    )
    public void onSeckillStatus(Long serverTimeMillis) {
        if (saleTimeList == null || seckillModel == null) {
            return;
        }

        seckillModel.setServerTimeMillis(serverTimeMillis);
        presenter.updataTimeCountStatus(saleTimeList, seckillModel.getServerTimeMillis());
        for (int i = 0; i < saleTimeList.size(); i++) {
            // Assumes the tabs were built from this same list, so every index has a tab with a
            // custom view.
            SeckillTimeView timeView = (SeckillTimeView) mTabTime.getTabAt(i).getCustomView();
            timeView.setData(saleTimeList.get(i));
        }

    }
}
