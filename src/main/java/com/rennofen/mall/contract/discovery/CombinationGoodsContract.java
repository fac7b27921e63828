/*
 * Presents a combination-building screen: a paged list of shops and, once one shop is picked, that
 * shop's goods in a grid from which the user adds SKUs. The Presenter holds all screen state: the
 * shop and goods lists, two page counters, the chosen shop, the chosen SKUs and a saved search
 * text. The adapter and listener classes in this package read and write those package-private
 * fields directly. getStoreList and getCommodityList fetch pages and pass results to the View,
 * while initAdapter builds the section adapters from the current state. initSkuAdapter builds the
 * separate grid of chosen SKUs that View.showSku displays.
 */
package com.rennofen.mall.contract.discovery;

import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.cart.ShopListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CombinationGoodsContract {
    public static class Presenter extends BasePresenter<View> {

        /**
         * Shops gathered across pages. It is created on the first successful response and cleared
         * on a refresh. initStore calls size() on it, so the unselected branch of initAdapter
         * needs at least one successful getStoreList first.
         */
        List<ShopListModel> shopList;
        /**
         * Goods of the selected shop, gathered by getCommodityList. StoreSelectListener sets it to
         * null when a shop is picked, so initAdapter leaves out the goods grid until a page
         * arrives.
         */
        List<GoodsListModel> goodsList;
        /**
         * Shop page counter and goods page counter. Each starts at 1, is changed before its
         * request is sent, and is stepped back when that request fails.
         */
        int pageNo = 1;
        int pageNoGoods = 1;
        /**
         * selectShop and isSelect decide the mode together. initAdapter, initTitle and
         * StoreDelegateAdapter treat a shop as selected only when selectShop is non-null and
         * isSelect is true.
         */
        ShopListModel selectShop;
        boolean isSelect = false;
        /**
         * Search request reused across calls. StoreSelectListener sets page size, sort, shop id
         * and the new-product flag; getCommodityList sets page number and text on each call.
         */
        GoodsSearchModel goodsSearchModel = new GoodsSearchModel();
        /**
         * Chosen SKUs, null until the first pick. GoodsSelectListener appends to it and
         * SkuDeleteListener removes from it by index.
         */
        List<GoodsDetailsModel.SkuBean> skuBeanList;
        /**
         * Search text taken from the View when a shop is selected and given back to the View when
         * it is deselected.
         */
        String searchText;

        public List<GoodsDetailsModel.SkuBean> getSkuBeanList() {
            return skuBeanList;
        }

        public void setSkuBeanList(List<GoodsDetailsModel.SkuBean> skuBeanList) {
            this.skuBeanList = skuBeanList;
        }

        public ShopListModel getSelectShop() {
            return selectShop;
        }

        public void setSelectShop(ShopListModel selectShop) {
            this.selectShop = selectShop;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * A refresh resets to page 1, and load-more advances the counter before the request. For
         * example, with pages 1 and 2 loaded, load-more asks for page 3 at 20 shops per page. If
         * that fails, onError returns pageNo to 2, so the next attempt asks for page 3 again.
         */
        public void getStoreList(boolean isFromRefresh, String searchText) {
            if (isFromRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", pageNo);
            map.put("pageSize", 20);
            map.put("searchText", searchText);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopList(ApiRequests.toJsonBody(map)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<ShopListModel>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(isFromRefresh);
                }

                @Override
                public void onNext(BaseModel<List<ShopListModel>> shopListModelBaseModel) {
                    if (shopList == null) {
                        shopList = new ArrayList<>();
                    }
                    // Clearing waits for a successful response, so a failed refresh leaves the
                    // earlier shops in place.
                    if (isFromRefresh) {
                        shopList.clear();
                    }
                    if (shopListModelBaseModel.getData() != null) {
                        shopList.addAll(shopListModelBaseModel.getData());
                    }
                    // A load-more page that brought no shops is passed on alone, so the view keeps
                    // the rows it shows and turns load-more off.
                    getView().showContent(isFromRefresh, !isFromRefresh && CollectionUtils.isEmpty(shopListModelBaseModel.getData())
                            ? shopListModelBaseModel.getData() : shopList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // The guard keeps pageNo at 1 or more; a failed refresh is already at 1 and
                    // stays there.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    getView().showError(isFromRefresh, responeThrowable.code, responeThrowable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }


        /**
         * Uses the same paging scheme as getStoreList, on pageNoGoods. The request body comes from
         * goodsSearchModel, which must already carry the shop id, sort and page size that
         * StoreSelectListener sets.
         */
        public void getCommodityList(boolean isFromRefresh, String searchText) {
            if (isFromRefresh) {
                pageNoGoods = 1;
            } else {
                pageNoGoods++;
            }
            goodsSearchModel.setPageNo(pageNoGoods);
            goodsSearchModel.setSearchText(searchText);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getShopGoodsSearchMap())), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> listBaseModel) {
                    if (goodsList == null) {
                        goodsList = new ArrayList<>();
                    }
                    if (isFromRefresh) {
                        goodsList.clear();
                    }
                    if (listBaseModel.getData() != null) {
                        goodsList.addAll(listBaseModel.getData());
                    }
                    // The View is handed shopList, not the goods; goodsList is read only by
                    // initAdapter.
                    getView().showContent(isFromRefresh, shopList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    // Steps back the goods page after a failed load-more, so the same page is
                    // requested next time.
                    if (pageNoGoods > 1) {
                        pageNoGoods--;
                    }
                    getView().showError(isFromRefresh, responeThrowable.code, responeThrowable.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /**
         * Sections are added in order: the title first. With a selection, the chosen shop follows,
         * then the goods title, then the goods grid, and the grid only once goodsList is non-null.
         * Without one, the full shop list follows the title. The chosen shop is wrapped in a
         * one-element list, and StoreDelegateAdapter uses that size of 1 to draw its selected
         * icon.
         */
        public List<DelegateAdapter.Adapter> initAdapter() {
            List<DelegateAdapter.Adapter> list = new ArrayList<>();
            list.add(initTitle());
            if ( selectShop != null && isSelect){
                List<ShopListModel> shops = new ArrayList<>();
                shops.add(selectShop);
                list.add(initStore(shops));
                list.add(initGoodsTitle());
                if ( goodsList != null ){
                    list.add(initGoodsList(goodsList));
                }
            }else {
                list.add(initStore(shopList));
            }
            return list;
        }

        /**
         * Wraps the single SKU grid in a list so it can be set on a DelegateAdapter.
         */
        public List<DelegateAdapter.Adapter> initSkuAdapter(List<GoodsDetailsModel.SkuBean> list) {
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            adapterList.add(initSku(list));
            return adapterList;
        }

        /**
         * Builds five equal columns of weight 20, with one cell per SKU in the given list.
         */
        public BaseDelegateAdapter initSku( List<GoodsDetailsModel.SkuBean> list){
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(5);
            gridLayoutHelper.setPaddingLeft(SizeUtils.dp2px(15f));
            gridLayoutHelper.setWeights(new float[]{20,20,20,20,20});
            BaseDelegateAdapter baseDelegateAdapter = new SkuDelegateAdapter(Presenter.this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_combination_my_goods, list.size(), 5, list);
            return baseDelegateAdapter;
        }

        /**
         * The title text switches on the same selectShop and isSelect test that initAdapter uses.
         */
        public BaseDelegateAdapter initTitle() {
            final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            final BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_combination_title, 1, 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    if ( selectShop != null && isSelect ){
                        ((TextView)holder.getView(R.id.tv_title)).setText("已选择店铺");
                    }else{
                        ((TextView)holder.getView(R.id.tv_title)).setText("推荐店铺");
                    }
                }
            };
            return baseDelegateAdapter;
        }

        public BaseDelegateAdapter initGoodsTitle() {
            final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            final BaseDelegateAdapter baseDelegateAdapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_combination_title, 1, 4) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView)holder.getView(R.id.tv_title)).setText("商品选择");
                }
            };
            return baseDelegateAdapter;
        }

        /**
         * Builds two equal columns with 10dp gaps; goodsList.size() is passed as the item count.
         */
        public BaseDelegateAdapter initGoodsList(List<GoodsListModel> goodsList) {
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setVGap(SizeUtils.dp2px(10f));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(10f));
            gridLayoutHelper.setPaddingBottom(SizeUtils.dp2px(5f));
            gridLayoutHelper.setPaddingLeft(SizeUtils.dp2px(5f));
            gridLayoutHelper.setWeights(new float[]{50,50});
            BaseDelegateAdapter gridAdapter = new GoodsDelegateAdapter(Presenter.this, getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_combination_goods_item, goodsList.size(), 5, goodsList);
            return gridAdapter;
        }

        /**
         * Builds one row per shop in the given list; a one-element list is how the chosen-shop
         * section is drawn.
         */
        public BaseDelegateAdapter initStore(List<ShopListModel> shopList) {
            final LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter linearAdapter = new StoreDelegateAdapter(Presenter.this, getView().getContextActivity(), layoutHelper, R.layout.adapter_combination_store_item, shopList.size(), 2, shopList);
            return linearAdapter;
        }
    }

    /**
     * The View is a loading-content-error view over the shop list. Its extra hooks let the
     * listeners show chosen SKUs, read and replace the search text around a selection, and open
     * the SKU picker through a FragmentManager.
     */
    public interface View extends BaseLceView<List<ShopListModel>> {
        void showSku(List<GoodsDetailsModel.SkuBean> list);
        void setSearchText(String searchText);
        String getSearchText();
        FragmentManager getViewFragmentManager();
    }
}
