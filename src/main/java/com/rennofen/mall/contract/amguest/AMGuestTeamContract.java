/*
 * Fetches two independent pieces of team data for one screen. The team header goes through the
 * standard content and error callbacks, and a month's sales total goes through getTotalMoney.
 * Neither call shows a loading state, and the two requests share no state, so they can be called
 * in any order.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.TeamDataModel;
import com.rennofen.mall.model.amguest.TeamRewardModel;

import io.reactivex.disposables.Disposable;

public class AMGuestTeamContract {
    public interface View extends BaseLceView<TeamDataModel> {
        /**
         * Receives the month total requested by findMonthSale.
         */
        void getTotalMoney(TeamRewardModel totalMoney);
    }

    public static class Presenter extends BasePresenter<View> {
        public void findTeamHeadler() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getTeamHead(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<TeamDataModel>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<TeamDataModel> model) {
                    // Always reported as a non-refresh result, because this call has no paging.
                    getView().showContent(false, model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * yearMonth is sent as given, without any check of its format.
         */
        public void findMonthSale(String yearMonth) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMonthSale(yearMonth), getView().getLifecycleProvider(), new RequestCallback<BaseModel<TeamRewardModel>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<TeamRewardModel> model) {
                    getView().getTotalMoney(model.getData());
                }

                // A failed month request is dropped, and the view keeps whatever total it last
                // showed.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
