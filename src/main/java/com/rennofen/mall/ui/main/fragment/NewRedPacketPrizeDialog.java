/*
 * Shows the prize from a grab result in a non-cancelable dialog. initData reads the
 * GrabRedPacketResultModel argument and, by its type, fills the texts. It shows either the
 * exchange button for credit prizes or the use and card-select buttons for balance prizes.
 * onViewClick then starts the matching screen and closes the dialog, except for the rule link,
 * which leaves it open.
 */
package com.rennofen.mall.ui.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.main.RedPacketContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.main.GrabRedPacketResultModel;
import com.rennofen.mall.ui.main.activity.IntegralActivity;
import com.rennofen.mall.util.RouteNavigator;
import com.blankj.utilcode.util.ActivityUtils;

public class NewRedPacketPrizeDialog extends BaseDialogFragment {
    private static final String KEY_RESULT = "result";

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_use)
    ImageView ivUser;
    @BindView(R.id.iv_exchange)
    ImageView ivExchange;
    @BindView(R.id.tv_moery)
    TextView tvMoery;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_tip)
    TextView tvIntegralTip;
    @BindView(R.id.tv_prize_name)
    TextView tvPrizeName;
    @BindView(R.id.tv_prize_size)
    TextView tvPrizeSize;
    @BindView(R.id.tv_prize_tip)
    TextView tvPrizeTip;
    private GrabRedPacketResultModel result;
    private int type;
    /**
     * Only type 2 is handled as credit; 1 and any other value get the balance layout.
     */
    private static final int TYPE_BALANCE = 1;
    private static final int TYPE_CREDIT = 2;

    @Override
    public RedPacketContract.Presenter createPresenter() {
        return newPresenter();
    }


    public static NewRedPacketPrizeDialog newInstance(GrabRedPacketResultModel result) {
        NewRedPacketPrizeDialog dialog = new NewRedPacketPrizeDialog();
        dialog.setDimAmout(0.8f);
        Bundle args = new Bundle();
        args.putSerializable(KEY_RESULT, result);
        dialog.setArguments(args);
        return dialog;
    }


    public RedPacketContract.Presenter newPresenter() {
        return new RedPacketContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_new_red_packet_prize;
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setCancelable(false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        result = (GrabRedPacketResultModel) getArguments().getSerializable(KEY_RESULT);
        // The result argument has to be present, because getType is called on it without a null
        // check.
        type = result.getType();
        // Credit prize: show the getCredit amount and keep only the exchange button, hiding the
        // use, select and money views.
        if (type == TYPE_CREDIT) {
            tvIntegral.setText(result.getCredit() + "");
            ivExchange.setVisibility(View.VISIBLE);
            ivUser.setVisibility(View.GONE);
            ivSelect.setVisibility(View.GONE);
            tvMoery.setVisibility(View.GONE);
            tvIntegralTip.setText("（积分）");
            tvPrizeName.setText("牛转乾坤");
            tvPrizeSize.setText("恭喜你获得" + result.getCredit() + "积分");
            tvPrizeTip.setText("积分已存入您的账户余额");
        } else {
            tvIntegral.setText(result.getBalance() + "");
            ivExchange.setVisibility(View.GONE);
            ivUser.setVisibility(View.VISIBLE);
            ivSelect.setVisibility(View.VISIBLE);
            tvMoery.setVisibility(View.VISIBLE);
            tvIntegralTip.setText("（美域通）");
            tvPrizeName.setText("牛气冲天");
            tvPrizeSize.setText("恭喜你获得" + result.getBalance() + "元美域通");
            tvPrizeTip.setText("金额已存入您的美域通礼品卡");
        }
    }

    /**
     * Each navigating branch starts its target and then closes the dialog; tv_rule navigates
     * without closing.
     */
    @OnClick({R.id.iv_close, R.id.iv_exchange, R.id.iv_use, R.id.iv_select, R.id.tv_rule})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_exchange:
                // The extras open IntegralActivity on integral goods with no search keyword,
                // launched from the hosting activity; this is the path offered for credit prizes.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isIntegralGoods", true);
                bundle.putString("searchKeyWords", "");
                ActivityUtils.startActivity(bundle,getActivity(), IntegralActivity.class);
                dismiss();
                break;
            case R.id.iv_use:
                // Route paths are resolved by ARouter; the dialog closes right after navigation
                // starts.
                ARouter.getInstance().build("/app/SearchActivity").navigation();
                dismiss();
                break;
            case R.id.iv_select://选择礼品卡
                ARouter.getInstance().build("/mine/BeautyCardActivity").navigation();
                dismiss();
                break;
            // There is no dismiss here, so the prize dialog remains after the rules page opens.
            case R.id.tv_rule:
                //打开规则
                RouteNavigator.navigate("/app/NewRedPacketRuleActivity");
                break;
            default:
                break;
        }
    }


}
