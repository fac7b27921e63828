package com.rennofen.mall.ui.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * describe：代金券列表. The same list screen as the project tickets, with the presenter set to cash
 * coupons.
 */
public class CouponCashFragment extends CouponProjectFragment {

    /**
     * Public no-argument constructor, so the system can recreate the fragment.
     */
    public CouponCashFragment() {
    }

    /**
     * Sets no arguments; cash mode comes only from initData.
     */
    public static CouponCashFragment newInstance() {
        return new CouponCashFragment();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // false selects cash coupons before the first load.
        getPresenter().setProOrCash(false);
        loadData(true);
    }
}
