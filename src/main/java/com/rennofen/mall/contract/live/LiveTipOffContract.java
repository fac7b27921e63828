/*
 * Presenter for the live tip-off form: getPageParam reads the live id and anchor code from the
 * launching Intent, and getLiveTipOff posts them with the chosen type and remark. getPageParam
 * must run first, or the report goes out with liveId 0 and a null anchorCode. If getPageParam runs
 * but the liveId extra is missing, liveId becomes -1.
 */
package com.rennofen.mall.contract.live;

import android.content.Intent;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class LiveTipOffContract {

    public interface View extends BaseView {
    }

    public static class Presenter extends BasePresenterNull<View> {

        long liveId;
        String anchorCode;

        public void getPageParam(Intent intent) {
            liveId = intent.getLongExtra("liveId", -1);
            anchorCode = intent.getStringExtra("anchorCode");
        }

        /**
         * 投诉
         */
        public void getLiveTipOff(int tipType, String remark) {
            // A LinkedHashMap keeps these four keys in insertion order for serialization.
            HashMap<String, Object> map = new LinkedHashMap<>();
            map.put("liveBroadcast", liveId);
            map.put("anchorCode", anchorCode);
            map.put("tipType", tipType);
            map.put("remark", remark);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().tipOffLive(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                            // A waiting dialog covers the form from the moment the request starts;
                            // onCompleted removes it.
                            WaitDialog.show(getView().getContextActivity(), "提交中");
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            ToastUtils.showShort("提交成功");
                            // A successful submission shows a confirmation toast and then finishes
                            // the host activity.
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            ToastUtils.showShort(responeThrowable.message);
                        }
                    });
        }
    }
}
