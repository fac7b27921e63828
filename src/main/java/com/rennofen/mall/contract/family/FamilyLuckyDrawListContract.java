/*
 * Drives a family lucky-draw list screen that also shows the family's credit balance.
 * getFamilyDetail loads the family record under a wait dialog and passes its credit to
 * showFamilyIntegral. getFamilyLuckyDrawList pages through draws twenty at a time: it moves pageNo
 * before each request and rolls it back when a load-more fails. Both store their results in
 * presenter fields that the view reads through the getters.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FamilyLuckyDrawListContract {
    public interface View extends BaseLceView<List<FamilyLuckDrawModel>> {
        void showFamilyIntegral(long integral);
    }

    public static class Presenter extends FamilyEjectPresenter<View> {

        /**
         * Created lazily by getLuckDrawList. The paging callbacks and isListNoMoreData use the
         * field directly, so getLuckDrawList has to run once before them.
         */
        List<FamilyLuckDrawModel> luckDrawList;
        FamilyDetailModel familyDetailModel;
        int pageNo=1;

        public FamilyDetailModel getFamilyDetailModel() {
            return familyDetailModel;
        }

        public List<FamilyLuckDrawModel> getLuckDrawList() {
            if(luckDrawList==null){ luckDrawList=new ArrayList<>(); }
            return luckDrawList;
        }

        /**
         * After the second page, pageNo is 2. With 37 loaded items, 37 < 40, so there is no more
         * data; exactly 40 items means another page may exist.
         */
        public boolean isListNoMoreData(){
            return luckDrawList.size()<pageNo*20;
        }

        public void getFamilyDetail() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getFamilyDetail(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<FamilyDetailModel>>() {
                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(),getResourcesString(R.string.loading));
                }

                @Override
                public void onNext(BaseModel<FamilyDetailModel> model) {
                    // A null data object leaves the earlier familyDetailModel in place and skips
                    // the credit update.
                    if(model.getData()!=null){
                        familyDetailModel=model.getData();
                        getView().showFamilyIntegral(familyDetailModel.getFamilyCredit());
                    }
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

        public void getFamilyLuckyDrawList(final boolean pullToRefresh){
            // A refresh restarts at page 1, while a load-more asks for the next page. For example,
            // after page 3 the request carries pageNo 4.
            if(pullToRefresh){ pageNo=1; }
            else{ pageNo++; }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getFamilyLuckyDrawList(ApiRequests.buildPagedBody(pageNo, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<FamilyLuckDrawModel>>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<FamilyLuckDrawModel>>> model) {
                    // The clear happens only when a response arrives, so a failed refresh keeps
                    // the old items.
                    if(pullToRefresh){ luckDrawList.clear(); }
                    if(model.getData()!=null){
                        luckDrawList.addAll(model.getData().getContent());
                    }
                    getView().showContent(pullToRefresh,luckDrawList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // Undoing the increment keeps pageNo equal to the last page actually loaded,
                    // which isListNoMoreData depends on.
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
