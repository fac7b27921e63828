/*
 * Loads a product's comments page by page, 20 per request, and collects them in the Presenter's
 * list. It then turns that list into vlayout DelegateAdapters for display. resultBeanList is
 * created in attachView and filled by findGoodsComments: a successful refresh replaces it, and a
 * load-more appends to it. initListAdapter rebuilds the full adapter list from it, giving each
 * comment a top block, an image grid only when it has images, and a bottom block, in that order.
 */
package com.rennofen.mall.contract.cart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsCommentModel;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoodsCommentContract {

    public static class Presenter extends BasePresenterNull<View> {
        int pageNo = 1;
        List<GoodsCommentModel.ResultBean> resultBeanList;

        public Presenter() {
        }

        public List<GoodsCommentModel.ResultBean> getResultBeanList() {
            return resultBeanList;
        }

        public boolean isListNoMoreData() {
            // Assumes every full page holds 20 items. Example: on page 2 with 35 comments, 35 < 40
            // gives true. With exactly 40 it gives false, and the next load-more must return an
            // empty page before 40 < 60 reports the end.
            return resultBeanList.size() < pageNo * 20;
        }

        @Override
        public void attachView(@NonNull View view) {
            super.attachView(view);
            resultBeanList = new ArrayList<>();
        }

        /**
         * Builds fresh adapters from the whole collected list on each call, not just from the
         * newest page. An empty list yields an empty adapter list.
         */
        public List<DelegateAdapter.Adapter> initListAdapter() {
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            for (int i = 0; i < resultBeanList.size(); i++) {
                GoodsCommentModel.ResultBean resultBean = resultBeanList.get(i);
                adapterList.add(initCommentTop(resultBean));
                if (!StringUtils.isEmpty(resultBean.getCommentLogo())) {
                    adapterList.add(initCommentCenter(resultBean.getCommentLogo()));
                }
                adapterList.add(initCommentBottom(resultBean));
            }
            return adapterList;
        }

        /**
         * Binds the avatar, name and comment text of one comment, with default_loading as the
         * image placeholder. resultBean is captured by the anonymous adapter.
         */
        public BaseDelegateAdapter initCommentTop(GoodsCommentModel.ResultBean resultBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_goodscomment_top, 1, 21) {

                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(resultBean.getAvatarUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.tv_name)).setText(resultBean.getNikeName());
                    ((TextView) holder.getView(R.id.tv_content)).setText(resultBean.getCommentContent());
                }
            };
        }

        public BaseDelegateAdapter initCommentCenter(String picStr) {
            // commentLogo is split on commas. String.split drops trailing empty strings, so "a,b,"
            // gives two images, while "a,,b" keeps an empty middle entry.
            String[] s = picStr.split(",");
            List<String> imgList = new ArrayList<>(s.length);
            Collections.addAll(imgList, s);
            // Three equal columns with 5dp gaps and a 57dp left inset. Four images take two rows,
            // with one image on the second row.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setWeights(new float[]{33.3f, 33.3f, 33.3f});
            gridLayoutHelper.setHGap(SizeUtils.dp2px(5.0f));
            gridLayoutHelper.setVGap(SizeUtils.dp2px(5.0f));
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(57.0f), 0, 0, 0);
            // imgList is an ArrayList, so the cast for putStringArrayListExtra below holds.
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_goodscomment_center, imgList, 11) {

                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    ImageLoaderUtil.loadImage(imgList.get(position), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int clickPosition) {
                            Intent intent = new Intent(Presenter.this.getView().getContextActivity(), PhotoActivity.class);
                            // The bound position is the image's index in imgList, so PhotoActivity
                            // gets the tapped image's index together with the whole list.
                            intent.putExtra("index", position);
                            intent.putStringArrayListExtra("imgList", (ArrayList<String>) imgList);
                            Presenter.this.getView().getContextActivity().startActivity(intent);
                        }
                    });
                }
            };
        }

        public BaseDelegateAdapter initCommentBottom(GoodsCommentModel.ResultBean resultBean) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_goodscomment_bottom, 1, 12) {

                @Override
                public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.tv_time)).setText(resultBean.getCreateTime());
                    ((TextView) holder.getView(R.id.tv_sku)).setText(resultBean.getSpecs());
                    // Visibility is set in both branches because holders are recycled. Without the
                    // hide, a reply bound for an earlier comment could stay visible.
                    if (StringUtils.isEmpty(resultBean.getShopsReply())) {
                        holder.setVisible(R.id.tv_reply, false);
                    } else {
                        // Shows the shop name and a full-width colon in color_C8A063, followed by
                        // the reply in the view's default color.
                        SpanUtils.with((TextView) holder.getView(R.id.tv_reply)).append(resultBean.getShopName() + "：").setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_C8A063)).append(resultBean.getShopsReply()).create();
                        holder.setVisible(R.id.tv_reply, true);
                    }
                }
            };
        }

        /**
         * The page is set before the request: a refresh resets it to 1, and a load-more increments
         * it. A failed load-more steps pageNo back, so the same page is requested next time.
         */
        public void findGoodsComments(final boolean pullToRefresh, long productId, final int commentType) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsComments(productId, commentType, ApiRequests.buildPagedBody(pageNo, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<GoodsCommentModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onNext(BaseModel<GoodsCommentModel> goodsCommentModelBaseModel) {
                    // The list is cleared only once a refresh succeeds, so a failed refresh leaves
                    // the previous comments in place.
                    if (pullToRefresh) {
                        resultBeanList.clear();
                    }
                    resultBeanList.addAll(goodsCommentModelBaseModel.getData().getResult());
                    // The view receives the page model, while the merged list stays in the
                    // presenter for initListAdapter and isListNoMoreData.
                    getView().showContent(pullToRefresh, goodsCommentModelBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    if (!pullToRefresh) {
                        pageNo--;
                    }
                    getView().showError(pullToRefresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    public interface View extends BaseLceView<GoodsCommentModel> {
    }
}
