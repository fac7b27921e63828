/*
 * Shows the member's frozen-balance records in pages along with a total for a date range, and
 * builds the adapters that render each record. getCommentList fetches records filtered by type and
 * creation time and merges them into one kept OneCardRecordListModel, which holds the accumulated
 * rows plus the paging details of the last non-empty page; the view receives that same object
 * after each page. getOneCardTotalReord fetches the summary separately and passes it to the view's
 * getTotalMoney. initModuleAdapter turns a list of records into zero or one adapter whose rows
 * pick icon and colour by record type.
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

public class MyFreezeBalanceModelContract {

    public interface View extends BaseLceView<OneCardRecordListModel> {

        /**
         * Receives the summary data from getOneCardTotalReord exactly as the response carries it.
         */
        void getTotalMoney(OneCardTotalReordModel incomeTotalModel);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Page last requested, 20 rows per page; a failed load-more never takes it below 1.
         */
        int pageNo = 1;
        /**
         * Holds every page loaded since the last refresh; created on the first successful
         * response.
         */
        OneCardRecordListModel commentList;

        public void getCommentList(int type, String createTimeStart, String createTimeEnd, final boolean pullToRefresh) {
            // Restart at page 1 on refresh and also whenever nothing is held yet, so a load-more
            // before any data, or after an empty result, asks for page 1 rather than page 2. E.g.
            // pageNo 1 with an empty list and pullToRefresh false stays 1.
            if (pullToRefresh || commentList == null || commentList.getContent() == null || commentList.getContent().size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getOneCardRecordList(
                            ApiRequests.buildCreditsPagedBody(pageNo, 20, type, createTimeStart, createTimeEnd)), getView()
                                    .getLifecycleProvider(),
                            new RequestCallback<BaseModel<OneCardRecordListModel>>() {

                                @Override
                                public void onNext(BaseModel<OneCardRecordListModel> model) {
                                    // Created lazily with an empty content list so the clear and
                                    // addAll below always have a list to work on.
                                    if (commentList == null) {
                                        commentList = new OneCardRecordListModel();
                                        List<OneCardRecordModel> list = new ArrayList<>();
                                        commentList.setContent(list);
                                    }
                                    if (pullToRefresh) {
                                        commentList.getContent().clear();
                                    }

                                    // An empty or missing page adds nothing and leaves the
                                    // previous page's paging fields in place; the view is still
                                    // shown the list either way.
                                    if (model.getData() != null
                                            && model.getData().getContent() != null
                                            && model.getData().getContent().size() != 0) {
                                        commentList.getContent().addAll(model.getData().getContent());
                                        // Paging details come from the latest page only, so after
                                        // a load-more they describe that page while content holds
                                        // all pages.
                                        commentList.setFirst(model.getData()
                                                .isFirst());
                                        commentList.setLast(model.getData()
                                                .isLast());
                                        commentList.setNumber(model.getData()
                                                .getNumber());
                                        commentList.setSize(model.getData()
                                                .getSize());
                                        commentList.setTotalElements(model.getData()
                                                .getTotalElements());
                                        commentList.setNumberOfElements(model.getData()
                                                .getNumberOfElements());
                                        commentList.setTotalPages(model.getData()
                                                .getTotalPages());
                                    }
                                    getView().showContent(pullToRefresh, commentList);
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                                    // Roll back the advance of a failed load-more so it is
                                    // retried; the pageNo > 1 guard stops it dropping to 0 when
                                    // the counter was reset to 1 because the list was empty. E.g.
                                    // pageNo 2 becomes 3, the request fails, and it returns to 2.
                                    if (!pullToRefresh && pageNo > 1) {
                                        pageNo--;
                                    }
                                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                                }

                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void start(Disposable d) {

                                }
                            });
        }

        /**
         * Fetches the summary for the given range; a failure makes no call on the view.
         */
        public void getOneCardTotalReord(String monthStartDate, String currentDate) {
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getOneCardTotalReord(ApiRequests.buildMemberMonthBody(monthStartDate,
                    currentDate)), getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<OneCardTotalReordModel>>() {
                                @Override
                                public void onNext(BaseModel<OneCardTotalReordModel> model) {
                                    getView().getTotalMoney(model.getData());
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                                }

                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void start(Disposable d) {

                                }
                            });
        }


        /**
         * Returns an empty list for a null or empty input, otherwise a single adapter covering the
         * whole list.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<OneCardRecordModel> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

            if (list != null && list.size() != 0) {

                adapters.add(initGrowgrassComment(list));
            }
            return adapters;
        }

        /**
         * The list is read by position at bind time, so each row shows the list's content when it
         * is bound; its size is taken once, here, when the adapter is made.
         */
        public BaseDelegateAdapter initGrowgrassComment(final List<OneCardRecordModel> dataBean) {
            LinearLayoutHelper layoutGrass = new LinearLayoutHelper();


            return new BaseDelegateAdapter(getView().getContextActivity(), layoutGrass,
                    R.layout.adapter_balance, dataBean.size(), 8) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    OneCardRecordModel oneCardRecordModel = dataBean.get(position);

                    // Status text and amount colour start at defaults here; the type branches
                    // below override them.
                    TextView tvAccount = holder.getView(R.id.tv_money_status);
                    tvAccount.setTextColor(getView().getContextActivity().getResources().getColor
                            (R.color.color_FFEF8935));
                    tvAccount.setText(getView().getContextActivity().getString(R.string
                            .wait_account));

                    TextView tvTime = holder.getView(R.id.tv_time);
                    tvTime.setText(oneCardRecordModel.getCreateTime());

                    TextView tvMoneyText = holder.getView(R.id.tv_money_text);
                    tvMoneyText.setText(oneCardRecordModel.getCause());

                    TextView tvOrderId = holder.getView(R.id.tv_orderId);
                    tvOrderId.setText(String.format(getView().getContextActivity().getString(R
                                    .string.order_id),
                            oneCardRecordModel.getOrderNo()));

                    TextView tvMoney = holder.getView(R.id.tv_money);
                    tvMoney.setTextColor(getView().getContextActivity().getResources().getColor(R
                            .color.color_FF0D86));
                    // Every amount gets a leading + after formatting by
                    // ViewUtils.formatTwoDecimalsDown.
                    tvMoney.setText("+" + ViewUtils.formatTwoDecimalsDown
                            (oneCardRecordModel.getBalance
                                    ()));
                    // Default icon for any type not matched below.
                    CircleImageView iv = holder.getView(R.id.memberUrl);
                    iv.setBackgroundResource(R.mipmap.zcsy_icon);
                    // Types 7, 8, 9 and 10 each set their own icon and amount colour while keeping
                    // the same status text; any other type keeps the defaults set above. Type 9
                    // uses the same colour as the default.
                    if (oneCardRecordModel.getType() == 7) {
                        tvAccount.setText(getView().getContextActivity().getString(R.string
                                .wait_account));
                        iv.setBackgroundResource(R.mipmap.ztsy_icon);

                        tvMoney.setTextColor(getView().getContextActivity().getResources().getColor(R
                                .color.color_FFEBE035));
                    } else if (oneCardRecordModel.getType() == 8) {
                        tvAccount.setText(getView().getContextActivity().getString(R.string
                                .wait_account));
                        iv.setBackgroundResource(R.mipmap.jtsy_icon);
                        tvMoney.setTextColor(getView().getContextActivity().getResources().getColor(R
                                .color.color_FF359AEF));
                    } else if (oneCardRecordModel.getType() == 9) {
                        tvAccount.setText(getView().getContextActivity().getString(R.string
                                .wait_account));
                        iv.setBackgroundResource(R.mipmap.tdsy_icon);
                        tvMoney.setTextColor(getView().getContextActivity().getResources().getColor(R
                                .color.color_FF0D86));
                    } else if (oneCardRecordModel.getType() == 10) {
                        tvAccount.setText(getView().getContextActivity().getString(R.string
                                .wait_account));
                        iv.setBackgroundResource(R.mipmap.hdsy_icon);
                        tvMoney.setTextColor(getView().getContextActivity().getResources().getColor(R
                                .color.color_FFFF7B0F));
                    }

                }
            };
        }
    }
}
