/*
 * Presenter logic for the e-store goods screen: it loads the goods category list into a
 * loading/content/error view, and it puts goods on sale or takes them off sale in bulk. Each
 * request goes through ApiRequests' HTTP manager, bound to the view's lifecycle provider. The
 * callbacks drive the view or a wait dialog. Bulk on-sale and off-sale both take a map from
 * category key to goods IDs and flatten the IDs into one request body. On success they post the
 * joined keys on RxBus under TAG_ESTORE_CHANGE_REFRESH. attachView must have run before any
 * request, because every callback reads getView().
 */
package com.rennofen.mall.contract.estore;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class EstoreGoodsContract {

    /**
     * Adds a success hook to the loading/content/error contract; it receives the flattened goods
     * ID list that was sent in an on-sale request.
     */
    public interface View extends BaseLceView<List<GoodsCategoryModel>> {

        void upSaleShopGoodsSuccess(List<Integer> goodsIdList);

    }

    public static class Presenter extends BasePresenter<View> {

        @Override
        public void attachView(View view) {
            super.attachView(view);
        }

        /**
         * 获取商品分类列表
         */
        public void getGoodsCategoryList(final boolean pullToRefresh) {
            // The pullToRefresh flag is passed unchanged to showLoading, showContent and
            // showError, so all three calls describe the same kind of load.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getGoodsCategoryList("0")
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<List<GoodsCategoryModel>>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsCategoryModel>> model) {
                            // model.getData() is passed straight through, so a null data list
                            // reaches showContent as null.
                            getView().showContent(pullToRefresh, model.getData());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh, e.code, e.message);
                        }
                    }
            );
        }


        /**
         * Precondition: no key may map to null, or requireNonNull throws NullPointerException
         * before any request is sent. Example: {"3":[11,12], "5":[20]} gives goodsIdList
         * [11,12,20] and keyString "3,5,", with a trailing comma, in the map's key iteration
         * order. An empty map sends an empty ID list and posts an empty string.
         */
        public void upSaleShopGoods(Map<String, List<Integer>> itemCheckListModelMap) {
            // This is final because the success callback hands this same list to the view.
            final List<Integer> goodsIdList = new ArrayList<>();
            Set<String> keyList = itemCheckListModelMap.keySet();
            final StringBuffer keyString = new StringBuffer();
            for (String key : keyList) {
                goodsIdList.addAll(Objects.requireNonNull(itemCheckListModelMap.get(key)));
                keyString.append(key);
                keyString.append(",");
            }

            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .upSaleShopGoods(ApiRequests.toJsonBody(goodsIdList))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            // The dialog is shown when the request subscribes; onCompleted
                            // dismisses it.
                            WaitDialog.show(getView().getContextActivity(), "上架中...");
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            // The refresh event is posted before the view callback, so RxBus
                            // subscribers see the changed category keys before the view receives
                            // the goods IDs.
                            RxBus.get().post("TAG_ESTORE_CHANGE_REFRESH", keyString.toString());
                            getView().upSaleShopGoodsSuccess(goodsIdList);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }
                    }
            );
        }

        /**
         * Uses the same flattening and the same null precondition as upSaleShopGoods. On success
         * it shows a toast and posts the refresh event, but it passes no IDs back to the view, so
         * any list update depends on subscribers to TAG_ESTORE_CHANGE_REFRESH.
         */
        public void offSaleShopGoods(Map<String, List<Integer>> itemCheckListModelMap) {
            List<Integer> goodsIdList = new ArrayList<>();
            Set<String> keyList = itemCheckListModelMap.keySet();
            final StringBuffer keyString = new StringBuffer();
            for (String key : keyList) {
                goodsIdList.addAll(Objects.requireNonNull(itemCheckListModelMap.get(key)));
                keyString.append(key);
                keyString.append(",");
            }

            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                            .offSaleShopGoods(ApiRequests.toJsonBody(goodsIdList))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), "下架中...");
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            getView().showToast("下架成功");
                            RxBus.get().post("TAG_ESTORE_CHANGE_REFRESH", keyString.toString());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    }
            );
        }
    }
}
