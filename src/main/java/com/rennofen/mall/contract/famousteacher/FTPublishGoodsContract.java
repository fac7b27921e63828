/*
 * Searches goods by name and shows the first few results as hot-selling recommendations through a
 * loading/content/error view. attachView creates the result list, and getHotGoodsList refills that
 * same instance from each response before handing it to the view.
 */
package com.rennofen.mall.contract.famousteacher;

import android.support.annotation.NonNull;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 帖子热销推荐
 */
public class FTPublishGoodsContract {
    public interface View extends BaseLceView {}

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Created in attachView and refilled in place, so getGoodsModelList returns the list the
         * view was given.
         */
        List<GoodsListModel> goodsModelList;

        public List<GoodsListModel> getGoodsModelList() {
            return goodsModelList;
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            goodsModelList = new ArrayList<>();
        }

        public void getHotGoodsList(String goodsName) {
            // Always requests page 1 with 5 items and sort type 2. goodsName is passed unchanged
            // as the search text, including when it is null or empty.
            GoodsSearchModel dataModel = new GoodsSearchModel();
            dataModel.setPageNo(1);
            dataModel.setPageSize(5);
            dataModel.setSortType(2);
            dataModel.setSearchText(goodsName);
            // The search parameters go through getModuleGoodsSearchMap and are sent as a body
            // built by toJsonBody2.
            Observable<BaseModel<List<GoodsListModel>>> observable = ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(dataModel.getModuleGoodsSearchMap()));
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> baseModel) {
                    // Replaces the previous results rather than appending, so each search shows at
                    // most one page of results.
                    goodsModelList.clear();
                    goodsModelList.addAll(baseModel.getData());
                    getView().showContent(true, goodsModelList);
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
    }
}
