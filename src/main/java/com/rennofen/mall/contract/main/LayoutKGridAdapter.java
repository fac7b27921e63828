/*
 * Fills each cell of the K module's inner grid from one HomeItemsBean: the subtitle text, the
 * foreground and background images, and a click listener that dispatches that bean. The list is
 * the one the module adapter passes in, and convert is the per-item bind step.
 */
package com.rennofen.mall.contract.main;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.main.HomeItemsBean;

import java.util.List;

class LayoutKGridAdapter extends BaseAdapter<HomeItemsBean> {
    final /* synthetic */ LayoutKModuleAdapter parent;

    LayoutKGridAdapter(LayoutKModuleAdapter outer, List list) {
        super(list);
        this.parent = outer;
    }

    @Override
    protected void convert(BaseHolder baseHolder, HomeItemsBean homeItemsBean) {
        baseHolder.setText(R.id.tv_title, homeItemsBean.getSubTitle());
        ImageView imageView = (ImageView) baseHolder.getView(R.id.iv_pic);
        ImageLoaderUtil.loadImage(homeItemsBean.getSrc(), imageView, R.drawable.default_loading);
        ImageLoaderUtil.loadBackground(homeItemsBean.getBackSrc(), imageView);
        // A fresh listener per bind keeps a recycled cell dispatching the bean it currently shows.
        imageView.setOnClickListener(new LayoutKGridItemClickListener(this, homeItemsBean));
    }

    @Override
    public int getItemViewType(int i) {
        // Every position reports the same type, 55, so all cells share one layout and can be
        // recycled into one another.
        return 55;
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.adapter_horizontal_k;
    }
}
