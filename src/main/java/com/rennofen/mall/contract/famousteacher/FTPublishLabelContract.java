/*
 * Loads and clears the search history for tags through a plain view that is only told to refresh.
 * The presenter keeps the latest history in historyList, created in attachView, and the view reads
 * it through getHistoryList after showContent. Clearing the history on the server is followed by
 * an unfiltered reload. Loading and errors are not reported to the view.
 */
package com.rennofen.mall.contract.famousteacher;

import android.support.annotation.NonNull;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.famousteacher.PublishLabelHistoryModel;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 名师亲测 图文
 */
public class FTPublishLabelContract {

    public interface View extends BaseView {
        /**
         * Takes no arguments; the view reads the new data from the presenter's getHistoryList.
         */
        void showContent();
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * One instance, created in attachView and refilled in place by each successful load.
         */
        List<PublishLabelHistoryModel> historyList;

        public List<PublishLabelHistoryModel> getHistoryList() {
            return historyList;
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            historyList = new ArrayList<>();
        }

        /**
         * 亲测-搜索标签历史记录
         *
         * @param tagName
         */
        public void findContentHistorylimit10(String tagName) {
            Observable<BaseModel<List<PublishLabelHistoryModel>>> observable;
            Map<String, Object> map = new HashMap<>();
            // A null or empty tagName sends an empty JSON object, meaning no tag filter.
            if (!StringUtils.isEmpty(tagName)) {
                map.put("tagName", tagName);
            }
            observable = ApiRequests.getApiService().findContentHistorylimit10(ApiRequests.toJsonBody(map));
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<PublishLabelHistoryModel>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<List<PublishLabelHistoryModel>> baseModel) {
                    // Replaces the old entries, then signals the view; request errors are ignored
                    // and leave the old entries in place.
                    historyList.clear();
                    historyList.addAll(baseModel.getData());
                    getView().showContent();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * 亲测-清空列表
         *
         */
        public void removeAllCommunityContetHistory() {
            Observable<BaseModel> observable;
            // Clears the history on the server; on success the list is reloaded without a filter,
            // and a failure is ignored.
            observable = ApiRequests.getApiService().removeAllCommunityContetHistory();
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    findContentHistorylimit10("");
                }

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
