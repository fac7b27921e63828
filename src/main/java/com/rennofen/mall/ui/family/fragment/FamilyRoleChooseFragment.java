/*
 * A bottom dialog where the user picks a role for one family member; each pick is saved right
 * away. initData reads the member model and its list position from the arguments, shows the avatar
 * and any current role, then asks the presenter for the role list. showContent passes the roles to
 * showRoles, which checks the member's current role and installs a tap handler. Each tap writes
 * the new role id and name into the model, redraws the checks and calls updateFamilyRole with the
 * stored position. Errors only show a toast, and no loading indicator is shown.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyRoleChooseContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.model.family.FamilyRoleModel;
import com.rennofen.mall.ui.family.adapter.FamilyRoleAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public class FamilyRoleChooseFragment extends BaseDialogFragment implements FamilyRoleChooseContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Rebuilt on every showRoles call.
     */
    FamilyRoleAdapter adapter;
    /**
     * The member read from the arguments in initData. Role picks are written into it before it is
     * sent to updateFamilyRole.
     */
    FamilyCompositionModel composition;
    /**
     * Read from the arguments and passed back unchanged with every update.
     */
    int listPosition = 0;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public FamilyRoleChooseContract.Presenter newPresenter() {
        return new FamilyRoleChooseContract.Presenter();
    }

    /**
     * @param listPosition view下标
     * @param composition  管辖数据
     */
    public static FamilyRoleChooseFragment newInstance(int listPosition, FamilyCompositionModel composition) {
        FamilyRoleChooseFragment fragment = new FamilyRoleChooseFragment();
        // Anchored at the bottom, full width and a fixed 400dp tall.
        fragment.setShowBottom(true);
        fragment.setSize(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(400.0F));
        Bundle bundle = new Bundle();
        bundle.putInt("listPosition", listPosition);
        bundle.putParcelable("FamilyCompositionModel", composition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Three roles per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments there is no member to edit, so the dialog closes before composition
        // would be read.
        if (bundle == null) {
            dismiss();
            return;
        }
        listPosition = bundle.getInt("listPosition");
        composition = bundle.getParcelable("FamilyCompositionModel");
        ImageLoaderUtil.loadCornerImage(composition.getAvatalUrl(), ivPic, SizeUtils.dp2px(4.0F), R.mipmap.default_head);
        // A role id of 0 or below keeps the layout's own text in the role label.
        if (composition.getRoleId() > 0) {
            tvRole.setText(composition.getRoleName());
        }
        loadData(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_family_role_choose;
    }

    @Override
    public void showContent(boolean isRefresh, List<FamilyRoleModel> o) {
        showRoles(isRefresh, o);
    }

    @Override
    public void showError(boolean isRefresh, int code, String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Always requests the full role list; isRefresh is not passed on.
     */
    @Override
    public void loadData(boolean isRefresh) {
        ((FamilyRoleChooseContract.Presenter) getPresenter()).familyRoleList();
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        // ClickUtils drops a fast second tap. This check comes on top of the binding's own
        // debouncing.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        dismiss();
    }

    public void showRoles(boolean isRefresh, List<FamilyRoleModel> roles) {
        // Every role whose id equals the member's roleId is checked and all others are unchecked.
        // If no id matches, nothing starts checked.
        for (FamilyRoleModel roleModel : roles) {
            if (composition.getRoleId() == roleModel.getId()) {
                roleModel.setCheck(true);
            } else {
                roleModel.setCheck(false);
            }
        }
        adapter = new FamilyRoleAdapter(roles);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FamilyRoleModel>() {
            @Override
            public void onItemClick(View v, int viewType, FamilyRoleModel data, int position) {
                // The label, the model and the checks all follow the tapped role. Tapping the role
                // that is already checked still sends an update.
                tvRole.setText(data.getRoleName());
                composition.setRoleId(data.getId());
                composition.setRoleName(data.getRoleName());
                for (FamilyRoleModel roleModel : adapter.getInfos()) {
                    if (roleModel.getId() == data.getId()) {
                        roleModel.setCheck(true);
                    } else {
                        roleModel.setCheck(false);
                    }
                }
                adapter.notifyDataSetChanged();
                ((FamilyRoleChooseContract.Presenter) getPresenter()).updateFamilyRole(listPosition, composition);
            }
        });
    }

    /**
     * Left empty, so no progress view appears while roles load or an update is sent.
     */
    @Override
    public void showLoading(boolean isLoading) {
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
