/*
 * The combination arrives as a Serializable intent extra and is placed in communityComboTag by the
 * generated injector, which has to run before initData or the screen stays empty. initData fills
 * the combination's name and a grid of its goods. Each goods carries the ids needed to open its
 * details page.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.famousteacher.adapter.CombGoodsAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：专题组合。Shows the goods of the combination "communityComboTag" tagged on a special's
 * picture; a goods opens its details.
 */
@Route(path = "/famous/FTSpecialCombs")
public class FTSpecialCombsActivity extends BaseTopActivity {

    /**
     * Null when the extra is missing, and initData checks for that before touching it.
     */
    @Autowired
    CombinationModel communityComboTag;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new DefaultContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_ft_special_combs;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        CommonTitleBar titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        setTitleBar(titlebar);
        // The bar always reads "组合", whichever combination is shown.
        titlebar.getCenterTextView().setText("组合");
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without a model or a goods list, the title and grid are left unset; an empty list still
        // builds an empty grid.
        if (communityComboTag == null || communityComboTag.getCommunityComboGoodsList() == null) {
            return;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(communityComboTag.getComboName());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Four columns: for example, 6 goods fill one row of 4 and a second row of 2.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        CombGoodsAdapter adapter = new CombGoodsAdapter(communityComboTag.getCommunityComboGoodsList());
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<CombinationModel.CommunityComboGoodsListBean>() {
            @Override
            public void onItemClick(View view, int viewType, CombinationModel.CommunityComboGoodsListBean data, int position) {
                // The three ids travel as int extras under these keys, which have to stay in step
                // with what GoodsDetailsActivity reads.
                Bundle bundle = new Bundle();
                bundle.putInt("goodsId", data.getGoodsId());
                bundle.putInt("skuId", data.getSkuId());
                bundle.putInt("communityId", data.getCommunityId());
                ActivityUtils.startActivity(bundle, GoodsDetailsActivity.class);
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
