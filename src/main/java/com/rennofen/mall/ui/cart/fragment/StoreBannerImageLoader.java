/*
 * Tells the Banner how to draw each page: it loads the item's image with the loading placeholder
 * and binds a new StoreBannerClickListener for that bean to the same ImageView.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.content.Context;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.ShopInfoModel;
import com.youth.banner.loader.ImageLoader;

class StoreBannerImageLoader extends ImageLoader {
    final StoreHomeFragment this$0;

    StoreBannerImageLoader(StoreHomeFragment storeHomeFragment) {
        this.this$0 = storeHomeFragment;
    }

    @Override
    public void displayImage(Context context, Object obj, ImageView imageView) {
        // Banner passes each element of the list given to setImages, so that list must hold only
        // ShopBannerBean values or this cast throws ClassCastException.
        ShopInfoModel.ShopBannerBean shopBannerBean = (ShopInfoModel.ShopBannerBean) obj;
        ImageLoaderUtil.loadImageWithPlaceholder(shopBannerBean.getImageUrl(), imageView, R.drawable.default_loading);
        imageView.setOnClickListener(new StoreBannerClickListener(this, shopBannerBean));
    }
}
