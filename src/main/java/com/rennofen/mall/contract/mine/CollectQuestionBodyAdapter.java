/*
 * Binds one cell per entry of the model's community file list. Each cell loads the file path into
 * iv_pic and shows iv_video only for files of a non-zero type. It also hands the position to
 * CollectQuestionPicClickListener, which reads val$array and this$0 back from this adapter.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class CollectQuestionBodyAdapter extends BaseDelegateAdapter {
      final MyCollectContract.Presenter this$0;
      final GrowgrassPageModel val$array;

                        CollectQuestionBodyAdapter(MyCollectContract.Presenter presenter,
                                Context context, LayoutHelper layoutHelper,
                                int layoutId, int count, int viewType, GrowgrassPageModel model) {
                            super(context, layoutHelper, layoutId, count, viewType);
                            this.this$0 = presenter;
                            this.val$array = model;
                        }

      @Override
      public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position must be a valid index into getCommunityFileList, or get throws.
        ImageLoaderUtil.loadImage(this.val$array.getCommunityFileList().get(position).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // Type 0 hides the overlay with GONE, and any other type shows it. Because both branches
        // set the visibility, reused holders don't keep a stale state.
        if (this.val$array.getCommunityFileList().get(position).getCommunityFileType() == 0) {
          ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        } else {
          ((ImageView) holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
        }

        holder.getItemView().setOnClickListener(new CollectQuestionPicClickListener(this, position));
      }
    }
