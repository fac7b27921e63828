/*
 * Turns a tapped action or an incoming deep link into a navigation step: it launches another
 * installed app, offers to download a missing one, routes to an in-app page, or opens the in-app
 * browser. The host screen calls setParams or setUrlParams on the Presenter. The Presenter reads
 * its current Activity through the View and finishes it once a dialog choice is made or a route is
 * opened. The parsed action is stored in the actionValEntity field, so the dialog and download
 * callbacks that fire later see the link built by the last setParams call.
 */
package com.rennofen.mall.contract.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.MemberResultModel;
import com.rennofen.mall.model.main.HomeActionValEntity;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.xuexiang.xupdate.XUpdate;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateParser;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SchemeContract {

    public interface View extends BaseView {

        /**
         * Receives the full Android link held in actionValEntity, including any appended query and
         * token, not just the package name.
         */
        void startOtherApp(String value);
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Set by setParams and read later by the dialog and download callbacks, so setParams must
         * run before any of them fire.
         */
        HomeActionValEntity actionValEntity = null;
        Map<String,String> paramMap;

        /**
         * Does nothing unless both clickType and clickVal are non-empty. Only "APP" and "PAGE"
         * lead to any action; other types are parsed and then ignored.
         */
        public void setParams(String clickType, String clickVal, String param){
            if (StringUtils.isEmpty(clickType) || StringUtils.isEmpty(clickVal)) return;
            LogUtils.e(clickType + " " + clickVal + " " + param);

            try {
                actionValEntity = new Gson().fromJson(clickVal, HomeActionValEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
                actionValEntity = new HomeActionValEntity();
                actionValEntity.setAndroid(clickVal);
            }

            StringBuilder sb =  new StringBuilder(actionValEntity.getAndroid() +"?");
            if (!StringUtils.isEmpty(param)){
                try {
                    paramMap = new Gson().fromJson(param, new com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType());
                    for (String key : paramMap.keySet()) {
                        sb.append("&" + key + "=" + paramMap.get(key));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    sb.append(param);
                }
                actionValEntity.setAndroid(sb.toString());
            }

            // This Uri is taken before any token is added, so the authority used below never
            // depends on the token.
            Uri uri = Uri.parse(actionValEntity.getAndroid());
            LogUtils.e(uri.toString());
            switch (clickType){
                case "APP":
                    String android = uri.toString();
                    // For a link with a scheme, the authority is used as the package name;
                    // otherwise the whole string is treated as the package name.
                    if(android.contains("://")) {
                       android = uri.getAuthority();
                        // the session token goes only to this app's own links, never to another app
                        if (!StringUtils.isEmpty(UserSpHelper.getToken()) && getView().getContextActivity().getPackageName().equals(android)){
                            sb.append("&token=" + UserSpHelper.getToken());
                            actionValEntity.setAndroid(sb.toString());
                        }
                    }
                    // Both branches only show a dialog; the current Activity stays open until the
                    // user picks an option.
                    if (AppUtils.isAppInstalled(android)) {
                        startOtherApp(uri.getAuthority());
                    } else {
                        downloadOtherApp();
                    }
                    break;
                case "PAGE":
                    // The whole link, with its merged query, is handed to the router as the route.
                    Postcard postcard = ARouter.getInstance().build(uri);
                    postcard.navigation();
                    getView().getContextActivity().finish();
                    break;
                default:
                    break;
            }
        }

        /**
         * Handles a deep link that started this screen and returns at once if the intent or its
         * data is missing.
         */
        public void setUrlParams(Intent intent){
            if(intent == null) return;
            Uri uri = intent.getData();
            if (uri == null) return;

            LogUtils.e(uri.getPath());

            // web links open in the in-app browser
            if (uri.toString().startsWith("https://h5.shop.example/")){
                BrowserActivity.openUrl(getView().getContextActivity(),uri.toString());
                return;
            }

            String url = uri.getPath();
            // The token is saved before navigation starts, so the routed page can already read it.
            getMineMemberInfo(uri.getQueryParameter("token"));
            if(!StringUtils.isEmpty(url)){
                Uri parse = Uri.parse(url +"?" + uri.getQuery());
                Postcard postcard = ARouter.getInstance().build(parse);
                postcard.navigation();
            }else{
                com.blankj.utilcode.util.ActivityUtils.startActivity(MainActivity.class);
            }
        }

        /**
         * Stores a non-empty token and then fetches the member info, saving the login result only
         * when the response holds data.
         */
        private void getMineMemberInfo(String token){
            if (StringUtils.isEmpty(token)) return;
            UserSpHelper.saveToken(token);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMemberInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MemberResultModel>>() {

                @Override
                public void onNext(BaseModel<MemberResultModel> listBaseModel) {
                    if (listBaseModel.getData() != null) {
                        UserSpHelper.saveLoginResult(listBaseModel.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void start(Disposable d) {

                }

                // The screen is finished only when the request completes; an error leaves it open.
                @Override
                public void onCompleted() {
                    getView().getContextActivity().finish();
                }

            });
        }

        /**
         * Any packageName is used only for the app name in the prompt; confirming launches the
         * stored link, and either button finishes the screen.
         */
        private void startOtherApp(String packageName) {
            com.kongzue.dialog.v2.SelectDialog.show(getView().getContextActivity(), getResourcesString(R.string.startup_application),
                    AppUtils.getAppName() +"想要打开" + AppUtils.getAppName(packageName), getResourcesString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getView().startOtherApp(actionValEntity.getAndroid());
                            getView().getContextActivity().finish();
                        }
                    }, getResourcesString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getView().getContextActivity().finish();
                        }
                    }).setCanCancel(false);
        }

        /**
         * The dialog cannot be dismissed, so the user must confirm or cancel, and both buttons
         * finish the screen.
         */
        private void downloadOtherApp() {
            com.kongzue.dialog.v2.SelectDialog.show(getView().getContextActivity(), getResourcesString(R.string.app_is_not_installed),
                    getResourcesString(R.string.is_download), getResourcesString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            download();
                            getView().getContextActivity().finish();
                        }
                    }, getResourcesString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getView().getContextActivity().finish();
                        }
                    }).setCanCancel(false);
        }

        private void download() {
            getView().showToast(getResourcesString(R.string.downloading));
            // the check URL is only a stand-in; the parser supplies the real download URL
            XUpdate.newBuild(getView().getContextActivity())
                    .updateUrl("http://www.baidu.com")
                    .updateParser(new IUpdateParser() {
                        @Override
                        public UpdateEntity parseJson(String json) throws Exception {

                            // The response body is ignored: the update is always reported as
                            // available, with the download address taken from the stored action.
                            return new UpdateEntity()
                                    .setHasUpdate(true)
                                    .setDownloadUrl(actionValEntity.getAndroidUrl());
                        }
                    })
                    .isAutoMode(true)
                    .update();
        }
    }
}
