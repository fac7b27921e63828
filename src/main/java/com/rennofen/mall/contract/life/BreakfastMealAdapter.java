/*
 * Draws each breakfast package as a chip in the horizontal package list. The chip matching the
 * presenter's current package is highlighted. Each chip gets a click listener that can switch the
 * presenter to that package.
 */
package com.rennofen.mall.contract.life;

import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;

import java.util.List;

/**
 * Selection is not stored in this adapter. It is read from presenter.setMealsBean each time a row
 * binds, so a rebind after the presenter changes package moves the highlight.
 */
class BreakfastMealAdapter extends BaseAdapter<BreakfastLifePackageModel.BreakfastsBean> {
    final BreakfastOrderContract.Presenter presenter;

    BreakfastMealAdapter(BreakfastOrderContract.Presenter presenter,
            List<BreakfastLifePackageModel.BreakfastsBean> breakfastsBeans) {
        super(breakfastsBeans);
        this.presenter = presenter;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row returns the same constant type, so all rows share the one layout below.
        return 0x2B;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.adapter_breakfast_item;
    }

    @Override
    protected void convert(BaseHolder holder, BreakfastLifePackageModel.BreakfastsBean data) {
        TextView tv_coupon_name = (TextView) holder.getView(R.id.tv_coupon_name);
        tv_coupon_name.setText(data.getBreakfastAbbreviation());
        // Compares ids, not object identity, so a package object with the same id still
        // highlights. presenter.setMealsBean must be set before any row binds.
        if (data.getId() == presenter.setMealsBean.getId()) {
            holder.getView(R.id.ll_project).setBackgroundResource(R.drawable.shape_be9e6a_14);
            tv_coupon_name
                    .setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_BE9E6A));
        } else {
            holder.getView(R.id.ll_project).setBackgroundResource(R.drawable.shape_efeeec_14);
            tv_coupon_name
                    .setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        }
        // A new listener is made on each bind, so a recycled row view always carries the bean of
        // the row it now shows.
        holder.getItemView().setOnClickListener(new BreakfastMealClickListener(this, data));
    }

}
