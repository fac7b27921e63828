/*
 * Loads a paged history of one-card records and the wallet totals for a month, and builds the list
 * UI for those records. getCommentList asks for pages of 20, filtered by account type, action and
 * time range, and collects them in commentList. It then hands that same collected list to the view
 * on every success. pageNo and commentList persist between calls, so a refresh resets both and a
 * load-more builds on them. getOneCardTotalReord reports monthly totals through getTotalMoney.
 * initModuleAdapter wraps a record list in a single vlayout adapter whose rows show time, signed
 * amount, and a colour, label and icon chosen by record type.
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
import com.rennofen.mall.model.mine.OneCardRecordListModel;
import com.rennofen.mall.model.mine.OneCardRecordModel;
import com.rennofen.mall.model.mine.OneCardTotalReordModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class OneCardRecordContract {
    public interface View extends BaseLceView<OneCardRecordListModel> {
        void getTotalMoney(OneCardTotalReordModel dataBean);
    }

    public static class Presenter extends BasePresenter<OneCardRecordContract.View> {
        /**
         * Collected records from every page loaded since the last refresh. The list is created on
         * the first successful response, and its paging fields hold the values of the last
         * non-empty page.
         */
        OneCardRecordListModel commentList;
        int pageNo = 1;
        public void getCommentList(int accountType,int action, String startTime, String endTime, boolean pullToRefresh) {
            // Page 1 is requested on a refresh or when nothing has been loaded yet (null list,
            // null content or zero items). Otherwise the next page is requested, so after pages 1
            // and 2 a load-more asks for page 3.
            if (pullToRefresh || commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                // pageNo is bumped before the request and rolled back in onError if the load-more
                // fails, so the next load-more asks for the same page again.
                pageNo++;
            }
            // The request is tied to the view's lifecycle provider and always asks for 20 items
            // per page with the caller's filters.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOneCardRecordList(ApiRequests.buildOneCardPagedBody(pageNo , 20,accountType,action,startTime,endTime)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<OneCardRecordListModel>>() {
                @Override
                public void onNext(BaseModel<OneCardRecordListModel> model) {
                    if (commentList == null) {
                        commentList = new OneCardRecordListModel();
                        commentList.setContent(new ArrayList<>());
                    }
                    // Only a refresh clears the old rows, so a load-more appends to what is
                    // already shown.
                    if (pullToRefresh) {
                        commentList.getContent().clear();
                    }
                    // A missing or empty page leaves both the rows and the paging fields
                    // unchanged. The view is still notified below, so it can end its loading
                    // state.
                    if (model.getData() != null && model.getData().getContent() != null && model.getData().getContent().size() != 0) {
                        commentList.getContent().addAll(model.getData().getContent());
                        commentList.setFirst(model.getData().isFirst());
                        commentList.setLast(model.getData().isLast());
                        commentList.setNumber(model.getData().getNumber());
                        commentList.setSize(model.getData().getSize());
                        commentList.setTotalElements(model.getData().getTotalElements());
                        commentList.setNumberOfElements(model.getData().getNumberOfElements());
                        commentList.setTotalPages(model.getData().getTotalPages());
                    }
                    // The same list instance is passed on every call and grows with each page.
                    getView().showContent(pullToRefresh,commentList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Rolls back the pageNo increment of a failed load-more. Refreshes and page 1
                    // are left at 1.
                    if (!pullToRefresh && pageNo > 1) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh,throwable.code, throwable.message);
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
         * 查询钱包总额跟总记录
         * @param accountType
         * @param year
         * @param month
         */
        public void getOneCardTotalReord(int accountType,String year,String month){
            // Monthly totals request. Errors are swallowed here, so the view gets no callback on
            // failure.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOneCardTotalRecord(ApiRequests.buildMonthBillBody(accountType,year,month)), getView().getLifecycleProvider(),new RequestCallback<BaseModel<OneCardTotalReordModel>>(){

                @Override
                public void onNext(BaseModel <OneCardTotalReordModel> model) {
                    // The data is forwarded as-is and may be null if the response carries none.
                    getView().getTotalMoney(model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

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
         * A null or empty list gives an empty adapter list. Otherwise the result holds exactly one
         * adapter covering every record.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(final List<OneCardRecordModel> dataBeanList) {
            final List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if(dataBeanList == null || dataBeanList.size()==0){
                return adapters;
            }
            adapters.add(initGrowgrassComment(dataBeanList));
            return adapters;
        }


        public BaseDelegateAdapter initGrowgrassComment(final List<OneCardRecordModel> dataBean) {

            // The item count is fixed from dataBean.size() when the adapter is built, while rows
            // read dataBean by position. The list must not shrink unless the adapter is rebuilt.
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_onecard_record, dataBean.size(), 8) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    OneCardRecordModel model = dataBean.get(position);
                    ((TextView) holder.getView(R.id.tv_time)).setText(model.getCreateTime());
                    // Action 1 is shown as an addition ("+"); every other action value is shown as
                    // a deduction ("-"). The amount is formatted by formatTwoDecimalsDown.
                    if(model.getAction()==1){
                        ((TextView) holder.getView(R.id.tv_money)).setText("+"+ViewUtils.formatTwoDecimalsDown(model.getMoney()));
                    }else{
                        ((TextView) holder.getView(R.id.tv_money)).setText("-"+ViewUtils.formatTwoDecimalsDown(model.getMoney()));
                    }
                    // Types 1 and 0 share the same colour and icon but get different labels
                    // (recharge vs. card opening). Type values outside 0–3 set no colour, label or
                    // icon here.
                    if(model.getType() == 1){
                            ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                            ((TextView) holder.getView(R.id.tv_money_text)).setText(getView().getContextActivity().getString(R.string.recharge_money));
                            ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.cz_icon);
                    }else if(model.getType() == 2){
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                        ((TextView) holder.getView(R.id.tv_money_text)).setText(getView().getContextActivity().getString(R.string.shopping_consumption));
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.gwxf_iocn);
                    }else if(model.getType() == 3){
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FFEF8935));
                        ((TextView) holder.getView(R.id.tv_money_text)).setText(getView().getContextActivity().getString(R.string.order_refund));
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.ddtk_icon);
                    }else if(model.getType()==0){
                        ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                        ((TextView) holder.getView(R.id.tv_money_text)).setText(getView().getContextActivity().getString(R.string.open_onecard));
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.cz_icon);
                    }
                }
            };
        }
    }
}
