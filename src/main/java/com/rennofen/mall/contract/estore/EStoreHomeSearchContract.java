/*
 * Runs a shop's goods search. getGoods pages through goods matching a search text and sort type,
 * and initGoodsAdapter lays the results out in a two-column grid that opens goods details on tap.
 * The page counter is shared between calls: a refresh resets it, a load-more raises it before the
 * request, and both a failing response code and a network error give that page back.
 */
package com.rennofen.mall.contract.estore;

import android.support.v4.app.FragmentManager;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.cart.EstoreGoodsModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.estore.adapter.RecommendGoodsAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EStoreHomeSearchContract {

    public interface View extends BaseLceView<Object> {
        FragmentManager getFragManager();

        /**
         * 获取shopCode
         */
        String getShopCode();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Next page to request. For example, a refresh sends 1 and two load-mores send 2 and 3; a
         * third load-more that fails goes to 4 and back to 3.
         */
        private int pageGoodsNo = 1;

        public Presenter() {
        }

        /**
         * shopCode is passed to getEstoreGoods separately from the JSON body, which carries the
         * page, a page size of 30, the search text and the sort type.
         */
        public void getGoods(final boolean pullToRefresh, String shopCode, int sortType, String searchText) {

            // 加载商品
            if (pullToRefresh) {
                pageGoodsNo = 1;
            } else {
                pageGoodsNo++;
            }

            Map<String, Object> params = new HashMap<>();
            params.put("pageNo", pageGoodsNo);
            params.put("pageSize", 30);
            params.put("searchText", searchText);
            params.put("sortType", sortType);

            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getEstoreGoods(ApiRequests.toJsonBody(params), shopCode),
                            getView().getLifecycleProvider(),new SimpleCallback<BaseModel<EstoreGoodsModel>>() {

                                @Override
                                public void start(Disposable disposable) {
                                    getView().showLoading(pullToRefresh);
                                }

                                @Override
                                public void onNext(BaseModel<EstoreGoodsModel> resultData) {
                                    if (resultData.getCode().equals("0")) {
                                        // Only the goods list inside the payload reaches
                                        // showContent.
                                        getView().showContent(pullToRefresh, resultData.getData().getGoodsList());
                                    } else {
                                        // A failing code also rolls back a load-more page, so the
                                        // retry asks for the same page again.
                                        if (!pullToRefresh) {
                                            pageGoodsNo--;
                                        }
                                        getView().showToast(resultData.getMsg());
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    // The SimpleCallback default runs first, then the page
                                    // rollback, then the view error.
                                    super.onError(throwable);
                                    if (!pullToRefresh) {
                                        pageGoodsNo--;
                                    }
                                    getView().showError(pullToRefresh, throwable.code,throwable.message);
                                }
                            });
        }

        public BaseDelegateAdapter<GoodsListModel> initGoodsAdapter(List<GoodsListModel> list) {

            // Two columns without auto expand, with a grey background and 5dp gaps in both
            // directions.
            GridLayoutHelper commonLayoutHelper = new GridLayoutHelper(2);
            commonLayoutHelper.setAutoExpand(false);
            commonLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            commonLayoutHelper.setVGap(SizeUtils.dp2px(5.0F));
            commonLayoutHelper.setHGap(SizeUtils.dp2px(5.0F));

            RecommendGoodsAdapter adapter = new RecommendGoodsAdapter(getView().getContextActivity(), commonLayoutHelper, R.layout.item_estore_home_goods, list, 666);

            adapter.setOnItemClickLitener(new BaseDelegateAdapter.OnItemClickLitener<GoodsListModel>() {
                @Override
                public void onItemClick(android.view.View view, GoodsListModel s, int position) {
                    // Details open with the tapped goods id and the shop code read from the view
                    // at click time. greenChannel makes ARouter skip its interceptors for this
                    // navigation.
                    super.onItemClick(view, s, position);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/goods/GoodsDetailsActivity")
                            .withInt("goodsId",
                                    s.getGoodsId())
                            .withString("shopCode",getView().getShopCode())
                            .greenChannel()
                            .navigation();
                }
            });
            return adapter;

        }

    }
}
