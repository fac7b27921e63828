/*
 * Turns a won family lucky-draw prize into a shipped order and marks it received. The screen
 * supplies the activity and the delivery address through the two setters.
 * submitGenerateFamilyLottery then builds an order body for the first prize with
 * getGenerateSubmitParams, and once an order comes back it calls updateFamilyReceiveState. That
 * second request posts the activity code on the RxBus tag TAG_FAMILY_RECEIVE and finishes the
 * screen, and one wait dialog spans both requests.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.CartDiscountListModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.cart.OrderGenerateSubmitModel;
import com.rennofen.mall.model.family.FamilyDrawPrizeModel;
import com.rennofen.mall.model.family.FamilyLuckyDrawDetailsModel;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FamilyReceivePrizeContract {
    public interface View extends BaseView {

    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Set by the screen before submitting. Its activity code, shop id and first prize all feed
         * the order body and the receive update.
         */
        FamilyLuckyDrawDetailsModel detailsModel;

        /**
         * The chosen delivery address. While it is null, submission stops with a toast asking the
         * user to add one.
         */
        AddressModel addressModel;

        public void setDetailsModel(FamilyLuckyDrawDetailsModel detailsModel) {
            this.detailsModel = detailsModel;
        }

        public void setAddressModel(AddressModel addressModel) {
            this.addressModel = addressModel;
        }

        /**
         * 家族领取成功，生成家族抽奖订单
         */
        public void submitGenerateFamilyLottery(String leaveMsg) {
            // Only the address is checked here. detailsModel must already be set and hold at least
            // one prize, because the request arguments read it directly.
            if (addressModel == null) {
                getView().showToast(getView().getContextActivity().getResources().getString(R.string.add_location));
                return;
            }
            // The order uses the fixed order type 2 and 0 as the credit limit, and covers only the
            // first prize in the list.
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().generateFamilyLotteryOrder(
                            getGenerateSubmitParams(detailsModel.getActCode(), 2, 0, leaveMsg, detailsModel.getShopId(), detailsModel.getFamilyDrawPrizeList().get(0))),
                            getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            WaitDialog.show(getView().getContextActivity(),getView().getContextActivity().getResources().getString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<OrderGenerateResultModel> orderGenerateResultModelBaseModel) {
                            // The loading dialog stays open while the receive state is updated; it
                            // is closed when no order comes back or either call fails.
                            if (orderGenerateResultModelBaseModel.getData() != null) {
                                //调用接口更改是否领取
                                updateFamilyReceiveState();
                            } else {
                                WaitDialog.dismiss();
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // The order request failed, so the receive state is not updated.
                            getView().showToast(responeThrowable.message);
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 改变领取状态
         */
        public void updateFamilyReceiveState() {
            // Sends the same actCode from detailsModel that the order used.
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("actCode", detailsModel.getActCode());
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().updateFamilyReceiveState(ApiRequests.toJsonBody(paramsMap)),
                            getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {

                        @Override
                        public void onNext(BaseModel baseModel) {
                            // Listeners registered on RxBus for this tag get the activity code
                            // before this activity finishes.
                            RxBus.get().post("TAG_FAMILY_RECEIVE", detailsModel.getActCode());
                            getView().getContextActivity().finish();
                        }

                        // A failure here is shown and the loading dialog closed, so the order may
                        // exist while the screen stays open.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }



        /**
         * Builds the order-generation JSON body for a single prize from one shop. The address
         * fields come from addressModel, so this relies on the caller's null check.
         */
        private RequestBody getGenerateSubmitParams(String actCode, int orderType,
                                                    int maxUseCreditsNum, String msg, int shopId, FamilyDrawPrizeModel prizeModel) {
            OrderGenerateSubmitModel bean = new OrderGenerateSubmitModel();
            // maxUseCreditsNum is sent as text, so 0 becomes "0".
            bean.setMaxUseCreditsNum(String.valueOf(maxUseCreditsNum));

            // actCode is set only when StringUtils.isEmpty rejects it; otherwise the field is left unset.
            if (!StringUtils.isEmpty(actCode)) {
                bean.setActCode(actCode);
            }
            bean.setOrderType(orderType);
            // The store and shop-discount lists get no entries here but are still set on the bean
            // below.
            List<OrderGenerateSubmitModel.CartGoodsListBean> cartGoodsList = new ArrayList<>();
            List<OrderGenerateSubmitModel.MemberShopOrderInfoListBean> memberShopOrderInfoList = new ArrayList<>();
            ArrayList<OrderGenerateSubmitModel.GoodsOrderStore> goodsOrderStoreList = new ArrayList<>();
            ArrayList<CartDiscountListModel> shopDiscountParamsList = new ArrayList<>();

            bean.setMemberAddressId(addressModel.getId());
            // The area info and street address are joined with no separator: area "A" and address
            // "B" give "AB".
            bean.setAddress(addressModel.getAreaInfo() + addressModel.getAddress());
            bean.setReceiveUserName(addressModel.getUserName());
            bean.setReceiveUserMobile(addressModel.getMobPhone());
            bean.setReceiveCardNo(addressModel.getCardNo());

            Map<Long, OrderGenerateSubmitModel.CartGoodsListBean> cartGoodsListBeanMap = new HashMap<>();
            OrderGenerateSubmitModel.CartGoodsListBean cartGoodsListBean;

            cartGoodsListBean = new OrderGenerateSubmitModel.CartGoodsListBean();
            cartGoodsListBean.setGoodsId(prizeModel.getSpuId());
            cartGoodsListBean.setShopId(shopId);
            cartGoodsListBean.setSkuId(prizeModel.getSkuId());
            // The quantity ordered is the prize count from the draw, and the item is marked as not
            // a credits item.
            cartGoodsListBean.setNum(prizeModel.getPrizeNum());
            cartGoodsListBean.setIsCreditsGoods(false);
            cartGoodsListBean.setIsLaterCalculate(0);
            cartGoodsList.add(cartGoodsListBean);
            // The sku id is converted through its string form to become a Long map key.
            cartGoodsListBeanMap.put(Long.parseLong(String.valueOf(cartGoodsListBean.getSkuId())), cartGoodsListBean);

            OrderGenerateSubmitModel.MemberShopOrderInfoListBean memberShopOrderInfoListBean = new OrderGenerateSubmitModel.MemberShopOrderInfoListBean();
            memberShopOrderInfoListBean.setShopId(shopId);
            memberShopOrderInfoListBean.setMemberLeaveMessage(msg);
            OrderGenerateSubmitModel.MemberShopOrderInfoListBean.MemberShopInvoiceBean memberShopInvoiceBean = new OrderGenerateSubmitModel.MemberShopOrderInfoListBean.MemberShopInvoiceBean();
            // The invoice carries the fixed type 2, and no other invoice fields are set here.
            memberShopInvoiceBean.setInvoiceType(2);
            memberShopOrderInfoListBean.setMemberShopInvoice(memberShopInvoiceBean);
            memberShopOrderInfoList.add(memberShopOrderInfoListBean);


            bean.setCartGoodsList(cartGoodsList);
            bean.setMemberShopOrderInfoList(memberShopOrderInfoList);
            bean.setGoodsOrderStoreList(goodsOrderStoreList);
            bean.setShopDiscountParamsList(shopDiscountParamsList);

            // Gson serializes the bean, and the null media type means the body is sent with no
            // content type.
            return RequestBody.create(null, new Gson().newBuilder().create().toJson(bean));
        }


    }
}
