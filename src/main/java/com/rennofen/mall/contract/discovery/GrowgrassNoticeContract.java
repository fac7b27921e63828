/*
 * Defines the view and presenter that check whether a notice type has new unread items.
 * getNoticeNum asks the server for the count of the given type. A positive count calls
 * setNoticeStutas(type). A zero or negative count, or a failure, calls showError with the type
 * placed in the code argument, so the view can tell which type the result belongs to.
 */
package com.rennofen.mall.contract.discovery;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.NoticeModel;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class GrowgrassNoticeContract {

    public interface View extends BaseLceView<List<NoticeModel.NoticeBean>> {
        /**
         * 刷新小红点的新增未读数接口
         *
         * @param type
         */
        void setNoticeStutas(final int type);
    }

    public static class Presenter extends BasePresenter<GrowgrassNoticeContract.View> {

        /**
         * 刷新是否有新增未读数
         */
        public void getNoticeNum(final int type) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getNoticeNum(type),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Integer>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Integer> objectBaseModel) {
                            // getData() is unboxed for the comparison. For example, a count of 3
                            // for type 1 calls setNoticeStutas(1), while a count of 0 for type 1
                            // calls showError(false, 1, "").
                            if (objectBaseModel.getData() > 0) {
                                getView().setNoticeStutas(type);
                            } else {
                                getView().showError(false, type, "");
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            //以类型代替错误码回传
                            getView().showError(false, type, error.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
