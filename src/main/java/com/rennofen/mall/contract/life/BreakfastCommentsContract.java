/*
 * Loads paged comments for a life-service type and turns them into a vlayout adapter that draws
 * each comment with avatar, name, time, text and a five-star score. getCommentsList accumulates
 * pages of 20 in commentList, but passes only the newly received page to showContent. The view
 * then feeds a list to initAdapter, which wraps initCommentList. Paging state lives in pageNo and
 * commentList, so calls for different type values share the same counter and list.
 */
package com.rennofen.mall.contract.life;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.life.LifeCommentModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class BreakfastCommentsContract {

  public interface View extends BaseLceView<List<LifeCommentModel>> {

  }

  public static class Presenter extends BasePresenterNull<View> {
    /**
     * Current page, moved by getCommentsList before each request.
     */
    int pageNo = 1;
    List<LifeCommentModel> commentList;

    public void getCommentsList(final boolean pullToRefresh, int type) {
      // Any refresh, or a load-more before any data has arrived (list null or empty), starts over
      // at page 1. Otherwise the next page is requested, for example page 2 after one successful
      // page.
      if (pullToRefresh || commentList == null || commentList.size() == 0) {
        pageNo = 1;
      } else {
        pageNo++;
      }
      // type goes into the request body through buildCouponTypeBody; the page number and page size
      // 20 are sent as separate arguments.
      ApiRequests.getHttpManager()
              .request(ApiRequests.getApiService().getLifeCommentList(ApiRequests.buildCouponTypeBody(type), pageNo, 20),
                      getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<LifeCommentModel>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<LifeCommentModel>> requestBaseModel) {
                          // The list is created lazily on the first response, since nothing else
                          // in this presenter creates it.
                          if (commentList == null) {
                            commentList = new ArrayList<>();
                          }
                          if (pullToRefresh) {
                            commentList.clear();
                          }
                          if (requestBaseModel.getData() != null) {
                            // Rows accumulate across pages, but showContent below receives only
                            // this page's data, which may be null.
                            commentList.addAll(requestBaseModel.getData());
                          }
                          getView().showContent(pullToRefresh, requestBaseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                          // Rolls back the page advanced for a failed load-more. The pageNo > 1
                          // guard keeps it from reaching 0: a load-more sent with an empty list
                          // asked for page 1 and stays there.
                          if (!pullToRefresh && pageNo > 1) {
                            pageNo--;
                          }
                          getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                      });
    }

    /**
     * Null or empty input yields an empty adapter list, so no comment section is added at all.
     */
    public List<DelegateAdapter.Adapter> initAdapter(List<LifeCommentModel> commentList) {
      List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
      if (commentList != null && commentList.size() != 0) {
        adapters.add(initCommentList(commentList));
      }
      return adapters;
    }

    /**
     * Builds a linear adapter whose row count is the list size taken at build time. Rows bind by
     * position into the same list, so that list must not shrink while it is shown.
     */
    public BaseDelegateAdapter initCommentList(final List<LifeCommentModel> commentList) {
      BaseDelegateAdapter commentListAdapter = new BaseDelegateAdapter(
              getView().getContextActivity(),
              new LinearLayoutHelper(),
              R.layout.adapter_breakfast_commentitem,
              commentList.size(),
              8) {
        @Override
        public void onBindViewHolder(BaseViewHolder holder, final int position) {
          super.onBindViewHolder(holder, position);

          ImageLoaderUtil.loadCircleImageWithPlaceholder(commentList.get(position).getMemberUrl(), (CircleImageView) holder.getView(R.id.iv_pic),
                  R.mipmap.default_head);

          holder.setText(R.id.tv_memberName, commentList.get(position).getMemberName());
          holder.setText(R.id.tv_time, commentList.get(position).getCreateTime());
          holder.setText(R.id.tv_text, commentList.get(position).getText());

          // All five stars are reset to mrdj_icon first, because a reused holder may still show
          // the previous comment's stars.
          holder.getView(R.id.iv_star1).setBackgroundResource(R.mipmap.mrdj_icon);
          holder.getView(R.id.iv_star2).setBackgroundResource(R.mipmap.mrdj_icon);
          holder.getView(R.id.iv_star3).setBackgroundResource(R.mipmap.mrdj_icon);
          holder.getView(R.id.iv_star4).setBackgroundResource(R.mipmap.mrdj_icon);
          holder.getView(R.id.iv_star5).setBackgroundResource(R.mipmap.mrdj_icon);

          // Star n switches to dj_icon when score >= n. A score of 3 gives stars 1–3 dj_icon and
          // stars 4–5 mrdj_icon; a score of 0 or less leaves all five reset.
          if (commentList.get(position).getScore() >= 1) {
            holder.getView(R.id.iv_star1).setBackgroundResource(R.mipmap.dj_icon);
          }
          if (commentList.get(position).getScore() >= 2) {
            holder.getView(R.id.iv_star2).setBackgroundResource(R.mipmap.dj_icon);
          }
          if (commentList.get(position).getScore() >= 3) {
            holder.getView(R.id.iv_star3).setBackgroundResource(R.mipmap.dj_icon);
          }
          if (commentList.get(position).getScore() >= 4) {
            holder.getView(R.id.iv_star4).setBackgroundResource(R.mipmap.dj_icon);
          }
          if (commentList.get(position).getScore() >= 5) {
            holder.getView(R.id.iv_star5).setBackgroundResource(R.mipmap.dj_icon);
          }
        }
      };
      return commentListAdapter;
    }
  }
}
