/*
 * Drives a screen where a user supplies two ID card images: it recognises card data from a Base64
 * image, loads order details, and submits or deletes a card record. Submission is an asynchronous
 * chain. getStsToken stores the card data and both image paths, then fetches temporary
 * credentials. initUploadInfo builds an OSS client from them, and uploadFile uploads idHeadImg,
 * then idNationalImg, reusing any path that already contains "http". setGoodsOrderIdCard then
 * posts the resulting URLs. identityId, uploadType and platformOrderNo come from setters, must be
 * set before submitting, and choose the endpoint and request body; results reach the View
 * callbacks.
 */
package com.rennofen.mall.contract.cart;

import android.text.TextUtils;
import android.util.Base64;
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
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsOrderIdCardModel;
import com.rennofen.mall.model.cart.IdCardModel;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Holds the view interface and presenter for this screen and keeps no state of its own.
 */
public class UploadIdCardContract {

    /**
     * OCR results arrive through the inherited showContent and showError. The three extra methods
     * report order details, failures anywhere in the order and upload flow, and the saved card
     * record.
     */
    public interface View extends BaseLceView<IdCardModel> {
        void showOrderError(String msg);
        void showOrderInfo(OrderItemModel data);
        void uploadSuccess(GoodsOrderIdCardModel data);
    }

    /**
     * Fields are filled across separate asynchronous calls, so each step of the submission chain
     * reads what earlier steps stored instead of taking parameters.
     */
    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Assigned in initUploadInfo and replaced on every new token, so it stays null until the
         * first token arrives and uploadFile cannot upload before then.
         */
        OSS oss;
        /**
         * Goes into the request body. setGoodsOrderIdCard resets it to 0 for upload types other
         * than 0 and 1, and deleteIdCard does nothing while it is 0.
         */
        long identityId;
        /**
         * A value of 0 or 1 sends the card to saveOrderIdCard; any other value sends it to
         * saveIdCard.
         */
        int uploadType;
        String platformOrderNo;
        IdCardModel idCardModel;
        String idHeadImg;
        String idNationalImg;
        /**
         * Remote URLs for the two images, filled by uploadFile after an upload or when a path is
         * reused, and read by setGoodsOrderIdCard.
         */
        String idNationalLoadPath;
        String idHeadLoadPath;

        public void setIdentityId(long identityId) {
            this.identityId = identityId;
        }

        public void setUploadType(int uploadType) {
            this.uploadType = uploadType;
        }

        public void setPlatformOrderNo(String platformOrderNo) {
            this.platformOrderNo = platformOrderNo;
        }


        /**
         * Returns null for an empty path or when opening or reading fails, because the exception
         * is caught and only printed. Otherwise the buffer is sized by available() and filled with
         * one read call, and NO_WRAP produces a single line of Base64, for example 3 bytes giving
         * 4 characters.
         */
        public String imageToBase64(String path) {
            if (TextUtils.isEmpty(path)) {
                return null;
            }
            InputStream is = null;
            byte[] data = null;
            String result = null;
            try {
                is = new FileInputStream(path);
                //创建一个字符流大小的数组。
                data = new byte[is.available()];
                //读入数组
                is.read(data);
                //不换行的 Base64 编码
                result = Base64.encodeToString(data, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the stream even when reading or encoding throws.
                if (null != is) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            return result;
        }


        /**
         * 识别用户身份证信息
         */
        public void getOcrIdCard(String base64Str) {
            // Wraps the Base64 string in a request body built by ApiRequests. The loading dialog
            // opens on start and is closed on both success and error, since onCompleted does
            // nothing. Results go to showContent and failures to showError, both with false as the
            // first argument.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOcrIdCard(ApiRequests.buildIdCardImgBody(base64Str)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<IdCardModel>>() {
                        @Override
                        public void start(Disposable d) {
                            LoadingDialog.showLoadDialog(getView().getContextActivity());
                        }

                        @Override
                        public void onNext(BaseModel<IdCardModel> modelBaseModel) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showContent(false, modelBaseModel.getData());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showError(false, e.code, e.message);
                        }
                    });
        }


        /**
         * Uses the view's own loading state instead of the LoadingDialog, and reports failures
         * through showOrderError with the error message.
         */
        public void getOrderDetails(String orderSerial) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOrderDetails(orderSerial), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderItemModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(false);
                }

                @Override
                public void onNext(BaseModel<OrderItemModel> modelBaseModel) {
                    OrderItemModel data = modelBaseModel.getData();
                    // A response without data makes no view call at all.
                    if (data != null) {
                        getView().showOrderInfo(data);
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showOrderError(e.message);
                }
            });
        }

        /**
         * 获取用户sts Token
         */
        public void getStsToken(IdCardModel idCardModel, String idHeadImg, String idNationalImg) {
            // Stored on the presenter because the later steps run in callbacks and read these
            // fields instead of taking arguments.
            this.idCardModel = idCardModel;
            this.idHeadImg = idHeadImg;
            this.idNationalImg = idNationalImg;
            // The dialog opened here stays up through the token fetch and both uploads, and is
            // dismissed in onCompleted of the submission, or by the view's showOrderError.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StsTokenModel>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<StsTokenModel> modelBaseModel) {
                    // A reply without data is treated as a failure that carries the server
                    // message, and the chain stops before any upload.
                    if (modelBaseModel.getData() == null) {
                        getView().showOrderError(modelBaseModel.getMsg());
                    } else {
                        initUploadInfo(modelBaseModel.getData());
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showOrderError(e.message);
                }
            });
        }


        /**
         * Builds an STS credential provider from the key id, secret and security token. The client
         * is set to 15 * 1000 = 15000 ms for connect and socket timeouts, at most 5 concurrent
         * requests and 2 retries on error. It then starts the chain at index 0.
         */
        public void initUploadInfo(StsTokenModel info) {
            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(info.getAccessKeyId(), info.getAccessKeySecret(), info.getSecurityToken());

            ClientConfiguration conf = new ClientConfiguration();
            conf.setConnectionTimeout(15 * 1000);

            conf.setSocketTimeout(15 * 1000);

            conf.setMaxConcurrentRequest(5);

            conf.setMaxErrorRetry(2);

            // The client gets the application context instead of the activity itself.
            oss = new OSSClient(getView().getContextActivity().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);

            uploadFile(0);
        }


        /**
         * Index 0 handles idHeadImg and moves on to index 1; index 1 handles idNationalImg and
         * moves on to setGoodsOrderIdCard. Each step starts the next one either directly, when it
         * reuses a path, or from the upload success callback, so the two uploads run one after the
         * other.
         */
        public void uploadFile(int index) {
            String imgPath = "";
            if (index == 0) {
                imgPath = idHeadImg;
                // Any path containing "http" counts as already remote and is used as is. The last
                // condition covers the first two. If both paths are remote, nothing is uploaded
                // and the card is submitted straight away.
                if (idHeadImg.contains("http://amez5.oss-cn-shenzhen.aliyuncs.com/") ||
                        idHeadImg.contains("http://ammall.oss-cn-shenzhen.aliyuncs.com/") || idHeadImg.contains("http")) {
                    idHeadLoadPath = idHeadImg;
                    uploadFile(1);
                    return;
                }
            } else if (index == 1) {
                imgPath = idNationalImg;
                if (idNationalImg.contains("http://amez5.oss-cn-shenzhen.aliyuncs.com/") ||
                        idNationalImg.contains("http://ammall.oss-cn-shenzhen.aliyuncs.com/") || idNationalImg.contains("http")) {
                    idNationalLoadPath = idNationalImg;
                    setGoodsOrderIdCard();
                    return;
                }
            }

            // The key is the user id followed by the current time in milliseconds, for example id
            // 42 at 1000 ms giving "421000".
            final String objectKey = UserSpHelper.getUser().getId() + dateToStamp();
            PutObjectRequest put = new PutObjectRequest("amez5", objectKey, imgPath);
            // Asks the SDK to verify the upload with a CRC64 checksum.
            put.setCRC64(OSSRequest.CRC64Config.YES);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    Log.d("RequestId", result.getRequestId());
                    if (index == 0) {
                        // The stored URL joins a fixed bucket host with the object key, and
                        // setGoodsOrderIdCard sends it.
                        idHeadLoadPath = "http://amez5.oss-cn-shenzhen.aliyuncs.com/" + objectKey;
                        uploadFile(1);
                    } else if (index == 1) {
                        idNationalLoadPath = "http://amez5.oss-cn-shenzhen.aliyuncs.com/" + objectKey;
                        setGoodsOrderIdCard();
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    // 请求异常。
                    if (clientException != null) {
                        // 本地异常，如网络异常等。
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // Both client and service failures end in the same generic network error
                    // message, which stops the chain.
                    getView().showOrderError(getResourcesString(R.string.network_err));
                }
            });
        }

        /**
         * 提交身份证信息
         */
        public void setGoodsOrderIdCard() {
            // Both branches send the same body built from the stored card data, order number, the
            // two URLs and the current user id. Only the endpoint and the identityId value differ.
            if (uploadType == 0 || uploadType == 1) {
                ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveOrderIdCard(ApiRequests.buildIdentityBody(identityId, idCardModel, platformOrderNo, idHeadLoadPath, idNationalLoadPath, UserSpHelper.getUser().getId())),
                        getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsOrderIdCardModel>>() {
                            @Override
                            public void start(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseModel<GoodsOrderIdCardModel> modelBaseModel) {
                                getView().uploadSuccess(modelBaseModel.getData());
                            }

                            @Override
                            public void onCompleted() {
                                // The dialog is closed here only on completion; on an error,
                                // closing it is left to the view's showOrderError.
                                LoadingDialog.dismissLoadDialog();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable e) {
                                getView().showOrderError(e.message);
                            }
                        });
            } else {
                // Zeroed before the body is built and left at 0 afterwards, so a later
                // deleteIdCard call does nothing.
                identityId = 0;
                ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveIdCard(ApiRequests.buildIdentityBody(identityId, idCardModel, platformOrderNo, idHeadLoadPath, idNationalLoadPath, UserSpHelper.getUser().getId())),
                        getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsOrderIdCardModel>>() {
                            @Override
                            public void start(Disposable d) {
                            }

                            @Override
                            public void onNext(BaseModel<GoodsOrderIdCardModel> modelBaseModel) {
                                getView().uploadSuccess(modelBaseModel.getData());
                            }

                            @Override
                            public void onCompleted() {
                                LoadingDialog.dismissLoadDialog();
                            }

                            @Override
                            public void onError(ExceptionHandle.ResponeThrowable e) {
                                getView().showOrderError(e.message);
                            }
                        });
            }
        }

        /**
         * Returns the current epoch time in milliseconds as a decimal string. The catch falls back
         * to a random UUID string.
         */
        public static String dateToStamp() {
            try {
                Date date = new Date(System.currentTimeMillis());
                return String.valueOf(date.getTime());
            } catch (Exception e) {
            }
            return UUID.randomUUID().toString();
        }

        /**
         * 删除身份证信息
         */
        public void deleteIdCard() {
            // With no stored id there is nothing to delete, so no request or dialog is shown.
            if (identityId == 0) return;

            // The delete endpoint takes a list of ids, so a single id is sent as a one-element
            // JSON array.
            List<Long> params = new ArrayList<>();
            params.add(identityId);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteIdCard(ApiRequests.toJsonBody(params)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsOrderIdCardModel>>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<GoodsOrderIdCardModel> modelBaseModel) {
                            // Notifies RxBus subscribers of that tag with an empty payload, then
                            // closes the current activity.
                            RxBus.get().post("TAG_PAY_UPLOAD_IDCARD", "");
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onCompleted() {
                            // The wait dialog is closed only here; onError shows a short toast
                            // with the error message.
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                        }
                    });
        }
    }
}
