/*
 * Builds the mall's account screen. It has a collapsing header with the user's avatar, counters
 * and balances, an order tab strip with badges, and a paged goods list below. initView wires the
 * views and listeners, then initData asks the MineContract.Presenter for user info and the first
 * goods page. The presenter answers through setUserInfo, showContent and showError. Login state
 * from UserSpHelper is checked on each onVisible and onResume, and it decides whether the header
 * shows user data or is reset with a login prompt. RxBus events trigger a reload of user info.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.content.DialogInterface;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MineContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.model.mine.UserBalanceModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.amguest.activity.AMGuestActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestExamActivity;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.MyRecyclerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zoonref.viewbehavior.DisInterceptNestedScrollView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的fragment
 */
@Deprecated
public class MineFragment extends BaseTopFragment implements MineContract.View {

    /**
     * Hosts the sub-adapters returned by the presenter. It is created in setupRecyclerView, so
     * that must run before any goods result arrives.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * Stays null until the first goods result. showGoodsList uses that null to choose between
     * installing the sub-adapters and only notifying them.
     */
    private List<DelegateAdapter.Adapter> adapterList;
    @BindView(R.id.user_head_container) RelativeLayout userHeadContainer;
    @BindView(R.id.iv_pic) CircleImageView ivPic;
    @BindView(R.id.qb_icon) ImageView qbIcon;
    @BindView(R.id.tv_name) TextView tvName;
    @BindView(R.id.tv_level) TextView tvLevel;
    @BindView(R.id.ll_info) LinearLayout llInfo;
    @BindView(R.id.uc_zoomiv) ImageView ucZoomiv;
    @BindView(R.id.ll_collect) LinearLayout llCollect;
    @BindView(R.id.tv_collect) TextView tvCollect;
    @BindView(R.id.ll_history) LinearLayout llHistory;
    @BindView(R.id.tv_history) TextView tvHistory;
    @BindView(R.id.ll_focus) LinearLayout llFocus;
    @BindView(R.id.tv_focus) TextView tvFocus;
    @BindView(R.id.ll_card) LinearLayout llCard;
    @BindView(R.id.tv_card) TextView tvCard;
    @BindView(R.id.ll_onecard) LinearLayout ll_onecard;
    @BindView(R.id.tv_onecard) TextView tvOnecard;
    @BindView(R.id.ll_beauty_voucher) LinearLayout llBeautyVoucher;
    @BindView(R.id.tv_beauty_voucher) TextView tvBeautyVoucher;
    @BindView(R.id.ll_mybalance) LinearLayout llMybalance;
    @BindView(R.id.tv_balance) TextView tvBalance;
    @BindView(R.id.ll_myintegral) LinearLayout llMyintegral;
    @BindView(R.id.tv_credit) TextView tvCredit;
    @BindView(R.id.tv_all_order) TextView tvAllOrder;
    @BindView(R.id.ll_opertion) LinearLayout llOpertion;
    @BindView(R.id.rl_user) RelativeLayout rlUser;
    @BindView(R.id.tv_toLogin) TextView tvToLogin;
    @BindView(R.id.appbar_layout) AppBarLayout appbarLayout;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.ll_content) LinearLayout llContent;
    @BindView(R.id.bg_nsv) DisInterceptNestedScrollView bgNsv;
    @BindView(R.id.iv_top_bg) ImageView ivTopBg;
    @BindView(R.id.coll_toolbar) CollapsingToolbarLayout collToolbar;
    @BindView(R.id.my_setting) ImageView mySetting;
    @BindView(R.id.tv_unreadnum) TextView tvUnreadnum;
    @BindView(R.id.my_msg) ImageView myMsg;
    @BindView(R.id.scroll) DisInterceptNestedScrollView scroll;
    @BindView(R.id.recyclerView) MyRecyclerView recyclerView;
    @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_userhome) TextView tvUserhome;
    @BindView(R.id.tv_growgrass) TextView tv_growgrass;
    @BindView(R.id.tv_growgrassbalance) TextView tv_growgrassbalance;
    @BindView(R.id.ll_onecard_open) LinearLayout llOnecardOpen;
    @BindView(R.id.ll_onecard_black) RelativeLayout llOnecardBlack;
    @BindView(R.id.container) CoordinatorLayout container;
    @BindView(R.id.tablayout_order) CommonTabLayout tablayoutOrder;
    @BindView(R.id.ll_platinum) LinearLayout ll_platinum;
    @BindView(R.id.ll_ecard) LinearLayout ll_ecard;
    @BindView(R.id.rl_open_store) RelativeLayout rlOpenStore;
    @BindView(R.id.iv_share_amguest) ImageView iv_share_amguest;
    /**
     * Titles and icons are paired by index, and that index is also the tab position used by
     * navigateOrderList and updateOrderBadges, so both arrays must keep the same length and order.
     */
    private int[] tabTitleIds = {R.string.payment, R.string.deliver_goods, R.string.receiving_goods, R.string.evaluate, R.string.after_sale};
    private int[] tabIconIds = {R.mipmap.dfk_icon, R.mipmap.dfh_icon, R.mipmap.dsh_icon, R.mipmap.evaluation_icon, R.mipmap.sh_icon};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Kept so that a count set before the views are bound can be applied later by initView.
     */
    int unreadCount = 0;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Re-applies any unread count stored while tvUnreadnum was still null.
        setUnreadCount(unreadCount);
        setupRecyclerView();
        bgNsv.setTouchEnable(false);
        // Scales the top background image as the app bar scrolls, keeping its height in proportion
        // to how far the content block sits below the toolbar.
        appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            //top图高度
            int bgHeight = 0;
            //ll内容的初始位置
            float initY = 0;
            //头部title位置
            float topY = 0;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Each of the three reference values is measured on the first callback, after
                // layout. A zero reading counts as not yet measured and is read again on the next
                // callback.
                if (bgHeight == 0) {
                    bgHeight = ivTopBg.getLayoutParams().height;
                }
                if (initY == 0) {
                    initY = llContent.getY();
                }
                if (topY == 0) {
                    topY = toolbar.getY() + toolbar.getHeight();
                }
                // Example: initY is 600, the toolbar sits at y 50 and is 150 high (so topY is
                // 200), and bgHeight is 900. At rest the content is at 600, ratio is 400/600 and
                // the image is 600 high. Scrolled so the content is at 400, ratio is 200/600 and
                // the image shrinks to 300.
                float ratio = (llContent.getY() - topY) / initY;
                //修改top图的高度
                ViewGroup.LayoutParams layoutParams = ivTopBg.getLayoutParams();
                // bgHeight keeps the first height it read, so each callback scales against the
                // original size, not the height set by the previous callback.
                layoutParams.height = (int) (bgHeight * ratio);
                ivTopBg.setLayoutParams(layoutParams);
            }
        });
        // Builds one tab per title, using the same icon for the selected and unselected states.
        for (int i = 0; i < tabTitleIds.length; i++) {
            tabEntities.add(new CommonTabEntity(getString(tabTitleIds[i]), tabIconIds[i], tabIconIds[i]));
        }
        tablayoutOrder.setTabData(tabEntities);
        // Reselecting a tab opens the same list as selecting it, so tapping the current tab still
        // navigates.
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
        // A reload from the load-status view shows the loading state and fetches the first goods
        // page again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(false);
                ((MineContract.Presenter) getPresenter()).getCommodityList(true, refreshLayout);
            }
        }, App.getInstance().getLoadConvertor());
        setRefreshLayout(refreshLayout);
        // Closes the load-more indicator, then asks the presenter for the next page (false means
        // this is not a refresh), passing the layout along.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                MineFragment.this.refreshLayout.finishLoadMore();
                ((MineContract.Presenter) getPresenter()).getCommodityList(false, MineFragment.this.refreshLayout);
            }
        });
        // Starts with zeroed counters and the default avatar until user info arrives.
        resetUserViews();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // User info is requested only when the user is logged in, while the goods list is fetched
        // in every case.
        loadData(true);
        ((MineContract.Presenter) getPresenter()).getCommodityList(true, refreshLayout);
    }

    @Override
    public MvpPresenter createPresenter() {

        return buildPresenter();
    }

    /**
     * Public factory used by createPresenter. Every cast of getPresenter() to
     * MineContract.Presenter in this class depends on it returning that type.
     */
    @NonNull
    public MineContract.Presenter buildPresenter() {
        return new MineContract.Presenter();
    }


    private void setupRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        //设置复用池，可以与上一个layout共有
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 40);
        //DelegateAdapter可以配置多个Adapter，因此setAdapter时候得使用DelegateAdapter来处理
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @OnClick({R.id.ll_info, R.id.iv_pic, R.id.tv_toLogin, R.id.ll_collect, R.id.ll_history,
            R.id.ll_focus, R.id.ll_card, R.id.ll_onecard, R.id.ll_onecard_black, R.id.ll_beauty_voucher, R.id.ll_mybalance, R.id.ll_myintegral,
            R.id.tv_all_order, R.id.my_setting, R.id.my_msg, R.id.ll_growgrass, R.id.ll_growgrassbalance, R.id.ll_ecard, R.id.ll_platinum,
            R.id.rl_open_store, R.id.iv_share_amguest})
    public void onClick(View v) {
        // Destinations that identify the user read the id from the stored user in UserSpHelper.
        switch (v.getId()) {
            case R.id.iv_pic:
            case R.id.ll_info:
                ARouter.getInstance().build("/mine/MyHomePageActivity").withInt("memberId", UserSpHelper.getUser().getId()).navigation();
                break;
            case R.id.ll_mybalance:
                // A non-zero amGuestTypes on the stored user routes to the AM guest balance screen
                // instead of the plain balance screen. setUserInfo keeps this value current.
                if (UserSpHelper.getUser().getAmGuestTypes() != 0) {
                    ARouter.getInstance().build("/amk/AMGuestBalanceActivity").navigation();
                } else {
                    ARouter.getInstance().build("/mine/MyBalanceActivity").navigation();
                }
                break;
            case R.id.ll_myintegral:
                ARouter.getInstance().build("/mine/MyIntegralActivity").navigation();
                break;
            case R.id.ll_beauty_voucher:
                ARouter.getInstance().build("/mine/MyBeautyCouponActivity").navigation();
                break;
            case R.id.tv_all_order:
                // -1 falls through to the default case of navigateOrderList, so the order list
                // opens with type 0.
                navigateOrderList(-1);
                break;
            case R.id.ll_history:
                ARouter.getInstance().build("/mine/MyHistoryActivity").navigation();
                break;
            case R.id.ll_collect:
                ARouter.getInstance().build("/mine/MyCollectActivity").navigation();
                break;
            case R.id.ll_focus:
                ARouter.getInstance().build("/mine/ShopFollowActivity").withInt("memberId", UserSpHelper.getUser().getId()).withInt("type", 0).navigation();
                break;
            case R.id.ll_card:
                ARouter.getInstance().build("/mine/MyCouponActivity").navigation();
                break;
            case R.id.ll_onecard_black:
            case R.id.ll_onecard:
                ARouter.getInstance().build("/mine/OneCardOpenActivity").navigation();
                break;
            case R.id.ll_platinum:
            case R.id.ll_ecard:
                showToast(getString(R.string.go_wechat));
                break;
            case R.id.tv_toLogin:
                // greenChannel makes ARouter skip its interceptors for this route, so the login
                // screen opens directly.
                ARouter.getInstance().build("/app/LoginMobileActivity").greenChannel().navigation();
                break;
            case R.id.my_msg:
                ARouter.getInstance().build("/message/MessageCenterActivity").navigation();
                break;
            case R.id.my_setting:
                ARouter.getInstance().build("/mine/SettingActivity").navigation();
                break;
            case R.id.ll_growgrass:
                ARouter.getInstance().build("/mine/MyHomePageActivity").withInt("memberId", UserSpHelper.getUser().getId()).navigation();
                break;
            case R.id.ll_growgrassbalance:
                ARouter.getInstance().build("/mine/GrowgrassBalanceActivity").navigation();
                break;
            case R.id.iv_share_amguest:
                // Logged-in users go straight to the AM guest screen with jumpType 0. Others are
                // sent to the login screen.
                if (UserSpHelper.isLoggedIn()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpType", 0);
                    ActivityUtils.startActivity(bundle, getContextActivity(), AMGuestActivity.class);
                } else {
                    ARouter.getInstance().build("/app/LoginMobileActivity").greenChannel().navigation();
                }
                break;
            //开店
            case R.id.rl_open_store:
                // Opening a store only shows a notice toast and navigates nowhere.
                showToast("功能暂未开放，敬请期待");
                break;
            default:
                break;
        }
    }

    /**
     * Maps a tab position to a list filter. Positions 0 to 3 become types 1 to 4 (tab 2 gives 3).
     * Position 4 opens the after-sales list and returns early. Any other value, such as -1 from
     * the all-orders link, keeps type 0.
     */
    public void navigateOrderList(int position) {
        int orderListType = 0;
        switch (position) {
            case 0://待付款
                orderListType = 1;
                break;
            case 1://待发货
                orderListType = 2;
                break;
            case 2://待收货
                orderListType = 3;
                break;
            case 3://待评价
                orderListType = 4;
                break;
            case 4://退货
                ARouter.getInstance().build("/cart/AfterSalesOrderListActivity").navigation();
                return;
            default:
                break;
        }
        ARouter.getInstance().build("/cart/OrderListActivity")
                .withInt("orderListType", orderListType).navigation();
    }

    /**
     * 重置视图
     */
    private void resetUserViews() {
        // Puts the header into its logged-out state. Counters read 0, money fields show 0.0
        // through formatMoney, the one-card block shows its open prompt, and the order badges are
        // hidden.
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
        tvOnecard.setText(ViewUtils.formatMoney(0.0));
        tvBalance.setText(ViewUtils.formatMoney(0.0));
        llOnecardBlack.setVisibility(View.VISIBLE);
        updateOrderBadges(0, 0, 0, 0, 0);
    }

    /**
     * 更新订单角标
     */
    private void updateOrderBadges(int payCount, int sendCount, int receiveCount, int appraiseCount, int refundsCount) {
        // A badge is shown, with a fixed offset, only for a positive count; zero or a negative
        // count hides it. Here only tabs 0 to 2 are given badges.
        if (payCount > 0) {
            tablayoutOrder.showMsg(0, payCount);
            tablayoutOrder.setMsgMargin(0, -SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        } else {
            tablayoutOrder.hideMsg(0);
        }
        if (sendCount > 0) {
            tablayoutOrder.showMsg(1, sendCount);
            tablayoutOrder.setMsgMargin(1, -SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        } else {
            tablayoutOrder.hideMsg(1);
        }
        if (receiveCount > 0) {
            tablayoutOrder.showMsg(2, receiveCount);
            tablayoutOrder.setMsgMargin(2, -SizeUtils.dp2px(5), SizeUtils.dp2px(3));
        } else {
            tablayoutOrder.hideMsg(2);
        }
    }

    @Override
    public void setUserInfo(UserInfoModel userInfoModel) {
        // A null model leaves the header unchanged.
        if (userInfoModel == null) return;
        if (userInfoModel.getAmGuestTypes() != 0) {
            iv_share_amguest.setImageResource(R.mipmap.share_am);
        } else {
            iv_share_amguest.setImageResource(R.mipmap.go_am);
        }
        // Copies amGuestTypes into the stored user and saves it under SP_USER. onResume and the
        // balance click then read the new level without another request.
        MemberModel userModel = UserSpHelper.getUser();
        userModel.setAmGuestTypes(userInfoModel.getAmGuestTypes());
        SPUtils.getInstance().put("SP_USER", userModel);
        ImageLoaderUtil.loadImageWithPlaceholder(userInfoModel.getAvatarUrl(), ivPic, R.mipmap.default_head);
        tvName.setText(userInfoModel.getNikeName());
        // The level comes from the stored user, not from userInfoModel, and shows 0 when the grade
        // is empty.
        tvLevel.setText(this.getString(R.string.level, StringUtils.isEmpty(userModel.getGrade()) ? "0" : userModel.getGrade()));
        tvCollect.setText(String.valueOf(userInfoModel.getGoodsCount()));
        tvHistory.setText(String.valueOf(userInfoModel.getBrowerCount()));
        tvFocus.setText(String.valueOf(userInfoModel.getShopCount()));
        tvCard.setText(String.valueOf(userInfoModel.getCouponNum()));
        tvBeautyVoucher.setText(String.valueOf(userInfoModel.getReservationCouponCount()));
        tvBalance.setText(ViewUtils.formatMoney(userInfoModel.getUseBalance()));
        tvCredit.setText(String.valueOf(userInfoModel.getTotalCredit()));
        tv_growgrass.setText(String.valueOf(userInfoModel.getCommunityAmount()));
        tv_growgrassbalance.setText(ViewUtils.formatMoney(userInfoModel.getSeedingBalance()));
        // With a one-card, its balance replaces the open prompt, and the dark block becomes
        // INVISIBLE so it keeps its space. Without one, the prompt and the block come back.
        if (userInfoModel.isExist()) {
            llOnecardOpen.setVisibility(View.GONE);
            tvOnecard.setVisibility(View.VISIBLE);
            tvOnecard.setText(ViewUtils.formatMoney(userInfoModel.getOneTotalBalance()));
            llOnecardBlack.setVisibility(View.INVISIBLE);
        } else {
            llOnecardOpen.setVisibility(View.VISIBLE);
            tvOnecard.setVisibility(View.GONE);
            llOnecardBlack.setVisibility(View.VISIBLE);
        }
        if (userInfoModel.isHasPlatinumCard()) {
            ll_platinum.setVisibility(View.VISIBLE);
        } else {
            ll_platinum.setVisibility(View.GONE);
        }
        if (userInfoModel.isHasEcard()) {
            ll_ecard.setVisibility(View.VISIBLE);
        } else {
            ll_ecard.setVisibility(View.GONE);
        }
        // Badge counts arrive in the same response, so they refresh together with the header.
        updateOrderBadges(userInfoModel.getPayCount(), userInfoModel.getSendCount(), userInfoModel.getReceiveCount(),
                userInfoModel.getAppraiseCount(), userInfoModel.getRefundsCount());
    }

    @Override
    public void setUserBalance(UserBalanceModel userBalanceModel) {
        // Only the null check runs; the balance result changes no view.
        if (userBalanceModel == null) return;
    }

    /**
     * 显示升级弹窗
     */
    @Override
    public void showUpgradeDialog(ExaminationModel amguestModel) {
        // Picks the first exam whose level is at or below the user's level and that has not been
        // taken. Example: a user at level 2, with a taken exam for level 1 and an untaken one for
        // level 2, gets the dialog for level 2.
        for (int i = 0; i < amguestModel.getAmExaminationList().size(); i++) {
            final ExaminationModel.ExaminationBean examinationBean = amguestModel.getAmExaminationList().get(i);
            if (amguestModel.getAmGuestTypes() >= examinationBean.getAmGuestTypes() && !examinationBean.isExamination()) {
                // Confirming starts the exam screen with the paper type, paper id and level as
                // extras. Cancelling only closes the dialog.
                SelectDialog.show(getContextActivity(), getString(R.string.tips),
                        getString(R.string.tv_unknow_amguest_privilege),
                        getString(R.string.get_know), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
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
                        }).setCanCancel(true);
                // Returns after one dialog, so at most one exam is offered per call and the guest
                // screen is not opened.
                return;
            }
        }
        // Reached only when no exam qualifies. Opens the AM guest screen with jumpType 0.
        Bundle bundle = new Bundle();
        bundle.putInt("jumpType", 0);
        ActivityUtils.startActivity(bundle, getContextActivity(), AMGuestActivity.class);
    }

    @Override
    public void showContent(boolean isRefresh, List<GoodsListModel> commodityListModels) {
        showGoodsList(isRefresh, commodityListModels);
    }

    @Override
    public void showLoading(boolean isFirst) {
        // isFirst is ignored; status 1 of the load convertor is shown every time.
        showLoadWithConvertor(1);
    }

    public void showGoodsList(boolean isRefresh, List<GoodsListModel> goodsList) {
        // Shows status 2 for a null or empty list and status 4 otherwise. The matching refresh or
        // load-more indicator is closed in both cases.
        if (goodsList == null || goodsList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // On the first result, the presenter builds the sub-adapters from goodsList and they are
        // installed once. Later results are not passed to the adapters here; only the first
        // sub-adapter and the delegate are notified.
        if (adapterList == null) {
            adapterList = ((MineContract.Presenter) getPresenter()).initAdapter(goodsList);
            delegateAdapter.setAdapters(adapterList);
        } else {
            adapterList.get(0).notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean firstLoad, int errorType, String error) {
        // A failed first load switches to status 3. Later failures keep the list, close load-more
        // and show the message as a toast.
        if (firstLoad) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(error);
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Only a refresh by a logged-in user requests user info; otherwise nothing happens.
        if (isRefresh && UserSpHelper.isLoggedIn()) {
            ((MineContract.Presenter) getPresenter()).getUserInfo();
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Both becoming visible and resuming re-check login, so each can trigger a user info
        // request.
        refreshLoginState();
    }


    @Override
    public void onResume() {
        super.onResume();
        refreshLoginState();
        // Sets the share icon from the stored level right away, before any new user info arrives.
        if (UserSpHelper.getUser().getAmGuestTypes() != 0) {
            iv_share_amguest.setImageResource(R.mipmap.share_am);
        } else {
            iv_share_amguest.setImageResource(R.mipmap.go_am);
        }
    }

    public void refreshLoginState() {
        // When logged in, shows the user block and reloads. When logged out, clears the data
        // first, then shows the login prompt.
        if (UserSpHelper.isLoggedIn()) {
            rlUser.setVisibility(View.VISIBLE);
            tvToLogin.setVisibility(View.GONE);
            loadData(true);
        } else {
            resetUserViews();
            rlUser.setVisibility(View.GONE);
            tvToLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both event handlers ignore their payload and just reload user info on the main thread.
     */
    @Subscribe(tags = {@Tag("TAG_ONECART_REFRESH")},
            thread = EventThread.MAIN_THREAD)
    public void onOrderCartRefresh(Boolean status) {
        loadData(true);
    }

    @Subscribe(tags = {@Tag("TAG_ORDER_DELETE")}, thread = EventThread.MAIN_THREAD)
    public void onOrderCartDelete(String orderCode) {
        loadData(true);
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        // Null before view binding. In that case the count is only stored, and initView applies it
        // later.
        if (tvUnreadnum != null) {
            tvUnreadnum.setText(String.valueOf(unreadCount));
            // Zero or less hides the badge, though its text is still updated.
            if (unreadCount > 0) {
                tvUnreadnum.setVisibility(View.VISIBLE);
            } else {
                tvUnreadnum.setVisibility(View.GONE);
            }
        }
        LogUtils.e("onMsgUnReadCount = " + unreadCount);
    }
}
