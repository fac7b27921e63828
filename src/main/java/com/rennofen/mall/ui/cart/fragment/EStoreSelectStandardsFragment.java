/*
 * Shows a bottom-sheet dialog for picking one spec of a gift package and viewing that spec's SKU
 * list. The spec names come from the details model in the arguments and appear as tags in a
 * TagFlowLayout. Selecting a tag calls selectPosition, which goes through showStandards to swap
 * the RecyclerView's adapter and send the position to the listener; deselecting clears
 * selectedSpec and hides the list. Confirming passes the chosen SpecListBean to the same listener
 * and closes the dialog, so the listener has to check the type of each view's tag.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.amguest.GiftPkgDetailsModel;
import com.rennofen.mall.ui.amguest.adapter.GiftStandardAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class EStoreSelectStandardsFragment extends BaseDialogFragment {
    private GiftPkgDetailsModel details;
    @BindView(2131296468)
    Button btSure;
    @BindView(2131296875)
    TagFlowLayout flowlayout;
    @BindView(2131296919)
    ImageView ivClose;
    @BindView(2131296931)
    LinearLayout ll;
    @BindView(2131296934)
    LinearLayout llBottom;
    @BindView(2131297335)
    RecyclerView recyclerView;
    @BindView(2131297545)
    TextView tvPrice;
    @BindView(2131297551)
    TextView tvPriceTag;
    @BindView(2131297555)
    TextView tvTitle;
    /**
     * An index into details' spec list; it starts from the argument, follows each selection and
     * stays unchanged on deselect.
     */
    private int standardsPosition = 0;
    private GiftStandardAdapter skuAdapter;
    /**
     * When null, nothing is chosen and the confirm button only shows a toast.
     */
    private GiftPkgDetailsModel.SpecListBean selectedSpec;
    /**
     * Held only in this field, not in the arguments; null is allowed and skips both notifications.
     */
    private View.OnClickListener selectListener;

    /**
     * The position and details travel in the arguments bundle, so the model has to be
     * Serializable; the listener is set directly on the instance.
     */
    public static EStoreSelectStandardsFragment newInstance(int standardsPosition, GiftPkgDetailsModel detailsModel, View.OnClickListener selectListener) {
        EStoreSelectStandardsFragment instance = new EStoreSelectStandardsFragment();
        instance.setShowBottom(true);
        instance.setSelectListener(selectListener);
        Bundle bundle = new Bundle();
        bundle.putSerializable("details", detailsModel);
        bundle.putInt("standardsPosition", standardsPosition);
        instance.setArguments(bundle);
        return instance;
    }

    /**
     * The listener gets a view tagged with the selected position (Integer) when a spec is chosen,
     * and one tagged with the selected SpecListBean when the choice is confirmed.
     */
    public void setSelectListener(View.OnClickListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Only the layout manager is set here; showStandards supplies the adapter during initData.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments there is nothing to show, so the dialog closes itself.
        if (bundle == null) {
            dismiss();
            return;
        }
        // The default of 0 preselects the first spec when the key is absent.
        this.standardsPosition = bundle.getInt("standardsPosition", 0);
        this.details = (GiftPkgDetailsModel) bundle.getSerializable("details");
        this.flowlayout.setAdapter(new TagAdapter<GiftPkgDetailsModel.SpecListBean>(this.details.getSpecList()) {
            @Override
            public View getView(FlowLayout parent, int position, GiftPkgDetailsModel.SpecListBean s) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flow_amk, EStoreSelectStandardsFragment.this.flowlayout, false);
                tv.setText(s.getSpacName());
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                // Tag selection and deselection are both forwarded to selectPosition, with -1
                // marking a deselection.
                super.onSelected(position, view);
                EStoreSelectStandardsFragment.this.selectPosition(position);
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                EStoreSelectStandardsFragment.this.selectPosition(-1);
            }
        });
        // Marks the starting tag as selected, then fills the price and SKU list for it; a position
        // outside the spec list makes get throw IndexOutOfBoundsException.
        this.flowlayout.getAdapter().setSelectedList(this.standardsPosition);
        showStandards(this.standardsPosition);
        this.btSure.setVisibility(View.VISIBLE);
    }

    /**
     * For example, i = 2 takes the third spec, builds a new GiftStandardAdapter from its SKU list,
     * records 2 as standardsPosition and sends the listener a view tagged with Integer 2. The
     * price comes from details, not from the spec, so it is the same for every spec.
     */
    private void showStandards(int i) {
        this.selectedSpec = this.details.getSpecList().get(i);
        this.tvPrice.setText(ViewUtils.formatTwoDecimalsFloor(this.details.getPrice()));
        this.skuAdapter = new GiftStandardAdapter(this.selectedSpec.getSkuList());
        this.recyclerView.setAdapter(this.skuAdapter);
        this.standardsPosition = i;
        if (this.selectListener != null) {
            // A throwaway carrier for the tag; it is never attached to the layout.
            View view = new View(getContext());
            view.setTag(Integer.valueOf(this.standardsPosition));
            this.selectListener.onClick(view);
        }
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    /** Shows the spec at the given position, or clears the selection for -1. */
    public void selectPosition(int i) {
        // INVISIBLE keeps the list's space in the layout while no spec is chosen.
        if (i == -1) {
            this.selectedSpec = null;
            this.recyclerView.setVisibility(View.INVISIBLE);
            return;
        }
        showStandards(i);
        // Shows the list again if an earlier deselect hid it.
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    @OnClick({2131296468, 2131296919})
    public void onWidgtClick(View view) {
        // A fast repeat click on the same view id is dropped before dispatch.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case 2131296468:
                if (this.selectedSpec == null) {
                    showToast(getString(R.string.please_choose));
                    return;
                }
                if (this.selectListener != null) {
                    // The tag is the SpecListBean here, which tells the listener this is a
                    // confirmation and not the Integer position sent by showStandards.
                    View selectView = new View(getContext());
                    selectView.setTag(this.selectedSpec);
                    this.selectListener.onClick(selectView);
                }
                dismiss();
                return;
            // Closes without notifying the listener.
            case 2131296919:
                dismiss();
                return;
            default:
                return;
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_estore_select_standards;
    }
}
