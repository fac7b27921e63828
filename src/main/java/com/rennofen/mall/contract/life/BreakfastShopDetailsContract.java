/*
 * Shows a breakfast product's detail page. It fetches the product, keeps it in the presenter, and
 * builds from it a single-item vlayout adapter whose row holds a media banner, prices, name,
 * summary and an embedded web view for the rich-text description. getBreakfastDetails must succeed
 * before initAdapter yields anything, because the row and the banner read the stored model. The
 * row's view holder creates the AgentWeb instance and stores it in the presenter, and the screen's
 * resume, pause and destroy calls are forwarded to it once it exists. The banner is built at most
 * once per presenter, guarded by its adapter field.
 */
package com.rennofen.mall.contract.life;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.life.BreakfastShopDetailsMoel;
import com.rennofen.mall.ui.cart.fragment.ProductImgFragment;
import com.rennofen.mall.ui.cart.fragment.ProductVideoFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.just.agentweb.AgentWeb;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：创建契约(接口)</p>
 */
public class BreakfastShopDetailsContract {

    /**
     * This is a raw BaseLceView, so showContent takes no typed model: the presenter passes an
     * empty string and keeps the data itself.
     */
    public interface View extends BaseLceView {
        /**
         * 获取fragment管理器
         *
         * @return FragmentManager
         */
        FragmentManager getFragManager();
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Set when the detail row's view holder is created and replaced if another holder is
         * created; the lifecycle methods and the binder use the latest one.
         */
        AgentWeb mAgentWeb;

        /**
         * Null until the detail request succeeds. initAdapter checks it, but the binder, banner
         * and index helpers assume it is set.
         */
        BreakfastShopDetailsMoel breakfastShopDetailsMoel;
        /**
         * Non-null once a banner with at least one file has been built, after which initBanner
         * does nothing.
         */
        FragmentTabPagerAdapter bannerAdapter;

        /**
         * 获取产品信息
         */
        public void getBreakfastDetails(int productId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastShopDetails(productId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<BreakfastShopDetailsMoel>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<BreakfastShopDetailsMoel> result) {
                    // Stores the model before notifying the view, so a later initAdapter call
                    // builds from the new data.
                    breakfastShopDetailsMoel = result.getData();
                    getView().showContent(false, "");
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Failure only shows a toast, and the stored model stays as it was, which is
                    // null on a first load.
                    getView().showToast(e.message);
                }
            });
        }

        public List<DelegateAdapter.Adapter> initAdapter() {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

            // Before a successful load this returns an empty list; afterwards it holds exactly one
            // adapter, the detail row.
            if (breakfastShopDetailsMoel != null) {
                adapters.add(initDetailsHead());
            }

            return adapters;
        }
        public BaseDelegateAdapter initDetailsHead() {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();

            // Rewrites every "<img" tag opening to add an inline style capping width at 100% with
            // auto height, so "<img src=a>" gains style="max-width:100%;height:auto" before src.
            if (breakfastShopDetailsMoel != null && !StringUtils.isEmpty(breakfastShopDetailsMoel.getText())) {
                breakfastShopDetailsMoel.setText(breakfastShopDetailsMoel.getText().replace("<img", "<img style=\"max-width:100%;height:auto\" "));
            }

            return new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.adapter_breakfastshop, 1, 17) {
                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
                    LinearLayout ll_content = baseViewHolder.getView(R.id.ll_content);
                    // Each new holder builds its own AgentWeb inside ll_content, filling it in
                    // both directions (-1 is MATCH_PARENT), with the progress indicator off and an
                    // empty initial URL; the description is loaded later in onBindViewHolder.
                    mAgentWeb = AgentWeb.with(getView().getContextActivity())
                            .setAgentWebParent(ll_content, new LinearLayout.LayoutParams(-1, -1))
                            .closeIndicator()//关闭进度条
                            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .createAgentWeb()
                            .ready()
                            .go("");
                    //Android 5.0 上，默认不允许 加载 Http与Https 混合内容
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mAgentWeb.getWebCreator().getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    // LAYER_TYPE_NONE drops any hardware or software layer on the WebView.
                    mAgentWeb.getWebCreator().getWebView().setLayerType(android.view.View.LAYER_TYPE_NONE, null);
                    //证书校验失败时取消请求
                    mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                                       SslError error) {
                            handler.cancel();

                        }
                    });
                    return baseViewHolder;
                }

                @SuppressLint("RecyclerView")
                @Override
                public void onBindViewHolder(BaseViewHolder holder, final int position) {
                    super.onBindViewHolder(holder, position);
                    ViewPager vp = holder.getView(R.id.vp);
                    TextView tv_img_index = holder.getView(R.id.tv_img_index);
                    // initBanner returns at once after its first successful build, so rebinding
                    // keeps the existing pager and index text.
                    initBanner(vp, tv_img_index, getView().getFragManager());
                    // Prices go through formatTwoDecimalsDown. The original price gets a "¥ "
                    // prefix and a strike-through below, while the sale amount has no prefix.
                    holder.setText(R.id.tv_amount, ViewUtils.formatTwoDecimalsDown(breakfastShopDetailsMoel.getAmount()));
                    holder.setText(R.id.tv_originalPrice, "¥ " + ViewUtils.formatTwoDecimalsDown(breakfastShopDetailsMoel.getOriginalPrice()));
                    holder.setText(R.id.breakfastSalesNum, "销量 " +breakfastShopDetailsMoel.getBreakfastSalesNum());
                    holder.setText(R.id.tv_breakfastName, breakfastShopDetailsMoel.getBreakfastName());
                    holder.setText(R.id.tv_content, breakfastShopDetailsMoel.getContent());
                    TextView orginalPrice = holder.getView(R.id.tv_originalPrice);
                    orginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    // The description HTML, already restyled by initDetailsHead, goes into the
                    // most recently created web view.
                    mAgentWeb.getUrlLoader().loadData(breakfastShopDetailsMoel.getText(), "", "");
                }
            };
        }

        public void initBanner(ViewPager vp, final TextView tv_img_index, FragmentManager fragmentManager) {
            if (bannerAdapter == null) {
                // The listener is added only inside the null-adapter branch. On each page change
                // it releases all GSY video players, so a video stops when swiped away, and then
                // it updates the index text.
                vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        GSYVideoManager.releaseAllVideos();
                        changeViewIndex(position, tv_img_index);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                ArrayList<Fragment> fragmentList = initBannerData();
                if (fragmentList != null) {
                    bannerAdapter = new FragmentTabPagerAdapter(fragmentManager, null, fragmentList);
                    vp.setAdapter(bannerAdapter);
                    // 预加载
                    vp.setOffscreenPageLimit(fragmentList.size());
                    vp.setCurrentItem(0);
                }
                // This runs even when there are no files, so an empty list shows the index with 0
                // and 0.
                changeViewIndex(0, tv_img_index);
            }
        }

        private void changeViewIndex(int index, TextView tv_img_index) {
            // With no files both format arguments are 0; otherwise the position is shown one-based
            // against the total, so position 2 of 5 files passes 3 and 5.
            if (breakfastShopDetailsMoel.getLifeBreakfastFileList() == null || breakfastShopDetailsMoel.getLifeBreakfastFileList().size() == 0) {
                tv_img_index.setText(tv_img_index.getResources().getString(R.string.pic_index, 0, 0));
            } else {
                tv_img_index.setText(tv_img_index.getResources().getString(R.string.pic_index, index + 1, breakfastShopDetailsMoel.getLifeBreakfastFileList().size()));
            }
        }

        private ArrayList<Fragment> initBannerData() {
            // Returns null, not an empty list, when there are no files; initBanner then sets no
            // adapter.
            if (breakfastShopDetailsMoel.getLifeBreakfastFileList() == null || breakfastShopDetailsMoel.getLifeBreakfastFileList().size() == 0) {
                return null;
            } else {
                ArrayList<String> imgList = new ArrayList<>();
                boolean hasVideo = false;
                // The first pass collects image URLs in order and notes whether any entry has file
                // type "1", which the second pass builds as a video page.
                for (BreakfastShopDetailsMoel.LifeBreakfastFileListBean data : breakfastShopDetailsMoel.getLifeBreakfastFileList()) {
                    if ("1".equals(data.getFileType())) {
                        hasVideo = true;
                    } else {
                        imgList.add(data.getUrl());
                    }
                }
                ArrayList<Fragment> fragmentList = new ArrayList<>();
                for (int i = 0; i < breakfastShopDetailsMoel.getLifeBreakfastFileList().size(); i++) {
                    BreakfastShopDetailsMoel.LifeBreakfastFileListBean data = breakfastShopDetailsMoel.getLifeBreakfastFileList().get(i);
                    if ("1".equals(data.getFileType())) {
                        fragmentList.add(ProductVideoFragment.newInstance(data.getUrl()));
                    } else {
                        // Image pages receive the shared URL list and an index shifted down by one
                        // whenever any video exists, so for video, image, image the two images get
                        // 0 and 1, their positions in imgList.
                        fragmentList.add(ProductImgFragment.newInstanceWithIndex(data.getUrl(), hasVideo ? i - 1 : i, imgList));
                    }

                }
                return fragmentList;
            }
        }

        /**
         * The lifecycle forwards are null-guarded because the web view exists only once the detail
         * row has created a view holder.
         */
        public void onResume() {
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onResume();
            }
        }

        public void onDestroy() {
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onDestroy();
            }
        }

        public void onPause() {
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onPause();
            }
        }


    }

}
