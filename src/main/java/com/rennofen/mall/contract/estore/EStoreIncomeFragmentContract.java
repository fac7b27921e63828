/*
 * Loads a user's freeze-balance log in pages of 20 and turns the accumulated entries into one
 * vlayout row adapter for the income list. Presenter.getCommentList keeps a single growing
 * BaseModel2 across calls. It resets that model on refresh, appends to it on load-more, and hands
 * the whole accumulated model to the view's showContent. initModuleAdapter builds the row adapter
 * from a list of entries, and each bound row reads its entry from the list given at construction.
 * pageNo is shared between the request and its callbacks, so a failed load-more can step back a
 * page.
 */
package com.rennofen.mall.contract.estore;

import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.estore.FreezeBalanceLogModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class EStoreIncomeFragmentContract {
    /**
     * The view receives the whole accumulated page model on every successful load, not only the
     * newest page.
     */
    public interface View extends BaseLceView<BaseModel2<List<FreezeBalanceLogModel>>> {
    }

    public static class Presenter extends BasePresenter<EStoreIncomeFragmentContract.View> {

        /**
         * Accumulates every loaded entry across load-more calls. It is null until the first
         * response; after that the same instance and its content list are reused and cleared only
         * on refresh. Its paging fields mirror the most recent non-empty page.
         */
        BaseModel2<List<FreezeBalanceLogModel>> commentList;
        /**
         * One-based number of the last requested page, sent with a fixed page size of 20.
         */
        int pageNo = 1;

        public void getCommentList(int userId, boolean pullToRefresh) {
            // Any refresh, or a load-more before anything is held, restarts at page 1. For
            // example, with 40 entries held from pages 1 and 2, a load-more requests page 3.
            if (pullToRefresh || commentList == null || commentList.getContent() == null|| commentList.getContent().size() == 0  ) {
                pageNo = 1;
            } else {
                // The page number is advanced before the request and is rolled back in onError,
                // so after a failed load-more the next attempt asks for the same page again.
                pageNo++;
            }

            // pageNo is read here, when the body is built, so later changes to the field do not
            // alter this request. The call is tied to the view's lifecycle provider.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getFreezeBalanceLogList(
                    ApiRequests.buildStatusListPagedBody(pageNo, 20, userId)), getView()
                            .getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<FreezeBalanceLogModel>>>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<FreezeBalanceLogModel>>> baseModel) {
                            // Created lazily, so showContent always receives a non-null model with
                            // a non-null list, even when the first response is empty.
                            if (commentList == null) {
                                commentList = new BaseModel2<>();
                                commentList.setContent(new ArrayList<>());
                            }
                            // A refresh replaces everything held so far. Clearing happens only
                            // after a successful response, so a failed refresh keeps the old
                            // entries.
                            if (pullToRefresh) {
                                commentList.getContent().clear();
                            }
                            // An empty or missing page appends nothing and leaves the previous
                            // paging fields untouched, yet the view is still notified with the
                            // unchanged model.
                            if(baseModel.getData() != null && baseModel.getData().getContent() != null&& baseModel.getData().getContent().size() != 0){
                                commentList.getContent().addAll(baseModel.getData().getContent());
                                commentList.setFirst(baseModel.getData().isFirst());
                                commentList.setLast(baseModel.getData().isLast());
                                commentList.setNumber(baseModel.getData().getNumber());
                                commentList.setSize(baseModel.getData().getSize());
                                commentList.setTotalElements(baseModel.getData().getTotalElements());
                                commentList.setNumberOfElements(baseModel.getData().getNumberOfElements());
                                commentList.setTotalPages(baseModel.getData().getTotalPages());
                            }
                            getView().showContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Mirrors the increment above: only a load-more that moved past page 1
                            // is undone, so pageNo never drops below 1. A failed refresh stays at
                            // page 1.
                            if (!pullToRefresh && pageNo > 1) {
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
         * Null or empty input yields an empty list, so the caller gets no row adapter rather than
         * one with zero rows; otherwise the list holds exactly one adapter.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<FreezeBalanceLogModel> dataBean) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (dataBean != null &&dataBean.size()!= 0) {
                adapters.add(initGrowgrassComment(dataBean));
            }
            return adapters;
        }

        public BaseDelegateAdapter initGrowgrassComment(List<FreezeBalanceLogModel> dataBean) {
            // The adapter is sized from the list's length at this moment and keeps a reference to
            // that list. Rows index into dataBean directly, so every bound position must stay
            // below dataBean.size().
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_estore_income_fragment, dataBean.size(), 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    FreezeBalanceLogModel bean = dataBean.get(position);

                    ((TextView) holder.getView(R.id.cause)).setText(bean.getCause());
                    ((TextView) holder.getView(R.id.balance)).setText("+" + ViewUtils.formatTwoDecimalsDown(bean.getBalance()));
                    holder.getView(R.id.balance).setVisibility(android.view.View.VISIBLE);
                    // Only status -1 hides the balance; every other row shows it again, so a
                    // recycled holder that once showed status -1 does not keep it hidden. Status
                    // values other than -1 to 2 leave the status text unchanged.
                    if(bean.getStatus() == -1){
                        holder.getView(R.id.balance).setVisibility(android.view.View.GONE);
                        ((TextView) holder.getView(R.id.status)).setText("因退款，未获得收益");
                        ((TextView) holder.getView(R.id.status)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
                    }else if(bean.getStatus() == 0){
                        ((TextView) holder.getView(R.id.status)).setText("已入账");
                        ((TextView) holder.getView(R.id.status)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_C59F6D));
                    }else  if(bean.getStatus() == 1){
                        ((TextView) holder.getView(R.id.status)).setText("待入账");
                        ((TextView) holder.getView(R.id.status)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_C59F6D));
                    }else if(bean.getStatus() == 2){
                        ((TextView) holder.getView(R.id.status)).setText("待入账");
                        ((TextView) holder.getView(R.id.status)).setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_C59F6D));
                    }

                    // The entry type picks the row icon. Types 7 and 13 and any unlisted type
                    // share one icon. Status 1 and 2 above share the same text and colour.
                    switch (bean.getType()) {
                        case 3:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_fssy_icon);
                            break;
                        case 6:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_zcsy_icon);
                            break;
                        case 7:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_wdsy_icon);
                            break;
                        case 13:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_wdsy_icon);
                            break;
                        case 8:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_fdsy_icon);
                            break;
                        case 9:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_tdjl_icon);
                            break;
                        case 10:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_hdjl_icon);
                            break;
                        case 12:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_fxsy_icon);
                            break;
                        case 14:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_hbsy_icon);
                            break;
                        default:
                            ((ImageView) holder.getView(R.id.iv_title)).setBackgroundResource(R.mipmap.estore_wdsy_icon);
                            break;
                    }

                    // Only the first item of a day shows the day header, only the last one the bottom divider
                    holder.getView(R.id.ll_day).setVisibility(android.view.View.VISIBLE);
                    holder.getView(R.id.bottom_view).setVisibility(android.view.View.VISIBLE);
                    // Two rows count as one day when their creation times format to the same
                    // year-month-day string. For three consecutive entries from one day at
                    // positions 4, 5 and 6, only position 4 keeps the header and only position 6
                    // keeps the bottom divider. Only direct neighbours are compared, so the
                    // grouping follows the list's order.
                    if (position > 0 && DateUtils.formatDateTime(dataBean.get(position).getCreateTime(), "yyyy年MM月dd日").equals(DateUtils.formatDateTime(dataBean.get(position - 1).getCreateTime(), "yyyy年MM月dd日"))) {
                        holder.getView(R.id.ll_day).setVisibility(android.view.View.GONE);

                    }
                    // The bounds check keeps the last row from reading past the end, so the last
                    // row always shows its divider.
                    if (position < dataBean.size() - 1 && DateUtils.formatDateTime(dataBean.get(position).getCreateTime(), "yyyy年MM月dd日").equals(DateUtils.formatDateTime(dataBean.get(position + 1).getCreateTime(), "yyyy年MM月dd日"))) {
                        holder.getView(R.id.bottom_view).setVisibility(android.view.View.GONE);

                    }
                    // Any exception from the date helpers is swallowed, and the time text then
                    // keeps whatever this holder showed before.
                    try {
                        if (DateUtils.isToday(bean.getCreateTime())) {
                            ((TextView) holder.getView(R.id.time)).setText("今天");
                        } else if (DateUtils.isYesterday(bean.getCreateTime())) {
                            ((TextView) holder.getView(R.id.time)).setText("昨天");
                        } else {
                            ((TextView) holder.getView(R.id.time)).setText(DateUtils.formatDateTime(bean.getCreateTime(), "MM月dd日"));
                        }
                    } catch (Exception e) {
                    }

                    // Rows with order info show the order number, payer, pay time and order amount
                    // and hide the arrival-time row. Rows without it show only the creation time
                    // of day. Both branches set both visibilities, so a recycled holder never
                    // carries over the other layout.
                    if(bean.getFreezeLogOrderInfo() != null){
                        ((TextView) holder.getView(R.id.orderNo)).setText( bean.getFreezeLogOrderInfo().getPlatformOrderNo() );
                        ((TextView) holder.getView(R.id.payName)).setText( bean.getFreezeLogOrderInfo().getPayName() );
                        ((TextView) holder.getView(R.id.payTime)).setText( DateUtils.formatDateTime(bean.getFreezeLogOrderInfo().getPayTime(), "HH:mm:ss") );
                        ((TextView) holder.getView(R.id.orderMoney)).setText( "¥"+ ViewUtils.formatTwoDecimalsDown( bean.getOrderMoney()) );
                        holder.getView(R.id.ll_income).setVisibility(android.view.View.VISIBLE);
                        holder.getView(R.id.ll_ArriveTime).setVisibility(android.view.View.GONE);
                    }else {
                        ((TextView) holder.getView(R.id.tv_ArriveTime)).setText( DateUtils.formatDateTime(bean.getCreateTime(), "HH:mm:ss") );
                        holder.getView(R.id.ll_income).setVisibility(android.view.View.GONE);
                        holder.getView(R.id.ll_ArriveTime).setVisibility(android.view.View.VISIBLE);
                    }


                }
            };
            return adapter;
        }
    }
}
