/*
 * Binds one breakfast package card per row: name, rounded image, an operating-time line built from
 * the week list and the start and end times, and the package content. The subscribe button and the
 * card itself get listeners that receive this adapter and the row's model. That is how a click
 * reaches either the presenter's buy flow or the details screen.
 */
package com.rennofen.mall.contract.life;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class BreakfastLifePackageAdapter extends BaseDelegateAdapter {
  /**
   * Kept so the subscribe listener can reach subscribeBuyNow through this adapter.
   */
  final BreakfastLifeContract.Presenter presenter;
  final List breakfastLifeListModels;

  BreakfastLifePackageAdapter(BreakfastLifeContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List data, int viewTypeItemCount, List breakfastLifeListModels) {
    super(context, layoutHelper, layoutId, data, viewTypeItemCount);
    this.presenter = presenter;
    this.breakfastLifeListModels = breakfastLifeListModels;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
    super.onBindViewHolder(holder, position);
    // Rows are read from breakfastLifeListModels by position, so it must hold at least as many
    // items as the adapter shows.
    final BreakfastLifePackageModel model = (BreakfastLifePackageModel) breakfastLifeListModels
            .get(position);
    holder.setText(R.id.tv_breakfast_name, model.getName());
    ImageLoaderUtil.loadRoundImage(model.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), 4,
            R.drawable.default_loading);
    // The week string is comma separated, and only its first and last entries are used.
    // "Mon,Tue,Fri" with 07:00 and 09:00 gives "Mon至Fri07:00-09:00"; a single "Sat" gives
    // "Sat07:00-09:00".
    String[] split = model.getWeek().split(",");
    String weekText = split[0];
    if (split.length > 1) {
      weekText = split[0] + "至" + split[split.length - 1];
    }
    String time = weekText
            + model.getStartTime()
            + "-"
            + model.getEndTime();
    holder.setText(R.id.tv_operate_time, time);
    holder.setText(R.id.tv_operate_package, model.getContent());
    holder.getView(R.id.tv_subscribe).setOnClickListener(new BreakfastPackageSubscribeClickListener(this, model));
    holder.getItemView().setOnClickListener(new BreakfastPackageItemClickListener(this, model));
  }
}
