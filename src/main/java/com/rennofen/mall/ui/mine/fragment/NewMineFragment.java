/*
 * Drives a member's personal-center screen: profile header, balances and coupon counts, a five-tab
 * order strip with count badges, a membership-tier panel and an optional seven-cell
 * behavior-statistics block, with each tap routed to its screen. refreshPage runs on both
 * onVisible and onResume; when logged in it asks the presenter for user info and behavior data,
 * otherwise it resets every view to zero placeholders and shows a login prompt. The presenter
 * answers through setUserInfo and showBehaviorData. setUserInfo keeps the latest model in the
 * userInfo field, which the click handlers read, and copies a few fields into the cached member
 * record. The behavior block is inflated from a ViewStub only after setUserInfo sees a user
 * without the shop flag, and showBehaviorData does nothing until that has happened.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.NewMineContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.MultiLanguageUtil;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.model.mine.NewBehavoirDataModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.amguest.activity.AMGuestActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestExamActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestTeamActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestVIPActivity;
import com.rennofen.mall.ui.amguest.activity.ActivityCenterActivity;
import com.rennofen.mall.ui.amguest.activity.ActivityRewardActivity;
import com.rennofen.mall.ui.amguest.activity.UpdatePidActivity;
import com.rennofen.mall.ui.mine.activity.BeautyCardListActivity;
import com.rennofen.mall.ui.mine.activity.BindPlatinumCardActivity;
import com.rennofen.mall.ui.mine.activity.PlatinumCardDetailsActivity;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.MyCommonTitleBar;
import com.rennofen.mall.weight.NewCountDataItemView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 前台个人中心
 */
@Deprecated
public class NewMineFragment extends BaseTopFragment<NewMineContract.View, NewMineContract.Presenter> implements View.OnClickListener, NewMineContract.View {

    @BindView(R.id.titlebar)
    MyCommonTitleBar titleBar;
    /**
     * ButterKnife does not bind this view; initView takes it from the title bar. It stays null
     * until then, so resetViews, onResume and setUserInfo all rely on initView having run first.
     */
    TextView titleLeftText;
    @BindView(R.id.iv_pic)
    CircleImageView iv_pic;
    @BindView(R.id.tv_nikeName)
    TextView tv_nikeName;
    @BindView(R.id.ll_amguest_service)
    LinearLayout ll_amguest_service;
    @BindView(R.id.ll_cash_stamps)
    LinearLayout llCashStamps;
    @BindView(R.id.iv_amguest_icon)
    ImageView iv_amguest_icon;
    @BindView(R.id.iv_ecard)
    ImageView iv_ecard;
    @BindView(R.id.iv_bj_card)
    ImageView iv_bj_card;
    @BindView(R.id.tv_amguest_title)
    TextView tv_amguest_title;
    @BindView(R.id.tv_amguest_that_promotion)
    TextView tv_amguest_that_promotion;
    @BindView(R.id.tv_amguest_reward)
    TextView tv_amguest_reward;
    @BindView(R.id.iv_amguest_go)
    TextView iv_amguest_go;

    @BindView(R.id.ll_myt_num)
    LinearLayout ll_myt_num;
    @BindView(R.id.tv_Beauty_num)
    TextView tv_Beauty_num;
    @BindView(R.id.tv_cash_num)
    TextView tvCashNum;


    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.civ_balance)
    CircleImageView civ_balance;
    @BindView(R.id.tv_integral)
    TextView tv_integral;
    @BindView(R.id.civ_integral)
    CircleImageView civ_integral;
    @BindView(R.id.tv_cash_stamps)
    TextView tvCashStamps;
    @BindView(R.id.tv_Accumulated_earnings)
    TextView tv_Accumulated_earnings;
    @BindView(R.id.tv_growgrass_balance)
    TextView tv_growgrass_balance;
    @BindView(R.id.tv_amguest_balance)
    TextView tv_amguest_balance;
    @BindView(R.id.tv_center_balance)
    TextView tv_center_balance;
    @BindView(R.id.tv_fans_balance)
    TextView tv_fans_balance;
    @BindView(R.id.tv_amk_sy)
    TextView tv_amk_sy;
    @BindView(R.id.tv_Beauty_stamps)
    TextView tv_Beauty_stamps;
    @BindView(R.id.tv_Card_voucher)
    TextView tv_Card_voucher;
    @BindView(R.id.tv_footprint)
    TextView tv_footprint;
    @BindView(R.id.tv_collection)
    TextView tv_collection;

    @BindView(R.id.tv_growgrass)
    TextView tv_growgrass;
    @BindView(R.id.iv_growgrass)
    ImageView iv_growgrass;
    @BindView(R.id.tv_amguest)
    TextView tv_amguest;
    @BindView(R.id.tv_insert_amguest)
    TextView tv_insert_amguest;
    @BindView(R.id.iv_isPrivileged)
    ImageView iv_isPrivileged;

    @BindView(R.id.iv_head_bg)
    ImageView iv_head_bg;
    /**
     * Placeholder for the behavior-statistics block. It is inflated at most once, in
     * initBehaviorView, and only when a user without the shop flag is loaded.
     */
    @BindView(R.id.vs_behavior_data)
    ViewStub vs_behavior_data;
    /**
     * Stays null until the stub is inflated, which lets initBehaviorView tell whether it has
     * already run.
     */
    private View behaviorDataView;
    /**
     * Seven cells taken from cdv_1 to cdv_7 in that order. showBehaviorData fills them by index 0
     * to 6, so the order here fixes which statistic lands in which cell. While the list is empty,
     * showBehaviorData returns without doing anything.
     */
    private List<NewCountDataItemView> behaviorItemViews = new ArrayList<>();
    /**
     * Labels and unit strings read from resources in initView. initBehaviorView indexes both
     * arrays from 0 to 6, so each resource array needs at least seven entries.
     */
    private String[] behaviorNames;
    private String[] behaviorUnits;

    @BindView(R.id.ll_my_estore)
    LinearLayout ll_my_estore;

    @BindView(R.id.ll_my_amguest)
    LinearLayout ll_my_amguest;

    @BindView(R.id.ll_my_myt)
    LinearLayout ll_my_myt;

    @BindView(R.id.tv_myt_num)
    TextView tv_myt_num;
    @BindView(R.id.tv_myt_bynum)
    TextView tv_myt_bynum;
    @BindView(R.id.tv_myt_balance)
    TextView tv_myt_balance;


    @BindView(R.id.my_msg)
    ImageView myMsg;
    @BindView(R.id.my_setting)
    ImageView mySetting;
    @BindView(R.id.tv_unreadnum)
    TextView tvUnreadnum;
    @BindView(R.id.tablayout_order)
    CommonTabLayout tablayoutOrder;
    /**
     * Parallel to tabIconRes: tab i uses title i and icon i. The loop in initView walks the title
     * array and indexes the icon array with the same i, so the icon array must be at least as
     * long.
     */
    private int[] tabTitleRes = {R.string.payment, R.string.deliver_goods,
            R.string.receiving_goods, R.string.evaluate, R.string.after_sale};//订单tab的标题
    private int[] tabIconRes = {R.mipmap.dfk_icon, R.mipmap.dfh_icon, R.mipmap.dsh_icon, R.mipmap.evaluation_icon, R.mipmap.sh_icon};//订单tab的图标
    /**
     * Filled in initView from the title and icon arrays, then passed to the tab layout as its tab
     * data. Each entry uses the same icon for the selected and unselected state.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Holds the last count given to setUnreadCount, so initView can apply it to the badge once
     * tvUnreadnum is bound.
     */
    int unreadCount = 0;

    /**
     * Starts as an empty model so click handlers reading it before the first server response do
     * not hit null. setUserInfo replaces it with each non-null response.
     */
    UserInfoModel userInfo = new UserInfoModel();

    @Override
    protected boolean isNeedAdapterTextSize() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        // Shows or hides the unread badge from the stored count now that the badge view exists.
        setUnreadCount(unreadCount);
        titleLeftText = titleBar.getLeftTextView();
        // This header text is shown only by setUserInfo, for a member tier user whose pid is 0.
        // Tapping it opens the pid-update screen while the server reports isUpdatePid as 0; any
        // other value shows a toast instead.
        titleLeftText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Repeated taps on the same view id in quick succession are dropped, so the screen
                // is not launched twice.
                if (ClickUtils.isFastDoubleClick(view.getId())) {
                    return;
                }
                if (userInfo.getIsUpdatePid() == 0) {
                    ActivityUtils.startActivity(UpdatePidActivity.class);
                } else {
                    showToast(getString(R.string.updatepid_out));
                }

            }
        });

        for (int i = 0; i < tabTitleRes.length; i++) {
            tabEntities.add(new CommonTabEntity(getResourceString(tabTitleRes[i]), tabIconRes[i], tabIconRes[i]));
        }
        tablayoutOrder.setTabData(tabEntities);
        // Both selecting a tab and tapping the already-selected tab open the order list. Without
        // the reselect hook, a second tap on the current tab would do nothing.
        tablayoutOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                navigateOrderList(position);
            }

            @Override
            public void onTabReselect(int position) {
                navigateOrderList(position);
            }
        });

        // Loaded before resetViews and before any setUserInfo call, because initBehaviorView reads
        // both arrays when it styles the cells.
        behaviorNames = getResources().getStringArray(R.array.setting_behavior);
        behaviorUnits = getResources().getStringArray(R.array.setting_behavior_unit);

        // Starts the screen in the logged-out, all-zero state until user info arrives.
        resetViews();
    }

    /**
     * Returns every header, balance, counter and badge view to its placeholder value: zero
     * amounts, a default avatar and an empty nickname. The tier panel and optional icons are
     * hidden, and the tier texts are set to the become-member wording. refreshPage calls this when
     * nobody is logged in, so its list must cover everything setUserInfo fills in.
     */
    private void resetViews() {
        titleLeftText.setVisibility(View.GONE);
        iv_pic.setImageResource(R.mipmap.default_head);
        tv_nikeName.setText("");
        iv_amguest_icon.setVisibility(View.GONE);
        iv_ecard.setVisibility(View.GONE);
        iv_bj_card.setVisibility(View.GONE);
        tv_amguest_reward.setText(getString(R.string.super_gift));
        iv_amguest_go.setText(getResourceString(R.string.become_vip));
        tv_balance.setText(ViewUtils.formatPrice(0.0));
        civ_balance.setVisibility(View.GONE);
        tv_Accumulated_earnings.setText(ViewUtils.formatPrice(0.0));
        tv_growgrass_balance.setText(ViewUtils.formatPrice(0.0));
        tv_integral.setText(String.valueOf(0));
        civ_integral.setVisibility(View.GONE);
        tv_insert_amguest.setVisibility(View.GONE);
        tv_amguest.setText(String.valueOf(0));
        tv_amguest_balance.setText(ViewUtils.formatPrice(0.0));
        tv_center_balance.setText(ViewUtils.formatPrice(0.0));
        tv_fans_balance.setText(ViewUtils.formatPrice(0.0));
        tv_Beauty_stamps.setText(String.valueOf(0));
        tv_Beauty_num.setVisibility(View.GONE);
        tv_Card_voucher.setText(String.valueOf(0));
        tv_footprint.setText(String.valueOf(0));
        tv_collection.setText(String.valueOf(0));
        ll_amguest_service.setVisibility(View.GONE);
        tvCashStamps.setText(String.valueOf(0));
        tvCashNum.setVisibility(View.GONE);
        iv_isPrivileged.setVisibility(View.GONE);
        ll_my_myt.setVisibility(View.GONE);
        // Unlike the other amounts, this balance carries a currency symbol in front of the
        // formatted value, matching how setUserInfo writes it.
        tv_myt_balance.setText("¥" + ViewUtils.formatPrice(0.0));
        tv_myt_num.setText(String.valueOf(0));
        tv_myt_bynum.setText(String.valueOf(0));
        // Passing all zeros hides the badges on tabs 0 to 2 through the else branches of
        // setOrderBadges.
        setOrderBadges(0, 0, 0, 0, 0);
    }

    /**
     * Inflates the behavior block on the first call and wires it up. Later calls see
     * behaviorDataView set and return at once. A ViewStub can be inflated only once, so this guard
     * is what keeps repeated setUserInfo calls from failing.
     */
    private void initBehaviorView() {
        if (behaviorDataView == null) {
            behaviorDataView = vs_behavior_data.inflate();
            behaviorDataView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the behavior-data screen through ARouter with KEY_IS_AMK set to true.
                    ARouter.getInstance().build("/mine/BehaviorDataActivity")
                            .withBoolean("KEY_IS_AMK", true)
                            .navigation();
                }
            });
            behaviorItemViews.add(behaviorDataView.findViewById(R.id.cdv_1));
            behaviorItemViews.add(behaviorDataView.findViewById(R.id.cdv_2));
            behaviorItemViews.add(behaviorDataView.findViewById(R.id.cdv_3));
            behaviorItemViews.add(behaviorDataView.findViewById(R.id.cdv_4));
            behaviorItemViews.add(behaviorDataView.findViewById(R.id.cdv_5));
            behaviorItemViews.add(behaviorDataView.findViewById(R.id.cdv_6));
            behaviorItemViews.add(behaviorDataView.findViewById(R.id.cdv_7));
            // Gives every cell the same styling: 15-size bold gold top text with a gold unit tip,
            // and 10-size grey bottom text. Cell i gets unit i and label i, which is why the
            // arrays must be loaded first.
            for (int i = 0; i < behaviorItemViews.size(); i++) {
                behaviorItemViews.get(i).setTopTextSize(15);
                behaviorItemViews.get(i).setTopTextBlod();
                behaviorItemViews.get(i).setTopTextColor(Color.parseColor("#C8A063"));
                behaviorItemViews.get(i).setTopTips(behaviorUnits[i]);
                behaviorItemViews.get(i).setTopTipsColor(Color.parseColor("#C8A063"));
                behaviorItemViews.get(i).setBottomTextSize(10);
                behaviorItemViews.get(i).setBottomTextColor(Color.parseColor("#666666"));
                behaviorItemViews.get(i).setBottomText(behaviorNames[i]);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Makes the first data request as soon as the fragment is created.
        loadData(true);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Requests user info only when someone is logged in. The isRefresh flag does not change
        // what is requested. When logged out, nothing is fetched, and the views keep whatever
        // reset state refreshPage left them in.
        if (UserSpHelper.isLoggedIn()) {
            getPresenter().getUserInfo();
        }
    }

    @Override
    public NewMineContract.Presenter createPresenter() {
        return new NewMineContract.Presenter();
    }

    /**
     * Safe to call before views are bound. It stores the count and updates the badge only if
     * tvUnreadnum exists. A count above zero shows the badge; zero or a negative count hides it.
     */
    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        if (tvUnreadnum != null) {
            tvUnreadnum.setText(String.valueOf(unreadCount));
            if (unreadCount > 0) {
                tvUnreadnum.setVisibility(View.VISIBLE);
            } else {
                tvUnreadnum.setVisibility(View.GONE);
            }
        }
        LogUtils.e("onMsgUnReadCount = " + unreadCount);
    }

    /**
     * Maps a tab position to the order-list filter. Positions 0 to 3 become types 1 to 4; for
     * example, tab 2 opens the list with orderListType 3. Position 4 goes to the after-sales list
     * instead. Any other value, such as the -1 passed by the all-orders link, becomes type 0.
     */
    public void navigateOrderList(int position) {
        int orderListType;
        switch (position) {
            case 0:
                orderListType = 1;//待支付
                break;
            case 1:
                orderListType = 2;//待发货
                break;
            case 2:
                orderListType = 3;//待收货
                break;
            case 3:
                orderListType = 4;//待评价
                break;
            // Returns here so the shared order-list navigation below is skipped.
            case 4:
                //售后
                ARouter.getInstance().build("/cart/AfterSalesOrderListActivity").navigation();
                return;
            default:
                orderListType = 0;//全部
                break;
        }
        ARouter.getInstance().build("/cart/OrderListActivity")
                .withInt("orderListType", orderListType)
                .navigation();
    }

    /**
     * Updates the badges on tabs 0 to 2 only. A positive count shows the number and adjusts the
     * badge offset; zero or less hides it. The three badge views are then restyled to a single
     * line and the gold background on every call, including the hidden ones.
     */
    private void setOrderBadges(int parentOrder, int sendOrder, int sendBackOrder, int evaluateOrder, int afterSaleOrder) {
        if (parentOrder > 0) {
            tablayoutOrder.showMsg(0, parentOrder);
            setTabMsgMargin(0);
        } else {
            tablayoutOrder.hideMsg(0);
        }
        if (sendOrder > 0) {
            tablayoutOrder.showMsg(1, sendOrder);
            setTabMsgMargin(1);
        } else {
            tablayoutOrder.hideMsg(1);
        }
        if (sendBackOrder > 0) {
            tablayoutOrder.showMsg(2, sendBackOrder);
            setTabMsgMargin(2);
        } else {
            tablayoutOrder.hideMsg(2);
        }
        MsgView msgView = tablayoutOrder.getMsgView(0);
        if (msgView != null) {
            msgView.setLines(1);
            msgView.setBackgroundColor(getResources().getColor(R.color.color_C8A063));
        }
        msgView = tablayoutOrder.getMsgView(1);
        if (msgView != null) {
            msgView.setLines(1);
            msgView.setBackgroundColor(getResources().getColor(R.color.color_C8A063));
        }
        msgView = tablayoutOrder.getMsgView(2);
        if (msgView != null) {
            msgView.setLines(1);
            msgView.setBackgroundColor(getResources().getColor(R.color.color_C8A063));
        }
    }

    /**
     * Pulls the badge left onto the icon. When the language type is 2 the horizontal offset is -10
     * dp, otherwise -5 dp; the vertical offset is 3 dp in both cases.
     */
    public void setTabMsgMargin(int position) {
        //设置消息提示布局
        if (MultiLanguageUtil.getInstance().getLanguageType() == 2) {
            tablayoutOrder.setMsgMargin(position, -SizeUtils.dp2px(10), SizeUtils.dp2px(3));
        } else {
            tablayoutOrder.setMsgMargin(position, -SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        refreshPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshPage();
        // Here the tier branch is chosen by amGuestTypes values 1, 2 and 3. setUserInfo chooses
        // the same three layouts by getLevel instead, so the two can differ until the server
        // response arrives.
        if (UserSpHelper.getUser().getAmGuestTypes() != 0) {
            tv_amguest_reward.setText(getString(R.string.amguest_open_reward));
            iv_amguest_go.setText(getResourceString(R.string.invite_friends));
            iv_amguest_icon.setVisibility(View.VISIBLE);
            if (UserSpHelper.getUser().getAmGuestTypes() == 1) {
                iv_amguest_icon.setBackgroundResource(R.mipmap.mine_bj);
                tv_amguest_title.setText(getString(R.string.platinum_amguest));
                tv_amguest_that_promotion.setText(getResourceString(R.string.level_up_crystal));
            } else if (UserSpHelper.getUser().getAmGuestTypes() == 2) {
                iv_amguest_icon.setBackgroundResource(R.mipmap.mine_sj);
                tv_amguest_title.setText(getString(R.string.crystal_amguest));
                tv_amguest_that_promotion.setText(getResourceString(R.string.level_up_diamonds));
            } else if (UserSpHelper.getUser().getAmGuestTypes() == 3) {
                iv_amguest_icon.setBackgroundResource(R.mipmap.mine_zs);
                tv_amguest_title.setText(getString(R.string.diamond_amguest));
                tv_amguest_that_promotion.setText("");
                tv_amguest_that_promotion.setVisibility(View.VISIBLE);
            }
            ll_amguest_service.setVisibility(View.VISIBLE);
        } else {
            tv_amguest_reward.setText(getString(R.string.super_gift));
            iv_amguest_go.setText(getResourceString(R.string.become_vip));
            titleLeftText.setVisibility(View.GONE);
            iv_amguest_icon.setVisibility(View.GONE);
            ll_amguest_service.setVisibility(View.GONE);
        }
    }

    /**
     * Logged in: reloads user info and requests behavior statistics. Logged out: resets every
     * view, replaces the empty nickname with the login/register prompt and hides the growgrass
     * label and icon.
     */
    public void refreshPage() {
        if (UserSpHelper.isLoggedIn()) {
            loadData(true);
            getPresenter().getBehaviorData();
        } else {
            resetViews();
            tv_nikeName.setText(getString(R.string.login_register));
            iv_growgrass.setVisibility(View.GONE);
            tv_growgrass.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserInfo(UserInfoModel userInfo) {
        if (userInfo == null) {
            return;
        }
        this.userInfo = userInfo;

        // A nonzero amGuestTypes shows the member tier panel and the invite wording. Zero switches
        // back to the become-member wording and hides the tier icon, the service row and the
        // pid-update text.
        if (userInfo.getAmGuestTypes() != 0) {
            tv_amguest_reward.setText(getString(R.string.amguest_open_reward));
            iv_amguest_go.setText(getResourceString(R.string.invite_friends));
            // The pid-update entry is shown only while amGuestPid is 0.
            if (userInfo.getAmGuestPid() != 0) {
                titleLeftText.setVisibility(View.GONE);
            } else {
                titleLeftText.setVisibility(View.VISIBLE);
            }
            iv_amguest_icon.setVisibility(View.VISIBLE);
            // Levels 1, 2 and 3 each set their own icon, title and next-level hint. Level 3 has no
            // next level, so its hint is cleared. Any other level leaves the previous icon and
            // texts in place.
            if (userInfo.getLevel() == 1) {
                iv_amguest_icon.setBackgroundResource(R.mipmap.mine_bj);
                tv_amguest_title.setText(getString(R.string.platinum_amguest));
                tv_amguest_that_promotion.setText(getResourceString(R.string.level_up_crystal));
            } else if (userInfo.getLevel() == 2) {
                iv_amguest_icon.setBackgroundResource(R.mipmap.mine_sj);
                tv_amguest_title.setText(getString(R.string.crystal_amguest));
                tv_amguest_that_promotion.setText(getResourceString(R.string.level_up_diamonds));
            } else if (userInfo.getLevel() == 3) {
                iv_amguest_icon.setBackgroundResource(R.mipmap.mine_zs);
                tv_amguest_title.setText(getString(R.string.diamond_amguest));
                tv_amguest_that_promotion.setText("");
                tv_amguest_that_promotion.setVisibility(View.VISIBLE);
            }
            ll_amguest_service.setVisibility(View.VISIBLE);
        } else {
            tv_amguest_reward.setText(getString(R.string.super_gift));
            iv_amguest_go.setText(getResourceString(R.string.become_vip));
            titleLeftText.setVisibility(View.GONE);
            iv_amguest_icon.setVisibility(View.GONE);
            ll_amguest_service.setVisibility(View.GONE);
        }

        if (userInfo.getIsPrivileged() == 1) {
            iv_isPrivileged.setVisibility(View.VISIBLE);
        } else {
            iv_isPrivileged.setVisibility(View.GONE);
        }

        // Users with the shop flag get the header background image. Users without it get the
        // behavior block, which is inflated here the first time.
        if (userInfo.isShouAmGuestShop()) {
            iv_head_bg.setVisibility(View.VISIBLE);
        } else {
            initBehaviorView();
            iv_head_bg.setVisibility(View.GONE);
        }

        // Copies tier type, avatar, nickname and shop flag into the cached member, then writes it
        // back under SP_USER. onResume and the member-tier tap read this cached copy.
        MemberModel userInfoModel = UserSpHelper.getUser();
        userInfoModel.setAmGuestTypes(userInfo.getAmGuestTypes());
        userInfoModel.setAvatarUrl(userInfo.getAvatarUrl());
        userInfoModel.setNikeName(userInfo.getNikeName());
        userInfoModel.setIsShouAmGuestShop(userInfo.getIsShouAmGuestShop());
        SPUtils.getInstance().put("SP_USER", userInfoModel);

        // Falls back to the default avatar resource when the image cannot be shown.
        ImageLoaderUtil.loadImage(userInfo.getAvatarUrl(), iv_pic, R.mipmap.default_head);
        tv_nikeName.setText("Hi，" + userInfo.getNikeName());

        // Money amounts go through ViewUtils.formatPrice; counts are written as plain integers.
        tv_balance.setText(ViewUtils.formatPrice(userInfo.getUseBalance()));
        tv_Accumulated_earnings.setText(ViewUtils.formatPrice(userInfo.getTotalBalance()));
        tv_growgrass_balance.setText(ViewUtils.formatPrice(userInfo.getSeedingBalance()));
        tv_integral.setText(String.valueOf(userInfo.getTotalCredit()));
        tv_amguest.setText(String.valueOf(userInfo.getAmGuestNum()));
        tv_amguest_balance.setText(ViewUtils.formatPrice(userInfo.getAmTotal()));
        tv_center_balance.setText(ViewUtils.formatPrice(userInfo.getAmActivity()));
        tv_fans_balance.setText(ViewUtils.formatPrice(userInfo.getCardTotal()));
        // Shows the sum of the two coupon kinds; for example, 2 reservation coupons and 3 cash
        // coupons display as 5.
        tv_Beauty_stamps.setText(String.valueOf(userInfo.getReservationCouponCount() + userInfo.getCashCouponCount())); //  预约券(个) + 现金券
        tv_Card_voucher.setText(String.valueOf(userInfo.getCouponNum()));
        tv_footprint.setText(String.valueOf(userInfo.getBrowerCount()));
        tv_collection.setText(String.valueOf(userInfo.getGoodsCount()));
        tvCashStamps.setText(String.valueOf(userInfo.getCashCouponCount()));

        // Each indicator is shown only when its flag equals exactly 1; any other value hides it.
        if (userInfo.getIsUseBalance() == 1) {
            civ_balance.setVisibility(View.VISIBLE);
        } else {
            civ_balance.setVisibility(View.GONE);
        }
        if (userInfo.getIsTotalCredit() == 1) {
            civ_integral.setVisibility(View.VISIBLE);
        } else {
            civ_integral.setVisibility(View.GONE);
        }
        // The new-members marker appears only for a positive added count.
        if (userInfo.getAmGuestAddNum() > 0) {
            tv_insert_amguest.setVisibility(View.VISIBLE);
        } else {
            tv_insert_amguest.setVisibility(View.GONE);
        }

        if (userInfo.getReservationCouponNotCount() > 0) {
            tv_Beauty_num.setVisibility(View.GONE);//始终隐藏
            tv_Beauty_num.setText(String.valueOf(userInfo.getReservationCouponNotCount()));
        } else {
            tv_Beauty_num.setVisibility(View.GONE);
        }


        if (userInfo.isHasPlatinumCard()) {
            iv_bj_card.setVisibility(View.VISIBLE);
        } else {
            iv_bj_card.setVisibility(View.VISIBLE); //始终显示
        }

        if (userInfo.isHasEcard()) {
            iv_ecard.setVisibility(View.VISIBLE);
        } else {
            iv_ecard.setVisibility(View.GONE);
        }

        // The card section is shown only when the user has this card. Its three figures below are
        // still written either way.
        if (userInfo.isHasMerryCard()) {
            ll_my_myt.setVisibility(View.VISIBLE);
        } else {
            ll_my_myt.setVisibility(View.GONE);
        }

        tv_myt_balance.setText("¥" + ViewUtils.formatPrice(userInfo.getMerryCardBalance()));
        tv_myt_num.setText(String.valueOf(userInfo.getMerryCardGiveCount()));
        tv_myt_bynum.setText(String.valueOf(userInfo.getMerryCardReceiveCount()));


        // Passes the pay, send, receive, appraise and refunds counts in tab order.
        setOrderBadges(userInfo.getPayCount(), userInfo.getSendCount(), userInfo.getReceiveCount()
                , userInfo.getAppraiseCount(), userInfo.getRefundsCount());
        // Posts an empty string under TAG_HOME_FRISTLOGIN on RxBus after every non-null response,
        // so subscribers to that tag are notified.
        RxBus.get().post("TAG_HOME_FRISTLOGIN", "");
    }


    @Override
    public void showUpgradeDialog(final ExaminationModel mData) {
        for (int i = 0; i < mData.getAmExaminationList().size(); i++) {
            final ExaminationModel.ExaminationBean examinationBean = mData.getAmExaminationList().get(i);
            if (mData.getAmGuestTypes() >= examinationBean.getAmGuestTypes() && !examinationBean.isExamination()) {
                com.kongzue.dialog.v2.SelectDialog.show(getContextActivity(), getString(R.string.tips), getString(R.string.tv_unknow_amguest_privilege),
                        getString(R.string.get_know), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The exam screen gets the paper type, paper id and the exam's
                                // tier as level.
                                Intent intent = new Intent(getActivity(), AMGuestExamActivity.class);
                                intent.putExtra("type", examinationBean.getExaminationPaperType());
                                intent.putExtra("id", examinationBean.getExaminationPaperId());
                                intent.putExtra("level", examinationBean.getAmGuestTypes());
                                startActivity(intent);

                            }
                        }, getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setCanCancel(true);
                // Returns after the first match so that only one dialog is shown, and the fallback
                // screen is not opened behind it.
                return;
            }
        }
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", 0);
        ActivityUtils.startActivity(bundle, getContextActivity(), AMGuestActivity.class);
    }

    @Override
    public void showLoading(boolean isRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, List<GoodsListModel> content) {
        showGoods(isRefresh, content);
    }

    public void showGoods(boolean isRefresh, List<GoodsListModel> datas) {
        showLoadWithConvertor(4);
    }

    @Override
    public void showEmptyGoods(boolean isRefresh, List<GoodsListModel> datas) {

    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        showToast(msg);
    }

    @Override
    @OnClick({R.id.ll_Stay_tuned, R.id.ll_Customer_service, R.id.tv_all_order,
            R.id.ll_cash_stamps, R.id.ll_amguest, R.id.ll_promotion,
            R.id.ll_center, R.id.ll_integral, R.id.ll_balance, R.id.ll_Accumulated_earnings,
            R.id.my_msg, R.id.my_setting, R.id.ll_my_estore,
            R.id.ll_my_amguest, R.id.ll_growgrass_balance, R.id.ll_amguest_balance, R.id.ll_center_balance,
            R.id.ll_amguest_num, R.id.ll_Card_voucher, R.id.ll_footprint, R.id.ll_collection,
            R.id.iv_bj_card, R.id.ll_mine_head, R.id.ll_my_myt, R.id.iv_ecard, R.id.ll_Beauty_stamps, R.id.iv_onecard,
            R.id.ll_myt_hznum, 2131297390})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_onecard:
                ARouter.getInstance().build("/mine/OneCardOpenActivity").navigation();
                break;
            case R.id.ll_Beauty_stamps:
                // The coupon counts passed along come from the presenter's own user model, not
                // from the userInfo field.
                ARouter.getInstance().build("/coupon/MyCoupon")
                        .withInt("proCouponCount", getPresenter().getUserInfoModel().getReservationCouponCount())
                        .withInt("cashCouponCount", getPresenter().getUserInfoModel().getCashCouponCount())
                        .navigation();
                break;
            case R.id.ll_Stay_tuned:
                showToast(getResourceString(R.string.no_open));
                break;
            case R.id.ll_amguest:
                if (UserSpHelper.isLoggedIn()) {
                    // A logged-in user who is not yet a member but already qualifies through the
                    // shop flag is asked to decorate the shop first. The positive button opens the
                    // shop manager, and returning skips the member-tier screen.
                    if (!UserSpHelper.getUser().isAmGuestTypes() && UserSpHelper.getUser().isShouAmGuestShop()) {
                        com.kongzue.dialog.v2.SelectDialog.build(getContextActivity(), "温馨提示", "您已经获得了成为爱美客的资格，装修好网店立刻成为爱美客~\n可以在“商城-我的-我的网店”里对你的网店进行装修哦~", "现在去装修",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ARouter.getInstance().build("/estore/manager")
                                                .navigation();
                                    }
                                }, "暂不装修", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setContentTextInfo(new com.kongzue.dialog.util.TextInfo().setGravity(Gravity.LEFT))
                                .setButtonTextInfo(new com.kongzue.dialog.util.TextInfo().setFontColor(getResources().getColor(R.color.color_FF0D86)))
                                .showDialog();
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpType", 0);
                    ActivityUtils.startActivity(bundle, getContextActivity(), AMGuestActivity.class);
                } else {
                    // greenChannel makes ARouter skip its interceptors, so the login screen opens
                    // even when the interceptors guard other routes.
                    ARouter.getInstance().build("/app/LoginMobileActivity")
                            .greenChannel()
                            .navigation();
                }
                break;
            case R.id.ll_my_estore:  //我的网店
                if (UserSpHelper.isLoggedIn()) {  //未登录就先进行登录操作
                    // The shop manager opens only when the latest user info has the shop flag.
                    // Otherwise the user is sent to the member-tier screen with jumpType 0.
                    if (userInfo.isShouAmGuestShop()) {
                        RouteNavigator.navigate("/estore/manager");
                    } else {
                        ARouter.getInstance().build("/amk/AMGuestActivity")
                                .withInt("jumpType", 0)
                                .navigation();
                    }
                } else {
                    ARouter.getInstance().build("/app/LoginMobileActivity")
                            .greenChannel()
                            .navigation();
                }
                break;
            case R.id.ll_promotion:
                ActivityUtils.startActivity(AMGuestVIPActivity.class);
                break;
            case R.id.ll_center:
                ActivityUtils.startActivity(ActivityCenterActivity.class);
                break;
            case R.id.ll_integral:
                // Tapping the points row hands off to the presenter instead of navigating
                // directly.
                getPresenter().redCredit();
                break;
            // The balance and accumulated-earnings rows share one handler that goes through the
            // presenter.
            case R.id.ll_balance:
            case R.id.ll_Accumulated_earnings:
                getPresenter().redUseBalance();
                break;
            case R.id.tv_all_order:
                // -1 falls to the default branch of navigateOrderList, which opens all orders with
                // type 0.
                navigateOrderList(-1);
                break;

            case R.id.my_msg:
                ARouter.getInstance().build("/message/MessageCenterActivity").navigation();
                break;
            case R.id.my_setting:
                ARouter.getInstance().build("/mine/SettingActivity").navigation();
                break;
            case R.id.ll_Customer_service:
                // Uses the support avatar and QR code from the latest user info. Before any
                // response arrives, these come from the empty default model.
                CustomerServicelFragment fragment = CustomerServicelFragment.newInstance(userInfo.getCustomerServiceAvatarUrl(), userInfo.getCustomerServiceQrCode());
                fragment.show(getFragmentManager());
                break;
            case R.id.ll_growgrass_balance:
                ARouter.getInstance().build("/mine/GrowgrassBalanceActivity").navigation();
                break;
            case R.id.ll_amguest_balance:
                ActivityUtils.startActivity(AMGuestTeamActivity.class);
                break;
            case R.id.ll_center_balance:
                ActivityUtils.startActivity(ActivityRewardActivity.class);
                break;
            case R.id.ll_amguest_num:
                // Passes the whole current user model to the presenter.
                getPresenter().redAmGuestNum(userInfo);
                break;
            case R.id.ll_footprint:
                ARouter.getInstance().build("/mine/MyHistoryActivity").navigation();
                break;
            case R.id.ll_Card_voucher:
                ARouter.getInstance().build("/mine/MyCouponActivity").navigation();
                break;
            case R.id.ll_collection:
                ARouter.getInstance().build("/mine/MyCollectActivity").navigation();
                break;
            case R.id.iv_bj_card:
                // Users who already hold the platinum card see its details; everyone else is sent
                // to bind one.
                if (userInfo.isHasPlatinumCard()) {
                    ActivityUtils.startActivity(PlatinumCardDetailsActivity.class);
                } else {
                    ActivityUtils.startActivity(BindPlatinumCardActivity.class);
                }
                break;
            case R.id.ll_mine_head:
                // The head area opens the home page only for logged-in users; others go to login.
                if (UserSpHelper.isLoggedIn()) {//未登录就先进行登录操作
                    ARouter.getInstance().build("/mine/MyHomePageActivity").navigation();
                } else {
                    ARouter.getInstance().build("/app/LoginMobileActivity")
                            .greenChannel()
                            .navigation();
                }
                break;
            case R.id.ll_my_myt:
                ARouter.getInstance().build("/mine/BeautyCardActivity").navigation();
                break;
            case R.id.ll_myt_hznum:
                ActivityUtils.startActivity(new Intent(getActivity(), BeautyCardListActivity.class));
                break;
            case R.id.iv_ecard:
                showToast(getString(R.string.go_wechat));
                break;

        }
    }

    @Subscribe(
            tags = {@Tag("TAG_ONECART_REFRESH")},
            thread = EventThread.MAIN_THREAD
    )
    public void onOrderCartRefresh(Boolean info) {
        loadData(true);
    }

    @Subscribe(
            tags = {@Tag("TAG_ORDER_DELETE")},
            thread = EventThread.MAIN_THREAD
    )
    public void onOrderCartDelete(String charge) {
        loadData(true);
    }


    @Override
    public void showBehaviorData(NewBehavoirDataModel bean) {
        if (bean == null) {
            return;
        }
        if (behaviorItemViews.size() == 0) {
            return;
        }
        NewBehavoirDataModel.OnlineVoBean onlineVo = bean.getOnlineVo();
        NewBehavoirDataModel.OrderStatisVoBean orderStatisVo = bean.getOrderStatisVo();
        NewBehavoirDataModel.UserCenterActionVoBean userCenterActionVo = bean.getUserCenterActionVo();
        behaviorItemViews.get(0).setTopText(onlineVo == null ? "0" : onlineVo.getTotalSignInCount() + "");
        // Online time is shown in whole minutes by integer division; for example, 125 seconds
        // displays as 2.
        behaviorItemViews.get(1).setTopText(onlineVo == null ? "0" : onlineVo.getTotalOnlineSeconds() / 60 + "");
        behaviorItemViews.get(2).setTopText(userCenterActionVo == null ? "0.00" : ViewUtils.formatPrice(userCenterActionVo.getConsumptionWeek()));
        behaviorItemViews.get(3).setTopText(orderStatisVo == null || userCenterActionVo == null ? "0" : userCenterActionVo.getCommunityCountWeek() + "");
        // The share count is read from the top-level model, so it has no null fallback of its own.
        behaviorItemViews.get(4).setTopText(bean.getShareGoodsCount() + "");
        behaviorItemViews.get(5).setTopText(userCenterActionVo == null ? "0.00" : ViewUtils.formatPrice(userCenterActionVo.getConsumptionSeason()));
        behaviorItemViews.get(6).setTopText(userCenterActionVo == null ? "0.00" : ViewUtils.formatPrice(userCenterActionVo.getSalesSeason()));
    }


    @Override
    public void setUserBalance(UserBalanceModel userBalanceModel) {
        if (userBalanceModel == null) {
            return;
        }
    }
}
