/*
 * Runs an order-confirmation screen. The Presenter asks the server for an order preview, turns it
 * into a stack of vlayout rows (address, then for each shop a header, goods, delivery-mode
 * choices, a remark box and purchase history, then an optional coupon row and the totals), and
 * submits the order to one of three endpoints. The row binders and the submit path share presenter
 * fields: the preview model, the cart list sent upstream, the chosen pickup points keyed by SKU
 * id, and running money and credit totals. initAdapter fills selfPickupNum, hasDistrNotScope,
 * bjUserMoney and the pay amounts, and checkSubmitParams and the submit methods read them, so the
 * rows must be built from a loaded preview before any submit. attachView must run before any
 * pickup-point call, because it creates the map those calls use.
 */
package com.rennofen.mall.contract.cart;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.CartGoodsListModel;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.FreightPriceModel;
import com.rennofen.mall.model.cart.OrderGenerateModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.coupon.GoodsDetailsVolumeEntity;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.model.mine.PlatinumCardModel;
import com.rennofen.mall.ui.cart.activity.PaySuccessActivity;
import com.rennofen.mall.ui.cart.fragment.OrderConfirmBjFragment;
import com.rennofen.mall.ui.cart.fragment.PayPasswordFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.BaseRecyclerDelegateAdapter;
import com.rennofen.mall.ui.mine.activity.SettingPayWordActivity;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only the screen's View contract and its Presenter; it keeps no state of its own.
 */
public class OrderConfirmContract {

    /**
     * BaseLceView carries the loading, content and error callbacks, with OrderGenerateModel as the
     * content type that getGenerateOrder hands over through showContent.
     */
    public interface View extends BaseLceView<OrderGenerateModel> {
        void showAddressAddDialog();

        void toAddressChooseAct();

        /**
         * Called while the totals row binds for credit goods, with the cash still due (freight
         * included) and the credits to spend.
         */
        void setPayIntegral(double price, int integral);

        /**
         * Called by initAmountMoney for ordinary orders only; for credit goods the totals row
         * reports through setPayIntegral instead.
         */
        void setPayPrice(double price);

        FragmentManager getFragManager();

        /**
         * Passed to the multi-goods row so its nested horizontal RecyclerView can share view
         * holders with the outer list.
         */
        RecyclerView.RecycledViewPool getViewPool();

        /**
         * initDistrMode passes a shop id as the first argument and a goods id as the second.
         */
        void toSelfPickupLocationAct(int position, int type);

        /**
         * findNextTicket calls this after a coupon arrives, so the list can be rebuilt and
         * initAdapter can add the coupon row.
         */
        void initAdapter();

        /**
         * Receives the platform order number, total price and order type from a successful submit
         * result.
         */
        void toOrderPayAct(String orderNo, double orderPrice, int type);

    }

    /**
     * Keeps the whole order state between a preview reload and a submit. The row adapters it
     * builds close over these fields and read them at bind time, not at creation time.
     */
    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Assigned only in getGenerateOrder's onNext. setAddressModel, initOrder's leftover step,
         * getBjMoneyBalance, checkSubmitParams, the submit bodies and requestFreightPrice all
         * dereference it, so they need a loaded preview first; findNextTicket alone checks it for
         * null.
         */
        OrderGenerateModel orderGenerateModel;
        /**
         * Remembered so that initAdapter can copy it onto the preview again after each reload,
         * keeping the buyer's chosen address.
         */
        AddressModel addressModel;
        /**
         * Sent with the preview, freight and submit requests; setQgGoods(true) overwrites it with
         * 5.
         */
        int orderType = 1;//订单类型，抢购为5
        /**
         * Sent as the address argument of the preview request; it is 0 until setOrderAddressId is
         * called.
         */
        int orderAddressId = 0;
        /**
         * initAddress sets it to false when the preview's member address id is 0, and to true
         * otherwise.
         */
        boolean hasAddress = true;
        /**
         * Once set, the add-address dialog stays closed on later rebuilds, so it appears at most
         * once for each presenter even though initAddress runs on every rebuild.
         */
        boolean isShowAddressAdd = false;
        boolean isIntegralGoods = false;//是否是积分商品
        boolean isAmkIntegral = false;//是否是金积分
        boolean isQgGoods = false;//是否是抢购商品
        int communityId;
        String receiveCode;
        String actCode;
        long liveId;//直播购买id
        /**
         * Each goods row's bind assigns, rather than adds, credits per unit times quantity, e.g.
         * 200 × 3 = 600. The totals row then uses the value from the last goods row bound.
         */
        double integral = 0;//商品需要多少积分
        /**
         * Set while the totals row binds. judgePayPasswrod decides on password entry from it, and
         * submitGenerateCredits sends it in the order body.
         */
        int payIntegral = 0;//实际支付积分

        /**
         * The id goes into both the preview cart body and the final order body.
         */
        public void setShareId(long shareId) {
            this.shareId = shareId;
        }

        long shareId;

        /**
         * The cart lines sent upstream. Both the delivery-mode rows and changeOrderDistrModel use
         * them as the record of each SKU's pickup flag, and addOrderShopCode uses them as the
         * source of shop codes.
         */
        public List<CartGoodsListModelNew> getCardList() {
            return cardList;
        }

        /**
         * Must be called before getGenerateOrder, initDistrMode or changeOrderDistrModel, since
         * each of them iterates this list without a null check.
         */
        public void setCardList(List<CartGoodsListModelNew> cartGoodsListModelNews) {
            this.cardList = cartGoodsListModelNews;
        }

        List<CartGoodsListModelNew> cardList;

        /**
         * The money fields from here to bjDiscountMoney are zeroed and summed again by
         * initAmountMoney on each rebuild.
         */
        double totalMoney = 0;//商品总金额
        double freightPrice = 0;//运费
        double actDiscountMoney = 0;//立减
        double bjDiscountMoney = 0;//铂金店特惠
        double payPrice = 0;//实付金额
        /**
         * When true, initOrder spreads the card money across the shops again from scratch. When
         * false, it only adds up each shop's stored discount. getGenerateOrder sets it to true for
         * every fresh preview.
         */
        boolean isInitBj = true;//是否需要重新计算铂金优惠
        /**
         * The total card money handed out across shops. initOrder resets it to 0 and builds it up
         * again; getBjMoneyBalance and submitGenerate read it.
         */
        double bjUserMoney = 0;//铂金卡可使用的金额
        /**
         * Set when any shop's freight is the marker -1 and cleared only by a fresh preview. While
         * it is true, checkSubmitParams blocks the submit.
         */
        boolean hasDistrNotScope = false;//有商品无法配送范围
        /**
         * The number of pickup-capable goods whose flag is null or true, recounted by initAddress.
         * checkSubmitParams needs at least that many chosen pickup points.
         */
        int selfPickupNum = 0;

        public boolean isAmkIntegral() {
            return isAmkIntegral;
        }

        public void setAmkIntegral(boolean amkIntegral) {
            isAmkIntegral = amkIntegral;
        }

        public double getFreightPrice() {
            return freightPrice;
        }

        public void setOrderAddressId(int orderAddressId) {
            this.orderAddressId = orderAddressId;
        }

        /**
         * A null address leaves the preview untouched; otherwise orderGenerateModel must already
         * be loaded. The full area text goes into the province field and city and area are
         * blanked, so the address row, which shows province + address, prints the area once.
         */
        public void setAddressModel(AddressModel addressModel) {
            this.addressModel = addressModel;
            if (addressModel == null) return;
            orderGenerateModel.setMemberAddressId(addressModel.getId());
            orderGenerateModel.setUserName(addressModel.getUserName());
            orderGenerateModel.setUserMobile(addressModel.getMobPhone());
            orderGenerateModel.setProvince(addressModel.getAreaInfo());
            orderGenerateModel.setCity("");
            orderGenerateModel.setArea("");
            orderGenerateModel.setAddress(addressModel.getAddress());
        }

        /**
         * Calling setQgGoods(true) after this replaces the value with 5.
         */
        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setIntegralGoods(boolean integralGoods) {
            isIntegralGoods = integralGoods;
        }

        /**
         * Turning flash sale on forces order type 5; turning it off leaves whatever type was
         * already set.
         */
        public void setQgGoods(boolean qgGoods) {
            isQgGoods = qgGoods;
            if (isQgGoods) orderType = 5;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        public void setReceiveCode(String receiveCode) {
            this.receiveCode = receiveCode;
        }

        public void setActCode(String actCode) {
            this.actCode = actCode;
        }

        /**
         * Each attach creates a new, empty pickup map, so points chosen before a re-attach are
         * dropped.
         */
        @Override
        public void attachView(View view) {
            super.attachView(view);
            selfPickupList = new HashMap<>();
        }

        /**
         * Holds at most one point per SKU id. checkSubmitParams compares its size with
         * selfPickupNum, and the submit bodies send it.
         */
        Map<Long, StoreOfflineListModel.ContentBean> selfPickupList;//自提点信息

        public StoreOfflineListModel.ContentBean getSelfPickupBySkuId(long skuId) {
            return selfPickupList.get(skuId);
        }

        /**
         * The removal is redundant with put, which already replaces an existing entry; either way
         * each SKU keeps only the latest point.
         */
        public void setSelfPickupBySkuId(long skuId, StoreOfflineListModel.ContentBean selfPickup) {
            removetSelfPickupBySkuId(skuId);
            selfPickupList.put(skuId, selfPickup);
        }


        public void removetSelfPickupBySkuId(long skuId) {
            selfPickupList.remove(skuId);
        }

        /**
         * Every cart line with a matching SKU gets the new flag, and duplicates are handled the
         * same way. The View's loadData(true) then refreshes the screen so the rows and the pickup
         * count pick up the change.
         */
        public void changeOrderDistrModel(long skuId, boolean isStoreGoods) {
            for (CartGoodsListModelNew cot : cardList) {
                if (skuId == cot.getSkuId()) {
                    cot.setStoreGoods(isStoreGoods);
                }
            }
            getView().loadData(true);
        }

        /**
         * A null model gives an empty list. The order matters: initAddress counts pickup goods,
         * then initOrder sets each shop's discount type and amount and splits its goods, and only
         * then does initAmount add up totals from those fields. The coupon row appears only after
         * findNextTicket has stored a coupon.
         */
        public List<DelegateAdapter.Adapter> initAdapter(OrderGenerateModel data) {
            List<DelegateAdapter.Adapter> list = new ArrayList<>();
            if (data == null) return list;
            // Copies the remembered address onto the stored preview, so a chosen address is kept
            // over the preview that the server just sent.
            setAddressModel(addressModel);
            list.add(initAddress(data));
            initOrder(list, data);
            if (goodsCouponEntity != null)
                list.add(initOther());
            list.add(initAmount(data));
            return list;
        }

        //初始化地址管理
        public BaseDelegateAdapter initAddress(OrderGenerateModel data) {
            // Recounted from zero on each rebuild so the count follows the current flags.
            // Flash-sale orders always leave it at 0, so they skip the pickup-point check.
            selfPickupNum = 0;
            //非抢购商品
            if (!isQgGoods) {
                for (OrderGenerateModel.ShopCartListBean shopCartListBean : data.getShopCartList()) {
                    for (CartGoodsListModel cartGoodsListModel : shopCartListBean.getCartGoodsList()) {
                        if (cartGoodsListModel.isSelfPickup()) {//是自提商品
                            // A null flag counts as store pickup, the same default that
                            // initDistrMode shows as "self pickup" selected.
                            if (cartGoodsListModel.isStoreGoods() == null || cartGoodsListModel.isStoreGoods()) {
                                selfPickupNum++;
                            }
                        }
                    }
                }
            }
            // With no address, the row becomes the add-address prompt and the first rebuild also
            // opens the dialog.
            if (data.getMemberAddressId() == 0) {
                hasAddress = false;
                if (!isShowAddressAdd) {
                    getView().showAddressAddDialog();
                    isShowAddressAdd = true;
                }
                return initAddressAdd();
            }
            hasAddress = true;
            SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
            linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            linearLayoutHelper.setAspectRatio(75f / 19f);
            return new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.adapter_orderconfirm_address, 1, 0) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    // Flash-sale orders hide the change-address arrow, and the click handler below
                    // ignores taps for them.
                    if (isQgGoods) {//抢购不能切换地址
                        holder.setVisible(R.id.iv_address_icon, false);
                    } else {
                        holder.setVisible(R.id.iv_address_icon, true);
                    }
                    holder.setText(R.id.tv_address_content, "收货地址:" + data.getProvince() + data.getAddress());
                    holder.setText(R.id.tv_name, "收货人:" + data.getUserName() + "    " + data.getUserMobile());

                    holder.setOnclickListener(R.id.ll_item, v -> {
                        if (isQgGoods) return;//抢购不能切换地址
                        getView().toAddressChooseAct();
                    });
                }
            };
        }

        //初始化地址添加
        public BaseDelegateAdapter initAddressAdd() {
            SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
            linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            linearLayoutHelper.setAspectRatio(75f / 13f);

            return new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.adapter_orderconfirm_address_add, 1, 7) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    holder.setOnclickListener(R.id.ll_item, v -> {
                        getView().toAddressChooseAct();
                    });
                }
            };
        }


        //初始化订单信息
        public void initOrder(List<DelegateAdapter.Adapter> adapters, OrderGenerateModel data) {
            // Reset so the loop below can add up the card money from zero on every rebuild.
            bjUserMoney = 0;
            // Credit-goods orders skip the platinum-card logic entirely, so their shops keep their
            // previous discount type and amount.
            if (!isIntegralGoods) {
                for (OrderGenerateModel.ShopCartListBean cartListBean : data.getShopCartList()) {
                    // Spreads the card money greedily in shop order. Type 1 means the card pays,
                    // type 2 means the shop qualifies but the card money is spent, and type 0
                    // means the shop does not qualify. Example: card 100, shop A price 70, shop B
                    // price 50: A gets 70, B is capped at 30, and a third qualifying shop gets
                    // type 2.
                    if (isInitBj) {
                        double bjMoneyPrice = cartListBean.calculateBjMoneyPrice();
                        if (cartListBean.getDiscountList() != null && cartListBean.getDiscountList().size() > 0) {
                            cartListBean.setDiscountType(1);
                            if (bjUserMoney < data.getPlatinumCardMoney()) {//可以使用铂金卡抵扣
                                if (bjUserMoney + bjMoneyPrice > data.getPlatinumCardMoney()) {
                                    bjMoneyPrice = data.getPlatinumCardMoney() - bjUserMoney;
                                }
                                cartListBean.setBjDiscountMoney(bjMoneyPrice);
                                bjUserMoney += bjMoneyPrice;
                            } else {//余额不足不能使用铂金
                                cartListBean.setDiscountType(2);
                            }
                        } else {
                            cartListBean.setDiscountType(0);
                        }
                    } else {
                        if (cartListBean.getDiscountType() == 1) {//能使用铂金
                            bjUserMoney += cartListBean.getBjDiscountMoney();
                        }
                    }

                }

                //循环判断优惠金额没有用完分摊至可优惠商品
                if (bjUserMoney < orderGenerateModel.getPlatinumCardMoney()) {
                    double bjYeMoney = orderGenerateModel.getPlatinumCardMoney() - bjUserMoney;//余额
                    for (OrderGenerateModel.ShopCartListBean cartListBean : data.getShopCartList()) {
                        if (cartListBean.getDiscountType() == 1
                                && cartListBean.getBjDiscountMoney() < cartListBean.calculateBjMoneyPrice()) {//可以使用铂金卡抵扣,可以向其中添加金额
                            double bjMoneyPrice = cartListBean.calculateBjMoneyPrice() - cartListBean.getBjDiscountMoney();
                            if (bjYeMoney < bjMoneyPrice) {
                                cartListBean.setBjDiscountMoney(cartListBean.getBjDiscountMoney() + bjYeMoney);
                                bjYeMoney = 0;
                            } else {
                                cartListBean.setBjDiscountMoney(cartListBean.getBjDiscountMoney() + bjMoneyPrice);
                                // Subtracts the amount just granted from what is left.
                                bjYeMoney += -bjMoneyPrice;
                            }
                            if (bjYeMoney == 0) break;
                        }
                    }
                }
            }


            // The normal and pickup lists are rebuilt on every pass from the full goods list, so
            // no goods from an earlier split remain.
            for (OrderGenerateModel.ShopCartListBean cartListBean : data.getShopCartList()) {
                List<CartGoodsListModel> commodityList = new ArrayList<>();
                List<CartGoodsListModel> selfSkuList = new ArrayList<>();

                for (CartGoodsListModel cartGoodsListModel : cartListBean.getCartGoodsList()) {
                    if (cartGoodsListModel.isSelfPickup()) {//是自提商品
                        selfSkuList.add(cartGoodsListModel);
                    } else {
                        //非自提商品
                        commodityList.add(cartGoodsListModel);
                    }
                }
                cartListBean.setNormalGoodsList(commodityList);//添加非自提商品
                cartListBean.setSelfPickupGoodsList(selfSkuList);//添加自提商品
            }

            for (OrderGenerateModel.ShopCartListBean cartListBean : data.getShopCartList()) {

                // A freight of -1 marks a shop outside the delivery range. Nothing here clears the
                // flag again.
                if (cartListBean.getFreightPrice()==-1){
                    hasDistrNotScope =true;
                }

                // Rows for each shop go: header, normal goods, one shared delivery-mode row only
                // when the shop has both kinds, then each pickup good with its own mode row, then
                // remarks and purchase history.
                adapters.add(initStore(cartListBean));
                initNormalGoods(adapters, cartListBean.getNormalGoodsList());
                if (CollectionUtils.isNotEmpty(cartListBean.getNormalGoodsList())
                        && CollectionUtils.isNotEmpty(cartListBean.getSelfPickupGoodsList())) {
                    // Passing no goods makes the mode row use the shop's first normal good's SKU.
                    adapters.add(initDistrMode(cartListBean, null));
                }

                //初始化自提商品
                initSelfPickupGoods(adapters, cartListBean);
                adapters.add(initBuyInfo(cartListBean));
                adapters.add(initBuyHistory(cartListBean));
            }
        }

        //初始化店铺信息
        public BaseDelegateAdapter initStore(OrderGenerateModel.ShopCartListBean shopCartListBean) {
            SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
            linearLayoutHelper.setAspectRatio(125f / 18f);

            return new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.adapter_orderconfirm_store, 1, 1) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.tv_store, shopCartListBean.getShopName());
                }
            };
        }

        //初始化商品信息
        public BaseDelegateAdapter initGoods(CartGoodsListModel cartGoodsListModel) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));

            return new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.adapter_orderconfirm_commodity, 1, 2) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    if (isQgGoods) {//抢购
                        SpanUtils.with((TextView) holder.getView(R.id.tv_title))
                                .append("  " + holder.getItemView().getResources().getString(R.string.type_skipe) + "  ").setBackgroundColor(holder.getItemView().getResources().getColor(R.color.color_F72E2E)).d(10).setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                                .append("  " + cartGoodsListModel.getGoodsName()).create();
                        if (cartGoodsListModel.getFlashSaleActCheckRes() != null)
                            holder.setText(R.id.tv_price, ViewUtils.formatTwoDecimalsDown(cartGoodsListModel.getFlashSaleActCheckRes().getActPrice()));
                    } else if (cartGoodsListModel.isSelfPickup()) {//自提商品
                        SpanUtils.with((TextView) holder.getView(R.id.tv_title))
                                .append("  " + holder.getItemView().getResources().getString(R.string.store_self) + "  ").setBackgroundColor(holder.getItemView().getResources().getColor(R.color.color_FF0D86)).d(10).setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                                .append("  " + cartGoodsListModel.getGoodsName()).create();
                    } else {
                        holder.setText(R.id.tv_title, cartGoodsListModel.getGoodsName());
                    }
                    ImageLoaderUtil.loadImage(cartGoodsListModel.getImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    holder.setText(R.id.tv_type, cartGoodsListModel.getGoodsSpec());
                    holder.setText(R.id.amount, "X" + cartGoodsListModel.getNum());
                    if (cartGoodsListModel.getGoodsGuaranteeList() != null && cartGoodsListModel.getGoodsGuaranteeList().size() > 0) {
                        SpanUtils spanUtils = SpanUtils.with((TextView) holder.getView(R.id.tv_guarantee));
                        for (String str : cartGoodsListModel.getGoodsGuaranteeList()) {
                            spanUtils.appendImage(R.mipmap.zp_icon, SpanUtils.ALIGN_CENTER).append(str).appendSpace(SizeUtils.dp2px(5));
                        }
                        spanUtils.create();
                    } else {
                        SpanUtils.with((TextView) holder.getView(R.id.tv_guarantee))
                                .appendImage(R.mipmap.zp_icon, SpanUtils.ALIGN_CENTER).append(getView().getContextActivity().getString(R.string.guarantee_zp)).appendSpace(SizeUtils.dp2px(5))
                                .appendImage(R.mipmap.zp_icon, SpanUtils.ALIGN_CENTER).append(getView().getContextActivity().getString(R.string.guarantee_7d))
                                .create();
                    }

                    // Both price blocks are hidden first and one is shown again, so a recycled
                    // view never keeps the other block visible.
                    holder.setVisible(R.id.ll_goods, false);
                    holder.setVisible(R.id.ll_integral_goods, false);
                    if (isIntegralGoods) {//是积分商品
                        holder.setVisible(R.id.ll_integral_goods, true);
                        holder.setText(R.id.tv_integral_price, ViewUtils.formatIntegerFloor(cartGoodsListModel.getCreditsNum()));
                        // This bind-time write feeds the totals row's credit maths.
                        integral = cartGoodsListModel.getCreditsNum() * cartGoodsListModel.getNum();
                    } else {
                        holder.setVisible(R.id.ll_goods, true);
                        holder.setText(R.id.tv_price, ViewUtils.formatTwoDecimalsDown(cartGoodsListModel.getPrice()));
                    }
                }
            };
        }

        /**
         * Reads goodsCouponEntity when it binds; initAdapter only adds this row when the entity is
         * non-null.
         */
        public BaseDelegateAdapter initOther() {
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_orderconfirm_other, 1, 4) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.tv_coupon, "优惠卷");
                    holder.setText(R.id.tv_total_ticket, "共" + goodsCouponEntity.getCount() + "张");
                    ImageLoaderUtil.loadRoundedImage(goodsCouponEntity.getCouponPic(), (ImageView) holder.getView(R.id.iv_ticket_pic), 7);
                }
            };
        }

        //商品优惠劵
        GoodsDetailsVolumeEntity goodsCouponEntity;

        /**
         * An empty or null list adds nothing. One good gets the full goods row. Several goods get
         * a single row holding a nested list of image-only thumbnails.
         */
        public void initNormalGoods(List<DelegateAdapter.Adapter> adapters, List<CartGoodsListModel> cartGoodsList) {
            if (CollectionUtils.isEmpty(cartGoodsList)) return;
            BaseDelegateAdapter adapter;
            if (cartGoodsList.size() == 1) {
                adapter = initGoods(cartGoodsList.get(0));
            } else {
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                linearLayoutHelper.setAspectRatio(125f / 29f);
                linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                BaseAdapter healthFundAdapter = new BaseAdapter<CartGoodsListModel>(cartGoodsList) {
                    @Override
                    public int getLayoutId(int itemType) {
                        return R.layout.adapter_orderconfirm_commodity_item;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return 9;
                    }

                    @Override
                    protected void convert(BaseHolder holder, CartGoodsListModel model) {

                        ImageLoaderUtil.loadImage(model.getImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    }
                };

                adapter = new BaseRecyclerDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, healthFundAdapter,
                        R.layout.adapter_orderconfirm_commodity_hor, R.id.recyclerView, getView().getViewPool(), 1, 8) {
                    @Override
                    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView")  int position) {
                        // Four or more goods scroll horizontally. Two or three use a grid with one
                        // column per good, e.g. three goods give three columns across the width.
                        if (cartGoodsList.size() > 3) {
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContextActivity(), LinearLayoutManager.HORIZONTAL, false);
                            holder.setLayoutManager(R.id.recyclerView, linearLayoutManager);
                        } else {
                            GridLayoutManager gridLayoutManager = null;
                            int spanCount = 0;
                            if (cartGoodsList.size() <= 1) {
                                spanCount = 1;
                            } else if (cartGoodsList.size() <= 2) {
                                spanCount = 2;
                            } else if (cartGoodsList.size() <= 3) {
                                spanCount = 3;
                            }
                            gridLayoutManager = new GridLayoutManager(getView().getContextActivity(), spanCount);
                            holder.setLayoutManager(R.id.recyclerView, gridLayoutManager);
                        }
                        super.onBindViewHolder(holder, position);

                    }
                };
            }
            adapters.add(adapter);
        }

        //初始化自提商品
        public void initSelfPickupGoods(List<DelegateAdapter.Adapter> adapters, OrderGenerateModel.ShopCartListBean shopCartListBean) {

            if (CollectionUtils.isEmpty(shopCartListBean.getSelfPickupGoodsList())) return;
            for (CartGoodsListModel cartGoodsListModel : shopCartListBean.getSelfPickupGoodsList()) {
                adapters.add(initGoods(cartGoodsListModel));
                adapters.add(initDistrMode(shopCartListBean, cartGoodsListModel));
            }
        }

        //配送方式选择
        public BaseDelegateAdapter initDistrMode(OrderGenerateModel.ShopCartListBean shopCartListBean,
                                                 CartGoodsListModel cartGoodsListModel) {
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_orderconfirm_distr_mode, 1, 10) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    // The SKU comes from the shop's first normal good, and a passed good overrides
                    // it. The flag for that SKU is read from cardList, where the last match wins,
                    // so the row mirrors what changeOrderDistrModel last set.
                    long selsPickupSkuId = 0;
                    if (shopCartListBean.getNormalGoodsList() != null && shopCartListBean.getNormalGoodsList().size() > 0) {
                        selsPickupSkuId = shopCartListBean.getNormalGoodsList().get(0).getSkuId();
                    }
                    if (cartGoodsListModel != null) {
                        selsPickupSkuId = cartGoodsListModel.getSkuId();
                    }
                    Boolean isSelfPickup = false;
                    for (CartGoodsListModelNew cot : cardList) {
                        if (selsPickupSkuId == cot.getSkuId()) {
                            isSelfPickup = cot.isStoreGoods();
                        }
                    }
                    // A null flag counts as self pickup, matching the way initAddress counts
                    // goods.
                    if (isSelfPickup == null || isSelfPickup) {//就近自提
                        holder.setActivated(R.id.self_select, true);
                        holder.setActivated(R.id.store_come, false);
                    } else {
                        holder.setActivated(R.id.self_select, false);
                        holder.setActivated(R.id.store_come, true);
                    }

                    // The pickup-point line shows the chosen point's name and address, or the
                    // prompt text with the address hidden when none is chosen yet.
                    StoreOfflineListModel.ContentBean selfActView = getSelfPickupBySkuId(selsPickupSkuId);
                    if (selfActView == null) {
                        holder.setVisible(R.id.tv_addr, false);
                        holder.setText(R.id.select_near, "选择自提点");
                    } else {
                        holder.setVisible(R.id.tv_addr, true);
                        holder.setText(R.id.select_near, selfActView.getName());
                        holder.setText(R.id.tv_addr, selfActView.getAddress());
                    }
                    // An effectively final copy is needed because the click lambdas capture it.
                    long finalSelsPickupSkuId = selsPickupSkuId;
                    holder.setOnclickListener(R.id.self_select, v -> {
                        changeOrderDistrModel(finalSelsPickupSkuId, true);
                    });
                    holder.setOnclickListener(R.id.ll_select, v -> {
                        // The goods id is the first normal good's whenever the shop has any, and
                        // otherwise the passed good's.
                        getView().toSelfPickupLocationAct(shopCartListBean.getShopId(), shopCartListBean.getNormalGoodsList() != null && shopCartListBean.getNormalGoodsList().size() > 0 ? shopCartListBean.getNormalGoodsList().get(0).getGoodsId() : cartGoodsListModel.getGoodsId());
                    });
                    holder.setOnclickListener(R.id.store_come, v -> {
                        changeOrderDistrModel(finalSelsPickupSkuId, false);
                    });
                }
            };
        }

        //备注
        public BaseDelegateAdapter initBuyInfo(OrderGenerateModel.ShopCartListBean shopCartListBean) {
            // Each edit is written straight onto the shop bean as the buyer's remark, so the last
            // text typed is what the bean holds.
            TextWatcher textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    shopCartListBean.setMemberLeaveMessage(s.toString());
                }
            };
            // The buyer's message, freight and shop discount rows (BuyInfoAdapter).
            return new BuyInfoAdapter(this, getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_orderconfirm_buyinfo, 1, 3, textWatcher, shopCartListBean);
        }

        /**
         * Picks the good with the largest quantity; on a tie, a later good wins only if its
         * purchase count is positive. Example: quantities 2, 3, 3 with counts 0, 0, 1 pick the
         * third.
         */
        public BaseDelegateAdapter initBuyHistory(OrderGenerateModel.ShopCartListBean shopCartListBean) {
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_orderconfirm_buyhistory, 1, 6) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    CartGoodsListModel cartGoodsListModel = null;
                    for (CartGoodsListModel c : shopCartListBean.getCartGoodsList()) {
                        if (cartGoodsListModel == null) {
                            cartGoodsListModel = c;
                        } else if (c.getNum() > cartGoodsListModel.getNum()
                                || (c.getNum() == cartGoodsListModel.getNum() && c.getCount() > 0)) {
                            cartGoodsListModel = c;
                        }
                    }
                    // Hidden first so a recycled row doesn't keep older history visible when this
                    // shop has none.
                    holder.setVisible(R.id.ll, false);
                    if (cartGoodsListModel == null
                            || StringUtils.isEmpty(cartGoodsListModel.getLastTime())
                            || cartGoodsListModel.getCount() == 0) return;
                    // The server time string is parsed and then formatted again with the
                    // year-month-day pattern before it goes into the message.
                    String time = TimeUtils.date2String(TimeUtils.string2Date(cartGoodsListModel.getLastTime()), TimeUtils.getSafeDateFormat("yyyy年MM月dd日"));
                    // More than one earlier purchase uses the count message with the date and last
                    // count; a single purchase also includes the current quantity.
                    if (cartGoodsListModel.getCount() > 1) {//购买多次
                        holder.setText(R.id.tv_buy_history, holder.itemView.getResources().getString(R.string.buy_history_count, time, cartGoodsListModel.getLastCount()));
                        holder.setVisible(R.id.ll, true);
                    } else {
                        holder.setText(R.id.tv_buy_history, holder.itemView.getResources().getString(R.string.buy_history, cartGoodsListModel.getNum(), time, cartGoodsListModel.getLastCount()));
                        holder.setVisible(R.id.ll, true);
                    }
                }
            };
        }

        /**
         * Gives 0 to a shop that already has a discount. Otherwise it gives the smaller of the
         * unused card money and the shop's full platinum price. Example: card 100, 70 already
         * used, shop price 50: it returns 30.
         */
        final double getBjMoneyBalance(OrderGenerateModel.ShopCartListBean cartListBean) {
            if (cartListBean.getBjDiscountMoney() > 0) {
                return 0;
            }
            double bjYeMoney = orderGenerateModel.getPlatinumCardMoney() - bjUserMoney;//剩余余额
            double yeMoney = cartListBean.calculateBjMoneyPrice();
            if (bjYeMoney < yeMoney) {//余额不足

                return bjYeMoney;
            } else {
                return yeMoney;
            }
        }

        //优惠金额
        public BaseDelegateAdapter initAmount(OrderGenerateModel data) {
            // The totals are worked out once, when the row is created; the bind only reads the
            // fields.
            initAmountMoney(data.getShopCartList());
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_orderconfirm_amount, 1, 5) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);

                    // The optional lines are hidden first and then shown again only when their
                    // condition holds.
                    holder.getView(R.id.ll_integral_goods).setVisibility(android.view.View.GONE);

                    ((TextView) holder.getView(R.id.tv_goods_amount)).setText(getView().getContextActivity().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(totalMoney)));
                    ((TextView) holder.getView(R.id.tv_carriage)).setText(getView().getContextActivity().getString(R.string.add_money, ViewUtils.formatTwoDecimalsDown(freightPrice < 0 ? 0 : freightPrice)));
                    holder.getView(R.id.ll_cutnow).setVisibility(android.view.View.GONE);//立减优惠
                    holder.getView(R.id.ll_bj).setVisibility(android.view.View.GONE);//铂金店特惠
                    holder.getView(R.id.ll_integarl_amk).setVisibility(android.view.View.GONE);//优惠积分返利


                    if (isIntegralGoods) {//是积分商品
                        holder.getView(R.id.ll_goods_amount).setVisibility(android.view.View.GONE);
                        holder.getView(R.id.ll_integarl_amount).setVisibility(android.view.View.VISIBLE);

                        // Spends credits first and pays any shortfall in cash. Example: 600 needed
                        // and 1000 held: pay 600 credits and no cash. With 400 held: pay 400, and
                        // the 200 short ÷ an original cash rate of 100 = 2.00 cash.
                        payIntegral = 0;
                        double monrys = 0;
                        if (integral > 0) {
                            double integralPrice = data.getMemberCreditsNum() - integral;
                            if (integralPrice >= 0) {//积分全部支付
                                // Rounded up, so a fractional requirement never undercharges
                                // credits.
                                payIntegral = (int) Math.ceil(integral);
                            } else {
                                payIntegral = data.getMemberCreditsNum();
                                monrys = Math.abs(integralPrice) / data.getOriginalCreditsCashRate();
                            }

                        }
                        ((TextView) holder.getView(R.id.tv_integarl_amount)).setText(ViewUtils.formatIntegerFloor(payIntegral) + getView().getContextActivity().getString(R.string.integral));
                        if (isAmkIntegral) {//是否是金积分
                            holder.getView(R.id.ll_integarl_amk).setVisibility(android.view.View.VISIBLE);
                            // The bonus shown is integral scaled by the two rates minus integral,
                            // truncated to int. Example: rates 100 and 80 with 600 credits give
                            // 1.25 × 600 − 600 = 150.
                            int xs = (int) (data.getOriginalCreditsCashRate() * 1f / (data.getCreditsCashRate() * 1f) * integral - integral);
                            holder.setText(R.id.tv_integarl_amk, holder.getItemView().getResources().getString(R.string.order_amk_yh, xs));
                        }

                        if (monrys > 0) {//有需补充的现金
                            holder.getView(R.id.ll_integarl_money).setVisibility(android.view.View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_integarl_money)).setText(getView().getContextActivity().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(monrys)));
                        }

                        // Freight is added to the cash part, so a fully credit-paid order can
                        // still owe cash for freight.
                        payPrice = monrys < 0 ? 0 : monrys;//算上运费
                        payPrice += freightPrice;
                        getView().setPayIntegral(payPrice, payIntegral);


                    } else {

                        // For ordinary goods only the instant-discount and platinum lines can
                        // appear, each only when its amount is positive.
                        if (actDiscountMoney > 0) {//立减优惠金额
                            holder.getView(R.id.ll_cutnow).setVisibility(android.view.View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_cutnow)).setText(getView().getContextActivity().getString(R.string.cut_money, ViewUtils.formatTwoDecimalsDown(actDiscountMoney)));
                        }

                        if (bjDiscountMoney > 0) {//铂金店特惠
                            holder.getView(R.id.ll_bj).setVisibility(android.view.View.VISIBLE);
                            ((TextView) holder.getView(R.id.tv_bj)).setText(getView().getContextActivity().getString(R.string.cut_money, ViewUtils.formatTwoDecimalsDown(bjDiscountMoney)));
                        }


                    }
                }


            };
        }

        /**
         * Example: shop freights 10 and -1 add up to 10, since only positive values count. Goods 2
         * × 30 + 1 × 15 = 75, instant discount 5, platinum discount 20, so the pay total is 75 +
         * 10 − 5 − 20 = 60.
         */
        public void initAmountMoney(List<OrderGenerateModel.ShopCartListBean> shopCartLists) {
            freightPrice = 0;
            totalMoney = 0;
            actDiscountMoney = 0;
            bjDiscountMoney = 0;
            for (OrderGenerateModel.ShopCartListBean cartListBean : shopCartLists) {
                if (cartListBean.getFreightPrice() > 0) {//有运费
                    freightPrice += cartListBean.getFreightPrice();
                }
                for (int i = 0; i < cartListBean.getCartGoodsList().size(); i++) {
                    CartGoodsListModel cartGoodsListModel = cartListBean.getCartGoodsList().get(i);
                    // Flash-sale goods with a check result use the activity price; everything else
                    // uses the ordinary price.
                    if (isQgGoods && cartGoodsListModel.getFlashSaleActCheckRes() != null) {//抢购
                        totalMoney += cartGoodsListModel.getFlashSaleActCheckRes().getActPrice() * cartGoodsListModel.getNum();
                    } else
                        totalMoney += cartGoodsListModel.getPrice() * cartGoodsListModel.getNum();
                }

                if (cartListBean.getActDiscountMoney() > 0) {//立减优惠金额
                    actDiscountMoney += cartListBean.getActDiscountMoney();
                }

                if (cartListBean.getDiscountType() == 1) {
                    bjDiscountMoney += cartListBean.getBjDiscountMoney();
                }

            }

            // Credit orders skip this; their pay amount is set while the totals row binds.
            if (!isIntegralGoods) {
                payPrice = totalMoney + freightPrice - actDiscountMoney - bjDiscountMoney;
                getView().setPayPrice(payPrice);
            }
        }

        /**
         * Filled by findPlatinumInfo; submitGenerate uses its balance, or 0 while it is still
         * null.
         */
        PlatinumCardModel platinumCardModel;//铂金卡余额和费率

        //生成订单
        public void getGenerateOrder() {

            com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources().getString(R.string.loading));
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGenerateOrder(orderType, orderAddressId, ApiRequests.buildCartSubmitBody(cardList, isIntegralGoods, communityId, receiveCode, actCode, liveId, shareId)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderGenerateModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(false);

                }

                @Override
                public void onNext(BaseModel<OrderGenerateModel> value) {
                    orderGenerateModel = value.getData();
                    addOrderShopCode();
                    isInitBj = true;
                    hasDistrNotScope= false;
                    getView().showContent(false, orderGenerateModel);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                }
            });

            //未初始化铂金卡，余额判断不准
            findPlatinumInfo();
        }

        /**
         * 根据skuid添加shopcode
         */
        private void addOrderShopCode() {
            for (OrderGenerateModel.ShopCartListBean shopCartListBean : orderGenerateModel.getShopCartList()) {
                for (CartGoodsListModel cartGoodsListModel : shopCartListBean.getCartGoodsList()) {
                    for (CartGoodsListModelNew cartGoods : cardList) {
                        if (cartGoodsListModel.getSkuId() == cartGoods.getSkuId())
                            cartGoodsListModel.setShopCode(cartGoods.getShopCode());
                    }

                }
            }
        }

        /**
         * Three gates in order: an address, enough chosen pickup points, and every shop within
         * delivery range. The first gate that fails shows its message and stops the submit.
         */
        private boolean checkSubmitParams() {
            if (orderGenerateModel.getMemberAddressId() == 0) {
                getView().showToast(getView().getContextActivity().getResources().getString(R.string.add_location));
                return false;
            }

            // Only the counts are compared. Example: two goods set to pickup with one point chosen
            // opens the notice, whose button listener is empty.
            if (selfPickupNum > 0 && selfPickupList.size() < selfPickupNum) {
                MessageDialog.show(getView().getContextActivity(),
                        getView().getContextActivity().getString(R.string.tips),
                        getView().getContextActivity().getString(R.string.order_choose_store),
                        getView().getContextActivity().getString(R.string.knows),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                return false;
            }

            if (hasDistrNotScope) {
                getView().showToast(getView().getContextActivity().getString(R.string.distr_not_scope));
                return false;
            }
            return true;
        }

        //生成积分商品订单
        public void submitGenerateCredits(String payword, double price) {
            if (!checkSubmitParams()) return;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().submitCreditsOrder(ApiRequests.buildOrderGenerateBody(orderGenerateModel, payword, communityId, receiveCode, actCode, orderType, payIntegral, liveId, selfPickupList, shareId)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                @Override
                public void start(Disposable d) {
                    com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources().getString(R.string.loading));

                }

                @Override
                public void onNext(BaseModel<OrderGenerateResultModel> value) {

                    OrderGenerateResultModel orderGenerateResultModel = value.getData();
                    if (orderGenerateResultModel != null) {
                        RxBus.get().post("TAG_CART_REFRESH", true);
                        if (price > 0) {
                            getView().toOrderPayAct(orderGenerateResultModel.getPlatformOrderNo(), orderGenerateResultModel.getTotalPrice(), orderGenerateResultModel.getOrderType());
                        } else {
                            RxBus.get().post("TAG_PAY_SUCCESS", "");
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("result", orderGenerateResultModel);
                            ActivityUtils.startActivity(bundle, getView().getContextActivity(), PaySuccessActivity.class);
                            getView().getContextActivity().finish();
                        }
                    } else {
                        com.kongzue.dialog.v2.WaitDialog.dismiss();
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        //生成订单
        public void submitGenerate() {
            if (!checkSubmitParams()) return;

            // When nothing is left to pay but card money was used, a confirmation dialog comes
            // first. The order goes out only if that dialog closes with a non-null bundle.
            if (payPrice == 0 && bjUserMoney > 0) {
                double bjBalance = 0;
                if (platinumCardModel != null) bjBalance = platinumCardModel.getBalance();
                OrderConfirmBjFragment.newInstance16(payPrice, bjUserMoney, bjBalance, new BaseDialogFragment.OnDismissListener() {
                    @Override
                    public void onDismiss(Bundle bundle) {
                        if (bundle == null) return;
                        if (isQgGoods) {
                            submitGenerateQgParams();
                        } else {
                            submitGenerateParams();
                        }
                    }
                }).show(getView().getFragManager());

            } else {
                if (isQgGoods) {
                    submitGenerateQgParams();
                } else {
                    submitGenerateParams();

                }
            }

        }

        /**
         * Sends the ordinary order body to submitOrder. On success it refreshes the cart and opens
         * payment; a null result or an error dismisses the wait dialog.
         */
        private void submitGenerateParams() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().submitOrder(ApiRequests.buildOrderGenerateBody(orderGenerateModel, communityId, receiveCode, actCode, orderType, liveId, selfPickupList, shareId)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                @Override
                public void start(Disposable d) {
                    com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources().getString(R.string.loading));

                }

                @Override
                public void onNext(BaseModel<OrderGenerateResultModel> value) {

                    OrderGenerateResultModel orderGenerateResultModel = value.getData();
                    if (orderGenerateResultModel != null) {
                        RxBus.get().post("TAG_CART_REFRESH", true);
                        getView().toOrderPayAct(orderGenerateResultModel.getPlatformOrderNo(), orderGenerateResultModel.getTotalPrice(), orderGenerateResultModel.getOrderType());
                    } else {
                        com.kongzue.dialog.v2.WaitDialog.dismiss();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Same flow as submitGenerateParams, but sends the body to submitFlashSaleOrder.
         */
        private void submitGenerateQgParams() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().submitFlashSaleOrder(ApiRequests.buildOrderGenerateBody(orderGenerateModel, communityId, receiveCode, actCode, orderType, liveId, selfPickupList, shareId)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                @Override
                public void start(Disposable d) {
                    com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources().getString(R.string.loading));

                }

                @Override
                public void onNext(BaseModel<OrderGenerateResultModel> value) {

                    OrderGenerateResultModel orderGenerateResultModel = value.getData();
                    if (orderGenerateResultModel != null) {
                        RxBus.get().post("TAG_CART_REFRESH", true);
                        getView().toOrderPayAct(orderGenerateResultModel.getPlatformOrderNo(), orderGenerateResultModel.getTotalPrice(), orderGenerateResultModel.getOrderType());
                    } else {
                        com.kongzue.dialog.v2.WaitDialog.dismiss();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        /**
         * Every shop's freight is reset to 0, then the map entry whose key, parsed as an int,
         * equals the shop id is applied. Shops missing from the map stay at 0, and a non-numeric
         * key makes Integer.parseInt throw.
         */
        public void requestFreightPrice(int communityId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFreightPrice(ApiRequests.buildOrderPreviewBody(orderType, communityId, cardList, isIntegralGoods)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<FreightPriceModel>>() {
                @Override
                public void onNext(BaseModel<FreightPriceModel> value) {
                    if (value.getData() != null) {
                        Map<String, Double> shopFreightPriceMap = value.getData().getShopFreightPriceMap();
                        for (OrderGenerateModel.ShopCartListBean sct : orderGenerateModel.getShopCartList()) {
                            sct.setFreightPrice(0);
                            for (String str : shopFreightPriceMap.keySet()) {
                                if (sct.getShopId() == Integer.parseInt(str))
                                    sct.setFreightPrice(shopFreightPriceMap.get(str));
                            }
                        }
                    }
                    // Calls loadData(true) on the View even when the reply carried no data; errors
                    // are ignored.
                    getView().loadData(true);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * When no credits are spent, or cash is also due, the order is submitted without a
         * password. Only a fully credit-paid order asks the server whether a pay password exists.
         */
        public void judgePayPasswrod() {
            if (payIntegral == 0) {//不支付积分
                submitGenerateCredits("", payPrice);
                return;
            }
            if (payPrice > 0) {//需要支付现金，则不需要支付密码
                submitGenerateCredits("", payPrice);
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().judgePayPassword(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Boolean>>() {
                @Override
                public void start(Disposable d) {
                    com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources().getString(R.string.loading));

                }

                @Override
                public void onNext(BaseModel<Boolean> value) {
                    // Unboxing a null Boolean here would throw a NullPointerException. True opens
                    // the password sheet; false offers to open the password settings screen.
                    if (value.getData()) {
                        PayPasswordFragment.newInstance().show(getView().getFragManager());
                    } else {
                        SelectDialog.show(getView().getContextActivity(),
                                getView().getContextActivity().getResources().getString(R.string.tips),
                                getView().getContextActivity().getResources().getString(R.string.pay_no_pwd),
                                getView().getContextActivity().getResources().getString(R.string.to_setting), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ActivityUtils.startActivity(SettingPayWordActivity.class);
                                        dialog.dismiss();
                                    }
                                }, getView().getContextActivity().getResources().getString(R.string.no_setting), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).setCanCancel(true);

                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                }
            });
        }

        /**
         * Stores the card model for submitGenerate. A failed request leaves the previous value in
         * place, since errors are ignored.
         */
        public void findPlatinumInfo() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getPlatinumCardInfo(), this.getView().getLifecycleProvider(), new RequestCallback<BaseModel<PlatinumCardModel>>() {
                @Override
                public void onNext(BaseModel<PlatinumCardModel> data) {
                    platinumCardModel = data.getData();

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }

        /**
         * 查询现在可使用的票卷
         */
        public void findNextTicket(double glBuyMoney) {

            // Credit orders that use gold credits do not look for coupons.
            if (isIntegralGoods && isAmkIntegral) return;

            // Gathers the goods id of every good in every shop, skipping shops with a null goods
            // list.
            List<Integer> list = new ArrayList<>();
            if (orderGenerateModel != null) {
                List<OrderGenerateModel.ShopCartListBean> shopCartListBeans = orderGenerateModel.getShopCartList();
                if (shopCartListBeans != null) {
                    for (int i = 0; i < shopCartListBeans.size(); i++) {
                        if (shopCartListBeans.get(i).getCartGoodsList() != null) {
                            for (int j = 0; j < shopCartListBeans.get(i).getCartGoodsList().size(); j++) {
                                list.add(shopCartListBeans.get(i).getCartGoodsList().get(j).getGoodsId());
                            }
                        }
                    }
                }
            }
            // The amount is sent in Java's double text form, e.g. 60 becomes "60.0". A non-null
            // result is stored and the View rebuilds the list to show the coupon row.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findTickets(glBuyMoney + "", ApiRequests.toJsonBody(list)), this.getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsDetailsVolumeEntity>>() {
                @Override
                public void onNext(BaseModel<GoodsDetailsVolumeEntity> data) {
                    if (data.getData() != null) {
                        goodsCouponEntity = data.getData();
                        getView().initAdapter();
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void start(Disposable d) {

                }
            });
        }
    }


}
