/*
 * Drives the screen where a member picks or creates a delivery address for an order. The presenter
 * fetches the member's address list, fetches the order, validates and saves a new address, and
 * links an address to an order. Each request goes through the shared HTTP manager bound to the
 * view's lifecycle, and the result is passed to a matching View callback. isFullAddress and
 * getRequestBody apply the same checks, but only getRequestBody shows a toast for the first
 * failing one and builds the JSON body that saveAddress sends.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.AmGuestGoodsOrderResultModel;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class ReceiveAMGuestContract {

    /**
     * Content type is Boolean, but none of the presenter methods here call showContent.
     */
    public interface View extends BaseLceView<Boolean> {
        /**
         * Receives the id the server assigned to a newly saved address.
         */
        void toFinish(int id);

        void getAddressListSuccess(List<AddressModel> list);

        /**
         * Called instead of showError when the address-list request fails with code 500.
         */
        void hasNoAddress();

        void setAmGuestGoodsOrderSuccess();

        void getAmGuestGoodsOrderSuccess(AmGuestGoodsOrderResultModel model);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Set from the server response in saveAddress and holds the id of the last address saved
         * by this presenter.
         */
        private int memberAddressId;

        /**
         * Shows the loading state without pulling to refresh, then hands the data list to the view
         * unchanged, which may be null or empty.
         */
        public void getAddressList() {
            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getAddressList()
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<AddressModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel<List<AddressModel>> listBaseModel) {
                            List<AddressModel> data = listBaseModel.getData();
                            getView().getAddressListSuccess(data);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // The server's 500 reply is treated as "no addresses yet", so the view
                            // can prompt for a new one instead of showing an error.
                            if (responeThrowable.code == 500) {
                                getView().hasNoAddress();
                            } else {
                                getView().showError(false, responeThrowable.code, responeThrowable.message);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Both ids are passed straight to setAddress; on any successful reply the view is told the
         * order now has its address.
         */
        public void setAmGuestGoodsOrderAddress(Integer orderId,Integer memberAddressId) {
            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().setAddress(orderId,memberAddressId)
                            , getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            getView().setAmGuestGoodsOrderSuccess();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Takes no arguments, so which order is returned is decided by the server for the current
         * session.
         */
        public void getAmGuestGoodsOrder() {
            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getAmGuestGoodsOrder()
                            , getView().getLifecycleProvider(), new RequestCallback<BaseModel<AmGuestGoodsOrderResultModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel<AmGuestGoodsOrderResultModel> baseModel) {
                            getView().getAmGuestGoodsOrderSuccess(baseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Silent form of the checks in getRequestBody. The result depends only on name, mobPhone,
         * area and address; cardNo, types and isDefault have no effect, so the 18-character card
         * limit is not checked here.
         */
        public boolean isFullAddress(String name, String mobPhone
                , AddressModel area, String address, String cardNo, String types, boolean isDefault) {

            if (StringUtils.isEmpty(name)) {
                return false;
            }

            if (StringUtils.isEmpty(mobPhone)) {
                return false;
            }

            // An empty number is rejected above before this format check runs.
            if (!RegexUtils.isMobile(mobPhone)) {
                return false;
            }

            // An id of 0 means that level has not been picked, so a chosen province with no city
            // still fails.
            if (area == null
                    || area.getProvinceId() == 0
                    || area.getCityId() == 0
                    ) {
                return false;
            }

            if (StringUtils.isEmpty(address)) {
                return false;
            }

            return true;
        }


        /**
         * Returns null after toasting the first failing field and closing the loading dialog.
         * cardNo must be non-null, since its length is read before any null check. On success it
         * writes the form values into area, so the caller's object changes.
         */
        public RequestBody getRequestBody(String name, String mobPhone
                , AddressModel area, String address, String cardNo, String types, boolean isDefault) {

            if (StringUtils.isEmpty(name)) {
                getView().showToast(getView().getContextActivity().getString(R.string.address_recipient_hint));
                LoadingDialog.dismissLoadDialog();
                return null;
            }

            if (StringUtils.isEmpty(mobPhone)) {
                //手机号码
                getView().showToast(getView().getContextActivity().getString(R.string.login_mobile_input));
                LoadingDialog.dismissLoadDialog();
                return null;
            }

            if (!RegexUtils.isMobile(mobPhone)) {
                //手机号码格式不正确
                getView().showToast(StringUtils.getString(R.string.login_mobile_errorinput));
                LoadingDialog.dismissLoadDialog();
                return null;
            }

            if (area == null
                    || area.getProvinceId() == 0
                    || area.getCityId() == 0
                    ) {
                getView().showToast(StringUtils.getString(R.string.address_province_hint));
                LoadingDialog.dismissLoadDialog();
                return null;
            }

            if (StringUtils.isEmpty(address)) {
                getView().showToast(getView().getContextActivity().getString(R.string.address_addr_hint));
                LoadingDialog.dismissLoadDialog();
                return null;
            }

            // Lengths up to 18 pass, so "12345678901234567X" (18 characters) is accepted and a
            // 19-character number is refused.
            if (cardNo.length() > 18) {
                getView().showToast(getView().getContextActivity().getString(R.string.tv_card_tips));
                LoadingDialog.dismissLoadDialog();
                return null;
            }
            area.setUserName(name);
            area.setMobPhone(mobPhone);
            area.setAddress(address);
            area.setCardNo(cardNo);
            area.setTypes(types);
            // The server gets the flag as an int: true becomes 1 and false becomes 0.
            area.setIsDefault((isDefault ? 1 : 0));

            // A null MediaType means no content type is sent with the body, only the Gson JSON of
            // the filled-in area.
            return RequestBody.create(null, new Gson().toJson(area));
        }


        /**
         * Stops with no request when validation fails; getRequestBody has already told the user
         * why.
         */
        public void saveAddress(String name, String mobPhone
                , AddressModel area, String address, String cardNo
                , String type, boolean isDefault) {
            //准备提交数据
            RequestBody body = getRequestBody(name, mobPhone, area, address, cardNo, type, isDefault);
            if (body == null) {
                return;
            }

            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().saveAddress(body)
                            , getView().getLifecycleProvider(), new RequestCallback<BaseModel<AddressModel>>() {
                        // No loading state is shown for this request.
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<AddressModel> addModelBaseModel) {
                            // getData() is read twice; a reply with no data would throw before
                            // toFinish runs.
                            memberAddressId = addModelBaseModel.getData().getId();
                            getView().toFinish(addModelBaseModel.getData().getId());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

    }
}
