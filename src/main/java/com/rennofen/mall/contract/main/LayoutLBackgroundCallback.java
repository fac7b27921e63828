/*
 * Receives the bitmap loaded for an L module's background, wraps it in a BitmapDrawable and sets
 * it as the background of the ll view. The target is the ll view in the holder that was passed in
 * when the load was started from onBindViewHolder.
 */
package com.rennofen.mall.contract.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class LayoutLBackgroundCallback implements ImageLoaderUtil.ImageRequestListener<Bitmap> {
   final BaseDelegateAdapter.BaseViewHolder val$holder;
   final LayoutLModuleAdapter this$1;

   LayoutLBackgroundCallback(LayoutLModuleAdapter delegateAdapter, BaseDelegateAdapter.BaseViewHolder holder) {
      this.this$1 = delegateAdapter;
      this.val$holder = holder;
   }

   @Override
   public void onImageRequestFinish(Bitmap bitmap) {
      BitmapDrawable drawable = new BitmapDrawable(bitmap);
      this.val$holder.getView(R.id.ll).setBackground(drawable);
   }
}
