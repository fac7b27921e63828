/*
 * A booking screen that reserves a store appointment for a coupon: the user picks a store, a time
 * slot and contact details, confirms, and the presenter submits. The store is chosen on another
 * route, and a selected store arrives on the RxBus tag that onMessageEvent handles. The presenter
 * holds it, and later steps read it back through getCashStoreEntity. Presenter callbacks drive the
 * rest: showOrderReturnApply warns about refund or gift timing, subscribeSuccess records the
 * booking id and shows a success sheet, and verificationSuccess replaces that sheet and opens the
 * order detail.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.content.DialogInterface;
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
import com.rennofen.mall.model.coupon.StoreCouponCashEntity;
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

import java.util.HashMap;

@Route(path = "/coupon/subscribeCouponCash")
public class SubscribeCouponCashActivity extends BaseTopActivity<SubscribeContract.View, SubscribeContract.Presenter> implements SubscribeContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar        titlebar;
    @BindView(R.id.tv_select_store)
    TextView              tvSelectStore;
    @BindView(R.id.rl_select_store)
    LinearLayout          rlSelectStore;
    @BindView(R.id.tv_select_business_time)
    TextView tvSelectBusinessTime;
    @BindView(R.id.rl_select_business_time)
    RelativeLayout        rlSelectBusinessTime;
    @BindView(R.id.et_name)
    EditText              etName;
    @BindView(R.id.et_phone)
    EditText              etPhone;
    @BindView(R.id.tv_select_time)
    TextView              tvSelectTime;
    @BindView(R.id.rl_select_time)
    RelativeLayout        rlSelectTime;
    @BindView(R.id.tv_remarks)
    TextView              tvRemarks;
    @BindView(R.id.et_demand)
    EditText              etDemand;
    @BindView(R.id.tv_word_count)
    TextView              tvWordCount;
    @BindView(R.id.tv_reservation)
    TextView              tvReservation;
    @BindView(R.id.tv_order_remark)
    TextView              tvOrderRemark;

    /**
     * These fields are filled from intent extras of the same names by the route's injector.
     */
    @Autowired
    String couponCode;
    @Autowired
    String verifyCode;
    @Autowired
    String couponName;
    @Autowired
    String startTime;
    @Autowired
    String orderNo;
    @Autowired
    boolean isGift;

    /**
     * Set by subscribeSuccess. verificationSuccess later unboxes it for navigation, so it depends
     * on that call order.
     */
    private Integer                   couponId;
    private SubscribeSuccessFragment  mSubscribeSuccessFragment;

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {
        @Tag("TAG_SUBSCRIBE_CASH_STORE_SEL")
    })
    public void onMessageEvent(StoreCouponCashEntity entity) {
        // The presenter must hold the entity before showStore reads it back.
        getPresenter().setCashStoreEntity(entity);
        showStore();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_subscribe;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Logs an analytics event tagged with the signed-in user's phone number each time the view
        // initialises.
        HashMap<String, Object> eventParam = new HashMap<>();
        eventParam.put("phone", UserSpHelper.getUser().getMobile());
        UAppUtil.logEvent(this, "019", eventParam);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The verify code is handed to the presenter before the refund request is made.
        getPresenter().setVerifyCode(verifyCode);
        // Name and phone are prefilled from the saved user, and the user can still edit both
        // before confirming.
        etName.setText(UserSpHelper.getUser().getNikeName());
        etPhone.setText(UserSpHelper.getUser().getMobile());
        // The result of this request comes back through showOrderReturnApply.
        getPresenter().getCouponRefundInfo(orderNo);
    }

    @NonNull
    @Override
    public SubscribeContract.Presenter createPresenter() {
        return new SubscribeContract.Presenter();
    }

    @OnClick({R.id.tv_reservation, R.id.rl_select_time, R.id.rl_select_store})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_reservation) {
            // Five fields are required and the demand note is optional. The business-time label is
            // filled only by showStore, so this check also fails until a store has been chosen.
            if (TextUtils.isEmpty(tvSelectStore.getText()) || TextUtils.isEmpty(tvSelectBusinessTime.getText()) || TextUtils.isEmpty(etName.getText())
                    || TextUtils.isEmpty(etPhone.getText()) || TextUtils.isEmpty(tvSelectTime.getText())) {
                showToast(getResourceString((R.string.please_information_first)));
                return;
            }
            // Nothing is sent until the user confirms. The cancel callback does nothing, and the
            // dialog can be dismissed.
            SelectDialog.show(this, getResourceString((R.string.sure_appointment)), getResourceString((R.string
                    .sure_appointment_no_cancel)), getResourceString(R.string.confirm), (dialog, which) -> {
                // The form values are pushed into the presenter before subscribeCouponCash so the
                // request carries them together with the stored store and time.
                getPresenter().setParams(etName.getText().toString(), etPhone.getText().toString(), etDemand.getText()
                        .toString());
                getPresenter().subscribeCouponCash();
                HashMap<String, Object> eventParam = new HashMap<>();
                eventParam.put("phone", UserSpHelper.getUser().getMobile());
                eventParam.put("beautifyCouponId", couponCode);
                // The coupon name is logged only when it is non-null and non-empty.
                if (couponName != null && !couponName.equals("")) {
                    eventParam.put("name", couponName);
                }
                UAppUtil.logEvent(SubscribeCouponCashActivity.this, "033", eventParam);
            }, getResourceString((R.string.cancel)), (dialog, which) -> {
            }).setCanCancel(true);
        } else if (view.getId() == R.id.rl_select_time) {
            // Stops here unless the presenter reports that a store has been chosen.
            if (!getPresenter().checkCashStore()) return;
            // An empty weekday string means the chosen store lists no open days, so no picker is
            // shown.
            if (TextUtils.isEmpty(getPresenter().getCashBusinessWeekArrStr())) {
                showToast(getString(R.string.subscribe_time_hint));
                return;
            }
            // The picker is limited to the store's opening and closing hours and its weekdays, and
            // it also receives startTime and this activity.
            SubscribeTimeFragment.newInstance(
                    getPresenter().getCashStoreEntity().getBusinessHoursOpen(),
                    getPresenter().getCashStoreEntity().getBusinessHoursClose(),
                    SubscribeCouponCashActivity.this,
                    getPresenter().getCashBusinessWeekArr(),
                    startTime).show(getSupportFragmentManager());
        } else if (view.getId() == R.id.rl_select_store) {
            // Only couponCode is forwarded to the store list, and onMessageEvent is where a store
            // posted on its tag arrives.
            ARouter.getInstance().build("/coupon/storeListCouponCash").withString("couponCode", couponCode).navigation();
        }
    }

    @Override
    public void showSubscribeTime(String time) {
        // The presenter and the label are updated together, so the label never shows a time the
        // presenter lacks.
        getPresenter().setSelectTime(time);
        tvSelectTime.setText(time);
    }

    @Override
    public void showOrderReturnApply(CouponRefundInfoModel model) {
        // A null model skips every tip.
        if (model == null) return;
        // Gift coupons compare the model's current time with startTime. Other coupons compare the
        // refund time, and only when exactly one refund exists. Each shows its tip only when the
        // span is zero or less.
        if (isGift) {
            long day = TimeUtils.getTimeSpan(model.getCurrentTime(), startTime, 1);
            if (day <= 0) {
                MessageDialog.show(this, getString(R.string.tip), getString(R.string.sub_coupon_order_gift_tip))
                        .setCanCancel(true);
            }
        } else {
            if (model.getRefundCount() == 1) {
                long day = TimeUtils.getTimeSpan(model.getRefundTime(), startTime, 1);
                if (day <= 0) {
                    // Besides the dialog, a remark stays on screen.
                    tvOrderRemark.setText(getResourceString((R.string.sub_coupon_order_remark)));
                    MessageDialog.show(this, getString(R.string.tip), getString(R.string.sub_coupon_order_tip))
                            .setCanCancel(true);
                }
            }
        }
    }

    @Override
    public void showStore() {
        // With a weekday string "W", opening "09:00" and closing "18:00", the business-time label
        // reads "W 09:00-18:00".
        tvSelectStore.setText(getPresenter().getCashStoreEntity().getStoreName());
        tvSelectBusinessTime.setText(getPresenter().getCashBusinessWeekArrStr() + " " + getPresenter()
                .getCashStoreEntity().getBusinessHoursOpen() + "-" + getPresenter().getCashStoreEntity()
                .getBusinessHoursClose());
    }

    @Override
    public void subscribeSuccess(Integer couponId) {
        this.couponId = couponId;
        // Posts on the order-success tag so other subscribers can react.
        RxBus.get().post("TAG_ORDER_SUBSCRIBE_SUCCESS", "");
        // The sheet's callback finishes the activity only when it receives a null bundle.
        // verificationSuccess dismisses the sheet with a non-null Bundle, which leaves the
        // activity open for the next sheet.
        mSubscribeSuccessFragment = SubscribeSuccessFragment.newInstance("", verifyCode, couponId, 0, 12, bundle -> {
            if (bundle == null) finish();
        });
        mSubscribeSuccessFragment.show(getSupportFragmentManager());
        // Asks for the booked coupon's details after the sheet is shown.
        getPresenter().findMyCouponCashDetail(couponId);
    }

    @Override
    public void verificationSuccess(int fragmentIndex) {
        // Only index 2 is handled, and other values are ignored.
        if (fragmentIndex == 2) {
            if (mSubscribeSuccessFragment != null) mSubscribeSuccessFragment.dismiss(new Bundle());
            VerificationSuccessFragment.newInstance(bundle -> {
                // Navigation uses the couponId stored by subscribeSuccess, and the activity
                // finishes right after.
                ARouter.getInstance().build("/coupon/my_pro_ticket_order_detail")
                        .withInt("id", couponId)
                        .withInt("type", 12)
                        .navigation();
                finish();
            }).show(getSupportFragmentManager());
        }
    }
}
