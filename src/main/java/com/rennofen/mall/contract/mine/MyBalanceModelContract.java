/*
 * Backs a screen that lists one-card balance records page by page and shows a total for a period.
 * The View interface receives the accumulated record list, errors and the total. The Presenter's
 * getCommentList works out the page number, sends a filtered paged request, merges each response
 * into one shared list and hands that list to the view. It also turns a record list into vlayout
 * adapters whose rows show the amount, status, icon and pay type. The pageNo and commentList
 * fields are shared between calls, so later loads depend on what earlier ones stored.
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
import com.blankj.utilcode.util.StringUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyBalanceModelContract {

    /**
     * The accumulated record list reaches the view through BaseLceView's showContent and
     * showError, and the period total arrives through getTotalMoney.
     */
    public interface View extends BaseLceView<OneCardRecordListModel> {
        void getTotalMoney(OneCardTotalReordModel totalRecord);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * This is the 1-based page last requested. It is raised before a load-more request and
         * lowered again if that request fails.
         */
        int pageNo = 1;

        /**
         * This one instance collects every loaded page and is passed to the view on each response,
         * so the view always sees the whole list loaded so far.
         */
        OneCardRecordListModel commentList;

        public void getCommentList(int type, String startTime, String endTime, final boolean pullToRefresh) {
            // A refresh, or having nothing loaded yet (null list or empty content), restarts at
            // page 1; otherwise the next page is requested. For example, with two pages loaded and
            // pageNo 2, a load-more asks for page 3.
            if (pullToRefresh ||
                    commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            // Each request asks for 20 records filtered by type and the start and end times, and
            // is bound to the view's lifecycle provider.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOneCardRecords(
                    ApiRequests.buildTypePagedBody(pageNo, 20, type, startTime, endTime)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OneCardRecordListModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<OneCardRecordListModel> data) {

                            // The list is created on the first response so the append below always
                            // has a target.
                            if (commentList == null) {
                                commentList = new OneCardRecordListModel();
                                commentList.setContent(new ArrayList<OneCardRecordModel>());
                            }
                            // A refresh drops the old records before appending, so the list holds
                            // only the new first page. This happens even when the response is
                            // empty, which leaves an empty list.
                            if (pullToRefresh) {
                                commentList.getContent().clear();
                            }
                            // Records and paging metadata are copied only when the page has
                            // records. An empty page leaves the earlier metadata, such as isLast,
                            // as it was.
                            if (data.getData() != null && data.getData().getContent() != null
                                    && data.getData().getContent().size() != 0) {
                                commentList.getContent().addAll(data.getData().getContent());//设置每页数据
                                commentList.setFirst(data.getData().isFirst());//是否是第一页
                                commentList.setLast(data.getData().isLast());//是否为最后一页
                                commentList.setNumber(data.getData().getNumber());//当前页码
                                commentList.setSize(data.getData().getSize());//每页大小
                                commentList.setTotalElements(data.getData().getTotalElements());//总条数
                                commentList.setNumberOfElements(data.getData().getNumberOfElements());//当前页条数
                                commentList.setTotalPages(data.getData().getTotalPages());//总页数
                            }

                            // The view is notified after every successful response, even when
                            // nothing was added, and it gets the same list instance each time.
                            getView().showContent(pullToRefresh, commentList);

                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // This undoes the increment made by a load-more, so a retry asks for
                            // the same page. For example, if page 3 fails, pageNo drops to 2 and
                            // the next load-more requests 3 again. A failed refresh leaves pageNo
                            // at 1.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }
                    }
            );
        }

        /**
         * The total for the given period goes straight to the view. onError does nothing, so a
         * failure produces no view callback.
         */
        public void getOneCardTotalReord(String periodStart, String periodEnd) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOneCardTotalReord(
                    ApiRequests.buildMemberMonthBody(periodStart, periodEnd)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OneCardTotalReordModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onNext(BaseModel<OneCardTotalReordModel> data) {
                            getView().getTotalMoney(data.getData());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }
                    }
            );
        }

        /**
         * A null or empty input returns an empty list; otherwise the result holds exactly one
         * adapter covering all the records.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<OneCardRecordModel> adapters) {
            List<DelegateAdapter.Adapter> adapterLists = new ArrayList<>();
            if (adapters == null || adapters.size() == 0) {
                return adapterLists;
            }

            DelegateAdapter.Adapter adapter = initGrowgrassComment(adapters);
            adapterLists.add(adapter);
            return adapterLists;
        }

        /**
         * The anonymous adapter keeps a reference to dataBean and reads each row from it by
         * position when binding.
         */
        public BaseDelegateAdapter initGrowgrassComment(final List<OneCardRecordModel> dataBean) {
            return new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_balance, dataBean.size(), 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final OneCardRecordModel model = dataBean.get(position);
                    ((TextView) holder.getView(R.id.tv_time)).setText((model.getCreateTime()));
                    ((TextView) holder.getView(R.id.tv_money_text)).setText(model.getCause());
                    ((TextView) holder.getView(R.id.tv_orderId)).setText(String.format(
                            getView().getContextActivity().getString(R.string.order_id), model.getOrderNo()));
                    // Action 1 is shown as a credit, with a plus sign, the pink color and the
                    // arrival text. Any other action is shown as a debit, with a minus sign, dark
                    // grey text and the used text.
                    if (model.getAction() == 1) {
                        ((TextView) holder.getView(R.id.tv_money))
                                .setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                        ((TextView) holder.getView(R.id.tv_money)).setText("+" + ViewUtils.formatTwoDecimalsDown(model.getBalance()));
                        ((TextView) holder.getView(R.id.tv_money_status)).setText(getView().getContextActivity().getString(R.string.arrival_account));
                    } else {
                        ((TextView) holder.getView(R.id.tv_money))
                                .setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_333333));
                        ((TextView) holder.getView(R.id.tv_money)).setText("-" + ViewUtils.formatTwoDecimalsDown(model.getBalance()));
                        ((TextView) holder.getView(R.id.tv_money_status)).setText(getView().getContextActivity().getString(R.string.already_used));
                    }
                    // Holders are reused, so the pay-type label is hidden on every bind before the
                    // type decides whether to show it.
                    holder.setVisible(R.id.tv_paytype, false);
                    // The type picks the icon, and types 7 and 8 also reveal the pay-type label.
                    // Types 7 to 10 recolor the amount after the action branch, so the type color
                    // wins. For example, a debit of type 10 appears orange instead of grey.
                    if (model.getType() == 6) {
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.zcsy_icon);
                    } else if (model.getType() == 7) {
                        holder.setVisible(R.id.tv_paytype, true);
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.ztsy_icon);
                        ((TextView) holder.getView(R.id.tv_money))
                                .setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FFEBE035));
                    } else if (model.getType() == 8) {
                        holder.setVisible(R.id.tv_paytype, true);
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.jtsy_icon);
                        ((TextView) holder.getView(R.id.tv_money))
                                .setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF359AEF));
                    } else if (model.getType() == 9) {
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.tdsy_icon);
                        ((TextView) holder.getView(R.id.tv_money))
                                .setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                    } else if (model.getType() == 10) {
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.hdsy_icon);
                        ((TextView) holder.getView(R.id.tv_money))
                                .setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FFFF7B0F));
                    } else {
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.gwxf_iocn);
                    }
                    // An empty pay-type string hides the label even for types 7 and 8. A non-empty
                    // one only sets the text and does not change visibility, so for types other
                    // than 7 and 8 the label stays hidden.
                    if (StringUtils.isEmpty(model.getPayTypeStr())) {
                        holder.setVisible(R.id.tv_paytype, false);
                    } else {
                        holder.setText(R.id.tv_paytype, "支付方式：" + model.getPayTypeStr());
                    }
                }
            };
        }
    }
}
