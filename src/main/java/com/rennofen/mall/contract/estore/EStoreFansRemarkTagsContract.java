/*
 * Presenter and view contract for editing a fan's remark and label. getAmguestRemarkLabel and
 * getAmguestRemark fetch the label choices and the fan's current remark and push them to the view
 * when data is non-null, ignoring errors. saveAmguestRemark checks that both fields are filled,
 * posts them as JSON, then on success shows a toast, broadcasts the new values on RxBus and
 * finishes the activity.
 */
package com.rennofen.mall.contract.estore;

import android.content.Intent;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.estore.ESotreFansRemarkModel;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 粉丝备注标签
 */
public class EStoreFansRemarkTagsContract {

    public interface View extends BaseView {
        void showLabels(ArrayList<String> labels);
        void showRemark(ESotreFansRemarkModel remarkModel);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Loads the selectable labels; a null payload or any error leaves the view unchanged.
         */
        public void getAmguestRemarkLabel() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getAmguestRemarkLabel(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<ArrayList<String>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<ArrayList<String>> model) {
                            if (model.getData() != null) {
                                getView().showLabels(model.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Loads the existing remark for the fan identified by subId; nulls and errors are ignored
         * silently.
         */
        public void getAmguestRemark(int subId) {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getAmguestRemark(subId),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<ESotreFansRemarkModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<ESotreFansRemarkModel> model) {
                            if (model.getData() != null) {
                                getView().showRemark(model.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void saveAmguestRemark(int subId, final String remark, final String label) {
            // Remark is checked before label, so when both are empty only the remark hint is shown
            // and nothing is sent.
            if (StringUtils.isEmpty(remark)) {
                ToastUtils.showShort(R.string.fans_remark_hint);
                return;
            }
            if (StringUtils.isEmpty(label)) {
                ToastUtils.showShort(R.string.fans_tags_hint);
                return;
            }
            // The body carries subId, remark and label under those exact keys, serialized to JSON
            // by toJsonBody.
            Map<String, Object> map = new HashMap<>();
            map.put("subId", subId);
            map.put("remark", remark);
            map.put("label", label);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().saveAmguestRemark(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            // Blocks the screen with a wait dialog showing the release-loading
                            // text until onCompleted dismisses it.
                            WaitDialog.show(getView().getContextActivity(),
                                    getView().getContextActivity().getResources().getString(R.string.loading_release));
                        }

                        @Override
                        public void onNext(BaseModel model) {
                            ToastUtils.showShort(R.string.imgload_success);
                            Intent intent = new Intent();
                            intent.putExtra("remark", remark);
                            intent.putExtra("label", label);
                            // Posts an Intent carrying the saved remark and label under the
                            // TAG_ESTORE_FANS_REFRESH tag, so subscribers to that tag can update
                            // before this screen closes.
                            RxBus.get().post("TAG_ESTORE_FANS_REFRESH", intent);
                            // Finishes only after the broadcast, so the result is delivered before
                            // the activity goes away.
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            // On failure the server message is toasted and the screen stays open
                            // so the user can retry.
                            ToastUtils.showShort(error.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

    }

}
