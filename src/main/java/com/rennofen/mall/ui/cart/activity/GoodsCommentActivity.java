/*
 * Lists a product's reviews under four filter tags, with paging through load-more. goodsId comes
 * from the "goodsId" extra. Tapping a tag maps it to a commentType and reloads, while load-more
 * requests further results with the same goodsId and commentType. The presenter replies through
 * showContent, which stores the good, medium and bad counts, redraws the tag labels and sets the
 * footer's no-more-data state. It then rebuilds the list from the presenter's own result list and
 * adapters. onSelected keeps selectedTab and commentType in step.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.GoodsCommentContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.GoodsCommentModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

@Route(path = "/cart/GoodsCommentActivity")
public class GoodsCommentActivity extends BaseTopActivity implements GoodsCommentContract.View {

    /**
     * Stays 0 until filled from the "goodsId" extra by the injector.
     */
    @Autowired(name = "goodsId", required = true)
    int goodsId;

    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    DelegateAdapter delegateAdapter;
    /**
     * Review filter sent to the presenter. It is set only in onSelected; for example, tag 1 gives
     * 3.
     */
    int commentType = 0;
    /**
     * Counts from the latest response, shown in brackets on tags 1 to 3.
     */
    int goodCount = 0;
    int mediumCount = 0;
    int badCount = 0;
    /**
     * Index of the tag whose filter is currently loaded. It is used to skip a reload on a repeat
     * tap and to re-mark the selection after each response.
     */
    int selectedTab = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goodscomment;
    }

    @NonNull
    @Override
    public GoodsCommentContract.Presenter createPresenter() {
        return new GoodsCommentContract.Presenter();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);

        setRefreshLayout(refreshLayout);//加载刷新控件
        // Only load-more is enabled. A full reload comes from initData, a tag change or the status
        // page retry.
        refreshLayout.setEnableRefresh(false);
        setLoadMoreListener(new OnLoadMoreListener() {//加载更多监听
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // false keeps the current filter while requesting more results.
                loadData(false);
            }
        });
        setLoadService(refreshLayout, new Callback.OnReloadListener() {//设置加载状态页面加载数据接口
            @Override
            public void onReload(View v) {
                loadData(true);//点击重试
            }
        }, App.getInstance().getLoadConvertor());//设置状态页面的Convertor
        setupRecyclerView();

        //绑定数据
        String[] starLevel = getResources().getStringArray(R.array.goods_starLevel);
        //设置adapter
        flowlayout.setAdapter(new TagAdapter<String>(starLevel) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flow_goodsstarlevel,
                        flowlayout, false);

                // Tag 0 shows the bare label, and tags 1 to 3 append their count. For example, tag
                // 1 reads label(12) when goodCount is 12.
                switch (position) {
                    case 0:
                        tv.setText(s);
                        break;
                    case 1:
                        tv.setText(s + "(" + goodCount + ")");
                        break;
                    case 2:
                        tv.setText(s + "(" + mediumCount + ")");
                        break;
                    case 3:
                        tv.setText(s + "(" + badCount + ")");
                        break;
                }
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);

                // 标签位置对应的评价类型：全部0、好评3、中评2、差评1
                switch (position) {
                    case 0:
                        commentType = 0;
                        break;
                    case 1:
                        commentType = 3;
                        break;
                    case 2:
                        commentType = 2;
                        break;
                    case 3:
                        commentType = 1;
                        break;
                }
                // Reloads only when a different tag is picked. commentType is already updated
                // above, so loadData uses the new filter before selectedTab catches up.
                if (selectedTab != position) {
                    loadData(true);
                    selectedTab = position;
                }
            }
        });
    }

    /**
     * @描述 设置RecyclerView
     */
    private void setupRecyclerView() {
        //创建一个虚拟布局管理器
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContextActivity());
        //设置管理器
        recyclerView.setLayoutManager(layoutManager);
        //创建RecyclerView回收复用池
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        //设置RecyclerView池
        recyclerView.setRecycledViewPool(viewPool);
        //设置给recyclerView的Item设置回收的最大数量  表示0类型的回收最大数量是40
        viewPool.setMaxRecycledViews(0, 40);
        //创建代理适配器
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        //设置给RecyclerView
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load uses pullToRefresh true, so the status page shows while it runs.
        loadData(true);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Load-more calls skip the status page, so the current list stays visible meanwhile.
        if (pullToRefresh) {
            showLoadWithConvertor(1);
        }
    }

    @Override
    public void showContent(boolean refresh, GoodsCommentModel goodsCommentModel) {
        // The counts are replaced on every response, including load-more responses.
        goodCount = goodsCommentModel.getGoodComment();
        mediumCount = goodsCommentModel.getMediumComment();
        badCount = goodsCommentModel.getBadComment();
        // Re-marks the loaded tag. In the tag adapter this also redraws the tags, so getView picks
        // up the new counts.
        flowlayout.getAdapter().setSelectedList(selectedTab);

        // Clears any earlier no-more-data state before the presenter's current flag is applied
        // below.
        refreshLayout.resetNoMoreData();
        // Both branches end the load-more footer at once as successful, using the presenter's
        // no-more-data flag. They differ only in boxing.
        if (refresh) {//下拉刷新 恢复没有更多数据
            refreshLayout.finishLoadMore(0, true, Boolean.valueOf(((GoodsCommentContract.Presenter) getPresenter()).isListNoMoreData()));
        } else {//加载更多
            refreshLayout.finishLoadMore(0, true, ((GoodsCommentContract.Presenter) getPresenter()).isListNoMoreData());
        }

        // Emptiness is judged on the presenter's result list, not on the model passed in.
        if (CollectionUtils.isEmpty(((GoodsCommentContract.Presenter) getPresenter()).getResultBeanList())) {
            //显示空界面
            showLoadWithConvertor(2);
        } else {
            //更新数据
            delegateAdapter.clear();
            // The presenter builds the adapter chain from its result list, so this screen keeps no
            // list data of its own.
            delegateAdapter.setAdapters(((GoodsCommentContract.Presenter) getPresenter()).initListAdapter());
            delegateAdapter.notifyDataSetChanged();
            //请求布局
            recyclerView.requestLayout();
            //显示列表内容
            showLoadWithConvertor(4);
        }
    }


    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // Always stops the footer. Only a pull-to-refresh error replaces the content with status
        // 3, so a failed load-more keeps the list on screen.
        refreshLayout.finishLoadMore();
        if (pullToRefresh) {
            showLoadWithConvertor(3);
        }
    }

    /**
     * Receives true from initData, a tag change or a retry, and false from load-more. goodsId and
     * the current commentType go to the presenter with it.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((GoodsCommentContract.Presenter) getPresenter()).findGoodsComments(pullToRefresh, goodsId, commentType);
    }
}
