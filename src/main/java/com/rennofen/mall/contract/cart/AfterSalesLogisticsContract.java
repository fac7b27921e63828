/*
 * Submits logistics details for a returned item. The Presenter checks logisticsNo and then
 * logisticsName, and stops with a toast at the first empty one. Otherwise it posts a body built
 * from returnGoodsId and both values, bound to the view's lifecycle provider. A wait dialog opens
 * when the request starts and is dismissed in onCompleted. Success is reported through
 * View.submitSuccess, and an error's message is shown as a toast.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.blankj.utilcode.util.StringUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

public class AfterSalesLogisticsContract {

    public static class Presenter extends BasePresenter<View> {
        public Presenter() {
        }

        /**
         * returnGoodsId is passed through unchecked. With both logistics fields empty, only the
         * logisticsNo prompt appears, because that check runs first and returns.
         */
        public void saveReturnOrderInfo(String returnGoodsId, String logisticsNo, String logisticsName) {
            if (StringUtils.isEmpty(logisticsNo)) {
                getView().showToast(getView().getContextActivity().getResources().getString(R.string.input_logistics_num));
                return;
            }
            if (StringUtils.isEmpty(logisticsName)) {
                getView().showToast(getView().getContextActivity().getResources().getString(R.string.input_logistics_company));
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveReturnOrderInfo(ApiRequests.buildReturnLogisticsBody(returnGoodsId, logisticsNo, logisticsName)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.submit));
                }

                @Override
                public void onNext(BaseModel gaugeModelBaseModel) {
                    getView().submitSuccess();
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

    public interface View extends BaseView {
        void submitSuccess();
    }
}
