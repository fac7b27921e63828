/*
 * Defines the view and presenter for a growgrass detail screen. The presenter sends every request
 * through the ApiRequests HTTP manager with the view's lifecycle provider and reports back through
 * the View callbacks. getGrowgrassById delivers the loaded model through setGrowgrass.
 * setAttention and setUserAction show a loading dialog and ask the view to reload with
 * loadData(false) on success. Reading and share records are sent with empty callbacks, and
 * getShareListener builds the share callback that triggers the share record. Each method
 * dereferences getView() at once, so a view must be available when it is called.
 */
package com.rennofen.mall.contract.discovery;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.disposables.Disposable;

public class GrowgrassDetailsVideoContract {

    /**
     * Screen side of the contract; setGrowgrass receives the model that getGrowgrassById loads.
     */
    public interface View extends BaseLceView {

        void setGrowgrass(GrowgrassPageModel dataBean);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * On success the response's data is handed to setGrowgrass as it is. On failure, showError
         * gets the error's code and message.
         */
        public void getGrowgrassById(int id) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGrowgrassById(id), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<GrowgrassPageModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<GrowgrassPageModel> growgrassModelBaseModel) {
                            getView().setGrowgrass(growgrassModelBaseModel.getData());
                        }


                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            getView().showError(false, error.code, error.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 记录阅读数
         * @param userActionModel
         */
        public void setUserReading(UserActionModel userActionModel){
            // Readings are recorded only for a logged-in user; otherwise no request is made at
            // all.
            if (!UserSpHelper.isLoggedIn()){
                return;
            }
            // Every callback is empty, so neither success nor failure of the reading record
            // reaches the view.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel), getView()
                    .getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<Object> objectBaseModel) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable error) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Sends an attention request for the given id, which is named dataBean but is an int.
         * Success makes the view reload through loadData(false), and failure passes the server
         * code and message to showError.
         */
        public void setAttention(int dataBean) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().setAttention(dataBean), getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<Object>>() {
                                @Override
                                public void start(Disposable d) {

                                }

                                @Override
                                public void onNext(BaseModel<Object> o) {
                                    getView().loadData(false);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable error) {
                                    getView().showError(false, error.code, error.message);
                                }

                                @Override
                                public void onCompleted() {
                                }
                            });


        }
        /**
     * 喜欢种草
     *
     * @param userActionModel
     */
    public void setUserAction(UserActionModel userActionModel) {
        // Follows the same flow as setAttention, but posts the given UserActionModel. Unlike
        // setUserReading, it does not check the login state first.
        LoadingDialog.showLoadDialog(getView().getContextActivity());
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(userActionModel),
                getView().getLifecycleProvider(),
                new RequestCallback<BaseModel<Object>>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<Object> objectBaseModel) {
                        getView().loadData(false);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable error) {
                        getView().showError(false, error.code, error.message);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }
        /**
         * 分享成功调用接口
         * @param communityId 所需的id
         */
        public UMShareListener getShareListener(int communityId) {
            // The listener captures communityId. Only onResult acts; the start, error and cancel
            // callbacks do nothing.
            UMShareListener listener = new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    // A successful share is recorded as action type 4 for this community and for
                    // the user returned by UserSpHelper.getUser().
                    UserActionModel model = new UserActionModel();
                    model.setActionType(4);
                    model.setActionTypeId(communityId);
                    model.setMemberId(UserSpHelper.getUser().getId());
                    setUserActionToShare(model);
                    // The static ShareActions.dialog is dismissed only when it is set.
                    if (ShareActions.dialog != null) {
                        ShareActions.dialog.dismiss();
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {

                }
            };
            return listener;
        }

        /**
         * 分享成功调用
         *
         * @param model
         */
        public void setUserActionToShare(UserActionModel model) {
            // The result is never shown, yet getView() is still read for the lifecycle provider,
            // so a view is needed here too.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(model),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

    }
}
