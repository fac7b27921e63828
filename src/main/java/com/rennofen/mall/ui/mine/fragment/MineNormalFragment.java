/*
 * Renders a personal account page: a header of balances, points, coupon and order counts built
 * from a user info model, plus a paged list of browsed goods below it. initView wires the refresh
 * layout, builds the five order tabs and fills the header from the cached user info through
 * showUserInfo. It then creates the recycler and its adapter, and initData requests the first
 * goods page. Pages come back through showEmptyGoods, which accumulates them in goodsList and has
 * the presenter rebuild the adapter's sub-adapters. Clicks either call presenter actions or open
 * ARouter paths; tab positions map to an orderListType extra in navigateToOrderList.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.NewMineContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.utils.MultiLanguageUtil;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.model.mine.NewBehavoirDataModel;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.mine.activity.BeautyCardListActivity;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * View side of NewMineContract. Its views are bound by ButterKnife, so every bound field is usable
 * only once the base class has inflated getLayoutId() and bound it.
 */
public class MineNormalFragment extends BaseTopFragment<NewMineContract.View, NewMineContract.Presenter> implements NewMineContract.View {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.qb_icon)
    ImageView qbIcon;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_my_money)
    LinearLayout llMyMoney;
    @BindView(R.id.ll_Accumulated_earnings)
    LinearLayout llAccumulatedEarnings;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_Accumulated_earnings)
    TextView tvAccumulatedEarnings;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_myt)
    LinearLayout llMyt;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_myt_title)
    TextView tvMytTitle;
    @BindView(R.id.tv_myt_balance)
    TextView tvMytBalance;
    @BindView(R.id.ll_myt_num)
    LinearLayout llMytNum;
    @BindView(R.id.tv_myt_num)
    TextView tvMytNum;
    @BindView(R.id.ll_myt_hznum)
    LinearLayout llMytHznum;
    @BindView(R.id.tv_myt_bynum)
    TextView tvMytBynum;
    @BindView(R.id.tv_myt_that_promotion)
    TextView tvMytThatPromotion;
    @BindView(R.id.ll_my_myt)
    LinearLayout llMyMyt;
    @BindView(R.id.ll_Beauty_stamps)
    LinearLayout llBeautyStamps;
    @BindView(R.id.tv_Beauty_stamps)
    TextView tvBeautyStamps;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tablayout_order)
    CommonTabLayout tablayoutOrder;
    @BindView(R.id.tv_Beauty_num)
    TextView tvBeautyNum;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ll_footprint)
    LinearLayout llFootprint;
    @BindView(R.id.tv_footprint)
    TextView tvFootprint;


    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.civ_balance)
    CircleImageView civBalance;
    @BindView(R.id.civ_integral)
    CircleImageView civIntegral;

    /**
     * 订单标签
     */
    private int[] tabTitles = {R.string.payment, R.string.deliver_goods, R.string.receiving_goods, R.string.evaluate, R.string.after_sale};
    /**
     * Parallel to tabTitles and indexed by the same loop bound, so both arrays must keep the same
     * length and order, or initView throws or pairs a title with the wrong icon.
     */
    private int[] tabIcons = {R.mipmap.dfk_icon, R.mipmap.dfh_icon, R.mipmap.dsh_icon, R.mipmap.evaluation_icon, R.mipmap.sh_icon};
    /**
     * Filled in initView with one entry per title and handed to tablayoutOrder, so entry index
     * equals tab position.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Created in initRecyclerView; showEmptyGoods uses it, so pages must not arrive before
     * initView has run.
     */
    private DelegateAdapter adapter;
    /**
     * Accumulates every goods page since the last refresh and is null until initRecyclerView runs.
     */
    private List<GoodsListModel> goodsList;
    /**
     * Set only when showUserInfo gets a non-null model; a later null call resets the views but
     * keeps the previous value here.
     */
    UserInfoModel userInfo;
    @BindView(R.id.ll_growgrass_balance)
    LinearLayout llGrowgrassBalance;
    @BindView(R.id.tv_growgrass_balance)
    TextView tvGrowgrassBalance;
    @BindView(R.id.ll_myt_balance)
    LinearLayout llMytBalance;
    @BindView(R.id.rl_my_estore)
    RelativeLayout rlMyEstore;

    @Override
    public NewMineContract.Presenter createPresenter() {
        // Delegates to newPresenter, which builds a fresh presenter on every call.
        return newPresenter();
    }

    public NewMineContract.Presenter newPresenter() {
        return new NewMineContract.Presenter();
    }

    @Override
    public void showError(boolean refresh, int errorCode, String msg) {

    }

    /**
     * Returns early when mRootView is null, because the bound views do not exist yet. A null model
     * shows a zero state: amounts as formatted 0.0, counts as "0", no badges. Otherwise each
     * header field comes from the model and the sections are shown or hidden by its flags.
     */
    public void showUserInfo(UserInfoModel userInfo) {
        if (mRootView == null) {
            return;
        }
        // Logged-out or uncached case: hides the card and money sections and every order badge.
        if (userInfo == null) {
            llMyMyt.setVisibility(View.GONE);
            llMyMoney.setVisibility(View.GONE);
            tvBalance.setText(ViewUtils.formatTwoDecimalsDown(0.0));
            civBalance.setVisibility(View.GONE);
            civIntegral.setVisibility(View.GONE);
            tvBeautyNum.setVisibility(View.GONE);
            tvAccumulatedEarnings.setText(ViewUtils.formatTwoDecimalsDown(0.0));
            tvGrowgrassBalance.setText(ViewUtils.formatTwoDecimalsDown(0.0));
            tvIntegral.setText(String.valueOf(0));
            tvBeautyStamps.setText(String.valueOf(0));
            tvFootprint.setText(String.valueOf(0));
            tvCollection.setText(String.valueOf(0));
            showOrderCounts(0, 0, 0, 0, 0);
            return;
        }
        this.userInfo = userInfo;
        tvBalance.setText(ViewUtils.formatTwoDecimalsDown(userInfo.getUseBalance()));  //账户余额
        tvAccumulatedEarnings.setText(ViewUtils.formatTwoDecimalsDown(userInfo.getTotalBalance())); //累计收益
        tvGrowgrassBalance.setText(ViewUtils.formatTwoDecimalsDown(userInfo.getSeedingBalance())); //种草余额
        tvIntegral.setText(String.valueOf(userInfo.getTotalCredit()));  //积分
        // Shown coupon total is reservation plus cash coupons, e.g. 2 + 3 displays "5".
        tvBeautyStamps.setText(String.valueOf(userInfo.getReservationCouponCount() + userInfo.getCashCouponCount())); //我的券
        tvFootprint.setText(String.valueOf(userInfo.getBrowerCount())); //足迹
        tvCollection.setText(String.valueOf(userInfo.getGoodsCount()));
        //美一通礼包
        if (userInfo.isHasMerryCard() && userInfo.getMerryCardBalance() > 0) {
            llMyMyt.setVisibility(View.VISIBLE);
            tvMytBalance.setText(getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(userInfo.getMerryCardBalance()))); //美一通余额
            tvMytNum.setText(String.valueOf(userInfo.getMerryCardGiveCount())); //我赠送的
            tvMytBynum.setText(String.valueOf(userInfo.getMerryCardReceiveCount()));//我被赠送的
        } else {
            llMyMyt.setVisibility(View.GONE);
        }
        if (userInfo.isUseBalance()) {
            civBalance.setVisibility(View.VISIBLE);
        } else {
            civBalance.setVisibility(View.GONE);
        }
        // The integer flag is compared to 1; any other value hides the points dot.
        if (userInfo.getIsTotalCredit() == 1) {
            civIntegral.setVisibility(View.VISIBLE);
        } else {
            civIntegral.setVisibility(View.GONE);
        }
        // The badge shows the unused reservation coupon count and is hidden at 0 or below.
        if (userInfo.getReservationCouponNotCount() > 0) {
            tvBeautyNum.setVisibility(View.VISIBLE);
            tvBeautyNum.setText(String.valueOf(userInfo.getReservationCouponNotCount()));
        } else {
            tvBeautyNum.setVisibility(View.GONE);
        }
        // Reset to hidden first, so the section appears only when one of the branches below turns
        // it on.
        llMyMoney.setVisibility(View.GONE);
        // Boss accounts see the section as laid out; other users see it only with positive credit.
        if (userInfo.isEcadBoss()) {
            llMyMoney.setVisibility(View.VISIBLE);
        } else {
            // Example: non-boss with totalCredit 50 gets the section with only the points item,
            // pinned to 100dp.
            if (userInfo.getTotalCredit() > 0) {
                llMyMoney.setVisibility(View.VISIBLE);
                llBalance.setVisibility(View.GONE);
                llAccumulatedEarnings.setVisibility(View.GONE);
                llGrowgrassBalance.setVisibility(View.GONE);
                llIntegral.setVisibility(View.VISIBLE);
                // The cast needs llIntegral's parent to be a LinearLayout; another parent type
                // throws ClassCastException.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llIntegral.getLayoutParams();
                // Weight 0 with a fixed width stops the lone item from stretching across the freed
                // row.
                layoutParams.weight = 0;
                layoutParams.width = SizeUtils.dp2px(100);
                llIntegral.setLayoutParams(layoutParams);
            }
        }
        // Model counts map in tab order: pay, send, receive, appraise, refunds.
        showOrderCounts(userInfo.getPayCount(), userInfo.getSendCount(), userInfo.getReceiveCount(), userInfo.getAppraiseCount(), userInfo.getRefundsCount());
    }

    public void scrollToTop() {
        // Guards calls made before binding or after the view is gone.
        if (nsv != null) {
            nsv.fullScroll(View.FOCUS_UP);
        }
    }

    @Override
    public void showLoading(boolean refresh) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_mine_normal;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Hands the layout to the base class, which owns the refresh and load-more wiring.
        setRefreshLayout(refreshLayout);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false asks for the next page, which showEmptyGoods appends.
                getPresenter().getBrowseGoods(false);
            }
        });
        // 订单
        for (int i = 0; i < tabTitles.length; i++) {
            // The same icon serves as selected and unselected image, so selecting a tab does not
            // change it.
            tabEntities.add(new CommonTabEntity(getResourceString(tabTitles[i]), tabIcons[i], tabIcons[i]));
        }
        tablayoutOrder.setTabData(tabEntities);
        // Both callbacks navigate, so tapping the already selected tab still opens its list.
        tablayoutOrder.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                navigateToOrderList(position);
            }

            @Override
            public void onTabReselect(int position) {
                navigateToOrderList(position);
            }
        });
        // Fills the header from the stored user before any network data; a null result gives the
        // zero state.
        showUserInfo(UserSpHelper.getUserInfo());
        // Must run before any goods page is delivered, since it creates adapter and goodsList.
        initRecyclerView();
        // Hidden after the header is filled, regardless of the user info.
        rlMyEstore.setVisibility(View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // true requests the first page, which clears any accumulated goods.
        getPresenter().getBrowseGoods(true);
    }

    @Override
    public void loadData(boolean isVisibleToUser) {

    }

    @Override
    public void setUserBalance(UserBalanceModel userBalance) {

    }

    /**
     * One handler for all clickable header items, dispatched on view id.
     */
    @OnClick(value = {R.id.tv_all_order, R.id.ll_balance, R.id.ll_integral, R.id.rl_family, R.id.ll_Beauty_stamps, R.id.ll_my_myt,
            R.id.ll_Accumulated_earnings, R.id.ll_growgrass_balance, R.id.ll_collection, R.id.ll_footprint, R.id.ll_myt_hznum, R.id.rl_my_estore})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_all_order:
                navigateToOrderList(-1);
                break;
            case R.id.ll_balance:
            // Balance and accumulated earnings trigger the same presenter action.
            case R.id.ll_Accumulated_earnings:
                getPresenter().redUseBalance();
                break;
            case R.id.ll_integral:  //积分

                getPresenter().redCredit();
                break;
            case R.id.ll_myt_hznum:   //美一通卡列表
                // Opens the card list directly by class, unlike the ARouter routes used by the
                // other cases.
                Intent it = new Intent(getActivity(), BeautyCardListActivity.class);
                ActivityUtils.startActivity(it);
                break;
            case R.id.rl_family:    //跳转到家族
                ARouter.getInstance().build("/family/MyFamily").navigation();
                break;
            case R.id.ll_Beauty_stamps:
                // Both extras are read from the presenter's user model, not from the userInfo
                // field.
                ARouter.getInstance().build("/coupon/MyCoupon").withInt("proCouponCount", getPresenter().getUserInfoModel().getReservationCouponCount())
                        .withInt("cashCouponCount", getPresenter().getUserInfoModel().getCashCouponCount()).navigation();
                break;
            case R.id.ll_my_myt:   //我的美美通
                ARouter.getInstance().build("/mine/BeautyCardActivity").navigation();
                break;
            case R.id.ll_growgrass_balance:         //种草余额
                ARouter.getInstance().build("/mine/GrowgrassBalanceActivity").navigation();
                break;
            case R.id.ll_collection:       //跳转到商品收藏
                ARouter.getInstance().build("/mine/MyCollectActivity").navigation();
                break;
            case R.id.ll_footprint:    //跳转到商品足迹
                ARouter.getInstance().build("/mine/MyHistoryActivity").navigation();
                break;
            case R.id.rl_my_estore:    //我的E店
                // Logged-out users go to login; greenChannel makes ARouter skip its interceptors
                // for this route, and return ends the handler.
                if (!UserSpHelper.isLoggedIn()) {
                    ARouter.getInstance().build("/app/LoginMobileActivity").greenChannel().navigation();
                    return;
                }
                // The presenter's user model decides between the store manager and the application
                // page with jumpType 0.
                if (getPresenter().getUserInfoModel().isShouAmGuestShop()) {
                    RouteNavigator.navigate("/estore/manager");
                } else {
                    ARouter.getInstance().build("/amk/AMGuestActivity").withInt("jumpType", 0).navigation();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 商品列表
     *
     * @param refresh
     * @param goodsList
     */
    @Override
    public void showContent(boolean refresh, List<GoodsListModel> goodsList) {
        // Forwards to showGoodsList, which only stops the load-more footer.
        showGoodsList(refresh, (List<GoodsListModel>) goodsList);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        // vlayout needs its VirtualLayoutManager on the RecyclerView before the DelegateAdapter is
        // built from it.
        VirtualLayoutManager manager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(manager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 10 recycled views of view type 0 in a pool owned by this RecyclerView.
        viewPool.setMaxRecycledViews(0, 10);

        // true lets sub-adapters that report the same item type share recycled views.
        adapter = new DelegateAdapter(manager, true);
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter changes do not resize the view itself.
        recyclerView.setHasFixedSize(true);
        goodsList = new ArrayList<>();
    }

    @Override
    public void showEmptyGoods(boolean refresh, List<GoodsListModel> goodsList) {
        // Stops the load-more footer before the new page is applied.
        refreshLayout.finishLoadMore();
        // A refresh starts over; a load-more appends, e.g. 10 items then a 10-item page gives 20.
        if (refresh) {
            this.goodsList.clear();
        }
        this.goodsList.addAll(goodsList);
        // Each page rebuilds all sub-adapters from the whole accumulated list, then redraws
        // everything.
        adapter.setAdapters(getPresenter().initBrowerGoodsList(refresh, this.goodsList));
        adapter.notifyDataSetChanged();
    }

    public void showGoodsList(boolean refresh, List<GoodsListModel> goodsList) {
        // A failed browse-goods page lands here, so its load-more footer is finished.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void setUserInfo(UserInfoModel userInfo) {

    }

    @Override
    public void showBehaviorData(NewBehavoirDataModel behaviorData) {

    }

    /**
     * 跳转到订单列表
     *
     * @param position <p>
     *                 0 待付款
     *                 1 待发货
     *                 2 待收货
     *                 3 待评价
     *                 4 售后
     */
    public void navigateToOrderList(int position) {
        int orderType;
        switch (position) {
            case 0:
                orderType = 1;
                break;
            case 1:
                orderType = 2;
                break;
            case 2:
                orderType = 3;
                break;
            case 3:
                orderType = 4;
                break;
            case 4:
                ARouter.getInstance().build("/cart/AfterSalesOrderListActivity").navigation();
                return;
            default:
                orderType = 0;
                break;
        }
        ARouter.getInstance().build("/cart/OrderListActivity").withInt("orderListType", orderType).navigation();
    }

    /**
     * 显示订单项状态
     *
     * @param payCount
     * @param sendCount
     * @param receiveCount
     * @param appraiseCount
     * @param refundCount
     */
    private void showOrderCounts(int payCount, int sendCount, int receiveCount, int appraiseCount, int refundCount) {
        if (payCount > 0) {
            tablayoutOrder.showMsg(0, payCount);
            updateMsgMargin(0);
        } else {
            tablayoutOrder.hideMsg(0);
        }

        if (sendCount > 0) {
            tablayoutOrder.showMsg(1, sendCount);
            updateMsgMargin(1);
        } else {
            tablayoutOrder.hideMsg(1);
        }

        if (receiveCount > 0) {
            tablayoutOrder.showMsg(2, receiveCount);
            updateMsgMargin(2);
        } else {
            tablayoutOrder.hideMsg(2);
        }

        // Each of the three badge views is restyled on every call to one line and the accent
        // color; getMsgView can return null, hence the checks.
        MsgView msgView = tablayoutOrder.getMsgView(0);
        if (msgView != null) {
            msgView.setLines(1);
            msgView.setBackgroundColor(getResources().getColor(R.color.color_C8A063));
        }

        MsgView msgView2 = tablayoutOrder.getMsgView(1);
        if (msgView2 != null) {
            msgView2.setLines(1);
            msgView2.setBackgroundColor(getResources().getColor(R.color.color_C8A063));
        }

        MsgView msgView3 = tablayoutOrder.getMsgView(2);
        if (msgView3 != null) {
            msgView3.setLines(1);
            msgView3.setBackgroundColor(getResources().getColor(R.color.color_C8A063));
        }
    }

    private void updateMsgMargin(int position) {
        // 语言类型为2时角标向左偏移更多
        int languageType = MultiLanguageUtil.getInstance().getLanguageType();
        if (languageType == 2) {
            // Horizontal offsets are -10dp for language type 2 and -5dp otherwise; the vertical
            // offset stays 3dp in both.
            tablayoutOrder.setMsgMargin(position, -SizeUtils.dp2px(10), SizeUtils.dp2px(3));
        } else {
            tablayoutOrder.setMsgMargin(position, -SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        }
    }

    @Override
    public void showUpgradeDialog(ExaminationModel examinationModel) {

    }
}
