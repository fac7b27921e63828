/*
 * Shows a non-cancellable upgrade dialog for a level and a reward rate passed through arguments.
 * initData reads both, picks the description text, level badge and reward prefix for level 2 or 3,
 * then builds one line of text in which the team sales wording and the rate percentage get
 * separate colours. Back presses and outside taps are disabled, so the close button, which posts
 * an RxBus event before dismissing, is how the user leaves.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;

import sj.keyboard.common.SimpleCommonUtils;

public class AMGuestUpgradeFragment extends BaseDialogFragment {

    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_rate)
    TextView tv_rate;

    /**
     * Filled from arguments in initData; level defaults to 2 and rate to 0 when absent.
     */
    int level;
    double rate;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_amguest_upgrade;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Stores level and rate in the argument bundle, where initData reads them back.
     */
    public static AMGuestUpgradeFragment newInstance6(int level, double rate) {
        AMGuestUpgradeFragment fragment = new AMGuestUpgradeFragment();
        Bundle args = new Bundle();
        args.putInt("level", level);
        args.putDouble("rate", rate);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments nothing is filled in and the cancel settings below are never applied.
        if (bundle == null) {
            return;
        }
        level = bundle.getInt("level", 2);
        rate = bundle.getDouble("rate", 0);
        String prefix = "";
        // Only levels 2 and 3 set the description and badge; any other level leaves them as in the
        // layout and keeps the prefix empty.
        if (level == 2) {
                tv_desc.setText(getResourceString(R.string.promotion_to_crystal_aimike));
                iv_level.setBackgroundResource(R.mipmap.vip_dialog_sj);
                prefix = getResourceString(R.string.get_crystal)+ "，";
        } else if (level == 3) {
                tv_desc.setText(getResourceString(R.string.promotion_to_diamonds_aimike));
                iv_level.setBackgroundResource(R.mipmap.vip_dialog_zs);
                prefix = getResourceString(R.string.get_diamonds)+ "，";        }

        String content = prefix+getResourceString(R.string.reward_team_sales);
        // Appends rate as a percentage using double arithmetic, so rate 0.1 gives 10.0 and the
        // text ends in "10.0%".
        SpannableString spannableString = new SpannableString(content + rate * 100 + "%");

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF333333"));
        ForegroundColorSpan rateSpan = new ForegroundColorSpan(Color.parseColor("#FFFF0D86"));

        // Colours the span from the end of prefix to the end of content, which is the
        // reward_team_sales text, in the first colour; the prefix keeps the view's own colour.
        spannableString.setSpan(colorSpan, prefix.length(), content.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);

        // Colours the rest, the rate digits and the percent sign, in the second colour; with an
        // empty prefix the first span simply starts at 0.
        spannableString.setSpan(rateSpan, content.length(), spannableString.length(), Spanned
                .SPAN_INCLUSIVE_EXCLUSIVE);

        SimpleCommonUtils.spannableEmoticonFilter(tv_rate, spannableString);

        // Turns off cancelling on both the fragment and its dialog, and on outside taps, so
        // neither the back key nor a tap outside dismisses it.
        setCancelable(false);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // A plain BasePresenter is enough because this dialog makes no presenter calls.
        return new BasePresenter();
    }

    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        // A click that ClickUtils.isFastDoubleClick reports for this id is dropped before it is
        // handled.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                // Posts an empty string under the TAG_AMGUEST_CLOSEUPGRADE tag before dismissing,
                // so subscribers to that tag hear of the close.
                RxBus.get().post("TAG_AMGUEST_CLOSEUPGRADE","");
                dismiss();
                break;

        }
    }


    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
