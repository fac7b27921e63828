/*
 * Submits a refund request for one life order. initData chooses where the order number comes from
 * by the runtime type of the "data" extra. applyRefund checks that number, then sends it with the
 * trimmed reason as a JSON body through a lifecycle-bound request, behind a loading dialog. On
 * success the returned refund bean is forwarded to the result route; on failure the form stays
 * open.
 */
package com.rennofen.mall.ui.life.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.model.life.LifeCardTicketModel;
import com.rennofen.mall.model.life.LifePayResultModel;
import com.rennofen.mall.weight.LoadingDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * description：申请退款. Refunds one breakfast order. "data" is either a card ticket or the pay
 * result of a single-ticket order; on success the refund result page opens.
 */
public class LifeApplyRefundActivity extends BaseTopActivity {

    CommonTitleBar titlebar;
    TextView tvTitle;
    EditText etReason;

    /**
     * Stays null when the extra is missing, is of another type, or is a pay result with no orders;
     * applyRefund then refuses to submit.
     */
    private String orderNo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_life_apply_refund;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        etReason = (EditText) findViewById(R.id.et_reason);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("申请退款");
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyRefund();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Serializable data = getIntent().getSerializableExtra("data");
        if (data instanceof LifeCardTicketModel) {
            LifeCardTicketModel ticket = (LifeCardTicketModel) data;
            orderNo = ticket.getOrderNo();
            tvTitle.setText(ticket.getBreakfastCouponName());
        } else if (data instanceof LifePayResultModel) {
            LifePayResultModel payResult = (LifePayResultModel) data;
            // Only the first entry's order number is used, however many entries the list holds.
            if (payResult.getLifeOrderList() != null && !payResult.getLifeOrderList().isEmpty()) {
                orderNo = payResult.getLifeOrderList().get(0).getOrderNo();
            }
            // The null check keeps the label from showing the text "null" when the pay result had
            // no orders.
            tvTitle.setText("订单号：" + (orderNo == null ? "" : orderNo));
        }
    }

    private void applyRefund() {
        // Catches every case where initData found no order number, for example an extra of another
        // type.
        if (TextUtils.isEmpty(orderNo)) {
            showToast("订单信息有误");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("orderNo", orderNo);
        // The reason may be empty; trimming only removes spaces at the ends.
        params.put("refundReason", etReason.getText().toString().trim());
        LoadingDialog.showLoadDialog(this);
        // The activity's lifecycle provider is passed so the request is tied to this page's
        // lifecycle.
        ApiRequests.getHttpManager().requestWithLifecycle(ApiRequests.getApiService().generateLifeOrderRefund(ApiRequests.toJsonBody(params)),
                getLifecycleProvider(), new SimpleCallback<BaseModel<LifeCardTicketModel.LifeOrderRefundBean>>() {
                    @Override
                    public void onNext(BaseModel<LifeCardTicketModel.LifeOrderRefundBean> model) {
                        // The dialog is dismissed first in both callbacks, so neither outcome
                        // leaves it open.
                        LoadingDialog.dismissLoadDialog();
                        // The refund bean is forwarded unchanged as the result page's "data"
                        // extra.
                        ARouter.getInstance().build("/life/refund_result")
                                .withSerializable("data", model.getData())
                                .navigation();
                        // Closing here means pressing back from the result page skips the refund
                        // form.
                        finish();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        LoadingDialog.dismissLoadDialog();
                        // The form keeps its reason, so the user can submit again.
                        showToast(e.message);
                    }
                });
    }
}
