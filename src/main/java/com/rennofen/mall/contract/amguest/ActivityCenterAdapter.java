/*
 * Binds one activity card per model in the presenter's list. Each card gets a chart from
 * presenter.initLineChart, the title texts, and receive, share and description controls whose
 * visibility and click listeners depend on presenter.state and on fields of the model. The bottom
 * line builds a sentence from HTML resource strings. Every listener keeps this adapter, so its
 * click body can reach the presenter and, through it, the view.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestCenterContract.Presenter;
import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

class ActivityCenterAdapter extends BaseDelegateAdapter {
  final Presenter presenter;
  /**
   * Raw list cast to AMGuestActivityModel by position; the presenter passes the same list as the
   * data list.
   */
  final List modelList;

  ActivityCenterAdapter(Presenter presenter, Context context,
      LayoutHelper layoutHelper, int layoutId, List dataList, int viewTypeItem,
      List modelList) {
    super(context, layoutHelper, layoutId, dataList, viewTypeItem);
    this.presenter = presenter;
    this.modelList = modelList;
  }

  @Override public void onBindViewHolder(final BaseViewHolder holder, @SuppressLint("RecyclerView")
      final int position) {
    super.onBindViewHolder(holder, position);

    AMGuestActivityModel model = (AMGuestActivityModel) modelList.get(position);
    LineChart lineChart = (LineChart) holder.getView(R.id.line_chart);
    // Depends on initData having filled the model's chart fields before the adapter was created.
    presenter.initLineChart(lineChart,model);

    ((TextView)holder.getView(R.id.tv_title)).setText(model.getActTitle());
    ((TextView)holder.getView(R.id.tv_info)).setText(model.getSubTitle());

    setReceiveBtn(holder, model);
    setShareBtn(holder, model);
    setDescBtn(holder, model);
    setBottom(holder, model);
  }

  /** 初始化领取按钮 */
  public void setReceiveBtn(BaseViewHolder holder, AMGuestActivityModel model) {
    Button receiveBtn = (Button) holder.getView(R.id.bt_receive);
    // Cards in state 3 never show the button. Reward type 2 also hides it and attaches no
    // listener.
    if (presenter.state == 3) { //未达成
      receiveBtn.setVisibility(View.GONE);
    } else {
      if (model.getRewardType() == 2) {
        receiveBtn.setVisibility(View.GONE);
      } else {
        // Shown only for an activity that is completed but not yet received; the listener is
        // attached whether or not the button is visible.
        if (model.isCompleted() && !model.isReceive()) { //已达成 未领取
          receiveBtn.setVisibility(View.VISIBLE);
        } else {
          receiveBtn.setVisibility(View.GONE);
        }
        receiveBtn.setOnClickListener(new ReceiveClickListener(this));
      }
    }
  }

  /** 初始化分享按钮 */
  public void setShareBtn(BaseViewHolder holder, AMGuestActivityModel model) {
    Button shareBtn = (Button) holder.getView(R.id.bt_share_amk);
    // Types 1 and 3 share one label and type 2 gets another; any other type leaves the text
    // unchanged.
    switch (model.getActType()) {
      case 1:
      case 3:
        shareBtn.setText(shareBtn.getResources().getString(R.string.activity_share_amk));
        break;
      case 2:
        shareBtn.setText(shareBtn.getResources().getString(R.string.activity_share_sales));
        break;
    }
    if (presenter.state == 3) { //未达成
      // INVISIBLE keeps the button's space in the layout; the receive button uses GONE instead.
      shareBtn.setVisibility(View.INVISIBLE);
    } else {
      shareBtn.setOnClickListener(new ShareClickListener(this, model));
    }
  }

  /** 初始化说明文件 */
  public void setDescBtn(BaseViewHolder holder, AMGuestActivityModel model) {
    TextView descBtn = (TextView) holder.getView(R.id.tv_desc);
    // In state 3 the text turns grey and no click listener is attached.
    if (presenter.state == 3) { //未达成
      descBtn.setTextColor(descBtn.getResources().getColor(R.color.color_999999));
    } else {
      descBtn.setOnClickListener(new DescClickListener(this, model));
    }
  }

  /** 设置底部文字 */
  public void setBottom(BaseViewHolder holder, AMGuestActivityModel model) {
    TextView bottomText = (TextView) holder.getView(R.id.tv_toget);
    // Type 3 activities get no bottom line at all.
    if (model.getActType() == 3) {
      bottomText.setVisibility(View.GONE);
      return;
    }
    bottomText.setVisibility(View.VISIBLE);
    String topStr = "";
    String bottomStr = "";
    // Rank activities take the remaining rank gap, whatever their type; a gap of zero or less
    // hides the line.
    if (model.isRankAct()) {
      topStr = bottomText.getResources()
          .getString(R.string.activity_toget_level, model.getDiffRankNum());
      if (model.getDiffRankNum() <= 0) {
        bottomText.setVisibility(View.GONE);
        return;
      }
    } else {
      // For non-rank activities, type 1 uses the recommendation gap and type 2 uses the sales gap.
      // Each hides the line once the gap reaches zero or below.
      switch (model.getActType()) {
        case 1:
          topStr = bottomText.getResources()
              .getString(R.string.activity_toget_pushdirect, model.getDiffRecomNum());
          if (model.getDiffRecomNum() <= 0) {
            bottomText.setVisibility(View.GONE);
            return;
          }
          break;
        case 2:
          topStr = bottomText.getResources()
              .getString(R.string.activity_toget_level, model.getDiffSalesVolume());
          if (model.getDiffSalesVolume() <= 0) {
            bottomText.setVisibility(View.GONE);
            return;
          }
          break;
        case 3:
          topStr = bottomText.getResources()
              .getString(R.string.activity_toget_pushdirect, model.getDiffRecomNum());
          if (model.getDiffRecomNum() <= 0) {
            bottomText.setVisibility(View.GONE);
            return;
          }
          break;
      }
    }
    // Reward type 1 appends the SKU count and type 2 the money amount; any other type leaves this
    // part empty.
    if (model.getRewardType() == 1) {
      bottomStr =
          bottomText.getResources().getString(R.string.activity_toget_goods, model.getSkuNum());
    } else if (model.getRewardType() == 2) {
      bottomStr = bottomText.getResources()
          .getString(R.string.activity_toget_money, model.getRewardMoney());
    }
    // The three pieces are joined and then parsed as HTML, so the resource strings can carry
    // markup such as colours.
    bottomText.setText(
        Html.fromHtml(topStr + bottomText.getResources().getString(R.string.activity_toget) + bottomStr));
  }
}
