/*
 * Pages through the user's collected goods and deletes single entries, keeping every loaded item
 * in one list that the view renders. The presenter owns beanList and pageNo. getCollectGoods
 * resets or advances the page, appends the server's items on success and hands the whole
 * accumulated list to the view. delCollect removes an item from that same list once the server
 * accepts the delete. Both requests are tied to the view's lifecycle provider.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.CollectGoodsModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 收藏界面Contract
 */
public class NewMyCollectContract {

    public interface View extends BaseLceView {

        void updateAdapter(int postion);

    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * One-based number of the last requested page, always 20 items per page.
         */
        int pageNo = 1;
        /**
         * Items from every page loaded so far; getBeanList returns this same instance, so callers
         * see later additions and removals.
         */
        List<CollectGoodsModel.ListBean> beanList = new ArrayList<>();

        public List<CollectGoodsModel.ListBean> getBeanList() {
            return beanList;
        }

        //获取收藏列表
        public void getCollectGoods(boolean pullToRefresh) {
            // Example: a refresh or an empty list requests page 1; with items already loaded and
            // no refresh, pageNo 1 becomes 2 and items 21 to 40 are requested.
            if (pullToRefresh || beanList == null||beanList.size()==0) {
                pageNo = 1;
            } else {
                ++pageNo;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .getCollectGoodsList(ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<CollectGoodsModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<CollectGoodsModel> bean) {
                            // A refresh drops the old pages before adding page 1; a load-more
                            // appends, so the list grows by each page's size.
                            if (pullToRefresh) {
                                beanList.clear();
                            }
                            beanList.addAll(bean.getData().getList());
                            getView().showContent(pullToRefresh, beanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed load-more rolls pageNo back so the next attempt asks for
                            // the same page; e.g. failing on page 3 leaves pageNo at 2.
                            if (!pullToRefresh && pageNo > 1) {
                                --pageNo;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        //删除收藏
        public void delCollect(CollectGoodsModel.ListBean data) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .deleteCollect(ApiRequests.buildSingleIdListBody(data.getGoodsId())),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel bean) {
                            // List.remove matches the passed bean by equals, then the whole list
                            // is redrawn with the refresh flag false.
                            beanList.remove(data);
                            getView().showContent(false, beanList);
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
