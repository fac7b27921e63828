/*
 * Drives the list of the user's cash coupons: Presenter pages coupons from the API into
 * cashEntityList, and the one vlayout adapter from initList reads that same field when it binds
 * rows. attachView must run first, since it creates the list, and setBundle picks the coupon state
 * sent with every page request. Each bound row gets texts, colours, visibilities and click
 * listeners chosen by its CashCouponState value. The row click listeners call back into the
 * presenter for delete and share. Those two are single API calls guarded by a wait dialog, and a
 * successful delete reloads from page one.
 */
package com.rennofen.mall.contract.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.ui.coupon.fragment.CouponShareDialogFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups the presenter, the view interface and the state constants of the coupon list.
 */
public class MyCouponCashListContract {


    /**
     * Holds paging, the state filter and the loaded coupons. Its network callbacks and row
     * bindings reach the screen only through getView(), so they expect a view to be attached when
     * they run.
     */
    public static class Presenter extends BasePresenter<View> {
        /**
         * One-based number of the last page asked for. A refresh resets it to 1, and each
         * load-more adds one before its request goes out.
         */
        int pageNo = 1;

        /**
         * All coupons loaded so far, in page order. It is null until attachView, and
         * onBindViewHolder indexes it by adapter position, so it has to stay in step with what the
         * adapter shows.
         */
        List<CouponCashEntity> cashEntityList;

        /**
         * Coupon state filter sent with each page request; Bundle.getInt gives 0 when the key is
         * absent, which equals TAG_WAITAPPOINT.
         */
        int state;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // A new empty list on each attach, replacing whatever an earlier attach had loaded.
            cashEntityList = new ArrayList<>();
        }

        public void setBundle(Bundle bundle) {
            // Must be called before the first page request, or state keeps its default of 0. A
            // null bundle throws here.
            state = bundle.getInt("state");
        }

        /**
         * Loads page one when pullToRefresh is true and the next page otherwise, 20 coupons per
         * request. For example, after pages 1 and 2 a load-more asks for page 3, and if it fails
         * pageNo drops back to 2.
         */
        public void getMyCashCouponList(final boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                // The counter moves before the request; a failed load-more steps it back, so the
                // next try asks for the same page.
                pageNo++;
            }
            // buildPagedBody gets the page number just set and a fixed page size of 20.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCashCouponList(state,
                    ApiRequests.buildPagedBody(pageNo, 20)), getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<BaseModel2<List<CouponCashEntity>>>>() {
                        @Override
                        public void start(Disposable d) {
                            // showLoading gets the same pullToRefresh flag as the later
                            // showContent and showError calls.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<CouponCashEntity>>> data) {
                            // A refresh clears the old rows only once a response arrives, so a
                            // failed refresh leaves the earlier list in place.
                            if (pullToRefresh) {
                                cashEntityList.clear();
                            }
                            // New coupons are appended after the existing ones; two full pages
                            // give 40 entries at positions 0 to 39.
                            cashEntityList.addAll(data.getData().getContent());
                            // The view gets only this page's coupons, while cashEntityList holds
                            // every page loaded so far.
                            getView().showContent(pullToRefresh, data.getData().getContent());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // The pageNo > 1 guard keeps the counter at 1 or above. For example, a
                            // load-more from page 1 asks for page 2, fails, and returns pageNo to
                            // 1; a refresh leaves it at 1.
                            if (!pullToRefresh && pageNo > 1) pageNo--;
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                            // This also closes the wait dialog that deleteCouponCashByVerifyCode
                            // shows, because a successful delete calls this method and leaves that
                            // dialog open.
                            WaitDialog.dismiss();
                        }
                    }
            );
        }

        /**
         * 删除
         */
        public void deleteCouponCashByVerifyCode(final String verifyCode) {
            // Deletes the coupon with this verify code. A wait dialog shows while the request
            // runs; success shows a toast and reloads page one, and failure shows the error
            // message and closes the dialog.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteCashCoupon(verifyCode), getView()
                            .getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(),
                                    getView().getContextActivity().getString(R.string.delete_ing));
                        }

                        @Override
                        public void onNext(BaseModel data) {
                            getView().showToast(getView().getContextActivity().getString(R.string
                                    .delete_success));
                            // Reloading from page one replaces cashEntityList with fresh data and
                            // resets paging, so the deleted coupon drops out of the list. The wait
                            // dialog stays open until that reload completes.
                            getMyCashCouponList(true);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                            // Only the failure path closes the dialog here, because onCompleted
                            // below does nothing.
                            WaitDialog.dismiss();
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }

        /**
         * 分享
         */
        public void shareCouponCash(final CouponCashEntity couponCashEntity, final String
                verifyCode) {
            // Asks the server for a share code for this verify code, then opens
            // CouponShareDialogFragment with a web link built from it; the wait dialog closes in
            // onCompleted.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().shareCouponCash(verifyCode), getView()
                            .getLifecycleProvider()
                    , new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), "");
                        }

                        @Override
                        public void onNext(BaseModel data) {
                            // The description is the tv_share_cash_desc string formatted with the
                            // coupon's worth.
                            String name = StringUtils.getString(R.string.tv_share_cash_desc, couponCashEntity
                                    .getCouponWorth());
                            // The link is BEAUTIFUL_COUPON_URL followed by the verify code, the
                            // text &shareCode= and the returned data. For example, verify code V1
                            // and data S9 give BEAUTIFUL_COUPON_URL plus V1&shareCode=S9. The
                            // dialog is shown through the view's getFragManager.
                            CouponShareDialogFragment.newInstance(ShareActions.buildWebLink(
                                    getView().getContextActivity(), H5Urls.BEAUTIFUL_COUPON_URL +
                                            verifyCode + "&shareCode=" + data.getData(),
                                    getView().getContextActivity().getString(R.string
                                            .tv_share_cash_coupon_title),
                                    name, null), couponCashEntity).show(getView().getFragManager());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    }
            );
        }

        /**
         * Returns one adapter for the coupon list, or an empty list when attachView has not yet
         * created cashEntityList.
         */
        public List<DelegateAdapter.Adapter> initList() {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (cashEntityList != null) {
                adapters.add(initCashView());
            }
            return adapters;
        }


        private BaseDelegateAdapter initCashView() {
            // A single-column layout with a grey background and 10dp gaps between rows.
            com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color
                    .color_fff2f2f2));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10.0f));
            // The bottom margin is passed through SizeUtils.dp2px twice, unlike the other three sides.
            layoutHelper.setMargin(SizeUtils.dp2px(12.0f), SizeUtils.dp2px(10.0f), SizeUtils.dp2px(12.0f),
                    SizeUtils.dp2px(SizeUtils.dp2px(10.0f)));
            // One date format per adapter, shared by every bound row; ranges are shown as two
            // yyyy.MM.dd dates joined by '-'.
            final SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            // The adapter gets the presenter's cashEntityList and inflates adp_coupon_my for each
            // row.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView()
                    .getContextActivity(), layoutHelper,
                    R.layout.adp_coupon_my, cashEntityList, 0) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Rows are read from the presenter's cashEntityList field by position, so a
                    // position past its end throws.
                    final CouponCashEntity entity = cashEntityList.get(position);
                    // A null entry returns before any listener or text is set, so a recycled row
                    // keeps what its previous coupon showed.
                    if (entity == null) {
                        return;
                    }
                    holder.setText(R.id.tv_store_name, !StringUtils.isEmpty(entity.getStoreName()) ? entity
                            .getStoreName() + "  " + '\u3009' : StringUtils.getString(R.string.platform_voucher));
                    // The holder itself becomes tv_receiver's click listener, and the onViewClick
                    // below checks for tv_receiver's id to handle those clicks.
                    holder.getView(R.id.tv_receiver).setOnClickListener(holder);
                    // The listener is replaced on every bind and captures this row's entity, so a
                    // recycled holder acts on its current coupon. tv_receiver clicks are handled
                    // by state, and a click the holder reports for any other view opens the order
                    // detail screen with type 12.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int viewPosition) {
                            if (view.getId() == R.id.tv_receiver) {
                                // Only the waiting-for-appointment and waiting-for-service states
                                // act here. The other listed states hide tv_receiver in the
                                // binding below, and the default branch ignores the click.
                                switch (entity.getState().getValue()) {
                                    // Opens the appointment screen with the verify code, coupon
                                    // code, name, start time, platform order number and gift flag.
                                    case CashCouponState
                                            .TAG_WAITAPPOINT:
                                        ARouter.getInstance()
                                                .build("/coupon/subscribeCouponCash")
                                                .withString("verifyCode",
                                                        entity.getVerifyCode())
                                                .withString("couponCode",
                                                        entity.getCouponCode())
                                                .withString("couponName",
                                                        entity.getCouponName())
                                                .withString("startTime",
                                                        entity.getStartTime())
                                                .withString("orderNo",
                                                        entity.getPlatformOrderNo())
                                                .withBoolean("isGift",
                                                        entity.isGift()).navigation();
                                        break;
                                    // Passes the coupon's details to the verification service
                                    // screen in a Bundle, with type fixed at 12 as in the
                                    // order-detail route below.
                                    case CashCouponState
                                            .TAG_WAITSERVICE:
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("id", entity.getId());
                                        bundle.putString("storeName", entity.getStoreName());
                                        bundle.putString("icon", entity.getBanner());
                                        bundle.putString("name", entity.getCouponName());
                                        bundle.putDouble("money", entity.getCouponWorth());
                                        bundle.putString("pastTime", entity.getServiceEndTime());
                                        bundle.putInt("type", 12);
                                        bundle.putString("verificationCode", entity
                                                .getVerifyCode());
                                        RouteNavigator.navigate(Presenter.this.getView().getContextActivity(),
                                                "/coupon/verification_service", bundle);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                ARouter.getInstance().build("/coupon/my_pro_ticket_order_detail").withInt("id",
                                        entity.getId()).withString("startTime", entity
                                        .getStartTime()).withInt("type", 12).navigation();
                            }

                        }
                    });
                    // Defaults for every row come first, and the state switch below changes only
                    // what differs, so this order must be kept.
                    holder.setVisible(R.id.tv_coupon_money, true);
                    holder.setImageResource(R.id.img_goodsIamge, R.mipmap.cash_list);
                    // The reminder shows only when getConsPrice is positive, and its value is cut
                    // toward zero, so 99.9 shows as 99.
                    if (entity.getConsPrice() > 0) {
                        holder.setVisible(R.id.tv_coupon_reminder, true);
                        holder.setText(R.id.tv_coupon_reminder, StringUtils.getString(R.string.ticket_reminder_new,
                                (int) entity.getConsPrice()));
                    } else {
                        holder.setVisible(R.id.tv_coupon_reminder, false);
                    }
                    holder.setText(R.id.tv_coupon_money, String.valueOf((int) entity
                            .getCouponWorth()));
                    holder.setText(R.id.tv_project_title, entity.getCouponName());
                    holder.setText(R.id.tv_project_endtime, "\u00A5" + String.valueOf((int)
                            entity.getCouponWorth()));

                    // All three listeners are set on every bind. bt_cancel_order starts with the
                    // dial listener, and the waiting-for-appointment and expired cases swap it for
                    // share and delete.
                    holder.getView(R.id.tv_store_name).setOnClickListener(new
                            StoreNameClickListener(Presenter.this, entity));
                    holder.getView(R.id.bt_cancel_order).setOnClickListener(new
                            DialClickListener(Presenter.this, entity));
                    holder.getView(R.id.bt_buy).setOnClickListener(new
                            BeautyCouponClickListener(Presenter.this, entity));

                    // Hidden overtime overlays, orange time and price texts, hidden buttons and
                    // condition text, and the validity title make up a row's look until its state
                    // case changes it.
                    holder.setVisible(R.id.iv_overtime, false);
                    holder.setVisible(R.id.tv_overtime, false);

                    holder.setTextColor(R.id.tv_project_time, R.color.color_FA861E);
                    holder.setTextColor(R.id.tv_project_endtime, R.color.color_FA861E);
                    holder.setVisible(R.id.bt_cancel_order, false);
                    holder.setVisible(R.id.bt_buy, false);
                    holder.setVisible(R.id.tv_coupon_condition, false);
                    holder.setText(R.id.tv_time_title, getResourcesString(R.string
                            .term_of_validity));
                    // An unknown state keeps the defaults above. tv_state and tv_receiver are not
                    // reset, so they keep whatever an earlier row left on a recycled holder.
                    switch (entity.getState().getValue()) {
                        // Shows the start-to-end range when both dates are set. Otherwise a day
                        // count of 0 shows the long_effective text, and any other count, such as
                        // 7, gives 领券后7天内. The same fallback is repeated in the expired, given,
                        // invalid and frozen cases, so a change has to be made in each.
                        case CashCouponState.TAG_WAITAPPOINT: //待使用：等待预约
                            holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                    .term_of_validity));
                            if (!StringUtils.isEmpty(entity.getStartTime()) && !StringUtils.isEmpty(entity
                                    .getEndTime())) {
                                holder.setText(R.id.tv_project_time, TimeUtils.date2String(TimeUtils.string2Date
                                        (entity.getStartTime()), sdf)
                                        + '-' + TimeUtils.date2String(TimeUtils.string2Date(entity.getEndTime()), sdf));
                            } else {
                                if (entity.getDay() == 0) {
                                    holder.setText(R.id.tv_project_time, getResourcesString(R
                                            .string.long_effective));
                                } else {
                                    holder.setText(R.id.tv_project_time, "领券后" + entity
                                            .getDay() + "天内");
                                }
                            }
                            holder.setText(R.id.tv_state, getResourcesString(R.string
                                    .wait_appointment));
                            holder.setText(R.id.tv_receiver, StringUtils.getString(R.string
                                    .coupon_now_subscribe));
                            holder.setVisible(R.id.tv_receiver, true);
                            // The cancel button is reused as the gift button, and its dial
                            // listener is replaced with ShareClickListener.
                            holder.setVisible(R.id.bt_cancel_order, true);
                            holder.setText(R.id.bt_cancel_order, getResourcesString(R.string
                                    .gift_to_friends));
                            holder.getView(R.id.bt_cancel_order).setOnClickListener(new
                                    ShareClickListener(Presenter.this, entity));
                            break;
                        // Shows the appointment time instead of a validity range, and keeps
                        // tv_receiver visible for the verification service click.
                        case CashCouponState.TAG_WAITSERVICE: //待服务
                            holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                    .subscribe_time) + "：");
                            // getAppointmentTime is shown as given, without the yyyy.MM.dd
                            // formatting used for ranges.
                            holder.setText(R.id.tv_project_time, entity.getAppointmentTime());
                            holder.setText(R.id.tv_state, getResourcesString(R.string
                                    .waiting_for_service));
                            holder.setText(R.id.tv_receiver, StringUtils.getString(R.string
                                    .verification_service));
                            holder.setVisible(R.id.tv_receiver, true);
                            holder.setVisible(R.id.bt_cancel_order, true);
                            // The cancel button keeps its default dialing listener here, so it is
                            // labelled for that.
                            holder.setText(R.id.bt_cancel_order, getResourcesString(R.string
                                    .contact_the_store));
                            break;
                        // A used coupon shows its appointment time, hides tv_receiver and shows
                        // bt_buy, whose listener opens the goods screen route. bt_cancel_order
                        // stays hidden from the defaults.
                        case CashCouponState.TAG_USERD: //已使用
                            holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                    .subscribe_time) + "：");
                            holder.setText(R.id.tv_project_time, entity.getAppointmentTime());
                            holder.setText(R.id.tv_state, getResourcesString(R.string
                                    .already_used));
                            holder.setVisible(R.id.tv_receiver, false);
                            holder.setVisible(R.id.bt_buy, true);
                            break;
                        case CashCouponState.TAG_EXPIRED: //已过期
                            // An expired coupon shows its subscribe time when one exists, and
                            // otherwise the validity range or day count.
                            if (!StringUtils.isEmpty(entity.getSubscribeTime())) {
                                holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                        .subscribe_time) + "：");
                                holder.setText(R.id.tv_project_time, entity.getSubscribeTime());
                            } else {
                                holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                        .term_of_validity));
                                if (!StringUtils.isEmpty(entity.getStartTime()) &&
                                        !StringUtils.isEmpty(entity
                                                .getEndTime())) {
                                    holder.setText(R.id.tv_project_time, TimeUtils
                                            .date2String(TimeUtils.string2Date(entity.getStartTime()), sdf) + '-' +
                                            TimeUtils.date2String(TimeUtils.string2Date(entity.getEndTime()), sdf));
                                } else {
                                    if (entity.getDay() == 0) {
                                        holder.setText(R.id.tv_project_time, getResourcesString
                                                (R.string.long_effective));
                                    } else {
                                        holder.setText(R.id.tv_project_time, "领券后" + entity
                                                .getDay() + "天内");
                                    }
                                }
                            }
                            holder.setVisible(R.id.iv_overtime, true);
                            holder.setVisible(R.id.tv_overtime, true);
                            holder.setText(R.id.tv_overtime, getResourcesString(R.string
                                    .coupon_time_out));
                            // Grey colours replace the orange defaults for inactive rows; the
                            // given, invalid and frozen cases do the same.
                            holder.setTextColor(R.id.tv_project_time, R.color.color_999999);
                            holder.setTextColor(R.id.tv_project_endtime, R.color.color_999999);
                            holder.setText(R.id.tv_state, getResourcesString(R.string
                                    .coupon_time_out));
                            holder.setVisible(R.id.tv_receiver, false);
                            holder.setVisible(R.id.tv_coupon_condition, false);
                            holder.setVisible(R.id.bt_buy, true);
                            // Only this state shows bt_cancel_order as a delete button, with
                            // DeleteClickListener replacing the dial listener.
                            holder.setVisible(R.id.bt_cancel_order, true);
                            holder.setText(R.id.bt_cancel_order, getResourcesString(R.string
                                    .delete_reservation));
                            holder.getView(R.id.bt_cancel_order).setOnClickListener(new
                                    DeleteClickListener(Presenter.this, entity));
                            break;
                        // A given coupon always shows the validity range or day count, never the
                        // subscribe time, and keeps bt_cancel_order hidden.
                        case CashCouponState.TAG_SHARE: //已送出
                            holder.setText(R.id.tv_state, getResourcesString(R.string
                                    .gift_already_given));
                            holder.setVisible(R.id.iv_overtime, true);
                            holder.setVisible(R.id.tv_overtime, true);
                            holder.setText(R.id.tv_overtime, getResourcesString(R.string
                                    .gift_already_given));
                            holder.setTextColor(R.id.tv_project_time, R.color.color_999999);
                            holder.setTextColor(R.id.tv_project_endtime, R.color.color_999999);
                            holder.setVisible(R.id.tv_coupon_condition, false);
                            holder.setText(R.id.tv_state, getResourcesString(R.string
                                    .order_close));
                            holder.setVisible(R.id.tv_receiver, false);
                            holder.setVisible(R.id.bt_buy, true);
                            holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                    .term_of_validity));
                            if (!StringUtils.isEmpty(entity.getStartTime()) &&
                                    !StringUtils.isEmpty(entity
                                            .getEndTime())) {
                                holder.setText(R.id.tv_project_time, TimeUtils
                                        .date2String(TimeUtils.string2Date(entity.getStartTime()), sdf) + '-' +
                                        TimeUtils.date2String(TimeUtils.string2Date(entity.getEndTime()), sdf));
                            } else {
                                if (entity.getDay() == 0) {
                                    holder.setText(R.id.tv_project_time, getResourcesString(R
                                            .string.long_effective));
                                } else {
                                    holder.setText(R.id.tv_project_time, "领券后" + entity
                                            .getDay() + "天内");
                                }
                            }
                            break;
                        // Invalid and frozen rows differ only in their texts: both show the
                        // condition line, grey colours and bt_buy, and both hide bt_cancel_order.
                        case CashCouponState.TAG_INVALID: //已失效

                            if (!StringUtils.isEmpty(entity.getSubscribeTime())) {
                                holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                        .subscribe_time) + "：");
                                holder.setText(R.id.tv_project_time, entity.getSubscribeTime());
                            } else {
                                holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                        .term_of_validity));
                                if (!StringUtils.isEmpty(entity.getStartTime()) &&
                                        !StringUtils.isEmpty(entity
                                                .getEndTime())) {
                                    holder.setText(R.id.tv_project_time, TimeUtils
                                            .date2String(TimeUtils.string2Date(entity.getStartTime()), sdf) + '-' +
                                            TimeUtils.date2String(TimeUtils.string2Date(entity.getEndTime()), sdf));
                                } else {
                                    if (entity.getDay() == 0) {
                                        holder.setText(R.id.tv_project_time, getResourcesString
                                                (R.string.long_effective));
                                    } else {
                                        holder.setText(R.id.tv_project_time, "领券后" + entity
                                                .getDay() + "天内");
                                    }
                                }
                            }
                            holder.setVisible(R.id.iv_overtime, true);
                            holder.setVisible(R.id.tv_overtime, true);
                            holder.setText(R.id.tv_overtime, getResourcesString(R.string
                                    .ticket_order_invalid));
                            holder.setTextColor(R.id.tv_project_time, R.color.color_999999);
                            holder.setTextColor(R.id.tv_project_endtime, R.color.color_999999);
                            holder.setText(R.id.tv_state, getResourcesString(R.string
                                    .order_close));
                            holder.setVisible(R.id.tv_receiver, false);
                            holder.setVisible(R.id.tv_coupon_condition, true);
                            holder.setText(R.id.tv_coupon_condition, StringUtils.getString(R.string
                                    .coupon_invalid));
                            holder.setVisible(R.id.bt_buy, true);
                            holder.setVisible(R.id.bt_cancel_order, false);
                            break;
                        // Same layout as the invalid case, with the frozen texts.
                        case CashCouponState.TAG_FROZEN: //已冻结
                            if (!StringUtils.isEmpty(entity.getSubscribeTime())) {
                                holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                        .subscribe_time) + "：");
                                holder.setText(R.id.tv_project_time, entity.getSubscribeTime());
                            } else {
                                holder.setText(R.id.tv_time_title, getResourcesString(R.string
                                        .term_of_validity));
                                if (!StringUtils.isEmpty(entity.getStartTime()) &&
                                        !StringUtils.isEmpty(entity
                                                .getEndTime())) {
                                    holder.setText(R.id.tv_project_time, TimeUtils
                                            .date2String(TimeUtils.string2Date(entity.getStartTime()), sdf) + '-' +
                                            TimeUtils.date2String(TimeUtils.string2Date(entity.getEndTime()), sdf));
                                } else {
                                    if (entity.getDay() == 0) {
                                        holder.setText(R.id.tv_project_time, getResourcesString
                                                (R.string.long_effective));
                                    } else {
                                        holder.setText(R.id.tv_project_time, "领券后" + entity
                                                .getDay() + "天内");
                                    }
                                }
                            }
                            holder.setVisible(R.id.iv_overtime, true);
                            holder.setVisible(R.id.tv_overtime, true);
                            holder.setText(R.id.tv_overtime, getResourcesString(R.string
                                    .frozen));
                            holder.setTextColor(R.id.tv_project_time, R.color.color_999999);
                            holder.setTextColor(R.id.tv_project_endtime, R.color.color_999999);
                            holder.setText(R.id.tv_state, getResourcesString(R.string
                                    .frozen));
                            holder.setVisible(R.id.tv_receiver, false);
                            holder.setVisible(R.id.tv_coupon_condition, true);
                            holder.setText(R.id.tv_coupon_condition, StringUtils.getString(R.string
                                    .coupon_frozen));
                            holder.setVisible(R.id.bt_buy, true);
                            holder.setVisible(R.id.bt_cancel_order, false);
                            break;
                    }

                }
            };
            return adapter;
        }


    }

    /**
     * The screen side of the contract: list loading, content and error callbacks from BaseLceView,
     * plus a fragment manager for showing the share dialog.
     */
    public interface View extends BaseLceView<List<CouponCashEntity>> {
        FragmentManager getFragManager();
    }

    /**
     * Numeric states compared with entity.getState().getValue() in both switches. They are used as
     * case labels, so they must stay compile-time constants. A value with no constant here, such
     * as 5, matches no case and keeps the row defaults.
     */
    public final class CashCouponState {
        /**
         * 待使用：等待预约
         */
        public static final int TAG_WAITAPPOINT = 0;
        /**
         * 待服务
         */
        public static final int TAG_WAITSERVICE = 1;
        /**
         * 已使用
         */
        public static final int TAG_USERD = 2;
        /**
         * 已过期
         */
        public static final int TAG_EXPIRED = 3;
        /**
         * 已送出
         */
        public static final int TAG_SHARE = 4;
        /**
         * 已冻结
         */
        public static final int TAG_FROZEN = 8;
        /**
         * 已失效
         */
        public static final int TAG_INVALID = 9;
    }
}
