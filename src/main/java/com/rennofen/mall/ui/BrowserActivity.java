/*
 * Hosts a web page in an AgentWeb-managed BridgeWebView and answers the page's JavaScript calls
 * with native handlers registered by name. The static open helpers put the url, an optional title,
 * a title-bar flag and red packet models into the intent. initView prepares the title bar, load
 * state and spinner, and initData reads those extras, adjusts the url, builds the web view and
 * registers every handler. Handlers that need a signed-in user store their CallBackFunction in a
 * field and call startActivityInterceptor; the stored callbacks are answered later from
 * onNewIntent, from the presenter's showTokenCodeResult, or from RxBus pay events, then cleared.
 * The two red packet handlers share the redPacketRobbed flag and the redPacket id.
 */
package com.rennofen.mall.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.App;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.BrowserContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.MemberResultModel;
import com.rennofen.mall.model.cart.OrderPayLifeModel;
import com.rennofen.mall.model.main.GrabRedPacketResultModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.RedPacketModel;
import com.rennofen.mall.model.main.ShareModel;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.cart.activity.OrderPayLifeActivity;
import com.rennofen.mall.ui.main.fragment.NewRedPacketMissDialog;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;
import com.kingja.loadsir.callback.Callback;
import com.umeng.socialize.ShareAction;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 功能：webView
 */
@Route(path = "/app/BrowserActivity", extras = 200)
public class BrowserActivity extends BaseTopActivity<BrowserContract.View, BrowserContract.Presenter> implements BrowserContract.View {

    /**
     * Its right custom view holds both the refresh and the share icons looked up in initView and
     * applyUrlSettings.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Read from the intent, then trimmed and given client parameters by applyUrlSettings before it
     * is loaded; a null or empty value ends the activity.
     */
    private String url;
    /**
     * Fixed title from the intent; when empty, onReceivedTitle shows the page's own title instead.
     */
    private String title;
    /**
     * Pending bridge replies: each is kept until answered and then set to null, so a later intent
     * or event cannot answer it twice. A second request before the answer replaces the first,
     * which is then never answered.
     */
    private CallBackFunction userInfoCallback;
    private CallBackFunction newUserInfoCallback;
    private CallBackFunction tokenCodeCallback;
    private CallBackFunction payCallback;
    /**
     * Created lazily once and reused by every refresh; the set is kept so cancel and restart act
     * on the same objects.
     */
    private ObjectAnimator rotateAnimator;
    private AnimatorSet rotateAnimatorSet;
    /**
     * Defaults to true when the extra is absent; false hides the title bar.
     */
    private Boolean isExistTitle;
    /**
     * Its id is sent to the presenter by both red packet handlers, which read it without a null
     * check, so red packet pages are opened through openUrlWithRedPacket.
     */
    private RedPacketModel redPacket;
    /**
     * Handed to the miss dialog when the countdown ends with no grab attempt.
     */
    private RedPacketModel nestedRedPacket;

    private AgentWeb agentWeb;
    private BridgeWebView bridgeWebView;

    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    public static void openUrlWithTitle(Context context, String url, String title) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    /**
     * The extra keys written here are the ones initData reads back; the nested model is stored
     * under its own key.
     */
    public static void openUrlWithRedPacket(Context context, String url, Boolean isExistTitle,
                                            RedPacketModel redPacketModel,
                                            RedPacketModel redPacketModelNest) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("isExistTitle", isExistTitle);
        intent.putExtra("redPacketModel", redPacketModel);
        intent.putExtra("allredPacketModelNest", redPacketModelNest);
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent);
    }

    @NonNull
    @Override
    public BrowserContract.Presenter createPresenter() {
        return new BrowserContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_browser;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The share icon gets a listener but is hidden right after; applyUrlSettings shows it
        // again only when the url asks for it.
        setTitleBarRightCustomClick(R.id.iv_refresh, new RefreshClickListener(BrowserActivity.this));
        setTitleBarRightCustomClick(R.id.iv_share, new ShareClickListener(BrowserActivity.this));
        View rightCustomView = titlebar.getRightCustomView();

        View mShareIv = rightCustomView.findViewById(R.id.iv_share);
        mShareIv.setVisibility(View.GONE);
        setLoadService(llContent, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                reloadPage();
            }
        }, App.getInstance().getLoadConvertor());
        // The spinner runs and the loading state shows before any page starts; onPageFinished or
        // onReceivedError stops the spinner.
        startRefreshAnimation();
        showLoadWithConvertor(4);
    }

    final void reloadPage() {
        // agentWeb exists only after initData loaded a url, so a reload before that does nothing
        // and starts no spinner.
        if (agentWeb != null) {
            agentWeb.getUrlLoader().reload();
            startRefreshAnimation();
        }
    }

    /**
     * INFINITE repeat keeps the icon turning, one full turn per 1000 ms set on the AnimatorSet,
     * until cancelRefreshAnimation; start on a running set restarts it from zero.
     */
    private void startRefreshAnimation() {
        if (rotateAnimator == null) {
            rotateAnimator = ObjectAnimator.ofFloat(ivRefresh, "rotation", 0f, 360f);
            rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        if (rotateAnimatorSet == null) {
            rotateAnimatorSet = new AnimatorSet();
            rotateAnimatorSet.setDuration(1000);
            rotateAnimatorSet.play(rotateAnimator);
        }
        rotateAnimatorSet.start();
    }

    private void cancelRefreshAnimation() {
        if (rotateAnimatorSet != null) rotateAnimatorSet.cancel();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Without an intent there is nothing to load, so the activity closes before touching any
        // view.
        if (intent == null) {
            finish();
            return;
        }

        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        isExistTitle = intent.getBooleanExtra("isExistTitle", true);

        //红包
        redPacket = (RedPacketModel) intent.getSerializableExtra("redPacketModel");
        nestedRedPacket = (RedPacketModel) intent.getSerializableExtra("allredPacketModelNest");

        // The title bar is hidden before the url check, so it applies even to a page that is about
        // to close.
        if (!isExistTitle) titlebar.setVisibility(View.GONE);
        // StringUtils.isEmpty treats null and "" alike, so a missing url extra also finishes here.
        if (StringUtils.isEmpty(url)) {
            finish();
            return;
        }
        // Must run before go(url): it trims the url, reads its share parameter, then appends the
        // client parameters that are actually loaded.
        applyUrlSettings();

        // Built here rather than by AgentWeb so the same instance can be handed to setWebView and
        // later receive registerHandler calls.
        bridgeWebView = new BridgeWebView(getContextActivity());
        // Each override calls super first so the bridge client's own handling stays; the additions
        // only switch the loading state and stop the spinner.
        BridgeWebViewClient webViewClient = new BridgeWebViewClient(bridgeWebView) {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showLoadWithConvertor(4);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                showLoadWithConvertor(3);
                cancelRefreshAnimation();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                cancelRefreshAnimation();
            }
        };

        // webChromeClient is a field initializer, so it already exists here; -1 for both sizes is
        // MATCH_PARENT, filling llContent.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(getResources().getColor(R.color.colorAccent))
                .setMainFrameErrorView(R.layout.layout_error, R.id.errorView)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setWebView(bridgeWebView)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(url);

        // 添加方法
        bridgeWebView.registerHandler("startApp", startAppHandler);
        // Each name is the string the page's script calls; it maps to one handler field below.
        bridgeWebView.registerHandler("getUserInfo", getUserInfoHandler);
        bridgeWebView.registerHandler("shareFormWeb", shareFromWebHandler);
        bridgeWebView.registerHandler("getNewUserInfo", getNewUserInfoHandler);
        bridgeWebView.registerHandler("getLocation", getLocationHandler);
        bridgeWebView.registerHandler("getTokenCode", getTokenCodeHandler);
        bridgeWebView.registerHandler("lifeOrderPay", lifeOrderPayHandler);
        bridgeWebView.registerHandler("closePage", closePageHandler);

        //红包
        bridgeWebView.registerHandler("countDownEnd", countDownEndHandler);
        // Both red packet handlers read redPacket, which only openUrlWithRedPacket supplies.
        bridgeWebView.registerHandler("getRedPacket", getRedPacketHandler);
    }

    private void applyUrlSettings() {
        url = url.trim();
        String shareSetting = H5Urls.getQueryParam(url, "share");
        // Only the exact value "1" shows the share icon; any other value, or no parameter, hides
        // it.
        if ("1".equals(shareSetting)) {
            View rightCustomView = titlebar.getRightCustomView();
            View mShareIv = rightCustomView.findViewById(R.id.iv_share);
            mShareIv.setVisibility(View.VISIBLE);
        } else {
            View rightCustomView = titlebar.getRightCustomView();
            View mShareIv = rightCustomView.findViewById(R.id.iv_share);
            mShareIv.setVisibility(View.GONE);
        }
        // Client parameters are added after the share check, so the check sees the url as passed
        // in.
        url = H5Urls.appendClientParams(url);
        LogUtils.e("url = " + url);
    }

    /**
     * 继续分享
     */
    private CallBackFunction shareH5Handler = new CallBackFunction() {
        @Override
        public void onCallBack(String data) {
            LogUtils.e("callback shareH5 handler data = " + data);
            shareContent(data);
        }
    };

    /**
     * Parses ShareModel JSON; shareType 0 builds a web link share whose url first gets the share
     * id and then client parameters, any other type shares the url as an image. Bad JSON, or a
     * null model from empty input, throws inside the try, is printed, and no dialog opens.
     */
    private void shareContent(String data) {
        try {
            Gson mGson = new Gson();
            ShareModel shareModel = mGson.fromJson(data, ShareModel.class);
            ShareAction shareAction;
            if (shareModel.getShareType() == 0) {
                String link = shareModel.getUrl();
                link = H5Urls.appendShareId(link);
                link = H5Urls.appendClientParams(link);
                shareAction = ShareActions.buildWebLinkThumb(getContextActivity(), link, shareModel.getTitle(), shareModel.getDesc(), shareModel.getIcon(), null);
            } else {
                shareAction = ShareActions.buildImageUrl(getContextActivity(), shareModel.getUrl(), null);
            }
            ShareGeneralFragment.newInstance(shareAction).show(getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开app
     */
    private BridgeHandler startAppHandler = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction callback) {
            LogUtils.e("startApp handler data = " + data);
            try {
                Gson mGson = new Gson();
                HomeItemsBean homeItemsBean = mGson.fromJson(data, HomeItemsBean.class);
                ActionRouter.dispatch(homeItemsBean);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Answered with an empty string even when parsing or dispatch failed, so the page's
            // call always completes.
            callback.onCallBack("");
        }
    };
    /**
     * 获取用户登录状态
     */
    private BridgeHandler getUserInfoHandler = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction callback) {
            LogUtils.e("getUserInfo handler data = " + data);
            // Only pages on one of the app's own sites get a reply; others return without storing
            // or answering the callback.
            if (!isAppPage(bridgeWebView.getUrl())) return;
            // Answered in onNewIntent with the member and token as JSON.
            userInfoCallback = callback;
            startActivityInterceptor("com.rennofen.mall.ui.BrowserActivity", new Bundle(), LoginMobileActivity.class, UserSpHelper.isLoggedIn());
        }
    };

    /**
     * Whether the page comes from one of the app's own sites (its H5 pages, its app links or its
     * server), the only pages that are given the member and the token.
     */
    private static boolean isAppPage(String pageUrl) {
        // A null url becomes "", whose scheme is null, so equalsIgnoreCase fails for every site
        // and the result is false.
        Uri page = Uri.parse(pageUrl == null ? "" : pageUrl);
        for (String own : new String[]{H5Urls.APP_BASE_URL, H5Urls.MALL_BASE_URL, "https://h5.shop.example/", ApiRequests.baseUrl}) {
            Uri site = Uri.parse(own);
            if (site.getScheme().equalsIgnoreCase(page.getScheme()) && site.getEncodedAuthority().equalsIgnoreCase(page.getEncodedAuthority())) return true;
        }
        return false;
    }

    /**
     * 触发分享
     */
    private BridgeHandler shareFromWebHandler = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction callback) {
            LogUtils.e("shareFormWeb handler data = " + data);
            shareContent(data);
            callback.onCallBack("");
        }
    };

    /**
     * 获取手机用户登录状态
     */
    private BridgeHandler getNewUserInfoHandler = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction callback) {
            LogUtils.e("getNewUserInfo handler data = " + data);
            if (!isAppPage(bridgeWebView.getUrl())) return;
            newUserInfoCallback = callback;
            startActivityInterceptor("com.rennofen.mall.ui.BrowserActivity", new Bundle(), LoginMobileActivity.class, UserSpHelper.isLoggedIn());
        }
    };

    private BridgeHandler countDownEndHandler = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction callback) {
            LogUtils.e("mHandlerCountDownEndhandler data = " + data);
            // Runs only if getRedPacket has not fired: records the miss through the presenter and
            // shows the miss dialog; the page's callback is never answered.
            if (!redPacketRobbed) {
                getPresenter().addRedRecord(String.valueOf(redPacket.getId()));
                NewRedPacketMissDialog.newInstance(BrowserActivity.this, nestedRedPacket).show(getSupportFragmentManager());
            }
        }
    };

    /**
     * Set before the grab request returns and never reset, so after any grab attempt, even a
     * failed one, a countdown end shows no miss dialog.
     */
    boolean redPacketRobbed = false;
    /**
     * 抢红包
     */
    private BridgeHandler getRedPacketHandler = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction callback) {
            LogUtils.e("mHandlerGetRedPacket handler data = " + data);
            redPacketRobbed = true;
            // The outcome arrives in robRedPacketResult or robRedPacketError; the page's callback
            // is not answered.
            getPresenter().robRedPacket(String.valueOf(redPacket.getId()));
        }
    };


    /**
     * 获取定位信息
     */
    private BridgeHandler getLocationHandler = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction callback) {
            // The presenter's location is serialized and returned at once, without the login round
            // trip the other handlers use.
            String backData = GsonUtils.toJson(getPresenter().getLocationInfo());
            LogUtils.e("mHandlerGetLocation handler data = " + data + " callback = " + backData);
            callback.onCallBack(backData);
        }
    };

    /**
     * 获取 tokenCode
     */
    private BridgeHandler getTokenCodeHandler = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction callback) {
            LogUtils.e("getTokenCode handler data = " + data);
            // Answered in two steps: onNewIntent asks the presenter for the code, and
            // showTokenCodeResult passes it back.
            tokenCodeCallback = callback;
            startActivityInterceptor("com.rennofen.mall.ui.BrowserActivity", new Bundle(), LoginMobileActivity.class, UserSpHelper.isLoggedIn());
        }
    };
    /**
     * 生活订单支付
     */
    private BridgeHandler lifeOrderPayHandler = new BridgeHandler() {

        @Override
        public void handler(String data, CallBackFunction callback) {
            LogUtils.e("lifeOrderPay handler data = " + data);
            Bundle bundle = null;
            try {
                Gson mGson = new Gson();
                OrderPayLifeModel orderPayLifeModel = mGson.fromJson(data, OrderPayLifeModel.class);
                bundle = new Bundle();
                bundle.putSerializable("orderPayLife", orderPayLifeModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A parse failure leaves bundle null, so nothing is stored and the page gets no reply.
            if (bundle == null) return;
            payCallback = callback;
            // The bundle travels with the interceptor call; onNewIntent reads it back from the
            // delivered intent's extras to open the payment screen.
            startActivityInterceptor("com.rennofen.mall.ui.BrowserActivity", bundle, LoginMobileActivity.class, UserSpHelper.isLoggedIn());
        }
    };

    /**
     * 关闭当前页
     */
    private BridgeHandler closePageHandler = new BridgeHandler() {
        @Override
        public void handler(String data, CallBackFunction callback) {
            LogUtils.e("mHandlerClosePage handler data = " + data);
            // Closes without answering the callback.
            finish();
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) return;

        // A "share" extra of "1" asks the page for its share data; the reply reaches
        // shareH5Handler.
        String shareSetting = intent.getStringExtra("share");
        if ("1".equals(shareSetting) && bridgeWebView != null)
            bridgeWebView.callHandler("MENU_SHARE_H5", "", shareH5Handler);

        // Both user-info callbacks get the same member-and-token JSON read at this moment, then
        // are cleared.
        if (userInfoCallback != null) {
            MemberResultModel resultModel = new MemberResultModel();
            resultModel.setMember(UserSpHelper.getUser());
            resultModel.setToken(UserSpHelper.getToken());
            userInfoCallback.onCallBack(GsonUtils.toJson(resultModel));
            userInfoCallback = null;
        }

        if (newUserInfoCallback != null) {
            MemberResultModel resultModel = new MemberResultModel();
            resultModel.setMember(UserSpHelper.getUser());
            resultModel.setToken(UserSpHelper.getToken());
            newUserInfoCallback.onCallBack(GsonUtils.toJson(resultModel));
            newUserInfoCallback = null;
        }

        // tokenCodeCallback stays set here; it is cleared only when showTokenCodeResult delivers
        // the code.
        if (tokenCodeCallback != null) getPresenter().getTokenCode();
        if (payCallback != null) {
            // payCallback is not cleared here; it waits for the TAG_PAY_SUCCESS or TAG_PAY_FAILED
            // event.
            Bundle bundle = intent.getExtras();
            if (bundle != null) com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, OrderPayLifeActivity.class);
        }
    }

    /**
     * 设置页面标题
     */
    private WebChromeClient webChromeClient = new WebChromeClient() {
        // Left empty, so progress changes produce no action here.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
            if (titlebar != null) {
                // A title passed in the intent always wins over the page's title.
                if (StringUtils.isEmpty(title)) {
                    titlebar.getCenterTextView().setText(s);
                } else {
                    titlebar.getCenterTextView().setText(title);
                }
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb gets the key first, for example to go back in page history; only keys it does
        // not consume reach the default handling.
        if (agentWeb != null) if (agentWeb.handleKeyEvent(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // The web view pauses before the activity's own onPause, and in onResume resumes before
        // super.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (agentWeb != null) agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is torn down after super.onDestroy, then the spinner is stopped in case a
        // load was still running.
        if (agentWeb != null) agentWeb.getWebLifeCycle().onDestroy();
        cancelRefreshAnimation();
    }

    /**
     * Any String event posted under TAG_LOGIN_FAIL closes this page on the main thread.
     */
    @Subscribe(tags = {@Tag("TAG_LOGIN_FAIL")}, thread = EventThread.MAIN_THREAD)
    public void onLoginSuccess(String result) {
        finish();
    }

    @Override
    public void showTokenCodeResult(String data) {
        if (tokenCodeCallback != null) {
            // Delivers the presenter's result as-is and clears the callback so a repeated result
            // is ignored.
            tokenCodeCallback.onCallBack(data);
            tokenCodeCallback = null;
        }
    }

    @Override
    public void robRedPacketResult(GrabRedPacketResultModel data) {
        // Only a non-null result whose type is not 0 posts the dialog event and closes the page;
        // type 0 leaves the page open.
        if (data != null && data.getType() != 0) {
            RxBus.get().post("TAG_RED_PACKET_DIALOG", data);
            finish();
        }

    }

    @Override
    public void robRedPacketError() {
    }

    @Subscribe(tags = {@Tag("TAG_PAY_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onPaySuccess(String data) {
        if (payCallback != null) {
            // Success answers the stored pay callback with "1", failure with "0"; each clears it
            // so only the first outcome is reported.
            payCallback.onCallBack("1");
            payCallback = null;
        }
    }

    @Subscribe(tags = {@Tag("TAG_PAY_FAILED")}, thread = EventThread.MAIN_THREAD)
    public void onPayFailed(String data) {
        if (payCallback != null) {
            payCallback.onCallBack("0");
            payCallback = null;
        }
    }
}
