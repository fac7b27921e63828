/*
 * Loads family gift goods page by page, 20 per page, and keeps every loaded page in one list for
 * the view. getFamilyGiftList moves the page counter and sends the request. On success it clears
 * the list when refreshing, then appends the page. attachView must run first because it creates
 * the list.
 */
package com.rennofen.mall.contract.family;

import android.support.annotation.NonNull;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsListModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyGiftContract {

    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenter<View> {
        List<GoodsListModel> list;
        int pageNo=1;

        public List<GoodsListModel> getList() {
            return list;
        }

        /**
         * Reports the end of data once the list holds fewer items than full pages would. On page 2
         * with 35 items, 35 < 40 gives true.
         */
        public boolean isListNoMoreData(){
            return list.size() <pageNo*20;
        }

        @Override
        public void attachView(@NonNull View mvpView) {
            super.attachView(mvpView);
            list = new ArrayList<>();
        }

        public void loadAmkGiftPackageList(boolean isRefresh) {
            if (isRefresh) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
        }

        /**
         * The page counter moves before the request is sent and is moved back if a later page fails.
         */
        public void getFamilyGiftList(boolean isRefresh) {
            if (isRefresh) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            // The request body holds the page number, a fixed page size of 20 that matches
            // isListNoMoreData, and sort type 6.
            Map<String, Object> param = new HashMap<>();
            param.put("pageNo", pageNo);
            param.put("pageSize", 20);
            param.put("sortType", 6);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFamilyGiftList(ApiRequests.toJsonBody(param)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> result) {
                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(result.getData());
                    // The view receives only this page's items, while the presenter's list holds
                    // every page loaded so far.
                    getView().showContent(isRefresh, result.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    if (!isRefresh) {
                        pageNo -= 1;
                    }
                    getView().showError(true, responeThrowable.code, responeThrowable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
