/*
 * Contract for the search screen. The view shows hot keywords, the user's search history and
 * suggestions for typed text. The presenter fetches each list through the shared HTTP manager from
 * ApiRequests, bound to the view's lifecycle provider. A response with data passes it straight to
 * the matching view method, and null data leaves the view unchanged. Errors from the suggestion
 * and delete requests appear as a toast, while errors from the hot-keyword and history requests
 * are dropped without notice.
 */
package com.rennofen.mall.contract.main;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.model.main.SearchKeyModel;
import com.rennofen.mall.util.UserSpHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchContract {

    /**
     * Each init method receives a list that the presenter has already checked for null.
     */
    public interface View extends BaseLceView {
        void initHotView(List<SearchKeyModel> hotKeyModels);

        void initHistoryView(List<SearchHistoryModel> historyKeyModels);

        void initSuggestView(List<String> history);
    }

    /**
     * Each request needs the view attached, because its lifecycle provider is read when the
     * request starts.
     */
    public static class Presenter extends BasePresenterNull<View> {
        public void getSearchHotKeyWords() {
            // Hot keywords are requested with an empty search text, so the result does not depend
            // on user input.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSearchHotKeyWords(ApiRequests.buildSearchBody("")),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<SearchKeyModel>>>() {
                        @Override
                        public void onNext(BaseModel<List<SearchKeyModel>> listBaseModel) {
                            if (listBaseModel.getData() != null) {
                                getView().initHotView(listBaseModel.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        public void getSearchHistoryKeyWords() {
            // Returns before any request for a guest, so initHistoryView is not called while
            // logged out.
            if (!UserSpHelper.isLoggedIn()) return;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSearchHistory(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<SearchHistoryModel>>>() {
                @Override
                public void onNext(BaseModel<List<SearchHistoryModel>> listBaseModel) {
                    if (listBaseModel.getData() != null) {
                        getView().initHistoryView(listBaseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

            });
        }

        public void getSearchSuggest(String name) {
            // The typed name goes into a search-text body together with the fixed first argument
            // 0, both passed as they stand.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSearchSuggest(ApiRequests.buildSearchTextBody(0,name)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<String>>>() {

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<List<String>> listBaseModel) {
                    if (listBaseModel.getData() != null) {
                        getView().initSuggestView(listBaseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Suggestion failures reach the user as a toast with the handler's message.
                    getView().showToast(e.message);
                }

            });

        }

        /**
         * On success nothing reaches the view, and only a failure shows a toast; the caller
         * updates any displayed history itself.
         */
        public void delHistoryById(long id){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteSearchHistory(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel baseModel) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }
            });
        }
    }
}
