/*
 * Drives the e-store home screen: it loads store info, toggles whether the store is saved as a
 * favourite, and fetches the store's O2O list. Each request is tied to the view's lifecycle
 * provider. Store info and the O2O list show a wait dialog while they load. Store info and
 * favourite responses count as success only when the code is "0"; any other code shows the server
 * message as a toast.
 */
package com.rennofen.mall.contract.estore;

import android.text.TextUtils;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.estore.EStoreInfoModel;
import com.rennofen.mall.model.estore.EStoreO2OModel;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * @类名 线上商城首页契约类
 */
public class EStoreHomeContract {

    /**
     * Adds callbacks for store content, the new favourite state and the O2O list.
     */
    public interface View extends BaseLceView {
        void showContent(boolean refresh, EStoreInfoModel eStoreInfoModel);

        void updateCollection(boolean isCollection);

        void showEStoreO2OList(List<EStoreO2OModel> data);
    }


    public static class Presenter extends BasePresenterNull<View> {

        /**
         * An empty id calls the no-argument endpoint. Otherwise the flag is sent as 1 or 0; for
         * example, ("s1", true) requests getEStoreInfo("s1", 1).
         */
        public void loadData(boolean pullToRefresh, String id, boolean canTakePackageBoolean) {
            ApiRequests.getHttpManager().request(TextUtils.isEmpty(id) ?
                            ApiRequests.getApiService().getEStoreInfo()
                            : ApiRequests.getApiService().getEStoreInfo(id, canTakePackageBoolean ? 1 : 0),
                    getView().getLifecycleProvider(), new SimpleCallback<BaseModel<EStoreInfoModel>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<EStoreInfoModel> model) {
                            WaitDialog.dismiss();
                            // A non-"0" code shows the message only; the view's error state is not
                            // entered.
                            if ("0".equals(model.getCode())) {
                                getView().showContent(pullToRefresh, model.getData());
                            } else {
                                getView().showToast(model.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            WaitDialog.dismiss();
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                            // The dialog is also dismissed on completion, so it closes even when
                            // no item arrives.
                            WaitDialog.dismiss();

                        }
                    });
        }

        /**
         * isCollection is the current state: true sends the cancel request and false the save
         * request. On success the view receives the flipped value.
         */
        public void collection(final boolean isCollection, String storeId) {
            ApiRequests.getHttpManager().request(isCollection ? ApiRequests.getApiService().cancelCollectEStore(storeId) : ApiRequests.getApiService().collectEStore(storeId), getView().getLifecycleProvider(), new SimpleCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel model) {
                    if ("0".equals(model.getCode())) {
                        getView().updateCollection(!isCollection);
                    } else {
                        getView().showToast(model.getMsg());
                    }
                }
            });
        }

        public void getEStoreO2OList(String code) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getEStoreO2OList(code), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<EStoreO2OModel>>>() {


                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                }

                @Override
                public void onNext(BaseModel<List<EStoreO2OModel>> model) {
                    WaitDialog.dismiss();
                    // The data goes to the view without a code check and may be null.
                    getView().showEStoreO2OList(model.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    WaitDialog.dismiss();
                    // Failures are reported as a refresh-type error with the server code and
                    // message.
                    getView().showError(true, e.code, e.message);
                }
            });
        }
    }
}
