/*
 * Shows a store's goods as a vertical list under a single top banner image, with pull-to-refresh
 * and load-more. initView wires the refresh, load-more and reload callbacks and builds one
 * DelegateAdapter holding two sections: a banner bound from homePageModel and a goods list bound
 * from goodsList. loadData asks the presenter for both the banner and a page of goods. The
 * presenter answers through showTopImage and showContent, which update those fields and notify the
 * matching adapter. A reload clears goodsList first while load-more appends to it, and the list
 * adapter and the click listeners all read that one shared list.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.estore.EstoreHomeSelfDeliveryContract;
import com.rennofen.mall.core.base.BaseTopFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.HomePageModel;
import com.rennofen.mall.model.main.HomeThemeModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.kingja.loadsir.callback.Callback;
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
 * 到店自提
 * 集爆款
 */
public class EstoreSelfDeliveryFragment extends BaseTopFragment<EstoreHomeSelfDeliveryContract.SelfDeliveryView, EstoreHomeSelfDeliveryContract.Presenter> implements EstoreHomeSelfDeliveryContract.SelfDeliveryView {

    /**
     * Arguments key written by newInstance and read back on every loadData call.
     */
    private static final String shopCodeKey = "KEY_SHOP_CODE";

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DelegateAdapter delegateAdapter;
    private BaseDelegateAdapter topImageAdapter;
    private BaseDelegateAdapter goodsAdapter;


    private HomePageModel homePageModel;
    /**
     * Created in setupRecyclerView; showContent changes it in place, and onBindViewHolder and both
     * click listeners read this field directly, so it must hold exactly the rows the goods adapter
     * is showing.
     */
    List<GoodsListModel> goodsList;

    /**
     * Set from the arguments in loadData, then sent to the presenter and put into the
     * detail-screen extras.
     */
    String shopCode;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_estore_self_delivery;
    }

    /**
     * The shop code travels in the fragment arguments, which Android restores when it recreates
     * the fragment, rather than in a field.
     */
    public static EstoreSelfDeliveryFragment newInstance (String shopCode){
        EstoreSelfDeliveryFragment fragment = new EstoreSelfDeliveryFragment();
        Bundle bundle = new Bundle();
        bundle.putString(shopCodeKey, shopCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public EstoreHomeSelfDeliveryContract.Presenter newPresenter() {
        return new EstoreHomeSelfDeliveryContract.Presenter();
    }

    @Override
    public EstoreHomeSelfDeliveryContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setRefreshLayout(refreshLayout);
        // Pull-to-refresh replaces the list (true); load-more appends the next page (false).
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
        // A retry from the load-service state screen does a full reload, like pull-to-refresh.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        // Must run after the listeners are set up and before any data arrives, because it creates
        // goodsList and both adapters that showContent and showTopImage use.
        setupRecyclerView();
    }

    private void setupRecyclerView() {

        //设置VirtualLayoutManager
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool(); /* 设置RecycledViewPool */
        recyclerView.setRecycledViewPool(viewPool);
        recyclerView.setItemAnimator(null);/* 设置去除动画 */
        // Keeps up to five recycled holders of view type 0 in the pool.
        viewPool.setMaxRecycledViews(0, 5);/* 设置RecyclerView Item数量可最大回收数量 */
        /* 设置DelegateAdapter */
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        /* 创建顶部图片适配器 */
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        topImageAdapter = new BaseDelegateAdapter(getContext(), linearLayoutHelper, R.layout.adapter_estore_self_delivery_top_img, 1, 123454) {

            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ViewLayoutUtil.setLinearSize(holder.getView(R.id.iv_img), 750, 670, true);
                if (homePageModel != null && homePageModel.getModules() != null && homePageModel.getModules().size() > 0) {
                    // Only the first module and its first item are read; an empty modules or items
                    // list leaves the image as it is.
                    HomeModulesBean bean = homePageModel.getModules().get(0);
                    if (bean != null && bean.getItems() != null && bean.getItems().size() > 0) {
                        ImageLoaderUtil.displayImage(bean.getItems().get(0).getSrc(), (ImageView) holder.getView(R.id.iv_img), R.mipmap.default_load);
                    }
                }
            }
        };

        delegateAdapter.addAdapter(topImageAdapter);

        LinearLayoutHelper linearLayoutHelper_goods = new LinearLayoutHelper();
        // Goods rows get 12dp left and right margins and a 7dp gap between rows; the banner
        // section has its own helper and no margin.
        linearLayoutHelper_goods.setMargin(SizeUtils.dp2px(12f), 0, SizeUtils.dp2px(12f), 0);
        linearLayoutHelper_goods.setDividerHeight(SizeUtils.dp2px(7f));
        goodsList=new ArrayList<>();
        goodsAdapter = new BaseDelegateAdapter(getContext(),linearLayoutHelper_goods, R.layout.adp_store_self_list, goodsList, 25) {
            @Override
            public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                // The position indexes goodsList directly, so the section's item count must match
                // the list size.
                GoodsListModel model = goodsList.get(position);
                ImageView iv_pic = holder.getView(R.id.iv_pic);
                TextView iv_name = holder.getView(R.id.iv_name);
                TextView tv_price = holder.getView(R.id.tv_price);
                TextView tv_price_old = holder.getView(R.id.tv_price_old);
                ImageLoaderUtil.loadImage(model.getImgUrl(), iv_pic, R.drawable.default_loading);
                tv_price.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
                // The market price fills the cart_money format string and is then drawn struck
                // through, beside the current price.
                tv_price_old.setText(getContext().getResources().getString(R.string.cart_money, ViewUtils.formatTwoDecimalsDown(model.getMarketPrice())));
                ViewUtils.applyStrikeThrough(tv_price_old);

                TextView tv_share_money = holder.getView(R.id.tv_share_money);
                // The start and end share rewards fill the two placeholders of qg_amk_up2, both
                // formatted with the floor helper.
                tv_share_money.setText(tv_share_money.getResources().getString(R.string.qg_amk_up2,
                        ViewUtils.formatTwoDecimalsFloor(model.getShareRewardStart()),
                        ViewUtils.formatTwoDecimalsFloor(model.getShareRewardEnd())));

                // Each bind installs new listeners holding the current position, so after
                // notifyDataSetChanged every visible row gets listeners for its new position.
                holder.getView(R.id.rl_item).setOnClickListener(new GoodsItemClickListener(position));
                holder.getView(R.id.bt_seckill_status).setOnClickListener(new GoodsStatusClickListener(position));

                //商品标签
                TagFlowLayout flowLayout = holder.getView(R.id.flowlayout);
                // A null or empty tag list makes the flow layout INVISIBLE rather than GONE, so it
                // still takes up its space in the row.
                if (model.getActTag() != null && model.getActTag().size() > 0) {
                    flowLayout.setVisibility(View.VISIBLE);
                    flowLayout.setAdapter(new ActTagAdapter(model.getActTag(),flowLayout));
                } else {
                    flowLayout.setVisibility(View.INVISIBLE);
                }
                // If both flags are set, the overseas badge wins, because the self-pickup branch
                // is only checked when isOverseasPurchase is false.
                if (model.isOverseasPurchase()) {//海外直购
                    SpanUtils.with(iv_name)
                        .append("  " + iv_name.getResources().getString(R.string.overseas_purchase) + "  ")
                        .setBackgroundColor(iv_name.getResources().getColor(R.color.color_F72E2E)).d(10)
                        .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + model.getGoodsName())
                        .create();
                } else if (model.isSelfPickup()) {//店内自提
                    SpanUtils.with(iv_name)
                        .append("  " + iv_name.getResources().getString(R.string.store_self) + "  ")
                        .setBackgroundColor(iv_name.getResources().getColor(R.color.color_FF0D86)).d(10)
                        .setForegroundColor(iv_name.getResources().getColor(R.color.color_ffffff)).setFontSize(10, true)
                        .append("  " + model.getGoodsName())
                        .create();
                } else {
                    // Plain text is set here because a recycled row may still hold a badge span
                    // from an earlier item.
                    iv_name.setText(model.getGoodsName());
                }
            }
        };

        delegateAdapter.addAdapter(goodsAdapter);
    }
    //商品点击事件
    private class GoodsItemClickListener implements View.OnClickListener{
        final int position;
        GoodsItemClickListener(int position){
            this.position=position;
        }
        @Override
        public void onClick(View v) {
            Bundle extras = new Bundle();
            extras.putInt("goodsId", goodsList.get(position).getGoodsId());
            extras.putString("shopCode", shopCode);
            ActivityUtils.startActivity(extras,getContextActivity(), GoodsDetailsActivity.class);
        }
    }
    //立即抢购按钮点击事件
    private class GoodsStatusClickListener implements  View.OnClickListener{
        final int position;
        GoodsStatusClickListener(int position){
            this.position=position;
        }
        @Override
        public void onClick(View v) {
            Bundle extras = new Bundle();
            extras.putInt("goodsId", goodsList.get(position).getGoodsId());
            extras.putString("shopCode", shopCode);
            ActivityUtils.startActivity(extras,getContextActivity(), GoodsDetailsActivity.class);
        }
    }
    /**
     * Turns each activity tag string into a colored TextView chip inside the row's TagFlowLayout.
     */
    private class ActTagAdapter extends TagAdapter<String>{
        private TagFlowLayout flowLayout;
        ActTagAdapter(List datas,TagFlowLayout flowLayout) {
            super( datas);
            this.flowLayout=flowLayout;
        }
        @Override
        public View getView(FlowLayout parent, int position, String goodslistModel) {
            // Inflated against flowLayout with attachToRoot false, so it takes the parent's layout
            // params and TagFlowLayout adds the view itself.
            TextView tv = (TextView) LayoutInflater.from(flowLayout.getContext()).inflate(R.layout.adapter_flow_recommend_goods,
                flowLayout, false);
            tv.setText(goodslistModel);
            // Only an exact match on this one literal gets the F72E2E background and text color;
            // any other tag gets the EB8715 styling.
            if ("包税".equals(goodslistModel)) {
                tv.setBackgroundResource(R.drawable.bg_discount_f72e2e_ffffff);
                tv.setTextColor(tv.getResources().getColor(R.color.color_F72E2E));
            } else {
                tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
            }
            return tv;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load counts as a reload, so the full-screen loading state is shown.
        loadData(true);
    }

    @Override
    public void loadData(boolean isReload) {
        // Re-read on every call; getArguments is only set when the fragment is created through
        // newInstance.
        shopCode=getArguments().getString(shopCodeKey);
        //集爆款固定取这个代码
        getPresenter().getTopImage("5efed2754cedfd0001a9fcd9");
        getPresenter().getStoreExplosiveGoodsList(isReload,shopCode, -1, "");
    }

    @Override
    public void showContent(boolean isReload, Object result) {}

    @Override
    public void showContent(boolean isReload, int page,Object result) {
        // Unchecked cast: the presenter must pass a List of GoodsListModel, or a
        // ClassCastException will surface later when an element is read.
        List<GoodsListModel> resultList=(List<GoodsListModel>)result;
        // A reload drops the old rows, ends the refresh header and switches the load service to
        // state 4 before the new page is appended.
        if (isReload) {
            goodsList.clear();
            refreshLayout.finishRefresh();
            showLoadWithConvertor(4);
        } else {
            // noMoreData is true when the page holds fewer than 20 items. For example, 20 items
            // leave load-more on, while 13 items mark the end of the list.
            refreshLayout.finishLoadMore(0,true,resultList.size()<20);
        }

        goodsList.addAll(resultList);
        goodsAdapter.notifyDataSetChanged();
        // Checked after the merge, so state 2 appears whenever the list ends up empty, in practice
        // after a reload that returns nothing.
        if(goodsList.size()==0){
            showLoadWithConvertor(2);
        }
    }

    @Override
    public void showLoading(boolean isReload) {
        // Load-more shows no full-screen loading state; the footer's own indicator covers it.
        if(isReload){
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showError(boolean isReload,int code, String error) {
        // Only a failed reload shows the error state; a failed load-more keeps the goods shown.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (isReload) {
            showLoadWithConvertor(3);
        }
    }

    @Override
    public void showListContent(Object value) {}

    @Override
    public void showTopImage(HomeThemeModel themeModel) {
        // Replacing the model and notifying the banner adapter makes it rebind and load the first
        // item of the first module.
        homePageModel =themeModel.getData();
        topImageAdapter.notifyDataSetChanged();
        // Color.parseColor accepts strings such as #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException for anything it cannot parse.
        recyclerView.setBackgroundColor(Color.parseColor(homePageModel.getColor()));
    }
}
