/*
 * Pages through the list of followed live streams, 20 per page. requestLiveList sends pageNum and
 * pageSize as a JSON body, appends each page's content to liveList and hands the whole list to
 * showContent; a failure goes to showError. liveList is created only in getLiveList, so that
 * method has to run before any response arrives or isListNoMoreData is called, because both use
 * the field directly.
 */
package com.rennofen.mall.contract.live;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.live.LivePlayerModel;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LiveFollowContract {

    public interface View extends BaseLceView {

    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Page most recently requested, starting at 1.
         */
        int pageNo = 1;

        List<LivePlayerModel> liveList;

        /**
         * Assumes more data exists only while every requested page came back full; e.g. pageNo 3
         * with 52 items gives 52 < 60, so there is no more data.
         */
        public boolean isListNoMoreData() {
            return liveList.size() < pageNo * 20;
        }

        public List<LivePlayerModel> getLiveList() {
            if (liveList == null) {
                liveList = new ArrayList<>();
            }
            return liveList;
        }

        /**
         * pageNo changes before the request is sent, and a failed load-more steps it back so the
         * page is requested again.
         */
        public void requestLiveList(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNo);
            params.put("pageSize", 20);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFollowLiveList(ApiRequests
                            .toJsonBody(params)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<LivePlayerModel>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<LivePlayerModel>>> model) {
                            // A refresh replaces the contents, while a load-more appends to them.
                            if (pullToRefresh) {
                                liveList.clear();
                            }
                            // Null data or an empty page adds nothing, but showContent still runs
                            // with the current list.
                            if (model.getData() != null && CollectionUtils.isNotEmpty(model.getData()
                                    .getContent())) {
                                liveList.addAll(model.getData().getContent());
                            }
                            // The same list object is passed each time, so the view sees all pages
                            // loaded so far.
                            getView().showContent(pullToRefresh, liveList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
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
