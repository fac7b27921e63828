/*
 * Uploads a batch of local files to an OSS bucket one after another and reports the resulting
 * public URLs to a subclass. getStsToken stores the list, resets the results and fetches temporary
 * credentials. initUploadInfo then builds the client from them and starts uploadFile at index 0,
 * and each successful upload starts the next index. mPathList, aliyunPathList and pathMap are read
 * and written by these asynchronous callbacks. The subclass finally gets either uploadOssSuccess
 * with the URLs in list order or showError.
 */
package com.rennofen.mall.contract;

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
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.discovery.StsTokenModel;
import com.rennofen.mall.util.AddressUtils;
import com.blankj.utilcode.util.MapUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public abstract class OssUploadPresenter<V extends BaseView> extends BasePresenterNull<V> {
    /**
     * Client built by initUploadInfo; uploadFile needs it set first.
     */
    OSS oss;

    private ArrayList<String> aliyunPathList;// 上传后在OSS上的访问地址
    private ArrayList<String> mPathList;// 上传图片的本地地址
    private HashMap<String, String> pathMap;// 本地地址与OSS地址的对应关系

    @Override
    public void attachView(V baseView) {
        super.attachView(baseView);
    }

    public String getPathMapByLocalPath(String localPath) {
        // Returns "" before any batch has started or while nothing is mapped yet; a local path
        // that is not in the map gives null.
        return MapUtils.isEmpty(pathMap) ? "" : pathMap.get(localPath);
    }

    /**
     * 上传本地图片到OSS
     *
     * @param pathList 需要上传的本地图片地址
     */
    public void getStsToken(ArrayList<String> pathList) {
        // pathList must hold at least one path, since initUploadInfo always starts the chain at
        // index 0.
        mPathList = pathList;
        // The map and the URL list are reset per call.
        pathMap = new HashMap<>();
        aliyunPathList = new ArrayList<>();

        ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStsToken(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<StsTokenModel>>() {

            @Override
            public void onError(ExceptionHandle.ResponeThrowable throwable) {
                showError(throwable.code, throwable.message);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void start(Disposable d) {

            }

            @Override
            public void onNext(BaseModel<StsTokenModel> response) {
                // A reply without data counts as a failure and no upload starts; the server's code
                // string is converted to an int for showError.
                if (response.getData() == null)
                    showError(AddressUtils.toInt(response.getCode()), response.getMsg());
                else
                    initUploadInfo(response.getData());
            }
        });
    }

    /**
     * 初始化OSS上传必要信息
     *
     * @param uploadInfo
     */
    public void initUploadInfo(StsTokenModel uploadInfo) {
        OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(uploadInfo.getAccessKeyId(), uploadInfo.getAccessKeySecret(), uploadInfo.getSecurityToken());

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        conf.setMaxErrorRetry(2); // 失败后最大重试2次

        oss = new OSSClient(getView().getContextActivity().getApplicationContext(), "https://oss-cn-shenzhen.aliyuncs.com", credentialProvider, conf);
        // Only the first file is started here; each later one is started from the previous
        // upload's onSuccess.
        uploadFile(0);
    }

    public void uploadFile(final int i) {
        // The object key is second-resolution time plus the file's index within the batch.
        final String fileName = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "_" + i;
        // Recreates the list if uploadFile runs without getStsToken having set it up.
        if (aliyunPathList == null) aliyunPathList = new ArrayList<>();
        PutObjectRequest put = new PutObjectRequest("media-bucket", fileName, mPathList.get(i));
        // Asks the SDK to check the uploaded data with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);

        // 异步上传
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Log.d("RequestId", result.getRequestId());

                String pathName = "http://media-bucket.oss.example/" + fileName;
                // URLs are appended in index order, because each upload starts only after the
                // previous one succeeds, so aliyunPathList lines up with mPathList. With three
                // paths, successes at 0 and 1 call uploadFile(1) and uploadFile(2). Success at 2
                // equals size - 1, so uploadOssSuccess gets three URLs.
                aliyunPathList.add(pathName);
                pathMap.put(mPathList.get(i), pathName);
                if (i == mPathList.size() - 1) {
                    uploadOssSuccess(aliyunPathList);
                } else uploadFile(i + 1);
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
                // A failure ends the chain: later files are not tried and uploadOssSuccess is not
                // called, while URLs from earlier successes stay in aliyunPathList and pathMap.
                showError(0, "");
            }
        });
    }

    /**
     * Called once per batch, after the last file succeeds, with the URL list in upload order.
     */
    public abstract void uploadOssSuccess(ArrayList<String> pathList);

    /**
     * Receives both token-request failures and upload failures; upload failures always pass code 0
     * and an empty message.
     */
    public abstract void showError(int code, String message);
}
