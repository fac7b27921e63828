/* Stand-in for the AgentWeb library (not served for the support library): a platform WebView put
 * into a parent with an optional progress line on top and an error view, built by a chain of
 * settings, with its lifecycle, url loader and back-key handling. */
package com.just.agentweb;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public final class AgentWeb {

    /** How strictly the page's JavaScript access to the app is checked. */
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar indicator;
    private final int errorLayoutId;
    private final int errorClickId;
    private final SecurityType securityType;
    private View errorView;

    private final WebLifeCycle webLifeCycle = new WebLifeCycle();
    private final WebCreator webCreator = new WebCreator();
    private final UrlLoader urlLoader = new UrlLoader();

    private AgentWeb(AgentBuilder builder) {
        activity = builder.activity;
        securityType = builder.securityType;
        errorLayoutId = builder.errorLayoutId;
        errorClickId = builder.errorClickId;
        webView = builder.webView != null ? builder.webView : new WebView(activity);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        if (builder.useIndicator) {
            indicator = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setMax(100);
            indicator.setProgressTintList(ColorStateList.valueOf(builder.indicatorColor));
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, Math.max(1, Math.round(2 * activity.getResources().getDisplayMetrics().density))));
        } else {
            indicator = null;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAllowFileAccess(securityType != SecurityType.STRICT_CHECK);
        webView.setWebViewClient(new DefaultWebClient(this, builder.webViewClient, builder.openOtherPageWays, builder.interceptUnknownUrl));
        final WebChromeClient chrome = builder.webChromeClient != null ? builder.webChromeClient : new WebChromeClient();
        // Only progress and title reach the caller's chrome client here; its other callbacks, such
        // as file choosers or JavaScript dialogs, are not forwarded, unlike AgentWeb, which passes
        // them on.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (indicator != null) {
                    indicator.setProgress(newProgress);
                    indicator.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
                chrome.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                chrome.onReceivedTitle(view, title);
            }
        });
        builder.parent.addView(frame, builder.layoutParams);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.getActivity());
    }

    void showErrorView() {
        if (errorLayoutId == 0) return;
        if (errorView == null) {
            errorView = LayoutInflater.from(activity).inflate(errorLayoutId, frame, false);
            View clickView = errorClickId > 0 ? errorView.findViewById(errorClickId) : null;
            (clickView != null ? clickView : errorView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideErrorView();
                    webView.reload();
                }
            });
            frame.addView(errorView, new FrameLayout.LayoutParams(-1, -1));
        }
        errorView.setVisibility(View.VISIBLE);
    }

    void hideErrorView() {
        if (errorView != null) errorView.setVisibility(View.GONE);
    }

    /** Back key goes back in the page history when there is one; true if used. */
    public boolean handleKeyEvent(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return webLifeCycle;
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }

    /** The settings chain; setAgentWebParent is required. */
    public static final class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean useIndicator = true;
        private int indicatorColor = Color.parseColor("#1aad19");
        private int errorLayoutId;
        private int errorClickId = -1;
        private SecurityType securityType = SecurityType.DEFAULT_CHECK;
        private DefaultWebClient.OpenOtherPageWays openOtherPageWays;
        private boolean interceptUnknownUrl;
        private WebViewClient webViewClient;
        private WebChromeClient webChromeClient;
        private WebView webView;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        public AgentBuilder useDefaultIndicator() {
            useIndicator = true;
            return this;
        }

        public AgentBuilder useDefaultIndicator(int color) {
            useIndicator = true;
            indicatorColor = color;
            return this;
        }

        public AgentBuilder closeIndicator() {
            useIndicator = false;
            return this;
        }

        /** Layout shown when the page fails; tapping clickId (or the whole view if -1) reloads. */
        public AgentBuilder setMainFrameErrorView(int layoutId, int clickId) {
            errorLayoutId = layoutId;
            errorClickId = clickId;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType type) {
            securityType = type;
            return this;
        }

        public AgentBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        /** Links to schemes that no app opens are dropped instead of failing in the view. */
        public AgentBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public AgentBuilder setWebViewClient(WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public AgentBuilder setWebChromeClient(WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public AgentBuilder setWebView(WebView view) {
            webView = view;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) throw new IllegalStateException("setAgentWebParent first");
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    /** A built AgentWeb before its first page. */
    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * Does nothing here; AgentWeb finishes its setup in this call, while this stub is fully
         * set up when it is built.
         */
        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the url (nothing for an empty one). */
        public AgentWeb go(String url) {
            if (url != null && url.length() > 0) agentWeb.urlLoader.loadUrl(url);
            return agentWeb;
        }
    }

    /** Passes the screen's lifecycle to the WebView. */
    public final class WebLifeCycle {
        public void onResume() {
            webView.onResume();
            webView.resumeTimers();
        }

        public void onPause() {
            webView.onPause();
            webView.pauseTimers();
        }

        public void onDestroy() {
            if (frame.getParent() instanceof ViewGroup) ((ViewGroup) frame.getParent()).removeView(frame);
            webView.stopLoading();
            webView.destroy();
        }
    }

    public final class WebCreator {
        public WebView getWebView() {
            return webView;
        }
    }

    public final class UrlLoader {
        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void reload() {
            webView.reload();
        }

        /** Shows the text (HTML unless another mime type is given) in the view. */
        public void loadData(String data, String mimeType, String encoding) {
            webView.loadDataWithBaseURL(null, data == null ? "" : data,
                    mimeType == null || mimeType.isEmpty() ? "text/html; charset=UTF-8" : mimeType,
                    encoding == null || encoding.isEmpty() ? "UTF-8" : encoding, null);
        }
    }
}
