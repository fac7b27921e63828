/*
 * Loads a paged list of ID card records for the current user and binds a chosen card to an order.
 * The presenter keeps two pieces of shared state, the current page number and the accumulated
 * list. getIdCardList either resets to page 1 or advances a page, requests 20 items, and then
 * replaces or extends the list before handing it to the view. attachView must run first because it
 * creates the list; bindGoodsOrderIdCard sends the card and order numbers, posts a bus event on
 * success, and closes the activity.
 */
package com.rennofen.mall.contract.cart;

import android.support.annotation.NonNull;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsOrderIdCardModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdCardManagerContract {
    /**
     * Declares nothing of its own; the presenter uses getLifecycleProvider, showContent, showError
     * and getContextActivity from BaseLceView.
     */
    public interface View extends BaseLceView {
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * One-based index of the last page requested; it starts at 1, and both the request body
         * and isListNoMoreData read it.
         */
        int pageNo = 1;

        /**
         * Built up across pages, and the same instance is passed to showContent on each load, so
         * the view sees the whole accumulated list.
         */
        List<GoodsOrderIdCardModel> idCardModelList;

        @Override
        public void attachView(@NonNull View baseLceView) {
            super.attachView(baseLceView);
            idCardModelList = new ArrayList<>();
        }

        public List<GoodsOrderIdCardModel> getIdCardModelList() {
            return idCardModelList;
        }

        // Fewer items than the pages requested so far (20 per page) means the last page was reached
        public boolean isListNoMoreData() {
            // Example: after two pages pageNo is 2, so 40 items are expected; a list of 35 gives
            // true, and a list of exactly 40 gives false.
            return idCardModelList.size() < pageNo * 20;
        }

        /**
         * On refresh, the list is cleared only when a response arrives, so a failed refresh keeps
         * the entries already shown.
         */
        public void getIdCardList(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                // The page is moved forward before the request and is rolled back if a load-more
                // fails, so the same page is fetched on the next try.
                pageNo ++;
            }
            // The page size here must stay equal to the 20 used in isListNoMoreData, or the
            // end-of-list check gives wrong answers.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().fetchIdCardList(ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<GoodsOrderIdCardModel>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<GoodsOrderIdCardModel>>> baseModel) {
                            if (pullToRefresh) {
                                idCardModelList.clear();
                            }
                            // With null data or empty content nothing is appended, but showContent
                            // still runs, so the short list makes isListNoMoreData report the end.
                            if (baseModel.getData() != null && CollectionUtils.isNotEmpty(baseModel.getData().getContent())) {
                                idCardModelList.addAll(baseModel.getData().getContent());
                            }
                            getView().showContent(pullToRefresh, idCardModelList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Only a load-more is rolled back; a refresh already sits at page 1.
                            if (!pullToRefresh) {
                                pageNo --;
                            }
                            ToastUtils.showShort(throwable.message);
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * Both values go into a JSON body keyed identityId and platformOrderNo.
         */
        public void bindGoodsOrderIdCard(long identityId, String platformOrderNo) {
            Map<String, Object> map = new HashMap<>();
            map.put("identityId", identityId);
            map.put("platformOrderNo", platformOrderNo);

          ApiRequests.getHttpManager().request(ApiRequests.getApiService().bindOrderIdCard(ApiRequests.toJsonBody((map))), getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsOrderIdCardModel>>() {
            @Override
            public void start(Disposable disposable) {
              // The loading dialog opens when the request starts and is dismissed in onCompleted.
              WaitDialog.show(getView().getContextActivity(),getResourcesString(R.string.loading));
            }

            @Override
            public void onNext(BaseModel<GoodsOrderIdCardModel> baseModelBaseModel) {
              // Subscribers tagged TAG_PAY_UPLOAD_IDCARD are notified with an empty payload before
              // this screen is finished.
              RxBus.get().post("TAG_PAY_UPLOAD_IDCARD", "");
              getView().getContextActivity().finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
              // On failure only a toast is shown and the activity is not finished.
              ToastUtils.showShort(throwable.message);
            }

            @Override
            public void onCompleted() {
              WaitDialog.dismiss();
            }

          });
        }
    }
}
