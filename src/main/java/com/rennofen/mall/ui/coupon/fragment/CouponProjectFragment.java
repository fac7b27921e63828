/*
 * Shows the project-coupon list with a row of brand tags, a sort popup and pull-to-refresh and
 * load-more paging. Each filter change (brand tag, sort, city from setCityChoose, search from
 * setSearchKey) is written into the presenter and then calls loadData(true), which requests the
 * count of unreceived coupons, the brand list and a page of coupons. The presenter answers through
 * showNoReceiveOrder, showStoreBrand and showContent; showContent takes its adapters from
 * presenter.initList and ends the refresh or load-more state, while showError steps the page back
 * on a failed load-more. brandPosition is shared between the tag renderer and the click handlers,
 * so the selected tag stays highlighted.
 */
package com.rennofen.mall.ui.coupon.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.CouponAllProContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.coupon.CouponOrderEntity;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.ui.coupon.StoreRankingPopupview;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：项目卡券列表
 */
public class CouponProjectFragment extends BaseTopFragment<CouponAllProContract.View, CouponAllProContract.Presenter> implements CouponAllProContract.View {


    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.rd_integrated)
    RadioButton rdIntegrated;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * 品牌标签适配器
     */
    private TagAdapter brandTagAdapter;
    /**
     * 布局适配器
     */
    private DelegateAdapter delegateAdapter;
    /**
     * 品牌标签 数据源
     */
    private List<StoreBrandEntity> brandList;
    /**
     * 选择品牌的索引
     */
    private int brandPosition = 0;

    /**
     * 门店距离排序选择
     */
    private StoreRankingPopupview storeRankingPopupview;

    public CouponProjectFragment() {
    }

    public static CouponProjectFragment newInstance() {

        return new CouponProjectFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_coupon_project;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Pull-to-refresh and the reload from the error page both restart from the first page with
        // loadData(true); load-more continues with loadData(false).
        setRefreshLayout(refreshLayout);
        setRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }
        });
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());

        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        // The pool keeps up to 10 recycled views of view type 0.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 10);
        // 设置适配器
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);

        // brandList is the tag adapter's backing list; showStoreBrand changes it in place so the
        // adapter sees the new data.
        brandList = new ArrayList<>();
        brandTagAdapter = new TagAdapter<StoreBrandEntity>(brandList) {
            @Override
            public View getView(FlowLayout parent, int position, StoreBrandEntity o) {
                View view = getLayoutInflater().inflate(R.layout.adp_coupon_project_flow, flowlayout, false);
                TextView tv = view.findViewById(R.id.tv_tag);
                tv.setText(o.getName());
                // Only the tag at brandPosition gets the highlight color; all others are drawn
                // grey.
                if (brandPosition == position) {
                    tv.setTextColor(getResources().getColor(R.color.color_C8A063));
                } else {
                    tv.setTextColor(getResources().getColor(R.color.color_666666));
                }
                return view;
            }
        };
        flowlayout.setAdapter(brandTagAdapter);

        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // Stores the index, redraws the tags so the highlight moves, sets the presenter's
                // brand id from that entry and reloads from the first page.
                brandPosition = position;
                brandTagAdapter.notifyDataChanged();
                getPresenter().setBrandId(brandList.get(brandPosition).getId());//设置品牌id
                loadData(true);
                return true;
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // setProOrCash(true) is set on the presenter before the first load.
        getPresenter().setProOrCash(true);
        loadData(true);
    }

    @Override
    public CouponAllProContract.Presenter createPresenter() {
        return new CouponAllProContract.Presenter();
    }

    @Override
    public void showLoading(boolean flag) {
        super.showLoading(flag);
        if (flag) showLoadWithConvertor(1);
    }

    @Override
    public void showError(boolean fromRefresh, int error_code, String msg) {
        super.showError(fromRefresh, error_code, msg);
        // A failed refresh ends the refresh and shows the error state; a failed load-more steps
        // the presenter's page number back by one, for example from 3 to 2, and only shows a
        // toast, keeping the list already loaded.
        if (fromRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            getPresenter().getPojectApiAttr().setPage(getPresenter().getPojectApiAttr().getPage() - 1);
            showToast(msg);
        }
    }

    @Override
    public void showStoreBrand(List<StoreBrandEntity> list) {
        // A null or empty list is ignored and the old tags stay; otherwise a synthetic entry with
        // id 0 goes first, so [A, B] from the server becomes [全部品牌, A, B], and brandPosition is
        // left as it was.
        if (brandTagAdapter == null || !CollectionUtils.isNotEmpty(list)) return;
        brandList.clear();
        brandList.addAll(list);
        StoreBrandEntity storeBrandEntity = new StoreBrandEntity();
        storeBrandEntity.setName("全部品牌");
        storeBrandEntity.setId(0);
        brandList.add(0, storeBrandEntity);
        brandTagAdapter.notifyDataChanged();
    }

    @Override
    public void receiveCashSuccess(String userCouponIds) {

    }

    @Override
    public void receiveProSuccess(int activateId) {

    }

    @Override
    public void showNoReceiveOrder(int num) {
        // The hint is shown only for a positive count and hidden for 0 or less.
        if (num > 0) {
            tvOrder.setText(getString(R.string.coupon_free_get, num));
            tvOrder.setVisibility(View.VISIBLE);
        } else {
            tvOrder.setVisibility(View.GONE);
        }

    }

    @Override
    public void showContent(boolean refresh, List dataList) {
        // Adapters are rebuilt from the presenter each time, so initList must return at least one
        // adapter; dataList only decides the paging and empty states below.
        List<DelegateAdapter.Adapter> adapters = getPresenter().initList();
        delegateAdapter.setAdapters(adapters);
        adapters.get(0).notifyDataSetChanged();
        delegateAdapter.notifyDataSetChanged();


        if (refresh) {
            refreshLayout.finishRefresh();
        } else {
            int size = 0;
            if (!CollectionUtils.isEmpty(dataList)) {
                size = dataList.size();
            }
            // No more data is reported when the page is short, for example 7 items with a page
            // size of 10.
            refreshLayout.finishLoadMore(0, true,
                    size < getPresenter().getPojectApiAttr().getPageSize());
        }
        // The empty state is shown only for a refresh with no items; a load-more that returns
        // nothing keeps the current list.
        if (refresh && (dataList == null || dataList.size() == 0)) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
    }


    @Override
    public void showAddressInfo(int downType, List<AddressSelectModel> list) {
    }

    @Override
    public void showLocationInfo(String cityName) {
    }

    @Override
    public void showOrderInfo(CouponOrderEntity couponOrderEntity) {
    }

    @Override
    public void loadData(boolean fromRefresh) {
        // Each load also fetches the unreceived count and the brand list again, so the brand tags
        // are rebuilt on every page load.
        getPresenter().findNotReceiveCoupon();
        getPresenter().getStoreBrandList();
        getPresenter().loadData(fromRefresh);
    }

    /**
     * 设置位置
     */
    public void setCityChoose(int provincesId, int cityId, int disId) {
        // An id of 0 or less becomes null to clear that level, so setCityChoose(12, 0, 0) keeps
        // province 12 and clears city and area.
        getPresenter().setProvince(provincesId > 0 ? provincesId : null);
        getPresenter().setCity(cityId > 0 ? cityId : null);
        getPresenter().setArea(disId > 0 ? disId : null);
        // A city change resets the brand to index 0 and id 0, the "全部品牌" entry that showStoreBrand
        // puts first.
        brandPosition = 0;
        brandTagAdapter.notifyDataChanged();
        getPresenter().setBrandId(0);//设置品牌id

        loadData(true);
    }

    @OnClick(R.id.rd_integrated)
    public void onClick(View view) {
        if (view.getId() == R.id.rd_integrated) {
            // A tap while the popup is showing closes and discards it; otherwise a new popup is
            // built each time, starting from the current sorting.
            if (storeRankingPopupview != null && storeRankingPopupview.isShow()) {
                storeRankingPopupview.dismiss();
                storeRankingPopupview = null;
                return;
            }

            // Choosing an entry puts its name on the button, stores its type as the sorting and
            // reloads from the first page.
            storeRankingPopupview = StoreRankingPopupview.newInstance(view, getSorting(), new StoreRankingPopupview.DataListener() {
                @Override
                public void chooseFinish(int type, String name) {
                    rdIntegrated.setText(name);
                    getPresenter().setSorting(type);
                    loadData(true);
                }
            }, new SimpleCallback() {
                @Override
                public void onShow() {
                    super.onShow();
                    rdIntegrated.setChecked(true);
                }

                @Override
                public void onDismiss() {
                    super.onDismiss();
                    rdIntegrated.setChecked(false);
                }
            });

            storeRankingPopupview.toggle();
        }
    }

    private int getSorting() {
        // A null sorting in the presenter counts as 0.
        return getPresenter().getSorting() == null ? 0 : getPresenter().getSorting();
    }

    /**
     * 搜索设置
     */
    public void setSearchKey(String key) {
        // The new key replaces the old one and the list reloads from the first page; an empty key
        // is passed on as it is.
        getPresenter().setSearchKey(key);
        loadData(true);
    }


}
