/*
 * Binds each coupon row: the money, a coupon-type label, the title, brand, area and threshold
 * amount text, and a claim button whose text depends on the coupon's state. It keeps the presenter
 * in order to reach the activity for string resources, and so its click listeners can get back to
 * goodsOrderCoupon and the location data. Each bind attaches new ReceiveButtonClickListener and
 * CouponItemClickListener instances tied to that position's coupon.
 */
package com.rennofen.mall.contract.facial;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class CouponModuleAdapter extends BaseDelegateAdapter {
    final BeautyCouponCenterContract.Presenter presenter;
    final List<BeautyCouponModel.ContentBean> modules;

    CouponModuleAdapter(BeautyCouponCenterContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int itemCount, int viewType, List<BeautyCouponModel.ContentBean> list) {
        // itemCount and viewType go to BaseDelegateAdapter; initBeautyCoupon passes the list size
        // at creation and 6.
        super(context, layoutHelper, layoutId, itemCount, viewType);
        this.presenter = presenter;
        this.modules = list;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, int position) {
        super.onBindViewHolder(baseViewHolder, position);
        // position indexes the list passed in, so the item count given to the base class must not
        // exceed this list's size.
        BeautyCouponModel.ContentBean module = this.modules.get(position);
        ((TextView) baseViewHolder.getView(R.id.money)).setText(ViewUtils.formatMoney(module.getMoney()));

        // Types 1, 2 and 3 map to three label strings; other values set no label text here.
        if (module.getType() == 1) {
            ((TextView) baseViewHolder.getView(R.id.coupon_type)).setText(this.presenter.getView().getContextActivity().getString(R.string.basis_coupon));
        } else if (module.getType() == 2) {
            ((TextView) baseViewHolder.getView(R.id.coupon_type)).setText(this.presenter.getView().getContextActivity().getString(R.string.brand_coupon));
        } else if (module.getType() == 3) {
            ((TextView) baseViewHolder.getView(R.id.coupon_type)).setText(this.presenter.getView().getContextActivity().getString(R.string.store_cuoupon));
        }

        ((TextView) baseViewHolder.getView(R.id.title)).setText(module.getTitle() + "");
        ((TextView) baseViewHolder.getView(R.id.brandName)).setText(this.presenter.getView().getContextActivity().getString(R.string.store_available_cuoupon, new Object[]{module.getBrandName()}));
        ((TextView) baseViewHolder.getView(R.id.cityName)).setText(this.presenter.getView().getContextActivity().getString(R.string.available_cuoupon, new Object[]{module.getAreaName()}));
        ((TextView) baseViewHolder.getView(R.id.activityMoney)).setText(this.presenter.getView().getContextActivity().getString(R.string.consumption_cuoupon, ViewUtils.formatMoney(module.getActivityMoney())));
        // isDarw picks only the button label, coupon_receiver when true and coupon_goshopping
        // otherwise; the click action is the same in both cases.
        if (module.isDarw()) {
            baseViewHolder.setText(R.id.btn_receive, this.presenter.getResourcesString(R.string.coupon_receiver));
        } else {
            baseViewHolder.setText(R.id.btn_receive, this.presenter.getResourcesString(R.string.coupon_goshopping));
        }

        // New listeners on each bind replace any left on a recycled view, so a click refers to the
        // coupon now bound at this position.
        baseViewHolder.getView(R.id.btn_receive).setOnClickListener(new ReceiveButtonClickListener(this, module));
        //item
        baseViewHolder.getItemView().setOnClickListener(new CouponItemClickListener(this, module));


    }
}
