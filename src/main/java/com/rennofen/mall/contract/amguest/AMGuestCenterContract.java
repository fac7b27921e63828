/*
 * Backs the AM guest centre screen as a presenter/view pair: the View interface is implemented by
 * the screen, and the Presenter sends requests through ApiRequests and hands each result back to
 * one view callback. It also builds the vlayout adapters for the activity cards and the course
 * list. For activities, initAdapter stores the account state, then initData fills each model's
 * chart fields before ActivityCenterAdapter is created, and each row bind later calls
 * initLineChart, which reads those fields back. The state field is shared with the adapter and its
 * click listeners; the value 3 greys the chart and hides or disables the card's actions.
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
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.rennofen.mall.model.amguest.CourseListModel;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.model.amguest.MyLineData;
import com.rennofen.mall.model.mine.IdentityModel;
import com.rennofen.mall.model.mine.WithdrawlsInfoModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.LineChartMarkerView;
import com.rennofen.mall.weight.LineChartXValueFormatter;
import com.rennofen.mall.weight.LoadingDialog;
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

public class AMGuestCenterContract {

  public interface View extends BaseLceView<AMGuestCenterModel> {
    /**
     * Reached by DescClickListener through the adapter's presenter to show the explanation
     * fragment.
     */
    FragmentManager getFragManger();

    /**
     * Receives the examination result; the presenter calls it only after a successful request by a
     * logged-in user.
     */
    void showUpgradeDialog(ExaminationModel model);

    void getWithdrawlsInfo(WithdrawlsInfoModel model);

    void findCertificationInfo(IdentityModel model);
  }

  /**
   * Label arrays are per presenter; customArr and customRange are overwritten by initData, so each
   * custom chart builds its own labels from its model.
   */
  public static class Presenter extends BasePresenter<View> {
    /**
     * Hour labels used by the chart formatter when a model's day type is 1.
     */
    String[] dayArr = {"0", "6", "12", "18", "24"};
    /**
     * Weekday labels used when the day type is 2.
     */
    String[] weekArr = {"一", "二", "三", "四", "五", "六", "日"};
    /**
     * Day labels used when the day type is 3.
     */
    String[] monthArr = {"0", "5", "10", "15", "20", "25", "30", "35"};
    String[] customArr;
    /**
     * Starts at 10 and is only ever decremented, never below 1, inside initData; it is not reset
     * between models or calls, so a later model's divisor search starts from whatever value the
     * earlier ones left.
     */
    int customRange = 10;
    /**
     * Written by initAdapter and read by initLineData, initLineChart and the adapter's buttons; 3
     * selects the grey, action-less look.
     */
    int state;

    /**
     *  获取阿M客信息
     * @param showLoading 是否显示遮罩
     */
    public void getAmGuestInfo(boolean showLoading) {
      // The dialog is optional, yet both onError and onNext dismiss it unconditionally, so a
      // silent refresh still calls dismiss.
      if (showLoading) LoadingDialog.showLoadDialog(getView().getContextActivity());
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmGuestInfo(),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel<AMGuestCenterModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
              LoadingDialog.dismissLoadDialog();
              // Failures only toast; the view's content is left as it was.
              getView().showToast(responeThrowable.message);
            }

            @Override
            public void onNext(BaseModel<AMGuestCenterModel> amGuestCenterModelBaseModel) {
              LoadingDialog.dismissLoadDialog();
              getView().showContent(false, amGuestCenterModelBaseModel.getData());
            }

            @Override
            public void start(Disposable d) {

            }
          });
    }

    /** 检查自己是否能够升级 */
    public void getExamination() {
      // The request needs the user's id, so a logged-out user gets no request and no callback at
      // all.
      if (!UserSpHelper.isLoggedIn()) {
        return;
      }
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().getExamination(UserSpHelper.getUser().getId()),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel<ExaminationModel>>() {
            @Override
            public void onCompleted() {

            }

            // Errors are swallowed here, and no dialog was shown, so a failed check leaves the
            // screen unchanged.
            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

            }

            @Override
            public void onNext(BaseModel<ExaminationModel> examinationModelBaseModel) {

              getView().showUpgradeDialog(examinationModelBaseModel.getData());
            }

            @Override
            public void start(Disposable d) {

            }
          });
    }

    /** 获取钱包信息 */
    public void getWithdrawlsInfo() {
      // Always shows the loading dialog, unlike getAmGuestInfo; both callbacks dismiss it.
      LoadingDialog.showLoadDialog(getView().getContextActivity());
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().getWithdrawlsInfo(),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel<WithdrawlsInfoModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
              LoadingDialog.dismissLoadDialog();
              // Reports failure through showError with the response code, not through a toast.
              getView().showError(false, responeThrowable.code, responeThrowable.message);
            }

            @Override
            public void onNext(BaseModel<WithdrawlsInfoModel> withdrawlsInfoModelBaseModel) {
              LoadingDialog.dismissLoadDialog();

              getView().getWithdrawlsInfo(withdrawlsInfoModelBaseModel.getData());
            }

            @Override
            public void start(Disposable d) {
            }
          });
    }

    /** 根据会员id查询认证信息 */
    public void findCertificationByMemberId() {
      // Shows the dialog unconditionally; onError toasts the message and onNext hands the identity
      // data to the view.
      LoadingDialog.showLoadDialog(getView().getContextActivity());
      ApiRequests.getHttpManager().request(ApiRequests.getApiService().findCertificationByMemberId(),
          getView().getLifecycleProvider(), new RequestCallback<BaseModel<IdentityModel>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
              LoadingDialog.dismissLoadDialog();
              getView().showToast(responeThrowable.message);
            }

            @Override
            public void onNext(BaseModel<IdentityModel> identityModelBaseModel) {
              LoadingDialog.dismissLoadDialog();
              getView().findCertificationInfo(identityModelBaseModel.getData());
            }

            @Override
            public void start(Disposable d) {

            }
          });
    }

    /** 初始化活动列表 */
    public List<DelegateAdapter.Adapter> initAdapter(List<AMGuestActivityModel> modelList, int accState) {
      // State is stored before the null check and before initAdapterView, because initLineData
      // reads it to choose the line colours.
      state = accState;
      List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
      // A null list yields an empty adapter list, so the caller can still set it on the
      // DelegateAdapter.
      if (modelList == null) return adapters;
      // One adapter covers the whole list; each model becomes one row of that adapter.
      adapters.add(initAdapterView(modelList));
      return adapters;
    }

    /**
     * @Description: 初始化折线图数据
     */
    private void initData(List<AMGuestActivityModel> modelList) {
      // Walks every model and writes four chart fields onto it: the line data, the current hour
      // index, the hour range and the x-label count. initLineChart later reads these fields
      // instead of recomputing them.
      int currentDay, dayRange, dataRange, labelCount = 0;
      for (int i = 0; i < modelList.size(); i++) {
        AMGuestActivityModel model = modelList.get(i);
        // Elapsed time in whole hours: 30 hours after the start gives 108,000,000 ms / 3,600,000 =
        // 30.
        currentDay = (int) ((model.getCurrentTime() - model.getStartTime()) / (60 * 60 * 1000));
        dayRange = model.getDayRange() * 24;
        // Clamps the elapsed hour into 0..dayRange. With a range of 7 days (168 hours), 200
        // becomes 168 and -5 becomes 0, which keeps the index valid for the dayRange + 1 entries
        // built by initLineData.
        currentDay = currentDay > dayRange ? dayRange : (currentDay < 0 ? 0 : currentDay);
        switch (model.getDayType()) {
          case 1:
            labelCount = dayArr.length;
            break;
          case 2:
            labelCount = weekArr.length;
            break;
          case 3:
            labelCount = monthArr.length;
            break;
          case 4:
            // Finds the largest divisor of the day range that is not above customRange. With a
            // range of 12 days, the search goes 10, 9, 8, 7 and stops at 6; count is then 2,
            // labelCount is 7 and the labels are 0, 2, 4 … 12. Because customRange is at least 1,
            // labelCount is at least 2.
            while (customRange > 1 && model.getDayRange() % customRange != 0) {
              customRange--;
            }
            int count = model.getDayRange() / customRange;
            labelCount = customRange + 1;
            customArr = new String[labelCount];
            for (int j = 0; j < labelCount; j++) {
              customArr[j] = String.valueOf(count * j);
            }
            break;
          default:
            labelCount = 0;
            break;
        }
        // The x range is counted in hours, so a 7-day activity spans x = 0..168.
        dataRange = dayRange;
        // initLineData must see the state set by initAdapter, because it uses it to pick the
        // colours.
        model.setLineData(initLineData(dataRange));
        model.setLineCurrentData(currentDay);
        model.setLineDataRange(dataRange);
        model.setLineLabelCount(labelCount);
      }
    }

    /** 初始化折线图界面 */
    public BaseDelegateAdapter initAdapterView(List<AMGuestActivityModel> modelList) {
      // initData must run before the adapter exists, because binding a row reads the chart fields
      // it writes.
      initData(modelList);
      LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
      gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
      gridLayoutHelper.setAspectRatio(1.3148148F);
      gridLayoutHelper.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0));
      // The same list goes in twice: once as the base adapter's data list and once as the list the
      // adapter casts models from.
      return new ActivityCenterAdapter(this, getView().getContextActivity(),
          gridLayoutHelper, R.layout.adapter_activity_center, modelList, 1,
          modelList);
    }

    /** 获取折线图数据 */
    private MyLineData initLineData(int dataRange) {
      // Builds dataRange + 1 points at x = 0..dataRange, all with y = 0.01f, so the line is flat.
      // A range of 168 gives 169 entries, and lineCurrentData indexes into them.
      List<Entry> entries = new ArrayList<>();
      for (int i = 0; i <= dataRange; i++) {
        entries.add(new Entry(i, 0.01f));
      }
      LineDataSet lineDataSet = new LineDataSet(entries, "");
      // State 3 draws the line grey; any other state uses the pink colours.
      if (state == 3) {
        lineDataSet.setCircleColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
        lineDataSet.setColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
      } else {
        lineDataSet.setCircleColor(getView().getContextActivity().getResources().getColor(R.color.color_ffff53a5));
        lineDataSet.setColor(getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
      }

      lineDataSet.setDrawCircles(false);
      lineDataSet.setDrawValues(false);
      // Only a dashed vertical highlight is drawn; it marks the point selected by initLineChart's
      // highlightValues call.
      lineDataSet.enableDashedHighlightLine(5f, 5f, 0f);
      lineDataSet.setDrawVerticalHighlightIndicator(true);
      lineDataSet.setHighlightLineWidth(0);
      lineDataSet.setDrawHorizontalHighlightIndicator(false);
      return new MyLineData(lineDataSet);
    }

    /** 初始化折线图 */
    final void initLineChart(LineChart lineChart, AMGuestActivityModel model) {
      XAxis xAxis = lineChart.getXAxis(); //x轴
      YAxis axisLeft = lineChart.getAxisLeft(); //左侧y轴
      YAxis axisRight = lineChart.getAxisRight(); //右侧Y轴
      xAxis.setDrawGridLines(false); //设置网格线
      xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); //设置label显示在底部
      xAxis.setAxisMinimum(0); //设置x轴最小值：从哪一个开始绘制
      xAxis.setGranularity(1);
      // Forcing the label count makes the axis show exactly the number of labels chosen in
      // initData.
      xAxis.setLabelCount(model.getLineLabelCount(), true);

      axisLeft.setAxisMinimum(0); //最小值
      axisLeft.setDrawGridLines(false); //不显示网格线
      axisLeft.setEnabled(false); //不显示左侧Y轴

      axisRight.setEnabled(false); //不显示右侧Y轴

      // 背景色
      lineChart.setDrawGridBackground(false);
      // 不显示边界
      lineChart.setDrawBorders(false);
      // 禁用拖拽和缩放
      lineChart.setDragEnabled(false);
      lineChart.setScaleEnabled(false);
      // Touch is off, so the marker appears only through the programmatic highlight at the end of
      // this method.
      lineChart.setTouchEnabled(false);
      lineChart.animateX(500);
      lineChart.animateY(500);
      lineChart.setNoDataText(StringUtils.getString(R.string.no_data));

      Description description = new Description();
      description.setEnabled(false);
      lineChart.setDescription(description);
      lineChart.getLegend().setEnabled(false); //不显示图例

      LineChartMarkerView lineChartMarkerView = new LineChartMarkerView(getView().getContextActivity(), model);
      lineChartMarkerView.setChartView(lineChart);
      lineChart.setMarker(lineChartMarkerView);

      lineChart.setData(model.getLineData());

      // Each day type gets a formatter over its label array; any other type keeps the chart's
      // default formatter.
      switch (model.getDayType()) {
        case 1:
          xAxis.setValueFormatter(new LineChartXValueFormatter(model.getLineLabelCount(), model.getLineDataRange(), model.getDayType(), model.getDayRange(), dayArr));
          break;
        case 2:
          xAxis.setValueFormatter(new LineChartXValueFormatter(model.getLineLabelCount(), model.getLineDataRange(), model.getDayType(), model.getDayRange(), weekArr));
          break;
        case 3:
          xAxis.setValueFormatter(new LineChartXValueFormatter(model.getLineLabelCount(), model.getLineDataRange(), model.getDayType(), model.getDayRange(), monthArr));
          break;
        case 4: {
          String[] labels = new String[model.getLineLabelCount()];
          // Rebuilds the custom labels from the model instead of the shared customArr. With a
          // range of 12 and a label count of 7, the step is 12 / 6 = 2, giving 0..12. The label
          // count is customRange + 1, which is at least 2, so the divisor is never zero.
          int step = model.getDayRange() / (model.getLineLabelCount() - 1);
          for (int j = 0; j < labels.length; j++) {
            labels[j] = String.valueOf(step * j);
          }
          xAxis.setValueFormatter(new LineChartXValueFormatter(model.getLineLabelCount(), model.getLineDataRange(), model.getDayType(), model.getDayRange(), labels));
          break;
        }
        default:
          break;
      }

      // Without this early return, a grey chart would also show the highlight marker.
      if (state == 3) {  //未获得
        return;
      }

      if (model.getLineData() == null || model.getLineData().getDataSets() == null || model.getLineData().getDataSets().size() == 0) {
        return;
      }
      // lineCurrentData was clamped to 0..dataRange, so it is a valid index into the dataRange + 1
      // entries of the first data set.
      Entry entry = ((LineDataSet) model.getLineData().getDataSets().get(0)).getValues().get(model.getLineCurrentData());
      // Highlights the current hour on data set 0, which draws the dashed line and the marker view
      // there.
      lineChart.highlightValues(new Highlight[]{new Highlight(entry.getX(), entry.getY(), 0)});
    }


    /** 初始化课程列表 */
    public List<DelegateAdapter.Adapter> initAdapter(List<CourseListModel> modelList) {
      // Overload selected by the list's element type; a null list gives an empty adapter list.
      List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
      if (modelList == null) return adapters;
      adapters.add(initCourseDataItem(modelList));
      return adapters;
    }

    /** 初始化课程列表项 */
    public BaseDelegateAdapter initCourseDataItem(List<CourseListModel> modelList) {
      // The course list uses a white background and 12dp side padding, where the activity cards
      // use a transparent background and 10dp.
      LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
      gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
      gridLayoutHelper.setAspectRatio(1.3195488F);
      gridLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(0), SizeUtils.dp2px(12), SizeUtils.dp2px(0));
      return new CourseListAdapter(this, getView().getContextActivity(),
          gridLayoutHelper, R.layout.adapter_course_list, modelList, 1,
          modelList);
    }
  }
}
