/*
 * Shows a dialog with the details of one family badge, built from a FamilyBadgeModel handed to
 * newInstance. newInstance stores the model in the fragment arguments, and initData reads it back.
 * From the badge type and the completion flag, initData picks the badge image. It then fills
 * either up to four progress rows (a task title plus a count over its target) or up to four
 * success lines plus a credit line. The bind methods and showSuccessText write straight into bound
 * view fields, so they work only after the views are bound and before they are cleared. A tap on
 * the content area closes the dialog.
 */
package com.rennofen.mall.ui.family.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.FristLoginGiftContract;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.model.family.FamilyBadgeModel;

/**
 * 徽章详情
 */
public class FamilyBadgeDetailsFragment extends BaseDialogFragment<FristLoginGiftContract.View, FristLoginGiftContract.Presenter> {

    /**
     * Argument key shared by newInstance and initData; both sides must use this same constant or
     * initData finds no model and leaves the dialog unfilled.
     */
    private static final String MODEL_KEY = "FamilyBadgeModel";

    /**
     * Badge picture; initData sets a plain image while the badge is incomplete and the starred
     * image once it is complete.
     */
    @BindView(R.id.iv_badge_details)
    ImageView ivBadge;
    /**
     * Containers for the four progress rows; each bindBadge method sets the visibility of its own
     * row, and rows no bind call reaches keep whatever visibility the layout gives them.
     */
    @BindView(R.id.ll_badge_details_one)
    LinearLayout llBadgeOne;
    @BindView(R.id.ll_badge_details_two)
    LinearLayout llBadgeTwo;
    @BindView(R.id.ll_badge_details_three)
    LinearLayout llBadgeThree;
    @BindView(R.id.ll_badge_details_four)
    LinearLayout llBadgeFour;
    /**
     * Title and count pair for each progress row, written together by the matching bindBadge
     * method.
     */
    @BindView(R.id.tv_badge_details_one_title)
    TextView tvBadgeOneTitle;
    @BindView(R.id.tv_badge_details_one_size)
    TextView tvBadgeOneSize;
    @BindView(R.id.tv_badge_details_two_title)
    TextView tvBadgeTwoTitle;
    @BindView(R.id.tv_badge_details_two_size)
    TextView tvBadgeTwoSize;
    @BindView(R.id.tv_badge_details_three_title)
    TextView tvBadgeThreeTitle;
    @BindView(R.id.tv_badge_details_three_size)
    TextView tvBadgeThreeSize;
    @BindView(R.id.tv_badge_details_four_title)
    TextView tvBadgeFourTitle;
    @BindView(R.id.tv_badge_details_four_size)
    TextView tvBadgeFourSize;
    /**
     * Success lines shown only for a completed badge; showSuccessText turns each one visible as it
     * fills it, so unused lines stay as the layout sets them.
     */
    @BindView(R.id.tv_badge_success_one)
    TextView tvBadgeSuccessOne;
    @BindView(R.id.tv_badge_success_two)
    TextView tvBadgeSuccessTwo;
    @BindView(R.id.tv_badge_success_three)
    TextView tvBadgeSuccessThree;
    @BindView(R.id.tv_badge_success_four)
    TextView tvBadgeSuccessFour;
    /**
     * Credit line shown with the success lines, reading the credit label followed by the family
     * credit.
     */
    @BindView(R.id.tv_badge_success_integral)
    TextView tvBadgeSuccessIntegral;
    @BindView(R.id.tv_badge_details_title)
    TextView tvBadgeDetailsTitle;


    /**
     * Model read back from the arguments in initData; it stays null if the arguments hold none.
     */
    private FamilyBadgeModel badgeModel;

    /**
     * Sets the dim amount to 0.8 and puts the model in the arguments as a Serializable, so it is
     * kept with the arguments and not only in a field.
     */
    public static FamilyBadgeDetailsFragment newInstance(FamilyBadgeModel model) {
        FamilyBadgeDetailsFragment fragment = new FamilyBadgeDetailsFragment();
        fragment.setDimAmout(0.8f);
        Bundle args = new Bundle();
        args.putSerializable(MODEL_KEY, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseDialogFragment show(FragmentManager manager) {
        // Only delegates to the base class and adds no behaviour of its own.
        return super.show(manager);
    }

    @NonNull
    @Override
    public FristLoginGiftContract.Presenter createPresenter() {
        // Hands back a fresh presenter from newPresenter on each call.
        return newPresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_badge_details;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
    }

    @OnClick(R.id.ll_content)
    public void onClick() {
        // The whole content area closes the dialog, with no result passed back.
        dismiss();
    }

    /**
     * 绑定徽章一
     *
     * @param visibility 是否显示布局
     * @param title      徽章标题
     * @param data       徽章数据
     */
    public void bindBadgeOne(int visibility, String title, String data) {
        // The visibility argument takes View constants such as View.VISIBLE, and the data argument
        // is shown as given, for example "350/1000".
        llBadgeOne.setVisibility(visibility);
        tvBadgeOneTitle.setText(title);
        tvBadgeOneSize.setText(data);
    }

    /**
     * 绑定徽章二
     *
     * @param visibility 是否显示布局
     * @param title      徽章标题
     * @param data       徽章数据
     */
    public void bindBadgeTwo(int visibility, String title, String data) {
        // Same as bindBadgeOne, for the second row.
        llBadgeTwo.setVisibility(visibility);
        tvBadgeTwoTitle.setText(title);
        tvBadgeTwoSize.setText(data);
    }

    /**
     * 绑定徽章三
     *
     * @param visibility 是否显示布局
     * @param title      徽章标题
     * @param data       徽章数据
     */
    public void bindBadgeThree(int visibility, String title, String data) {
        // Same as bindBadgeOne, for the third row.
        llBadgeThree.setVisibility(visibility);
        tvBadgeThreeTitle.setText(title);
        tvBadgeThreeSize.setText(data);
    }

    /**
     * 绑定徽章四
     *
     * @param visibility 是否显示布局
     * @param title      徽章标题
     * @param data       徽章数据
     */
    public void bindBadgeFour(int visibility, String title, String data) {
        // Same as bindBadgeOne, for the fourth row.
        llBadgeFour.setVisibility(visibility);
        tvBadgeFourTitle.setText(title);
        tvBadgeFourSize.setText(data);
    }

    /**
     * 显示徽章成功提示
     *
     * @param textView 显示在哪里
     * @param text     显示的内容
     */
    public void showSuccessText(TextView textView, String text) {
        // The given view must be non-null; it is made visible before the text is set, so calling
        // this on any bound success line reveals it.
        textView.setVisibility(View.VISIBLE);
        textView.setText(text);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Without arguments, the dialog keeps the layout's default texts and images.
        if (args == null) return;
        badgeModel = (FamilyBadgeModel) args.getSerializable(MODEL_KEY);
        // A missing model skips all filling, including the title.
        if (badgeModel != null) {
            // The title is set before the switch, so it also appears for badge types the switch
            // does not handle.
            tvBadgeDetailsTitle.setText(badgeModel.getBadgeName());

            // Types 1 to 5 each pick their own image pair, task texts and targets; the number of
            // progress rows is three for type 1, four for type 2 and one for types 3 to 5.
            switch (badgeModel.getBadgeType()) {
                case 1:
                    // Only 0 counts as incomplete; any other value takes the completed branch with
                    // starred image and success lines.
                    if (badgeModel.getIsComplete() == 0) {
                        ivBadge.setImageResource(R.mipmap.bg_badge_1);
                        // Each count is joined to its target as text, e.g. an accumulated credit
                        // of 350 shows as "350/1000"; the count is not capped, so 1200 shows as
                        // "1200/1000".
                        bindBadgeOne(View.VISIBLE, "累计抽奖消耗1000积分", badgeModel.getAccumulativeCredit() + "/1000");
                        bindBadgeTwo(View.VISIBLE, "家庭中奖一次", badgeModel.getDrawWinCount() + "/1");
                        bindBadgeThree(View.VISIBLE, "分享抽奖", badgeModel.getShareCount() + "/1");
                    } else {
                        ivBadge.setImageResource(R.mipmap.bg_badge_1_stars);
                        showSuccessText(tvBadgeSuccessOne, "累计抽奖消耗1000积分");
                        showSuccessText(tvBadgeSuccessTwo, "家庭中奖一次");
                        showSuccessText(tvBadgeSuccessThree, "分享抽一次");
                        // The credit is appended to the label, e.g. a family credit of 200 reads
                        // as the label followed by "+200".
                        showSuccessText(tvBadgeSuccessIntegral, "积分值 +" + badgeModel.getFamilyCredit());
                    }
                    break;
                case 2:
                    if (badgeModel.getIsComplete() == 0) {
                        ivBadge.setImageResource(R.mipmap.bg_badge_2);
                        bindBadgeOne(View.VISIBLE, "首次下单", badgeModel.getFirstOrderCount() + "/1");
                        bindBadgeTwo(View.VISIBLE, "首次评论", badgeModel.getFirstComment() + "/1");
                        bindBadgeThree(View.VISIBLE, "首次种草", badgeModel.getFirstCommunity() + "/1");
                        // Type 2 is the only case that fills the fourth progress row.
                        bindBadgeFour(View.VISIBLE, "首次分享下单", badgeModel.getFirstShare() + "/1");
                    } else {
                        ivBadge.setImageResource(R.mipmap.bg_badge_2_stars);
                        showSuccessText(tvBadgeSuccessOne, "首次下单一次");
                        showSuccessText(tvBadgeSuccessTwo, "首次评论一次");
                        showSuccessText(tvBadgeSuccessThree, "首次种草一次");
                        showSuccessText(tvBadgeSuccessFour, "首次分享下单一次");
                        showSuccessText(tvBadgeSuccessIntegral, "积分值 +" + badgeModel.getFamilyCredit());
                    }

                    break;
                case 3:
                    if (badgeModel.getIsComplete() == 0) {
                        ivBadge.setImageResource(R.mipmap.bg_badge_3);
                        // Types 3, 4 and 5 use a single row, so only the first row and the first
                        // success line are touched.
                        bindBadgeOne(View.VISIBLE, "添加5位家庭成员", badgeModel.getCompositionCount() + "/5");
                    } else {
                        ivBadge.setImageResource(R.mipmap.bg_badge_3_stars);
                        showSuccessText(tvBadgeSuccessOne, "添加5位家庭成员");
                        showSuccessText(tvBadgeSuccessIntegral, "积分值 +" + badgeModel.getFamilyCredit());
                    }

                    break;
                case 4:
                    if (badgeModel.getIsComplete() == 0) {
                        ivBadge.setImageResource(R.mipmap.bg_badge_4);
                        bindBadgeOne(View.VISIBLE, "邀请10位好友注册", badgeModel.getRegiestCount() + "/10");
                    } else {
                        ivBadge.setImageResource(R.mipmap.bg_badge_4_stars);
                        showSuccessText(tvBadgeSuccessOne, "邀请10位好友注册");
                        showSuccessText(tvBadgeSuccessIntegral, "积分值 +" + badgeModel.getFamilyCredit());
                    }

                    break;
                case 5:
                    if (badgeModel.getIsComplete() == 0) {
                        ivBadge.setImageResource(R.mipmap.bg_badge_5);
                        bindBadgeOne(View.VISIBLE, "购买爱家甄选礼包", badgeModel.getGiftCount() + "/1");
                    } else {
                        ivBadge.setImageResource(R.mipmap.bg_badge_5_stars);
                        showSuccessText(tvBadgeSuccessOne, "购买爱家甄选礼包");
                        showSuccessText(tvBadgeSuccessIntegral, "积分值 +" + badgeModel.getFamilyCredit());
                    }

                    break;
                // Unknown types keep the layout's image and rows, leaving only the title set
                // above.
                default:
                    break;
            }
        }
    }

    @NonNull
    public FristLoginGiftContract.Presenter newPresenter() {
        // Builds a new presenter instance with no arguments each time it is called.
        return new FristLoginGiftContract.Presenter();
    }

}
