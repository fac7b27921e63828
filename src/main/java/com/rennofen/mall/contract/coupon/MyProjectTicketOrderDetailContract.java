/*
 * Loads and displays the detail screen for a project ticket or a cash coupon order, including its
 * reservation history and reservation count, and lets the user delete or share the coupon. Each
 * presenter method sends one request through ApiRequests, passing the view's lifecycle provider,
 * and reports the result back through the View interface from its callback. The delete and share
 * methods show a WaitDialog in start and dismiss it in onCompleted. A successful delete posts an
 * RxBus event and then closes the activity. After the history list reaches the view, initAdapter
 * turns it into the vlayout adapters that render it.
 */
package com.rennofen.mall.contract.coupon;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.model.coupon.ReservationHistoryEntity;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.ui.coupon.fragment.CouponShareDialogFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MyProjectTicketOrderDetailContract {
    /**
     * Both detail requests deliver a MyProTicketOrderDetailsEntity to this view, including the
     * cash coupon request.
     */
    public interface View extends BaseLceView<MyProTicketOrderDetailsEntity> {
        /**
         * Receives only a non-null, non-empty list, because empty, missing or failed history
         * responses never call it.
         */
        void showReservationHistory(List<ReservationHistoryEntity> entityList);

        /**
         * Receives 0 when the count request fails or returns no data, so a failure looks the same
         * as zero reservations.
         */
        void showReservationHistoryCount(double total);

        /**
         * Used only by shareCouponCash, to show the share dialog.
         */
        FragmentManager getFragManager();
    }

    /**
     * Holds no fields of its own and reads the view through getView() in every method and
     * callback, so a view must be attached whenever these run.
     */
    public static class Presenter extends BasePresenter<View> {
        /**
         * 获取项目券详情
         */
        public void getMyProjectTicketOrderDetailsData(final boolean pullToRefresh, int orderId) {
            // Loading is shown here, before the request is sent, rather than in start; the same
            // pullToRefresh flag then goes to showContent or showError.
            getView().showLoading(pullToRefresh);
            // The response data is passed to showContent without a null check, unlike in the count
            // request below.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findMyProjectTicketOrderDetail(orderId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyProTicketOrderDetailsEntity>>() {
                @Override
                public void onNext(BaseModel<MyProTicketOrderDetailsEntity> response) {
                    getView().showContent(pullToRefresh, response.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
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
         * 获取美币券券详情
         */
        public void findMyCouponCashDetail(final boolean pullToRefresh, int orderId) {
            // Loading starts in start, and loading and errors always pass true as the refresh
            // flag, while showContent uses the caller's pullToRefresh.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findMyCouponCashDetail(orderId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyProTicketOrderDetailsEntity>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(true);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(true, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onNext(BaseModel<MyProTicketOrderDetailsEntity> model) {
                    getView().showContent(pullToRefresh, model.getData());
                }
            });
        }

        /**
         * 项目券预约次数
         */
        public void getReservationHistoryCount(int orderId) {
            // An id of 0 skips the request entirely, so the view receives no count at all, not
            // even 0.
            if (orderId == 0) {
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getReservationHistoryCount(orderId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<Double>>() {
                @Override
                public void onNext(BaseModel<Double> model) {
                    // Missing data is shown as 0. For example, a response carrying 3.0 shows 3.0,
                    // while a null model or null data shows 0.
                    if (model == null || model.getData() == null) {
                        getView().showReservationHistoryCount(0);
                    } else {
                        getView().showReservationHistoryCount(model.getData());
                    }

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // Failures fall back to the same 0 as an empty response.
                    getView().showReservationHistoryCount(0);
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
         * 获取项目券预约历史
         */
        public void getReservationHistoryList(int orderId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getReservationHistoryList(orderId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<ReservationHistoryEntity>>>>() {
                @Override
                public void onNext(BaseModel<BaseModel2<List<ReservationHistoryEntity>>> model) {
                    // Handling stops silently at each missing layer: first null data, then a null
                    // or empty content list.
                    if (model.getData() == null) return;
                    List<ReservationHistoryEntity> entityList = model.getData().getContent();
                    if (entityList == null || entityList.isEmpty()) return;
                    getView().showReservationHistory(entityList);
                }

                @Override
                public void onCompleted() {

                }

                // Errors are ignored, and the view is not notified.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                }

                @Override
                public void start(Disposable d) {

                }
            });

        }


        /**
         * Deletes a project ticket by numeric id. On success it shows a toast, posts
         * TAG_PRO_TICKET_STATUS_CHANGE with an empty payload to RxBus subscribers, and then
         * finishes the current activity.
         */
        public void deleteProTicketById(int id) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteProTicket(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                    // The dialog opened here with the delete_ing text is closed only in
                    // onCompleted.
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.delete_ing));
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    getView().showToast(getView().getContextActivity().getString(R.string.delete_success));
                    RxBus.get().post("TAG_PRO_TICKET_STATUS_CHANGE", "");
                    getView().getContextActivity().finish();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // On failure the activity stays open and the server's message is shown as a
                    // toast.
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * 删除美币券
         */
        public void deleteCouponCashByVerifyCode(String verifyCode) {
            // Cash coupons are deleted by their verify code rather than by a numeric id.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteCashCoupon(verifyCode), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                    WaitDialog.show(getView().getContextActivity(), getView().getContextActivity().getString(R.string.delete_ing));
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    getView().showToast(getView().getContextActivity().getString(R.string.delete_success));
                    // This tag differs from the one deleteProTicketById posts, so only subscribers
                    // to the cash coupon tag are notified.
                    RxBus.get().post("TAG_COUPON_CASH_STATUS_CHANGE", "");
                    getView().getContextActivity().finish();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * 转赠券
         */
        public void shareCouponCash(final CouponCashEntity couponCashEntity, final String verifyCode) {
            // Asks the server for a share code for this verify code; the response data becomes the
            // shareCode used in the link.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().shareCouponCash(verifyCode), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {
                    // This wait dialog is shown with an empty message, unlike the delete dialogs.
                    WaitDialog.show(getView().getContextActivity(), "");
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    // Inserts the coupon's worth into the tv_share_cash_desc string resource to
                    // build the share description.
                    String shareDesc = StringUtils.getString(R.string.tv_share_cash_desc, couponCashEntity.getCouponWorth());
                    // The link is built as BEAUTIFUL_COUPON_URL + verifyCode + "&shareCode=" +
                    // response data. For example, verify code V1 and share code S9 end the link
                    // with V1&shareCode=S9. The resulting web link and the coupon are passed to
                    // the dialog, which is shown on the view's fragment manager.
                    CouponShareDialogFragment.newInstance(ShareActions.buildWebLink(getView().getContextActivity(), H5Urls.BEAUTIFUL_COUPON_URL + verifyCode + "&shareCode=" + baseModel.getData(), getView().getContextActivity().getString(R.string.tv_share_cash_coupon_title), shareDesc, null), couponCashEntity).show(getView().getFragManager());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showToast(throwable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }


        /**
         * Returns an empty list for null or empty input; otherwise it returns one adapter covering
         * every history entry.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<ReservationHistoryEntity> reservationHistoryEntities) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (reservationHistoryEntities == null || reservationHistoryEntities.isEmpty()) {
                return adapters;
            }
            adapters.add(initHistory(reservationHistoryEntities));
            return adapters;
        }

        /**
         * A LinearLayoutHelper stacks one adapter_reservation_history row per entry. The item
         * count is the list size, so each bound position indexes the captured list directly.
         */
        private DelegateAdapter.Adapter initHistory(final List<ReservationHistoryEntity> reservationHistoryEntities) {
            com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_reservation_history, reservationHistoryEntities.size(), 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    // Calls super first so the base adapter's own binding runs before the rows are
                    // filled.
                    super.onBindViewHolder(holder, position);
                    ReservationHistoryEntity entity = reservationHistoryEntities.get(position);

                    // Fills five text views from the entity. The cancel-person view shows the
                    // store name, and the cancel-time view shows the update time.
                    holder.setText(R.id.tv_reservation_person, entity.getMemberName());
                    holder.setText(R.id.tv_reservation_time, entity.getSubscribeTime());
                    holder.setText(R.id.tv_reservation_cancel_person, entity.getStoreName());
                    holder.setText(R.id.tv_reservation_cancel_time, entity.getUpdateTime());
                    holder.setText(R.id.tv_reservation_desc, entity.getRemark());
                }
            };
        }

    }
}
