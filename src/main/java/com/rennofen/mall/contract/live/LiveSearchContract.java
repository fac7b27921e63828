/*
 * Presenter for the live search page: it loads the signed-in user's search history, deletes single
 * history entries and loads a hot list of live items, passing each result to the View. The hot
 * list is kept in the presenter and created in attachView, so attachView must run before
 * requestLiveHotList or getLiveHotList is used. Every request also calls getView() for its
 * lifecycle provider, so it needs an attached view. The View reads the list through getLiveHotList
 * and is told to redraw through showLiveHotList.
 */
package com.rennofen.mall.contract.live;

import android.support.annotation.NonNull;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.model.main.SearchHistoryModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LiveSearchContract {

    /**
     * Callbacks the presenter drives: initHistoryView receives the server's history list as it is,
     * and showLiveHotList only signals that getLiveHotList now holds fresh data.
     */
    public interface View extends BaseLceView {
        void initHistoryView(List<SearchHistoryModel> historyModels);

        void showLiveHotList();
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Null until attachView runs; after that the same list object is refilled in place, so a
         * View holding the reference from getLiveHotList sees each new load.
         */
        ArrayList<LiveListModel> liveHotList;

        public ArrayList<LiveListModel> getLiveHotList() {
            return liveHotList;
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            // A new list is made on each attach, so a reference taken before a re-attach no longer
            // receives updates.
            liveHotList = new ArrayList<>();
        }

        /**
         * 获取历史搜索记录
         */
        public void getSearchHistoryKeyWords() {
            // Without a login no request is sent and the View gets no callback, so the history
            // area keeps whatever it showed before.
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getSearchHistory(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<SearchHistoryModel>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<SearchHistoryModel>> data) {
                            // A response with no data leaves the history view untouched instead of
                            // passing null on; an empty list still goes through.
                            if (data.getData() == null) {
                                return;
                            }
                            getView().initHistoryView(data.getData());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }
                    });
        }

        /**
         * 删除单条历史记录
         */
        public void delHistoryById(long ID) {
            // On success nothing is sent back to the View; only a failure is reported, as a toast
            // with the error message.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().deleteSearchHistory(ID),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel baseModel) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }
                    });
        }


        /**
         * 获取搜索页热门
         */
        public void requestLiveHotList() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getLiveHotList(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<LiveListModel>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<LiveListModel>> data) {
                            // Clearing first makes each response replace the previous hot list, so
                            // a null or empty payload leaves the list empty while the View is
                            // still told to redraw.
                            liveHotList.clear();
                            if (CollectionUtils.isNotEmpty(data.getData())) {
                                liveHotList.addAll(data.getData());
                            }
                            getView().showLiveHotList();
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }
                    });
        }
    }
}
