/*
 * Handles a tap on the comment-section header with the same Bundle and route as the footer
 * listener, so both rows lead to one all-comments page for the project id the presenter holds at
 * click time.
 */
package com.rennofen.mall.contract.coupon;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.util.RouteNavigator;

import org.aspectj.lang.JoinPoint;

class CommentCountClickListener implements View.OnClickListener {
    final CommentCountAdapter adapter;

    CommentCountClickListener(CommentCountAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", adapter.presenter.mProjectId);
        // Navigation needs an activity, taken here from the presenter's attached view.
        RouteNavigator.navigate(((BaseView) adapter.presenter.getView()).getContextActivity(), "/coupon/AllCommentList", bundle);
    }

    /**
     * Click body for the around-advice closure; runs the same navigation as onClick.
     */
    static final void onClick_aroundBody0(CommentCountClickListener listener, View view, JoinPoint joinPoint) {
        // Delegates straight to onClick; the join point argument is ignored.
        listener.onClick(view);
    }
}
