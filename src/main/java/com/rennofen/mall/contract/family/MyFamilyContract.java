/*
 * Drives the main family screen. It loads the user's own family, creates one, or joins another by
 * id, and it tracks which badges remain to be shown. getFamilyDetail decides between showFamily (a
 * family exists) and showOpen (none or failure). createFamily reloads through getFamilyDetail on
 * success. The loaded detail is cached and also feeds getNextBadge and saveBadgeShowRecord. A
 * separate cache holds a family looked up by id for the join flow, whose success calls addFamily
 * on the view.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ArrayUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFamilyContract {

    /**
     * The screen callbacks for each state: own family loaded, family found by id, no family, join
     * succeeded, and the latest lucky draw.
     */
    public interface View extends BaseView {
        void showFamily(FamilyDetailModel familyDetailModel);

        void showAdd(FamilyDetailModel familyDetailModel);

        void showOpen();

        void addFamily();

        void showLuckyDraw(FamilyLuckDrawModel luckDrawModel);
    }

    public static class Presenter extends FamilyEjectPresenter<View> {

        /**
         * The user's own family, set only by getFamilyDetail when data is present. The badge
         * methods return early while it is null.
         */
        FamilyDetailModel familyDetailModel;
        /**
         * The family found through getFamilyDetailById, kept apart from the user's own family.
         */
        FamilyDetailModel addFamilyDetailModel;
        /**
         * The position of the next badge in ejectBadgeTypeList. getFamilyDetail does not reset it,
         * so it carries over when the detail is reloaded.
         */
        int badgeIndex = 0;

        public FamilyDetailModel getFamilyDetailModel() {
            return familyDetailModel;
        }

        public FamilyDetailModel getAddFamilyDetailModel() {
            return addFamilyDetailModel;
        }

        /**
         * Returns the badge types one per call and then -1, which also means no detail or no
         * badges. For example, with a list of [3, 5], successive calls return 3, 5, -1, -1.
         */
        public int getNextBadge() {
            if (familyDetailModel == null)
                return -1;
            if (ArrayUtils.isEmpty(familyDetailModel.getEjectBadgeTypeList()))
                return -1;
            if (badgeIndex >= familyDetailModel.getEjectBadgeTypeList().length)
                return -1;
            int result = familyDetailModel.getEjectBadgeTypeList()[badgeIndex];
            ++badgeIndex;
            return result;
        }

        public void getFamilyDetail() {
            // If the user is not logged in, it returns without a request, so no view callback
            // fires.
            if (!UserSpHelper.isLoggedIn()) return;
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getFamilyDetail()
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<FamilyDetailModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // The wait dialog shown here is dismissed in onCompleted.
                            WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<FamilyDetailModel> result) {
                            if (result.getData() != null) {
                                familyDetailModel = result.getData();
                                getView().showFamily(familyDetailModel);
                            } else {
                                // No data from the server is treated as having no family, so the
                                // create or join option is shown.
                                getView().showOpen();
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                            // A failure also falls back to the no-family state, after the toast.
                            getView().showOpen();
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        public void createFamily() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().createFamily()
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                            WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel result) {
                            // Creating a family returns no detail, so the detail is fetched again.
                            // That fetch routes to showFamily or showOpen.
                            getFamilyDetail();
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

        public void saveFamilyComposition(String id) {
            Map<String, Object> map = new HashMap<>();
            // The family id is sent as the string it was received as, under memberFamilyId.
            map.put("memberFamilyId", id);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().saveFamilyComposition(ApiRequests.toJsonBody(map))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                            WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel result) {
                            // The view is told the join succeeded, and no family data is reloaded
                            // here.
                            getView().addFamily();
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
         * Looks up a family by id for joining. It has no loading dialog and, on failure or empty
         * data, falls back to showOpen like getFamilyDetail.
         */
        public void getFamilyDetailById(String id) {
            Map<String, Object> map = new HashMap<>();
            map.put("memberFamilyId", id);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getFamilyDetailById(ApiRequests.toJsonBody(map))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<FamilyDetailModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<FamilyDetailModel> result) {
                            if (result.getData() != null) {
                                addFamilyDetailModel = result.getData();
                                getView().showAdd(addFamilyDetailModel);
                            } else {
                                getView().showOpen();
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                            getView().showOpen();
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        public void getFamilyLuckyDrawList() {
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getFamilyLuckyDrawList(ApiRequests.buildPagedBody(1, 1))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<BaseModel2<List<FamilyLuckDrawModel>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<FamilyLuckDrawModel>>> result) {
                            // An empty list shows nothing. Errors are ignored entirely.
                            if (CollectionUtils.isNotEmpty(result.getData().getContent())) {
                                getView().showLuckyDraw(result.getData().getContent().get(0));
                            }
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }

                        @Override
                        public void start(Disposable disposable) {
                        }
                    });
        }

        /**
         * Sends one record per badge type in the cached detail, all in one JSON array request. For
         * example, types [3, 5] produce two maps that share the same familyId. The request is
         * fire-and-forget, because every callback is empty.
         */
        public void saveBadgeShowRecord() {
            // Nothing is sent before the detail is loaded or when it has no badges.
            if (familyDetailModel == null) return;
            if (ArrayUtils.isEmpty(familyDetailModel.getEjectBadgeTypeList())) {
                return;
            }
            List<Map<String, Object>> params = new ArrayList<>();
            for (int badgeType : familyDetailModel.getEjectBadgeTypeList()) {
                Map<String, Object> param = new HashMap<>();
                param.put("badgeType", badgeType);
                param.put("familyId", familyDetailModel.getId());
                params.add(param);
            }
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().saveBadgeShowRecord(ApiRequests.toJsonBody(params))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel result) {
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
