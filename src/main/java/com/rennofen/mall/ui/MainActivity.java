package com.rennofen.mall.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.MainContract;
import com.rennofen.mall.core.base.BaseActivity;
import com.rennofen.mall.model.amguest.AmGuestGoodsOrderResultModel;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.ui.cart.fragment.CartFragment;
import com.rennofen.mall.ui.facial.fragment.BeautyFragment;
import com.rennofen.mall.ui.live.fragment.CommunityMenuFragment;
import com.rennofen.mall.ui.main.fragment.HomeFragment;
import com.rennofen.mall.ui.mine.fragment.MineMenuFragment;

import java.util.ArrayList;

/**
 * Main screen: the bottom tabs home, discovery, beauty, cart and mine, each a fragment in
 * fragment_container. The "position" extra picks the tab, also when the screen is brought back.
 */
@Route(path = "/app/MainActivity", extras = 200)
public class MainActivity extends BaseActivity implements MainContract.View {
    public static final int TAB_HOME = 0;
    public static final int TAB_DISCOVERY = 1;
    public static final int TAB_FACIAL = 2;
    public static final int TAB_CART = 3;
    public static final int TAB_MINE = 4;

    @BindView(R.id.tablayout_bottom)
    CommonTabLayout tabLayoutBottom;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.rl)
    RelativeLayout rl;

    private int msgUnReadCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        tabEntities.add(new CommonTabEntity(getString(R.string.main), 0, 0));
        tabEntities.add(new CommonTabEntity(getString(R.string.main_tab_discovery), 0, 0));
        tabEntities.add(new CommonTabEntity(getString(R.string.facial), 0, 0));
        tabEntities.add(new CommonTabEntity(getString(R.string.cart), 0, 0));
        tabEntities.add(new CommonTabEntity(getString(R.string.main_tab_mine), 0, 0));
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new CommunityMenuFragment());
        fragments.add(new BeautyFragment());
        fragments.add(new CartFragment());
        fragments.add(new MineMenuFragment());
        tabLayoutBottom.setTabData(tabEntities, this, R.id.fragment_container, fragments);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        selectTab(getIntent());
        ((MainContract.Presenter) getPresenter()).getCartGoodsCount();
        ((MainContract.Presenter) getPresenter()).getTotalUnReadCountByUuid(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        tabLayoutBottom.setCurrentTab(intent.getIntExtra("position", TAB_HOME));
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new MainContract.Presenter();
    }

    /**
     * The cart changed somewhere: the badge is fetched again.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_CART_COUNT")})
    public void onCartChanged(String empty) {
        ((MainContract.Presenter) getPresenter()).getCartGoodsCount();
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_LOGIN_SUCCESS")})
    public void onLoginSuccess(String empty) {
        ((MainContract.Presenter) getPresenter()).imLogin();
        ((MainContract.Presenter) getPresenter()).getCartGoodsCount();
        ((MainContract.Presenter) getPresenter()).getTotalUnReadCountByUuid(false);
    }

    @Override
    public FragmentManager getFragManger() {
        return getSupportFragmentManager();
    }

    @Override
    public void setCartCount(int count) {
        if (count > 0) {
            tabLayoutBottom.showMsg(TAB_CART, count);
        } else {
            tabLayoutBottom.hideMsg(TAB_CART);
        }
    }

    @Override
    public void setMsgUnReadCount(int msgUnReadCount) {
        this.msgUnReadCount = msgUnReadCount;
    }

    public int getMsgUnReadCount() {
        return msgUnReadCount;
    }

    @Override
    public void checkAMGuest(boolean isAm) {
    }

    @Override
    public void showUpgradeDialog(ExaminationModel model, int type) {
    }

    @Override
    public void getAmGuestGoodsOrderSuccess(AmGuestGoodsOrderResultModel model) {
    }

    @Override
    public void updateUser() {
    }

    @Override
    public void showFamilyDialog(FamilyDetailModel familyDetail) {
    }
}
