/*
 * Sends a share-statistics record to the server from an IntentService, which handles its intents
 * one at a time on a worker thread. start packs a BehaviorDataShareParamsModel into the intent;
 * onHandleIntent reads it back, turns it into a JSON body and issues the behaviorDataShare
 * request, logging only on success.
 */
package com.rennofen.mall.ui.mine.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.HttpObserver;
import com.rennofen.mall.model.mine.BehaviorDataShareParamsModel;
import com.rennofen.mall.util.UserUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import okhttp3.RequestBody;

public class BehaviorDataCountIntentService extends IntentService {

    /**
     * Extra key shared by start and onHandleIntent.
     */
    private final static String EXTRA_DATA = "data";

    public static void start(Context context, BehaviorDataShareParamsModel model) {
        Intent intent = new Intent(context, BehaviorDataCountIntentService.class);
        // The model is read back with getSerializableExtra, so it must travel as a Serializable.
        intent.putExtra(EXTRA_DATA, model);
        context.startService(intent);
    }

    public BehaviorDataCountIntentService() {
        super("BehaviorDataCountIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // No request is made when the user has no token, so logged-out sessions send nothing.
        if (StringUtils.isEmpty(UserUtils.getToken())) {
            return;
        }
        if (intent == null) {
            return;
        }
        // Null if the intent carries no "data" extra; the value is passed to toJsonBody as is.
        BehaviorDataShareParamsModel dataModel = (BehaviorDataShareParamsModel) intent.getSerializableExtra(EXTRA_DATA);
        RequestBody bodyBehaviorDataCamp = ApiRequests.toJsonBody(dataModel);
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().behaviorDataShare(bodyBehaviorDataCamp), new HttpObserver<BaseModel>() {

            @Override
            public void onNext(BaseModel baseModel) {
                LogUtils.d("分享统计成功");
            }

        });
    }

}
