/*
 * Renames the user's family and fetches the family's name record. A successful rename is announced
 * on the event bus, and the screen then closes. The name-record lookup passes data to the view
 * only when present, and it ignores every failure.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyNameRecordModel;
import com.blankj.utilcode.util.ToastUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * <pre>
 *     remark : 修改家庭名字的接口
 * </pre>
 */
public class UpdateFamilyNameContract {

    public interface View extends BaseView {
        void showNameRecord(FamilyNameRecordModel model);
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * The name is sent as given, with no length or blank check in this method.
         */
        public void updateFamilyName(String familyName) {
            Map<String, Object> map = new HashMap<>();
            map.put("familyName", familyName);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().updateFamilyName(ApiRequests.toJsonBody(map))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                            // The wait dialog is dismissed in onCompleted.
                            WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel result) {
                            // The tag is posted before finishing, so subscribers learn the new
                            // name while this screen is still open. The payload is an empty
                            // string, so they must reload the name themselves.
                            RxBus.get().post("TAG_FAMILY_UPDATE_NAME", "");
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * Looks up the name record for the family with this id. It has no loading indicator, and a
         * null payload or an error leaves the view untouched.
         */
        public void familyNameRecord(long id){
            Map<String, Object> map = new HashMap<>();
            // Here the id is sent as a long under memberFamilyId. Other calls in this package send
            // the same key with a String value.
            map.put("memberFamilyId", id);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().familyNameRecord(ApiRequests.toJsonBody(map))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<FamilyNameRecordModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<FamilyNameRecordModel> result) {
                            if(result.getData() != null) {
                                getView().showNameRecord(result.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
    }
}
