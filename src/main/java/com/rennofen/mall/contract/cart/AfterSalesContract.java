/*
 * Loads the after-sales screens: a paged list of return orders, the detail of one return, the
 * courier trace, and a cancel action. Results are reported through the view's loading, content and
 * error states. The Presenter is generic in T and casts each payload to T, so each presenter must
 * be paired with a view whose T matches the data it requests. pageNo is the only shared state and
 * stays in step with the list requests. getReturnStatus reduces a return detail to a single
 * display code.
 */
package com.rennofen.mall.contract.cart;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.ExpressDetailModel;
import com.rennofen.mall.model.cart.OrderReturnItemModel;
import com.rennofen.mall.model.cart.ReturnDetailModel;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

public class AfterSalesContract {

    public interface View<T> extends BaseLceView<T> {
        void setExpressDetail(ExpressDetailModel expressDetailModel);
    }

    public static class Presenter<T> extends BasePresenter<View<T>> {

        /**
         * The last page requested. It starts at 1 and changes only in getReturnOrderList.
         */
        int pageNo = 1;

        public int getPageNo() {
            return pageNo;
        }

        /**
         * A refresh starts again at page 1; otherwise the page number goes up before the request.
         * A failed load-more moves it back. Each page holds 20 items.
         */
        public void getReturnOrderList(final boolean pullToRefresh) {
            if (pullToRefresh)
                pageNo = 1;
            else
                pageNo++;

            // Example: after pages 1 and 2, a load-more sends page 3. If that fails, pageNo falls
            // back to 2, so the next attempt asks for page 3 again.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getReturnOrderList(pageNo, 20), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OrderReturnItemModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<OrderReturnItemModel> response) {
                            OrderReturnItemModel pagerModel = response.getData();
                            if (pagerModel != null) {
                                // Only the content of the page object is shown, cast to the view's
                                // type.
                                getView().showContent(pullToRefresh, (T) pagerModel.getContent());
                            } else {
                                // A reply without data counts as a failure. The server's code
                                // string is parsed to an int for showError, so it must be numeric.
                                if (!pullToRefresh) pageNo--;
                                getView().showError(pullToRefresh, Integer.parseInt(response.getCode()), response.getMsg());
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            if (!pullToRefresh) pageNo--;
                            getView().showError(pullToRefresh, e.code, e.message);
                        }
                    });
        }

        /**
         * 退款订单详情，status为10时走仅退款详情
         */
        public void getReturnOrderById(final boolean pullToRefresh, String returnId, int status) {
            // Both branches use the same callbacks and pass a ReturnDetailModel to the view; only
            // the endpoint differs.
            if (status == 10) {
                ApiRequests.getHttpManager().request(ApiRequests.getApiService().getRefundOnlyDetail(returnId), getView().getLifecycleProvider(),
                        new RequestCallback<BaseModel<ReturnDetailModel>>() {
                            @Override
                            public void start(Disposable disposable) {
                                getView().showLoading(pullToRefresh);
                            }

                            @Override
                            public void onNext(BaseModel<ReturnDetailModel> response) {
                                ReturnDetailModel returnModel = response.getData();
                                if (returnModel != null) {
                                    getView().showContent(pullToRefresh, (T) returnModel);
                                } else {
                                    getView().showError(pullToRefresh, Integer.parseInt(response.getCode()), response.getMsg());
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable e) {
                                getView().showError(pullToRefresh, e.code, e.message);
                            }
                        });
            } else {
                //商品退换货详情
                ApiRequests.getHttpManager().request(ApiRequests.getApiService().getReturnGoodsDetail(returnId), getView().getLifecycleProvider(),
                        new RequestCallback<BaseModel<ReturnDetailModel>>() {
                            @Override
                            public void start(Disposable disposable) {
                                getView().showLoading(pullToRefresh);
                            }

                            @Override
                            public void onNext(BaseModel<ReturnDetailModel> response) {
                                ReturnDetailModel returnModel = response.getData();
                                if (returnModel != null) {
                                    getView().showContent(pullToRefresh, (T) returnModel);
                                } else {
                                    getView().showError(pullToRefresh, Integer.parseInt(response.getCode()), response.getMsg());
                                }
                            }

                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable e) {
                                getView().showError(pullToRefresh, e.code, e.message);
                            }
                        });
            }

        }

        /**
         * 撤销退货退款或仅退款
         */
        public void cancelReturnOrder(String returnId) {
            // Starts a non-refresh loading state, and on success only posts an event instead of
            // updating the view.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().cancelReturnOrder(returnId), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            // Announces the cancellation on RxBus under TAG_ORDER_DELETE with an
                            // empty payload, for any subscriber registered for that tag.
                            RxBus.get().post("TAG_ORDER_DELETE", "");
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failure both shows a toast and switches the view to its error
                            // state.
                            getView().showToast(e.message);
                            getView().showError(false, e.code, e.message);
                        }
                    });
        }

        /**
         * 物流轨迹
         */
        public void getExpressDetail(String expressNo) {
            // The trace data goes to setExpressDetail as returned.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getExpressNotify(expressNo), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<ExpressDetailModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<ExpressDetailModel> model) {
                            getView().setExpressDetail(model.getData());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }
                    });
        }

        /**
         * Checks run in order and the first match wins, so the goods-check block can return 6 or 7
         * before the later status tests are reached. Codes: 0 is refund-only awaiting the shop, 1
         * is a goods return awaiting the shop, 2 is status 20 with shop agreement, 3 is agreed
         * with no return shipping entered, 4 is refused by the shop, 5 is agreed with shipping
         * entered, and 6 and 7 are goods checked then refunded or refused.
         */
        public int getReturnStatus(ReturnDetailModel model) {
            //仅退款：买家申请->待商家
            if (model.getReturnStatus() == 1 && model.getReturnType() == 0 && model.getShopOpinion() == 0)
                return 0;
            //退货退款：买家申请->待商家
            if (model.getReturnStatus() == 1 && model.getReturnType() == 1 && model.getShopOpinion() == 0)
                return 1;

            //商家收货确认
            if (model.getReturnType() == 1 && model.getShopOpinion() == 1 && model.isMemberInputGoodsInfo()) {
                //商家收货确认退款成功
                if (model.getShopCheckGoodsOpinion() == 1) {
                    // Goods check result 1 means the shop received the goods and agreed to refund.
                    return 6;
                }
                //商家收货确认拒绝退款
                if (model.getShopCheckGoodsOpinion() == 2) {
                    // Goods check result 2 means the shop received the goods and refused the
                    // refund.
                    return 7;
                }
            }

            // Returned for status 20 with shop agreement, unless the goods-check block above has
            // already returned 6 or 7.
            if (model.getReturnStatus() == 20 && model.getShopOpinion() == 1) {
                return 2;
            }

            //买家申请，商家同意
            if (model.getReturnStatus() == 1 && model.getShopOpinion() == 1) {
                //买家已填写退货物流信息
                if (model.isMemberInputGoodsInfo()) {
                    // Example: status 1, type 1, shop opinion 1, goods info entered and goods
                    // check 0 falls through the 6 and 7 tests and the status 20 test, and arrives
                    // here with 5.
                    return 5;
                } else {
                    return 3;
                }
            }

            //买家申请：商家拒绝
            if (model.getReturnStatus() == 2 && model.getShopOpinion() == 2)
                return 4;
            // Any other combination gives -1. For example, status 2 with shop opinion 0 matches
            // none of the tests above.
            return -1;
        }
    }
}
