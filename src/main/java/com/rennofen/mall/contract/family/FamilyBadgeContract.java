/*
 * Fetches the family's badges into a list the view can read, with a placeholder entry after the
 * fetched badges. The view must be attached first, since attachView creates the list. Each fetch
 * reports loading, content or an error through the view and passes the refresh flag along.
 */
package com.rennofen.mall.contract.family;

import android.support.annotation.NonNull;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyBadgeModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FamilyBadgeContract {

    public interface View extends BaseLceView {
    }

    public static class Presenter extends BasePresenter<View> {
        List<FamilyBadgeModel> list;

        public List<FamilyBadgeModel> getList() {
            return list;
        }

        @Override
        public void attachView(@NonNull View mvpView) {
            super.attachView(mvpView);
            list = new ArrayList<>();
        }

        public void getFamilyBadgeList(boolean isRefresh) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFamilyBadgeList(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<FamilyBadgeModel>>>() {

                @Override
                public void start(Disposable d) {
                    getView().showLoading(isRefresh);
                }

                @Override
                public void onNext(BaseModel<List<FamilyBadgeModel>> result) {
                    // The list is cleared on refresh; otherwise each call appends again.
                    if (isRefresh) {
                        list.clear();
                    }
                    list.addAll(result.getData());
                    // Adds an empty model flagged notPage after the badges as a trailing marker
                    // item; showContent receives only the server's badges, without this marker.
                    FamilyBadgeModel model = new FamilyBadgeModel();
                    model.setNotPage(true);
                    list.add(model);
                    getView().showContent(isRefresh, result.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // A failure leaves the list unchanged and passes the server's code and message
                    // to the view.
                    getView().showError(isRefresh, responeThrowable.code, responeThrowable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
