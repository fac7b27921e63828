/*
 * Backs a live player page: the presenter keeps the anchor code from the starting intent and the
 * anchor model returned by the server. requestLiveAnchor loads that model, shows the player and,
 * when a broadcast id is present, fetches the room details and may show a floating window. Follow
 * and unfollow calls change the cached model in place, redraw the view and post the changed model
 * on the event bus under one tag so other listeners can update. Every method except the getters
 * needs an attached view.
 */
package com.rennofen.mall.contract.live;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.live.LivePlayerModel;
import com.rennofen.mall.model.live.LiveRoomModel;
import com.rennofen.mall.ui.live.utils.LiveUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

/**
 * @description 播放
 */
public class PlayerHomeContract {
    
    /**
     * The only extra callback redraws the player from getPlayerModel, both after loading and after
     * follow changes.
     */
    public interface View extends BaseView {
      void showLivePlayer();
    }
    
    /**
     * playerModel stays null until a load succeeds with data; hasPlayer reports that, and the
     * follow handlers do nothing while it is null.
     */
    public static class Presenter extends BasePresenterNull<PlayerHomeContract.View>{
        String anchorCode;
        LivePlayerModel playerModel;

        public String getAnchorCode() {
            return anchorCode;
        }

        /**
         * A missing extra leaves anchorCode null, which is then passed as is to every anchor
         * request.
         */
        public void getPageParams(Intent args) {
            anchorCode = args.getStringExtra("anchorCode");
        }

        public LivePlayerModel getPlayerModel() {
            return playerModel;
        }

        public boolean hasPlayer() {
            return playerModel != null;
        }

        public void requestLiveAnchor() {
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getLiveAnchor(anchorCode),
                            getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<LivePlayerModel>>() {
                                @Override
                                public void start(Disposable disposable) {
                                    // The wait dialog opened here is closed in onCompleted.
                                    WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                                }

                                @Override
                                public void onNext(BaseModel<LivePlayerModel> model) {
                                    // A null data field leaves playerModel null and skips both the
                                    // view update and the room request.
                                    playerModel = model.getData();
                                    if (playerModel != null) {
                                        getView().showLivePlayer();
                                        // The broadcast id is a string; an empty one means no room
                                        // request, and one that fails to parse as a long is caught
                                        // here, so the player stays shown.
                                        if (!StringUtils.isEmpty(playerModel.getLiveBroadcastId())) {
                                            try {
                                                requestLiveDetail(Long.parseLong(playerModel.getLiveBroadcastId()));
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    ToastUtils.showShort(throwable.message);
                                }

                                @Override
                                public void onCompleted() {
                                    WaitDialog.dismiss();
                                }
                            });
        }


        /**
         * 获取直播间详情
         */
        private void requestLiveDetail(long id) {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getLiveRoomDetail(id),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<LiveRoomModel>>() {
                        @Override
                        public void onNext(BaseModel<LiveRoomModel> model) {
                            LiveRoomModel roomModel = model.getData();
                            // An empty room result stops here without a message.
                            if(roomModel==null)return;
                            requestOverlayPermission(roomModel);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            ToastUtils.showShort(throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * 申请悬浮窗权限
         */
        @SuppressLint("NewApi")
        public void requestOverlayPermission(LiveRoomModel roomModel) {
            // Without draw-over-other-apps permission already granted this returns quietly; it
            // never asks for the permission, so the floating window appears only once it has been
            // given.
            if (!PermissionUtils.isGrantedDrawOverlays()) {
                return;
            }
            LiveUtils.showFloatingWindow(getView().getContextActivity(), roomModel);
        }

        /**
         * 关注主播
         */
        public void getLiveAnchorAttention() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().followLiveAnchor(anchorCode),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            // The count is changed locally by one instead of reloading from the
                            // server; with 10 followers a follow shows 11, and the model posted on
                            // the bus carries the same values.
                            if (playerModel != null) {
                                playerModel.setFollowCount(playerModel.getFollowCount() + 1);
                                playerModel.setAttention(true);
                                getView().showLivePlayer();
                                RxBus.get().post("TAG_LIVE_ANCHOR_FOLLOW", playerModel);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            ToastUtils.showShort(throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        /**
         * 取消关注主播
         */
        public void getLiveAnchorAttentionCancel() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().cancelFollowLiveAnchor(anchorCode),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            if (playerModel != null) {
                                // Mirrors the follow handler: 11 followers becomes 10 and
                                // attention is cleared, with no floor at zero.
                                playerModel.setFollowCount(playerModel.getFollowCount() - 1);
                                playerModel.setAttention(false);
                                getView().showLivePlayer();
                                RxBus.get().post("TAG_LIVE_ANCHOR_FOLLOW", playerModel);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            ToastUtils.showShort(throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }
    }
}
