/*
 * Loads goods similar to one product page by page and lays them out under that product in a
 * vlayout list. The presenter asks the API for a page and adds the results to a list it keeps
 * between pages. It hands that same list to the view's showContent each time. initAdapter then
 * builds two sections: a one-row header for a HistoryModel and a two-column grid of GoodsListModel
 * items. Every click in either section goes back to the view's onItemClick with isPromotion set to
 * false. The presenter calls getView() throughout, so a view must be attached before any of these
 * methods run.
 */
package com.rennofen.mall.contract.cart;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.mine.HistoryModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LookAlikeContract {
    /**
     * A loading/content/error view whose content is the list of similar goods. onItemClick gets
     * the adapter position, the goods id and a promotion flag.
     */
    public interface View extends BaseLceView<List<GoodsListModel>> {
        void onItemClick(int position, int goodId, boolean isPromotion);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Created on the first successful response and kept after that. Each page is appended to
         * it, and the same instance goes back to the view, so the view always sees every page
         * loaded so far.
         */
        List<GoodsListModel> goodsModelList;
        /**
         * A 1-based page counter. Because load-more increments it before sending, a first call
         * made with pullToRefresh false would ask for page 2, so the first load has to be a
         * refresh.
         */
        int pageNo = 1;

        /**
         * Refresh resets to page 1. Otherwise pageNo advances before the request is sent, and a
         * failed load-more moves the counter back. Each request asks for 20 items.
         */
        public void getSimilarGoods(final boolean pullToRefresh, int goodsId) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // The body carries the goods id, an empty string, the current page and a page size of
            // 20. The view's lifecycle provider is passed along with the request.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getSimilarGoods(ApiRequests.buildGoodsOrderBody(goodsId, "", pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                        }

                        @Override
                        public void onCompleted() {
                        }

                        // Start and completion are ignored. The view is shown the error; a
                        // failed load-more rolls pageNo back.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> models) {
                            // The list is made lazily here, so it is still null until the first
                            // response arrives.
                            if (goodsModelList == null) {
                                goodsModelList = new ArrayList<>();
                            }
                            // On refresh, clearing before the add makes the new page replace the
                            // old content. Example: a refresh and then two load-mores that each
                            // return 20 items leave 60 entries.
                            if (pullToRefresh) {
                                goodsModelList.clear();
                            }
                            // If the response has null data, the list stays as it was, but
                            // showContent still runs with the current contents.
                            if (models.getData() != null) {
                                goodsModelList.addAll(models.getData());
                            }
                            getView().showContent(pullToRefresh, goodsModelList);
                        }
                    });
        }

        /**
         * The adapters go into the list in display order: the single-item header first, then the
         * grid. The grid reads from the list passed in here.
         */
        public List<DelegateAdapter.Adapter> initAdapter(HistoryModel model, List<GoodsListModel> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initListAdapter(model));
            adapters.add(initGridAdapter(list));
            return adapters;
        }

        public BaseDelegateAdapter initListAdapter(HistoryModel model) {
            LinearLayoutHelper linearHelper = new LinearLayoutHelper();
            // A linear section that shows only the given HistoryModel. It fills in the name, the
            // formatted price and the image.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), linearHelper, R.layout.adapter_commodity_list, 1, 1) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") int i) {
                    super.onBindViewHolder(holder, i);
                    TextView tvPlantCommentNum = (TextView) holder.getView(R.id.tv_plantCommentNum);
                    TextView ivName = (TextView) holder.getView(R.id.iv_name);
                    TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
                    LinearLayout llIntegralPrice = (LinearLayout) holder.getView(R.id.ll_integral_price);
                    ivName.setText(model.getGoodsName());
                    tvPrice.setText(ViewUtils.formatPrice(model.getPrice()));
                    // The header hides the comment count and the points-price row, so only the
                    // name, price and picture show.
                    tvPlantCommentNum.setVisibility(android.view.View.GONE);
                    llIntegralPrice.setVisibility(android.view.View.GONE);
                    ImageLoaderUtil.loadImage(model.getImage(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    holder.getView(R.id.rl_item).setOnClickListener(new android.view.View.OnClickListener() {

                        @Override
                        public void onClick(android.view.View v) {
                            // Reports the position inside this section together with the header
                            // model's goods id.
                            getView().onItemClick(i, model.getGoodsId(), false);
                        }
                    });
                }
            };
            return adapter;
        }

        public BaseDelegateAdapter initGridAdapter(List<GoodsListModel> goodsModelList) {
            // Two columns, each weighted 50, so they split the width equally. The grid has 5dp
            // gaps both ways, 12dp side padding and 7dp top padding on a light grey background.
            GridLayoutHelper gridHelper = new GridLayoutHelper(2);
            gridHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            gridHelper.setVGap(SizeUtils.dp2px(5.0f));
            gridHelper.setHGap(SizeUtils.dp2px(5.0f));
            gridHelper.setPaddingLeft(SizeUtils.dp2px(12.0f));
            gridHelper.setPaddingRight(SizeUtils.dp2px(12.0f));
            gridHelper.setPaddingTop(SizeUtils.dp2px(7.0f));
            gridHelper.setWeights(new float[]{50.0f, 50.0f});
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), gridHelper, R.layout.adapter_commodity_grid, goodsModelList, 2) {
                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int i) {
                    super.onBindViewHolder(holder, i);
                    // Each row looks up its item in the captured list by adapter position. Items
                    // appended to that list show up here once the adapter is refreshed.
                    setItemView(holder, i, goodsModelList.get(i));
                }
            };
            return adapter;
        }

        private void setItemView(BaseDelegateAdapter.BaseViewHolder holder, int i, GoodsListModel model) {
            TextView tvPlantCommentNum = (TextView) holder.getView(R.id.tv_plantCommentNum);
            TextView ivName = (TextView) holder.getView(R.id.iv_name);
            TextView tvPoint = (TextView) holder.getView(R.id.tv_point);
            TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
            TextView tvSelfStore = (TextView) holder.getView(R.id.tv_selfstore);
            TextView tvSelfPickup = (TextView) holder.getView(R.id.tv_selfpickup);
            LinearLayout llItem = (LinearLayout) holder.getView(R.id.ll);
            LinearLayout llIntegralPrice = (LinearLayout) holder.getView(R.id.ll_integral_price);
            TextView tvIntegralPrice = (TextView) holder.getView(R.id.tv_integral_price);
            TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
            // One tag view is inflated per activity tag string. It is attached to the flow
            // layout's parent but not added yet, so TagFlowLayout can place it.
            flowlayout.setAdapter(new TagAdapter<String>(model.getActTag()) {
                @Override
                public android.view.View getView(FlowLayout parent, int position, String s) {
                    TextView tvTag = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.adapter_flow_goods, flowlayout, false);
                    tvTag.setText(s);
                    return tvTag;
                }
            });
            // For self-pickup goods, a label comes before the name. The label is padded with two
            // spaces on each side, drawn in white 10dp text on a coloured background, and followed
            // by two spaces and then the goods name. Other goods show the plain name.
            if (model.isSelfPickup()) {
                SpanUtils.with(ivName).append("  " + ivName.getResources().getString(R.string.store_self) + "  ")
                        .setBackgroundColor(ivName.getResources().getColor(R.color.color_FF0D86))
                        .d(10)
                        .setForegroundColor(ivName.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10, true)
                        .append("  " + model.getGoodsName())
                        .create();
            } else {
                ivName.setText(model.getGoodsName());
            }
            tvPoint.setText(model.getGoodsTag());
            tvPrice.setText(ViewUtils.formatPrice(model.getPrice()));
            // The plant comment count is put into a format string resource instead of being set as
            // raw text.
            tvPlantCommentNum.setText(getView().getContextActivity().getString(R.string.plant_comment_num, model.getPlantCommentNum()));
            // The points-price row is always hidden in grid cells. Only the regular price is
            // shown.
            llIntegralPrice.setVisibility(android.view.View.GONE);
            ImageLoaderUtil.loadImage(model.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
            holder.getView(R.id.rl_item).setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View v) {
                    // Grid clicks pass the position in the grid and this item's goods id. The
                    // promotion flag is fixed at false.
                    getView().onItemClick(i, model.getGoodsId(), false);
                }
            });
        }
    }
}
