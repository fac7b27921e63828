/*
 * Order confirmation screen: it reads the cart items and purchase flags from the launching intent,
 * hands them to the OrderConfirmContract presenter and asks it to generate an order. The presenter
 * answers through the View callbacks. showContent stores the order, and initAdapter rebuilds the
 * vlayout list from the presenter's adapters and restores the last scroll position; setPayPrice
 * and setPayIntegral update the bottom total. The pay button, the address and pickup-store screens
 * and RxBus events feed the user's choices back into the presenter, then the order is either
 * regenerated or the list is rebuilt. Moving on to OrderPayActivity closes this screen.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.OrderConfirmContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.OrderGenerateModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderConfirmActivity extends BaseTopActivity implements OrderConfirmContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.bt_topay)
    Button btTopay;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Adapters returned by the presenter for the current order; replaced on every initAdapter
     * call.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;

    /**
     * Last order generated by the presenter. It stays null until the first showContent, and the
     * pay button does nothing while it is null.
     */
    private OrderGenerateModel orderGenerateModel;
    private List<CartGoodsListModelNew> cardList;

    private boolean isIntegralGoods = false;
    private boolean isAmkIntegral = false;
    private boolean isQgGoods = false;
    /**
     * Last total shown. It starts at 0.0 and is compared with each new price to decide whether
     * findNextTicket must run.
     */
    private double payPrice;
    private int payIntegral;
    private int communityId;
    private long liveId;
    private String receiveCode;
    private String actCode;
    private long shareId;

    /**
     * Position of the top item and its pixel offset, saved on scroll state changes and reapplied
     * after each list rebuild so the user keeps their place.
     */
    private int scrollPosition = 0;
    private int scrollOffset = 0;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The presenter comes from createOrderPresenter, which is why getPresenter() can be cast
        // to OrderConfirmContract.Presenter throughout this class.
        return createOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_orderconfirm;
    }

    @Override
    public void showContent(boolean pullRefresh, OrderGenerateModel model) {
        showOrder(pullRefresh, model);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

        //创建VirtualLayoutManager对象
        initRecyclerView();


        Map<String, Object> params = new HashMap<>();
        params.put("phone", UserSpHelper.getUser().getMobile());
        // Logs an analytics event with the user's mobile number when the screen opens.
        UAppUtil.logEvent(this, "008", params);
    }

    private void initRecyclerView() {

        layoutManager = new VirtualLayoutManager(getContextActivity());
        //设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        //设置预算缓存池
        final RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // This pool keeps up to 40 recycled views of view type 0; getViewPool returns the same
        // pool.
        viewPool.setMaxRecycledViews(0, 40);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (recyclerView.getLayoutManager() != null) {
                    // The position is saved whenever the scroll state changes, for example when a
                    // drag starts or scrolling stops.
                    saveScrollPosition();
                }
            }

        });
    }

    /**
     * 保存滑动位置
     */
    private void saveScrollPosition() {
        // getChildAt(0) is the first attached child, and its top is negative when it is partly
        // scrolled off. For example, -120 for a row 120px above the edge;
        // scrollToPositionWithOffset later reapplies that offset.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        View topView = layoutManager.getChildAt(0);
        // With no attached children, the previously saved values are kept.
        if (topView != null) {
            scrollOffset = topView.getTop();
            scrollPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * 恢复列表滑动位置
     */
    private void restoreScrollPosition() {
        if (recyclerView.getLayoutManager() != null && scrollPosition >= 0) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(scrollPosition, scrollOffset);
        }
    }

    /**
     * 初始化adapter
     */
    @Override
    public void initAdapter() {
        if (delegateAdapter == null) {
            // The DelegateAdapter is created once; later calls only swap its adapter list.
            delegateAdapter = new DelegateAdapter(layoutManager, true);
        }

        // Adapters are rebuilt from orderGenerateModel on each call, so callers set or change the
        // model first.
        adapters = ((OrderConfirmContract.Presenter) getPresenter()).initAdapter(orderGenerateModel);
        delegateAdapter.setAdapters(adapters);

        // The list is re-attached and then scrolled back to the position saved by the scroll
        // listener.
        recyclerView.setAdapter(delegateAdapter);
        restoreScrollPosition();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent, extras or a cardList there is nothing to confirm, so the screen
        // closes at once.
        if (intent == null) {
            finish();
            return;
        }
        Bundle args = intent.getExtras();
        if (args == null) {
            finish();
            return;
        }
        // Callers must put a Serializable List of CartGoodsListModelNew under "cardList" for this
        // cast to hold.
        cardList = (List<CartGoodsListModelNew>) args.getSerializable("cardList");
        isIntegralGoods = args.getBoolean("isIntegralGoods", false);
        isAmkIntegral = args.getBoolean("isAmkIntegral", false);
        isQgGoods = args.getBoolean("isQgGoods", false);
        // Missing numeric extras default to 0 and missing strings to null. All are handed to the
        // presenter before the first load.
        communityId = args.getInt("communityId");
        liveId = args.getLong("liveId");
        receiveCode = args.getString("receiveCode");
        actCode = args.getString("actCode");
        shareId = args.getLong("shareId");
        if (cardList == null) {
            finish();
            return;
        }

        ((OrderConfirmContract.Presenter) getPresenter()).setCardList(cardList);
        ((OrderConfirmContract.Presenter) getPresenter()).setCommunityId(communityId);
        ((OrderConfirmContract.Presenter) getPresenter()).setLiveId(liveId);
        ((OrderConfirmContract.Presenter) getPresenter()).setIntegralGoods(isIntegralGoods);
        ((OrderConfirmContract.Presenter) getPresenter()).setAmkIntegral(isAmkIntegral);
        ((OrderConfirmContract.Presenter) getPresenter()).setQgGoods(isQgGoods);
        ((OrderConfirmContract.Presenter) getPresenter()).setReceiveCode(receiveCode);//保持进入商品确认页的receiveCode
        ((OrderConfirmContract.Presenter) getPresenter()).setActCode(actCode);//保持进入商品确认页的actCode
        ((OrderConfirmContract.Presenter) getPresenter()).setShareId(shareId);
        // What is shown next depends on whether the presenter calls showContent or showError.
        loadData(false);

        if (isIntegralGoods) {
            // For points goods, the pay button shows the exchange label.
            btTopay.setText(R.string.exchange_now);
        }
    }

    @NonNull
    public OrderConfirmContract.Presenter createOrderPresenter() {
        return new OrderConfirmContract.Presenter();
    }

    @Override
    public void loadData(boolean pullRefresh) {
        ((OrderConfirmContract.Presenter) getPresenter()).getGenerateOrder();
    }

    @Override
    public void showLoading(boolean pullRefresh) {
        showLoadWithConvertor(1);
    }

    public void showOrder(boolean pullRefresh, OrderGenerateModel model) {
        this.orderGenerateModel = model;

        initAdapter();
        // Content state 4 is shown after the list is bound.
        showLoadWithConvertor(4);
    }

    @Override
    public void showError(boolean pullRefresh, int code, String msg) {
        // Any generation error shows state 3, toasts the message and closes the screen.
        showLoadWithConvertor(3);
        showToast(msg);
        finish();
    }

    @OnClick({R.id.bt_topay})
    public void onWidgtClick(View view) {
        // Clicks before an order exists and rapid repeat clicks are ignored.
        if (orderGenerateModel == null) {//未生成订单
            return;
        }
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.bt_topay://去支付
                // For points goods, the presenter's pay password check runs first; other goods
                // submit the order directly. Either way, an analytics event with the user's mobile
                // is logged.
                if (isIntegralGoods) {
                    ((OrderConfirmContract.Presenter) getPresenter()).judgePayPasswrod();//先判断是否设置支付密码
                } else {
                    ((OrderConfirmContract.Presenter) getPresenter()).submitGenerate();
                }

                Map<String, Object> params = new HashMap<>();
                params.put("phone", UserSpHelper.getUser().getMobile());
                UAppUtil.logEvent(OrderConfirmActivity.this, "029", params);
                break;
        }
    }

    @Override
    public void setPayPrice(double payPrice) {
        // findNextTicket runs only when the price changes: 0.0 to 25.0 triggers it, and a second
        // 25.0 does not. The field is updated after the comparison.
        if (this.payPrice != payPrice) {
            ((OrderConfirmContract.Presenter) getPresenter()).findNextTicket(payPrice);
        }
        this.payPrice = payPrice;

        tvMoney.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(this.payPrice)));
    }

    @Override
    public void setPayIntegral(double payPrice, int payIntegral) {
        if (this.payPrice != payPrice) {
            ((OrderConfirmContract.Presenter) getPresenter()).findNextTicket(payPrice);
        }
        this.payPrice = payPrice;
        this.payIntegral = payIntegral;

        // A positive cash part shows points plus the money string; zero or less shows points
        // alone. The same price-change rule as setPayPrice decides findNextTicket.
        if (this.payPrice > 0) //积分和现金
            tvMoney.setText(ViewUtils.formatIntegerFloor(this.payIntegral) + getString(R.string.integral) + " + " + getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(this.payPrice)));
        else //只有积分
            tvMoney.setText(ViewUtils.formatIntegerFloor(this.payIntegral) + getString(R.string.integral));
    }

    @Override
    public RecyclerView.RecycledViewPool getViewPool() {
        // Returns the pool set up in initRecyclerView.
        return recyclerView.getRecycledViewPool();
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void toOrderPayAct(String orderNo, double totalPrice, int orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("orderNo", orderNo);
        bundle.putDouble("totalPrice", totalPrice);
        bundle.putBoolean("isIntegralGoods", isIntegralGoods);
        bundle.putInt("payIntegral", payIntegral);
        bundle.putInt("orderType", orderType);
        bundle.putDouble("freightPrice", ((OrderConfirmContract.Presenter) getPresenter()).getFreightPrice());
        ActivityUtils.startActivity(bundle, this, OrderPayActivity.class);
        finish();
    }

    /**
     * 添加地址提示
     */
    @Override
    public void showAddressAddDialog() {
        // Offers to open the address chooser. The cancel button does nothing, and the dialog can
        // also be dismissed.
        com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.tips), getString(R.string.no_address),
                        getString(R.string.add), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                toAddressChooseAct();
                            }
                        },
                        getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                .setCanCancel(true);
    }

    @Override
    public void toSelfPickupLocationAct(int pickupSku, int pickupNum) {
        // Needs a generated order with a non-zero member address id; otherwise a toast asks the
        // user to add a location.
        if (orderGenerateModel == null) {
            return;
        }
        if (orderGenerateModel.getMemberAddressId() == 0) {
            showToast(getResources().getString(R.string.add_location));
            return;
        }
        AddressModel addressModel = new AddressModel();
        // The pickup screen receives an AddressModel built from the order's member address id,
        // user name and mobile, plus the sku and quantity to pick up. Its result comes back under
        // request code 2000.
        addressModel.setMemberId(orderGenerateModel.getMemberAddressId());
        addressModel.setUserName(orderGenerateModel.getUserName());
        addressModel.setMobPhone(orderGenerateModel.getUserMobile());

        Bundle bundle = new Bundle();
        bundle.putSerializable("AddressModel", addressModel);
        bundle.putInt("pickupSku", pickupSku);
        bundle.putInt("pickupNum", pickupNum);
        ActivityUtils.startActivityForResult(bundle, getContextActivity(), PickupLocationActivity.class, 2000);
    }

    /**
     * 选择地址
     */
    @Override
    public void toAddressChooseAct() {
        // The result comes back under request code 1000 and is handled in onActivityResult.
        ActivityUtils.startActivityForResult(new Bundle(), getContextActivity(), AddressChooseActivity.class, 1000);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing for either request.
        if (data == null) {
            return;
        }

        if (requestCode == 1000) {
            AddressModel model = (AddressModel) data.getSerializableExtra("address");
            if (model != null) {
                ((OrderConfirmContract.Presenter) getPresenter()).setAddressModel(model);
                ((OrderConfirmContract.Presenter) getPresenter()).setOrderAddressId(model.getId());
            }
            // An address result always regenerates the order, even when no AddressModel came back.
            loadData(true);
        } else if (requestCode == 2000) {
            StoreOfflineListModel.ContentBean contentBean = (StoreOfflineListModel.ContentBean) data.getSerializableExtra("offline");
            int pickupSku = data.getIntExtra("pickupSku", 0);
            if (contentBean != null) {
                ((OrderConfirmContract.Presenter) getPresenter()).setSelfPickupBySkuId(pickupSku, contentBean);
            }
            // A chosen pickup store only updates presenter state, so the list is rebuilt from the
            // current order without a reload.
            initAdapter();
        }
    }


    /**
     * Runs on the main thread for TAG_BALANCE_PAY and submits the points order with the posted
     * payment password and the current payPrice.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_BALANCE_PAY")
            }
    )
    public void onBalancePay(String payPassword) {
        ((OrderConfirmContract.Presenter) getPresenter()).submitGenerateCredits(payPassword, payPrice);
    }

    /**
     * For TAG_ADDRESS_SELECT, the order's member address id is reset to 0 and the list rebuilt.
     * This handler relies on showOrder having already set orderGenerateModel.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ADDRESS_SELECT")
            }
    )
    public void onAddressEmpty(String id) {
        orderGenerateModel.setMemberAddressId(0);
        initAdapter();
    }


}
