/*
 * Family settings screen that shows the family name and a four-column grid of members, with
 * actions to leave or close the family, rename it, read messages, transfer it and share a QR code.
 * initData asks the presenter for the family detail once, and the presenter answers through
 * showFamily, which builds the grid and applies the admin-only settings. onResume refreshes the
 * unread-message count, shown by showUnread. The three RxBus subscribers refetch the detail after
 * a rename, role change or transfer, so showFamily runs again with fresh data.
 */
package com.rennofen.mall.ui.family.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyManagerContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.ui.family.adapter.FamilyManagerAdapter;
import com.rennofen.mall.ui.family.fragment.FamilyRoleChooseFragment;
import com.rennofen.mall.ui.family.fragment.ShareFamilyFragment;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.util.ClickUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/family/FamilyManager")
public class FamilyManagerActivity extends BaseTopActivity<FamilyManagerContract.View, FamilyManagerContract.Presenter>
        implements FamilyManagerContract.View {

    @Override
    public int getLayoutId() {
        return R.layout.act_family_manager;
    }

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;


    @BindView(R.id.tv_exit_family)
    TextView tvExitFamily;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.ll_msg)
    LinearLayout llMsg;
    @BindView(R.id.ll_transfer)
    LinearLayout llTransfer;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_unread)
    ImageView ivUnread;

    /**
     * Replaced with a new instance every time showFamily runs.
     */
    FamilyManagerAdapter familyAdapter;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Transfer and the unread dot stay hidden until the detail and the count arrive, so they
        // never flash for non-admins or with nothing to read.
        llTransfer.setVisibility(View.GONE);
        // Four members per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setBackgroundResource(R.color.color_ffffff);
        ivUnread.setVisibility(View.GONE);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        getPresenter().getFamilyDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getFamilyNotNotifyCount();
    }

    @Override
    @NonNull
    public FamilyManagerContract.Presenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public FamilyManagerContract.Presenter newPresenter() {
        return new FamilyManagerContract.Presenter();
    }

    @OnClick({R.id.tv_exit_family, R.id.ll_name, R.id.ll_msg, R.id.ll_transfer, R.id.ll_qr})
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick()) return;
        // Every click, even ones that need no detail, is ignored until the family detail has
        // loaded, because several branches read it.
        if (getPresenter().getFamilyDetailModel() == null) return;
        switch (view.getId()) {
            case R.id.tv_exit_family:
                Bundle ext = new Bundle();
                // Leaving the family passes only the current member's composition, while renaming
                // below passes the whole detail; both go as Parcelable extras.
                ext.putParcelable("nowComposition", getPresenter().getFamilyDetailModel().getNowComposition());
                RouteNavigator.navigate(this, "/family/LogoutFamily", ext);
                break;
            case R.id.ll_name:
                Bundle bnamefamily = new Bundle();
                bnamefamily.putParcelable("familyDetail", getPresenter().getFamilyDetailModel());
                RouteNavigator.navigate(this, "/family/UpdateFamilyName", bnamefamily);
                break;
            case R.id.ll_msg:
                RouteNavigator.navigate("/family/FamilyMsg");
                break;
            case R.id.ll_transfer:
                RouteNavigator.navigate("/family/FamilyTransfer");
                break;
            case R.id.ll_qr:
                RouteNavigator.navigate("/family/ShareFamilyQR");
                break;
        }
    }

    @Override
    public void showFamily() {
        if (getPresenter().getFamilyDetailModel() == null) return;
        tvName.setText(getPresenter().getFamilyDetailModel().getFamilyName());
        // The adapter gets the editable member list and the current member, so each refetch of the
        // detail rebuilds the grid from scratch.
        familyAdapter = new FamilyManagerAdapter(getPresenter().getFamilyDetailModel().getEditCompositionList(), getPresenter().getFamilyDetailModel().getNowComposition());
        recyclerView.setAdapter(familyAdapter);
        familyAdapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FamilyCompositionModel>() {
            @Override
            public void onItemClick(View v, int viewType, FamilyCompositionModel model, int position) {
                // The first cell does nothing. At later positions a null model opens the share
                // dialog for the family, and any other model opens the role chooser for that
                // member and position.
                if (position == 0) return;
                if (model == null) {
                    ShareFamilyFragment.newInstance(getPresenter().getFamilyDetailModel())
                            .show(getSupportFragmentManager());
                } else {
                    FamilyRoleChooseFragment.newInstance(position,
                            model)
                            .show(getSupportFragmentManager());
                }

            }
        });
        // Reads the current member without a null check, so the detail must always carry one.
        // Admins see the transfer row and the first button label; everyone else gets the second
        // label with transfer hidden.
        if (getPresenter().getFamilyDetailModel().getNowComposition().isAdmin()) {
            llTransfer.setVisibility(View.VISIBLE);
            tvExitFamily.setText("注销“我的家”");
        } else {
            llTransfer.setVisibility(View.GONE);
            tvExitFamily.setText("退出“我的家”");
        }
    }

    @Override
    public void showUnread(boolean isUnread) {
        ivUnread.setVisibility(isUnread ? View.VISIBLE : View.GONE);
    }

    /**
     * Delivered on the main thread so the reload can update views; the path argument is not used.
     */
    @Subscribe(
            tags = {@Tag("TAG_FAMILY_UPDATE_NAME")},
            thread = EventThread.MAIN_THREAD
    )
    public void onUpdateName(String path) {
        getPresenter().getFamilyDetail();
    }

    @Subscribe(
            tags = {@Tag("TAG_FAMILY_UPDATE_ROLE")},
            thread = EventThread.MAIN_THREAD
    )
    public void onUpdateRole(String path) {
        getPresenter().getFamilyDetail();
    }

    @Subscribe(
            tags = {@Tag("TAG_FAMILY_TRANSFER")},
            thread = EventThread.MAIN_THREAD
    )
    public void onTransfer(String path) {
        getPresenter().getFamilyDetail();
    }

}
