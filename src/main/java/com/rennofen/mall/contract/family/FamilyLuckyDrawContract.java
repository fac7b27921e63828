/*
 * Loads and shows a family lucky-draw activity and lets the user join it.
 * getFamilyLuckyDrawDetails stores the activity in the presenter, tells the view to redraw from
 * getFamilyLuckyDrawDetailsModel, and then chains into getGoodsDetails for the first prize's
 * product. joinFamilyLuckyDraw shows a wait dialog, and after a successful join it calls
 * getFamilyLuckyDrawDetails again with the same code so the view shows the new state. Each request
 * is tied to the view's lifecycle provider, so a view must be attached before any call.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.family.FamilyLuckyDrawDetailsModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FamilyLuckyDrawContract {
    public interface View extends BaseView {
        void showFamilyLuckyDrawDetails();
        void showFamilyGoodsDetails(GoodsDetailsModel model);
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * The last activity returned by the server. Every successful details response replaces it,
         * even with null, and it stays null until the first response arrives.
         */
        FamilyLuckyDrawDetailsModel familyLuckyDrawDetailsModel;

        public FamilyLuckyDrawDetailsModel getFamilyLuckyDrawDetailsModel() {
            return familyLuckyDrawDetailsModel;
        }

        /**
         * Sends the single key actCode in a JSON body.
         */
        public void getFamilyLuckyDrawDetails(String actCode) {
            Map<String,Object> paramsMap=new HashMap<>();
            paramsMap.put("actCode",actCode);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getFamilyLuckyDrawDetails(ApiRequests.toJsonBody(paramsMap)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<FamilyLuckyDrawDetailsModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<FamilyLuckyDrawDetailsModel> model) {
                            // The view is notified before the null check below, so
                            // showFamilyLuckyDrawDetails must cope with a null model from the
                            // getter.
                            familyLuckyDrawDetailsModel=model.getData();
                            getView().showFamilyLuckyDrawDetails();
                            if(familyLuckyDrawDetailsModel!=null&&CollectionUtils.isNotEmpty(familyLuckyDrawDetailsModel.getFamilyDrawPrizeList())){
                                //取第一个奖品的商品详情展示
                                getGoodsDetails(familyLuckyDrawDetailsModel.getFamilyDrawPrizeList().get(0).getSpuId());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // A failure only raises a toast, and the previously stored model is
                            // kept.
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Requests product details with spuId as its own argument and an empty map as the JSON
         * body. Only a non-null result reaches the view, and errors are dropped without any
         * message.
         */
        public void getGoodsDetails(int spuId) {
            Map<String, Object> paramsMap=new HashMap<>();
            Observable observable=ApiRequests.getApiService().getGoodsDetails(spuId, ApiRequests.toJsonBody(paramsMap));
            ApiRequests.getHttpManager()
                    .request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsDetailsModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<GoodsDetailsModel> goodsDetailsModelBaseModel) {
                            if(goodsDetailsModelBaseModel.getData()!=null){
                                getView().showFamilyGoodsDetails(goodsDetailsModelBaseModel.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 参加家族抽奖
         */
        public void joinFamilyLuckyDraw(final String actCode){
            // Sends the single key actCode in a JSON body, the same shape the details request
            // uses.
            Map<String,Object> paramsMap=new HashMap<>();
            paramsMap.put("actCode",actCode);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .joinFamilyLuckyDraw(ApiRequests.toJsonBody(paramsMap)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            // The wait dialog opened here is closed in onCompleted. The details
                            // request started from onNext opens no dialog of its own.
                            WaitDialog.show(getView().getContextActivity(),getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            // Re-fetches the details with the same actCode, which also repeats the
                            // first-prize goods lookup.
                            getFamilyLuckyDrawDetails(actCode);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }
    }
}
