/*
 * Binds the header of a single question from one GrowgrassPageModel: avatar, member name, creation
 * time and text. iv_gz is shown only when the community's recommend status is 1. The position is
 * never used to pick data, so every bound holder shows the same model.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

class CollectQuestionHeadAdapter extends BaseDelegateAdapter {
      final MyCollectContract.Presenter this$0;
      final GrowgrassPageModel val$array;

                        CollectQuestionHeadAdapter(MyCollectContract.Presenter presenter,
                                Context context, LayoutHelper layoutHelper,
                                int layoutId, int count, int viewType, GrowgrassPageModel model) {
                            super(context, layoutHelper, layoutId, count, viewType);
                            this.this$0 = presenter;
                            this.val$array = model;
                        }

      @Override
      public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(val$array.getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(val$array.getMemberName());
        ((TextView) holder.getView(R.id.createTime)).setText(val$array.getCommunity().getCreateTime());
        ((TextView) holder.getView(R.id.communityText)).setText(val$array.getCommunity().getCommunityText());
        // Any recommend status other than 1, including 0, hides iv_gz with GONE. Setting the
        // visibility in both branches keeps reused holders correct.
        if (val$array.getCommunity().getRecommendStatus() == 1) {
          ((TextView) holder.getView(R.id.iv_gz)).setVisibility(View.VISIBLE);
        } else {
          ((TextView) holder.getView(R.id.iv_gz)).setVisibility(View.GONE);
        }

        // The listener takes only the adapter, because the header click does not depend on the
        // position.
        holder.getItemView().setOnClickListener(new CollectQuestionHeadClickListener(this));
      }
    }
