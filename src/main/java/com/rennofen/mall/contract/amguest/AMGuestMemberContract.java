/*
 * Fetches the examination record for the logged-in user and hands it to the view as content.
 * Failures are reported only as a toast.
 */
package com.rennofen.mall.contract.amguest;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.util.UserSpHelper;

import io.reactivex.disposables.Disposable;

public class AMGuestMemberContract {
    public interface View extends BaseLceView<ExaminationModel> {
    }

    public static class Presenter extends BasePresenter<View> {
        public void getExamination() {
            // The user id is read from UserSpHelper at call time, so a user must already be stored
            // there.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getExamination(UserSpHelper.getUser().getId()), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<ExaminationModel>>() {

                        @Override
                        public void onNext(BaseModel<ExaminationModel> returnEntity) {
                            // The refresh flag is always false here, and the data may be null if
                            // the response carries none.
                            getView().showContent(false, returnEntity.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // On error only a toast is shown, so the view gets no showError call
                            // and keeps whatever state it had.
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable d) {
                        }
                    });
        }
    }

}
