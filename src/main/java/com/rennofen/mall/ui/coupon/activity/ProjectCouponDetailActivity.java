/*
 * Shows a project ticket's detail sections and then its comments in one VirtualLayoutManager list,
 * with a button to get the ticket. loadData gives the injected id to the presenter and asks for
 * the details; showContent installs the section adapters the presenter builds, and showCommentData
 * adds comment adapters to a copy of that list. Because mDetailAdapters keeps only the sections,
 * each comment update rebuilds from them instead of stacking old comments. onClick reads the
 * ticket back from the presenter and picks the goods list or a CouponReceiveOrderFragment by
 * isQualification.
 */
package com.rennofen.mall.ui.coupon.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.ProjectCouponDetailContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.coupon.MineCommentEntity;
import com.rennofen.mall.model.coupon.ProjectDetailEntity;
import com.rennofen.mall.ui.coupon.fragment.CouponReceiveOrderFragment;
import com.rennofen.mall.weight.EmptyViewCallback;
import com.rennofen.mall.weight.ErrorViewCallback;
import com.rennofen.mall.weight.LoadingViewCallback;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：项目详情, the project (service) whose id the caller passes under "id": the ticket, its
 * introduction and images, then its comments
 **/
@Route(path = "/coupon/couponProjectDetails")
public class ProjectCouponDetailActivity extends BaseTopActivity<ProjectCouponDetailContract.View, ProjectCouponDetailContract.Presenter>
        implements ProjectCouponDetailContract.View {

    @Autowired
    int id;
    /**
     * Set by the goods details gifts: the coupon comes with the goods, so it has no get button.
     */
    @Autowired
    boolean isSubscribe;

    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;

    /**
     * Also used by moveToPosition, so it must be the manager given to both the RecyclerView and
     * the DelegateAdapter.
     */
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    /**
     * The detail sections; the comments are added after them when they arrive.
     */
    private List<DelegateAdapter.Adapter> mDetailAdapters = new ArrayList<>();

    @NonNull
    @Override
    public ProjectCouponDetailContract.Presenter createPresenter() {
        return new ProjectCouponDetailContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_project_coupon_detail;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titleBar);
        titleBar.getCenterTextView().setText(R.string.coupon_project_details);
        // Stays hidden until showContent has a ticket and isSubscribe is false.
        tvReceiver.setVisibility(View.GONE);
        layoutManager = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
        // The load service wraps the list itself; its retry calls loadData, which sends the id
        // again.
        setLoadService(recyclerView, v -> loadData(true), App.getInstance().getLoadConvertor(),
                new LoadingViewCallback(), new EmptyViewCallback(), new ErrorViewCallback());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The presenter is handed the id on every load before fetching; pullToRefresh is not read.
        getPresenter().setProjectId(id);
        getPresenter().getProjectDetailsData();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        showLoadWithConvertor(1);
    }

    @Override
    public void showContent(boolean pullToRefresh, ProjectDetailEntity data) {
        // The load state changes before the null check, so a null response returns with no
        // sections installed.
        showLoadWithConvertor(4);
        if (data == null) {
            return;
        }
        // Replaces the saved sections with the ones built for this response; comment adapters
        // shown so far drop out because setAdapters takes only this list.
        mDetailAdapters = getPresenter().initAdapter(data);
        delegateAdapter.setAdapters(mDetailAdapters);
        ProjectDetailEntity.ProjectTicketBean ticket = data.getProjectTicket();
        if (!isSubscribe && ticket != null) {
            tvReceiver.setVisibility(View.VISIBLE);
            // isQualification 0 shows shopping_collection, any other value coupon_receiver;
            // onClick branches on the same test.
            tvReceiver.setText(ticket.getIsQualification() == 0 ? R.string.shopping_collection : R.string.coupon_receiver);
        }
    }

    @Override
    public void showCommentData(List<MineCommentEntity> list) {
        // A copy, so comment adapters go into the shown list but not into mDetailAdapters: if
        // three sections get two comment adapters, five are shown, and the next update starts
        // again from the three.
        List<DelegateAdapter.Adapter> adapters = new ArrayList<>(mDetailAdapters);
        getPresenter().initCommentList(adapters, list);
        delegateAdapter.setAdapters(adapters);
    }

    @Override
    public void moveToPosition(int position) {
        // Scrolls so the item at position sits at the top edge with offset 0; position counts
        // across all installed adapters.
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        showLoadWithConvertor(3);
        showToast(errorMsg);
    }

    /**
     * Gets the shown project coupon as the store lists do: with a paid order when the user
     * qualifies, otherwise from the goods that reach its spend threshold.
     */
    @OnClick(R.id.tv_receiver)
    public void onClick(View view) {
        // Uses the entity kept by the presenter, so a tap before any details arrive does nothing.
        ProjectDetailEntity entity = getPresenter().getProjectDetailEntity();
        if (entity == null || entity.getProjectTicket() == null) {
            return;
        }
        ProjectDetailEntity.ProjectTicketBean ticket = entity.getProjectTicket();
        if (ticket.getIsQualification() == 0) {
            // Routes with the ticket's title, money and actionMoney as the extras couponTitle,
            // couponMoney and activityMoney.
            ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                    .withString("couponTitle", ticket.getTitle())
                    .withDouble("couponMoney", ticket.getMoney())
                    .withDouble("activityMoney", ticket.getActionMoney())
                    .navigation();
        } else {
            // Passes true and an empty code where the cash screen passes false and the coupon
            // code, with the ticket's id and actionMoney.
            CouponReceiveOrderFragment.newInstance(true, ticket.getId(), ticket.getActionMoney(), "")
                    .show(getSupportFragmentManager());
        }
    }
}
