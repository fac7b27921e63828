/*
 * Shows a platinum card's summary and a paged log of its entries. findPlatinumInfo sends the card
 * summary to the view's standard content and error callbacks. findByEcardLogPage asks for pages of
 * 20 and collects them in commentList, then delivers them through the separate showListContent and
 * showListError callbacks. pageNo and commentList persist between calls, so a refresh restarts at
 * page 1 and a load-more appends. initPlatinum builds one vlayout adapter whose rows show order
 * number, time, a signed and coloured amount, and a type label.
 */
package com.rennofen.mall.contract.mine;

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
import com.rennofen.mall.model.mine.PlatinumCardDetailsModel;
import com.rennofen.mall.model.mine.PlatinumCardModel;
import com.rennofen.mall.model.mine.PlatinumTheme;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PlatinumCardDetailsContract {


    public interface View extends BaseLceView<PlatinumCardModel> {
        void showListContent(boolean pullToRefresh, List<PlatinumCardDetailsModel> bean);
        void showListError(boolean pullToRefresh, int code, String msg);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Collected log entries since the last refresh, created on the first successful page.
         */
        List<PlatinumCardDetailsModel> commentList;
        int pageNo = 1;
        public void findPlatinumInfo() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getPlatinumCardInfo(), getView().getLifecycleProvider(),new RequestCallback<BaseModel<PlatinumCardModel>>(){
                @Override
                public void onNext(BaseModel<PlatinumCardModel> model) {
                    getView().showContent(false,model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(false,throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {
                }
            });
        }
        /**
         * 获取明细
         * @param pullToRefresh
         */
        public void findByEcardLogPage(boolean pullToRefresh) {
            // Page 1 on a refresh or when nothing is loaded (null or empty list), otherwise the
            // next page. For example, after page 2 a load-more requests page 3.
            if (pullToRefresh || commentList == null || commentList.size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // The request body holds only paging data (page number and a size of 20), with no
            // filter entity.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findByEcardLogPage(ApiRequests.buildEmptyEntityPagedBody(pageNo , 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<PlatinumTheme>>() {
                @Override
                public void onNext(BaseModel<PlatinumTheme> model) {
                    if (commentList == null) {
                        commentList = new ArrayList<>();
                    }
                    // Only a refresh clears old entries, so a load-more appends.
                    if (pullToRefresh) {
                        commentList.clear();
                    }
                    // A missing body or content adds nothing, but the view is still told so it can
                    // end its loading state.
                    if (model.getData() != null && model.getData().getContent() != null) {
                        commentList.addAll(model.getData().getContent());
                    }

                    getView().showListContent(pullToRefresh,commentList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Rolls back the pageNo increment of a failed load-more, so the same page is
                    // asked for next time.
                    if (!pullToRefresh && pageNo > 1) {
                        pageNo--;
                    }
                    getView().showListError(pullToRefresh,throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable disposable) {
                }
            });
        }
        /**
         * Only null gives an empty adapter list. An empty list still gets one adapter, with zero
         * items.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(final List<PlatinumCardDetailsModel> commentList) {
            final List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if(commentList==null){
                return adapters;
            }
            adapters.add(initPlatinum(commentList));
            return adapters;
        }


        public BaseDelegateAdapter initPlatinum(final List<PlatinumCardDetailsModel> modules) {
            // The item count is fixed from modules.size() when the adapter is built, and rows read
            // modules by position.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_platinum_item, modules.size(), 5) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    PlatinumCardDetailsModel model = modules.get(position);
                    ((TextView) holder.getView(R.id.tv_orderNo)).setText("订单号："+model.getOrderNo());
                    ((TextView) holder.getView(R.id.tv_createTime)).setText(model.getCreateTime());
                    // Action 1 shows "+" in the highlight colour and action 2 shows "-" in the
                    // dark colour. Other values set neither text nor colour.
                    if(model.getAction()==1){
                        ((TextView) holder.getView(R.id.tv_money)).setText("+"+ViewUtils.formatTwoDecimalsDown(model.getMoney()));
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    }else if(model.getAction() == 2){
                        ((TextView) holder.getView(R.id.tv_money)).setText("-"+ViewUtils.formatTwoDecimalsDown(model.getMoney()));
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                    }
                    // Type 1 is labelled recharge, 2 order payment and 3 refund. Other types set
                    // no label.
                    if(model.getType() == 1){
                            ((TextView) holder.getView(R.id.tv_type)).setText(getResourcesString(R.string.recharge));
                    }else if(model.getType()==2){
                        ((TextView) holder.getView(R.id.tv_type)).setText(getResourcesString(R.string.order_topay));
                    }
                    else if(model.getType() == 3){
                        ((TextView) holder.getView(R.id.tv_type)).setText(getResourcesString(R.string.apply_type_money));
                    }
                }
            };
        }
    }
}
