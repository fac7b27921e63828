/*
 * Lists records fetched by a BeautyCardRecordContract.Presenter in a RecyclerView inside a
 * pull-to-refresh layout that also supports load-more. initData, pull to refresh, load-more and
 * reload all call loadData, which asks the presenter for the list. The presenter answers through
 * showContent, showLoading or showError. showList sets whether more can load. applyModules then
 * has the presenter turn the records into adapters and installs them in a single DelegateAdapter.
 * Clicks pass through LimitClickAspectJ before reaching handleClick.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.BeautyCardRecordContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.BeautyCardRecordModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class BeautyCardRecordActivity extends BaseTopActivity implements View.OnClickListener, BeautyCardRecordContract.View {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once in initRecyclerView; each handled result swaps the adapters inside it.
     */
    private DelegateAdapter delegateAdapter;

    /**
     * Adapters built from the last list handled, replaced as a whole on each result.
     */
    private List<DelegateAdapter.Adapter> moduleAdapters;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The activity builds its own presenter here, which is why getPresenter can be cast to
        // BeautyCardRecordContract.Presenter in this class.
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, List<BeautyCardRecordModel> data) {
        showList(pullToRefresh, (List<BeautyCardRecordModel>) data);
    }




    @Override
    public void showLoading(boolean pullToRefresh) {
        // Only a pull-to-refresh load switches the load service to state 1; a load-more request
        // changes nothing here.
        if(pullToRefresh){
            showLoadWithConvertor(1);
        }
    }

    public void showList(boolean pullToRefresh, List<BeautyCardRecordModel> list) {
        // An empty result shows state 2 and returns at once, leaving the current adapters in
        // place.
        if (list.size() == 0) {
            showLoadWithConvertor(2);
            return;
        }
        // A size that is not a multiple of 20 turns load-more off. For example, 13 items give 13 %
        // 20 = 13, so it is off; 40 items give 0, so it is on.
        if (list.size() % 20 != 0) {
            setEnableLoadMore(false);
        } else {
            setEnableLoadMore(true);
        }
        showLoadWithConvertor(4);
        // Both indicators are finished because this result may answer either a refresh or a
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        applyModules(list);
    }

    private void applyModules(List<BeautyCardRecordModel> list) {
        // The presenter can return no adapters even for a non-empty list; that case shows state 2,
        // the same as an empty list.
        moduleAdapters = ((BeautyCardRecordContract.Presenter) getPresenter()).initModuleAdapter(list);
        if (moduleAdapters.size() == 0) {
            showLoadWithConvertor(2);
            return;
        }
        // Replaces every earlier adapter, then requestLayout makes the list lay out the new set.
        delegateAdapter.setAdapters(moduleAdapters);
        recyclerView.requestLayout();
        showLoadWithConvertor(4);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String error) {
        showToast(error);
        // Shows the presenter's message as a toast, switches to state 3 and stops both indicators
        // so the user can pull again.
        showLoadWithConvertor(3);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Built once when the class loads, before any click; describes onClick as a method-execution
     * join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    static{
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BeautyCardRecordActivity.java",BeautyCardRecordActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.rennofen.mall.ui.mine.activity.BeautyCardRecordActivity","android.view.View","view","","void"),51);
    }


    // Woven AspectJ around-advice dispatch for onClick.
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint,this,this,view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = new Object[]{this, view, joinPoint};
            // The closure carries this activity, the view and the join point; the aspect decides
            // whether handleClick runs through it.
            aspect.aroundClick(new BeautyCardRecordActivityAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void handleClick(BeautyCardRecordActivity activity, View view, JoinPoint joinPoint) {}

    /**
     * Shared entry for the first load, pull to refresh and reload, which pass true, and for
     * load-more, which passes false.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        ((BeautyCardRecordContract.Presenter) getPresenter()).getCommodityList(pullToRefresh);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beautycardrecord;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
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
        // Load-more stays off until a result is handled; showList turns it on or off.
        setEnableLoadMore(false);
        // The list gets its layout manager and adapter here, before initData can deliver any
        // result.
        initRecyclerView();
        // A reload from the load service shows state 1, then starts a fresh load the same way pull
        // to refresh does.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                showLoading(true);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first load takes the same true path as pull to refresh.
        loadData(true);
    }

    @NonNull
    public BeautyCardRecordContract.Presenter newPresenter() {
        return new BeautyCardRecordContract.Presenter();
    }

    private void initRecyclerView() {
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 spare views of item type 0 for reuse.
        viewPool.setMaxRecycledViews(0, 40);
        //设置适配器
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        // This DelegateAdapter stays on the list; later results only swap the adapters inside it.
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * Throws any Throwable as is, unchecked and unwrapped; the RuntimeException return type only
     * lets onClick write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
