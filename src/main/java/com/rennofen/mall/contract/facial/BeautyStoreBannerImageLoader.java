/*
 * Loads each banner image from its string path into the banner's ImageView through the shared
 * image loader helper, passing the default loading drawable.
 */
package com.rennofen.mall.contract.facial;

import android.content.Context;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.youth.banner.loader.ImageLoader;

class BeautyStoreBannerImageLoader extends ImageLoader {
   BeautyStoreBannerImageLoader(BeautyStoreDetailHeadAdapter adapter) {
   }

   @Override
   public void displayImage(Context context, Object path, ImageView imageView) {
      // The cast holds because the head adapter hands the banner a list of strings.
      ImageLoaderUtil.loadImage((String)path, imageView, R.drawable.default_loading);
   }
}
