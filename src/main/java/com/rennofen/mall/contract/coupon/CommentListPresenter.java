/*
 * Fetches a project's comments from the API and turns them into vlayout DelegateAdapter sections.
 * A subclass starts a request with one of the getDetailCommentList overloads; each records the
 * project id (and one also records the total count) in package fields. The results come back
 * through the abstract loadCommentDataSuccess or loadCommentDataError hooks. The subclass then
 * calls initCommentList to build rows: a header, one row per comment, an image grid for each
 * comment with pictures and a footer, or a single placeholder when nothing came back. The header
 * and footer read the stored count and id when bound or tapped, so a fetch must come first.
 */
package com.rennofen.mall.contract.coupon;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAttr;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.MineCommentEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class CommentListPresenter<V extends BaseView> extends BasePresenter<V> {

    /**
     * This is the project whose comments were last requested. Every fetch overload sets it before
     * sending, and the header and footer click listeners read it.
     */
    int mProjectId;
    /**
     * This is the total shown in the header. Only the (id, count) overload writes it, so the other
     * overloads leave the previous value or 0.
     */
    int mCommentCount;

    @Override
    public void attachView(V view) {
        super.attachView(view);
    }

    /**
     * Fetches one page using a body built from page and pageSize by ApiRequests.buildPagedBody,
     * bound to the view's lifecycle provider. On success the data list goes to
     * loadCommentDataSuccess; on failure the error message goes to loadCommentDataError.
     */
    public void getDetailCommentList(int id, int page, int pageSize) {
        mProjectId = id;
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().getProjectCommentList(id,
                ApiRequests.buildPagedBody(page, pageSize)),
                getView().getLifecycleProvider(),
                new RequestCallback<BaseModel<List<MineCommentEntity>>>() {
                    @Override
                    public void onNext(BaseModel<List<MineCommentEntity>> mDiscountCode) {
                        // The list is passed on as returned, null included. The two-argument
                        // initCommentList turns a null or empty list into the placeholder row.
                        List<MineCommentEntity> list = mDiscountCode.getData();
                        loadCommentDataSuccess(list);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        loadCommentDataError(responeThrowable.message);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void start(Disposable disposable) {

                    }
                });
    }

    /**
     * Preview fetch for a detail section. It stores the total for the header, then requests page 1
     * with a page size of 2 through the BaseAttr overload.
     */
    public void getDetailCommentList(int id, int count) {
        mCommentCount = count;
        BaseAttr baseAttr = new BaseAttr();
        baseAttr.setPage(1);
        baseAttr.setPageSize(2);
        getDetailCommentList(id, baseAttr);
    }

    /**
     * This sends the same request as the paged overload, but the body is the JSON form of the
     * caller's BaseAttr, so the caller sets the paging fields.
     */
    public void getDetailCommentList(int id, BaseAttr baseAttr) {
        mProjectId = id;
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().getProjectCommentList(id,
                ApiRequests.toJsonBody(baseAttr)),
                getView().getLifecycleProvider(),
                new RequestCallback<BaseModel<List<MineCommentEntity>>>() {
                    @Override
                    public void onNext(BaseModel<List<MineCommentEntity>> mDiscountCode) {
                        List<MineCommentEntity> list = mDiscountCode.getData();
                        loadCommentDataSuccess(list);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        loadCommentDataError(responeThrowable.message);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void start(Disposable disposable) {

                    }
                });
    }

    /**
     * Receives the response data on success; the subclass can build adapters from it with
     * initCommentList.
     */
    public abstract void loadCommentDataSuccess(List<MineCommentEntity> list);

    public abstract void loadCommentDataError(String error);

    /**
     * Builds only the comment rows, with no header, footer or placeholder. Each comment adds a top
     * row, plus a grid row when it has at least one image URL. For example, three comments where
     * only the second has images give four adapters. A null list throws NullPointerException in
     * the loop.
     */
    public List<DelegateAdapter.Adapter> initCommentList(List<MineCommentEntity> list) {
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        for (MineCommentEntity mineCommentEntity : list) {
            adapters.add(initTop(mineCommentEntity));
            if (mineCommentEntity.getImageUrls() != null && mineCommentEntity.getImageUrls().size() != 0) {
                adapters.add(initCenter(mineCommentEntity.getImageUrls()));
            }
        }
        return adapters;
    }

    /**
     * Appends a full detail section to the caller's list: the header, the rows as in the
     * one-argument version, then the footer. A null or empty list adds only the empty placeholder.
     * For example, two comments without images add four adapters: head, top, top, bottom.
     */
    public void initCommentList(List<DelegateAdapter.Adapter> adapters, List<MineCommentEntity> list) {
        if (list != null && list.size() != 0) {
            adapters.add(initProjectCommentHead());
            for (MineCommentEntity mineCommentEntity : list) {
                adapters.add(initTop(mineCommentEntity));
                if (mineCommentEntity.getImageUrls() != null && mineCommentEntity.getImageUrls().size() != 0) {
                    adapters.add(initCenter(mineCommentEntity.getImageUrls()));
                }
            }
            adapters.add(initProjectCommentBottom());
        } else {
            adapters.add(initProjectCommentEmpty());
        }
    }

    /**
     * This is the placeholder for no comments: one white row of view type 0 with 10dp top and
     * bottom margins. It binds nothing beyond the base adapter.
     */
    private DelegateAdapter.Adapter initProjectCommentEmpty() {
        SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
        linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
        linearLayoutHelper.setMarginTop(SizeUtils.dp2px(10f));
        linearLayoutHelper.setMarginBottom(SizeUtils.dp2px(10f));
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.layout_project_comment_empty, 1, 0) {

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
            }
        };
        return adapter;
    }

    /**
     * Header row of view type 1. CommentCountAdapter fills in mCommentCount and opens the full
     * list on tap.
     */
    private DelegateAdapter.Adapter initProjectCommentHead() {
        SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
        linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
        BaseDelegateAdapter adapter = new CommentCountAdapter(this, getView().getContextActivity(), linearLayoutHelper, R.layout.adapter_project_comment_head, 1, 1);
        return adapter;
    }

    /**
     * Builds one row per comment, of view type 2, with 12dp side padding and 10dp vertical
     * padding. The anonymous adapter captures the entity and binds the avatar (falling back to
     * default_head), name, time, the star rating from getAvgStar, and the text.
     */
    private BaseDelegateAdapter initTop(MineCommentEntity mineCommentEntity) {
        LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
        gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
        gridLayoutHelper.setPadding(SizeUtils.dp2px(12f), SizeUtils.dp2px(10f), SizeUtils.dp2px(12f), SizeUtils.dp2px(10f));
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_project_comment_top, 1, 2) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageLoaderUtil.loadImageWithPlaceholder(mineCommentEntity.getMemberImage(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_head);
                holder.setText(R.id.tv_name, mineCommentEntity.getMemberName());
                holder.setText(R.id.tv_time, mineCommentEntity.getCreateTime());
                BaseRatingBar simpleRatingBar = (BaseRatingBar) holder.getView(R.id.ratingBar);
                simpleRatingBar.setRating(mineCommentEntity.getAvgStar());
                holder.setText(R.id.tv_content, mineCommentEntity.getContent());
            }
        };
        return adapter;
    }

    private BaseDelegateAdapter initCenter(List<String> list) {
        // Three-column image grid. Its item count equals the number of URLs, and each cell loads
        // list.get(position) with corner radius 2 and the default_load placeholder.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
        gridLayoutHelper.setAspectRatio(3f);
        gridLayoutHelper.setVGap(SizeUtils.dp2px(6f));
        gridLayoutHelper.setHGap(SizeUtils.dp2px(6f));
        // With auto-expand off, a partly filled last row keeps the column width instead of
        // stretching. For example, four images give a full row of three and a row with one cell of
        // the same size.
        gridLayoutHelper.setAutoExpand(false);
        // The 50dp left padding against 12dp on the right makes the grid start further in than the
        // comment row's 12dp.
        gridLayoutHelper.setPadding(SizeUtils.dp2px(50f), 0, SizeUtils.dp2px(12f), SizeUtils.dp2px(10f));
        gridLayoutHelper.setMarginBottom(SizeUtils.dp2px((float) 0.5));
        // The view types here run 0 to 4, one per row kind, so the grid cells of type 3 never
        // share a type with the other rows.
        BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adapter_coupon_comment_center, list.size(), 3) {

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageLoaderUtil.loadCornerImage(list.get(position),(ImageView)holder.getView(R.id.iv_pic_comment),2,R.mipmap.default_load);
            }
        };
        return adapter;
    }

    /**
     * Footer row of view type 4, with 20dp vertical padding and a 10dp bottom margin.
     * CommentBottomAdapter makes it open the full comment list.
     */
    private BaseDelegateAdapter initProjectCommentBottom() {
        SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
        linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
        linearLayoutHelper.setPadding(0, SizeUtils.dp2px(20f), 0, SizeUtils.dp2px(20f));
        linearLayoutHelper.setMarginBottom(SizeUtils.dp2px((float) 10));
        BaseDelegateAdapter adapter = new CommentBottomAdapter(this, getView().getContextActivity(), linearLayoutHelper, R.layout.adapter_project_comment_bottom, 1, 4);
        return adapter;
    }

}
