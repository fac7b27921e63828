/*
 * Builds the scrollable data-centre screen as a stack of vlayout delegate adapters: a title, a
 * grid of six figures, a promotion-progress block, a hot-goods list and a category pie chart with
 * its legend. The Presenter keeps the fetched models and lists in fields, and the adapters read
 * these fields each time a row is bound. getAmKDataInfo starts four requests, and each successful
 * reply stores its data and calls showContent on the view so the rows can bind again. attachView
 * must run before initAdapter, because the adapters need the view's activity and the pie chart
 * needs the colour list that attachView fills.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.rennofen.mall.model.amguest.AMGuestDataInfo;
import com.rennofen.mall.model.amguest.CategoryStatisticeModel;
import com.rennofen.mall.model.amguest.GoodsStatisticeModel;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestTeamActivity;
import com.rennofen.mall.ui.amguest.activity.MyAMGuestActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Groups the view interface, the presenter and the pie-legend adapter that make up the data-centre
 * screen.
 */
public class DataCenterContract {


    /**
     * Legend grid under the pie chart, with one cell per category that initDataPieChart has
     * already given a colour and a percentage. For example, a model with percent 33 shows as "33%"
     * beside its colour swatch.
     */
    static class PieDataAdapter extends BaseAdapter<CategoryStatisticeModel> {

        public PieDataAdapter(List<CategoryStatisticeModel> datas) {
            super(datas);
        }

        /**
         * Reads only the colour, percent and name already set on the model and computes nothing
         * itself, so it must receive the models after the pie binding has filled them in.
         */
        @Override
        protected void convert(BaseHolder holder, CategoryStatisticeModel data) {
            holder.setBackgroundColor(R.id.iv_pic, data.getColor());
            holder.setText(R.id.tv_pv, data.getPercent() + "%");
            holder.setText(R.id.tv_title, data.getCategoryName());
        }

        @Override
        public int getLayoutId(int viewType) {
            return R.layout.adapter_datacenter_pie;
        }
    }

    /**
     * Screen contract. On top of the loading, content and error callbacks it inherits, it reports
     * taps on the figure grid.
     */
    public interface View extends BaseLceView{
        /**
         * Receives the tapped cell's index from initDataNow, from 0 to 5, in the same order as the
         * switch there.
         */
        void setDataClickListener(int position);
    }
    /**
     * Holds the screen's state: the latest response models, the goods and category lists, and
     * references to the promotion block's views. These references are captured when that row binds
     * and are read later by setPosWay and setPos.
     */
    public static class Presenter extends BasePresenter<View>{

        /**
         * Figures for the six-cell grid. It is null until the first getAmKDataInfo reply arrives,
         * and while it is null the grid cells bind without any text.
         */
        AMGuestDataInfo amGuestDataInfo;
        TextView that_promotion;
        /**
         * Level and promotion targets. A null value or level 3 hides the promotion block.
         */
        AMGuestCenterModel amGuestCenterModel;
        /**
         * These view references are reassigned on every bind of the promotion row. They therefore
         * point at the most recently bound holder and are null until that row has bound once.
         */
        TextView pushdirect_total,pushdirect_value,pushdirect_remaining;
        TextView pushbetween_total,pushbetween_value,pushbetween_remaining;
        TextView personal_selling_total,personal_selling_value,personal_selling_remaining;
        TextView sales_team_total,sales_team_value,sales_team_remaining;
        ProgressBar pushdirect_progesss;
        ProgressBar pushbetween_progesss;
        ProgressBar personal_selling_progesss;
        ProgressBar sales_team_progesss;
        /**
         * Container whose width adds a fixed offset to each value label's position in setPos.
         */
        RelativeLayout rl_valuewidth;
        TextView promotion_title;

        /**
         * Single grey colour for the pie chart when there are no entries to draw.
         */
        ArrayList<Integer> colors_null = new ArrayList<>();
        /**
         * Seven slice colours in a fixed order. Category i gets colors[i], and the size of this
         * list caps how many categories the pie shows.
         */
        ArrayList<Integer> colors = new ArrayList<>();

        /**
         * Calls super first, because the getView() calls below depend on the view it stores. Each
         * call adds to the lists without clearing them, so attaching twice would give the pie 14
         * colours and allow up to 14 categories.
         */
        @Override
        public void attachView(View view) {
            super.attachView(view);
            colors.add(Integer.valueOf(getView().getContextActivity().getResources().getColor(R.color.color_FF389E)));
            colors.add(Integer.valueOf(getView().getContextActivity().getResources().getColor(R.color.color_8B7CFA)));
            colors.add(Integer.valueOf(getView().getContextActivity().getResources().getColor(R.color.color_1481F2)));
            colors.add(Integer.valueOf(getView().getContextActivity().getResources().getColor(R.color.color_00CE61)));
            colors.add(Integer.valueOf(getView().getContextActivity().getResources().getColor(R.color.color_A166E0)));
            colors.add(Integer.valueOf(getView().getContextActivity().getResources().getColor(R.color.color_F4856C)));
            colors.add(Integer.valueOf(getView().getContextActivity().getResources().getColor(R.color.color_FFD56B)));
            colors_null.add(Integer.valueOf(getView().getContextActivity().getResources().getColor(R.color.color_FF999999)));
        }

        /**
         * The order of this list is the order of the rows on screen: each title comes before its
         * section. initDataTypes is not part of this list.
         */
        public List<DelegateAdapter.Adapter> initAdapter() {
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            adapterList.add(initTitle(R.string.data_now, false));
            adapterList.add(initDataNow());
            adapterList.add(initDataPromotion());
            adapterList.add(initTitle(R.string.data_hot_goods, true));
            adapterList.add(initDataGoods());
            adapterList.add(initTitle(R.string.data_hot_types, true));
            adapterList.add(initDataPieChart());
            return adapterList;
        }

        /**
         * Section header row whose title comes from a string resource. The second argument decides
         * whether the tv_hint view is shown, so only the first header (data_now) hides it.
         */
        public BaseDelegateAdapter initTitle(int type, boolean more) {
            final int resId = type;
            final boolean dataEnd = more;
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            // Fixes the header's height relative to its width. For example, a width of 1080 px
            // divided by 8.333333 gives a height of about 130 px.
            layoutHelper.setAspectRatio(8.333333f);
            layoutHelper.setPadding(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(1f));

            // An anonymous subclass, so the bind can reach the final copies resId and dataEnd made
            // above.
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_datacenter_title, 1, 9) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tv_title = holder.getView(R.id.tv_title);
                    tv_title.setText(resId);
                    // Both branches set the visibility explicitly. A recycled holder that was used
                    // for another header therefore never keeps the previous header's state.
                    if (!dataEnd) {
                        holder.getView(R.id.tv_hint).setVisibility(android.view.View.GONE);
                    } else {
                        holder.getView(R.id.tv_hint).setVisibility(android.view.View.VISIBLE);
                    }

                }
            };
            return adapter;
        }

        /**
         * Six figures in a three-column grid, so two rows of three. Each cell shows today's value,
         * a label and a monthly value formatted through R.string.data_month.
         */
        public BaseDelegateAdapter initDataNow() {
            GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
            // Equal weights give each column a third of the width. The horizontal gap is 1 dp.
            layoutHelper.setWeights(new float[]{33f, 33f, 33f});
            layoutHelper.setPadding(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(10f));
            layoutHelper.setHGap(SizeUtils.dp2px(1f));

            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_datacenter_now, 6, 17) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    // Leaves the cell as inflated until the figures arrive. A later showContent
                    // lets it bind again with data.
                    if (amGuestDataInfo == null) {
                        return;
                    }
                    TextView tv_number = holder.getView(R.id.tv_number);
                    TextView tv_type = holder.getView(R.id.tv_type);
                    TextView tv_month_data = holder.getView(R.id.tv_month_data);

                    String monthData = "";
                    // The position decides the metric. Row one holds money, visitors (uv) and
                    // browse (pv). Row two holds pushdirect, pushbetween and buyers. The same
                    // index goes to setDataClickListener.
                    switch (position) {
                        case 0:
                            tv_number.setText(amGuestDataInfo.getToMoney() + "");
                            tv_type.setText(R.string.data_paymoney);
                            // The month figure goes through String.valueOf before being placed
                            // into the data_month format, so a number prints in its default Java
                            // form. For example, 12.5 prints as "12.5".
                            monthData = tv_month_data.getResources().getString(R.string.data_month, String.valueOf(amGuestDataInfo.getMonthMoney()));
                            break;
                        case 1:
                            tv_number.setText(amGuestDataInfo.getUv() + "");
                            tv_type.setText(R.string.data_visitors);
                            monthData = tv_month_data.getResources().getString(R.string.data_month, String.valueOf(amGuestDataInfo.getMonthUv()));
                            break;
                        case 2:
                            tv_number.setText(amGuestDataInfo.getPv() + "");
                            tv_type.setText(R.string.data_browse);
                            monthData = tv_month_data.getResources().getString(R.string.data_month, String.valueOf(amGuestDataInfo.getMonthPv()));
                            break;
                        case 3:
                            tv_number.setText(amGuestDataInfo.getToStraightNum() + "");
                            tv_type.setText(R.string.data_pushdirect);
                            monthData = tv_month_data.getResources().getString(R.string.data_month, String.valueOf(amGuestDataInfo.getMonthStraightNum()));
                            break;
                        case 4:
                            tv_number.setText(amGuestDataInfo.getToIndirectNum() + "");
                            tv_type.setText(R.string.data_pushbetween);
                            monthData = tv_month_data.getResources().getString(R.string.data_month, String.valueOf(amGuestDataInfo.getMonthIndirectNum()));
                            break;
                        case 5:
                            tv_number.setText(amGuestDataInfo.getToCount() + "");
                            tv_type.setText(R.string.data_buyer);
                            monthData = tv_month_data.getResources().getString(R.string.data_month, String.valueOf(amGuestDataInfo.getMonthCount()));
                            break;
                    }
                    tv_month_data.setText(monthData);
                    // A fresh listener is attached on each bind so that it captures this bind's
                    // final position.
                    holder.getItemView().setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            getView().setDataClickListener(position);
                        }
                    });

                }
            };
            return adapter;
        }

        /**
         * Three-column grid whose bind only calls the base implementation, so it sets no data of
         * its own.
         */
        public BaseDelegateAdapter initDataTypes() {
            GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
            layoutHelper.setWeights(new float[]{33f, 33f, 33f});
            layoutHelper.setPadding(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(10f));

            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_datacenter_types, 10, 18) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);

                }
            };


            return adapter;
        }

        /**
         * Promotion progress block showing four goals: direct invites, team size, personal sales
         * and team sales. Each goal has a bar, a current value, a target and a remaining amount.
         */
        public BaseDelegateAdapter initDataPromotion() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_datacenter_promotion, 1, 5) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The view lookups come before the visibility check, so the fields are
                    // refreshed even when the block ends up hidden.
                    promotion_title = holder.getView(R.id.promotion_title);
                    that_promotion = holder.getView(R.id.that_promotion);
                    pushdirect_value = holder.getView(R.id.pushdirect_value);
                    pushdirect_total = holder.getView(R.id.pushdirect_total);
                    pushdirect_remaining = holder.getView(R.id.pushdirect_remaining);
                    pushdirect_progesss = holder.getView(R.id.pushdirect_progesss);
                    pushbetween_value = holder.getView(R.id.pushbetween_value);
                    pushbetween_total = holder.getView(R.id.pushbetween_total);
                    pushbetween_remaining = holder.getView(R.id.pushbetween_remaining);
                    pushbetween_progesss = holder.getView(R.id.pushbetween_progesss);
                    personal_selling_value = holder.getView(R.id.personal_selling_value);
                    personal_selling_total = holder.getView(R.id.personal_selling_total);
                    personal_selling_remaining = holder.getView(R.id.personal_selling_remaining);
                    personal_selling_progesss = holder.getView(R.id.personal_selling_progesss);
                    sales_team_value = holder.getView(R.id.sales_team_value);
                    sales_team_total = holder.getView(R.id.sales_team_total);
                    sales_team_remaining = holder.getView(R.id.sales_team_remaining);
                    sales_team_progesss = holder.getView(R.id.sales_team_progesss);
                    rl_valuewidth = holder.getView(R.id.rl_valuewidth);

                    // Hides the block when the centre model has not arrived yet or the level is 3.
                    // The early return skips setPosWay, so its divisions never run on a null
                    // model.
                    if (amGuestCenterModel == null || amGuestCenterModel.getLevel() == 3) {
                        holder.getView(R.id.ll_promotion).setVisibility(android.view.View.GONE);
                        return;
                    } else {
                        holder.getView(R.id.ll_promotion).setVisibility(android.view.View.VISIBLE);
                    }
                    // Only levels 1 and 2 set a title. Any other visible level keeps the text the
                    // layout or an earlier bind left.
                    if (amGuestCenterModel.getLevel() == 1) {
                        promotion_title.setText(getView().getContextActivity().getString(R.string.promotion_title, getView().getContextActivity().getString(R.string.crystal)));
                    } else if (amGuestCenterModel.getLevel() == 2) {
                        promotion_title.setText(getView().getContextActivity().getString(R.string.promotion_title, getView().getContextActivity().getString(R.string.diamond)));
                    }

                    // Fills the bars and texts through the view fields assigned just above, so
                    // this call must stay after those assignments.
                    setPosWay(amGuestCenterModel);

                    that_promotion.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            BrowserActivity.openUrlWithTitle(getView().getContextActivity(),
                                    H5Urls.ANSWER_98_URL,
                                    getView().getContextActivity().getString(R.string.that_promotion));
                        }
                    });
                    // Opens MyAMGuestActivity with both invite counts and position 1. The
                    // pushbetween handler below sends the same counts but leaves out the position
                    // extra.
                    holder.getView(R.id.ll_pushdirect).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            Intent intent = new Intent(getView().getContextActivity(), MyAMGuestActivity.class);
                            intent.putExtra("straightNum", amGuestCenterModel.getStraightNum());
                            intent.putExtra("indirectNum", amGuestCenterModel.getIndirectNum());
                            intent.putExtra("position", 1);
                            getView().getContextActivity().startActivity(intent);
                        }
                    });
                    holder.getView(R.id.ll_pushbetween).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            Intent intent = new Intent(getView().getContextActivity(), MyAMGuestActivity.class);
                            intent.putExtra("straightNum", amGuestCenterModel.getStraightNum());
                            intent.putExtra("indirectNum", amGuestCenterModel.getIndirectNum());
                            getView().getContextActivity().startActivity(intent);
                        }
                    });
                    // The personal-sales and team-sales rows both open AMGuestTeamActivity.
                    holder.getView(R.id.ll_personal_selling).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            ActivityUtils.startActivity(AMGuestTeamActivity.class);
                        }
                    });
                    holder.getView(R.id.ll_sales_team).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View view) {
                            ActivityUtils.startActivity(AMGuestTeamActivity.class);
                        }
                    });
                }
            };
        }

        /**
         * Filled by getGoodsStatistics. initDataGoods reads it on every bind, so a cleared list
         * that has not been refilled yields no goods rows at bind time.
         */
        List<GoodsStatisticeModel> goodsList = new ArrayList<>();

        /**
         * Filled by getCategoryStatistics. The pie binding writes a colour and a percent into the
         * first seven of these models.
         */
        List<CategoryStatisticeModel> categoryList = new ArrayList<>();

        /**
         * Hot-goods list with one row per entry in goodsList, on a white background with 1 dp
         * dividers and a 10 dp bottom margin.
         */
        public BaseDelegateAdapter initDataGoods() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setMargin(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(10f));
            // Ties each item's height to its width at a 3:1 ratio.
            layoutHelper.setAspectRatio(3.0f);
            layoutHelper.setDividerHeight(SizeUtils.dp2px(1f));

            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_datacenter_list, goodsList, 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    // Reads the field at bind time, so the row shows whatever goodsList holds at
                    // that moment.
                    final GoodsStatisticeModel statisticeModel = goodsList.get(position);
                    ImageView iv_pic = holder.getView(R.id.iv_pic);
                    ImageLoaderUtil.loadImage(statisticeModel.getGoodsUrl(), iv_pic, R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.tv_title)).setText(statisticeModel.getGoodsName());
                    ((TextView) holder.getView(R.id.tv_visitors_p)).setText(String.valueOf(statisticeModel.getUv()));
                    ((TextView) holder.getView(R.id.tv_visitors_v)).setText(String.valueOf(statisticeModel.getPv()));

                    // The click handler captures this row's model, so a tap opens
                    // GoodsDetailsActivity with that goods id in the bundle under "goodsId".
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int adapterPos) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", statisticeModel.getGoodsId());
                            ActivityUtils.startActivity(bundle, getView().getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });
                }
            };
            return adapter;
        }

        /**
         * One row holding the category pie chart and a two-column legend list under it. Both are
         * rebuilt from categoryList on each bind.
         */
        public BaseDelegateAdapter initDataPieChart() {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setMargin(SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f), SizeUtils.dp2px(0f));
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // Sets the row's height against its width. For example, a width of 1080 px divided by
            // 1.476378 gives about 731 px.
            layoutHelper.setAspectRatio(1.476378f);
            layoutHelper.setDividerHeight(SizeUtils.dp2px(1f));

             return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_datacenter_piechart, 1, 13) {

                // Configures the chart once, when the holder is created, so styling and the
                // opening animation are not redone on every bind.
                @Override
                @NonNull
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
                    PieChart mChart = (PieChart) holder.getView(R.id.mChart);
                    initPie(mChart);

                    return holder;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    PieChart mChart = holder.getView(R.id.mChart);
                    // Slice values and legend models are both built from the same capped subset,
                    // so the chart and the legend always match.
                    ArrayList<PieEntry> entries = new ArrayList<>();
                    List<CategoryStatisticeModel> categoryStatisticeModels=new ArrayList<>();

                    // Holds the sum of the pv values, despite its name. Each slice's share is
                    // computed from this total.
                    float totalMoney = 0;

                    // Stops at the shorter of categoryList and colors. With 10 categories and 7
                    // colours, only the first 7 are shown.
                    for (int i = 0; i < categoryList.size() && i<=colors.size()-1; i++) {
                        CategoryStatisticeModel model = categoryList.get(i);
                        // Writes the colour onto the shared model. Category i always gets
                        // colors[i], which matches the slice order used in setData.
                        model.setColor(colors.get(i).intValue());
                        totalMoney += model.getPv();
                        categoryStatisticeModels.add(model);
                    }
                    // Replaces a zero total with 1 to avoid dividing by zero. When every pv is 0,
                    // every percent becomes 0.
                    if (totalMoney==0){
                        totalMoney=1;
                    }
                    for (int i=0;i<categoryStatisticeModels.size();i++){
                        CategoryStatisticeModel model=categoryStatisticeModels.get(i);
                        // The int cast truncates, so the shares can add up to less than 100. For
                        // example, pv values of 1, 1 and 1 with a total of 3 give 33, 33 and 33,
                        // which sum to 99.
                        model.setPercent((int) (model.getPv() * 1.0f / totalMoney * 100));
                        entries.add(new PieEntry(model.getPercent(), model.getCategoryName()));
                    }

                    // The chart draws slices sized by these truncated percents rather than by the
                    // raw pv values.
                    setData(mChart, entries);
                    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                    recyclerView.setLayoutManager(new GridLayoutManager(getView().getContextActivity(), 2));
                    // A new adapter is created on each bind, wrapping this bind's capped list.
                    recyclerView.setAdapter(new PieDataAdapter(categoryStatisticeModels));
                }
            };
        }

        /**
         * Sets a white 60 percent hole and hides the centre text, entry labels, description and
         * legend. It also turns off rotation and tap highlighting and starts a one-second XY
         * animation.
         */
        private void initPie(PieChart mChart) {
            try {
                mChart.setHoleColor(Color.rgb(255, 255, 255));//设置中心空心的颜色
                mChart.setHoleRadius(60);
                mChart.setHighlightPerTapEnabled(false);
                mChart.setDrawCenterText(false);//关闭中心文字的绘制
                mChart.setDrawEntryLabels(false);
                mChart.setDrawHoleEnabled(true);
                mChart.setRotationAngle(0);
                mChart.setDescription(null);
                mChart.setRotationEnabled(false);
                mChart.animateXY(1000, 1000);
                mChart.getLegend().setEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        /**
         * Installs the entries with value labels turned off, clears any highlight and redraws the
         * chart.
         */
        private void setData(PieChart pie, ArrayList<PieEntry> mRegionList) {
            try {
                PieDataSet pieDataSet = new PieDataSet(mRegionList, "");
                // When there are entries, the seven slice colours plus the Holo blue follow the
                // order of the entries. When the list is empty, the grey list plus Holo blue is
                // used instead.
                if (mRegionList.size()>0){
                    ArrayList<Integer> pieColors = new ArrayList<>(colors);
                    pieColors.add(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
                    pieDataSet.setColors(pieColors);
                }else {
                    ArrayList<Integer> pieColorsNull = new ArrayList<>(colors_null);
                    pieColorsNull.add(com.github.mikephil.charting.utils.ColorTemplate.getHoloBlue());
                    pieDataSet.setColors(pieColorsNull);
                }

                // An empty entry list still builds a PieData from the empty data set. This
                // replaces any previous slices with an empty chart.
                PieData pieData = new PieData(pieDataSet);
                pieData.setDrawValues(false);
                pie.setData(pieData);
                pie.highlightValues(null);
                pie.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        /**
         * Only this request drives the loading and error states, using pullToRefresh. The three
         * other requests below are started from this method body, not from its callbacks, so none
         * of them waits for this reply.
         */
        public void getAmKDataInfo(final boolean pullToRefresh){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAMGuestDataInfo(),getView().getLifecycleProvider(),new RequestCallback<BaseModel<AMGuestDataInfo>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(pullToRefresh);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable handle) {
                    getView().showError(pullToRefresh,handle.code, handle.message);
                }

                @Override
                public void onNext(BaseModel<AMGuestDataInfo> model) {
                    // Stores the figures, which may be null, and asks the view to show content so
                    // the grid can bind them.
                    amGuestDataInfo = model.getData();
                    getView().showContent(pullToRefresh,null);
                }
            });

            getAmGuestInfo();
            getGoodsStatistics();
            getCategoryStatistics();
        }

        /**
         * Replaces goodsList with the reply's list. If the reply's data is null, the list is left
         * empty and showContent is not called.
         */
        public void getGoodsStatistics(){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsStatistics(),getView().getLifecycleProvider(),new RequestCallback<BaseModel< List<GoodsStatisticeModel>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable handle) {
                }

                @Override
                public void onNext(BaseModel<List<GoodsStatisticeModel>> model) {
                    // Clears before the null check, so a reply with null data empties the list. On
                    // error the previous contents remain.
                    goodsList.clear();
                    if (model.getData() != null) {
                        goodsList.addAll(model.getData());
                        getView().showContent(false,null);
                    }
                }
            });
        }

        /**
         * Same clear-then-fill pattern as getGoodsStatistics, applied to categoryList for the pie
         * chart.
         */
        public void getCategoryStatistics() {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCategoryStatistics(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<CategoryStatisticeModel>>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable handle) {
                }

                @Override
                public void onNext(BaseModel<List<CategoryStatisticeModel>> model) {
                    categoryList.clear();
                    if (model.getData() != null) {
                        categoryList.addAll(model.getData());
                        getView().showContent(false, null);
                    }
                }
            });
        }
        /**
         * Fetches the level and promotion targets used by the promotion block.
         */
        public void getAmGuestInfo(){
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmGuestInfo(),getView().getLifecycleProvider(),new RequestCallback<BaseModel<AMGuestCenterModel>>() {
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable handle) {
                }

                @Override
                public void onNext(BaseModel<AMGuestCenterModel> model) {
                    // Calls showContent even when the data is null. The promotion bind then hides
                    // the block.
                    amGuestCenterModel = model.getData();
                    getView().showContent(false,null);
                }
            });
        }

        /**
         * Fills the four bars, the current and target texts and the remaining texts, then queues
         * the label positioning for after layout.
         */
        final void setPosWay(AMGuestCenterModel amGuestCenterModel){
            // Integer arithmetic for the counts, so 3 invites against a rule of 10 gives 30. The
            // rule must be nonzero, because integer division by zero throws ArithmeticException.
            pushdirect_progesss.setProgress(amGuestCenterModel.getStraightNum() * 100 / amGuestCenterModel.getStraightNumRule());
            pushbetween_progesss.setProgress(amGuestCenterModel.getTeamNum() * 100 / amGuestCenterModel.getTeamNumRule());
            // The money goals use double arithmetic and cast to int. For example, 450.5 against
            // 1000 gives 45.05, which becomes 45.
            personal_selling_progesss.setProgress((int) (amGuestCenterModel.getSaleMoney() * 100.0 / amGuestCenterModel.getSaleMoneyRule()));
            sales_team_progesss.setProgress((int) (amGuestCenterModel.getTeamSaleMoney() * 100.0 / amGuestCenterModel.getTeamSaleMoneyRule()));
            pushdirect_value.setText(getView().getContextActivity().getString(R.string.existing_people, String.valueOf(amGuestCenterModel.getStraightNum())));
            pushbetween_value.setText(getView().getContextActivity().getString(R.string.existing_people, String.valueOf(amGuestCenterModel.getTeamNum())));
            personal_selling_value.setText(FormatAllDecimal(amGuestCenterModel.getSaleMoney()));
            sales_team_value.setText(FormatAllDecimal(amGuestCenterModel.getTeamSaleMoney()));
            pushdirect_total.setText(getView().getContextActivity().getString(R.string.existing_people, String.valueOf(amGuestCenterModel.getStraightNumRule())));
            pushbetween_total.setText(getView().getContextActivity().getString(R.string.existing_people, String.valueOf(amGuestCenterModel.getTeamNumRule())));
            personal_selling_total.setText(FormatAllDecimal( amGuestCenterModel.getSaleMoneyRule()));
            sales_team_total.setText(FormatAllDecimal(amGuestCenterModel.getTeamSaleMoneyRule()));
            // A goal counts as met at or above its rule. Only the met branch sets the grey text
            // colour, while the other branch shows what is still needed.
            if (amGuestCenterModel.getStraightNum()>=amGuestCenterModel.getStraightNumRule()){
                pushdirect_remaining.setText(getView().getContextActivity().getString(R.string.complete));
                pushdirect_remaining.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
            }else{
                pushdirect_remaining.setText(getView().getContextActivity().getString(R.string.only_need_people,String.valueOf(amGuestCenterModel.getStraightNumRule()-amGuestCenterModel.getStraightNum())));
            }
            if (amGuestCenterModel.getTeamNum()>=amGuestCenterModel.getTeamNumRule()){
                pushbetween_remaining.setText(getView().getContextActivity().getString(R.string.complete));
                pushbetween_remaining.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
            }else{
                pushbetween_remaining.setText(getView().getContextActivity().getString(R.string.only_need_people,String.valueOf(amGuestCenterModel.getTeamNumRule()-amGuestCenterModel.getTeamNum())));
            }
            if (amGuestCenterModel.getSaleMoney()>=amGuestCenterModel.getSaleMoneyRule()){
                personal_selling_remaining.setText(getView().getContextActivity().getString(R.string.complete));
                personal_selling_remaining.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
            }else{
                // The shortfall comes from ViewUtils.subtractPrecise(rule, current) and is
                // formatted with Format2Decimal. The values themselves use FormatAllDecimal.
                personal_selling_remaining.setText(getView().getContextActivity().getString(R.string.only_need_money,Format2Decimal(ViewUtils.subtractPrecise(amGuestCenterModel.getSaleMoneyRule(),amGuestCenterModel.getSaleMoney()))));
            }
            if (amGuestCenterModel.getTeamSaleMoney()>=amGuestCenterModel.getTeamSaleMoneyRule()){
                sales_team_remaining.setText(getView().getContextActivity().getString(R.string.complete));
                sales_team_remaining.setTextColor(getView().getContextActivity().getResources().getColor(R.color.color_999999));
            }else{
                sales_team_remaining.setText(getView().getContextActivity().getString(R.string.only_need_money,Format2Decimal(ViewUtils.subtractPrecise(amGuestCenterModel.getTeamSaleMoneyRule(),amGuestCenterModel.getTeamSaleMoney()))));
            }
            // Posting defers setPos until the views have been laid out, so the widths it reads are
            // measured values rather than zero.
            pushdirect_value.post(new Runnable() {
                @Override
                public void run() {
                    setPos(pushdirect_value,pushdirect_progesss);
                }
            });
            pushbetween_value.post(new Runnable() {
                @Override
                public void run() {
                    setPos(pushbetween_value,pushbetween_progesss);
                }
            });
            personal_selling_value.post(new Runnable() {
                @Override
                public void run() {
                    setPos(personal_selling_value,personal_selling_progesss);
                }
            });
            sales_team_value.post(new Runnable() {
                @Override
                public void run() {
                    setPos(sales_team_value,sales_team_progesss);
                }
            });
        }

        /**
         * Positions a value label over its bar's filled end. At exactly 100 progress, it instead
         * switches the bar's drawable and hides the label.
         */
        public void setPos(TextView textView,ProgressBar progressBar){
            if (progressBar.getProgress() == 100) {
                progressBar.setBackgroundResource(R.drawable.myprogressbar_ff3c9d);
                progressBar.setProgressDrawable(getView().getContextActivity().getResources().getDrawable(R.drawable.myprogressbar_ff3c9d));
                textView.setVisibility(android.view.View.INVISIBLE);
            } else {
                // The measured width is logged at error level on every call.
                int w = progressBar.getWidth();
                Log.e("w=====", w + "");
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
                // Computes fill width minus 40 percent of the label's width, plus three twentieths
                // of rl_valuewidth. For example, progress 30, a 600 px bar, a 100 px label and an
                // 800 px container give 180 - 40 + 120, which is 260.
                int popWidth = (int) ((progressBar.getProgress() * w / 100) - textView.getWidth() * 0.4) + (int) (rl_valuewidth.getWidth() / 20.0 * 3);

                marginLayoutParams.leftMargin = popWidth;
                textView.setLayoutParams(marginLayoutParams);
            }
        }
        /**
         * Formats an amount into one of three scales with at most two decimals, used for the
         * remaining amounts. It formats a whole quotient with no decimals and any other quotient
         * with exactly two.
         */
        public  String Format2Decimal(double input) {
            // Above 10000 the amount is divided by 10000 and placed into format_wan. For example,
            // 25000 gives 2.5, which prints as "2.50". Exactly 10000 falls through to the next
            // branch.
            if (input > 10000) {
                double twoMoney = ViewUtils.dividePrecise(input, 10000F);
                if (twoMoney % 1 == 0) {
                    return getView().getContextActivity().getString(R.string.format_wan, new DecimalFormat("0").format(twoMoney));
                }
                return getView().getContextActivity().getString(R.string.format_wan, new DecimalFormat("0.00").format(twoMoney));
            } else if (input > 100) {
                double money = ViewUtils.dividePrecise(input, 1000F);
                if (money % 1 == 0) {
                    return getView().getContextActivity().getString(R.string.format_k, new DecimalFormat("0").format(money));
                }
                return getView().getContextActivity().getString(R.string.format_k, new DecimalFormat("0.00").format(money));
            } else {
                // 100 and below keep the raw amount. For example, 100 prints as "100" and 99.5 as
                // "99.50". DecimalFormat rounds half-even by default.
                if (input % 1 == 0) {
                    return getView().getContextActivity().getString(R.string.format_yuan, new DecimalFormat("0").format(input));
                }
                return getView().getContextActivity().getString(R.string.format_yuan, new DecimalFormat("0.00").format(input));
            }
        }

        /**
         * Uses the same scales and thresholds as Format2Decimal and is used for the current and
         * target values. The difference is that a non-whole quotient in the wan or k branch is
         * printed with its full double text.
         */
        public  String FormatAllDecimal(double input) {
            if (input > 10000) {
                double twoMoney = ViewUtils.dividePrecise(input, 10000F);
                if (twoMoney % 1 == 0) {
                    return getView().getContextActivity().getString(R.string.format_wan, new DecimalFormat("0").format(twoMoney));
                }
                // Concatenating the double keeps every digit instead of rounding. For example, a
                // quotient of 1.2345 prints as "1.2345", where Format2Decimal would print "1.23".
                return getView().getContextActivity().getString(R.string.format_wan, twoMoney + "");
            } else if (input > 100) {
                double money = ViewUtils.dividePrecise(input, 1000F);
                if (money % 1 == 0) {
                    return getView().getContextActivity().getString(R.string.format_k, new DecimalFormat("0").format(money));
                }
                return getView().getContextActivity().getString(R.string.format_k, money + "");
            } else {
                // Below the k threshold this matches Format2Decimal, giving "0" for whole amounts
                // and "0.00" otherwise.
                if (input % 1 == 0) {
                    return getView().getContextActivity().getString(R.string.format_yuan, new DecimalFormat("0").format(input));
                }
                return getView().getContextActivity().getString(R.string.format_yuan, new DecimalFormat("0.00").format(input));
            }
        }




    }
}
