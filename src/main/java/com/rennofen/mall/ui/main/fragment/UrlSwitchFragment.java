package com.rennofen.mall.ui.main.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;

/**
 * The app's server address switch. launch() points ApiRequests.baseUrl at the address saved here;
 * without one it takes the "mall.baseUrl" system property, and without that it keeps the current
 * address. The dialog edits and saves the address; the shop API is built once per start, so a
 * new address takes effect at the next start.
 */
public class UrlSwitchFragment extends BaseDialogFragment {

    private static final String PREFS_NAME = "url_switch";
    private static final String KEY_BASE_URL = "base_url";
    private static final String PROPERTY_BASE_URL = "mall.baseUrl";

    EditText etUrl;

    public static UrlSwitchFragment newInstance() {
        return new UrlSwitchFragment();
    }

    /**
     * Applies the chosen server address; called before the shop API is built.
     */
    public static void launch() {
        // savedUrl() gives null while App has no instance, so an early call falls through to the
        // system property.
        String url = savedUrl();
        if (TextUtils.isEmpty(url)) {
            url = System.getProperty(PROPERTY_BASE_URL);
        }
        if (!TextUtils.isEmpty(url)) {
            ApiRequests.baseUrl = withSlash(url.trim());
        }
    }

    private static SharedPreferences prefs() {
        App app = App.getInstance();
        // Null when App has no instance yet; callers treat that as nothing saved.
        return app == null ? null : app.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String savedUrl() {
        SharedPreferences prefs = prefs();
        return prefs == null ? null : prefs.getString(KEY_BASE_URL, null);
    }

    /**
     * Retrofit resolves relative paths against the address, which therefore ends in a slash.
     */
    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_url_switch;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        etUrl = (EditText) mRootView.findViewById(R.id.et_url);
        // Shows the address in use now, which differs from a newly saved one until the next start.
        etUrl.setText(ApiRequests.baseUrl);
        mRootView.findViewById(R.id.bt_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed before saving, so whitespace alone counts as empty and clears the saved
                // address.
                save(etUrl.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * An empty address clears the saved one, so the next start falls back again.
     */
    private void save(String url) {
        SharedPreferences prefs = prefs();
        // Without preferences nothing is saved and the dialog stays open.
        if (prefs == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            prefs.edit().remove(KEY_BASE_URL).apply();
        } else if (!isHttpUrl(url)) {
            // An invalid address leaves both the saved value and the dialog as they are.
            showToast("地址需以 http:// 或 https:// 开头");
            return;
        } else {
            // Saved without a trailing slash; launch() adds one when it applies the address.
            prefs.edit().putString(KEY_BASE_URL, url).apply();
        }
        showToast("重启应用后生效");
        dismiss();
    }

    private static boolean isHttpUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && !TextUtils.isEmpty(uri.getHost());
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }
}
