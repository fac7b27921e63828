/*
 * Drives a product details screen: the Presenter fetches one goods record, either with an
 * activity-code body or with the current location, then picks a default SKU, splits the credit
 * settings, looks up coupons and a comment page, and exposes derived flags such as flash-sale
 * state and stock to the View. initAdapter turns that loaded state into an ordered list of vlayout
 * delegate adapters: the goods block, a comment header, per-comment rows, an all-comments footer,
 * and a details section rendered in an AgentWeb view. Request callbacks write into shared
 * presenter fields (goodsDetailsModel, selSkuBean, goodsCommentModel, goodsCouponEntity) and then
 * ask the View to refresh, so the details must load before most other methods are called. Cart,
 * favourite, restock-notice, flash-sale reminder and live-room calls are separate requests
 * triggered from the View.
 */
package com.rennofen.mall.contract.cart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationNullPresenter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.CollectModel;
import com.rennofen.mall.model.cart.GodosCreditVoModel;
import com.rennofen.mall.model.cart.GoodsCommentModel;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.GoodsShowModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.GoodsDetailsVolumeEntity;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.model.live.LiveRoomModel;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.live.utils.LiveUtils;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.GenericDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.CountDownView;
import com.rennofen.mall.weight.ProgressView;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hwangjr.rxbus.RxBus;
import com.just.agentweb.AgentWeb;
import com.cydavo.umeng.UAppUtil;
import com.cydavo.umeng.utils.GsonUtil;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * A namespace that pairs the View callbacks with their Presenter; it holds no state of its own.
 */
public class GoodsDetailsContract {
    /**
     * Callbacks the Presenter drives; loading, content and error display come from BaseLceView
     * typed to GoodsDetailsModel.
     */
    public interface View extends BaseLceView<GoodsDetailsModel> {

        /**
         * Called with true after a successful favourite save whose response carried data, and with
         * false after any successful delete.
         */
        void changeCollect(boolean isCollect);

        /**
         * Used by this Presenter as a general refresh signal: after a comment page arrives, after
         * a coupon lookup returns data, and after every non-null reminder toggle response.
         */
        void showGoodsComments();

        /**
         * Receives the server-confirmed integral flag, but only when the Presenter was already
         * marked integral before the details arrived.
         */
        void setIntegralGoods(boolean isIntegral);

        /**
         * Receives the cart count already capped at 99 by getCartGoodsCount.
         */
        void setCartCount(int cartCount);

        android.view.View.OnClickListener getClickListener();

        FragmentManager getFragManager();

        void setQGView(boolean isQGGoods, boolean isNormalPrice);

        void setLiveGoods(boolean isLive);

        void initLive();
    }

    /**
     * Holds all state for one details page; the View sets goodsId, skuId, shopCode and the
     * integral flag through setters before requesting details, because getGoodsDetails reads
     * goodsId and getGoodsDetailsNext reads isIntegralGoods and skuId.
     */
    public static class Presenter extends LocationNullPresenter<View> {

        /**
         * Sent with the details request, the community action and the comment-list route; it must
         * be set before getGoodsDetails or setCommunityId.
         */
        int goodsId;
        /**
         * Null until the first detail response; isGoodsStorage, getDefaultSku, findNextTicket,
         * notifyAddReplenishment's list walk and setStandardsCredit read it, so they need the
         * details loaded first.
         */
        GoodsDetailsModel goodsDetailsModel;
        boolean isAmkGoods;
        /**
         * Web view wrapper created by the details-list adapter; the lifecycle forwarders below
         * reach it only once a details row has been created.
         */
        AgentWeb mAgentWeb;
        /**
         * Index of the goods block in initAdapter's list, which always adds it first.
         */
        public int goodsPositioin = 0;
        /**
         * Index of the comment header, which initAdapter always adds second.
         */
        public int commentPosition = 1;
        /**
         * Starts at 3, which equals initAdapter's result when there are no comment rows (goods,
         * header, footer), and is overwritten on each initAdapter call.
         */
        public int detailsPosition = 3;
        /**
         * Latest comment page; it stays null until findGoodsComments succeeds, and the comment
         * adapters read it at bind time.
         */
        GoodsCommentModel goodsCommentModel;
        /**
         * Reused list backing the details adapter; initDetailsList clears it and adds at most one
         * html entry.
         */
        List<GoodsShowModel> goodsDetailList;
        String shopCode;
        /**
         * Last non-null coupon lookup result from findNextTicket.
         */
        GoodsDetailsVolumeEntity goodsCouponEntity;
        /**
         * Set by the caller as a request, then narrowed by the server flag in getGoodsDetailsNext;
         * while true, isQgGoods, isAmkQgGoods, getQgActCode and getQgStorage return false, null or
         * 0, and getDefaultSku picks nothing.
         */
        boolean isIntegralGoods;
        /**
         * Filled from the goods credit list: type 1 goes to normalCreditModel and every other type
         * to this field; later entries of the same kind replace earlier ones.
         */
        GodosCreditVoModel amkCreditModel;
        GodosCreditVoModel normalCreditModel;
        int communityId;
        /**
         * Currently chosen SKU, set by the View or by getDefaultSku; every flash-sale helper and
         * tips work from it.
         */
        GoodsDetailsModel.SkuBean selSkuBean;
        /**
         * When above 0, getDefaultSku selects the SKU with this id instead of searching for a live
         * or flash-sale SKU.
         */
        int skuId;
        /**
         * First SKU broadcast info found by getSkuLive; once set, later getSkuLive calls return
         * early, so the live room detail is requested once per presenter.
         */
        LiveGoodsModel activityGoodsBroadcastInfo;
        /**
         * Copied from that broadcast info; getLiveId does not read it and looks at the selected
         * SKU instead.
         */
        long liveId;

        @Override
        public void localSuccess() {
            // On a successful location lookup from LocationNullPresenter, asks the View to load
            // data with true.
            getView().loadData(true);
        }

        @Override
        public void localFail(int i, String s) {

        }

        public long getLiveId() {
            // Returns the broadcast id of the selected SKU, or 0 when no SKU is selected or it has
            // no broadcast info; this can differ from liveId, which comes from the first SKU in
            // the list with broadcast info.
            if (selSkuBean != null && selSkuBean.getActivityGoodsBroadcastInfo() != null) {
                return selSkuBean.getActivityGoodsBroadcastInfo().getActivityShopBroadcastId();
            } else {
                return 0;
            }
        }

        public LiveGoodsModel getActivityGoodsBroadcastInfo() {
            return activityGoodsBroadcastInfo;
        }

        public void setShopCode(String shopCode) {
            this.shopCode = shopCode;
        }

        public void setSelSkuBean(GoodsDetailsModel.SkuBean selSkuBean) {
            this.selSkuBean = selSkuBean;
        }

        public GoodsDetailsModel.SkuBean getSelSkuBean() {
            return selSkuBean;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
            // A positive community id immediately reports a community action for the current
            // goodsId, so setGoodsId has to come first; zero or negative ids are only stored.
            if (this.communityId > 0) {
                goodsActionAdd(communityId, this.goodsId);
            }
        }

        public void setAmkGoods(boolean isAmkGoods) {
            this.isAmkGoods = isAmkGoods;
        }

        public void setIntegralGoods(boolean integralGoods) {
            isIntegralGoods = integralGoods;
        }

        public GodosCreditVoModel getAmkCreditModel() {
            return amkCreditModel;
        }

        public GodosCreditVoModel getNormalCreditModel() {
            return normalCreditModel;
        }

        public boolean isAmkQgGoods() {
            // Same gate as isQgGoods (selected SKU, not integral, active flash sale with open
            // status 0), plus the sale's user type must be 2 and the stored user's AmGuestTypes
            // must be 0. Example: user type 2 with AmGuestTypes 1 gives false.
            if (selSkuBean == null) return false;
            if (isIntegralGoods) return false;
            GoodsDetailsModel.FlashSaleBean flashSaleInfo = selSkuBean.getFlashSaleInfo();
            if (flashSaleInfo == null) return false;
            if (!flashSaleInfo.isFlashSale()) return false;
            if (flashSaleInfo.getOpenStatus() != 0) return false;
            return flashSaleInfo.getUserType() == 2 && UserSpHelper.getUser().getAmGuestTypes() == 0;
        }

        public String getQgActCode() {
            // Returns the flash-sale activity code under the same gate as isQgGoods, or null as
            // soon as any check fails.
            if (selSkuBean == null) return null;
            if (isIntegralGoods) return null;
            GoodsDetailsModel.FlashSaleBean flashSaleInfo = selSkuBean.getFlashSaleInfo();
            if (flashSaleInfo == null) return null;
            if (!flashSaleInfo.isFlashSale()) return null;
            if (flashSaleInfo.getOpenStatus() != 0) return null;
            return flashSaleInfo.getActCode();
        }

        /**
         * 抢购商品
         */
        public boolean isQgGoods() {
            // Needs an already selected SKU; unlike getQgStorage it does not pick a default one.
            // It is true only for a non-integral page whose SKU flash sale is active with open
            // status 0.
            if (selSkuBean == null) return false;
            if (isIntegralGoods) return false;
            GoodsDetailsModel.FlashSaleBean flashSaleInfo = selSkuBean.getFlashSaleInfo();
            if (flashSaleInfo == null) return false;
            if (!flashSaleInfo.isFlashSale()) return false;
            return flashSaleInfo.getOpenStatus() == 0;
        }

        public int getQgStorage() {
            // Picks a default SKU first when none is chosen, which reads goodsDetailsModel, then
            // returns the activity stock under the isQgGoods gate, else 0.
            if (selSkuBean == null) {
                getDefaultSku();
            }
            if (isIntegralGoods) return 0;
            if (selSkuBean == null) return 0;
            GoodsDetailsModel.FlashSaleBean flashSaleInfo = selSkuBean.getFlashSaleInfo();
            if (flashSaleInfo == null) return 0;
            if (!flashSaleInfo.isFlashSale()) return 0;
            if (flashSaleInfo.getOpenStatus() != 0) return 0;
            return flashSaleInfo.getActStock();
        }


        /**
         * 有无库存
         */
        public boolean isGoodsStorage() {
            // Checks in order: any SKU with storage above 0, then flash-sale stock, then
            // goods-level storage. Example: SKU storages [0, 0] with a flash stock of 5 gives true
            // through getQgStorage. An empty SKU list returns false before goods-level storage is
            // consulted.
            boolean isSkuStorage = false;
            if (goodsDetailsModel.getSku().size() == 0)
                return false;
            for (GoodsDetailsModel.SkuBean skuBean : goodsDetailsModel.getSku()) {
                // The flag is overwritten on each pass, so the break is what keeps a true value
                // once it is found.
                isSkuStorage = skuBean.getStorage() > 0;
                if (isSkuStorage) {
                    break;
                }
            }
            if (isSkuStorage) return isSkuStorage;
            if (getQgStorage() > 0) return true;
            return goodsDetailsModel.getGoodsStorage() > 0;
        }

        //请求详情
        public void getGoodsDetails(final int type, String orderSn, String code) {
            // Fetches details for goodsId with a body built from type, orderSn and code; a
            // response with null data changes no presenter state and shows no content.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsDetails(goodsId,
                    ApiRequests.buildActCodeBody(type, orderSn, code)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<GoodsDetailsModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // The loading state is shown as soon as the request is subscribed.
                            getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel<GoodsDetailsModel> model) {
                            if (model.getData() != null)
                                getGoodsDetailsNext(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // The failure goes to the View's error state with the response code
                            // and message; no retry is made here.
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                            com.kongzue.dialog.v2.WaitDialog.dismiss();
                        }
                    });
        }

        public void getGoodsDetails() {
            // Same flow as the overload above, but the body carries the country, province, city
            // and district from the presenter's location info instead of activity codes.
            Observable<BaseModel<GoodsDetailsModel>> observable = ApiRequests.getApiService().getGoodsDetailsByAddress(goodsId,
                    ApiRequests.buildAddressBody(getLocationInfo().getCountry(),
                    getLocationInfo().getProvince(), getLocationInfo().getCity(), getLocationInfo().getDistrict()));
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<GoodsDetailsModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(false);
                        }

                        @Override
                        public void onNext(BaseModel<GoodsDetailsModel> model) {
                            if (model.getData() != null)
                                getGoodsDetailsNext(model.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                            com.kongzue.dialog.v2.WaitDialog.dismiss();
                        }
                    });
        }

        private void getDefaultSku() {
            // Does nothing for integral goods or a null or empty SKU list. With a positive skuId
            // it selects the matching SKU and keeps the current selection when none matches.
            // Otherwise it walks the SKUs in order and stops at the first with broadcast info or
            // an active flash sale. Example: [A flash sale, B broadcast] selects A; [A with
            // broadcast and flash sale] selects A and clears its flash info.
            if (isIntegralGoods) return;
            if (goodsDetailsModel.getSku() == null) return;
            if (goodsDetailsModel.getSku().size() <= 0) return;

            if (skuId > 0) {
                GoodsDetailsModel.SkuBean skuBean = null;
                for (GoodsDetailsModel.SkuBean s : goodsDetailsModel.getSku()) {
                    if (skuId == s.getId()) {
                        skuBean = s;
                        break;
                    }
                }
                if (skuBean != null) {
                    selSkuBean = skuBean;
                }
            } else {
                for (GoodsDetailsModel.SkuBean item : goodsDetailsModel.getSku()) {
                    GoodsDetailsModel.FlashSaleBean flashSaleInfo = item.getFlashSaleInfo();
                    if (item.getActivityGoodsBroadcastInfo() != null) {
                        selSkuBean = item;
                        // Clearing the flash-sale info on the model makes every flash-sale helper
                        // treat a live SKU as an ordinary one, since each returns early on null
                        // info.
                        selSkuBean.setFlashSaleInfo(null);
                        return;
                    }
                    // flashSaleInfo is the same value as item.getFlashSaleInfo(), so the null
                    // check guards the isFlashSale call.
                    if (item.getFlashSaleInfo() != null && flashSaleInfo.isFlashSale()) {
                        selSkuBean = item;
                        return;
                    }
                }
            }
        }

        private void getGoodsDetailsNext(GoodsDetailsModel data) {
            // Stores the response and derives state in a fixed order: integral flag, credit
            // models, default SKU, live SKU, then the View update and coupon lookup. getDefaultSku
            // and getSkuLive read the stored model, and findNextTicket must run after the credit
            // models because isAmkIntegral checks amkCreditModel.
            this.goodsDetailsModel = data;
            // The server flag can only turn integral mode off; a page not opened as integral is
            // never switched on here.
            if (isIntegralGoods) {
                isIntegralGoods = this.goodsDetailsModel.getIsIntegralGoods() == 1;
                getView().setIntegralGoods(isIntegralGoods);
            }
            // The split runs only for a non-empty list; with a null or empty list both credit
            // fields keep whatever they already held.
            if (goodsDetailsModel.getAppCreditVoList() != null && goodsDetailsModel.getAppCreditVoList().size() > 0) {
                for (GodosCreditVoModel item : goodsDetailsModel.getAppCreditVoList()) {
                    if (item.getType() == 1) {
                        this.normalCreditModel = item;
                    } else {
                        this.amkCreditModel = item;
                    }
                }
                // A default normal model is built only when the list had no type-1 entry. Example:
                // goods integral 12.7 gives integral 12 with data and credit rates of 10. Because
                // this runs whenever the list is non-empty, normalCreditModel is non-null whenever
                // amkCreditModel has been set.
                if (normalCreditModel == null) {
                    normalCreditModel = new GodosCreditVoModel();
                    normalCreditModel.setType(1);
                    normalCreditModel.setIntegral((int) this.goodsDetailsModel.getIntegral());//下单赠送，取产品的积分
                    normalCreditModel.setDataRate(10);
                    normalCreditModel.setCreditRate(10);
                }
            }
            getDefaultSku();
            getSkuLive();
            getView().showContent(false, goodsDetailsModel);
            // Coupons are looked up with no address.
            findNextTicket(null);
        }

        //加购物车
        public void goodsAddCart(StandardsModel standardsModel) {
            // Quantity, shop and SKU come from standardsModel, while communityId and shopCode come
            // from presenter state set earlier. On success an RxBus event tagged TAG_CART_REFRESH
            // is posted, a toast shown and the cart count refetched; errors only show a toast.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().addCart(
                    ApiRequests.buildGoodsBody(standardsModel.getGoodsId(), standardsModel.getNum(),
                            standardsModel.getShopId(), standardsModel.getSkuId(), communityId, shopCode)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel model) {
                            RxBus.get().post("TAG_CART_REFRESH", true);
                            getView().showToast(getView().getContextActivity().getString(R.string.add_cart_success));
                            getCartGoodsCount();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void collect(GoodsDetailsModel data) {
            // Chooses the request from the model's current collect flag; the flag changes only
            // inside the success callbacks, so a second tap before a response sends the same
            // request again.
            if (data.isCollect()) {
                delCollect(data);
            } else {
                saveCollect(data);
            }
        }

        public void saveCollect(GoodsDetailsModel data) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().collect(
                    ApiRequests.buildGoodsShopBody(data.getGoodsId(), data.getGoodsName(), data.getShopId(), data.getShopName())),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<CollectModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<CollectModel> model) {
                            getView().showToast(getView().getContextActivity().getString(R.string.collect_success));
                            CollectModel collectModel = model.getData();
                            // The toast above appears on every success, but the flag and the View
                            // change only when the response carries data.
                            if (collectModel != null) {
                                data.setCollect(1);
                                getView().changeCollect(true);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void delCollect(GoodsDetailsModel data) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().deleteCollect(
                    ApiRequests.buildSingleIdListBody(data.getGoodsId())),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel model) {
                            getView().showToast(getView().getContextActivity().getString(R.string.collect_cancel));
                            // Unlike saving, a successful delete always clears the flag, whatever
                            // the response data.
                            data.setCollect(0);
                            getView().changeCollect(false);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        //请求评论
        public void findGoodsComments(long id) {
            // Requests comments for the given id with 0 and a paged body built from 1 and 2. On
            // success it stores the page, even a null one, and tells the View to refresh; errors
            // leave the previous page in place.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsComments(id, 0,
                    ApiRequests.buildPagedBody(1, 2)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<GoodsCommentModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<GoodsCommentModel> model) {
                            goodsCommentModel = model.getData();
                            getView().showGoodsComments();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initAdapter() {
            // Order is goods block, comment header, then for each comment a top row, an image grid
            // only when it has logos, and a bottom row, then the footer, details header and
            // details body. Example: two comments, one with images, give indexes 0 to 7 for goods
            // through footer, so detailsPosition becomes 8.
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initGoods());//商品详情
            adapters.add(initCommentHead());//评论头部
            if (goodsCommentModel != null && goodsCommentModel.getResult() != null) {
                for (int i = 0; i < goodsCommentModel.getResult().size(); i++) {
                    GoodsCommentModel.ResultBean resultBean = goodsCommentModel.getResult().get(i);
                    adapters.add(initCommentTop(resultBean));
                    if (!StringUtils.isEmpty(resultBean.getCommentLogo()))
                        adapters.add(initCommentCenter(resultBean.getCommentLogo()));
                    adapters.add(initCommentBottom(resultBean));
                }
            }
            adapters.add(initCommentAll());//全部评论
            // Read before the header is added, so it equals that header's index.
            detailsPosition = adapters.size();
            adapters.add(initDetailsHead());
            adapters.add(initDetailsList());
            return adapters;
        }

        public GenericDelegateAdapter initGoods() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // The goods block: banner, title, price, skus, tags and shop (GoodsDetailsGoodsAdapter).
            return new GoodsDetailsGoodsAdapter(this, getView().getContextActivity(), layoutHelper, goodsDetailsModel, 1);
        }

        public BaseDelegateAdapter initCommentHead() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Single-item row bound from goodsCommentModel at bind time. With no comments it shows
            // "（0）" and hides the rate with INVISIBLE, which keeps its space; otherwise it shows
            // the total and formats the rank into comment_good_pecent.
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_goodsdetails2, 1, 5) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tvNum = (TextView) holder.getView(R.id.tv_commentnum);
                    TextView tvPecent = (TextView) holder.getView(R.id.tv_goods_pecent);
                    if (goodsCommentModel == null || goodsCommentModel.getResult() == null || goodsCommentModel.getResult().size() == 0) {
                        tvNum.setText("（0）");
                        tvPecent.setVisibility(android.view.View.INVISIBLE);
                    } else {
                        tvNum.setText("（" + goodsCommentModel.getCommentTotal() + "）");
                        tvPecent.setVisibility(android.view.View.VISIBLE);
                        tvPecent.setText(tvPecent.getResources().getString(R.string.comment_good_pecent, goodsCommentModel.getCommentRank()));
                    }
                    // The listener is reset on every bind and opens the comment list route with
                    // goodsId.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            ARouter.getInstance().build("/cart/GoodsCommentActivity")
                                    .withInt("goodsId", goodsId)
                                    .navigation();
                        }
                    });
                }
            };
            return delegateAdapter;
        }

        public BaseDelegateAdapter initCommentTop(GoodsCommentModel.ResultBean resultBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // One row for one comment showing avatar, nickname and content; the ResultBean is
            // captured when the adapter is built, so a new comment page needs a new adapter list.
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_goodscomment_top, 1, 21) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(resultBean.getAvatarUrl(), (ImageView) holder.getView(R.id.iv_pic),
                            R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.tv_name)).setText(resultBean.getNikeName());
                    ((TextView) holder.getView(R.id.tv_content)).setText(resultBean.getCommentContent());
                }
            };
            return delegateAdapter;
        }

        public BaseDelegateAdapter initCommentCenter(String commentLogo) {
            // The logo string is comma separated; String.split drops trailing empty pieces, so
            // "a.jpg,b.jpg," yields two images and two cells.
            String[] split = commentLogo.split(",");
            ArrayList<String> imgList = new ArrayList<>(split.length);
            Collections.addAll(imgList, split);
            // Three equal columns with 5 dp gaps, white background, and the whole grid inset 57 dp
            // from the left.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});//每个占比
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(57), 0, 0, 0);
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_goodscomment_center, imgList, 11) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(imgList.get(position), (ImageView) holder.getView(R.id.iv_pic),
                            R.drawable.default_loading);
                    // The viewer opens at the bound position, not the click callback's position,
                    // and receives this comment's full image list.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int clickPosition) {
                            Intent intent = new Intent(getView().getContextActivity(), PhotoActivity.class);
                            intent.putExtra("index", position);
                            intent.putStringArrayListExtra("imgList", imgList);
                            getView().getContextActivity().startActivity(intent);
                        }
                    });
                }
            };
            return delegateAdapter;
        }

        public BaseDelegateAdapter initCommentBottom(GoodsCommentModel.ResultBean resultBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_goodscomment_bottom, 1, 12) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.tv_time)).setText(resultBean.getCreateTime());
                    ((TextView) holder.getView(R.id.tv_sku)).setText(resultBean.getSpecs());
                    // An empty reply hides the row; otherwise the shop name and a full-width colon
                    // are drawn in color_C8A063, followed by the reply in the default colour.
                    if (StringUtils.isEmpty(resultBean.getShopsReply())) {
                        holder.setVisible(R.id.tv_reply, false);
                    } else {
                        SpanUtils.with((TextView) holder.getView(R.id.tv_reply))
                                .append(resultBean.getShopName() + "：")
                                .setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_C8A063))
                                .append(resultBean.getShopsReply())
                                .create();
                        holder.setVisible(R.id.tv_reply, true);
                    }
                }
            };
            return delegateAdapter;
        }

        public BaseDelegateAdapter initCommentAll() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_goodsdetails3, 1, 13) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tv_all = (TextView) holder.getView(R.id.tv_comment_all);
                    TextView tv_empty = (TextView) holder.getView(R.id.tv_empty);
                    // With no comments the empty text replaces the all-comments link and no click
                    // listener is set in that branch.
                    if (goodsCommentModel == null || goodsCommentModel.getResult() == null || goodsCommentModel.getResult().size() == 0) {
                        tv_all.setVisibility(android.view.View.GONE);
                        tv_empty.setVisibility(android.view.View.VISIBLE);
                    } else {
                        tv_all.setVisibility(android.view.View.VISIBLE);
                        tv_empty.setVisibility(android.view.View.GONE);
                        holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                            @Override
                            public void onViewClick(android.view.View view, int position) {
                                ARouter.getInstance().build("/cart/GoodsCommentActivity").withInt("goodsId", goodsId).navigation();
                            }
                        });
                    }
                }
            };
            return delegateAdapter;
        }

        public BaseDelegateAdapter initDetailsHead() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Fixed header row with nothing to bind beyond what the base adapter does.
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_goodsdetails4, 1, 17) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            return delegateAdapter;
        }

        public BaseDelegateAdapter initDetailsList() {
            // The list object is reused, so this adapter and any previously built details adapter
            // share it.
            if (goodsDetailList == null) {
                goodsDetailList = new ArrayList<>();
            } else {
                goodsDetailList.clear();
            }
            if (goodsDetailsModel != null) {
                // goodsBody is parsed as a JSON list of blocks: img blocks become width-limited
                // img tags, text blocks are appended as they are, other types are dropped, and all
                // of it joins into one html entry. Example: an img block u1 then a text block
                // "<p>x</p>" give '<img style="max-width:100%;height:auto" src="u1"/><p>x</p>'.
                if (!StringUtils.isEmpty(goodsDetailsModel.getGoodsBody())) {
                    Type type = new TypeToken<List<GoodsShowModel>>() {
                    }.getType();
                    List<GoodsShowModel> data = new Gson().fromJson(goodsDetailsModel.getGoodsBody(), type);
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < data.size(); i++) {
                        GoodsShowModel goodsShowModel = data.get(i);
                        if ("img".equals(goodsShowModel.getType())) {
                            sb.append("<img style=\"max-width:100%;height:auto\" src=\"" + goodsShowModel.getText() + "\"/>");
                        } else if ("text".equals(goodsShowModel.getType())) {
                            sb.append(goodsShowModel.getText());
                        }
                    }
                    // A non-empty parse always adds the entry, even when every block had an
                    // unknown type and the html is empty; that also stops the PC-body fallback
                    // below.
                    if (data.size() > 0) {
                        GoodsShowModel goodsShowModel = new GoodsShowModel();
                        goodsShowModel.setType("html");
                        goodsShowModel.setText(sb.toString());
                        goodsDetailList.add(goodsShowModel);
                    }
                }
                // Used only when goodsBody produced nothing: the PC body gets the width-limiting
                // style inserted into each img tag by plain text replacement.
                if (goodsDetailList.size() == 0 && !StringUtils.isEmpty(goodsDetailsModel.getGoodsPcBody())) {
                    String goodsPcBody = goodsDetailsModel.getGoodsPcBody().replace("<img", "<img style=\"max-width:100%;height:auto\"");
                    GoodsShowModel goodsShowModel = new GoodsShowModel();
                    goodsShowModel.setType("html");
                    goodsShowModel.setText(goodsPcBody);
                    goodsDetailList.add(goodsShowModel);
                }
            }
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // The item count follows goodsDetailList, so this adapter shows at most one details
            // row, and none when neither body yields content.
            BaseDelegateAdapter delegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_goodsdetails5, goodsDetailList, 1) {
                @NonNull
                @Override
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    // The web view is created and filled in onCreateViewHolder rather than
                    // onBindViewHolder, so rebinding an existing holder does not reload it.
                    // mAgentWeb points at the most recently created instance, the one the
                    // lifecycle forwarders reach.
                    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
                    LinearLayout ll_content = (LinearLayout) holder.getView(R.id.ll_content);
                    mAgentWeb = AgentWeb.with(getView().getContextActivity())
                            .setAgentWebParent(ll_content, new LinearLayout.LayoutParams(-1, -1))
                            .closeIndicator()
                            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .createAgentWeb()
                            .ready()
                            .go("");
                    // setMixedContentMode exists only from API 21, hence the version guard;
                    // ALWAYS_ALLOW lets http resources in the html load alongside https ones.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mAgentWeb.getWebCreator().getWebView().getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                    }
                    mAgentWeb.getWebCreator().getWebView().setLayerType(android.view.View.LAYER_TYPE_NONE, null);
                    // With this client an SSL error cancels that load instead of proceeding.
                    mAgentWeb.getWebCreator().getWebView().setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                            sslErrorHandler.cancel();
                        }
                    });
                    // When content exists the placeholder image and text are hidden and the html
                    // is passed to loadData with a UTF-8 content type.
                    if (goodsDetailList.size() > 0) {
                        GoodsShowModel goodsShowModel = goodsDetailList.get(0);
                        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                        TextView tv_content = (TextView) holder.getView(R.id.tv_content);
                        iv_pic.setVisibility(android.view.View.GONE);
                        tv_content.setVisibility(android.view.View.GONE);
                        mAgentWeb.getUrlLoader().loadData(goodsShowModel.getText(), "text/html; charset=UTF-8", null);
                    }
                    return holder;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
            return delegateAdapter;
        }

        //获取购物车数量
        public void getCartGoodsCount() {
            // Skipped for logged-out users; the count is capped for display, so 120 becomes 99 and
            // 7 stays 7. Errors are ignored.
            if (!UserSpHelper.isLoggedIn()) return;
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCartGoodsCount(),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Integer>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<Integer> model) {
                            int max = model.getData() <= 99 ? model.getData() : 99;
                            getView().setCartCount(max);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }
                    });
        }

        public void goodsActionAdd(int id, int goodsId) {
            // Reports a community-goods action for the given ids; every callback is empty, so
            // neither success nor failure shows anything.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().goodsAction(
                    ApiRequests.buildCommunityGoodsBody(id, goodsId)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<Object>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<Object> model) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public void notifyAddReplenishment() {
            // Needs loaded details. It sends the shop id and, under the key messageId, the id of
            // the first SKU whose storage is exactly 0, or 0 when there is none. Example: storages
            // [3, 0, 0] with ids [11, 12, 13] send 12. Only success gives feedback.
            if (goodsDetailsModel == null) {
                return;
            }
            int skuId = 0;
            List<GoodsDetailsModel.SkuBean> list = goodsDetailsModel.getSku();
            for (GoodsDetailsModel.SkuBean skuBean : list) {
                if (skuBean.getStorage() == 0) {
                    skuId = skuBean.getId();
                    break;
                }
            }
            Map<String, Object> map = new HashMap<>();
            map.put("shopId", goodsDetailsModel.getShopId());
            map.put("messageId", skuId);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().addReplenishmentNotice(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel model) {
                            getView().showToast(getView().getContextActivity().getString(R.string.goods_remind_already));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        //查优惠券
        public void findNextTicket(AddressInfoEntity addressInfoEntity) {
            // Skipped when isAmkIntegral is true. Otherwise it sends the goods price as a string
            // and a one-element goods id list; a non-null result is stored and the View asked to
            // refresh.
            if (isAmkIntegral())
                return;
            List<Integer> ids = new ArrayList<>();
            ids.add(goodsDetailsModel.getGoodsId());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findTickets(goodsDetailsModel.getPrice() + "",
                    ApiRequests.toJsonBody(ids)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsDetailsVolumeEntity>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<GoodsDetailsVolumeEntity> model) {
                    if (model.getData() == null) return;
                    goodsCouponEntity = model.getData();
                    getView().showGoodsComments();
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void tips() {
            // Toggles a flash-sale reminder for the selected SKU: state 0 adds one with a JSON
            // body of skuId and flashSaleCode, any other state cancels it with the code and the
            // SKU id as a string. Nothing happens without a selected SKU carrying flash-sale info.
            if (selSkuBean == null || selSkuBean.getFlashSaleInfo() == null) return;
            GoodsDetailsModel.FlashSaleBean fb = selSkuBean.getFlashSaleInfo();
            Observable<BaseModel> observable;
            if (fb.getTipsState() == 0) {
                Map<String, Object> map = new HashMap<>();
                map.put("skuId", selSkuBean.getId());
                map.put("flashSaleCode", fb.getFlashSaleCode());
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), GsonUtil.getInstance().toJson(map));
                observable = ApiRequests.getApiService().addSeckillRemind(requestBody);
            } else {
                observable = ApiRequests.getApiService().cancelSeckillRemind(fb.getFlashSaleCode(), selSkuBean.getId() + "");
            }
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(), new SimpleCallback<BaseModel>() {
                @Override
                public void start(Disposable disposable) {
                    super.start(disposable);
                }

                @Override
                public void onCompleted() {
                    super.onCompleted();
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    if (baseModel == null) return;
                    // Only a response code of "0" records the UAppUtil event and flips tipsState
                    // on the FlashSaleBean captured before the request; the View is refreshed for
                    // every non-null response.
                    if ("0".equals(baseModel.getCode())) {
                        if (fb.getTipsState() == 0) {
                            // The event carries the stored user's name and phone plus the goods
                            // id.
                            new UAppUtil
                                    .Build(getView().getContextActivity())
                                    .mapName(UserSpHelper.getUser().getUserName())
                                    .mapPhone(UserSpHelper.getUser().getMobile())
                                    .map("seckillGoodsId", goodsDetailsModel.getGoodsId())
                                    .onEvent("051");
                            fb.setTipsState(1);
                        } else {
                            new UAppUtil
                                    .Build(getView().getContextActivity())
                                    .mapName(UserSpHelper.getUser().getUserName())
                                    .mapPhone(UserSpHelper.getUser().getMobile())
                                    .map("seckillGoodsId", goodsDetailsModel.getGoodsId())
                                    .onEvent("052");
                            fb.setTipsState(0);
                        }
                    }
                    getView().showGoodsComments();
                }
            });
        }

        public void setStandardsCredit(StandardsModel standardsModel) {
            // Copies credit settings into the standards model by priority: the amk model for users
            // with AmGuestTypes above 0, else the normal model, else the goods' own rate and
            // integral. In the first branch the original rate comes from normalCreditModel, which
            // getGoodsDetailsNext makes non-null whenever amk is set. Rates are cast to int, so
            // 10.9 becomes 10.
            if (amkCreditModel != null && UserSpHelper.getUser().getAmGuestTypes() > 0) {
                standardsModel.setCreditsCashRate((int) amkCreditModel.getCreditRate());
                standardsModel.setOriginalCreditsCashRate((int) normalCreditModel.getCreditRate());
                standardsModel.setIntegral(amkCreditModel.getIntegral());
            } else if (normalCreditModel != null) {
                standardsModel.setCreditsCashRate((int) normalCreditModel.getCreditRate());
                standardsModel.setOriginalCreditsCashRate(goodsDetailsModel.getCreditsCashRate());
                standardsModel.setIntegral(normalCreditModel.getIntegral());
            } else {
                standardsModel.setCreditsCashRate(goodsDetailsModel.getCreditsCashRate());
                standardsModel.setOriginalCreditsCashRate(goodsDetailsModel.getCreditsCashRate());
                standardsModel.setIntegral(goodsDetailsModel.getIntegral());
            }
        }

        public boolean isAmkIntegral() {
            // True only for an integral page, a user with AmGuestTypes above 0 and a loaded amk
            // credit model; findNextTicket uses it to skip the coupon lookup.
            return isIntegralGoods && UserSpHelper.getUser().getAmGuestTypes() > 0 &&
                    amkCreditModel != null;
        }

        public void onResume() {
            // Before any details row has been created mAgentWeb is null and these forwarders do
            // nothing; the web view gets resume, pause and destroy only through them.
            if (mAgentWeb != null)
                mAgentWeb.getWebLifeCycle().onResume();
        }

        public void onDestroy() {
            if (mAgentWeb != null)
                mAgentWeb.getWebLifeCycle().onDestroy();
        }

        public void onPause() {
            if (mAgentWeb != null)
                mAgentWeb.getWebLifeCycle().onPause();
        }

        public void getSkuLive() {
            // Takes the first SKU with broadcast info, records its broadcast id in liveId and
            // requests the live room detail; a missing model, empty SKU list or an already found
            // broadcast stops it.
            if (goodsDetailsModel == null || CollectionUtils.isEmpty(goodsDetailsModel.getSku())) return;
            if (activityGoodsBroadcastInfo != null) return;
            for (GoodsDetailsModel.SkuBean skuBean : goodsDetailsModel.getSku()) {
                if (skuBean.getActivityGoodsBroadcastInfo() != null) {
                    activityGoodsBroadcastInfo = skuBean.getActivityGoodsBroadcastInfo();
                    this.liveId = activityGoodsBroadcastInfo.getActivityShopBroadcastId();
                    requestLiveDetail(activityGoodsBroadcastInfo.getActivityShopBroadcastId());
                    break;
                }
            }
        }

        private void requestLiveDetail(long activityShopBroadcastId) {
            // A non-null room result goes to the overlay check; errors show a short toast.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getLiveRoomDetail(activityShopBroadcastId),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<LiveRoomModel>>() {
                        @Override
                        public void onNext(BaseModel<LiveRoomModel> data) {
                            LiveRoomModel liveRoomModel = data.getData();
                            if (liveRoomModel == null) return;
                            requestOverlayPermission(liveRoomModel);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            ToastUtils.showShort(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void start(Disposable disposable) {

                        }
                    });
        }

        @SuppressLint("NewApi")
        public void requestOverlayPermission(LiveRoomModel liveRoomModel) {
            // Shows the floating live window only if the draw-over-other-apps permission is
            // already granted; it does not ask for it, so without the grant nothing appears.
            if (PermissionUtils.isGrantedDrawOverlays()) {
                LiveUtils.showFloatingWindow(getView().getContextActivity(), liveRoomModel);
            }
        }

        /**
         * Holder for the goods block layout; ButterKnife binds every field by view id from the
         * item view inside the constructor, so the fields are ready once the holder exists.
         */
        static class GoodsViewHolder extends BaseHolder {
            @BindView(R.id.rb_store)
            BaseRatingBar rbStore;
            @BindView(R.id.tv_storename)
            TextView tvStorename;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_sku)
            TextView tvSku;
            @BindView(R.id.tv_price)
            TextView tvPrice;
            @BindView(R.id.tv_price_old)
            TextView tvPriceOld;
            @BindView(R.id.tv_carriage)
            TextView tvCarriage;
            @BindView(R.id.tv_carriage_city)
            TextView tvCarriageCity;
            @BindView(R.id.ll_carriage)
            LinearLayout llCarriage;
            @BindView(R.id.tv_sales)
            TextView tvSales;
            @BindView(R.id.ll_price)
            LinearLayout llPrice;
            @BindView(R.id.tv_enterstore)
            TextView tvEnterstore;
            @BindView(R.id.flowlayout)
            TagFlowLayout flowlayout;
            @BindView(R.id.ll_tag)
            LinearLayout llTag;
            @BindView(R.id.tv_img_index)
            TextView tvImgIndex;
            @BindView(R.id.vp)
            ViewPager vp;
            @BindView(R.id.ll_img_index)
            LinearLayout llImgIndex;
            @BindView(R.id.ll_sku)
            LinearLayout llSku;
            @BindView(R.id.goodsTaglayout)
            TagFlowLayout goodsTaglayout;
            @BindView(R.id.ll_guarantee)
            LinearLayout llGuarantee;
            @BindView(R.id.tv_guarantee)
            TextView tvGuarantee;
            @BindView(R.id.tv_notice)
            TextView tvNotice;
            @BindView(R.id.tv_amk)
            TextView tvAmk;
            @BindView(R.id.ll_amk)
            LinearLayout llAmk;
            @BindView(R.id.count_down)
            CountDownView countDown;
            @BindView(R.id.ll_goods)
            LinearLayout llGoods;
            @BindView(R.id.ll_amk_discount)
            LinearLayout llAmkDiscount;
            @BindView(R.id.tv_amk_discount)
            TextView tvAmkDiscount;
            @BindView(R.id.tv_integral_discount)
            TextView tvIntegralDiscount;
            @BindView(R.id.ll_integral)
            LinearLayout llIntegral;
            @BindView(R.id.ll_integral_price)
            LinearLayout llIntegralPrice;
            @BindView(R.id.tv_integral_price)
            TextView tvIntegralPrice;
            @BindView(R.id.tv_integral)
            TextView tvIntegral;
            @BindView(R.id.tv_amk_open)
            TextView tvAmkOpen;
            @BindView(R.id.tv_beauty_value)
            TextView tvBeautyValue;
            @BindView(R.id.ll_normal)
            LinearLayout llNormal;
            @BindView(R.id.rl_qg)
            RelativeLayout rlQg;
            @BindView(R.id.tv_qg_amk_discount)
            TextView tvQgAmkDiscount;
            @BindView(R.id.tv_qg_pricetitle)
            TextView tvQgPricetitle;
            @BindView(R.id.tv_qg_price)
            TextView tvQgPrice;
            @BindView(R.id.tv_qg_max)
            TextView tvQgMax;
            @BindView(R.id.tv_qg_yg_title)
            TextView tvQgYgTitle;
            @BindView(R.id.ll_qg_yg)
            LinearLayout llQgYg;
            @BindView(R.id.tv_qg_discount)
            TextView tvQgDiscount;
            @BindView(R.id.tv_qg_price_old)
            TextView tvQgPriceOld;
            @BindView(R.id.tv_qg_time)
            TextView tvQgTime;
            @BindView(R.id.ll_qg)
            LinearLayout llQg;
            @BindView(R.id.iv_store)
            ImageView ivStore;
            @BindView(R.id.tv_yg_remind)
            TextView tvYgRemind;
            @BindView(R.id.ll_qg_goods)
            LinearLayout llQgGoods;
            @BindView(R.id.progress)
            ProgressView progress;

            GoodsViewHolder(android.view.View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
