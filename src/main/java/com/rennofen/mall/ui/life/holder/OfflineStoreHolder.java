/*
 * Fills one offline store row from an EStoreOfflineStoreModel.ContentBean: cover image, name,
 * opening hours, brand label, staff count, star rating and address.
 */
package com.rennofen.mall.ui.life.holder;

import android.view.View;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.willy.ratingbar.BaseRatingBar;

import java.util.List;

public class OfflineStoreHolder extends VBaseHolder {
    public OfflineStoreHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(int position, Object value) {
        // The value must be a ContentBean; any other type makes the cast throw.
        bindStore(position, (EStoreOfflineStoreModel.ContentBean) value);
    }

    public void bindStore(int position, EStoreOfflineStoreModel.ContentBean data) {
        super.setData(position, data);
        List<EStoreOfflineStoreModel.ContentBean.ImageStoreCertificateListBean> images = data.getImageStoreCertificateList();
        // Only the first certificate image is shown; with none, iv_pic shows the default image.
        if (!CollectionUtils.isEmpty(images)) {
            ImageLoaderUtil.loadCornerImage(images.get(0).getImgUrl(), (ImageView) getView(R.id.iv_pic), 2, R.mipmap.default_load);
        } else {
            ((ImageView) getView(R.id.iv_pic)).setImageResource(R.mipmap.default_load);
        }
        setText(R.id.tv_title, data.getStoreName());
        // Opening and closing times are inserted, in that order, into the store_business_time
        // format resource.
        setText(R.id.tv_service_time, StringUtils.getString(R.string.store_business_time, data.getBusinessHoursOpen(), data.getBusinessHoursClose()));
        // Only brand ids 1 to 4 have a label; any other id leaves tv_brand holding whatever text
        // it already had.
        if (data.getBrandId() == 1) {
            setText(R.id.tv_brand, "晨曦丽人");
        } else if (data.getBrandId() == 2) {
            setText(R.id.tv_brand, "松石");
        } else if (data.getBrandId() == 3) {
            setText(R.id.tv_brand, "青岚");
        } else if (data.getBrandId() == 4) {
            setText(R.id.tv_brand, "银杏掌柜");
        }
        // The staff count is inserted into the store_service_time format resource.
        setText(R.id.tv_service_count, StringUtils.getString(R.string.store_service_time, data.getWaiterNum()));
        ((BaseRatingBar) getView(R.id.ratingBar)).setRating((float) data.getStar());
        // The street address and its detail are joined with no separator between them.
        setText(R.id.tv_address, data.getStoreAddress() + data.getStoreAddressDetails());
    }
}
