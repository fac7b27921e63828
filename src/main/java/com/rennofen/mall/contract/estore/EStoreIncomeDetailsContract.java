/*
 * Drives a shop income screen that lists monthly balance summaries, with each month's
 * frozen-balance log entries shown inside its card. getIncomeList requests pages of 10. It keeps
 * the page number in pageNo, replaces the month list with the latest non-empty one, appends log
 * entries, and tells the view whether more can load. initModuleAdapter reads the same fields
 * (shopBalanceList, freezeBalanceLogModels, pageNo, isLastPage, addNum) to build one vlayout card
 * adapter per month. Its output therefore depends on what the latest successful response left in
 * them. The View interface adds a shared recycled view pool for the nested lists and a switch for
 * load-more.
 */
package com.rennofen.mall.contract.estore;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.estore.FreezeBalanceLogModel;
import com.rennofen.mall.model.estore.ShopBalanceLogModel;
import com.rennofen.mall.model.estore.ShopBalanceModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.MyRecyclerView;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the presenter and the view interface used by the income screen.
 */
public class EStoreIncomeDetailsContract {
    /**
     * Keeps paging state across calls, so one instance must serve a single list for its whole
     * life.
     */
    public static class Presenter extends BasePresenter<View> {
        /**
         * 1-based page of the log request; the same value times 10 is used in initModuleAdapter as
         * the number of items loaded so far.
         */
        int pageNo = 1;
        /**
         * Monthly summaries; set by reference from each response that has a non-empty list, not
         * merged across pages.
         */
        List<ShopBalanceModel> shopBalanceList;
        /**
         * Log entries accumulated across pages in response order; cleared only on a
         * pull-to-refresh response.
         */
        List<FreezeBalanceLogModel> freezeBalanceLogModels;
        /**
         * Copied from the log page's isLast flag on each response with data.
         */
        boolean isLastPage = false;
        /**
         * Grows by 10 on each initModuleAdapter call that appends log-less months, so each such
         * call shows 10 more of them than the last.
         */
        int addNum = 0;

        /**
         * Loads one page of income data for shopNo; pullToRefresh chooses between reloading page 1
         * and loading the next page.
         */
        public void getIncomeList(String shopNo, final boolean pullToRefresh) {
            int pageNum;
            final int lastPageNo = pageNo;
            // A refresh, or having no months yet, restarts at page 1; otherwise pageNo is advanced
            // before the request, e.g. 2 becomes 3. lastPageNo keeps the old value for rollback.
            if (pullToRefresh || shopBalanceList == null || shopBalanceList.size() == 0) {
                pageNum = 1;
                pageNo = 1;
            } else {
                pageNo++;
                pageNum = pageNo;
            }
            // Requests page pageNum with a page size of 10 through the service method a, tied to
            // the view's lifecycle provider.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().a(shopNo, pageNum, 10)
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<ShopBalanceLogModel>>() {

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Rolls back the page number so a failed load can be retried with the
                            // same page: a refresh restores the value from before the call, and a
                            // load-more steps back by one unless already at 1.
                            if (pullToRefresh) {
                                pageNo = lastPageNo;
                            } else if (pageNo != 1) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onNext(BaseModel<ShopBalanceLogModel> incomeInfo) {
                            // Lists are created lazily on the first response so that
                            // initModuleAdapter can tell "never loaded" (null) from loaded.
                            if (shopBalanceList == null) {
                                shopBalanceList = new ArrayList<>();
                            }
                            if (freezeBalanceLogModels == null) {
                                freezeBalanceLogModels = new ArrayList<>();
                            }
                            // Clearing only after a success keeps the old data on screen if a
                            // refresh fails.
                            if (pullToRefresh) {
                                shopBalanceList.clear();
                                freezeBalanceLogModels.clear();
                            }
                            if (incomeInfo.getData() != null) {
                                // An empty or missing month list in the response leaves the
                                // previous months in place.
                                if (incomeInfo.getData().getShopBalanceList() != null && incomeInfo.getData().getShopBalanceList().size() != 0) {
                                    shopBalanceList = incomeInfo.getData().getShopBalanceList();
                                }
                                // Log entries are appended, so across load-more pages the list
                                // holds every entry fetched so far in arrival order.
                                if (incomeInfo.getData().getFreezeBalanceLogList().getContent() != null && incomeInfo.getData().getFreezeBalanceLogList().getContent().size() != 0) {
                                    freezeBalanceLogModels.addAll(incomeInfo.getData().getFreezeBalanceLogList().getContent());
                                }

                                // Passes false only when the last log entry falls in the same
                                // "yyyy年MM月" month as the last summary and the log page is the
                                // last one, e.g. both in 2023年05月 with isLast true. Every other
                                // case, including either list being empty, passes true.
                                if (freezeBalanceLogModels.size() != 0 && shopBalanceList.size() != 0) {
                                    if (DateUtils.formatDateTime(freezeBalanceLogModels.get(freezeBalanceLogModels.size() - 1).getCreateTime(), "yyyy年MM月").
                                            equals(DateUtils.formatDateTime(shopBalanceList.get(shopBalanceList.size() - 1).getMonthDate(), "yyyy年MM月"))
                                            && incomeInfo.getData().getFreezeBalanceLogList().isLast()) {
                                        getView().showContent(pullToRefresh, false);
                                    } else {
                                        getView().showContent(pullToRefresh, true);
                                    }
                                } else {
                                    getView().showContent(pullToRefresh, true);
                                }
                                // Recorded after showContent, so code run from inside showContent
                                // still sees the previous page's value.
                                isLastPage = incomeInfo.getData().getFreezeBalanceLogList().isLast();
                            } else {
                                // A response without data shows content with false and leaves both
                                // lists and isLastPage unchanged.
                                getView().showContent(pullToRefresh, false);
                            }
                        }
                    });
        }


        /**
         * Builds the outer list's adapters from the loaded data; returns an empty list when no
         * months are loaded.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter() {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (shopBalanceList != null && shopBalanceList.size() != 0) {
                if (freezeBalanceLogModels != null && freezeBalanceLogModels.size() != 0) {
                    int i;
                    // Walks months in order, giving each card the log entries whose createTime
                    // formats to the same "yyyy年MM月" text, then stops at the month holding the
                    // last loaded entry.
                    for (i = 0; i < shopBalanceList.size(); i++) {
                        List<FreezeBalanceLogModel> freeze = new ArrayList<>();
                        for (int j = 0; j < freezeBalanceLogModels.size(); j++) {
                            if (DateUtils.formatDateTime(freezeBalanceLogModels.get(j).getCreateTime(), "yyyy年MM月").
                                    equals(DateUtils.formatDateTime(shopBalanceList.get(i).getMonthDate(), "yyyy年MM月"))) {
                                freeze.add(freezeBalanceLogModels.get(j));
                            }
                        }
                        adapters.add(initIncome(shopBalanceList.get(i), freeze));
                        // Because logs arrive page by page, months after the last entry's month
                        // are left out until more entries load.
                        if (DateUtils.formatDateTime(freezeBalanceLogModels.get(freezeBalanceLogModels.size() - 1).getCreateTime(), "yyyy年MM月").
                                equals(DateUtils.formatDateTime(shopBalanceList.get(i).getMonthDate(), "yyyy年MM月"))) {
                            break;
                        }
                    }
                    // no month matched the month of the last log entry
                    if (i >= shopBalanceList.size()) {
                        i = 0;
                    }
                    // next is the first month not yet shown. If no month matched, i was reset to
                    // 0, so next is 1.
                    int next = i + 1;
                    // Fills in months that have no entries only once the log has no further pages.
                    // pageNo * 10 > entry count means the final page was short; for example,
                    // pageNo 3 with 25 entries gives 30 > 25.
                    if (isLastPage && pageNo * 10 > freezeBalanceLogModels.size() && shopBalanceList.size() > next) {
                        addNum = addNum + 10;
                        // Appends months from next onward with no log list. Load-more is turned
                        // off when the last month is added.
                        for (int j = next; j < shopBalanceList.size(); j++) {
                            adapters.add(initIncome(shopBalanceList.get(j), null));
                            if (j == shopBalanceList.size() - 1) {
                                getView().setLoadMore(false);
                            }
                            // Stops after addNum months past i; with i = 2 and addNum = 10, months
                            // 3 to 12 are added and the method returns at j = 12.
                            if (j - i >= addNum) {
                                return adapters;
                            }
                        }

                    }
                } else {
                    // With no log entries, shows up to pageNo * 10 months: with 15 months, page 1
                    // shows 10, and page 2 shows all 15 and turns off load-more.
                    if (pageNo * 10 <= shopBalanceList.size()) {
                        adapters.add(initIncomeNull(pageNo * 10));
                    } else {
                        adapters.add(initIncomeNull(shopBalanceList.size()));
                        getView().setLoadMore(false);
                    }

                }
            }
            return adapters;
        }

        /**
         * Makes a one-card adapter for a single month; a null or empty log list shows the tv_null
         * placeholder instead of the nested list.
         */
        public BaseDelegateAdapter initIncome(ShopBalanceModel shopBalanceModel, List<FreezeBalanceLogModel> freezeBalanceLogModels) {
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_estore_income, 1, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.monthDate)).setText(DateUtils.formatDateTime(shopBalanceModel.getMonthDate(), "yyyy年MM月"));
                    ((TextView) holder.getView(R.id.incomeMoney)).setText(ViewUtils.formatTwoDecimalsDown(shopBalanceModel.getIncomeMoney()));
                    ((TextView) holder.getView(R.id.balance)).setText(ViewUtils.formatTwoDecimalsDown(shopBalanceModel.getBalance()) + "元");
                    ((TextView) holder.getView(R.id.freezeMoney)).setText(ViewUtils.formatTwoDecimalsDown(shopBalanceModel.getFreezeMoney()) + "元");
                    // The "this month" label is used when the card's month matches the current
                    // time returned by TimeUtils.getNowString(), compared as "yyyy年MM月" text.
                    if (DateUtils.formatDateTime(TimeUtils.getNowString(), "yyyy年MM月").
                            equals(DateUtils.formatDateTime(shopBalanceModel.getMonthDate(), "yyyy年MM月"))) {
                        ((TextView) holder.getView(R.id.tv_month_desc)).setText("本月收入(元）");
                    } else {
                        ((TextView) holder.getView(R.id.tv_month_desc)).setText("收入(元）");
                    }
                    // The nested list is rebuilt on every bind, since a recycled holder may still
                    // carry another month's adapter.
                    MyRecyclerView recyclerView = (MyRecyclerView) holder.getView(R.id.recyclerView);
                    if (freezeBalanceLogModels != null && freezeBalanceLogModels.size() != 0) {
                        holder.getView(R.id.recyclerView).setVisibility(android.view.View.VISIBLE);
                        holder.getView(R.id.tv_null).setVisibility(android.view.View.GONE);
                        // Nested scrolling is off so that the outer list scrolls the page and the
                        // inner list lays out at full height.
                        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getView().getContextActivity());
                        virtualLayoutManager.setNestedScrolling(false);
                        virtualLayoutManager.setOrientation(VirtualLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(virtualLayoutManager);
                        // The view supplies one pool shared by every card's inner list, so row
                        // views can be reused between months.
                        recyclerView.setRecycledViewPool(getView().getViewPool());
                        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
                        // One row per log entry of this month; each row's position indexes
                        // directly into the list passed to initIncome.
                        BaseDelegateAdapter adapterStore = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_estore_income_item, freezeBalanceLogModels.size(), 2) {
                            @Override
                            public void onBindViewHolder(BaseViewHolder holder, int position) {
                                super.onBindViewHolder(holder, position);
                                FreezeBalanceLogModel freezeBalanceLogModel = freezeBalanceLogModels.get(position);
                                ((TextView) holder.getView(R.id.cause)).setText(freezeBalanceLogModel.getCause());
                                ((TextView) holder.getView(R.id.balance)).setText("+" + ViewUtils.formatTwoDecimalsDown(freezeBalanceLogModel.getBalance()));
                                // Reset to visible first because a recycled row may have hidden it
                                // for a status -1 entry.
                                holder.getView(R.id.balance).setVisibility(android.view.View.VISIBLE);
                                // Status -1 hides the amount and shows a grey "no income due to
                                // refund" note; 0 shows credited; 1 and 2 both show pending. Any
                                // other value leaves the status text from the view's last use.
                                if (freezeBalanceLogModel.getStatus() == -1) {
                                    holder.getView(R.id.balance).setVisibility(android.view.View.GONE);
                                    ((TextView) holder.getView(R.id.status)).setText("因退款，未获得收益");
                                    ((TextView) holder.getView(R.id.status)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
                                } else if (freezeBalanceLogModel.getStatus() == 0) {
                                    ((TextView) holder.getView(R.id.status)).setText("已入账");
                                    ((TextView) holder.getView(R.id.status)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_C59F6D));
                                } else if (freezeBalanceLogModel.getStatus() == 1) {
                                    ((TextView) holder.getView(R.id.status)).setText("待入账");
                                    ((TextView) holder.getView(R.id.status)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_C59F6D));

                                } else if (freezeBalanceLogModel.getStatus() == 2) {
                                    ((TextView) holder.getView(R.id.status)).setText("待入账");
                                    ((TextView) holder.getView(R.id.status)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_C59F6D));

                                }

                                // Rows with order info are grouped by pay day; rows without it
                                // have their order fields blanked.
                                if (freezeBalanceLogModel.getFreezeLogOrderInfo() != null) {
                                    holder.getView(R.id.ll_day).setVisibility(android.view.View.VISIBLE);
                                    holder.getView(R.id.bottom_view).setVisibility(android.view.View.VISIBLE);

                                    // Hides the day header when the previous entry was paid on the
                                    // same "yyyy年MM月dd日" day, so only the first row of each day
                                    // shows it.
                                    if (position > 0 && freezeBalanceLogModels.get(position - 1).getFreezeLogOrderInfo() != null &&
                                            DateUtils.formatDateTime(freezeBalanceLogModels.get(position).
                                                    getFreezeLogOrderInfo().getPayTime(), "yyyy年MM月dd日").equals
                                                    (DateUtils.formatDateTime(freezeBalanceLogModels.get(position - 1).
                                                            getFreezeLogOrderInfo().getPayTime(), "yyyy年MM月dd日"))) {
                                        holder.getView(R.id.ll_day).setVisibility(android.view.View.GONE);
                                    }

                                    // Hides the divider when the next entry is from the same day,
                                    // so only the last row of a day has it.
                                    if (position < freezeBalanceLogModels.size() - 1 && freezeBalanceLogModels.get(position + 1).getFreezeLogOrderInfo() != null &&
                                            DateUtils.formatDateTime(freezeBalanceLogModels.get(position).
                                                    getFreezeLogOrderInfo().getPayTime(), "yyyy年MM月dd日").equals
                                                    (DateUtils.formatDateTime(freezeBalanceLogModels.get(position + 1).
                                                            getFreezeLogOrderInfo().getPayTime(), "yyyy年MM月dd日"))) {
                                        holder.getView(R.id.bottom_view).setVisibility(android.view.View.GONE);
                                    }

                                    // If the today/yesterday check throws, the time label keeps
                                    // whatever text the recycled view last had.
                                    try {
                                        if (DateUtils.isToday(freezeBalanceLogModel.getFreezeLogOrderInfo().getPayTime())) {
                                            ((TextView) holder.getView(R.id.time)).setText("今天");
                                        } else if (DateUtils.isYesterday(freezeBalanceLogModel.getFreezeLogOrderInfo().getPayTime())) {
                                            ((TextView) holder.getView(R.id.time)).setText("昨天");
                                        } else {
                                            ((TextView) holder.getView(R.id.time)).setText(DateUtils.formatDateTime(freezeBalanceLogModel.getFreezeLogOrderInfo().getPayTime(), "MM月dd日"));
                                        }
                                    } catch (Exception e) {

                                    }
                                    ((TextView) holder.getView(R.id.orderNo)).setText(freezeBalanceLogModel.getFreezeLogOrderInfo().getPlatformOrderNo());
                                    ((TextView) holder.getView(R.id.payName)).setText(freezeBalanceLogModel.getFreezeLogOrderInfo().getPayName());
                                    ((TextView) holder.getView(R.id.payTime)).setText(DateUtils.formatDateTime(freezeBalanceLogModel.getFreezeLogOrderInfo().getPayTime(), "HH:mm:ss"));
                                    ((TextView) holder.getView(R.id.freight)).setText("¥" + ViewUtils.formatTwoDecimalsDown(freezeBalanceLogModel.getFreezeLogOrderInfo().getFreight()));
                                    ((TextView) holder.getView(R.id.orderMoney)).setText("¥" + ViewUtils.formatTwoDecimalsDown(freezeBalanceLogModel.getFreezeLogOrderInfo().getOrderMoney()));
                                    // A non-zero refunding amount shows a refund note. It also
                                    // lists the completed refund when that is non-zero, and it
                                    // always gives the share income to be re-credited if the
                                    // refund fails.
                                    if (freezeBalanceLogModel.getFreezeLogOrderInfo().getReturnMoney() != 0)

                                    {
                                        holder.getView(R.id.desc).setVisibility(android.view.View.VISIBLE);
                                        holder.getView(R.id.tv_desc).setVisibility(android.view.View.VISIBLE);
                                        if (freezeBalanceLogModel.getFreezeLogOrderInfo().getReturnCompleteMoney() != 0) {
                                            ((TextView) holder.getView(R.id.desc)).setText("本次交易已成功退款：¥" + ViewUtils.formatTwoDecimalsDown(freezeBalanceLogModel.getFreezeLogOrderInfo().getReturnCompleteMoney()) +
                                                    "，退款中金额¥" + ViewUtils.formatTwoDecimalsDown(freezeBalanceLogModel.getFreezeLogOrderInfo().getReturnMoney()) +
                                                    "，若退款失败，分享收益¥" + ViewUtils.formatTwoDecimalsDown(freezeBalanceLogModel.getFreezeLogOrderInfo().getReturnBalance()) + "将重新入账");
                                        } else {
                                            ((TextView) holder.getView(R.id.desc)).setText("本次交易退款中金额¥" + ViewUtils.formatTwoDecimalsDown(freezeBalanceLogModel.getFreezeLogOrderInfo().getReturnMoney()) +
                                                    "，若退款失败，分享收益¥" + ViewUtils.formatTwoDecimalsDown(freezeBalanceLogModel.getFreezeLogOrderInfo().getReturnBalance()) + "将重新入账");
                                        }

                                    } else

                                    {
                                        holder.getView(R.id.desc).setVisibility(android.view.View.GONE);
                                        holder.getView(R.id.tv_desc).setVisibility(android.view.View.GONE);
                                    }
                                } else {
                                    ((TextView) holder.getView(R.id.time)).setText("");
                                    ((TextView) holder.getView(R.id.orderNo)).setText("");
                                    ((TextView) holder.getView(R.id.payName)).setText("");
                                    ((TextView) holder.getView(R.id.payTime)).setText("");
                                    ((TextView) holder.getView(R.id.freight)).setText("");
                                    ((TextView) holder.getView(R.id.orderMoney)).setText("");
                                    holder.getView(R.id.desc).setVisibility(android.view.View.GONE);
                                    holder.getView(R.id.tv_desc).setVisibility(android.view.View.GONE);
                                }
                            }
                        };
                        // Each inner list gets its own DelegateAdapter that holds just this one
                        // row adapter.
                        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
                        adapters.add(adapterStore);
                        delegateAdapter.setAdapters(adapters);
                        recyclerView.setAdapter(delegateAdapter);
                    } else {
                        holder.getView(R.id.recyclerView).setVisibility(android.view.View.GONE);
                        holder.getView(R.id.tv_null).setVisibility(android.view.View.VISIBLE);
                    }
                }
            };
        }

        /**
         * Makes a single adapter that draws `size` month cards with no log lists. The position
         * indexes shopBalanceList, so size must not exceed its length.
         */
        public BaseDelegateAdapter initIncomeNull(int size) {
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_estore_income, size, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.getView(R.id.recyclerView).setVisibility(android.view.View.GONE);
                    holder.getView(R.id.tv_null).setVisibility(android.view.View.VISIBLE);
                    // Reads the presenter's current field rather than a copy, so it binds whatever
                    // month list is loaded when the row is drawn.
                    ShopBalanceModel shopBalanceModel = shopBalanceList.get(position);
                    ((TextView) holder.getView(R.id.monthDate)).setText(DateUtils.formatDateTime(shopBalanceModel.getMonthDate(), "yyyy年MM月"));
                    ((TextView) holder.getView(R.id.incomeMoney)).setText(ViewUtils.formatTwoDecimalsDown((shopBalanceModel.getIncomeMoney())));
                    ((TextView) holder.getView(R.id.balance)).setText(ViewUtils.formatTwoDecimalsDown(shopBalanceModel.getBalance()) + "元");
                    ((TextView) holder.getView(R.id.freezeMoney)).setText(ViewUtils.formatTwoDecimalsDown(shopBalanceModel.getFreezeMoney()) + "元");
                }
            };
        }
    }

    /**
     * The screen side of the contract; the showContent and showError calls made by the presenter
     * come from BaseLceView.
     */
    public interface View extends BaseLceView<Boolean> {
        /**
         * Supplies the pool shared by all nested card lists.
         */
        RecyclerView.RecycledViewPool getViewPool();

        /**
         * Turns loading of further pages on or off; the presenter passes false once every month
         * has been placed in the list.
         */
        void setLoadMore(boolean isLoadMore);
    }
}
