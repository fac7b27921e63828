/*
 * Drives the address list screen. It loads the user's addresses into the view's loading, content
 * and error states, sets a default address, and deletes an address and then asks the view to
 * reload. It also checks family membership to choose between two layouts. The isFamily flag is the
 * only shared state: getFamilyDetail sets it to true when the server returns family details, and
 * the screen reads it through isFamily().
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.family.FamilyDetailModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AddressManageContract {

    public interface View extends BaseLceView<List<AddressModel>> {
        void showFamilyLayout();

        void showNormalLayout();
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Stays false until getFamilyDetail receives non-null data. Nothing here sets it back to
         * false, and an error leaves it unchanged.
         */
        boolean isFamily = false;

        public boolean isFamily() {
            return isFamily;
        }


        /**
         * Shows a non-refresh loading state when the request starts and passes the returned list
         * to showContent as it is.
         */
        public void getAddressList() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAddressList(), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<AddressModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel<List<AddressModel>> model) {
                            List<AddressModel> list = model.getData();
                            getView().showContent(false, list);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // A failure both shows a toast and switches the view to its error
                            // state with the exception's code and message.
                            getView().showToast(throwable.message);
                            getView().showError(false, throwable.code, throwable.message);
                        }
                    });
        }

        /**
         * On success the server's data string is shown as the toast text. The list is not reloaded
         * here, so the view must refresh it itself if needed.
         */
        public void updateAddressDefault(int id) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateAddressDefault(id), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<String>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<String> model) {
                            getView().showToast(model.getData());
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
         * Only the address id is sent, so address must not be null.
         */
        public void delAddress(AddressModel address) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteAddress(address.getId()), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            //刷新列表
                            getView().loadData(false);
                            // The server's message is shown after the reload has been requested.
                            getView().showToast(model.getMsg());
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
         * Non-null detail data means the user belongs to a family: the flag is set and the family
         * layout is shown. Null data shows the normal layout and leaves the flag as it was.
         */
        public void getFamilyDetail() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFamilyDetail(), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<FamilyDetailModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel<FamilyDetailModel> model) {
                            if (model.getData() != null) {
                                isFamily = true;
                                getView().showFamilyLayout();
                            } else {
                                getView().showNormalLayout();
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // A failed check is treated like having no family, so the screen still
                            // gets a layout.
                            getView().showNormalLayout();
                        }
                    });
        }

    }
}
