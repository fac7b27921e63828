/*
 * Lists a shop's goods in one vlayout grid with load-more paging, sorted by sales or price and
 * optionally filtered by a search keyword. The shop code comes from the arguments in initView, and
 * sortMode and searchKeyword are the state each request sends through presenter.getGoods. A sort
 * tap or setKeyword restarts from the first page, and load-more asks for the next page. The
 * presenter answers via showContent or showError. showContent creates the goods adapter once over
 * goodsList and afterwards only clears or appends to that list.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EStoreHomeSearchContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.ScreenSelectView;
import com.blankj.utilcode.util.SizeUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class EstoreSearchGoodsListsFragment extends BaseTopFragment<EStoreHomeSearchContract.View, EStoreHomeSearchContract.Presenter> implements EStoreHomeSearchContract.View {

    /**
     * Argument keys for newInstance; shopCodeKey is also the extra name used when opening goods
     * details.
     */
    public static final String shopCodeKey = "shopCode";
    public static final String typeKey = "type";
    /**
     * 默认状态
     */
    public static final int SORT_DEFAULT = 1;
    /**
     * 热销
     */
    public static final int SORT_SALE = 2;
    /**
     * 价格（低->高）
     */
    public static final int PRICE_TYPE_ASC = 1;
    /**
     * 价格（高->低）
     */
    public static final int PRICE_TYPE_DESC = 2;
    /**
     * 升序
     */
    public static final int SORT_PRICE_ASC = 3;
    /**
     * 降序
     */
    public static final int SORT_PRICE_DESC = 4;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.ssv_price)
    ScreenSelectView ssvPrice;

    private DelegateAdapter delegateAdapter;
    private BaseDelegateAdapter<GoodsListModel> goodsAdapter;

    /**
     * 店铺编码
     */
    private String shopCode;

    /**
     * Holds one of SORT_DEFAULT, SORT_SALE, SORT_PRICE_ASC or SORT_PRICE_DESC and is sent as-is to
     * getGoods. PRICE_TYPE_ASC and PRICE_TYPE_DESC share the numbers 1 and 2 with the first two
     * modes, so a bare value does not tell which set it came from.
     */
    private int sortMode = SORT_DEFAULT;

    /**
     * The list handed to the goods adapter; showContent mutates it in place and then notifies the
     * adapter, so it must stay the same instance.
     */
    private List<GoodsListModel> goodsList = new ArrayList<>();

    private String searchKeyword;//搜索关键字

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_search_goods;
    }

    @Override
    public EStoreHomeSearchContract.Presenter createPresenter() {
        return newPresenter();
    }

    public EStoreHomeSearchContract.Presenter newPresenter() {
        return new EStoreHomeSearchContract.Presenter();
    }

    public static EstoreSearchGoodsListsFragment newInstance(String shopCode, int type) {
        EstoreSearchGoodsListsFragment fragment = new EstoreSearchGoodsListsFragment();
        Bundle args = new Bundle();
        args.putString(EstoreSearchGoodsListsFragment.shopCodeKey, shopCode);
        args.putInt(EstoreSearchGoodsListsFragment.typeKey, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        shopCode = getArguments().getString(EstoreSearchGoodsListsFragment.shopCodeKey);

        setRefreshLayout(refreshLayout);
        // Configures SmartRefreshLayout through its setters; only load-more is driven
        // by this fragment.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.setLayoutManager(virtualLayoutManager);
        recyclerView.setAdapter(delegateAdapter);
        // 12 dp of padding on each side, converted to pixels for the current screen density.
        recyclerView.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12));
        // The load-state service wraps the refresh layout; reload from a state page requests the
        // first page again.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View view) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        ssvPrice.setTitle(getResourceString(R.string.commodity_price));
        ssvPrice.setOnSelectClickListener(priceSelectListener);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the price indicator to type 0, the same value updateSort uses for the non-price
        // modes.
        ssvPrice.updateType(0);
    }

    @OnClick(R.id.tv_sale)
    public void onSortClick(View view) {
        // The sales tap toggles between SORT_SALE and SORT_DEFAULT; from either price mode it goes
        // to SORT_SALE.
        if (sortMode == SORT_SALE) {
            sortMode = SORT_DEFAULT;
        } else {
            sortMode = SORT_SALE;
        }
        updateSort();
    }

    private ScreenSelectView.OnSelectClickListener priceSelectListener = new ScreenSelectView.OnSelectClickListener() {

        @Override
        public void onSelectClick(View view) {
            // Price taps start descending and then alternate: from default or sales a tap gives
            // SORT_PRICE_DESC (4), the next tap SORT_PRICE_ASC (3), the next 4 again.
            if (sortMode == SORT_PRICE_DESC) {
                sortMode = SORT_PRICE_ASC;
            } else {
                sortMode = SORT_PRICE_DESC;
            }
            updateSort();
        }
    };

    private void updateSort() {
        // Only SORT_SALE gives the sales label its highlight color; the price indicator gets 1 for
        // ascending, 2 for descending and 0 otherwise. For example the taps default, price, price,
        // sales give modes 1, 4, 3, 2.
        switch (sortMode) {
            case SORT_DEFAULT:
                tvSale.setTextColor(getResources().getColor(R.color.color_333333));
                ssvPrice.updateType(0);
                break;
            case SORT_SALE:
                tvSale.setTextColor(getResources().getColor(R.color.color_EB8715));
                ssvPrice.updateType(0);
                break;
            case SORT_PRICE_ASC:
                tvSale.setTextColor(getResources().getColor(R.color.color_333333));
                ssvPrice.updateType(1);
                break;
            case SORT_PRICE_DESC:
                tvSale.setTextColor(getResources().getColor(R.color.color_333333));
                ssvPrice.updateType(2);
                break;
            default:
                break;
        }
        // Any sort change drops the loaded pages and requests page one with the new sortMode.
        loadData(true);
    }

    @Override
    public void showContent(boolean pullToRefresh, Object data) {
        // The adapter and its click handler are built on the first response only, and later
        // responses reuse them.
        if (goodsAdapter == null) {
            goodsAdapter = getPresenter().initGoodsAdapter(goodsList);
            goodsAdapter.setOnItemClickLitener(new BaseDelegateAdapter.OnItemClickLitener<GoodsListModel>() {
                @Override
                public void onItemClick(View view, GoodsListModel item, int position) {
                    super.onItemClick(view, item, position);
                    // greenChannel makes ARouter skip its interceptors for this route; goodsId and
                    // shopCode go along as extras.
                    ARouter.getInstance().build("/goods/GoodsDetailsActivity")
                            .withInt("goodsId", item.getGoodsId())
                            .withString(shopCodeKey, shopCode)
                            .greenChannel().navigation();
                }
            });
            delegateAdapter.addAdapter(goodsAdapter);
        }

        // A null first page means empty; a null later page is treated as an empty page.
        if (pullToRefresh && data == null) {
            showLoadWithConvertor(2);
            return;
        }
        // The raw data is cast unchecked to a goods list; on a later page, null becomes an empty
        // list.
        List<GoodsListModel> dataList = data == null ? new ArrayList<GoodsListModel>() : (List<GoodsListModel>) data;
        // A first page clears the list and ends the refresh, while a later page only ends the
        // load-more spinner; in both cases the new items are then appended.
        if (pullToRefresh) {
            goodsList.clear();
            showLoadWithConvertor(4);
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore(true);
        }
        goodsList.addAll(dataList);
        // A page shorter than 100 items marks the end: 100 items keep load-more on, while 37 or 0
        // turn it off.
        refreshLayout.setNoMoreData(dataList.size() < 100);
        // An empty list here switches the overlay to code 2, even right after code 4 was shown for
        // a first page.
        if (goodsList.size() == 0) {
            showLoadWithConvertor(2);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        super.showLoading(pullToRefresh);
        // Only first-page loads cover the list with state code 1; a load-more keeps the current
        // items visible.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Without a shop code no request is made and state code 2 is shown.
        if (TextUtils.isEmpty(shopCode)) {
            showLoadWithConvertor(2);
            return;
        }
        presenter.getGoods(pullToRefresh, shopCode, sortMode, searchKeyword);
    }

    @Override
    public void showError(boolean isPullToRefresh, int errorCode, String error) {
        // A failed first page shows state code 3; a failed later page only stops the load-more
        // spinner and keeps the loaded items.
        if (isPullToRefresh) {
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 商品搜索使用
     *
     * @param keyword
     */
    public void setKeyword(String keyword) {
        // The keyword is kept for every later request, including load-more and sort changes, and
        // page one is reloaded.
        searchKeyword = keyword;
        loadData(true);
    }

    @Override
    public String getShopCode() {
        return shopCode;
    }
}
