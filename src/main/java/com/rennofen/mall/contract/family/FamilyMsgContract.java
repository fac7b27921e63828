/*
 * Pages through family notifications of one type for a load/content/error view, twenty per page.
 * attachView makes a fresh list, so it must run before any fetch, and attaching again drops
 * everything loaded before. getFamilyNotify moves pageNo and builds the request body itself. Its
 * callbacks then refresh or append to that list and hand it to the view.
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
import com.rennofen.mall.model.family.FamilyMsgModel;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyMsgContract {
    public interface View extends BaseLceView {

    }
    public static class Presenter extends BasePresenterNull<View> {
        List<FamilyMsgModel> msgList;
        int pageNo=1;
        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            msgList=new ArrayList<>();
        }

        public List<FamilyMsgModel> getMsgList() {
            return msgList;
        }

        /**
         * With pageNo 3 and 55 messages, 55 < 60 gives true; a full 60 gives false.
         */
        public boolean isListNoMoreData(){
            return msgList.size()<pageNo*20;
        }

        public void getFamilyNotify(final boolean pullToRefresh,int type){
            // If a load-more fails, onError steps pageNo back, so the next attempt asks for the
            // same page again.
            if(pullToRefresh){ pageNo=1; }
            else{ pageNo++; }
            Map<String,Object> paramsMap=new HashMap<>();
            paramsMap.put("pageNo",pageNo);
            paramsMap.put("pageSize",20);
            // The type filter is nested in its own map under the key entity. For page 2 of type 1,
            // the body carries pageNo 2, pageSize 20 and an entity map holding type 1.
            Map<String,Object> entityMap=new HashMap<>();
            entityMap.put("type",type);
            paramsMap.put("entity",entityMap);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .getFamilyNotify(ApiRequests.toJsonBody(paramsMap)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<FamilyMsgModel>>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<FamilyMsgModel>>> model) {
                    // The clear happens only on success, so old messages stay visible during a
                    // refresh and after a failed one.
                    if(pullToRefresh){ msgList.clear(); }
                    if(model.getData()!=null&&CollectionUtils.isNotEmpty(model.getData().getContent())){
                        msgList.addAll(model.getData().getContent());
                    }
                    getView().showContent(pullToRefresh,msgList);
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
