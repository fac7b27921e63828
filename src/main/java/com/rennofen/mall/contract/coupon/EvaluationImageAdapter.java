/*
 * Binds one grid cell per picture URL and, while there is room, a trailing add-picture cell, then
 * attaches the matching click listener to each cell. The list and presenter are shared with those
 * listeners. The listeners change the list and call back into the presenter's view.
 */
package com.rennofen.mall.contract.coupon;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.ArrayList;

class EvaluationImageAdapter extends BaseDelegateAdapter {
   final PublishEvaluationContract.Presenter presenter;
   final ArrayList list;

   EvaluationImageAdapter(PublishEvaluationContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, ArrayList list) {
      super(context, layoutHelper, layoutId, count, viewType);
      this.presenter = presenter;
      this.list = list;
   }

   @Override
   public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
      super.onBindViewHolder(holder, position);
      // With a null list nothing is bound and no listener is attached, so the cell stays as the
      // base class left it.
      if(this.list != null) {
         // The position one past the last URL is the add cell. For 3 URLs with picMaxSize 5 the
         // count is 4, so position 3 shows "3/5". When the list holds 5 URLs the count is 5, and
         // this branch never runs.
         if(position == this.list.size()) {
            holder.setVisible(R.id.rl_img, false);
            holder.setVisible(R.id.rl_insert, true);
            holder.setText(R.id.tv_img_num, this.list.size() + "/" + this.presenter.picMaxSize);
            holder.getItemView().setOnClickListener(new EvaluationAddImageClickListener(this));
         } else {
            holder.setVisible(R.id.rl_img, true);
            holder.setVisible(R.id.rl_insert, false);
            // The list is raw, so each element is cast here; a non-String entry would throw
            // ClassCastException.
            String url = (String)this.list.get(position);
            ImageLoaderUtil.displayImage(url, (ImageView)holder.getView(R.id.iv_pic), 2);
            holder.getItemView().setOnClickListener(new EvaluationImageClickListener(this));
            holder.getView(R.id.iv_del).setOnClickListener(new EvaluationDeleteImageClickListener(this, position));
         }

      }
   }
}
