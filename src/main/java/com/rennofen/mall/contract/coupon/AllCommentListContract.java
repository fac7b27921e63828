/*
 * Connects a comment-list screen to CommentListPresenter, passing its load-success and load-error
 * callbacks straight to the view as showCommentData and showCommentDataError.
 */
package com.rennofen.mall.contract.coupon;

import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.model.coupon.MineCommentEntity;

import java.util.List;

public class AllCommentListContract {
    public interface View extends BaseView {
        void showCommentData(List<MineCommentEntity> commentData);

        void showCommentDataError(String error);
    }

    /**
     * Adds no state of its own; the loading is done by CommentListPresenter, which calls the two
     * overrides below.
     */
    public static class Presenter extends CommentListPresenter<View> {

        @Override
        public void loadCommentDataSuccess(List<MineCommentEntity> commentData) {
            getView().showCommentData(commentData);
        }

        @Override
        public void loadCommentDataError(String error) {
            getView().showCommentDataError(error);
        }
    }
}
