/*
 * Runs the swipeable live-room player screen: it keeps a list of rooms that starts from the room
 * passed in by the intent and grows from a paged recommendation request, loads and caches each
 * room's detail, and joins that room's chat group. getPageParams must run before the other list
 * calls, because it creates the room list and the detail cache. The current position picks which
 * cached room the incoming chat messages are checked against. Results for attention, goods and
 * chat history go out on RxBus under a tag the caller supplies, not through the view.
 */
package com.rennofen.mall.contract.live;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.tim.TUIKit;
import com.rennofen.mall.contract.tim.message.MessageInfo;
import com.rennofen.mall.contract.tim.message.MessageInfoUtil;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.model.live.LiveGroupCustomModel;
import com.rennofen.mall.model.live.LiveListModel;
import com.rennofen.mall.model.live.LiveRoomModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.SelectDialog;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

public class LivePlayerRoomContract {

    public interface View extends BaseView {

        /**
         * 通知直播间数据更新（横滑直播间）
         */
        void showLiveRoom(int position, LiveRoomModel liveRoomModel);

        void notifyPageAdapter();

    }

    public static class Presenter extends BasePresenterNull<View> {

        private String mLiveId = "";
        private LiveListModel mLiveListModel;

        private int mLiveListPosition = 0;

        private ArrayList<LiveListModel> mLiveList;
        private int mListPageNo = 1;
        private boolean mListHasMore = true;

        private LinkedHashMap<LiveListModel, LiveRoomModel> mLiveRoomMap;

        /**
         * Set asynchronously by the permission dialog callbacks, so it holds only the latest known
         * answer and starts as false until a grant is seen.
         */
        private boolean mOverlayPermission = false;

        public boolean isOverlayPermission() {
            return mOverlayPermission;
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            // The overlay check runs on every attach, so a view that already holds the permission
            // only sets the flag, with no dialog.
            requestOverlayPermission();
        }

        @SuppressLint("NewApi")
        public void requestOverlayPermission() {
            if (PermissionUtils.isGrantedDrawOverlays()) {
                mOverlayPermission = true;
            } else {
                // The dialog cannot be dismissed by tapping outside (setCanCancel(false)), so the
                // flag is settled only by one of the two buttons or by the system permission
                // result.
                SelectDialog.show(getView().getContextActivity(), "提示", "请开启悬浮窗权限", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                mOverlayPermission = true;
                            }

                            @Override
                            public void onDenied() {
                                mOverlayPermission = false;
                            }
                        });
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mOverlayPermission = false;
                    }
                }).setCanCancel(false);
            }
        }

        /**
         * Resets all list state, so calling it again drops the cached room details and starts from
         * just the seed room at position 0; if the intent has no model, the list stays empty and
         * the request methods return early.
         */
        public void getPageParams(Intent intent) {
            mLiveListModel = intent.getParcelableExtra("live_model");
            mLiveList = new ArrayList<>();
            if (mLiveListModel != null) {
                mLiveList.add(mLiveListModel);
            }
            mLiveListPosition = 0;
            // The cache is keyed by the list item itself, so lookups depend on LiveListModel's
            // equals and hashCode.
            mLiveRoomMap = new LinkedHashMap<>();
        }

        public boolean isLiveListEmpty() {
            // CollectionUtils.isEmpty treats a null list as empty, so this is also true before
            // getPageParams has run.
            return CollectionUtils.isEmpty(mLiveList);
        }

        public int getLiveListSize() {
            if (isLiveListEmpty()) return 0;
            return mLiveList.size();
        }

        public void requestLiveAndChatRoom() {
            if (isLiveListEmpty()) return;
            requestLiveAndChatRoom(mLiveListPosition);
        }

        /**
         * A cached detail is shown at once; otherwise it is fetched, and the view is told later
         * from the response. position must be a valid index into the room list.
         */
        public void requestLiveAndChatRoom(int position) {
            if (isLiveListEmpty()) return;

            LiveListModel liveListModel = mLiveList.get(position);

            LiveRoomModel liveRoomModel = mLiveRoomMap.get(liveListModel);
            if (liveRoomModel != null) {
                getView().showLiveRoom(position, liveRoomModel);
            } else {
                requestLiveDetail(position, liveListModel);
            }

            // The position is updated without waiting for the fetch, so incoming messages are
            // matched against the newly selected room even while its detail is still loading, and
            // are dropped until it is cached.
            mLiveListPosition = position;
        }

        /**
         * Order on success: cache, show, then join the chat group, so a revisited room is served
         * from the cache and is not joined again. A null payload caches nothing, so the next visit
         * fetches again.
         */
        private void requestLiveDetail(int position, LiveListModel liveListModel) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLiveRoomDetail(liveListModel.getId()),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<LiveRoomModel>>() {
                        @Override
                        public void onNext(BaseModel<LiveRoomModel> liveRoomModelBaseModel) {
                            LiveRoomModel liveRoomModel = liveRoomModelBaseModel.getData();
                            if (liveRoomModel == null) return;
                            mLiveRoomMap.put(liveListModel, liveRoomModel);
                            // Uses the position captured when the request was made, so the view is
                            // told which page this detail belongs to even if the user has swiped
                            // on since.
                            getView().showLiveRoom(position, liveRoomModel);
                            joinGroup(liveRoomModel);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });

        }

        /**
         * 获取直播间-直播推荐列表，直播滑动播放 数据来源 LiveList
         */
        public void getLiveWatchRecommendList() {
            // Without the seed room there is no id to base recommendations on, and once a short or
            // empty page has been seen no further requests are made.
            if (mLiveListModel == null) return;
            if (!mListHasMore) return;

            HashMap pageParams = new HashMap();
            pageParams.put("pageNum", mListPageNo);
            // The first page asks for 9 items and later pages for 20, and the stop rule below
            // compares against the size asked for.
            if (mListPageNo == 1) {
                pageParams.put("pageSize", 9);
            } else {
                pageParams.put("pageSize", 20);
            }

            HashMap activityLiveBroadcast = new HashMap();
            // Recommendations are always keyed to the seed room's id, not to whichever room is
            // currently shown.
            activityLiveBroadcast.put("id", mLiveListModel.getId());
            pageParams.put("entity", activityLiveBroadcast);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLiveWatchRecommendList(ApiRequests.toJsonBody(pageParams)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<LiveListModel>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<LiveListModel>>> listBaseModel) {
                            // mLiveList also holds the seed room, so paging is judged on the page
                            // content alone. Paging continues only while a page returns as many
                            // items as were asked for. The page number advances only after a
                            // non-empty page, and an empty page ends paging for good.
                            if (listBaseModel.getData() != null && CollectionUtils.isNotEmpty(listBaseModel.getData().getContent())) {
                                mLiveList.addAll(listBaseModel.getData().getContent());
                                // Example: page 1 returns 9 items, so paging continues and the
                                // next call asks for page 2 with size 20; if that page returns 7,
                                // paging stops. A failed request changes neither the page number
                                // nor the flag, so a later call repeats the same page.
                                if (listBaseModel.getData().getContent().size() < (mListPageNo == 1 ? 9 : 20)) {
                                    mListHasMore = false;
                                } else {
                                    mListHasMore = true;
                                }
                                mListPageNo ++;
                            } else {
                                mListHasMore = false;
                            }
                            // The view is told even when nothing was added, so it can reflect the
                            // end of the list.
                            getView().notifyPageAdapter();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * 关注主播
         */
        public void getLiveAttention(String attrTag, LiveRoomModel liveRoomModel) {
            if (liveRoomModel == null) return;
            // Only success marks the model as followed; on failure the model is unchanged and only
            // a toast is shown.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().attentionLive(liveRoomModel.getActivityLiveBroadcast().getId()),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel baseModel) {
                            liveRoomModel.setAttention(true);
                            // The same model object is posted back under the caller's tag, so
                            // subscribers see the attention flag already updated.
                            RxBus.get().post(attrTag, liveRoomModel);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * 获取直播间商品列表
         */
        public void getLiveGoodsList(String attrTag, LiveRoomModel liveRoomModel) {
            // The page number and size come from the room model itself; this method never advances
            // the page, so the caller must change it on the model before asking for the next page.
            if (liveRoomModel == null) return;
            HashMap pageParams = new HashMap();
            pageParams.put("pageNum", liveRoomModel.getGoodsPageNum());
            // The same page number is sent under both pageNum and pageNo.
            pageParams.put("pageNo", liveRoomModel.getGoodsPageNum());
            pageParams.put("pageSize", liveRoomModel.getGoodsPageSize());

            HashMap activityShopBroadcast = new HashMap();
            activityShopBroadcast.put("activityShopBroadcastId", liveRoomModel.getActivityLiveBroadcast().getId());
            pageParams.put("entity", activityShopBroadcast);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLiveGoodsList(ApiRequests.toJsonBody(pageParams)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<LiveGoodsModel>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<LiveGoodsModel>>> listBaseModel) {
                            // Page 1 replaces the room's goods, and later pages append. The clear
                            // runs only once a response arrives, so a failed refresh keeps the old
                            // list.
                            if (liveRoomModel.getGoodsPageNum() == 1) {
                                liveRoomModel.getLiveGoodsList().clear();
                            }
                            if (listBaseModel.getData() != null) {
                                List<LiveGoodsModel> goodsModels = listBaseModel.getData().getContent();
                                if (CollectionUtils.isNotEmpty(goodsModels)) {
                                    liveRoomModel.getLiveGoodsList().addAll(goodsModels);
                                }
                                // The total is taken from the server's element count, not from the
                                // size of the list built so far.
                                liveRoomModel.setTotalGoods(listBaseModel.getData().getTotalElements());
                            }
                            // Posted even when the payload is null, in which case subscribers get
                            // the model with its goods list unchanged (or emptied, on page 1).
                            RxBus.get().post(attrTag, liveRoomModel);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * 点赞
         */
        public void getLiveThumbUp(LiveRoomModel liveRoomModel) {
            // The response body is ignored on success; only failures surface, as a toast.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().likeLive(liveRoomModel.getActivityLiveBroadcast().getId()),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel baseModel) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**********************************IM***************************************************/

        /**
         * 加入群聊
         */
        public void joinGroup(LiveRoomModel liveRoomModel) {
            // The room's broadcast code serves as the chat group id here and in every other chat
            // call in this class; the join result is only logged, so a failed join is not retried.
            V2TIMManager.getInstance().joinGroup(liveRoomModel.getActivityLiveBroadcast().getBroadcastCode(), "加入直播群", new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("live addGroup success, anchor = " + liveRoomModel.getActivityLiveBroadcast().getAnchorNickName());
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.e("live addGroup err code = " + code + ", desc = " + desc + ", anchor = " + liveRoomModel.getActivityLiveBroadcast().getAnchorNickName());
                }
            });
        }

        /**
         * 退出群聊（当你加入了该群组时，你可以调用该接口退出该群组）
         */
        private void quitGroup(LiveRoomModel liveRoomModel) {
            V2TIMManager.getInstance().quitGroup(liveRoomModel.getActivityLiveBroadcast().getBroadcastCode(), new V2TIMCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e("live quitGroup success, anchor = " + liveRoomModel.getActivityLiveBroadcast().getAnchorNickName());
                }

                @Override
                public void onError(int i, String s) {
                    LogUtils.e("live quitGroup failed, code: " + i + ", desc: " + s + ", anchor = " + liveRoomModel.getActivityLiveBroadcast().getAnchorNickName());
                }
            });
        }

        public void quitGroup(int position) {
            // 暂不退出群聊
        }

        public void getGroupHistoryMsgList(String attrTag, LiveRoomModel liveRoomModel) {
            // Asks for up to 100 messages starting from the newest (a null last message), so older
            // history beyond that count is not loaded.
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(liveRoomModel.getActivityLiveBroadcast().getBroadcastCode(), 100, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                @Override
                public void onSuccess(List<V2TIMMessage> imMessages) {
                    LogUtils.e("live getGroupHistoryMessageList Success");
                    // The SDK's list is copied before reversing, so its own list is left
                    // untouched; the reversed copy is then converted and stored on the room model
                    // before being posted.
                    List<V2TIMMessage> messageList = new ArrayList<>(imMessages);
                    Collections.reverse(messageList);
                    List<MessageInfo> list = MessageInfoUtil.TIMMessages2MessageInfos(messageList, true);
                    liveRoomModel.setGroupHistoryMsgList(list);
                    RxBus.get().post(attrTag, liveRoomModel);
                }

                @Override
                public void onError(int code, String desc) {
                    LogUtils.e("live getGroupHistoryMessageList failed, code = " + code + ", desc = " + desc);
                }
            });
        }

        public void sendMessage(LiveRoomModel liveRoomModel, final MessageInfo message, boolean onlineUserOnly) {
            // 状态 1 为发送中
            if (message == null || message.getStatus() == 1) {
                return;
            }

            message.setSelf(true);
            message.setRead(true);

            V2TIMOfflinePushInfo v2TIMOfflinePushInfo = null;
            // Offline push info is attached only in the test environment; elsewhere null is passed
            // and no offline push fields are set.
            if (TUIKit.getConfigs().getGeneralConfig().isTestEnv()) {
                v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                // 离线推送的扩展信息
                v2TIMOfflinePushInfo.setExt(("test" + new Random(100).nextInt()).getBytes());
                // OPPO 通知渠道 ID
                v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit");
            }

            // The message goes to the room's group with no single receiver and priority 0; the
            // outcome arrives later through the callback, which sets the status to 3 on failure
            // and to 2 on success.
            String id = V2TIMManager.getMessageManager().sendMessage(
                    message.getTimMessage(),
                    null,
                    liveRoomModel.getActivityLiveBroadcast().getBroadcastCode(),
                    0,
                    false, v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.v("live sendMessage fail:" + code + "=" + desc);
                            message.setStatus(3);
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            LogUtils.v("live sendMessage onSuccess:" + v2TIMMessage.getMsgID());
                            message.setStatus(2);
                        }
                    });

            LogUtils.i("sendMessage msgID:"+id);
            // The id returned by the SDK and the group id are filled in after the send call, so
            // anything reading the message from here on sees both.
            message.setId(id);
            message.setGroupID(liveRoomModel.getActivityLiveBroadcast().getBroadcastCode());
            // Only messages whose type is below 256 are marked as sending and echoed to the room's
            // message stream locally; other types are sent without a local echo.
            if (message.getMsgType() < 256) {
                message.setStatus(1);
                RxBus.get().post("TAG_LIVE_ROOM_RECEIVED_MSG", message);
            }
        }

        /**
         * 接收推送过来的普通消息
         */
        public void receivedMessage(V2TIMMessage message) {
            // Messages are matched against the room at the current position; if that room's detail
            // is not cached yet the message is dropped.
            LiveListModel liveListModel = mLiveList.get(mLiveListPosition);
            LiveRoomModel liveRoomModel = mLiveRoomMap.get(liveListModel);
            if (liveRoomModel == null) return;

            // 只处理当前直播间的消息
            if (TextUtils.equals(message.getGroupID(), liveRoomModel.getActivityLiveBroadcast().getBroadcastCode())) {
                // One SDK message may convert to several entries, but only the first is posted.
                List<MessageInfo> list = MessageInfoUtil.TIMMessage2MessageInfo(message);
                if (list.size() > 0) {
                    RxBus.get().post("TAG_LIVE_ROOM_RECEIVED_MSG", list.get(0));
                }
            }
        }

        /**
         * 接收自定义消息
         */
        public void receivedCustomMessage(String groupID, String data) {
            // Empty payloads are ignored before any room lookup.
            if (StringUtils.isEmpty(data)) return;
            LiveListModel liveListModel = mLiveList.get(mLiveListPosition);
            LiveRoomModel liveRoomModel = mLiveRoomMap.get(liveListModel);
            if (liveRoomModel == null) return;
            if (!TextUtils.equals(groupID, liveRoomModel.getActivityLiveBroadcast().getBroadcastCode())) return; // 需要判断下当前房间ID

            // A payload Gson parses to null is dropped; otherwise the group id is attached so
            // subscribers know which room it came from.
            LiveGroupCustomModel customData = GsonUtils.fromJson(data, LiveGroupCustomModel.class);
            if (customData != null) {
                customData.setGroupID(groupID);
                RxBus.get().post("TAG_LIVE_ROOM_RECEIVED_CUSTOM_MSG", customData);
            }
        }

    }
}
