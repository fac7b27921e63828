/*
 * Pops up a dialog announcing that the family has earned a badge, built from a
 * FamilyEjectListModel.EjectListBean given to newInstance. The bean travels through the fragment
 * arguments, and initData reads it back. initData sets the credit line, then picks the starred
 * image, title and tip for badge types 1 to 5. One of the two clickable views closes the dialog
 * and opens the badge page; the other only closes it.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.model.family.FamilyEjectListModel;
import com.rennofen.mall.util.RouteNavigator;

/**
 * 展示爱家徽章
 */
public class FamilyBadgeShowFragment extends BaseDialogFragment<DefaultContract.View, DefaultContract.Presenter>
        implements DefaultContract.View {
    /**
     * Argument key used by both newInstance and initData; the bean is found only while both read
     * the same value.
     */
    private static String badgeKey = "badge";
    @BindView(R.id.iv_badge)
    ImageView ivBadge;
    @BindView(R.id.tv_badge_title)
    TextView tvBadgeTitle;
    @BindView(R.id.tv_badge_tip)
    TextView tvBadgeTip;
    @BindView(R.id.tv_badge_success_integral)
    TextView tvBadgeSuccessIntegral;
    /**
     * Bean read back in initData; the lines after the read call its getters directly.
     */
    private FamilyEjectListModel.EjectListBean badgeBean;

    /**
     * Sets the dim amount to 0.8 and stores the bean as a Serializable argument, so it is kept
     * with the fragment arguments.
     */
    public static FamilyBadgeShowFragment newInstance(FamilyEjectListModel.EjectListBean badgeBean) {
        FamilyBadgeShowFragment fragment = new FamilyBadgeShowFragment();
        fragment.setDimAmout(0.8f);
        Bundle args = new Bundle();
        args.putSerializable(badgeKey, badgeBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public DefaultContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_badge_show;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    /**
     * Both ids are routed to this one method, which tells them apart by the clicked view's id.
     */
    @OnClick({R.id.tv_badge_select, R.id.ll_contet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_badge_select:
                // Gives the base class's dismiss a bundle carrying Jump set to true, which the
                // plain close below does not pass, and only then navigates to the badge route.
                Bundle bundle = new Bundle();
                bundle.putBoolean("Jump", true);
                dismiss(bundle);//跳转到徽章页面
                RouteNavigator.navigate("/family/FamilyBadge");
                break;
            case R.id.ll_contet:
                dismiss();
                break;
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) return;
        badgeBean = (FamilyEjectListModel.EjectListBean) args.getSerializable(badgeKey);
        // The credit line is set before the switch, so it shows for every badge type, unknown ones
        // included; e.g. a credit of 50 reads as the credit label followed by "+50".
        tvBadgeSuccessIntegral.setText("积分值 +" + badgeBean.getCredit());
        switch (badgeBean.getBadgeType()) {
            case 1:
                ivBadge.setImageResource(R.mipmap.bg_badge_1_stars);
                tvBadgeTitle.setText("幸运分享家");
                tvBadgeTip.setText("恭喜家庭获取幸运分享家徽章");
                break;
            case 2:
                ivBadge.setImageResource(R.mipmap.bg_badge_2_stars);
                tvBadgeTitle.setText("爱家体验官");
                tvBadgeTip.setText("恭喜家庭获取爱家体验官徽章");
                break;
            case 3:
                ivBadge.setImageResource(R.mipmap.bg_badge_3_stars);
                tvBadgeTitle.setText("暖心筑爱者");
                tvBadgeTip.setText("恭喜家庭获取暖心筑爱者徽章");
                break;
            case 4:
                ivBadge.setImageResource(R.mipmap.bg_badge_4_stars);
                tvBadgeTitle.setText("超级人气王");
                tvBadgeTip.setText("恭喜家庭获取超级人气王徽章");
                break;
            case 5:
                ivBadge.setImageResource(R.mipmap.bg_badge_5_stars);
                tvBadgeTitle.setText("有范星管家");
                tvBadgeTip.setText("恭喜家庭获取有范星管家徽章");
                break;
            // Other types leave the image, title and tip as the layout defines them.
            default:
                break;
        }
    }

    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

}
