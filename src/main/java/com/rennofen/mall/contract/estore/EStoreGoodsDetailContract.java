/*
 * Loads a gift package's details by package code and builds the vlayout adapters that display
 * them. A successful fetch stores the result in giftModel and passes it to the view through
 * showContent; the view is then expected to call initAdapter, whose builders all read giftModel.
 * The adapters show, in order, a header with an image pager, name, price and spec tags, the
 * package's SKU rows, a detail heading and one HTML block rendered in AgentWeb. Binding and holder
 * creation save the tag layout and the AgentWeb instance in fields, so setFlowPosition and the
 * lifecycle methods act on them later. Choosing a spec tag records the index and reports it to the
 * view through setGiftStandards.
 */
package com.rennofen.mall.contract.estore;

import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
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
import com.rennofen.mall.model.amguest.GiftPkgDetailsModel;
import com.rennofen.mall.model.cart.GoodsShowModel;
import com.rennofen.mall.ui.cart.fragment.ProductImgFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.FragmentTabPagerAdapter;
import com.rennofen.mall.util.ViewUtils;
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

/**
 * @类名 线上商商品详情契约类
 */
public class EStoreGoodsDetailContract {


    /**
     * Besides the load, content and error callbacks it inherits, the view is told which spec tag
     * was chosen and supplies the FragmentManager for the image pages.
     */
    public interface View extends BaseLceView<GiftPkgDetailsModel> {
        /**
         * Called only when a tag selection changes to a different index than the one stored in
         * standardsPosition.
         */
        void setGiftStandards(int position);

        /**
         * Read by initViewPager to host one ProductImgFragment per package image.
         */
        FragmentManager getFragManager();
    }

    public static class Presenter extends BasePresenter<View> {


        //当前选中的规格位置
        int standardsPosition = -1;
        //礼品包标准SKU价格
        TextView mTvPrice;
        //礼品包详情html列表
        List<GoodsShowModel> goodsDetailList;
        /**
         * Assigned each time the header row binds, after its TagAdapter is set, so getAdapter() in
         * setFlowPosition finds an adapter; null until the header first binds.
         */
        TagFlowLayout mFlowlayout;
        /**
         * Created in the detail adapter's onCreateViewHolder; each new holder replaces it. The
         * lifecycle methods below do nothing while it is null.
         */
        AgentWeb mAgentWeb;
        //礼品包对象
        GiftPkgDetailsModel giftModel;
        /**
         * Codes are appended in call order and duplicates are kept.
         */
        List<String> packageCodeList = new ArrayList<>();

        public int getStandardsPosition() {
            return standardsPosition;
        }

        /**
         * Also written by the tag callbacks in initGift, which compare against this value before
         * notifying the view.
         */
        public void setStandardsPosition(int standardsPosition) {
            this.standardsPosition = standardsPosition;
        }


        public void setPackageCode(String code) {
            packageCodeList.add(code);
        }


        /**
         * 动态加载礼品包显示标准价，如标准规格SKU
         *
         * @param money
         */
        public void setTvPrice(double money) {
            // Does nothing until mTvPrice is set. String.valueOf prints a plain double, so 10
            // shows as "10.0" and 12.5 as "12.5", unlike the header's two-decimal formatting.
            if (mTvPrice != null) {
                mTvPrice.setText(String.valueOf(money));
            }
        }

        /**
         * 设置标准规格的选中位置
         *
         * @param start
         */
        public void setFlowPosition(int start) {
            // Only takes effect after the header has bound; start is the tag index to mark as
            // selected.
            if (mFlowlayout != null) {
                mFlowlayout.getAdapter().setSelectedList(start);
            }
        }


        /**
         * 根据包编号获取礼品包详情
         *
         * @param packCode
         */
        public void getAmkGiftDetails(String packCode) {
            // The request is tied to the view's lifecycle provider. A success replaces giftModel
            // even when the data is null, but the view is notified only for non-null data, so
            // initAdapter can then run without a model.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkGiftDetails(packCode), getView().getLifecycleProvider(), new RequestCallback<BaseModel<GiftPkgDetailsModel>>() {


                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<GiftPkgDetailsModel> model) {
                    giftModel = model.getData();
                    if (giftModel != null) {
                        getView().showContent(true, giftModel);
                    }
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Errors are always reported as a refresh-type failure with the server code
                    // and message.
                    getView().showError(true, e.code, e.message);
                }


            });
        }

        /**
         * 初始化Adapter组件
         *
         * @return
         */
        public List<DelegateAdapter.Adapter> initAdapter() {
            // The order here is the on-screen order. The SKU list is added only when a model
            // exists, so the result holds 4 adapters after a successful fetch and 3 without one.
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initGift());
            if (giftModel != null) {
                adapters.add(initGoodsList(giftModel.getSkuList()));//礼品包SKU商品
            }
            adapters.add(initDetailsHead());
            adapters.add(initDetailsList());
            return adapters;
        }


        /**
         * 礼品包详情
         *
         * @return
         */
        public BaseDelegateAdapter initGift() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // mainPagerAdapter and imgArr belong to this adapter instance; a null mainPagerAdapter
            // marks the pager as not yet set up.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_estore_goodsdetail, 1, 9) {
                FragmentTabPagerAdapter mainPagerAdapter;
                String[] imgArr;

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ViewPager viewpager = holder.getView(R.id.vp);
                    TextView tvImagIndex = holder.getView(R.id.tv_img_index);
                    TextView tvName = holder.getView(R.id.tv_title);
                    TextView tvDetails = holder.getView(R.id.tv_details);
                    TextView tvPrice = holder.getView(R.id.tv_price);
                    TextView tvOldPrice = holder.getView(R.id.tv_old_price);
                    TagFlowLayout flLayout = holder.getView(R.id.flowlayout);

                    // With no model the views are looked up but nothing is filled.
                    if (giftModel == null) {
                        return;
                    }

                    // Registers the page listener and builds the pager only while no pager adapter
                    // exists, so normal rebinds keep the current page.
                    if (mainPagerAdapter == null) {
                        //商品详情图片切换监听
                        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                            @Override
                            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                            }

                            @Override
                            public void onPageSelected(int position) {
                                // Stops any video player running in a page that has just been
                                // scrolled away from.
                                Jzvd.releaseAllVideos();
                                changeViewIndex(position, tvImagIndex);
                            }

                            @Override
                            public void onPageScrollStateChanged(int state) {

                            }
                        });
                        // 页卡内容初始化
                        initViewPager(viewpager);
                        // 图片指示
                        changeViewIndex(0, tvImagIndex);

                    }

                    //礼品包名称
                    tvName.setText(giftModel.getPackName());
                    //礼品包描述
                    tvDetails.setText(giftModel.getDescr());
                    //礼品包标准规格价
                    tvPrice.setText(ViewUtils.formatTwoDecimalsFloor(giftModel.getPrice()));

                    //礼品包标准SKU，选项布局
                    flLayout.setAdapter(new TagAdapter<GiftPkgDetailsModel.SpecListBean>(giftModel.getSpecList()) {
                        // Builds one TextView per spec, labelled with its getSpacName value.
                        @Override
                        public android.view.View getView(FlowLayout parent, int position, GiftPkgDetailsModel.SpecListBean speciBean) {
                            TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flow_amk,
                                    flLayout, false);

                            tv.setText(speciBean.getSpacName());

                            return tv;
                        }

                        @Override
                        public void onSelected(int position, android.view.View view) {
                            super.onSelected(position, view);
                            // Skips notifying the view when the tag already stored is selected
                            // again. For example, with standardsPosition at 2, selecting tag 2
                            // updates nothing.
                            if (standardsPosition != position) {
                                setStandardsPosition(position);
                                // Must be qualified with Presenter.this: TagAdapter declares
                                // getView, so an unqualified call would resolve only within the
                                // adapter.
                                Presenter.this.getView().setGiftStandards(position);
                            }


                        }

                        @Override
                        public void unSelected(int position, android.view.View view) {
                            super.unSelected(position, view);
                            // Clears the stored index without telling the view, so selecting the
                            // same tag again afterwards notifies it once more.
                            setStandardsPosition(-1);

                        }
                    });

                    mFlowlayout = flLayout;


                }

                /**
                 * 礼品包包含商品图片 viewpager布局
                 * @param vpHot
                 */
                private void initViewPager(ViewPager vpHot) {
                    // With no image string, imgArr stays null and the counter shows 0 of 0.
                    if (StringUtils.isEmpty(giftModel.getPackImg())) {
                        return;
                    }

                    // Splits on commas. For example, "a.jpg,b.jpg" gives 2 pages.
                    imgArr = giftModel.getPackImg().split(",");
                    if (imgArr == null || imgArr.length == 0) {
                        return;
                    }

                    ArrayList<String> imgList = new ArrayList<>();
                    for (String val : imgArr
                            ) {
                        imgList.add(val);
                    }

                    ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<android.support.v4.app.Fragment>();
                    for (int i = 0; i < imgArr.length; i++) {
                        // Each page gets its own URL, its index and the full list of URLs.
                        fragments.add(ProductImgFragment.newInstanceWithIndex(imgArr[i], i, imgList));
                    }
                    // 将所有的图片放在ViewPager中
                    mainPagerAdapter = new FragmentTabPagerAdapter(getView().getFragManager(), null, fragments);
                    vpHot.setAdapter(mainPagerAdapter);
                    // Keeps every page alive off screen. For example, 5 images give a limit of 5,
                    // so fragments are not recreated while swiping.
                    vpHot.setOffscreenPageLimit(fragments.size());
                    // 当前显示第1张图片
                    vpHot.setCurrentItem(0);
                }

                /**
                 * 商品图片tab切换
                 *
                 * @param index
                 */
                private void changeViewIndex(int index, TextView tvImgIndex) {
                    // Fills R.string.pic_index with a 1-based position and the total. For example,
                    // index 1 of 3 images passes 2 and 3; with no images it passes 0 and 0.
                    if (imgArr == null || imgArr.length == 0) {
                        tvImgIndex.setText(tvImgIndex.getResources().getString(R.string.pic_index, 0, 0));//空
                    } else {
                        tvImgIndex.setText(tvImgIndex.getResources().getString(R.string.pic_index, index + 1, imgArr.length));
                    }
                }
            };
        }


        /**
         * 礼品包SKU列表
         *
         * @param skuListBean
         * @return
         */
        public BaseDelegateAdapter initGoodsList(List<GiftPkgDetailsModel.SkuListBean> skuListBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Shows one row per SKU from the list passed in at creation.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_giftpkgdetails_list, skuListBean, 1) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // position indexes the list captured when this adapter was built, not the
                    // current giftModel.
                    GiftPkgDetailsModel.SkuListBean bean = skuListBean.get(position);

                    TextView tvName = holder.getView(R.id.tv_name);
                    tvName.setText(bean.getGoodsName());
                    TextView tvSku = holder.getView(R.id.tv_sku);
                    // Puts the gift_sku label in front of the SKU's full spec text.
                    tvSku.setText(getView().getContextActivity().getResources().getString(R.string.gift_sku)
                            + bean.getFullSpecs());
                    TextView tvCount = holder.getView(R.id.tv_num);
                    // Formats the limit_count string with the SKU's quantity.
                    tvCount.setText(getView().getContextActivity().getResources().getString(R.string.limit_count, bean.getNum()));
                }
            };
        }


        /**
         * 商品详情head
         *
         * @return
         */
        public BaseDelegateAdapter initDetailsHead() {

            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Shows a fixed heading layout; binding adds nothing beyond the base class.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_goodsdetails4, 1, 17) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }


            };
        }


        /**
         * 礼品包详情列表，只会有一个html。所有详情用html显示
         *
         * @return
         */
        public BaseDelegateAdapter initDetailsList() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // A new list is made when there is no model or no list yet. Otherwise the existing
            // list is cleared and refilled, so any earlier detail adapter built on it sees the new
            // contents.
            if (giftModel == null || goodsDetailList == null) {
                goodsDetailList = new ArrayList<>();
            } else {
                goodsDetailList.clear();
            }

            //商品详情富文本
            if (giftModel != null && !StringUtils.isEmpty(giftModel.getDescr())) {
                Type goodshowType = new TypeToken<List<GoodsShowModel>>() {
                }.getType();

                List<GoodsShowModel> goodsShowList = new Gson().fromJson(giftModel.getDescr(), goodshowType);

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < goodsShowList.size(); i++) {
                    GoodsShowModel goodsShowModel = goodsShowList.get(i);
                    // "img" entries become img tags scaled to the view width, and "text" entries
                    // are added as they are; other types are dropped. For example,
                    // [{img,u1},{text,"<p>hi</p>"}] gives "<img style=... src=\"u1\"/><p>hi</p>".
                    if ("img".equals(goodsShowModel.getType())) { // 图片地址拼字符串
                        sb.append("<img style=\"max-width:100%;height:auto\" src=\"" + goodsShowModel.getText() + "\"/>");
                    } else if ("text".equals(goodsShowModel.getType())) { // 文本拼字符串
                        sb.append(goodsShowModel.getText());
                    }
                }

                // All entries are merged into one "html" item, so the adapter shows one row; an
                // empty array leaves zero rows.
                if (goodsShowList.size() > 0) {
                    GoodsShowModel temp = new GoodsShowModel();//用于存储最终html
                    temp.setType("html");
                    temp.setText(sb.toString());
                    goodsDetailList.add(temp);
                }
            }


            // The row count follows goodsDetailList at the time this adapter is built.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_goodsdetails5, goodsDetailList, 1) {

                @NonNull
                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // The WebView is built when the holder is created rather than on each bind, so
                    // a holder reuses one page.
                    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
                    LinearLayout llContent = holder.getView(R.id.ll_content);

                    // Starts with an empty URL; the real content is loaded below with loadData.
                    mAgentWeb = AgentWeb.with(getView().getContextActivity())
                            .setAgentWebParent(llContent,
                                    new LinearLayout.LayoutParams(-1, -1))//LinearLayout.LayoutParams.MATCH_PARENT
                            .closeIndicator()
                            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .createAgentWeb()
                            .ready()
                            .go("");


                    // Lets pages load http resources such as images; this setting exists only from
                    // Lollipop onward.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mAgentWeb.getWebCreator().getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }

                    //WebView不使用额外的图层
                    mAgentWeb.getWebCreator().getWebView().setLayerType(WebView.LAYER_TYPE_NONE, null);
                    //证书校验失败时取消加载
                    mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            // When the certificate check fails, the load is cancelled rather than
                            // continued.
                            handler.cancel();
                        }
                    });

                    // With no HTML item, the web view stays blank and the image and text views
                    // keep their layout visibility.
                    if (goodsDetailList.size() > 0) {

                        GoodsShowModel goodsShowModel = goodsDetailList.get(0);
                        ImageView ivPic = holder.getView(R.id.iv_pic);
                        TextView tvContent = holder.getView(R.id.tv_content);

                        // Hides the image and text views because the HTML block shows both kinds
                        // of content.
                        ivPic.setVisibility(android.view.View.GONE);
                        tvContent.setVisibility(android.view.View.GONE);
                        // Loads the merged HTML from the single list entry.
                        mAgentWeb.getUrlLoader().loadData(goodsShowModel.getText(), "", "");
                    }
                    return holder;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }

        /**
         * Forwards the host's resume to the web view; the host must call this from its own
         * lifecycle.
         */
        public void onResume() {
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onResume();
            }
        }

        /**
         * Forwards the host's destroy to the web view; does nothing before a detail holder has
         * been created.
         */
        public void onDestroy() {
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onDestroy();
            }
        }

        /**
         * Forwards the host's pause to the web view.
         */
        public void onPause() {
            if (mAgentWeb != null) {
                mAgentWeb.getWebLifeCycle().onPause();
            }
        }


    }


}
