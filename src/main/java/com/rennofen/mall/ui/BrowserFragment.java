/*
 * Shows a web page inside a top dialog. The factory stores the URL in the arguments, and initData
 * reads and trims it. If the URL is missing, initData dismisses the dialog; otherwise it builds an
 * AgentWeb view inside rlContent and loads the URL. The fragment's pause, resume and view-destroy
 * callbacks forward to AgentWeb's lifecycle, each behind a null check because agentWeb is never
 * created when initData dismisses early. Tapping the close icon or the content container dismisses
 * the dialog.
 */
package com.rennofen.mall.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

public class BrowserFragment extends BaseTopDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Null until initData builds it, null again after onDestroyView, and never set when the
     * arguments had no usable URL.
     */
    private AgentWeb agentWeb;
    private String url;

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_browser;
    }

    /**
     * Left empty: setup needs the arguments, so it happens in initData.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    /**
     * @param url 网页地址
     */
    public static BrowserFragment newInstance3(String url) {

        BrowserFragment fragment = new BrowserFragment();
        fragment.setOutCancel(false);
        Bundle bundle = new Bundle();
        // The key "url" must match the key read back in initData.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Returning right after dismiss keeps agentWeb null, which the lifecycle overrides below
        // rely on.
        if (args == null) {
            dismiss();
            return;
        }
        url = args.getString("url");

        // Blank means null or zero length; the trim comes after this check.
        if (StringUtils.isEmpty(url)) {
            dismiss();
            return;
        }
        url = url.trim();
        // The parent is rlContent with -1, -1 (MATCH_PARENT) in both directions. The builder adds
        // the default progress indicator, the two client fields below, R.layout.layout_error for
        // main-frame failures, strict security checks, no opening of other pages and interception
        // of unknown URL schemes, then loads the trimmed url.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(rlContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .setMainFrameErrorView(R.layout.layout_error, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    /**
     * Field initializers run when the fragment is constructed, so this client already exists when
     * initData hands it to AgentWeb.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);


        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        // Routes the request-based callback into the String overload so both callback paths apply
        // one rule; the + "" turns the Uri into its text.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl() + "");
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


            super.onReceivedError(view, errorCode, description, failingUrl);
        }


        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {


            return super.shouldInterceptRequest(view, request);

        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://") && url.contains("com.youku.phone")) {
                return true;
            }

            return false;
        }
    };

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);


        }
    };

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    /**
     * AgentWeb's web view is paused before the fragment's own onPause runs.
     */
    @Override
    public void onPause() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    /**
     * The web view is destroyed while the view hierarchy still exists, and then the reference is
     * dropped so the destroyed instance is not used again.
     */
    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        super.onDestroyView();
    }


    /**
     * Both views close the dialog; the rl_content case fires only for clicks that reach the
     * container itself.
     */
    @OnClick({R.id.iv_close, R.id.rl_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_content:
                dismiss();
                break;
        }
    }

}
