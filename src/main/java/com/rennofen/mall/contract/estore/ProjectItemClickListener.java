/*
 * Handles clicks on a project row. The receive button either posts the tab-select event or opens
 * the receive-order dialog, and any other click opens project details.
 */
package com.rennofen.mall.contract.estore;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.hwangjr.rxbus.RxBus;

class ProjectItemClickListener implements BaseHolder.OnViewClickListener {

    /**
     * The entity captured when the row was bound; it supplies the id, the action money and the
     * eligibility flag.
     */
    final CouponProjectEntity projectEntity;

    final ProjectAdapter adapter;

    ProjectItemClickListener(ProjectAdapter adapter, CouponProjectEntity projectEntity) {
        this.adapter = adapter;
        this.projectEntity = projectEntity;
    }

    @Override
    public void onViewClick(View view, int position) {
        // An ineligible project (isQualification 0) makes subscribers of TAG_ESTORE_TABS_SELECT
        // receive 0. Otherwise toOrderReceive runs with isProject true, the project id and the
        // action money. Any other view opens project details with the id and the adapter's
        // shopCode.
        if (view.getId() == R.id.tv_receiver) {
            //去领取
            if (projectEntity.getIsQualification() == 0) {
                //直接去收藏
                RxBus.get().post("TAG_ESTORE_TABS_SELECT", Integer.valueOf(0));
            } else {
                //提交订单
                adapter.presenter.toOrderReceive(true,
                        projectEntity.getId(), projectEntity.getActionMoney(), "");
            }
        } else {
            //跳转到券详情页面
            ARouter.getInstance().build("/coupon/couponProjectDetails")
                    .withInt("id", projectEntity.getId())
                    .withString("shopCode", adapter.shopCode).navigation();
        }
    }
}
