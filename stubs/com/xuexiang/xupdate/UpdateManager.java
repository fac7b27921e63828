/* Stand-in for XUpdate's UpdateManager (not served for the support library): runs one update:
 * checks the version through the app's http service, offers a new version in a dialog (or in auto
 * mode takes it at once), downloads the package with a progress dialog (which may go to the
 * background when allowed) and opens the system installer on it. */
package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Button;

import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdateProxy;
import com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker;
import com.xuexiang.xupdate.utils.UpdateUtils;

import java.io.File;

public final class UpdateManager implements IUpdateProxy {

    private final Builder builder;

    private UpdateManager(Builder builder) {
        this.builder = builder;
    }

    @Override
    public Context getContext() {
        return builder.context;
    }

    @Override
    public UpdateEntity parseJson(String json) throws Exception {
        if (builder.parser == null) throw new IllegalStateException("no update parser");
        UpdateEntity entity = builder.parser.parseJson(json);
        if (entity != null && TextUtils.isEmpty(entity.getApkCacheDir())) {
            File dir = builder.context.getExternalCacheDir() != null ? builder.context.getExternalCacheDir() : builder.context.getCacheDir();
            entity.setApkCacheDir(new File(dir, "xupdate").getPath());
        }
        return entity;
    }

    void update() {
        IUpdateHttpService service = XUpdate.get().httpService;
        if (service == null) {
            _XUpdate.onUpdateError(UpdateError.CHECK_NET_REQUEST, "no IUpdateHttpService set");
            return;
        }
        builder.checker.checkVersion(builder.updateUrl, service, this);
    }

    @Override
    public void findNewVersion(final UpdateEntity entity, IUpdateProxy updateProxy) {
        if (builder.autoMode || !(builder.context instanceof Activity) || ((Activity) builder.context).isFinishing()) {
            download(entity);
            return;
        }
        String message = entity.getUpdateContent() == null ? "" : entity.getUpdateContent();
        if (entity.getSize() > 0) message = "新版本大小：" + entity.getSize() / 1024f + "M\n\n" + message;
        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context)
                .setTitle("是否升级到" + (entity.getVersionName() == null ? "新" : entity.getVersionName()) + "版本？")
                .setMessage(message)
                .setCancelable(!entity.isForce())
                .setPositiveButton("升级", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        download(entity);
                    }
                });
        if (builder.topResId != 0) dialog.setIcon(builder.topResId);
        if (!entity.isForce()) {
            dialog.setNegativeButton("取消", null);
            dialog.setNeutralButton("忽略此版本", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    UpdateUtils.saveIgnoreVersion(builder.context, entity.getVersionName());
                }
            });
        }
        AlertDialog shown = dialog.show();
        Button positive = shown.getButton(DialogInterface.BUTTON_POSITIVE);
        if (positive != null && builder.themeColor != 0) positive.setTextColor(builder.themeColor);
    }

    private void download(final UpdateEntity entity) {
        IUpdateHttpService service = XUpdate.get().httpService;
        String url = entity.getDownloadUrl();
        if (service == null || TextUtils.isEmpty(url)) {
            _XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, "no download url");
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name) || !name.endsWith(".apk")) name = "update.apk";
        final ProgressDialog progress = builder.context instanceof Activity && !builder.autoMode
                ? new ProgressDialog(builder.context) : null;
        if (progress != null) {
            progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progress.setMessage("正在下载新版本…");
            progress.setMax(100);
            progress.setCancelable(false);
            if (builder.supportBackgroundUpdate || !entity.isForce()) {
                // Going to the background here only closes the dialog, and no notification follows
                // the download, unlike the library's download service.
                progress.setButton(DialogInterface.BUTTON_NEGATIVE, "后台更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        }
        service.download(url, entity.getApkCacheDir(), name, new IUpdateHttpService.DownloadCallback() {
            @Override
            public void onStart() {
                if (progress != null) progress.show();
            }

            @Override
            public void onProgress(float fraction, long total) {
                if (progress != null) progress.setProgress(Math.round(fraction * 100));
            }

            @Override
            public void onSuccess(File file) {
                if (progress != null && progress.isShowing()) progress.dismiss();
                install(file);
            }

            @Override
            public void onError(Throwable throwable) {
                if (progress != null && progress.isShowing()) progress.dismiss();
                _XUpdate.onUpdateError(UpdateError.DOWNLOAD_FAILED, throwable == null ? null : throwable.getMessage());
            }
        });
    }

    private void install(File apk) {
        // A file Uri is handed to the installer here, where the library uses a content Uri from
        // its file provider; for apps targeting API 24 or higher, starting this intent throws
        // FileUriExposedException, which is caught below and reported as INSTALL_FAILED.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            builder.context.startActivity(intent);
        } catch (RuntimeException e) {
            _XUpdate.onUpdateError(UpdateError.INSTALL_FAILED, e.getMessage());
        }
    }

    public static final class Builder {
        private final Context context;
        private String updateUrl;
        private int themeColor;
        private int topResId;
        private DefaultUpdateChecker checker = new DefaultUpdateChecker();
        private IUpdateParser parser;
        private boolean supportBackgroundUpdate;
        private boolean autoMode;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String url) {
            updateUrl = url;
            return this;
        }

        /** Colour of the dialog's main button. */
        public Builder themeColor(int color) {
            themeColor = color;
            return this;
        }

        /** Image shown at the top of the dialog. */
        public Builder topResId(int resId) {
            topResId = resId;
            return this;
        }

        public Builder updateChecker(DefaultUpdateChecker checker) {
            this.checker = checker;
            return this;
        }

        public Builder updateParser(IUpdateParser parser) {
            this.parser = parser;
            return this;
        }

        /** Whether the download may go on in the background. */
        public Builder supportBackgroundUpdate(boolean support) {
            supportBackgroundUpdate = support;
            return this;
        }

        /** Takes a new version without asking. */
        public Builder isAutoMode(boolean auto) {
            autoMode = auto;
            return this;
        }

        public void update() {
            new UpdateManager(this).update();
        }
    }
}
