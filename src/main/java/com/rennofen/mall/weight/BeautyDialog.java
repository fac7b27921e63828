/*
 * Builds and shows a dialog with no title whose only content is an ImageView loaded with the
 * entity's coupon picture; tapping the picture dismisses it.
 */
package com.rennofen.mall.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.GoodsDetailsVolumeEntity;

/**
 * Centre dialog showing the picture of the beauty coupon that comes with the goods; a tap closes
 * it.
 */
public class BeautyDialog {

    public static BeautyDialog newInstance() {
        return new BeautyDialog();
    }

    public Dialog createAlertDialog(Context context, GoodsDetailsVolumeEntity entity) {
        ImageView picture = new ImageView(context);
        picture.setAdjustViewBounds(true);
        final Dialog dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(picture);
        picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A null entity passes a null picture address to the loader.
        ImageLoaderUtil.loadImageWithPlaceholder(entity == null ? null : entity.getCouponPic(), picture, R.drawable.default_loading);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background and full width let the picture span the screen
            // width with no dialog frame around it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The dialog is shown here, so callers receive it already on screen.
        dialog.show();
        return dialog;
    }
}
