/*
 * Drives a shop management screen: it loads a shop summary through the presenter, shows targets,
 * progress bars, achievement totals and team balances, and sends taps on to other screens.
 * onResume calls loadData, which asks the presenter for the shop home. Results come back through
 * showContent, which reaches showShopInfo, or through showError, and user figures arrive through
 * setUserInfo. The shopInfo field is the shared state: actions that need shop code or name check
 * it through isShopLoaded first. Guide highlighting works through the presenter, which uses
 * getViewToShow and scrollGuiType, and two RxBus tags deliver guide and QR-share events on the
 * main thread.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreManagerContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.estore.AmGuestShopModel;
import com.rennofen.mall.model.mine.HighLightBus;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestTeamActivity;
import com.rennofen.mall.ui.amguest.activity.ActivityRewardActivity;
import com.rennofen.mall.ui.estore.fragment.BehaviorDataFragment;
import com.rennofen.mall.ui.estore.fragment.EStoreShareFragment;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.lang.reflect.Method;

/**
 * Registered with ARouter under this path, so other screens open it by route instead of by class.
 */
@Route(path = "/estore/manager")
public class NewEStoreManagerActivity extends BaseTopActivity<EStoreManagerContract.View, EStoreManagerContract.Presenter> implements View.OnClickListener, EStoreManagerContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.order_value)
    TextView orderValue;
    @BindView(R.id.order_total)
    TextView orderTotal;
    @BindView(R.id.order_title)
    TextView orderTitle;
    @BindView(R.id.order_progesss)
    ProgressBar orderProgesss;
    @BindView(R.id.money_title)
    TextView moneyTitle;
    @BindView(R.id.money_value)
    TextView moneyValue;
    @BindView(R.id.money_total)
    TextView moneyTotal;
    @BindView(R.id.money_progesss)
    ProgressBar moneyProgesss;
    @BindView(R.id.iv_order)
    ImageView ivOrder;

    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll3)
    LinearLayout ll3;
    @BindView(R.id.cb_order_num)
    CheckBox cbOrderNum;
    @BindView(R.id.cb_money)
    CheckBox cbMoney;
    @BindView(R.id.ll_estore_my_income)
    LinearLayout llEstoreMyIncome;
    @BindView(R.id.ll_income_details)
    LinearLayout llIncomeDetails;
    @BindView(R.id.ll_bind_beauty_store)
    LinearLayout llBindBeautyStore;
    @BindView(R.id.ll_order_manager)
    LinearLayout llOrderManager;
    @BindView(R.id.ll_goods_shelves)
    LinearLayout llGoodsShelves;
    @BindView(R.id.ll_shop_decoration)
    LinearLayout llShopDecoration;
    @BindView(R.id.ll_promotion)
    LinearLayout llPromotion;

    @BindView(R.id.ll_my_estore)
    LinearLayout llMyEstore;
    @BindView(R.id.ll_my_amguest)
    LinearLayout llMyAmguest;
    @BindView(R.id.tv_estore_my_income)
    TextView tvEstoreMyIncome;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.ll_amguest_num)
    LinearLayout llAmguestNum;
    @BindView(R.id.ll_amguest_balance)
    LinearLayout llAmguestBalance;
    @BindView(R.id.ll_center_balance)
    LinearLayout llCenterBalance;
    @BindView(R.id.ll_fans_balance)
    LinearLayout llFansBalance;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_data_board)
    LinearLayout llDataBoard;
    @BindView(R.id.ll_invitation_friends)
    LinearLayout llInvitationFriends;
    @BindView(R.id.ll_estore_exclusive)
    LinearLayout llEstoreExclusive;
    @BindView(R.id.ll_fans_circle)
    LinearLayout llFansCircle;
    @BindView(R.id.tv_amguest)
    TextView tvAmguest;
    @BindView(R.id.tv_amguest_title)
    TextView tvAmguestTitle;
    @BindView(R.id.tv_amguest_balance)
    TextView tvAmguestBalance;
    @BindView(R.id.tv_center_balance)
    TextView tvCenterBalance;
    @BindView(R.id.tv_fans_balance)
    TextView tvFansBalance;
    @BindView(R.id.tv_estore_my_achievements)
    TextView tvEstoreMyAchievements;
    @BindView(R.id.tv_insert_amguest)
    TextView tvInsertAmguest;
    @BindView(R.id.ll_estore_my_achievements)
    LinearLayout llEstoreMyAchievements;
    @BindView(R.id.tv_amguest_that_promotion)
    TextView tvAmguestThatPromotion;
    @BindView(R.id.ll_shelf_beauty_voucher)
    LinearLayout llShelfBeautyVoucher;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.tv_level_rule)
    TextView tvLevelRule;
    /**
     * Null until the first successful showShopInfo, and replaced on every later refresh. Share and
     * shop-specific navigation read its code and name, so those paths must pass isShopLoaded
     * first.
     */
    AmGuestShopModel shopInfo;
    /**
     * Created in initData and filled by showShopInfo, so initData must run before the first shop
     * result arrives or setTopTexts would dereference null.
     */
    private BehaviorDataFragment behaviorFragment;

    @Override
    @NonNull
    public EStoreManagerContract.Presenter createPresenter() {
        return new EStoreManagerContract.Presenter();
    }

    /**
     * Stores and renders the presenter's result; the shop model passed in must be non-null because
     * showShopInfo reads it without a check.
     */
    @Override
    public void showContent(boolean isFirstLoad, AmGuestShopModel data) {
        showShopInfo(isFirstLoad, data);
    }

    /**
     * Only the first load shows the loading view; refreshes on later resumes keep the current
     * content on screen.
     */
    @Override
    public void showLoading(boolean isFirstLoad) {
        if (isFirstLoad) {
            showLoadWithConvertor(1);
        }
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The title-bar share button can be tapped before the first response arrives, so it checks
        // for a loaded shop before building the link from the shop code and name.
        titlebar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isShopLoaded()) return;
                ShareGeneralFragment.newInstanceWithTitle(ShareActions.buildWebLinkThumb(NewEStoreManagerActivity.this,
                        H5Urls.getMyShopUrl(shopInfo.getShopCode()),
                        shopInfo.getShopName(),
                        getResources().getString(R.string.estore_share_info),
                        UserSpHelper.getUser().getAvatarUrl(),
                        null), "", true)
                        .show(getSupportFragmentManager());
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Writes a true flag keyed by the current user's uuid into SPUtils each time the screen is
        // created.
        SPUtils.getInstance().put(UserSpHelper.getUser().getUuid(), true);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        behaviorFragment = BehaviorDataFragment.newInstance();
        // replace puts the fragment into the fl_behavior container. The listener below is set on
        // the instance directly, so it does not depend on when the commit actually runs.
        fragmentTransaction.replace(R.id.fl_behavior, behaviorFragment);
        fragmentTransaction.commit();
        behaviorFragment.setOnShareListener(new BehaviorDataFragment.OnShareListener() {
            @Override
            public void showShare() {
                if (!isShopLoaded()) return;
                ShareGeneralFragment.newInstanceWithTitle(ShareActions.buildWebLinkThumb(NewEStoreManagerActivity.this,
                        H5Urls.getMyShopUrl(shopInfo.getShopCode()),
                        shopInfo.getShopName(),
                        getResources().getString(R.string.estore_share_info),
                        UserSpHelper.getUser().getAvatarUrl(),
                        null), "", true)
                        .show(getSupportFragmentManager());
            }

            @Override
            public void goShopHome() {
                // Goes through onCheckClick so the load check, the tracking event and the transfer
                // route stay the same as tapping the store row itself.
                onCheckClick(llMyEstore);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen returns to the foreground, so figures changed on child
        // screens show up on return. loadData ignores this argument and chooses its own flag.
        loadData(true);
    }

    @OnClick({R.id.ll_estore_my_income, R.id.ll_income_details, R.id.ll_bind_beauty_store, R.id.ll_goods_shelves,
            R.id.ll_estore_my_achievements, R.id.ll_qrcode, R.id.ll_bottom_suggest, R.id.ll_my_estore, R.id.ll_shelf_beauty_voucher})
    public void onCheckClick(View v) {
        // Every branch below reads shopInfo, so the method stops here with a toast when nothing
        // has loaded yet.
        if (!isShopLoaded()) return;
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_estore_my_income:
                trackEvent("055");

                // Same route and payload as the income-details branch below, but this entry also
                // records a tracking event first.
                Bundle incomeBundle = new Bundle();
                incomeBundle.putSerializable("dataBean", shopInfo);
                RouteNavigator.navigate(this, "/estore/income", incomeBundle);
                break;
            case R.id.ll_income_details:
                bundle.putSerializable("dataBean", shopInfo);
                RouteNavigator.navigate(this, "/estore/income", bundle);
                break;
            case R.id.ll_bind_beauty_store:
                trackEvent("063");

                ARouter.getInstance().build("/estore/bind_store")
                        .withString("shopCode", shopInfo.getShopCode())
                        .withString("shopName", shopInfo.getShopName())
                        .navigation();
                break;
            case R.id.ll_goods_shelves:
                trackEvent("062");

                // The guide step is advanced first and then read back. If getGuiType returns 0 the
                // goods list gets guide type 0, and any other value, for example 3, becomes 6.
                presenter.nextGihtlight();
                bundle.putInt("guide_type", presenter.getGuiType() == 0 ? 0 : 6);
                bundle.putString("shopCode", shopInfo.getShopCode());
                bundle.putString("shopName", shopInfo.getShopName());
                RouteNavigator.navigate(this, "/estore/goodslist", bundle);
                break;
            case R.id.ll_shelf_beauty_voucher:
                bundle.putString("shopCode", shopInfo.getShopCode());
                RouteNavigator.navigate(this, "/estore/store", bundle);
                break;
            case R.id.ll_qrcode:
                trackEvent("067");
                // Calls the bus handler directly. That handler repeats the load check, which has
                // already passed at the top of this method.
                onQRCodeShare("");
                break;

            case R.id.ll_my_estore:
                trackEvent("054");
                ARouter.getInstance().build("/estore/transfer")
                        .withString("KEY_SHOP_CODE", shopInfo.getShopCode())
                        .navigation();
                break;
            case R.id.ll_bottom_suggest:
                bundle.putString("shopCode", shopInfo.getShopCode());
                RouteNavigator.navigate(this, "/estore/feedback", bundle);
                break;
        }
    }

    @Override
    public void showError(boolean isFirstLoad, int errorCode, String msg) {
        // Shows the message and the error state. On a first load there is no shop to show, so the
        // screen closes; on a refresh the previous shopInfo and views stay in place.
        showToast(msg);
        showLoadWithConvertor(3);
        if (isFirstLoad) {
            finish();
        }
    }

    @Override
    public void loadData(boolean isFirstLoad) {
        // The flag depends only on whether a shop has already been received. It is true until the
        // first showShopInfo and false for every reload after that.
        if (shopInfo == null) {
            presenter.amGuestShopHome(true);
        } else {
            presenter.amGuestShopHome(false);
        }
    }

    /**
     * Handles taps whose targets need no shop data, so unlike onCheckClick there is no load check
     * here. The same method also serves as the activity's View.OnClickListener.
     */
    @OnClick({R.id.ll_amguest_num, R.id.ll_amguest_balance, R.id.ll_center_balance, R.id.ll_estore_exclusive, R.id.ll_fans_circle,
            R.id.ll_invitation_friends, R.id.ll_data_board, R.id.ll_shop_decoration, R.id.ll_order_manager,
            R.id.ll_fans_balance, R.id.ll_promotion, R.id.tv_level_rule})
    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ll_invitation_friends:
                trackEvent("069");

                ARouter.getInstance().build("/amk/AMGuestActivity").withInt("jumpType", 0).navigation();
                break;
            case R.id.ll_amguest_num:
                // The presenter handles the team-count row; no navigation happens here.
                presenter.redAmGuestNum();
                break;
            case R.id.ll_amguest_balance:
                com.blankj.utilcode.util.ActivityUtils.startActivity(AMGuestTeamActivity.class);
                break;
            case R.id.ll_center_balance:
                com.blankj.utilcode.util.ActivityUtils.startActivity(ActivityRewardActivity.class);
                break;
            case R.id.ll_data_board:
                ARouter.getInstance().build("/mine/BehaviorDataActivity").navigation();
                break;

            case R.id.ll_estore_exclusive:
                trackEvent("070");

                ARouter.getInstance().build("/amk/AMGuestSkuActivity").navigation();
                break;
            case R.id.ll_fans_circle:
                trackEvent("071");
                com.blankj.utilcode.util.ActivityUtils.startActivity(EStoreFansCircleActivity.class);
                break;
            case R.id.ll_order_manager:
                trackEvent("064");

                RouteNavigator.navigate("/estore/orderlist");
                break;
            case R.id.ll_shop_decoration:
                trackEvent("065");

                presenter.nextGihtlight();
                // Same guide pattern as the goods shelves branch, but a non-zero guide state maps
                // to 4 for the decoration screen.
                bundle.putInt("guide_type", presenter.getGuiType() == 0 ? 0 : 4);
                RouteNavigator.navigate(this, "/estore/trim", bundle);
                break;
            case R.id.tv_level_rule:
                // Opens the level rules page in the in-app browser; no shop data is needed.
                BrowserActivity.openUrl(this, "https://apph5.shop.example/answer.html?id=102&appSystem=110");
                break;
        }
    }

    /**
     * Dereferences the model without a null check, so the caller must pass a loaded shop. The shop
     * code is saved through UserSpHelper before any view is filled.
     */
    public void showShopInfo(boolean isFirstLoad, AmGuestShopModel shopInfo) {
        showLoadWithConvertor(4);
        this.shopInfo = shopInfo;
        UserSpHelper.setShopCode(shopInfo.getShopCode());

        tvEstoreMyIncome.setText(String.format(getString(R.string.add_money), ViewUtils.formatTwoDecimalsFloor(shopInfo.getShopBalance())));
        // The order badge is shown only for a positive count; zero or less hides it completely.
        if (shopInfo.getShopOrderCount() > 0) {
            tvOrderNum.setText(String.valueOf(shopInfo.getShopOrderCount()));
            tvOrderNum.setVisibility(View.VISIBLE);
        } else {
            tvOrderNum.setVisibility(View.GONE);
        }
        tvLevel.setText(getString(R.string.estore_level, shopInfo.getLevel()));
        orderValue.setText(getResources().getString(R.string.target_current, String.valueOf(shopInfo.getTotalOrderNum())));
        orderTotal.setText(getResources().getString(R.string.target_top, String.valueOf(shopInfo.getNextTotalOrderNum())));
        //进度设置
        double orderPro = (double) shopInfo.getTotalOrderNum() / (double) shopInfo.getNextTotalOrderNum();
        // The ratio is scaled onto a 0 to 100 bar, so 30 orders against a target of 120 gives 0.25
        // and progress 25. The int cast drops fractions, and a count past the target, such as 150
        // of 120, gives 125, which ProgressBar clamps to its max of 100.
        orderProgesss.setMax(100);
        orderProgesss.setProgress((int) (orderPro * 100));

        //图标显示
        cbOrderNum.setChecked(shopInfo.getTotalOrderNum() >= shopInfo.getNextTotalOrderNum());
        //金额
        moneyValue.setText(getResources().getString(R.string.target_current, "¥" + ViewUtils.formatTwoDecimalsFloor(shopInfo.getTotalSaleAmount())));
        // Both amounts get a currency sign and the same two-decimal formatting as the current
        // value above.
        moneyTotal.setText(getResources().getString(R.string.target_top, "¥" + ViewUtils.formatTwoDecimalsFloor(shopInfo.getNextTotalSaleAmount())));
        //进度设置
        double moneyPer = shopInfo.getTotalSaleAmount() / shopInfo.getNextTotalSaleAmount();
        // Same scaling as the order bar: sales of 500 against a target of 2000 give 0.25 and
        // progress 25, and an over-target ratio is clamped to 100 by the bar.
        moneyProgesss.setMax(100);
        moneyProgesss.setProgress((int) (moneyPer * 100));

        //图标显示
        cbMoney.setChecked(shopInfo.getTotalSaleAmount() >= shopInfo.getNextTotalSaleAmount());

        // Both parts are formatted first and the total is computed from those strings. The shown
        // total therefore matches the two shown parts: "10.12" and "5.55" add to 15.67 before
        // being formatted again.
        String myAchievements = ViewUtils.formatTwoDecimalsFloor(shopInfo.getShopAchievement());
        String ownAmgAchievements = ViewUtils.formatTwoDecimalsFloor(shopInfo.getSubShopAchievement());
        tvEstoreMyAchievements.setText(String.format(getString(R.string.add_money), ViewUtils.formatTwoDecimalsFloor(Double.parseDouble(myAchievements) + Double.parseDouble(ownAmgAchievements))));

        // The online block may be missing. Sign-in count and online time then fall back to "0";
        // otherwise seconds are divided by 60 so the fragment shows minutes.
        AmGuestShopModel.OnlineVoBean onlineVo = shopInfo.getOnlineVo();
        behaviorFragment.setTopTexts(myAchievements, ownAmgAchievements,
                onlineVo == null ? "0" : ("" + onlineVo.getTotalSignInCount()),
                onlineVo == null ? "0" : ("" + onlineVo.getTotalOnlineSeconds() / 60),
                "" + shopInfo.getSeedingNum(),
                "" + shopInfo.getShareGoodsCount()
        );

        // The first-open check runs only for shops in state 0, and only when the presenter reports
        // no guide already running.
        if (shopInfo.getState() == 0 && !presenter.isGuide()) {
            getPresenter().checkIsFristOpen();
        }
    }

    @Override
    public void setUserBalance(UserBalanceModel userBalanceModel) {

    }

    @Override
    public void setUserInfo(UserInfoModel userInfoModel) {
        // A null result leaves both the cached user and the views unchanged. Otherwise three
        // fields are copied onto the cached MemberModel, which is saved back under the "SP_USER"
        // key before the balances are shown.
        if (userInfoModel == null) return;
        MemberModel userModel = UserSpHelper.getUser();
        userModel.setAmGuestTypes(userInfoModel.getAmGuestTypes());
        userModel.setAvatarUrl(userInfoModel.getAvatarUrl());
        userModel.setNikeName(userInfoModel.getNikeName());
        SPUtils.getInstance().put("SP_USER", userModel);

        tvAmguest.setText(String.valueOf(userInfoModel.getAmGuestNum()));
        tvAmguestBalance.setText(ViewUtils.formatTwoDecimalsDown(userInfoModel.getAmTotal()));
        tvCenterBalance.setText(ViewUtils.formatTwoDecimalsDown(userInfoModel.getAmActivity()));
        tvFansBalance.setText(ViewUtils.formatTwoDecimalsDown(userInfoModel.getCardTotal()));
        // The new-members marker appears only for a positive added count.
        if (userInfoModel.getAmGuestAddNum() > 0) {
            tvInsertAmguest.setVisibility(View.VISIBLE);
        } else {
            tvInsertAmguest.setVisibility(View.GONE);
        }

    }

    /**
     * Clamps the requested offset to the range from 0 to the scroll view's maximum scroll and
     * returns the offset actually used. NestedScrollView does not expose getScrollRange publicly,
     * so it is read by reflection. If that fails, bottom stays 0 and every target collapses to the
     * top. Example: requesting 800 with a range of 500 scrolls to 500 and returns 500.
     */
    @Override
    public int scrollGuiType(int guideType) {
        if (guideType < 0) {
            guideType = 0;
        }
        int bottom = 0;
        try {
            Class viewClz = nsv.getClass();
            Method method = viewClz.getDeclaredMethod("getScrollRange");
            method.setAccessible(true);
            bottom = (Integer) method.invoke(nsv);
        } catch (Exception e) {
            // scroll range unavailable, bottom stays 0
        }
        guideType = Math.min(guideType, bottom);
        nsv.smoothScrollTo(0, guideType);
        return guideType;
    }

    @Subscribe(tags = {@Tag("TAG_GUIDE_INFO")}, thread = EventThread.MAIN_THREAD)
    public void showHighlightInfo(HighLightBus highLightBus) {
        // Only guide types 5 and 7 react; other types on this tag are ignored. Type 7 scrolls to
        // the top before the presenter shows its highlight, so the target is in view.
        if (highLightBus.guideType == 5) {
            presenter.showUpGoodsLight();
        } else if (highLightBus.guideType == 7) {
            scrollGuiType(0);
            presenter.showDetailsTop();
        }
    }

    /**
     * Maps a guide index to the view the presenter should highlight. 302 returns the title-bar
     * share button, and any unlisted index gives null.
     */
    @Override
    public View getViewToShow(int index) {
        switch (index) {
            case 11:
                return llShopDecoration;
            case 21:
                return llGoodsShelves;
            case 311:
                return llEstoreExclusive;

            case 307:
                return llMyEstore;
            case 301:
                return llEstoreMyIncome;
            case 302:
                return titlebar.getRightImageButton();
            case 303:
                return llEstoreMyAchievements;
            case 304:
                return ll2;
            case 305:
                return llBindBeautyStore;
            case 306:
                return llOrderManager;
            case 308:
                return llQrcode;
            case 309:
                return llFansCircle;
            case 310:
                return llInvitationFriends;
            default:
                return null;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estoremanager;
    }

    /**
     * Shared gate for shop-dependent actions: it shows a toast asking for a refresh and returns
     * false while no shop has loaded.
     */
    public boolean isShopLoaded() {
        if (shopInfo == null) {
            showToast("网店信息查询失败,请刷新页面");
            return false;
        }
        return true;
    }

    //二维码分享
    @Subscribe(tags = {@Tag("TAG_QRCODE_SHARE")}, thread = EventThread.MAIN_THREAD)
    public void onQRCodeShare(String msg) {
        // Also reached through the bus, so the load state is checked here as well.
        if (!isShopLoaded()) return;
        // The bus message is not used; the share sheet is built only from the loaded shop's code
        // and name and the cached user's avatar.
        EStoreShareFragment.newInstance(shopInfo.getShopCode(), shopInfo.getShopName(), UserSpHelper.getUser().getAvatarUrl())
                .show(getSupportFragmentManager());
    }



    /**
     * 埋点统计
     */
    private void trackEvent(String eventCode) {
        // Each event is sent with the cached user's mobile number attached through the UAppUtil
        // builder, using this activity as context.
        new UAppUtil.Build(getContextActivity())
                .mapPhone(UserSpHelper.getUser().getMobile())
                .onEvent(eventCode);
    }
}
