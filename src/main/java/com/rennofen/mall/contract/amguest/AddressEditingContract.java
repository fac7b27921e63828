/*
 * Backs the address edit screen, where the presenter deletes an address by id or checks the form
 * fields and then saves or updates one. getRequestBody validates the inputs in a fixed order,
 * copies them onto the passed AddressModel and serializes that model to JSON. saveAddress and
 * updateAddress send that body and report the returned id through toFinish. Validation failures
 * show a toast and close the LoadingDialog, while save and update show a WaitDialog from start
 * until onCompleted.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class AddressEditingContract {


    /**
     * Adds two outcomes to BaseLceView: a delete that finished, and a save or update that finished
     * with the resulting address id.
     */
    public interface View extends BaseLceView {
        void deleteAddressSuccess();

        void toFinish(int memberAddressId);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * A null address returns without any request or message. On success, deleteAddressSuccess
         * runs before the server's message is shown; on failure the error message is shown as a
         * toast.
         */
        public void delAddress(AddressModel addressModel) {

            if (addressModel == null) {
                return;
            }
            final int id = addressModel.getId();
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteAddress(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {

                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel value) {
                    getView().deleteAddressSuccess();
                    getView().showToast(value.getMsg());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        /**
         * Holds the id from the last successful save or update; both share it and pass it straight
         * to toFinish.
         */
        private int memberAddressId;

        /**
         * Returns null after the first failed check, showing that check's message and closing the
         * LoadingDialog. The checks run in this order: recipient, phone present, phone format,
         * area, street address, ID card. The card number is optional, so an empty one passes, but
         * a non-empty value must match the 18-digit ID pattern. An area counts as chosen only when
         * the model exists and both its province and city ids are non-zero.
         */
        public RequestBody getRequestBody(String recipient, String phone, AddressModel areaModel, String addressInfo, String cardNo, String types, boolean isDefault) {
            if (StringUtils.isEmpty(recipient)) {
                getView().showToast(getView().getContextActivity().getString(R.string.address_recipient_hint));
                LoadingDialog.dismissLoadDialog();
                return null;
            }
            if (StringUtils.isEmpty(phone)) {
                getView().showToast(getView().getContextActivity().getString(R.string.login_mobile_input));
                LoadingDialog.dismissLoadDialog();
                return null;
            }
            if (!RegexUtils.isMobile(phone)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_errorinput));
                LoadingDialog.dismissLoadDialog();
                return null;
            }
            // This check must come before the setters below, which write into areaModel.
            if (areaModel == null || areaModel.getProvinceId() == 0  || areaModel.getCityId() == 0 ) {
                getView().showToast(StringUtils.getString(R.string.address_province_hint));
                LoadingDialog.dismissLoadDialog();
                return null;
            }
            if (StringUtils.isEmpty(addressInfo)) {
                getView().showToast(getView().getContextActivity().getString(R.string.address_addr_hint));
                LoadingDialog.dismissLoadDialog();
                return null;
            }
            if ( !StringUtils.isEmpty(cardNo) && !RegexUtils.isIDCard18(cardNo)) {
                getView().showToast(getView().getContextActivity().getString(R.string.card_18));
                LoadingDialog.dismissLoadDialog();
                return null;
            }
            // Writes the form values into the caller's AddressModel itself, so the object passed
            // in carries the edits after this returns, even if the request later fails.
            areaModel.setUserName(recipient);
            areaModel.setMobPhone(phone);
            areaModel.setAddress(addressInfo);
            areaModel.setCardNo(cardNo);
            areaModel.setTypes(types);
            // Sends the default flag as 1 or 0.
            areaModel.setIsDefault(isDefault ? 1 : 0);

            // Passes a null media type, so the body carries no content type of its own.
            return RequestBody.create(null, new Gson().toJson(areaModel));

        }

        /**
         * Sends nothing when validation fails. On success the returned address id is kept and
         * handed to toFinish. Errors go to showError as a non-refresh error, and the wait dialog
         * is closed in onCompleted.
         */
        public void saveAddress(String recipient, String phone, AddressModel areaModel, String addressInfo, String cardNo, String types, boolean isDefault) {
            RequestBody requestBody = getRequestBody(recipient, phone, areaModel, addressInfo,cardNo,types,isDefault);
            if (requestBody == null) {
                 return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveAddress(requestBody), getView().getLifecycleProvider(), new RequestCallback<BaseModel<AddressModel>>() {

                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading_dialog));
                }

                @Override
                public void onNext(BaseModel<AddressModel> value) {
                    memberAddressId = value.getData().getId();
                    getView().toFinish(memberAddressId);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                       getView().showError(false,e.code,e.message);

                }

                @Override
                public void onCompleted() {

                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * Follows the same flow as saveAddress against the update endpoint, except that errors are
         * shown as a toast instead of through showError.
         */
        public void updateAddress(String recipient, String phone, AddressModel areaModel, String addressInfo,  String cardNo,String types,boolean isDefault) {
            RequestBody requestBody = getRequestBody(recipient, phone, areaModel, addressInfo,cardNo,types,isDefault);
            if (requestBody == null) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateAddress(requestBody), getView().getLifecycleProvider(), new RequestCallback<BaseModel<AddressModel>>() {

                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading_dialog));
                }

                @Override
                public void onNext(BaseModel<AddressModel> value) {
                    memberAddressId = value.getData().getId();
                    getView().toFinish(memberAddressId);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }
    }
}
