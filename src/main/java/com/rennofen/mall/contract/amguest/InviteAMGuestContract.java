/*
 * Drives the invite screen. It loads a gift package list and a suggested-price SKU list, and turns
 * them into vlayout adapters: two title rows, a two-column package grid and a SKU list whose rows
 * open goods detail. The presenter keeps the package list, the default index and the jump type,
 * plus packageCodeList, which holds the chosen package codes. initGiftPackage stores the list and,
 * unless the jump type is 1, selects the package at mPosition and records its code.
 * shareGiftByPackageCode later sends the collected codes to get a share URL, and it stops with a
 * toast when the list is empty. GiftPackageAdapter is given this presenter along with the list.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.AMGuestSkuModel;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请爱美客
 */
public class InviteAMGuestContract {

    /**
     * Unlike the plain list views, results come through a separate success callback for each
     * request instead of showContent.
     */
    public interface View extends BaseLceView<List<GiftPackageListModel>> {

        /**
         * 返回建议零售价
         *
         * @param data
         */
        void getSkuListSuccess(List<AMGuestSkuModel> data);

        /**
         * 返回礼包列表
         *
         * @param data
         */
        void getGiftPackageListSuccess(List<GiftPackageListModel> data);

        /**
         * 获取选中的礼包信息
         *
         * @param giftPackageBean
         */
        void getSelectGiftPackage(GiftPackageListModel giftPackageBean);

        /**
         * 分享礼包
         *
         * @param shareUrl
         */
        void shareGiftPackage(String shareUrl);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Index into giftPackageList that setSelectDefaultPackage selects. The value 0 picks the
         * first package.
         */
        int mPosition = 0;      //加入礼包时默认选择第一个
        int selectCount = 1;    // 默认可以选择一个礼包
        int mJumpType = 0;    // 跳转类型：为1时不默认选中礼包，也不可切换选择
        /**
         * Codes that shareGiftByPackageCode sends. setSelectDefaultPackage only appends to this
         * list, and nothing in this class clears it.
         */
        List<String> packageCodeList = new ArrayList<>();  //选中的礼包code
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        /**
         * Set only by initGiftPackage and read by setSelectDefaultPackage.
         */
        private List<GiftPackageListModel> giftPackageList;  //礼包列表

        /**
         * Must be called before initGiftPackage for a value of 1 to skip the default selection.
         */
        public void setJumpType(int mJumpType) {
            this.mJumpType = mJumpType;
        }

        /**
         * 设置默认选择礼包
         */
        public void setSelectDefaultPackage() {
            // Does nothing when the list is null or empty. Otherwise the view is told the package
            // first, then the model is flagged as selected and its code is recorded.
            if (giftPackageList != null && giftPackageList.size() > 0) {
                GiftPackageListModel giftPackageBean = giftPackageList.get(mPosition);
                getView().getSelectGiftPackage(giftPackageBean);
                giftPackageBean.setSelected(true);
                packageCodeList.add(giftPackageBean.getPackCode());
            }
        }


        /**
         * 获取礼包列表
         *
         * @param pullToRefresh
         */
        public void getGiftPackageList(final boolean pullToRefresh) {
            // Always asks for page 1 with size 20; no later pages are requested. pullToRefresh
            // only affects how the loading and error states are shown.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGiftPackageList(ApiRequests.buildPagedBody(1, 20)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GiftPackageListModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onNext(BaseModel<List<GiftPackageListModel>> baseModelListBaseModel) {
                            // The data goes to getGiftPackageListSuccess instead of showContent.
                            // The view decides when to build the adapters.
                            getView().getGiftPackageListSuccess(baseModelListBaseModel.getData());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }

            );

        }


        /**
         * 获取建议零售价，SKU
         */
        public void getSkuList(final boolean pullToRefresh) {
            // Uses the same fixed first page of 20 as the package request. The two requests are
            // independent and can run at the same time.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkSkuList(ApiRequests.buildPagedBody(1, 20)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<AMGuestSkuModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onNext(BaseModel<List<AMGuestSkuModel>> baseModelListBaseModel) {
                            getView().getSkuListSuccess(baseModelListBaseModel.getData());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }

            );
        }

        /**
         * 根据礼包code获取分享数据
         */
        public void shareGiftByPackageCode() {

            //校验
            if (packageCodeList != null && packageCodeList.size() <= 0) {
                // The list is set when the field is declared and not reassigned in this class. So
                // in practice only an empty list reaches this toast and stops the request.
                getView().showToast(getView().getContextActivity().getString(R.string.tips_select_package));
                return;
            }

            // The selected codes are wrapped into a request body. The response data is the share
            // URL, which is passed to shareGiftPackage.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().shareGiftByPackageCode(ApiRequests.buildStringListBody2(packageCodeList)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<String>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Passes false as the refresh flag because start shows no loading
                            // state for this request.
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onNext(BaseModel<String> baseModelString) {
                            getView().shareGiftPackage(baseModelString.getData());
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }

            );
        }

        /**
         * 邀请爱美客 礼包专区标题
         *
         * @return
         */
        public BaseDelegateAdapter initGiftPackageTitle() {
            LinearLayoutHelper linearHelper = new LinearLayoutHelper();
            // Width to height is 100:12, about 8.33. For example, a 360px-wide row is about 43px
            // tall. Only the bottom padding is non-zero, giving 1dp.
            linearHelper.setAspectRatio(100 / 12f);
            linearHelper.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(1));
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), linearHelper, R.layout.amguest_gift_package_title, 1, 9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tvGiftPackage = holder.getView(R.id.tv_gift_package);
                    // Read from the stored user on each bind. A non-zero getAmGuestTypes value
                    // picks tv_amguest_tips, and zero picks tv_non_amguest_tips.
                    if (UserSpHelper.getUser().getAmGuestTypes() != 0) {
                        tvGiftPackage.setText(R.string.tv_amguest_tips);
                    } else {
                        tvGiftPackage.setText(R.string.tv_non_amguest_tips);
                    }
                }
            };
            return adapter;
        }

        /**
         * 邀请爱美客 建议零售价标题
         *
         * @return
         */
        public BaseDelegateAdapter initSkuTitle() {
            LinearLayoutHelper linearHelper = new LinearLayoutHelper();
            // Uses the same 100:12 ratio and 1dp bottom padding as the package title, so the two
            // headings match.
            linearHelper.setAspectRatio(100 / 12f);
            linearHelper.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(0), SizeUtils.dp2px(1));
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), linearHelper, R.layout.amguest_sku_title, 1, 9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    // The layout is static, so nothing is bound beyond the base class.
                    super.onBindViewHolder(holder, position);
                }
            };
            return adapter;
        }

        /**
         * 邀请爱美客 礼包列表
         *
         * @return
         */
        public BaseDelegateAdapter initGiftPackage(final List<GiftPackageListModel> giftPackageList) {

            // A two-column grid with equal 50/50 weights, 20dp padding on every side and 10dp gaps
            // between cells.
            GridLayoutHelper gridHelper = new GridLayoutHelper(2);
            gridHelper.setPadding(SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20), SizeUtils.dp2px(20));
            gridHelper.setVGap(SizeUtils.dp2px(10));
            gridHelper.setHGap(SizeUtils.dp2px(10));
            gridHelper.setWeights(new float[]{50.0f, 50.0f});

            // Must be stored before setSelectDefaultPackage runs, because that method reads this
            // field and not the parameter.
            this.giftPackageList = giftPackageList;

            // With jump type 1, nothing starts selected and packageCodeList stays as it was.
            if (mJumpType != 1) {
                setSelectDefaultPackage();
            }

            BaseDelegateAdapter adapter = new GiftPackageAdapter(this, getView().getContextActivity(), gridHelper, R.layout.adapter_gift_package, giftPackageList, 27, giftPackageList);


            return adapter;
        }


        /**
         * 邀请爱美客 建议零售价列表
         *
         * @return
         */
        public BaseDelegateAdapter initSku(final List<AMGuestSkuModel> beanList) {
            LinearLayoutHelper linearHelper = new LinearLayoutHelper();
            // A 10dp margin on every side separates the SKU block from its neighbours.
            linearHelper.setMargin(SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10), SizeUtils.dp2px(10));

            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), linearHelper, R.layout.adapter_sku_list, beanList, 28) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Declared final so the click listener below captures the model of the row
                    // being bound.
                    final AMGuestSkuModel amGuestSkuModel = beanList.get(position);
                    ImageView ivPic = holder.getView(R.id.iv_pic);
                    TextView tvGoodName = holder.getView(R.id.tv_good_name);
                    TextView tvOriginalPrice = holder.getView(R.id.tv_original_price);
                    TextView tvDiscountPrice = holder.getView(R.id.tv_discount_price);

                    ImageLoaderUtil.loadImage(amGuestSkuModel.getImgUrl(), ivPic, R.drawable.default_loading);
                    tvGoodName.setText(amGuestSkuModel.getGoodsName());
                    // Html.fromHtml draws the ¥ sign in a smaller font in front of the original
                    // price.
                    tvOriginalPrice.setText(Html.fromHtml("<font><small>¥</small></font>" + amGuestSkuModel.getOriginalPrice()));
                    tvDiscountPrice.setText("爱美客省" + amGuestSkuModel.getDiscountPrice());

                    // The listener closes over amGuestSkuModel, so a click always opens the goods
                    // for the row that was bound.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            // 跳转商品详情
                            Bundle bundle = new Bundle();
                            // The goods detail screen receives the goods id, an isAmkGoods flag
                            // set to true and the whole model. putSerializable only compiles
                            // because AMGuestSkuModel is Serializable.
                            bundle.putInt("goodsId", amGuestSkuModel.getGoodsId());
                            bundle.putBoolean("isAmkGoods",true);
                            bundle.putSerializable("amGuestSkuModel",amGuestSkuModel);
                            ActivityUtils.startActivity(bundle, getView().getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });


                }
            };
            return adapter;
        }
    }
}
