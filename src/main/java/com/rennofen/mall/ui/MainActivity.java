package com.rennofen.mall.ui;

import android.content.DialogInterface;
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
import com.rennofen.mall.ui.amguest.activity.AMGuestExamActivity;
import com.rennofen.mall.ui.amguest.fragment.AMGuestMemberFragment;
import com.rennofen.mall.ui.cart.activity.PaySuccessActivity;
import com.rennofen.mall.ui.cart.fragment.CartFragment;
import com.rennofen.mall.ui.facial.fragment.BeautyFragment;
import com.rennofen.mall.ui.live.fragment.CommunityMenuFragment;
import com.rennofen.mall.ui.main.fragment.HomeFragment;
import com.rennofen.mall.ui.mine.fragment.FristLoginGiftFragment;
import com.rennofen.mall.ui.mine.fragment.MineMenuFragment;
import com.rennofen.mall.ui.mine.service.ReceiveBeautyCardIntentService;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;

import java.util.ArrayList;

/**
 * Main screen: the bottom tabs home, discovery, beauty, cart and mine, each a fragment in
 * fragment_container. The "position" extra picks the tab, also when the screen is brought back.
 */
@Route(path = "/app/MainActivity", extras = 200)
public class MainActivity extends BaseActivity implements MainContract.View {
    /**
     * These indices must match the order in which initView adds tab entries and fragments.
     * Otherwise the badge and the "position" extra land on the wrong tab.
     */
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
    /**
     * These three are set only in initView. Before that, setMsgUnReadCount and updateUser would
     * hit null.
     */
    private HomeFragment homeFragment;
    private CartFragment cartFragment;
    private MineMenuFragment mineMenuFragment;
    private FristLoginGiftFragment fristLoginGift;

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
        // Keep this in the same order as tabEntities, because the i-th fragment belongs to the
        // i-th tab.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeFragment = new HomeFragment());
        fragments.add(new CommunityMenuFragment());
        fragments.add(new BeautyFragment());
        fragments.add(cartFragment = new CartFragment());
        fragments.add(mineMenuFragment = new MineMenuFragment());
        tabLayoutBottom.setTabData(tabEntities, this, R.id.fragment_container, fragments);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        selectTab(getIntent());
        ((MainContract.Presenter) getPresenter()).getCartGoodsCount();
        ((MainContract.Presenter) getPresenter()).getTotalUnReadCountByUuid(true);
        // The same checks run again after each sign-in through onLoginSuccess.
        checkMember();
    }

    /**
     * What the signed-in member may have waiting, asked at the start and after each sign-in: an AM
     * guest order's result, an exam due, a released reward, the user's data and beauty cards given.
     */
    private void checkMember() {
        MainContract.Presenter presenter = (MainContract.Presenter) getPresenter();
        presenter.checkAMGuest();
        presenter.getExamination(1); // asked by the screen itself: no loading dialog (type 2 is the user's own ask)
        presenter.getAmkReleaseDialog();
        presenter.getUserInfo();
        ReceiveBeautyCardIntentService.start(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so later getIntent calls return this intent instead of the one the screen started
        // with.
        setIntent(intent);
        selectTab(intent);
    }

    /**
     * A missing "position" extra gives TAB_HOME. A value outside 0 to 4 is passed to the tab
     * layout unchecked.
     */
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

    /**
     * After sign-in, the chat login, cart badge and unread count are fetched again, then the same
     * member checks run as at start.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_LOGIN_SUCCESS")})
    public void onLoginSuccess(String empty) {
        ((MainContract.Presenter) getPresenter()).imLogin();
        ((MainContract.Presenter) getPresenter()).getCartGoodsCount();
        ((MainContract.Presenter) getPresenter()).getTotalUnReadCountByUuid(false);
        checkMember();
    }

    /**
     * The member became an AM guest: the user is fetched again for the tabs.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_BECOME_AMGUEST")})
    public void onBecomeAmGuest(String empty) {
        ((MainContract.Presenter) getPresenter()).getUserInfo();
    }

    /**
     * The mine tab has shown the user: on a first login the gift package is offered, once a screen.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_HOME_FRISTLOGIN")})
    public void onFristLogin(String empty) {
        // fristLoginGift is never cleared, so the gift is offered at most once per screen
        // instance, even when the event comes again.
        if (UserSpHelper.isFirstLogin() && fristLoginGift == null) {
            fristLoginGift = FristLoginGiftFragment.newInstance();
            fristLoginGift.show(getSupportFragmentManager());
        }
    }

    @Override
    public FragmentManager getFragManger() {
        return getSupportFragmentManager();
    }

    @Override
    public void setCartCount(int count) {
        // Zero or a negative count hides the badge instead of showing 0.
        if (count > 0) {
            tabLayoutBottom.showMsg(TAB_CART, count);
        } else {
            tabLayoutBottom.hideMsg(TAB_CART);
        }
    }

    @Override
    public void setMsgUnReadCount(int msgUnReadCount) {
        this.msgUnReadCount = msgUnReadCount;
        // initView must have run first, because these fragments are null until then.
        homeFragment.setUnreadCount(msgUnReadCount);
        cartFragment.setUnreadCount(msgUnReadCount);
        mineMenuFragment.setUnreadCount(msgUnReadCount);
    }

    /**
     * Returns the last count given to setMsgUnReadCount, or 0 before the first.
     */
    public int getMsgUnReadCount() {
        return msgUnReadCount;
    }

    /**
     * An AM guest's gift package waits: its receive dialog (mode 0) sends the member to set the
     * package's address, and the order's result follows once that is set.
     */
    @Override
    public void checkAMGuest(boolean isAm) {
        // When isAm is false, nothing is shown.
        if (isAm) {
            AMGuestMemberFragment.newInstance5(0).show(getSupportFragmentManager());
        }
    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_AMGUEST_GIFT_PACKAGE_RECEIVE")})
    public void onGiftPackageReceive(String empty) {
        ((MainContract.Presenter) getPresenter()).getAmGuestGoodsOrder();
    }

    /**
     * The first exam the member's level allows and not yet passed is offered; it opens the exam.
     */
    @Override
    public void showUpgradeDialog(ExaminationModel model, int type) {
        // With no model or no exam list, no dialog is shown.
        if (model == null || model.getAmExaminationList() == null) {
            return;
        }
        for (final ExaminationModel.ExaminationBean examinationBean : model.getAmExaminationList()) {
            // The first exam at or below the member's amGuestTypes and not yet done is used. The
            // return below keeps a second dialog from stacking on it.
            if (model.getAmGuestTypes() >= examinationBean.getAmGuestTypes() && !examinationBean.isExamination()) {
                com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.tips), getString(R.string.tv_unknow_amguest_privilege),
                        getString(R.string.get_know), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(MainActivity.this, AMGuestExamActivity.class);
                                intent.putExtra("type", examinationBean.getExaminationPaperType());
                                intent.putExtra("id", examinationBean.getExaminationPaperId());
                                intent.putExtra("level", examinationBean.getAmGuestTypes());
                                startActivity(intent);
                            }
                        }).setCanCancel(true);
                return;
            }
        }
    }

    /**
     * The AM guest order's result opens the pay result, as after receiving the gifts (order type 8).
     */
    @Override
    public void getAmGuestGoodsOrderSuccess(AmGuestGoodsOrderResultModel model) {
        // A null result opens nothing.
        if (model == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", 8);
        bundle.putSerializable("amGuestResult", model);
        ActivityUtils.startActivity(bundle, this, PaySuccessActivity.class);
    }

    /**
     * The stored user was refreshed: the mine tab shows it again.
     */
    @Override
    public void updateUser() {
        // The view is null while the mine tab has not been created yet, and loadData is skipped
        // then.
        if (mineMenuFragment.getView() != null) {
            mineMenuFragment.loadData(true);
        }
    }

    @Override
    public void showFamilyDialog(FamilyDetailModel familyDetail) {
    }
}
