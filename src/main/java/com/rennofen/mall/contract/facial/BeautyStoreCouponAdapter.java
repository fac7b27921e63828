/*
 * Binds one store coupon row per list entry, like the platform coupon adapter but naming the store
 * from the shared store model instead of the coupon's brand. Each bind reads the coupon at the
 * position and fills the money, type, title, store, area and threshold texts through the
 * presenter's activity. It then attaches receive and detail listeners that hold this adapter and
 * the coupon.
 */
package com.rennofen.mall.contract.facial;

import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.BeautyStoreModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class BeautyStoreCouponAdapter extends BaseDelegateAdapter {
   /**
    * The same list instance the presenter passes as the base items, so positions index it
    * directly.
    */
   final List couponList;
   /**
    * Store detail data; its store info supplies the store name on every row.
    */
   final BeautyStoreModel data;
   /**
    * Source of the activity used for strings, and the target of receive clicks.
    */
   final BeautyStoreDetailContract.Presenter presenter;

   BeautyStoreCouponAdapter(BeautyStoreDetailContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List items, int viewType, List couponList, BeautyStoreModel data) {
      super(context, layoutHelper, layoutId, items, viewType);
      this.presenter = presenter;
      this.couponList = couponList;
      this.data = data;
   }

   @Override
   public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
      super.onBindViewHolder(holder, position);
      // Entries come from initTicket, which copies only ContentBean items.
      BeautyCouponModel.ContentBean bean = (BeautyCouponModel.ContentBean)this.couponList.get(position);
      ((TextView)holder.getView(R.id.money)).setText(ViewUtils.formatTrimmedNumber(bean.getMoney()));
      // Types 1, 2 and 3 map to the basis, brand and store labels; other values leave the label
      // text as it was.
      if (bean.getType() == 1) {
         ((TextView)holder.getView(R.id.coupon_type)).setText(this.presenter.getView().getContextActivity().getString(R.string.basis_coupon));
      } else if (bean.getType() == 2) {
         ((TextView)holder.getView(R.id.coupon_type)).setText(this.presenter.getView().getContextActivity().getString(R.string.brand_coupon));
      } else if (bean.getType() == 3) {
         ((TextView)holder.getView(R.id.coupon_type)).setText(this.presenter.getView().getContextActivity().getString(R.string.store_cuoupon));
      }

      ((TextView)holder.getView(R.id.title)).setText(bean.getTitle() + "");
      TextView brandNameView = (TextView)holder.getView(R.id.brandName);
      Context brandContext = this.presenter.getView().getContextActivity();
      // Every row shows the same store name, because it comes from data rather than from the
      // coupon.
      Object[] brandArgs = new Object[]{this.data.getStoreInfo().getStoreName()};
      String brandText = brandContext.getString(R.string.store_available_cuoupon, brandArgs);
      brandNameView.setText(brandText);
      TextView cityNameView = (TextView)holder.getView(R.id.cityName);
      Context cityContext = this.presenter.getView().getContextActivity();
      Object[] cityArgs = new Object[]{bean.getAreaName()};
      String cityText = cityContext.getString(R.string.available_cuoupon, cityArgs);
      cityNameView.setText(cityText);
      TextView activityMoneyView = (TextView)holder.getView(R.id.activityMoney);
      Context moneyContext = this.presenter.getView().getContextActivity();
      // The threshold amount goes through the same number formatting as the face value.
      Object[] moneyArgs = new Object[]{ViewUtils.formatTrimmedNumber(bean.getActivityMoney())};
      String moneyText = moneyContext.getString(R.string.consumption_cuoupon, moneyArgs);
      activityMoneyView.setText(moneyText);
      // Listeners are recreated on each bind, so a recycled row's buttons act on the coupon now
      // bound to it.
      holder.getView(R.id.btn_receive).setOnClickListener(new BeautyStoreCouponReceiveClickListener(this, bean));
      holder.getView(R.id.tv_data).setOnClickListener(new BeautyStoreCouponDetailClickListener(this, bean));
   }
}
