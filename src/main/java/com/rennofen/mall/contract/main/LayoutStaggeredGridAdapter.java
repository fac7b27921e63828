/*
 * Binds a staggered-grid demo cell per position. The position picks one of three sizing and colour
 * variants, an image URL string is loaded from arrayList at that index, and a click listener is
 * attached that does nothing beyond passing the click to the aspect.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class LayoutStaggeredGridAdapter extends BaseDelegateAdapter {
    final /* synthetic */ LayoutContract.Presenter presenter;
    final /* synthetic */ List arrayList;

    LayoutStaggeredGridAdapter(LayoutContract.Presenter presenter, Context context, com.alibaba.android.vlayout.LayoutHelper layoutHelper, int layoutId, int count, int viewType, List list) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.arrayList = list;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder baseViewHolder, @SuppressLint({"RecyclerView"}) int i) {
        super.onBindViewHolder(baseViewHolder, i);
        // A full-width (-1, match parent) layout with a starting height of 200 is created fresh on
        // every bind, so a recycled view never keeps the size of an earlier position.
        VirtualLayoutManager.LayoutParams layoutParams = new VirtualLayoutManager.LayoutParams(-1, 200);
        // The position modulo 3 picks the variant: positions 0, 3, 6 take the first case, 1, 4, 7
        // the second, and the rest the default.
        switch (i % 3) {
            case 0:
                // Only the aspect ratio is set here, and the height stays at the initial 200.
                layoutParams.mAspectRatio = 1.0f;
                baseViewHolder.getView(R.id.ll_gv_item).setBackgroundResource(R.color.colorAccent);
                break;
            case 1:
                // Position 1 gives 1*20+300 = 320, and position 4 gives 4*20+300 = 380. The modulo
                // 7 keeps the extra height between 0 and 120.
                layoutParams.height = ((i % 7) * 20) + 300;
                baseViewHolder.getView(R.id.ll_gv_item).setBackgroundResource(R.color.colorPrimaryDark);
                break;
            default:
                // Position 2 gives 2*20+150 = 190, and position 8 gives (8%7=1) 20+150 = 170.
                layoutParams.height = ((i % 7) * 20) + 150;
                baseViewHolder.getView(R.id.ll_gv_item).setBackgroundResource(R.color.white);
                break;
        }
        // The new params replace the old ones only after the switch has finished filling them.
        baseViewHolder.itemView.setLayoutParams(layoutParams);
        // arrayList must hold Strings at least as far as the bound count, or the index or the cast
        // fails.
        ImageLoaderUtil.loadImage((String) this.arrayList.get(i), (ImageView) baseViewHolder.getView(R.id.iv_pic), R.drawable.default_loading);
        baseViewHolder.getView(R.id.ll_gv_item).setOnClickListener(new LayoutStaggeredGridClickListener(this));
    }
}
