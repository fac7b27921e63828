/*
 * Handles a tap on the comment-section footer. It puts the presenter's current project id into a
 * Bundle under "id" and routes to the all-comments page through RouteNavigator, using the activity
 * of the presenter's view as the context.
 */
package com.rennofen.mall.contract.coupon;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.util.RouteNavigator;

import org.aspectj.lang.JoinPoint;

class CommentBottomClickListener implements View.OnClickListener {
    final CommentBottomAdapter adapter;

    CommentBottomClickListener(CommentBottomAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        // mProjectId is written by each getDetailCommentList overload, so this is the id of the
        // latest fetch. It stays 0 if no fetch ran.
        bundle.putInt("id", adapter.presenter.mProjectId);
        RouteNavigator.navigate(((BaseView) adapter.presenter.getView()).getContextActivity(), "/coupon/AllCommentList", bundle);
    }

    /**
     * Click body for the around-advice closure; runs the same navigation as onClick.
     */
    static final void onClick_aroundBody0(CommentBottomClickListener listener, View view, JoinPoint joinPoint) {
        // The join point is not read; only the view is passed on to onClick.
        listener.onClick(view);
    }
}
