/*
 * Shows a dialog with a title and a remark rendered as web content through AgentWeb; the sure
 * button closes it. The title and remark come from the arguments bundle set in newInstance and are
 * applied in initData. No presenter work is involved, so createPresenter returns a plain
 * BasePresenter.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

public class CouponIntroduceFragment extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    private String title;
    private String projectRemark;

    public static CouponIntroduceFragment newInstance(String title, String projectRemark) {
        CouponIntroduceFragment fragment = new CouponIntroduceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("projectRemark", projectRemark);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_introduce;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        Bundle arguments = getArguments();
        // Without arguments the dialog stays open with an empty title and no web content.
        if (arguments == null)
            return;

        title = arguments.getString("title");
        projectRemark = arguments.getString("projectRemark");

        // The web view fills llContent. Opening other pages is disallowed and unknown URLs are
        // intercepted. The remark string is loaded as page data after the initial go call.
        tvTitle.setText(title);
        // Shows the project remark as web content inside llContent
        AgentWeb.with(this).setAgentWebParent(llContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("")
                .getUrlLoader().loadData(projectRemark, "", "");
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @OnClick(R.id.bt_sure)
    public void onClick(View view) {
        dismiss();
    }
}
