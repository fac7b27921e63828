/*
 * Shows a reward dialog built from an AmkReleaseModel passed in the arguments: an animated GIF
 * plus text describing the cash and goods amounts. initData picks one of three messages from
 * whether cash money and SKU count are positive, and dismisses the dialog when the arguments or
 * model are missing. The "know" and close buttons share onClick; "know" opens
 * ActivityRewardActivity with an "isAlreadyMoney" flag chosen by the same cash and goods tests,
 * the key ActivityRewardAlreadyFragment reads.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.image.ImageLoader2;
import com.rennofen.mall.model.amguest.AmkReleaseModel;
import com.rennofen.mall.ui.amguest.activity.ActivityRewardActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class ActivityRewardFragment extends BaseDialogFragment{

    @BindView(R.id.tv_reward_tag)
    TextView tvRewardTag;
    @BindView(R.id.tv_reward_money)
    TextView tvRewardMoney;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Set in initData and read again by onClick, so clicks assume initData has already stored it.
     */
    AmkReleaseModel releaseModel;

    public static ActivityRewardFragment newInstance(AmkReleaseModel releaseModel) {
        ActivityRewardFragment fragment = new ActivityRewardFragment();
        Bundle args = new Bundle();
        // The model travels in the Bundle as a Serializable and comes back under the same
        // "release" key in initData.
        args.putSerializable("release", releaseModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_reward;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }



    @Override
    public void initView(@Nullable Bundle savedInstanceState) {


    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments there is nothing to show, so the dialog closes itself immediately.
        if (args == null){
            dismiss();
            return;
        }
        releaseModel = (AmkReleaseModel) args.getSerializable("release");
        if (releaseModel == null){
            dismiss();
            return;
        }
        else {
            // Integer.valueOf boxes the drawable id so the loader treats it as a resource, decoded
            // as an animated GIF into iv.
            ImageLoader2.getRequestManager(iv.getContext()).asGif().load(Integer.valueOf(R.drawable.amk_reward)).into(iv);
            // For example cash 5 and SKU 2 takes this first branch; cash 5 and SKU 0 the money
            // branch; cash 0 and SKU 2 the goods branch; both zero matches none and leaves the
            // text as the layout set it.
            if (releaseModel.getCashMoney() > 0 && releaseModel.getSkuNum() > 0){
                //红包、商品
                tvRewardMoney.setText(Html.fromHtml(getString(R.string.reward_money_goods,releaseModel.getCashMoney(),releaseModel.getSkuNum())));
            }else if( releaseModel.getCashMoney() > 0){
                //红包
                tvRewardMoney.setText(Html.fromHtml(getString(R.string.reward_money,releaseModel.getCashMoney())));
            }else if(releaseModel.getSkuNum() > 0 ){
                //商品
                iv.setVisibility(View.GONE);
                // Only in the goods-only case is the GIF hidden and the container given a
                // different background.
                rl.setBackgroundResource(R.mipmap.dialog_reward_money);
                tvRewardMoney.setText(Html.fromHtml(getString(R.string.reward_goods,releaseModel.getSkuNum())));
            }
        }

    }

    @OnClick({R.id.tv_know, R.id.iv_close})
    public void onClick(View view) {
        // Returns early when isFastDoubleClick reports a quick repeat for this view id, so one tap
        // cannot start the activity twice.
        if (ClickUtils.isFastDoubleClick(view.getId())) return;
        switch (view.getId()){
            case R.id.tv_know:
                Bundle bundle = new Bundle();
                // Mixed and goods-only rewards send false, only cash-only sends true, and when
                // both amounts are zero no flag is put at all.
                if (releaseModel.getCashMoney() > 0 && releaseModel.getSkuNum() > 0){
                    //红包、商品
                    bundle.putBoolean("isAlreadyMoney",false);
                }else if( releaseModel.getCashMoney() > 0){
                    //红包
                    bundle.putBoolean("isAlreadyMoney",true);
                }else if(releaseModel.getSkuNum() > 0 ){
                    //商品
                    bundle.putBoolean("isAlreadyMoney",false);
                }
                // The activity is started before dismiss, so the bundle is handed off while the
                // dialog still exists.
                ActivityUtils.startActivity(bundle, ActivityRewardActivity.class);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }

    }

}
