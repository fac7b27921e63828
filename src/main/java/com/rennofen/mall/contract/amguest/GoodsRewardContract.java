/*
 * Loads reward activities one page at a time and turns each activity into vlayout adapters: a
 * title row followed by a linear list of its goods. getAmkRewardSkuList sends the request and
 * passes the result to the view through showLoading, showContent and showError. The view then
 * calls initAdapter on the data. The shared pageNo field is reset to 1 on refresh and increased
 * when more is loaded. A failed load-more steps it back, so the next attempt asks for the same
 * page again. Each adapter takes the view's activity as its context, so a view must be attached
 * when adapters are built.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.rennofen.mall.model.amguest.ActivityGoodsRewardModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 爱美客-商品悬赏
 */
public class GoodsRewardContract {


    /**
     * Receives the standard loading, content and error callbacks, typed to a list of reward
     * activities.
     */
    public interface View extends BaseLceView<List<ActivityGoodsRewardModel>> {

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Page number of the last request, starting at 1. Only getAmkRewardSkuList changes it.
         */
        int pageNo=1;

        // 初始化数据适配器
        public List<DelegateAdapter.Adapter> initAdapter(List<ActivityGoodsRewardModel> mDatas) {
            // The result is never null: null input gives an empty list, so the caller can add it
            // without a check.
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            if (mDatas == null) {
                return adapters;
            }

            int length = mDatas.size();

            ActivityGoodsRewardModel rewardModel;

            // Adapters are interleaved in activity order. For three activities the result is
            // [top0, item0, top1, item1, top2, item2], which is six adapters.
            for (int i = 0; i < length; i++) {
                rewardModel= mDatas.get(i);
                adapters.add(initTop(rewardModel));
                adapters.add(initItem(rewardModel));
            }

            return adapters;
        }

        // 初始化活动标题适配器
        public BaseDelegateAdapter initTop(ActivityGoodsRewardModel rewardModel) {

            LinearLayoutHelper Helper = new LinearLayoutHelper();
            // Only the last value is non-zero, giving one dp below the title row. SizeUtils.dp2px
            // converts dp to pixels, so the gap scales with screen density.
            Helper.setMargin(0, 0, 0,  SizeUtils.dp2px(1));

            // The anonymous subclass captures rewardModel, so each title adapter binds its own
            // activity's title and release time whatever its position.
            BaseDelegateAdapter toutiao = new BaseDelegateAdapter(getView().getContextActivity(), Helper, R.layout.adapter_goodsreward_top, 1, 9) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tv_title = (TextView)holder.getView(R.id.tv_title);
                    tv_title.setText(rewardModel.getActTitle());

                    TextView tv_time = (TextView)holder.getView(R.id.tv_time);
                    tv_time.setText(rewardModel.getReleaseTime());

                }
            };

            return toutiao;
        }

        // 初始化商品列表适配器
        public BaseDelegateAdapter initItem(ActivityGoodsRewardModel rewardModel) {
            LinearLayoutHelper Helper = new LinearLayoutHelper();

            // The activity's SKU list is given as this adapter's data, and the same list is
            // indexed in onBindViewHolder, so each row matches one SKU.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), Helper, R.layout.adapter_goodsreward_item, rewardModel.getSkuList(), 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    // The position used here is local to this sub-adapter, because vlayout's
                    // DelegateAdapter converts positions before it calls each child adapter.
                    ActivityGoodsRewardModel.SkuListBean skuListBean = rewardModel.getSkuList().get(position);

                    ImageView mimageview = (ImageView) holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImage(skuListBean.getImgUrl(), mimageview, R.drawable.default_loading);

                    TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                    tv_title.setText(skuListBean.getActTitle());

                    TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                    tv_price.setText(ViewUtils.formatTwoDecimalsDown(skuListBean.getActPrice()));

                    TextView tv_oldprice = (TextView) holder.getView(R.id.tv_oldprice);
                    tv_oldprice.setText(ViewUtils.formatTwoDecimalsDown(skuListBean.getDiscountPrice()));

                    ImageView iv_receiver = (ImageView) holder.getView(R.id.iv_receiver);
                    // GONE rather than INVISIBLE, so a goods row that has not been received leaves
                    // no empty space for the mark.
                    iv_receiver.setVisibility(skuListBean.isReceive()?android.view.View.VISIBLE:android.view.View.GONE);


                }
            };

            return adapter;
        }


        // 悬赏商品列表
        public void getAmkRewardSkuList(final boolean pullToRefresh, String bizIds) {

            // Example: refresh sets page 1, and load-more then asks for page 2. If page 2 fails,
            // onError sets it back to 1, so the next load-more asks for page 2 again.
            if (pullToRefresh) {
                pageNo=1;
            } else {
                pageNo++;
            }

            // Every request asks for 20 entries; only the page number changes between calls.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkRewardSkuList(bizIds, ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<ActivityGoodsRewardModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed refresh leaves pageNo alone, because the refresh already
                            // set it to 1.
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, e.code, e.message);
                        }
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<List<ActivityGoodsRewardModel>> baseModelListBaseModel) {

                            // The pullToRefresh flag is passed on so the view can tell a first
                            // page from a later one.
                            getView().showContent(pullToRefresh, baseModelListBaseModel.getData());
                        }
                    });

        }
    }


}
