/*
 * Drives a paged search of order goods to pick from. The presenter requests a page, marks results
 * that are already chosen in a passed-in goods list as checked, adds them to goodsModelList and
 * hands that list to the view, which builds rows through initModuleAdapter. Row clicks go to
 * GoodsSelectClickListener, which flips the check flag on goodsModelList entries and asks the view
 * to show the list again. setGoodsList must be called before any result arrives, since onNext
 * iterates goodsList.
 */
package com.rennofen.mall.contract.discovery;

import com.alibaba.android.vlayout.DelegateAdapter;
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
import com.rennofen.mall.model.discovery.GoodsOrderModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;

import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SelectOrderGoddsContract {

    public interface View extends BaseLceView<List<GoodsListModel>> {
        int getListSize();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Index of the last requested page; starts at 1, is advanced on each load-more and stepped
         * back when that load fails.
         */
        int pageNo = 1;
        public GoodsOrderModel model = new GoodsOrderModel();
        /**
         * Goods selected before this screen, matched against each result page by goodsId.
         */
        ArrayList<GoodsListModel> goodsList;
        /**
         * All rows loaded so far across pages; null until the first response.
         */
        List<GoodsListModel> goodsModelList;


        public void setGoodsList(ArrayList<GoodsListModel> goodsList) {
            this.goodsList = goodsList;
            // A null or empty argument is replaced by a new empty list, so the match loop in
            // onNext can iterate it.
            if (CollectionUtils.isEmpty(this.goodsList)) {
                this.goodsList = new ArrayList<>();
            }
        }

        public Presenter() {
            // The search filter starts with the current user's member id, empty text and 20 items
            // per page.
            model.setMemberId(UserSpHelper.getUser().getId());
            model.setText("");
            model.setPageSize(20);
        }

        public void getGoodsSearchOrder(boolean pullToRefresh) {
            // A refresh, or a load with nothing shown yet, restarts at page 1; otherwise the next
            // page is requested, e.g. 2 after the first page.
            if (pullToRefresh || goodsModelList == null || goodsModelList.size() == 0) {
                pageNo = 1;
            } else {
                ++pageNo;
            }
            model.setPageIndex(pageNo);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchOrderGoods(model)
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> listBaseModel) {
                            if (goodsModelList == null) {
                                goodsModelList = new ArrayList<>();
                            }
                            // On refresh the earlier pages are dropped before the new page is
                            // added; on load-more the page is appended.
                            if (pullToRefresh) {
                                goodsModelList.clear();
                            }

                            if (listBaseModel.getData() != null) {
                                // Each preselected goods found in this page is marked checked in
                                // the result and unchecked in goodsList; results that match
                                // nothing keep the check flag they arrived with.
                                for (int i = 0; i < goodsList.size(); i++) {
                                    GoodsListModel goodsListModel = goodsList.get(i);

                                    for (int j = 0; j < listBaseModel.getData().size(); j++) {
                                        if (listBaseModel.getData().get(j).getGoodsId() == goodsListModel.getGoodsId()) {
                                            listBaseModel.getData().get(j).setCheck(true);
                                            goodsList.get(i).setCheck(false);
                                        }
                                    }
                                }
                                goodsModelList.addAll(listBaseModel.getData());
                            }
                            // The whole accumulated list is passed, not just the new page.
                            getView().showContent(pullToRefresh, goodsModelList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Undoes the increment of a failed load-more so the next attempt asks
                            // for the same page, e.g. page 3 fails and pageNo returns to 2.
                            if (!pullToRefresh && pageNo > 1) {
                                --pageNo;
                            }
                            getView().showError(pullToRefresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initModuleAdapter(List<GoodsListModel> entities) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            adapters.add(initOrder(entities));
            return adapters;
        }

        public BaseDelegateAdapter initOrder(List<GoodsListModel> list) {
            // Captured so the anonymous adapter can hand this presenter to each row's click
            // listener.
            Presenter presenter = this;
            LinearLayoutHelper garidLayoutHelper = new LinearLayoutHelper();
            // Item count is fixed at list.size() when the adapter is built, with view type 9, so a
            // grown list needs a new adapter from initModuleAdapter.
            BaseDelegateAdapter mView = new BaseDelegateAdapter(getView().getContextActivity(), garidLayoutHelper,
                    R.layout.adapter_release_ordergoods, list.size(), 9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(list.get(position).getImgUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.tv_goods_name)).setText(list.get(position).getGoodsName());
                    ((TextView) holder.getView(R.id.tv_goods_price)).setText(ViewUtils.formatPrice(list.get(position).getPrice()));
                    // The select icon follows the row's check flag on every bind, so recycled rows
                    // show the current state.
                    if (list.get(position).isCheck()) {
                        ((ImageView) holder.getView(R.id.iv_select_icon)).setBackgroundResource(R.mipmap.gx_icon);
                    } else {
                        ((ImageView) holder.getView(R.id.iv_select_icon)).setBackgroundResource(R.mipmap.wxz_icon);
                    }
                    // A fresh listener is set on every bind so its captured position matches the
                    // row now shown.
                    holder.getItemView().setOnClickListener(new GoodsSelectClickListener(presenter, list, position));
                }
            };
            return mView;
        }
    }
}
