/*
 * Binds GiftPackageListModel items into the adapter_estore_398_goods layout, reusing its picture,
 * title and price views. The old-price view is hidden on every bind. The picture view is resized
 * through ViewLayoutUtil before the package image is loaded with ImageLoaderUtil's
 * custom-transform call.
 */
package com.rennofen.mall.ui.family.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

public class GiftPackageAdapter extends BaseAdapter {
    public GiftPackageAdapter(List list) {
        super(list, R.layout.adapter_estore_398_goods);
    }


    @Override
    protected void convert(BaseHolder holder, Object o) {
        bindItem(holder, (GiftPackageListModel) o);
    }

    protected void bindItem(BaseHolder holder, GiftPackageListModel model) {
        ImageView iv_pic = holder.getView(R.id.iv_pic);
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_price = holder.getView(R.id.tv_price);
        TextView tv_price_old = holder.getView(R.id.tv_price_old);
        // Hidden on every bind, so no row in this list shows an old price.
        tv_price_old.setVisibility(View.GONE);
        // The resize runs before the image load on every bind, with the fixed arguments 345, 350
        // and true.
        ViewLayoutUtil.setRelativeSize(iv_pic, 345, 350, true);
        ImageLoaderUtil.loadCustomTransformImage(model.getPackImg(), iv_pic, 4, false, false, true, true, R.drawable.default_loading);

        tv_title.setText(model.getPackName());
        // The price uses the same ViewUtils.formatTwoDecimalsDown call as CommodityListAdapter, so
        // both lists format prices alike.
        tv_price.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
    }

}
