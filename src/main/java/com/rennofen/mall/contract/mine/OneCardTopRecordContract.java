/*
 * Fetches one month's wallet totals for an account type and reports them through the view's
 * standard content and error callbacks. It keeps no state between calls.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;

import io.reactivex.disposables.Disposable;

public class OneCardTopRecordContract {
    public interface View extends BaseLceView<OneCardTotalReordModel> {

    }

    public static class Presenter extends BasePresenter<OneCardTopRecordContract.View> {
        /**
         * 查询钱包总额跟总记录
         * @param accountType
         * @param year
         * @param month
         */
        public void getOneCardTotalReord(int accountType,String year,String month) {
            // Year and month are passed straight into the month-bill body together with the
            // account type.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOneCardTotalRecord(ApiRequests.buildMonthBillBody(accountType, year, month)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardTotalReordModel>>() {
                @Override
                public void onNext(BaseModel<OneCardTotalReordModel> model) {
                    // Always reported as a non-refresh result, and the data may be null.
                    getView().showContent(false,model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Failures go to showError with the error's code and message, also flagged as
                    // non-refresh.
                    getView().showError(false,throwable.code,throwable.message);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

    }
}
