/*
 * Shows a level-up dialog for three member levels and can send the user on to an exam. A factory
 * method packs level, team rate, exam type and paper id into the arguments. initData reads them
 * back into fields and uses them to fill the picture, heading, team rate and privilege text.
 * onClick later reuses type, paper id and level as extras for AMGuestExamActivity. The bound views
 * must already be injected when initData runs, because it writes to them directly.
 */
package com.rennofen.mall.ui.amguest.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.ui.amguest.activity.AMGuestExamActivity;
import com.blankj.utilcode.util.ClickUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class AMGuestLevelFragment extends BaseDialogFragment {
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_level_up)
    TextView tvLevelUp;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_know)
    TextView tvKnow;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_privilege)
    TextView tv_privilege;//拥有特权
    @BindView(R.id.ll_teamRate)
    LinearLayout ll_teamRate;

    /**
     * These are copied from the arguments in initData and reused by onClick; they stay 0 if no
     * arguments were set.
     */
    private int level;
    private double teamRate;
    private int type;
    private int paperId;

    /**
     * The paper id is stored under the key "id", the same key that initData reads and the exam
     * intent sends.
     */
    public static AMGuestLevelFragment newInstance4(int AMGuestType, double teamRate, int type, int paperId) {
        AMGuestLevelFragment fragment = new AMGuestLevelFragment();
        Bundle args = new Bundle();
        args.putInt("level", AMGuestType);
        args.putDouble("teamRate", teamRate);
        args.putInt("type", type);
        args.putInt("id", paperId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Takes the same arguments as newInstance4, plus a dismiss listener that is registered before
     * the fragment is returned.
     */
    public static AMGuestLevelFragment newInstanceWithListener(int AMGuestType, double teamRate, int type, int paperId, OnDismissListener listener) {
        AMGuestLevelFragment fragment = new AMGuestLevelFragment();
        Bundle args = new Bundle();
        args.putInt("level", AMGuestType);
        args.putDouble("teamRate", teamRate);
        args.putInt("type", type);
        args.putInt("id", paperId);
        fragment.setArguments(args);
        fragment.setOnDismissListener(listener);
        return fragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_amguest_level;
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle extras = getArguments();
        if (extras == null) {
            return;
        }
        // Defaults apply only when a key is missing: level, type and paper id fall back to 1, and
        // the team rate falls back to 0.
        level = extras.getInt("level", 1);
        teamRate = extras.getDouble("teamRate", 0);
        type = extras.getInt("type", 1);
        paperId = extras.getInt("id", 1);

        // Only levels 1, 2 and 3 change the views; any other value leaves the layout's own picture
        // and texts.
        if (level == 1) {//铂金
            ivPic.setBackgroundResource(R.mipmap.level_bj);
            tvLevelUp.setText(getString(R.string.level_up_bj));
            // A double is concatenated with its decimal part, so a team rate of 5 shows as "5.0%".
            tvPoint.setText(teamRate + "%");
            tv_privilege.setText(getString(R.string.level_up_privilege, getString(R.string.platinum_amguest)));
        } else if (level == 2) {//水晶
            ivPic.setBackgroundResource(R.mipmap.level_sj);
            tvLevelUp.setText(getString(R.string.level_up_sj));
            tvPoint.setText(teamRate + "%");
            tv_privilege.setText(getString(R.string.level_up_privilege, getString(R.string.crystal_amguest)));

        } else if (level == 3) {//钻石
            ivPic.setBackgroundResource(R.mipmap.level_zs);
            tvLevelUp.setText(getString(R.string.level_up_zs));
            tvPoint.setText(teamRate + "%");
            tv_privilege.setText(getString(R.string.level_up_privilege, getString(R.string.diamond_amguest)));

        }

        // Only an exact zero rate hides both the rate row and the privilege line; this covers both
        // an explicit 0 and a missing key.
        if (teamRate == 0) {
            ll_teamRate.setVisibility(View.GONE);
            tv_privilege.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_know, R.id.iv_close})
    public void onClick(View view) {
        // Repeated clicks on the same view id are dropped by ClickUtils.isFastDoubleClick before
        // any action runs.
        if (ClickUtils.isFastDoubleClick(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_know:
                // The exam screen gets the same type, id and level this dialog was built with, and
                // the dialog closes once the exam screen is started.
                Intent intent = new Intent(getActivity(), AMGuestExamActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", paperId);
                intent.putExtra("level", level);
                startActivity(intent);
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
                break;
        }
    }
}
