/*
 * Pages through the family's points history, optionally filtered by an action code, and groups the
 * loaded entries by month for a vlayout list. Each successful page is appended to
 * historyModelList, then formatList rebuilds the month groups and per-month totals from the whole
 * list. initListAdapter turns those groups into one header adapter and one entry adapter per
 * month. attachView must run first because it creates the lists and maps, and initListAdapter
 * should follow a load so it reflects the latest groups.
 */
package com.rennofen.mall.contract.family;

import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.family.FamilyIntegralCountModel;
import com.rennofen.mall.model.family.FamilyIntegralHistoryModel;
import com.rennofen.mall.ui.family.holder.IntegralCountHolder;
import com.rennofen.mall.ui.family.holder.IntegralHistoryHolder;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FamilyIntegralDetailsContract {

    public interface View extends BaseLceView {

    }

    /**
     * monthMap and titleMap use the same month keys and are both rebuilt from historyModelList on
     * every load; adapterList is reused and returned by initListAdapter.
     */
    public static class Presenter extends BasePresenterNull<View> {
        List<FamilyIntegralHistoryModel> historyModelList;
        Map<String, List<FamilyIntegralHistoryModel>> monthMap;
        Map<String, FamilyIntegralCountModel> titleMap;
        List<DelegateAdapter.Adapter> adapterList;
        int pageNo;
        /**
         * Kept across page loads, so later pages reuse the filter set by setAction.
         */
        int action = 0;

        @Override
        public void attachView(@NonNull View mvpView) {
            super.attachView(mvpView);
            historyModelList = new ArrayList<>();
            monthMap = new LinkedHashMap<>();
            titleMap = new HashMap<>();
            adapterList = new ArrayList<>();
        }

        public List<FamilyIntegralHistoryModel> getHistoryModelList() {
            return historyModelList;
        }

        /**
         * With 20 entries per page, a list short of full pages means no more data is expected. On
         * page 3 with 52 entries, 52 < 60 gives true.
         */
        public boolean isListNoMoreData() {
            return historyModelList.size() < pageNo * 20;
        }

        /**
         * 设置筛选动作并刷新列表，0 表示不筛选
         *
         * @param action
         */
        public void setAction(int action) {
            this.action = action;
            // Starts from page 1, since the earlier pages were loaded under the previous filter.
            getFamilyIntegralHistory(true);
        }

        public void getFamilyIntegralHistory(boolean isRefresh) {
            if (isRefresh) {
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            Map<String, Object> param = new HashMap<>();
            param.put("pageNo", pageNo);
            param.put("pageSize", 20);
            // The entity object is added only for a non-zero action, so an unfiltered request
            // carries just the paging fields.
            if (action != 0) {
                Map<String, Object> entity = new HashMap<>();
                entity.put("action", action);
                param.put("entity", entity);
            }

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFamilyIntegralHistory(ApiRequests.toJsonBody(param)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<FamilyIntegralHistoryModel>>>>() {

                @Override
                public void start(Disposable d) {
                    getView().showLoading(isRefresh);
                }

                @Override
                public void onNext(BaseModel<BaseModel2<List<FamilyIntegralHistoryModel>>> result) {
                    if (isRefresh) {
                        historyModelList.clear();
                    }
                    // An empty or missing page adds nothing but still runs formatList and
                    // showContent, so the view still learns that the load ended.
                    if (result.getData() != null && CollectionUtils.isNotEmpty(result.getData().getContent())) {
                        historyModelList.addAll(result.getData().getContent());
                    }
                    formatList();
                    // The view receives the whole accumulated list, not just this page.
                    getView().showContent(isRefresh, historyModelList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    if (!isRefresh) {
                        pageNo -= 1;
                    }
                    getView().showError(isRefresh, responeThrowable.code, responeThrowable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Parses the time with the default pattern of TimeUtils. It formats the result as a
         * four-digit year followed by 年 and a two-digit month followed by 月, which becomes the
         * month key. Each call creates a new formatter.
         */
        public static String getYearMon(String date) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月");
            return sdf.format(TimeUtils.string2Date(date));
        }

        private void formatList() {
            // Both maps are cleared and refilled from the full list, so totals are not counted
            // twice across pages.
            monthMap.clear();
            titleMap.clear();

            for (int i = 0; i < historyModelList.size(); i++) {
                FamilyIntegralHistoryModel item = historyModelList.get(i);
                String yearMon = getYearMon(item.getCreateTime());

                List<FamilyIntegralHistoryModel> monthList;
                if (monthMap.containsKey(yearMon)) {
                    monthList = monthMap.get(yearMon);
                } else {
                    monthList = new ArrayList<>();
                    monthMap.put(yearMon, monthList);
                }


                if (monthList != null) {
                    monthList.add(item);
                }

                // Each entry adds its credit to exactly one of the two totals: gained when
                // isGetAction is true, used otherwise. Example: entries of gain 10, use 3 and gain
                // 5 in one month give a gained total of 15 and a used total of 3.
                int getAuto = 0;
                int userAuto = 0;

                if (item.isGetAction()) {
                    getAuto = item.getCredit();
                } else {
                    userAuto = item.getCredit();
                }

                if (titleMap.containsKey(yearMon)) {
                    FamilyIntegralCountModel itemModel = titleMap.get(yearMon);
                    if (itemModel != null) {
                        itemModel.setGetCount(itemModel.getGetCount() + getAuto);
                        itemModel.setUserCount(itemModel.getUserCount() + userAuto);
                    }
                } else {
                    // The first entry of a month creates that month's summary and stores its own
                    // createTime along with its amounts.
                    FamilyIntegralCountModel monthModel = new FamilyIntegralCountModel(yearMon, item.getCreateTime(), getAuto, userAuto);
                    titleMap.put(yearMon, monthModel);
                }
            }
        }

        public List<DelegateAdapter.Adapter> initListAdapter() {
            adapterList.clear();
            // monthMap is a LinkedHashMap, so months come out in the order they first appear in the
            // history; each month adds a header adapter and then its entry adapter.
            for (String key : monthMap.keySet()) {
                FamilyIntegralCountModel itemModel = titleMap.get(key);
                initMonthAdapter(itemModel);

                List<FamilyIntegralHistoryModel> list = monthMap.get(key);
                initIntegralAdapter(list);
            }
            return adapterList;
        }

        /**
         * Each header adapter holds a single summary item, set through setItem.
         */
        private void initMonthAdapter(FamilyIntegralCountModel model) {
            LinearLayoutHelper layoutH = new LinearLayoutHelper();
            VBaseAdapter adapter = new VBaseAdapter(getView().getContextActivity(), 20).setLayout(R.layout.adp_family_integral_month)
                    .setLayoutHelper(layoutH).setHolder(IntegralCountHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<FamilyIntegralCountModel>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, FamilyIntegralCountModel data) {
                        }
                    }).setItem(model);
            adapterList.add(adapter);
        }

        /**
         * Each entry adapter shows all entries of one month as rows, in list order.
         */
        private void initIntegralAdapter(List<FamilyIntegralHistoryModel> list) {
            LinearLayoutHelper layoutH = new LinearLayoutHelper();
            VBaseAdapter adapter = new VBaseAdapter(getView().getContextActivity(), 64).setLayout(R.layout.adp_family_integral_details)
                    .setLayoutHelper(layoutH).setHolder(IntegralHistoryHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<FamilyIntegralHistoryModel>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, FamilyIntegralHistoryModel data) {
                        }
                    }).setData(list);
            adapterList.add(adapter);
        }
    }
}
