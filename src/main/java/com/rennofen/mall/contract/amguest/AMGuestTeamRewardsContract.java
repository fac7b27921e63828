/*
 * Loads team reward figures for one year and shows one row per returned entry, with its reward and
 * sales totals. There is no paging: every call hands the full response list to the view.
 * pullToRefresh is only passed through, so the view can choose how to show loading or errors.
 */
package com.rennofen.mall.contract.amguest;

import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.TeamRewardModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AMGuestTeamRewardsContract {
    public interface View extends BaseLceView<List<TeamRewardModel>> {

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Shares the name findTeamSale but requests team rewards for the given year.
         */
        public void findTeamSale(String year,  boolean pullToRefresh) {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getTeamRewards(year), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<TeamRewardModel>>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<List<TeamRewardModel>> commentList) {
                    // The response list is passed to the view as it arrives, with no merging or
                    // filtering.
                    getView().showContent(pullToRefresh, commentList.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Null or empty input yields no adapters; any other input yields a single adapter covering
         * all entries.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<TeamRewardModel> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (list != null && list.size() != 0) {
                adapters.add(initGrowgrassComment(list));
            }
            return adapters;
        }

         public BaseDelegateAdapter initGrowgrassComment(List<TeamRewardModel> dataBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();

            // The row count is taken from the list size when the adapter is built.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_amguest_teamreward, dataBean.size(), 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Each row shows the entry's year-month text, its award money and its total
                    // sale money, with both amounts cut to two decimals by formatTwoDecimalsDown.
                    final TeamRewardModel dataBeans = dataBean.get(position);
                    ((TextView) holder.getView(R.id.tv_yearMonth)).setText(dataBeans.getYearMonth());
                    ((TextView) holder.getView(R.id.tv_team_reward)).setText(ViewUtils.formatTwoDecimalsDown(dataBeans.getAwardMoney()));
                    ((TextView) holder.getView(R.id.tv_team_sales)).setText(ViewUtils.formatTwoDecimalsDown(dataBeans.getTatolSaleMoney()));

                }
            };

        }
    }
}
