/*
 * Pairs a view contract with a presenter for a paged grid of goods that can be picked and put on
 * sale in the store. The presenter keeps one search model, created in attachView, whose page
 * number it resets or advances on each list request. It also stores the total-sale limit from the
 * latest response, which CheckClickListener reads to cap selections. initGridAdapter builds a
 * two-column adapter whose bind step fills each cell and attaches CheckClickListener and
 * GoodsItemClickListener. upSaleShopGoods sends the picked ids and, on success, broadcasts the
 * joined keys over RxBus.
 */
package com.rennofen.mall.contract.estore;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.EstoreGoodsModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class EstoreOnGoodsSearchContract {

    public interface View extends BaseLceView<List<GoodsListModel>> {
        void upSaleShopSuccess(List<Integer> goodsIds);
        int getSelectedSize();
        void notifyItemChanged(int position,GoodsListModel model);
        void showEstoreGoodsTotal(int totalSaleGoodsNum);
    }

    /**
     * attachView must run before the search, search-text or getter methods, because it is the only
     * place goodsSearchModel is created.
     */
    public static class Presenter extends BasePresenter<View> {

        GoodsSearchModel goodsSearchModel;
        public GoodsSearchModel getGoodsSearchModel() {
            return goodsSearchModel;
        }
        @Override
        public void attachView(View view) {
            super.attachView(view);
            goodsSearchModel = new GoodsSearchModel();
        }

        /**
         * Upper bound on selections checked by CheckClickListener; it is only updated from a
         * successful list response and stays 0 until then.
         */
        int mTotalSaleGoodsNum;
        public void getMyEstoreSelectGoodsList(boolean pullToRefresh) {
            final boolean pull = pullToRefresh;
            // A pull refresh restarts at page 1; any other call asks for the next page, so pages
            // 1, 2, 3 follow on successive load-more calls.
            if (pullToRefresh) {
                goodsSearchModel.setPageNo(1);
            } else {
                goodsSearchModel.setPageNo(goodsSearchModel.getPageNo() + 1);
            }
            // Page size and sort type are rewritten on every call, so values set elsewhere on the
            // search model do not carry into this request.
            goodsSearchModel.setPageSize(20);
            goodsSearchModel.setSortType(2);

            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().getEstoreSelectGoodsList(ApiRequests.toJsonBody(goodsSearchModel.getModuleGoodsSearchMap())), getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<EstoreGoodsModel>>() {
                                @Override
                                public void start(Disposable d) {
                                    getView().showLoading(pull);
                                }

                                @Override
                                public void onNext(BaseModel<EstoreGoodsModel> baseModel) {
                                    // A response without data is shown as an error with code 0 and
                                    // an empty message, using the same pull flag as the request.
                                    if (baseModel != null && baseModel.getData() != null) {
                                        EstoreGoodsModel estoreGoodsModel = baseModel.getData();
                                        getView().showContent(pull, estoreGoodsModel.getGoodsList());
                                        // The list is shown before the limit is updated, so rows
                                        // bound during showContent still see the previous limit.
                                        mTotalSaleGoodsNum = estoreGoodsModel.getTotalSaleGoodsNum();
                                        getView().showEstoreGoodsTotal(mTotalSaleGoodsNum);
                                    } else {
                                        getView().showError(pull, 0, "");
                                    }
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    getView().showError(pull, e.code, e.message);
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });
        }

        /**
         * 上架选中商品
         */
        public void upSaleShopGoods(Map<String, List<Integer>> map) {
            // Every list in the map is merged into one id list, and each key is appended with a
            // trailing comma, e.g. keys "a" and "b" give "a,b," in keySet order; a key whose value
            // is null makes requireNonNull throw before any request is sent.
            final List<Integer> goodsIds = new ArrayList<>();
            Set<String> keys = map.keySet();
            final StringBuffer keyString = new StringBuffer();
            for (String key : keys) {
                goodsIds.addAll(Objects.requireNonNull(map.get(key)));
                keyString.append(key);
                keyString.append(",");
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().upSaleShopGoods(ApiRequests.toJsonBody(goodsIds)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel>() {
                        @Override
                        public void start(Disposable d) {
                            WaitDialog.show(getView().getContextActivity(), "上架中...");
                        }

                        @Override
                        public void onNext(BaseModel baseModel) {
                            // The joined keys are broadcast only after the server accepts the
                            // request, and then the view receives the same merged id list that was
                            // sent.
                            RxBus.get().post("TAG_ESTORE_CHANGE_REFRESH", keyString.toString());
                            getView().upSaleShopSuccess(goodsIds);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            // The wait dialog shown in start is closed here.
                            WaitDialog.dismiss();
                        }
                    });
        }

        public BaseDelegateAdapter initGridAdapter(final List<Integer> goodsIds, final List<GoodsListModel> goodsModelList) {
            // Each model's check flag is set only when both lists are non-empty; otherwise
            // existing flags are left as they are, so an empty id list does not clear earlier
            // selections.
            if (!CollectionUtils.isEmpty(goodsIds) && !CollectionUtils.isEmpty(goodsModelList)) {
                for (GoodsListModel model : goodsModelList) {
                    model.setCheck(goodsIds.contains(model.getGoodsId()));
                }
            }

            // Two equal-weight columns with 5 dp gaps and 12/10/12/6 dp padding on the left, top,
            // right and bottom, on a transparent background.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            layoutHelper.setVGap(SizeUtils.dp2px(5.0F));
            layoutHelper.setHGap(SizeUtils.dp2px(5.0F));
            layoutHelper.setPadding(SizeUtils.dp2px(12.0F), SizeUtils.dp2px(10.0F), SizeUtils.dp2px(12.0F), SizeUtils.dp2px(6.0F));
            layoutHelper.setWeights(new float[]{50, 50});
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_estore_goods_grid, goodsModelList, 2) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The image is loaded from the same list the adapter was built with, so
                    // positions index into goodsModelList directly.
                    ImageLoaderUtil.loadImage(goodsModelList.get(position).getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    setItemView(holder,position,goodsModelList.get(position));
                }
            };
        }

        private void setItemView(BaseDelegateAdapter.BaseViewHolder holder,int position,final GoodsListModel model) {
            final CheckBox cbChild=(CheckBox) holder.getView(R.id.cb_child);
            TextView tvPlantCommentNum=(TextView) holder.getView(R.id.tv_plantCommentNum);
            TextView iv_name=(TextView) holder.getView(R.id.iv_name);
            TextView iv_price=(TextView) holder.getView(R.id.tv_price);
            TagFlowLayout flowlayout=(TagFlowLayout) holder.getView(R.id.flowlayout);
            // The box state comes from the model on every bind, and a new listener is created with
            // the current position, so recycled views do not keep another item's state or
            // position.
            cbChild.setChecked(model.isCheck());
            cbChild.setOnClickListener(new CheckClickListener(this,model,cbChild,position));
            // A null or empty activity-tag list hides the tag row; otherwise each tag is inflated
            // as its own TextView.
            if(model.getActTag()!=null&&model.getActTag().size()>0){
                flowlayout.setVisibility(android.view.View.VISIBLE);

                flowlayout.setAdapter(new TagAdapter<String>(model.getActTag()) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext())
                                .inflate(R.layout.adapter_flow_recommend_goods,
                                        flowlayout, false);
                        tv.setText(s);
                        // Only the exact tag "包税" gets the F72E2E background and text colour;
                        // every other tag uses the EB8715 style.
                        if("包税".equals(s)){
                            tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
                        }else {
                            tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                        }
                        return tv;
                    }
                });
            }else {
                // INVISIBLE rather than GONE keeps the row's space, so cells with and without tags
                // keep the same layout.
                flowlayout.setVisibility(android.view.View.INVISIBLE);
            }
            // Up to two coloured badges are prefixed to the name: both when the item is an
            // overseas purchase and a self pickup, one when only one of these holds, and plain
            // text otherwise.
            if (model.isOverseasPurchase() && model.isSelfPickup()){
                SpanUtils.with(iv_name)
                        .append("  "+iv_name.getResources().getString(R.string.overseas_purchase)+"  ")
                        .setBackgroundColor(iv_name.getResources().getColor(R.color.color_F72E2E))
                        .d(10)
                        .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10,true)
                        .appendSpace(10)
                        .append("  "+iv_name.getResources().getString(R.string.store_self)+"  ")
                        .setBackgroundColor(iv_name.getResources().getColor(R.color.color_FF0D86))
                        .d(10)
                        .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10,true)
                        .append("  "+model.getGoodsName())
                        .create();
            }else if (model.isOverseasPurchase()){
                SpanUtils.with(iv_name)
                        .append("  "+iv_name.getResources().getString(R.string.overseas_purchase)+"  ")
                        .setBackgroundColor(iv_name.getResources().getColor(R.color.color_F72E2E))
                        .d(10)
                        .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10,true)
                        .append("  "+model.getGoodsName())
                        .create();
            }else if (model.isSelfPickup()){
                SpanUtils.with(iv_name)
                        .append("  "+iv_name.getResources().getString(R.string.store_self)+"  ")
                        .setBackgroundColor(iv_name.getResources().getColor(R.color.color_FF0D86))
                        .d(10)
                        .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10,true)
                        .append("  "+model.getGoodsName())
                        .create();
            }else {
                iv_name.setText(model.getGoodsName());
            }
            TagFlowLayout goodsTaglayout = (TagFlowLayout) holder.getView(R.id.goodsTaglayout);
            if (!StringUtils.isEmpty(model.getGoodsTag())) {
                goodsTaglayout.setVisibility(android.view.View.VISIBLE);
                // The goods tag string is split on commas, so "a,b" gives two tags; trailing empty
                // pieces are dropped by String.split.
                final String[] tags = model.getGoodsTag().split(",");
                goodsTaglayout.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext())
                                .inflate(R.layout.adapter_flow_recommend_tags,
                                        goodsTaglayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                goodsTaglayout.setVisibility(android.view.View.INVISIBLE);
            }
            iv_price.setText(ViewUtils.formatPrice(model.getPrice()));
            // The sales label comes from a string resource followed by a colon and the goods sale
            // count.
            tvPlantCommentNum.setText(StringUtils.getString(R.string.merchandise_sales) + ":" + model.getGoodsSaleNum());
            holder.getView(R.id.rl_item).setOnClickListener(new GoodsItemClickListener(this,model));
            holder.setVisible(R.id.iv_hot, model.isHot());
            // When other shops have listed the item, the line shows that shop count; with zero or
            // fewer it falls back to the platform sales count.
            if (model.getAmGuestShopUpCount() > 0) {
                holder.setText(R.id.tv_shopcount, "有" + model.getAmGuestShopUpCount() + "个网店正在销售");
            } else {
                holder.setText(R.id.tv_shopcount, "平台销量：" + model.getGoodsSaleNum() + "件");
            }
        }

        /**
         * Only the search model is updated; the new text takes effect on the next
         * getMyEstoreSelectGoodsList call.
         */
        public void setGoodsSearchText(String keyword) {
            goodsSearchModel.setSearchText(keyword);
        }
    }
}
