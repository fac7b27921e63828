/*
 * Runs a chat screen on the Tencent IM V2 SDK. Presenter.setParams reads the launch Bundle and
 * picks how to find the conversation: the platform service group, an existing chat id, a friend
 * looked up by mobile, or a shop looked up by id. Each path fills the shared chatInfo and then
 * asks the view to loadData. loadChatMessages reads history pages of 20 before an anchor, marks
 * the conversation read and gives the view the messages oldest first. sendMessage sends every
 * outgoing message to either the user or the group, and its callbacks report the delivery status
 * back to the view. attachView must run first, because it creates the permission helper and sets
 * up the voice recorder.
 */
package com.rennofen.mall.contract.tim;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.audio.AudioRecordManager;
import com.rennofen.mall.contract.tim.chat.ChatInfo;
import com.rennofen.mall.contract.tim.login.UserModel;
import com.rennofen.mall.contract.tim.message.MessageInfo;
import com.rennofen.mall.contract.tim.message.MessageInfoUtil;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.message.MessageModel;
import com.rennofen.mall.model.message.QuestionMsgModel;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.PathUtils;
import com.kongzue.dialog.v2.WaitDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMMessageReceipt;
import com.tencent.imsdk.v2.V2TIMOfflinePushInfo;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.cydavo.umeng.UAppUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class TimChatContract {

    /**
     * Callbacks the presenter uses to change the message list. updateMessageInfo reports a send
     * result, resendMessageInfo replaces an existing item, and updateReadReceipt moves the "read
     * by peer" time.
     */
    public interface View extends BaseLceView<List<MessageInfo>> {
        void addMessageInfo(MessageInfo messageInfo);

        void deleteMessageInfo(MessageInfo messageInfo);

        void getAudioPermissions();

        void showBottomEdit();

        void updateReadReceipt(long timestamp);

        void updateMessageInfo(MessageInfo messageInfo);

        void resendMessageInfo(MessageInfo messageInfo);
    }

    /**
     * Keeps the state of one open conversation. chatInfo is created by getChatInfo() and then
     * filled by whichever lookup setParams starts, so message loading and sending must wait until
     * the view's loadData has been triggered.
     */
    public static class Presenter extends BasePresenterNull<View> {

        /**
         * setParams sets this to true, and processHistoryMsgs sets it to false once a history page
         * comes back with fewer than 20 messages.
         */
        boolean isMore;
        /**
         * Read by almost every method for the conversation id and type. It is null only until
         * setParams runs getChatInfo().
         */
        ChatInfo chatInfo;
        String friendMobile;
        int shopId;
        String shopName;
        /**
         * The product card for the goods messages. When it is null, sendLocalGoodsMsg and
         * sendGoodsMsg do nothing.
         */
        GoodsDetailsModel goodsDetailsModel;
        /**
         * The launch flag from the Bundle, which only setParams reads. The isPlatform() method
         * instead checks the user model on chatInfo.
         */
        boolean isPlatform;

        RxPermissions rxPermission;

        @Override
        public void attachView(View view) {
            // Sets the recorder's maximum voice duration to 60 and its save folder to the app's
            // external music folder, creating that folder if it is missing.
            super.attachView(view);
            rxPermission = new RxPermissions(getView().getContextActivity());
            AudioRecordManager.getInstance(getView().getContextActivity()).setMaxVoiceDuration(60);
            File file = new File(PathUtils.getExternalAppMusicPath());
            if (!file.exists()) {
                file.mkdirs();
            }
            AudioRecordManager.getInstance(getView().getContextActivity()).setAudioSavePath(file.getAbsolutePath());
        }

        public void sendTxtMsg(String text) {
            MessageInfo messageInfo = MessageInfoUtil.buildTextMessage(text);
            sendMessage(messageInfo, false);
        }

        public void sendImgMsg(String imgPath) {
            MessageInfo messageInfo = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(imgPath)), true);
            sendMessage(messageInfo, false);
        }

        public void sendVoiceMsg(String path, int duration) {
            MessageInfo messageInfo = MessageInfoUtil.buildAudioMessage(path, duration);
            sendMessage(messageInfo, false);
        }

        public void sendQuestionMsg(String question) {
            // Quick questions are sent as plain text messages and are not marked as a special
            // type.
            sendTxtMsg(question);
        }

        /**
         * Gets the preset questions for chatInfo's id. A non-empty list becomes a custom message
         * of type 2 that is only added to the list on the device and never sent. It is shown as
         * coming from the peer (not self) with the peer's avatar. Status 2 makes it show as
         * delivered. An empty result or an error adds nothing.
         */
        public void sendChatQuestionsMsg() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getChatQuestions(chatInfo.getId()),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<QuestionMsgModel>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<QuestionMsgModel>> t) {
                            if (t.getData() != null && t.getData().size() > 0) {
                                CustomMessageInfo customMessageInfo = new CustomMessageInfo(2, t.getData());
                                MessageInfo messageInfo = MessageInfoUtil.buildLocalCustomMessage(chatInfo.getUserModel().userId,
                                        false, GsonUtils.toJson(customMessageInfo));
                                messageInfo.setFromUserAvatar(chatInfo.getUserModel().userAvatar);
                                messageInfo.setStatus(2);
                                getView().addMessageInfo(messageInfo);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Works like sendChatQuestionsMsg, but asks the server for questions with id 0. The local
         * message uses chatInfo's id as its sender and gets no avatar.
         */
        public void sendPlatformChatQuestionsMsg() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getChatQuestions(0L), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<QuestionMsgModel>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<QuestionMsgModel>> t) {
                            if (t.getData() != null && t.getData().size() > 0) {
                                CustomMessageInfo customMessageInfo = new CustomMessageInfo(2, t.getData());
                                MessageInfo messageInfo = MessageInfoUtil.buildLocalCustomMessage(chatInfo.getId(),
                                        false, GsonUtils.toJson(customMessageInfo));
                                messageInfo.setStatus(2);
                                getView().addMessageInfo(messageInfo);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Shows a goods card of type 1 as a message from the logged-in user, only on the device.
         * Status 2 is set so it does not show as pending. It is never handed to sendMessage.
         */
        public void sendLocalGoodsMsg() {
            if (goodsDetailsModel == null) return;
            CustomMessageInfo customMessageInfo = new CustomMessageInfo(1, getGoodsModel());
            MessageInfo messageInfo = MessageInfoUtil.buildLocalCustomMessage(V2TIMManager.getInstance().getLoginUser(), true, GsonUtils.toJson(customMessageInfo));
            messageInfo.setStatus(2);
            getView().addMessageInfo(messageInfo);
        }

        /**
         * Copies the shop and goods fields from goodsDetailsModel into the card payload. Callers
         * must have checked that goodsDetailsModel is not null.
         */
        private CustomMessageInfo.GoodsModel getGoodsModel() {
            CustomMessageInfo.GoodsModel goodsModel = new CustomMessageInfo.GoodsModel();
            goodsModel.setShopId(goodsDetailsModel.getShopId());
            goodsModel.setShopLogo(goodsDetailsModel.getShopLogo());
            goodsModel.setShopName(goodsDetailsModel.getShopName());
            goodsModel.setGoodsId(goodsDetailsModel.getGoodsId());
            goodsModel.setGoodsName(goodsDetailsModel.getGoodsName());
            goodsModel.setPrice(goodsDetailsModel.getPrice());
            goodsModel.setImgUrl(goodsDetailsModel.getImgUrl());
            return goodsModel;
        }

        /**
         * Sends the goods card as a real custom message of type 0. It then removes the given item,
         * which is the local preview made by sendLocalGoodsMsg, so the card does not appear twice.
         */
        public void sendGoodsMsg(MessageInfo item) {
            if (goodsDetailsModel == null) return;
            CustomMessageInfo customMessageInfo = new CustomMessageInfo(0, getGoodsModel());
            String data = GsonUtils.toJson(customMessageInfo);
            sendMessage(MessageInfoUtil.buildCustomMessage(data), false);

            getView().deleteMessageInfo(item);
        }

        public void sendQuestionServiceMsg() {
            // Opens the text input, then logs an analytics event that carries the signed-in user's
            // mobile number.
            getView().showBottomEdit();
            Map<String, Object> map = new HashMap<>();
            map.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(getView().getContextActivity(), "036", map);
        }


        public void requestAudioPermissions() {
            // RxPermissions combines the four requests into one Boolean, which is true only if
            // every permission was granted. If any is refused, a toast appears instead of the
            // audio callback.
            rxPermission
                    .request(android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                getView().getAudioPermissions();
                            } else {
                                getView().showToast(StringUtils.getString(R.string.permissions_toast));
                            }
                        }
                    });
        }

        /**
         * type 0 opens the camera and any other value opens the gallery. Both happen only after
         * camera and storage permissions are granted.
         */
        public void requestPhotoPermissions(final int type) {
            rxPermission
                    .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                if (type == 0) {
                                    showCamera();
                                } else {
                                    showPhoto();
                                }
                            } else {
                                getView().showToast(StringUtils.getString(R.string.permissions_toast));
                            }
                        }
                    });
        }

        public void takeCamera() {
            requestPhotoPermissions(0);
        }

        public void pickPhoto() {
            requestPhotoPermissions(1);
        }

        public void showCamera() {
            // Starts the app's own CameraActivity for a result, with request code 101.
            Intent intent = new Intent(getView().getContextActivity(), CameraActivity.class);
            intent.putExtra("isforResult", true);
            intent.putExtra("camera_type", 1);
            getView().getContextActivity().startActivityForResult(intent, 101);
        }

        public void showPhoto() {// 启动MatisseActivity
            // The shared Matisse selection settings are set first: any MIME type, a single item,
            // originals allowed, a size filter and a selection callback. The app's own
            // MatisseActivity is then started for a result with the same request code 101 as the
            // camera, so the result handler cannot tell the two apart by request code.
            Matisse.from(getView().getContextActivity())
                    .choose(MimeType.ofAll(), false)
                    .countable(true)
                    .addFilter(new ImageSizeFilter(32, 32, 5242880))
                    .maxSelectable(1)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .setOnSelectedListener(new ImageSelectCallback());

            Intent intent = new Intent(getView().getContextActivity(), MatisseActivity.class);
            intent.putExtra("isforResult", true);
            intent.putExtra("isInsert", false);
            getView().getContextActivity().startActivityForResult(intent, 101);
        }

        /**
         * Checks the sources in a fixed order. Example: CHAT_PLATFORM false, no CHAT_INFO id,
         * CHAT_FRIEND_MOBILE set gives getImFriendShip(). CHAT_PLATFORM true wins even when
         * CHAT_INFO is present. If none of them match, nothing is loaded.
         */
        public void setParams(Bundle bundle) {
            isMore = true;
            chatInfo = (ChatInfo) bundle.getSerializable("CHAT_INFO");
            friendMobile = bundle.getString("CHAT_FRIEND_MOBILE");
            shopId = bundle.getInt("CHAT_SHOP_ID");
            shopName = bundle.getString("CHAT_SHOP_NAME");
            goodsDetailsModel = (GoodsDetailsModel) bundle.getSerializable("CHAT_GOODS");
            isPlatform = bundle.getBoolean("CHAT_PLATFORM", false);

            // Makes sure chatInfo is not null before any network callback writes into it.
            getChatInfo();
            if (isPlatform) {
                getImPlatformService();
            } else if (chatInfo != null && !StringUtils.isEmpty(chatInfo.getId())) {
                getView().loadData(true);
            } else if (!StringUtils.isEmpty(friendMobile)) {
                getImFriendShip();
            } else if (shopId > 0) {
                getImShopUUID();
            }
        }

        /**
         * Creates an empty ChatInfo on first use, so callers never get null.
         */
        public ChatInfo getChatInfo() {
            if (chatInfo == null) chatInfo = new ChatInfo();
            return chatInfo;
        }

        /**
         * Returns false when no user model has been set. The friend lookup path never sets one.
         */
        public boolean isShop() {
            if (chatInfo.getUserModel() != null) {
                return chatInfo.getUserModel().isShop();
            } else {
                return false;
            }
        }

        public boolean isPlatform() {
            if (chatInfo.getUserModel() != null) {
                return chatInfo.getUserModel().isPlatform();
            } else {
                return false;
            }
        }

        public boolean isImGroup() {
            // Any type other than C2C counts as a group, so sending and history loading use the
            // group APIs.
            return chatInfo.getType() != V2TIMConversation.V2TIM_C2C;
        }

        /**
         * Asks the server for the platform service group id. chatInfo then becomes a GROUP
         * conversation with that id, a localized service name and a fixed avatar. The user model
         * gets shop id "0" before the view starts loading. A loading dialog opens in start and
         * closes in onCompleted.
         */
        public void getImPlatformService() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getImPlatformServiceId()
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<Integer>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<Integer> t) {
                            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                            chatInfo.setId(String.valueOf(t.getData()));
                            chatInfo.setChatName(App.getInstance().getResources().getString(R.string.mall_service));
                            UserModel userModel = new UserModel();
                            userModel.setShopId("0");
                            userModel.userName = chatInfo.getChatName();
                            userModel.userAvatar = "https://resource.shop.example/profile/service_avatar.png";
                            chatInfo.setUserModel(userModel);

                            getView().loadData(true);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Works in two steps. The server maps shopId to an IM user id, and then the SDK fetches
         * that user's profile. chatInfo is filled as a C2C chat, and the view loads, only after
         * the profile call succeeds. An empty profile list is only logged, so nothing loads.
         */
        public void getImShopUUID() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getImShopUuid(shopId)
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading));
                        }

                        @Override
                        public void onNext(final BaseModel<String> t) {
                            List<String> userIDList = new ArrayList<>();
                            userIDList.add(t.getData());
                            V2TIMManager.getInstance().getUsersInfo(userIDList, new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
                                @Override
                                public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                                    if (v2TIMUserFullInfos == null || v2TIMUserFullInfos.size() == 0) {
                                        LogUtils.e("getUserInfoByUserId failed, v2TIMUserFullInfos is empty");
                                        return;
                                    }
                                    V2TIMUserFullInfo info = v2TIMUserFullInfos.get(0);
                                    final UserModel userModel = new UserModel();
                                    userModel.userId = info.getUserID();
                                    userModel.userName = info.getNickName();
                                    userModel.userAvatar = info.getFaceUrl();
                                    userModel.setShopId(String.valueOf(shopId));

                                    chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                    chatInfo.setId(t.getData());
                                    chatInfo.setChatName(shopName);
                                    chatInfo.setUserModel(userModel);
                                    getView().loadData(true);
                                }

                                @Override
                                public void onError(int code, final String desc) {
                                    getView().showToast(desc);
                                }
                            });
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Resolves a friend's IM id and nickname from their mobile number. No user model is
         * attached, so isShop() and isPlatform() return false for these chats. When the response
         * has no data, nothing happens.
         */
        private void getImFriendShip() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getImFriendShip(friendMobile)
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<MessageModel>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<MessageModel> t) {
                            if (t.getData() != null) {
                                chatInfo.setType(V2TIMConversation.V2TIM_C2C);
                                chatInfo.setId(t.getData().getFriendUuid());
                                chatInfo.setChatName(t.getData().getNickname());
                                getView().loadData(true);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * 查找聊天消息
         */
        public void loadChatMessages(final boolean isNewMsg, MessageInfo anchor) {
            V2TIMMessage timMessage = null;
            if (anchor != null) {
                timMessage = anchor.getTimMessage();
            }
            if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
                V2TIMManager.getMessageManager().getC2CHistoryMessageList(chatInfo.getId(), 20, timMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessageList) {
                        LogUtils.e("tim loadChatMessages getC2CHistoryMessageList onSuccess, list = " + v2TIMMessageList.size());
                        processHistoryMsgs(v2TIMMessageList, chatInfo, isNewMsg);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("tim loadChatMessages getC2CHistoryMessageList failed, code = " + code + ", desc = " + desc);
                        getView().showError(isNewMsg, code, desc);
                    }
                });
            } else {
                V2TIMManager.getMessageManager().getGroupHistoryMessageList(chatInfo.getId(), 20, timMessage, new V2TIMValueCallback<List<V2TIMMessage>>() {
                    @Override
                    public void onSuccess(List<V2TIMMessage> v2TIMMessageList) {
                        LogUtils.e("tim loadChatMessages getGroupHistoryMessageList onSuccess, list = " + v2TIMMessageList.size());
                        processHistoryMsgs(v2TIMMessageList, chatInfo, isNewMsg);
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("tim loadChatMessages getGroupHistoryMessageList failed, code = " + code + ", desc = " + desc);
                        getView().showError(isNewMsg, code, desc);
                    }
                });
            }
        }

        /**
         * Marks the whole conversation read on the server (C2C or group). It then sets the paging
         * flag, copies the list before reversing it so the SDK's list is left unchanged, and
         * converts the messages for display. Example: 13 messages returned means isMore is false
         * and no older page is requested.
         */
        private void processHistoryMsgs(final List<V2TIMMessage> list, ChatInfo chatInfo, final boolean isNewMsg) {
            //设置消息已读
            if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("tim processHistoryMsgs setReadMessage success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("tim processHistoryMsgs setReadMessage failed, code = " + code + ", desc = " + desc);
                    }
                });
            } else {
                V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("tim processHistoryMsgs markC2CMessageAsRead success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("tim processHistoryMsgs markC2CMessageAsRead failed, code = " + code + ", desc = " + desc);
                    }
                });
            }

            if (list.size() < 20) {
                isMore = false;
            }
            List<V2TIMMessage> data = new ArrayList<>(list);
            Collections.reverse(data);
            List<MessageInfo> infos = MessageInfoUtil.TIMMessages2MessageInfos(data, isImGroup());
            for (int i = 0; i < infos.size(); i++) {
                MessageInfo info = infos.get(i);
                if (info.getStatus() == 1) {
                    sendMessage(info, true);
                }
            }
            // The view gets the messages with the oldest first.
            getView().showContent(isNewMsg, infos);
        }

        public void sendMessage(final MessageInfo message, boolean resend) {
            // null messages and messages already in status 1 are ignored.
            if (message == null || message.getStatus() == 1) {
                return;
            }
            message.setSelf(true);
            message.setRead(true);
            V2TIMOfflinePushInfo v2TIMOfflinePushInfo = null;

            // Offline push info is attached only in the test environment. In all other cases null
            // is passed.
            if (TUIKit.getConfigs().getGeneralConfig().isTestEnv()) {
                v2TIMOfflinePushInfo = new V2TIMOfflinePushInfo();
                v2TIMOfflinePushInfo.setExt(("test" + new Random(100).nextInt()).getBytes());
                v2TIMOfflinePushInfo.setAndroidOPPOChannelID("tuikit"); //离线推送时的 OPPO 渠道 id
            }
            boolean isGroup;
            String receiver, groupId;
            // The SDK takes either a receiver or a group id, so the unused one is passed as null.
            if (isImGroup()) {
                isGroup = true;
                receiver = "";
                groupId = getChatInfo().getId();
            } else {
                isGroup = false;
                receiver = getChatInfo().getId();
                groupId = "";
            }

            // Priority 0 and onlineUserOnly false. The SDK returns the message id right away, and
            // the callbacks arrive later.
            String msgID = V2TIMManager.getMessageManager().sendMessage(message.getTimMessage(),
                    isGroup ? null : receiver, isGroup ? groupId : null, 0, false,
                    v2TIMOfflinePushInfo, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            LogUtils.v("sendMessage onSuccess:" + v2TIMMessage.getMsgID());
                            // Status 2 means delivered and 3 means failed. Either way the view
                            // redraws the item.
                            message.setStatus(2);
                            getView().updateMessageInfo(message);
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.v("sendMessage fail:" + code + "=" + desc);
                            message.setStatus(3);
                            getView().updateMessageInfo(message);
                        }
                    });
            LogUtils.i("sendMessage msgID:" + msgID);
            message.setId(msgID);
            // Only messages with a type below 256 are put into the list here, with status 1.
            // Example: resend true replaces the existing item through resendMessageInfo, and
            // resend false appends a new one.
            if (message.getMsgType() < 256) {
                message.setStatus(1);
                if (resend) {
                    getView().resendMessageInfo(message);
                } else {
                    getView().addMessageInfo(message);
                }
            }
            // The same analytics event as sendQuestionServiceMsg is logged for every send,
            // whatever the message type.
            Map<String, Object> map = new HashMap<>();
            map.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(getView().getContextActivity(), "036", map);
        }

        /**
         * 接收消息
         */
        public void receivedMessage(final V2TIMMessage msg) {
            if (!TextUtils.equals(msg.getUserID(), chatInfo.getId())
                    && !TextUtils.equals(msg.getGroupID(), chatInfo.getId())) {
                return;
            }

            //设置消息已读
            if (chatInfo.getType() == V2TIMConversation.V2TIM_C2C) {
                V2TIMManager.getMessageManager().markC2CMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("tim processHistoryMsgs setReadMessage success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("tim processHistoryMsgs setReadMessage failed, code = " + code + ", desc = " + desc);
                    }
                });
            } else {
                V2TIMManager.getMessageManager().markGroupMessageAsRead(chatInfo.getId(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtils.e("tim processHistoryMsgs markC2CMessageAsRead success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        LogUtils.e("tim processHistoryMsgs markC2CMessageAsRead failed, code = " + code + ", desc = " + desc);
                    }
                });
            }
            //把已经定义好的 V2TIMMessage 转换为消息列表中的 MessageInfo
            getView().updateReadReceipt(TimeUtils.getNowMills());
            List<MessageInfo> list = MessageInfoUtil.TIMMessage2MessageInfo(msg);
            if (list.size() > 0) {
                getView().addMessageInfo(list.get(0));
            }
        }

        /**
         * 对方已读回执
         */
        public void onReadReceipt(List<V2TIMMessageReceipt> receiptList) {
            if (receiptList.size() == 0) {
                return;
            }
            V2TIMMessageReceipt v2TIMMessageReceipt = null;
            for (V2TIMMessageReceipt receipt : receiptList) {
                if (TextUtils.equals(receipt.getUserID(), chatInfo.getId()) && (v2TIMMessageReceipt == null || v2TIMMessageReceipt.getTimestamp() < receipt.getTimestamp())){
                    v2TIMMessageReceipt = receipt;
                }
            }
            if (v2TIMMessageReceipt == null) {
                return;
            }
            //更新对方已读时间
            getView().updateReadReceipt(v2TIMMessageReceipt.getTimestamp());
        }
    }
}
