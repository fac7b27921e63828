/*
 * Confirmation dialog shown when a family member who already had an address shared with them is
 * unticked. newInstance stores the address, share type, family detail, code list, the single
 * member and an optional listener. initView draws the address card, and initData loads the
 * presenter with the same values and builds the subtitle from the presenter's member list. A tap
 * on either button reports the choice to the listener and closes the dialog. If there is no
 * listener, the confirm button asks the presenter to save and leaves closing to authorizeSuccess.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.FamilyAuthorizeContract;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消授权共享时的弹出框
 */
public class FamilyAuthorizeCancelFragment extends BaseTopDialogFragment implements FamilyAuthorizeContract.View {

    @BindView(R.id.tv_frist)
    TextView tvFrist;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_authorize)
    TextView tvAuthorize;

    /**
     * The member whose sharing is being cancelled; it is passed back unchanged through the
     * listener.
     */
    FamilyCompositionModel composition;
    AddressModel address;
    int authorType;
    FamilyDetailModel familyDetail;
    List<String> codeList;
    /**
     * Optional; when null, the confirm button saves through the presenter instead of reporting
     * back.
     */
    FamilyAuthorizeCancelListener listener;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    /**
     * initView and initData read every field set here, so address must be non-null; composition is
     * the member used by the subtitle and the listener. setOutCancel(false) is applied before the
     * instance is returned.
     */
    public static FamilyAuthorizeCancelFragment newInstance(AddressModel address, int authorType, FamilyDetailModel familyDetailModel, List<String> codeList,
                                                            FamilyCompositionModel composition, FamilyAuthorizeCancelListener listener) {
        FamilyAuthorizeCancelFragment fragment = new FamilyAuthorizeCancelFragment();
        fragment.setOutCancel(false);
        fragment.authorType = authorType;
        fragment.familyDetail = familyDetailModel;
        fragment.composition = composition;
        fragment.codeList = codeList;
        fragment.address = address;
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public @LayoutRes
    int getLayoutId() {
        return R.layout.frag_fmailiy_authorize_cancel;
    }

    @Override
    public @StyleRes
    int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The initial badge takes the first character of the user name, so the name must be at
        // least one character long.
        tvFrist.setText(address.getUserName().substring(0, 1));
        tvName.setText(address.getUserName());
        tvMobile.setText(address.getMobPhone());
        // The address line is built as spans on tvAddress: an optional default-address tag, then
        // an optional type tag, then the area and street text. For example, a default address with
        // a non-empty type shows both tags, each padded by two spaces on each side and followed by
        // an appendSpace(5) gap, before the address text.
        SpanUtils infoBuilder = SpanUtils.with(tvAddress);
        if (address.isDefault()) {
            infoBuilder.append("  " + tvAddress.getResources().getString(R.string.address_default) + "  ")
                    .setBackgroundColor(tvAddress.getResources().getColor(R.color.color_FDF3E8)).d(10)
                    .setForegroundColor(tvAddress.getResources().getColor(R.color.color_EB8715))
                    .setFontSize(11, true).appendSpace(5);
        }
        // The type tag is drawn only when getTypes() is non-empty; StringUtils.isEmpty treats null
        // the same as an empty string.
        if (!StringUtils.isEmpty(address.getTypes())) {
            infoBuilder.append("  " + address.getTypes() + "  ")
                    .setBackgroundColor(tvAddress.getResources().getColor(R.color.color_E7E7E7)).d(10)
                    .setForegroundColor(tvAddress.getResources().getColor(R.color.color_666666))
                    .setFontSize(11, true).appendSpace(5);
        }
        // create() finishes the span chain and puts the built text on tvAddress.
        infoBuilder.append(address.getAreaInfo() + address.getAddress()).create();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ((FamilyAuthorizeContract.Presenter) getPresenter()).setAuthorType(authorType);
        ((FamilyAuthorizeContract.Presenter) getPresenter()).setFamilyDetailModel(familyDetail);
        ((FamilyAuthorizeContract.Presenter) getPresenter()).setCodeList(codeList);
        // The presenter's member list is replaced with a one-element list that holds only this
        // member.
        List<FamilyCompositionModel> list = new ArrayList<>();
        list.add(composition);
        ((FamilyAuthorizeContract.Presenter) getPresenter()).setCompositionList(list);
        // Nicknames are joined with "、", with no separator before the first one. Members A and B
        // would give "A、B"; with the one-element list set above, the subtitle shows just that
        // member's nickname.
        StringBuilder selected = new StringBuilder();
        for (FamilyCompositionModel familyComposition : ((FamilyAuthorizeContract.Presenter) getPresenter()).getCompositionList()) {
            if (selected.length() > 0) selected.append("、");
            selected.append(familyComposition.getNickName());
        }
        tvSubtitle.setText("点击确认将取消对" + selected.toString() + "的该地址共享。");
    }

    public @NonNull
    FamilyAuthorizeContract.Presenter newPresenter() {
        return new FamilyAuthorizeContract.Presenter();
    }

    @Override
    public void showCompositionList() {

    }

    @Override
    public void showEmpty() {

    }

    /**
     * Closes the dialog after the presenter reports a successful save, which is the path taken
     * when no listener was given.
     */
    @Override
    public void authorizeSuccess() {
        showToast("快递信息共享成功");
        dismiss();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_authorize})
    public void onClick(View view) {
        // Fast repeated taps are dropped before any button logic runs.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            // Cancel reports select=false with the member and always closes, whether or not a
            // listener is set.
            case R.id.tv_cancel:
                if (null != listener) {
                    listener.authorizeCancel(false, composition);
                }
                dismiss();
                break;

            // Confirm reports select=true and closes when a listener exists. Without a listener it
            // calls saveFamilyAuthorize, and the dialog stays open until authorizeSuccess
            // dismisses it.
            case R.id.tv_authorize:
                if (null != listener) {
                    listener.authorizeCancel(true, composition);
                    dismiss();
                } else {
                    ((FamilyAuthorizeContract.Presenter) getPresenter()).saveFamilyAuthorize();
                }
                break;
        }
    }

    /**
     * Reports the dialog's outcome: select is true for the confirm button and false for cancel,
     * and model is the member the dialog was built with.
     */
    public interface FamilyAuthorizeCancelListener {
        void authorizeCancel(boolean select, FamilyCompositionModel model);
    }
}
