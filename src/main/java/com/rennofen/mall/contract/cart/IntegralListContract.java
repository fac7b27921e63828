/*
 * Contract for the integral goods list screen: a View the screen implements and a Presenter that
 * owns the search criteria, the page counter and the loaded goods. Filter and sort setters change
 * the GoodsSearchModel built in attachView and ask the view to reload. Results arrive through the
 * two goods requests, which replace or extend goodsModelList and hand it back. That list backs
 * both the list and grid adapters, whose rows setItemView fills, and the act type fetched by
 * findByActType decides whether discount pricing is drawn. attachView must run before any setter
 * or request, since each uses goodsSearchModel.
 */
package com.rennofen.mall.contract.cart;

import android.view.LayoutInflater;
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
import com.rennofen.mall.model.cart.ActTypeModel;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.cart.IntegralBean;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class IntegralListContract {

    /**
     * Screen side of the contract; loading, content and error display come from BaseLceView, with
     * goods models as the content payload.
     */
    public interface View extends BaseLceView<List<GoodsListModel>> {
        void showCategoryList(List<GoodsCategoryModel> dataList);

        void share(HomeItemsBean data);

        void changePriceView(boolean isPriceLow);

        /**
         * The presenter calls both filter methods to sync the filter bar and never reads the
         * boolean they return.
         */
        boolean setFilterListView(int sortType);

        boolean setFilterListView2(int selfShop, int hour8, int newProd);

        /**
         * The row click listener in this package always passes false for isSpecial.
         */
        void onItemClick(int position, GoodsListModel model, boolean isSpecial);

        int listMarginTop();

        /**
         * Receives the fetched act type along with the showLoading flag and search text that were
         * given to findByActType.
         */
        void getActType(ActTypeModel actTypeModel,boolean showLoading, String searchData);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Created in attachView; each request and filter setter reads or writes it.
         */
        GoodsSearchModel goodsSearchModel;
        /**
         * Each adapter is built on first request and then reused by initListAdapter or
         * initGridAdapter.
         */
        BaseDelegateAdapter listAdapter,GridAdapter;
        /**
         * Null until the first successful response; after that the same instance is cleared or
         * appended to and never replaced.
         */
        List<GoodsListModel> goodsModelList;
        /**
         * Current 1-based page: reset to 1 on refresh, increased by one on load-more.
         */
        int pageNo = 1;
        /**
         * Price sort cycle: 3 means not sorted by price, 1 means sort type 3, 2 means sort type 4;
         * see setPrice.
         */
        int priceType = 3;
        /**
         * Set by findByActType; while null, setItemView never shows discount pricing.
         */
        ActTypeModel actTypeModel;
        // true 价格顺序
        boolean isPriceLow = false;
        // true 为积分
        boolean isIntegralGoods = false;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            goodsSearchModel = new GoodsSearchModel();
            // Must stay equal to the 20 that isGoodsNoMoreData multiplies by, or the end-of-list
            // test goes off.
            goodsSearchModel.setPageSize(20);
            // Starts on sort type 1, the same default that setSynList restores.
            goodsSearchModel.setSortType(1);
        }

        /**
         * Applies a JSON object of integers, e.g. {"selfShop":1,"sortType":2}, by assigning each
         * value to the GoodsSearchModel field with the same name; keys that match no field are
         * skipped. A parse error, or a value the field cannot take, lands in the outer catch, so
         * neither the filter bar update nor the reload happens.
         */
        public void setfilterStr(String str) {
            try {
                Map<String, Integer> map = new Gson().fromJson(str, new TypeToken<Map<String, Integer>>() {
                }.getType());
                Field[] fs = goodsSearchModel.getClass().getDeclaredFields();
                // 按 JSON 的键名给同名字段赋值
                for (String key : map.keySet()) {
                    for (int i = 0; i < fs.length; i++) {
                        Field f = fs[i];
                        f.setAccessible(true); //设置些属性是可以访问的
                        if (f.getName().equals(key)) {
                            try {
                                f.set(goodsSearchModel, map.get(key));
                            } catch (IllegalAccessException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
                // The view's filter bar is brought in line with the possibly changed model before
                // the reload.
                getView().setFilterListView2(goodsSearchModel.getSelfShop(), goodsSearchModel.getHour8(), goodsSearchModel.getNewProd());
                getView().setFilterListView(goodsSearchModel.getSortType());
                getView().loadData(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        public void setPriceLow(boolean isPriceLow) {
            this.isPriceLow = isPriceLow;
        }

        public void setSynList() {
            goodsSearchModel.setSortType(1);
            priceType = 3;
            getView().loadData(true);
        }

        public void setSalesList() {
            goodsSearchModel.setSortType(2);
            priceType = 3;
            getView().loadData(true);
        }

        /**
         * Cycles priceType 3 → 1 → 2 → 3. From 3: sort type 3 and changePriceView(true). From 1:
         * sort type 4 and changePriceView(false). From 2: the filter bar is reset to 1 and
         * setSynList reloads with sort type 1. isPriceLow is flipped after it is reported, so
         * starting from 3 it ends as false.
         */
        public void setPrice() {
            switch (priceType) {
                case 1:
                    priceType = 2;
                    isPriceLow = false;
                    goodsSearchModel.setSortType(4);
                    break;
                case 2:
                    priceType = 3;
                    isPriceLow = false;
                    getView().setFilterListView(1);
                    // setSynList already sets priceType to 3 and reloads, so returning here skips
                    // a second changePriceView and reload.
                    setSynList();
                    return;
                case 3:
                    priceType = 1;
                    isPriceLow = true;
                    goodsSearchModel.setSortType(3);
                    break;
                // Any other priceType keeps the sort type but still reports, flips isPriceLow and
                // reloads.
                default:
                    break;
            }
            getView().changePriceView(isPriceLow);
            isPriceLow = !isPriceLow;
            getView().loadData(true);
        }

        public void setSelfShop(boolean selfShop) {
            // Each filter flag is sent as 1 or 0, and every change asks the view to reload with
            // true.
            if (selfShop)
                goodsSearchModel.setSelfShop(1);
            else
                goodsSearchModel.setSelfShop(0);
            getView().loadData(true);
        }

        public void setHour8(boolean hour8) {
            if (hour8)
                goodsSearchModel.setHour8(1);
            else
                goodsSearchModel.setHour8(0);
            getView().loadData(true);
        }

        public void setNewProd(boolean newProd) {
            if (newProd)
                goodsSearchModel.setNewProd(1);
            else
                goodsSearchModel.setNewProd(0);
            getView().loadData(true);
        }

        /**
         * No reload here; the flag also switches setItemView to the integral layout for every row
         * bound from now on.
         */
        public void setIntegralGoods() {
            isIntegralGoods = true;
            goodsSearchModel.setIntegralGoods(1);
        }

        /**
         * Negative ids are ignored, so any earlier category stays in force.
         */
        public void setCategoryId(int categoryId) {
            if (categoryId >= 0)
                goodsSearchModel.setAppCategory1(categoryId);
        }

        /**
         * Same paging and list handling as getCommodityList, except that str is parsed as a JSON
         * object and merged over the search map instead of being set as search text. Because
         * putAll runs after getGoodsSearchMap, a key in str overrides the model's value for that
         * key. Unlike getCommodityList, onError leaves pageNo as it is.
         */
        public void getCommodityListAddJson(boolean showLoading, String str) {
            // showLoading doubles as the refresh flag: true restarts at page 1, false asks for the
            // next page.
            if (showLoading) {
                pageNo = 1;
            } else {
                pageNo = pageNo + 1;
            }
            goodsSearchModel.setPageNo(pageNo);
            Map<String, Object> map = goodsSearchModel.getGoodsSearchMap();
            Map<String, Object> jsonMap = new Gson().fromJson(str, new TypeToken<Map<String, Object>>() {
            }.getType());
            map.putAll(jsonMap);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(map)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(showLoading);
                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> baseModel) {
                    // Created on the first response; a refresh clears it so the new first page
                    // replaces the old rows, while load-more appends.
                    if (goodsModelList == null) {
                        goodsModelList = new ArrayList<>();
                    }
                    if (showLoading) {
                        goodsModelList.clear();
                    }
                    if (baseModel.getData() != null)
                        goodsModelList.addAll(baseModel.getData());
                    // The same list instance goes to the view each time, holding every page loaded
                    // so far.
                    getView().showContent(showLoading, goodsModelList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(showLoading, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        public void getCommodityList(boolean showLoading, String str) {
            if (showLoading) {
                pageNo = 1;
            } else {
                pageNo = pageNo + 1;
            }
            goodsSearchModel.setPageNo(pageNo);
            // The search text stays in the model, so later filter reloads keep using it until it
            // is set again.
            goodsSearchModel.setSearchText(str);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getGoodsSearchMap())), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(showLoading);
                }

                @Override
                public void onNext(BaseModel<List<GoodsListModel>> baseModel) {
                    if (goodsModelList == null) {
                        goodsModelList = new ArrayList<>();
                    }
                    if (showLoading) {
                        goodsModelList.clear();
                    }
                    if (baseModel.getData() != null)
                        goodsModelList.addAll(baseModel.getData());
                    getView().showContent(showLoading, goodsModelList);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // A failed load-more rolls pageNo back, so the next attempt asks for the same
                    // page. Example: page 3 fails, pageNo returns to 2, and the next load-more
                    // asks for 3 again.
                    if (!showLoading) {
                        pageNo = pageNo - 1;
                    }
                    getView().showError(showLoading, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        public boolean isGoodsNoMoreData() {
            // Compares rows held with the rows full pages would give. With pageNo 2, 35 rows gives
            // 35 < 40, so true; 40 rows gives false. Needs goodsModelList, which exists only after
            // a successful response.
            return goodsModelList.size() < (pageNo * 20);
        }

        /**
         * 查询活动类型
         */
        public void findByActType(boolean showLoading, String str) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().queryActType(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<ActTypeModel>>() {
                @Override
                public void start(Disposable d) {
                    // Only a refresh shows the loading state; a quiet refresh skips it.
                    if (showLoading){
                        getView().showLoading(showLoading);
                    }
                }

                @Override
                public void onNext(BaseModel<ActTypeModel> baseModel) {
                    // Kept for setItemView, where its start and end times gate discount pricing.
                    actTypeModel = baseModel.getData();
                    getView().getActType(baseModel.getData(),showLoading,str);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    // On failure the goods list is still loaded, with the same arguments and no
                    // act type.
                    getCommodityList(showLoading, str);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        /**
         * 列表
         */
        public BaseDelegateAdapter initListAdapter() {
            // Built once; later calls only refresh and return the same adapter, so the layout
            // settings from the first call remain.
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
                return listAdapter;
            }
            LinearLayoutHelper linearHelper = new LinearLayoutHelper();
            linearHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // Top margin comes from the view, so the list can start below content the view places
            // above it.
            linearHelper.setMargin(0, getView().listMarginTop(), 0, 0);
            listAdapter = new BaseDelegateAdapter(getView().getContextActivity(), linearHelper, R.layout.adapter_integral_list, goodsModelList, 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Rows are read from goodsModelList at bind time, so changes to that list show
                    // after a notify.
                    setItemView(holder, position, goodsModelList.get(position));
                }
            };
            return listAdapter;
        }

        /**
         * 网格
         */
        public BaseDelegateAdapter initGridAdapter() {
            // Same reuse rule as the list adapter: built once, refreshed afterwards.
            if (GridAdapter != null) {
                GridAdapter.notifyDataSetChanged();
                return GridAdapter;
            }
            // Two columns of equal weight with 5dp gaps, 12dp side padding and 7dp top padding.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5.0F));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5.0F));
            gridLayoutHelper.setPaddingLeft(SizeUtils.dp2px(12.0F));
            gridLayoutHelper.setPaddingRight(SizeUtils.dp2px(12.0F));
            gridLayoutHelper.setPaddingTop(SizeUtils.dp2px(7.0F));
            gridLayoutHelper.setWeights(new float[]{50, 50});
            gridLayoutHelper.setMargin(0, getView().listMarginTop(), 0, 0);
            GridAdapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_integral_grid, goodsModelList, 2) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    setItemView(holder, position, goodsModelList.get(position));
                }
            };
            return GridAdapter;
        }

        /**
         * Fills one row for either adapter: activity tags, name badge, goods tags, integral or
         * cash pricing, image and click listener.
         */
        private void setItemView(BaseDelegateAdapter.BaseViewHolder holder, int position, GoodsListModel model) {
            TextView tv_comment_num = (TextView) holder.getView(R.id.tv_plantCommentNum);
            TextView iv_name = (TextView) holder.getView(R.id.iv_name);
            TextView tv_point = (TextView) holder.getView(R.id.tv_point);
            TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            TextView tv_selfstore = (TextView) holder.getView(R.id.tv_selfstore);
            TextView tv_selfpickup = (TextView) holder.getView(R.id.tv_selfpickup);

            LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);
            LinearLayout ll_integral_price = (LinearLayout) holder.getView(R.id.ll_integral_price);
            TextView tv_integral_price = (TextView) holder.getView(R.id.tv_integral_price);

            TagFlowLayout tagFlowLayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
            LinearLayout ll_amk = (LinearLayout) holder.getView(R.id.ll_amk);
            TextView tv_amk_integral = (TextView) holder.getView(R.id.tv_amk_integral);
            TextView tv_amk_zk = (TextView) holder.getView(R.id.tv_amk_zk);
            // An empty or null activity tag list hides the tag row.
            if (model.getActTag() != null && model.getActTag().size() > 0) {
                tagFlowLayout.setVisibility(android.view.View.VISIBLE);
                tagFlowLayout.setAdapter(new TagAdapter<String>(model.getActTag()) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String option) {
                        TextView discountType = (TextView) LayoutInflater.from(tagFlowLayout.getContext())
                                .inflate(R.layout.adapter_flow_recommend_goods, tagFlowLayout, false);
                        discountType.setText(option);
                        // That exact tag text gets the red style; every other tag gets the orange
                        // one.
                        if ("包税".equals(option)) {
                            discountType.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                            discountType.setTextColor(discountType.getResources().getColor(R.color.color_F72E2E));
                        } else {
                            discountType.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                            discountType.setTextColor(discountType.getResources().getColor(R.color.color_EB8715));
                        }
                        return discountType;
                    }
                });
            } else {
                // INVISIBLE rather than GONE keeps the space the tag row takes up.
                tagFlowLayout.setVisibility(android.view.View.INVISIBLE);
            }

            // Overseas purchase wins over self pickup; either one puts a small coloured badge in
            // front of the name.
            if (model.isOverseasPurchase()) {
                SpanUtils.with(iv_name)
                        .append("  " + iv_name.getResources().getString(R.string.overseas_purchase) + "  ")
                        .setBackgroundColor(iv_name.getResources().getColor(R.color.color_F72E2E)).d(10)
                        .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + model.getGoodsName()).create();
            } else if (model.isSelfPickup()) {
                SpanUtils.with(iv_name)
                        .append("  " + iv_name.getResources().getString(R.string.store_self) + "  ")
                        .setBackgroundColor(iv_name.getResources().getColor(R.color.color_FF0D86)).d(10)
                        .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + model.getGoodsName()).create();
            } else {
                iv_name.setText(model.getGoodsName());
            }

            TagFlowLayout goodsTaglayout = (TagFlowLayout) holder.getView(R.id.goodsTaglayout);
            if (!StringUtils.isEmpty(model.getGoodsTag())) {
                goodsTaglayout.setVisibility(android.view.View.VISIBLE);
                // Goods tags arrive as one comma-separated string; for example "a,b" gives two
                // chips.
                String[] goodsTags = model.getGoodsTag().split(",");
                goodsTaglayout.setAdapter(new TagAdapter<String>(goodsTags) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String option) {
                        TextView goodsTag = (TextView) LayoutInflater.from(goodsTaglayout.getContext())
                                .inflate(R.layout.adapter_flow_recommend_tags, goodsTaglayout, false);
                        goodsTag.setText(option);
                        return goodsTag;
                    }
                });
            } else {
                goodsTaglayout.setVisibility(android.view.View.INVISIBLE);
            }
            // Integral mode hides the cash price block and shows the item's integral as the price.
            if (isIntegralGoods) {
                tv_integral_price.setText(ViewUtils.formatTrimmedNumber(model.getIntegral()));
                tv_comment_num.setText(getView().getContextActivity().getString(R.string.plant_integer_num, (model.getGoodsSaleNum())));
                ll.setVisibility(android.view.View.GONE);
                ll_integral_price.setVisibility(android.view.View.VISIBLE);
                // Discount pricing shows only when the act type is loaded, the item has credit
                // entries, and now is after the start time and not after the end time.
                if (actTypeModel != null && model.getAppCreditVoList() != null && model.getAppCreditVoList().size() != 0 && DateUtils.isAfter(new Date(), actTypeModel.getStartTime()) && !DateUtils.isAfter(new Date(), actTypeModel.getEndTime())) {
                    List<IntegralBean> integralBeanList = model.getAppCreditVoList();
                    IntegralBean integralBean = null;
                    // Picks the first entry whose type is not 1; if every entry is type 1, the
                    // last one is kept. Types [1,1,2,1] pick index 2; types [1,1] pick index 1.
                    for (int i = 0; i < integralBeanList.size(); i++) {
                        integralBean = integralBeanList.get(i);
                        if (integralBean.getType() != 1) {
                            break;
                        } else {
                            integralBean = integralBeanList.get(i);
                        }
                    }
                    ll_amk.setVisibility(android.view.View.VISIBLE);
                    tv_amk_zk.setText(String.format(getView().getContextActivity().getResources().getString(R.string.goods_integral_amkzk), ViewUtils.formatTrimmedNumber(integralBean.getCreditRate())));
                    // For amGuestTypes 0 the main price keeps the item integral and the entry's
                    // integral is shown next to it. For other values the entry's integral becomes
                    // the main price and the item integral is shown struck through.
                    if (UserSpHelper.getUserInfo().getAmGuestTypes() == 0) {
                        tv_amk_integral.setText(String.format(getView().getContextActivity().getResources().getString(R.string.goods_integral), ViewUtils.formatTrimmedNumber(integralBean.getIntegral())));
                    } else {
                        tv_integral_price.setText(ViewUtils.formatTrimmedNumber(integralBean.getIntegral()));
                        tv_amk_integral.setText(String.format(getView().getContextActivity().getResources().getString(R.string.goods_integral_amk), ViewUtils.formatTrimmedNumber(model.getIntegral())));
                        ViewUtils.applyStrikeThrough(tv_amk_integral);
                    }
                } else {
                    ll_amk.setVisibility(android.view.View.GONE);
                }
            } else {
                // Cash mode shows the formatted price and sales count and hides the integral price
                // block.
                tv_price.setText(ViewUtils.formatPrice(model.getPrice()));
                tv_comment_num.setText(getView().getContextActivity().getString(R.string.sales_num, (model.getGoodsSaleNum())));
                ll_integral_price.setVisibility(android.view.View.GONE);
            }
            ImageLoaderUtil.loadImage(model.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
            // Each bind makes a new listener that holds this position and model, so a reused view
            // reports the row it now shows.
            holder.getView(R.id.rl_item).setOnClickListener(new IntegralItemClickListener(this, position, model));
        }

        /**
         * 获取分享数据并分享
         */
        public void getModuleItemInfo(String goodsId) {
            // Shares only when data comes back; a failed request is ignored and nothing is shown.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getModuleItemInfo(goodsId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<HomeItemsBean>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<HomeItemsBean> baseModel) {
                    if (baseModel.getData() != null) {
                        getView().share(baseModel.getData());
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

        public void getGoodsCategoryList() {
            // Categories are requested with the argument "0"; a null payload or an error leaves
            // the view as it was.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsCategoryList("0"), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsCategoryModel>>>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onNext(BaseModel<List<GoodsCategoryModel>> baseModel) {
                    if (baseModel.getData() != null) {
                        getView().showCategoryList(baseModel.getData());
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
    }
}
