/*
 * Shows a success dialog after a claim and sends the user on to where the reward can be used. The
 * activity type given to newInstance travels in the arguments. It picks the background in initData
 * and the destination when the button is tapped. Type 1 opens the coupon list route, type 2 opens
 * IntegralActivity for point goods, and any other value only dismisses.
 */
package com.rennofen.mall.ui.mine.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.ui.main.activity.IntegralActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

/**
 * 领取额度成功
 */
@Deprecated
public class FristLoginGiftSuccessFragment extends BaseDialogFragment {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    /**
     * Stays 0 until initData reads the arguments; with no arguments neither branch in onClick
     * matches, so the button only dismisses.
     */
    private int actType = 0;

    public static FristLoginGiftSuccessFragment newInstance(int actType) {
        FristLoginGiftSuccessFragment fragment = new FristLoginGiftSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("actType", actType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args;
        args = getArguments();
        if (args == null) {
            return;
        }
        // A bundle without the key yields 1; values other than 1 or 2 keep the layout's own
        // background.
        actType = args.getInt("actType", 1);
        if (actType == 1) {
            ll_back.setBackgroundResource(R.mipmap.fl_back);
        } else if (actType == 2) {
            ll_back.setBackgroundResource(R.mipmap.fl_back_jf);
        }
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_frist_login_success;
    }

    @OnClick({R.id.iv_btn, R.id.iv_close})
    public void onClick(View view) {
        // Repeat taps on the same id within ClickUtils' window are ignored.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_btn:
                if (actType == 1) {
                    ARouter.getInstance().build("/coupon/MyCoupon")
                            .withBoolean("isProOrCash", false).navigation();
                } else if (actType == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isIntegralGoods", true);
                    bundle.putString("searchKeyWords", "");
                    ActivityUtils.startActivity(bundle, getActivity(), IntegralActivity.class);
                }
                // Dismissal runs for every type, including types that navigate nowhere.
                dismiss();
                break;
        }
    }
}
