/*
 * Pages through the family's prize-draw results, 20 per page, and keeps every loaded page in one
 * list in the presenter. The view triggers refresh or load-more through getFamilyWinRecord and is
 * always handed the whole accumulated list. It then reads getDrawModelList and isListNoMoreData to
 * decide whether another page is available. attachView must run before any other call, because it
 * creates the list.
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
import com.rennofen.mall.model.family.FamilyDrawResultModel;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     remark : 兑奖信息
 * </pre>
 */
public class FamilyWinRecordContract {

    public interface View extends BaseLceView {
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Accumulates the results of all pages loaded since the last refresh.
         */
        List<FamilyDrawResultModel> drawModelList;
        /**
         * One-based index of the last page requested. It is kept in step with the list so the
         * end-of-data check stays correct.
         */
        int pageNo = 1;

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            // The list is created here and not at field declaration. Both getters therefore throw
            // if called before the view is attached.
            drawModelList = new ArrayList<>();
        }

        public List<FamilyDrawResultModel> getDrawModelList() {
            return drawModelList;
        }

        public boolean isListNoMoreData() {
            // Full pages would hold pageNo * 20 items, so any shortfall means the last page was
            // partial. For example, with pageNo 2 and 35 items, 35 < 40 returns true. With exactly
            // 40 items it returns false, and the next load-more may come back empty.
            return drawModelList.size() < pageNo * 20;
        }

        public void getFamilyWinRecord(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                // The page number advances before the request and is rolled back on error, so
                // a failed load-more retries that page next time.
                ++pageNo;
            }
            // The page size 20 here must match the 20 used in isListNoMoreData.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getFamilyWinRecord(ApiRequests.buildPagedBody(pageNo, 20))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<BaseModel2<List<FamilyDrawResultModel>>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<FamilyDrawResultModel>>> result) {
                            if (pullToRefresh) {
                                // The old rows are cleared only when the refresh response arrives,
                                // so they stay in the list until then.
                                drawModelList.clear();
                            }
                            // A null payload or an empty page adds nothing, but the current list
                            // is still shown.
                            if (result.getData() != null && CollectionUtils.isNotEmpty(result.getData().getContent())) {
                                drawModelList.addAll(result.getData().getContent());
                            }
                            // The whole accumulated list is passed, not just the new page.
                            getView().showContent(pullToRefresh, drawModelList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // This undoes the increment made before the request, keeping pageNo
                            // equal to the last page actually loaded.
                            if (!pullToRefresh) {
                                --pageNo;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
