/*
 * Supplies one SeckillGoodsFragment page per flash-sale time slot. The page count and each page's
 * sale code both come from the same list given at construction.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.rennofen.mall.model.cart.SeckillTimeModel;
import com.rennofen.mall.ui.cart.fragment.SeckillGoodsFragment;

import java.util.List;

public class SeckillPagerAdapter extends FragmentPagerAdapter {

    /**
     * The list is kept by reference, so later changes to it are seen by getItem and getCount.
     */
    List<SeckillTimeModel.SaleTimeListBean> times;

    public SeckillPagerAdapter(FragmentManager fm, List<SeckillTimeModel.SaleTimeListBean> times) {
        super(fm);
        this.times = times;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment exists yet for a position. Each
        // page is built from the flash-sale code of its slot.
        return SeckillGoodsFragment.newInstance(times.get(position).getFlashSaleCode());
    }

    @Override
    public int getCount() {
        return times.size();
    }
}
