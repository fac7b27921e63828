/*
 * Pairs the activity-center view contract with a presenter that loads paged activity lists and a
 * reward dialog, and turns each activity model into chart-ready data. The caller passes the list
 * and a state to initAdapter. initAdapter stores the state, has initData precompute each model's
 * line data, label count and current-hour index, and wraps the list in one
 * ActivityCenterCardAdapter. At bind time that adapter calls back into initLineChart, which reads
 * the precomputed values, and it reads the state field to choose which actions to show.
 */
package com.rennofen.mall.contract.amguest;

import android.support.v4.app.FragmentManager;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.AMGuestActivityModel;
import com.rennofen.mall.model.amguest.AmkReleaseModel;
import com.rennofen.mall.model.amguest.MyLineData;
import com.rennofen.mall.ui.amguest.fragment.ActivityRewardFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LineChartMarkerView;
import com.rennofen.mall.weight.LineChartXValueFormatter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityCenterContract {

    /**
     * Besides the loading, content and error callbacks of BaseLceView, the view supplies a
     * fragment manager for the explain and reward dialogs.
     */
    public interface View extends BaseLceView<List<AMGuestActivityModel>> {
        FragmentManager getFragManger();
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Current page. getAmkActList moves it before each request and moves it back if a
         * load-more request fails.
         */
        int pageNo = 1;
        /**
         * Set by initAdapter and read both by the chart code here and by the card adapter. The
         * value 3 switches the line to the color_999999 colours and hides or disables card
         * actions.
         */
        int state;
        /**
         * Axis label sets for day types 1, 2 and 3. Their lengths become the label counts 5, 7 and
         * 8 in initData.
         */
        String[] dayArr = new String[]{"0", "6", "12", "18", "24"};
        String[] weekArr = new String[]{"一", "二", "三", "四", "五", "六", "日"};
        //0-5-10...35
        String[] monthArr = new String[]{"0", "5", "10", "15", "20", "25", "30", "35"};
        String[] customArr;
        /**
         * Upper bound for the number of custom intervals. initData lowers it in place and never
         * raises it, so each later model starts from the last value found.
         */
        int customRange = 10;

        /**
         * A null list yields an empty adapter list. Otherwise a single adapter holds every model.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<AMGuestActivityModel> modelList, int state) {
            this.state = state;
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            if (modelList == null) {
                return adapterList;
            }
            adapterList.add(initAdapterView(modelList));
            return adapterList;
        }

        /**
         * The clamp below matters because the stored hour is later used as an index into the
         * line's points, which run from 0 to the range inclusive.
         */
        private void initData(List<AMGuestActivityModel> modelList) {
            for (int i = 0; i < modelList.size(); i++) {
                AMGuestActivityModel model = modelList.get(i);
                // Divides the time difference by the milliseconds in an hour and truncates, so 90
                // minutes elapsed gives 1.
                int currentTime = (int) ((model.getCurrentTime() - model.getStartTime()) / (1000 * 60 * 60));
                int lineDataRange = model.getDayRange() * 24;
                // A 1-day activity has range 24, so 30 elapsed hours become 24. A negative value,
                // when the start lies ahead of the current time, becomes 0.
                if (currentTime > lineDataRange) {//当前时间超过结束时间,配置为结束时间
                    currentTime = lineDataRange;
                }
                if (currentTime < 0) {
                    currentTime = 0;
                }
                int lineLabelCount = 0;
                switch (model.getDayType()) {
                    case 1:
                        lineLabelCount = dayArr.length;
                        break;
                    case 2:
                        lineLabelCount = weekArr.length;
                        break;
                    case 3:
                        lineLabelCount = monthArr.length;
                        break;
                    case 4:
                        // Finds the largest divisor of the day range that is not above
                        // customRange, so each interval covers a whole number of days. With
                        // dayRange 14 and customRange 10 it stops at 7, giving round 2, 8 labels
                        // and values 0, 2 up to 14. A prime range such as 13 ends at 1, giving
                        // labels 0 and 13.
                        while (customRange > 1 && model.getDayRange() % customRange != 0) {
                            customRange--;
                        }
                        int round = model.getDayRange() / customRange;
                        lineLabelCount = customRange + 1;
                        customArr = new String[lineLabelCount];
                        for (int j = 0; j < lineLabelCount; j++) {
                            customArr[j] = String.valueOf(round * j);
                        }
                        break;
                    // Unknown day types keep a label count of 0.
                    default:
                        break;
                }
                // initLineData reads state for its colours, so state must already be set when this
                // runs.
                model.setLineData(initLineData(lineDataRange));
                model.setLineCurrentData(currentTime);
                model.setLineDataRange(lineDataRange);
                model.setLineLabelCount(lineLabelCount);
            }
        }

        /**
         * initData runs first because the card adapter's bind step reads the values it stores on
         * each model.
         */
        public BaseDelegateAdapter initAdapterView(final List<AMGuestActivityModel> modelList) {
            initData(modelList);
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            layoutHelper.setAspectRatio(1.3148148f);
            layoutHelper.setPadding(SizeUtils.dp2px(10.0f),
                    SizeUtils.dp2px(0),
                    SizeUtils.dp2px(10.0f),
                    SizeUtils.dp2px(0));
            return new ActivityCenterCardAdapter(this,
                    getView().getContextActivity(),
                    layoutHelper,
                    R.layout.adapter_activity_center,
                    modelList,
                    1,
                    modelList);
        }

        /**
         * Produces range + 1 points at x = 0 to range, all at y 0.01, so a range of 24 gives 25
         * points.
         */
        private MyLineData initLineData(int lineDataRange) {
            List<Entry> lineEntryList = new ArrayList<>();
            for (int i = 0; i <= lineDataRange; i++) {
                lineEntryList.add(new Entry(i, 0.01f));
            }
            LineDataSet lineDataSet = new LineDataSet(lineEntryList, "");
            if (state == 3) {
                lineDataSet.setCircleColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
                lineDataSet.setColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
            } else {
                lineDataSet.setCircleColor(getView().getContextActivity().getResources().getColor(R.color.color_ffff53a5));
                lineDataSet.setColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
            }
            // Circles and values are off, and only a dashed vertical line marks the highlighted
            // hour.
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.enableDashedHighlightLine(5, 5, 0);
            lineDataSet.setDrawVerticalHighlightIndicator(true);
            lineDataSet.setHighlightLineWidth(0);
            lineDataSet.setDrawHorizontalHighlightIndicator(false);
            return new MyLineData(lineDataSet);
        }


        /**
         * Configures a non-interactive chart for one card. The formatter and label array are
         * chosen by day type, and type 4 builds its labels from this model's range and label count.
         */
        final void initLineChart(final LineChart lineChart, final AMGuestActivityModel model) {
            //X轴的操作（这里一般调XAxis的方法）
            XAxis xAxis = lineChart.getXAxis();
            YAxis yAxisLeft = lineChart.getAxisLeft();
            YAxis yAxisRight = lineChart.getAxisRight();

            xAxis.setDrawGridLines(false);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setAxisMinimum(0f);
            xAxis.setGranularity(1f);
            // The true flag forces exactly this many evenly spaced labels, so the count matches
            // the label arrays chosen below.
            xAxis.setLabelCount(model.getLineLabelCount(), true);
            yAxisLeft.setAxisMinimum(0f);
            yAxisLeft.setDrawGridLines(false);
            yAxisLeft.setEnabled(false);
            yAxisRight.setEnabled(false);

            lineChart.setDrawGridBackground(false);
            lineChart.setDrawBorders(false);
            lineChart.setDragEnabled(false);//允许拖动（缩放也是通过双指"拖动"）
            lineChart.setScaleEnabled(false);//缩放开关

            // Touch is off, so the user cannot change the highlight set at the end of this method.
            lineChart.setTouchEnabled(false);//是否可触摸，当该属性禁用时，所有的触摸操作均被禁用
            lineChart.animateX(500);
            lineChart.animateY(500);
            lineChart.setNoDataText(StringUtils.getString(R.string.no_data));
            Description description = new Description();//右下角注释文字
            description.setEnabled(false);
            lineChart.setDescription(description);

            lineChart.getLegend().setEnabled(false);//比例尺图例
            LineChartMarkerView mv = new LineChartMarkerView(getView().getContextActivity(), model);
            mv.setChartView(lineChart);
            lineChart.setMarker(mv);

            lineChart.setData(model.getLineData());
            // Day types outside 1 to 4 get no formatter here and keep the chart's default.
            switch (model.getDayType()) {
                case 1:
                    xAxis.setValueFormatter(new LineChartXValueFormatter(model.getLineLabelCount(),
                            model.getLineDataRange(),
                            model.getDayType(),
                            model.getDayRange(),
                            dayArr));
                    break;
                case 2:
                    xAxis.setValueFormatter(new LineChartXValueFormatter(model.getLineLabelCount(),
                            model.getLineDataRange(),
                            model.getDayType(),
                            model.getDayRange(),
                            weekArr));
                    break;
                case 3:
                    xAxis.setValueFormatter(new LineChartXValueFormatter(model.getLineLabelCount(),
                            model.getLineDataRange(),
                            model.getDayType(),
                            model.getDayRange(),
                            monthArr));
                    break;
                // For type 4 the labels are rebuilt from the model rather than read from
                // customArr.
                case 4:
                    xAxis.setValueFormatter(new LineChartXValueFormatter(model.getLineLabelCount(),
                            model.getLineDataRange(),
                            model.getDayType(),
                            model.getDayRange(),
                            buildCustomArr(model)));
                    break;
            }
            // For state 3 no point is highlighted, so the marker does not appear.
            if (state == 3) {
                return;
            }
            //设置选中的点
            if (model.getLineData() != null
                    && model.getLineData().getDataSets() != null
                    && model.getLineData().getDataSets().size() != 0) {
                // The stored current hour serves directly as the index into the first data set's
                // points.
                Entry e = ((LineDataSet) model.getLineData().getDataSets().get(0)).getValues().get(model.getLineCurrentData());
                lineChart.highlightValues(new Highlight[]{new Highlight(e.getX(), e.getY(), 0)});
            }
        }

        /**
         * Divides the day range by labelCount - 1, which for type 4 is the divisor found in
         * initData, so it reproduces the same labels: 14 days with 8 labels gives round 2. A label
         * count of 1 would divide by zero, but initData's loop stops at 1 and adds one, so type 4
         * always gets at least 2.
         */
        private String[] buildCustomArr(AMGuestActivityModel model) {
            String[] arr = new String[model.getLineLabelCount()];
            int round = model.getDayRange() / (model.getLineLabelCount() - 1);
            for (int j = 0; j < arr.length; j++) {
                arr[j] = String.valueOf(round * j);
            }
            return arr;
        }

        /**
         * A refresh restarts at page 1, and load-more advances the page before the request. Each
         * request asks for 20 items for the given state.
         */
        public void getAmkActList(final boolean pullToRefresh, int state) {
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkActList(state, ApiRequests.buildPagedBody(pageNo, 20)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<AMGuestActivityModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<AMGuestActivityModel>> baseModel) {
                            getView().showContent(pullToRefresh, baseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // A failed load-more undoes the increment, so the next attempt asks
                            // for the same page.
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * Shows the reward fragment only when the response carries data flagged as a dialog. A
         * failure changes nothing on screen.
         */
        public void getAmkReleaseDialog() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkReleaseDialog(),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AmkReleaseModel>>() {
                @Override
                public void start(Disposable disposable) {
                }

                @Override
                public void onNext(BaseModel<AmkReleaseModel> amkReleaseModelBaseModel) {
                    AmkReleaseModel model = amkReleaseModelBaseModel.getData();
                    if (model != null && model.isDialog()) {
                        ActivityRewardFragment.newInstance(model).show(getView().getFragManger());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                }

                @Override
                public void onCompleted() {
                }
            });
        }
    }
}
