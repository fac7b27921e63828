/*
 * Binds one coupon per row of the my-beauty-coupon list and attaches each row's click handlers.
 * Every bind first resets visibility and colours, because a recycled holder keeps whatever the
 * previous row set. It then fills the texts and lets bean.getStatus() choose the action button,
 * the stamp icon, greyed colours and which of two sections shows. showPosition is state shared
 * with BeautyCouponExpandClickListener, which changes it and calls notifyDataSetChanged. Each bind
 * then opens the detail section only on the matching row, and new listener objects are created on
 * every bind, each holding the current bean and position.
 */
package com.rennofen.mall.contract.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

class MyBeautyCouponAdapter extends BaseDelegateAdapter {
  /**
   * Index of the single row whose ll_subscribe_more section is open, or -1 for none.
   * BeautyCouponExpandClickListener writes it.
   */
  int showPosition = -1;
  
  /**
   * Provides string resources, the host activity and the fragment manager to this adapter and its
   * listeners. Its view must be attached while rows bind or are clicked.
   */
  final MyBeautyCouponContract.Presenter presenter;
  
  /**
   * Rows are read from this list by adapter position, so it needs at least as many items as
   * positions the base adapter binds. The presenter passes the same list as both list and
   * beanList.
   */
  final List beanList;
  
  MyBeautyCouponAdapter(MyBeautyCouponContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List list, int viewType, List beanList) {
    super(context, layoutHelper, layoutId, list, viewType);
    this.presenter = presenter;
    this.beanList = beanList;
  }
  
  @Override
  public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
    super.onBindViewHolder(holder, position);
    // Unchecked cast, so every element of beanList must be a BeautyCouponModel.ContentBean.
    BeautyCouponModel.ContentBean bean = (BeautyCouponModel.ContentBean)this.beanList.get(position);
    TextView tvTag = (TextView)holder.getView(R.id.tv_tag);
    TextView tvMoney = (TextView)holder.getView(R.id.tv_money);
    TextView tvCouponType = (TextView)holder.getView(R.id.tv_coupon_type);
    TextView tvName = (TextView)holder.getView(R.id.tv_name);
    TextView tvRemark = (TextView)holder.getView(R.id.tv_remark);
    TextView tvTime = (TextView)holder.getView(R.id.tv_time);
    TextView tvUse = (TextView)holder.getView(R.id.tv_use);
    // Start of the reset: the use button, stamp, all three sections and the default colours are
    // restored here so nothing from a previously bound row carries over.
    tvUse.setVisibility(View.GONE);
    ImageView ivStatus = (ImageView)holder.getView(R.id.iv_status);
    ivStatus.setVisibility(View.GONE);
    tvTag.setTextColor(tvTag.getResources().getColor(R.color.color_FF0D86));
    tvMoney.setTextColor(tvTag.getResources().getColor(R.color.color_FF0D86));
    tvCouponType.setTextColor(tvTag.getResources().getColor(R.color.color_FF0D86));
    tvName.setTextColor(tvTag.getResources().getColor(R.color.color_333333));
    tvRemark.setTextColor(tvTag.getResources().getColor(R.color.color_666666));
    tvTime.setTextColor(tvTag.getResources().getColor(R.color.color_999999));
    LinearLayout llNotSubscribe = (LinearLayout)holder.getView(R.id.ll_notsubscribe);
    llNotSubscribe.setVisibility(View.GONE);
    LinearLayout llSubscribe = (LinearLayout)holder.getView(R.id.ll_subscribe);
    llSubscribe.setVisibility(View.GONE);
    LinearLayout llSubscribeMore = (LinearLayout)holder.getView(R.id.ll_subscribe_more);
    llSubscribeMore.setVisibility(View.GONE);
    LinearLayout llGiftFriend = (LinearLayout)holder.getView(R.id.ll_gift_friend);
    TextView tvSubscribeTitle = (TextView)holder.getView(R.id.tv_subscribe_title);
    TextView tvPerson = (TextView)holder.getView(R.id.tv_person);
    TextView tvSubscribeTime = (TextView)holder.getView(R.id.tv_suscribetime);
    TextView tvStore = (TextView)holder.getView(R.id.tv_store);
    TextView tvAddress = (TextView)holder.getView(R.id.tv_address);
    TextView tvPhone = (TextView)holder.getView(R.id.tv_phone);
    tvTag.setTextColor(tvTag.getResources().getColor(R.color.color_FF0D86));
    tvMoney.setTextColor(tvMoney.getResources().getColor(R.color.color_FF0D86));
    tvCouponType.setTextColor(tvMoney.getResources().getColor(R.color.color_FF0D86));
    tvUse.setBackgroundResource(R.drawable.bg_login_bt);
    tvName.setText(bean.getServiceName());
    tvMoney.setText(String.valueOf(bean.getTicketMoney()));
    tvCouponType.setText(R.string.coupon_service);
    // An empty brief remark is replaced with no_brief_description and written back into the bean,
    // so later binds of the same bean skip this branch.
    if (StringUtils.isEmpty(bean.getBriefRemark()))
      bean.setBriefRemark(this.presenter.getResourcesString(R.string.no_brief_description)); 
    tvRemark.setText(bean.getBriefRemark());
    // Both times must be non-empty to show a range. Each is cut at its first space and the leading
    // parts are joined with 至, so start "A 10:00" and end "B 18:00" show "A至B". If either time is
    // empty, long_effective is shown instead.
    if (!StringUtils.isEmpty(bean.getStartTime()) && !StringUtils.isEmpty(bean.getEndTime())) {
      String[] start = bean.getStartTime().split(" ");
      String[] end = bean.getEndTime().split(" ");
      if (start != null && start.length > 0 && end != null && end.length > 0)
        tvTime.setText(start[0] + "至" + end[0]); 
    } else {
      tvTime.setText(this.presenter.getView().getContextActivity().getString(R.string.long_effective));
    } 
    // Ticket types 1, 2 and 3 replace the coupon_service label set above; any other type keeps it.
    if (bean.getTicketType() == 1) {
      tvCouponType.setText(this.presenter.getView().getContextActivity().getString(R.string.basis_coupon));
    } else if (bean.getTicketType() == 2) {
      tvCouponType.setText(this.presenter.getView().getContextActivity().getString(R.string.brand_coupon));
    } else if (bean.getTicketType() == 3) {
      tvCouponType.setText(this.presenter.getView().getContextActivity().getString(R.string.store_cuoupon));
    } 
    tvRemark.setText(this.presenter.getView().getContextActivity().getString(R.string.store_available_cuoupon, new Object[] { bean.getBrandName() }));
    TextView tvCityName = (TextView)holder.getView(R.id.cityName);
    tvCityName.setText(this.presenter.getView().getContextActivity().getString(R.string.available_cuoupon, new Object[] { bean.getAreaName() }));
    // Stays true for status 0 and for any status the switch does not list. It decides below
    // whether ll_notsubscribe or ll_subscribe is shown.
    boolean isVisible = true;
    switch (bean.getStatus()) {
      // Status 0 shows the use button labelled go_subscribe and fills no booking details.
      case 0:
        tvUse.setVisibility(View.VISIBLE);
        tvUse.setText(R.string.go_subscribe);
        break;
      // Status 1 labels the button check_subscribe, keeps normal colours and fills the booking
      // details. A null subscribe time prints as an empty string.
      case 1:
        tvUse.setVisibility(View.VISIBLE);
        tvUse.setText(R.string.check_subscribe);
        // Each formatted string is parsed with Html.fromHtml, so HTML tags in it render as styling
        // rather than as literal text.
        tvPerson.setText(Html.fromHtml(tvPerson.getResources().getString(R.string.subscribe_person, new Object[] { bean.getName() })));
        tvSubscribeTime.setText(Html.fromHtml(tvSubscribeTime.getResources().getString(R.string.subscribe_time, new Object[] { bean.getSubscribeTime() == null ? "" : bean.getSubscribeTime() })));
        tvStore.setText(Html.fromHtml(tvStore.getResources().getString(R.string.subscribe_store, new Object[] { bean.getStoreName() })));
        tvAddress.setText(Html.fromHtml(tvAddress.getResources().getString(R.string.subscribe_address, new Object[] { bean.getStoreAddress() })));
        tvPhone.setText(Html.fromHtml(tvPhone.getResources().getString(R.string.subscribe_phone, new Object[] { bean.getStoreTelephone() })));
        isVisible = false;
        break;
      // Statuses 2 and 3 fill the same details as status 1 but leave the use button hidden. They
      // show a stamp icon, yfw_icon for 2 and ygq_icon for 3, and grey all six coupon texts with
      // color_c2c2c2.
      case 2:
        ivStatus.setVisibility(View.VISIBLE);
        ivStatus.setImageResource(R.mipmap.yfw_icon);
        tvPerson.setText(Html.fromHtml(tvPerson.getResources().getString(R.string.subscribe_person, new Object[] { bean.getName() })));
        tvSubscribeTime.setText(Html.fromHtml(tvSubscribeTime.getResources().getString(R.string.subscribe_time, new Object[] { bean.getSubscribeTime() == null ? "" : bean.getSubscribeTime() })));
        tvStore.setText(Html.fromHtml(tvStore.getResources().getString(R.string.subscribe_store, new Object[] { bean.getStoreName() })));
        tvAddress.setText(Html.fromHtml(tvAddress.getResources().getString(R.string.subscribe_address, new Object[] { bean.getStoreAddress() })));
        tvPhone.setText(Html.fromHtml(tvPhone.getResources().getString(R.string.subscribe_phone, new Object[] { bean.getStoreTelephone() })));
        tvTag.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvMoney.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvCouponType.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvName.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvRemark.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvTime.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        isVisible = false;
        break;
      case 3:
        ivStatus.setVisibility(View.VISIBLE);
        ivStatus.setImageResource(R.mipmap.ygq_icon);
        tvPerson.setText(Html.fromHtml(tvPerson.getResources().getString(R.string.subscribe_person, new Object[] { bean.getName() })));
        tvSubscribeTime.setText(Html.fromHtml(tvSubscribeTime.getResources().getString(R.string.subscribe_time, new Object[] { bean.getSubscribeTime() == null ? "" : bean.getSubscribeTime() })));
        tvStore.setText(Html.fromHtml(tvStore.getResources().getString(R.string.subscribe_store, new Object[] { bean.getStoreName() })));
        tvAddress.setText(Html.fromHtml(tvAddress.getResources().getString(R.string.subscribe_address, new Object[] { bean.getStoreAddress() })));
        tvPhone.setText(Html.fromHtml(tvPhone.getResources().getString(R.string.subscribe_phone, new Object[] { bean.getStoreTelephone() })));
        tvTag.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvMoney.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvCouponType.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvName.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvRemark.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        tvTime.setTextColor(tvTag.getResources().getColor(R.color.color_c2c2c2));
        isVisible = false;
        break;
    } 
    // Exactly one of the two sections becomes visible, since the reset hid both.
    if (isVisible) {
      llNotSubscribe.setVisibility(View.VISIBLE);
    } else {
      llSubscribe.setVisibility(View.VISIBLE);
    } 
    // Only the row whose position equals showPosition opens its detail section; every other row
    // keeps it hidden from the reset.
    if (this.showPosition == position)
      llSubscribeMore.setVisibility(View.VISIBLE); 
    // Listeners are recreated on each bind so they hold this row's bean and position. The expand
    // listener later compares that position with showPosition.
    holder.getView(R.id.ll_desc).setOnClickListener(new BeautyCouponDescClickListener(this));
    holder.getView(R.id.ll_desc2).setOnClickListener(new BeautyCouponSecondDescClickListener(this));
    tvSubscribeTitle.setOnClickListener(new BeautyCouponExpandClickListener(this, bean, position));
    tvUse.setOnClickListener(new BeautyCouponUseClickListener(this, bean));
    llGiftFriend.setOnClickListener(new BeautyCouponGiftClickListener(this, bean));
    // The row's own listener opens the order detail. Child views with their own listeners handle
    // their own clicks instead.
    holder.getItemView().setOnClickListener(new BeautyCouponItemClickListener(this, bean));
  }
}
