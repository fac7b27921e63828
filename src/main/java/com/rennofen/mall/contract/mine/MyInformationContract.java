/*
 * Presenter for the personal information screen. It loads the member profile, changes sex,
 * birthday and avatar on the server, and loads or saves a famous-teacher home page. The profile
 * and the teacher page are kept in fields, so each update can send the current record and then
 * show the patched local copy again. A new image goes through a chain: getStsToken fetches
 * temporary credentials, initUploadInfo builds an object storage client from them, uploadFile puts
 * the local file into a bucket, and its success callback passes the resulting URL to updateMember
 * or, when isTearchImg is set, to save. Each request is given the view's lifecycle provider.
 */
package com.rennofen.mall.contract.mine;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;
import com.rennofen.mall.model.mine.MyInfoModel;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.UUID;

public class MyInformationContract {

    /**
     * Adds to the profile content and error callbacks of BaseLceView<MyInfoModel> a callback that
     * receives the teacher home page after it is loaded or saved.
     */
    public interface View extends BaseLceView<MyInfoModel> {
        void showTeacherSuccess(FTHomePageModel data);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Starts as an empty page, so save can build a body before findMemberFamousByMemberId or
         * setFTHomePage has supplied one; uploadFile writes the new image URL into it.
         */
        FTHomePageModel FThomeModel = new FTHomePageModel();
        /**
         * Holds the last profile received by getUserInfo; the update methods patch it after the
         * server accepts a change and pass it to the view again, and updateMember also sends it in
         * the request body.
         */
        MyInfoModel myInfoModel = new MyInfoModel();
        /**
         * Object storage client, rebuilt by initUploadInfo for each upload chain; uploadFile needs
         * it set first.
         */
        OSS oss;
        /**
         * Local file path to upload, stored by getStsToken and read later by uploadFile.
         */
        String Path;
        /**
         * Chooses where the uploaded image URL goes: true writes it into the teacher page and
         * calls save(0), false sends it to updateMember as the avatar.
         */
        public boolean isTearchImg=false;
        public void setIsTearchImg(Boolean teacher){
            isTearchImg=teacher;
        };

        public void setFTHomePage(FTHomePageModel FThomeModel) {
            this.FThomeModel = FThomeModel;
        }

        /**
         * Fetches the profile for the given id. A response without data is shown as an error with
         * code 0 and a generic unknown-error string, and the previous profile stays in
         * myInfoModel.
         */
        public void getUserInfo(int id) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userInfo(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyInfoModel>>() {
                @Override
                public void onNext(BaseModel<MyInfoModel> model) {
                    if (model.getData() != null) {
                        myInfoModel = model.getData();
                        getView().showContent(false, myInfoModel);
                    } else {
                        getView().showError(false, 0, getView().getContextActivity().getString(R.string.http_error_unknow));
                    }
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                }
            });
        }

        /**
         * Sends the new sex value. Only after the server accepts it is the value copied into
         * myInfoModel and shown, so a failure leaves the shown profile unchanged; the loading
         * dialog is dismissed on both outcomes.
         */
        public void updateSex(final String sex) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateSex(ApiRequests.buildContentBody(sex)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel loginModelBaseModel) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(getView().getContextActivity().getString(R.string.update_success));
                    myInfoModel.setSex(sex);
                    getView().showContent(false, myInfoModel);
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                }
            });
        }

        /**
         * Follows the same steps as updateSex for the birthday string: request first, then the
         * local patch and the view update only on success.
         */
        public void updateBirthday(final String birth) {
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateBirthday(ApiRequests.buildContentBody(birth)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel baseModel) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(getView().getContextActivity().getString(R.string.update_success));
                    myInfoModel.setBirthday(birth);
                    getView().showContent(false, myInfoModel);
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                }
            });
        }

        /**
         * First step of the upload chain getStsToken, initUploadInfo, uploadFile, then
         * updateMember or save. The local file path is kept in a field because uploadFile reads it
         * later. The loading dialog opened here is dismissed by updateMember or save, or on the
         * error branches of this method and of uploadFile by the view's showError.
         */
        public void getStsToken(String path) {
            Path = path;
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StsTokenModel>>() {
                @Override
                public void onNext(BaseModel<StsTokenModel> stsTokenModelBaseModel) {
                    // A success response that carries no credentials ends the chain here and shows
                    // the server message with code 0.
                    if (stsTokenModelBaseModel.getData() == null) {
                        getView().showError(false, 0, stsTokenModelBaseModel.getMsg());
                    } else {
                        initUploadInfo(stsTokenModelBaseModel.getData());
                    }
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                }
            });
        }

        /**
         * Wraps the temporary key id, secret and security token in a credential provider and
         * builds a new client from them, then starts the upload at once, so every upload runs on
         * the token just fetched.
         */
        public void initUploadInfo(StsTokenModel stsTokenModel) {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(stsTokenModel.getAccessKeyId(),
                    stsTokenModel.getAccessKeySecret(),
                    stsTokenModel.getSecurityToken());
            final ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            // Replacing the field here means uploadFile always uses the client built from the
            // latest token.
            oss = new OSSClient(getView().getContextActivity().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
            uploadFile();
        }

        public void uploadFile() {
            // The object key is the user id followed by the current millisecond timestamp: for
            // example id 42 at 1000 ms gives "421000". The same key ends the public URL built
            // below, so the stored URL names the object just uploaded.
            final String path = UserSpHelper.getUser().getId() + dateToStamp();
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest("media-bucket", path, Path);
            // Turns on CRC64 checking of the uploaded data.
            put.setCRC64(OSSRequest.CRC64Config.YES);
            // Runs asynchronously. The loading dialog opened in getStsToken stays up until
            // updateMember or save finishes, or until the failure branch reports an error.
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    // Teacher uploads store the URL in FThomeModel before calling save with
                    // recommendNum 0, because save sends that whole model; avatar uploads go to
                    // updateMember.
                    if (isTearchImg){
                        FThomeModel.setFamousImg("http://media-bucket.oss.example/" + path);
                        save(0);
                    }else {
                        updateMember("http://media-bucket.oss.example/" + path);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException,
                                      ServiceException serviceException) {
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // Either exception may be null, so each one is checked above; the user always
                    // gets the same avatar-upload error string, whichever side failed.
                    getView().showError(false, 0, StringUtils.getString(R.string.headimg_error));

                }
            });
        }

        /**
         * Sends the new avatar URL together with the current profile. Only after success is the
         * URL stored in myInfoModel and shown; this ends the upload chain and dismisses its
         * loading dialog.
         */
        public void updateMember(final String headPath) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().updateAvatar(ApiRequests.buildUserInfoBody(headPath, myInfoModel)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void onNext(BaseModel loginModelBaseModel) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(getView().getContextActivity().getString(R.string.update_success));
                    myInfoModel.setAvatarUrl(headPath);
                    getView().showContent(false, myInfoModel);
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                }
            });
        }

        /**
         * Loads the teacher home page and replaces FThomeModel with it, so a later save or image
         * upload starts from the server's copy; missing data shows the server message with code 0.
         */
        public void findMemberFamousByMemberId() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().famousTeacher(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<FTHomePageModel>>() {
                @Override
                public void onNext(BaseModel<FTHomePageModel> model) {
                    if (model.getData() != null) {
                        FThomeModel = model.getData();
                        getView().showTeacherSuccess(FThomeModel);
                    } else {
                        getView().showError(false, 0, model.getMsg());
                    }
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                }
            });
        }
        /**
         * Saves the whole FThomeModel with the given recommendNum. On success the view gets the
         * local model back, not the response data.
         */
        public void save(int recommendNum) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveFamousTeacher(ApiRequests.buildHomePageBody(FThomeModel, recommendNum)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<FTHomePageModel>>() {
                @Override
                public void onNext(BaseModel<FTHomePageModel> modelBaseModel) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showToast(getView().getContextActivity().getString(R.string.update_success));
                    FThomeModel.setFamousImg(FThomeModel.getFamousImg());
                    getView().showTeacherSuccess(FThomeModel);
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    LoadingDialog.dismissLoadDialog();
                    // On failure the message is shown both as a toast and through showError.
                    getView().showToast(responeThrowable.message);
                    getView().showError(false, responeThrowable.code, responeThrowable.message);
                }
            });
        }
        /**
         * Returns the current time in milliseconds as a decimal string; if that throws, a random
         * UUID string is used instead.
         */
        public static String dateToStamp() {
            try {
                Date date = new Date(System.currentTimeMillis());
                return String.valueOf(date.getTime());
            } catch (Exception e) {
                return UUID.randomUUID().toString();
            }
        }
    }
}
