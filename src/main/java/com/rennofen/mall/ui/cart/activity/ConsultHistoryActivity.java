/*
 * Shows the consultation history for one return order as a single vertical list. initData reads
 * returnOrderNo from the launching intent's extras and closes the screen if the intent or its
 * extras are absent. loadData asks the presenter for that order's history, and the presenter
 * answers through showLoading, showContent or showError. A non-empty result goes to updateList,
 * which rebuilds the adapter chain from scratch each time. The status page's retry action calls
 * loadData again with the same returnOrderNo.
 */
package com.rennofen.mall.ui.cart.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.cart.ConsultHistoryContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.ConsultHistoryModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.kingja.loadsir.callback.Callback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询记录页面
 */
public class ConsultHistoryActivity extends BaseTopActivity implements ConsultHistoryContract.View {


    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Set once in initData and reused by every loadData call, including retries from the status
     * page.
     */
    private String returnOrderNo;
    private DelegateAdapter delegateAdapter;
    /**
     * Replaced by a fresh list in each updateList call, so the previous history adapter is dropped
     * rather than kept alongside the new one.
     */
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Holds the adapter from the latest createHistoryAdapter call; each call overwrites it.
     */
    private BaseDelegateAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_consulthistory;//设置布局
    }

    @NonNull
    @Override
    public ConsultHistoryContract.Presenter createPresenter() {
        return new ConsultHistoryContract.Presenter();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The status page wraps the RecyclerView; tapping retry reloads with pullToRefresh true.
        setLoadService(recyclerView, new Callback.OnReloadListener() {//设置状态布局
            @Override
            public void onReload(View v) {
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());//设置状态页面的Convertor
        // Creates delegateAdapter, which updateList later fills with the history adapter.
        setupRecyclerView();//设置recyclerView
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
        Intent intent = getIntent();//获取intent
        // Without an intent or its extras there is no order number to query, so the screen closes
        // instead of loading.
        if (intent == null) {
            finish();
            return;
        }

        Bundle bundle = intent.getExtras();//使用intent获取bundle
        if (bundle == null) {
            finish();
            return;
        }
        // Yields null when the extras lack this key.
        returnOrderNo = bundle.getString("returnOrderNo");//不指定默认值
        loadData(true);//加载数据
    }

    /**
     * @描述 更新咨询历史列表
     */
    private void updateList(final List<ConsultHistoryModel> data) {
        // 保存适配器
        adapters = new ArrayList<>();
        // 更新适配器
        adapters.add(createHistoryAdapter(data));
        //更新数据
        delegateAdapter.setAdapters(adapters);
        //请求布局
        recyclerView.requestLayout();
    }

    /**
     * @描述 创建咨询历史适配器
     */
    public BaseDelegateAdapter createHistoryAdapter(final List<ConsultHistoryModel> data) {
        // One linear helper lays out every record in a single column.
        LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
        //创建适配器
        historyAdapter = new BaseDelegateAdapter(getContextActivity(), layoutHelper, R.layout.adapter_consulthistory, data, 1) {
            @Override
            public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                super.onBindViewHolder(holder, position);
                // Indexes the list passed to createHistoryAdapter, so positions match the
                // presenter's records one to one.
                ConsultHistoryModel model = data.get(position);
                // Type 0 records show the signed-in user's avatar and nickname from UserSpHelper.
                // Any other type shows the record's memberUrl and shopName. For example, a type 1
                // record shows the shop's picture and name in the same two views.
                if (model.getType() == 0) {
                    //初始化图像显示
                    ImageLoaderUtil.displayImage(UserSpHelper.getUser().getAvatarUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    //设置店铺名称
                    ((TextView) holder.getView(R.id.tv_store)).setText(UserSpHelper.getUser().getNikeName());
                } else {
                    //初始化图像显示
                    ImageLoaderUtil.displayImage(model.getMemberUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    //设置店铺名称
                    ((TextView) holder.getView(R.id.tv_store)).setText(model.getShopName());
                }
                //设置时间
                ((TextView) holder.getView(R.id.tv_time)).setText(model.getUpdateTime());
                //设置详细信息
                ((TextView) holder.getView(R.id.tv_info)).setText(model.getText());
            }
        };

        return historyAdapter;
    }

    @Override
    public void showLoading(boolean pullToRefresh) {//loading页面
        // Passes 1 for every load, whether or not it is a pull-to-refresh.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, List<ConsultHistoryModel> resultBeanList) {
        // An empty result shows status 2 and leaves the previous adapters in place. A non-empty
        // one shows status 4 and then rebuilds the list.
        if (resultBeanList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
            updateList(resultBeanList);
        }

    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String msg) {
        // Every error leads to the same status 3 page; errorCode and msg are not used.
        showLoadWithConvertor(3);
    }

    /**
     * pullToRefresh is not used; every call requests the full history for returnOrderNo.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((ConsultHistoryContract.Presenter) getPresenter()).getReturnHistory(returnOrderNo);
    }


}
