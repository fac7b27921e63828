/*
 * Drives a goods search screen that can also list shops. The presenter keeps one GoodsSearchModel.
 * Its filter and sort setters change that model and then call the view's loadData(true). Goods
 * responses collect in goodsModelList and shop responses in shopList, with pageNo and pageNo2
 * counting pages. The list and grid adapters read goodsModelList when they bind rows, and the
 * store adapter reads shopList. attachView has to run before any setter, because it creates the
 * search model. Row clicks go through ItemClickListener and come back to the view's onItemClick.
 */
package com.rennofen.mall.contract.cart;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.cart.ShopListModel;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.activity.StoreActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Only holds the view interface and its presenter; the outer class has no state of its own.
 */
public class GoodsListContract {
    /**
     * The loading, content, error, loadData, host activity and lifecycle provider calls the
     * presenter makes come through BaseLceView, typed to List<GoodsListModel>.
     */
    public interface View extends BaseLceView<List<GoodsListModel>> {
        /**
         * Goods row clicks reach this through ItemClickListener, which always passes hasGoods as
         * false.
         */
        void onItemClick(int position, GoodsListModel model, boolean hasGoods);

        /**
         * Gets the selfShop, hour8 and newProd values after a filter string is applied; the
         * presenter ignores the boolean it returns.
         */
        boolean setFilterListView2(int selfshopPosition, int hourPosition, int newPosition);

        /**
         * Gets a sortType value; setPrice passes 1 here when the price cycle wraps back to the
         * default sort.
         */
        boolean setFilterListView(int sortypeposition);

        /**
         * Top margin given to both goods layout helpers, so list and grid start at the same
         * offset.
         */
        int listMarginTop();

        /**
         * True means the price sort just switched to ascending, false to descending.
         */
        void changePriceView(boolean isLow);

        void showCategoryList(List<GoodsCategoryModel> modelList);

        void share(HomeItemsBean bean);

        /**
         * Receives the same shopList instance on every page: cleared first on refresh, appended to
         * otherwise.
         */
        void showStoreData(boolean pullToRefresh, List<ShopListModel> list);
    }

    /**
     * Every method goes through getView(), so calls only work while a view is attached.
     */
    public static class Presenter extends BasePresenter<View> {
        /**
         * Each goods adapter is built once; later init calls only notify it and return the same
         * instance.
         */
        BaseDelegateAdapter listAdapter;
        BaseDelegateAdapter GridAdapter;
        /**
         * Goods page number, reset to 1 on refresh and incremented before each load-more request;
         * isGoodsNoMoreData also reads it.
         */
        int pageNo = 1;
        /**
         * Shop page number, kept separate from pageNo so shop and goods paging don't disturb each
         * other.
         */
        int pageNo2 = 1;
        /**
         * Created lazily by the first goods response and reused after that, so the view gets the
         * same list instance each time.
         */
        List<GoodsListModel> goodsModelList;
        List<ShopListModel> shopList;
        /**
         * Holds every goods filter and the sort order, and is turned into the request map for each
         * search; it is null until attachView runs.
         */
        GoodsSearchModel goodsSearchModel;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // A fresh model is made on every attach, so filters set before a re-attach are
            // dropped. The page size of 20 has to match the 20 used in the no-more-data checks.
            goodsSearchModel = new GoodsSearchModel();
            goodsSearchModel.setPageSize(20);
            goodsSearchModel.setSortType(1);
        }

        //sortType:1--> 综合 ,2--> 销量 ,3--> 升序,4--> 降序
        int priceType = 3;
        /**
         * priceType is the position in the price sort cycle: 3 means not sorting by price, 1 means
         * ascending, 2 means descending, and setPrice advances it. isPriceLow is the flag handed
         * to changePriceView and is flipped right after.
         */
        boolean isPriceLow = false;

        /**
         * Copies a JSON object of integers onto the fields of the search model whose names match
         * its keys, using reflection. It then syncs both filter views and reloads page 1. A key
         * that matches no declared field is skipped.
         */
        public void setfilterStr(String filterStr) {
            try {
                // A null or unparsable string fails before anything changes and lands in the outer
                // catch. A value whose type doesn't fit its field throws IllegalArgumentException,
                // which the inner catch doesn't handle. In that case earlier fields stay set, but
                // the views are not synced and nothing reloads.
                Map<String, Integer> map = new Gson().fromJson(filterStr, new TypeToken<Map<String, Integer>>() {
                }.getType());
                // getDeclaredFields returns only the fields declared on the model's runtime class,
                // not inherited ones, so inherited properties can't be set this way.
                Field[] fields = goodsSearchModel.getClass().getDeclaredFields();//反射获取实体类所有属性
                Set sets = map.keySet();
                for (Object keys : sets) {
                    for (int i = 0; i < fields.length; i++) {
                        Field field = fields[i];
                        field.setAccessible(true);//允许访问私有属性
                        String name = field.getName();//获取属性名
                        // Names must match exactly, case included. The Integer value is unboxed
                        // into an int field or stored as it is into an Integer field.
                        if (name.equals(keys)) {
                            try {
                                field.set(goodsSearchModel, map.get(keys));
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // Views are synced once, after all keys are applied, so they show the combined
                // result.
                getView().setFilterListView2(goodsSearchModel.getSelfShop(), goodsSearchModel.getHour8(), goodsSearchModel.getNewProd());
                getView().setFilterListView(goodsSearchModel.getSortType());
                getView().loadData(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Changes only the flag later passed to changePriceView; priceType and the sort order stay
         * as they are.
         */
        public void setPriceLow(boolean priceLow) {
            isPriceLow = priceLow;
        }

        /**
         * Makes 3 the only entry of actTypes and restores the default sort. priceType is left as
         * it is, so the next setPrice continues the cycle.
         */
        public void setSpike() {
            List<Integer> typeMes = new ArrayList<>();
            typeMes.add(3);
            goodsSearchModel.setActTypes(typeMes);
            goodsSearchModel.setSortType(1);
            getView().loadData(true);
        }

        /**
         * Clears actTypes, sets sortType 1 and resets the price cycle to 3, so the next setPrice
         * starts at ascending.
         */
        public void setSynList() {
            goodsSearchModel.setActTypes(null);
            goodsSearchModel.setSortType(1);
            priceType = 3;
            getView().loadData(true);
        }

        /**
         * Same reset as setSynList but with sortType 2; the price cycle restarts here too.
         */
        public void setSalesList() {
            goodsSearchModel.setActTypes(null);
            goodsSearchModel.setSortType(2);
            priceType = 3;
            getView().loadData(true);
        }

        /**
         * Each call advances the cycle. From 3 it sets sortType 3 and calls changePriceView(true).
         * From 1 it sets sortType 4 and calls changePriceView(false). From 2 it resets the tabs to
         * 1 and hands over to setSynList. Every step clears actTypes first.
         */
        public void setPrice() {
            goodsSearchModel.setActTypes(null);
            switch(priceType){
                case 1 :
                    priceType = 2;
                    isPriceLow = false;
                    goodsSearchModel.setSortType(4);
                    break;
                case 2:
                    priceType = 3;
                    isPriceLow = false;
                    // Returns early because setSynList already reloads, so changePriceView and the
                    // second loadData are skipped.
                    getView().setFilterListView(1);
                    setSynList();
                    return;
                case 3:
                    priceType = 1;
                    isPriceLow = true;
                    goodsSearchModel.setSortType(3);
                    break;
            }
            getView().changePriceView(isPriceLow);
            // Flipped after being reported, so it ends false after an ascending step and true
            // after a descending one.
            isPriceLow = !isPriceLow;
            getView().loadData(true);

        }

        /**
         * This toggle and the two after it store 1 or 0 in their model field and reload page 1
         * straight away.
         */
        public void setSelfShop(boolean isChecked) {
            if (isChecked) {
                goodsSearchModel.setSelfShop(1);
            } else {
                goodsSearchModel.setSelfShop(0);
            }
            getView().loadData(true);
        }

        public void setHour8(boolean isCheck) {
            if (isCheck) {
                goodsSearchModel.setHour8(1);
            } else {
                goodsSearchModel.setHour8(0);
            }
            getView().loadData(true);
        }

        public void setNewProd(boolean isCheck) {
            if (isCheck) {
                goodsSearchModel.setNewProd(1);
            } else {
                goodsSearchModel.setNewProd(0);
            }
            getView().loadData(true);
        }

        /**
         * Switches every row's price binding in setItemView to points; once set it stays true for
         * this presenter.
         */
        boolean isIntegralGoods = false;
        /**
         * Does not reload, so the integralGoods value of 1 only goes out with the next search
         * request.
         */
        public void setIntegralGoods() {
            isIntegralGoods = true;
            goodsSearchModel.setIntegralGoods(1);
        }

        public void setCategoryId(int id) {
            // A negative id leaves whatever category was set before.
            if (id >= 0)
                goodsSearchModel.setAppCategory1(id);
        }

        /**
         * Reloads page 1 without touching any filter.
         */
        public void setStore() {
            getView().loadData(true);
        }

        /**
         * Same search as getCommodityList, but it keeps the model's current searchText and
         * overlays extra keys from json onto the request map. A key in json replaces the model's
         * key of the same name.
         */
        public void getCommodityListAddJson(boolean pullToRefresh, String json) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                // The page advances before the request is sent: after a refresh, two load-more
                // calls ask for pages 2 and 3.
                pageNo++;
            }

            goodsSearchModel.setPageNo(pageNo);
            Map<String, Object> map = goodsSearchModel.getGoodsSearchMap();
            try {
                // Gson reads JSON numbers in an Object map as Double, so 3 becomes 3.0. A null or
                // unparsable json is only logged, and the base map is sent unchanged.
                Map<String, Object> jsonMap = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
                }.getType());
                map.putAll(jsonMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The request is tied to the view's lifecycle provider. Each callback passes along the
            // same pullToRefresh flag it was started with.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(map)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {

                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> listBaseModel) {
                    // A refresh clears the shared list so page 1 replaces the old results;
                    // load-more appends. Null data still calls showContent with the list
                    // unchanged.
                    if (null == goodsModelList) {
                        goodsModelList = new ArrayList<GoodsListModel>();
                    }
                    if (pullToRefresh) {
                        goodsModelList.clear();
                    }
                    if (listBaseModel.getData() != null) {
                        goodsModelList.addAll(listBaseModel.getData());
                    }
                    getView().showContent(pullToRefresh, goodsModelList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * Writes text into the model's searchText, so a later getCommodityListAddJson call reuses
         * it. Paging works the same way as there.
         */
        public void getCommodityList(boolean pullToRefresh, String text) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }

            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setSearchText(text);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getGoodsSearchMap())), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {

                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> listBaseModel) {
                    // A newly created list needs no clearing. Null or empty data adds nothing, but
                    // showContent still runs.
                    if (null == goodsModelList) {
                        goodsModelList = new ArrayList<GoodsListModel>();
                    } else if (pullToRefresh) {
                        goodsModelList.clear();
                    }
                    if (CollectionUtils.isNotEmpty(listBaseModel.getData())) {
                        goodsModelList.addAll(listBaseModel.getData());
                    }

                    getView().showContent(pullToRefresh, goodsModelList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showError(pullToRefresh, throwable.code, throwable.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * True when the collected list is shorter than full pages would be. For example, on page 2
         * with 35 items, 35 < 40 means no more pages. It needs a prior goods response, because
         * goodsModelList is created there.
         */
        public boolean isGoodsNoMoreData() {
            return goodsModelList.size() < pageNo * 20;
        }

        /**
         * Same test for shops, using pageNo2 and shopList, which exists only after the first shop
         * response.
         */
        public boolean isShopNoMoreData() {
            return shopList.size() < pageNo2 * 20;
        }

        /**
         * Rows read goodsModelList at bind time, so refreshes and load-more pages show through
         * this same adapter after a notify.
         */
        public BaseDelegateAdapter initListAdapter() {
            if (null != listAdapter) {
                listAdapter.notifyDataSetChanged();
                return listAdapter;
            }
            LinearLayoutHelper listLayoutHelper = new LinearLayoutHelper();
            // Padding and margins go through dp2px, so the gaps scale with screen density.
            listLayoutHelper.setPadding(0, SizeUtils.dp2px(2), 0, SizeUtils.dp2px(10));
            listLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            listLayoutHelper.setMargin(0, getView().listMarginTop(), 0, 0);

            listAdapter = new BaseDelegateAdapter(getView().getContextActivity(), listLayoutHelper,
                    R.layout.adapter_commodity_list, goodsModelList, 1) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageView pic = (ImageView) holder.getView(R.id.iv_pic);
                    // List rows load the image with rounded corners of 4; grid cells load it
                    // without rounding.
                    ImageLoaderUtil.loadRoundImage(goodsModelList.get(position).getImgUrl(), pic, 4, R.drawable.default_loading);
                    setItemView(holder, position, goodsModelList.get(position));
                }
            };
            return listAdapter;
        }

        public BaseDelegateAdapter initGridAdapter() {
            if (null != GridAdapter) {
                GridAdapter.notifyDataSetChanged();
                return GridAdapter;
            }
            // Two equal columns (weights 50/50) with 5dp gaps both ways. The top margin is shared
            // with the list adapter.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(6));
            gridLayoutHelper.setWeights(new float[]{50, 50});
            gridLayoutHelper.setMargin(0, getView().listMarginTop(), 0, 0);

            GridAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper,
                    R.layout.adapter_commodity_grid, goodsModelList, 2) {


                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageView pic = (ImageView) holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImage(goodsModelList.get(position).getImgUrl(), pic, R.drawable.default_loading);
                    setItemView(holder, position, goodsModelList.get(position));
                }
            };
            return GridAdapter;
        }

        /**
         * Binds the parts shared by list and grid rows: activity tags, name badges, goods tags,
         * the price or points, and the click handler. Both row layouts must contain every view id
         * looked up here.
         */
        private void setItemView(BaseDelegateAdapter.BaseViewHolder holder, int position, GoodsListModel model) {
            TextView salesNum = (TextView) holder.getView(R.id.tv_plantCommentNum);
            TextView name = (TextView) holder.getView(R.id.iv_name);
            TextView point = (TextView) holder.getView(R.id.tv_point);
            TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            TextView tv_selfstore = (TextView) holder.getView(R.id.tv_selfstore);
            TextView tv_selfpickup = (TextView) holder.getView(R.id.tv_selfpickup);
            LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
            LinearLayout llIntegralPrice = (LinearLayout) holder.getView(R.id.ll_integral_price);
            TextView tvIntegralPrice = (TextView) holder.getView(R.id.tv_integral_price);

            TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
            // A null or empty tag list hides the flow layout with INVISIBLE, which keeps the space
            // it takes.
            if (model.getActTag() != null && model.getActTag().size() > 0) {
                flowlayout.setVisibility(android.view.View.VISIBLE);
                TagAdapter tagAdapter = new TagAdapter<String>(model.getActTag()) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods,
                                flowlayout, false);
                        tv.setText(o);
                        // "包税" gets the red background and text colour; any other tag gets the
                        // orange pair.
                        if ("包税".equals(o)) {
                            tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
                        } else {
                            tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                        }
                        return tv;
                    }
                };
                flowlayout.setAdapter(tagAdapter);
            } else {
                flowlayout.setVisibility(android.view.View.INVISIBLE);
            }
            // Both flags put two badges before the name and one flag puts one; with neither, the
            // plain name is set. Each badge is a span built from a string resource.
            if (model.isOverseasPurchase() && model.isSelfPickup()) {
                SpanUtils.with(name)
                        .append("  " + name.getResources().getString(R.string.overseas_purchase) + "  ")
                        .setBackgroundColor(name.getResources().getColor(R.color.color_F72E2E)).d(10)
                        .setForegroundColor(name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .appendSpace(10)
                        .append("  " + name.getResources().getString(R.string.store_self) + "  ")
                        .setBackgroundColor(name.getResources().getColor(R.color.color_FF0D86)).d(10)
                        .setForegroundColor(name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + model.getGoodsName())
                        //开始构建
                        .create();
            } else if (model.isOverseasPurchase()) {
                SpanUtils.with(name)
                        .append("  " + name.getResources().getString(R.string.overseas_purchase) + "  ")
                        .setBackgroundColor(name.getResources().getColor(R.color.color_F72E2E)).d(10)
                        .setForegroundColor(name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + model.getGoodsName())
                        //开始构建
                        .create();
            } else if (model.isSelfPickup()) {
                SpanUtils.with(name)
                        .append("  " + name.getResources().getString(R.string.store_self) + "  ")
                        .setBackgroundColor(name.getResources().getColor(R.color.color_FF0D86)).d(10)
                        .setForegroundColor(name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + model.getGoodsName())
                        //开始构建
                        .create();
            } else {
                name.setText(model.getGoodsName());
            }
            TagFlowLayout goodsTaglayout = (TagFlowLayout) holder.getView(R.id.goodsTaglayout);
            if (!StringUtils.isEmpty(model.getGoodsTag())) {
                goodsTaglayout.setVisibility(android.view.View.VISIBLE);
                // Split on commas: "a,b" gives two tags, and "a,,b" gives an empty middle tag.
                String[] split = model.getGoodsTag().split(",");
                TagAdapter tagAdapter = new TagAdapter<String>(split) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext()).inflate(R.layout.adapter_flow_recommend_tags,
                                goodsTaglayout, false);
                        tv.setText(o);
                        return tv;
                    }
                };
                goodsTaglayout.setAdapter(tagAdapter);
            } else {
                goodsTaglayout.setVisibility(android.view.View.INVISIBLE);
            }
            // Points mode shows the formatted integral amount and the points sales string, and
            // hides the cash price block. Otherwise the cash price and the normal sales string are
            // shown and the points block is hidden.
            if (isIntegralGoods) {
                tvIntegralPrice.setText(ViewUtils.formatTrimmedNumber(model.getIntegral()));
                salesNum.setText(getView().getContextActivity().getString(R.string.plant_integer_num, model.getGoodsSaleNum()));
                ll.setVisibility(android.view.View.GONE);
                llIntegralPrice.setVisibility(android.view.View.VISIBLE);
            } else {
                tv_price.setText(ViewUtils.formatPrice(model.getPrice()));
                salesNum.setText(getView().getContextActivity().getString(R.string.sales_num, model.getGoodsSaleNum()));
                llIntegralPrice.setVisibility(android.view.View.GONE);
            }
            // A new listener on each bind captures this row's position and model. Its click goes
            // through LimitClickAspectJ's around advice before reaching the view.
            holder.getView(R.id.rl_item).setOnClickListener(new ItemClickListener(this, position, model));
        }

        /**
         * Hands the module to share only when data is present; errors are ignored.
         */
        public void getModuleItemInfo(String moduleId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getModuleItemInfo(moduleId), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<HomeItemsBean>>() {

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<HomeItemsBean> homeItemsBeanBaseModel) {
                            if (homeItemsBeanBaseModel.getData() != null) {
                                getView().share(homeItemsBeanBaseModel.getData());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Shop search with its own page counter. It sends pageNo2, a page size of 20 and the
         * search text.
         */
        public void getStoreList(boolean isRefresh, String text) {
            if (isRefresh) {
                pageNo2 = 1;
            } else {
                pageNo2++;
            }

            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", pageNo2);
            map.put("pageSize", 20);
            map.put("searchText", text);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getShopList(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<ShopListModel>>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(isRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<ShopListModel>> listBaseModel) {
                            // Collects results like the goods list: refresh clears, load-more
                            // appends, and showStoreData gets the same instance.
                            if (null == shopList) {
                                shopList = new ArrayList<>();
                            }
                            if (isRefresh)
                                shopList.clear();
                            if (listBaseModel.getData() != null) {
                                shopList.addAll(listBaseModel.getData());
                            }
                            getView().showStoreData(isRefresh, shopList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(isRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Unlike the goods adapters, this one is not cached, so each call builds a new adapter.
         * Binding reads shopList at bind time.
         */
        public BaseDelegateAdapter initStoreAdapter() {
            LinearLayoutHelper listLayoutHelper = new LinearLayoutHelper();
            listLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            listLayoutHelper.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0), SizeUtils.dp2px(10));
            listLayoutHelper.setDividerHeight(SizeUtils.dp2px(10));

            // 店铺下三张商品图的边长
            final int width = Math.min((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) / 3, SizeUtils.dp2px(115));
            // The thumbnail side is the smaller of (screen width − 30dp) / 3 and 115dp. On a
            // 1080px screen at density 3, (1080 − 90) / 3 = 330px, which beats 345px.
            BaseDelegateAdapter mAdapter = new BaseDelegateAdapter(getView().getContextActivity(), listLayoutHelper, R.layout.adapter_search_store_list, shopList, 3) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final ShopListModel model = shopList.get(position);
                    ImageView iv_store_logo = (ImageView) holder.getView(R.id.iv_store_logo);
                    ImageLoaderUtil.loadRoundedImage(model.getShopLogo(), iv_store_logo, 4);
                    holder.setText(R.id.tv_store_name, model.getShopName());
                    TextView tv_store_name = (TextView) holder.getView(R.id.tv_store_name);
                    // Only the shop with id 115 gets its bold name followed by the
                    // overseas_purchase and goods_has_tax badges; every other shop gets a plain
                    // bold name.
                    if (model.getShopId() != 115) {
                        tv_store_name.setText(model.getShopName());
                        tv_store_name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    } else {
                        SpanUtils.with(tv_store_name)
                                .append(model.getShopName())
                                .setBold().appendSpace(SizeUtils.dp2px(4))
                                .append("  " + tv_store_name.getResources().getString(R.string.overseas_purchase) + "  ")
                                .setBackgroundColor(tv_store_name.getResources().getColor(R.color.color_F72E2E)).d(10)
                                .setForegroundColor(tv_store_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                                .appendSpace(SizeUtils.dp2px(4))
                                .append("  " + tv_store_name.getResources().getString(R.string.goods_has_tax) + "  ")
                                .setBackgroundColor(tv_store_name.getResources().getColor(R.color.color_EB8715)).d(10)
                                .setForegroundColor(tv_store_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                                .create();
                    }
                    BaseRatingBar ratingBar = (BaseRatingBar) holder.getView(R.id.ratingBar);
                    ratingBar.setRating(model.getStar());
                    // Shops aged 3 years or more show text such as "5年老店"; younger shops get an
                    // empty string.
                    holder.setText(R.id.tv_shop_info, model.getShopYear() >= 3 ? (String.valueOf(model.getShopYear()) + "年老店") : "");

                    FrameLayout rl_store_goods_1 = (FrameLayout) holder.getView(R.id.rl_store_goods_1);
                    // All three slots are hidden first because holders are reused. Only as many as
                    // the shop has goods, at most three, are shown again below.
                    rl_store_goods_1.setVisibility(android.view.View.GONE);
                    FrameLayout rl_store_goods_2 = (FrameLayout) holder.getView(R.id.rl_store_goods_2);
                    rl_store_goods_2.setVisibility(android.view.View.GONE);
                    FrameLayout rl_store_goods_3 = (FrameLayout) holder.getView(R.id.rl_store_goods_3);
                    rl_store_goods_3.setVisibility(android.view.View.GONE);
                    List<FrameLayout> goodsLayouts = new ArrayList<>();
                    goodsLayouts.add(rl_store_goods_1);
                    goodsLayouts.add(rl_store_goods_2);
                    goodsLayouts.add(rl_store_goods_3);
                    List<GoodsListModel> goodsList = model.getGoodsList();
                    if (goodsList != null && goodsList.size() > 0) {
                        int size = goodsList.size();
                        // Caps the loop at three: a shop with 5 goods fills slots 0 to 2.
                        for (int i = 0; i < (size > 3 ? 3 : size); i++) {
                            final GoodsListModel goodsModel = goodsList.get(i);
                            if (null == goodsModel) {
                                // A null entry stops binding at that point, and the later slots
                                // stay hidden.
                                return;
                            }
                            FrameLayout goodsLayout = goodsLayouts.get(i);
                            goodsLayout.setVisibility(android.view.View.VISIBLE);

                            // Slot children are used by index: 0 is the image, 1 the price and 2
                            // the activity tag. The layout must keep that order.
                            ImageView goodsImage = (ImageView) goodsLayout.getChildAt(0);
                            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) goodsImage.getLayoutParams();
                            params.width = width;
                            params.height = width;
                            // Image width and height are both set to width, so the thumbnails are
                            // square.
                            goodsImage.setLayoutParams(params);
                            ImageLoaderUtil.loadRoundedImage(goodsModel.getImgUrl(), goodsImage, 4);
                            goodsLayout.setOnClickListener(v -> {
                                Bundle bundle = new Bundle();
                                bundle.putInt("goodsId", goodsModel.getGoodsId());
                                ActivityUtils.startActivity(bundle, getView().getContextActivity(), GoodsDetailsActivity.class);
                            });
                            TextView tv_price = (TextView) goodsLayout.getChildAt(1);
                            tv_price.setText(ViewUtils.formatTwoDecimalsDown(goodsModel.getPrice()));

                            TextView textView = (TextView) goodsLayout.getChildAt(2);
                            List<String> actTag = goodsModel.getActTag();
                            if (actTag != null && actTag.size() > 0) {
                                // Each tag overwrites the badge, so the last tag wins.
                                // ["满100减10","秒杀"] ends with the type_skipe badge, and ["秒杀","x"]
                                // ends blank.
                                for (String actTag1 : actTag) {
                                    if (actTag1.contains("满")) {
                                        textView.setText(textView.getResources().getString(R.string.cart_discount1));
                                        textView.setBackgroundResource(R.mipmap.icon_full_reduction);
                                    } else if (actTag1.contains("秒杀")) {
                                        textView.setText(textView.getResources().getString(R.string.type_skipe));
                                        textView.setBackgroundResource(R.mipmap.icon_skipe);
                                    } else {
                                        textView.setText("");
                                        textView.setBackgroundResource(0);
                                    }
                                }
                            } else {
                                textView.setText("");
                                textView.setBackgroundResource(0);
                            }
                        }
                    }
                    // Opens StoreActivity with shopId in the bundle, while goods slots open
                    // GoodsDetailsActivity with goodsId.
                    holder.getView(R.id.bt_enter_store).setOnClickListener(v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("shopId", model.getShopId());
                        ActivityUtils.startActivity(bundle, getView().getContextActivity(), StoreActivity.class);
                    });
                }
            };
            return mAdapter;
        }

        /**
         * Requests categories with the argument "0". Only non-null data reaches showCategoryList,
         * and errors are dropped.
         */
        public void getGoodsCategoryList() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsCategoryList("0"), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GoodsCategoryModel>>>() {

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsCategoryModel>> listBaseModel) {
                            if (listBaseModel.getData() != null) {
                                getView().showCategoryList(listBaseModel.getData());
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {

                        }
                    });
        }
    }
}
