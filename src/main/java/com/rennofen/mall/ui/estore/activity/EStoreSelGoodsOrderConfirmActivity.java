/*
 * Shows the order-confirmation screen for goods picked in a shop's selection area and hands the
 * created order to the payment screen. The presenter reads the launch extras and fetches the
 * generated order; showContent stores that order and rebuilds the whole list from it through the
 * presenter's initAdapter. Tapping pay asks the presenter to submit the order, and the presenter
 * answers with toOrderPay, which opens the payment screen and closes this one. Choosing an address
 * goes out with request code 1000 and comes back through onActivityResult, which reloads the
 * order. setPayPrice keeps the last shown price so that a coupon search runs only when the price
 * changes.
 */
package com.rennofen.mall.ui.estore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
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
import com.rennofen.mall.contract.estore.EStoreOrderConfirmContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.estore.EStoreOrderGenerateModel;
import com.rennofen.mall.ui.cart.activity.AddressChooseActivity;
import com.rennofen.mall.ui.cart.activity.OrderPayActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *描述: 店铺 选品区 OrderConfirm 订单确认页
 */
public class EStoreSelGoodsOrderConfirmActivity extends BaseTopActivity implements
        EStoreOrderConfirmContract.View {
    @BindView(R.id.titlebar) CommonTitleBar titlebar;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_money) TextView tvMoney;
    @BindView(R.id.bt_topay) Button btTopay;
    @BindView(R.id.ll_balance) LinearLayout llBalance;//余额抵扣区
    @BindView(R.id.ll_bottom) LinearLayout llBottom;
    /**
     * Starts at 0.0, so the first nonzero price passed to setPayPrice always starts a coupon
     * search.
     */
    private double payPrice;//应支付价格
    /**
     * Stays null until the first showOrder, and the pay click is ignored until then.
     */
    private EStoreOrderGenerateModel orderModel;
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter adapter;
    private List<DelegateAdapter.Adapter> adapters;

    @Override public int getLayoutId() {
        return R.layout.activity_orderconfirm;
    }
    @NonNull @Override public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override public void showContent(boolean flag, EStoreOrderGenerateModel model) {
        showOrder(flag, model);
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        setupRecyclerView();//初始化列表
        //友盟统计
        Map<String, Object> map = new HashMap<>();
        map.put("phone", UserSpHelper.getUser().getMobile());
        UAppUtil.logEvent(this, "008", map);
    }

    private void setupRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // View type 0 keeps up to 40 recycled views instead of the default pool size.
        viewPool.setMaxRecycledViews(0, 40);
    }

    @Override
    public void initAdapter() {
        // The presenter builds the sub-adapters from the current orderModel, so this is called
        // again whenever the order or its address changes, and it replaces the previous
        // DelegateAdapter.
        adapters = ((EStoreOrderConfirmContract.Presenter) getPresenter()).initAdapter(orderModel);
        adapter = new DelegateAdapter(layoutManager, true);
        adapter.setAdapters(adapters);
        recyclerView.setAdapter(adapter);
        recyclerView.requestLayout();
    }

    //提示没有地址去创建
    @Override public void showAddressAdd() {
        // Request code 1000 here must match the check in onActivityResult, or the chosen address
        // is never picked up.
        com.kongzue.dialog.v2.SelectDialog.show(this, getString(R.string.tips), getString(R.string.no_address),
                getString(R.string.add), (dialog, which) ->
                        ActivityUtils.startActivityForResult(getContextActivity(), AddressChooseActivity.class, 1000),
                getString(R.string.cancel), (dialog, which) -> {}).setCanCancel(true);
    }

    @Override public void initData(@Nullable Bundle savedInstanceState) {
        // The screen cannot work without launch extras, so it closes before the presenter is given
        // a bundle or any request is made.
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            finish();
            return;
        }
        ((EStoreOrderConfirmContract.Presenter) getPresenter()).initBundle(bundle); //初始化 bundle
        // The first load goes out only after the presenter has its bundle, because the request
        // depends on it.
        loadData(false);
    }


    @NonNull public EStoreOrderConfirmContract.Presenter newPresenter() {
        return new EStoreOrderConfirmContract.Presenter();
    }

    @Override public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    /**
     * The cache flag is not used here: every result replaces orderModel and rebuilds the list.
     */
    public void showOrder(boolean cache, EStoreOrderGenerateModel model) {
        this.orderModel = model;
        initAdapter();
        showLoadWithConvertor(4);
    }


    @Override
    public void showError(boolean flag, int code, String message) {
        // Any load or submit error shows the message and closes the page, so the user is never
        // left on a half-filled confirmation screen.
        showLoadWithConvertor(3);
        showToast(message);
        finish();
    }


    @Override
    public void loadData(boolean pullToRefresh) {
        ((EStoreOrderConfirmContract.Presenter) getPresenter()).getGenerateOrder(); //获取数据
    }



    @OnClick({R.id.bt_topay})
    public void onWidgtClick(View view) {
        // Ignores taps until an order has loaded. The fast double-click check runs on top of the
        // debouncing listener set by the view binding.
        if (null == orderModel) return;
        //快速点击的判断
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        if (view.getId() == R.id.bt_topay) {
            ((EStoreOrderConfirmContract.Presenter) getPresenter()).submitGenerate();  //提交生成订单
            //友盟统计
            Map<String, Object> map = new HashMap<>();
            map.put("phone", UserSpHelper.getUser().getMobile());
            // Logs an analytics event with the current user's mobile number after submitting.
            UAppUtil.logEvent(this, "029", map);
        }
    }

    /**
     * 应付价格变化时查找下一张优惠券，然后显示应付价格
     *
     * @param payPricePass 应付款优惠券后的
     */
    @Override public void setPayPrice(double payPricePass) {
        // Exact double comparison. With 99.5 shown, a new 99.5 skips the search, while 88.0 calls
        // findNextTicket(88.0) before the display is updated.
        if (payPrice != payPricePass) {
            //应付价格变化，重新查找优惠券
            ((EStoreOrderConfirmContract.Presenter) getPresenter()).findNextTicket(payPricePass);
        }
        this.payPrice = payPricePass;
        // The stored price is formatted through formatTwoDecimalsDown into the cart_money string.
        tvMoney.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(payPrice)));
    }

    @Override public void toOrderPay(String orderNo, double totalPrice, int orderType) {
        Bundle bundle = new Bundle();
        // These key names must match what the payment screen reads.
        bundle.putString("orderNo", orderNo);
        bundle.putDouble("totalPrice", totalPrice);
        bundle.putInt("orderType", orderType);
        ActivityUtils.startActivity(bundle, this, OrderPayActivity.class);//支付界面
        // Closing here means Back from the payment screen does not return to an order that has
        // already been submitted.
        finish();
    }

    @Override public RecyclerView.RecycledViewPool getViewPool() {
        return recyclerView.getRecycledViewPool();
    }

    @Override public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests with code 1000 are handled. A cancelled pick with no data returns without
        // reloading.
        if (requestCode == 1000) {
            if (data == null) {
                return;
            }
            AddressModel addressModel = (AddressModel) data.getSerializableExtra("address");
            if (addressModel != null) {
                ((EStoreOrderConfirmContract.Presenter) getPresenter()).setAddressModel(addressModel);
            }
            // Reloads even when the result carries no address, so the order reflects any address
            // edits made on the chooser screen.
            loadData(true);
        }
    }
    //删除了地址信息,刷新adapter
    @Subscribe(tags = {@Tag("TAG_ADDRESS_SELECT")}, thread = EventThread.MAIN_THREAD)
    public void onAddressEmpty(String type) {
        // Address id 0 marks the order as having no address, and the list is rebuilt to show that
        // state.
        orderModel.setMemberAddressId(0);
        initAdapter();
    }
}
