/*
 * Loads and acts on a paginated e-store order list: the View receives pages of orders, loading
 * states and errors, and single-order actions either show toasts or broadcast a refresh event.
 * setOrderListType turns the selected tab position into the status code and flags that
 * getAmkOrderListV2 and getAmkOrderList send with pageNo; without that call the type stays -1, the
 * same as position 0. Both loaders share pageNo: a pull-to-refresh resets it to 1 and a load-more
 * advances it. deleteAmkOrder reports success only through an RxBus event tagged
 * "TAG_ORDER_LIST_REFRESH".
 */
package com.rennofen.mall.contract.estore;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.model.estore.EStoreOrderListModel;
import com.rennofen.mall.model.estore.EStoreOrderListModel2;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class EStoreOrderContract {
    /**
     * Generic so the contract can carry whatever list type the View shows; the presenter casts
     * each page's list to T unchecked.
     */
    public interface View<T> extends BaseLceView<T> {
    }

    public static class Presenter<T> extends BasePresenter<View<T>> {
        int pageNo = 1;
        /**
         * Status code sent with each list request; -1 matches tab position 0 and stays until
         * setOrderListType changes it.
         */
        int orderListType = -1;
        boolean isShare, isComment;
        android.view.View.OnClickListener onClickListener;

        public void setOrderListType(int position) {
            // Example: position 3 gives 2 and position 5 gives 100 with isComment set; any
            // position outside 0 to 5 leaves the fields unchanged.
            switch (position) {
                case 0:
                    orderListType = -1;
                    break;
                case 1:
                    orderListType = 0;
                    break;
                case 2:
                    orderListType = 1;
                    break;
                case 3:
                    orderListType = 2;
                    break;
                case 4:
                    orderListType = 3;
                    break;
                case 5:
                    orderListType = 100;
                    // No other case resets isComment, so after position 5 it stays true in later
                    // filter bodies.
                    isComment = true;
                    break;
            }
        }


        public void getAmkOrderListV2(boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                // pageNo increments before the request and is stepped back if the request fails,
                // so a retried load-more asks for the same page again.
                pageNo++;
            }
            // Type 100 is not sent as is: it becomes status 0 with the second argument 1, while
            // other types go with 0, e.g. type 1 on page 3 requests (1, 0, 3).
            Observable observable = orderListType == 100 ? ApiRequests.getApiService().getAmkOrderListV2(0, 1, pageNo) : ApiRequests.getApiService().getAmkOrderListV2(orderListType, 0, pageNo);
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<EStoreOrderListModel2>>() {
                @Override
                public void start(Disposable d) {
                    // Loading is reported with the same pullToRefresh flag that the View later
                    // receives in showContent or showError.
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<EStoreOrderListModel2> model) {

                    EStoreOrderListModel2 data = model.getData();
                    if (data != null) {
                        getView().showContent(pullToRefresh, (T) data.getList());
                    } else {
                        // A response without data is reported as an error; Integer.parseInt throws
                        // NumberFormatException if the code is not numeric.
                        getView().showError(pullToRefresh, Integer.parseInt(model.getCode()), model.getMsg());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    if (!pullToRefresh) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        public void getAmkOrderList(boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Type 3 is requested as status 2 with the second argument 1, other types with their
            // own status and 0; the filter body is built from the type and both flags in every
            // case.
            Observable observable = orderListType == 3 ? ApiRequests.getApiService().getAmkOrderList(2, 1, pageNo, ApiRequests.buildFilterBody(orderListType, isShare, isComment)) :
                    ApiRequests.getApiService().getAmkOrderList(orderListType, 0, pageNo, ApiRequests.buildFilterBody(orderListType, isShare, isComment));
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<EStoreOrderListModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<EStoreOrderListModel> model) {

                    EStoreOrderListModel data = model.getData();
                    if (data != null) {
                        getView().showContent(pullToRefresh, (T) data.getList());
                    } else {
                        getView().showError(pullToRefresh, Integer.parseInt(model.getCode()), model.getMsg());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 催促发货
         *
         * @param orderNo 订单号
         */
        public void orderUrgeSend(String orderNo) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().orderUrgeSend(orderNo), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel model) {
                    // Success shows a fixed string; the response body is not read.
                    getView().showToast(getView().getContextActivity().getString(R.string.order_urgeSend));
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 催促支付
         *
         * @param orderNo 订单号
         */
        public void orderUrgePay(String orderNo) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().orderUrgePay(orderNo), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel model) {
                    getView().showToast(getView().getContextActivity().getString(R.string.order_urgePay));
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 获取订单详情
         *
         * @param orderId 订单ID
         */
        public void getOrderDetails(String orderId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOrderDetails(orderId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderItemModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(false);
                }

                @Override
                public void onNext(BaseModel<OrderItemModel> model) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showToast(e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        /**
         * 删除订单
         *
         * @param orderNo 订单号
         */
        public void deleteAmkOrder(String orderNo) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteAmkOrder(orderNo), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel model) {
                    // Listeners for this tag receive an empty string payload; a failed delete
                    // produces neither an event nor a message.
                    RxBus.get().post("TAG_ORDER_LIST_REFRESH", "");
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
