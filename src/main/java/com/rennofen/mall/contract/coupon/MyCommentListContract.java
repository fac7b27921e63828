/*
 * Pages through the user's own reviews 20 at a time and turns a list of reviews into vlayout
 * adapters. Each review gets a header section, an image grid when it has images, and a footer for
 * the reviewed project. pageNo is shared between the pager and its accessors, so an outside
 * setPageNo changes which page the next load-more asks for.
 */
package com.rennofen.mall.contract.coupon;

import android.support.annotation.NonNull;
import android.widget.ImageView;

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
import com.rennofen.mall.model.coupon.MineCommentEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * describe: 我的评论列表
 */

public class MyCommentListContract {
    public static class Presenter extends BasePresenter<View> {
        /**
         * Starts at 1; a refresh sets it back to 1 and each load-more raises it by one.
         */
        private int pageNo=1;
        /**
         * Set by initList; the adapters bind from the entity passed to each of them, not from this
         * field.
         */
        private List<MineCommentEntity> mMMineCommentEntities;

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        /**
         * 分页获取我的点评
         */

    public void getMineCommentList(final boolean pullToRefresh) {
        // The page number changes before the request is sent. For example, from page 1 a load-more
        // asks for page 2, and a refresh asks for page 1 again.
        if (pullToRefresh) {
           pageNo=1;
        } else {
           pageNo++;
        }
        // Page size is fixed at 20, and no loading state is shown at start.
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().getMineCommentList(ApiRequests.buildPagedBody(pageNo, 20)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<MineCommentEntity>>>() {
            @Override
            public void start(Disposable disposable) {

            }

            @Override
            public void onNext(BaseModel<List<MineCommentEntity>> listBaseModel) {
                List<MineCommentEntity> data = listBaseModel.getData();
                // pullToRefresh is passed on so the view can tell a refreshed first page from an
                // added page, in both content and error.
                getView().showContent(pullToRefresh,data);
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable e) {
                getView().showError(pullToRefresh, e.code, e.message);
            }

            @Override
            public void onCompleted() {

            }
        });
    }
    /**
     * Keeps section order per review: top, optional grid, bottom. For example, two reviews where
     * only the first has images give five adapters. A null or empty input gives an empty list.
     */
    public List<DelegateAdapter.Adapter> initList(List<MineCommentEntity>mineCommentEntities) {
        mMMineCommentEntities = mineCommentEntities;
        List<DelegateAdapter.Adapter> list = new ArrayList<>();
        if (mMMineCommentEntities!=null&&mMMineCommentEntities.size()>0) {

            for(MineCommentEntity bean:mMMineCommentEntities){
                list.add(initTop(bean));
                // Only null is checked, so an empty image list still adds a grid adapter with zero
                // items.
                if (bean.getImageUrls()!=null) {
                    list.add(initCenter(bean.getImageUrls()));
                }
                list.add(initBottom(bean));
            }
        }
        return list;
    }

        private BaseDelegateAdapter initTop(MineCommentEntity mineCommentEntity) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(10f), SizeUtils.dp2px(12f),SizeUtils.dp2px(10f));
            layoutHelper.setMarginTop(SizeUtils.dp2px(10f));
            // A single-item section, so position is always 0 and every field comes from the
            // captured review.
            return new BaseDelegateAdapter(getView().getContextActivity(),layoutHelper, R.layout.adapter_comment_top,1,0){
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageView view = (ImageView)holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImage(mineCommentEntity.getMemberImage(),view);
                    holder.setText(R.id.tv_name,mineCommentEntity.getMemberName());
                    holder.setText(R.id.tv_time,mineCommentEntity.getCreateTime());
                    BaseRatingBar ratingBar = (BaseRatingBar)holder.getView(R.id.ratingBar);
                    // The average star value is shown on the rating bar.
                    ratingBar.setRating(mineCommentEntity.getAvgStar());
                    holder.setText(R.id.tv_content,mineCommentEntity.getContent());
                }
            };
        }
        private BaseDelegateAdapter initCenter(List<String>images) {
            // Three images per row, with 6dp gaps each way.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setAspectRatio(3f);
            gridLayoutHelper.setVGap(SizeUtils.dp2px(6f));
            gridLayoutHelper.setHGap(SizeUtils.dp2px(6f));
            gridLayoutHelper.setAutoExpand(false);
            // The 50dp left inset matches the bottom section, so images and project details line
            // up under the header content, which uses 12dp.
            gridLayoutHelper.setPadding(SizeUtils.dp2px(50f),0, SizeUtils.dp2px(12f),SizeUtils.dp2px(10f));
            // One cell per image URL; each section passes its own last argument (0, 1, 2) along
            // with its own layout.
            return new BaseDelegateAdapter(getView().getContextActivity(),gridLayoutHelper, R.layout.adapter_comment_center,images.size(),1){
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageView view = (ImageView)holder.getView(R.id.iv_pic_comment);
                    // position indexes straight into images, matching the images.size() count
                    // above.
                    ImageLoaderUtil.loadCornerImageDefault(images.get(position),view,2);
                }
            };
        }

        private BaseDelegateAdapter initBottom(MineCommentEntity mineCommentEntity) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setPadding(SizeUtils.dp2px(50f),0, SizeUtils.dp2px(12f),SizeUtils.dp2px(10f));
            // One item showing the reviewed project's banner, name, store and price.
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_mycomment_bottom,1,2){
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ImageView view = (ImageView)holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImage(mineCommentEntity.getProjectBanner(),view);
                    holder.setText(R.id.tv_title,mineCommentEntity.getProjectName());
                    holder.setText(R.id.tv_store_name,mineCommentEntity.getStoreName());
                    // The project price is shown in the yuan price format.
                    holder.setText(R.id.tv_money, ViewUtils.formatYuanPrice(mineCommentEntity.getProjectPrice()));

                }
            };
        }
    }

    public interface View extends BaseLceView<List<MineCommentEntity>> {
    }
}
