/*
 * Loads a member's profile into a load-content-error view and lets the user follow that member.
 * setAttention shows a loading dialog, sends the follow request and, on success, reloads the same
 * member through getMemberInfo so the screen shows the updated profile. Both methods report
 * failures through showError, with the refresh flag false.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.MemberInfo;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

public class MineHomePageContract {


    public interface View extends BaseLceView<MemberInfo> {

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Fetches the member by id and shows it as non-refresh content; failures go to showError.
         */
        public void getMemberInfo(int id){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMemberInfo(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MemberInfo>>() {
                @Override
                public void onNext(BaseModel<MemberInfo> responseData) {
                    getView().showContent(false,responseData.getData());
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showError(false,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }

        /**
         * The same id is used for the follow request and for the reload that follows it.
         */
        public void setAttention(final int attentionMemberId){

            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().setAttention(attentionMemberId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void onNext(BaseModel<Object> responseData) {
                    // The dialog is closed here on success and in onError on failure, each time
                    // before the view is updated.
                    LoadingDialog.dismissLoadDialog();
                    // Rather than changing local state, the member request is sent again, so the
                    // displayed profile comes from the server's latest response.
                    getMemberInfo(attentionMemberId);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false,responeThrowable.code,responeThrowable.message);
                }

                @Override
                public void start(Disposable disposable) {

                }
            });
        }


    }
}
