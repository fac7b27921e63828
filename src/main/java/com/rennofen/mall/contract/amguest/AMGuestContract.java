/*
 * Builds the member upgrade page. Its presenter requests the gift package list, a share string and
 * a goods order, and it also builds the vlayout sections of the page. The list that
 * getGiftPackageList delivers is the type that initGiftPackage turns into a two-column grid. The
 * other builders each return one single-item section (top image, title, brand, about), each a
 * BaseDelegateAdapter on its own layout helper. Every section except the top one uses the
 * background color #F91DA5. A tap on a package cell goes to GiftPackageClickListener with this
 * presenter, and that listener opens the package detail screen.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.AMGuestGoodsOrderModel;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class AMGuestContract {

    /**
     * The LCE content is the gift package list; the two extra methods receive the generated order
     * result and the share string.
     */
    public interface View extends BaseLceView<List<GiftPackageListModel>> {

        void generateAmGuestGoodsOrderSuccess(OrderGenerateResultModel model);

        void shareGiftPackage(String giftShare);

    }

    public static class Presenter extends BasePresenter<View> {
        private List<String> packageCodeList = new ArrayList<>();

        /**
         * 获取礼包分享
         */
        public void shareGiftByPackageCode() {
            // Serializes packageCodeList with buildStringListBody2 and passes the returned string
            // to shareGiftPackage; failures go to showError with pullToRefresh false.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().shareGiftByPackageCode(ApiRequests.buildStringListBody2(packageCodeList)),getView().getLifecycleProvider(),new RequestCallback<BaseModel<String>>(){
                @Override
                public void onNext(BaseModel<String> stringBaseModel) {
                    getView().shareGiftPackage(stringBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false,e.code,e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {
                }
            });
        }


        public void getGiftPackageList(boolean pullToRefresh) {
            // The body is always buildPagedBody(1, 20), so repeated calls send the same request.
            // pullToRefresh is passed unchanged to start, onNext and onError.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGiftPackageList(ApiRequests.buildPagedBody(1, 20)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GiftPackageListModel>>>() {
                        @Override
                        public void start(Disposable d) {
                            // Loading is raised from the start callback, so the loading, content
                            // and error calls all get the same pullToRefresh flag.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<GiftPackageListModel>> listBaseModel) {
                            getView().showContent(pullToRefresh,listBaseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh,e.code,e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                    });
        }

        public void openAMGuestMember(AMGuestGoodsOrderModel model) {
            // Posts the order model as given to generateAmGuestGoodsOrder and hands the generated
            // result to generateAmGuestGoodsOrderSuccess; errors go to showError without refresh.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().generateAmGuestGoodsOrder(model), getView()
                    .getLifecycleProvider(), new RequestCallback<BaseModel<OrderGenerateResultModel>>() {
                @Override
                public void onNext(BaseModel<OrderGenerateResultModel> baseModel) {
                    OrderGenerateResultModel result = baseModel.getData();
                    getView().generateAmGuestGoodsOrderSuccess(result);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(false, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void start(Disposable d) {
                }
            });

        }


        /**
         * 头部布局
         */
        public BaseDelegateAdapter initTopView() {
            // The top section sets no background color; its image is picked by user type at bind
            // time in LayoutNoAmGuestTopView.
            LinearLayoutHelper single = new LinearLayoutHelper();
            LayoutNoAmGuestTopView layoutTopView = new LayoutNoAmGuestTopView(single);
            return layoutTopView;
        }

        public BaseDelegateAdapter initGiftPackageTitle() {
            LinearLayoutHelper single = new LinearLayoutHelper();
            single.setBgColor(Color.parseColor("#F91DA5"));
            LayoutGiftPackageTitle layoutGiftPackageTitle = new LayoutGiftPackageTitle(single);
            return layoutGiftPackageTitle;
        }

        public BaseDelegateAdapter initGiftPackage(final List<GiftPackageListModel> list) {
            // Uses two columns with equal weights, 20dp of padding on every side and 10dp gaps in
            // both directions. Every dp value goes through SizeUtils.dp2px, so the spacing scales
            // with screen density.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setBgColor(Color.parseColor("#F91DA5"));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(10));
            gridLayoutHelper.setWeights(new float[]{50, 50});
            BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(),gridLayoutHelper,R.layout.adapter_gift_package, list,27){
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The bean is read from the captured list by adapter position, so the position
                    // must index into that same list.
                    final GiftPackageListModel giftPackageBean  = list.get(position);
                    ImageView ivPic = holder.getView(R.id.iv_pic);
                    TextView tvPackageNmae = holder.getView(R.id.tv_package_name);
                    TextView tvPackagePrice = holder.getView(R.id.tv_package_price);
                    RelativeLayout rlGiftPackage = holder.getView(R.id.rl_gift_package);
                    ImageLoaderUtil.loadImage(giftPackageBean.getPackImg(), ivPic, R.drawable.default_loading);
                    tvPackageNmae.setText(giftPackageBean.getPackName());
                    // Joins the money_value string with an HTML font span, so only the price part
                    // is colored #C09660. For a total price of 199, the span text is " ¥ 199".
                    tvPackagePrice.setText(Html.fromHtml(StringUtils.getString(R.string.money_value)+"<font color=\"#C09660\"> ¥ "+giftPackageBean.getTotalPrice()+"</font>"));
                    // Uses the presenter constructor, so the listener has no adapter, and its
                    // click takes the path that opens GiftPackageDetailActivity with this bean.
                    rlGiftPackage.setOnClickListener(new GiftPackageClickListener(Presenter.this,giftPackageBean));
                }
            };
            return baseDelegateAdapter;
        }

        /**
         * 品牌介绍
         */
        public BaseDelegateAdapter initAMGuestBrandView() {
            LinearLayoutHelper single = new LinearLayoutHelper();
            single.setBgColor(Color.parseColor("#F91DA5"));
            LayoutAMGuestBrandView layoutAMGuestBrandView = new LayoutAMGuestBrandView(single);
            return layoutAMGuestBrandView;
        }


        public BaseDelegateAdapter initAboutAMGuestView() {
            LinearLayoutHelper single = new LinearLayoutHelper();
            single.setBgColor(Color.parseColor("#F91DA5"));
            LayoutAboutAMGuestView aboutAMGuestView = new LayoutAboutAMGuestView(single);
            return aboutAMGuestView;
        }

        /**
         * Each section class calls getView() in its constructor, so the section builders must run
         * while a view is attached. These are inner classes rather than static ones because they
         * need the enclosing presenter's getView().
         */
        private class LayoutNoAmGuestTopView extends BaseDelegateAdapter {
            public LayoutNoAmGuestTopView(LinearLayoutHelper layoutHelper) {
                super(getView().getContextActivity(), layoutHelper, R.layout.layout_noamguest_top, 1, 9);
            }

            @SuppressLint("RecyclerView")
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageView imageView = holder.getView(R.id.iv_amguest_top);
                // The user type is read on every bind, so a rebind after the type changes shows
                // the matching image. Any non-zero type gets bg_amguest_top, and only zero gets
                // bg_noamguest_top.
                if (UserSpHelper.getUser().getAmGuestTypes() != 0){
                    imageView.setBackgroundResource(R.mipmap.bg_amguest_top);
                }else{
                    imageView.setBackgroundResource(R.mipmap.bg_noamguest_top);
                }
            }
        }

        private class LayoutGiftPackageTitle extends BaseDelegateAdapter {
            public LayoutGiftPackageTitle(LinearLayoutHelper layoutHelper) {
                super(getView().getContextActivity(), layoutHelper, R.layout.amguest_gift_package_title, 1, 9);
            }

            @SuppressLint("RecyclerView")
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                TextView textView = holder.getView(R.id.tv_gift_package);
                // The title is a fixed literal set on every bind, not taken from the package data.
                textView.setText("严选12款大礼包");
            }
        }

        private class LayoutAMGuestBrandView extends BaseDelegateAdapter {
            public LayoutAMGuestBrandView(LinearLayoutHelper layoutHelper) {
                super(getView().getContextActivity(), layoutHelper, R.layout.layout_amguest_brand_view, 1, 34);
            }

            @SuppressLint("RecyclerView")
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The brand section binds nothing beyond the base adapter; its content comes
                // entirely from layout_amguest_brand_view.
                super.onBindViewHolder(holder, position);


            }
        }

        private class LayoutAboutAMGuestView extends BaseDelegateAdapter {
            public LayoutAboutAMGuestView(LinearLayoutHelper layoutHelper) {
                super(getView().getContextActivity(), layoutHelper, R.layout.layout_amguest_about_view, 1, 35);
            }

            @SuppressLint("RecyclerView")
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // Like the brand section, nothing is bound beyond the base adapter, and
                // layout_amguest_about_view supplies the content.
                super.onBindViewHolder(holder, position);

            }
        }


    }
}
