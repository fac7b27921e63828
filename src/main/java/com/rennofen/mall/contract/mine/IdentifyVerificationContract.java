/*
 * Submits a member's identity verification in three asynchronous stages: it fetches temporary
 * storage credentials from the app API, uploads three local images one after another to Alibaba
 * OSS, then posts the name, ID number, the three resulting image URLs and the record id to the
 * certification endpoint. getStsToken is the entry point. It saves the form values in presenter
 * fields that the later callbacks read, so the stages share state instead of passing arguments.
 * The loading dialog shown at the start is dismissed at the first failure of any stage or after
 * the final server reply, and the View then receives either an error or the returned
 * IdentityModel.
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
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.UUID;

public class IdentifyVerificationContract {
    /**
     * The presenter calls showError, showContent, showToast, getContextActivity and
     * getLifecycleProvider on this view, all inherited from BaseLceView.
     */
    public interface View extends BaseLceView<IdentityModel> {


    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * headPath, nationalPath and handImg hold local file paths. The matching headLoadPath,
         * nationalLoadPath and handLoadImg fields are set to public URLs only after each upload
         * succeeds.
         */
        String realname;
        String idcard;
        String headPath;
        String headLoadPath;
        String nationalPath;
        String nationalLoadPath;
        String handImg;
        String handLoadImg;
        int id;
        /**
         * Created in initUploadInfo. uploadFile depends on it, so uploads can only begin after a
         * credential response has arrived.
         */
        OSS oss;

        public Presenter() {
        }

        /**
         * Stores every input before making the request, because the upload and update callbacks
         * read them from fields later.
         */
        public void getStsToken(String realname, String idcard, String headPath, String nationalPath, String handImg, int id) {
            this.realname = realname;
            this.idcard = idcard;
            this.headPath = headPath;
            this.nationalPath = nationalPath;
            this.handImg = handImg;
            this.id = id;

            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<StsTokenModel>>() {
                                @Override
                                public void onNext(BaseModel<StsTokenModel> model) {
                                    // A reply without data counts as a failure and shows the
                                    // server's message. The dialog is dismissed here because no
                                    // later stage will run to dismiss it.
                                    if (model.getData() == null) {
                                        LoadingDialog.dismissLoadDialog();
                                        getView().showError(false, 0, model.getMsg());
                                        return;
                                    }
                                    initUploadInfo(model.getData());
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    LoadingDialog.dismissLoadDialog();
                                    getView().showError(false, throwable.code, throwable.message);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void start(Disposable d) {

                                }
                            });
        }


        /**
         * Builds an OSS client from the temporary key, secret and security token. A new client is
         * created on each call and replaces the previous one.
         */
        public void initUploadInfo(StsTokenModel data) {
            String AK = data.getAccessKeyId();
            String AS = data.getAccessKeySecret();
            String toKen = data.getSecurityToken();
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(AK, AS, toKen);
            ClientConfiguration conf = new ClientConfiguration();
            // 15 * 1000 is 15000 milliseconds, so both timeouts are fifteen seconds.
            conf.setConnectionTimeout(15 * 1000); // 连接超时
            conf.setSocketTimeout(15 * 1000); // socket超时
            conf.setMaxConcurrentRequest(5); // 最大并发请求数
            conf.setMaxErrorRetry(2); // 失败后最大重试次数
            // Takes the application context from the activity, so the client does not keep a
            // reference to the screen itself.
            oss = new OSSClient(getView().getContextActivity().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com",
                    credentialProvider, conf);
            // Starts the chain at index 0. Each later upload is started from the previous upload's
            // success callback.
            uploadFile(0);
        }

        /**
         * Index 0 uploads headPath, 1 uploads nationalPath and 2 uploads handImg. Because each
         * success starts the next index, the uploads run strictly one at a time.
         */
        public void uploadFile(int index) {
            String filePath = "";
            if (index == 0) {
                filePath = headPath;
            } else if (index == 1) {
                filePath = nationalPath;
            } else if (index == 2) {
                filePath = handImg;
            }
            // The object key is the user id followed directly by the millisecond stamp, with no
            // separator. For example, user 42 and stamp 123 give "42123".
            final String fileName = UserSpHelper.getUser().getId() + dateToStamp();
            // 构造上传请求
            PutObjectRequest put = new PutObjectRequest("shop-media", fileName, filePath);
            // Asks the SDK to verify the upload with a CRC64 checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES);

            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    // Saves the public URL for this index before moving on, so updateMember has
                    // all three URLs once index 2 finishes.
                    if (index == 0) {
                        headLoadPath = "http://shop-media.oss.example/" + fileName;
                        uploadFile(1);
                    } else if (index == 1) {
                        nationalLoadPath = "http://shop-media.oss.example/" + fileName;
                        uploadFile(2);
                    } else {//最后一个
                        handLoadImg = "http://shop-media.oss.example/" + fileName;
                        updateMember();
                    }

                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    // 请求异常
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // Any failure, whether local or from the service, stops the chain. Remaining
                    // images are not uploaded and updateMember is never called.
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(false, 0, "网络异常");
                }
            });
        }

        /**
         * Relies on headLoadPath, nationalLoadPath and handLoadImg having been set by the three
         * successful uploads.
         */
        public void updateMember() {
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().updateCertification(ApiRequests.buildIdCardBody(realname, idcard, headLoadPath, nationalLoadPath,
                            handLoadImg, id)), getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<IdentityModel>>() {
                                @Override
                                public void onNext(BaseModel<IdentityModel> model) {
                                    // The dialog has stayed open since getStsToken. It is closed
                                    // here, and the returned model is handed to the view.
                                    LoadingDialog.dismissLoadDialog();
                                    getView().showToast(getView().getContextActivity().getString(R.string.submit_success));
                                    getView().showContent(false, model.getData());
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    LoadingDialog.dismissLoadDialog();
                                    getView().showError(false, throwable.code, throwable.message);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void start(Disposable d) {

                                }
                            });
        }

        /**
         * Returns the current time as decimal epoch milliseconds.
         */
        public static String dateToStamp() {
            try {
                //此处的数据格式是精确到毫秒的。
                Date date = new Date(System.currentTimeMillis());
                long ts = date.getTime();
                return String.valueOf(ts);
            } catch (Exception e) {
                // If the stamp cannot be produced, a random UUID string is used in its place.
                return UUID.randomUUID().toString();
            }

        }
    }
}
