/*
 * Receives the bitmap loaded for the K module's background and sets it as the background of the
 * holder's ll view. LayoutKModuleAdapter makes one per bind, tied to the holder being bound.
 */
package com.rennofen.mall.contract.main;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class LayoutKBackgroundCallback implements ImageLoaderUtil.ImageRequestListener<Bitmap> {
    final /* synthetic */ BaseDelegateAdapter.BaseViewHolder val$holder;
    final /* synthetic */ LayoutKModuleAdapter this$1;

    LayoutKBackgroundCallback(LayoutKModuleAdapter outer, BaseDelegateAdapter.BaseViewHolder baseViewHolder) {
        this.this$1 = outer;
        this.val$holder = baseViewHolder;
    }

    @Override
    public void onImageRequestFinish(Bitmap bitmap) {
        // The bitmap is wrapped without a Resources argument, so no target screen density is
        // supplied to the drawable.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        this.val$holder.getView(R.id.ll).setBackground(bitmapDrawable);
    }
}
