/*
 * Runs the order confirmation screen for one item bought through a shop: the presenter fetches a
 * preview order, turns it into a stack of vlayout delegate adapters for the view's list, and then
 * submits the order. Call initBundle first so packCode, giftSpecId and shopCode are set, then
 * getGenerateOrder, whose success stores orderGenerateModel. setAddressModel, initAdapter and
 * submitGenerate all read that field, so they must run after it arrives. The chosen address id,
 * the buyer's typed message and the coupon from findNextTicket live in presenter fields, survive
 * list rebuilds and feed the submit request.
 */
package com.rennofen.mall.contract.estore;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.coupon.GoodsCouponEntity;
import com.rennofen.mall.model.estore.EStoreOrderGenerateModel;
import com.rennofen.mall.ui.cart.activity.AddressChooseActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EStoreOrderConfirmContract {
    /**
     * Screen side of the contract. Besides the loading, content and error callbacks from
     * BaseLceView used below, it must prompt for an address, rebuild its list on request, show the
     * payable amount and open payment.
     */
    public interface View extends BaseLceView<EStoreOrderGenerateModel> {
        void showAddressAdd();

        /**
         * Called back by findNextTicket after a coupon arrives, so the view can rebuild the list
         * with the coupon row included.
         */
        void initAdapter();

        RecyclerView.RecycledViewPool getViewPool();

        void setPayPrice(double price);

        /**
         * Receives the platform order number, total price and order type from a successful
         * submission.
         */
        void toOrderPay(String payOrderCode, double payMoney, int purchaseCateory);

        FragmentManager getFragManager();

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Server preview of the order. It is null until getGenerateOrder's onNext runs, and
         * setAddressModel and submitGenerate dereference it.
         */
        EStoreOrderGenerateModel orderGenerateModel;
        String packCode;
        /**
         * Read with Bundle.getInt, so it is 0 when the key is absent; it is sent as is in both
         * requests.
         */
        int giftSpecId;
        String shopCode;
        /**
         * Set only by findNextTicket; decides whether initAdapter adds the coupon row.
         */
        GoodsCouponEntity goodsCouponEntity;


        /**
         * Address id sent to the server; 0 means none, and getGenerateOrder then leaves the key
         * out. setAddressModel and initAddress keep it equal to the model's member address id.
         */
        int addressId = 0;
        AddressModel addressModel;
        boolean hasAddress = true;
        /**
         * Makes sure showAddressAdd fires at most once per presenter, even though initAdapter may
         * run several times.
         */
        boolean isShowAddressAdd = false;
        /**
         * Filled by the buy-info row's TextWatcher; it starts empty so submission always sends a
         * string.
         */
        String memberLeaveMessage = "";

        /**
         * Bundle.getString yields null for a missing key, and the value is then put into the
         * request map unchanged.
         */
        public void initBundle(Bundle bundle) {
            packCode = bundle.getString("packCode");
            giftSpecId = bundle.getInt("giftSpecId");
            shopCode = bundle.getString("shopCode");
        }

        /**
         * Copies a picked address into the preview model so the address row and submission use it.
         * A null argument is ignored, which lets initAdapter call this before any pick; a non-null
         * call needs orderGenerateModel loaded first.
         */
        public void setAddressModel(AddressModel addressModel) {
            if (addressModel == null) {
                return;
            }
            this.addressModel = addressModel;
            orderGenerateModel.setMemberAddressId(addressModel.getId());
            orderGenerateModel.setUserName(addressModel.getUserName());
            orderGenerateModel.setUserMobile(addressModel.getMobPhone());
            // The whole region text goes into province and city and area are blanked, because
            // initAddress prints province + city + area + address. Region "North District" with
            // address "No. 5" therefore renders "North DistrictNo. 5" with nothing repeated.
            orderGenerateModel.setProvince(addressModel.getAreaInfo());
            orderGenerateModel.setCity("");
            orderGenerateModel.setArea("");
            orderGenerateModel.setAddress(addressModel.getAddress());
            addressId = addressModel.getId();
        }

        /**
         * Builds the list top to bottom: address, store, goods, SKUs, buyer info, optional coupon,
         * amount. With a shop, a first spec holding 3 SKUs and a coupon worth more than 0, it
         * returns 7 adapters, the SKU adapter carrying 3 items. Null data gives an empty list.
         */
        public List<DelegateAdapter.Adapter> initAdapter(EStoreOrderGenerateModel data) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (data == null) {
                return adapters;
            }
            // Reapplies the last picked address, so a preview model freshly loaded from the server
            // still shows the user's choice.
            setAddressModel(addressModel);
            adapters.add(initAddress(data));
            initOrder(adapters, data);
            // The chain is null-checked step by step because initOther reads the money without
            // checks; a coupon worth 0 adds no row.
            if (goodsCouponEntity != null && goodsCouponEntity.getFirstTicketByMoney() != null && goodsCouponEntity.getFirstTicketByMoney().getMoney() > 0)
                adapters.add(initOther());
            adapters.add(initAmount(data));
            return adapters;
        }

        /**
         * A member address id of 0 yields the add-address row; any other id yields a filled
         * address row and copies the id into addressId.
         */
        public BaseDelegateAdapter initAddress(EStoreOrderGenerateModel data) {
            if (data.getMemberAddressId() == 0) {  //没有存储地址
                hasAddress = false;
                // The prompt fires only on the first build without an address; later rebuilds
                // still show the add row but stay silent.
                if (!isShowAddressAdd) {
                    getView().showAddressAdd();
                    isShowAddressAdd = true;
                }
                return initAddressAdd();

            }
            hasAddress = true;
            addressId = data.getMemberAddressId();
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setAspectRatio(3.9473684f);
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_orderconfirm_address, 1, 19) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    // The pickup label in this shared layout is hidden.
                    holder.getView(R.id.tv_pickup).setVisibility(android.view.View.GONE);
                    ((TextView) holder.getView(R.id.tv_recipient)).setText(Presenter.this.getView().getContextActivity().getString(R.string.recipient, data.getUserName()));
                    ((TextView) holder.getView(R.id.tv_mobile)).setText(data.getUserMobile());
                    ((TextView) holder.getView(R.id.tv_adress)).setText(data.getProvince() + data.getCity() + data.getArea() + data.getAddress());
                    holder.getView(R.id.rl).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            // Opens the address picker for a result under request code 1000, the
                            // same code the add-address row uses, so both rows' results can be
                            // handled alike.
                            ActivityUtils.startActivityForResult(Presenter.this.getView().getContextActivity(), AddressChooseActivity.class, 1000);
                        }
                    });
                    holder.setImageResource(R.id.iv_location, R.mipmap.dt_location_icon);
                    holder.setTextColor(R.id.tv_recipient, R.color.color_333333);
                    holder.setTextColor(R.id.tv_mobile, R.color.color_333333);
                    holder.setTextColor(R.id.tv_adress, R.color.color_333333);
                    holder.setImageResource(R.id.iv_bottom, R.mipmap.xf_icon);
                }
            };
        }

        /**
         * Shown when there is no address; tapping anywhere on it opens the same picker as the
         * filled address row.
         */
        public BaseDelegateAdapter initAddressAdd() {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setAspectRatio(5.769231f);
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_orderconfirm_address_add, 1, 26) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    holder.getView(R.id.rl).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            ActivityUtils.startActivityForResult(Presenter.this.getView().getContextActivity(), AddressChooseActivity.class, 1000);
                        }
                    });
                }
            };
        }

        /**
         * Appends the store row only when the preview has a shop, then the goods row, then one
         * adapter for the SKUs of the first spec only, then the buyer-info row. getAmGuestGift is
         * dereferenced without a check, so the preview must include it.
         */
        public void initOrder(List<DelegateAdapter.Adapter> adapters, EStoreOrderGenerateModel data) {
            if (data.getAmGuestShop() != null) {
                adapters.add(initStore(data.getAmGuestShop()));
            }
            adapters.add(initGoods(data.getAmGuestGift()));
            if (CollectionUtils.isNotEmpty(data.getAmGuestGift().getSpecList())) {
                adapters.add(initGoodsSku(data.getAmGuestGift().getSpecList().get(0)));
            }
            adapters.add(initBuyInfo());
        }

        /**
         * Shows the shop name and avatar, falling back to the default head image while loading or
         * on failure.
         */
        public BaseDelegateAdapter initStore(EStoreOrderGenerateModel.AmGuestShopBean amGuestShop) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            layoutHelper.setAspectRatio(6.9444447f);
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adp_estore_order_store, 1, 20) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.tv_store)).setText(amGuestShop.getShopName());
                    ImageLoaderUtil.loadImage(amGuestShop.getAvatarUrl(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_head);
                }
            };
        }

        /**
         * One-item row for the purchased item; its quantity always reads X1.
         */
        public BaseDelegateAdapter initGoods(EStoreOrderGenerateModel.AmGuestGiftBean amGuestGift) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_orderconfirm_commodity, 1, 21) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(amGuestGift.getPackImg(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.amount)).setText("X1");
                    // Both blocks are hidden first and then the goods block is shown again, so the
                    // row ends with goods details visible and the integral block hidden.
                    holder.getView(R.id.ll_goods).setVisibility(android.view.View.GONE);
                    holder.getView(R.id.ll_integral_goods).setVisibility(android.view.View.GONE);
                    holder.getView(R.id.ll_goods).setVisibility(android.view.View.VISIBLE);
                    ((TextView) holder.getView(R.id.tv_price)).setText(ViewUtils.formatPrice(amGuestGift.getPrice()));
                    ((TextView) holder.getView(R.id.tv_title)).setText(amGuestGift.getPackName());
                    // Only the first spec's name is shown; without specs the spec label keeps its
                    // layout default visibility.
                    if (CollectionUtils.isNotEmpty(amGuestGift.getSpecList())) {
                        holder.getView(R.id.tv_spec).setVisibility(android.view.View.VISIBLE);
                        holder.setText(R.id.tv_spec, amGuestGift.getSpecList().get(0).getSpacName());
                    }
                }
            };
        }

        /**
         * Reuses the commodity layout with one item per SKU, since the adapter is built from the
         * SKU list; position indexes directly into that same list.
         */
        public BaseDelegateAdapter initGoodsSku(EStoreOrderGenerateModel.AmGuestGiftBean.SpecListBean specList) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_orderconfirm_commodity, specList.getSkuList(), 21) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    EStoreOrderGenerateModel.AmGuestGiftBean.SpecListBean.SkuListBean bean = specList.getSkuList().get(position);
                    ImageLoaderUtil.loadImage(bean.getImageUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.tv_type)).setText(bean.getFullSpec());
                    ((TextView) holder.getView(R.id.amount)).setText("X1");
                    // Both price blocks stay hidden, so SKU rows show image, full spec, name and
                    // X1 with no price.
                    holder.getView(R.id.ll_goods).setVisibility(android.view.View.GONE);
                    holder.getView(R.id.ll_integral_goods).setVisibility(android.view.View.GONE);
                    ((TextView) holder.getView(R.id.tv_title)).setText(bean.getGoodsName());
                }
            };
        }

        /**
         * The watcher is created once per adapter, so every bind writes into the same
         * memberLeaveMessage field.
         */
        public BaseDelegateAdapter initBuyInfo() {
            TextWatcher textWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps the latest full text, with no trimming or length check, for
                    // submitGenerateParams to send.
                    memberLeaveMessage = s.toString();
                }
            };
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_orderconfirm_buyinfo, 1, 22) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ((EditText) holder.getView(R.id.et_levaingmsg)).addTextChangedListener(textWatcher);
                    ((LinearLayout) holder.getView(R.id.ll_bj)).setVisibility(android.view.View.GONE);
                    TextView tvBjTitle = (TextView) holder.getView(R.id.tv_bj);
                    LinearLayout llDiscountInfo = (LinearLayout) holder.getView(R.id.ll_yh);
                    TextView tvDiscountInfo = (TextView) holder.getView(R.id.tv_yh);
                    // The delivery-mode and discount labels are fixed strings; nothing from the
                    // preview model goes into this row.
                    holder.setVisible(R.id.tv_distr_mode, true);
                    holder.setText(R.id.tv_distr_mode, holder.getItemView().getResources().getString(R.string.cart_discount2));
                    tvDiscountInfo.setText(tvDiscountInfo.getResources().getString(R.string.cart_discount3));
                }
            };
        }

        /**
         * Only built after initAdapter has checked that the coupon's first ticket exists and is
         * worth more than 0, which its bind relies on.
         */
        public BaseDelegateAdapter initOther() {
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_orderconfirm_other, 1, 23) {
                @SuppressLint("StringFormatMatches")
                @Override
                public void onBindViewHolder(final BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    // The coupon money is formatted into the order_gift_info string.
                    holder.setText(R.id.tv_gift, holder.getItemView().getResources().getString(R.string.order_gift_info, goodsCouponEntity.getFirstTicketByMoney().getMoney()));
                }
            };
        }

        /**
         * The pay price is pushed to the view when the adapter is built, not when it binds, so
         * each rebuild refreshes the total.
         */
        public BaseDelegateAdapter initAmount(final EStoreOrderGenerateModel data) {
            getView().setPayPrice(data.getTotalPrice());
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_orderconfirm_amount, 1, 24) {
                @Override
                public void onBindViewHolder(final BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    holder.getView(R.id.ll_integral_goods).setVisibility(android.view.View.GONE);
                    ((TextView) holder.getView(R.id.tv_goods_amount)).setText(Presenter.this.getView().getContextActivity().getString(R.string.cart_money, ViewUtils.formatPrice(data.getTotalPrice())));
                    ((TextView) holder.getView(R.id.tv_carriage)).setText(Presenter.this.getView().getContextActivity().getString(R.string.add_money, 0));
                    // Cut, price-protection and integral sections stay hidden, leaving only goods
                    // total and carriage.
                    holder.getView(R.id.ll_cutnow).setVisibility(android.view.View.GONE);
                    holder.getView(R.id.ll_bj).setVisibility(android.view.View.GONE);
                    holder.getView(R.id.ll_integarl_amk).setVisibility(android.view.View.GONE);
                }
            };
        }

        /**
         * Requests the preview for the pack, spec and shop from initBundle and hands the result to
         * the view's showContent. A wait dialog is shown before the request and closed in
         * onCompleted.
         */
        public void getGenerateOrder() {
            com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getResources().getString(R.string.loading));
            Map<String, Object> map = new HashMap<>();
            map.put("packCode",  packCode);
            map.put("giftSpecId",  giftSpecId);
            map.put("shopCode",  shopCode);
            // addressId starts at 0, so the first load sends no address; once a positive id is
            // known it is included.
            if (addressId > 0) {
                map.put("memberAddressId", addressId);
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getEStoreOrderGenerate(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<EStoreOrderGenerateModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            Presenter.this.getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel<EStoreOrderGenerateModel> baseModel) {
                            // The stored model is the one setAddressModel and submitGenerate later
                            // change and read; null data is stored as is.
                            orderGenerateModel = baseModel.getData();
                            Presenter.this.getView().showContent(false, orderGenerateModel);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // The error code and message go straight to the view's error state.
                            Presenter.this.getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            com.kongzue.dialog.v2.WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Checks the model's member address id, which setAddressModel and initAddress keep equal
         * to addressId; with 0 the user gets the add-location toast and nothing is sent.
         */
        public void submitGenerate() {
            if (orderGenerateModel.getMemberAddressId() == 0) {
                getView().showToast(getView().getContextActivity().getResources().getString(R.string.add_location));
                return;
            }
            submitGenerateParams();

        }

        /**
         * Sends the same pack, spec and shop keys as the preview, plus the address id, always
         * present here, and the buyer's message.
         */
        private void submitGenerateParams() {
            Map<String, Object> map = new HashMap<>();
            map.put("packCode",  packCode);
            map.put("giftSpecId",  giftSpecId);
            map.put("shopCode",  shopCode);
            map.put("memberAddressId", addressId);
            map.put("memberLeaveMessage", memberLeaveMessage);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().submitEStoreOrderGenerate(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // Unlike getGenerateOrder, the wait dialog opens in the start callback
                            // and closes in onCompleted.
                            com.kongzue.dialog.v2.WaitDialog.show(Presenter.this.getView().getContextActivity(), Presenter.this.getView().getContextActivity().getResources().getString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<OrderGenerateResultModel> baseModel) {
                            OrderGenerateResultModel data = baseModel.getData();
                            // With null data nothing happens: no cart refresh and no payment
                            // screen.
                            if (data != null) {
                                // Posts true under the "TAG_CART_REFRESH" tag on RxBus before
                                // moving to payment.
                                RxBus.get().post("TAG_CART_REFRESH", true);
                                Presenter.this.getView().toOrderPay(data.getPlatformOrderNo(), data.getTotalPrice(), data.getOrderType());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            Presenter.this.getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            com.kongzue.dialog.v2.WaitDialog.dismiss();
                        }
                    });
        }


        /**
         * Asks the server for the next coupon given a money amount sent as actionMoney. On
         * non-null data it stores the coupon and asks the view to rebuild, which adds the coupon
         * row when its money is above 0.
         */
        public void findNextTicket(double money) {
            Map<String, Object> map = new HashMap<>();
            map.put("actionMoney", money);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findNextTicket(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsCouponEntity>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<GoodsCouponEntity> model) {
                            // A null payload keeps any earlier coupon and skips the rebuild.
                            if (model.getData() == null) {
                                return;
                            }
                            goodsCouponEntity = model.getData();
                            Presenter.this.getView().initAdapter();
                        }

                        // Failures are silent; the list stays as it was.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
    }
}
