/*
 * Renders a goods description as HTML in an AgentWeb view inside llContent and reports the
 * rendered height to one slot of an AutoHeightViewPager. Content arrives from outside through
 * bindGoodsDetails or appendHtml, which add entries to goodsList and call loadContent. onResume
 * calls loadContent again. loadContent creates the web view on first use and always renders the
 * first entry of goodsList. initView and initData are empty, so nothing appears until one of those
 * two methods adds content.
 */
package com.rennofen.mall.ui.family.fragment;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.GoodsShowModel;
import com.rennofen.mall.weight.AutoHeightViewPager;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.just.agentweb.AgentWeb;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FamilyLuckyDrawChildFragment extends BaseTopFragment implements DefaultContract.View {

    /**
     * Null until loadContent first finds content; created once and reused after that.
     */
    AgentWeb agentWeb;

    /**
     * Set only by newInstance as plain fields; position tells the pager which page the measured
     * height belongs to.
     */
    AutoHeightViewPager viewPager;
    int position;

    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Entries accumulate across calls and are never removed here, and loadContent reads only index
     * 0.
     */
    List<GoodsShowModel> goodsList = new ArrayList<>();

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public static FamilyLuckyDrawChildFragment newInstance(AutoHeightViewPager viewPager, int position) {
        FamilyLuckyDrawChildFragment fragment = new FamilyLuckyDrawChildFragment();
        fragment.viewPager = viewPager;
        fragment.position = position;
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_goodsdetails5;
    }

    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Content loads on every resume; loadContent builds the AgentWeb once and then reuses it.
        loadContent();
    }

    private void setupAgentWeb() {
        // The web view fills llContent (-1 is MATCH_PARENT) and starts on an empty URL; the actual
        // HTML arrives later through loadData in loadContent.
        agentWeb = AgentWeb.with(getContextActivity())
                .setAgentWebParent(llContent, new LinearLayout.LayoutParams(-1, -1))
                .closeIndicator()
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go("");
        // setMixedContentMode exists from Lollipop on, so older devices skip it; where it runs,
        // the page may mix http and https resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            agentWeb.getWebCreator().getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        agentWeb.getWebCreator().getWebView().setLayerType(View.LAYER_TYPE_NONE, null);

        // This replaces the WebView's client, so these two callbacks decide SSL handling and
        // page-finish behaviour.
        agentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so that resource is not loaded.
                handler.cancel();
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Measure the rendered page and let the pager grow to fit it
                agentWeb.getWebCreator().getWebView().post(new Runnable() {
                    @Override
                    public void run() {
                        // Posting runs the measure after the current layout pass. UNSPECIFIED in
                        // both directions lets the view report its full content height instead of
                        // a height bounded by its parent.
                        agentWeb.getWebCreator().getWebView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int measuredHeight = agentWeb.getWebCreator().getWebView().getMeasuredHeight();
                        LogUtils.e("zzz", "measuredHeight=" + measuredHeight);
                        // Without a pager from newInstance, the measured height is simply dropped.
                        if (viewPager != null) {
                            viewPager.addHeight(position, measuredHeight);
                        }
                    }
                });
            }
        });
    }

    private void loadContent() {
        // An empty list means nothing to show yet, and the web view is not created.
        if (CollectionUtils.isNotEmpty(goodsList)) {
            if (agentWeb == null) {
                setupAgentWeb();
            }

            GoodsShowModel goodsShow = goodsList.get(0);

            // Once HTML is available, the image and text views are hidden, leaving the web view in
            // llContent as the only content.
            ivPic.setVisibility(View.GONE);
            tvContent.setVisibility(View.GONE);

            // Always shows the first entry; the charset is carried in the MIME type and the
            // encoding argument is null.
            agentWeb.getUrlLoader().loadData(goodsShow.getText(), "text/html; charset=UTF-8", null);
        }
    }


    public void bindGoodsDetails(GoodsDetailsModel dataBean) {
        if (dataBean == null) return;

        // goodsBody is parsed as a JSON array of typed parts, which are merged into one html
        // entry.
        if (!StringUtils.isEmpty(dataBean.getGoodsBody())) {
            Type type = new TypeToken<List<GoodsShowModel>>() {

            }.getType();
            List<GoodsShowModel> goodsShowModels = new Gson().fromJson(dataBean.getGoodsBody(), type);

            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < goodsShowModels.size(); i++) {
                GoodsShowModel goodsShowModel = goodsShowModels.get(i);
                // img parts become an image tag scaled to the width, text parts are appended as
                // they are, and other types are dropped. For example, [img u, text <p>x</p>]
                // yields <img style="max-width:100%;height:auto" src="u"/><p>x</p>.
                if ("img".equals(goodsShowModel.getType())) {
                    stringBuilder.append("<img style=\"max-width:100%;height:auto\" " + "src=\"" + goodsShowModel.getText() + "\"" + "/>");
                } else if ("text".equals(goodsShowModel.getType())) {
                    stringBuilder.append(goodsShowModel.getText());
                }
            }
            // The merged entry is added whenever the array had any part, even if none was img or
            // text, in which case its text is empty.
            if (goodsShowModels.size() > 0) {
                GoodsShowModel goodsShow = new GoodsShowModel();
                goodsShow.setType("html");
                goodsShow.setText(stringBuilder.toString());
                goodsList.add(goodsShow);
            }
        }
        // goodsPcBody is the fallback, used only while goodsList is still empty, counting entries
        // from earlier calls too.
        if (goodsList.size() == 0 && !StringUtils.isEmpty(dataBean.getGoodsPcBody())) {
            // Injects the sizing style into every image tag: <img src=a> becomes <img
            // style="max-width:100%;height:auto" src=a>.
            String replace = dataBean.getGoodsPcBody().replace("<img", "<img style=\"max-width:100%;height:auto\"");

            GoodsShowModel goodsShow = new GoodsShowModel();
            goodsShow.setType("html");
            goodsShow.setText(replace);
            goodsList.add(goodsShow);
        }

        loadContent();

    }

    public void appendHtml(String dataBean) {
        // Same image-sizing rewrite as the goodsPcBody fallback. The entry is appended at the end,
        // so loadContent renders it only if goodsList was empty before this call.
        String newBody = dataBean.replace("<img", "<img style=\"max-width:100%;height:auto\"");

        GoodsShowModel goodsShowModel = new GoodsShowModel();
        goodsShowModel.setType("html");
        goodsShowModel.setText(newBody);
        goodsList.add(goodsShowModel);
        loadContent();
    }
}
