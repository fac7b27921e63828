/*
 * MVP contract for the combination search history: the presenter loads up to the server's history
 * list, optionally filtered by name, and shows it through a loading/content/error view. attachView
 * must run first because it creates historyList. Clearing the history on the server is followed by
 * an unfiltered reload, so the view reflects the result.
 */
package com.rennofen.mall.contract.famousteacher;

import android.support.annotation.NonNull;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description: 名师亲测 搭配
 */
public class FTPublishCombsContract {
    public interface View extends BaseLceView {}

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * A single list instance, created in attachView. Its contents are replaced in place, so
         * the view and any caller of getHistoryList that holds the list see each new result
         * without being handed a new reference.
         */
        List<CombinationModel> historyList;

        public List<CombinationModel> getHistoryList() {
            return historyList;
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            historyList = new ArrayList<>();
        }

        /**
         * 亲测-组合搜索记录
         *
         * @param comboName
         */
        public void findComboHistorylimit10(String comboName) {
            Observable<BaseModel<List<CombinationModel>>> observable;
            Map<String, Object> map = new HashMap<>();
            // A null or empty name sends an empty JSON object, meaning no comboName filter.
            if (!StringUtils.isEmpty(comboName)) {
                map.put("comboName", comboName);
            }
            observable = ApiRequests.getApiService().findComboHistorylimit10(ApiRequests.toJsonBody(map));
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<CombinationModel>>>() {
                @Override
                public void start(Disposable d) {
                    // The loading state is raised when the request starts; onNext or onError later
                    // replaces it with content or an error.
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<List<CombinationModel>> baseModel) {
                    // Clears before adding so that the list holds only the latest response, then
                    // passes the same list to the view.
                    historyList.clear();
                    historyList.addAll(baseModel.getData());
                    getView().showContent(true, historyList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 亲测-清空组合搜索历史列表
         *
         */
        public void removeAllComboHistory() {
            Observable<BaseModel> observable;
            // Clearing takes no parameters; a failure is ignored and leaves the displayed list
            // unchanged.
            observable = ApiRequests.getApiService().removeAllComboHistory();
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    // Reloads with an empty name, which sends no filter, so the view is redrawn
                    // from the server's list as it stands after clearing.
                    findComboHistorylimit10("");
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
