/*
 * Shows a filterable, sortable goods list with a horizontal category strip and an optional
 * limited-time countdown banner, acting as the view side of IntegralListContract. initData reads
 * the arguments from newInstance and pushes them into the presenter. loadData asks the presenter
 * to findByActType, and the answer comes back through getActType, which requests the commodity
 * list and may start the countdown; the goods then arrive through showContent and onGoodsLoaded.
 * Tabs, filter buttons and category clicks change presenter state and reload, and a single
 * DelegateAdapter shows whichever list or grid adapter the presenter builds.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.IntegralListContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.ActTypeModel;
import com.rennofen.mall.model.cart.GoodsCategoryModel;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.main.CommonTabEntity;
import com.rennofen.mall.model.main.HomeItemsBean;
import com.rennofen.mall.ui.amguest.activity.AMGuestActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.cart.adapter.GoodsCategoryAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.DateUtils;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Butter Knife fills the view fields below through IntegralListFragment_ViewBinding and clears
 * them again in its unbind.
 */
public class IntegralListFragment extends BaseTopFragment<IntegralListContract.View, IntegralListContract.Presenter> implements IntegralListContract.View {

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.tv_selfsupport)
    TextView tvSelfsupport;
    @BindView(R.id.tv_fastdelivery)
    TextView tvFastdelivery;
    @BindView(R.id.tv_newproducts)
    TextView tvNewproducts;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_amk)
    TextView tv_amk;
    @BindView(R.id.ll_not_amk)
    LinearLayout ll_not_amk;
    @BindView(R.id.tv_not_amk)
    TextView tv_not_amk;
    @BindView(R.id.iv_not_amk)
    ImageView iv_not_amk;
    @BindView(R.id.rv_category)
    RecyclerView rv_category;
    @BindView(R.id.iv_back_top)
    ImageView ivBackTop;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Last activity info passed to getActType; the countdown's onTick reads its credit rate, and
     * getActType sets it before any timer is started.
     */
    ActTypeModel actType;
    /**
     * At most one live timer is kept; startCountDown cancels the previous one before replacing it.
     */
    CountDownTimer countDownTimer;

    private String searchKeyWords;

    private boolean integralGoods; //是否是积分商品
    private int categoryId;
    /**
     * The three arrays are read index by index in initView and must keep the same length; only the
     * price tab at index 2 carries an icon, which changePriceView swaps later.
     */
    private int[] tabTitles = new int[]{R.string.commodity_comprehensive, R.string.commodity_salesvolume, R.string.commodity_price};
    private int[] tabIcons = new int[]{0, 0, R.mipmap.jf_mr_icon};
    private int[] tabSelectedIcons = new int[]{0, 0, R.mipmap.jf_mr_icon};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * False shows the presenter's grid adapter, true its list adapter; only toggleListMode flips
     * it.
     */
    private boolean listMode = false;
    private DelegateAdapter delegateAdapter;
    /**
     * Holds a single adapter at index 0 once set; stays null until refreshAdapter or the first
     * notifyAdapterChanged creates it.
     */
    private List<DelegateAdapter.Adapter> adapters;
    private VirtualLayoutManager layoutManager;

    /**
     * Does nothing when no timer has been started; called from startCountDown, onDestroyView and
     * onDestroy.
     */
    public void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    @Override
    @NonNull
    public IntegralListContract.Presenter createPresenter() {
        // Each call builds a new presenter through newPresenter.
        return newPresenter();
    }


    @Override
    public void showContent(boolean pullToRefresh, List<GoodsListModel> data) {
        // Hands the presenter's results to onGoodsLoaded, which refreshes the adapter and the
        // refresh-layout state.
        onGoodsLoaded(pullToRefresh, (List<GoodsListModel>) data);
    }

    /**
     * The bundle keys written here are the ones initData reads back; renaming one side alone makes
     * that value fall back to null, false or 0.
     */
    public static IntegralListFragment newInstance(String searchKeyWords, boolean integralGoods,
                                                   String fromJump, int categoryId) {
        IntegralListFragment fragment = new IntegralListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKeyWords", searchKeyWords);
        bundle.putBoolean("isIntegralGoods", integralGoods);
        bundle.putString("filterStr", fromJump);
        bundle.putInt("categoryId", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // A pull-down reloads from the first page and load-more continues; both go through
        // loadData, which differs only in the pullToRefresh flag.
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                loadData(true);
            }
        });

        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });

        // The reload hook of the load-state view restarts a full refresh, as a pull-down would.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        // Example: index 2 builds the price tab from commodity_price with jf_mr_icon as both its
        // selected and unselected icon.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new CommonTabEntity(getString(tabTitles[i]), tabSelectedIcons[i], tabIcons[i]));
        }
        tablayout.setTabData(tabEntities);

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect (int position) {
                sortByTab(position);
            }

            @Override
            public void onTabReselect (int position) {
                // Reselecting a tab normally does nothing; the price tab at position 2 is sorted
                // again, so repeated taps reach setPrice each time.
                if (position == 2 || position == 3) {
                    sortByTab(position);
                }
            }
        });


        // The layout manager must exist before setupAdapter, because the DelegateAdapter is built
        // on it.
        setupRecyclerView();
        setupAdapter();
    }

    /**
     * Rebuilds the adapter list instead of only notifying, since list and grid come from different
     * presenter adapters.
     */
    public void toggleListMode () {
        this.listMode = !this.listMode;
        refreshAdapter();
    }

    public boolean isListMode () {
        return this.listMode;
    }

    @Override
    public boolean setFilterListView(int sort) {
        boolean hasFilter = true;
        switch (sort) {
            case 1: {
                tablayout.setCurrentTab(0);
                break;
            }
            case 2: {
                tablayout.setCurrentTab(1);
                break;
            }
            case 3: {
                getPresenter().setPriceLow(true); //最低排序
                tablayout.setCurrentTab(2);
                break;
            }
            case 4: {
                getPresenter().setPriceLow(false); //最高排序
                tablayout.setCurrentTab(2);
                break;
            }
            default: {
                hasFilter = false;
                break;
            }
        }
        return hasFilter;
    }

    @Override
    public boolean setFilterListView2(int zy, int hour8, int newProd) {
        boolean hasFilter = false;
        if (zy == 1) {
            tvSelfsupport.setSelected(!tvSelfsupport.isSelected());
            hasFilter = true;
        }
        if (hour8 == 1) {
            tvFastdelivery.setSelected(!tvFastdelivery.isSelected());
            hasFilter = true;
        }
        if (newProd == 1) {
            tvNewproducts.setSelected(!tvNewproducts.isSelected());
            hasFilter = true;
        }
        return hasFilter;
    }

    /**
     * 综合=0 销量=1 价格=2
     */
    private void sortByTab(int position) {
        // Jumps back to the top first so the newly sorted list is shown from its start.
        recyclerView.scrollToPosition(0);
        switch (position) {
            case 0: {
                getPresenter().setSynList();
                break;
            }
            case 1: {
                getPresenter().setSalesList();
                break;
            }
            case 2: { // 价格
                getPresenter().setPrice();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void changePriceView(boolean isLow) {
        // Called by the presenter to show the current price order on the tab 2 icon.
        if (isLow) {
            tablayout.getIconView(2).setImageResource(R.mipmap.jg_d);
        } else {
            tablayout.getIconView(2).setImageResource(R.mipmap.jg_g_icon);
        }
    }

    private void setupRecyclerView () {
        // DelegateAdapter in setupAdapter is built on this VirtualLayoutManager, so both must be
        // the same instance.
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Raises the pool for view type 0 to 10 recycled holders.
        viewPool.setMaxRecycledViews(0, 10);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The back-to-top button shows whenever the list is past its top. The filter bar
                // ll hides while dy > 0 and reappears on any other scroll.
                if (getDistance() > 0) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }

                if (dy > 0) {
                    ll.setVisibility(View.GONE);
                } else {
                    ll.setVisibility(View.VISIBLE);
                }
            }

            //计算向下滚动的距离
            public int getDistance() {
                // Estimates scrolled pixels as if every row had the height of the first visible
                // one. Example: first = 2, height = 300, top = -50 gives 2 * 300 + 50 = 650; at
                // the very top, first = 0 and top = 0 give 0.
                int first = layoutManager.findFirstVisibleItemPosition();
                View firstView = layoutManager.findViewByPosition(first);
                if (firstView != null) {
                    return first * firstView.getHeight() - firstView.getTop();
                }
                return 0;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Guards against a callback after the binding has cleared ll.
                if (ll == null) return;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops, position rather than direction decides, so the bar
                    // stays visible only at the very top.
                    int distance = getDistance();
                    if (distance > 0) {
                        ll.setVisibility(View.GONE);
                    } else {
                        ll.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        // Posted so it runs after layout, when ll has a measured height; before that,
        // listMarginTop returns 0.
        ll.post(new Runnable() {
            @Override
            public void run() {
                // The view may be unbound before the posted runnable runs.
                if (null == refreshLayout)
                    return;
                ClassicsHeader classicsHeader = (ClassicsHeader) refreshLayout.getRefreshHeader();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) classicsHeader.getLayoutParams();
                // Example: with ll 120 px tall, the header gets a 240 px top margin and a 120 px
                // start inset.
                params.setMargins(0, listMarginTop() * 2, 0, 0);
                refreshLayout.setHeaderInsetStart(listMarginTop());
            }
        });
    }

    @Override
    public int listMarginTop() {
        // Height of the filter bar, which is 0 until it has been laid out.
        return ll.getHeight();
    }

    private void setupAdapter () {
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    private void refreshAdapter () {
        BaseDelegateAdapter adapter;
        // Example: after one toggleListMode, listMode is true, so the presenter's list adapter is
        // shown on a color_ffffff background.
        if (listMode) {
            adapter = getPresenter().initListAdapter();
            recyclerView.setBackgroundResource(R.color.color_ffffff);
        } else {
            adapter = getPresenter().initGridAdapter();
            recyclerView.setBackgroundResource(R.color.color_f3f3f3);
        }

        // A new list replaces the old adapter entirely; notifyAdapterChanged later notifies
        // whatever sits at index 0.
        this.adapters = new ArrayList<>();
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);
    }

    private void notifyAdapterChanged () {
        BaseDelegateAdapter adapter = listMode ? getPresenter().initListAdapter() : getPresenter().initGridAdapter();
        // On the first data with no adapter yet, the one for the current mode is installed. After
        // that, only the adapter already at index 0 and the DelegateAdapter are notified.
        if (this.adapters == null) {
            this.adapters = new ArrayList<>();
            adapters.add(adapter);
            delegateAdapter.setAdapters(adapters);
        } else {
            adapters.get(0).notifyDataSetChanged();
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is loaded, not even the category list.
        if (bundle == null) {
            return;
        }
        searchKeyWords = bundle.getString("searchKeyWords");
        integralGoods = bundle.getBoolean("isIntegralGoods", false);
        categoryId = bundle.getInt("categoryId");

        String from = bundle.getString("filterStr");
        applyArguments(searchKeyWords, integralGoods, from, categoryId);

        // The category strip is requested here; its result arrives in showCategoryList.
        getPresenter().getGoodsCategoryList();
    }


    /**
     * Public, so an existing fragment can be pointed at new arguments. With a non-empty filter
     * string the presenter receives it and this method does not call loadData; with none, a full
     * load starts at once.
     */
    public void applyArguments (String searchKeyWords,
                                boolean integralGoods,
                                String from, int categoryId) {
        this.searchKeyWords = searchKeyWords;
        this.integralGoods = integralGoods;
        this.categoryId = categoryId;
        // The category reaches the presenter before any load, so the first request already carries
        // it.
        getPresenter().setCategoryId(categoryId);
        if (this.integralGoods) {
            getPresenter().setIntegralGoods();
        }
        if (!StringUtils.isEmpty(from)) {
            getPresenter().setfilterStr(from);
        } else {
            loadData(true);
        }
    }

    @NonNull
    public IntegralListContract.Presenter newPresenter () {
        return new IntegralListContract.Presenter();
    }

    @OnClick({R.id.tv_selfsupport, R.id.tv_fastdelivery, R.id.tv_newproducts,
            R.id.iv_not_amk, R.id.tv_brand, R.id.iv_back_top})
    public void onWidgtClick (View v) {
        // Repeated taps on the same view id within the utility's short window are dropped.
        if (ClickUtils.isFastDoubleClick(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.tv_selfsupport: {
                // Each filter button flips its selected state, and the presenter receives the new
                // state.
                tvSelfsupport.setSelected(!tvSelfsupport.isSelected());
                getPresenter().setSelfShop(tvSelfsupport.isSelected());
                break;
            }
            case R.id.tv_fastdelivery: {
                tvFastdelivery.setSelected(!tvFastdelivery.isSelected());
                getPresenter().setHour8(tvFastdelivery.isSelected());
                break;
            }
            case R.id.tv_newproducts: {
                tvNewproducts.setSelected(!tvNewproducts.isSelected());
                getPresenter().setNewProd(tvNewproducts.isSelected());
                break;
            }
            case R.id.iv_not_amk: {
                // Opens AMGuestActivity with jumpType 0; becomeAmGuestSuccess reloads once a
                // TAG_BECOME_AMGUEST event arrives.
                Bundle bundle = new Bundle();
                bundle.putInt("jumpType", 0);
                ActivityUtils.startActivity(bundle, getContextActivity(), AMGuestActivity.class);
                break;
            }
            case R.id.tv_brand: {
                // Brand only changes its own selected state; no presenter call or reload follows.
                tvBrand.setSelected(!tvBrand.isSelected());
                break;
            }
            case R.id.iv_back_top: {
                // Also brings back the category strip and hides the button until a later scroll
                // shows it again.
                recyclerView.scrollToPosition(0);
                rv_category.setVisibility(View.VISIBLE);
                ivBackTop.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // 仅下拉刷新时显示加载状态
        if (pullToRefresh)
            showLoadWithConvertor(1);
    }

    public void onGoodsLoaded(boolean pullToRefresh, List<GoodsListModel> goods) {
        // The adapter is notified before the refresh layout is finished. resetNoMoreData clears
        // any earlier end-of-list mark, so the presenter's current isGoodsNoMoreData value decides
        // it afresh.
        notifyAdapterChanged();

        refreshLayout.resetNoMoreData();
        // 下拉刷新与加载更多各自调用对应的结束重载
        if (pullToRefresh) {
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(getPresenter().isGoodsNoMoreData()));
        } else {
            refreshLayout.finishLoadMore(0, true, getPresenter().isGoodsNoMoreData());
        }

        // This also runs for load-more, so an empty further page switches the page to load state 2
        // as an empty first page does.
        if (goods.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }


    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        // Only a failed refresh shows load state 3, regardless of code or message.
        refreshLayout.finishRefresh();
        // Both are finished because the failure may come from either a refresh or a load-more.
        refreshLayout.finishLoadMore();
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    /**
     * 加载商品数据，pullToRefresh 为 true 时回到列表顶部重新加载
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        // Only a full reload resets the scroll, while load-more keeps the position. searchKeyWords
        // from the arguments goes with every request.
        if (pullToRefresh) {
            recyclerView.scrollToPosition(0);
        }
        getPresenter().findByActType(pullToRefresh, searchKeyWords);
    }

    @Override
    public void onItemClick(int position, GoodsListModel goodsModel, boolean showComment) {
        Bundle bundle = new Bundle();
        // The integral flag from the arguments is passed on to the details screen.
        bundle.putInt("goodsId", goodsModel.getGoodsId());
        bundle.putBoolean("isIntegralGoods", integralGoods); //是否积分商品
        bundle.putBoolean("showComment", showComment);
        ActivityUtils.startActivity(bundle, getContextActivity(), GoodsDetailsActivity.class);
    }

    @Override
    public void share(HomeItemsBean homeItemsBean) {

    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the views it writes to are cleared.
        cancelTimer();
        super.onDestroyView();
    }

    @Override
    public void getActType(ActTypeModel actTypeModel, boolean pullToRefresh, String filterStr) {
        this.actType = actTypeModel;
        // The list is requested before the banner is configured, whatever the activity info holds,
        // null included.
        getPresenter().getCommodityList(pullToRefresh, filterStr);
        // End times are parsed with this pattern in the device's default time zone. The banner
        // runs only while now is after the start and not after the end; null activity info hides
        // both banner views.
        String format = "yyyy-MM-dd HH:mm:ss";
        //根据不同用户 设置时间
        if (actTypeModel != null && DateUtils.isDateTimeAfter(new Date(), actTypeModel.getStartTime()) && !DateUtils.isDateTimeAfter(new Date(), actTypeModel.getEndTime())) {
            try {
                SimpleDateFormat sf = new SimpleDateFormat(format);
                // Remaining milliseconds until the end; for example, end 12:00:00 and now 11:59:00
                // give 60000, a one-minute countdown.
                long time = sf.parse(actTypeModel.getEndTime()).getTime() - new Date().getTime();
                TimeUtils.r(time);
                //非异界
                if (UserSpHelper.getUser().getAmGuestTypes() == 0) {
                    // Guest type 0 uses the ll_not_amk row with its tv_not_amk text, and any other
                    // type uses tv_amk. The remaining time is parsed again for the call.
                    tv_amk.setVisibility(View.GONE);
                    ll_not_amk.setVisibility(View.VISIBLE);
                    startCountDown(tv_not_amk, sf.parse(actTypeModel.getEndTime()).getTime() - new Date().getTime());
                } else {
                    ll_not_amk.setVisibility(View.GONE);
                    tv_amk.setVisibility(View.VISIBLE);
                    startCountDown(tv_amk, sf.parse(actTypeModel.getEndTime()).getTime() - new Date().getTime());
                }
            } catch (Exception e) {
                // A parse failure or other exception is only logged, and the banner views keep
                // their previous visibility.
                e.printStackTrace();
            }
        } else { //商品列表不显示限时积分

            tv_amk.setVisibility(View.GONE);
            ll_not_amk.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCategoryList(List<GoodsCategoryModel> categoryList) { // 分类列表
        // Inserts an "all" entry at index 0 of the received list, so the caller's list grows by
        // one and later indices shift.
        String allString = getString(R.string.all);
        categoryList.add(0, new GoodsCategoryModel(allString));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_category.setLayoutManager(linearLayoutManager);
        GoodsCategoryAdapter adapter = new GoodsCategoryAdapter(categoryList);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick (View view, int adapterPosition, Object object, int position) {
                GoodsCategoryModel category = (GoodsCategoryModel) object;
                getPresenter().setCategoryId(category.getId());
                adapter.setSelectedId(category.getId());
                loadData(true);
            }
        });
        // Highlights the category from the arguments. The scan below finds its index and defaults
        // to 0, the inserted entry, when no id matches.
        adapter.setSelectedId(categoryId);
        rv_category.setAdapter(adapter);
        int position = 0;
        for (int i = 0; i < categoryList.size(); i++) {
            if (categoryList.get(i).getId() == categoryId) {
                position = i;
                break;
            }
        }
        rv_category.smoothScrollToPosition(position);
    }

    //限时积分倒计时
    public void startCountDown(TextView textView, long time) {
        // Only one timer runs at a time, so any earlier banner's timer is stopped first.
        cancelTimer();
        // Ticks every 1000 ms for time ms; a non-positive time finishes at once and triggers a
        // reload.
        countDownTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (textView != null) {
                    textView.setVisibility(View.VISIBLE);
                    // isAdded guards the resource lookup once the fragment has left its activity.
                    // The text combines the credit rate rounded up and the remaining time.
                    if (isAdded())
                        textView.setText(getContextActivity().getResources().getString(R.string.goods_integral_amk_time,
                                ViewUtils.formatIntegerCeil(actType.getCreditRate()), TimeUtils.q(millisUntilFinished)));
                }
            }

            @Override
            public void onFinish() {
                // The reload runs findByActType again, so getActType decides anew whether a banner
                // is shown.
                loadData(true);
            }
        };
        countDownTimer.start();
    }


    /**
     * Delivered on the main thread for the TAG_BECOME_AMGUEST event, and the reload lets
     * getActType pick the banner view for the current guest type.
     */
    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {@Tag("TAG_BECOME_AMGUEST")}
    )
    public void becomeAmGuestSuccess(String msg) {  //刷新当前页面
        loadData(true);
    }

    @Override
    public void onDestroy() {
        // Also cancelled here; cancelTimer does nothing when no timer exists.
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integrallist;
    }
}
