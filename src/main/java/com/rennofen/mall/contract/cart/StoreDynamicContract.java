/*
 * Builds the scrolling layout for a shop's news feed. Each post in a StoreDynamicModel becomes
 * three vlayout adapters stacked in order: a one-row header with the publish time and title, a
 * grid of the post's images, and a one-row footer showing the linked goods. Tapping any part of a
 * post opens the same goods detail screen. getShopTopNews fetches the feed and hands it to the
 * view, and initModuleAdapter turns such a model into the adapter list.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.StoreDynamicModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class StoreDynamicContract {
    public interface View extends BaseLceView<StoreDynamicModel> {

    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * 店铺动态首页
         */
        public List<DelegateAdapter.Adapter> initModuleAdapter(StoreDynamicModel storeDynamicModel) {
            // A null model yields an empty list rather than null.
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            if (storeDynamicModel == null) {
                return adapterList;
            }

            for (StoreDynamicModel.ContentBean bean : storeDynamicModel.getContent()) {
                // imageUrl is a comma-separated list. For example, "a.jpg,b.jpg" gives two entries
                // and so two grid cells, and an empty string still splits into one empty entry.
                final String[] imgUrl = bean.getImageUrl().split(",");
                bean.parseJson();
                // Adding head, body and footer in this order for each post fixes their on-screen
                // order, so n posts produce 3n adapters.
                adapterList.add(initCommentHead(bean));
                adapterList.add(initCommentBody(bean, imgUrl));
                adapterList.add(initCommentBottom(bean));
            }
            return adapterList;
        }

        /**
         * 模块头部
         */
        public BaseDelegateAdapter initCommentHead(final StoreDynamicModel.ContentBean model) {
            // A single-item linear block. The header, grid and footer adapters pass 3, 4 and 5 as
            // their final argument, and the grid passes the image count where the other two pass
            // 1.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(),
                    new LinearLayoutHelper(),
                    R.layout.adapter_storecomm_head, 1, 3) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView)holder.getView(R.id.tv_createtime)).setText(model.getPubTime());
                    ((TextView)holder.getView(R.id.tv_content)).setText(model.getTopTitle());
                    // The listener is set again on every bind and captures this post's model. A
                    // tap opens the goods detail for the post's goodsId, flagged as not an
                    // integral-goods item and without the comment view.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId",model.getGoodsId());
                            bundle.putBoolean("isIntegralGoods", false);
                            bundle.putBoolean("showComment", false);
                            ActivityUtils.startActivity(bundle, Presenter.this.getView().getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });
                }
            };
            return adapter;
        }

        /**
         * 模块图片网格
         */
        public BaseDelegateAdapter initCommentBody(final StoreDynamicModel.ContentBean model, final String[] imgUrl) {
            if (imgUrl == null) {
                return null;
            }
            // Three equal columns with 4dp gaps in both directions and 12dp left and right padding
            // on a white background. Positions wrap into rows of three, so five images fill one
            // full row and two cells of the next.
            GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
            layoutHelper.setAspectRatio(3f);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setVGap(SizeUtils.dp2px(4f));
            layoutHelper.setHGap(SizeUtils.dp2px(4f));
            layoutHelper.setPadding(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0);
            layoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(),
                    layoutHelper,
                    R.layout.adapter_growgrass_body, imgUrl.length, 4) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // position indexes straight into imgUrl, which stays in range because the
                    // adapter's count was set to imgUrl.length.
                    ImageLoaderUtil.loadImage(imgUrl[position], (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    // Tapping any image opens the same goods detail screen as the header and
                    // footer.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId",model.getGoodsId());
                            bundle.putBoolean("isIntegralGoods", false);
                            bundle.putBoolean("showComment", false);
                            ActivityUtils.startActivity(bundle, Presenter.this.getView().getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });
                }
            };
            return adapter;
        }

        /**
         * 模块底部打底
         */
        public BaseDelegateAdapter initCommentBottom(final StoreDynamicModel.ContentBean model) {
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(),
                    new LinearLayoutHelper(),
                    R.layout.adapter_storecomm_bottom, 1, 5) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    // Shows the goods' image, name and costPrice, with the price passed through
                    // ViewUtils.formatTwoDecimalsDown before display.
                    ImageLoaderUtil.loadImage(model.getGoodsImage(), (ImageView)holder.getView(R.id.iv_pic),R.drawable.default_loading);
                    ((TextView)holder.getView(R.id.tv_name)).setText(model.getGoodsName());
                    ((TextView)holder.getView(R.id.tv_price)).setText(ViewUtils.formatTwoDecimalsDown(model.getCostPrice()));
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId",model.getGoodsId());
                            bundle.putBoolean("isIntegralGoods", false);
                            bundle.putBoolean("showComment", false);
                            ActivityUtils.startActivity(bundle, Presenter.this.getView().getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });
                }
            };
            return adapter;
        }

        /**
         * 查询商店动态消息
         */
        public void getShopTopNews(int shopId) {
            // Unlike the loads in StoreContract, this passes true to showLoading, showContent and
            // showError, and it reports failures only through the error state, without a toast.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopTopNews(shopId),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<StoreDynamicModel>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(true);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {
                            getView().showError(true, error.code, error.message);
                        }

                        @Override
                        public void onNext(BaseModel<StoreDynamicModel> model) {
                            getView().showContent(true, model.getData());
                        }
                    });
        }

    }
}
