/*
 * Shows a dialog for choosing a product's spec and quantity. It then hands the chosen SKU to a
 * listener, or asks the presenter to add it to the cart or to buy it now. newInstance stores a
 * StandardsModel in the arguments, and initView reads them back. initData sets the buttons, the
 * price mode and the amount listener, and may start a goods-detail load. Of the View callbacks,
 * showStandards builds the spec list, while showAlreadyChoose and showPleaseChoose refresh the
 * chosen state. standardsModel is changed in place: taps set its addType, a SKU image replaces its
 * img, and submit copies the points total into it.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.StandardsContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.ui.cart.adapter.SpecStandardsAdapter;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.AmountView;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 款式
 */
public class StandardsSimpleFragment extends BaseDialogFragment implements StandardsContract.View {

    @BindView(R.id.amount)
    AmountView amount;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.rl)
    LinearLayoutCompat rl;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;
    @BindView(R.id.ll_amout)
    LinearLayout llAmout;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_discountprice)
    TextView tvDiscountprice;
    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_integral_price)
    TextView tvIntegralPrice;
    @BindView(R.id.ll_integral_price)
    LinearLayout llIntegralPrice;
    @BindView(R.id.bt_addcart)
    Button btAddcart;
    @BindView(R.id.bt_buynow)
    Button btBuynow;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_qg)
    TextView tvQg;
    @BindView(R.id.tv_live)
    TextView tvLive;

    private boolean isDefaultSku = false;
    /**
     * Package-private, like skuList and standardsAdapter, because CheckChooseListener reads them
     * on each spec tap. Filled from the arguments in initView and replaced by showStandards.
     */
    List<GoodsDetailsModel.SpecBean> specList;
    List<GoodsDetailsModel.SkuBean> skuList;
    private GoodsDetailsModel.SkuBean defaultSku; //默认加载选择的sku
    /**
     * Read from the Standards argument. initData dismisses the dialog when it is null, and the
     * later handlers use it without a null check.
     */
    private StandardsModel standardsModel;
    SpecStandardsAdapter standardsAdapter;
    private double integral;
    private StandardsSelectListener selectListener;
    private boolean outOfStock = false;//标识该规格已经没有了
    /**
     * Set in initData when addType is 2. The add-to-cart and buy-now buttons change addType, so
     * showAlreadyChoose reads this to keep offering both.
     */
    private boolean bothButtons;

    @NonNull
    @Override
    public StandardsContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public StandardsContract.Presenter newPresenter(){
        return new StandardsContract.Presenter();
    }

    /**
     * 创建fragment
     *
     * @param goodsId  商品id
     * @param listener 选中结果监听
     */
    public static StandardsSimpleFragment newInstance(int goodsId, StandardsSelectListener listener) {
        // addType 1 sends the confirm button through goodsBuyNow when no listener is set. needLoad
        // makes initData request the goods details.
        StandardsModel standardsModel = new StandardsModel();
        standardsModel.setGoodsId(goodsId);
        standardsModel.setAddType(1);
        standardsModel.setNeedLoad(true);
        StandardsSimpleFragment standardsFragment = new StandardsSimpleFragment();
        // Only the Standards key is set here, so initView finds no specList, skuList, isDefualtSku
        // or defaultSku and gets null or false for them.
        standardsFragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Standards", standardsModel);
        standardsFragment.setArguments(bundle);
        standardsFragment.setSelectListener(listener);
        return standardsFragment;
    }

    /**
     * 选择规格结果监听
     */
    public interface StandardsSelectListener {
        void onStandardsSelect(GoodsDetailsModel.SkuBean skuBean);
    }

    public void setSelectListener(StandardsSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_standards;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }
        standardsModel = (StandardsModel) bundle.getSerializable("Standards");
        specList = (List<GoodsDetailsModel.SpecBean>) bundle.getSerializable("specList");
        skuList = (List<GoodsDetailsModel.SkuBean>) bundle.getSerializable("skuList");
        isDefaultSku = bundle.getBoolean("isDefualtSku", false);  // 界面加载是否存在sku
        // The default SKU is null for instances built by newInstance. It is passed to the
        // presenter as its selected SKU.
        defaultSku = (GoodsDetailsModel.SkuBean) bundle.getSerializable("defaultSku");
        ((StandardsContract.Presenter) getPresenter()).setSelSkuBean(defaultSku);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        if (standardsModel == null) {
            dismiss();
            return;
        }
        ((StandardsContract.Presenter) getPresenter()).setStandardsModel(standardsModel);
        // addType 2 shows add-to-cart and buy-now and hides confirm; any other value shows confirm
        // only.
        bothButtons = standardsModel.getAddType() == 2;
        if (bothButtons) {
            btAddcart.setVisibility(View.VISIBLE);
            btBuynow.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.GONE);
        } else {
            btAddcart.setVisibility(View.GONE);
            btBuynow.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
        }
        // Applied after the addType choice, so self-pickup goods never show add-to-cart here, even
        // with addType 2.
        if (standardsModel.isSelfPickup()) {
            btAddcart.setVisibility(View.GONE);
        }

        // 更新积分显示
        if (standardsModel.isIntegralGoods()) {
            // Points goods swap the money price row for a points row and relabel confirm. Their
            // figures are filled in by updateIntegralPrice, not here.
            llPrice.setVisibility(View.GONE);
            llIntegralPrice.setVisibility(View.VISIBLE);
            btSure.setText(R.string.exchange_now);
            llIntegral.setVisibility(View.VISIBLE);
        } else {
            // Plain goods show the model's own price until updateSelectedSku replaces it with the
            // chosen SKU's price.
            btSure.setText(R.string.sure);
            llPrice.setVisibility(View.VISIBLE);
            llIntegralPrice.setVisibility(View.GONE);
            tvPrice.setText(ViewUtils.formatTwoDecimalsDown(standardsModel.getPrice()));
        }
        ImageLoaderUtil.loadImage(standardsModel.getImg(), ivPic, R.drawable.default_loading);
        amount.setAmount(standardsModel.getNum());
        tvStorage.setText(getString(R.string.storage, 0));

        // Each quantity change recomputes the points figures from the selected SKU's original
        // price, or from the model price when the presenter has no selected SKU.
        amount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {

                // 更新积分显示
                updateIntegralPrice(((StandardsContract.Presenter) getPresenter()).getSelSkuBean() != null ? ((StandardsContract.Presenter) getPresenter()).getSelSkuBean().getOriginalPrice() : standardsModel.getPrice(),
                        ((StandardsContract.Presenter) getPresenter()).getSelSkuBean());

                int storage = ((StandardsContract.Presenter) getPresenter()).getSelSkuStorage();
                // Warns but leaves the quantity as it is. For example, storage 3 with amount 4, or
                // any amount with storage 0, shows the out-of-stock toast.
                if (storage == 0 || storage < amount) {
                    showToast(getString(R.string.goods_storage));
                }
            }

            @Override
            public void onAmountOut(View view, int amount, int storage) {
                // Zero storage gets the same out-of-stock text. Otherwise the storage figure, for
                // example 5, is formatted into the storage_out text.
                if (storage == 0) {
                    showToast(getString(R.string.goods_storage));
                } else {
                    ToastUtils.showShort(getResources().getString(R.string.storage_out, storage));
                }
            }
        });
        // The quantity row stays hidden, so the amount set from the model's num is what submit
        // sends.
        llAmout.setVisibility(View.GONE);
        // newInstance always sets needLoad, so instances it builds request details by goods id and
        // community id.
        if (standardsModel.isNeedLoad()) {
            ((StandardsContract.Presenter) getPresenter()).setGoodsId(standardsModel.getGoodsId());
            ((StandardsContract.Presenter) getPresenter()).setCommunityId(standardsModel.getCommunityId());
            ((StandardsContract.Presenter) getPresenter()).getGoodsDetails();
        }
    }

    @OnClick({R.id.bt_addcart, R.id.iv_close, R.id.bt_sure, R.id.bt_buynow, R.id.iv_pic})
    public void onWidgtClick(View view) {
        // Taps that ClickUtils judges too fast for this view id are ignored.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_addcart:
                // Setting addType 0 first makes submitSelection route to goodsAddCart when no
                // listener is set.
                standardsModel.setAddType(0);
                submitSelection();
                break;
            case R.id.bt_sure:
                // 如果已出售完则提交加入到囤货仓
                if (outOfStock) {
                    ((StandardsContract.Presenter) getPresenter()).notifyAddReplenishment(standardsModel.getShopId());
                    return;
                }
                submitSelection();
                break;
            case R.id.bt_buynow:
                standardsModel.setAddType(1);
                submitSelection();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_pic:  //点击图片放大
                ArrayList<String> imgLists = new ArrayList<>();
                // Shows the model's current img, which updateSelectedSku replaces with the chosen
                // SKU's image when that image exists.
                imgLists.add(standardsModel.getImg());
                int index = 0;
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                intent.putExtra("index", index);
                intent.putStringArrayListExtra("imgList", imgLists);
                startActivity(intent);
                break;
        }
    }

    public void submitSelection() {
        // The presenter's submit decides whether the quantity and the model make a valid choice;
        // on false, nothing else happens.
        if (((StandardsContract.Presenter) getPresenter()).submit(amount.getAmount(), standardsModel)) {
            standardsModel.setIntegral(integral);
            if (selectListener != null) {
                selectListener.onStandardsSelect(((StandardsContract.Presenter) getPresenter()).getSelSkuBean());
                dismiss();
            } else {
                // Only addType 0 and 1 send a request; any other value, such as 2, does nothing
                // here.
                if (standardsModel.getAddType() == 0) {
                    ((StandardsContract.Presenter) getPresenter()).goodsAddCart(standardsModel);
                } else if (standardsModel.getAddType() == 1) {
                    ((StandardsContract.Presenter) getPresenter()).goodsBuyNow(standardsModel);
                }
            }
        }
    }
    //region mvp
    @Override
    public void showStandards(List<GoodsDetailsModel.SpecBean> specList, List<GoodsDetailsModel.SkuBean> skuList) {
        // Replaces the lists taken from the arguments. The presenter's getSelSku turns them, plus
        // the model's skuId, into default selections for the adapter.
        this.specList = specList;
        this.skuList = skuList;
        // 如果自带skuId进来则选中加载形态
        Map<Integer, Integer> defaultSelSkuIndexMap = ((StandardsContract.Presenter) getPresenter()).getSelSku(standardsModel.getSkuId(), this.skuList, this.specList);
        // The adapter gets a fresh CheckChooseListener. On each tap it reads standardsAdapter from
        // this fragment, and this same statement sets that field.
        standardsAdapter = new SpecStandardsAdapter(this.specList, new CheckChooseListener(this), defaultSelSkuIndexMap);
        recyclerView.setAdapter(standardsAdapter);
    }

    @Override
    public void showAlreadyChooseLive(double price, GoodsDetailsModel.SkuBean skuBean, int storage, int limit, int limitPriceType, boolean soldOutRedemption) {
        // price, storage, limit, limitPriceType and soldOutRedemption are not used here; the
        // display comes from skuBean alone, as it does for plain goods.
        showAlreadyChoose(skuBean);
    }

    @Override
    public void showAlreadyChooseFlashSale(double price, GoodsDetailsModel.SkuBean skuBean, int storage, int limit, int limitPriceType, boolean soldOutRedemption) {
        showAlreadyChoose(skuBean);
    }

    @Override
    public void showAlreadyChoose(GoodsDetailsModel.SkuBean skuBean) {
        // Shows the SKU's original price and storage, clears the live and flash-sale tags, and
        // restores the buy-now label.
        updateSelectedSku(skuBean.getOriginalPrice(), skuBean, skuBean.getStorage());
        tvLive.setVisibility(View.GONE);
        tvQg.setVisibility(View.GONE);
        btBuynow.setText(R.string.buynow);
        // After a buy-now tap addType is 1, yet with bothButtons true both buttons stay visible on
        // the next SKU change.
        if (bothButtons) {
            btAddcart.setVisibility(View.VISIBLE);
            btBuynow.setVisibility(View.VISIBLE);
            btSure.setVisibility(View.GONE);
        } else {
            btAddcart.setVisibility(View.GONE);
            btBuynow.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
        }
        if (!standardsModel.isIntegralGoods()) {
            btSure.setText(R.string.sure);
            llPrice.setVisibility(View.VISIBLE);
            llIntegralPrice.setVisibility(View.GONE);
        }
        // A chosen SKU clears the out-of-stock state, so confirm submits again.
        outOfStock = false;
    }

    @Override
    public void showPleaseChoose() {
        tvType.setText(R.string.please_choose);
    }

    /**
     * Fills in the price, spec text and storage, then the points figures, and finally broadcasts
     * the SKU.
     */
    public void updateSelectedSku(double price, GoodsDetailsModel.SkuBean skuBean, int storage) {
        tvPrice.setText(ViewUtils.formatTwoDecimalsDown(price));
        tvType.setText(getString(R.string.already_choose, skuBean.getSpecs()));
        tvStorage.setText(getString(R.string.storage, storage));
        if (!StringUtils.isEmpty(skuBean.getImageUrl())) {
            standardsModel.setImg(skuBean.getImageUrl());
            ImageLoaderUtil.loadImage(skuBean.getImageUrl(), ivPic, R.drawable.default_loading);
        }
        amount.setGoods_storage(storage);

        updateIntegralPrice(price, skuBean);

        // Posted on RxBus with the tag TAG_STANDARDS_SELECT on every selection, so any subscriber
        // to that tag sees each SKU change, repeats included.
        RxBus.get().post("TAG_STANDARDS_SELECT", skuBean);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }
    //endregion

    // 更新积分显示
    public void updateIntegralPrice(double price, GoodsDetailsModel.SkuBean skuBean) {
        // Non-points goods leave integral and the points views untouched.
        if (standardsModel.isIntegralGoods()) {
            // Example: price 10, rate 100 and quantity 2 give 2000 points. With a balance of 1500
            // the remainder is -500, and an original rate of 100 turns that into 5 to be paid in
            // money.
            integral = price * standardsModel.getCreditsCashRate() * amount.getAmount();
            double remainderIntegral = standardsModel.getCreditsBalance() - integral;
            // Because the test below is written as not-at-least-zero, it also takes the branch for
            // a NaN remainder. A zero original rate gives Infinity, since double division does not
            // throw.
            double exchangeIntegral = 0;

            // 积分不够才需要兑换积分
            if (!(remainderIntegral >= 0)) {
                exchangeIntegral = Math.abs(remainderIntegral) / standardsModel.getOriginalCreditsCashRate();
            }

            tvIntegralCount.setText(ViewUtils.formatIntegerCeil(integral));
            tvIntegralBalance.setText(standardsModel.getCreditsBalance() + "");
            tvIntegralMoney.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(exchangeIntegral)));
            tvIntegralPrice.setText(ViewUtils.formatIntegerCeil(integral));
            if (skuBean != null) {
                skuBean.setIntegral(integral);
            }
        }
    }
}
