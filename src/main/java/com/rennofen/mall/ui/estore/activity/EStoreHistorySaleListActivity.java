/*
 * Shows a paged, pull-to-refresh list of goods with their historical sales, loading 20 items per
 * request from getHistorySaleGoods. initView wires up the title bar and a load-state service whose
 * reload fetches page one again. It also sets refresh and load-more listeners that call loadPage
 * with true or false, and initData triggers the first load. loadPage tracks pageNum and hands the
 * response to updateGoodsList, which replaces or extends the shared goodsList and then rebuilds
 * the single vlayout adapter. Each row is filled by bindGoodsItem with name badges, two tag rows,
 * price, sales and reward, and a tap opens the goods detail route.
 */
package com.rennofen.mall.ui.estore.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.EstoreGoodsModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 历史销量
 */
public class EStoreHistorySaleListActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created in initRecyclerView with no children; it gets its only child adapter in
     * updateGoodsList each time non-empty data arrives.
     */
    DelegateAdapter delegateAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Reassigned by createGoodsAdapter on every non-empty update, so the notifyDataSetChanged call
     * in updateGoodsList always targets the adapter that was just installed.
     */
    private BaseDelegateAdapter goodsAdapter;
    /**
     * Rows accumulated across pages; it is cleared on a first-page load and appended to on
     * load-more, and the row adapter reads its positions from this same list.
     */
    List<GoodsListModel> goodsList = new ArrayList<>();
    /**
     * Page requested last; it is reset to 1 for first-page loads, incremented before each
     * load-more request and stepped back when that request fails.
     */
    int pageNum = 1;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The reload listener restarts from page one, the same path as the initial load and
        // pull-to-refresh.
        setLoadService(refreshLayout,
                new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        loadPage(true);
                    }
                },
                App.getInstance().getLoadConvertor());

        setRefreshLayout(refreshLayout);
        // Pull-down resets to page one and load-more asks for the next page; both go through
        // loadPage, which chooses the page from its flag.
        setRefreshListener(refreshLayout -> handleRefresh(refreshLayout));
        setLoadMoreListener(refreshLayout -> handleLoadMore(refreshLayout));
        initRecyclerView();
    }

    private void handleRefresh(RefreshLayout refreshLayout) {
        loadPage(true);
    }

    private void handleLoadMore(RefreshLayout refreshLayout) {
        loadPage(false);
    }

    private void initRecyclerView() {
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        //设置页面共享初始化回收池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 4); // 设置第0种类型回收池容量为4个

        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadPage(true);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }


    /**
     * When showList is true the result is a first page, so existing rows are dropped and the
     * refresh spinner stops. Otherwise the load-more footer stops, and noMoreData is set when the
     * page held fewer than 20 items. For example, 13 items ends paging while exactly 20 keeps it
     * open, and a null or empty page counts as 0.
     */
    private void updateGoodsList(boolean showList, List<GoodsListModel> goodsList) {
        if (showList) {
            this.goodsList.clear();
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore(0, true,
                    (CollectionUtils.isEmpty(goodsList) ? 0 : goodsList.size()) < 20);
        }
        // A null list adds nothing, but the empty check below still runs, so an empty first page
        // switches to the no-rows state.
        if (goodsList != null) this.goodsList.addAll(goodsList);
        // With no rows at all the load service gets state 2; otherwise it gets state 4 and the
        // list section is rebuilt.
        if (this.goodsList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            // A fresh adapter bound to goodsList replaces any previous one and is then notified,
            // so the rows reflect the cleared or appended data.
            delegateAdapter.setAdapters(Collections.singletonList(createGoodsAdapter()));
            goodsAdapter.notifyDataSetChanged();
        }
    }

    private DelegateAdapter.Adapter createGoodsAdapter() {
        // Builds one linear section with a white background, 2dp top and 10dp bottom padding and a
        // 10dp top margin, each converted to pixels by SizeUtils.
        LinearLayoutHelper helper = new LinearLayoutHelper();
        helper.setBgColor(getResources().getColor(R.color.color_ffffff));
        helper.setPadding(0, SizeUtils.dp2px(2.0F), 0, SizeUtils.dp2px(10.0F));
        helper.setMarginTop(SizeUtils.dp2px(10.0F));
        goodsAdapter = new BaseDelegateAdapter(this, helper, R.layout.adapter_estore_history_sale_list, goodsList, 1) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Loads the row image as a rounded image with default_loading as the placeholder,
                // then bindGoodsItem fills the text, tags and click handling.
                ImageLoaderUtil.loadRoundImage(goodsList.get(position).getImgUrl(), (ImageView) holder.getView(R.id.iv_pic),
                        4, R.drawable.default_loading);
                bindGoodsItem(holder, position, goodsList.get(position));
            }
        };
        return goodsAdapter;
    }

    private void bindGoodsItem(BaseDelegateAdapter.BaseViewHolder holder, int position, GoodsListModel m) {
        TextView tv_name = (TextView) holder.getView(R.id.iv_name);
        TextView tv_price = (TextView) holder.getView(R.id.tv_price);
        TextView tv_sales = (TextView) holder.getView(R.id.tv_sales);
        TextView tv_price_reward = (TextView) holder.getView(R.id.tv_price_reward);


        TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
        // Activity tags show only when the list is non-null and non-empty; each tag inflates its
        // own TextView inside this flow layout.
        if (m.getActTag() != null && m.getActTag().size() > 0) {
            flowlayout.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new TagAdapter<String>(m.getActTag()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {

                    TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout
                            .adapter_flow_recommend_goods, flowlayout, false);
                    tv.setText(s);
                    // A tag equal to the literal 包税 uses the F72E2E background and text color;
                    // every other tag uses EB8715.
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
            // INVISIBLE rather than GONE keeps the row height the same whether or not tags exist.
            flowlayout.setVisibility(View.INVISIBLE);
        }
        // Both the overseas-purchase and self-pickup badges are shown when both flags are set, one
        // badge when only one flag is set, and plain text otherwise. Each badge is its string
        // padded by two spaces on each side, drawn in 10sp white text on its own color. The goods
        // name follows after two more spaces.
        if (m.isOverseasPurchase() && m.isSelfPickup()) {
            SpanUtils.with(tv_name)
                    //代购
                    .append("  "+tv_name.getResources().getString(R.string.overseas_purchase)+"  ")
                    .setBackgroundColor(tv_name.getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(tv_name.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .appendSpace(10)
                    //自提
                    .append("  "+tv_name.getResources().getString(R.string.store_self)+"  ")
                    .setBackgroundColor(tv_name.getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(tv_name.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  "+m.getGoodsName())
                    .create();
        }else if (m.isOverseasPurchase()){
            SpanUtils.with(tv_name)
                    //代购
                    .append("  "+tv_name.getResources().getString(R.string.overseas_purchase)+"  ")
                    .setBackgroundColor(tv_name.getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(tv_name.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  "+m.getGoodsName())
                    .create();
        }else if (m.isSelfPickup()){
            SpanUtils.with(tv_name)
                    //自提
                    .append("  "+tv_name.getResources().getString(R.string.store_self)+"  ")
                    .setBackgroundColor(tv_name.getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(tv_name.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .append("  "+m.getGoodsName())
                    .create();
        }else {
            tv_name.setText(m.getGoodsName());
        }

        TagFlowLayout goodsTaglayout = (TagFlowLayout) holder.getView(R.id.goodsTaglayout);
        // The goods tag string is comma-separated, so "a,b" gives two chips; an empty or null
        // string hides the row but keeps its space.
        if (!StringUtils.isEmpty(m.getGoodsTag())) {
            goodsTaglayout.setVisibility(View.VISIBLE);
            String[] goodsTag = m.getGoodsTag().split(",");
            goodsTaglayout.setAdapter(new TagAdapter<String>(goodsTag) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {

                    TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext()).inflate(R.layout
                            .adapter_flow_recommend_tags, goodsTaglayout, false);
                    tv.setText(s);
                    return tv;
                }
            });

        } else {
            goodsTaglayout.setVisibility(View.INVISIBLE);
        }

        tv_price.setText(ViewUtils.formatPrice(m.getPrice()));
        // The sales text is the esore_my_sales string followed directly by the count, with no
        // separator added here.
        tv_sales.setText(StringUtils.getString(R.string.esore_my_sales) + m.getGoodsSaleNum());
        // The reward text is the reward label, a colon and space, the yen sign, then the amount
        // formatted the same way as the price.
        tv_price_reward.setText(String.format("%s: ¥%s", getString(R.string.reward), ViewUtils.formatPrice(m.getRewardMoney())));

        // Tapping the row opens the goods detail route with this item's goodsId, taken from m when
        // the row is bound.
        holder.getView(R.id.rl_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/goods/GoodsDetailsActivity")
                        .withInt("goodsId", m.getGoodsId()).navigation(EStoreHistorySaleListActivity.this);
            }
        });
    }

    /**
     * 商品分页
     */
    public void loadPage(final boolean showLoading) {
        // true restarts at page one; false advances the page, for example from 3 to 4, before the
        // request body is built.
        if (showLoading) pageNum = 1;
        else pageNum++;
        // Requests pages of 20, the size updateGoodsList compares against to detect the last page;
        // the lifecycle provider ties the request to this screen.
        ApiRequests.getHttpManager().request(ApiRequests.getApiService().getHistorySaleGoods(ApiRequests.buildPagedBody(pageNum, 20)),
                getLifecycleProvider(), new RequestCallback<BaseModel<EstoreGoodsModel>>() {
                    @Override
                    public void start(Disposable d) {
                        // Only first-page loads switch the screen to load state 1; load-more
                        // relies on the footer spinner instead.
                        if (showLoading)
                            showLoadWithConvertor(1);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseModel<EstoreGoodsModel> model) {
                        // A missing body or missing data stops the refresh or load-more spinner
                        // and leaves the list untouched, and a first-page load shows state 3.
                        if (model == null || model.getData() == null) {
                            if (showLoading) {
                                showLoadWithConvertor(3);
                                refreshLayout.finishRefresh();
                            } else
                                refreshLayout.finishLoadMore();
                            return;
                        }
                        updateGoodsList(showLoading, model.getData().getGoodsList());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponeThrowable e) {
                        // A failed first page shows state 3. A failed load-more steps pageNum
                        // back, so the next load-more asks for the same page again.
                        if (showLoading) {
                            showLoadWithConvertor(3);
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            pageNum--;
                        }
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_estore_history_sale;
    }
}
