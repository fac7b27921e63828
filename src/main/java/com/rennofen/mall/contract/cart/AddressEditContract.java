/*
 * Checks the address form, turns it into a JSON request body and sends it to the save or update
 * endpoint, then reports back to the screen through the View callbacks. The Presenter keeps the id
 * from the last successful save or update in memberAddressId. setAmGuestGiftPackageAddress later
 * sends that id, so it relies on one of those calls having succeeded first. Each request goes
 * through the shared HTTP manager and is bound to the view's lifecycle provider, and a failed
 * request shows the exception message as a toast. getAddress loads one address for display, and
 * openAMGuestMember creates an order and hands its result to the view.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.AMGuestGoodsOrderModel;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class AddressEditContract {

    public interface View extends BaseView {
        /**
         * Called only when the loaded address data is non-null.
         */
        void showAddress(AddressModel address);

        /**
         * Receives the id from the server's response after a save or update succeeds.
         */
        void toFinish(int addressId);

        /*福利礼包设置收货地址成功*/
        void setAddressSuccess(int addId);

        /*开通会员*/
        void generateAmGuestGoodsOrderSuccess(OrderGenerateResultModel orderResult);
    }

    /**
     * Its memberAddressId field starts at 0 and is set only in the success callbacks of
     * saveAddress and updateAddress. setAmGuestGiftPackageAddress sends that field and passes it
     * back to the view, so the save or update must come before the gift-package call.
     */
    public static class Presenter extends BasePresenter<View> {

        /*最近一次保存或更新的地址id*/
        private int memberAddressId;

        /**
         * Checks the fields in a fixed order and stops at the first failure: recipient name,
         * mobile present, mobile format, province and city chosen, street address, then the
         * optional ID card. On failure it shows one toast and returns null, and callers take null
         * to mean no request should be sent. On success it writes the form values into
         * addressCheck itself, so the caller's object is changed, and then serializes that object
         * with Gson.
         */
        public RequestBody getRequestBody(String userName, String mobile, AddressModel addressCheck, String address, String idCard, String types, boolean addStatus) {
            if (StringUtils.isEmpty(userName)) {
                getView().showToast(getView().getContextActivity().getString(R.string.address_recipient_hint));
                return null;
            } else if (StringUtils.isEmpty(mobile)) {
                getView().showToast(getView().getContextActivity().getString(R.string.login_mobile_input));
                return null;
            } else if (!RegexUtils.isMobile(mobile)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_errorinput));
                return null;
            }
            // A province or city id of 0 counts as not chosen. The area id is not checked, so an
            // address with only a province and a city passes.
            if (addressCheck == null || addressCheck.getProvinceId() == 0 || addressCheck.getCityId() == 0
            ) {
                getView().showToast(StringUtils.getString(R.string.address_province_hint));
                return null;
            }
            if (StringUtils.isEmpty(address)) {
                getView().showToast(getView().getContextActivity().getString(R.string.address_addr_hint));
                return null;
            } else if (!StringUtils.isEmpty(idCard) && !RegexUtils.isIDCard18(idCard)) {
                getView().showToast(getView().getContextActivity().getString(R.string.card_18));
                return null;
            }
            addressCheck.setUserName(userName);
            addressCheck.setMobPhone(mobile);
            addressCheck.setAddress(address);
            addressCheck.setCardNo(idCard);
            addressCheck.setTypes(types);
            // The default flag is sent as 1 or 0 rather than as a boolean.
            addressCheck.setIsDefault((addStatus ? 1 : 0));
            // No media type is given, so the body carries only the JSON text.
            return RequestBody.create(null, new Gson().toJson(addressCheck));
        }

        /**
         * A null body means validation failed and a toast has already been shown, so nothing is
         * sent.
         */
        public void saveAddress(String userName, String mobile, AddressModel addressCheck, String address, String idCard, String types, boolean addStatus) {
            RequestBody body = getRequestBody(userName, mobile, addressCheck, address, idCard, types, addStatus);
            if (body == null)
                return;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveAddress(body), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AddressModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<AddressModel> model) {
                            // The id is stored before toFinish so that a later gift-package call
                            // can send it.
                            memberAddressId = model.getData().getId();
                            getView().toFinish(model.getData().getId());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }
                    });
        }

        /**
         * Follows the same flow as saveAddress but sends to the update endpoint. The id in the
         * response replaces the stored one.
         */
        public void updateAddress(String userName, String mobile, AddressModel addressCheck, String address, String idCard, String types, boolean addStatus) {
            RequestBody body = getRequestBody(userName, mobile, addressCheck, address, idCard, types, addStatus);
            if (body == null)
                return;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateAddress(body), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AddressModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<AddressModel> model) {
                            memberAddressId = model.getData().getId();
                            getView().toFinish(model.getData().getId());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }
                    });
        }

        /**
         * 根据id获取收货地址信息
         */
        public void getAddress(int memberAddressId) {
            // The parameter hides the field of the same name, so loading an address does not
            // change the id kept for the gift-package call. A response with null data leaves the
            // view unchanged.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAddressById(memberAddressId), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AddressModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<AddressModel> model) {
                            if (model.getData() != null) {
                                getView().showAddress(model.getData());
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }
                    });
        }

        /**
         * Sends whatever memberAddressId holds, which is still 0 until a save or update has
         * succeeded. On success the same id goes to setAddressSuccess.
         */
        public void setAmGuestGiftPackageAddress() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAmGuestGiftPackageAddress(Integer.valueOf(memberAddressId)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            getView().setAddressSuccess(memberAddressId);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }
                    });
        }

        /**
         * The order model is passed to the endpoint as given, and the response data is handed to
         * the view unchanged.
         */
        public void openAMGuestMember(AMGuestGoodsOrderModel amGuestGoodsOrderModel) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().generateAmGuestGoodsOrder(amGuestGoodsOrderModel), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<OrderGenerateResultModel> model) {
                            OrderGenerateResultModel orderResult = model.getData();
                            getView().generateAmGuestGoodsOrderSuccess(orderResult);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showToast(throwable.message);
                        }
                    });
        }
    }
}
