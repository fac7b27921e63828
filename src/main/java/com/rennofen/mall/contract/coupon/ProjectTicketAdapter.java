/*
 * Binds the single summary row of the detail list from the ticket and store beans given at
 * construction. The ticket fills the price, title, service time and claim hint. With a store bean,
 * the row shows the store block and opens store details on click. Without one, it hides that block
 * and offers the list of usable stores instead. The click listeners receive this adapter and read
 * its beans when clicked.
 */
package com.rennofen.mall.contract.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.ProjectDetailEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.willy.ratingbar.BaseRatingBar;

class ProjectTicketAdapter extends BaseDelegateAdapter {

    final ProjectDetailEntity.ProjectTicketBean projectTicketBean;
    final ProjectDetailEntity.StoreInfoBean storeInfoBean;
    final ProjectCouponDetailContract.Presenter presenter;

    ProjectTicketAdapter(ProjectCouponDetailContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int items, int viewType,
                         ProjectDetailEntity.ProjectTicketBean projectTicketBean, ProjectDetailEntity.StoreInfoBean storeInfoBean) {
        super(context, layoutHelper, layoutId, items, viewType);

        this.presenter = presenter;
        this.projectTicketBean = projectTicketBean;
        this.storeInfoBean = storeInfoBean;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        if (projectTicketBean != null) {
            holder.setText(R.id.tv_cur_price, String.valueOf(projectTicketBean.getMoney()));
            holder.setText(R.id.tv_project_title, projectTicketBean.getTitle());
            // Service time gets a minutes suffix, and the hint says the coupon is free once
            // shopping reaches the action money.
            holder.setText(R.id.tv_service_time, projectTicketBean.getServeTime() + "分钟");
            holder.setText(R.id.tv_coupon_hint, "购物满" + projectTicketBean.getActionMoney() + "可免费领");
        }

        if (storeInfoBean != null) {

            ImageView ivStoreLogo = (ImageView) holder.getView(R.id.iv_store_logo);
            ImageLoaderUtil.loadCornerImage(storeInfoBean.getStoreLogo(), ivStoreLogo, 2, R.mipmap.default_load);
            holder.setText(R.id.tv_store_name, storeInfoBean.getStoreName());
            // Distance is shown as an upper bound: "<", the formatted value, then "km".
            holder.setText(R.id.tv_distance, "<" + ViewUtils.formatTwoDecimalsFloor(storeInfoBean.getRangeKm()) + "km");

            BaseRatingBar mRatingBar = (BaseRatingBar) holder.getView(R.id.ratingBar);
            mRatingBar.setRating(storeInfoBean.getStar());

            holder.setText(R.id.tv_waiter_num, "已服务" + storeInfoBean.getWaiterNum() + "次");

            holder.getView(R.id.ll_store).setOnClickListener(new StoreClickListener(this));
        } else {
            // The beans are fixed for the adapter, so every bind takes the same branch.
            holder.setVisible(R.id.ll_store, false);
            holder.setVisible(R.id.ll_use_store, true);
            if (projectTicketBean != null) {
                // With 5 usable stores this shows "(5)".
                holder.setText(R.id.tv_user_store_num, String.format("(%d)", projectTicketBean.getUseAbleStoreCount()));
            }

            holder.getView(R.id.ll_use_store).setOnClickListener(new UseStoreClickListener(this));

        }
    }
}
