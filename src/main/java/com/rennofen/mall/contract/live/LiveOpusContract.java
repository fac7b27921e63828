/*
 * Pages through the live streams of one anchor, chosen by anchorCode, which comes from the page
 * Bundle or from setAnchorCode. requestLiveList sends pageNum, pageSize 20 and an "entity" map
 * holding anchorCode, appends each page to liveList and reports through showContent. On failure it
 * shows the message as a toast and then calls showError. liveList is created only in getLiveList,
 * which has to run before onNext or isListNoMoreData use the field.
 */
package com.rennofen.mall.contract.live;

import android.os.Bundle;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.live.LiveListModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveOpusContract {

    public interface View extends BaseLceView {
    }

    public static class Presenter extends BasePresenterNull<View> {

        String anchorCode;
        int pageNo = 1;
        ArrayList<LiveListModel> liveList;

        public String getAnchorCode() {
            return anchorCode;
        }

        /**
         * Bundle.getString gives null when "anchorCode" is absent, and a null is then sent inside
         * the request's entity map.
         */
        public void getPageParams(Bundle bundle) {
            anchorCode = bundle.getString("anchorCode");
        }

        public void setAnchorCode(String anchorCode) {
            this.anchorCode = anchorCode;
        }

        public ArrayList<LiveListModel> getLiveList() {
            if (liveList == null) {
                liveList = new ArrayList<>();
            }
            return liveList;
        }

        public boolean isListNoMoreData() {
            // Example: pageNo 2 with 35 items gives 35 < 40, so the last page was short and no
            // more data is assumed.
            return liveList.size() < pageNo * 20;
        }

        // 请求列表
        public void requestLiveList(final boolean pullToRefresh) {
            // pageNo is advanced before the request and stepped back if a load-more fails.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNo);
            params.put("pageSize", 20);
            // The anchor filter goes in a nested map, so the body map has the shape {pageNum,
            // pageSize, entity: {anchorCode}}.
            HashMap<String, Object> entity = new HashMap<>();
            entity.put("anchorCode", anchorCode);
            params.put("entity", entity);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAnchorLiveList(ApiRequests
                            .toJsonBody(params)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<LiveListModel>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<LiveListModel>>> model) {
                            // A refresh replaces the contents, while a load-more appends; null
                            // data or an empty page adds nothing.
                            if (pullToRefresh) {
                                liveList.clear();
                            }
                            if (model.getData() != null && CollectionUtils.isNotEmpty(model.getData()
                                    .getContent())) {
                                liveList.addAll(model.getData().getContent());
                            }
                            getView().showContent(pullToRefresh, liveList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // The error is reported twice, once as a toast here and again through
                            // the view below.
                            ToastUtils.showShort(throwable.message);
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

    }
}
