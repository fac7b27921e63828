/*
 * Binds a store-list module that has three tabs above a horizontal, auto-scrolling list of stores.
 * bind lays out backgrounds and inner margins, then shows either the list or an empty view
 * depending on whether otherList has entries, and reapplies the tab selection. Tab clicks go
 * through onClick to selectMenu, which restyles the three tabs, stores the index and reports it
 * through onCallBack. The list's adapter and spacing are rebuilt only when the list object or
 * itemSpace changes.
 */
package com.rennofen.mall.ui.main.holder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.ui.discovery.record.widget.HalfSpaceItemDecoration;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.weight.AutoPollAdapter;
import com.rennofen.mall.weight.AutoPollRecyclerView;
import com.blankj.utilcode.util.CollectionUtils;

import java.util.List;

/**
 * 门店列表 带tab切换 item点击是原生 切换 tab 后回调选中下标
 */
public class OfflineStoreHolder extends VBaseHolder<Object> implements View.OnClickListener {
    /**
     * Built by setupOtherList and null until a bind finds a non-empty otherList.
     */
    AutoPollAdapter<EStoreOfflineStoreModel.ContentBean> adapter;
    LinearLayout menu1;
    LinearLayout menu2;
    LinearLayout menu3;
    ImageView location1;
    ImageView location2;
    ImageView location3;
    TextView menuText1;
    TextView menuText2;
    TextView menuText3;
    /**
     * -1 means no tab has been styled yet, so the first bind selects tab 0. After that it stays
     * between 0 and 2 across rebinds, so a recycled holder keeps the earlier tab.
     */
    int selectedIndex = -1;
    /**
     * The list and spacing the current adapter was built with, compared by reference rather than
     * by content.
     */
    private List<EStoreOfflineStoreModel.ContentBean> boundList;
    private int boundItemSpace;
    private HalfSpaceItemDecoration itemDecoration;

    public OfflineStoreHolder(View itemView) {
        super(itemView);
        menu1 = getView(R.id.ll_menu1);
        menu2 = getView(R.id.ll_menu2);
        menu3 = getView(R.id.ll_menu3);
        location1 = getView(R.id.iv_location1);
        location2 = getView(R.id.iv_location2);
        location3 = getView(R.id.iv_location3);
        menuText1 = getView(R.id.tv_menu1);
        menuText2 = getView(R.id.tv_menu2);
        menuText3 = getView(R.id.tv_menu3);
        menu1.setOnClickListener(this);
        menu2.setOnClickListener(this);
        menu3.setOnClickListener(this);
    }

    @Override
    public void setData(int position, Object data) {
        bind(position, (HomeModulesBean) data);
    }

    public void bind(int position, HomeModulesBean bean) {
        super.setData(position, bean);
        ImageLoaderUtil.loadImage(bean.getExpandBackSrc(), (ImageView) getView(R.id.iv_bg));
        ImageLoaderUtil.loadImage(bean.getInnerBackSrc(), (ImageView) getView(R.id.iv_inner));
        ViewLayoutUtil.setRelativeLayout(getView(R.id.iv_inner),
                -1,
                -1,
                bean.getInnerMarginLeft(),
                bean.getInnerMarginTop(),
                bean.getInnerMarginRight(),
                bean.getInnerMarginBottom(),
                true);

        // The list container's padding adds 16 to the left and bottom inner margins and uses a
        // fixed top of 16; for example, left 10, right 8 and bottom 20 give 26, 16, 8, 36.
        ViewLayoutUtil.setPaddingScaled(getView(R.id.ll),
                bean.getInnerMarginLeft() + 16,
                16,
                bean.getInnerMarginRight(),
                bean.getInnerMarginBottom() + 16);
        ViewLayoutUtil.setPaddingScaled(getView(R.id.rl_top),
                bean.getInnerMarginLeft(),
                bean.getInnerMarginTop(),
                0,
                0);
        // With an empty or null otherList, setupOtherList is skipped and the adapter from an
        // earlier bind stays attached behind the empty view.
        if (CollectionUtils.isNotEmpty(bean.getOtherList())) {
            setupOtherList(bean.getOtherList(), bean.getItemSpace());
            setVisible(R.id.ll_rv, true);
            setVisible(R.id.ll_empty, false);
        } else {
            setVisible(R.id.ll_rv, false);
            setVisible(R.id.ll_empty, true);
        }
        // A rebind with a tab already chosen returns early in selectMenu without restyling or
        // callback. Only the first bind, at -1, styles tab 0 and fires the callback.
        selectMenu(selectedIndex);
    }

    private void selectMenu(int i) {
        // Negative indexes map to the first tab.
        if (i < 0)
            i = 0;
        // Reselecting the current tab does nothing, so onCallBack fires only when the selection
        // changes.
        if (selectedIndex == i) return;
        // All tabs are reset to the unselected look before the chosen one is highlighted. The
        // first tab has its own background images, and the other two share one pair.
        menu1.setBackgroundResource(R.mipmap.bg_offline_top1_n);
        menu2.setBackgroundResource(R.mipmap.bg_offline_top2_n);
        menu3.setBackgroundResource(R.mipmap.bg_offline_top2_n);
        location1.setVisibility(View.GONE);
        location2.setVisibility(View.GONE);
        location3.setVisibility(View.GONE);
        menuText1.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
        menuText2.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
        menuText3.setTextColor(mContext.getResources().getColor(R.color.color_9B9B9B));
        switch (i) {
            case 0:
                menu1.setBackgroundResource(R.mipmap.bg_offline_top1_s);
                location1.setVisibility(View.VISIBLE);
                menuText1.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                break;
            case 1:
                menu2.setBackgroundResource(R.mipmap.bg_offline_top2_s);
                location2.setVisibility(View.VISIBLE);
                menuText2.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                break;
            case 2:
                menu3.setBackgroundResource(R.mipmap.bg_offline_top2_s);
                location3.setVisibility(View.VISIBLE);
                menuText3.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));
                break;
        }
        selectedIndex = i;
        // Reports the newly selected index through the base holder's callback.
        onCallBack(selectedIndex);
    }


    /**
     * Once the adapter exists, later calls with the same otherList and itemSpace only refresh it;
     * a different otherList or itemSpace rebuilds the adapter and the spacing.
     */
    private void setupOtherList(List<EStoreOfflineStoreModel.ContentBean> otherList, int itemSpace) {
        if (adapter != null && otherList == boundList && itemSpace == boundItemSpace) {
            adapter.notifyDataSetChanged();
            return;
        }
        boundList = otherList;
        boundItemSpace = itemSpace;
        adapter = new OfflineStoreAdapter(this, otherList);
        AutoPollRecyclerView recyclerView = getView(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        // The previous item decoration is removed so only one spacing is applied.
        if (itemDecoration != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
        itemDecoration = new HalfSpaceItemDecoration(itemSpace);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter);
        // Auto-scrolling starts only with more than five stores; for example, six stores start it
        // and five do not.
        if (otherList != null && otherList.size() > 5) {
            recyclerView.start();
        }
    }

    @Override
    public void onClick(View v) {
        // Maps each tab container to its index, and clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.ll_menu1:
                selectMenu(0);
                break;
            case R.id.ll_menu2:
                selectMenu(1);
                break;
            case R.id.ll_menu3:
                selectMenu(2);
                break;
        }
    }
}
