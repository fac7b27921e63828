/*
 * Binds one row per goods entry of a shared GrowgrassPageModel, showing the goods image, name and
 * original price. Each row gets a CollectQuestionGoodsClickListener that opens the goods details
 * screen. The model and the presenter are set at construction, and the listener reads them back
 * through this adapter's fields.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class CollectQuestionGoodsAdapter extends BaseDelegateAdapter {
      final MyCollectContract.Presenter this$0;
      final GrowgrassPageModel val$array;

                        CollectQuestionGoodsAdapter(MyCollectContract.Presenter presenter,
                                Context context, LayoutHelper layoutHelper,
                                int layoutId, int count, int viewType, GrowgrassPageModel model) {
                            super(context, layoutHelper, layoutId, count, viewType);
                            this.this$0 = presenter;
                            this.val$array = model;
                        }

      @Override
      public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The position must be a valid index into getCommunityGoodsList. The price two lines down
        // is the raw getOriginalPrice value, turned into text by appending it to an empty string,
        // with no currency or decimal formatting.
        ImageLoaderUtil.loadImage(this.val$array.getCommunityGoodsList().get(position).getGoodsUrl(), (ImageView) holder.getView(R.id.iv_red_icon), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(this.val$array.getCommunityGoodsList().get(position).getGoodsName());
        ((TextView) holder.getView(R.id.tv_goods_price)).setText(new StringBuilder().append("").append(this.val$array.getCommunityGoodsList().get(position).getOriginalPrice()).toString());
        // A new listener is made on every bind, so the captured position matches the row now
        // shown.
        holder.getItemView().setOnClickListener(new CollectQuestionGoodsClickListener(this, position));
      }
    }
