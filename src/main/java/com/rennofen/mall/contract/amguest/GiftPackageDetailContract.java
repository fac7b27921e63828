/*
 * Drives the gift package detail screen. getAmkGiftDetails loads the package into giftModel and
 * hands it to the view. initAdapter then builds the vlayout sections in a fixed order: a header
 * with an image pager, title, price and spec tags, an optional list of included goods, a details
 * heading, and a web view that renders the package description. Binding the header captures its
 * price TextView and tag layout into fields, so setTvPrice and setFlowPosition can update them
 * later. Tapping a spec tag records standardsPosition and notifies the view. Package codes
 * collected through setPackageCode feed the share request. The host screen must forward its
 * resume, pause and destroy events so the embedded web view follows the screen lifecycle.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.amguest.GiftPkgDetailsModel;
import com.rennofen.mall.model.cart.GoodsShowModel;
import com.rennofen.mall.ui.cart.fragment.ProductImgFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GiftPackageDetailContract {
    public interface View extends BaseLceView<GiftPkgDetailsModel> {

        /**
         * 选择礼包规格
         */
        void setGiftStandards(int position);

        /**
         * 分享礼包
         */
        void shareGiftPackage(String shareUrl);

        /**
         * Supplies the FragmentManager for the image pager adapter built in initViewPager.
         */
        FragmentManager getFragManager();
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Collects the codes added by setPackageCode, duplicates included. Nothing in this class
         * removes entries, so each share request sends every code added so far.
         */
        List<String> packageCodeList = new ArrayList<>();
        /**
         * Index of the selected spec tag, or -1 when none is selected. Tag selection sets it and
         * tag deselection resets it.
         */
        int standardsPosition = -1;

        public int getStandardsPosition() {
            return standardsPosition;
        }

        public void setStandardsPosition(int standardsPosition) {
            this.standardsPosition = standardsPosition;
        }

        public void setGiftPackageBean(GiftPackageListModel giftPackageBean) {
            this.giftPackageBean = giftPackageBean;
        }

        /**
         * Only its total worth is read, when the header row binds. setGiftPackageBean must
         * therefore be called before the adapters are shown.
         */
        GiftPackageListModel giftPackageBean;
        /**
         * Null until the header row first binds and stores its price view. Until then setTvPrice
         * does nothing.
         */
        TextView mTvPrice;
        /**
         * Captured together with mTvPrice on the header bind, so setFlowPosition only takes effect
         * once the tags are on screen.
         */
        TagFlowLayout mFlowlayout;

        public void setPackageCode(String packageCode) {
            packageCodeList.add(packageCode);
        }

        /**
         * 设置价格
         */
        public void setTvPrice(double tvPrice) {
            // Calls made before the header row has bound are dropped, not queued, so a price set
            // this early is lost.
            if (mTvPrice == null) {
                return;
            }
            // String.valueOf prints the double as-is: 12.5 shows "12.5" and a whole amount such as
            // 99 shows "99.0".
            mTvPrice.setText(String.valueOf(tvPrice));
        }

        /**
         * 设置标签选中
         */
        public void setFlowPosition(int position) {
            if (mFlowlayout == null) {
                return;
            }
            mFlowlayout.getAdapter().setSelectedList(position);
        }

        /**
         * 根据包裹编码，获取分享链接
         */
        public void shareGiftByPackageCode() {
            // The start and completion callbacks are empty, so no loading state is shown while
            // waiting. The returned string goes directly to the view to share.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().shareGiftByPackageCode(ApiRequests.buildStringListBody2(packageCodeList))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<String> value) {
                            getView().shareGiftPackage(value.getData());
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Unlike the detail request below, share errors are reported with the
                            // refresh flag set to false.
                            getView().showError(false, responeThrowable.code, responeThrowable.message);
                        }
                    });
        }

        /**
         * Set only from a successful detail response. It is read by initAdapter and by every
         * section adapter, so adapters built before the response arrives have no gift data.
         */
        GiftPkgDetailsModel giftModel;
        List<GoodsShowModel> goodsDetailList;
        /**
         * A new instance is created for each view holder of the details section, so it refers to
         * the most recently created one. It stays null until that row is first created, which is
         * why the lifecycle methods check it.
         */
        AgentWeb mAgentWeb;

        /**
         * 网络请求
         */
        public void getAmkGiftDetails(String id) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkGiftDetails(id)
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<GiftPkgDetailsModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<GiftPkgDetailsModel> value) {
                            // A response whose data is null replaces giftModel with null but calls
                            // neither showContent nor showError, so the view stays in its current
                            // state.
                            giftModel = value.getData();
                            if (giftModel != null) {
                                getView().showContent(true, giftModel);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showError(true, responeThrowable.code, responeThrowable.message);
                        }
                    });
        }


        /**
         * 入口
         */
        public List<DelegateAdapter.Adapter> initAdapter() {
            // The goods list section is added only when details have loaded. Example: with
            // giftModel null the result holds three adapters (gift header, details heading,
            // details list), and the details list is empty.
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            mAdapters.add(initGift());
            if (giftModel != null) {
                mAdapters.add(initGoodsList(giftModel.getSkuList()));
            }
            mAdapters.add(initDetailsHead());
            mAdapters.add(initDetailsList());
            return mAdapters;
        }

        /**
         * 礼包信息
         */
        public BaseDelegateAdapter initGift() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    layoutHelper, R.layout.adapter_giftpkgdetails, 1, 9) {

                // Set only by initViewPager. While it is null, each bind adds a page listener and
                // tries to set up the pager again.
                FragmentTabPagerAdapter mainPagerAdapter;
                // The image URLs split from the package image string. changeViewIndex reads it for
                // the total count.
                String[] imgArr;

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    /*
                      R.id.tv_img_index --图片下标
                     */
                    ViewPager vp = (ViewPager) holder.getView(R.id.vp);
                    TextView tv_img_index = (TextView) holder.getView(R.id.tv_img_index);
                    TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                    TextView tv_details = (TextView) holder.getView(R.id.tv_details);
                    TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                    TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);

                    // Views have been looked up, but without loaded details the header is left
                    // empty and no price or tag views are captured.
                    if (giftModel == null) {
                        return;
                    }
                    if (mainPagerAdapter == null) {
                        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }

                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Jzvd.releaseAllVideos stops any video when the user swipes to
                                // another page, so playback does not continue off screen.
                                Jzvd.releaseAllVideos();
                                changeViewIndex(position, tv_img_index);
                            }
                        });
                        initViewPager(vp);
                        // Sets the counter for the first page. With three images, index 0 fills
                        // pic_index with 1 and 3.
                        changeViewIndex(0, tv_img_index);
                    }

                    tv_title.setText(giftModel.getPackName());
                    tv_details.setText(giftModel.getDescr());
                    // Requires giftPackageBean to be set; the price shown here comes from it and
                    // not from giftModel.
                    tv_price.setText(giftPackageBean.getTotalWorth());
                    mTvPrice = tv_price;

                    //标签
                    flowlayout.setAdapter(new TagAdapter<GiftPkgDetailsModel.SpecListBean>(giftModel.getSpecList()) {
                        @Override
                        public android.view.View getView(FlowLayout parent, int position, GiftPkgDetailsModel.SpecListBean o) {
                            TextView tv = (TextView) LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.adapter_flow_amk, flowlayout, false);
                            tv.setText(o.getSpacName());
                            return tv;
                        }

                        @Override
                        public void onSelected(int position, android.view.View view) {
                            super.onSelected(position, view);
                            // The view is notified only when the index changes, so tapping the
                            // already recorded spec again does not call setGiftStandards a second
                            // time.
                            if (standardsPosition != position) {
                                setStandardsPosition(position);
                                Presenter.this.getView().setGiftStandards(position);
                            }
                        }

                        @Override
                        public void unSelected(int position, android.view.View view) {
                            super.unSelected(position, view);
                            // Deselection clears the stored index without notifying the view.
                            setStandardsPosition(-1);
                        }
                    });
                    mFlowlayout = flowlayout;
                }

                /**
                 * 轮播图片
                 */
                private void initViewPager(ViewPager vp) {
                    if (StringUtils.isEmpty(giftModel.getPackImg())) {
                        return;
                    }
                    // String.split never returns null and drops trailing empty strings. For
                    // example, "a.jpg,b.jpg" gives two entries, while "," gives none and is caught
                    // by the length check.
                    imgArr = giftModel.getPackImg().split(",");
                    if (imgArr == null || imgArr.length == 0) {
                        return;
                    }
                    // Every page fragment receives the full URL list along with its own index and
                    // URL.
                    ArrayList<String> imgList = new ArrayList<>();
                    for (String img : imgArr) {
                        imgList.add(img);
                    }
                    ArrayList<Fragment> fragments = new ArrayList<>();
                    for (int i = 0; i < imgArr.length; i++) {
                        fragments.add(ProductImgFragment.newInstanceWithIndex(imgArr[i], i, imgList));
                    }
                    mainPagerAdapter = new FragmentTabPagerAdapter(getView().getFragManager(), null, fragments);
                    vp.setAdapter(mainPagerAdapter);
                    // Setting the offscreen limit to the page count keeps every image fragment
                    // alive instead of rebuilding pages while swiping.
                    vp.setOffscreenPageLimit(fragments.size());
                    vp.setCurrentItem(0);
                }

                // Converts the zero-based page index to one-based for display. When there are no
                // images the counter reads 0 of 0.
                private void changeViewIndex(int index, TextView tv_img_index) {
                    if (null == imgArr || imgArr.length == 0) {
                        tv_img_index.setText(tv_img_index.getResources().getString(R.string.pic_index, 0, 0));
                    } else {
                        tv_img_index.setText(tv_img_index.getResources().getString(R.string.pic_index, index + 1, imgArr.length));
                    }
                }
            };
        }

        /**
         * 商品列表
         */
        public BaseDelegateAdapter initGoodsList(List<GiftPkgDetailsModel.SkuListBean> skuListBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    layoutHelper, R.layout.adapter_giftpkgdetails_list, skuListBean, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // One row per SKU, indexed into the same skuListBean given to the constructor.
                    // Each row shows the name, the gift_sku label followed by the full spec text,
                    // and the quantity formatted through limit_count.
                    GiftPkgDetailsModel.SkuListBean bean = skuListBean.get(position);
                    ((TextView) holder.getView(R.id.tv_name)).setText(bean.getGoodsName());
                    ((TextView) holder.getView(R.id.tv_sku)).setText(getView().getContextActivity().getResources().getString(R.string.gift_sku) + bean.getFullSpecs());
                    ((TextView) holder.getView(R.id.tv_num)).setText(getView().getContextActivity().getResources().getString(R.string.limit_count, bean.getNum()));
                }
            };
        }

        /**
         * 图文详情头部
         */
        public BaseDelegateAdapter initDetailsHead() {
            // A static heading row. Its bind adds nothing beyond the base adapter.
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    layoutHelper, R.layout.adapter_goodsdetails4, 1, 17) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }

        /**
         * 图文详情列表
         */
        public BaseDelegateAdapter initDetailsList() {
            // Reuses the same list once details have loaded; the first call creates it, even when
            // details load before the list ever exists.
            if (giftModel == null || goodsDetailList == null) {
                goodsDetailList = new ArrayList<>();
            } else {
                goodsDetailList.clear();
            }
            if (giftModel != null) {
                if (!StringUtils.isEmpty(giftModel.getDescr())) {
                    Type listType = new TypeToken<List<GoodsShowModel>>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The description is parsed with Gson as a JSON array of GoodsShowModel
                    // entries. Text that is not valid JSON makes Gson throw here.
                    List<GoodsShowModel> retList = gson.fromJson(giftModel.getDescr(), listType);
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < retList.size(); i++) {
                        GoodsShowModel goodsShowModel = retList.get(i);
                        // Image entries become an img tag scaled to the page width, text entries
                        // are appended as given, and other types are dropped. Example: an img
                        // entry with URL u followed by text "Hi" produces the img tag for u and
                        // then "Hi".
                        if ("img".equals(goodsShowModel.getType())) {
                            stringBuilder.append("<img style=\"max-width:100%;height:auto\" src=\"" + goodsShowModel.getText() + "\"/>");
                        } else if ("text".equals(goodsShowModel.getType())) {
                            stringBuilder.append(goodsShowModel.getText());
                        }
                    }
                    // All entries are merged into one html item, so this section has at most one
                    // row. An empty array adds nothing.
                    if (retList.size() > 0) {
                        GoodsShowModel retBean = new GoodsShowModel();
                        retBean.setType("html");
                        retBean.setText(stringBuilder.toString());
                        goodsDetailList.add(retBean);
                    }
                }
            }
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    layoutHelper, R.layout.adapter_goodsdetails5, goodsDetailList, 1) {

                @NonNull
                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // The web view is embedded into ll_content with -1 by -1 layout params, which
                    // is MATCH_PARENT in both directions, so it fills the row.
                    BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
                    LinearLayout ll_content = (LinearLayout) baseViewHolder.getView(R.id.ll_content);
                    mAgentWeb = AgentWeb.with(getView().getContextActivity())
                            .setAgentWebParent(ll_content, new LinearLayout.LayoutParams(-1, -1))
                            .closeIndicator()
                            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .createAgentWeb()
                            .ready()
                            .go("");
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        // Mode 0 is the WebSettings mixed-content constant that allows a secure
                        // page to load insecure resources. The check is needed because
                        // setMixedContentMode exists only from Lollipop on.
                        mAgentWeb.getWebCreator().getWebView().getSettings().setMixedContentMode(0);
                    }
                    mAgentWeb.getWebCreator().getWebView().setLayerType(WebView.LAYER_TYPE_NONE, null);
                    mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            // Reject pages with invalid certificates
                            handler.cancel();
                        }
                    });

                    return baseViewHolder;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    /*
                      R.id.iv_pic --现实图片
                      R.id.tv_content --显示内容
                     */
                    GoodsShowModel goodsShowModel = goodsDetailList.get(position);
                    android.widget.ImageView ivPic = (ImageView) holder.getView(R.id.iv_pic);
                    android.widget.TextView tvContent = (TextView) holder.getView(R.id.tv_content);
                    // The picture and text views are hidden because the merged HTML renders all
                    // content, images included, inside the web view.
                    ivPic.setVisibility(android.view.View.GONE);
                    tvContent.setVisibility(android.view.View.GONE);

                    // Loads the merged HTML from the single html item into the web view built when
                    // this holder was created.
                    mAgentWeb.getUrlLoader().loadData(goodsShowModel.getText(), "", "");
                }
            };

        }

        /**
         * Forwards the host's resume to the web view. It does nothing until the details row has
         * been created.
         */
        public void onResume() {
            if (null != mAgentWeb)
                mAgentWeb.getWebLifeCycle().onResume();
        }

        /**
         * Forwards the host's destroy to the web view created for the details row, if it exists.
         */
        public void onDestroy() {
            if (null != mAgentWeb)
                mAgentWeb.getWebLifeCycle().onDestroy();
        }

        /**
         * Forwards the host's pause to the web view, if one has been created.
         */
        public void onPause() {
            if (null != mAgentWeb)
                mAgentWeb.getWebLifeCycle().onPause();
        }
    }
}
