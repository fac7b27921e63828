/*
 * Requests the bill summary for one card between a start and end time, then passes the server's
 * data object to the view's getTotalMoney. The request is tied to the view's lifecycle provider.
 * Errors produce no view callback, so the view receives nothing on failure.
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

/**
 * Describe: 月账单Contract
 */
public class OneCardInfoContract {

    public interface View extends BaseLceView {
        void getTotalMoney(OneCardTotalReordModel model);
    }

    public static class Presenter extends BasePresenter<View> {
        //获取账单汇总
        public void getOneCardTotalReord(int cardId,String startTime,String endTime) {
            // All three arguments go into buildMonthBillBody unchanged; this method does not check
            // their format.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOneCardTotalRecord(
                            ApiRequests.buildMonthBillBody(cardId,startTime,endTime)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardTotalReordModel>>() {
                        @Override
                        public void onNext(BaseModel<OneCardTotalReordModel> model) {
                            // The unwrapped data is passed to the view as is, with no null check
                            // here.
                            getView().getTotalMoney(model.getData());
                        }

                        @Override
                        public void onCompleted() {
                            
                        }

                        @Override
                        public void start(Disposable d) {
                            
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }
                    });
        }
    }
}
