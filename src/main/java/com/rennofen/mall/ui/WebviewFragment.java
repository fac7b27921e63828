/*
 * Builds a WebView in code with JavaScript and DOM storage on, loads the address passed to
 * newInstance, and forwards resume, pause and view destruction to it.
 */
package com.rennofen.mall.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A page tab that shows one web address; links open inside the tab.
 */
public class WebviewFragment extends Fragment {

    /**
     * Created anew in each onCreateView; after onDestroyView it still points at the destroyed view
     * until the next one is made.
     */
    WebView webView;

    public static WebviewFragment newInstance(String url) {
        WebviewFragment fragment = new WebviewFragment();
        Bundle bundle = new Bundle();
        // Kept in the arguments Bundle, which the framework restores when it recreates the
        // fragment, so the address survives that recreation.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // Without arguments nothing is loaded and the view stays blank.
        if (getArguments() != null) {
            webView.loadUrl(getArguments().getString("url"));
        }
        return webView;
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // After destroy the WebView must not be used again; a later onCreateView builds a fresh
        // one.
        webView.destroy();
        super.onDestroyView();
    }
}
