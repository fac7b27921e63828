/*
 * Bottom dialog that lets the user tick family members who may see a shared address or their
 * delivery information. newInstance sets the share type and codes, withAddress optionally adds the
 * address, initView picks texts by type, and initData hands the type and codes to the presenter
 * before asking it for the family detail. The presenter then calls showCompositionList or
 * showEmpty. Each tap toggles a member and refreshes the selected count on the authorize button;
 * for an address share it may also open FamilyAuthorizeCancelFragment to confirm removing a member
 * who was already shared. The authorize button saves through the presenter, which reports back
 * through authorizeSuccess.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyAuthorizeContract;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.ui.family.adapter.FamilyAuthorizeAdapter;
import com.rennofen.mall.weight.MaxLimitRecyclerView;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

/**
 * 快递信息共享给家人弹出框
 */
public class FamilyAuthorizeFragment extends BaseTopDialogFragment implements FamilyAuthorizeContract.View {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.recyclerView)
    MaxLimitRecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_authorize)
    TextView tvAuthorize;

    /**
     * Share types: 1 selects the address texts and the cancel-confirm dialog. initView treats any
     * other value as goods, while showCancelConfirm and hasUnselectedShared test for 2 explicitly.
     */
    public static final int AUTHOR_TYPE_ADDRESS = 1;
    public static final int AUTHOR_TYPE_GOODS = 2;
    /**
     * Created in showCompositionList; toggleSelect uses it, so taps can only arrive after that
     * call.
     */
    private FamilyAuthorizeAdapter adapter;
    private AddressModel address;
    private int authorType;
    private List<String> codeList;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Returns this so it can be chained after newInstance; without an address, no cancel-confirm
     * dialog is shown for address shares.
     */
    public FamilyAuthorizeFragment withAddress(AddressModel address) {
        this.address = address;
        return this;
    }

    /**
     * setShowBottom(true) is applied; authorType and codeList are stored on fields and handed to
     * the presenter in initData.
     */
    public static FamilyAuthorizeFragment newInstance(int authorType, List<String> codeList) {
        FamilyAuthorizeFragment fragment = new FamilyAuthorizeFragment();
        fragment.setShowBottom(true);
        fragment.authorType = authorType;
        fragment.codeList = codeList;
        return fragment;
    }

    @Override
    public @LayoutRes
    int getLayoutId() {
        return R.layout.frag_fmailiy_authorize;
    }

    @Override
    public @StyleRes
    int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Starts with the list visible and the empty text hidden; showEmpty reverses this when
        // there are no members.
        recyclerView.setVisibility(View.VISIBLE);
        tvEmpty.setVisibility(View.GONE);
        if (authorType == AUTHOR_TYPE_ADDRESS) {
            tvTitle.setText("权授家人查看收货地址");
            tvSubtitle.setText("勾选后，对方可轻松查看你共享的收货地址。\n如需取消共享，则取消勾选已共享人员点击提交授权即可。");
        } else {
            tvTitle.setText("权授家人查看你的快递信息（含快递物品），并待你收取快递包裹");
            tvSubtitle.setText("勾选后，对方可轻松查看你的商品及快递信息。");
        }
    }

    /**
     * The type and codes are passed first so they are already set on the presenter when
     * getFamilyDetail() runs. The reply arrives through showCompositionList or showEmpty.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((FamilyAuthorizeContract.Presenter) getPresenter()).setAuthorType(authorType);
        ((FamilyAuthorizeContract.Presenter) getPresenter()).setCodeList(codeList);
        ((FamilyAuthorizeContract.Presenter) getPresenter()).getFamilyDetail();
    }

    public @NonNull
    FamilyAuthorizeContract.Presenter newPresenter() {
        return new FamilyAuthorizeContract.Presenter();
    }

    @Override
    public void showCompositionList() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter and countSelected both read the presenter's member list, so the isSelect
        // flags flipped in toggleSelect are exactly what the count shows.
        adapter = new FamilyAuthorizeAdapter(((FamilyAuthorizeContract.Presenter) getPresenter()).getCompositionList());
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener<FamilyCompositionModel>() {
            @Override
            public void onItemClick(View view, int viewType, final FamilyCompositionModel data, final int position) {
                // RecyclerView must not be changed while it computes its layout
                if (recyclerView.isComputingLayout()) {
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            toggleSelect(data, position);
                            showCancelConfirm(data, position);
                        }
                    });
                } else {
                    // Toggling runs before showCancelConfirm because the confirm check reads the
                    // new selection state; both branches keep this order.
                    toggleSelect(data, position);
                    showCancelConfirm(data, position);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Example: with three members, two of which arrive already selected, the button reads
        // "授权（已选2人）".
        tvAuthorize.setText("授权（已选" + countSelected() + "人）");
    }


    @Override
    public void showEmpty() {
        // With no members, the list and the authorize button are hidden and only the empty text
        // shows.
        recyclerView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.VISIBLE);
        tvAuthorize.setVisibility(View.GONE);
    }

    @Override
    public void authorizeSuccess() {
        showToast("快递信息共享成功");
        dismiss();
    }

    @OnClick({R.id.iv_close, R.id.tv_cancel, R.id.tv_authorize})
    public void onClick(View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Close and cancel both dismiss without saving.
            case R.id.iv_close:
            case R.id.tv_cancel:
                dismiss();
                break;

            // Saving is left to the presenter; the dialog closes only in authorizeSuccess.
            case R.id.tv_authorize:
                ((FamilyAuthorizeContract.Presenter) getPresenter()).saveFamilyAuthorize();
                break;
        }
    }

    /**
     * Flips the member's flag, redraws only that row and recounts. It is also called from the
     * cancel dialog's listener to tick the member again.
     */
    private void toggleSelect(final FamilyCompositionModel data, final int position) {
        data.setSelect(!data.isSelect());
        adapter.notifyItemChanged(position);
        tvAuthorize.setText("授权（已选" + countSelected() + "人）");
    }


    /**
     * Acts only when the member has just been unticked and was already shared. For goods shares
     * nothing happens. For address shares with a stored address, a FamilyAuthorizeCancelFragment
     * opens on the child fragment manager. Its listener returns early on confirm, leaving the
     * member unticked, and on cancel calls toggleSelect to tick the member again. For example,
     * unticking a shared member and then pressing cancel brings the count back to its earlier
     * value.
     */
    private void showCancelConfirm(final FamilyCompositionModel data, final int position) {
        if (!data.isSelect() && data.isAlreadyShare()) {
            if (authorType == AUTHOR_TYPE_GOODS) {
                return;
            } else if (address != null) {
                FamilyAuthorizeCancelFragment.newInstance(address, AUTHOR_TYPE_ADDRESS, ((FamilyAuthorizeContract.Presenter) getPresenter()).getFamilyDetailModel(),
                        codeList, data, new FamilyAuthorizeCancelFragment.FamilyAuthorizeCancelListener() {
                            @Override
                            public void authorizeCancel(boolean select, FamilyCompositionModel composition) {
                                if (select) {
                                    return;
                                }
                                toggleSelect(data, position);
                            }
                        }).show(getChildFragmentManager());
            }
        }
    }

    /**
     * Counts ticked members over the presenter's list; returns zero for an empty list.
     */
    private int countSelected() {
        int i = 0;
        for (FamilyCompositionModel familyComposition : ((FamilyAuthorizeContract.Presenter) getPresenter()).getCompositionList()) {
            if (familyComposition.isSelect()) i++;
        }
        return i;
    }

    /**
     * Always false for goods shares. For address shares it is true once any member who was already
     * shared is now unticked, stopping at the first match.
     */
    private boolean hasUnselectedShared() {
        if (authorType == AUTHOR_TYPE_GOODS) {
            return false;
        }
        boolean result = false;
        for (FamilyCompositionModel familyComposition : ((FamilyAuthorizeContract.Presenter) getPresenter()).getCompositionList()) {
            if (!familyComposition.isSelect() && familyComposition.isAlreadyShare()) {
                result = true;
                break;
            }
        }
        return result;
    }
}
