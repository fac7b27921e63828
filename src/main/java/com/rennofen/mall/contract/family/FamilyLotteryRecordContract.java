/*
 * Pages through the family lucky-draw list for a record screen, twenty items per page, and hands
 * the growing list to a load/content/error view. attachView creates the list, so it has to run
 * before any fetch or getter. getFamilyDrawRecord moves pageNo, sends the request, and then either
 * merges the page into the shared list or reports the error. isListNoMoreData reads the same list
 * and pageNo to decide whether more pages remain.
 */
package com.rennofen.mall.contract.family;

import android.support.annotation.NonNull;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FamilyLotteryRecordContract {
    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Holds every item loaded since the last refresh. A refresh clears it and a load-more
         * appends to it, and the view receives this same instance each time.
         */
        List<FamilyLuckDrawModel> drawModelList;
        int pageNo=1;
        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            drawModelList=new ArrayList<>();
        }

        public List<FamilyLuckDrawModel> getDrawModelList() {
            return drawModelList;
        }

        /**
         * True when the loaded items do not fill pageNo full pages of 20. With pageNo 2, 35 items
         * gives 35 < 40, so it returns true; 40 items gives false.
         */
        public boolean isListNoMoreData(){
            return drawModelList.size()<pageNo*20;
        }

        public void getFamilyDrawRecord(final boolean pullToRefresh){
            // pageNo is advanced before the request and rolled back if a load-more fails, so the
            // same page is requested again next time.
            if(pullToRefresh){ pageNo=1; }
            else{ pageNo++; }
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getFamilyLuckyDrawList(ApiRequests.buildPagedBody(pageNo,20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<FamilyLuckDrawModel>>>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<FamilyLuckDrawModel>>> model) {
                            // The clear happens only once a response arrives, so the old items
                            // stay on screen while a refresh loads.
                            if(pullToRefresh){ drawModelList.clear(); }
                            // If the data object is missing or its content is empty, nothing is
                            // added, so the list stays short of pageNo*20 and isListNoMoreData
                            // reports the end.
                            if(model.getData()!=null&&CollectionUtils.isNotEmpty(model.getData().getContent())){
                                drawModelList.addAll(model.getData().getContent());
                            }
                            getView().showContent(pullToRefresh,drawModelList);
                        }
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            if(!pullToRefresh){ pageNo--; }
                            getView().showError(pullToRefresh,responeThrowable.code,responeThrowable.message);
                        }
                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
