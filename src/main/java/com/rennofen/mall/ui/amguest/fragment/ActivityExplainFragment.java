/*
 * Shows an activity description as HTML inside an embedded AgentWeb page in a dialog. newInstance
 * stores the text in the arguments under "actDescr", initData reads it back and builds the web
 * view inside llContent, and the "know" button dismisses the dialog through
 * ExplainKnowClickListener. The pause, resume and destroy-view overrides forward the fragment
 * lifecycle to the web view while one exists.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.DefaultWebClient;

public class ActivityExplainFragment extends BaseDialogFragment {
    /**
     * Raw markup from the arguments, rendered as inline content rather than fetched as a URL.
     */
    private String description;
    /**
     * Null until initData builds it and again after onDestroyView, which is why each lifecycle
     * override checks it first.
     */
    private AgentWeb agentWeb;

    @BindView(R.id.ll_content)LinearLayout llContent;
    @BindView(R.id.tv_know)TextView tvKnow;
    @BindView(R.id.ll)LinearLayout ll;

    public static ActivityExplainFragment newInstance(String description) {
        ActivityExplainFragment fragment = new ActivityExplainFragment();
        Bundle args = new Bundle();
        // The key must match the one initData reads back.
        args.putString("actDescr", description);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_explain;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The listener does not call dismiss directly but passes it through the LimitClickAspectJ
        // around advice before the dialog closes.
        tvKnow.setOnClickListener(new ExplainKnowClickListener(this));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments no web view is built, so agentWeb stays null and the pause, resume and
        // destroy overrides do nothing.
        if (args == null) return;
        description = args.getString("actDescr");

        // Builds the web view filling llContent (-1 is MATCH_PARENT for both sides), with the
        // default progress indicator, a custom error page layout, strict security checks and
        // opening other pages disallowed.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(llContent, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DISALLOW)
                .interceptUnkownUrl()
                .createAgentWeb()
                .ready()
                .go("");
        // The description is then rendered through the URL loader as inline data, so the page
        // shows the text itself.
        agentWeb.getUrlLoader().loadData(description,"","");
    }

    @Override
    public void onPause() {
        if (agentWeb != null) {
            // The web view is paused before the fragment's own onPause, and in onResume it is
            // resumed in the same order.
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        if (agentWeb != null) {
            // onDestroy releases the web view, and nulling the field keeps any later lifecycle
            // call from reaching the destroyed instance.
            agentWeb.getWebLifeCycle().onDestroy();
            agentWeb = null;
        }
        super.onDestroyView();
    }
}
