/*
 * Fetches the list of family badges to pop up and shows them one at a time as dialog fragments.
 * When a badge dialog is dismissed with a null bundle, the next badge is shown, until the list
 * runs out. Presenters join the static Constant.FAMILY_CONTRACT_LIST when attached and leave it
 * when detached. When one detaches, the remaining presenter that was attached last fetches the
 * list again. The first badge a presenter shows also triggers one upload that records every badge
 * in the list as shown. badgeIndex, ejectList and isShowDialog are the state shared by the fetch
 * callback, the display chain and the record upload.
 */
package com.rennofen.mall.contract.family;

import android.support.annotation.NonNull;

import com.rennofen.mall.Constant;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyEjectListModel;
import com.rennofen.mall.ui.family.fragment.FamilyBadgeShowFragment;
import com.blankj.utilcode.util.CollectionUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 家族弹出徽章
 */
public class FamilyEjectPresenter<V extends BaseView> extends BasePresenterNull<V> {

    /**
     * Cursor to the next badge to show. It is reset to 0 on every fetch result and advanced only
     * by getNextShowBadge.
     */
    private int badgeIndex = 0;
    private FamilyEjectListModel ejectList;
    /**
     * Turns true the first time this presenter shows a badge and is never reset, so the show
     * record is sent at most once per presenter, even after later fetches.
     */
    private Boolean        isShowDialog = false;

    @Override
    public void attachView(@NonNull V view) {
        super.attachView(view);
        // The list is appended to on attach, so its last element is always the presenter attached
        // most recently that has not yet detached.
        Constant.FAMILY_CONTRACT_LIST.add(this);
        getFamilyEjectList();
    }

    @Override
    public void detachView() {
        super.detachView();
        Constant.FAMILY_CONTRACT_LIST.remove(this);
        if (CollectionUtils.isNotEmpty(Constant.FAMILY_CONTRACT_LIST)) {
            // Hands the badge display back to the presenter now at the end of the list by having
            // it request the badge list again.
            Constant.FAMILY_CONTRACT_LIST.get(Constant.FAMILY_CONTRACT_LIST.size() - 1).getFamilyEjectList();
        }
    }

    /**
     * 获取弹出徽章列表
     */
    public void getFamilyEjectList() {
        Observable<BaseModel<FamilyEjectListModel>> observable = ApiRequests.getApiService()
                .getFamilyEjectList();
        ApiRequests.getHttpManager()
                .request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel<FamilyEjectListModel>>() {
                    @Override
                    public void start(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<FamilyEjectListModel> model) {
                        // Each result replaces the list and restarts the cursor at 0, so a
                        // repeated fetch shows the badges again from the first one. A null or
                        // empty result shows nothing.
                        ejectList = model.getData();
                        badgeIndex = 0;
                        if (ejectList == null || ejectList.getEjectList().size() == 0) {
                            return;
                        }
                        showBadgeList();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
    }

    private void showBadgeFragment(FamilyEjectListModel.EjectListBean ejactModel) {
        // The record upload happens before the first fragment is built and sends the whole current
        // list, not only this badge.
        if (!isShowDialog) {
            isShowDialog = true;
            saveBadgeShowRecord();
        }
        FamilyBadgeShowFragment fragment = FamilyBadgeShowFragment.newInstance(ejactModel);
        // Only a null bundle advances the chain; a non-null bundle stops it. Example with 3
        // badges: the first is shown and the index becomes 1, a null dismiss shows the second
        // (index 2), then the third (index 3), and the next call finds no badge and stops.
        fragment.setOnDismissListener(bundle -> {
            if (bundle == null) {
                showBadgeList();
            }
        });
        fragment.show(getView().getFragmentManagerByView());
    }

    private void showBadgeList() {
        FamilyEjectListModel.EjectListBean ejactModel = getNextShowBadge();
        if (ejactModel == null) {
            return;
        }
        showBadgeFragment(ejactModel);
    }

    /**
     * Returns the badge at badgeIndex and advances the cursor. It returns null when there is no
     * list, the list is empty, or every badge has been handed out.
     */
    private FamilyEjectListModel.EjectListBean getNextShowBadge() {
        if (ejectList == null || CollectionUtils.isEmpty(ejectList.getEjectList())) {
            return null;
        }
        if (badgeIndex >= ejectList.getEjectList().size()) {
            return null;
        }
        FamilyEjectListModel.EjectListBean ejactModel = ejectList.getEjectList().get(badgeIndex);
        badgeIndex++;
        return ejactModel;
    }

    /**
     * Builds one {badgeType, familyId} map per badge in ejectList, with the same familyId in each.
     * It posts them as a JSON array and ignores both the response and any error.
     */
    private void saveBadgeShowRecord() {
        if (ejectList == null || CollectionUtils.isEmpty(ejectList.getEjectList())) {
            return;
        }
        List<Map<String, Object>> badgeList = new ArrayList<>();
        for (FamilyEjectListModel.EjectListBean bean : ejectList.getEjectList()) {
            Map<String, Object> param = new HashMap<>();
            param.put("badgeType", bean.getBadgeType());
            param.put("familyId", ejectList.getFamilyId());
            badgeList.add(param);
        }
        Observable<BaseModel> observable = ApiRequests.getApiService().saveBadgeShowRecord(ApiRequests.toJsonBody(badgeList));
        ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
            @Override
            public void start(Disposable d) {

            }

            @Override
            public void onNext(BaseModel baseModel) {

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
