/*
 * Shows the signed-in member's account page: a header with avatar, counters and balances, a row of
 * order tabs with badges, and a paged goods list below. When the page becomes visible or resumes,
 * refreshLoginState runs. For a signed-in user it asks the presenter for user info, which comes
 * back through setUserInfo; otherwise resetUserInfo puts the header back to zero values. The goods
 * list is requested in initData and on load-more, and the presenter's answer reaches showContent,
 * which passes it to showGoodsList. Clicks in onClick and order tabs first pass checkLogin, which
 * sends a signed-out user to login when the host is MainActivity.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.AMGuestMineContract;
import com.rennofen.mall.core.base.BaseActivity;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestBalanceActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestCenterActivity;
import com.rennofen.mall.ui.cart.activity.AfterSalesOrderListActivity;
import com.rennofen.mall.ui.cart.activity.OrderListActivity;
import com.rennofen.mall.ui.mine.activity.MyBeautyCouponActivity;
import com.rennofen.mall.ui.mine.activity.MyCollectActivity;
import com.rennofen.mall.ui.mine.activity.MyCouponActivity;
import com.rennofen.mall.ui.mine.activity.MyHistoryActivity;
import com.rennofen.mall.ui.mine.activity.MyIntegralActivity;
import com.rennofen.mall.ui.mine.activity.OneCardOpenActivity;
import com.rennofen.mall.ui.mine.activity.SettingActivity;
import com.rennofen.mall.ui.mine.activity.ShopFollowActivity;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.MyRecyclerView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zoonref.viewbehavior.DisInterceptNestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:我的
 */
public class AMGuestMineFragment extends BaseTopFragment implements AMGuestMineContract.View {
    @BindView(R.id.bg_nsv)
    DisInterceptNestedScrollView bgNsv;
    @BindView(R.id.rl_user)
    RelativeLayout rlUser;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.tv_userhome)
    TextView tvUserhome;
    @BindView(R.id.tv_toLogin)
    TextView tvToLogin;
    @BindView(R.id.iv_pic)
    CircleImageView ivPic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.qb_icon)
    ImageView qbIcon;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.tv_history)
    TextView tvHistory;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.ll_card)
    LinearLayout llCard;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_beauty_voucher)
    TextView tvBeautyVoucher;
    @BindView(R.id.my_setting)
    ImageView mySetting;
    @BindView(R.id.my_msg)
    ImageView myMsg;
    @BindView(R.id.tv_unreadnum)
    TextView tvUnreadnum;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_layout)
    AppBarLayout appbarLayout;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.ll_mybalance)
    LinearLayout llMybalance;
    @BindView(R.id.tv_onecard)
    TextView tvOnecard;
    @BindView(R.id.ll_onecard)
    LinearLayout ll_onecard;
    @BindView(R.id.ll_onecard_black)
    RelativeLayout llOnecardBlack;
    @BindView(R.id.rl_open_store)
    RelativeLayout rlOpenStore;
    @BindView(R.id.ll_platinum)
    LinearLayout ll_platinum;
    @BindView(R.id.ll_ecard)
    LinearLayout ll_ecard;
    @BindView(R.id.tablayout_order)
    CommonTabLayout tablayoutOrder;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.ll_opertion)
    LinearLayout llOpertion;
    @BindView(R.id.ll_myintegral)
    LinearLayout llMyintegral;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.coll_toolbar)
    CollapsingToolbarLayout collToolbar;
    @BindView(R.id.scroll)
    DisInterceptNestedScrollView scroll;
    @BindView(R.id.ll_onecard_open)
    LinearLayout llOnecardOpen;
    @BindView(R.id.recyclerView)
    MyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.container)
    CoordinatorLayout container;
    @BindView(R.id.user_head_container)
    RelativeLayout userHeadContainer;
    @BindView(R.id.ll_beauty_voucher)
    LinearLayout llBeautyVoucher;
    @BindView(R.id.uc_zoomiv)
    ImageView ucZoomiv;
    @BindView(R.id.tv_outstanding_account)
    TextView tv_outstanding_account;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_cumulative)
    TextView tv_cumulative;

    /**
     * Parallel arrays of five entries. Index i gives tab i its title and icon, and the same index
     * is the position that onOrderTabSelect maps and the badge slot that updateOrderBadges sets.
     */
    private int[] tabTitles = {R.string.payment,R.string.deliver_goods,R.string.receiving_goods,R.string.growgrass, R.string.after_sale};
    private int[] tabIcons = {R.mipmap.dfk_icon,R.mipmap.dfh_icon,R.mipmap.dsh_icon,R.mipmap.myzc_icon, R.mipmap.sh_icon};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();

    /**
     * Keeps the last count given to setUnreadCount, so initView can apply it once the views exist.
     */
    int unreadCount = 0;

    private DelegateAdapter delegateAdapter;
    /**
     * Stays null until the first non-null goods list arrives. showGoodsList uses that null to
     * decide between building the sub-adapters and only notifying them.
     */
    private List<DelegateAdapter.Adapter> adapters;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_amguest_mine;
    }

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean isRefresh, List<GoodsListModel> data) {
        showGoodsList(isRefresh, data);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

        // Replays any unread count set before the view was ready; setUnreadCount null-checks the
        // badge view for that earlier call.
        setUnreadCount(unreadCount);

        setupRecyclerView(); //设置商品
        bgNsv.setTouchEnable(false);

        // Shrinks the top background image as the app bar collapses. Its height is the original
        // height times the ratio of how far the content block sits below the toolbar's bottom edge
        // to its starting position.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            float initY = 0;
            float topY = 0;
            int bgHeight = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The three reference values are captured lazily on the first callback that sees
                // them non-zero. A value that is still 0, for example before layout, is read again
                // on the next call.
                if (bgHeight == 0) {
                    bgHeight = ivTopBg.getLayoutParams().height;
                }
                if (initY == 0) {
                    initY = llContent.getY();
                }
                if (topY == 0) {
                    topY = toolbar.getY() + toolbar.getHeight();
                }
                // Example: initY 600 and topY 200. With the content at y 500, mY is 300 and dH is
                // 0.5, so a 400px background is set to 200px.
                float mY = llContent.getY() - topY;
                float dH = mY / initY;
                LogUtils.e("onOffsetChanged mY = " + mY + " dH = " + dH + " bgHeight = " + bgHeight);

                ViewGroup.LayoutParams params = ivTopBg.getLayoutParams();
                params.height = (int) (bgHeight * dH);
                ivTopBg.setLayoutParams(params);
            }
        });

        // Each tab uses the same icon for its selected and unselected states.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new CommonTabEntity(getString(tabTitles[i]), tabIcons[i],tabIcons[i]));
        }
        tablayoutOrder.setTabData(tabEntities);

        //绑定tab点击事件监听
        tablayoutOrder.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                onOrderTabSelect(position);
            }

            // Reselecting the current tab opens the list again, so every tab acts as a plain
            // button.
            @Override
            public void onTabReselect(int position) {
                onOrderTabSelect(position);
            }
        });

        // The reload action shows the loading state and asks again for the first page of goods
        // (true marks a refresh).
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                ((AMGuestMineContract.Presenter) getPresenter()).getCommodityList(true);
            }
        }, App.getInstance().getLoadConvertor());
        setRefreshLayout(refreshLayout);
        // The footer is finished before the next page is requested, and showGoodsList later calls
        // finishLoadMore again for the non-refresh case.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() { //上拉加载更多
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                AMGuestMineFragment.this.refreshLayout.finishLoadMore();
                ((AMGuestMineContract.Presenter) getPresenter()).getCommodityList(false);
            }
        });
        // Pull-to-refresh is off; only load-more stays active, and showGoodsList turns it on or
        // off.
        refreshLayout.setEnableRefresh(false); //禁用下拉刷新功能

        // The header starts from zero values until setUserInfo fills it.
        resetUserInfo();
    }

    /**
     * Requests user info only when logged in (see loadData) and always requests the first goods
     * page.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
        ((AMGuestMineContract.Presenter) getPresenter()).getCommodityList(true);
    }

    public AMGuestMineContract.Presenter newPresenter() {
        return new AMGuestMineContract.Presenter();
    }

    /**
     * 设置商品
     */
    private void setupRecyclerView() {
        // Goods are shown through a VirtualLayoutManager with one DelegateAdapter. Its
        // sub-adapters come from the presenter in showGoodsList.
        VirtualLayoutManager manager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(manager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 40 recycled views of item type 0 instead of the default
        // limit.
        viewPool.setMaxRecycledViews(0, 40);

        delegateAdapter = new DelegateAdapter(manager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Every view listed here goes through checkLogin first, so none of these actions opens
     * anything for a signed-out user.
     */
    @OnClick({R.id.iv_pic, R.id.ll_info, R.id.my_msg,R.id.tv_all_order, R.id.ll_collect, R.id.ll_history,
            R.id.ll_focus, R.id.ll_mybalance, R.id.ll_myintegral,
            R.id.rl_open_store, R.id.my_setting, R.id.ll_onecard_black, R.id.ll_onecard,R.id.ll_ecard, R.id.ll_platinum,
            R.id.ll_card,R.id.ll_beauty_voucher,R.id.ll_cumulative,R.id.iv_share_amguest,R.id.ll_outstanding_account,
            2131297456, 2131298195})
    public void onClick(View view) {
        if (!checkLogin()) return;

        switch (view.getId()) {
            /** 美探会员分享 */
            case R.id.iv_share_amguest:
                ActivityUtils.startActivity(getContextActivity(), AMGuestCenterActivity.class);
                break;
            /** 累计 */
            case R.id.ll_cumulative:
                ActivityUtils.startActivity(getContextActivity(), AMGuestBalanceActivity.class);
                break;
            /** 消息 */
            case R.id.my_msg:
                // The message center is opened by class name through the host's interceptor, with
                // the login screen and the current login flag as the fallback.
                Bundle bundle = new Bundle();
                ((BaseActivity) getActivity()).startActivityInterceptor("com.rennofen.mall.merry.ui.message.activity.MessageCenterActivity", bundle, LoginMobileActivity.class, UserSpHelper.isLoggedIn());
                break;
            /** 会员中心信息 */
            case R.id.iv_pic:
            case R.id.ll_info:
                // Both the avatar and the info block open the profile route, using the stored
                // member's id as memberId.
                Bundle homePageBundle = new Bundle();
                homePageBundle.putInt("memberId", UserSpHelper.getUser().getId());
                RouteNavigator.navigate(getContextActivity(),"/mine/MyHomePageActivity",homePageBundle);
                break;
            /** 收藏列表 */
            case R.id.ll_collect:
                ActivityUtils.startActivity(getContextActivity(), MyCollectActivity.class);
                break;
            /** 历史列表 */
            case R.id.ll_history:
                ActivityUtils.startActivity(getContextActivity(), MyHistoryActivity.class);
                break;
            /** 关注 */
            case R.id.ll_focus:
                // Opens the followed-shops list for the stored member, with type 0.
                Intent intent = new Intent(getActivity(), ShopFollowActivity.class);
                intent.putExtra("memberId",UserSpHelper.getUser().getId());
                intent.putExtra("type",0);
                startActivity(intent);
                break;
            /** 优惠券 */
            case R.id.ll_card:
                ActivityUtils.startActivity(getContextActivity(), MyCouponActivity.class);
                break;
            /** 美容券 */
            case R.id.ll_beauty_voucher:
                ActivityUtils.startActivity(getContextActivity(), MyBeautyCouponActivity.class);
                break;
            /** 设置 */
            case R.id.my_setting:
                ActivityUtils.startActivity(getContextActivity(), SettingActivity.class);
                break;
            /** 我的余额 */
            case R.id.ll_mybalance:
                ActivityUtils.startActivity(getContextActivity(), AMGuestBalanceActivity.class);
                break;
            /** 未开通店铺 */
            case R.id.rl_open_store:
                // The store entry and the platinum and e-card entries only show a toast and start
                // no screen.
                showToast(getResourceString(R.string.no_open));
                break;
            /** 未开通一卡通 */
            case R.id.ll_onecard_black:
            case R.id.ll_onecard:
                ActivityUtils.startActivity(getContextActivity(), OneCardOpenActivity.class);
                break;
            /** 未开通铂金卡 */
            case R.id.ll_platinum:
                showToast(getString(R.string.go_wechat));
                break;
            /** 未开通e卡 */
            case R.id.ll_ecard:
                showToast(getString(R.string.go_wechat));
                break;
            /** 我的积分 */
            case R.id.ll_myintegral:
                ActivityUtils.startActivity(getContextActivity(), MyIntegralActivity.class);
                break;
            /** 全部订单 */
            case R.id.tv_all_order:
                // -1 matches no case in onOrderTabSelect, so it opens the order list with type 0,
                // meaning all orders.
                onOrderTabSelect(-1);
                break;
            /** 未结账款 */
            case R.id.ll_outstanding_account:
                ActivityUtils.startActivity(getContextActivity(), AMGuestBalanceActivity.class);
                break;
            default:
                break;
        }

    }

    /**
     * Maps a tab position to an order list type: 0 to 1, 1 to 2, 2 to 3 and 3 to 4. Position 4
     * opens the after-sales list and returns early. Any other position, such as -1, keeps type 0.
     */
    public void onOrderTabSelect(int position) {
        if (!checkLogin()) return;
        int orderListType = 0;//全部
        switch (position) {
            case 0://代付款 1
                orderListType = 1;
                break;
            case 1://代发货 2
                orderListType = 2;
                break;
            case 2://代收货 3
                orderListType = 3;
                break;
            case 3://待评论 4
                orderListType = 4;
                break;
            case 4://售后
                ActivityUtils.startActivity(getContextActivity(), AfterSalesOrderListActivity.class);
                return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("orderListType", orderListType);
        ActivityUtils.startActivity(bundle, getContextActivity(), OrderListActivity.class);
    }

    /**
     * Puts the header back to the signed-out look. Counters show "0", money fields show the
     * two-decimal form of 0.0, the one-card open prompt and dark card block are visible, and all
     * badges are hidden.
     */
    private void resetUserInfo() {
        ivPic.setImageResource(R.mipmap.default_head);
        tvName.setText("");
        tvCollect.setText(String.valueOf(0));
        tvHistory.setText(String.valueOf(0));
        tvFocus.setText(String.valueOf(0));
        tvCard.setText(String.valueOf(0));
        tvCredit.setText(String.valueOf(0));
        tvBeautyVoucher.setText(String.valueOf(0));
        llOnecardOpen.setVisibility(View.VISIBLE);
        tvOnecard.setVisibility(View.GONE);
        tvOnecard.setText(ViewUtils.formatTwoDecimalsDown(0.0));
        tvBalance.setText(ViewUtils.formatTwoDecimalsDown(0.0));
        tv_sales.setText(ViewUtils.formatTwoDecimalsDown(0.0));
        tv_outstanding_account.setText(ViewUtils.formatTwoDecimalsDown(0.0));
        tv_cumulative.setText(ViewUtils.formatTwoDecimalsDown(0.0));
        llOnecardBlack.setVisibility(View.VISIBLE);
        updateOrderBadges(0,0,0,0,0);
    }

    /**
     * @param payCount       待付款
     * @param sendCount      待发货
     * @param receiveCount   待收货
     * @param appraiseCount  待评论
     * @param refundsCount   售后
     */
    private void updateOrderBadges(int payCount, int sendCount, int receiveCount, int appraiseCount, int refundsCount) {
        // Badges are set only for tab slots 0, 1 and 2. A count above zero shows the number with a
        // fixed margin shift, and zero or a negative count hides the badge.
        if (payCount>0) {
            tablayoutOrder.showMsg(0,payCount);
            tablayoutOrder.setMsgMargin(0, -SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        } else {
            tablayoutOrder.hideMsg(0);
        }

        if (sendCount>0) {
            tablayoutOrder.showMsg(1,sendCount);
            tablayoutOrder.setMsgMargin(1, -SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        } else {
            tablayoutOrder.hideMsg(1);
        }

        if (receiveCount>(0)) {
            tablayoutOrder.showMsg(2,receiveCount);
            tablayoutOrder.setMsgMargin(2, -SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        } else {
            tablayoutOrder.hideMsg(2);
        }
    }

    /**
     * Fills the header from the presenter's user info. The level text comes from the locally
     * stored member, not from data.
     */
    @Override
    public void setUserInfo(UserInfoModel data) {
        // A null answer leaves the header as it was.
        if (data == null) return;
        MemberModel memberModel = UserSpHelper.getUser(); //更新个人信息
        ImageLoaderUtil.loadImageWithPlaceholder(data.getAvatarUrl(), ivPic, R.mipmap.default_head);
        tvName.setText(data.getNikeName());
        // An empty stored grade is shown as level "0".
        tvLevel.setText(getString(R.string.level, StringUtils.isEmpty(memberModel.getGrade()) ? "0" : memberModel.getGrade()));
        tvCollect.setText(String.valueOf(data.getGoodsCount()));
        tvHistory.setText(String.valueOf(data.getBrowerCount()));
        tvFocus.setText(String.valueOf(data.getShopCount()));
        tvCard.setText(String.valueOf(data.getCouponNum()));
        tvBeautyVoucher.setText(String.valueOf(data.getReservationCouponCount()));
        tvBalance.setText(ViewUtils.formatTwoDecimalsDown(data.getUseBalance()));
        tvCredit.setText(String.valueOf(data.getTotalCredit()));
        tv_cumulative.setText(ViewUtils.formatTwoDecimalsDown(data.getTotalBalance()));
        tv_sales.setText(ViewUtils.formatTwoDecimalsDown(data.getMonthSaleMoney()));
        tv_outstanding_account.setText(ViewUtils.formatTwoDecimalsDown(data.getFreezeBalance()));
        // When the one-card exists, its balance replaces the open prompt and the dark block
        // becomes INVISIBLE, so it keeps its space. Otherwise the prompt and dark block show and
        // the balance text is GONE.
        if (data.isExist()) {
            llOnecardOpen.setVisibility(View.GONE);
            tvOnecard.setVisibility(View.VISIBLE);
            tvOnecard.setText(ViewUtils.formatTwoDecimalsDown(data.getOneTotalBalance()));
            llOnecardBlack.setVisibility(View.INVISIBLE);
        } else {
            llOnecardOpen.setVisibility(View.VISIBLE);
            tvOnecard.setVisibility(View.GONE);
            llOnecardBlack.setVisibility(View.VISIBLE);
        }

        if (data.isHasPlatinumCard()) {
            ll_platinum.setVisibility(View.VISIBLE);
        } else {
            ll_platinum.setVisibility(View.GONE);
        }

        if (data.isHasEcard()) {
            ll_ecard.setVisibility(View.VISIBLE);
        } else {
            ll_ecard.setVisibility(View.GONE);
        }

        // Passes all five counts, but only the first three drive tab badges.
        updateOrderBadges(data.getPayCount(),data.getSendCount(),data.getReceiveCount(),
                data.getAppraiseCount(),data.getRefundsCount()); //设置未读订单角标
    }

    /**
     * Ignores the refresh flag and always switches to load state 1.
     */
    @Override
    public void showLoading(boolean refresh) {
        showLoadWithConvertor(1);
    }

    /**
     * 加载列表数据
     *
     * @param list
     */
    public void showGoodsList(boolean refresh, List<GoodsListModel> list) {
        // A null list shows the empty state and stops after the refresh footer is finished.
        if (list == null || list.size() == 0) {
            // Load state 2 is used for a null or empty list, and state 4 when there are items.
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }

        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }

        if (list == null) {
            return;
        }

        // Only the first list is handed to the presenter to build adapters. Later calls pass no
        // new list and only notify sub-adapter 0 and the delegate adapter.
        if (adapters == null) {
            adapters = ((AMGuestMineContract.Presenter) getPresenter()).initAdapter(list);
            delegateAdapter.setAdapters(adapters);
        } else {
            adapters.get(0).notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }

        // Load-more stays on only when the size is a multiple of 21 other than 63. For example, 21
        // or 42 keeps it on, 20 turns it off, and 63 turns it off. An empty list gives 0, which
        // also passes.
        if (list.size() % 21 == 0 && list.size() / 21 != 3) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }

    }

    /**
     * A failed refresh switches to load state 3. A failed load-more only ends the footer and shows
     * the message as a toast.
     */
    @Override
    public void showError(boolean refresh, int code, String message) {
        if (refresh) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(message);
        }
    }

    /**
     * Fetches user info only when isFirst is true and a user is logged in; otherwise it does
     * nothing.
     */
    @Override
    public void loadData(boolean isFirst) {
        if (isFirst && UserSpHelper.isLoggedIn()) {
            ((AMGuestMineContract.Presenter) getPresenter()).getUserInfo();//获取用户信息
        }
    }

    /**
     * The login state is checked again each time the page becomes visible and on every resume, so
     * the header follows logins and logouts made on other screens.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        refreshLoginState();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
    }

    /**
     * 登录状态刷新
     */
    public void refreshLoginState() {
        // While logged in, each call requests user info again through loadData(true).
        if (UserSpHelper.isLoggedIn()) { //刷新已登录的状态
            rlUser.setVisibility(View.VISIBLE);
            tvToLogin.setVisibility(View.GONE);
            loadData(true);
        } else { //刷新未登录的状态
            // Zero values are set before the user block is hidden, so stale numbers do not show if
            // the block appears again.
            resetUserInfo();
            rlUser.setVisibility(View.GONE);
            tvToLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 登录拦截
     * @return
     */
    public boolean checkLogin() {
        // A signed-out user only gets the login redirect when the host is MainActivity, and the
        // method returns false in either case.
        if (!UserSpHelper.isLoggedIn()) {
            if (getActivity() instanceof MainActivity) {
                Bundle bundle = new Bundle();
                // The bundle gives position 4 to the MainActivity target of the interceptor.
                bundle.putInt("position", 4);
                ((MainActivity) getActivity()).startActivityInterceptor("com.rennofen.mall.merry.ui.MainActivity", bundle, LoginMobileActivity.class, false);
            }
            return false;
        }
        return true;
    }

    //一卡通刷新事件
    @Subscribe(tags = {@Tag("TAG_ONECART_REFRESH")}, thread = EventThread.MAIN_THREAD)
    public void onOrderCartRefresh(Boolean refresh){
        // The one-card refresh event, delivered on the main thread, reloads user info whatever its
        // Boolean value is.
        loadData(true);
    }

    /**
     * 设置未读消息数
     * @param count
     */
    public void setUnreadCount(int count) {
        // The count is stored before the view check, so a call made before the views are bound is
        // not lost.
        unreadCount = count;
        if (tvUnreadnum != null) {
            tvUnreadnum.setText(String.valueOf(count));
            // The badge is visible only for a positive count.
            if (count > 0) {
                tvUnreadnum.setVisibility(View.VISIBLE);
            }else {
                tvUnreadnum.setVisibility(View.GONE);
            }
        }
        LogUtils.e("onMsgUnReadCount = " + count);
    }

    @Override
    public void setUserBalance(UserBalanceModel amGuestUserInfoModel) {
        if (amGuestUserInfoModel == null) return;
    }
}
