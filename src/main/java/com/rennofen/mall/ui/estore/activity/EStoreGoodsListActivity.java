/*
 * Shows a shop's goods in two swipeable tabs under a title bar with back, search and history
 * buttons, and can run a step-by-step highlight guide over the page. initView reads the shop and
 * the guide type from the launching intent and wires the listeners. On the TAG_GUIDE_INFO tag, the
 * first matching event that carries a view starts the guide, and later events advance it. The back
 * button is one of the guide's targets, and its listener posts a further guide event before
 * finishing when a guide type is set.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.manager.HighLightManager;
import com.rennofen.mall.model.mine.HighLightBus;
import com.rennofen.mall.ui.estore.fragment.EStoreGoodsFragment;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.OnBottomMPosCallback;
import com.rennofen.mall.weight.OnTopMPosCallback;
import com.flyco.tablayout.SlidingTabLayout;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import zhy.com.highlight.HighLight;
import zhy.com.highlight.shape.RectLightShape;

@Route(path = "/estore/goodslist")
public class EStoreGoodsListActivity extends BaseTopActivity {

    /**
     * Stays 0 when the intent has no extras or no guide_type entry, because Bundle.getInt defaults
     * to 0. Incoming guide events are matched against this value.
     */
    int guideType = 0;                      //新手引导类型
    @BindView(R.id.titlebar)
    MyCommonTitleBar titlebar;
    @BindView(R.id.vp)
    ViewPager vp;
    SlidingTabLayout tabLayout;
    String shopCode;
    String shopName;

    public static final String GUIDE_TYPE_KEY = "guide_type";

    @Override
    public int getLayoutId() {
        return R.layout.activity_estore_goodslist;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            guideType = extras.getInt(GUIDE_TYPE_KEY);
            shopCode = extras.getString("shopCode");
            shopName = extras.getString("shopName");
        }
        setTitleBar(titlebar);
        // The title bar's left text view acts as the back button. The guide later highlights this
        // same view.
        titlebar.getLeftTextView().setOnClickListener(new BackClickListener(this));
        tabLayout = titlebar.getCenterCustomView().findViewById(R.id.tabLayout_title);
        ImageView ivSearch = titlebar.getRightCustomView().findViewById(R.id.iv_search);
        ImageView ivHistory = titlebar.getRightCustomView().findViewById(R.id.iv_historical_sales);
        ivSearch.setOnClickListener(new SearchClickListener(this));

        ivHistory.setOnClickListener(new HistoryClickListener(this));

        String tabs[] = getResources().getStringArray(R.array.estore_goods_list_title);
        // Page 0 is the fragment built with true, the page that setEstoreOnGoodsPage switches back
        // to. Tab titles come from a resource array and pair with these pages by position.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(EStoreGoodsFragment.newInstance(true, shopCode, shopName));
        fragments.add(EStoreGoodsFragment.newInstance(false, shopCode, shopName));

        FragmentTabPagerAdapter adapter = new FragmentTabPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        vp.setAdapter(adapter);
        // The limit equals the page count, 2, so neither page is destroyed when the user swipes
        // away from it.
        vp.setOffscreenPageLimit(fragments.size());
        tabLayout.setViewPager(vp, tabs);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }


    /**
     * 切换到已上架商品
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ESTORE_GO_GOODS_ON")
            }
    )
    public void setEstoreOnGoodsPage(String msg) {
        // vp is null before binding and after the binding's unbind clears it, so an event that
        // arrives then is ignored.
        if (vp != null) {
            vp.setCurrentItem(0);
        }
    }


    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_GUIDE_INFO")
            }
    )
    public void showHighlightInfo(HighLightBus highLightBus) {
        // Events for other guide types are ignored. The first matching event with a non-null view
        // fixes guideView and starts the guide. guideView is never cleared here, so the guide
        // starts at most once per activity.
        if (highLightBus.guideType == guideType) {
            if (guideView == null) {
                if (highLightBus.mView != null) {
                    guideView = highLightBus.mView;
                    showGuide();
                }
            }
            // A next flag on the same event that started the guide has no effect, because
            // showGuide builds highLight only after a 100 ms delay. Later events with next advance
            // the guide while it is showing.
            if (highLightBus.next) {
                if (highLight != null && highLight.isShowing()) {
                    highLight.next();
                }
            }
        }
    }

    private HighLight highLight;
    private View guideView;


    private void showGuide() {
        Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        highLight = HighLightManager.getInstance().newHighLight(getContextActivity());
                        highLight.enableNext(true);
                        highLight.intercept(false);
                        // The guide has three targets: the view sent with the guide event, the
                        // view with id btn_submit, and the title bar's back button. Each is drawn
                        // as a rectangle with its own guide layout.
                        highLight.addHighLight(guideView, R.layout.layout_estore_guide_2_2,
                                new OnBottomMPosCallback(20.0F), new RectLightShape());
                        // 底部按钮
                        highLight.addHighLight(R.id.btn_submit, R.layout.layout_estore_guide_2_3,
                                new OnTopMPosCallback(20.0F), new RectLightShape());
                        // 上一页按钮
                        highLight.addHighLight(titlebar.getLeftTextView(), R.layout.layout_estore_guide_2_4,
                                new OnBottomMPosCallback(20.0F), new RectLightShape());
                        highLight.show();
                    }
                });
    }
}
