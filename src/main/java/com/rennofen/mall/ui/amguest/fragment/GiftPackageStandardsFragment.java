/*
 * Shows a bottom-sheet dialog where the user picks one spec of a gift package from a tag flow
 * layout, with that spec's total price and its SKU list below. newInstance packs the starting
 * position, the watch flag and both models into arguments. initData unpacks them, builds the tag
 * adapter and preselects the starting spec. Every spec change goes through showSpec, which reports
 * the position to the confirm listener as an Integer view tag, while the confirm button reports
 * the SpecListBean itself, so the listener has to tell the two tag types apart.
 */
package com.rennofen.mall.ui.amguest.fragment;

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
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.amguest.GiftPkgDetailsModel;
import com.rennofen.mall.ui.amguest.adapter.GiftStandardAdapter;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GiftPackageStandardsFragment extends BaseDialogFragment {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.bt_sure)
    Button btSure;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price_tag)
    TextView tvPriceTag;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GiftPkgDetailsModel details;
    private boolean isWatch;
    private GiftPackageListModel giftPackage;
    /**
     * Null after the user deselects the tag; the confirm button then shows a toast instead of
     * closing.
     */
    private GiftPkgDetailsModel.SpecListBean selectedSpec;
    /**
     * Index into details.getSpecList() of the spec on screen, updated by showSpec, so it matches
     * selectedSpec whenever one is chosen.
     */
    private int standardsPosition = 0;
    /**
     * Held only as a field, not in the arguments Bundle like the models.
     */
    private View.OnClickListener confirmListener;
    private GiftStandardAdapter skuAdapter;


    /**
     * Both models travel as Serializable values in the Bundle; isWatch true hides the confirm
     * button.
     */
    public static GiftPackageStandardsFragment newInstance(int standardsPosition, boolean isWatch, GiftPackageListModel gift, GiftPkgDetailsModel detailsModel, View.OnClickListener confirm) {
        GiftPackageStandardsFragment fragment = new GiftPackageStandardsFragment();
        fragment.setShowBottom(true);
        fragment.setConfirmListener(confirm);
        Bundle bundle = new Bundle();
        bundle.putSerializable("gift", gift);
        bundle.putSerializable("details", detailsModel);
        bundle.putInt("standardsPosition", standardsPosition);
        bundle.putBoolean("isWatch", isWatch);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void initView(@Nullable Bundle view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // Without arguments there are no models to show, so the dialog closes at once.
        Bundle arguments = getArguments();
        if (arguments == null) {
            dismiss();
            return;
        }
        // A missing flag counts as watch mode, which hides the confirm button.
        isWatch = arguments.getBoolean("isWatch", true);
        standardsPosition = arguments.getInt("standardsPosition", 0);
        giftPackage = (GiftPackageListModel) arguments.getSerializable("gift");
        details = (GiftPkgDetailsModel) arguments.getSerializable("details");
        /**
         * 规格适配器
         */
        flowlayout.setAdapter(new TagAdapter<GiftPkgDetailsModel.SpecListBean>(details.getSpecList()) {
            // Inflates one TextView per spec from adapter_flow_amk without attaching it (the flow
            // layout adds it) and labels it with the spec name.
            @Override
            public View getView(FlowLayout parent, int position, GiftPkgDetailsModel.SpecListBean specListBean) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_flow_amk, flowlayout, false);
                tv.setText(specListBean.getSpacName());
                return tv;
            }

            // Routes a tag selection through selectSpec: tapping the third tag calls
            // selectSpec(2), which redraws price and SKU list and notifies the listener with tag
            // 2.
            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                selectSpec(position);
            }

            // Passing -1 clears selectedSpec and hides the SKU list, so bt_sure then asks the user
            // to choose instead of confirming.
            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                selectSpec(-1);
            }
        });
        // Marks the starting tag as checked, and showSpec fills price and SKU list for the same
        // index; the index must lie within getSpecList(), since get() throws otherwise.
        flowlayout.getAdapter().setSelectedList(standardsPosition);
        showSpec(standardsPosition);

        // INVISIBLE rather than GONE keeps the button's space in the bottom bar in watch mode.
        if (isWatch) {
            btSure.setVisibility(View.INVISIBLE);
        } else {
            btSure.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Builds a new GiftStandardAdapter on each call instead of updating the old one, and records
     * pos. If a listener is set, it fires with a bare View whose tag is the Integer position; this
     * also happens for the initial display, not only on taps.
     */
    private void showSpec(int pos) {
        selectedSpec = details.getSpecList().get(pos);
        tvPrice.setText(String.valueOf(selectedSpec.getTotalPrice()));
        skuAdapter = new GiftStandardAdapter(selectedSpec.getSkuList());
        recyclerView.setAdapter(skuAdapter);
        standardsPosition = pos;
        if (confirmListener!=null){
            View view = new View(getContext());
            view.setTag(standardsPosition);
            confirmListener.onClick(view);
        }
    }


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // No presenter calls are made in this dialog, so a plain BasePresenter satisfies the MVP
        // base.
        return new BasePresenter<>();
    }

    /**
     * Entry point for selection changes; -1 means nothing is selected.
     */
    public void selectSpec(int pos) {
        if (pos == -1) {
            selectedSpec = null;
            recyclerView.setVisibility(View.INVISIBLE);
        } else {
            showSpec(pos);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The close icon only dismisses. The sure button needs a selected spec, hands it to the
     * listener as the tag of a fresh View, and then dismisses.
     */
    @OnClick({R.id.iv_close, R.id.bt_sure})
    public void onWidgtClick(View view) {
        // Repeat taps on the same view id inside ClickUtils' double-click window are dropped, on
        // top of the ButterKnife debouncing.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.bt_sure:
                if (null == selectedSpec) {
                    showToast(getString(R.string.please_choose));
                    return;
                }
                if (confirmListener != null) {
                    View specView = new View(getContext());
                    specView.setTag(selectedSpec);
                    confirmListener.onClick(specView);
                }
                dismiss();
                break;
        }
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_giftpackage_standards;
    }
}
