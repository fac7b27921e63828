/*
 * Fills a home-page module of up to three image tiles from a HomeModulesBean, then sets each
 * tile's height from its width once the view has been measured. setData passes the untyped row
 * data to bind. bind stops after the base bookkeeping when the module has no items. Each item that
 * is present gets its picture, a background, and a height taken from its own width/height ratio or
 * from a per-tile default. Click handling is registered on all three tiles.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;

public class AppNewAHolder extends VBaseHolder {

    public AppNewAHolder(View v) {
        super(v);
    }

    /**
     * Items fill the tiles in index order: item 0 goes to iv1, item 1 to iv2 only when at least
     * two exist, and item 2 to iv3 only when at least three exist. Any further items are ignored.
     */
    public void bind(int position, HomeModulesBean homeModulesBean) {
        super.setData(position, homeModulesBean);
        if (CollectionUtils.isEmpty(homeModulesBean.getItems())) {
            return;
        }

        ImageLoaderUtil.loadImage(homeModulesBean.getExpandBackSrc(), (ImageView) getView(R.id.iv_bg));

        ImageLoaderUtil.loadImageWithPlaceholder(homeModulesBean.getItems().get(0).getSrc(), (ImageView)getView(R.id.iv1), R.drawable.default_loading);
        ImageLoaderUtil.loadBackground(homeModulesBean.getItems().get(0).getBackSrc(), (View) getView(R.id.iv1));
        adjustItemHeight((ImageView) getView(R.id.iv1), homeModulesBean.getItems().get(0), 2.2777777f);

        if (homeModulesBean.getItems().size() >= 2) {
            ImageLoaderUtil.loadImageWithPlaceholder(homeModulesBean.getItems().get(1).getSrc(), (ImageView)getView(R.id.iv2), R.drawable.default_loading);
            ImageLoaderUtil.loadBackground(homeModulesBean.getItems().get(1).getBackSrc(), (View) getView(R.id.iv2));
            adjustItemHeight((ImageView) getView(R.id.iv2), homeModulesBean.getItems().get(1), 2.2777777f);
        }
        if (homeModulesBean.getItems().size() >= 3) {
            ImageLoaderUtil.loadImageWithPlaceholder(homeModulesBean.getItems().get(2).getSrc(), (ImageView)getView(R.id.iv3), R.drawable.default_loading);
            ImageLoaderUtil.loadBackground(homeModulesBean.getItems().get(2).getBackSrc(), (View) getView(R.id.iv3));
            adjustItemHeight((ImageView) getView(R.id.iv3), homeModulesBean.getItems().get(2), 4.6527777f);
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getView(R.id.ll1).getLayoutParams();
        // An 8dp margin on every side is reapplied on each bind, overwriting whatever the layout
        // params held before.
        layoutParams.setMargins(SizeUtils.dp2px(8.0f),SizeUtils.dp2px(8.0f),SizeUtils.dp2px(8.0f),SizeUtils.dp2px(8.0f));
        getView(R.id.ll1).setLayoutParams(layoutParams);

        // Listeners are set on all three tiles even when fewer items are present.
        setClickListener(R.id.iv1);
        setClickListener(R.id.iv2);
        setClickListener(R.id.iv3);
    }

    /**
     * Runs in the size callback because the width is not known until layout. The height is the
     * measured width divided by (item width / item height), using float division. For example, a
     * 360px-wide view with a 750x300 item gives 360 / 2.5 = 144px. If either dimension is 0, the
     * default ratio is used instead, which also avoids dividing by zero: 360 / 2.2777777 truncates
     * to 158px.
     */
    private void adjustItemHeight(final ImageView imageView, final HomeItemsBean itemsBean, final float defaultRatio) {
        SizeUtils.forceGetViewSize(imageView, new SizeUtils.OnGetSizeListener() {
            @Override
            public void onGetSize(View view) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (itemsBean.getWidth() == 0 || itemsBean.getHeight() == 0) {
                    layoutParams.height = (int) (view.getMeasuredWidth() / defaultRatio);
                } else {
                    layoutParams.height = (int) (view.getMeasuredWidth() / (itemsBean.getWidth() / (float) itemsBean.getHeight()));
                }
                view.setLayoutParams(layoutParams);
            }
        });
    }


    @Override
    public void setData(int position, Object data) {
        bind(position, (HomeModulesBean) data);
    }
}
