/*
 * Defines the view and presenter of a growgrass search screen with four independent requests: hot
 * keywords, search history, suggestions for typed text, and deleting one history entry. Each
 * request is bound to the view's lifecycle provider. The three queries pass their data to
 * initHotView, initHistoryView or initSuggestView only when it is non-null. Hot-keyword and
 * history failures are silent, while suggestion and delete failures show error.message as a toast.
 */
package com.rennofen.mall.contract.discovery;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.model.main.SearchKeyModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GrowgrassSearchContract {
    /**
     * Each init method gets a list the presenter has already checked for null; the list may still
     * be empty.
     */
    public interface View extends BaseLceView {
        /**
         * 初始化历史记录
         *
         * @param dataBean
         */
        void initHistoryView(List<SearchHistoryModel> dataBean);

        /**
         * 初始化热搜
         *
         * @param dataBean
         */
        void initHotView(List<SearchKeyModel> dataBean);

        /**
         * 初始化搜索提示
         *
         * @param dataBean
         */
        void initSuggestView(List<String> dataBean);
    }

    public static class Presenter extends BasePresenter<GrowgrassSearchContract.View> {
        /**
         * 查询热搜
         */
        public void getSearchHotKeyWords() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSearchHotKeyWords(ApiRequests.buildSearchBody("")),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<SearchKeyModel>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        // onError is empty, so a failed hot-keyword request leaves the view's hot
                        // list as it was.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<SearchKeyModel>> listBaseModel) {
                            // A null data field skips the update, so the view keeps its previous
                            // list instead of receiving null.
                            if (listBaseModel.getData() != null) {
                                getView().initHotView(listBaseModel.getData());
                            }
                        }
                    });
        }

        /**
         * 查询历史记录
         */
        public void getSearchHistoryKeyWords() {
            // The history query takes no parameters; the same null check applies, and errors are
            // not shown.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSearchHistory(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<SearchHistoryModel>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {

                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<SearchHistoryModel>> listBaseModel) {
                            if (listBaseModel.getData() != null) {
                                getView().initHistoryView(listBaseModel.getData());
                            }
                        }
                    });
        }

        /**
         * 查询提示
         */
        public void getSearchSuggest(String key) {
            // The typed key is wrapped by buildSearchTextBody together with a fixed 0. Unlike the
            // hot and history queries, a failure here is toasted.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .getSearchSuggest(ApiRequests.buildSearchTextBody(0, key)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<String>>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            getView().showToast(error.message);
                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<String>> listBaseModel) {
                            if (listBaseModel.getData() != null) {
                                getView().initSuggestView(listBaseModel.getData());
                            }
                        }
                    });
        }


        /**
         * 删除历史记录
         */
        public void delHistoryById(long historyId) {
            // Deletes one history entry by its long id. Success does not refresh the history, so
            // the shown list changes only if the view updates it itself; failure is toasted.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteSearchHistory(historyId), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel o) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable error) {
                    getView().showToast(error.message);
                }

                @Override
                public void onCompleted() {

                }
            });

        }
    }
}
