/*
 * Shows one member's profile page: a header filled from a MemberInfo and, below it, a list of
 * GrowgrassPageModel posts laid out through sub-adapters that the presenter builds. initData reads
 * memberId from the intent and calls loadData, which asks the presenter for both the member info
 * and the post list. The presenter answers through showContent or showError for the header, and
 * through showListContent or showListError for the list. In several places the code checks whether
 * memberId equals the id of the user from UserSpHelper, which decides if the header offers edit
 * (own page) or follow (another member). Video players are released on pause and get the first
 * chance to handle the back key.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.NewMineHomePageContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.mine.MemberInfo;
import com.rennofen.mall.util.UserSpHelper;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.blankj.utilcode.util.StringUtils;
import com.kingja.loadsir.callback.Callback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

@Deprecated
public class NewMineHomePageActivity extends BaseTopActivity implements View.OnClickListener, NewMineHomePageContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar    titlebar;
    @BindView(R.id.civ_menberUrl)
    CircleImageView   civ_menberUrl;
    @BindView(R.id.tv_name)
    TextView          tv_name;
    @BindView(R.id.tv_level)
    TextView          tv_level;
    @BindView(R.id.tv_autograph)
    TextView          tv_autograph;
    @BindView(R.id.tv_gz_num)
    TextView          tv_gz_num;
    @BindView(R.id.tv_fans_num)
    TextView          tv_fans_num;
    @BindView(R.id.tv_fabulous_num)
    TextView          tv_fabulous_num;
    @BindView(R.id.iv_gz)
    TextView          iv_gz;
    @BindView(R.id.rl_gz)
    RelativeLayout    rl_gz;
    @BindView(R.id.recyclerView)
    RecyclerView      recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Created once in initRecyclerView; its sub-adapter list is replaced wholesale on every list
     * update.
     */
    DelegateAdapter    delegateAdapter;
    /**
     * Holds the last sub-adapter list returned by the presenter's initModuleAdapter; it is
     * overwritten, not appended to, on each update.
     */
    List<DelegateAdapter.Adapter> moduleAdapters;
    /**
     * Holds the last post list handed in by showListContent or updateAdapter; it may be null.
     */
    List<GrowgrassPageModel>      growgrassList;
    /**
     * Id of the member whose page is shown. It is read from the "memberId" intent extra in
     * initData, is 0 when the extra is absent, and is sent with every presenter request and
     * follow-list intent.
     */
    int memberId;

    @Override
    @NonNull
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        // Returns the NewMineHomePageContract presenter built by newPresenter; every cast of
        // getPresenter() in this class relies on that type.
        return newPresenter();
    }

    //***************************************************   View  *******************************************************/

    @OnClick({R.id.civ_menberUrl, R.id.tv_gz_num, R.id.tv_fans_num, R.id.rl_gz, R.id.tv_gz, R.id.tv_fans})
    @Override
    public void onClick(View view) {
        // Label and count ids share branches, so tapping either one of a pair opens the same list.
        switch (view.getId()) {
            case R.id.civ_menberUrl:
                // The avatar only navigates when the page belongs to the stored user; on another
                // member's page the tap does nothing.
                if (memberId == UserSpHelper.getUser().getId()) {
                    startActivity(new Intent(this, MyInformationActivity.class));
                }
                break;
            case R.id.tv_gz:
            case R.id.tv_gz_num:
                Intent followIntent = new Intent(this, FollowListActivity.class);
                // The follow-list intent carries type 0 here, while the fans branch below sends
                // type 1; that is the only difference between the two intents.
                followIntent.putExtra("memberId", memberId);
                followIntent.putExtra("type", 0);
                startActivity(followIntent);
                break;
            case R.id.tv_fans:
            case R.id.tv_fans_num:
                Intent fansIntent = new Intent(this, FollowListActivity.class);
                fansIntent.putExtra("memberId", memberId);
                fansIntent.putExtra("type", 1);
                startActivity(fansIntent);
                break;
            case R.id.rl_gz:

                // The same rl_gz button means edit on one's own page and follow on another
                // member's page, matching the label that bindMemberInfo puts on iv_gz.
                if (memberId == UserSpHelper.getUser().getId()) { //点击个人用户信息
                    startActivity(new Intent(this, MyInformationActivity.class));
                } else {//他人主页
                    //关注
                    ((NewMineHomePageContract.Presenter) getPresenter()).setAttention(memberId);
                }


                break;
        }
    }

    @Override
    public void showLoading(boolean isRefresh) {
        // Passes 1 to the load service whatever isRefresh is.
        showLoadWithConvertor(1);
    }


    @Override
    public void showContent(boolean isRefresh, MemberInfo data) {
        showMemberInfo(isRefresh, data);
    }

    public void showMemberInfo(boolean isRefresh, MemberInfo info) {
        bindMemberInfo(info);
    }

    public void bindMemberInfo(MemberInfo info) {
        // A null info leaves the header exactly as it was.
        if (info == null) return;
        ImageLoaderUtil.loadImage(info.getAvatarUrl(),
                civ_menberUrl, R.drawable.default_loading);

        tv_name.setText(info.getNikeName());
        //等级
        tv_level.setText(getString(R.string.level, StringUtils.isEmpty(info.getGrade()) ? "0" : info.getGrade()));
        tv_autograph.setText(info.getSignature());
        // Counts become text by string concatenation, so an attention amount of 12 shows as "12".
        tv_gz_num.setText("" + info.getAttentionAmount());
        tv_fans_num.setText("" + info.getFanAmount());
        tv_fabulous_num.setText("" + info.getUpvoteAmount());

        // Mirrors the early check in initData. For other members, isAttentionMember 0 shows the
        // follow icon and label, and any other value shows the followed ones.
        if (memberId == UserSpHelper.getUser().getId()) { //点击个人用户信息
            iv_gz.setCompoundDrawablesWithIntrinsicBounds(getResources().
                    getDrawable(R.mipmap.edit_icon), null, null, null);
            iv_gz.setText(getString(R.string.edit));
        } else {
            if (info.getIsAttentionMember()==0){
                //显示关注
                iv_gz.setCompoundDrawablesWithIntrinsicBounds(getResources().
                        getDrawable(R.mipmap.gz_icon), null, null, null);
                iv_gz.setText(getString(R.string.follow));
            }else {
                //显示已关注
                iv_gz.setCompoundDrawablesWithIntrinsicBounds(getResources().
                        getDrawable(R.mipmap.ygz_icon), null, null, null);
                iv_gz.setText(getString(R.string.follow_on));
            }
        }

    }

    @Override
    public void showError(boolean isRefresh, int errorCode, String message) {
        // A member-info failure only shows a toast; the load service state set by showLoading is
        // not changed here.
        showToast(message);
    }

    @Override
    public void showListContent(boolean isRefresh, List<GrowgrassPageModel> growgrassList) {
        // The newest list is kept even when it is null or empty, and that same value is later
        // passed to the presenter.
        this.growgrassList = growgrassList;
        // Passes 2 to the load service for a null or empty list and 4 otherwise.
        if (growgrassList == null || growgrassList.size() == 0) {
            showLoadWithConvertor(2);
        } else {
            showLoadWithConvertor(4);
        }
        if (isRefresh) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
        //是否可以加载更多
        if (growgrassList == null || growgrassList.size() % 20 != 0) {
            // Reached for a null list or for one whose size is not a multiple of 20. For example,
            // 35 posts turn load more off, while 40 posts or an empty non-null list (0 % 20 == 0)
            // take the else branch and keep it on.
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        updateModuleAdapters(growgrassList);
    }

    private void updateModuleAdapters(List<GrowgrassPageModel> list) {
        // Each call asks the presenter for a fresh set of sub-adapters built from the whole list,
        // swaps them in, and redraws everything.
        moduleAdapters = ((NewMineHomePageContract.Presenter) getPresenter()).initModuleAdapter(list);
        delegateAdapter.setAdapters(moduleAdapters);
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showListError(boolean isRefresh, int errorCode, String message) {
        // A failed refresh passes 3 to the load service; a failed load more keeps the current list
        // and only shows a toast.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            showLoadWithConvertor(3);
        } else {
            refreshLayout.finishLoadMore();
            showToast(message);
        }
    }

    //***************************************************  Model  *******************************************************/
    @Override
    public void loadData(boolean isRefresh) {
        ((NewMineHomePageContract.Presenter) getPresenter()).getMemberInfo(memberId);
        ((NewMineHomePageContract.Presenter) getPresenter()).GrowgrassListToMember(memberId, 2, isRefresh);
    }

    //***************************************************  ViewModel  *******************************************************/
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_homepage_new;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The title bar's right button only shows a "feature not yet open" toast.
        titlebar.getRightImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToast("功能暂未开放，敬请期待");
            }
        });

        setRefreshLayout(refreshLayout);
        initRecyclerView();

        // Both callbacks go through loadData, so a load more also requests the member header again
        // along with the next posts.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData(true);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadData(false);
            }
        });
        // Pull-to-refresh is switched off after the listener is set. Refreshes therefore come from
        // initData and the reload callback, not from pulling.
        refreshLayout.setEnableRefresh(false);
        // Tapping the empty or error view calls onReload, which shows loading again and calls
        // loadData with isRefresh true.
        setLoadService(refreshLayout, new Callback.OnReloadListener() {
                    @Override
                    public void onReload(View v) {
                        showLoading(false);
                        loadData(true);
                    }
                }, App.getInstance().getLoadConvertor(),
                new LoadingViewCallback(true),
                new EmptyViewCallback(R.mipmap.zckb_icon, R.string.zckb_text, true), new ErrorViewCallback(true));
    }

    private void initRecyclerView() {
        //创建VirtualLayoutManager
        final VirtualLayoutManager layoutManger = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManger);

        //可以设置View的复用列表
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Only view type 0 gets a cap of 40 cached holders in this pool; other view types keep the
        // pool's default limit.
        viewPool.setMaxRecycledViews(0, 40);

        // Built on the same VirtualLayoutManager given to the RecyclerView; the sub-adapters set
        // later are laid out through this pair.
        delegateAdapter = new DelegateAdapter(layoutManger, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Every later use of memberId depends on this read, which happens before the first
        // loadData.
        memberId = getIntent().getIntExtra("memberId", 0);
        // Sets the edit label before any data arrives, so the user's own page does not first show
        // a follow button; bindMemberInfo makes the same choice again later.
        if (memberId == UserSpHelper.getUser().getId()) { //点击个人用户信息
            iv_gz.setCompoundDrawablesWithIntrinsicBounds(getResources().
                    getDrawable(R.mipmap.edit_icon), null, null, null);
            iv_gz.setText(getString(R.string.edit));
        }
        //相当于页面第一次加载
        showLoading(true);
        // showLoading runs first, so the loading view is up while both requests are pending.
        loadData(true);
    }

    @Override
    protected void onPause() {
        // super.onPause runs first, and then all Jzvd players are released.
        super.onPause();
        // Jzvd.releaseAllVideos() is called whenever the activity pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // If Jzvd.backPress() returns true the back press stops here and the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * 新建Presenter
     */
    @NonNull
    public NewMineHomePageContract.Presenter newPresenter() {
        // Builds a new presenter on each call; createPresenter is its caller here.
        return new NewMineHomePageContract.Presenter();
    }

    @Override
    public void updateAdapter(List<GrowgrassPageModel> growgrassList) {
        // Unlike showListContent, this only swaps the list and rebuilds the sub-adapters. Refresh,
        // load-more and load-service states are left as they are.
        this.growgrassList = growgrassList;

        updateModuleAdapters(growgrassList);
    }

}
