/*
 * onCreate first records the instance and then initialises the libraries in a fixed order: route
 * index before ARouter, then the API layer, the update HTTP service, the LoadSir view states and
 * push. As an HttpRequestListener, it stamps token and source headers on requests and sends
 * refused sessions to sign-in. The loadConvertor maps the STATE_ numbers to LoadSir callback
 * classes, and screens fetch it through getLoadConvertor.
 */
package com.rennofen.mall;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;
import com.cydavo.umeng.UMengPush;
import com.cydavo.umeng.push.NotificationClickHandler;
import com.cydavo.umeng.push.PushMessageHandler;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.Convertor;
import com.kingja.loadsir.core.LoadSir;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.UpdateAppPresenter;
import com.rennofen.mall.core.http.HttpRequestListener;
import com.rennofen.mall.core.route.RouteIndex;
import com.rennofen.mall.core.utils.MultiLanguageUtil;
import com.rennofen.mall.core.utils.ScreenAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.umeng.commonsdk.UMConfigure;
import com.xuexiang.xupdate.XUpdate;

import okhttp3.Request;

/**
 * Application: sets up the utilities, the router, the shop API, the multi-state views and push at
 * start, and holds the app-wide flags the screens share.
 */
public class App extends Application implements HttpRequestListener {

    /**
     * Multi-state view statuses that the screens pass to showLoadWithConvertor.
     */
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_SUCCESS = 4;

    /**
     * These flags are plain statics shared by the screens; they hold only for the process's life
     * and are not saved by this class.
     */
    public static boolean isShowRedPacketDialog = false;
    public static boolean isNewIntegralDialog = false;
    public static boolean isCheckPwdLogin = false;
    /**
     * Starts empty until a screen sets it.
     */
    public static String CheckPwdLoginMobile = "";

    /**
     * Client channel of orders placed in this app; orders from other channels are shown but not
     * opened.
     */
    private static final int CLIENT_CHANNEL = 200;

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static App instance;

    /**
     * Instance flag, false until setIsReceiveGifts is called.
     */
    private boolean isReceiveGifts = false;

    private final Convertor<Integer> loadConvertor = new Convertor<Integer>() {
        @Override
        public Class<? extends Callback> map(Integer status) {
            // Any value other than 1 to 3, STATE_SUCCESS included, maps to SuccessCallback, so
            // showing content needs no case of its own.
            switch (status) {
                case STATE_LOADING:
                    return LoadingViewCallback.class;
                case STATE_EMPTY:
                    return EmptyViewCallback.class;
                case STATE_ERROR:
                    return ErrorViewCallback.class;
                default:
                    return SuccessCallback.class;
            }
        }
    };

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any other setup, so getInstance is non-null from here on.
        instance = this;
        Utils.init(this);
        ScreenAdapter.init(this);
        MultiLanguageUtil.init(this);
        RouteIndex.register(this);
        ARouter.init(this);
        ApiRequests.init(this);
        XUpdate.get().setIUpdateHttpService(new UpdateAppPresenter.OKHttpUpdateHttpService());
        // The three states are registered app-wide, and SuccessCallback as the default means a
        // page shows its content until a state is set.
        LoadSir.beginBuilder()
                .addCallback(new LoadingViewCallback())
                .addCallback(new EmptyViewCallback())
                .addCallback(new ErrorViewCallback())
                .setDefaultCallback(SuccessCallback.class)
                .commit();
        // Push starts with the key and secret from string resources and channel "official"; the
        // click and message handlers are attached only after init.
        UMengPush.getInstance().init(this, getString(R.string.umeng_app_key), "official",
                UMConfigure.DEVICE_TYPE_PHONE, getString(R.string.umeng_push_secret));
        UMengPush.getInstance()
                .setNotificationClickHandler(new NotificationClickHandler())
                .setMessageHandler(new PushMessageHandler());
    }

    public Convertor<Integer> getLoadConvertor() {
        return loadConvertor;
    }

    /**
     * True only for 200: for example 200 gives true and 100 gives false.
     */
    public boolean isClientChannel(int clientChannel) {
        return clientChannel == CLIENT_CHANNEL;
    }

    /**
     * Reads the flag written by setIsReceiveGifts.
     */
    public boolean isReceiveGifs() {
        return isReceiveGifts;
    }

    public void setIsReceiveGifts(boolean isReceiveGifts) {
        this.isReceiveGifts = isReceiveGifts;
    }

    /**
     * Every shop request carries the signed-in user's token.
     */
    @Override
    public Request addHead(Request request) {
        // newBuilder leaves the original request unchanged, and header replaces any existing token
        // or source header rather than adding a second one; the token is read on every call, so a
        // new sign-in applies from the next request.
        return request.newBuilder()
                .header("token", UserSpHelper.getToken())
                .header("source", ApiRequests.SOURCE)
                .build();
    }

    /**
     * The token was refused: the stored user is dropped and the sign-in page opens.
     */
    @Override
    public void toLogin() {
        UserSpHelper.logoutToLogin();
    }
}
