/*
 * Screen for booking an appointment with a project coupon, filled from routing extras and driven
 * by a SubscribeContract presenter. On start it asks the presenter for store details and refund
 * info, and pre-fills the contact fields from the stored user. The user picks a store, through a
 * store list whose choice comes back on an RxBus tag, and a time, through a picker. Then the user
 * confirms, and the presenter submits the booking. The presenter's callbacks update the store
 * line, warn about refunds or gifts, show a success dialog and later a verification dialog that
 * leads to the order detail.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.SubscribeContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.CouponRefundInfoModel;
import com.rennofen.mall.model.coupon.HomeStoreEntity;
import com.rennofen.mall.ui.coupon.fragment.SubscribeSuccessFragment;
import com.rennofen.mall.ui.coupon.fragment.SubscribeTimeFragment;
import com.rennofen.mall.ui.coupon.fragment.VerificationSuccessFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.TimeUtils;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.cydavo.umeng.UAppUtil;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * @Description : 消费券预约界面（项目类）
 */
@Route(path = "/coupon/subscribeCouponPro")
public class SubscribeCouponProActivity extends BaseTopActivity<SubscribeContract.View, SubscribeContract.Presenter> implements SubscribeContract.View {
    /**
     * Autowired fields are filled by the generated injector from intent extras; ints and booleans
     * keep their current value when the extra is missing, strings become null.
     */
    @Autowired
    int storeId;
    @Autowired
    int ticketId;
    @Autowired
    int serviceId;
    @Autowired
    String urlCode;
    @Autowired
    String verifyCode;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_select_store)
    TextView tvSelectStore;
    @Autowired
    String name;
    @BindView(R.id.rl_select_store)
    LinearLayout rlSelectStore;
    @BindView(R.id.tv_select_business_time)
    TextView tvSelectBusinessTime;
    @BindView(R.id.rl_select_business_time)
    RelativeLayout rlSelectBusinessTime;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Arrives as a date; initView widens it to a date-time, and both the time picker and
     * showOrderReturnApply use that widened value.
     */
    @Autowired
    String startTime;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.rl_select_time)
    RelativeLayout rlSelectTime;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.et_demand)
    EditText etDemand;
    @BindView(R.id.tv_word_count)
    TextView tvWordCount;
    @BindView(R.id.tv_reservation)
    TextView tvReservation;
    @BindView(R.id.tv_order_remark)
    TextView tvOrderRemark;
    /**
     * Kept so verificationSuccess can dismiss the success dialog; stays null until
     * subscribeSuccess runs.
     */
    private SubscribeSuccessFragment mSubscribeSuccessFragment;
    @Autowired
    String orderNo;
    /**
     * Selects which check showOrderReturnApply performs: the gift check against the current time,
     * or the refund check.
     */
    @Autowired
    boolean isGift;

    @Override
    public int getLayoutId() {
        return R.layout.act_subscribe;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("phone", UserSpHelper.getUser().getMobile());
        UAppUtil.logEvent(this, "020", paramMap);

        // A value like yyyy-MM-dd gains a 00:00:00 time part; a non-positive result, as on a parse
        // failure, leaves startTime as it came in.
        long time = TimeUtils.string2Millis(startTime, new SimpleDateFormat("yyyy-MM-dd"));
        if (time > 0) {
            startTime = TimeUtils.millis2String(time, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The ticket id is handed to the presenter here rather than with each request. The refund
        // info request uses orderNo, which may be null if the extra was absent.
        getPresenter().getStoreDetails(storeId);
        getPresenter().setTicketId(ticketId);
        getPresenter().getCouponRefundInfo(orderNo);

        // Contact fields start with the stored user's nickname and mobile, and the user can still
        // edit them.
        etName.setText(UserSpHelper.getUser().getNikeName());
        etPhone.setText(UserSpHelper.getUser().getMobile());
    }

    @NonNull
    @Override
    public SubscribeContract.Presenter createPresenter() {
        return new SubscribeContract.Presenter();
    }

    @OnClick({R.id.tv_reservation, R.id.rl_select_time, R.id.rl_select_store})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_reservation) {
            // Store, business hours, name, phone and time must all be non-empty; the demand text
            // is optional and is not checked.
            if (TextUtils.isEmpty(tvSelectStore.getText()) || TextUtils.isEmpty(tvSelectBusinessTime.getText()) || TextUtils.isEmpty(etName.getText())
                    || TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(tvSelectTime.getText())) {
                showToast(getResourceString(R.string.please_information_first));
                return;
            }
            // Nothing is submitted until the user confirms; the cancel button does nothing beyond
            // closing the dialog.
            SelectDialog.show(this, getResourceString(R.string.sure_appointment), "", getResourceString(R.string.confirm), (di, i) -> {
                // Parameters are set on the presenter before the submit call so the request
                // carries the current name, phone and demand text.
                getPresenter().setParams(etName.getText().toString(), etPhone.getText().toString(), etDemand.getText().toString());
                getPresenter().subscribeCouponPro();

                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("phone", UserSpHelper.getUser().getMobile());
                paramMap.put("beautifyItemId", String.valueOf(ticketId));
                // The name is logged only when it is non-null and non-empty; the ticket id is
                // always logged, as a string.
                if (name != null && !name.equals("")) {
                    paramMap.put("name", name);
                }
                UAppUtil.logEvent(this, "034", paramMap);
            }, getResourceString(R.string.cancel), (di, i) -> {
            }).setCanCancel(true);

        } else if (view.getId() == R.id.rl_select_time) {
            // The time picker opens only when the presenter reports a valid store and a non-empty
            // weekday string; an empty string shows a hint instead.
            if (!getPresenter().checkProStore()) return;
            if (TextUtils.isEmpty(getPresenter().getProBusinessWeekArrStr())) {
                showToast(getString(R.string.subscribe_time_hint));
                return;
            }
            // The picker receives the store's opening and closing hours, the weekday array and
            // startTime, with this activity passed as its callback target.
            SubscribeTimeFragment.newInstance(getPresenter().getProStoreEntity().getBusinessHoursOpen(),
                    getPresenter().getProStoreEntity().getBusinessHoursClose(), SubscribeCouponProActivity.this,
                    getPresenter().getProBusinessWeekArr(), startTime).show(getSupportFragmentManager());
        } else if (view.getId() == R.id.rl_select_store) {
            // When the presenter already has a store, the store row ignores taps. Otherwise the
            // store list opens with serviceId, and a store posted on TAG_SUBSCRIBE_PRO_STORE_SEL
            // reaches onMessageEvent.
            if (getPresenter().isHasStore()) {
                return;
            }
            ARouter.getInstance().build("/coupon/storeListCouponPro").withInt("serviceId", serviceId).navigation();
        }
    }

    @Override
    public void showSubscribeTime(String time) {
        // The picked time is stored on the presenter for the booking request as well as shown on
        // screen.
        getPresenter().setSelectTime(time);
        tvSelectTime.setText(time);
    }

    @Override
    public void showOrderReturnApply(CouponRefundInfoModel model) {
        // A null model is ignored. TimeUtils.getTimeSpan returns the first time minus the second,
        // parsing both with its default date-time pattern, which is why initView widened
        // startTime.
        if (model == null) {
            return;
        }
        if (isGift) {
            // A gift warning appears when the current time is not later than startTime.
            long time = TimeUtils.getTimeSpan(model.getCurrentTime(), startTime, 1);
            if (time <= 0L) {
                MessageDialog.show(this, getString(R.string.tip), getString(R.string.sub_coupon_order_gift_tip)).setCanCancel(true);
            }
        } else if (model.getRefundCount() == 1) {
            long time = TimeUtils.getTimeSpan(model.getRefundTime(), startTime, 1);
            if (time <= 0L) {
                tvOrderRemark.setText(getResourceString(R.string.sub_coupon_order_remark));
                MessageDialog.show(this, getString(R.string.tip), getString(R.string.sub_coupon_order_tip)).setCanCancel(true);
            }
        }

    }

    @Override
    public void showStore() {
        tvSelectStore.setText(getPresenter().getProStoreEntity().getStoreName());
        // Shows the weekday string, a space, then the opening and closing hours joined by a dash.
        tvSelectBusinessTime.setText(getPresenter().getProBusinessWeekArrStr() + " " +
                getPresenter().getProStoreEntity().getBusinessHoursOpen() + "-" + getPresenter().getProStoreEntity().getBusinessHoursClose());
    }

    @Override
    public void subscribeSuccess(Integer orderId) {
        // Posts an empty payload on TAG_ORDER_SUBSCRIBE_SUCCESS to whoever listens on that tag.
        RxBus.get().post("TAG_ORDER_SUBSCRIBE_SUCCESS", "");
        // Type is 11 when the presenter has a store, else 10; the same rule picks the order-detail
        // type in verificationSuccess. The dialog's callback finishes the activity only when it is
        // called with null.
        mSubscribeSuccessFragment = SubscribeSuccessFragment.newInstance(urlCode, verifyCode, ticketId, 0, getPresenter().isHasStore() ? 11 : 10,
                arg -> {
                    if (arg == null) {
                        finish();
                    }
                });
        mSubscribeSuccessFragment.show(getSupportFragmentManager());
        // Requests the ticket's order detail after the success dialog is shown; a verifyState
        // result is handled in verificationSuccess.
        getPresenter().findMyProjectTicketOrderDetail(ticketId);
    }

    @Override
    public void verificationSuccess(int verifyState) {
        // Only state 2 acts. The success dialog, if one was shown, is dismissed before the
        // verification dialog appears. That dialog's callback opens the order detail and finishes
        // this screen.
        if (verifyState == 2) {
            if (mSubscribeSuccessFragment != null) {
                mSubscribeSuccessFragment.dismiss(new Bundle());
            }

            VerificationSuccessFragment.newInstance(arg -> {
                ARouter.getInstance().build("/coupon/my_pro_ticket_order_detail") //跳转订单详情
                        .withInt("id", ticketId)
                        .withInt("type", getPresenter().isHasStore() ? 11 : 10)
                        .navigation();
                finish();
            }).show(getSupportFragmentManager());
        }
    }

    /**
     * Runs on the main thread, so it may touch views. It stores the chosen store on the presenter
     * before showStore reads it back.
     */
    @Subscribe(tags = {
            @Tag("TAG_SUBSCRIBE_PRO_STORE_SEL")
    }, thread = EventThread.MAIN_THREAD)
    public void onMessageEvent(HomeStoreEntity store) {
        getPresenter().setProStoreEntity(store);
        showStore();
    }
}
