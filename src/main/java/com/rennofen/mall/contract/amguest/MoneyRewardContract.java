/*
 * Loads the paged cash-reward list from the server and builds the single list adapter that renders
 * it. getAmkRewardCashList requests pages of 20 and passes each page straight to the view's
 * showContent with the refresh flag, so the view is left to accumulate pages. initAdapter then
 * wraps whatever list it is given in one linear-layout adapter. The only state is the page
 * counter, which a refresh resets and a load-more advances.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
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
import com.rennofen.mall.model.amguest.ActivityMoneyRewardModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MoneyRewardContract {
    public interface View extends BaseLceView<List<ActivityMoneyRewardModel>> {

    }

    public static class Presenter extends BasePresenter<MoneyRewardContract.View> {
        /**
         * Page used by the latest request; it starts at 1 and the error path keeps it from
         * dropping below 1.
         */
        int pageNo = 1;

        /**
         * Returns an empty list for null data, otherwise a list holding exactly one adapter for
         * all rows, so callers can hand the result to a DelegateAdapter either way.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<ActivityMoneyRewardModel> data) {
            List<DelegateAdapter.Adapter> list = new ArrayList<>();
            if (data == null) {
                return list;
            }
            list.add(initItem(data));
            return list;
        }

        /**
         * Each row reads the item at its position from the list captured here and shows its title,
         * its amount formatted through format_yuan, and its reward day.
         */
        public BaseDelegateAdapter initItem(List<ActivityMoneyRewardModel> list) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), helper, R.layout.adapter_moneyreward, list, 1) {
                @SuppressLint("RecyclerView")
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ActivityMoneyRewardModel model = list.get(position);
                   ((TextView) holder.getView(R.id.tv_title)).setText(model.getActTitle());
                    ((TextView) holder.getView(R.id.tv_money)).setText(getView().getContextActivity().getString(R.string.format_yuan,(model.getMoney())));
                   ((TextView) holder.getView(R.id.tv_time)).setText(model.getRewardDay());

                }
            };
        }


        /**
         * b true means a refresh that restarts at page 1; false means a load of the next page. The
         * same flag is passed to showLoading, showContent and showError.
         */
        public void getAmkRewardCashList(boolean b) {
            if (b) {
                pageNo = 1;
            } else {
                // The page number goes up before the request is sent and is rolled back on
                // error, so a failed load-more asks for that page again on the next try.
                pageNo++;
            }
            // buildPagedBody receives the current page and a fixed page size of 20.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkRewardCashList(ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<ActivityMoneyRewardModel>>>() {

                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(b);
                        }

                        @Override
                        public void onNext(BaseModel<List<ActivityMoneyRewardModel>> model) {
                            // The page's data is handed over unchanged, together with the same
                            // refresh flag.
                            getView().showContent(b, model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // The pageNo > 1 guard keeps the counter at 1 or above, and a failed
                            // refresh leaves it at 1.
                            if (!b && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(b, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }
    }
}
