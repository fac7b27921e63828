/*
 * Shows a dialog at the bottom of the screen that lists the reservation history of one ticket.
 * newInstance stores the ticket id in the arguments. initView builds an empty DelegateAdapter on a
 * VirtualLayoutManager, and initData reads the id back and asks the presenter for the history. The
 * presenter answers through showReservationHistory with sub-adapters it builds itself, and these
 * replace whatever the delegate adapter held before. onStart resizes the window to full width and
 * content height.
 */
package com.rennofen.mall.ui.facial.fragment;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.coupon.MyProjectTicketOrderDetailContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.model.coupon.ReservationHistoryEntity;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.List;

public class ReservationHistoryDialogFragment extends BaseDialogFragment implements MyProjectTicketOrderDetailContract.View {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created once in setupRecyclerView; its list of sub-adapters is swapped as a whole on each
     * history response.
     */
    private DelegateAdapter adapter;
    private List<DelegateAdapter.Adapter> adapters;
    /**
     * Set from the arguments in initData; stays 0 when the key is absent.
     */
    int ticketId;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showReservationHistoryCount(double occurCount) {

    }

    public void showTicketDetail(boolean isLoadMore, MyProTicketOrderDetailsEntity model) {

    }
    @Override
    public void showReservationHistory(List<ReservationHistoryEntity> model) {
        // The presenter turns the entity list into sub-adapters, so the previous rows are
        // discarded rather than merged. This needs adapter to exist already, which
        // setupRecyclerView provides.
        adapters = ((MyProjectTicketOrderDetailContract.Presenter) getPresenter()).initAdapter(model);
        adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
        // Asks the list to measure again after its contents change.
        recyclerView.requestLayout();
    }

    public static ReservationHistoryDialogFragment newInstance(int ticketId) {
        ReservationHistoryDialogFragment fragment = new ReservationHistoryDialogFragment();
        Bundle bundle = new Bundle();
        // The key must match the one initData reads back.
        bundle.putInt("ticketId", ticketId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coupon_reservation_history;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the window attributes are applied again each time the dialog is
        // shown.
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawableResource(R.drawable.shape_video_dialog);
            DisplayMetrics dm = new DisplayMetrics();
            if (getActivity() != null) {
                WindowManager windowManager = getActivity().getWindowManager();
                if (windowManager != null) {
                    windowManager.getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                    // Anchors the dialog to the bottom edge at full width, with its height
                    // following the content.
                    lp.gravity = Gravity.BOTTOM;
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
                    Point outSize = new Point();
                    wm.getDefaultDisplay().getSize(outSize);
                    lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    dialogWindow.setAttributes(lp);
                }
            }
        }
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setupRecyclerView();

    }

    private void setupRecyclerView() {
        VirtualLayoutManager mgr = new VirtualLayoutManager(getContextActivity());
        recyclerView.setLayoutManager(mgr);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(recycledViewPool);
        // Keeps at most two spare views of item type 0 in this list's own pool.
        recycledViewPool.setMaxRecycledViews(0, 2);
        adapter = new DelegateAdapter(mgr, true);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is requested and the list stays empty.
        if (bundle == null) {
            return;
        }
        ticketId = bundle.getInt("ticketId", 0);
        loadData(true);
    }


    @NonNull
    public MyProjectTicketOrderDetailContract.Presenter newPresenter() {
        return new MyProjectTicketOrderDetailContract.Presenter();
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked(View view) {
        // A click that ClickUtils flags as a fast repeat on the same id is dropped, so one double
        // tap cannot dismiss twice.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
            default:
                break;
        }
    }

    /**
     * Ignores isLoadMore: every call requests the full history for ticketId.
     */
    @Override
    public void loadData(boolean isLoadMore) {
        ((MyProjectTicketOrderDetailContract.Presenter) getPresenter()).getReservationHistoryList(ticketId);
    }

    @Override
    public void showContent(boolean isLoadMore, MyProTicketOrderDetailsEntity model) {
        showTicketDetail(isLoadMore, (MyProTicketOrderDetailsEntity) model);
    }

    @Override
    public void showError(boolean isLoadMore, int errorCode, String message) {
    }

    @Override
    public void showLoading(boolean isLoadMore) {

    }

    @Override
    public FragmentManager getFragManager() {
        // Exposes this fragment's manager through the contract's view interface.
        return getFragmentManager();
    }
}
