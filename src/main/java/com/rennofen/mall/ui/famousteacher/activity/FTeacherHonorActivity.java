/*
 * Edits one of two text fields of a teacher home-page model and submits the change through the
 * presenter. The honor flag picks which field is edited: PerExperience with a 100-character
 * counter, or ProArea with a 300-character counter. initView fills the editor and then calls
 * applyState. applyState locks or unlocks the editor by review status, shows the tip and records
 * the current text as the save baseline. A TextWatcher compares each edit with that baseline to
 * set hasChanged and the colour of the title-bar save text, and it writes the text back into
 * homePage. HonorSaveClickListener later reads hasChanged and homePage to decide whether to
 * submit. A successful save returns through showTeacherSuccess, which finishes the screen.
 */
package com.rennofen.mall.ui.famousteacher.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.MyInformationContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;
import com.rennofen.mall.model.mine.MyInfoModel;
import com.rennofen.mall.ui.mine.activity.MyInformationActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

@Route(path = "/mine/HonorActivity")
public class FTeacherHonorActivity extends BaseTopActivity implements MyInformationContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ed_value)
    EditText edValue;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ll_state_tip)
    LinearLayout llStateTip;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;
    /**
     * Baseline text for change detection, set only through updateSaveState; an edit counts as a
     * change only when it differs from this.
     */
    private String originalText;
    /**
     * True only while the editor text differs from originalText; HonorSaveClickListener does
     * nothing while it is false.
     */
    Boolean     hasChanged;
    /**
     * Limit shown in the counter; applyState replaces it with 100 for honor mode or 300 otherwise.
     */
    private int maxLength = 100;
    /**
     * Title-bar right text that acts as the save button; updateSaveState dereferences it, so it
     * must be assigned before the first applyState call.
     */
    private TextView titleRightText;
    @Autowired(name = "FThomeModel")
    FTHomePageModel homePage;
    @Autowired(name = "isHonor")
    boolean         honor;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void showContent(boolean pullToRefresh, MyInfoModel data) {
        onInfoLoaded(pullToRefresh, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_honor;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_delete)
    void delete() {
        llStateTip.setVisibility(View.GONE);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {

    }

    // verify: 0 = under review (locked), 1 = approved, 2 = rejected
    public void applyState(int verify, int length, String title) {
        // Resetting here makes the text already loaded into edValue the baseline, so the screen
        // opens with saving disabled.
        updateSaveState(false, R.color.gray_light_d, edValue.getText().toString());
        // A verify value other than 0, 1 or 2 leaves the editor's enabled state and the tip
        // visibility unchanged.
        switch (verify) {
            case 0:
                tvText.setText("审核中，暂时无法修改");
                edValue.setEnabled(false);
                llStateTip.setVisibility(View.VISIBLE);
                break;
            case 1:
                edValue.setEnabled(true);
                llStateTip.setVisibility(View.GONE);
                break;
            case 2:
                tvText.setText("审核已驳回");
                edValue.setEnabled(true);
                llStateTip.setVisibility(View.VISIBLE);
                break;

        }
        maxLength = length;
        // For example, 12 characters with length 100 shows "12/100".
        tvSize.setText(edValue.length() + "/" + maxLength);
        titlebar.getCenterTextView().setText(title);
    }

    public void updateSaveState(boolean save, int color, String originalText) {
        hasChanged = save;
        titleRightText.setTextColor(getResources().getColor(color));
        this.originalText = originalText;
    }

    @NonNull
    public MyInformationContract.Presenter newPresenter() {
        return new MyInformationContract.Presenter();
    }

    public void onInfoLoaded(boolean pullToRefresh, MyInfoModel data) {

    }

    @Override
    public void showTeacherSuccess(FTHomePageModel model) {
        if (model == null) {
            return;
        }
        homePage = model;
        // Uses MyInformationActivity.requestCode as the result code, so the caller can tell this
        // screen saved successfully.
        setResult(MyInformationActivity.requestCode);
        finish();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Must come before applyState, because updateSaveState colours this view.
        titleRightText = titlebar.getRightTextView();
        if (honor) {
            // For a rejected entry (verify 2), the editor shows the Clear variant of the text
            // instead of the stored one.
            if (homePage.getPerExperienceVerify() == 2) {
                edValue.setText(homePage.getPerExperienceClear());
            } else {
                if (!TextUtils.isEmpty(homePage.getPerExperience())) {
                    edValue.setText(homePage.getPerExperience());
                } else {
                    edValue.setHint("认真填写个人荣誉，会为你带来更多的粉丝哦");
                }

            }
            // Runs after the text is set, so the baseline captured by updateSaveState equals the
            // loaded text.
            applyState(homePage.getPerExperienceVerify(), 100, "个人荣誉");
        } else {
            if (homePage.getProAreaVerify() == 2) {
                edValue.setText(homePage.getProAreaClear());
            } else {
                if (!TextUtils.isEmpty(homePage.getProArea())) {
                    edValue.setText(homePage.getProArea());
                } else {
                    edValue.setHint("认真填写专业经验，会为你带来更多的粉丝哦");
                }

            }
            applyState(homePage.getProAreaVerify(), 300, "专业经验");
        }
        titlebar.getRightTextView().setOnClickListener(new HonorSaveClickListener(this));
        // The watcher is attached after setText, so loading the initial text neither marks a
        // change nor writes back into the model.
        edValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter tracks the current length against whichever limit applyState set.
                tvSize.setText(s.length() + "/" + maxLength);

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With baseline "abc", typing "abcd" enables saving; deleting back to "abc" takes
                // the else branch and disables it again.
                if (!originalText.equals(s.toString())) {
                    updateSaveState(true, R.color.comm_titlebar_text_selector, originalText);
                } else {
                    updateSaveState(false, R.color.gray_light_d, edValue.getText().toString());
                }
                // Copies every edit into homePage, because the save listener submits homePage
                // rather than reading the editor.
                if (honor) {
                    homePage.setPerExperience(s.toString());
                } else {
                    homePage.setProArea(s.toString());
                }
            }
        });
    }
}
