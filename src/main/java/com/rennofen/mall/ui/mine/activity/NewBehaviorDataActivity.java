/*
 * Shows a member's behavior statistics and a grid of recommended goods. initData embeds a
 * BehaviorDataFragment and sets the selected year, quarter and month from today's date. It then
 * asks the presenter for the current month's data and its own summary, and loads goods and a top
 * summary over HTTP. Presenter results come back through showAllData, which fills the history
 * panels, and showMyBehaviorData, which fills six count views. Picks made in a calendar popup,
 * built on first use, update the selected fields and re-request data by quarter or by month.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.mine.BehaviorDataContract;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.mine.BehaviorMouthModel;
import com.rennofen.mall.model.mine.NewBehavoirDataModel;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.rennofen.mall.ui.estore.fragment.BehaviorDataFragment;
import com.rennofen.mall.ui.mine.fragment.CalendarPopWindow;
import com.rennofen.mall.util.ViewUtils;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.weight.CircleChartView;
import com.rennofen.mall.weight.FullyGridLayoutManager;
import com.rennofen.mall.weight.HistoryDataView;
import com.rennofen.mall.weight.LineChartView;
import com.rennofen.mall.weight.NewCountDataItemView;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.rennofen.mall.weight.decoration.GridSpacingItemDecoration;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的行为
 */
@Route(path = "/mine/BehaviorDataActivity")
public class NewBehaviorDataActivity extends BaseTopActivity implements
        BehaviorDataContract.View {


    @BindView(R.id.circleChartView)
    CircleChartView circleChartView;
    @BindView(R.id.lineChartView)
    LineChartView lineChartView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_quarter)
    TextView tvQuarter;
    @BindView(R.id.tv_mouth)
    TextView tvMouth;
    @BindView(R.id.hdv_money)
    HistoryDataView hdvMoney;
    @BindView(R.id.hdv_person_sale)
    HistoryDataView hdvPersonSale;
    @BindView(R.id.hdv_team)
    HistoryDataView hdvTeam;

    @BindView(R.id.hdv_save)
    HistoryDataView hdvSave;
    @BindView(R.id.hdv_right)
    HistoryDataView hdvRight;

    @BindView(R.id.rg)
    RadioGroup rg;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView; // 推荐商品


    /**
     * loadRecommendGoods appends to goodsList and then notifies recommendAdapter, which
     * initRecyclerView builds from this same list.
     */
    private RecommendAdapter recommendAdapter;
    private List<GoodsListModel> goodsList;

    /**
     * Stays null until the first tap on a date label; initCalendarPopWindow creates it once and
     * reuses it after that.
     */
    private CalendarPopWindow calendarPopWindow;

    /**
     * Today's date, set once in initData; showAllData and fillLineChart read these values rather
     * than the selected ones.
     */
    private int currentYear;
    private int currentQuarter;
    private int currentDay;
    private int currentMonth;
    /**
     * The user's choice; a selectedMonth of 0 means the whole selected quarter and is shown as
     * "全部".
     */
    private int selectedYear;
    private int selectedQuarter;
    private int selectedMonth;

    /**
     * Both arrays are loaded in initCountDataViews and read by the index of each count view, so
     * each needs at least six entries.
     */
    private String[] behaviorNames; // 六大行为标题
    private String[] unitNames; // 六大行为单位

    /**
     * Holds cdv_1 to cdv_6 in that order; updateCountDataViews writes to fixed indexes 0 to 5.
     */
    private List<NewCountDataItemView> countDataItemViews = new ArrayList<>();
    private BehaviorDataFragment behaviorDataFragment;

    /**
     * Read in initView and passed on to the embedded fragment through setShouldRefresh.
     */
    public static final String EXTRA_IS_AMK = "KEY_IS_AMK";
    private boolean isAmk = false;

    /**
     * Every presenter call in this class casts getPresenter() to BehaviorDataContract.Presenter,
     * so the presenter must be of that type.
     */
    @NonNull
    @Override
    public BehaviorDataContract.Presenter createPresenter() {
        return new BehaviorDataContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_behavior_data;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // initData later passes this flag to the fragment, so it must be read from the intent
        // first.
        isAmk = getIntent().getBooleanExtra(EXTRA_IS_AMK, false);
        setTitleBar(titlebar);
        // Title bar index 1 closes the screen, index 3 opens the explanation page in a browser
        // with a title from resources, and any other index is ignored.
        setTitleBarClick((commonTitleBar, i, s) -> {
            if (i == 1) { // 返回
                finish();
            }
            if (i == 3) { // 打开说明页
                BrowserActivity.openUrlWithTitle(getContextActivity(), "https://h5.mall.example/answer.html?id=101&appSystem=110", getResourceString(R.string.behavior_data_explain));
            }
        });
        initRecyclerView();
        // updateCountDataViews does nothing while countDataItemViews is empty, so the six views
        // must be collected here for showMyBehaviorData to draw anything.
        initCountDataViews();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        // The fragment is built with true and committed, and the flag read from the intent is
        // passed to the same instance right after the commit.
        behaviorDataFragment = BehaviorDataFragment.newInstance(true);
        transaction.replace(R.id.fl_behavior, behaviorDataFragment);
        transaction.commit();
        behaviorDataFragment.setShouldRefresh(isAmk);

        currentYear = DateUtils.getCurrentYear();
        currentMonth = DateUtils.getCurrentMonth(); // 当前月
        // Integer division maps a month from 1 to 12 onto a quarter: month 1 gives 3/3 = 1, month
        // 5 gives 7/3 = 2, and month 12 gives 14/3 = 4.
        currentQuarter = (currentMonth + 2) / 3; // 当前季度
        currentDay = DateUtils.getCurrentDay();

        // selectedQuarter starts at the current quarter, so early popups and requests use the
        // quarter of the current month.
        selectedYear = currentYear;
        selectedQuarter = currentQuarter;
        selectedMonth = currentMonth;

        // hdvRight gets seven titles here, and showAllData later passes seven values in the same
        // order.
        initHistoryViews();
        ((BehaviorDataContract.Presenter) getPresenter()).behaviorDataByMouth(selectedYear, selectedMonth);
        // Loads the first page of recommended goods into the grid.
        loadRecommendGoods(true);
        // Fills the fragment's top texts from a separate summary request.
        loadBehaviorSummary();
        ((BehaviorDataContract.Presenter) getPresenter()).getMyBehaviorData();
    }

    @Override
    public FragmentManager getFragManager() {
        return getSupportFragmentManager();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean shouldShowContent, Object data) {
    }

    @Override
    public void showError(boolean shouldShowError, int errorCode, String msg) {
    }

    /**
     * Receives the same model type as showAllData but draws nothing.
     */
    @Override
    public void showAllDataRG(BehaviorMouthModel model) {
    }

    @Override
    public void showAllData(BehaviorMouthModel model) {
        // A null result leaves every panel unchanged.
        if (model == null) return;
        // Results for any other period are dropped. After a quarter is picked, selectedMonth is 0,
        // which never equals currentMonth, so quarter results never reach the panels.
        if (selectedYear != currentYear || selectedMonth != currentMonth) return; // 只展示当前月的数据
        // The month model is turned into JSON and parsed back as NewBehavoirDataModel, so fields
        // carry over where their JSON names match.
        NewBehavoirDataModel behaviorData = GsonUtils.fromJson(GsonUtils.toJson(model), NewBehavoirDataModel.class);
        // Seven values are passed in title order. Online time is whole minutes by integer
        // division, so 125 seconds shows as "2分".
        hdvRight.updateData(behaviorData.getOnlineVo().getTotalSignInCount() + "次",
                (behaviorData.getOnlineVo().getTotalOnlineSeconds() / 60) + "分",
                behaviorData.getOrderStatisVo().getCommunityCount() + "次",
                behaviorData.getShareGoodsCount() + "次",
                behaviorData.getOrderStatisVo().getOrderCount() + "笔",
                behaviorData.getOrderStatisVo().getAmguestAddCount() + "家",
                behaviorData.getOrderStatisVo().getWriteOffCouponCount() + "张");
        // The three amount panels use formatTwoDecimalsDown plus "元"; hdvSave is given titles in
        // initHistoryViews but gets no value here.
        hdvMoney.updateData(ViewUtils.formatTwoDecimalsDown(behaviorData.getOrderStatisVo().getConsumption()) + "元");
        hdvPersonSale.updateData(ViewUtils.formatTwoDecimalsDown(behaviorData.getOrderStatisVo().getSalesAmount()) + "元");
        hdvTeam.updateData(ViewUtils.formatTwoDecimalsDown(behaviorData.getOrderStatisVo().getTeamPerformance()) + "元");
    }

    @Override
    public void showBehaviorData(int requestType, NewBehavoirDataModel data) {

    }

    @Override
    public void showMyBehaviorData(NewBehavoirDataModel data) {
        // The six count views take their values from this result.
        updateCountDataViews(data);
    }

    @OnClick({R.id.tv_year, R.id.tv_quarter, R.id.tv_mouth})
    public void showPopWindow(View v) {
        // The popup is created on the first tap; loadItems then gets mode 0, 1 or 2 for year,
        // quarter or month, and the popup drops down under the label that was tapped.
        initCalendarPopWindow();
        switch (v.getId()) {
            case R.id.tv_year:
                // The year list opens only while the current year is later than 2020; otherwise a
                // tap on the year does nothing.
                if (currentYear > 2020) {
                    calendarPopWindow.loadItems(0, selectedYear, selectedQuarter);
                    calendarPopWindow.showAsDropDown(tvYear);
                }
                break;
            case R.id.tv_quarter:
                calendarPopWindow.loadItems(1, selectedYear, selectedQuarter);
                calendarPopWindow.showAsDropDown(tvQuarter);
                break;
            case R.id.tv_mouth:
                calendarPopWindow.loadItems(2, selectedYear, selectedQuarter);
                calendarPopWindow.showAsDropDown(tvMouth);
                break;
        }
    }

    public void initRecyclerView() {
        goodsList = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(this, goodsList);
        // Two columns, matching the half-width item size computed in RecommendAdapter.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(getContextActivity(), 2);
        GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(2, SizeUtils.dp2px(5.0f), false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(recommendAdapter);
    }

    /**
     * The listener is attached only when the popup is first built; each pick writes the selected
     * fields, refreshes the labels and issues one presenter request.
     */
    private void initCalendarPopWindow() {
        if (calendarPopWindow == null) {
            calendarPopWindow = new CalendarPopWindow(this);
            calendarPopWindow.setOnCalendarSelectListener(new CalendarPopWindow.OnCalendarSelectListener() {
                @Override
                public void selectYear(int oldSelect, int newSelect) {
                    // Picking the same year again does nothing. A new year resets to quarter 1 and
                    // month 0 (the whole quarter), so the request is for quarter 1 of that year.
                    if (selectedYear != newSelect) {
                        selectedYear = newSelect;
                        selectedQuarter = 1;
                        selectedMonth = 0;
                        updateDateText();
                        ((BehaviorDataContract.Presenter) getPresenter()).behaviorDataByQuarter(selectedYear, selectedQuarter);
                    }
                }

                @Override
                public void selectQuarter(int oldSelect, int newSelect) {
                    // A new quarter clears the month to 0, so the label shows "全部" and the whole
                    // quarter is requested.
                    if (selectedQuarter != newSelect) {
                        selectedQuarter = newSelect;
                        selectedMonth = 0;
                        updateDateText();
                        ((BehaviorDataContract.Presenter) getPresenter()).behaviorDataByQuarter(selectedYear, selectedQuarter);
                    }
                }

                @Override
                public void selectMouth(int oldSelect, int newSelect) {
                    // Picking the month that is already selected sends no request; for example,
                    // picking 8 requests month 8 of selectedYear.
                    if (selectedMonth != newSelect) {
                        selectedMonth = newSelect;
                        updateDateText();
                        if (newSelect == 0) { // 选了全选就要用季度接口
                            ((BehaviorDataContract.Presenter) getPresenter()).behaviorDataByQuarter(selectedYear, selectedQuarter);
                        } else {
                            ((BehaviorDataContract.Presenter) getPresenter()).behaviorDataByMouth(selectedYear, selectedMonth);
                        }
                    }
                }
            });
        }
    }

    /**
     * 刷新年月季的文本
     */
    public void updateDateText() {
        tvYear.setText(selectedYear + "年");
        // DateUtils supplies the quarter label for the selected quarter number.
        tvQuarter.setText(DateUtils.getQuarterName(selectedQuarter));
        tvMouth.setText(selectedMonth == 0 ? "全部" : selectedMonth + "月");
    }

    /**
     * 画折线图
     *
     * @param groupShareGoodsCountsBeans 模型
     */
    private void fillLineChart(List<BehaviorMouthModel.GroupShareGoodsCountsBean> groupShareGoodsCountsBeans) {
        // A null or empty list leaves the chart as it was.
        if (groupShareGoodsCountsBeans == null || groupShareGoodsCountsBeans.size() == 0) return; // 如果没有数据
        // The x axis always spans the current month, not the selected one.
        int daysInMonth = DateUtils.getDaysInMonth(currentYear, currentMonth); // 获取本月天数
        List<Integer> yData = new ArrayList<>(daysInMonth);
        // Each day starts at 0, and a bean whose day matches sets that slot; for example, with 30
        // days and a bean for day 3 with count 7, slot 2 becomes 7. If two beans share a day, the
        // later one wins.
        for (int i = 0; i < daysInMonth; i++) {
            yData.add(i, 0);
            for (BehaviorMouthModel.GroupShareGoodsCountsBean bean : groupShareGoodsCountsBeans) {
                if (i + 1 == bean.getDay()) { // 天
                    yData.set(i, bean.getMonthCount());
                }
            }
        }
        lineChartView.setData(daysInMonth, yData);
        // The view scrolls to today's day number.
        lineChartView.moveViewToX(DateUtils.getCurrentDay());
    }

    /**
     * 初始化HistoryView
     */
    private void initHistoryViews() {
        // The right-hand panel takes seven labels; each money panel takes one label with 1 as the
        // second argument.
        hdvRight.initTitleData(new String[]{"打卡次数：", "浏览时长：", "发布种草次数：", "商品分享次数：", "成交量：", "新增分店数：", "核销美容券张数："});
        hdvMoney.initTitleData(new String[]{"消费金额："}, 1);
        hdvPersonSale.initTitleData(new String[]{"个人业绩金额："}, 1);
        hdvTeam.initTitleData(new String[]{"团队业绩金额:"}, 1);
        hdvSave.initTitleData(new String[]{"节省金额："}, 1);

        hdvMoney.setTextSize(14);
        hdvPersonSale.setTextSize(14);
        hdvTeam.setTextSize(14);
        hdvSave.setTextSize(14);
    }

    /**
     * 画饼图
     *
     * @param hourDistributionBeans 模型
     */
    private void fillCircleChart(List<BehaviorMouthModel.OnlineVoBean.HourDistributionBean> hourDistributionBeans) {
        // Six buckets are added in fixed order, each starting at a count of 0 and a percent of
        // "0".
        List<CircleChartView.Data> data = new ArrayList<>();
        data.add(new CircleChartView.Data(0, "0", "morning"));
        data.add(new CircleChartView.Data(0, "0", "forenoon"));
        data.add(new CircleChartView.Data(0, "0", "noon"));
        data.add(new CircleChartView.Data(0, "0", "afternoon"));
        data.add(new CircleChartView.Data(0, "0", "night"));
        data.add(new CircleChartView.Data(0, "0", "midnight"));

        // A bucket is matched by its time-type name against hourFrameName; a bucket with no match
        // stays at zero, and if several beans match, the last one's values win.
        for (CircleChartView.Data item : data) {
            for (BehaviorMouthModel.OnlineVoBean.HourDistributionBean bean : hourDistributionBeans) {
                if (item.getTimeType().equals(bean.getHourFrameName())) {
                    item.setCount(bean.getCount());
                    item.setPercent(bean.getPercent());
                }
            }
        }
        circleChartView.setData(data);
    }

    /**
     * 加载推荐商品
     * @param refresh 是否刷新
     */
    public void loadRecommendGoods(boolean refresh){
        // The search always asks for page 1, 20 items and sort type 2.
        GoodsSearchModel searchModel=new GoodsSearchModel();
        searchModel.setPageNo(1);
        searchModel.setSortType(2);
        searchModel.setPageSize(20);
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(searchModel.getGoodsSearchMap())), getLifecycleProvider(), new SimpleCallback<BaseModel<List<GoodsListModel>>>() {
            @Override
            public void onNext(BaseModel<List<GoodsListModel>> listBaseModel) {
                // The returned page is appended to goodsList and the whole grid is redrawn.
                goodsList.addAll(listBaseModel.getData());
                recommendAdapter.notifyDataSetChanged();
            }
        });
    }

    public void loadBehaviorSummary(){//顶部总结信息
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBehaviorData(), getLifecycleProvider(), new SimpleCallback<BaseModel<NewBehavoirDataModel>>() {
            @Override
            public void onNext(BaseModel<NewBehavoirDataModel> newBehavoirDataModelBaseModel) {
                NewBehavoirDataModel model=newBehavoirDataModelBaseModel.getData();
                // When onlineVo is missing, sign-ins and minutes both show "0".
                NewBehavoirDataModel.OnlineVoBean onlineVoBean = model.getOnlineVo();
                // Arguments are sub-shop achievement and shop achievement (both formatted with
                // formatTwoDecimalsFloor), then sign-ins, online minutes, seeding count and share
                // count.
                behaviorDataFragment.setTopTexts(
                        ViewUtils.formatTwoDecimalsFloor(model.getSubShopAchievement()),
                        ViewUtils.formatTwoDecimalsFloor(model.getShopAchievement()),
                        onlineVoBean==null?"0":onlineVoBean.getTotalSignInCount()+"",
                        onlineVoBean==null?"0":onlineVoBean.getTotalOnlineSeconds()/60+"",
                        model.getSeedingNum()+"",
                        model.getShareGoodsCount()+"");
            }
        });
    }

    private void initCountDataViews() {
        // The string arrays are loaded only if they are not already set.
        if (behaviorNames == null) behaviorNames = getResources().getStringArray(R.array.new_my_behavior);
        if (unitNames == null) unitNames = getResources().getStringArray(R.array.new_my_behavior_unit);
        countDataItemViews.add((NewCountDataItemView) findViewById(R.id.cdv_1));
        countDataItemViews.add((NewCountDataItemView) findViewById(R.id.cdv_2));
        countDataItemViews.add((NewCountDataItemView) findViewById(R.id.cdv_3));
        countDataItemViews.add((NewCountDataItemView) findViewById(R.id.cdv_4));
        countDataItemViews.add((NewCountDataItemView) findViewById(R.id.cdv_5));
        countDataItemViews.add((NewCountDataItemView) findViewById(R.id.cdv_6));

        // Each view gets the gold top style with its unit from unitNames[i] and the grey bottom
        // label from behaviorNames[i], matched by index.
        for (int i = 0; i < countDataItemViews.size(); i++) {
            countDataItemViews.get(i).setTopTextSize(15);
            countDataItemViews.get(i).setTopTextBlod();
            countDataItemViews.get(i).setTopTextColor(Color.parseColor("#C8A063"));
            countDataItemViews.get(i).setTopTips(unitNames[i]);
            countDataItemViews.get(i).setTopTipsColor(Color.parseColor("#C8A063"));
            countDataItemViews.get(i).setBottomTextSize(11);
            countDataItemViews.get(i).setBottomTextColor(Color.parseColor("#666666"));
            countDataItemViews.get(i).setBottomText(behaviorNames[i]);
        }
    }

    /**
     * 刷新顶部六大行为六个小圆点
     *
     * @param sumDatas 行为数据
     */
    private void updateCountDataViews(NewBehavoirDataModel sumDatas) {
        if (sumDatas == null) return;
        if (countDataItemViews.size() == 0) return;
        NewBehavoirDataModel.OnlineVoBean onlineVoBean = sumDatas.getOnlineVo();
        sumDatas.getOrderStatisVo();
        NewBehavoirDataModel.UserCenterActionVoBean actionVoBean = sumDatas.getUserCenterActionVo();
        // Slots 0 and 1 come from onlineVo (sign-ins, then whole minutes online). Slots 2 to 5
        // come from userCenterActionVo, and the money slots show "0.00" when it is missing.
        countDataItemViews.get(0).setTopText(onlineVoBean == null ? "0" : onlineVoBean.getTotalSignInCount() + "");
        countDataItemViews.get(1).setTopText(onlineVoBean == null ? "0" : (onlineVoBean.getTotalOnlineSeconds() / 60) + "");
        countDataItemViews.get(2).setTopText(actionVoBean == null ? "0" : actionVoBean.getCommunityCountWeek() + "");
        countDataItemViews.get(3).setTopText(actionVoBean == null ? "0.00" : ViewUtils.formatTwoDecimalsDown(actionVoBean.getConsumptionWeek()) + "");
        countDataItemViews.get(4).setTopText(actionVoBean == null ? "0.00" : ViewUtils.formatTwoDecimalsDown(actionVoBean.getConsumptionSeason()) + "");
        countDataItemViews.get(5).setTopText(actionVoBean == null ? "0.00" : ViewUtils.formatTwoDecimalsDown(actionVoBean.getSalesSeason()) + "");
    }

    /**
     * Adapter for the recommended goods grid; it is built from the activity's goodsList.
     */
    public static class RecommendAdapter extends RecyclerBaseAdapter<GoodsListModel> {

        /**
         * Half of the screen width after 32dp of side space. On a 1080px screen at 3x density,
         * 32dp is 96px, so the width is (1080 − 96) / 2 = 492px.
         */
        private final int mWidth;// 单个宽度

        RecommendAdapter(@NonNull Context context, @NonNull List<GoodsListModel> dataList) {
            super(context, dataList);
            mWidth = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(16 + 16)) / 2;
        }

        /**
         * Replaces the adapter's contents in place and redraws.
         */
        public void setDataListChanged(@NonNull List<GoodsListModel> dataList){
            getDataList().clear();
            getDataList().addAll(dataList);
            notifyDataSetChanged();
        }

        @Override
        protected void bindDataForView(ViewHolder holder, GoodsListModel model, int position) {
            ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
            TextView tv_title = (TextView) holder.getView(R.id.tv_title);
            TextView tv_price = (TextView) holder.getView(R.id.tv_price);
            TextView tv_price_old = (TextView) holder.getView(R.id.tv_price_old);
            //设置图片大小关系1：1
            ViewGroup.LayoutParams layoutParams = iv_pic.getLayoutParams();
            // The width is computed once in the constructor and reused as the image height for
            // every item.
            layoutParams.height = mWidth;
            iv_pic.setLayoutParams(layoutParams);
            ImageLoaderUtil.loadImage(model.getImgUrl(), iv_pic, R.drawable.default_loading);
            tv_price.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
            // The old price is formatted through the cart_money string and then struck through.
            tv_price_old.setText(getContext().getResources().getString(R.string.cart_money,ViewUtils.formatTwoDecimalsDown(model.getMarketPrice())));
            ViewUtils.applyStrikeThrough(tv_price_old);
            // Each bind attaches a new listener that holds this item's model, so a recycled row
            // opens the goods shown in it now.
            holder.getView(R.id.rl).setOnClickListener(new RecommendGoodsClickListener(this, model));

            TagFlowLayout goodsTaglayout = (TagFlowLayout) holder.getView(R.id.goodsTaglayout);
            // Tags are split on commas, so "a,b" gives two chips. With no tag the layout is made
            // INVISIBLE, which keeps its space so rows stay the same height.
            if (!StringUtils.isEmpty(model.getGoodsTag())) {
                String[] category = model.getGoodsTag().split(",");
                goodsTaglayout.setVisibility(View.VISIBLE);
                goodsTaglayout.setAdapter(new TagAdapter<String>(category) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext()).inflate(R.layout.adapter_flow_recommend_tags, goodsTaglayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
            } else {
                goodsTaglayout.setVisibility(View.INVISIBLE);
            }

            TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
            // A null or empty actTag list hides the row the same way.
            if (model.getActTag() != null && model.getActTag().size() > 0) {
                flowlayout.setVisibility(View.VISIBLE);
                flowlayout.setAdapter(new TagAdapter<String>(model.getActTag()) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods, flowlayout, false);
                        tv.setText(s);
                        // The "包税" tag is drawn in red; every other activity tag is drawn in
                        // orange.
                        if ("包税".equals(s)) {
                            tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
                        } else {
                            tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                            tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                        }
                        return tv;
                    }
                });
            } else {
                flowlayout.setVisibility(View.INVISIBLE);
            }

            // Overseas purchase is checked before self-pickup, so an item that has both shows only
            // the overseas badge before its name.
            if (model.isOverseasPurchase()) {
                SpanUtils.with(tv_title).append("  " + tv_title.getResources().getString(R.string.overseas_purchase) + "  ")
                        .setBackgroundColor(tv_title.getResources().getColor(R.color.color_F72E2E))
                        .d(10).setForegroundColor(tv_title.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10, true)
                        .append("  " + model.getGoodsName())
                        .create();
            } else if (model.isSelfPickup()) {
                SpanUtils.with(tv_title).append("  " + tv_title.getResources().getString(R.string.store_self) + "  ")
                        .setBackgroundColor(tv_title.getResources().getColor(R.color.color_FF0D86))
                        .d(10).setForegroundColor(tv_title.getResources().getColor(R.color.color_ffffff))
                        .setFontSize(10, true)
                        .append("  " + model.getGoodsName())
                        .create();
            } else {
                tv_title.setText(model.getGoodsName());
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every row uses the same layout; viewType is not read.
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.adapter_recommend_new_2, parent, false);
            return new ViewHolder(itemView);
        }
    }
}
