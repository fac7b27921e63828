/*
 * Draws an MPAndroidChart marker for a highlighted point: a stroked box around the inflated
 * layout, an arrow toward the point and a filled dot on it. The constructor fills the texts once
 * from the activity model and refreshContent changes none of them, so every point shows the same
 * text. getOffsetForDrawingAtPoint decides where the box sits, and draw uses it both for the
 * outline and for the layout, so both follow the same three horizontal cases.
 */
package com.rennofen.mall.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class LineChartMarkerView extends MarkerView {
    public static final int ARROW_SIZE = 40;
    /**
     * The arrow tip sits ARROW_SIZE - CIRCLE_OFFSET = 30 px below the box bottom.
     */
    private static final float CIRCLE_OFFSET = 10;
    private static final float STOKE_WIDTH = 5;
    private TextView tvCurrentNum;
    private TextView tvMarketNum;
    private TextView tvReward;
    private int index;
    private int oldIndex = -1;

    public LineChartMarkerView(Context context, AMGuestActivityModel activityModel) {
        super(context, R.layout.line_chart_marker);
        tvCurrentNum = (TextView) findViewById(R.id.tv_current_num);
        tvMarketNum = (TextView) findViewById(R.id.tv_market_num);
        tvReward = (TextView) findViewById(R.id.tv_reward);

        // Without a model the layout keeps its default texts and all three views stay visible.
        if (activityModel == null) {
            return;
        }

        // Act types other than 1 to 3, and levels other than 1 to 3, leave tvCurrentNum with its
        // layout text.
        switch (activityModel.getActType()) {
            case 1:
                tvCurrentNum.setText(getResources().getString(R.string.activity_pushdirect_num, activityModel.getRecomNum()));
                break;

            case 2:
                tvCurrentNum.setText(getResources().getString(R.string.activity_sales_num, activityModel.getSalesVolume()));
                break;

            case 3:
                switch (activityModel.getCurrentLevel()) {
                    case 1:
                        tvCurrentNum.setText(getResources().getString(R.string.activity_level_num, getResources().getString(R.string.platinum_amguest)));
                        break;

                    case 2:
                        tvCurrentNum.setText(getResources().getString(R.string.activity_level_num, getResources().getString(R.string.crystal_amguest)));
                        break;

                    case 3:
                        tvCurrentNum.setText(getResources().getString(R.string.activity_level_num, getResources().getString(R.string.diamond_amguest)));
                        break;

                    default:
                        break;
                }
                break;

            default:
                break;
        }

        // Non-rank activities use GONE so the view takes no space; reward types other than 1 and 2
        // below leave tvReward unchanged.
        if (activityModel.isRankAct()) {
            if (activityModel.getCurrentRank() > 0) {
                tvMarketNum.setText(getResources().getString(R.string.activity_market_num, activityModel.getCurrentRank()));
            } else {
                tvMarketNum.setText(getResources().getString(R.string.activity_market_no));
            }
        } else {
            tvMarketNum.setVisibility(GONE);
        }

        if (activityModel.getRewardType() == 1) {
            tvReward.setText(getResources().getString(R.string.activity_goods, activityModel.getSkuNum()));
        } else if (activityModel.getRewardType() == 2) {
            tvReward.setText(getResources().getString(R.string.activity_money, activityModel.getRewardMoney()));
        }
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // getOffsetForDrawingAtPoint overwrites both coordinates of this object.
        return new MPPointF(-(getWidth() / 2), - getHeight() + SizeUtils.dp2px(STOKE_WIDTH * 1f));
    }

    /**
     * 重写此方法是为了实现图表绘制发生改变
     * 绘制原理是把自己也认为是一个view，而偏移量是相对点的位置，所以我可以动态的改偏移量，
     * 保持一个动态箭头始终能居中对着点的中心
     */
    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
        MPPointF offset = getOffset();
        Chart chart = getChartView();
        float width = getWidth();
        float realHeight = getHeight();

        // The box top sits height + 45 px above the point, so the tip, 30 px below the box, lands
        // 15 px above the point.
        offset.y = - realHeight - ARROW_SIZE - STOKE_WIDTH;
        LogUtils.e(posX + " " + chart.getWidth() + " - " + width);
        // Example with a 1000 px chart and a 300 px box: posX 800 is past 700, so the box ends at
        // the point (x -300); posX 400 centers it (x -150); posX 100 starts it at the point (x 0).
        if (posX > chart.getWidth() - width) {
            offset.x = -width;
        } else {
            offset.x = 0;
            if (posX > width / 2f) {
                offset.x = -width / 2f;
            }
        }

        return offset;
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        //圆圈画笔
        Paint circlePaint = new Paint();
        circlePaint.setStrokeWidth(STOKE_WIDTH);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setColor(getResources().getColor(R.color.color_FFC30B));

        // 点画笔
        Paint pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(getResources().getColor(R.color.color_ffff0d86));

        Chart chart = getChartView();
        float width = getWidth();
        float height = getHeight();

        MPPointF mOffset = getOffsetForDrawingAtPoint(posX, posY);
        int saveId = canvas.save();
        // The outline is built at the box origin: top, right side, bottom with the arrow in the
        // same case as the offset, then the left side; offset then moves it to chart coordinates.
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(width, 0);
        path.lineTo(width, height);

        if (posX > chart.getWidth() - width) {
            // Here the tip is at x = width, which the -width offset puts over the point; the other
            // branches put it at width / 2 or 0 to match.
            path.lineTo(width, height + ARROW_SIZE - CIRCLE_OFFSET);
            path.lineTo(width - ARROW_SIZE, height);
            path.lineTo(0, height);
        } else {
            if (posX > width / 2f) {
                path.lineTo(width / 2f + ARROW_SIZE / 2f, height);
                path.lineTo(width / 2f, height + ARROW_SIZE - CIRCLE_OFFSET);
                path.lineTo(width / 2f - ARROW_SIZE / 2f, height);

                path.lineTo(0, height);
            } else {
                path.lineTo(ARROW_SIZE, height);
                path.lineTo(0, height + ARROW_SIZE - CIRCLE_OFFSET);
                path.lineTo(0, height);
            }
        }

        path.lineTo(0, 0);
        path.offset(posX + mOffset.x, posY + mOffset.y);
        canvas.drawPath(path, circlePaint);
        // The dot radius converts STOKE_WIDTH from dp, while the stroke uses it as raw pixels.
        canvas.drawCircle(posX, posY, SizeUtils.dp2px(STOKE_WIDTH), pointPaint);
        // Translating to the box origin lets the inherited draw render the layout inside the
        // outline; restoreToCount undoes it for later chart drawing.
        canvas.translate(posX + mOffset.x, posY + mOffset.y);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }
}
