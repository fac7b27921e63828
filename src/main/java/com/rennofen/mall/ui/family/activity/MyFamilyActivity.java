/*
 * Shows the user's family page or, when there is none, an open-or-join panel, switching between
 * the two from presenter callbacks. onResume asks the presenter for the user's own family detail
 * and, when an invitation came in, for the invited family. The presenter answers through showOpen,
 * showFamily, showAdd, showLuckyDraw and addFamily, which toggle rlOpen against rlMy and fill the
 * views. Clicks on the bound views go through onClick, which navigates by route path or starts a
 * join or create request. addFamilyModel is the shared state: it picks join over create, sets the
 * button text and is cleared once addFamily is called.
 */
package com.rennofen.mall.ui.family.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.family.MyFamilyContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.family.FamilyCompositionModel;
import com.rennofen.mall.model.family.FamilyDetailModel;
import com.rennofen.mall.model.family.FamilyJoinModel;
import com.rennofen.mall.model.family.FamilyLuckDrawModel;
import com.rennofen.mall.ui.family.fragment.ShareFamilyFragment;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.kongzue.dialog.v2.MessageDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

@Route(path = "/family/MyFamily", extras = 200)
public class MyFamilyActivity extends BaseTopActivity<MyFamilyContract.View, MyFamilyContract.Presenter> implements MyFamilyContract.View {
    /**
     * Invitation to join a family, filled from the intent by the ARouter injector; null when the
     * page is opened without one.
     */
    @Autowired
    FamilyJoinModel addFamilyModel;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_yq)
    ImageView ivYq;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.iv_family1)
    ImageView ivFamily1;
    @BindView(R.id.iv_family2)
    ImageView ivFamily2;
    @BindView(R.id.iv_family3)
    ImageView ivFamily3;
    @BindView(R.id.iv_family_right)
    ImageView ivFamilyRight;
    @BindView(R.id.rl_family)
    RelativeLayout rlFamily;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.tv_open_my_home)
    TextView tvOpenMyHome;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_open)
    RelativeLayout rlOpen;
    @BindView(R.id.tv_family_integral)
    TextView tvFamilyIntegral;
    @BindView(R.id.iv_luckydraw)
    ImageView ivLuckydraw;
    @BindView(R.id.tv_luck_integral)
    TextView tvLuckIntegral;
    @BindView(R.id.tv_luck_value)
    TextView tvLuckValue;
    @BindView(R.id.iv_badge)
    ImageView ivBadge;

    @NonNull
    @Override
    public MyFamilyContract.Presenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_family_my;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The title bar's left text is not among the ButterKnife bindings; its BackClickListener
        // finishes this activity when the aspect lets the click through.
        titlebar.getLeftTextView().setOnClickListener(new BackClickListener(this));
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the user's own family on every resume, so the page is refetched after returning
        // from any route opened in onClick.
        getPresenter().getFamilyDetail();
        if (addFamilyModel != null && (UserSpHelper.isLoggedIn() || getPresenter().getAddFamilyDetailModel() == null)) {
            // Also loads the invited family, so showAdd and the deleted-family check in onClick
            // have data to use; a guest's only once, so coming back from login without signing
            // in does not open login again.
            getPresenter().getFamilyDetailById(addFamilyModel.getFamilyId());
        }
    }

    @NonNull
    public MyFamilyContract.Presenter newPresenter() {
        return new MyFamilyContract.Presenter();
    }

    @OnClick({R.id.iv_badge, R.id.iv_yq, R.id.tv_open_my_home, R.id.tv_family_integral_more,
            R.id.iv_family_integral, R.id.rl_family, R.id.rl_share, R.id.rl_lb, R.id.rl_cqkd, R.id.rl_jfgx,
            R.id.tv_cqkd_go, R.id.tv_lb_go, R.id.tv_jfgx_go, R.id.ll_luckydraw,
            R.id.ll_luckydraw1, R.id.ll_luckydraw2, R.id.ll_luckydraw3})
    public void onClick(View view) {
        // Extra guard on top of the debouncing listeners: a click that ClickUtils reports as a
        // fast double click is dropped.
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_yq:
                // Passes whatever family detail the presenter holds at the moment of the click.
                ShareFamilyFragment.newInstance(getPresenter().getFamilyDetailModel()).show(getSupportFragmentManager());
                break;
            case R.id.tv_family_integral_more:
                RouteNavigator.navigate("/family/FamilyIntegral");
                break;
            case R.id.iv_family_integral:
            case R.id.ll_luckydraw:
                RouteNavigator.navigate("/family/FamilyLuckyDrawList");
                break;
            case R.id.ll_luckydraw1:
            case R.id.ll_luckydraw2:
            case R.id.ll_luckydraw3:
                showToast("敬请期待");
                break;
            case R.id.rl_jfgx:
            case R.id.tv_jfgx_go:
                RouteNavigator.navigate("/family/FamilyIntegralHistory");

                break;
            case R.id.tv_lb_go:
            case R.id.rl_lb:
                RouteNavigator.navigate("/family/FamilyGift");
                break;
            case R.id.tv_cqkd_go:
            case R.id.rl_cqkd:
                RouteNavigator.navigate("/family/FamilyExpress");
                break;
            case R.id.tv_open_my_home:
                // An invitation turns this button into a join; without one it creates the user's
                // own family.
                if (addFamilyModel != null) {
                    // Blocks joining only when the invited family's detail has been loaded and is
                    // marked deleted; if it has not arrived yet, the join request goes out anyway.
                    if (getPresenter().getAddFamilyDetailModel() != null && getPresenter().getAddFamilyDetailModel().isDelete()) {
                        // The dialog is attached to the top activity reported by ActivityUtils,
                        // and its button listener takes no action of its own.
                        MessageDialog.show(com.blankj.utilcode.util.ActivityUtils.getTopActivity(), "该家庭已注销", "", "知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        return;
                    }
                    getPresenter().saveFamilyComposition(addFamilyModel.getFamilyId());
                } else {
                    getPresenter().createFamily();
                }
                break;
            case R.id.rl_family:
                RouteNavigator.navigate("/family/FamilyManager");
                break;
            case R.id.iv_badge:
                RouteNavigator.navigate("/family/FamilyBadge");
                break;
        }
    }

    @Override
    public void showOpen() {
        // Swaps to the open panel; the button names the inviter's admin name when an invitation is
        // held, otherwise it offers to open the user's own home.
        rlOpen.setVisibility(View.VISIBLE);
        rlMy.setVisibility(View.GONE);
        if (addFamilyModel != null) {
            tvOpenMyHome.setText("加入" + addFamilyModel.getAdminName() + "的家");
        } else {
            tvOpenMyHome.setText("开启我的家");
        }
        titlebar.getCenterTextView().setText("我的家");
    }

    @Override
    public void showFamily(FamilyDetailModel familyDetailModel) {
        // Requested before the null check, so the lucky-draw data loads even when there is no
        // family detail to show.
        getPresenter().getFamilyLuckyDrawList();
        if (familyDetailModel == null) {
            // A null detail leaves both panels as they were.
            return;
        }
        rlOpen.setVisibility(View.GONE);
        rlMy.setVisibility(View.VISIBLE);
        titlebar.getCenterTextView().setText(familyDetailModel.getFamilyName());
        // Badge types 1 to 5 pick their own image; any other value, 0 or negative included, falls
        // back to the default badge.
        switch (familyDetailModel.getBadgeType()) {
            case 1:
                ivBadge.setImageResource(R.mipmap.badge_1);
                break;
            case 2:
                ivBadge.setImageResource(R.mipmap.badge_2);

                break;
            case 3:
                ivBadge.setImageResource(R.mipmap.badge_3);

                break;
            case 4:
                ivBadge.setImageResource(R.mipmap.badge_4);

                break;
            case 5:

                ivBadge.setImageResource(R.mipmap.badge_5);
                break;
            default:
                ivBadge.setImageResource(R.mipmap.badge_default);
                break;
        }
        List<FamilyCompositionModel> threeFamilyRank = familyDetailModel.getThreeCompositionList();
        // Avatars fill in order: index 0 to ivFamily1, 1 to ivFamily2, and every later index to
        // ivFamily3, so with four entries the fourth is the last loaded into ivFamily3; fewer than
        // three entries leave the remaining avatars untouched.
        for (int i = 0; i < threeFamilyRank.size(); i++) {
            FamilyCompositionModel familyCompositionModel = threeFamilyRank.get(i);

            if (i == 0) {
                ImageLoaderUtil.loadImageWithPlaceholder(familyCompositionModel.getAvatalUrl(), ivFamily1, R.mipmap.default_head);
            } else if (i == 1) {
                ImageLoaderUtil.loadImageWithPlaceholder(familyCompositionModel.getAvatalUrl(), ivFamily2, R.mipmap.default_head);
            } else {
                ImageLoaderUtil.loadImageWithPlaceholder(familyCompositionModel.getAvatalUrl(), ivFamily3, R.mipmap.default_head);

            }
        }
        tvFamilyIntegral.setText(String.valueOf(familyDetailModel.getFamilyCredit()));
    }

    @Override
    public void showAdd(FamilyDetailModel familyDetailModel) {
        // Shows the join panel for the loaded invited family, naming its admin's nickname rather
        // than the admin name carried in the invitation.
        rlOpen.setVisibility(View.VISIBLE);
        rlMy.setVisibility(View.GONE);

        tvOpenMyHome.setText("加入" + familyDetailModel.getAdminComposition().getNickName() + "的家");
        titlebar.getCenterTextView().setText("我的家");
        // A guest is sent to login with the invited family's id; greenChannel lets this navigation
        // bypass ARouter interceptors.
        if (!UserSpHelper.isLoggedIn()) {
            ARouter.getInstance()
                    .build("/app/LoginMobileActivity")
                    .withLong("familyId", familyDetailModel.getId())
                    .greenChannel().navigation();
        }
    }

    @Override
    public void addFamily() {
        // Clearing the invitation makes later resumes skip the invited family and makes showOpen
        // and the button fall back to creating; the request that follows reloads the user's own
        // family.
        addFamilyModel = null;
        getPresenter().getFamilyDetail();
    }

    @Override
    public void showLuckyDraw(FamilyLuckDrawModel familyLuckDrawModel) {
        // The cost line is the draw's required credit followed by a fixed suffix, e.g. 100 gives
        // 100积分抽奖.
        tvLuckIntegral.setText(familyLuckDrawModel.getFamilyDraw().getDrawNeedCredit() + "积分抽奖");
        // Uses the first prize only; a draw without prizes shows only its credit cost.
        if (CollectionUtils.isEmpty(familyLuckDrawModel.getFamilyDrawPrizeList())) {
            return;
        }
        ImageLoaderUtil.loadImage(familyLuckDrawModel.getFamilyDrawPrizeList().get(0).getPrizePicture(), ivLuckydraw, R.mipmap.default_load);
        // The prize value puts the first prize's good price between a fixed prefix and suffix,
        // e.g. 59 gives 价值59元.
        tvLuckValue.setText("价值" + familyLuckDrawModel.getFamilyDrawPrizeList().get(0).getGoodPrice() + "元");
    }

    /**
     * Runs on the main thread when the login-success tag is posted on RxBus; calling onResume
     * directly reruns both reloads, and now that the user is logged in the invited family is
     * fetched again.
     */
    @Subscribe(tags = {@Tag("TAG_LOGIN_SUCCESS")}, thread = EventThread.MAIN_THREAD)
    public void onLogin(String info) {
        onResume();
    }
}
