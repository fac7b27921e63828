/*
 * Lists the current family's members so the admin role can be handed to one of them.
 * getFamilyDetail must run first: it caches the family detail and shows its member list.
 * updateFamilyAdmin reads the family id from that cache, then announces the change on the event
 * bus and closes the screen.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     remark : 家庭转让
 * </pre>
 */
public class FamilyTransferContract {

    public interface View extends BaseLceView<List<FamilyCompositionModel>> {
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Set only by a successful getFamilyDetail that returns non-null data. updateFamilyAdmin
         * needs it to supply the family id.
         */
        FamilyDetailModel familyDetailModel;

        public void getFamilyDetail() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getFamilyDetail()
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<FamilyDetailModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<FamilyDetailModel> result) {
                            // A null payload skips both showContent and showError, so the view
                            // gets no further callback after showLoading.
                            if (result.getData() != null) {
                                familyDetailModel = result.getData();
                                getView().showContent(true, familyDetailModel.getMemberFamilyCompositionList());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * memberId is the member who becomes admin. The family id comes from the cached detail,
         * not from a parameter.
         */
        public void updateFamilyAdmin(long memberId) {
            // Returns without a request or any view callback if the detail has not been loaded
            // yet.
            if (familyDetailModel == null) return;
            Map<String, Object> map = new HashMap<>();
            map.put("memberFamilyId", familyDetailModel.getId());
            map.put("memberId", memberId);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().updateFamilyAdmin(ApiRequests.toJsonBody(map))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel result) {
                            // The tag is posted before the activity finishes, so subscribers hear
                            // of the transfer while this screen is still open.
                            RxBus.get().post("TAG_FAMILY_TRANSFER", "");
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

        }
    }
}
