/*
 * Each click reads both inputs and sends them to the presenter together with returnOrderNo, so the
 * number must be read before any click. The presenter reports back through submitSuccess. The
 * views are looked up by hand in initView rather than through a generated binding.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.AfterSalesLogisticsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：退货物流界面。Takes the return's "returnOrderNo" and submits the logistics number and
 * company of the goods sent back; the caller reloads the return when this screen closes.
 */
public class AfterSalesLogisticsActivity extends BaseTopActivity<AfterSalesLogisticsContract.View, AfterSalesLogisticsContract.Presenter>
        implements AfterSalesLogisticsContract.View {

    CommonTitleBar titlebar;
    EditText etLogisticsNo;
    EditText etLogisticsCompany;
    Button btSubmit;
    /**
     * Read from the launching intent in initData; it stays null when the extra is missing and is
     * then passed to the presenter as null.
     */
    private String returnOrderNo;

    @NonNull
    @Override
    public AfterSalesLogisticsContract.Presenter createPresenter() {
        return new AfterSalesLogisticsContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_after_sales_logistics;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        etLogisticsNo = (EditText) findViewById(R.id.et_logistics_no);
        etLogisticsCompany = (EditText) findViewById(R.id.et_logistics_company);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("退货物流");
        etLogisticsNo.setHint(R.string.input_logistics_num);
        etLogisticsCompany.setHint(R.string.input_logistics_company);
        // Both inputs are read at click time and trimmed, so a field holding only spaces reaches
        // the presenter as an empty string.
        btSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter checks both fields and toasts the first empty one.
                getPresenter().saveReturnOrderInfo(returnOrderNo, etLogisticsNo.getText().toString().trim(),
                        etLogisticsCompany.getText().toString().trim());
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        returnOrderNo = getIntent().getStringExtra("returnOrderNo");
    }

    /**
     * The result is set before finish so the caller's result callback sees RESULT_OK; leaving by
     * the back key returns the default canceled result instead.
     */
    @Override
    public void submitSuccess() {
        setResult(RESULT_OK);
        finish();
    }
}
