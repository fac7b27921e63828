/*
 * Binds the store detail header: address, distance, opening hours, phone number, a call button and
 * an auto-playing banner of store photos. All texts come from the store info of the model passed
 * at construction and from the presenter's activity resources. The banner images are decoded from
 * the store's JSON image field on the first bind that finds it non-empty. They are then kept in
 * bannerList, so later binds leave the banner as it is.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.facial.BeautyStoreModel;
import com.rennofen.mall.model.facial.StoreImageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

class BeautyStoreDetailHeadAdapter extends BaseDelegateAdapter {
   /**
    * Null until the banner is set up; after that it marks the banner as done.
    */
   List<String> bannerList;
   final BeautyStoreModel data;
   final BeautyStoreDetailContract.Presenter presenter;

   /**
    * count is the item count passed to the base; initStoreView uses 1.
    */
   BeautyStoreDetailHeadAdapter(BeautyStoreDetailContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, BeautyStoreModel data) {
      super(context, layoutHelper, layoutId, count, viewType);
      this.presenter = presenter;
      this.data = data;
   }

   @SuppressLint({"RecyclerView"})
   @Override
   public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
      super.onBindViewHolder(holder, position);
      TextView addressView = (TextView)holder.getView(R.id.tv_address);
      String storeAddress = this.data.getStoreInfo().getStoreAddress();
      String addressDetails = this.data.getStoreInfo().getStoreAddressDetails();
      String addressTwoDetails = this.data.getStoreInfo().getStoreAddressTwoDetails();
      // The three address parts are joined without separators.
      addressView.setText(storeAddress + addressDetails + addressTwoDetails);
      Resources distanceResources = this.presenter.getView().getContextActivity().getResources();
      // The distance is formatted by the view utilities before it fills the distance format.
      Object[] distanceArgs = new Object[]{ViewUtils.formatTwoDecimalsDown(this.data.getStoreInfo().getDistance())};
      String distanceText = distanceResources.getString(R.string.facial_distance, distanceArgs);
      ((TextView)holder.getView(R.id.tv_distance)).setText(distanceText);
      Resources timeResources = this.presenter.getView().getContextActivity().getResources();
      // Opening and closing hours are joined with a hyphen, so 09:00 and 21:00 give 09:00-21:00.
      Object[] timeArgs = new Object[]{this.data.getStoreInfo().getBusinessHours() + "-" + this.data.getStoreInfo().getEndHours()};
      String timeText = timeResources.getString(R.string.coupon_time, timeArgs);
      ((TextView)holder.getView(R.id.tv_time)).setText(timeText);
      ((TextView)holder.getView(R.id.tv_phone)).setText(this.data.getStoreInfo().getStoreTelephone());
      // The call listener reads the phone number from this adapter's data when tapped.
      holder.getView(R.id.bt_callphone).setOnClickListener(new BeautyStoreDetailCallClickListener(this));
      String storeImgJson = this.data.getStoreInfo().getStoreImgJson();
      if (!StringUtils.isEmpty(storeImgJson)) {
         // The banner is filled only once.
         if (this.bannerList == null) {
            // The type token subclass gives Gson the StoreImageModel type.
            StoreImageModel imageModel = (new Gson()).fromJson(storeImgJson, (new BeautyStoreImageTypeToken(this)).getType());
            this.bannerList = new ArrayList<>();
            // The order is door, cashier, shop, and each image becomes one banner page.
            this.bannerList.add(imageModel.getStoredoor());
            this.bannerList.add(imageModel.getStorecashier());
            this.bannerList.add(imageModel.getStoreshop());
            Banner banner = (Banner)holder.getView(R.id.banner);
            banner.setImageLoader(new BeautyStoreBannerImageLoader(this));
            banner.setBannerStyle(2);
            banner.setIndicatorGravity(7);
            banner.setImages(this.bannerList);
            banner.isAutoPlay(true);
            // Pages switch every 3000 ms while autoplay is on.
            banner.setDelayTime(3000);
            banner.start();
         }
      }
   }
}
