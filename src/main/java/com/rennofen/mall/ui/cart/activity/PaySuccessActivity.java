/*
 * Shows the payment-success screen for either a cart order (OrderGenerateResultModel) or a store
 * order (AmGuestGoodsOrderResultModel) read from the launching intent's extras, filling in
 * receiver, address and paid amount. initData picks whichever result is present, checking the cart
 * order first, then asks the GetCouponContract presenter for similar goods, for coupons tied to
 * the platform order, and in some cases for the next ticket by pay price. The presenter's answers
 * come back through showContent, receiveSuccess and showGoodsCoupon, which open coupon dialogs or
 * fill the goods list. shopCode and platformOrderNo are saved in initData and later read by those
 * dialogs and by the coupon button. An RxBus event switches the ID-card button to its uploaded
 * state.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.GetCouponContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.AmGuestGoodsOrderResultModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.cart.VolumeDetailsModel;
import com.rennofen.mall.model.coupon.GoodsCouponEntity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.estore.fragment.EStorePaySuccessDialog;
import com.rennofen.mall.ui.facial.fragment.BeautyCouponShoppingFragment;
import com.rennofen.mall.ui.facial.fragment.BeautyCouponShoppingTwoFragment;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 支付成功页面
 */
public class PaySuccessActivity extends BaseTopActivity implements GetCouponContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.bt_todesc)
    Button btTodesc;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Cart-order result from the extras; when it is non-null it takes priority over
     * amGuestOrderResult in every branch below.
     */
    private OrderGenerateResultModel orderResult;
    private AmGuestGoodsOrderResultModel amGuestOrderResult;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.idcard_back)
    View idcard_back;
    @BindView(R.id.ll_idcard)
    LinearLayout ll_idcard;
    @BindView(R.id.btn_idcard)
    Button btn_idcard;
    @BindView(R.id.btn_idcard_success)
    Button btn_idcard_success;
    /**
     * shopCode comes from the first item of the first sub-order and stays null if there is none,
     * which sends the coupon button to MainActivity instead of the store page.
     */
    private String shopCode, platformOrderNo;
    @BindView(R.id.tv_shopping_beauty_value)
    TextView tv_shopping_beauty_value;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    private DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;

    /**
     * When true, findNextTicket is never requested on either order path.
     */
    private boolean isAmkIntegral = false;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // Delegates to newPresenter so that every cast of getPresenter() to
        // GetCouponContract.Presenter in this class holds.
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paysuccess;
    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
    }

    @Override
    public void showContent(boolean isRefresh, List<GoodsListModel> data) {
        // The list contents are not used; showGoodsList rebuilds the rows from the presenter's
        // grid adapter.
        showGoodsList(isRefresh, (List<GoodsListModel>) data);
    }

    @Override
    public void loadData(boolean isLoadMore) {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The recycler view and delegateAdapter must be ready before showContent can arrive, since
        // showGoodsList writes into delegateAdapter.
        initRecyclerView();
    }

    private void initRecyclerView() {
        final VirtualLayoutManager manager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(manager);
        //设置RecycledViewPool，加大缓存
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets up to 10 recycled holders of view type 0 be cached.
        viewPool.setMaxRecycledViews(0, 10);
        recyclerView.setBackgroundColor(getResources().getColor(R.color.color_ffffff));

        delegateAdapter = new DelegateAdapter(manager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle intentExtras) {
        Intent intent = getIntent();
        // Without an intent or extras the screen stays empty; only extras holding neither result
        // lead to finish().
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        isAmkIntegral = bundle.getBoolean("isAmkIntegral", false);
        orderResult = (OrderGenerateResultModel) bundle.getSerializable("result");
        amGuestOrderResult = (AmGuestGoodsOrderResultModel) bundle.getSerializable("amGuestResult");

        if (orderResult != null) {
            // Null or empty receiver fields are turned into "" so the concatenation below never
            // prints "null".
            String userName = StringUtils.isEmpty(orderResult.getReceiveUserName()) ? "" : orderResult.getReceiveUserName();
            String mobile = StringUtils.isEmpty(orderResult.getReceiveUserMobile()) ? "" : orderResult.getReceiveUserMobile();
            String receiveAddress = orderResult.getReceiveGoodsAddress();
            // If either name or mobile is empty, all three fields are replaced with the first
            // sub-order's, including an address that was already present; e.g. name "A" with
            // mobile "" takes name, mobile and address from sub-order 0.
            if (StringUtils.isEmpty(userName) || StringUtils.isEmpty(mobile)) {
                if (orderResult.getGoodsOrderList() != null && orderResult.getGoodsOrderList().size() > 0) { //收货信息不全时取第一个子订单的收货信息
                    userName = orderResult.getGoodsOrderList().get(0).getReceiveUserName();
                    mobile = orderResult.getGoodsOrderList().get(0).getReceiveUserMobile();
                    receiveAddress = orderResult.getGoodsOrderList().get(0).getReceiveGoodsAddress();
                }
            }
            // Name and mobile are joined with two spaces on one line.
            tvUser.setText(userName + "  " + mobile);
            tvAddress.setText(receiveAddress.trim());
            // With credits above zero the price reads as the credit count, the integral label, " +
            // ", then the formatted cash amount; with zero credits only the cash amount is shown.
            if (orderResult.getCredits() > 0) {
                tvPrice.setText(orderResult.getCredits() + getString(R.string.integral) + " + " + getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(orderResult.getPayPrice())));
            } else {
                tvPrice.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(orderResult.getPayPrice())));
            }
            //跨境购且未实名认证：显示实名认证入口
            if (orderResult.isOverseaPurchase() && orderResult.getGoodsOrderIdCard() == null) {
                idcard_back.setVisibility(View.VISIBLE);
                ll_idcard.setVisibility(View.VISIBLE);
            }
            //订单类型为 9 时隐藏掉地址收货信息
            if (orderResult.getOrderType() == 9) {
                llUser.setVisibility(View.GONE);
                llAddress.setVisibility(View.GONE);
            }
            if (orderResult.getGoodsOrderList() != null
                    && orderResult.getGoodsOrderList().size() > 0
                    && orderResult.getGoodsOrderList().get(0).getGoodsOrderItemList() != null
                    && orderResult.getGoodsOrderList().get(0).getGoodsOrderItemList().size() > 0) {
                // Only the first item of the first sub-order supplies shopCode.
                shopCode = orderResult.getGoodsOrderList().get(0).getGoodsOrderItemList().get(0).getShopCode();
            }
            // Similar goods are looked up by the first sub-order's number, not the platform order
            // number.
            if (orderResult.getGoodsOrderList() != null && orderResult.getGoodsOrderList().size() > 0) {
                ((GetCouponContract.Presenter) getPresenter()).getSimilarGoods(orderResult.getGoodsOrderList().get(0).getGoodsOrderNo());
            }
            // Saved for receiveSuccess, which passes it to the coupon dialog.
            platformOrderNo = orderResult.getPlatformOrderNo();
            ((GetCouponContract.Presenter) getPresenter()).receive(orderResult.getPlatformOrderNo());
        } else if (amGuestOrderResult != null) {
            String userName = StringUtils.isEmpty(amGuestOrderResult.getReceiveUserName()) ? "" : amGuestOrderResult.getReceiveUserName();
            String mobile = StringUtils.isEmpty(amGuestOrderResult.getReceiveUserMobile()) ? "" : amGuestOrderResult.getReceiveUserMobile();
            String receiveAddress = amGuestOrderResult.getReceiveGoodsAddress();

            // Unlike the cart branch, name and mobile are trimmed here, there is no fallback to
            // sub-orders and no credits are shown.
            tvUser.setText(userName.trim() + "  " + mobile.trim());
            tvAddress.setText(receiveAddress.trim());
            tvPrice.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(amGuestOrderResult.getPayPrice())));
            ((GetCouponContract.Presenter) getPresenter()).getSimilarGoods(amGuestOrderResult.getGoodsOrderNo());
            platformOrderNo = amGuestOrderResult.getPlatformOrderNo();
            ((GetCouponContract.Presenter) getPresenter()).receive(amGuestOrderResult.getPlatformOrderNo());

            // Store orders ask for the next ticket right away, while cart orders ask only after
            // receiveSuccess finds neither a coupon nor a project ticket.
            if (!isAmkIntegral) {
                ((GetCouponContract.Presenter) getPresenter()).findNextTicket(amGuestOrderResult.getPayPrice());
            }
        } else {
            // Extras that hold neither result close the screen.
            finish();
        }
    }

    @NonNull
    public GetCouponContract.Presenter newPresenter() {
        return new GetCouponContract.Presenter();
    }


    @OnClick({R.id.bt_todesc, R.id.bt_back, R.id.btn_coupon, R.id.btn_idcard})
    public void onClick(View view) {
        // A repeated click on the same view id in quick succession is dropped.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_idcard:
                // Opens the ID-card manager in choose mode with the cart order's receiver and
                // order numbers; the entry is made visible only for cross-border cart orders
                // without an ID card.
                ARouter.getInstance()
                        .build("/mine/IdCardManagerActivity")
                        .withBoolean("isChoose", true)
                        .withString("name", orderResult.getReceiveUserName())
                        .withString("mobile", orderResult.getReceiveUserMobile())
                        .withString("address", orderResult.getReceiveGoodsAddress())
                        .withString("platformOrderNo", orderResult.getPlatformOrderNo())
                        .withString("goodsOrderNo", orderResult.getGoodsOrderNo())
                        .navigation();
                break;
            case R.id.bt_todesc:
                if (orderResult != null) { //购物车支付完成

                    String goodsOrderNo = "";
                    // With no sub-orders, the platform order number is passed as goodsOrderNo to
                    // the details screen.
                    if (orderResult.getGoodsOrderList() == null || orderResult.getGoodsOrderList().size() == 0){
                        goodsOrderNo = orderResult.getPlatformOrderNo();
                    }else {
                        goodsOrderNo = orderResult.getGoodsOrderList().get(0).getGoodsOrderNo();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsOrderNo", goodsOrderNo);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getContextActivity(), OrderDetailsActivity.class);
                    // Finishes so that Back from the order details does not return to this screen.
                    finish();
                } else if (amGuestOrderResult != null) {  //门店支付完成
                    String goodsOrderNo = amGuestOrderResult.getGoodsOrderNo();
                    Bundle bundle = new Bundle();
                    bundle.putString("goodsOrderNo", goodsOrderNo);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getContextActivity(), OrderDetailsActivity.class);
                    finish();
                } else {
                    finish();
                }
                break;

            case R.id.bt_back:
                Bundle bundle = new Bundle();
                // Opens MainActivity on tab position 0, then closes every other activity.
                bundle.putInt("position", 0);
                com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, this, MainActivity.class);
                com.blankj.utilcode.util.ActivityUtils.finishOtherActivities(MainActivity.class);
                break;

            case R.id.btn_coupon:
                // With a shop code, opens the store transfer page flagged for getting a coupon;
                // otherwise opens MainActivity on position 2; both paths finish this screen.
                if (!StringUtils.isEmpty(shopCode)) {
                    ARouter.getInstance().build("/estore/transfer").withString("KEY_SHOP_CODE", shopCode).withBoolean("KEY_IS_GETCOUPON", true).navigation();
                } else {
                    Bundle mainBundle = new Bundle();
                    mainBundle.putInt("position", 2);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(mainBundle, MainActivity.class);
                }
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(int position, GoodsListModel goodsListEntity, boolean showComment) {
        Bundle bundle = new Bundle();
        // Opens goods details for the tapped item, forwarding whether to show comments.
        bundle.putInt("goodsId", goodsListEntity.getGoodsId());
        bundle.putBoolean("showComment", showComment);
        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getContextActivity(), GoodsDetailsActivity.class);
    }

    @Override
    public void showGoodsCoupon(GoodsCouponEntity result) {
        // money stays 0 unless the first ticket by money exists and is positive, and a 0 result
        // returns without showing anything.
        double money = 0;
        if (result.getFirstTicketByMoney() != null && result.getFirstTicketByMoney().getMoney() > 0){
            money = result.getFirstTicketByMoney().getMoney();
        }
        if (money==0){
            return;
        }

        // With open qualification a store dialog is shown; otherwise a cross-border cart order
        // without an ID card gets the inline banner, with money cut to an int (9.9 shows 9); any
        // other case opens the shopping coupon fragment.
        if (result.HasOpenQualification()) {
            EStorePaySuccessDialog.newInstance(money, shopCode).show(getSupportFragmentManager());
        } else if (orderResult != null && orderResult.isOverseaPurchase() && orderResult.getGoodsOrderIdCard() == null) {
            //跨境购：没有实名认证，显示实名认证环节至少返金额
            ll_coupon.setVisibility(View.VISIBLE);
            //金额区域选中黄色
            SpanUtils.with(tv_shopping_beauty_value).append(getString(R.string.shopping_value)).append(String.valueOf((int) money)).setForegroundColor(getResources().getColor(R.color.color_FFE760)).append(getString(R.string.yuan)).create();
        } else {
            BeautyCouponShoppingFragment.newInstance(money, shopCode).show(getSupportFragmentManager());
        }
    }

    @Override
    public void getCouponSuccess() {
    }

    @Override
    public void receiveSuccess(VolumeDetailsModel feedBack) {
        // A coupon or a project ticket, either one, is enough to show the dialog for this platform
        // order.
        if (feedBack.getCoupon() != null || feedBack.getUserProjectTicket() != null) {
            BeautyCouponShoppingTwoFragment.newInstance(feedBack, platformOrderNo).show(getSupportFragmentManager());
        } else { //都没有则获取下一张
            // The pay price for the next ticket comes from the cart order when present, otherwise
            // from the store order.
            if (orderResult != null) {
                if (!isAmkIntegral) {
                    ((GetCouponContract.Presenter) getPresenter()).findNextTicket(orderResult.getPayPrice());
                }
            } else {
                if (!isAmkIntegral) {
                    ((GetCouponContract.Presenter) getPresenter()).findNextTicket(amGuestOrderResult.getPayPrice());
                }
            }
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    public void showGoodsList(boolean isRefresh, List<GoodsListModel> data) {
        // Builds a new list on each call, so the presenter's grid adapter replaces whatever
        // adapters were set before.
        adapters = new ArrayList<>();
        adapters.add(((GetCouponContract.Presenter) getPresenter()).initGridAdapter());
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Runs on the main thread when the ID-card upload event is posted.
     */
    @Subscribe(tags = {@Tag("TAG_PAY_UPLOAD_IDCARD")}, thread = EventThread.MAIN_THREAD)
    public void onUploadSuccess(String action) { //上传身份证成功后回调
        // Swaps the upload button for its success state.
        btn_idcard_success.setVisibility(View.VISIBLE);
        btn_idcard.setVisibility(View.GONE);
    }

}
