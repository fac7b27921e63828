/*
 * Presenter for the search page. It fetches hot keywords, the logged-in user's search history and
 * suggestions for typed text, and passes each non-null list to the matching view method. It can
 * also delete one history entry by id. The four requests are independent, and each is tied to the
 * view's lifecycle provider. Errors reach the user as a toast only for suggestions and deletion;
 * failures of the other requests are dropped.
 */
package com.rennofen.mall.contract.main;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.model.main.SearchKeyModel;
import com.rennofen.mall.util.UserSpHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class IntegralContract {
    /**
     * Raw BaseLceView, so the content type is not fixed for this view.
     */
    public interface View extends BaseLceView {
        void initHotView(List<SearchKeyModel> list);

        void initHistoryView(List<SearchHistoryModel> list);
        void initSuggestView(List<String> list);
    }

    public static class Presenter extends BasePresenter<View> {

        public void getSearchHotKeyWords() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSearchHotKeyWords(ApiRequests.buildSearchBody("")), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<SearchKeyModel>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onNext(BaseModel<List<SearchKeyModel>> httpResult) {
                    // Null data leaves the hot-keyword view untouched.
                    if(httpResult.getData()==null){
                        return;
                    }
                    getView().initHotView(httpResult.getData());
                }
            });

        }


        public void getSearchHistoryKeyWords() {
            // Guests send no history request, and the view is not called, so the history area
            // keeps whatever it already showed.
            if(!UserSpHelper.isLoggedIn()){
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSearchHistory(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<SearchHistoryModel>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onNext(BaseModel<List<SearchHistoryModel>> httpResult) {
                    // Null data leaves the history view untouched.
                    if(httpResult.getData()==null){
                        return;
                    }
                    getView().initHistoryView(httpResult.getData());
                }
            });

        }

        public void getSearchSuggest(String keyWord){
            // Each call sends a new request. Nothing cancels an earlier suggestion request, so
            // replies can reach initSuggestView in the order they arrive.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSearchSuggest(ApiRequests.buildSearchTextBody(0,keyWord)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<String>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Unlike the hot-keyword and history requests, a suggestion failure is shown
                    // to the user.
                    getView().showToast(throwable.message);
                }

                @Override
                public void onNext(BaseModel<List<String>> httpResult) {
                    // Null data keeps the previous suggestions on screen.
                    if(httpResult.getData()==null){
                        return;
                    }
                    getView().initSuggestView(httpResult.getData());
                }
            });
        }

        public void delHistoryById(long id){
            // The response is read as a raw BaseModel because only success or failure matters.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteSearchHistory(id),getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showToast(throwable.message);
                }

                // Success does not notify the view, so updating the history list after a deletion
                // is left to the caller.
                @Override
                public void onNext(BaseModel baseModel) {

                }
            });
        }
    }
}
