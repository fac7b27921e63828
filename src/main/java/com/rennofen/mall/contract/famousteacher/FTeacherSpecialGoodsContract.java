/*
 * Defines the view callbacks and presenter for a screen that lists the specials featuring one
 * goods item. The goods arrive in the launch Bundle under "goodsDetails".
 * initSpecialGoodsListAdapter then stacks three adapters in one list: a goods row, a title row and
 * a linear list backed by specialList. getFTSpecialGoods loads that list 20 items per page and
 * reports through showContent or showError. isListNoMoreData tells the view whether another page
 * can be expected.
 */
package com.rennofen.mall.contract.famousteacher;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.famousteacher.FTSpecialModel;
import com.rennofen.mall.ui.famousteacher.holder.GoodsDetailsHolder;
import com.rennofen.mall.ui.famousteacher.holder.FTSpecialHolder;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FTeacherSpecialGoodsContract {

    /**
     * Extends BaseLceView, whose showContent and showError receive the refresh flag from each page
     * load.
     */
    public interface View extends BaseLceView {

        /**
         * Receives the goods shown in the top row when that row is tapped.
         */
        void showStandards(GoodsDetailsModel model);
    }

    public static class Presenter extends BasePresenterNull<View> {

        /**
         * Adapters in on-screen order (goods, title, specials), created in attachView and filled
         * once by the init methods.
         */
        List<DelegateAdapter.Adapter> adapterList;


        VBaseAdapter goodsAdapter;//商品列表
        VBaseAdapter titleAdapter;//标题列表
        VBaseAdapter teachAdapter;//专题列表


        /**
         * Set only from the launch Bundle; while it is null, getFTSpecialGoods sends no request.
         */
        GoodsDetailsModel goodsDetailsModel;

        /**
         * Accumulates every loaded page, and is cleared only when a refresh response arrives.
         */
        List<FTSpecialModel> specialList;
        /**
         * One-based index of the most recently requested page.
         */
        int pageNo = 1;
        String searchKey = "";

        /**
         * Assumes each full page holds 20 items. With pageNo 2 and 35 items, 35 < 40, so there is
         * no more data. With pageNo 1 and exactly 20 items, 20 < 20 is false, so another page is
         * allowed.
         */
        public boolean isListNoMoreData() {
            return specialList.size() < pageNo * 20;
        }

        public List<FTSpecialModel> getSpecialList() {
            return specialList;
        }

        public void setSearchKey(String searchKey) {
            this.searchKey = searchKey;
        }

        public GoodsDetailsModel getGoodsDetailsModel() {
            return goodsDetailsModel;
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            adapterList = new ArrayList<>();
            specialList = new ArrayList<>();

        }

        //初始化页面参数..
        public void getPageParams(Bundle bundle) {
            if (bundle == null) return;
            // The cast requires the stored value to be a GoodsDetailsModel; a missing key yields
            // null.
            goodsDetailsModel = (GoodsDetailsModel) bundle.getSerializable("goodsDetails");
        }

        /**
         * 商品列表..
         */
        public void initGoods() {
            // Built once; later calls only notify the existing adapter.
            if (goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            } else {
                SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
                goodsAdapter =
                        new VBaseAdapter<GoodsDetailsModel>(getView().getContextActivity(),
                                13).setLayout(R.layout.adp_fteacher_goods)
                                .setLayoutHelper(layoutHelper)
                                .setHolder(GoodsDetailsHolder.class)
                                .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<GoodsDetailsModel>() {
                                    @Override
                                    public void onItemClick(android.view.View itemView, int position, GoodsDetailsModel data) {
                                        getView().showStandards(data);
                                    }
                                });
                // The goods read from the Bundle becomes this adapter's single item.
                goodsAdapter.setItem(goodsDetailsModel);
                adapterList.add(goodsAdapter);
            }
        }

        /**
         * 标题列表..
         */
        public void initTitle() {
            if (titleAdapter != null) {
                titleAdapter.notifyDataSetChanged();
            } else {
                SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
                titleAdapter =
                        new VBaseAdapter<Object>(getView().getContextActivity(), 20)
                                .setLayout(R.layout.adp_fteacher_goods_title)
                                .setLayoutHelper(layoutHelper)
                                .setHolder(VBaseHolder.class)
                                .setOnItemClickListener(new VBaseAdapter.OnItemClickListener() {
                                    // Taps on the title row are ignored.
                                    @Override
                                    public void onItemClick(android.view.View itemView, int position, Object data) {

                                    }
                                });
                titleAdapter.setItem("");
                adapterList.add(titleAdapter);
            }
        }

        /**
         * 专题列表..
         */
        public void initSpecialList() {
            if (teachAdapter != null) {
                teachAdapter.notifyDataSetChanged();
            } else {
                LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
                teachAdapter =
                        new VBaseAdapter<FTSpecialModel>(getView().getContextActivity(),
                                64).setLayout(R.layout.adp_ft_special_list)
                                .setLayoutHelper(layoutHelper)
                                .setHolder(FTSpecialHolder.class)
                                .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<FTSpecialModel>() {
                                    @Override
                                    public void onItemClick(android.view.View itemView, int position, FTSpecialModel data) {
                                        // Opens the special's detail screen, passing its id as
                                        // communityId, which FTeacherSpecialDetailsContract reads
                                        // in getPageParams.
                                        ARouter.getInstance()
                                                .build("/famous/FTeacherSpecialDetails")
                                                .withLong("communityId", data.getId())
                                                .navigation();
                                    }
                                });
                teachAdapter.setData(specialList);
                adapterList.add(teachAdapter);
            }
        }

        /**
         * The call order fixes the on-screen order: goods, then title, then specials.
         */
        public List<DelegateAdapter.Adapter> initSpecialGoodsListAdapter(boolean isFocus) {
            initGoods();
            initTitle();
            initSpecialList();
            return adapterList;
        }

        /**
         * 获取商品的专题列表..
         */
        public void getFTSpecialGoods(final boolean pullToRefresh) {
            // Without goods there is no id to query, so no request is sent and pageNo stays
            // unchanged.
            if (goodsDetailsModel == null) return;
            if (pullToRefresh) {
                // A refresh restarts at page 1; any other call moves to the next page. pageNo is
                // advanced before the request and stepped back again if a load-more fails.
                pageNo = 1;
            } else {
                pageNo += 1;
            }
            Map<String, Object> paramsMap = new HashMap<>();
            paramsMap.put("pageNo", pageNo);
            // The page size must match the 20 that isListNoMoreData multiplies by.
            paramsMap.put("pageSize", 20);
            Map<String, Object> params = new HashMap<>();
            params.put("goodsId", goodsDetailsModel.getGoodsId());
            paramsMap.put("entity", params);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsCommunityList(ApiRequests.toJsonBody(paramsMap)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<BaseModel2<List<FTSpecialModel>>>>() {
                        @Override
                        public void onNext(BaseModel<BaseModel2<List<FTSpecialModel>>> listModelData) {

                            // Clearing waits for the response, so a failed refresh keeps the items
                            // already shown.
                            if (pullToRefresh) {
                                specialList.clear();
                            }
                            // A null body or an empty page adds nothing, but showContent is still
                            // called below.
                            if (listModelData.getData() == null || !CollectionUtils.isNotEmpty(listModelData.getData().getContent()))
                                ;
                            else {
                                specialList.addAll(listModelData.getData().getContent());
                            }
                            getView().showContent(pullToRefresh, null);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Steps back from a failed load-more so the next attempt requests the
                            // same page; a failed refresh leaves pageNo at 1.
                            if (!pullToRefresh) {
                                pageNo -= 1;
                            }
                            // The error is both toasted and passed to showError along with its
                            // code.
                            ToastUtils.showShort(responeThrowable.message);
                            getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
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
