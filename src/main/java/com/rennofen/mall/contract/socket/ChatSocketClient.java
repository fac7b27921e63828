/*
 * Keeps one chat socket session over the shared RxSocket. connect2 opens it, the connect callback
 * sends an auth frame, and an auth success reply starts a periodic heartbeat. disconnect2 or the
 * disconnect callback clears the connected and authorized flags and stops the heartbeat. Incoming
 * text is split into newline-separated JSON frames and routed by the header's business type, and
 * chat results are rebroadcast on RxBus tags. Every outgoing frame reuses one header object whose
 * business type and token are overwritten just before serialization, while network, close and
 * screen-unlock events from RxBus drive reconnects.
 */
package com.rennofen.mall.contract.socket;

import android.content.Context;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.model.message.MessageBodyModel;
import com.rennofen.mall.model.message.SocketModel;
import com.rennofen.mall.model.message.SocketSendMsgModel;
import com.rennofen.mall.util.SoundPlayer;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * socket接口调用工具类
 */
public class ChatSocketClient {

    /**
     * socket超时时间
     */
    public final static int TIMEOUT_SECONDS = 30;
    /**
     * 心跳间隔
     */
    public final static int HEARTBEAT_INTERVAL_SECONDS = TIMEOUT_SECONDS;

    /**
     * Business type values are written into the header by sendHeartbeat (0), sendAuth (1) and
     * sendMessage (2), and dispatchMessage matches replies against them.
     */
    public static final int BUSINESS_TYPE_HEARTBEAT = 0;
    public static final int BUSINESS_TYPE_AUTH = 1;
    public static final int BUSINESS_TYPE_MESSAGE = 2;

    /**
     * Replaces newlines inside message content on the wire, because dispatchMessages splits
     * incoming data on "\n". sendMessage encodes it and toMessageBodyModel decodes it.
     */
    public static final String LINE_SEPARATOR_PLACEHOLDER = "AMEZ_LINE_SEPARATOR";

    private Context context;
    /**
     * Static, so every instance talks through the same RxSocket object.
     */
    private static RxSocket rxSocket = RxSocket.getInstance();
    /**
     * Set only by the listener's connect callback, not by connect2 itself, and cleared by both
     * disconnect paths. sendMessage requires this and authorized to both be true.
     */
    private boolean connected;
    private boolean authorized;
    /**
     * One header is reused by every outgoing frame: the constructor sets the fixed fields, and
     * each send sets the business type and token.
     */
    private SocketModel.HeaderBean header;
    private static ChatSocketClient instance;
    /**
     * Non-null while the heartbeat timer runs. startHeartbeat uses it to avoid a second timer, and
     * the disconnect paths dispose and null it so the next auth success can start a new one.
     */
    private Disposable heartbeatDisposable;

    /**
     * * 描述：获得单例
     *
     * @return an instance of {@link ChatSocketClient}
     */
    public static ChatSocketClient getInstance(Context context) {
        // Double-checked creation: only the context passed on the first call is kept, and later
        // contexts are ignored.
        if (instance == null) {
            synchronized (ChatSocketClient.class) {
                if (instance == null) {
                    instance = new ChatSocketClient(context);
                }
            }
        }
        return instance;
    }

    /**
     * 描述：创建SocketClient
     */
    public ChatSocketClient(Context c) {
        this.context = c;
        // Registration lets the @Subscribe methods below receive TAG_CONNECT, TAG_CLOSE and
        // TAG_USER_PRESENT events.
        RxBus.get().register(this);
        header = new SocketModel.HeaderBean();
        header.setProtocolVersion(1);
        header.setAppSystem(100);
        header.setClientChannel(22);
        header.setAppVersion("Android.7.9.2");
    }

    /**
     * 描述：开启socket服务
     */
    public void connect2() {
        // Returns early only once the connect callback has set connected; until then each call
        // installs the listener and starts a connect.
        if (connected) {
            return;
        }
        rxSocket.setTimeout(TIMEOUT_SECONDS);
        rxSocket.setResponseListener(new RxSocket.RxSocketResponseListener() {

            @Override
            public void connect() {
                if (connected) {
                    return;
                }

                // Guarded so a repeated connect callback sends auth only once per connection.
                // Authorization and the heartbeat follow from the auth reply handled in
                // dispatchMessage.
                connected = true;
                sendAuth();

                RxBus.get().post("TAG_CHAT_CONNECTION", "");
            }

            @Override
            public void disconnect() {
                connected = false;
                authorized = false;
                if (heartbeatDisposable != null) {
                    heartbeatDisposable.dispose();
                    heartbeatDisposable = null;
                }
                RxBus.get().post("TAG_CHAT_DISCONNECTION", "");
            }

            @Override
            public void timeout(String data) {
                LogUtils.e("socket timeout " + data);

                Type jsonType = new TypeToken<SocketModel>() {
                }.getType();
                // The timed-out data is parsed as a full frame, converted to a message and marked
                // with send status 2.
                SocketModel model = new Gson().fromJson(data, jsonType);
                MessageBodyModel msg = toMessageBodyModel(model);
                msg.setSendStatus(2);
                // Setting the sender to the current user makes onMessageReceived post it as
                // TAG_CHAT_SEND_RECEIPT, so listeners see the status change on their own message.
                msg.setSenderUuid(UserSpHelper.getUser().getUuid());
                onMessageReceived(msg);

                // 超时自动断开，重连
                disconnect2();
                // disconnect2 clears connected first, so this connect2 is not short-circuited by
                // its guard.
                connect2();
            }
        });
        // Each emitted string may hold several frames, and onNext forwards them to
        // dispatchMessages.
        rxSocket.connect(ApiRequests.userToken, ApiRequests.maxCount)
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.e("socket onSubscribe");
                    }

                    @Override
                    public void onNext(String data) {
                        LogUtils.e("socket onNext " + data);
                        dispatchMessages(data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("socket onError");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * * 描述：关闭Socket服务
     */
    public void disconnect2() {
        // Flags and heartbeat are reset before closing, so they are cleared even when close throws
        // an IOException, which is only printed.
        connected = false;
        authorized = false;
        if (heartbeatDisposable != null) {
            heartbeatDisposable.dispose();
            heartbeatDisposable = null;
        }
        try {
            rxSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(tags = {@Tag("TAG_CONNECT")}, thread = EventThread.MAIN_THREAD)
    public void onNetworkConnect(String key) {
        connect2();
    }

    @Subscribe(tags = {@Tag("TAG_CLOSE")}, thread = EventThread.MAIN_THREAD)
    public void onNetworkClose(String key) {
        disconnect2();
    }

    @Subscribe(tags = {@Tag("TAG_USER_PRESENT")}, thread = EventThread.MAIN_THREAD)
    public void onScreenUserPresent(String key) {
        // Closing first clears connected, so connect2 opens a new connection instead of returning
        // early.
        disconnect2();
        connect2();
    }

    /**
     * 描述：响应消息
     */
    private void dispatchMessages(String data) {
        if (StringUtils.isEmpty(data)) {
            return;
        }

        // Example: "A\nB" yields two frames, and "A\n" yields one, because split drops trailing
        // empty strings.
        String[] arr = data.split("\n");
        if (arr.length > 0) {
            for (String msg : arr) {
                dispatchMessage(msg);
            }
        } else {
            // Reached only when data holds nothing but newlines, since split then returns an empty
            // array. That text parses to null and is dropped below.
            dispatchMessage(data);
        }
    }

    /**
     * 描述：响应消息
     */
    private void dispatchMessage(String data) {
        Type jsonType = new TypeToken<SocketModel>() {
        }.getType();
        SocketModel model;
        try {
            // A malformed line is logged and skipped, so the remaining frames of the batch are
            // still dispatched.
            model = new Gson().fromJson(data, jsonType);
        } catch (JsonParseException e) {
            LogUtils.e("socket unparsable frame " + data);
            return;
        }
        // A line that parses to null, or has no header, such as a blank line between frames, is
        // skipped.
        if (model == null || model.getHeader() == null) {
            return;
        }
        // Heartbeat replies need no action, and unknown types fall to default and are ignored.
        switch (model.getHeader().getBusinessType()) {
            // 心跳响应
            case BUSINESS_TYPE_HEARTBEAT:
                break;
            // 鉴权
            case BUSINESS_TYPE_AUTH:
                // Only this reply sets authorized and starts the heartbeat, so heartbeats begin
                // after the first auth success.
                if ("66001".equals(model.getMessageBody().getCode())) { // 鉴权成功
                    authorized = true;
                    startHeartbeat();
                }
                break;
            // 消息
            case BUSINESS_TYPE_MESSAGE:
                // The separate ifs test one code value, so at most one branch runs per frame.
                if ("0".equals(model.getMessageBody().getCode())) { // 发送消息成功
                    onMessageReceived(toMessageBodyModel(model));
                }
                if ("66003".equals((model.getMessageBody().getCode()))) { // 已读回执
                    onReadReceipt(toMessageBodyModel(model));
                }
                if ("66000".equals((model.getMessageBody().getCode()))) { // 未鉴权
                    authorized = false;
                    sendAuth();
                }
                if ("1100".equals((model.getMessageBody().getCode()))) { // 账号异常
                    ToastUtils.showShort(model.getMessageBody().getMsg());
                    UserSpHelper.logoutToLogin();
                }
                break;
            default:
                break;
        }
    }

    public void startHeartbeat() {
        // Only one timer runs at a time; a repeated auth success while it runs keeps the existing
        // schedule.
        if (heartbeatDisposable != null) {
            return;
        }
        // The first tick comes after 30 seconds and then one every 30 seconds, each sending one
        // heartbeat until the disposable captured in onSubscribe is disposed.
        Observable.interval(HEARTBEAT_INTERVAL_SECONDS, HEARTBEAT_INTERVAL_SECONDS, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                heartbeatDisposable = d;
            }

            @Override
            public void onNext(Long aLong) {
                sendHeartbeat();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 描述：鉴权
     */
    public void sendAuth() {
        SocketModel model = new SocketModel();
        // Value 1 equals BUSINESS_TYPE_AUTH, and the token is read at each send so a changed login
        // is picked up.
        header.setBusinessType(1);
        header.setToken(UserSpHelper.getToken());
        model.setHeader(header);
        SocketModel.MessageBodyBean body = new SocketModel.MessageBodyBean();
        SocketSendMsgModel msgModel = new SocketSendMsgModel();
        msgModel.setContent("ANDROID_鉴权");
        body.setData(msgModel);
        model.setMessageBody(body);
        String msg = new Gson().toJson(model);
        // 日志中不输出包含token的消息头
        LogUtils.e("checkAuth " + new Gson().toJson(model.getMessageBody()));
        // Fire-and-forget: the outcome arrives only as an auth reply in dispatchMessage.
        rxSocket.send(msg).subscribe();
    }

    /**
     * 描述：心跳
     */
    private void sendHeartbeat() {
        SocketModel model = new SocketModel();
        header.setBusinessType(0);
        header.setToken(UserSpHelper.getToken());
        model.setHeader(header);
        SocketModel.MessageBodyBean body = new SocketModel.MessageBodyBean();
        SocketSendMsgModel msgModel = new SocketSendMsgModel();
        msgModel.setContent("ANDROID_心跳");
        body.setData(msgModel);
        model.setMessageBody(body);
        String msg = new Gson().toJson(model);
        LogUtils.e("setHeartbeat " + new Gson().toJson(model.getMessageBody()));
        rxSocket.send(msg)
                .subscribe();
    }

    /**
     * 描述：发送消息
     */
    public boolean sendMessage(MessageBodyModel msg) {
        // A false return means nothing was sent. A connect is started instead, and the caller has
        // to send again later.
        if (!connected || !authorized) {
            connect2();
            return false;
        }

        // The unique number is the MD5 hex string of a random UUID. Status is 1 here, 0 for
        // messages built from replies and 2 after a timeout.
        msg.setUniqueNo(EncryptUtils.encryptMD5ToString(UUID.randomUUID().toString()));
        msg.setSendStatus(1);

        SocketModel model = new SocketModel();
        header.setBusinessType(2);
        header.setToken(UserSpHelper.getToken());
        model.setHeader(header);
        SocketModel.MessageBodyBean body = new SocketModel.MessageBodyBean();
        SocketSendMsgModel msgModel = new SocketSendMsgModel();
        msgModel.setUuid(msg.getSenderUuid());
        // Relationship type 1 addresses a group and is also copied into groupMessageSendModel; any
        // other type addresses the friend by UUID.
        if (msg.getRelationshipType() == 1) {
            msgModel.setGroupId(msg.getGroupId());
            msgModel.setGroupMessageSendModel(msg.getRelationshipType());
        } else {
            msgModel.setReceiverUuid(msg.getFriendUuid());
        }

        msgModel.setType(msg.getType());
        msgModel.setCt(msg.getCt());
        // Example: "hi\nthere" goes out as "hiAMEZ_LINE_SEPARATORthere", which keeps the frame on
        // one line.
        msgModel.setContent(msg.getContent().replace("\n", LINE_SEPARATOR_PLACEHOLDER));
        msgModel.setUniqueNo(msg.getUniqueNo());
        msgModel.setVoiceSeconds(msg.getVoiceSeconds());
        msgModel.setGoodsId(msg.getGoodsId());
        msgModel.setGoodsImgUrl(msg.getGoodsImgUrl());
        msgModel.setGoodsName(msg.getGoodsName());
        msgModel.setGoodsPriceStr(msg.getGoodsPriceStr());
        body.setData(msgModel);
        model.setMessageBody(body);
        String message = new GsonBuilder()
                .create().toJson(model);
        LogUtils.e("sendMessage " + new GsonBuilder().create().toJson(model.getMessageBody()));
        rxSocket.send(message)
                .subscribe();

        // Posted right after the send is queued, before any server reply. The server's
        // confirmation later comes back through TAG_CHAT_SEND_RECEIPT.
        RxBus.get().post("TAG_CHAT_SEND", msg);
        return true;
    }

    public MessageBodyModel toMessageBodyModel(SocketModel socketModel) {
        // The body's data is serialized back to JSON and parsed as MessageBodyModel, so fields are
        // matched by name.
        String data = new Gson().toJson(socketModel.getMessageBody().getData());
        MessageBodyModel message = new Gson().fromJson(data, MessageBodyModel.class);
        // Restores newlines encoded by sendMessage and resets the status to 0; callers such as
        // timeout override it afterwards.
        message.setContent(message.getContent().replace(LINE_SEPARATOR_PLACEHOLDER, "\n"));
        message.setSendStatus(0);
        return message;
    }

    public void onMessageReceived(MessageBodyModel msg) {
        // The message is dropped when either the logged-in user's UUID or the sender UUID is
        // empty.
        if (StringUtils.isEmpty(UserSpHelper.getUser().getUuid())
                || StringUtils.isEmpty(msg.getSenderUuid())) {
            return;
        }
        // Own messages come back as send receipts, and messages addressed to this user are
        // announced with a sound. Anything else is ignored.
        if (UserSpHelper.getUser().getUuid().equals(msg.getSenderUuid())) {
            // 发出去的消息回执
            RxBus.get().post("TAG_CHAT_SEND_RECEIPT", msg);
        } else if (UserSpHelper.getUser().getUuid().equals(msg.getReceiverUuid())) {
            // 收到的消息
            RxBus.get().post("TAG_CHAT_RECEIVED", msg);
            SoundPlayer.play(R.raw.notification);
        }
    }

    public void onReadReceipt(MessageBodyModel message) {
        try {
            // A read receipt's content is itself JSON, and only readedAddressId is forwarded. Any
            // parse error is printed and swallowed.
            JSONObject json = new JSONObject(message.getContent());
            String id = json.getString("readedAddressId");
            RxBus.get().post("TAG_CHAT_READMSG", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
