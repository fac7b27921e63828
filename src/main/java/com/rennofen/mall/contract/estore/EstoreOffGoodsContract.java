/*
 * Presenter and grid adapter for the e-store goods list where goods are picked to take off sale.
 * The presenter keeps one GoodsSearchModel, created in attachView. setGoodsCategoryId sets its
 * category filter, and both the list request and the check listener read that filter.
 * getMyEstoreSaleGoods fetches every goods item in a single page and feeds the view.
 * initGridAdapter then builds a two-column vlayout grid over that list, restoring check marks from
 * a given ID list. Each bound cell gets a GoodsCheckClickListener, which toggles the item and
 * notifies the view and RxBus, and a GoodsDetailClickListener, which opens goods details.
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class EstoreOffGoodsContract {

    public interface View extends BaseLceView<List<GoodsListModel>> {
        /**
         * Lets the check listener redraw a single cell after it flips that item's check flag.
         */
        void notifyItemChanged(int position);
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Package-private and shared: GoodsCheckClickListener reads its category to choose the
         * value of the selection event. The field is null until attachView runs.
         */
        GoodsSearchModel goodsSearchModel;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // Each attach creates a fresh search model, which drops any category set before.
            // setGoodsCategoryId must be called after attachView, or it throws
            // NullPointerException.
            goodsSearchModel = new GoodsSearchModel();
        }

        /**
         * Category 0 means no filter, both to the total-count event in the list request and to the
         * check listener.
         */
        public void setGoodsCategoryId(int appCategory1) {
            goodsSearchModel.setAppCategory1(appCategory1);
        }

        public void getMyEstoreSaleGoods(final boolean pullToRefresh) {
            // Page 1 with Integer.MAX_VALUE as the page size asks for the whole list in one page,
            // so no paging state is kept.
            goodsSearchModel.setPageNo(1);
            goodsSearchModel.setPageSize(Integer.MAX_VALUE);
            goodsSearchModel.setSortType(2);

            // The body is built from the search model's map at call time, so a category set later
            // applies only to the next call.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMyEstoreSaleGoods(
                    ApiRequests.toJsonBody2(goodsSearchModel.getModuleGoodsSearchMap()))
                    , getView().getLifecycleProvider()
                    , new RequestCallback<BaseModel<EstoreGoodsModel>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<EstoreGoodsModel> model) {

                            // A null response or null data is reported as an error with code 0 and
                            // an empty message, not as empty content.
                            if (model == null || model.getData() == null) {
                                getView().showError(pullToRefresh, 0, "");
                                return;
                            }

                            EstoreGoodsModel estoreGoodsModel = model.getData();
                            getView().showContent(pullToRefresh, estoreGoodsModel.getGoodsList());
                            // The total on-sale count is published only for the unfiltered list
                            // (category 0), as a string under TAG_ESTORE_GOODS_OFF_TOTAL; filtered
                            // lists post nothing.
                            if (goodsSearchModel.getAppCategory1() == 0) {
                                RxBus.get().post("TAG_ESTORE_GOODS_OFF_TOTAL"
                                        , String.valueOf(estoreGoodsModel.getTotalSaleGoodsNum()));
                            }

                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(pullToRefresh, e.code, e.message);
                        }
                    }
            );
        }

        /**
         * The adapter keeps goodsListModels and reads it at bind time. Check flags are rewritten
         * from checkedShopList only when both lists are non-empty. Example: IDs [5,9] over goods
         * 5, 7 and 9 mark goods 5 and 9 as checked and goods 7 as unchecked. An empty checked list
         * leaves the existing flags unchanged.
         */
        public BaseDelegateAdapter initGridAdapter(final List<GoodsListModel> goodsListModels
                , List<Integer> checkedShopList) {

            if (!CollectionUtils.isEmpty(checkedShopList) && !CollectionUtils.isEmpty(goodsListModels)) {
                for (GoodsListModel goodsListModel : goodsListModels)
                    goodsListModel.setCheck(checkedShopList.contains(goodsListModel.getGoodsId()));
            }

            // Sets two columns with equal 50/50 weights, 5dp gaps in both directions, 12dp padding
            // on each side, 10dp on top and 6dp at the bottom.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10)
                    , SizeUtils.dp2px(12), SizeUtils.dp2px(6));
            gridLayoutHelper.setWeights(new float[]{50f, 50f});

            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper
                    , R.layout.adapter_estore_goods_grid, goodsListModels, 2) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    // The base binding runs first; the image and the item views are then filled
                    // from the same position in goodsListModels.
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(goodsListModels.get(position).getImgUrl(), (ImageView) holder.getView(R.id.iv_pic)
                            , R.drawable.default_loading);
                    setItemView(holder, position, goodsListModels.get(position));
                }
            };
        }

        /**
         * Each view touched here is set again on every bind, listeners and visibility included, so
         * a recycled holder keeps nothing from the item it showed before.
         */
        private void setItemView(@NonNull final BaseDelegateAdapter.BaseViewHolder holder,
                                 final int position, final GoodsListModel goodsModel) {
            CheckBox cbChild = (CheckBox) holder.getView(R.id.cb_child);
            TextView tvPlantCommentNum = (TextView) holder.getView(R.id.tv_plantCommentNum);
            TextView ivName = (TextView) holder.getView(R.id.iv_name);
            TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
            TagFlowLayout mFlowLayout = (TagFlowLayout) holder.getView(R.id.flowlayout);

            // The listener is attached before setChecked. setChecked changes the state without
            // firing an OnClickListener, so binding does not toggle the model.
            cbChild.setOnClickListener(new GoodsCheckClickListener(this, goodsModel, position));
            cbChild.setChecked(goodsModel.isCheck());

            // Activity tags: a "包税" tag gets the red style and any other tag gets the orange one.
            // With no tags, the layout becomes INVISIBLE rather than GONE, so it keeps its space
            // in the cell.
            if (goodsModel.getActTag() != null && goodsModel.getActTag().size() > 0) {
                mFlowLayout.setVisibility(android.view.View.VISIBLE);
                mFlowLayout.setAdapter(new TagAdapter<String>(goodsModel.getActTag()) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(mFlowLayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods, mFlowLayout, false);
                        tv.setText(s);
                        if ("包税".equals(s)) {
                            tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
                        } else {
                            tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                        }
                        return tv;
                    }


                });
            } else {
                mFlowLayout.setVisibility(android.view.View.INVISIBLE);
            }

            // Name badges: when both flags are set, the overseas-purchase badge and the store
            // self-pickup badge come before the name, separated by an appendSpace(10) gap. One
            // flag gives only its own badge, and neither flag gives plain text.
            if (goodsModel.isOverseasPurchase() && goodsModel.isSelfPickup()) {
                SpanUtils.with(ivName).
                        append("  " + ivName.getResources().getString(R.string.overseas_purchase) + "  ").setBackgroundColor(ivName.getResources().getColor(R.color.color_F72E2E))
                        .d(10).setForegroundColor(ivName.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true).appendSpace(10)
                        .append("  " + ivName.getResources().getString(R.string.store_self) + "  ").setBackgroundColor(ivName.getResources().getColor(R.color.color_FF0D86))
                        .d(10).setForegroundColor(ivName.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + goodsModel.getGoodsName()).create();

            } else if (goodsModel.isOverseasPurchase()) {
                SpanUtils.with(ivName).
                        append("  " + ivName.getResources().getString(R.string.overseas_purchase) + "  ").setBackgroundColor(ivName.getResources().getColor(R.color.color_F72E2E))
                        .d(10).setForegroundColor(ivName.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + goodsModel.getGoodsName()).create();
            } else if (goodsModel.isSelfPickup()) {
                SpanUtils.with(ivName).
                        append("  " + ivName.getResources().getString(R.string.store_self) + "  ").setBackgroundColor(ivName.getResources().getColor(R.color.color_FF0D86))
                        .d(10).setForegroundColor(ivName.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + goodsModel.getGoodsName()).create();
            } else {
                ivName.setText(goodsModel.getGoodsName());
            }

            TagFlowLayout goodsTaglayout = (TagFlowLayout) holder.getView(R.id.goodsTaglayout);
            // goodsTag is a comma-separated string, so "new,hot" shows two chips. String.split
            // drops trailing empty parts, so "new," shows one chip. An empty tag string hides the
            // layout with INVISIBLE, as with the activity tags.
            if (!StringUtils.isEmpty(goodsModel.getGoodsTag())) {
                goodsTaglayout.setVisibility(android.view.View.VISIBLE);
                final String[] tagStr = goodsModel.getGoodsTag().split(",");
                goodsTaglayout.setAdapter(new TagAdapter<String>(tagStr) {
                    @Override
                    public android.view.View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext())
                                .inflate(R.layout.adapter_flow_recommend_tags, goodsTaglayout,
                                        false);
                        tv.setText(s);
                        return tv;
                    }
                });

            } else {
                goodsTaglayout.setVisibility(android.view.View.INVISIBLE);
            }
            tvPrice.setText(ViewUtils.formatTwoDecimalsDown(goodsModel.getPrice()));
            // The same sales count fills both tv_plantCommentNum (after the esore_my_sales text)
            // and tv_shopcount.
            tvPlantCommentNum.setText(StringUtils.getString(R.string.esore_my_sales) + goodsModel.getGoodsSaleNum());
            // The share reward range fills the qg_amk_up2 format arguments, start first and end
            // second, each formatted with formatTwoDecimalsFloor.
            holder.setText(R.id.tv_share_money, holder.getItemView().getResources().getString(R.string.qg_amk_up2,
                    ViewUtils.formatTwoDecimalsFloor(goodsModel.getShareRewardStart()),
                    ViewUtils.formatTwoDecimalsFloor(goodsModel.getShareRewardEnd())));
            // A click on the whole cell opens goods details; the check box has its own listener.
            holder.getView(R.id.rl_item).setOnClickListener(new GoodsDetailClickListener(this, goodsModel));

            holder.setVisible(R.id.iv_hot, goodsModel.isHot());
            holder.setText(R.id.tv_shopcount, "网店已售：" + goodsModel.getGoodsSaleNum() + "件");
        }
    }
}
