/*
 * Shows a coupon's summary above a growing list of recommended goods, fetched by the coupon's
 * threshold amount one page per load-more, plus a cart total line. initData fixes the coupon
 * fields from the intent, preferring a serialized bean over three separate extras, then asks for
 * the first page. getRecommendSuccess appends each page to goodsList and rebuilds both sections
 * from scratch. setCartCount and addCart are view callbacks that update the total line and open a
 * goods' details. Pull-to-refresh is switched off, so the list only grows.
 */
package com.rennofen.mall.ui.facial.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.facial.BeautyCouponGoodsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.util.ViewUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：凑单领券. Tells how much more to buy for the coupon and recommends goods priced from the
 * coupon's threshold; a recommended goods opens its details to be added to the cart. The coupon
 * comes as "couponTitle", "couponMoney" and "activityMoney", or as a "contentBean".
 */
@Route(path = "/facial/BeautyCouponGoodsActivity")
public class BeautyCouponGoodsActivity extends BaseTopActivity<BeautyCouponGoodsContract.View, BeautyCouponGoodsContract.Presenter>
        implements BeautyCouponGoodsContract.View {

    /**
     * Found by id in initView; null before it runs.
     */
    CommonTitleBar titlebar;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tv_cart;

    private DelegateAdapter delegateAdapter;
    /**
     * Every page received so far, in arrival order; the shown code only adds to it, so the
     * recommend section always gets the full list.
     */
    private final List<GoodsListModel> goodsList = new ArrayList<>();
    private String couponTitle;
    private double couponMoney;
    /**
     * The threshold amount; it is the only value sent when asking for recommendations.
     */
    private double activityMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_beauty_coupon_goods;
    }

    @NonNull
    @Override
    public BeautyCouponGoodsContract.Presenter createPresenter() {
        return new BeautyCouponGoodsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        tv_cart = (TextView) findViewById(R.id.tv_cart);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("凑单领券");
        setRefreshLayout(refreshLayout);
        // Only load-more stays on; each pull on the footer asks for the next page.
        setEnableRefresh(false);
        setLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // A non-null bean wins; otherwise the three extras are read, with missing amounts
        // defaulting to 0.0 and a missing title to null.
        BeautyCouponModel.ContentBean contentBean = (BeautyCouponModel.ContentBean) getIntent().getSerializableExtra("contentBean");
        if (contentBean != null) {
            couponTitle = contentBean.getName();
            couponMoney = contentBean.getMoney();
            activityMoney = contentBean.getActivityMoney();
        } else {
            couponTitle = getIntent().getStringExtra("couponTitle");
            couponMoney = getIntent().getDoubleExtra("couponMoney", 0);
            activityMoney = getIntent().getDoubleExtra("activityMoney", 0);
        }
        // loadData ignores its flag, so the first request and every load-more send the same
        // activityMoney.
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        getPresenter().getRecommendList(activityMoney);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, Boolean data) {
    }

    /**
     * Each call brings the next page; the list is rebuilt from every page so far.
     */
    @Override
    public void getRecommendSuccess(List<GoodsListModel> goodsListModelList) {
        refreshLayout.finishLoadMore();
        if (goodsListModelList != null) {
            // A null page adds nothing but still turns load-more off and redraws.
            goodsList.addAll(goodsListModelList);
        }
        // Pages hold 21 goods; a short page is the last.
        setEnableLoadMore(goodsListModelList != null && goodsListModelList.size() >= 21);
        // Example: after pages of 21 and 7 goods, goodsList holds 28 items and load-more is off.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
        // The top section is rebuilt on each page from the coupon fields fixed in initData.
        adapters.add(getPresenter().initTopView(couponTitle, couponMoney, activityMoney));
        adapters.add(getPresenter().initRecommendView(goodsList));
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // An error never replaces the list: the footer stops, the message is toasted and load-more
        // stays as the retry.
        refreshLayout.finishLoadMore();
        showToast(errorMsg);
    }

    @Override
    public void setCartCount(int count, double price) {
        // The label is replaced whole on each call, with the price passed through
        // ViewUtils.formatTwoDecimalsDown before it is appended.
        tv_cart.setText("已选" + count + "件 合计¥" + ViewUtils.formatTwoDecimalsDown(price));
    }

    /**
     * The goods details page picks the spec and puts it in the cart.
     */
    @Override
    public void addCart(GoodsListModel goodsListModel) {
        // Only the goods id travels to the details page, by route.
        ARouter.getInstance().build("/goods/GoodsDetailsActivity").withInt("goodsId", goodsListModel.getGoodsId()).navigation();
    }
}
