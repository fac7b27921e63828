/*
 * Drives a shop's goods list. The presenter keeps search criteria in a GoodsSearchModel, changes
 * its sort, new-product and category fields as the user switches tabs, and pages through results
 * with pageNo. The model is created in attachView, so the init and set methods work only after the
 * view is attached, and most tab changes end by asking the view to reload through loadData(true).
 * A separate path fetches the shop's live broadcast and, when one exists, pulls its recent group
 * chat messages through the Tencent IM SDK before telling the view to show it.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.tim.message.MessageInfoUtil;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.live.LiveListModel;
import com.blankj.utilcode.util.LogUtils;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class StoreInfoContract {

    public interface View extends BaseLceView<List<GoodsListModel>> {
        int getPageSize();

        void setCurrentTab(int position);

        void changePriceView(boolean isPriceUp);

        void showLive();
    }


    public static class Presenter extends BasePresenterNull<View> {
        int shopId;//店铺id
        int pageNo = 1;//当前页数
        GoodsSearchModel goodsSearchModel;
        /**
         * Chooses which sort tab 0 in filterList applies: true uses initList and false uses
         * initListByComment.
         */
        boolean listOrTop;

        public boolean isListOrTop() {
            return listOrTop;
        }

        public void setListOrTop(boolean listOrTop) {
            this.listOrTop = listOrTop;
        }

        public boolean isListOrGrid() {
            return isListOrGrid;
        }

        public void setListOrGrid(boolean listOrGrid) {
            isListOrGrid = listOrGrid;
        }

        public boolean isPriceLow() {
            return isPriceLow;
        }

        public void setPriceLow(boolean priceLow) {
            isPriceLow = priceLow;
        }

        /**
         * Each tap on the price tab in filterList moves this from 3 to 1, then to 2, then back to
         * 3.
         */
        int priceType = 3;//1=低价在前，2=高价在前, 3=默认
        boolean isListOrGrid = true;//列表或网格，默认列表
        /**
         * This is not a stable low-price flag. filterList flips it after each price request, and
         * tabs 0 and 1 reset it to false.
         */
        boolean isPriceLow = false;

        public int getPageNo() {
            return pageNo;
        }

        public void getPageParams(Bundle extras) {
            // Unlike StoreContract, this reads only an int extra, so a missing or string-typed
            // shopId becomes 0.
            shopId = extras.getInt("shopId");
        }

        @Override
        public void attachView(StoreInfoContract.View mvpView) {
            super.attachView(mvpView);
            goodsSearchModel = new GoodsSearchModel();
            // The page size is taken from the view once, at attach time, and is used for every
            // later search.
            goodsSearchModel.setPageSize(getView().getPageSize());
        }

        public void initListBySales() {
            // Sets the sort and the shop but leaves newProd as it was, unlike initList and
            // initListByComment.
            goodsSearchModel.setSortType(2);
            goodsSearchModel.setShopId(shopId);
        }

        public void initList() {
            goodsSearchModel.setSortType(1);
            goodsSearchModel.setShopId(shopId);
            goodsSearchModel.setNewProd(0);
        }

        public void initListByComment() {                  //综合排序的时候
            goodsSearchModel.setSortType(5);
            goodsSearchModel.setShopId(shopId);
            goodsSearchModel.setNewProd(0);
        }

        public LiveListModel getStoreLiveModel() {
            return storeLiveModel;
        }

        public void setPromotion() {
            List<Integer> list = new ArrayList<>();
            list.add(0);
            list.add(3);
            goodsSearchModel.setActTypes(list);
        }

        /**
         * Each of these tab setters writes sortType and newProd together, so switching tabs clears
         * any new-product filter except in setNewProd, and then asks the view to reload.
         */
        public void setSynList() {
            goodsSearchModel.setSortType(1);
            goodsSearchModel.setNewProd(0);
            getView().loadData(true);
        }

        public void setSalesList() {
            goodsSearchModel.setSortType(2);
            goodsSearchModel.setNewProd(0);
            getView().loadData(true);
        }

        public void setPrice(boolean isdHeightPriceDes) {
            // true maps to sort type 3 and false to sort type 4.
            goodsSearchModel.setSortType(isdHeightPriceDes ? 3 : 4);
            goodsSearchModel.setNewProd(0);
            getView().loadData(true);
        }

        public void setNewProd() {
            goodsSearchModel.setSortType(1);
            goodsSearchModel.setNewProd(1);
            getView().loadData(true);
        }

        public void setGoodsClassId(int id) {
            goodsSearchModel.setGoodsClassId(id);
        }

        /**
         * Tab 0 uses the sort chosen by listOrTop, tab 1 sorts by sales, tab 2 cycles through the
         * price orders, and tab 3 shows new products.
         */
        public void filterList(int currentTab) {
            switch (currentTab) {
                case 0://综合排序 价格重置
                    isPriceLow = false;
                    if (listOrTop) {
                        initList();
                    } else {
                        initListByComment();
                    }
                    getView().loadData(true);
                    break;
                case 1://销量 价格重置
                    isPriceLow = false;
                    setSalesList();
                    break;
                case 2://价格
                    // Starting from the default state, the first tap sets priceType to 1, shows
                    // the low-price indicator, requests sort 3 and flips isPriceLow to false. The
                    // second tap sets priceType to 2, requests sort 4 and flips isPriceLow to
                    // true. The third tap resets priceType to 3 and switches the view to tab 0
                    // without loading anything here.
                    switch (priceType) {
                        case 3:
                            priceType = 1;
                            isPriceLow = true;
                            break;
                        case 1:
                            priceType = 2;
                            isPriceLow = false;
                            break;
                        case 2:
                            priceType = 3;
                            getView().setCurrentTab(0);
                            return;
                    }
                    getView().changePriceView(isPriceLow);
                    setPrice(isPriceLow);
                    isPriceLow = !isPriceLow;
                    break;
                case 3:
                    setNewProd();
                    break;
            }
        }

        /**
         * 获取店铺商品列表
         */
        public void getCommodityList(final boolean pullToRefresh, String searchText) {
            // A refresh restarts at page 1. Otherwise pageNo is advanced before the request, for
            // example from 1 to 2, whether or not the request later succeeds.
            if (pullToRefresh)
                pageNo = 1;
            else
                pageNo++;
            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setSearchText(searchText);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getShopGoodsSearchMap())), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> model) {
                    // A null data list is ignored, so the view gets neither content nor an error
                    // for that response.
                    if (model.getData() != null) {
                        getView().showContent(pullToRefresh, model.getData());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable error) {
                    getView().showError(pullToRefresh, error.code, error.message);
                }
            });
        }


        // 商铺 直播
        LiveListModel storeLiveModel;
        /**
         * Looks up the shop's live broadcast by shopId. Failures are ignored, and when no live
         * data comes back, showLive is never called.
         */
        public void requestStoreLive() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAnchorLiveList(shopId),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<LiveListModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {

                        }

                        @Override
                        public void onNext(BaseModel<LiveListModel> model) {
                            // The model is stored before the history fetch because
                            // getGroupHistoryMsgList reads its broadcast code and writes the
                            // converted messages back into it.
                            storeLiveModel = model.getData();
                            if (storeLiveModel != null) {
                                getGroupHistoryMsgList();
                            }
                        }

                    });
        }
        /**
         * 获取历史消息
         */
        public void getGroupHistoryMsgList() {
            //获取此群消息列表
            V2TIMManager.getMessageManager().getGroupHistoryMessageList(
                    storeLiveModel.getBroadcastCode(),
                    10, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
                        // Asks for up to 10 messages from the group whose id is the live model's
                        // broadcast code; the null last-message argument starts from the latest
                        // messages.
                        @Override
                        public void onError(int code, String desc) {
                            LogUtils.e("live getGroupHistoryMessageList failed, code = "+ code + ", desc = " + desc);
                            // showLive is still called on failure, so the live entry appears
                            // without chat history.
                            getView().showLive();
                        }

                        @Override
                        public void onSuccess(List<V2TIMMessage> v2TIMMessages) {
                            LogUtils.e("live getGroupHistoryMessageList Success");
                            // The SDK's list is copied into a new ArrayList before it is reversed,
                            // so the order is flipped without changing the list passed in. The
                            // reversed list is then converted and stored on the live model.
                            ArrayList<V2TIMMessage> timMessages = new ArrayList<>(v2TIMMessages);
                            Collections.reverse(timMessages);
                            storeLiveModel.setGroupHistoryMsgList(MessageInfoUtil.TIMMessages2MessageInfos(timMessages, true));
                            getView().showLive();
                        }
                    });
        }
    }
}
