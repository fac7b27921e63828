package com.rennofen.mall.contract.main;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.support.v4.app.FragmentManager;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.tim.TUIKit;
import com.rennofen.mall.contract.tim.base.IUIKitCallBack;
import com.rennofen.mall.contract.tim.conversation.ConversationManagerKit;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.MemberModel;
import com.rennofen.mall.model.amguest.AmGuestGoodsOrderResultModel;
import com.rennofen.mall.model.amguest.AmkReleaseModel;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.model.message.TotalUnReadCountModel;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.ui.amguest.fragment.ActivityRewardFragment;
import com.rennofen.mall.ui.main.receiver.LockScreenChangedReceiver;
import com.rennofen.mall.ui.main.receiver.NetworkConnectChangedReceiver;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class MainContract {
    public interface View extends BaseView {
        FragmentManager getFragManger();

        void setCartCount(int count);

        void checkAMGuest(boolean isAm);

        void showUpgradeDialog(ExaminationModel model, int type);

        void getAmGuestGoodsOrderSuccess(AmGuestGoodsOrderResultModel model);

        void setMsgUnReadCount(int msgUnReadCount);

        void updateUser();

        void showFamilyDialog(FamilyDetailModel familyDetail);
    }

    /**
     * Presenter for the main screen. Every request except getFamilyDetailById is skipped when no
     * user is logged in, and each request is bound to the view's lifecycle provider.
     */
    public static class Presenter extends UpdateAppPresenter<MainContract.View> {

        NetworkConnectChangedReceiver connectChangedReceiver;
        LockScreenChangedReceiver lockScreenChangedReceiver;
        int totalUnReadCount;

        /**
         * Attaching registers both broadcast receivers, then checks for an app update, then starts
         * the IM login; detachView unregisters the receivers again.
         */
        @Override
        public void attachView(View view) {
            super.attachView(view);
            registerNetworkChange();
            registerLockScreenChange();
            checkNeedUpdate(true);
            imLogin();
        }

        @Override
        public void detachView() {
            // Each receiver is unregistered only if it was created, and this runs before
            // super.detachView so that getView() still returns the activity.
            if (connectChangedReceiver != null) {
                getView().getContextActivity().unregisterReceiver(connectChangedReceiver);
            }
            if (lockScreenChangedReceiver != null) {
                getView().getContextActivity().unregisterReceiver(lockScreenChangedReceiver);
            }

            super.detachView();
        }

        /**
         * IM SDK 登录
         */
        public  void imLogin() {
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            getImUserSig();
        }

        /**
         * 获取腾讯云通讯sign
         */
        private void getImUserSig() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getImUserSig(),getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<String> baseModel) {
                    timLogin(baseModel.getData());
                }

                // When the sign request fails, the IM login falls back to the sign cached by
                // timLogin, so a network error does not by itself block the IM login.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // 请求失败时使用缓存的sign
                    String sign = (String) SPUtils.getInstance().getObject("SP_IM_USERSIG");
                    // An empty or missing cached sign means no earlier sign was ever saved; the IM
                    // login is skipped rather than attempted with nothing.
                    if (StringUtils.isEmpty(sign)) {
                        return;
                    }
                    timLogin(sign);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        private void timLogin(String sign) {
            // The sign is cached before login is attempted, so the onError fallback in
            // getImUserSig can reuse the last sign the server returned even if this login attempt
            // fails.
            SPUtils.getInstance().put("SP_IM_USERSIG", sign);
            TUIKit.login(UserSpHelper.getUser().getUuid(), sign, new IUIKitCallBack() {
                @Override
                public void onSuccess(Object data) {
                    // The logged-in flag is set again only after the IM SDK accepts the sign, and
                    // conversations are loaded only from that point.
                    UserSpHelper.setLoggedIn(true);
                    ConversationManagerKit.getInstance().loadConversation(true, null);
                }

                @Override
                public void onError(String module, int code, String desc) {
                }
            });
        }


        /**
         * Fetches the total unread message count for the current user; returns at once when no
         * user is logged in.
         */
        public void getTotalUnReadCountByUuid(final boolean isFirst) {
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getTotalUnReadCountByUuid(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<TotalUnReadCountModel>>() {
                @Override
                public void start(Disposable d) {
                }

                // The server count is capped at 99 for the badge; for example, 150 is stored as 99
                // and 42 stays 42. A null data body leaves the count at 0.
                @Override
                public void onNext(BaseModel<TotalUnReadCountModel> baseModel) {
                    int totalUnReadCount = 0;
                    if (baseModel.getData() != null) {
                        if (baseModel.getData().getTotalUnReadCount() > 99){
                            totalUnReadCount = 99;
                        } else {
                            totalUnReadCount = baseModel.getData().getTotalUnReadCount();
                        }
                    }

                    if (isFirst) {
                        int previousCount = Presenter.this.totalUnReadCount;
                    }
                    // The capped value replaces the presenter field, so later reads see the last
                    // successful response, never a sum of responses.
                    Presenter.this.totalUnReadCount = totalUnReadCount;
                    getView().setMsgUnReadCount(totalUnReadCount);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Asks the server whether the current user qualifies, and passes the boolean to the view
         * only while the view is still attached.
         */
        public void checkAMGuest() {
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().checkAMGuest(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Boolean>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<Boolean> baseModel) {
                    if (getView() != null) {
                       getView().checkAMGuest(baseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Fetches the user's goods order result and hands the data, which may be null, to the
         * view.
         */
        public void getAmGuestGoodsOrder()
        {
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmGuestGoodsOrder(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<AmGuestGoodsOrderResultModel>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<AmGuestGoodsOrderResultModel> baseModel) {
                    getView().getAmGuestGoodsOrderSuccess(baseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Listens for Wi-Fi state, Wi-Fi network state and general connectivity broadcasts on the
         * view's activity.
         */
        public void registerNetworkChange() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // The receiver instance is created once and reused, so unregistering in detachView
            // targets the same object that was registered here.
            if (connectChangedReceiver == null) {
                connectChangedReceiver = new NetworkConnectChangedReceiver();
            }
            getView().getContextActivity().registerReceiver(connectChangedReceiver, filter);
        }

        /**
         * Listens for screen off, screen on and user unlock broadcasts on the view's activity.
         */
        public void registerLockScreenChange() {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            if (lockScreenChangedReceiver == null) {
                lockScreenChangedReceiver = new LockScreenChangedReceiver();
            }
            getView().getContextActivity().registerReceiver(lockScreenChangedReceiver, filter);
        }

        public void getCartGoodsCount() {
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCartGoodsCount(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Integer>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                // The cart badge uses the same 99 cap as the unread count; for example, 120 is
                // shown as 99.
                @Override
                public void onNext(BaseModel<Integer> baseModel) {
                    int count;
                    if (baseModel.getData() <= 99) {
                        count = baseModel.getData();
                    } else {
                        count = 99;
                    }
                    getView().setCartCount(count);
                }
            });
        }

        /**
         * The type value is passed back unchanged to showUpgradeDialog so the view can tell which
         * caller asked.
         */
        public void getExamination(int type) {
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            // Type 2 is the only type that shows a blocking loading dialog and, on failure, a
            // toast; other types fail without any message.
            if (type == 2) {
                LoadingDialog.showLoadDialog(getView().getContextActivity());
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getExamination(UserSpHelper.getUser().getId()), getView().getLifecycleProvider(), new RequestCallback<BaseModel<ExaminationModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<ExaminationModel> baseModel) {
                    // The dialog is dismissed on both success and error so that a type 2 call
                    // never leaves the loading indicator on screen.
                    LoadingDialog.dismissLoadDialog();
                    getView().showUpgradeDialog(baseModel.getData(), type);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    if (type == 2) {
                        getView().showToast(e.message);
                    }
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void getAmkReleaseDialog() {
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkReleaseDialog(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<AmkReleaseModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<AmkReleaseModel> baseModel) {
                    AmkReleaseModel model = baseModel.getData();
                    // The reward fragment is shown only when the server returns a model and flags
                    // it as a dialog; a null model shows nothing.
                    if (model != null && model.isDialog()) {
                        ActivityRewardFragment.newInstance(model)
                                .show(getView().getFragManger());
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void getUserInfo(){
            if (!UserSpHelper.isLoggedIn()) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<UserInfoModel> baseModel) {
                    // Only four fields of the stored user are overwritten and then saved back; all
                    // other fields of the cached member keep their earlier values.
                    if (baseModel != null && baseModel.getData() != null) {
                        MemberModel memberModel = UserSpHelper.getUser();
                        memberModel.setAmGuestTypes(baseModel.getData().getAmGuestTypes());
                        memberModel.setAvatarUrl(baseModel.getData().getAvatarUrl());
                        memberModel.setNikeName(baseModel.getData().getNikeName());
                        memberModel.setIsShouAmGuestShop(baseModel.getData().getIsShouAmGuestShop());
                        SPUtils.getInstance().put("SP_USER", memberModel);
                    }
                    // The view is told to refresh even when the response carried no data, and only
                    // if the view is still attached.
                    if (getView() != null){
                        getView().updateUser();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Unlike the other requests here, this one does not check the login state first; the id is
         * sent as a JSON body under the key memberFamilyId.
         */
        public void getFamilyDetailById(String memberFamilyId) {
            Map<String, Object> request = new HashMap<>();
            request.put("memberFamilyId", memberFamilyId);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFamilyDetailById(ApiRequests.toJsonBody(request)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<FamilyDetailModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<FamilyDetailModel> baseModel) {
                    // The family dialog opens only when the server returns details; a null result
                    // shows nothing.
                    if (baseModel.getData() != null){
                        getView().showFamilyDialog(baseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }


}
