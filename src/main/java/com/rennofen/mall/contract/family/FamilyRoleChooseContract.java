/*
 * Loads the list of selectable family roles and saves a member's chosen role. The nested View
 * receives the role list through the load-content-error callbacks. The Presenter runs both
 * requests through the shared HTTP manager, bound to the view's lifecycle provider. A successful
 * role update is announced on the event bus rather than pushed to the view.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.model.family.FamilyRoleModel;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FamilyRoleChooseContract {

    public interface View extends BaseLceView<List<FamilyRoleModel>> {
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Fetches all roles in one call, with no paging and no loading indicator, because start
         * does nothing. The result is always delivered in the pull-to-refresh (true) state.
         */
        public void familyRoleList() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().familyRoleList()
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<List<FamilyRoleModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<List<FamilyRoleModel>> result) {
                            // The data is forwarded as received, so a null payload reaches
                            // showContent unchanged.
                            getView().showContent(true, result.getData());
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
         * The request body is built entirely from the passed model's id, roleId and roleName. The
         * model must already carry the newly chosen role before this is called.
         */
        public void updateFamilyRole(final int role, FamilyCompositionModel model) {
            // The keys of this map become the field names of the JSON body produced by toJsonBody.
            Map<String, Object> map = new HashMap<>();
            map.put("id", model.getId());
            map.put("roleId", model.getRoleId());
            map.put("roleName", model.getRoleName());
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().updateFamilyRole(ApiRequests.toJsonBody(map))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel result) {
                            // Success only posts the "TAG_FAMILY_UPDATE_ROLE" tag with an empty
                            // string payload. Any screen refresh depends on subscribers to that
                            // tag, because this view is not called on success.
                            RxBus.get().post("TAG_FAMILY_UPDATE_ROLE", "");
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
