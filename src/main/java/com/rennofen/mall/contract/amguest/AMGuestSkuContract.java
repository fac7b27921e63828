/*
 * Drives a paged product list with a theme banner on top. The view calls getAmkThemeBanner and
 * getSkuList, and results come back through showBanner and the shared load, content and error
 * callbacks. The view then builds list sections from initSkuTitle, a single banner row, and
 * initSku, one row per product. The presenter keeps only the current page number and does not
 * merge pages: each response's list is handed to the view as it arrives.
 */
package com.rennofen.mall.contract.amguest;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.AMGuestBannerModel;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AMGuestSkuContract {
    /**
     * Adds showBanner to the shared load/content/error contract; it receives the banner items for
     * the header row.
     */
    public interface View extends BaseLceView<List<AMGuestSkuModel>> {
        void showBanner(List<HomeItemsBean> beanList);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Page counter shared by every getSkuList call. It stays at 0 until the first request, and
         * then either a refresh (set to 1) or a load-more (0 + 1) asks for page 1.
         */
        private int pageNo;

        /**
         * Pages exactly like the two-argument form, passing an empty goods name.
         */
        public void getSkuList(boolean pullToRefresh) {
            getSkuList("", pullToRefresh);
        }

        /**
         * Page numbers start at 1. A pull-to-refresh resets to page 1; any other call advances one
         * page before the request, even if the previous page came back empty. A failed load-more
         * gives its page number back, so a retry requests the same page again.
         */
        public void getSkuList(String goodsName, boolean pullToRefresh) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // The body holds the goods name, the page number and a fixed page size of 20, and the
            // request is bound to the view's lifecycle provider. Example: two load-mores after a
            // refresh request page 2 and then page 3, with 20 items each.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkSkuList(ApiRequests.buildGoodsNamePagedBody(goodsName ,pageNo, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<AMGuestSkuModel>>>() {
                @Override
                public void start(Disposable disposable) {
                    // The same pullToRefresh flag reaches every view callback, so the view can
                    // tell a refresh from a load-more.
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<List<AMGuestSkuModel>> gradeModel) {
                    // Only this page's items are passed on; the presenter keeps no list of its
                    // own.
                    getView().showContent(pullToRefresh, gradeModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // Example: pageNo is 3 after the increment, and a failure sets it back to 2,
                    // so the next load-more asks for page 3 again. A failed refresh leaves pageNo
                    // at 1.
                    if (!pullToRefresh) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Loads the header banner with no loading indicator. A failure is dropped without telling
         * the view.
         */
        public void getAmkThemeBanner() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkThemeBanner(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<AMGuestBannerModel>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<AMGuestBannerModel> gradeModel) {
                    // A response without data leaves the banner as it is instead of passing null
                    // to showBanner.
                    if (gradeModel.getData() != null) {
                        getView().showBanner(gradeModel.getData().getItems());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {

                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Builds the header section. itemsBeanList is captured here, so the banner shows this list
         * and clicks index into this same list.
         */
        public BaseDelegateAdapter initSkuTitle(List<HomeItemsBean> itemsBeanList) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.amguest_sku_title, 1, 9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The banner is configured and restarted again each time this row is bound.
                    Banner banner = (Banner) holder.getView(R.id.banner);
                    banner.setImageLoader(new ImageLoader() {
                        @Override
                        public void displayImage(Context context, Object path, ImageView imageView) {
                            // Each banner image path is the HomeItemsBean itself. The list given
                            // to setImages must therefore hold only HomeItemsBean objects, or this
                            // cast throws.
                            ImageLoaderUtil.loadImage(((HomeItemsBean) path).getSrc(), imageView, R.drawable.default_loading);
                        }
                    });
                    banner.setBannerStyle(2);
                    banner.setIndicatorGravity(7);
                    banner.setImages(itemsBeanList);
                    banner.isAutoPlay(true);
                    banner.setDelayTime(3000);
                    banner.setIndicatorGravity(6);
                    // start runs after the images, autoplay and the 3000 ms delay are set, so
                    // those settings are in place when the banner starts.
                    banner.start();
                    banner.setOnBannerListener(new OnBannerListener() {
                        // The click position is an index into itemsBeanList, and the item at that
                        // index is passed to ActionRouter.
                        @Override
                        public void OnBannerClick(int position) {
                            //跳转
                            ActionRouter.dispatch(itemsBeanList.get(position));
                        }
                    });
                }
            };
        }

        /**
         * Builds the product section. The layout helper gets a white background, 10 dp padding on
         * each side and an aspect ratio of 2.5, and each row binds the model at the same position
         * in beanList.
         */
        public BaseDelegateAdapter initSku(List<AMGuestSkuModel> beanList) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));
            layoutHelper.setAspectRatio(2.5f);
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_sku_list, beanList, 28) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final AMGuestSkuModel amGuestSkuModel = beanList.get(position);
                    ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                    TextView tv_good_name = (TextView) holder.getView(R.id.tv_good_name);
                    TextView tv_desc = (TextView) holder.getView(R.id.tv_desc);
                    TextView tv_original_price = (TextView) holder.getView(R.id.tv_original_price);
                    TextView tv_discount_price = (TextView) holder.getView(R.id.tv_discount_price);
                    // Strike-through is applied on every bind, before the price text is set.
                    ViewUtils.applyStrikeThrough(tv_discount_price);
                    ImageLoaderUtil.loadImageWithPlaceholder(amGuestSkuModel.getImgUrl(), iv_pic, R.drawable.default_loading);
                    tv_good_name.setText(amGuestSkuModel.getGoodsName());
                    // Clears the description so a recycled row does not keep text from an earlier
                    // item.
                    tv_desc.setText("");
                    // Both prices are cut to two decimals by formatTwoDecimalsDown and get a
                    // small-font ¥ prefix built with Html.fromHtml.
                    tv_original_price.setText(Html.fromHtml("<font><small>¥</small></font>" + ViewUtils.formatTwoDecimalsDown(amGuestSkuModel.getActPrice())));
                    tv_discount_price.setText(Html.fromHtml("<font><small>¥</small></font>" + ViewUtils.formatTwoDecimalsDown(amGuestSkuModel.getOriginalPrice())));

                    // The click handler captures this row's model. The details screen receives the
                    // goods id, an isAmkGoods flag of true and the whole model as a Serializable
                    // extra, so AMGuestSkuModel must stay serializable.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", amGuestSkuModel.getGoodsId());
                            bundle.putBoolean("isAmkGoods", true);
                            bundle.putSerializable("amGuestSkuModel", amGuestSkuModel);
                            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, Presenter.this.getView().getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });

                    // A new TagAdapter over the model's activity tags is set on each bind. Each
                    // tag view is inflated from adapter_flow_goods with attachToRoot false.
                    TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
                    flowlayout.setAdapter(new TagAdapter<String>(amGuestSkuModel.getActTags()) {
                        @Override
                        public android.view.View getView(FlowLayout parent, int position, String o) {
                            TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext())
                                    .inflate(R.layout.adapter_flow_goods, flowlayout, false);
                            tv.setText(o);
                            return tv;
                        }
                    });
                }
            };
        }
    }
}
