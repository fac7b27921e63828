/*
 * Shows the follow or fan list of a member as a paged list with pull-to-refresh and load-more.
 * initData reads the memberId and type extras, picks one of four titles, and requests the first
 * page. The presenter's getFollowList answers through showContent or showError. showMembers
 * updates the load state, closes the refresh or load-more indicator, and allows further paging
 * only when the list size is a multiple of 20. It then asks the presenter's initModuleAdapter for
 * a fresh adapter set. updateAdapter flips the follow status of matching members in place and
 * redraws.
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
import com.rennofen.mall.contract.mine.FollowListContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.mine.MemberInfoModel;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 关注/粉丝列表
 */
public class FollowListActivity extends BaseTopActivity
                implements View.OnClickListener,FollowListContract.View {

    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.titlebar)
    CommonTitleBar              titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView                recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout          refreshLayout;



    /**
     * Both come from intent extras and default to 0; a type of 0 means follows, and any other
     * value is treated as fans.
     */
    int memberId,contentType;//0:关注 1:粉丝
    /**
     * The list delivered by the latest showContent; updateAdapter edits its entries in place.
     */
    List<MemberInfoModel> members;
    DelegateAdapter delegateAdapter;
    List<DelegateAdapter.Adapter> adapters;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("FollowListActivity.java", FollowListActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.FollowListActivity", "android.view.View", "view",
                        "", "void"), 56);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_followlist;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The list, load service and listeners are set up before memberId and contentType are read
        // and the first load is requested.
        setTitleBar(titlebar);
        setRefreshLayout(refreshLayout);
        setupRecyclerView();
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A reload from the load-state view shows loading and then fetches the first page
                // again.
                showLoading(false);
                loadData(true);
            }
        }, App.getInstance().getLoadConvertor());
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh asks for the first page (isRefresh true); load-more passes
                // false.
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        memberId = getIntent().getIntExtra("memberId",0);
        contentType = getIntent().getIntExtra("type",0);
        // For example, type 0 with the logged-in user's own id gives my_follow, and type 1 with
        // another member's id gives his_fans.
        if(contentType == 0){
            if(memberId == UserSpHelper.getUser().getId()){
                titlebar.getCenterTextView().setText(StringUtils.getString(R.string.my_follow));
            }else{
                titlebar.getCenterTextView().setText(StringUtils.getString(R.string.his_follow));
            }
        }else{
            if(memberId == UserSpHelper.getUser().getId()){
                titlebar.getCenterTextView().setText(StringUtils.getString(R.string.my_fans));
            }else{
                titlebar.getCenterTextView().setText(StringUtils.getString(R.string.his_fans));
            }
        }
        // Issued only after memberId and contentType are set, since loadData passes both to the
        // presenter.
        loadData(true);
    }

    /**
     * Passes the stored member, content type and page mode to the presenter, which replies through
     * showContent or showError.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((FollowListContract.Presenter) getPresenter()).getFollowList(memberId,contentType, isRefresh);
    }

    @NonNull
    public FollowListContract.Presenter newPresenter() {
        return new FollowListContract.Presenter();
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Both refresh and load-more show the same loading state.
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean isRefresh, List<MemberInfoModel> data) {
        showMembers(isRefresh,data);
    }

    /**
     * Handles each delivered page: it sets the load state, closes whichever indicator started the
     * request, sets load-more, and rebuilds the adapters.
     */
    public void showMembers(boolean isRefresh, List<MemberInfoModel> members) {
        this.members = members;
        // A null list is treated as empty here and turns load-more off at the size check below.
        if (members == null || members.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        // Closes the indicator that matches the request, so a refresh result never closes a
        // pending load-more.
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        // A full page of 20 or 40 keeps load-more on, while 37 turns it off. An empty list gives 0
        // % 20 == 0, so load-more stays on.
        if (members == null || members.size() % 20 != 0) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        // Always rebuilds, so an empty result also clears the old rows.
        updateAdapterData(members);
    }

    @Override
    public void updateAdapter(int memberId) {
        // Flips status 0 to 1 and any other value to 0 for every member with that id, then redraws
        // all rows; with no list loaded nothing happens.
        if(members != null){
            for (int i = 0; i < members.size(); i++) {
                if(members.get(i).getMember().getId() == memberId){
                    if(members.get(i).getAttentionMemberStatus()== 0){
                        members.get(i).setAttentionMemberStatus(1);
                    }else{
                        members.get(i).setAttentionMemberStatus(0);
                    }
                }
            }
            delegateAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(boolean isRefresh, int tip, String errorMessage) {
        // A failed refresh finishes the refresh and switches the load state. A failed load-more
        // keeps the current rows and only shows the message.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(errorMessage);
        }
    }

    static final void onClick_aroundBody0(FollowListActivity activity, View v, JoinPoint point) {
    }

    @Override
    public void onClick(View v) {
        // 点击经切面处理后再执行 onClick_aroundBody0
        try {
            // Same aspect path as in FeedBackActivity; the state order must match
            // FollowListActivityAjcClosure1.run.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundClick(new FollowListActivityAjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private void updateAdapterData(List<MemberInfoModel> members) {
        // The presenter builds a new adapter set for the whole list, which replaces the previous
        // set.
        adapters = ((FollowListContract.Presenter) getPresenter()).initModuleAdapter(members);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    private void setupRecyclerView() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(virtualLayoutManager);
        //设置回收复用池大小，（如果一屏内相同类型的 itemView 个数比较多，需要设置一个合适的大小，防止来回滚动时重新创建 View）
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Keeps up to 40 recycled views of type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 40);
        //设置适配器
        delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    /**
     * The unchecked cast lets a checked Throwable escape onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
