/*
 * Loads the flash-sale time slots and picks which slot to focus on. getSeckillTimeData reports
 * progress to the view through status codes: 1 when the request starts, 2 for empty data, 4 after
 * the list is shown and 3 on error. updataTimeCountStatus recomputes each slot's status from the
 * server time and returns the index of the slot to use.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.SeckillTimeModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SeckillContract {

    public interface View extends BaseView {

        void showLoadWithConvertor(int status);

        void showTimeList(SeckillTimeModel data);
    }

    public static class Presenter extends BasePresenter<SeckillContract.View> {

        public void getSeckillTimeData() {

            RequestCallback requestCallback = new RequestCallback<BaseModel<SeckillTimeModel>>() {

                @Override
                public void start(Disposable d) {
                    getView().showLoadWithConvertor(1);
                }

                @Override
                public void onNext(BaseModel<SeckillTimeModel> model) {
                    // A null model returns without a new status, so the view keeps the status 1
                    // set in start.
                    if (model == null) {
                        return;
                    }
                    if (model.getData() == null) {
                        getView().showLoadWithConvertor(2);
                    } else {
                        getView().showTimeList(model.getData());
                        getView().showLoadWithConvertor(4);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showLoadWithConvertor(3);
                }

                @Override
                public void onCompleted() {
                }
            };
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSeckillTime(), getView().getLifecycleProvider(), requestCallback);
        }

        /**
         * Walks the slots from last to first and recomputes each slot's status from sysTime. The
         * last slot in the list whose status is 3 is set to 0 and its index is returned; any
         * earlier slots with status 3 keep it. For example, statuses 1, 3, 3, 2 turn index 2 into
         * 0, leave index 1 at 3 and return 2. With no status 3 the result is 0, the same as a
         * match at index 0.
         */
        public int updataTimeCountStatus(List<SeckillTimeModel.SaleTimeListBean> list, long sysTime) {
            int result = -1;
            for (int i = list.size() - 1; i >= 0; i--) {
                SeckillTimeModel.SaleTimeListBean seckillTimeModel = list.get(i);
                seckillTimeModel.setSeckillStatus(sysTime);
                if (seckillTimeModel.getSeckillStatus() == 3) {
                    if (result == -1) {
                        seckillTimeModel.setSeckillStatus(0);
                        result = i;
                    }
                }
            }
            return result == -1 ? 0 : result;
        }
    }
}
