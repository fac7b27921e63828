/*
 * Binds each cell of the feedback image grid. Positions below the list size show a loaded image
 * with a delete button, and the position equal to the size shows the add cell with the size limit.
 * The item count comes from the presenter's initPic, so the add cell exists only when the list is
 * below picMaxSize. Each bind attaches new click listeners that hold this adapter, and through it
 * the presenter and the list.
 */
package com.rennofen.mall.contract.estore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.ArrayList;

class FeedbackImageAdapter extends BaseDelegateAdapter {
    final FeedbackContract.Presenter this$0;
    /**
     * Raw list of image path strings; each item is cast to String when its image is loaded.
     */
    final ArrayList val$list;

    FeedbackImageAdapter(FeedbackContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, ArrayList arrayList) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = presenter;
        this.val$list = arrayList;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A null list gets no binding beyond the base class's own, even though initPic still asks
        // for one cell.
        if (null == this.val$list) {
            return;
        }
        // With 3 images, positions 0 to 2 show images and position 3 is the add cell.
        if (position == this.val$list.size()) {
            holder.setVisible(R.id.rl_img, false);
            holder.setVisible(R.id.rl_insert, true);
            holder.setText(R.id.tv_img_num, "最多" + this.this$0.picMaxSize + "张");
            holder.getItemView().setOnClickListener(new FeedbackAddImageClickListener(this));
            return;
        }
        holder.setVisible(R.id.rl_img, true);
        holder.setVisible(R.id.rl_insert, false);
        ImageLoaderUtil.loadImage((String) this.val$list.get(position), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        holder.getItemView().setOnClickListener(new FeedbackImageClickListener(this));
        // The position captured here is the index the delete listener removes later.
        holder.getView(R.id.iv_del).setOnClickListener(new FeedbackDeleteImageClickListener(this, position));
    }
}
