/*
 * Shows a bottom dialog where the user picks a product's spec values and a quantity, then adds to
 * cart, buys now, confirms, or asks for a restock notice when stock is gone. The factory methods
 * put a StandardsModel and optional spec/SKU lists or a preset SKU into the arguments. initView
 * reads them, and initData lays out the buttons and price panels, then does one of three things:
 * it asks the presenter to load the goods details, shows the preset SKU, or builds the spec list.
 * Spec clicks reach the presenter through StandardsCheckChooseListener. The view callbacks
 * showAlreadyChoose, showAlreadyChooseLive and showAlreadyChooseFlashSale update the price, stock
 * and buttons and set outOfStock, which decides whether the sure button submits or requests
 * replenishment.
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
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class StandardsFragment extends BaseDialogFragment implements StandardsContract.View {
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.amount)
    AmountView amount;
    @BindView(R.id.rl)
    LinearLayoutCompat rl;
    @BindView(R.id.bt_addcart)
    Button btAddcart;
    @BindView(R.id.bt_buynow)
    Button btBuynow;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_storage)
    TextView tvStorage;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.ll_limit)
    LinearLayout llLimit;
    @BindView(R.id.tv_limit)
    TextView tvLimit;
    @BindView(R.id.tv_qg)
    TextView tvQg;

    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;

    @BindView(R.id.tv_discountprice)
    TextView tvDiscountprice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_integral_price)
    TextView tvIntegralPrice;
    @BindView(R.id.ll_integral_price)
    LinearLayout llIntegralPrice;

    @BindView(R.id.tv_integral_count)
    TextView tvIntegralCount;
    @BindView(R.id.tv_integral_balance)
    TextView tvIntegralBalance;
    @BindView(R.id.tv_integral_money)
    TextView tvIntegralMoney;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;

    /**
     * Package-private because StandardsCheckChooseListener reads these three fields directly when
     * a spec is clicked.
     */
    SpecStandardsAdapter standardsAdapter;
    List<GoodsDetailsModel.SpecBean> specList;
    List<GoodsDetailsModel.SkuBean> skuList;

    /**
     * Shared with the presenter and changed in place (addType, img, integral) before it is passed
     * to the listener or the presenter.
     */
    private StandardsModel standardsModel;
    private StandardsSelectListener selectListener;
    /**
     * True only when the fragment comes from newInstanceWithDefaultSku. Together with a non-null
     * defaultSku, it makes initData show that SKU without building a spec list.
     */
    private boolean isDefaultSku = false;
    private GoodsDetailsModel.SkuBean defaultSku;
    /**
     * Set by initData's preset-SKU branch and by the show callbacks. When true, bt_sure calls
     * notifyAddReplenishment instead of submitSelection.
     */
    private boolean outOfStock = false;
    /**
     * Set in initData when addType is 2. The add-to-cart and buy-now buttons change addType, so
     * showAlreadyChoose reads this to keep offering both.
     */
    private boolean bothButtons;
    /**
     * Last value computed by updateIntegralPrice. It stays 0 for non-integral goods and is copied
     * into standardsModel on a successful submit.
     */
    private double integral;

    @Override
    @NonNull
    public StandardsContract.Presenter createPresenter() {
        return newPresenter();
    }

    /**
     * The "isDefualtSku" key is spelled exactly as initView reads it, so the two must change
     * together. The lists are cast to Serializable, so the caller must pass a serializable List
     * implementation such as ArrayList.
     */
    public static StandardsFragment newInstanceWithSpecs(List<GoodsDetailsModel.SpecBean> specList, List<GoodsDetailsModel.SkuBean> skuBeans, StandardsModel standardsModel, StandardsSelectListener listener) {
        StandardsFragment fragment = new StandardsFragment();
        fragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDefualtSku", false);
        bundle.putSerializable("Standards", standardsModel);
        bundle.putSerializable("specList", (Serializable) specList);
        bundle.putSerializable("skuList", (Serializable) skuBeans);
        fragment.setArguments(bundle);
        fragment.setSelectListener(listener);
        return fragment;
    }

    /**
     * Puts no spec lists in the arguments. If the model needs no load, initData shows this SKU
     * directly instead of a spec list.
     */
    public static StandardsFragment newInstanceWithDefaultSku(GoodsDetailsModel.SkuBean skuBean, StandardsModel standardsModel, StandardsSelectListener listener) {
        StandardsFragment fragment = new StandardsFragment();
        fragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDefualtSku", true);
        bundle.putSerializable("Standards", standardsModel);
        bundle.putSerializable("defaultSku", skuBean);
        fragment.setArguments(bundle);
        fragment.setSelectListener(listener);
        return fragment;
    }

    /**
     * The flag is false and no listener is set. The SKU still reaches the presenter through
     * setSelSkuBean in initView, but initData takes the spec-list or empty-check branch, and
     * submitSelection falls through to the presenter's cart or buy calls.
     */
    public static StandardsFragment newInstanceForSku(GoodsDetailsModel.SkuBean skuBean, StandardsModel standardsModel) {
        StandardsFragment fragment = new StandardsFragment();
        fragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isDefualtSku", false);
        bundle.putSerializable("Standards", standardsModel);
        bundle.putSerializable("defaultSku", skuBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Without spec lists and with a model that needs no load, initData calls checkChoose with zero
     * specs and empty lists.
     */
    public static StandardsFragment newInstance(StandardsModel standardsModel) {
        StandardsFragment fragment = new StandardsFragment();
        fragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Standards", standardsModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static StandardsFragment newInstanceWithListener(StandardsModel standardsModel, StandardsSelectListener listener) {
        StandardsFragment fragment = new StandardsFragment();
        fragment.setShowBottom(true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("Standards", standardsModel);
        fragment.setArguments(bundle);
        fragment.setSelectListener(listener);
        return fragment;
    }

    public void setSelectListener(StandardsSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_standards;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Set before the null-arguments check, so the list always has a layout manager even when
        // the dialog dismisses.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        Bundle bundle = getArguments();
        // With no arguments, standardsModel stays null, so initData dismisses as well.
        if (null == bundle) {
            dismiss();
            return;
        }
        standardsModel = (StandardsModel) bundle.getSerializable("Standards");
        specList = (List<GoodsDetailsModel.SpecBean>) bundle.getSerializable("specList");
        skuList = (List<GoodsDetailsModel.SkuBean>) bundle.getSerializable("skuList");
        isDefaultSku = bundle.getBoolean("isDefualtSku", false);
        // Null for factories that don't supply a SKU, in which case the presenter receives null.
        defaultSku = (GoodsDetailsModel.SkuBean) bundle.getSerializable("defaultSku");
        ((StandardsContract.Presenter) getPresenter()).setSelSkuBean(defaultSku);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Catches both missing arguments and a missing "Standards" entry.
        if (standardsModel == null) {
            dismiss();
            return;
        }
        ((StandardsContract.Presenter) getPresenter()).setStandardsModel(standardsModel);
        // Must be set before any showAlreadyChoose callback, which reads bothButtons to restore
        // the button layout.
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
        // For integral goods the cash price row is hidden and the points panel shown. tvPrice is
        // filled here only for ordinary goods.
        if (standardsModel.isIntegralGoods()) {
            llPrice.setVisibility(View.GONE);
            llIntegralPrice.setVisibility(View.VISIBLE);
            btSure.setText(R.string.exchange_now);
            llIntegral.setVisibility(View.VISIBLE);
        } else {
            btSure.setText(R.string.sure);
            llPrice.setVisibility(View.VISIBLE);
            llIntegralPrice.setVisibility(View.GONE);
            tvPrice.setText(ViewUtils.formatTwoDecimalsDown(standardsModel.getPrice()));
        }

        ImageLoaderUtil.loadImage(standardsModel.getImg(), ivPic, R.drawable.default_loading);


        amount.setAmount(standardsModel.getNum());
        // Shows 0 until a SKU is preset or chosen.
        tvStorage.setText(getString(R.string.storage, 0));
        amount.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View amountView, int amount) {
                // Both arms yield getSelSkuBean(). The price falls back to the model's price when
                // no SKU is selected.
                GoodsDetailsModel.SkuBean skuBean = ((StandardsContract.Presenter) getPresenter()).getSelSkuBean() == null ? null : ((StandardsContract.Presenter) getPresenter()).getSelSkuBean();
                //积分值自动更新
                updateIntegralPrice(skuBean == null ? standardsModel.getPrice() : skuBean.getOriginalPrice(), ((StandardsContract.Presenter) getPresenter()).getSelSkuBean());
                // For example, with 5 in stock, raising the amount to 6 shows the stock toast.
                // With 0 in stock, any change shows it.
                int canBuyStock = ((StandardsContract.Presenter) getPresenter()).getSelSkuStorage();
                if (canBuyStock == 0) {
                    showToast(getString(R.string.goods_storage));
                } else if (canBuyStock < amount) {
                    showToast(getString(R.string.goods_storage));
                }
            }

            @Override
            public void onAmountOut(View amountView, int max, int min) {
                // When min is 0 the stock toast is shown; otherwise storage_out is shown,
                // formatted with min.
                if (min == 0) {
                    showToast(getString(R.string.goods_storage));
                } else
                    ToastUtils.showShort(getResources().getString(R.string.storage_out, (min)));
            }
        });

        //需要加载时请求商品数据
        if (standardsModel.isNeedLoad()) {
            ((StandardsContract.Presenter) getPresenter()).setGoodsId(standardsModel.getGoodsId());
            ((StandardsContract.Presenter) getPresenter()).setCommunityId(standardsModel.getCommunityId());
            //获取详情
            ((StandardsContract.Presenter) getPresenter()).getGoodsDetails();
        } else {
            // Preset-SKU branch: the SKU, its discount price and the purchase limit are shown
            // without a spec list.
            if (isDefaultSku && defaultSku != null) {
                tvType.setText(getString(R.string.already_choose, defaultSku.getFullSpecs()));
                tvStorage.setText(getString(R.string.storage, defaultSku.getStorage()));
                amount.setGoods_storage(defaultSku.getStorage());
                llDiscount.setVisibility(View.VISIBLE);

                tvDiscountprice.setText(ViewUtils.formatTwoDecimalsDown(standardsModel.getDiscountPrice()));
                llLimit.setVisibility(View.VISIBLE);
                // The limit result replaces the cap set from the SKU's storage just above. With no
                // limit the cap is 99. With a limit of 5 and 3 already bought, the cap is 2. With
                // 7 bought, -2 is clamped to 0.
                if (standardsModel.getBuyLimit() == 0) {
                    llLimit.setVisibility(View.GONE);
                    amount.setGoods_storage(99);
                } else {
                    tvLimit.setText(getResources().getString(R.string.limit_count, standardsModel.getBuyLimit()));
                    int quota = standardsModel.getBuyLimit() - standardsModel.getBuyedNum();
                    amount.setGoods_storage(quota < 0 ? 0 : quota);
                }

                // Zero stock overrides the button layout from initData, so bt_sure now requests
                // replenishment.
                if (defaultSku.getStorage() == 0) {
                    btAddcart.setVisibility(View.GONE);
                    btBuynow.setVisibility(View.GONE);
                    btSure.setVisibility(View.VISIBLE);
                    btSure.setText(R.string.goods_storage_no);
                    outOfStock = true;
                } else {
                    outOfStock = false;
                }
            } else {
                // Both lists are needed to build the spec list. Otherwise the presenter is asked
                // to check a choice with zero specs and empty lists.
                if (specList != null && skuList != null) {
                    showStandards(specList, skuList);
                } else {
                    ((StandardsContract.Presenter) getPresenter()).checkChoose(0, new ArrayList<Integer>(), new ArrayList<GoodsDetailsModel.SkuBean>());
                }
            }
        }
    }

    @NonNull
    public StandardsContract.Presenter newPresenter() {
        return new StandardsContract.Presenter();
    }

    @OnClick({R.id.bt_addcart, R.id.bt_buynow, R.id.bt_sure, R.id.iv_pic, R.id.iv_close})
    public void onWidgtClick(View v) {

        // A fast repeat click on the same view id is ignored.
        if (ClickUtils.isFastDoubleClick(v.getId())) return;
        switch (v.getId()) {
            // addType is overwritten to 0 before submitting. bothButtons keeps the original 2 for
            // later layout decisions.
            case R.id.bt_addcart:
                //只是加入购物车
                standardsModel.setAddType(0);
                submitSelection();
                break;
            // addType is overwritten to 1, which makes submitSelection call goodsBuyNow when there
            // is no listener.
            case R.id.bt_buynow:
                //立即去购买
                standardsModel.setAddType(1);
                submitSelection();
                break;
            case R.id.bt_sure:
                //提交选择
                if (outOfStock) {
                    ((StandardsContract.Presenter) getPresenter()).notifyAddReplenishment(standardsModel.getShopId());
                } else {
                    submitSelection();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            // Opens the model's current image in PhotoActivity. That image is replaced by the
            // SKU's image in updateSelectedSku when the SKU has one.
            case R.id.iv_pic:
                ArrayList<String> list = new ArrayList<>();
                list.add(standardsModel.getImg());
                Intent intent = new Intent(getContext(), PhotoActivity.class);
                intent.putExtra("index", 0);
                intent.putStringArrayListExtra("imgList", list);
                startActivity(intent);
                break;
        }
    }

    /**
     * The presenter's submit decides whether the amount and model are acceptable. Only then is the
     * computed integral stored. With a listener, the listener gets the model and the dialog
     * closes. Otherwise addType 0 adds to cart, 1 buys now, and any other value (such as 2) does
     * nothing here.
     */
    public void submitSelection() {
        if (((StandardsContract.Presenter) getPresenter()).submit(amount.getAmount(), standardsModel)) {
            standardsModel.setIntegral(integral);
            if (selectListener != null) {
                selectListener.onStandardsSelect(standardsModel);
                dismiss();
            } else {
                if (standardsModel.getAddType() == 0) {
                    //只是加入购物车
                    ((StandardsContract.Presenter) getPresenter()).goodsAddCart(standardsModel);
                } else if (standardsModel.getAddType() == 1) {
                    //立即去购买
                    ((StandardsContract.Presenter) getPresenter()).goodsBuyNow(standardsModel);
                }
            }
        }
    }

    @Override
    public void showStandards(List<GoodsDetailsModel.SpecBean> specList, List<GoodsDetailsModel.SkuBean> skuList) {
        // Stored so that StandardsCheckChooseListener passes these same lists back to checkChoose.
        this.specList = specList;
        this.skuList = skuList;
        // The preselected values come from the model's skuId, and the adapter receives the click
        // listener so each spec tap reaches checkChoose.
        Map<Integer, Integer> selectedValues = ((StandardsContract.Presenter) getPresenter()).getSelSku(standardsModel.getSkuId(), skuList, specList);
        standardsAdapter = new SpecStandardsAdapter(specList, new StandardsCheckChooseListener(this), selectedValues);

        recyclerView.setAdapter(standardsAdapter);
    }

    @Override
    public void showAlreadyChooseLive(double price, GoodsDetailsModel.SkuBean skuBean, int storage, int salelmt, int buyLimit, boolean iscomplete) {
        // When the model isn't showing an activity, this falls back to the ordinary SKU display.
        if (!standardsModel.isShowActivity()) {
            showAlreadyChoose(skuBean);
            return;
        }
        // Price, specs, image and stock cap are written first, then the live layout overrides the
        // buttons regardless of bothButtons.
        updateSelectedSku(price, skuBean, storage);
        //直播商品
        tvQg.setVisibility(View.GONE);
        tvLive.setVisibility(View.VISIBLE);
        llLimit.setVisibility(View.VISIBLE);
        btAddcart.setVisibility(View.GONE);
        btSure.setVisibility(View.GONE);
        btBuynow.setVisibility(View.VISIBLE);
        // A buyLimit of 0 hides the limit row; any other value is shown in it.
        if (buyLimit == 0) {
            llLimit.setVisibility(View.GONE);
        } else {
            tvLimit.setText(getResources().getString(R.string.limit_count, buyLimit));
        }

        // With stock available and iscomplete true, sure shows goods_yqg and outOfStock becomes
        // true, so tapping sure requests replenishment. Otherwise the amount cap becomes salelmt,
        // replacing the storage cap from updateSelectedSku.
        if (storage > 0) {
            if (iscomplete) {
                btAddcart.setVisibility(View.GONE);
                btBuynow.setVisibility(View.GONE);
                btSure.setVisibility(View.VISIBLE);
                btSure.setText(R.string.goods_yqg);
                outOfStock = true;
            } else {
                outOfStock = false;
                amount.setGoods_storage(salelmt);
            }
        } else {
            btAddcart.setVisibility(View.GONE);
            btBuynow.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
            btSure.setText(R.string.goods_storage_no);
            outOfStock = true;
        }
    }


    @Override
    public void showAlreadyChooseFlashSale(double price, GoodsDetailsModel.SkuBean skuBean, int storage, int salelmt, int buyLimit, boolean iscomplete) {
        if (!standardsModel.isShowActivity()) {
            showAlreadyChoose(skuBean);
            return;
        }
        updateSelectedSku(price, skuBean, storage);
        //抢购
        tvLive.setVisibility(View.GONE);
        tvQg.setVisibility(View.VISIBLE);
        // Unlike the live layout, btBuynow and btSure keep their earlier visibility when stock is
        // available and the sale isn't complete; only add-to-cart is hidden.
        btBuynow.setText(R.string.buy_now_qg);
        btSure.setText(R.string.buy_now_qg);
        llLimit.setVisibility(View.VISIBLE);
        if (buyLimit == 0) {
            llLimit.setVisibility(View.GONE);
        } else {
            tvLimit.setText(getResources().getString(R.string.limit_count, buyLimit));
        }
        if (storage > 0) {
            btAddcart.setVisibility(View.GONE);
            if (iscomplete) {
                btAddcart.setVisibility(View.GONE);
                btBuynow.setVisibility(View.GONE);
                btSure.setVisibility(View.VISIBLE);
                btSure.setText(R.string.goods_yqg);
                outOfStock = true;
            } else {
                outOfStock = false;
                amount.setGoods_storage(salelmt);
            }
        } else {
            btAddcart.setVisibility(View.GONE);
            btBuynow.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
            btSure.setText(R.string.goods_storage_no);
            outOfStock = true;
        }
    }

    @Override
    public void showAlreadyChoose(GoodsDetailsModel.SkuBean skuBean) {
        // Ordinary display: the price is the SKU's original price and the cap is the SKU's
        // storage.
        updateSelectedSku(skuBean.getOriginalPrice(), skuBean, skuBean.getStorage());
        //一般可以购买的
        tvLive.setVisibility(View.GONE);
        tvQg.setVisibility(View.GONE);
        btBuynow.setText(R.string.buynow);
        // This text is set again in the stock branch below, and zero stock overwrites it with
        // goods_storage_no.
        if (standardsModel.isIntegralGoods() && standardsModel.isShowActivity()) {
            btSure.setText(R.string.exchange_now);
        } else {
            btSure.setText(R.string.sure);
        }

        if (skuBean.getStorage() > 0) {
            // Restores the layout chosen in initData, undoing any earlier out-of-stock, live or
            // flash-sale layout left by a previous selection.
            if (bothButtons) {
                btAddcart.setVisibility(View.VISIBLE);
                btBuynow.setVisibility(View.VISIBLE);
                btSure.setVisibility(View.GONE);
            } else {
                btAddcart.setVisibility(View.GONE);
                btBuynow.setVisibility(View.GONE);
                btSure.setVisibility(View.VISIBLE);
            }

            if (standardsModel.isIntegralGoods() && standardsModel.isShowActivity()) {
                llPrice.setVisibility(View.GONE);
                llIntegralPrice.setVisibility(View.VISIBLE);
                btSure.setText(R.string.exchange_now);
                llIntegral.setVisibility(View.VISIBLE);
            } else {
                btSure.setText(R.string.sure);
                llPrice.setVisibility(View.VISIBLE);
                llIntegralPrice.setVisibility(View.GONE);
            }
            outOfStock = false;
        } else {
            btAddcart.setVisibility(View.GONE);
            btBuynow.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
            btSure.setText(R.string.goods_storage_no);
            outOfStock = true;
        }
    }

    /**
     * Shared by the three show callbacks. It writes price, specs and stock, and moves the SKU's
     * image into the model so that the preview and later submits use it. It then caps the amount
     * at storage, recomputes the integral and posts the SKU on RxBus under TAG_STANDARDS_SELECT.
     * It uses getSpecs, while the preset-SKU path in initData uses getFullSpecs.
     */
    public void updateSelectedSku(double price, GoodsDetailsModel.SkuBean skuBean, int storage) {
        tvPrice.setText(ViewUtils.formatTwoDecimalsDown(price));
        tvType.setText(getString(R.string.already_choose, skuBean.getSpecs()));
        tvStorage.setText(getString(R.string.storage, storage));

        // A null or empty image URL keeps the previous image in both the view and the model.
        if (!StringUtils.isEmpty(skuBean.getImageUrl())) {
            standardsModel.setImg(skuBean.getImageUrl());
            ImageLoaderUtil.loadImage(skuBean.getImageUrl(), ivPic, R.drawable.default_loading);
        }
        amount.setGoods_storage(storage);

        //积分值自动更新
        updateIntegralPrice(price, skuBean);
        RxBus.get().post("TAG_STANDARDS_SELECT", skuBean);
    }

    @Override
    public void showPleaseChoose() {
        tvType.setText(R.string.please_choose);
    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    /**
     * Runs only for integral goods. integral = price × creditsCashRate × amount, and any shortfall
     * against the balance is converted to cash by dividing by originalCreditsCashRate. For
     * example, price 10, rate 100 and amount 2 give 2000. With a balance of 1500 the shortfall is
     * 500, which at an original rate of 100 is 5.00 cash. With a balance of 2000 or more the cash
     * is 0.
     */
    public void updateIntegralPrice(double price, GoodsDetailsModel.SkuBean selSkuBean) {
        if (standardsModel.isIntegralGoods()) {
            integral = price * standardsModel.getCreditsCashRate() * amount.getAmount();
            double exchange = standardsModel.getCreditsBalance() - integral;
            double cashPrice = exchange >= 0 ? 0 : Math.abs(exchange) / standardsModel.getOriginalCreditsCashRate();
            tvIntegralCount.setText(ViewUtils.formatIntegerCeil(integral));
            tvIntegralBalance.setText(String.valueOf(standardsModel.getCreditsBalance()));

            tvIntegralMoney.setText(getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(cashPrice)));
            tvIntegralPrice.setText(ViewUtils.formatIntegerCeil(integral));
            // The value is also stored on the selected SKU, so it travels with the SKU as well as
            // with the model.
            if (selSkuBean != null) {
                selSkuBean.setIntegral(integral);
            }
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    /**
     * Receives the model after a successful submit, in place of the presenter's cart and buy
     * calls.
     */
    public interface StandardsSelectListener {
        void onStandardsSelect(StandardsModel standardsModel);
    }
}
