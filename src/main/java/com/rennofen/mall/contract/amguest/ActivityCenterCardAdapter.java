/*
 * Binds one activity card per list position. For each position it takes the model from modelList,
 * lets the presenter set up the card's line chart, and fills in the title and subtitle. It then
 * sets up the receive, share and description controls and the bottom hint. Most choices depend on
 * the presenter's shared state field, where 3 hides or greys the actions, and on the model's
 * activity type and reward type. Taps are handled by the three listener classes, which reach the
 * host view back through the presenter field.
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
import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

class ActivityCenterCardAdapter extends BaseDelegateAdapter {
    final ActivityCenterContract.Presenter presenter;
    /**
     * Read by position at bind time. The presenter passes the same list here and as the base
     * adapter's list, so positions line up.
     */
    final List modelList;

    ActivityCenterCardAdapter(final ActivityCenterContract.Presenter presenter, final Context context, final LayoutHelper layoutHelper, final int layoutId, final List list, final int viewType, final List modelList) {
        super(context, layoutHelper, layoutId, list, viewType);
        this.presenter = presenter;
        this.modelList = modelList;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, @SuppressLint("RecyclerView") final int n) {
        super.onBindViewHolder(baseViewHolder, n);
        // The cast is unchecked because modelList is a raw List, so an element of another type
        // fails here with ClassCastException.
        final AMGuestActivityModel amGuestActivityModel = (AMGuestActivityModel) this.modelList.get(n);
        final LineChart value = baseViewHolder.getView(R.id.line_chart);
        // The presenter reads the line data, label count and current-hour index that it stored on
        // the model before this adapter was built.
        this.presenter.initLineChart(value, amGuestActivityModel);
        ((TextView)baseViewHolder.getView(R.id.tv_title)).setText(amGuestActivityModel.getActTitle());
        ((TextView)baseViewHolder.getView(R.id.tv_info)).setText(amGuestActivityModel.getSubTitle());
        //领取按钮
        this.setReceiveBtn(baseViewHolder, amGuestActivityModel);
        //海报分享按钮
        this.setShareBtn(baseViewHolder, amGuestActivityModel);
        this.setDescBtn(baseViewHolder, amGuestActivityModel);
        //底部提示
        this.setBottom(baseViewHolder, amGuestActivityModel);
    }

    /**
     * Builds the hint as requirement text, then the shared connector string, then the reward text,
     * and parses the result as HTML. Each branch sets visibility itself because bound views are
     * reused and may still be hidden from an earlier card.
     */
    public void setBottom(final BaseViewHolder baseViewHolder, final AMGuestActivityModel amGuestActivityModel) {
        final TextView textView = baseViewHolder.getView(R.id.tv_toget);
        if (amGuestActivityModel.getActType() == 3) {
            textView.setVisibility(View.GONE);
        }
        else {
            textView.setVisibility(View.VISIBLE);
            String str = "";
            String s = "";
            // Rank activities use the rank gap whatever their act type. A gap of zero or less
            // means nothing is left to reach, so the hint is hidden: diffRankNum 0 hides it, while
            // 2 shows the level text filled with 2.
            if (amGuestActivityModel.isRankAct()) {
                s = textView.getResources().getString(R.string.activity_toget_level, new Object[] { amGuestActivityModel.getDiffRankNum() });
                if (amGuestActivityModel.getDiffRankNum() <= 0) {
                    textView.setVisibility(View.GONE);
                    return;
                }
            }
            else {
                // Act types outside 1 to 3 keep an empty requirement text, and the hint stays
                // visible.
                switch (amGuestActivityModel.getActType()) {
                    case 1: {
                        s = textView.getResources().getString(R.string.activity_toget_pushdirect, new Object[] { amGuestActivityModel.getDiffRecomNum() });
                        if (amGuestActivityModel.getDiffRecomNum() <= 0) {
                            textView.setVisibility(View.GONE);
                            return;
                        }
                        break;
                    }
                    case 2: {
                        // Sales-volume activities reuse the level string, filled with the
                        // remaining sales volume.
                        s = textView.getResources().getString(R.string.activity_toget_level, new Object[] { amGuestActivityModel.getDiffSalesVolume() });
                        if (amGuestActivityModel.getDiffSalesVolume() <= 0) {
                            textView.setVisibility(View.GONE);
                            return;
                        }
                        break;
                    }
                    case 3: {
                        s = textView.getResources().getString(R.string.activity_toget_pushdirect, new Object[] { amGuestActivityModel.getDiffRecomNum() });
                        if (amGuestActivityModel.getDiffRecomNum() <= 0) {
                            textView.setVisibility(View.GONE);
                            return;
                        }
                        break;
                    }
                }
            }
            // Reward types other than 1 and 2 leave the reward text empty, so only the requirement
            // and connector show.
            if (amGuestActivityModel.getRewardType() == 1) {
                str = textView.getResources().getString(R.string.activity_toget_goods, new Object[] { amGuestActivityModel.getSkuNum() });
            }
            else if (amGuestActivityModel.getRewardType() == 2) {
                str = textView.getResources().getString(R.string.activity_toget_money, new Object[] { amGuestActivityModel.getRewardMoney() });
            }
            textView.setText(Html.fromHtml(s + textView.getResources().getString(R.string.activity_toget) + str));
        }
    }

    public void setDescBtn(final BaseViewHolder baseViewHolder, final AMGuestActivityModel amGuestActivityModel) {
        final TextView textView = baseViewHolder.getView(R.id.tv_desc);
        // For state 3 the description is only recoloured, and no listener is set here.
        if (this.presenter.state == 3) {
            textView.setTextColor(textView.getResources().getColor(R.color.color_999999));
        }
        else {
            textView.setOnClickListener(new ActivityCenterDescClickListener(this, amGuestActivityModel));
        }
    }

    /**
     * Hidden for state 3 and for reward type 2. Otherwise it shows only when the activity is
     * completed but not yet received: completed true with receive false shows it.
     */
    public void setReceiveBtn(final BaseViewHolder baseViewHolder, final AMGuestActivityModel amGuestActivityModel) {
        final Button value = baseViewHolder.getView(R.id.bt_receive);
        if (this.presenter.state == 3) {//过期不显示
            value.setVisibility(View.GONE);
        }
        else if (amGuestActivityModel.getRewardType() == 2) {
            value.setVisibility(View.GONE);
        }
        else {
            if (amGuestActivityModel.isCompleted() && !amGuestActivityModel.isReceive()) {
                value.setVisibility(View.VISIBLE);
            }
            else {
                value.setVisibility(View.GONE);
            }
            // The listener is attached even when the button was just set to GONE, and a GONE view
            // takes no taps.
            value.setOnClickListener(new ActivityCenterReceiveClickListener(this));
        }
    }

    public void setShareBtn(final BaseViewHolder baseViewHolder, final AMGuestActivityModel amGuestActivityModel) {
        final Button shareButton = baseViewHolder.getView(R.id.bt_share_amk);
        // Types 1 and 3 share one label. Any other type keeps whatever text the button already
        // had.
        switch (amGuestActivityModel.getActType()) {
            case 1:
            case 3: {
                shareButton.setText(shareButton.getResources().getString(R.string.activity_share_amk));
                break;
            }
            case 2: {
                shareButton.setText(shareButton.getResources().getString(R.string.activity_share_sales));
                break;
            }
        }
        if (this.presenter.state == 3) {//过期不显示
            // INVISIBLE, unlike GONE, keeps the button's space, so the card layout does not shift
            // for state 3.
            shareButton.setVisibility(View.INVISIBLE);
        }
        else {
            shareButton.setOnClickListener(new ActivityCenterShareClickListener(this, amGuestActivityModel));
        }
    }
}
