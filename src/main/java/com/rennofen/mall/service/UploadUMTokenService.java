/*
 * Uploads a push token to the backend off the main thread. startUpload puts the token into an
 * Intent extra and starts this IntentService, and onHandleIntent reads it back on the worker
 * thread. It wraps the token with a fixed channel value in a JSON body and sends it through the
 * shared API request manager. A response is acted on only when its code is "0", which is logged,
 * and errors go to the base callback.
 */
package com.rennofen.mall.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.blankj.utilcode.util.LogUtils;
import com.cydavo.umeng.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description：上传友盟推送token
 */
public class UploadUMTokenService extends IntentService {
    /**
     * Extra key written by startUpload and read by onHandleIntent; the two must stay in step or
     * the token arrives as null.
     */
    private static final String UM_TOKEN_KEY = "um_token";

    public static void startUpload(Context context, String token) {
        Intent intent = new Intent(context, UploadUMTokenService.class);
        intent.putExtra(UM_TOKEN_KEY, token);
        context.startService(intent);
    }

    public UploadUMTokenService() {
        super("UploadUMTokenService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            String token = intent.getStringExtra(UM_TOKEN_KEY);
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("token", token);
            paramMap.put("clientChannel", "200");
            RequestBody body = RequestBody.create(MediaType.parse("application/json"),
                    GsonUtil.getInstance().toJson(paramMap));
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().uploadUmToken(body), new SimpleCallback<BaseModel<Object>>() {
                @Override
                public void onNext(BaseModel<Object> o) {
                    // A null response or any other code is dropped without a log.
                    if (o != null && "0".equals(o.getCode())) {
                        LogUtils.d("友盟token上传成功");
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    super.onError(e);
                }
            });
        }
    }
}
