/*
 * Shows the details of one coupon order, which is a platform project coupon, a store project
 * coupon or a cash coupon, chosen by the routed `type` and `id`. `initView(Bundle)` inflates a
 * rule layout for that type into the ViewStub and logs an analytics event. `initData` then calls
 * `loadData`, which asks the presenter for cash or project details. The presenter answers through
 * `showContent`, which stores the entity in `dataBean`, requests the reservation history count and
 * runs `initView(entity)` to fill the text and wire the three status buttons by status code.
 * `onClick`, the button lambdas and the dial dialogs read `dataBean` to navigate, show dialogs or
 * open the dialer, and a bus event for a submitted comment reloads the whole screen.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.contract.coupon.MyProjectTicketOrderDetailContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.model.coupon.MyProjectCouponEntity;
import com.rennofen.mall.model.coupon.ReservationHistoryEntity;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.rennofen.mall.ui.coupon.fragment.CouponShareDialogFragment;
import com.rennofen.mall.ui.facial.fragment.ReservationHistoryDialogFragment;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback.OnReloadListener;
import com.kongzue.dialog.v2.SelectDialog;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/coupon/my_pro_ticket_order_detail")
public class  MyProjectTicketOrderDetailsActivity extends BaseTopActivity<MyProjectTicketOrderDetailContract.View, MyProjectTicketOrderDetailContract.Presenter> implements MyProjectTicketOrderDetailContract.View {

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.iv_status)
    ImageView ivState;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_state_subtitle)
    TextView tvStateSubtitle;
    @BindView(R.id.tv_submission_time_title)
    TextView tvSubmissionTimeTitle;
    @BindView(R.id.tv_submission_time)
    TextView tvSubmissionTime;
    @BindView(R.id.ll_subscribe_time)
    LinearLayout llSubscribeTime;
    @BindView(R.id.ll_write_off_time)
    LinearLayout llWriteOffTime;
    @BindView(R.id.ll_submission_time)
    LinearLayout llSubmissionTime;
    @BindView(R.id.tv_subscribe_time)
    TextView tvSubscribeTime;
    @BindView(R.id.tv_write_off_time)
    TextView tvWriteOffTime;
    @BindView(R.id.tv_subscribe_people)
    TextView tvSubscribePeople;
    @BindView(R.id.tv_subscribe_phone)
    TextView tvSubscribePhone;
    @BindView(R.id.tv_help)
    TextView tv_help;
    @BindView(R.id.tv_store_phone)
    TextView tv_store_phone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.btn_status_1)
    Button btnStatus1;
    @BindView(R.id.btn_status_2)
    Button btnStatus2;
    @BindView(R.id.btn_status_3)
    Button btnStatus3;
    @BindView(R.id.ll_service_type)
    LinearLayout llServiceType;
    @BindView(R.id.ll_store_address)
    LinearLayout llStoreAddress;
    @BindView(R.id.ll_use_area)
    LinearLayout llUseArea;
    @BindView(R.id.tv_use_arear)
    TextView tvUseArear;
    @BindView(R.id.ll_use_store)
    LinearLayout llUseStore;
    @BindView(R.id.tv_user_store_num)
    TextView tvUserStoreNum;
    /**
     * Not bound by ButterKnife, because the view lives inside the layout that the ViewStub
     * inflates. It is assigned in `initView(Bundle)` only when `type` equals one of the three
     * coupon type constants.
     */
    TextView tvValidityPeriod;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_store_price)
    TextView tvStorePrice;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_reservation_history)
    TextView tvReservationHistory;

    @BindView(R.id.vb_coupon_user_rule)
    ViewStub mVsCouponUserRule;
    @BindView(R.id.tv_coupon_reminder)
    TextView tvCouponReminder;
    @BindView(R.id.tv_title_desc)
    TextView tvTitleDesc;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.tv_price_hint)
    TextView tvPriceHint;
    @BindView(R.id.tv_store_price_name)
    TextView tvStorePriceName;



    @Autowired
    int id;
    /**
     * Expected to be one of the COUPON_TYPE constants. It picks the rule layout, the presenter
     * request, the time fields read from the entity and the targets of most buttons.
     */
    @Autowired
    int type;
    @Autowired
    String startTime;

    /**
     * Holds the last non-null entity delivered to `showContent`. It stays null until the first
     * successful load, and `onClick` ignores every tap while it is null.
     */
    MyProTicketOrderDetailsEntity dataBean;

    /**
     * 选中项目券
     */
    public static final int COUPON_TYPE_PLATFORM_PRO = 10;
    /**
     * 选中门店券
     */
    public static final int COUPON_TYPE_STORE_PRO = 11;
    /**
     * 系统现金券
     */
    public static final int COUPON_TYPE_CASH = 12;


    @Override
    public int getLayoutId() {
        return R.layout.act_project_ticket_order_details;
    }

    /**
     * Runs before `initData`. The load wrapper around `scrollView` reloads with refresh set to
     * true, so a retry after an error goes through the same loading path as the first load.
     */
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        setLoadService(scrollView, new OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        // A ViewStub can be inflated only once, so `setLayoutResource` must come before
        // `inflate()`. The validity view must be looked up in the returned view, not through the
        // activity's bindings.
        if (type == COUPON_TYPE_PLATFORM_PRO) {
            mVsCouponUserRule.setLayoutResource(R.layout.layout_coupon_platform_user_rule);
            View view = mVsCouponUserRule.inflate();
            tvValidityPeriod = view.findViewById(R.id.tv_validity_period);
            tvType.setText(R.string.project_platform);
            // The analytics event carries the signed-in user's mobile number under the key
            // "phone". The store branch below logs the same event code, and the cash branch logs a
            // different code.
            Map<String, Object> params = new HashMap<>();
            params.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(this, "018", params);
        } else if (type == COUPON_TYPE_STORE_PRO) {
            mVsCouponUserRule.setLayoutResource(R.layout.layout_coupon_store_user_rule);
            View view = mVsCouponUserRule.inflate();
            tvValidityPeriod = view.findViewById(R.id.tv_validity_period);
            tvType.setText(R.string.project_store);
            Map<String, Object> params = new HashMap<>();
            params.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(this, "018", params);
        } else if (type == COUPON_TYPE_CASH) {
            mVsCouponUserRule.setLayoutResource(R.layout.layout_coupon_cash_user_rule);
            View view = mVsCouponUserRule.inflate();
            tvValidityPeriod = view.findViewById(R.id.tv_validity_period);
            tvType.setVisibility(View.INVISIBLE);
            tvTitleDesc.setVisibility(View.VISIBLE);
            tvPriceHint.setVisibility(View.GONE);
            tvStorePriceName.setText(getResourceString(R.string.coupon_deduct) + "：¥");
            Map<String, Object> params = new HashMap<>();
            params.put("phone", UserSpHelper.getUser().getMobile());
            UAppUtil.logEvent(this, "017", params);
        }
    }

    /**
     * The first load goes through the refresh path, so `showLoading` switches the wrapper into its
     * loading state.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    /**
     * Only `COUPON_TYPE_CASH` uses the cash detail request. Every other value, including an
     * unexpected one, requests project coupon details with the same `id`.
     */
    @Override
    public void loadData(boolean isRefresh) {
        if (type == COUPON_TYPE_CASH) {
            getPresenter().findMyCouponCashDetail(isRefresh, id);
        } else {
            getPresenter().getMyProjectTicketOrderDetailsData(isRefresh, id);
        }
    }


    @NonNull
    @Override
    public MyProjectTicketOrderDetailContract.Presenter createPresenter() {
        return new MyProjectTicketOrderDetailContract.Presenter();
    }

    /**
     * Only refresh loads change the wrapper state, so a non-refresh request leaves the current
     * content on screen.
     */
    @Override
    public void showLoading(boolean isRefresh) {
        if (isRefresh) {
            showLoadWithConvertor(1);
        }
    }

    /**
     * A null result switches the wrapper to state 2 and returns early, so `dataBean` keeps any
     * earlier value. A real result switches to state 4 before the views are filled.
     */
    @Override
    public void showContent(boolean isRefresh, MyProTicketOrderDetailsEntity dataBean) {
        if (null == dataBean) {
            showLoadWithConvertor(2);
            return;
        }
        showLoadWithConvertor(4);
        this.dataBean = dataBean;
        // Asynchronous. The count comes back through `showReservationHistoryCount`, which shows or
        // hides the history link independently of `initView`.
        getPresenter().getReservationHistoryCount(dataBean.getServiceId());
        initView(dataBean);
    }

    /**
     * Overload of the lifecycle `initView`, called with each loaded entity. It sets texts,
     * visibilities and click listeners from the entity's status and from `type`, and each call
     * replaces the listeners set by an earlier call. Status codes not handled in the switch leave
     * the buttons and time rows as they are, but the shared code after the switch still runs.
     */
    public void initView(MyProTicketOrderDetailsEntity dataBean) {
        if(dataBean==null){
            return;
        }
        /**
         * 预定人
         * */
        if (TextUtils.isEmpty(dataBean.getName())) {
            // When the name is empty, the string coupon_order_subscribe_time is used as the format
            // argument in place of a name. The phone row below follows the same rule.
            tvSubscribePeople.setText(getString(R.string.coupon_order_people, getString(R.string.coupon_order_subscribe_time)));
        } else {
            tvSubscribePeople.setText(getString(R.string.coupon_order_people, dataBean.getName()));
        }
        /**
         * 预定人电话
         * */
        if (TextUtils.isEmpty(dataBean.getPhone())) {
            tvSubscribePhone.setText(getString(R.string.coupon_order_phone, getString(R.string.coupon_order_subscribe_time)));
        } else {
            tvSubscribePhone.setText(getString(R.string.coupon_order_phone, dataBean.getPhone()));
        }
        /**
         * 门店电话是否存在
         * */
        if (TextUtils.isEmpty(dataBean.getStoreTelephone())) {
            llPhone.setVisibility(View.GONE);
        } else {
            llPhone.setVisibility(View.VISIBLE);
            tv_store_phone.setText(dataBean.getStoreTelephone());
        }
        switch (dataBean.getStatus()) {
            //待预约
            case 0:
                tvPayState.setText(getResourceString(R.string.wait_appointment));
                ivState.setImageResource(R.mipmap.yql_icon);
                // In this state the submission time row shows the validity end, under a validity
                // title, and the reservation time row is hidden.
                tvSubmissionTimeTitle.setText(getResourceString(R.string.term_of_validity));
                llSubscribeTime.setVisibility(View.GONE);
                btnStatus1.setVisibility(View.VISIBLE);
                btnStatus1.setText(getResourceString(R.string.gift_to_friends));

                // A validDay of 0 shows the long_effective text and a generic subtitle. Any other
                // value shows the end time both in the row and in the subtitle format. Store
                // coupons also get the contact button and the subscribe button.
                if (type == COUPON_TYPE_STORE_PRO) {
                    if (dataBean.getValidDay() == 0) {
                        tvSubmissionTime.setText(getResourceString(R.string.long_effective));
                        tvStateSubtitle.setText(getResourceString(R.string.waiting_for_service_please_appointment));
                    } else {
                        tvSubmissionTime.setText(dataBean.getEndTime());
                        tvStateSubtitle.setText(getString(R.string.coupon_order_state_subtitle, dataBean.getEndTime()));
                    }
                    btnStatus2.setVisibility(View.VISIBLE);
                    btnStatus3.setVisibility(View.VISIBLE);
                    btnStatus2.setText(getResourceString(R.string.contact_the_store));
                    btnStatus3.setText(getResourceString(R.string.coupon_subscribe_now));
                } else if (type == COUPON_TYPE_PLATFORM_PRO) {
                    if (dataBean.getValidDay() == 0) {
                        tvSubmissionTime.setText(getResourceString(R.string.long_effective));
                        tvStateSubtitle.setText(getResourceString(R.string.waiting_for_service_please_appointment));
                    } else {
                        tvSubmissionTime.setText(dataBean.getEndTime());
                        tvStateSubtitle.setText(getString(R.string.coupon_order_state_subtitle, dataBean.getEndTime()));
                    }
                    btnStatus3.setVisibility(View.VISIBLE);
                    btnStatus3.setText(getResourceString(R.string.coupon_now_subscribe));
                    showUserStore(dataBean);
                } else if (type == COUPON_TYPE_CASH) {
                    if (dataBean.getValidDay() == 0) {
                        tvSubmissionTime.setText(getResourceString(R.string.long_effective));
                        tvStateSubtitle.setText(getResourceString(R.string.waiting_for_service_please_appointment));
                    } else {
                        tvSubmissionTime.setText(dataBean.getAppointmentEndTime());
                        tvStateSubtitle.setText(getString(R.string.coupon_order_state_subtitle, dataBean.getAppointmentEndTime()));
                    }
                    btnStatus3.setVisibility(View.VISIBLE);
                    btnStatus3.setText(getResourceString(R.string.coupon_now_subscribe));
                    showUserStore(dataBean);
                }

                // All three listeners are set for every type, even when a button stays hidden. For
                // example, `btnStatus2` is only made visible for store coupons. The choice of
                // reservation route for `btnStatus3` is made when it is tapped.
                btnStatus1.setOnClickListener(v -> shareProTicket(dataBean));
                btnStatus2.setOnClickListener(v -> callStorePhone(dataBean.getStoreTelephone()));
                btnStatus3.setOnClickListener(v -> {
                    if (type == COUPON_TYPE_CASH) {
                        reservationCashNow(dataBean);
                    } else {
                        reservationProNow(dataBean);
                    }

                });
                break;
            //已预约
            case 1:
                tvPayState.setText(getResourceString(R.string.waiting_for_service));
                ivState.setImageResource(R.mipmap.dyu_icon);
                // This type-based choice recurs in the later states: cash coupons read appointment
                // fields, and project coupons read subTime for submission and updateTime for
                // completion or freezing.
                tvSubmissionTime.setText(type == COUPON_TYPE_CASH ? dataBean.getAppointmentTime() : dataBean.getSubTime());
                /**
                 * 预约时间
                 * */
                tvSubscribeTime.setText(dataBean.getSubscribeTime());
                /**
                 * 小标题
                 * */
                tvStateSubtitle.setText(getString(R.string.coupon_order_state_subtitle_1, dataBean.getSubscribeTime()));
                tv_help.setText(getResourceString(R.string.updata_or_cancel_connect_store));
                btnStatus2.setVisibility(View.VISIBLE);
                btnStatus3.setVisibility(View.VISIBLE);
                btnStatus2.setText(getResourceString(R.string.contact_the_store));
                btnStatus3.setText(getResourceString(R.string.check_subscribe));
                btnStatus2.setOnClickListener(v -> callStorePhone(dataBean.getStoreTelephone()));
                // In the reserved state, the third button opens the same reservation history
                // dialog as the history link, keyed by service id.
                btnStatus3.setOnClickListener(v -> {
                    ReservationHistoryDialogFragment.newInstance(dataBean.getServiceId())
                            .show(getSupportFragmentManager());
                });
                break;
            //已使用
            case 2:
                tvPayState.setText(getResourceString(R.string.already_used));
                ivState.setImageResource(R.mipmap.ywc_icon);
                tvSubmissionTime.setText(type == COUPON_TYPE_CASH ? dataBean.getAppointmentTime() : dataBean.getSubTime());
                tvSubscribeTime.setText(dataBean.getSubscribeTime());
                // The write-off row appears only in the used state. Its time comes from
                // `getServiceTime()` for cash coupons and from `getUpdateTime()` otherwise.
                llWriteOffTime.setVisibility(View.VISIBLE);
                tvWriteOffTime.setText(type == COUPON_TYPE_CASH ? dataBean.getServiceTime() : dataBean.getUpdateTime());
                tv_help.setText(getResourceString(R.string.suggestions_please_contact_platform));
                // The store phone text view now shows the platform contact label. `onClick` checks
                // for status 2 so that tapping it dials the platform instead of the store.
                tv_store_phone.setText(getResourceString(R.string.contact_the_platform));
                Drawable drawable = getResources().getDrawable(R.mipmap.lxkf_icon_b);
                // `setCompoundDrawables` draws the drawable with its current bounds. Without
                // `setBounds` the bounds stay empty and the icon would not be drawn.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_store_phone.setCompoundDrawables(drawable, null, null, null);
                // Cash coupons hide the evaluate button and the subtitle. Project coupons show the
                // button, and their subtitle asks for an evaluation only while `getIsComment()` is
                // 0; otherwise it is set to an empty string.
                if (type == COUPON_TYPE_CASH) {
                    btnStatus3.setVisibility(View.GONE);
                    tvStateSubtitle.setVisibility(View.GONE);
                } else {
                    btnStatus3.setVisibility(View.VISIBLE);
                    tvStateSubtitle.setText(dataBean.getIsComment() == 0 ? getResourceString(R.string.used_please_evaluate) : "");
                }
                btnStatus2.setVisibility(View.VISIBLE);
                btnStatus2.setText(getResourceString(R.string.shop_and_coupon));
                btnStatus2.setOnClickListener(v -> {
                    ARouter.getInstance().build("/coupon/StoreDetails").withInt("storeId", dataBean.getStoreInfoId()).navigation();
                });
                // Both branches open the same detail targets, the cash detail by coupon code or
                // the project detail by service id. Only the button label depends on whether a
                // comment exists.
                if (dataBean.getIsComment() == 0) {
                    btnStatus3.setText(getResourceString(R.string.order_now_evaluation));
                    btnStatus3.setOnClickListener(v -> {
                        if (type == COUPON_TYPE_CASH) {
                            ARouter.getInstance().build("/coupon/couponCashDetails")
                                    .withString("couponCode", dataBean.getCouponCode()).navigation();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBean.getServiceId());
                            RouteNavigator.navigate(this, "/coupon/couponProjectDetails", bundle);
                        }

                    });
                } else {
                    btnStatus3.setText(getResourceString(R.string.order_select_now_evaluation));
                    btnStatus3.setOnClickListener(v -> {
                        if (type == COUPON_TYPE_CASH) {
                            ARouter.getInstance().build("/coupon/couponCashDetails")
                                    .withString("couponCode", dataBean.getCouponCode()).navigation();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBean.getServiceId());
                            RouteNavigator.navigate(this, "/coupon/couponProjectDetails", bundle);
                        }

                    });
                }
                break;
            //预约失效
            case 3:
                tvPayState.setText(getResourceString(R.string.coupon_time_out));
                ivState.setImageResource(R.mipmap.yqx_icon);
                // Without a reservation time, both time rows are hidden and the subtitle shows the
                // coupon's end time. With one, both times are shown and the subtitle uses the
                // service end time (cash) or the past time (project).
                if (TextUtils.isEmpty(dataBean.getSubscribeTime())) {
                    llSubmissionTime.setVisibility(View.GONE);
                    llSubscribeTime.setVisibility(View.GONE);
                    tvStateSubtitle.setText(getString(R.string.coupon_order_state_subtitle_2, type == COUPON_TYPE_CASH ? dataBean.getAppointmentEndTime() : dataBean.getEndTime()));
                } else {
                    tvSubmissionTime.setText(type == COUPON_TYPE_CASH ? dataBean.getAppointmentTime() : dataBean.getSubTime());
                    tvSubscribeTime.setText(dataBean.getSubscribeTime());
                    tvStateSubtitle.setText(getString(R.string.coupon_order_state_subtitle_3, type == COUPON_TYPE_CASH ? dataBean.getServiceEndTime() : dataBean.getPastTime()));
                }
                tv_help.setText(getResourceString(R.string.questions_connect_store));
                btnStatus1.setVisibility(View.VISIBLE);
                btnStatus1.setText(getResourceString(R.string.shop_and_coupon));
                btnStatus1.setOnClickListener(v -> {
                    ARouter.getInstance().build("/coupon/StoreDetails").withInt("storeId", dataBean.getStoreInfoId()).navigation();
                });
                btnStatus2.setVisibility(View.VISIBLE);
                // This button only calls `finish()`, closing the screen and returning to the
                // previous one.
                btnStatus2.setText("删除预约");
                btnStatus2.setOnClickListener(v -> finish());
                break;

            //已冻结
            case 8:
                tvPayState.setText(getResourceString(R.string.frozen));
                ivState.setImageResource(R.mipmap.yqx_icon);
                // The frozen subtitle shows the close time for cash coupons and the update time
                // for project coupons. The time rows follow the same empty reservation time rule
                // as status 3.
                tvStateSubtitle.setText(getString(R.string.coupon_order_state_invalid,type == COUPON_TYPE_CASH ? dataBean.getCloseTime() : dataBean.getUpdateTime()));
                if (TextUtils.isEmpty(dataBean.getSubscribeTime())) {
                    llSubmissionTime.setVisibility(View.GONE);
                    llSubscribeTime.setVisibility(View.GONE);
                } else {
                    tvSubmissionTime.setText(type == COUPON_TYPE_CASH ? dataBean.getAppointmentTime() : dataBean.getSubTime());
                    tvSubscribeTime.setText(dataBean.getSubscribeTime());
                }
                tv_help.setText(getResourceString(R.string.questions_connect_store));
                btnStatus1.setVisibility(View.VISIBLE);
                btnStatus1.setText(getResourceString(R.string.shop_and_coupon));
                btnStatus1.setOnClickListener(v -> {
                    ARouter.getInstance().build("/coupon/StoreDetails").withInt("storeId", dataBean.getStoreInfoId()).navigation();
                });
                btnStatus2.setVisibility(View.VISIBLE);
                btnStatus2.setText("删除预约");
                btnStatus2.setOnClickListener(v -> finish());
                break;
            //订单关闭 不显示小标题
            case 9:
                tvPayState.setText(getResourceString(R.string.order_close));
                ivState.setImageResource(R.mipmap.yqx_icon);
                // A closed order hides the subtitle entirely. Its rows and buttons match the
                // frozen state.
                tvStateSubtitle.setVisibility(View.GONE);
                if (TextUtils.isEmpty(dataBean.getSubscribeTime())) {
                    llSubmissionTime.setVisibility(View.GONE);
                    llSubscribeTime.setVisibility(View.GONE);
                } else {
                    tvSubmissionTime.setText(type == COUPON_TYPE_CASH ? dataBean.getAppointmentTime() : dataBean.getSubTime());
                    tvSubscribeTime.setText(dataBean.getSubscribeTime());
                }
                tv_help.setText(getResourceString(R.string.questions_connect_store));
                btnStatus1.setVisibility(View.VISIBLE);
                btnStatus1.setText(getResourceString(R.string.shop_and_coupon));
                btnStatus1.setOnClickListener(v -> {
                    ARouter.getInstance().build("/coupon/StoreDetails").withInt("storeId", dataBean.getStoreInfoId()).navigation();
                });
                btnStatus2.setVisibility(View.VISIBLE);
                btnStatus2.setText("删除预约");
                btnStatus2.setOnClickListener(v -> finish());
                break;
            //已赠送 没有电话
            case 4:
                tvPayState.setText(getResourceString(R.string.gift_already_given));
                ivState.setImageResource(R.mipmap.yqx_icon);
                // A coupon given away shows no times, no subtitle and no phone row, and it keeps
                // only the store button.
                llSubmissionTime.setVisibility(View.GONE);
                llSubscribeTime.setVisibility(View.GONE);
                tvStateSubtitle.setVisibility(View.GONE);
                llPhone.setVisibility(View.GONE);
                tv_help.setText(getResourceString(R.string.questions_connect_store));
                btnStatus1.setVisibility(View.VISIBLE);
                btnStatus1.setText(getResourceString(R.string.shop_and_coupon));
                btnStatus1.setOnClickListener(v -> {
                    ARouter.getInstance().build("/coupon/StoreDetails").withInt("storeId", dataBean.getStoreInfoId()).navigation();
                });
                break;
        }
        // Applied after the switch, so the underline covers both the store number and the platform
        // contact text set for status 2.
        tv_store_phone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_store_phone.getPaint().setAntiAlias(true);
        if (!TextUtils.isEmpty(dataBean.getStoreName())) {
            tvStoreName.setVisibility(View.VISIBLE);
            tvStoreName.setText(dataBean.getStoreName());
        } else {
            tvStoreName.setVisibility(View.GONE);
        }

        // Cash coupons use a fixed icon and print `getTypeMoney()` through `String.valueOf` in two
        // places. A positive `getActivityMoney()` shows a reminder formatted with that amount; 0
        // or less hides it.
        if (type == COUPON_TYPE_CASH) {
            tvCouponMoney.setVisibility(View.VISIBLE);
            ivPic.setImageResource(R.mipmap.cash_list);
            tvCouponMoney.setText(String.valueOf(dataBean.getTypeMoney()));
            tvStorePrice.setText(String.valueOf(dataBean.getTypeMoney()));

            if (dataBean.getActivityMoney() > 0) {
                tvCouponReminder.setVisibility(View.VISIBLE);
                tvCouponReminder.setText(StringUtils.getString(R.string.ticket_reminder_new, dataBean.getActivityMoney()));
            } else {
                tvCouponReminder.setVisibility(View.GONE);
            }
        } else {
            // Project coupons load their icon from `getTicketIcon()` with a default placeholder,
            // and the price goes through `ViewUtils.formatTwoDecimalsFloor`.
            ImageLoaderUtil.loadImage(dataBean.getTicketIcon(), ivPic, R.mipmap.default_load);
            tvStorePrice.setText(ViewUtils.formatTwoDecimalsFloor(dataBean.getTypeMoney()));
        }
        tvTitle.setText(dataBean.getTypeName());
        if (!TextUtils.isEmpty(dataBean.getStoreAddress())) {
            // Builds one line in this order: the address, 6dp of space, the location icon, 4dp of
            // space, then the map link text in orange. An empty address leaves the view's previous
            // text. Tapping the view opens the map through `onClick`.
            SpanUtils.with(tvStoreAddress)
                    .append(dataBean.getStoreAddress())
                    .appendSpace(SizeUtils.dp2px(6f))
                    .appendImage(R.mipmap.icon_location, 2)
                    .appendSpace(SizeUtils.dp2px(4f))
                    .append(getString(R.string.watch_map))
                    .setForegroundColor(getResources().getColor(R.color.color_EB8715))
                    .create();
        }
        // A validDay of 0 leaves the validity view with whatever text the inflated rule layout
        // gives it.
        if (dataBean.getValidDay() != 0) {
            tvValidityPeriod.setText(getString(R.string.coupon_order_validity_period, dataBean.getValidDay()));
        }
    }


    /**
     * Copies the share-relevant fields into a `MyProjectCouponEntity` for the share dialog.
     * `getCreateTime()` becomes the start time. It then builds the description, title and link,
     * and shows the dialog.
     */
    @SuppressLint("StringFormatMatches")
    final void shareProTicket(MyProTicketOrderDetailsEntity dataBean) {
        MyProjectCouponEntity projectCoupon = new MyProjectCouponEntity();
        projectCoupon.setTypeMoney(dataBean.getTypeMoney());
        projectCoupon.setTypeName(dataBean.getTypeName());
        projectCoupon.setStoreName(dataBean.getStoreName());
        projectCoupon.setTicketType(dataBean.getTicketType());
        projectCoupon.setStartTime(dataBean.getCreateTime());
        projectCoupon.setEndTime(dataBean.getEndTime());
        projectCoupon.setValidDay(dataBean.getValidDay());
        // A ticket type of 3 selects the store project description and title. Any other value
        // selects the platform ones. The description is formatted with the amount, store name and
        // type name, in that order.
        int resource = projectCoupon.getTicketType() == 3
                ? R.string.tv_share_store_pro_desc : R.string.tv_share_platform_pro_desc;
        String desc = StringUtils.getString(resource,
                projectCoupon.getTypeMoney(),
                projectCoupon.getStoreName(),
                projectCoupon.getTypeName());
        // The user id is appended directly to the base URL, followed by the coupon id parameter.
        // For example, user 12 and order entity 34 give the base URL followed by "12&couponId=34".
        String url = H5Urls.MY_BEAUTY_STAMPS_URL
                + UserSpHelper.getUser().getId()
                + "&couponId="
                + dataBean.getId();
        int titleRes = projectCoupon.getTicketType() == 3
                ? R.string.tv_share_store_pro_title : R.string.tv_share_beauty_coupon_title;
        // The web link gets the current activity, the URL, the resolved title and the description,
        // with null as its last argument, and it is passed to the dialog together with the copied
        // coupon.
        CouponShareDialogFragment.newInstance(ShareActions.buildWebLink(getContextActivity(),
                url,
                StringUtils.getString(titleRes),
                desc,
                null), projectCoupon).show(getSupportFragmentManager());
    }


    /**
     * Used only for non-store coupons in the waiting state. It swaps the service type and address
     * rows for the usable area and store count rows. An empty area name falls back to the
     * coupon_area_empty text.
     */
    @SuppressLint("DefaultLocale")
    private void showUserStore(MyProTicketOrderDetailsEntity dataBean) {
        llServiceType.setVisibility(View.GONE);
        llStoreAddress.setVisibility(View.GONE);
        llUseArea.setVisibility(View.VISIBLE);
        llUseStore.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(dataBean.getAreaName())) {
            tvUseArear.setText(dataBean.getAreaName());
        } else {
            tvUseArear.setText(R.string.coupon_area_empty);
        }
        // `String.format` without a locale is why the DefaultLocale warning is suppressed. A count
        // of 5 shows "(5)".
        tvUserStoreNum.setText(String.format("(%d)", dataBean.getUseAbleStoreCount()));
    }


    /**
     * Starts the project reservation flow with the entity's ids, codes, type name, start time and
     * order number. `isGift` is true only when `getIsGift()` returns exactly 1.
     */
    final void reservationProNow(MyProTicketOrderDetailsEntity dataBean) {
        ARouter.getInstance().build("/coupon/subscribeCouponPro")
                .withInt("storeId", dataBean.getStoreInfoId())
                .withInt("ticketId", dataBean.getId())
                .withInt("serviceId", dataBean.getServiceId())
                .withString("urlCode", dataBean.getUrlCode())
                .withString("verifyCode", dataBean.getVerificationCode())
                .withString("name", dataBean.getTypeName())
                .withString("startTime", dataBean.getStartTime())
                .withString("orderNo", dataBean.getOrderNumber())
                .withBoolean("isGift", dataBean.getIsGift() == 1)
                .navigation();
    }

    /**
     * Starts the cash reservation flow keyed by coupon code. It passes `getName()` as the coupon
     * name and the platform order number as orderNo; gift handling matches the project flow.
     */
    final void reservationCashNow(MyProTicketOrderDetailsEntity dataBean) {
        ARouter.getInstance().build("/coupon/subscribeCouponCash")
                .withString("verifyCode", dataBean.getVerificationCode())
                .withString("couponCode", dataBean.getCouponCode())
                .withString("couponName", dataBean.getName())
                .withString("startTime", dataBean.getStartTime())
                .withString("orderNo", dataBean.getPlatformOrderNo())
                .withBoolean("isGift", dataBean.getIsGift() == 1)
                .navigation();
    }

    /**
     * `isRefresh` and `code` are ignored. Every error shows the message as a toast and switches
     * the wrapper to state 3.
     */
    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        showToast(msg);
        showLoadWithConvertor(3);
    }

    /**
     * Handles six bound views. Every branch needs the loaded entity, so taps before the first
     * successful load do nothing.
     */
    @OnClick({R.id.tv_store_phone, R.id.tv_reservation_history, R.id.tv_store_address, R.id.tv_store_name, R.id.ll_use_store, R.id.ll_project})
    public void onClick(View v) {
        if (null == dataBean) {
            return;
        }
        if (v.getId() == R.id.tv_store_phone) {
            // Status 2 turned this text into the platform contact, so it dials the platform line.
            // All other states dial the store number from the entity.
            if (dataBean.getStatus() == 2) {
                callServicePhone();
            } else {
                callStorePhone(dataBean.getStoreTelephone());
            }
        } else if (v.getId() == R.id.tv_store_name) {
            // A store id of 0 means no store is linked, and the tap is ignored.
            if (dataBean.getStoreInfoId() != 0) {
                ARouter.getInstance().build("/coupon/StoreDetails")
                        .withInt("storeId", dataBean.getStoreInfoId())
                        .navigation();
            }
        } else if (v.getId() == R.id.ll_project) {
            if (type == COUPON_TYPE_CASH) {
                ARouter.getInstance().build("/coupon/couponCashDetails")
                        .withString("couponCode", dataBean.getCouponCode())
                        .navigation();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("id", dataBean.getServiceId());
                RouteNavigator.navigate(this, "/coupon/couponProjectDetails", bundle);
            }
        } else if (v.getId() == R.id.tv_reservation_history) {
            ReservationHistoryDialogFragment.newInstance(dataBean.getServiceId())
                    .show(getSupportFragmentManager());
        } else if (v.getId() == R.id.tv_store_address) {
            // The whole entity is passed as a Serializable extra under "couponDetail", so the
            // entity type must stay serializable for the map screen to receive it.
            Bundle bundle = new Bundle();
            bundle.putSerializable("couponDetail", dataBean);
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, PickupMapActivity.class);
        } else if (v.getId() == R.id.ll_use_store) {
            // The list of stores for cash coupons is keyed by coupon code. The project list is
            // keyed by service id and opened with `isDetail` set to true.
            if (type == COUPON_TYPE_CASH) {
                ARouter.getInstance().build("/coupon/StoreListUserCoupon")
                        .withString("couponCode", dataBean.getCouponCode())
                        .navigation();
            } else {
                ARouter.getInstance().build("/coupon/storeListCouponPro")
                        .withInt("serviceId", dataBean.getServiceId())
                        .withBoolean("isDetail", true)
                        .navigation();
            }
        }
    }

    /**
     * Asks for confirmation before dialing. The positive action dials the number given, the cancel
     * action does nothing, and the dialog can also be cancelled.
     */
    public void callStorePhone(String storePhone) {
        SelectDialog.show(MyProjectTicketOrderDetailsActivity.this, getResourceString(R.string.contact_the_store),
                storePhone,
                getResourceString(R.string.contact_now),
                (dialog, which) -> callPhone(storePhone),
                getString(R.string.cancel),
                (dialog, which) -> {
                }).setCanCancel(true);
    }

    /**
     * Same confirmation flow as `callStorePhone`, but with a fixed platform number written in both
     * the message and the dial call. Both places must change together.
     */
    public void callServicePhone() {
        SelectDialog.show(MyProjectTicketOrderDetailsActivity.this,
                getResourceString(R.string.contact_the_platform),
                "4000000000",
                getResourceString(R.string.contact_now),
                (dialog, which) -> callPhone("4000000000"),
                getString(R.string.cancel),
                (dialog, which) -> {
                }).setCanCancel(true);
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself,
     * so no call permission is needed.
     */
    public void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void showReservationHistory(List<ReservationHistoryEntity> data) {
    }

    /**
     * Any count above 0 shows the history link. 0 or less hides it, because the count arrives as a
     * double.
     */
    @Override
    public void showReservationHistoryCount(double count) {
        tvReservationHistory.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Gives the presenter the support fragment manager so it can show fragments on this activity.
     */
    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    /**
     * The event payload is ignored. A reload with refresh set to true fetches the entity again, so
     * the evaluation button and subtitle reflect the new comment state.
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("TAG_SUBMIT_COMMENT_SUCCESS")})
    public void onCommentEvent(String evt) {
        loadData(true);
    }

}
