/*
 * Fills a shop owner's dashboard and routes its tiles to other screens. loadData asks the
 * presenter for the shop home data, which comes back through showContent and showAmGuestShop into
 * showShopInfo. That method caches the model in shopModel, saves its shop code, and writes the
 * level, progress bars, activity counts and earnings into the bound views. Card data arrives
 * separately through showMerryCard, which caches userInfo. Every tile click is ignored until
 * shopModel is set, and most clicks log an analytics event before navigating by route or activity
 * class or opening a dialog.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreManagerContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.estore.AmGuestShopModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.amguest.activity.ActivityCenterActivity;
import com.rennofen.mall.ui.estore.activity.EStoreFansCircleActivity;
import com.rennofen.mall.ui.estore.fragment.EStoreShareFragment;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.cydavo.umeng.UAppUtil;

public class MineAmkFragment extends BaseTopFragment implements EStoreManagerContract.View {

    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_my_estore)
    LinearLayout llMyEstore;
    @BindView(R.id.ll_myt)
    LinearLayout llMyt;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.money_progesss)
    ProgressBar moneyProgesss;
    @BindView(R.id.money_value)
    TextView moneyValue;
    @BindView(R.id.order_progesss)
    ProgressBar orderProgesss;
    @BindView(R.id.order_value)
    TextView orderValue;
    @BindView(R.id.iv_estore_info_to)
    ImageView ivEstoreInfoTo;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_clockin_days)
    TextView tvClockinDays;
    @BindView(R.id.tv_brower_times)
    TextView tvBrowerTimes;
    @BindView(R.id.tv_grass_times)
    TextView tvGrassTimes;
    @BindView(R.id.ll_clockin_days)
    LinearLayout llClockinDays;
    @BindView(R.id.ll_brower_times)
    LinearLayout llBrowerTimes;
    @BindView(R.id.ll_grass_times)
    LinearLayout llGrassTimes;
    @BindView(R.id.tv_estore_achievement)
    TextView tvEstoreAchievement;
    @BindView(R.id.tv_branch_achievement)
    TextView tvBranchAchievement;
    @BindView(R.id.tv_estore_count_achievement)
    TextView tvEstoreCountAchievement;
    @BindView(R.id.tv_estore_today_achievement)
    TextView tvEstoreTodayAchievement;
    @BindView(R.id.tv_branch_today_achievement)
    TextView tvBranchTodayAchievement;
    @BindView(R.id.tv_estore_cumulative_income)
    TextView tvEstoreCumulativeIncome;
    @BindView(R.id.tv_estore_cumulative_order)
    TextView tvEstoreCumulativeOrder;
    @BindView(R.id.iv_estore_value_to)
    ImageView ivEstoreValueTo;
    @BindView(R.id.tv_estore_today_cumulative_income)
    TextView tvEstoreTodayCumulativeIncome;
    @BindView(R.id.tv_estore_today_cumulative_order)
    TextView tvEstoreTodayCumulativeOrder;
    @BindView(R.id.iv_order)
    ImageView ivOrder;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_Customer_service)
    ImageView ivCustomerService;
    @BindView(R.id.ll_center)
    LinearLayout llCenter;
    @BindView(R.id.ll_shelf_beauty_voucher)
    LinearLayout llShelfBeautyVoucher;
    @BindView(R.id.iv_Stay_tuned)
    ImageView ivStayTuned;
    @BindView(R.id.ll_Stay_tuned)
    LinearLayout llStayTuned;
    @BindView(R.id.ll_income_details)
    LinearLayout llIncomeDetails;
    @BindView(R.id.ll_bottom_suggest)
    LinearLayout llBottomSuggest;
    @BindView(R.id.tv_myt_title)
    TextView tvMytTitle;
    @BindView(R.id.tv_myt_that_promotion)
    TextView tvMytThatPromotion;
    @BindView(R.id.tv_myt_num)
    TextView tvMytNum;//赠送数
    @BindView(R.id.tv_myt_bynum)
    TextView tvMytBynum;
    @BindView(R.id.tv_myt_balance)
    TextView tvMytBalance;
    @BindView(R.id.ll_myt_balance)
    LinearLayout llMytBalance;
    @BindView(R.id.ll_myt_hznum)
    LinearLayout llMytHznum;
    @BindView(R.id.ll_myt_num)
    LinearLayout llMytNum;
    @BindView(R.id.ll_my_myt)
    LinearLayout llMyMyt;
    @BindView(R.id.ll_bind_beauty_store)
    LinearLayout llBindBeautyStore;
    @BindView(R.id.ll_data_board)
    LinearLayout llDataBoard;
    @BindView(R.id.ll_amguest_service)
    LinearLayout llAmguestService;
    @BindView(R.id.ll_order_manager)
    LinearLayout llOrderManager;
    @BindView(R.id.ll_invitation_friends)
    LinearLayout llInvitationFriends;
    @BindView(R.id.ll_share_times)
    LinearLayout llShareTimes;
    @BindView(R.id.tv_share_times)
    TextView tvShareTimes;
    @BindView(R.id.ll_qrcode)
    LinearLayout llQrcode;
    @BindView(R.id.ll_goods_shelves)
    LinearLayout llGoodsShelves;
    @BindView(R.id.ll_shop_decoration)
    LinearLayout llShopDecoration;
    @BindView(R.id.ll_fans_circle)
    LinearLayout llFansCircle;
    @BindView(R.id.ll_estore_exclusive)
    LinearLayout llEstoreExclusive;
    @BindView(R.id.ll_Customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.iv_center)
    ImageView ivCenter;
    /**
     * Last shop data shown; a non-null value is what hasShopData reports and what onClick requires
     * before acting on any tile.
     */
    AmGuestShopModel shopModel;
    UserInfoModel userInfo;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, AmGuestShopModel data) {
        // Presenter results enter here and reach showShopInfo through showAmGuestShop.
        showAmGuestShop(isRefresh, (AmGuestShopModel) data);
    }

    public EStoreManagerContract.Presenter newPresenter() {
        return new EStoreManagerContract.Presenter();
    }

    @Override
    public void setUserInfo(UserInfoModel userInfo) {


    }

    public void showMerryCard(UserInfoModel userInfo) {
        // When mRootView is null the call returns before caching the user or touching any view.
        if (mRootView == null)
            return;
        // No user hides the card section and keeps whatever userInfo was cached earlier.
        if (userInfo == null) {
            llMyMyt.setVisibility(View.GONE);
            return;
        }
        // Cached here because the customer-service click reads the avatar and QR code from it.
        // That click does nothing if this method has never been given a user.
        this.userInfo = userInfo;

        if (userInfo.isHasMerryCard()) {

            llMyMyt.setVisibility(View.VISIBLE);

            // The balance goes through formatTwoDecimalsDown into the cart_money template, while
            // the give and receive counts are shown as plain numbers.
            tvMytBalance.setText(getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(userInfo
                    .getMerryCardBalance())));
            tvMytNum.setText(String.valueOf(userInfo.getMerryCardGiveCount()));
            tvMytBynum.setText(String.valueOf(userInfo.getMerryCardReceiveCount()));
        } else {
            llMyMyt.setVisibility(View.GONE);

        }

    }

    /**
     * 显示用户美店数据
     */
    private void showShopInfo(AmGuestShopModel shopModel) {
        // A null model leaves the views and the cached shopModel as they were, so clicks stay
        // enabled on the earlier data.
        if (shopModel == null)
            return;

        // 保存美店 code
        this.shopModel = shopModel;
        // The shop code is also written to UserSpHelper, so it outlives this fragment.
        UserSpHelper.setShopCode(shopModel.getShopCode());
        // 用户等级
        tvLevel.setText(getString(R.string.level, String.valueOf(shopModel.getLevel())));
        // 金额进度
        double totalSaleAmount = shopModel.getTotalSaleAmount();
        double nextTotalSaleAmount = shopModel.getNextTotalSaleAmount();
        // Progress is the sales ratio scaled to 0–100: 250 sold of a 1000 target gives 0.25 and
        // progress 25. A zero target makes this double division give NaN or Infinity instead of
        // throwing, and the int cast below turns those into 0 or Integer.MAX_VALUE. ProgressBar
        // then clamps the value to its max of 100.
        double moneyRate = totalSaleAmount / nextTotalSaleAmount;
        // setMax runs before setProgress so the new value is clamped against 100 rather than
        // against the bar's previous max.
        moneyProgesss.setMax(100);
        moneyProgesss.setProgress((int) (moneyRate * 100));
        moneyValue.setText(ViewUtils.formatTwoDecimalsFloor(shopModel.getTotalSaleAmount()) + "/" + ViewUtils
                .formatTwoDecimalsFloor(shopModel.getNextTotalSaleAmount()));
        // 单量进度
        double orderRate = shopModel.getTotalOrderNum() / (double) shopModel.getNextTotalOrderNum();
        // orderRate divides with a double cast, so 3 orders of a 10-order target give 0.3 and
        // progress 30 even when the counts are whole numbers. The max is set before the progress,
        // as for the sales bar.
        orderProgesss.setMax(100);
        orderProgesss.setProgress((int) (orderRate * 100));
        // In the lines that follow, a missing online block shows 0 days and 0 minutes. The seconds
        // are divided by 60 before the unit is appended, since division binds tighter than
        // concatenation. The total achievement is parsed back from the two formatted strings, so
        // it sums the figures shown (10.50 and 2.25 give 12.75). That step needs
        // formatTwoDecimalsFloor to return text Double.parseDouble accepts, or it throws
        // NumberFormatException.
        orderValue.setText(shopModel.getTotalOrderNum() + "/" + shopModel.getNextTotalOrderNum());

        // 在线数据
        AmGuestShopModel.OnlineVoBean onlineVo = shopModel.getOnlineVo();
        // 累积签到天数
        tvClockinDays.setText(onlineVo == null ? "0天" : onlineVo.getTotalSignInCount() + "天");
        // 累积浏览时间，秒换算为分钟
        tvBrowerTimes.setText(onlineVo == null ? "0分" : onlineVo.getTotalOnlineSeconds() / 60 + "分");
        // 累积种草
        tvGrassTimes.setText(shopModel.getSeedingNum() + "次");
        // 累积分享
        tvShareTimes.setText(shopModel.getShareGoodsCount() + "次");
        // 自营店铺业绩
        String shopAchievement = ViewUtils.formatTwoDecimalsFloor(shopModel.getShopAchievement());
        // 分店支持
        String subShopAchievement = ViewUtils.formatTwoDecimalsFloor(shopModel.getSubShopAchievement());
        // 自营店铺业绩
        tvEstoreAchievement.setText(String.format(getString(R.string.add_money), shopAchievement));
        // 分店支持
        tvBranchAchievement.setText(String.format(getString(R.string.add_money), subShopAchievement));
        // 美店总业绩
        tvEstoreCountAchievement.setText(String.format(getString(R.string.estore_count_achievement),
                ViewUtils.formatTwoDecimalsFloor(Double.parseDouble(shopAchievement)
                + Double.parseDouble(subShopAchievement))));
        // 今日自营店业绩
        tvEstoreTodayAchievement.setText("今日+" + ViewUtils.formatTwoDecimalsFloor(shopModel.getBillMoney()));
        // 今日分店支持
        tvBranchTodayAchievement.setText("今日+" + ViewUtils.formatTwoDecimalsFloor(shopModel.getSubBillMoney()));
        //累积收入
        tvEstoreCumulativeIncome.setText(String.format(getString(R.string.add_money),
                ViewUtils.formatTwoDecimalsFloor(shopModel.getShopBalance())));
        //累积订单
        tvEstoreCumulativeOrder.setText(String.valueOf(shopModel.getTotalOrderNum()));
        //今日累积收益
        tvEstoreTodayCumulativeIncome.setText("今日+" + ViewUtils.formatTwoDecimalsFloor(shopModel.getTodayTotalBalance()));
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Before the view exists there is nothing to fill, so the request is skipped. The
        // presenter is always called with false, whatever isRefresh is.
        if (!isViewCreated) {
            return;
        }
        ((EStoreManagerContract.Presenter) getPresenter()).amGuestShopHome(false);
    }

    public void showAmGuestShop(boolean isRefresh, AmGuestShopModel shopModel) {
        showShopInfo(shopModel);
    }

    @Override
    public void showError(boolean isRefresh, int code, String error) {
        // Runs the base error handling, then also shows the error text as a toast.
        super.showError(isRefresh, code, error);
        showToast(error);
    }

    @Override
    public void setUserBalance(UserBalanceModel userBalance) {
    }

    @Override
    public FragmentManager getFragmentManagerByView() {
        // Hands the contract the child fragment manager, so anything shown through it is tied to
        // this fragment.
        return getChildFragmentManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_mine_amk;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public View getViewToShow(int type) {
        return null;
    }

    @Override
    public int scrollGuiType(int type) {
        return 0;
    }

    public void scrollToTop() {
        // nsv is null before binding or after unbinding, when there is nothing to scroll.
        if (nsv != null) {
            nsv.fullScroll(View.FOCUS_UP);
        }
    }

    /**
     * 当前是否有数据
     */
    public boolean hasShopData() {
        // True once showShopInfo has stored a model, and it stays true after that, because null
        // models never clear the field.
        return shopModel != null;
    }

    @OnClick({R.id.ll_estore_achievement, R.id.ll_branch_achievement, R.id.ll_my_estore, R.id
            .ll_estore_cumulative_income, R.id.rl_level, R.id.ll_Stay_tuned, R.id
            .ll_behavior_data, R.id.ll_order_manager, R.id.ll_qrcode, R.id.ll_bind_beauty_store, R.id.ll_my_myt, R.id
            .ll_bottom_suggest, R.id.ll_shop_decoration, R.id.ll_goods_shelves, R.id.ll_invitation_friends, R.id
            .ll_fans_circle, R.id.ll_estore_exclusive, R.id.ll_Customer_service, R.id.ll_center})
    public void onClick(View view) {
        // Every tile, even one that never reads shopModel, does nothing until shop data has
        // loaded. This check also keeps the shopModel reads below from meeting null.
        if (!hasShopData()) {
            return;
        }
        // A fresh bundle is built for each click, and only the branches that pass extras to
        // RouteNavigator fill it.
        Bundle b = new Bundle();

        switch (view.getId()) {
            // Opens a fixed web page in BrowserActivity.
            case R.id.rl_level:
                //等级
                BrowserActivity.openUrl(getContext(), "https://h5.mall.example/answer.html?id=102&appSystem=110");
                break;

            case R.id.ll_Stay_tuned:
                // This tile only shows the no_open string as a toast.
                showToast(getResourceString(R.string.no_open));
                break;

            case R.id.ll_my_estore:
                // 我的美店
                trackEvent("054");
                // Passes the cached shop code under KEY_SHOP_CODE to the transfer route.
                ARouter.getInstance().build("/estore/transfer").withString("KEY_SHOP_CODE", shopModel.getShopCode()).navigation();
                break;

            case R.id.ll_estore_achievement:
                // 自营店业绩
                new UAppUtil.Build(getContextActivity()).mapPhone(UserSpHelper.getUser().getMobile()).onEvent("056");
                // This makes the same tracking call as trackEvent, written inline. The two
                // achievement tiles open the same route and differ only in KEY_ACTIVITY_TYPE,
                // which is 0 here and 1 for the branch tile.
                ARouter.getInstance().build("/estore/shopincome").withInt("KEY_ACTIVITY_TYPE", 0).navigation();
                break;

            case R.id.ll_branch_achievement:
                // 今日分店产出
                new UAppUtil.Build(getContextActivity()).mapPhone(UserSpHelper.getUser().getMobile()).onEvent("057");
                ARouter.getInstance().build("/estore/shopincome").withInt("KEY_ACTIVITY_TYPE", 1).navigation();
                break;

            case R.id.ll_estore_cumulative_income:
                // 累积收益
                trackEvent("055");
                // The whole cached model travels in the bundle under dataBean.
                b.putSerializable("dataBean", shopModel);
                RouteNavigator.navigate(getContext(), "/estore/income", b);
                break;
            case R.id.ll_order_manager:
                // 订单处理
                trackEvent("064");
                RouteNavigator.navigate("/estore/orderlist");
                break;
            case R.id.ll_qrcode:
                // 二维码分享
                trackEvent("067");
                // Goes through the same method the RxBus tag uses; shopModel is already set at
                // this point, so the share dialog opens directly.
                onQRCodeShare("");
                break;
            case R.id.ll_bind_beauty_store:
                // 绑定线下美店
                trackEvent("063");
                ARouter.getInstance().build("/estore/bind_store").withString("shopCode", shopModel.getShopCode())
                        .withString("shopName", shopModel.getShopName()).navigation();
                break;
            case R.id.ll_my_myt:
                // 美集卡
                ARouter.getInstance().build("/mine/BeautyCardActivity").navigation();
                break;
            case R.id.ll_behavior_data:
                //数据看板
                ARouter.getInstance().build("/mine/BehaviorDataActivity").withBoolean("KEY_IS_AMK", true).navigation();
                break;
            case R.id.ll_bottom_suggest:
                // 意见反馈
                b.putString("shopCode", shopModel.getShopCode());
                RouteNavigator.navigate(getContext(), "/estore/feedback", b);
                break;
            case R.id.ll_shop_decoration:
                trackEvent("065");
                ((EStoreManagerContract.Presenter) presenter).nextGihtlight();
                // nextGihtlight runs before getGuiType is read, so the guide type reflects any
                // change that call makes. A non-zero value sends guide_type 4, otherwise 0.
                b.putInt("guide_type", ((EStoreManagerContract.Presenter) presenter).getGuiType() != 0 ? 4 : 0);
                RouteNavigator.navigate(getContext(), "/estore/trim", b);
                break;
            case R.id.ll_goods_shelves:
                trackEvent("062");
                ((EStoreManagerContract.Presenter) presenter).nextGihtlight();
                // Same pattern as shop decoration but with guide_type 6, plus the shop code and
                // name.
                b.putInt("guide_type", ((EStoreManagerContract.Presenter) presenter).getGuiType() != 0 ? 6 : 0);
                b.putString("shopCode", shopModel.getShopCode());
                b.putString("shopName", shopModel.getShopName());
                RouteNavigator.navigate(getContext(), "/estore/goodslist", b);
                break;
            case R.id.ll_invitation_friends:
                // 邀约好友
                trackEvent("069");
                ARouter.getInstance().build("/amk/AMGuestActivity").withInt("jumpType", 0).navigation();
                break;
            case R.id.ll_fans_circle:
                // 粉丝社群
                trackEvent("071");
                ActivityUtils.startActivity(EStoreFansCircleActivity.class);
                break;
            case R.id.ll_estore_exclusive:
                // 美店专享
                trackEvent("070");
                ARouter.getInstance().build("/amk/AMGuestSkuActivity").navigation();
                break;
            case R.id.ll_Customer_service:
                // 客服
                if (userInfo == null) {
                    break;
                }
                // This dialog uses the fragment's own manager, not the child manager that the
                // share dialog uses.
                CustomerServicelFragment.newInstance(userInfo.getCustomerServiceAvatarUrl(), userInfo
                        .getCustomerServiceQrCode()).show(getFragmentManager());
                break;
            case R.id.ll_center:
                // 美e美集
                ActivityUtils.startActivity(ActivityCenterActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Logs an analytics event tagged with the current user's mobile number. The call dereferences
     * UserSpHelper.getUser(), so a stored user is required.
     */
    private void trackEvent(String eventId) {
        new UAppUtil.Build(getContextActivity()).mapPhone(UserSpHelper.getUser().getMobile()).onEvent(eventId);
    }

    /**
     * Also reachable through an RxBus post with tag TAG_QRCODE_SHARE, delivered on the main
     * thread.
     */
    @Subscribe(tags = {@Tag("TAG_QRCODE_SHARE")}, thread = EventThread.MAIN_THREAD)
    public void onQRCodeShare(String type) {
        // Without shop data this requests a load instead of sharing, so the dialog opens only on a
        // later event or click after showShopInfo has run.
        if (shopModel == null) {
            loadData(true);
        } else {
            // The share dialog gets the shop code, the shop name and the stored user's avatar, and
            // is shown in the child fragment manager.
            EStoreShareFragment.newInstance(shopModel.getShopCode(), shopModel.getShopName(), UserSpHelper.getUser()
                    .getAvatarUrl()).show(getChildFragmentManager());
        }
    }
}
