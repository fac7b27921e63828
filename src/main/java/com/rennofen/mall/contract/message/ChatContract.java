/*
 * Drives a chat screen by loading paged message history over HTTP, building outgoing messages,
 * sending them through ChatSocketClient, and uploading image and voice files to OSS before their
 * URLs are sent. attachView must run first, because it creates the permission helper, starts the
 * STS token request that later builds the oss client, and prepares the recording folder. Each new
 * message built here goes through createMessageBodyModel, which reads the conversation given to
 * setMessageModel, so that call must come before any send. Permission requests open a camera or
 * album activity for result, and voice playback downloads a file and then drives the list item's
 * animation.
 */
package com.rennofen.mall.contract.message;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.audio.AudioPlayListener;
import com.rennofen.mall.contract.audio.AudioPlayManager;
import com.rennofen.mall.contract.audio.AudioRecordManager;
import com.rennofen.mall.contract.socket.ChatSocketClient;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.model.message.MessageBodyModel;
import com.rennofen.mall.model.message.MessageModel;
import com.rennofen.mall.model.message.QuestionMsgModel;
import com.rennofen.mall.ui.discovery.record.CameraActivity;
import com.rennofen.mall.ui.discovery.record.MatisseActivity;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSelectCallback;
import com.rennofen.mall.ui.discovery.record.cameralibrary.ImageSizeFilter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.cydavo.umeng.UAppUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the View callbacks and the Presenter that calls them for one chat screen.
 */
public class ChatContract {
    /**
     * Because the view extends BaseLceView of a message list, showContent receives each loaded
     * page of MessageBodyModel; the extra methods are called back after a permission grant, after
     * a local send, with non-empty auto-reply questions, and to show the bottom input.
     */
    public interface View extends BaseLceView<List<MessageBodyModel>> {
        void getAudioPermissions();
        void sendMsgAfter(MessageBodyModel msg);
        void showAutoReplyQuestions(List<QuestionMsgModel> list);
        void showBottomEdit();
    }
    public static class Presenter extends BasePresenter<View> {
        /**
         * Created in attachView from the view's activity, so both permission request methods need
         * attachView to have run.
         */
        RxPermissions rxPermission;
        /**
         * Stays null until getStsToken gets data back; uploadFile checks for null, and a failed or
         * empty token response leaves it null.
         */
        OSS oss;

        /**
         * The conversation this screen belongs to; createMessageBodyModel copies routing fields
         * from it, and chatJoinFriendShip overwrites some of its fields in place.
         */
        MessageModel messageModel;
        /**
         * One-based page counter shared by findGroupMessageList and findMyFriendMessageList, so
         * switching loaders carries the page number across.
         */
        int pageNo = 1;
        File audioDir;//语音文件夹

        @Override
        public void attachView(View view) {
            super.attachView(view);
            rxPermission = new RxPermissions(getView().getContextActivity());

            // 获取上传的 sts Token对象
            getStsToken();

            AudioRecordManager.getInstance(getView().getContextActivity()).setMaxVoiceDuration(60);
            // Recordings and the files written by download both go into this app music folder;
            // mkdirs creates any missing parents before the recorder is pointed at it.
            audioDir = new File(PathUtils.getExternalAppMusicPath());
            if (!audioDir.exists()) {
                audioDir.mkdirs();
            }
            AudioRecordManager.getInstance(getView().getContextActivity()).setAudioSavePath(audioDir.getAbsolutePath());
        }

        public void setMessageModel(MessageModel messageModel) {
            this.messageModel = messageModel;
        }

        /**
         * Reuses the passed message when there is one and otherwise creates one, then stamps the
         * current time string and the sender uuid. Only one routing id is copied: with
         * relationship type 1 and conversation groupId 5 the message gets groupId 5 and no
         * friendUuid; any other type copies friendUuid instead.
         */
        public MessageBodyModel createMessageBodyModel(MessageBodyModel messageModel) {
            if (messageModel == null) {
                messageModel = new MessageBodyModel();
            }
            messageModel.setCt(TimeUtils.getNowString());
            messageModel.setSenderUuid(UserSpHelper.getUser().getUuid());
            // The parameter shadows the field, so this.messageModel is the conversation and the
            // bare name is the message being filled; the conversation must not be null here.
            messageModel.setRelationshipType(this.messageModel.getRelationshipType());
            if (messageModel.getRelationshipType() == 1) {
                messageModel.setGroupId(this.messageModel.getGroupId());
            } else {
                messageModel.setFriendUuid(this.messageModel.getFriendUuid());
            }
            return messageModel;
        }

        /**
         * Advances pageNo before the request. A failed load-more steps it back, so the next
         * load-more asks for the same page again.
         */
        public void findGroupMessageList(final boolean isReload,final int type) {
            if (isReload) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Requests 20 messages per page for the current user and the given type; after a
            // reload sets page 1, the next load-more asks for page 2.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findGroupMessageList(ApiRequests.buildUuidGroupBody(UserSpHelper.getUser().getUuid(), type, pageNo, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<MessageBodyModel>>>() {


                @Override
                public void start(Disposable d) {
                    getView().showLoading(isReload);
                }

                @Override
                public void onCompleted() {

                }


                @Override
                public void onNext(BaseModel<List<MessageBodyModel>> model) {
                    // A response with null data calls nothing on the view, so showContent is
                    // skipped for that page.
                    if (model.getData() != null) {
                        getView().showContent(isReload, model.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    if (!isReload) {
                        pageNo--;
                    }
                    getView().showError(isReload, throwable.code, throwable.message);
                }
            });
        }

        //设置临时商品消息
        public void setTempGoodsMsg(List<MessageBodyModel> sourceList, GoodsDetailsModel goodsDetailsModel) {
            // Without goods details nothing is built or shown.
            if (goodsDetailsModel == null)
                return;
            // Builds a type 20 goods card from the details, with the price turned into text by
            // String.valueOf, and passes it to the view only; no socket send happens here.
            MessageBodyModel messageBodyModel = createMessageBodyModel(null);
            messageBodyModel.setType(20);
            messageBodyModel.setGoodsId(goodsDetailsModel.getGoodsId());
            messageBodyModel.setGoodsImgUrl(goodsDetailsModel.getImgUrl());
            messageBodyModel.setGoodsName(goodsDetailsModel.getGoodsName());
            messageBodyModel.setGoodsPriceStr(String.valueOf(goodsDetailsModel.getPrice()));
            getView().sendMsgAfter(messageBodyModel);
        }

        //发送商品消息
        public void sendGoodsMsg(List<MessageBodyModel> sourceList, MessageBodyModel msg) {
            // The card is taken out of the caller's list before the same object is restamped as a
            // type 6 message with empty content, sent, and handed back to the view.
            sourceList.remove(msg);
            MessageBodyModel messageBodyModel = createMessageBodyModel(msg);
            messageBodyModel.setContent("");
            messageBodyModel.setType(6);
            // The boolean from sendMessage is ignored here, so the view receives the message
            // whether or not the socket accepted it.
            ChatSocketClient.getInstance(getView().getContextActivity()).sendMessage(messageBodyModel);
            getView().sendMsgAfter(messageBodyModel);

            Map<String,Object> params = new HashMap<>();
            params.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(getView().getContextActivity(),"036",params);
        }

        //普通文本消息
        public boolean sendTxtMsg(String s) {
            MessageBodyModel messageBodyModel = createMessageBodyModel(null);
            messageBodyModel.setContent(s);
            messageBodyModel.setType(1);
            // The view is told about the message only when the socket reports success; the result
            // is also returned so the caller can react to a failed send.
            boolean result = ChatSocketClient.getInstance(getView().getContextActivity()).sendMessage(messageBodyModel);
            if (result) {
                getView().sendMsgAfter(messageBodyModel);
            }

            // The analytics event is logged whether or not the send succeeded.
            Map<String,Object> params = new HashMap<>();
            params.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(getView().getContextActivity(),"036",params);
            return result;
        }

        //图片消息
        public void sendImgMsg(String s) {
            MessageBodyModel messageBodyModel = createMessageBodyModel(null);
            messageBodyModel.setType(3);
            // The local path is stored so the view can show the picture from disk while the upload
            // runs.
            messageBodyModel.setTempFilePath(s);
            // uploadFile is asynchronous; it sets the content and sends over the socket only after
            // the upload succeeds, so the view gets the message below while its content is still
            // unset. If oss is null the upload reports an error, yet the message still reaches the
            // view.
            uploadFile(s, messageBodyModel);
            getView().sendMsgAfter(messageBodyModel);

            Map<String,Object> params = new HashMap<>();
            params.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(getView().getContextActivity(),"036",params);
        }

        //语音消息
        public void sendVoiceMsg(String s, int len) {
            MessageBodyModel messageBodyModel = createMessageBodyModel(null);
            messageBodyModel.setType(4);
            messageBodyModel.setTempFilePath(s);
            // The recorded length is stored as voiceSeconds next to the local file path before the
            // same upload path as images runs.
            messageBodyModel.setVoiceSeconds(len);
            uploadFile(s, messageBodyModel);
            getView().sendMsgAfter(messageBodyModel);

            Map<String,Object> params = new HashMap<>();
            params.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(getView().getContextActivity(),"036",params);
        }

        //发送问题消息
        public void sendQuestionMsg(String s) {
            // The result of sendTxtMsg is ignored here.
            sendTxtMsg(s);
            Map<String,Object> params = new HashMap<>();
            params.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(getView().getContextActivity(),"036",params);
        }

        public void sendQuestionServiceMsg() {
            // Only asks the view to show the bottom input, then logs the event; nothing is sent.
            getView().showBottomEdit();

            Map<String,Object> params = new HashMap<>();
            params.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(getView().getContextActivity(),"036",params);
        }

        public void repeatSendMsg(MessageBodyModel item) {
            // Resends the stored message unchanged, without a new timestamp, without calling
            // sendMsgAfter, and with the result ignored.
            ChatSocketClient.getInstance(getView().getContextActivity()).sendMessage(item);
        }

        public void updateUnreadGroupCount(String userUuid) {
            // Every callback is empty, so the response and any error are dropped; only the
            // server-side effect matters.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateUnreadGroupCount(userUuid), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onNext(BaseModel baseModel) {

                }
            });
        }

        public void updateFriendAddressUnreadCount(String userUuid) {
            // Same pattern as updateUnreadGroupCount: the request is made and all outcomes are
            // ignored.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateFriendAddressUnreadCount(userUuid), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onNext(BaseModel baseModel) {

                }
            });
        }

        public void requestAudioPermissions() {
            // RxPermissions emits one Boolean for the whole request, true only when all four
            // permissions are granted; a denial shows the permissions toast instead.
            rxPermission.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK,Manifest.permission.READ_EXTERNAL_STORAGE)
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

        //selector: 0 = camera, otherwise album
        public void requestPhotoPermissions(final int selector) {

            // Same single combined result for camera and both storage permissions; on a grant,
            // selector 0 opens the camera and any other value opens the album.
            rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                if (selector == 0) {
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
            // Passes 0, which requestPhotoPermissions maps to the camera.
            requestPhotoPermissions(0);
        }

        public void pickPhoto() {
            // Passes 1, which requestPhotoPermissions maps to the album.
            requestPhotoPermissions(1);
        }

        /**
         * 自定义相机
         */
        public void showCamera() {
            Intent intent = new Intent(getView().getContextActivity(), CameraActivity.class);
            intent.putExtra("isforResult", true);
            intent.putExtra("camera_type", 1);
            // Uses request code 101, the same code showPhoto uses, so an activity result with 101
            // can come from either the camera or the album.
            getView().getContextActivity().startActivityForResult(intent, 101);
        }

        /**
         * 调用图库
         */
        public void showPhoto() {
            // Sets up the Matisse selection spec with all MIME types, one selectable item, a
            // custom size filter given 32, 32 and 5 * 1024 * 1024 (5,242,880), and a selection
            // listener.
            Matisse.from(getView().getContextActivity()).choose(MimeType.ofAll(), false)
                    .countable(true)
                    .addFilter(new ImageSizeFilter(32, 32, 5 * 1024 * 1024))
                    .maxSelectable(1)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .setOnSelectedListener(new ImageSelectCallback());

            // The picker is opened by an explicit Intent to MatisseActivity with request code 101,
            // not through Matisse's own forResult call.
            Intent intent = new Intent(getView().getContextActivity(), MatisseActivity.class);
            intent.putExtra("isforResult", true);
            intent.putExtra("isInsert", false);
            getView().getContextActivity().startActivityForResult(intent, 101);
        }

        public void getStsToken() {
            // Within this class only attachView calls this; errors are ignored, so a failure
            // leaves oss null and later uploads show the release error.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StsTokenModel>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<StsTokenModel> stsTokenModelBaseModel) {
                    if (stsTokenModelBaseModel.getData() != null) {
                        initUploadInfo(stsTokenModelBaseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void initUploadInfo(StsTokenModel t) {
            // Builds STS credentials from the three token fields returned by the server.
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(t.getAccessKeyId(), t.getAccessKeySecret(), t.getSecurityToken());
            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数

            // Each call replaces oss with a new client built on the application context from
            // App.getInstance(), using the timeout, concurrency and retry settings above.
            oss = new OSSClient(App.getInstance(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
        }

        /**
         * Builds the object key from the user id and TimeUtils.getNowMills(), then adds an
         * extension by message type: 3 (image) gets ".png", 4 (voice) gets ".mp3", and any other
         * type gets none. The caller has already set the type, so it must not change before the
         * switch below reads it again.
         */
        public void uploadFile(String s, final MessageBodyModel messageBodyModel) {
            // 构造上传请求
            final String name = UserSpHelper.getUser().getId() + String.valueOf(TimeUtils.getNowMills());
            String fileName = name;
            switch (messageBodyModel.getType()) {
                case 3:
                    fileName += ".png";
                    break;
                case 4:
                    fileName += ".mp3";
                    break;
            }
            // Uses the same key as the put request below, so the URL names the uploaded object;
            // user id 42 at millis 1000 with type 3 gives the key "421000.png", since the id and
            // the millis are joined with no separator.
            String fileUrl = "http://mall-bucket.oss.example/" + fileName;
            // The key and URL are built before this check; with no client the view gets the
            // release error and nothing is uploaded or sent.
            if (oss == null) {
                getView().showError(false, 0, StringUtils.getString(R.string.release_error));
                return;
            }
            PutObjectRequest put = new PutObjectRequest("mall-bucket", fileName, s);
            // Turns on the OSS SDK's CRC64 check for this upload.
            put.setCRC64(OSSRequest.CRC64Config.YES);

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    // An image's content becomes "img[" + URL + "]", a voice message's content is
                    // the bare URL, and any other type keeps its content; the message is then sent
                    // over the socket.
                    switch (messageBodyModel.getType()) {
                        case 3:
                            messageBodyModel.setContent("img[" + fileUrl + "]");
                            break;
                        case 4:
                            messageBodyModel.setContent(fileUrl);
                            break;
                    }
                    ChatSocketClient.getInstance(getView().getContextActivity()).sendMessage(messageBodyModel);
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {

                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // On any failure the view gets the release error with reload false and code 0,
                    // and the message is not sent over the socket.
                    getView().showError(false, 0, StringUtils.getString(R.string.release_error));
                }
            });
        }

        /**
         * oss is used without a null check, so this must run only after initUploadInfo. The local
         * name is made fresh from the user id and TimeUtils.getNowMills() and always ends in
         * ".mp3", whatever the remote file is.
         */
        public void download(String fileName) {
            final String name = UserSpHelper.getUser().getId() + String.valueOf(TimeUtils.getNowMills()) + ".mp3";
            // The argument is used as the object key in the same bucket uploadFile writes to.
            GetObjectRequest get = new GetObjectRequest("mall-bucket", fileName);
            // Progress is only logged, never passed to the view.
            get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                @Override
                public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                    OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
                    Log.e("onProgress", "--onProgress--currentSize" + currentSize + ",totalSize--" + totalSize);

                }
            });
            oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                @Override
                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                    Log.e("onSuccess", "--onSuccess--");
                    InputStream inputStream = null;
                    FileOutputStream fileOutputStream = null;
                    try {
                        inputStream = result.getObjectContent();
                        // The download goes into audioDir, so attachView must have set that folder
                        // first.
                        File file = new File(audioDir, name);
                        if (!file.exists()) {
                            file.createNewFile();
                        }
                        fileOutputStream = new FileOutputStream(file);
                        // Copies in 2048-byte chunks until read returns -1, writing only the len
                        // bytes each read filled.
                        byte[] buffer = new byte[2048];
                        int len;

                        while ((len = inputStream.read(buffer)) != -1) {
                            fileOutputStream.write(buffer, 0, len);
                        }
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        // Each stream is closed in its own try, so a failing close of the input
                        // stream does not prevent closing the output stream.
                        if (inputStream != null) {
                            try {
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常，如网络异常
                        Log.e("onFailure", "--ErrorCode--clientException" + clientExcepion.getMessage());
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("onFailure", "--ErrorCode--" + serviceException.getErrorCode());
                        Log.e("onFailure", "--RequestId--" + serviceException.getRequestId());
                        Log.e("onFailure", "--HostId--" + serviceException.getHostId());
                        Log.e("onFailure", "--RawMessage--" + serviceException.getRawMessage());
                    }
                }
            });
        }

        //获取自动回复问题
        public void getChatQuestions(long friendId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getChatQuestions(friendId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<QuestionMsgModel>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onNext(BaseModel<List<QuestionMsgModel>> listBaseModel) {
                    // Only a non-null, non-empty list is forwarded, so the view never receives an
                    // empty question list; errors are ignored.
                    if (listBaseModel.getData() != null && listBaseModel.getData().size() > 0) {
                        getView().showAutoReplyQuestions(listBaseModel.getData());
                    }
                }
            });
        }

        //直连好友关系
        public void chatJoinFriendShip(String friendUuid) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().chatJoinFriendShip(friendUuid), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MessageModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onNext(BaseModel<MessageModel> messageModelBaseModel) {
                    // Copies the id, friend uuid, nickname and head URL into the shared
                    // conversation, so later calls to createMessageBodyModel route messages to
                    // that friend, then asks the view to reload from the first page.
                    if (messageModelBaseModel.getData() != null) {
                        messageModel.setId(messageModelBaseModel.getData().getId());
                        messageModel.setFriendUuid(messageModelBaseModel.getData().getFriendUuid());
                        messageModel.setNickname(messageModelBaseModel.getData().getNickname());
                        messageModel.setHeadUrl(messageModelBaseModel.getData().getHeadUrl());
                        getView().loadData(true);
                    }
                }
            });
        }

        //聊天关注群组
        public void chatJoinGroup(int groupId) {
            // The response is ignored entirely; nothing in the conversation or the view changes
            // here.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().chatJoinGroup(groupId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MessageModel>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

                @Override
                public void onNext(BaseModel<MessageModel> messageModelBaseModel) {

                }
            });
        }

        /**
         * Uses the same page counter as findGroupMessageList: a reload resets it to 1 and a
         * load-more advances it before the request.
         */
        public void findMyFriendMessageList(final boolean isReload, String friendUUID) {
            if (isReload) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Sends the friend uuid, the page number and a page size of 20.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findMyFriendMessageList(ApiRequests.buildFriendPagedBody(friendUUID, pageNo, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<MessageBodyModel>>>() {

                @Override
                public void start(Disposable d) {
                    getView().showLoading(isReload);
                }

                @Override
                public void onCompleted() {

                }


                @Override
                public void onNext(BaseModel<List<MessageBodyModel>> model) {
                    // As in the group loader, null data leaves the view untouched.
                    if (model.getData() != null) {
                        getView().showContent(isReload, model.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(isReload, throwable.code, throwable.message);
                }
            });
        }

        public void playAudioMessage(BaseHolder holder,MessageBodyModel messageModel) {
            // Both views are looked up before the download starts and captured by the callbacks
            // below, which use them later.
            LinearLayout linearLayout = (LinearLayout) holder.getView(R.id.message_voice);
            ImageView voiceIcon = (ImageView) holder.getView(R.id.message_voice_icon);
            // Downloads the voice file named by the message content into PathUtils.getExternalAppFilesPath(), using the message
            // id as the file name, and plays it once the download completes.
            OkGo.<File>get(messageModel.getContent())
                    .execute(new FileCallback(PathUtils.getExternalAppFilesPath(), messageModel.getId()) {
                        @Override
                        public void onStart(Request<File, ? extends Request> request) {
                            super.onStart(request);
                        }

                        @Override
                        public void downloadProgress(Progress progress) {
                            super.downloadProgress(progress);
                            // Progress is only logged; the item shows no download progress.
                            LogUtils.e("downloadProgress "+progress);
                        }

                        @Override
                        public void onSuccess(Response<File> response) {
                            LogUtils.e("onSuccess "+response.body());

                            // Plays the downloaded file with the layout's context; the listener
                            // only drives the icon's animation.
                            AudioPlayManager.getInstance().startPlay(linearLayout.getContext(),Uri.fromFile(response.body()),new AudioPlayListener(){
                                @Override
                                public void onStart(Uri uri) {
                                    // The icon is animated only when it exists and its background
                                    // is an AnimationDrawable; otherwise playback runs without
                                    // visual feedback.
                                    if (voiceIcon != null) {
                                        if (voiceIcon.getBackground() instanceof AnimationDrawable) {
                                            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
                                            voiceAnimation.start();
                                        }
                                    }
                                }

                                @Override
                                public void onStop(Uri uri) {
                                    if (voiceIcon != null) {
                                        if (voiceIcon.getBackground() instanceof AnimationDrawable) {
                                            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
                                            // Stopping alone would leave whatever frame was
                                            // showing, so selectDrawable(0) puts the icon back on
                                            // its first frame.
                                            voiceAnimation.stop();
                                            voiceAnimation.selectDrawable(0);
                                        }
                                    }
                                }

                                @Override
                                public void onComplete(Uri uri) {
                                    if (voiceIcon != null) {
                                        if (voiceIcon.getBackground() instanceof AnimationDrawable) {
                                            AnimationDrawable voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
                                            // Completion resets the icon the same way as a stop.
                                            voiceAnimation.stop();
                                            voiceAnimation.selectDrawable(0);
                                        }
                                    }
                                }
                            });

                        }

                        @Override
                        public void onError(Response<File> response) {
                            super.onError(response);
                            // A failed download is only logged; nothing is played and the view is
                            // not told.
                            LogUtils.e("onError "+response.getException());

                        }
                    });
        }

    }
}
