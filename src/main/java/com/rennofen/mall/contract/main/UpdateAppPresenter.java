/*
 * Checks the server for a newer app version and drives the XUpdate dialog. checkNeedUpdate waits
 * one second, bound to the view's lifecycle, and then builds an XUpdate request. That request's
 * JSON goes through a Gson parser into an UpdateEntity, and the parser also rewrites the
 * isHasUpdate and isMustUpdate fields. A custom checker turns empty, ignored or unusable results
 * into XUpdate error codes before any dialog opens. checkUpdateResume reads both flags to repeat
 * the check while a mandatory version is pending. OKHttpUpdateHttpService supplies the network
 * side, taking version data from the app API and downloading the APK with OkGo.
 */
package com.rennofen.mall.contract.main;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.VersionModel;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate._XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import com.xuexiang.xupdate.proxy.IUpdateParser;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class UpdateAppPresenter<V extends BaseView> extends BasePresenterNull<V> {

    /**
     * Both flags are overwritten by parseJson on each parsed response; before the first parse,
     * isMustUpdate being false keeps checkUpdateResume idle.
     */
    public boolean isHasUpdate = true;
    public boolean isMustUpdate = false;

    public void checkUpdateResume() {
        // Re-checks only when the last parsed version was both available and mandatory, and passes
        // isAuto true so a no-update result stays silent.
        if (isHasUpdate && isMustUpdate) {
            checkNeedUpdate(true);
        }
    }

    public void checkNeedUpdate(final boolean isAuto) {
        // Because the one-second timer is bound to the lifecycle provider, the check is dropped if
        // the view's lifecycle ends before it fires.
        Observable.timer(1000, TimeUnit.MILLISECONDS).compose(getView().getLifecycleProvider().bindToLifecycle())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        update(isAuto);
                    }
                });
    }

    private void update(final boolean isAuto) {
        // The update URL is only the string form of the version-info request object; asyncGet in
        // OKHttpUpdateHttpService ignores its url argument and issues that request itself.
        final UpdateManager.Builder builder = XUpdate.newBuild(getView().getContextActivity())
                .updateUrl(ApiRequests.getApiService().getVersionInfo().toString())
                .themeColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86))
                .topResId(R.mipmap.bg_update);
        builder.updateChecker(new com.xuexiang.xupdate.proxy.impl.DefaultUpdateChecker() {
            @Override
            public void processCheckResult(@NonNull String result, @NonNull IUpdateProxy helper) {
                try {
                    // helper.parseJson runs the IUpdateParser registered below, so this call also
                    // sets the two flags.
                    UpdateEntity updateEntity = helper.parseJson(result);
                    // A null entity, for example from a JSON null body, is reported as error 2006
                    // with the raw text attached.
                    if (updateEntity == null) {
                        _XUpdate.onUpdateError(2006, "json:" + result);
                        return;
                    }

                    if (updateEntity.isHasUpdate()) {
                        // A version the user has marked as ignored ends the flow here, so no
                        // dialog is shown.
                        if (com.xuexiang.xupdate.utils.UpdateUtils.isIgnoreVersion(helper.getContext(),updateEntity.getVersionName())) {
                            _XUpdate.onUpdateError(2007);
                            return;
                        }

                        // An entity with no APK cache directory stops with an error before
                        // findNewVersion is reached.
                        if (TextUtils.isEmpty(updateEntity.getApkCacheDir())) {
                            _XUpdate.onUpdateError(2008);
                            return;
                        }

                        helper.findNewVersion(updateEntity,helper);
                    } else {
                        // When there is no update, an automatic check only raises the error code,
                        // while a manual check also shows it as a short toast.
                        if (isAuto) {
                            _XUpdate.onUpdateError(2004);
                        } else {
                            ToastUtils.showShort(new UpdateError(2004).toString());
                        }
                    }
                } catch (Exception e) {
                    // Any exception while parsing or checking becomes error 2006 carrying the
                    // exception message.
                    e.printStackTrace();
                    _XUpdate.onUpdateError(2006, e.getMessage());
                }
            }
        });
        builder.updateParser(new IUpdateParser() {
            @Override
            public UpdateEntity parseJson(String json) throws Exception {
                VersionModel versionResult = new Gson().fromJson(json, VersionModel.class);
                if (versionResult != null) {
                    // Both flags are reset on every parse, so an earlier result cannot carry over.
                    isHasUpdate = true;
                    isMustUpdate = false;
                    if (!versionResult.isPublish()) {
                        isHasUpdate = false;
                    }
                    // a publish time still in the future means the version is not out yet
                    if (!StringUtils.isEmpty(versionResult.getPublishTime())) {
                        if (TimeUtils.getTimeSpan(TimeUtils.getNowString(), versionResult.getPublishTime(), 1000) < 0) {
                            isHasUpdate = false;
                        }
                    }
                    // Server version numbers up to 7092 count as no update: 7092 gives isHasUpdate
                    // false, while 7093 passes this test.
                    if (versionResult.getNumVersion() <= 7092) {
                        isHasUpdate = false;
                    }
                    if (versionResult.isMustUpdate()) {
                        // isMustUpdate follows the server flag even when the checks above cleared
                        // isHasUpdate, and background updating is then turned off on the same
                        // builder.
                        isMustUpdate = true;
                        builder.supportBackgroundUpdate(false);
                    }
                    if (!StringUtils.isEmpty(versionResult.getDetail())) {
                        // A detail text holding a backslash followed by n has that pair replaced
                        // by a real line break for the dialog.
                        versionResult.setDetail(versionResult.getDetail().replace("\\n", "\n"));
                    }

                    // The force setting is taken straight from the server flag, not from
                    // isHasUpdate, and the size is always given as 0.
                    return new UpdateEntity()
                            .setHasUpdate(isHasUpdate)
                            .setForce(versionResult.isMustUpdate())
                            .setVersionCode(versionResult.getNumVersion())
                            .setVersionName(versionResult.getVersion())
                            .setUpdateContent(versionResult.getDetail())
                            .setDownloadUrl(versionResult.getDownloadUrl())
                            .setSize(0);
                }
                return null;
            }
        }).supportBackgroundUpdate(true).update();
    }

    public static class OKHttpUpdateHttpService implements IUpdateHttpService {

        @Override
        public void asyncGet(@NonNull String url, @NonNull Map<String, Object> params, @NonNull final Callback callBack) {
            // The url and params are unused; the response data is written back to JSON with Gson
            // so the parser above can read it as a VersionModel again.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getVersionInfo(), new RequestCallback<BaseModel<VersionModel>>() {
                @Override
                public void onNext(BaseModel<VersionModel> listBaseModel) {
                    VersionModel versionResult = listBaseModel.getData();
                    // Null data becomes the JSON text null, which parseJson turns into a null
                    // entity and so into error 2006.
                    callBack.onSuccess(new Gson().toJson(versionResult));
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    callBack.onError(e);
                }

            });
        }

        @Override
        public void asyncPost(@NonNull String url, @NonNull Map<String, Object> params, @NonNull Callback callback) {
        }

        @Override
        public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull final DownloadCallback callback) {
            // The APK is saved as fileName inside path, and OkGo reports progress as a fraction
            // from 0 to 1 together with the total size.
            OkGo.get(url).execute(new FileCallback(path, fileName) {
                @Override
                public void onStart(Request<File, ? extends Request> request) {
                    super.onStart(request);
                    callback.onStart();
                }

                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    callback.onProgress(progress.fraction, progress.totalSize);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    callback.onSuccess(response.body());
                }

                @Override
                public void onError(Response<File> response) {
                    // The exception held in the failed response is passed to XUpdate's download
                    // callback.
                    super.onError(response);
                    callback.onError(response.getException());
                }
            });
        }

        @Override
        public void cancelDownload(@NonNull String url) {

        }
    }
}
