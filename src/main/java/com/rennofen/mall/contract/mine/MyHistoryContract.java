/*
 * Loads the user's browsing history, groups it under date headers for a sectioned list, and
 * supports checking and deleting entries. The server returns a map from date to entries;
 * parseModel flattens it into one list where each header row (item type 0) is followed by its
 * entry rows (item type 1), all sharing the header's item id. The checking and deletion methods
 * work on that flat list in place, match rows to headers by that shared id, and tell the view
 * which rows or whether the whole list to redraw.
 */
package com.rennofen.mall.contract.mine;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.mine.HistoryGroupModel;
import com.rennofen.mall.model.mine.HistoryItemModel;
import com.rennofen.mall.model.mine.HistoryModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MyHistoryContract {

    public interface View extends BaseLceView<List<HistoryItemModel>> {
        void changeEditView(boolean isEdit);

        void onCheckAll(boolean isChecked);
        void notifyItemChanged(int postion);
        void notifyDataSetChanged();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Page last requested, 20 per page; rolled back after a failed load-more.
         */
        int pageNo = 1;
        /**
         * Select-all state toggled by allCheckChange; checkAll reports to the view from the rows
         * instead and does not update it.
         */
        boolean isCheckAll = false;

        public void getHistoryList(final boolean pullToRefresh){
            if(pullToRefresh){
                pageNo = 1;
            }else{
                pageNo++;
            }
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getBrowseHistoryList(
                            ApiRequests.buildPagedBrowseBody(pageNo, 20)), getView()
                                    .getLifecycleProvider(),
                            new RequestCallback<BaseModel<Map<String,List<HistoryModel>>>>() {
                                @Override
                                public void start(Disposable d) {
                                    getView().showLoading(pullToRefresh);
                                }
                                @Override
                                public void onNext(BaseModel<Map<String,List<HistoryModel>>> model) {
                                    // Each page is flattened on its own and passed straight to the
                                    // view; the presenter keeps no list.
                                    getView().showContent(pullToRefresh,parseModel(model.getData()));
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    if (!pullToRefresh) {
                                        pageNo--;
                                    }
                                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });
        }

        /**
         * Example: {"d1": [a, b]} becomes [header d1, a, b], with a and b given item id d1 and a
         * link to that header. Groups follow the map's iteration order; a null or empty map gives
         * an empty list.
         */
        public List<HistoryItemModel> parseModel(Map<String,List<HistoryModel>> model) {
            List<HistoryItemModel> list = new ArrayList<>();
            if (model == null || model.size() == 0) {
                return list;
            }
            for (String key : model.keySet()) {
                HistoryGroupModel groupModel = new HistoryGroupModel();
                groupModel.setItemType(0);
                groupModel.setDate(key);
                groupModel.setItemId(key);
                list.add(groupModel);
                List<HistoryModel> childList = model.get(key);
                for (HistoryModel itemModel : childList){
                    itemModel.setItemType(1);
                    itemModel.setItemId(groupModel.getItemId());
                    itemModel.setGroupModel(groupModel);
                    list.add(itemModel);
                }
            }
            return list;
        }

        /**
         * Marks the row at pos and deletes through delHistoryList, which sends every checked
         * entry, so entries already checked are deleted along with it.
         */
        public void delHistory(List<HistoryItemModel> beanList,int pos) {
            beanList.get(pos).setChecked(true);
            delHistoryList(beanList);
        }

        /**
         * Only checked entry rows are sent; header rows are skipped even when checked. Each entry
         * is also kept with its index at collection time so the same objects can be removed once
         * the server replies.
         */
        public void delHistoryList(final List<HistoryItemModel> beans) {
            List<String> idList = new ArrayList<>();
            final Map<Integer,HistoryModel> delModelList = new HashMap<>();
            for (int i = 0; i < beans.size(); i++) {
                HistoryItemModel model = beans.get(i);
                if(model.getItemType() == 1) {
                    HistoryModel itemModel = (HistoryModel) model;
                    if (model.isChecked()) {
                        idList.add(itemModel.getId());
                        delModelList.put(i,itemModel);
                    }
                }
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteBrowseHistory
                    (ApiRequests.buildStringListBody(idList)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel model) {
                            getView().changeEditView(false);
                            getView().onCheckAll(false);
                            // Rows are removed by object, not by the saved index, since each
                            // removal shifts the later indices.
                            Iterator<Integer> iterator = delModelList.keySet().iterator();
                            while (iterator.hasNext()){
                                Integer positon = iterator.next();
                                HistoryModel itemModel = delModelList.get(positon);
                                beans.remove(itemModel);
                                List<HistoryModel> childList = getChildList(beans,itemModel.getGroupModel());
                                if(childList.size() == 0){
                                    // the group has no children left, so its date header goes too
                                    int dateIndex = getGroupPosition(beans,itemModel.getGroupModel().getItemId());
                                    if (beans.size() > 0) {
                                        beans.remove(dateIndex);
                                    }
                                }
                            }
                            // The whole list is redrawn since rows may have gone from several
                            // places; an empty result is also passed to showContent as a load-more
                            // result.
                            getView().notifyDataSetChanged();
                            if (beans.size() == 0) {
                                getView().showContent(false,beans);
                            }
                            getView().showToast(model.getMsg());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }

        /**
         * Matches entry rows by the group's item id, which parseModel set to the date key.
         */
        public List<HistoryModel> getChildList(List<HistoryItemModel> beans, HistoryGroupModel groupModel) {
            List<HistoryModel> childList = new ArrayList<>();
            for (HistoryItemModel model : beans) {
                if (groupModel.getItemId().equals(model.getItemId()) && model.getItemType() == 1){
                    childList.add((HistoryModel) model);
                }
            }
            return childList;
        }

        /**
         * Returns the first header with that id, or 0 when none matches, which is also a valid
         * index.
         */
        public int getGroupPosition(List<HistoryItemModel> beans, String itemId) {
            for (int i = 0; i < beans.size(); i++) {
                if(beans.get(i).getItemType() == 0 && beans.get(i).getItemId().equals(itemId)){
                    return i;
                }
            }
            return 0;
        }

        /**
         * The group id is read before the row changes; after the check-all state is recomputed
         * only the group's header row is redrawn, not the entry row.
         */
        public void childCheckChange(List<HistoryItemModel> beans,int position, boolean isSelect) {
            String groupId = beans.get(position).getItemId();
            beans.get(position).setChecked(isSelect);
            checkAll(beans);
            getView().notifyItemChanged(getGroupPosition(beans,groupId));
        }

        /**
         * Reports true only when every entry row is checked, and also when there are no entry rows
         * at all; header rows are ignored.
         */
        private void checkAll(List<HistoryItemModel> beans) {
            boolean flag = true;
            for (HistoryItemModel model : beans){
                if (model.getItemType() == 1 && model.isChecked() == false) {
                    flag = false;
                }
            }
            getView().onCheckAll(flag);
        }

        /**
         * Flips isCheckAll and applies the new value to every entry row; the flag is not read from
         * the rows, so the first call always checks every row even if all are already checked.
         */
        public void allCheckChange(List<HistoryItemModel> beans) {
            isCheckAll = !isCheckAll;
            for (int i = 0; i < beans.size(); i++) {
                if (beans.get(i).getItemType() == 1) {
                    beans.get(i).setChecked(isCheckAll);
                }
            }
            getView().notifyDataSetChanged();
        }

    }
}
