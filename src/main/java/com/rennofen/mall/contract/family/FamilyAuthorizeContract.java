/*
 * Loads the current family's details, then the members who can receive a given authorization, and
 * saves each member's on/off state. The caller sets authorType and codeList first, then calls
 * getFamilyDetail. Its success stores familyDetailModel and chains into getFamilyCompositionShare,
 * whose result formatCompositionList merges into compositionList before the view shows the list or
 * an empty state. The view toggles each member's select flag on compositionList, and
 * saveFamilyAuthorize later sends one record per code and member built from those same fields.
 */
package com.rennofen.mall.contract.family;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.blankj.utilcode.util.MapUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 家居授权
 */
public class FamilyAuthorizeContract {
    public interface View extends BaseView {
        void showEmpty();

        void showCompositionList();

        void authorizeSuccess();
    }


    /**
     * Holds the authorization module type, the permission codes, the loaded family and the merged
     * member list, all shared by the request chain and the save step.
     */
    public static class Presenter extends BasePresenterNull<View> {
        int authorType;
        List<FamilyCompositionModel> compositionList;
        List<String> codeList;
        FamilyDetailModel familyDetailModel;

        public void setFamilyDetailModel(FamilyDetailModel familyDetailModel) {
            this.familyDetailModel = familyDetailModel;
        }

        public void setAuthorType(int authorType) {
            this.authorType = authorType;
        }

        /**
         * 设置code list
         *
         * @param codeList
         */
        public void setCodeList(List<String> codeList) {
            this.codeList = codeList;
        }

        /**
         * Creates an empty list on first access, so callers get a list before the members load;
         * saveFamilyAuthorize reads the field directly instead.
         */
        public List<FamilyCompositionModel> getCompositionList() {
            if (compositionList == null) {
                compositionList = new ArrayList<>();
            }
            return compositionList;
        }

        public void setCompositionList(List<FamilyCompositionModel> compositionList) {
            this.compositionList = compositionList;
        }

        public FamilyDetailModel getFamilyDetailModel() {
            return familyDetailModel;
        }

        /**
         * 获取家庭详情
         */
        public void getFamilyDetail() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFamilyDetail(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<FamilyDetailModel>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<FamilyDetailModel> argVoid) {
                    // A response without data leaves the view untouched and sends no member
                    // request, since that request needs the family id.
                    if (argVoid.getData() != null) {
                        familyDetailModel = argVoid.getData();
                        // Uses the values stored by setAuthorType and setCodeList, so those
                        // setters must run before getFamilyDetail.
                        getFamilyCompositionShare(authorType, codeList);
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    ToastUtils.showShort(responeThrowable.message);
                    getView().showEmpty();
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 获取家庭成员列表
         *
         * @param authorType 授权模块
         * @param codeList   授权权限的code列表
         */
        public void getFamilyCompositionShare(int authorType, List<String> codeList) {
            // Needs familyDetailModel, set either by getFamilyDetail or by setFamilyDetailModel;
            // the code list travels as the JSON body.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFamilyCompositionShare(familyDetailModel.getId(), authorType, ApiRequests.toJsonBody(codeList)), getView().
                    getLifecycleProvider(), new RequestCallback<BaseModel<Map<String, List<FamilyCompositionModel>>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<Map<String, List<FamilyCompositionModel>>> argVoid) {
                    // A missing map and an empty map both end in the empty state without touching
                    // compositionList.
                    if (argVoid.getData() == null || !MapUtils.isNotEmpty(argVoid.getData())) {
                        getView().showEmpty();
                        return;
                    }
                    formatCompositionList(argVoid.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    ToastUtils.showShort(responeThrowable.message);
                    getView().showEmpty();
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        /**
         * 格式化数据
         *
         * @param map
         */
        private void formatCompositionList(Map<String, List<FamilyCompositionModel>> map) {
            // Merges the members from every group of the map into one entry per member id. When a
            // member id repeats, an entry already marked as shared is kept; otherwise the newer
            // entry replaces it. Example: member 7 appears first unshared under one key and then
            // shared under another, so the shared entry wins and is preselected.
            Map<Long, FamilyCompositionModel> temp = new HashMap<>();
            Iterator iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                //获取家庭成员列表
                List<FamilyCompositionModel> list = map.get((String) iterator.next());
                for (FamilyCompositionModel fcItem : list) {
                    if (temp.containsKey(fcItem.getMemberId())) {
                        if (!temp.get(fcItem.getMemberId()).isAlreadyShare()) {
                            temp.put(fcItem.getMemberId(), fcItem);
                        }
                    } else {
                        temp.put(fcItem.getMemberId(), fcItem);
                    }
                    // Starts each member's selection from the server's shared state, so saving
                    // without changes sends back the existing states.
                    temp.get(fcItem.getMemberId()).setSelect(temp.get(fcItem.getMemberId()).isAlreadyShare());
                }
            }
            // The resulting order follows the HashMap, not the server's order. The field is
            // replaced even when the merge is empty, so a reload that finds no members leaves no
            // older list behind.
            compositionList = new ArrayList<>(temp.values());
            if (temp.isEmpty()) {
                getView().showEmpty();
                return;
            }
            getView().showCompositionList();
        }

        /**
         * Sends the cross product of codes and members. With 2 codes and 3 members the body holds
         * 6 records, each with the family id, the member id, state 1 if selected or 0 otherwise,
         * the module type and one code.
         */
        public void saveFamilyAuthorize() {
            List<Object> authorizeList = new ArrayList<>();
            for (String code : codeList) {
                for (FamilyCompositionModel fcItem : compositionList) {
                    Map<String, Object> temp = new HashMap<>();
                    temp.put("familyId", familyDetailModel.getId());
                    temp.put("shareWithMemberId", fcItem.getMemberId());
                    temp.put("state", fcItem.isSelect() ? 1 : 0);
                    temp.put("type", authorType);
                    temp.put("relationCode", code);
                    authorizeList.add(temp);
                }
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveFamilyAuthorize(ApiRequests.toJsonBody(authorizeList)), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel argVoid) {
                    getView().authorizeSuccess();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // A failed save only shows a toast; authorizeSuccess is not called, so the
                    // screen stays as it was.
                    ToastUtils.showShort(responeThrowable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }
}
