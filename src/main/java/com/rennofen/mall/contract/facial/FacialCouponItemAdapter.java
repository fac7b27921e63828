/*
 * Binds one coupon row of the list built by FacialCouponContract.Presenter.initCoupon. Each bind
 * reads the bean at the row's position from the list the presenter shares. It fills images,
 * amount, name and spending condition from either the owned-coupon fields or the general fields,
 * according to the presenter's isMy flag. It then attaches a fresh FacialCouponItemClickListener
 * for that bean.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

class FacialCouponItemAdapter extends BaseDelegateAdapter {
  final FacialCouponContract.Presenter this$0;
  /**
   * The presenter's accumulated coupon list; rows index into it by adapter position, so it must
   * hold at least as many items as the rows shown.
   */
  final List val$datas;

  FacialCouponItemAdapter(FacialCouponContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List list, int viewType, List datas) {
    super(context, layoutHelper, layoutId, list, viewType);
    this$0 = presenter;
    val$datas = datas;
}

  public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
    super.onBindViewHolder(holder, position);
    BeautyCouponModel.ContentBean contentBean = (BeautyCouponModel.ContentBean)this.val$datas.get(position);
    // A new listener on each bind captures the bean now at this position, so a recycled view never
    // acts on the coupon it showed before.
    holder.getView(R.id.item).setOnClickListener(new FacialCouponItemClickListener(this, contentBean));
    if (this.this$0.isMy) {
      ImageLoaderUtil.loadImage(contentBean.getBrandIcon(), (ImageView)holder.getView(R.id.iv_logo), R.drawable.default_loading);
      ImageLoaderUtil.loadImage(contentBean.getTicketImage(), (ImageView)holder.getView(R.id.iv_bg), R.drawable.default_loading);
      ((TextView)holder.getView(R.id.tv_money)).setText(ViewUtils.formatTwoDecimalsDown(contentBean.getTicketMoney()));
      ((TextView)holder.getView(R.id.tv_name)).setText(contentBean.getServiceName());
    } else {
      ImageLoaderUtil.loadImage(contentBean.getIcon(), (ImageView)holder.getView(R.id.iv_logo), R.drawable.default_loading);
      ImageLoaderUtil.loadImage(contentBean.getImage(), (ImageView)holder.getView(R.id.iv_bg), R.drawable.default_loading);
      ((TextView)holder.getView(R.id.tv_money)).setText(ViewUtils.formatTwoDecimalsDown(contentBean.getMoney()));
      ((TextView)holder.getView(R.id.tv_name)).setText(contentBean.getTitle());
    } 
    ((TextView)holder.getView(R.id.tv_condition)).setText(this.this$0.getView().getContextActivity().getString(R.string.condition, new Object[] { ViewUtils.formatIntegerFloor(contentBean.getActivityMoney()) }));
    // A positive brand id shows the store label and brand logo and hides the text logo; zero or a
    // negative id does the reverse, so every bind sets all three views.
    if (contentBean.getBrandId() > 0) {
      ((TextView)holder.getView(R.id.tv_type)).setText(this.this$0.getView().getContextActivity().getString(R.string.coupon_store, new Object[] { contentBean.getStoreName() }));
      holder.getView(R.id.tv_type).setVisibility(View.VISIBLE);
      holder.getView(R.id.iv_logo).setVisibility(View.VISIBLE);
      holder.getView(R.id.tv_logo).setVisibility(View.GONE);
    } else {
      holder.getView(R.id.tv_type).setVisibility(View.GONE);
      holder.getView(R.id.iv_logo).setVisibility(View.GONE);
      holder.getView(R.id.tv_logo).setVisibility(View.VISIBLE);
    } 
  }
}
