/*
 * Defines the view callbacks and presenter for the screen that shows one teacher special. The
 * presenter reads communityId from the launch Bundle, and getFTSpecialDetails fetches the details.
 * The result is stored in growgrassPageModel, and showDetails lets the view ask initListAdapter
 * for a combos adapter followed by a goods adapter in one shared list. The collect toggle, buying,
 * cart adds, cancel-verify, save and delete all take the community id from that stored model, so
 * they depend on details having loaded first. Video playback is a separate path: initData stores
 * the player, URL and title and configures it through initVideo, and play starts it.
 */
package com.rennofen.mall.contract.famousteacher;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.OrderConfirmActivity;
import com.rennofen.mall.ui.famousteacher.holder.FTSpecialCombosHolder;
import com.rennofen.mall.ui.famousteacher.holder.GoodsHolder;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the View callbacks and the Presenter for the special detail screen; it holds no state of
 * its own.
 */
public class FTeacherSpecialDetailsContract {

    /**
     * Besides these callbacks, the presenter uses getContextActivity, getLifecycleProvider and
     * showToast on the view, which come through BaseView.
     */
    public interface View extends BaseView {

        /**
         * Called after each successful details load, including the reload that saveShowFTSpecial
         * triggers; getGrowgrassPageModel then returns the new data.
         */
        void showDetails();

        RecyclerView.RecycledViewPool getRvPool();

        /**
         * Receives the new collected state together with the count that setUserAction has already
         * adjusted by one.
         */
        void changeCollect(boolean isCollect, int collectionAmount);

        /**
         * Called when any child view of a goods row is clicked, with that row's goods bean.
         */
        void showStandards(GrowgrassPageModel.GoodsBean model);
    }

    /**
     * All state lives in fields, and attachView must run before any init method because it creates
     * adapterList.
     */
    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Ordered adapters returned by initListAdapter; the list is created in attachView and each
         * adapter is added to it once, when first built.
         */
        List<DelegateAdapter.Adapter> adapterList;
        /**
         * Latest details from getFTSpecialDetails; it is null until the first response with data
         * and is replaced on each later one.
         */
        GrowgrassPageModel growgrassPageModel;
        VBaseAdapter goodsAdapter;//商品列表
        VBaseAdapter combosAdapter;//组合列表
        /**
         * Id of the special to load; it stays 0 when the Bundle is null or lacks the key.
         */
        long communityId;

        StandardGSYVideoPlayer videoPlayer;
        String mUrl;
        String mTitle;

        public GrowgrassPageModel getGrowgrassPageModel() {
            return growgrassPageModel;
        }

        /**
         * Returns 0 instead of failing while no details have loaded yet.
         */
        public int getTeacherId() {
            if (growgrassPageModel == null)
                return 0;
            return growgrassPageModel.getMemberId();
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            // Created here, so attachView has to precede initListAdapter.
            adapterList = new ArrayList<>();

        }

        //初始化页面参数..
        public void getPageParams(Bundle bundle) {
            // A null Bundle leaves communityId at its previous value, which is 0 at first.
            if (bundle == null) return;
            communityId = bundle.getLong("communityId");
        }

        /**
         * 组合列表..
         */
        public void initCombos() {
            // The adapter is built only once and later calls just refresh it, so adapterList never
            // holds a second combos adapter.
            if (combosAdapter != null) {
                combosAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
                layoutHelper.setPadding(SizeUtils.dp2px(12.0F), 0, SizeUtils.dp2px(12.0F), 0);
                layoutHelper.setDividerHeight(SizeUtils.dp2px(8.0F));
                combosAdapter =
                        new VBaseAdapter<GrowgrassPageModel.CommunityCombos>(getView().getContextActivity(), 64)
                                .setLayout(R.layout.adapter_ft_special_combination)
                                .setLayoutHelper(layoutHelper)
                                .setHolder(FTSpecialCombosHolder.class)
                                .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<GrowgrassPageModel.CommunityCombos>() {
                                    @Override
                                    public void onItemClick(android.view.View itemView, int position, GrowgrassPageModel.CommunityCombos data) {
                                        // Only the buy and add-to-cart buttons act; clicks on any
                                        // other child id fall through the switch.
                                        switch (itemView.getId()) {
                                            case R.id.tv_buy:
                                                // Buying skips the cart and opens order confirmation
                                                // with every good of the combo at quantity 1.
                                                goodsBuyCartList(data.getCommunityComboGoodsList());
                                                break;
                                            case R.id.tv_addcart:
                                                // Adding posts the whole combo to the cart in a
                                                // single request.
                                                goodsAddCartList(data.getCommunityComboGoodsList());
                                                break;
                                        }
                                    }
                                });
                // Dereferences growgrassPageModel, so this first build must happen only after
                // details have loaded, that is after showDetails.
                combosAdapter.setData(growgrassPageModel.getCommunityCombos());
                adapterList.add(combosAdapter);
            }
        }

        /**
         * 商品列表..
         */
        public void initGoods() {
            // Built once; later calls only notify the existing adapter, keeping one goods adapter
            // in the list.
            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                goodsAdapter =
                        new VBaseAdapter<GrowgrassPageModel.GoodsBean>(getView().getContextActivity(), 13)
                                .setLayout(R.layout.adp_fteacher_goods)
                                .setLayoutHelper(layoutHelper)
                                .setHolder(GoodsHolder.class)
                                .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<GrowgrassPageModel.GoodsBean>() {
                                    @Override
                                    public void onItemClick(android.view.View itemView, int position, GrowgrassPageModel.GoodsBean data) {
                                        // Tapping a goods row opens the goods details page, keyed
                                        // by that row's goodsId.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("goodsId", data.getGoodsId());
                                        com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getView().getContextActivity(), GoodsDetailsActivity.class);
                                    }
                                }).setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<GrowgrassPageModel.GoodsBean>() {
                                    @Override
                                    public void onItemClick(android.view.View itemView, int position, GrowgrassPageModel.GoodsBean data) {
                                        // Any child-view click on a goods row forwards the row's
                                        // goods to the view, whichever child was hit.
                                        getView().showStandards(data);
                                    }
                                });
                // Same precondition as the combos list: details must already be loaded.
                goodsAdapter.setData(growgrassPageModel.getCommunityGoodsList());
                adapterList.add(goodsAdapter);
            }
        }

        /**
         * Combos are built before goods, so they come first in the returned list and above the
         * goods in the delegate layout.
         */
        public List<DelegateAdapter.Adapter> initListAdapter() {
            initCombos();
            initGoods();
            return adapterList;
        }

        public void getFTSpecialDetails() {
            // communityId must already be set through getPageParams; otherwise id 0 is requested.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCommunityDetails(communityId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<GrowgrassPageModel>>() {
                @Override
                public void start(Disposable d) {
                    // A wait dialog shows when the request starts and is dismissed in onCompleted.
                    com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                }

                @Override
                public void onNext(BaseModel<GrowgrassPageModel> modelDataModel) {
                    // A response with null data leaves the previous model and screen unchanged;
                    // showDetails fires only when new data arrived.
                    if (modelDataModel.getData() != null) {
                        growgrassPageModel = modelDataModel.getData();
                        getView().showDetails();
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // Errors are only toasted, and growgrassPageModel keeps its prior value.
                    ToastUtils.showShort(responeThrowable.message);
                }

                @Override
                public void onCompleted() {
                    com.kongzue.dialog.v2.WaitDialog.dismiss();
                }
            });
        }

        /**
         * 收藏与取消收藏..
         */
        public void setUserAction() {
            // Needs the loaded community id, so the call does nothing before the details arrive.
            if (growgrassPageModel == null) return;
            UserActionModel actionModel = new UserActionModel();
            // The request names the community as the target and the user from UserSpHelper as the
            // actor.
            actionModel.setActionType(9);
            actionModel.setActionTypeId(growgrassPageModel.getCommunity().getId());
            actionModel.setMemberId(UserSpHelper.getUser().getId());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().userAction(actionModel), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            try {
                                // A positive result is taken to mean the collection was removed:
                                // the count drops by one and the view shows uncollected. Zero or
                                // negative raises the count and shows collected. For example,
                                // count 5 with result 1.0 becomes 5 - 1 = 4 with isCollect false.
                                if ((Double) objectBaseModel.getData() > 0.0) {
                                    growgrassPageModel.getCommunity().setCollectionAmount(growgrassPageModel.getCommunity().getCollectionAmount() - 1);
                                    getView().changeCollect(false, growgrassPageModel.getCommunity().getCollectionAmount());
                                } else {
                                    growgrassPageModel.getCommunity().setCollectionAmount(growgrassPageModel.getCommunity().getCollectionAmount() + 1);
                                    getView().changeCollect(true, growgrassPageModel.getCommunity().getCollectionAmount());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            ToastUtils.showShort(responeThrowable.message);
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
         * Must run before play; it stores the player and media info and then configures the player
         * right away.
         */
        public void initData(StandardGSYVideoPlayer videoPlayer, String mUrl, String mTitle) {
            this.videoPlayer = videoPlayer;
            this.mUrl = mUrl;
            this.mTitle = mTitle;
            initVideo();
        }

        /**
         * 初始化视频..
         */
        public void initVideo() {
            // A null or empty URL leaves the player unconfigured, with no title, cover or
            // completion callback.
            if (StringUtils.isEmpty(mUrl)) {
                return;
            }
            //增加title
            videoPlayer.setUp(mUrl, true, mTitle);
            //增加封面
            ImageView imageView = new ImageView(getView().getContextActivity());
            videoPlayer.setThumbImageView(imageView);
            // The cover image is loaded from the same URL that the video plays.
            ImageLoaderUtil.loadImage(mUrl, imageView);

            //是否可以滑动调整
            videoPlayer.setIsTouchWiget(true);

            // When playback finishes by itself, initUIState resets the player UI.
            videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                    videoPlayer.initUIState();
                }
            });
        }

        /**
         * Relies on initData having set videoPlayer; before that the field is null.
         */
        public void play() {
            videoPlayer.startPlayLogic();
        }

        /**
         * 适用于详情页的特殊商品购买按钮..
         */
        private void goodsBuyCartList(List<GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean> goodsBeans) {
            // Builds one cart entry per combo good, each at quantity 1 and tagged with the current
            // community id. The list goes under "cardList", with communityId beside it, to order
            // confirmation.
            List<CartGoodsListModelNew> list = new ArrayList<>();
            for (GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean goodsBean : goodsBeans) {
                CartGoodsListModelNew cartGoodsListModel = new CartGoodsListModelNew();
                cartGoodsListModel.setGoodsId(goodsBean.getGoodsId());
                cartGoodsListModel.setShopId(goodsBean.getShopId());
                cartGoodsListModel.setSkuId(goodsBean.getSkuId());
                cartGoodsListModel.setNum(1);
                // Depends on the loaded details for the community id; unlike the request methods,
                // this one has no null guard.
                cartGoodsListModel.setCommunityId(growgrassPageModel.getCommunity().getId());
                list.add(cartGoodsListModel);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("cardList", (Serializable) list);
            bundle.putInt("communityId", growgrassPageModel.getCommunity().getId());
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getView().getContextActivity(), OrderConfirmActivity.class);
        }

        /**
         * Same order flow as goodsBuyCartList but for CombinationModel goods, open to callers
         * outside this presenter. It still needs growgrassPageModel loaded for the community id.
         */
        public void combsGoodsBuy(List<CombinationModel.CommunityComboGoodsListBean> goodsBeans) {
            List<CartGoodsListModelNew> list = new ArrayList<>();
            for (CombinationModel.CommunityComboGoodsListBean goodsBean : goodsBeans) {
                CartGoodsListModelNew cartGoodsListModel = new CartGoodsListModelNew();
                cartGoodsListModel.setGoodsId(goodsBean.getGoodsId());
                cartGoodsListModel.setShopId(goodsBean.getShopId());
                cartGoodsListModel.setSkuId(goodsBean.getSkuId());
                cartGoodsListModel.setNum(1);
                cartGoodsListModel.setCommunityId(growgrassPageModel.getCommunity().getId());
                list.add(cartGoodsListModel);
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("cardList", (Serializable) list);
            bundle.putInt("communityId", growgrassPageModel.getCommunity().getId());
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getView().getContextActivity(), OrderConfirmActivity.class);
        }

        /**
         * 专题商品加入购物车..
         */
        private void goodsAddCartList(List<GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean> goodsBeans) {
            // Each good becomes a JSON object with quantity 1 and the community id, and the whole
            // list is sent in one addCartList request.
            List<Map<String, Object>> cartJsonList = new ArrayList<>();
            for (GrowgrassPageModel.CommunityCombos.CommunityComboGoodsListBean goodsBean : goodsBeans) {
                Map<String, Object> jsonObj = new HashMap<>();
                jsonObj.put("goodsId", goodsBean.getGoodsId());
                jsonObj.put("num", 1);
                jsonObj.put("shopId", goodsBean.getShopId());
                jsonObj.put("skuId", goodsBean.getSkuId());
                jsonObj.put("communityId", growgrassPageModel.getCommunity().getId());
                cartJsonList.add(jsonObj);
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().addCartList(ApiRequests.toJsonBody(cartJsonList)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel someInfo) {
                            // On success, TAG_CART_REFRESH is posted on RxBus with true for any
                            // subscribers, and then a success toast appears.
                            RxBus.get().post("TAG_CART_REFRESH", true);
                            getView().showToast(getView().getContextActivity().getString(R.string.add_cart_success));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // A failure only shows the message; nothing is retried, and no cart
                            // event is posted.
                            getView().showToast(responeThrowable.message);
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
         * Public twin of goodsAddCartList for CombinationModel goods, with the same payload, the
         * same event and the same toasts.
         */
        public void combsGoodsAddCart(List<CombinationModel.CommunityComboGoodsListBean> goodsBeans) {
            List<Map<String, Object>> cartJsonList = new ArrayList<>();
            for (CombinationModel.CommunityComboGoodsListBean goodsBean : goodsBeans) {
                Map<String, Object> jsonObj = new HashMap<>();
                jsonObj.put("goodsId", goodsBean.getGoodsId());
                jsonObj.put("num", 1);
                jsonObj.put("shopId", goodsBean.getShopId());
                jsonObj.put("skuId", goodsBean.getSkuId());
                jsonObj.put("communityId", growgrassPageModel.getCommunity().getId());
                cartJsonList.add(jsonObj);
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().addCartList(ApiRequests.toJsonBody(cartJsonList)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel someInfo) {
                            RxBus.get().post("TAG_CART_REFRESH", true);
                            getView().showToast(getView().getContextActivity().getString(R.string.add_cart_success));
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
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
         * Only runs once details are loaded, since the community id comes from the model.
         */
        public void cancelFTSpecialVerify() {
            if (growgrassPageModel == null) return;
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().cancelCommunityVerify(growgrassPageModel.getCommunity().getId()),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel objectBaseModel) {
                            // On success, TAG_FT_SPCEIAL_UPDATE is posted before the hosting
                            // activity is finished.
                            RxBus.get().post("TAG_FT_SPCEIAL_UPDATE", "");
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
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
         * 保存或取消保存状态至我的专题列表..
         */
        public void saveShowFTSpecial(boolean isSave) {
            // isSave becomes 1 for save and 0 for cancel in the request.
            if (growgrassPageModel == null) return;
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().saveShowCommunity(growgrassPageModel.getCommunity().getId(), isSave ? 1 : 0),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void onNext(BaseModel objectBaseModel) {
                            // Success reloads the details rather than editing the model locally,
                            // so the screen refreshes through the usual showDetails path.
                            getFTSpecialDetails();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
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
         * 删除专题..
         */
        public void deleteSpecial() {
            // Needs the loaded community id; it does nothing before the details arrive.
            if (growgrassPageModel == null) return;
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().deleteGrowgrass(growgrassPageModel.getCommunity().getId()),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<Object>>() {
                        @Override
                        public void onNext(BaseModel<Object> objectBaseModel) {
                            // Deletion closes the screen without posting any RxBus event, unlike
                            // cancelFTSpecialVerify.
                            getView().getContextActivity().finish();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void start(Disposable d) {

                        }
                    });
        }
    }
}
