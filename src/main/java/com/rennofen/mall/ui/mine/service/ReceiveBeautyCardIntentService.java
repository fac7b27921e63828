/*
 * Checks, for a logged-in user, whether any beauty cards of type 6 are available and, if so, shows
 * ReceiveBeautyCardDialog over the current top activity. The query always asks for page 1 with a
 * page size of 1000, so a longer list reaches the dialog cut to its first 1000 entries. When no
 * activity is on top, the service starts MainActivity instead of showing the dialog.
 */
package com.rennofen.mall.ui.mine.service;

import android.app.Activity;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.HttpObserver;
import com.rennofen.mall.model.mine.BeautyCardListModel;
import com.rennofen.mall.model.mine.BeautyListRequest;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.mine.fragment.ReceiveBeautyCardDialog;
import com.rennofen.mall.util.UserUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import okhttp3.RequestBody;

public class ReceiveBeautyCardIntentService extends IntentService {

    public static void start(Context context) {
        Intent intent = new Intent(context, ReceiveBeautyCardIntentService.class);
        context.startService(intent);
    }

    public ReceiveBeautyCardIntentService() {
        super("ReceiveBeautyCardIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Without a token no request is made and nothing is shown.
        if (StringUtils.isEmpty(UserUtils.getToken())) {
            return;
        }
        BeautyListRequest request = new BeautyListRequest();
        request.setPageNo(1);
        request.setPageSize(1000);
        BeautyListRequest.EntityBean bean = new BeautyListRequest.EntityBean();
        bean.setType(6);
        request.setEntity(bean);
        RequestBody body = ApiRequests.toJsonBody(request);
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().findBeautyCardPage(body), new HttpObserver<BaseModel<BeautyCardListModel>>() {

            @Override
            public void onNext(BaseModel<BeautyCardListModel> beautyCardModel) {
                // Acts only on code "0" with at least one card; any other code or an empty list
                // shows nothing.
                if(beautyCardModel.getCode().equals("0") && beautyCardModel.getData().getContent().size() >0){
                    ReceiveBeautyCardDialog beautyCardDialog = ReceiveBeautyCardDialog.newInstance(beautyCardModel.getData());
                    Activity activity = ActivityUtils.getTopActivity();
                    if(activity != null){
                        // The cast needs the top activity to be a FragmentActivity, since only
                        // that gives getSupportFragmentManager.
                        beautyCardDialog.show(((FragmentActivity) activity).getSupportFragmentManager());
                    }else {
                       // The dialog built above is not shown on this path; only MainActivity is
                       // started.
                       Intent intent = new Intent(getBaseContext(),MainActivity.class);
                       // Needed because the service context is not an activity and cannot start
                       // one into an existing task.
                       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                       startActivity(intent);
                    }
                }
            }

        });
    }

}
