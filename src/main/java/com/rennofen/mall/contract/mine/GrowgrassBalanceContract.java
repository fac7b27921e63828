/*
 * Drives a balance screen: the Presenter fetches a balance summary, pages through team-sale
 * records, and loads withdrawal-account and certification details, routing each result to a
 * matching View callback. Every request goes through ApiRequests.getHttpManager().request, bound
 * to the view's lifecycle provider. The paged records build up in one shared TeamSaleModel, with
 * pageNo tracking the last page requested, so each findTeamSale call depends on the state earlier
 * calls left behind. initModuleAdapter and initGrowgrassComment then turn the accumulated rows
 * into vlayout adapters that bind each record to a row layout.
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
import com.rennofen.mall.model.amguest.TeamSaleModel;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.MyBalanceModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.weight.LoadingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GrowgrassBalanceContract {
    /**
     * Balance summary results arrive through the inherited showContent and showError. The list
     * callbacks echo back the pullToRefresh flag the presenter was called with, so the screen can
     * tell a refresh from a next-page load.
     */
    public interface View extends BaseLceView<MyBalanceModel> {
        void showListContent(boolean pullToRefresh, TeamSaleModel list);

        void showListError(boolean pullToRefresh, int code, String msg);

        /**
         * 提现账户信息
         */
        void getWithdrawlsInfo(WithdrawlsInfoModel data);

        /**
         * 认证信息
         */
        void findCertificationInfo(IdentityModel model);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Rows from every page loaded so far, created on the first successful list response and
         * handed to the view by reference on each success.
         */
        TeamSaleModel commentList;
        /**
         * Page number of the most recent list request, starting at 1.
         */
        int pageNo = 1;

        public Presenter() {
        }

        /**
         * Requests the balance summary. Success passes its data to showContent and failure passes
         * the code and message to showError, both with pullToRefresh false.
         */
        public void getOneCardTotalReord() {
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getMyBalance(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyBalanceModel>>() {
                        @Override
                        public void onNext(BaseModel<MyBalanceModel> model) {
                            getView().showContent(false, model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            getView().showError(false, throwable.code, throwable.message);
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
         * Picks the page before sending: a refresh, or having no rows yet, restarts at page 1;
         * otherwise the next page is requested, 20 rows at a time. For example, after page 1 has
         * loaded rows, a non-refresh call asks for page 2; if that fails, onError steps pageNo
         * back to 1 so the next attempt asks for page 2 again.
         */
        public void findTeamSale(final String status, String type, final boolean pullToRefresh) {
            if (pullToRefresh || commentList == null || commentList.getContent() == null || commentList.getContent()
                    .size() == 0) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findTeamSale(ApiRequests.buildStatusTypePagedBody(pageNo, 20, status, type))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<TeamSaleModel>>() {
                        @Override
                        public void onNext(BaseModel<TeamSaleModel> model) {
                            // Created lazily with an empty ArrayList so the addAll below always
                            // has a list to append to.
                            if (commentList == null) {
                                commentList = new TeamSaleModel();
                                commentList.setContent(new ArrayList<TeamSaleModel.TeamSaleBean>());
                            }
                            // Clearing comes before the empty-page check, so a refresh that
                            // returns no rows hands the view an empty list.
                            if (pullToRefresh) {
                                commentList.getContent().clear();
                            }
                            // An empty or missing page adds nothing and keeps the paging fields
                            // from the last non-empty page, yet the view is still notified below.
                            if (model.getData() == null || model.getData().getContent() == null || model.getData().getContent()
                                    .size() == 0) {

                            } else {
                                commentList.getContent().addAll(model.getData().getContent());
                                // Paging fields are copied from the latest page only, so after
                                // several loads they describe the last page fetched, not the whole
                                // accumulated list.
                                commentList.setFirst(model.getData().isFirst());
                                commentList.setLast(model.getData().isLast());
                                commentList.setNumber(model.getData().getNumber());
                                commentList.setSize(model.getData().getSize());
                                commentList.setTotalElements(model.getData().getTotalElements());
                                commentList.setNumberOfElements(model.getData().getNumberOfElements());
                                commentList.setTotalPages(model.getData().getTotalPages());
                            }
                            getView().showListContent(pullToRefresh, commentList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Undoes the increment made before a failed next-page request; refresh
                            // requests already reset to 1 and need no rollback.
                            if (!pullToRefresh && pageNo > 1) {
                                pageNo--;
                            }
                            getView().showListError(pullToRefresh, throwable.code, throwable.message);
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
         * 获取提现信息
         */
        public void getWithdrawlsInfo() {
            // The dialog is opened before the request, and both onNext and onError dismiss it.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getWithdrawlsInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<WithdrawlsInfoModel>>() {
                        @Override
                        public void onNext(BaseModel<WithdrawlsInfoModel> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().getWithdrawlsInfo(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            LoadingDialog.dismissLoadDialog();
                            // Failures go to the view's error state, whereas certification lookup
                            // failures below only show a toast.
                            getView().showError(false, throwable.code, throwable.message);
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
         * 获取认证信息
         */
        public void findCertificationByMemberId() {
            // Same loading-dialog pattern as getWithdrawlsInfo, but here errors are reported only
            // as a toast message.
            LoadingDialog.showLoadDialog(getView().getContextActivity());
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().findCertificationByMemberId(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<IdentityModel>>() {
                        @Override
                        public void onNext(BaseModel<IdentityModel> model) {
                            LoadingDialog.dismissLoadDialog();
                            getView().findCertificationInfo(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(throwable.message);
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
         * Returns an empty list for null or empty input, so no detail section is added when there
         * are no rows.
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(List<TeamSaleModel.TeamSaleBean> dataBean) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (dataBean != null && dataBean.size() != 0) {
                adapters.add(initGrowgrassComment(dataBean));//草能量明细
            }
            return adapters;
        }

        /**
         * 草能量明细
         */
        public BaseDelegateAdapter initGrowgrassComment(final List<TeamSaleModel.TeamSaleBean> dataBean) {
            // The item count is read from dataBean.size() when the adapter is built, while rows
            // are read from the same list at bind time, so a fresh adapter is needed after rows
            // are added.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), new LinearLayoutHelper(), R.layout.adapter_balance,
                    dataBean.size(), 8 + 0) {

                @Override
                public void onBindViewHolder(final BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    // position indexes straight into dataBean, so it must stay within the count
                    // given at construction.
                    TeamSaleModel.TeamSaleBean data = dataBean.get(position);
                    ((TextView) holder.getView(R.id.tv_time)).setText(data.getCreateTime());
                    ((TextView) holder.getView(R.id.tv_money_text)).setText(data.getCause());
                    ((TextView) holder.getView(R.id.tv_orderId)).setText(String.format(
                            getView().getContextActivity().getString(R.string.order_id), data.getOrderNo()));
                    ((TextView) holder.getView(R.id.tv_money)).setTextColor(getView().getContextActivity()
                            .getResources()
                            .getColor(R.color.color_FF0D86));
                    ((TextView) holder.getView(R.id.tv_money)).setText("+" + ViewUtils.formatTwoDecimalsDown(data.getBalance()));
                    // Status 1 gets the outstanding_account text and color; every other status
                    // value falls through to arrival_account.
                    if (data.getStatus() == 1) {
                        ((TextView) holder.getView(R.id.tv_money_status))
                                .setText(getView().getContextActivity().getString(R.string.outstanding_account));
                        ((TextView) holder.getView(R.id.tv_money_status))
                                .setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_FFEF8935));
                    } else {
                        ((TextView) holder.getView(R.id.tv_money_status))
                                .setText(getView().getContextActivity().getString(R.string.arrival_account));
                        ((TextView) holder.getView(R.id.tv_money_status))
                                .setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
                    }
                    // Type 12 selects the gwxf_iocn background for the avatar; any other type uses
                    // zcsy_icon.
                    if (data.getType() == 12) {
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.gwxf_iocn);
                    } else {
                        ((CircleImageView) holder.getView(R.id.memberUrl)).setBackgroundResource(R.mipmap.zcsy_icon);
                    }
                }
            };
            return adapter;
        }
    }

}
