/*
 * Shows a membership dialog in one of three modes, chosen by the "type" argument, and each mode
 * has its own background, button text and size. In mode 0 the dialog turns off outside-cancel,
 * swallows the back key, hides the close button and sends the user to the address screen. Modes 1
 * and 2 ask the presenter for the exam list; the result comes back through showContent to
 * handleExamination, which may open AMGuestExamActivity. applyMode runs in onViewCreated, when the
 * dialog and bound views exist, and it stores the mode that onViewClicked later reads.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.AMGuestMemberContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.amguest.ExaminationModel;
import com.rennofen.mall.ui.amguest.activity.AMGuestExamActivity;
import com.rennofen.mall.ui.cart.activity.AddressManageActivity;
import com.blankj.utilcode.util.SizeUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

import java.lang.reflect.Field;

public class AMGuestMemberFragment extends BaseDialogFragment<AMGuestMemberContract.View, AMGuestMemberContract.Presenter> implements AMGuestMemberContract.View {
    @BindView(R.id.tv_receive)
    TextView tvReceive;//领取入会权益
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_amguest_member)
    LinearLayout llAmguestMember;
    @BindView(R.id.ll)
    LinearLayout ll;

    /**
     * Set from the arguments in applyMode; until then it is 0, the mode with the address-screen
     * behaviour.
     */
    private int mode = 0;

    @Override
    public AMGuestMemberContract.Presenter createPresenter() {
        // The presenter is created through newPresenter, so overriding newPresenter changes which
        // presenter is used.
        return newPresenter();
    }


    @Override
    public void showContent(boolean refresh, ExaminationModel data) {
        handleExamination(refresh, data);
    }

    /**
     * For type 0, outside-cancel is switched off before the fragment is returned.
     */
    public static AMGuestMemberFragment newInstance5(int type) {
        AMGuestMemberFragment fragment = new AMGuestMemberFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        if (type == 0) fragment.setOutCancel(false);
        return fragment;
    }

    /**
     * Takes the same arguments as newInstance5, plus a dismiss listener.
     */
    public static AMGuestMemberFragment newInstanceWithListener(int type, OnDismissListener dismissListener) {
        AMGuestMemberFragment fragment = new AMGuestMemberFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        if (type == 0) fragment.setOutCancel(false);
        fragment.setOnDismissListener(dismissListener);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // applyMode runs before the base onViewCreated and reads arguments that a factory method
        // must have set.
        applyMode();
        super.onViewCreated(view, savedInstanceState);
    }

    private void applyMode() {
        // getInt with no default returns 0 when the key is missing, so a missing type behaves as
        // mode 0.
        mode = getArguments().getInt("type");
        LinearLayout.LayoutParams params = null;
        if (mode == 0) {
            // swallow the back key so the dialog can't be closed that way
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
            });
            // With the close button gone, only the ll, ll_amguest_member and tv_receive clicks
            // dismiss the dialog from this class in mode 0.
            ivClose.setVisibility(View.GONE);
            llAmguestMember.setBackgroundResource(R.mipmap.bg_become_amguest_member);
            tvReceive.setText(getString(R.string.tv_receive));
            // Sizes are given in dp and converted by SizeUtils.dp2px. Mode 0 uses a 289x369 panel;
            // modes 1 and 2 use 244x373.
            params = new LinearLayout.LayoutParams(SizeUtils.dp2px(289), SizeUtils.dp2px(369));
        } else if (mode == 1) {
            llAmguestMember.setBackgroundResource(R.mipmap.bg_recevie_gift_package);
            tvReceive.setText(getString(R.string.tv_learn_more_privilege));
            params = new LinearLayout.LayoutParams(SizeUtils.dp2px(244), SizeUtils.dp2px(373));
        } else if (mode == 2) {
            llAmguestMember.setBackgroundResource(R.mipmap.bg_become_amguest);
            tvReceive.setText(getString(R.string.tv_learn_amguest));
            params = new LinearLayout.LayoutParams(SizeUtils.dp2px(244), SizeUtils.dp2px(373));
        }
        // Any mode other than 0, 1 or 2 keeps the layout's own params, background and text.
        if (params != null)
            llAmguestMember.setLayoutParams(params);
    }

    public AMGuestMemberContract.Presenter newPresenter() {
        return new AMGuestMemberContract.Presenter();
    }

    @Override
    public BaseDialogFragment show(FragmentManager manager) {
        try {
            Class<?> dialogFragmentClass = Class.forName("android.support.v4.app.DialogFragment");
            Object dialogFragmentInstance = dialogFragmentClass.getConstructor().newInstance();

            Field mDismissed = dialogFragmentClass.getDeclaredField("mDismissed");
            mDismissed.setAccessible(true);
            mDismissed.set(dialogFragmentInstance, false);

            Field mShownByMe = dialogFragmentClass.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);
            mShownByMe.set(dialogFragmentInstance, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // commit allowing state loss so showing after onSaveInstanceState doesn't crash
        FragmentTransaction transaction = manager.beginTransaction();
        // The tag is the current time in milliseconds, so repeated shows use different tags; the
        // method returns this for chaining.
        transaction.add(this, String.valueOf(System.currentTimeMillis()));
        transaction.commitAllowingStateLoss();
        return this;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void loadData(boolean isPullDown) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_amguest_member;
    }

    @OnClick({R.id.ll, R.id.ll_amguest_member, R.id.tv_receive, R.id.iv_close})
    public void onViewClicked(View view) {
        // In mode 0, both layout areas and the button open AddressManageActivity with
        // jumpAddressEditType 2 and then dismiss; in other modes, taps on the layouts do nothing.
        switch (view.getId()) {
            case R.id.ll_amguest_member:
            case R.id.ll:
                if (mode == 0) {//入会权益
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpAddressEditType", 2);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getContextActivity(), AddressManageActivity.class);
                    dismiss();
                }
                break;
            case R.id.tv_receive:
                if (mode == 0) {//入会权益
                    Bundle bundle = new Bundle();
                    bundle.putInt("jumpAddressEditType", 2);
                    com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getContextActivity(), AddressManageActivity.class);
                    dismiss();
                } else if (mode == 1 || mode == 2) {
                    // The dialog stays open here; handleExamination closes it later, once the
                    // presenter returns data.
                    getPresenter().getExamination();

                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * Walks the exam list in order, skips exams above the user's level in getAmGuestTypes, opens
     * the first exam not yet taken and then stops. Example: a user at level 1 with the list [level
     * 1 taken, level 2 not taken] skips level 2 and only dismisses. When every reachable exam is
     * done, or the list is empty, it just dismisses; with null data nothing happens and the dialog
     * stays open.
     */
    public void handleExamination(boolean refresh, ExaminationModel data) {
        if (data != null) {
            for (int i = 0; i < data.getAmExaminationList().size(); i++) {
                ExaminationModel.ExaminationBean bean = data.getAmExaminationList().get(i);
                if (data.getAmGuestTypes() < bean.getAmGuestTypes()) {
                    continue;
                }
                if (!bean.isExamination()) {
                    Intent intent = new Intent(getActivity(), AMGuestExamActivity.class);
                    intent.putExtra("type", bean.getExaminationPaperType());
                    intent.putExtra("id", bean.getExaminationPaperId());
                    intent.putExtra("level", bean.getAmGuestTypes());
                    startActivity(intent);
                    dismiss();
                    return;
                }
            }
            dismiss();
        }
    }

    @Override
    public void showLoading(boolean refresh) {
    }

    /**
     * Errors only show the message as a toast; the dialog stays open.
     */
    @Override
    public void showError(boolean refresh, int code, String msg) {
        showToast(msg);
    }
}
