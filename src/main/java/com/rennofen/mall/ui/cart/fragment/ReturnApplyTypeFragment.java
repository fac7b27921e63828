/*
 * Shows a titled list of return types or reasons with the current choice marked. On confirm, it
 * posts the adapter's selected entry on the RxBus tag and closes. newInstance21 keeps the title
 * resource in the arguments and keeps the list and preselected entry in fields. initData builds
 * the adapter from them, and the confirm button reads the adapter's selection.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.cart.ReturnApplyTypeModel;
import com.rennofen.mall.ui.cart.adapter.ReturnApplyTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker of a return's apply type or reason. The chosen entry is posted on
 * "TAG_RETURNAPPLYTYPE_SELECT" when confirmed; its own type tells the two pickers apart.
 */
public class ReturnApplyTypeFragment extends BaseDialogFragment {

    /**
     * Created in initData, so it stays null when the fragment has no arguments.
     */
    ReturnApplyTypeAdapter adapter;
    /**
     * The models are not Serializable, so the fragment holds them rather than its arguments.
     */
    private final List<ReturnApplyTypeModel> types = new ArrayList<>();
    /**
     * Handed to the adapter as the entry marked when the list opens; a null is passed on as given.
     */
    private ReturnApplyTypeModel selected;

    public static ReturnApplyTypeFragment newInstance21(int titleRes, List<ReturnApplyTypeModel> types, ReturnApplyTypeModel selected) {
        ReturnApplyTypeFragment fragment = new ReturnApplyTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("titleRes", titleRes);
        fragment.setArguments(bundle);
        // A null list leaves the picker empty rather than failing.
        if (types != null) {
            fragment.types.addAll(types);
        }
        fragment.selected = selected;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_return_apply_type;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter<>();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRootView.findViewById(R.id.bt_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no adapter or no selection, the dialog closes without posting, so
                // subscribers receive nothing.
                if (adapter == null || adapter.getSelectedType() == null) {
                    dismiss();
                    return;
                }
                RxBus.get().post("TAG_RETURNAPPLYTYPE_SELECT", adapter.getSelectedType());
                dismiss();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        ((TextView) mRootView.findViewById(R.id.tv_title)).setText(arguments.getInt("titleRes"));
        adapter = new ReturnApplyTypeAdapter(types, selected);
        RecyclerView recyclerView = (RecyclerView) mRootView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
