/*
 * Shows one store's goods as a paged, pull-to-refresh list that can switch between a single-column
 * list and a two-column grid. The fragment reads its arguments into StoreInfoContract.Presenter
 * and asks it for pages through loadData. Results come back through the view callbacks
 * showContent, showError and showLoading. Incoming items accumulate in goodsList, which both row
 * adapters read directly, so after new data the adapters only need to be notified. Tabs above the
 * list ask the presenter to re-filter, and tapping a row passes through LimitClickAspectJ before
 * GoodsDetailsActivity opens.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.StoreInfoContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

/**
 * The view half of StoreInfoContract; every presenter call here casts getPresenter() to
 * StoreInfoContract.Presenter.
 */
public class StoreCommodityFragment extends BaseTopFragment implements StoreInfoContract.View {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_list)
    ImageView ivList;

    /**
     * The three tab arrays are parallel and indexed by tab position, so they must keep the same
     * length; only position 2, the price tab, carries an icon, and changePriceView later swaps
     * that icon.
     */
    private int[] tabTitles = {R.string.recommend, R.string.commodity_salesvolume, R.string.commodity_price, R.string.newproducts};
    private int[] tabIcons = {0, 0, R.mipmap.jf_mr_icon, 0};
    private int[] tabSelectedIcons = {0, 0, R.mipmap.jf_mr_icon, 0};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    private VirtualLayoutManager layoutManager;//布局管理器
    private DelegateAdapter delegateAdapter;
    private BaseDelegateAdapter listAdapter;
    private BaseDelegateAdapter gridAdapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Shared backing list: both adapters are built over this same instance, so it is cleared and
     * appended in place and never reassigned.
     */
    private List<GoodsListModel> goodsList = new ArrayList<>();
    /**
     * Sent with every page request; set from the arguments in initData and replaced by
     * setSearchKey.
     */
    private String searchKey;
    private int goodsClassId;

    /**
     * Minimal factory: the filter keys are absent, so initData falls back to goodsClassId 0, an
     * empty search key, no promotion and grid mode.
     */
    public static StoreCommodityFragment newInstance(int shopId, boolean listOrTop) {
        StoreCommodityFragment fragment = new StoreCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putBoolean("listOrTop", listOrTop);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Stores every filter in the arguments so initData can read them back; isHasActGoods true
     * makes initData call setPromotion before the first load.
     */
    public static StoreCommodityFragment newInstanceWithFilter(int shopId, boolean listOrTop, int goodsClassId, String searchKey, boolean isListOrGrid, boolean isHasActGoods) {
        StoreCommodityFragment fragment = new StoreCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("shopId", shopId);
        bundle.putBoolean("listOrTop", listOrTop);
        bundle.putInt("goodsClassId", goodsClassId);
        bundle.putString("searchKey", searchKey);
        bundle.putBoolean("isListOrGrid", isListOrGrid);
        bundle.putBoolean("isHasActGoods", isHasActGoods);
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public StoreInfoContract.Presenter createPresenter() {
        return new StoreInfoContract.Presenter();
    }

    /**
     * Used by updateList to decide whether more pages exist.
     */
    @Override
    public int getPageSize() {
        return 20;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_commodity;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Refresh and reload both restart from the first page through loadData(true); load-more
        // asks for the next page through loadData(false).
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Registers the reload action for the status views that showLoadWithConvertor switches
        // between, using the app-wide convertor.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        // Titles go through getString so each tab shows the localized text; icon arguments are
        // passed selected first, then normal.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new CommonTabEntity(getString(tabTitles[i]), tabSelectedIcons[i], tabIcons[i]));
        }
        tablayout.setTabData(tabEntities);
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                ((StoreInfoContract.Presenter) getPresenter()).filterList(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Tapping the already selected price tab runs the filter for position 2 again;
                // reselecting any other tab does nothing.
                if (position == 2) {
                    //按价格
                    ((StoreInfoContract.Presenter) getPresenter()).filterList(position);
                }
            }
        });
        // setupRecyclerView must run before initAdapter, because the DelegateAdapter is built with
        // the layoutManager it creates.
        setupRecyclerView();
        initAdapter();
    }

    private void setupRecyclerView() {
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 View 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is configured and no page is requested, so the list stays
        // empty.
        if (bundle == null) {
            return;
        }
        ((StoreInfoContract.Presenter) getPresenter()).getPageParams(bundle);
        goodsClassId = bundle.getInt("goodsClassId", 0);
        searchKey = bundle.getString("searchKey", "");
        if (bundle.getBoolean("isHasActGoods", false)) {
            ((StoreInfoContract.Presenter) getPresenter()).setPromotion();
        }
        ((StoreInfoContract.Presenter) getPresenter()).setListOrTop(bundle.getBoolean("listOrTop"));
        ((StoreInfoContract.Presenter) getPresenter()).setListOrGrid(bundle.getBoolean("isListOrGrid", false));
        // listOrTop picks which initial list setup the presenter runs: initList when true,
        // initListByComment otherwise.
        if (((StoreInfoContract.Presenter) getPresenter()).isListOrTop()) {
            ((StoreInfoContract.Presenter) getPresenter()).initList();
        } else {
            ((StoreInfoContract.Presenter) getPresenter()).initListByComment();
        }
        ((StoreInfoContract.Presenter) getPresenter()).setGoodsClassId(goodsClassId);
        // The toggle icon follows the mode: list_icon in list mode, qh_icon in grid mode; onClick
        // uses the same mapping.
        if (((StoreInfoContract.Presenter) getPresenter()).isListOrGrid()) {
            ivList.setImageResource(R.mipmap.list_icon);
        } else {
            ivList.setImageResource(R.mipmap.qh_icon);
        }
        // rebindAdapter relies on delegateAdapter from initView; it attaches the adapter for the
        // current mode before loadData(true) requests the first page.
        rebindAdapter();
        loadData(true);
    }

    @Override
    public void showLive() {

    }

    @OnClick({R.id.iv_list})
    public void onClick(View view) {
        // When ClickUtils.isFastDoubleClick returns true for this id, the click ends without
        // toggling.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        // Flips the presenter's list/grid flag, updates the icon, then swaps which cached adapter
        // the DelegateAdapter shows; goodsList is untouched, so the same items reappear in the
        // other layout.
        if (view.getId() == R.id.iv_list) {
            //切换列表
            ((StoreInfoContract.Presenter) getPresenter()).setListOrGrid(!((StoreInfoContract.Presenter) getPresenter()).isListOrGrid());
            if (((StoreInfoContract.Presenter) getPresenter()).isListOrGrid()) {
                ivList.setImageResource(R.mipmap.list_icon);
            } else {
                ivList.setImageResource(R.mipmap.qh_icon);
            }
            rebindAdapter();
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a full refresh shows the status view with code 1; a load-more keeps the current
        // rows and relies on the footer.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean pullToRefresh, List<GoodsListModel> data) {
        updateList(pullToRefresh, (List<GoodsListModel>) data);
    }

    /**
     * Merges a page into goodsList and settles the load-more footer. Example with page size 20: if
     * the presenter's page number is 2 and the list now holds 35 items, 35 < 40, so noMoreData is
     * passed as true; with 40 items it is false and load-more stays enabled.
     */
    public void updateList(boolean pullToRefresh, List<GoodsListModel> dataList) {
        // A refresh starts from an empty list and a load-more appends; a null page adds nothing
        // but still runs the footer and status steps below.
        if (pullToRefresh) {
            goodsList.clear();
        }
        if (dataList != null) {
            goodsList.addAll(dataList);
        }
        // The no-more-data state is cleared first, so the finishLoadMore call below sets it from
        // the current count alone.
        refreshLayout.resetNoMoreData();
        if (pullToRefresh) {
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(goodsList.size() < ((StoreInfoContract.Presenter) getPresenter()).getPageNo() * getPageSize()));
        } else {
            refreshLayout.finishLoadMore(0, true, goodsList.size() < ((StoreInfoContract.Presenter) getPresenter()).getPageNo() * getPageSize());
        }
        // The adapters read goodsList directly, so notifying them is enough to show the merged
        // data.
        refreshAdapter();
        if (goodsList.size() == 0) {
            //显示空布局
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String error) {
        // Stops both spinners whichever request failed; only a failed full refresh switches to
        // status code 3, so a failed load-more keeps the rows already shown.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        ((StoreInfoContract.Presenter) getPresenter()).getCommodityList(pullToRefresh, searchKey);
    }

    private void initAdapter() {
        // Created once over layoutManager; the single adapter inside it is swapped by
        // rebindAdapter.
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Builds a fresh one-element adapters list with the adapter for the current mode and hands it
     * to delegateAdapter, replacing whichever was shown. The list and grid adapters are cached, so
     * toggling back and forth does not recreate them.
     */
    private void rebindAdapter() {
        BaseDelegateAdapter baseDelegateAdapter;
        if (((StoreInfoContract.Presenter) getPresenter()).isListOrGrid()) {
            baseDelegateAdapter = createListAdapter();
        } else {
            baseDelegateAdapter = createGridAdapter();
        }
        adapters = new ArrayList<>();
        adapters.add(baseDelegateAdapter);
        delegateAdapter.setAdapters(adapters);
    }

    /**
     * Runs after data changes. If nothing is bound yet it binds the adapter for the current mode;
     * otherwise it notifies the adapter bound by the last rebind and then delegateAdapter. The
     * create call above also notifies the cached adapter of the current mode when one exists.
     */
    private void refreshAdapter() {
        BaseDelegateAdapter baseDelegateAdapter;
        if (((StoreInfoContract.Presenter) getPresenter()).isListOrGrid()) {
            baseDelegateAdapter = createListAdapter();
        } else {
            baseDelegateAdapter = createGridAdapter();
        }
        if (adapters == null) {
            adapters = new ArrayList<>();
            adapters.add(baseDelegateAdapter);
            delegateAdapter.setAdapters(adapters);
        } else {
            adapters.get(0).notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the single-column adapter on first call and caches it; later calls only notify it. It
     * reads goodsList by reference, so positions always index the live list.
     */
    public BaseDelegateAdapter createListAdapter() {
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
            return listAdapter;
        }
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setPadding(0, SizeUtils.dp2px(2), 0, SizeUtils.dp2px(10));
        //用来标记住type,然后让加载不同的布局文件
        listAdapter = new BaseDelegateAdapter(getContext(), linearLayoutHelper,
                R.layout.adapter_commodity_list, goodsList, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // List rows load the image with corners of radius 4; the grid loads the same image
                // without corners.
                ImageLoaderUtil.loadCornerImage(goodsList.get(position).getImgUrl(),
                        (ImageView) holder.getView(R.id.iv_pic), 4, R.drawable.default_loading);
                bindGoodsItem(holder, position, goodsList.get(position));
            }
        };
        return listAdapter;
    }

    /**
     * Grid counterpart of createListAdapter, also built once and cached: two columns weighted
     * 50/50, 5 dp gaps both ways and 12/10/12/6 dp padding on the color_f3f3f3 background.
     */
    public BaseDelegateAdapter createGridAdapter() {
        if (gridAdapter != null) {
            gridAdapter.notifyDataSetChanged();
            return gridAdapter;
        }
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
        gridLayoutHelper.setBgColor(getResources().getColor(R.color.color_f3f3f3));
        gridLayoutHelper.setVGap(SizeUtils.dp2px(5));
        gridLayoutHelper.setHGap(SizeUtils.dp2px(5));

        gridLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10),
                SizeUtils.dp2px(12), SizeUtils.dp2px(6));

        float[] ratio = {50, 50};
        gridLayoutHelper.setWeights(ratio);
        gridAdapter = new BaseDelegateAdapter(getContext(), gridLayoutHelper,
                R.layout.adapter_commodity_grid, goodsList, 2) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                ImageLoaderUtil.loadImage(goodsList.get(position).getImgUrl(),
                        (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                bindGoodsItem(holder, position, goodsList.get(position));
            }
        };
        return gridAdapter;
    }

    /**
     * Fills the parts of a row that both layouts share, so both row layouts must contain every
     * view id looked up here. Each bind replaces the row's tag adapters and click listener,
     * because holders are recycled across items.
     */
    private void bindGoodsItem(BaseDelegateAdapter.BaseViewHolder holder, final int position, final GoodsListModel goodsListModel) {
        TextView tv_plantCommentNum = (TextView) holder.getView(R.id.tv_plantCommentNum);
        TextView ivName = (TextView) holder.getView(R.id.iv_name);
        TextView tvPoint = (TextView) holder.getView(R.id.tv_point);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_price);
        TextView tvSelfStore = (TextView) holder.getView(R.id.tv_selfstore);
        TextView tvSelfPickup = (TextView) holder.getView(R.id.tv_selfpickup);
        LinearLayout ll = (LinearLayout) holder.getView(R.id.ll);

        //活动标签
        TagFlowLayout flowlayout = (TagFlowLayout) holder.getView(R.id.flowlayout);
        // Activity tags show only when the model has at least one; INVISIBLE keeps the row's space
        // when there are none instead of collapsing it as GONE would.
        if (goodsListModel.getActTag() != null && goodsListModel.getActTag().size() > 0) {
            flowlayout.setVisibility(View.VISIBLE);
            flowlayout.setAdapter(new TagAdapter<String>(goodsListModel.getActTag()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext())
                            .inflate(R.layout.adapter_flow_recommend_goods, flowlayout, false);
                    tv.setText(s);
                    // The tag equal to 包税 gets the red style; every other tag text gets the orange
                    // style.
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

        // Up to two badges go ahead of the name, chosen by the overseas-purchase and self-pickup
        // flags; each is a padded label with white 10 sp text on its own color, and plain text is
        // used when neither flag is set.
        if (goodsListModel.isOverseasPurchase() && goodsListModel.isSelfPickup()) {
            //展示跨境购和到店自提
            SpanUtils.with(ivName)
                    .append("  " + ivName.getResources().getString(R.string.overseas_purchase) + "  ")
                    .setBackgroundColor(ivName.getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(ivName.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .appendSpace(10)
                    .append("  " + ivName.getResources().getString(R.string.store_self) + "  ")
                    .setBackgroundColor(ivName.getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(ivName.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .appendSpace(SizeUtils.dp2px(5))
                    .append("  " + goodsListModel.getGoodsName())
                    .create();
        } else if (goodsListModel.isOverseasPurchase()) {
            //展示跨境购
            SpanUtils.with(ivName)
                    .append("  " + ivName.getResources().getString(R.string.overseas_purchase) + "  ")
                    .setBackgroundColor(ivName.getResources().getColor(R.color.color_F72E2E))
                    .d(10)
                    .setForegroundColor(ivName.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true)
                    .appendSpace(SizeUtils.dp2px(5))
                    .append(goodsListModel.getGoodsName())
                    .create();
        } else if (goodsListModel.isSelfPickup()) {
            //展示到店自提
            SpanUtils.with(ivName).append("  " + ivName.getResources().getString(R.string.store_self) + "  ")
                    .setBackgroundColor(ivName.getResources().getColor(R.color.color_FF0D86))
                    .d(10)
                    .setForegroundColor(ivName.getResources().getColor(R.color.color_ffffff))
                    .setFontSize(10, true).
                    appendSpace(SizeUtils.dp2px(5))
                    .append(goodsListModel.getGoodsName())
                    .create();
        } else {
            ivName.setText(goodsListModel.getGoodsName());
        }
        //标签
        TagFlowLayout goodsTaglayout = (TagFlowLayout) holder.getView(R.id.goodsTaglayout);
        // goodsTag is one comma-separated string, so "new,hot" becomes two tags; a null or empty
        // value hides the tag row but keeps its space.
        if (!StringUtils.isEmpty(goodsListModel.getGoodsTag())) {
            goodsTaglayout.setVisibility(View.VISIBLE);
            final String[] goodsTag = goodsListModel.getGoodsTag().split(",");
            goodsTaglayout.setAdapter(new TagAdapter<String>(goodsTag) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) LayoutInflater.from(goodsTaglayout.getContext())
                            .inflate(R.layout.adapter_flow_recommend_tags, goodsTaglayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        } else {
            goodsTaglayout.setVisibility(View.INVISIBLE);
        }


        // The price goes through ViewUtils.formatTwoDecimalsDown; the sales count fills the
        // sales_num format string.
        tvPrice.setText(ViewUtils.formatTwoDecimalsDown(goodsListModel.getPrice()));
        tv_plantCommentNum.setText(getString(R.string.sales_num, goodsListModel.getGoodsSaleNum()));

        LinearLayout llIntegralPrice = (LinearLayout) holder.getView(R.id.ll_integral_price);
        // The integral price row is hidden for every item in this list.
        llIntegralPrice.setVisibility(View.GONE);
        TextView tvIntegralPrice = (TextView) holder.getView(R.id.tv_integral_price);
        // A new listener per bind captures this row's position and model, so a recycled holder
        // opens the item it currently shows.
        holder.getView(R.id.rl_item).setOnClickListener(new GoodsItemClickListener(this, position, goodsListModel));
    }

    /**
     * Click handler for one row, holding the fragment, position and model it was created with. Its
     * onClick does not open the page itself: it hands a closure to LimitClickAspectJ's around
     * advice, and the details page opens only if that advice proceeds into onClickAroundBody.
     */
    static class GoodsItemClickListener implements View.OnClickListener {
        final StoreCommodityFragment fragment;
        final int position;
        final GoodsListModel goodsModel;

        /**
         * Static description of the onClick execution join point, built once when the class is
         * initialised and reused by every click.
         */
        private static JoinPoint.StaticPart clickJoinPoint = null;

        static {
            preClinit();
        }

        GoodsItemClickListener(StoreCommodityFragment fragment, int position, GoodsListModel GoodsListModel) {
            this.fragment = fragment;
            this.position = position;
            this.goodsModel = GoodsListModel;
        }

        private static void preClinit() {
            Factory factory = new Factory("StoreCommodityFragment.java", GoodsItemClickListener.class);
            clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.cart.fragment.StoreCommodityFragment$9", "android.view.View", "v", "", "void"), 458);
        }

        @Override
        public void onClick(View v) {
            try {
                // Wraps this listener and the clicked view in a join point, then packs listener,
                // view and join point into the closure state in the order
                // GoodsItemClickListenerAjcClosure1.run unpacks them.
                JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
                LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
                Object[] args = {this, v, joinPoint};
                aspect.aroundClick(new GoodsItemClickListenerAjcClosure1(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable th) {
                // Anything thrown by the advice or the details page, checked exceptions included,
                // is rethrown unchanged.
                throw rethrow(th);
            }
        }

        /**
         * The actual click body: the view and join point are not needed, and the details page
         * opens with comments hidden.
         */
        static final void onClickAroundBody(GoodsItemClickListener goodsItemClickListener, View v, JoinPoint joinPoint) {
            goodsItemClickListener.fragment.openGoodsDetails(goodsItemClickListener.position, goodsItemClickListener.goodsModel, false);
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T lets a checked Throwable pass without a throws clause; the
            // RuntimeException return type lets callers write throw rethrow(th).
            throw (T) thrown;
        }
    }

    /**
     * Starts GoodsDetailsActivity for the model's goodsId, always marked as a non-integral item.
     */
    public void openGoodsDetails(int position, GoodsListModel goodsModel, boolean isShowComment) {
        Bundle bundle = new Bundle();
        bundle.putInt("goodsId", goodsModel.getGoodsId());
        bundle.putBoolean("isIntegralGoods", false);
        bundle.putBoolean("showComment", isShowComment);
        ActivityUtils.startActivity(bundle, getContextActivity(), GoodsDetailsActivity.class);
    }

    @Override
    public void changePriceView(boolean isAscending) {
        // Ascending shows jg_d on the price tab, otherwise jg_g_icon; index 2 is the only tab
        // given an icon in initView.
        if (isAscending) {
            tablayout.getIconView(2).setImageResource(R.mipmap.jg_d);
        } else {
            tablayout.getIconView(2).setImageResource(R.mipmap.jg_g_icon);
        }
    }

    @Override
    public void setCurrentTab(int index) {
        // Changing the tab from code is paired with an explicit filterList call for the same
        // index.
        tablayout.setCurrentTab(index);
        ((StoreInfoContract.Presenter) getPresenter()).filterList(index);
    }

    /**
     * A new key restarts from the first page and is sent with every later request too.
     */
    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
        loadData(true);
    }
}
