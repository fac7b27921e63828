/*
 * Opens the breakfast order screen with the item's coupon type id, a breakfast id parsed from the
 * action value, and isFree set to true.
 */
package com.rennofen.mall.contract.route;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.model.main.HomeItemsBean;

public class BreakfastOrderRoute extends AbstractRoute {
    private int breakfastId;

    public BreakfastOrderRoute() {
        super("/life/BreakfastOrder");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        // A non-numeric value prints the stack trace and leaves breakfastId at its earlier value,
        // which is 0 on a new instance.
        try {
            breakfastId = Integer.parseInt(bean.getActionValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        extras.putInt("type", bean.getBreakfastCouponTypeId());
        extras.putInt("breakfastId", breakfastId);
        extras.putBoolean("isFree", true);
    }

    @Override
    public void navigate() {
        // Zero means no usable id, so navigation is skipped; an action value of "0" is skipped the
        // same way.
        if (breakfastId == 0) {
            return;
        }
        ARouter.getInstance().build(path).with(extras).navigation();
    }
}
