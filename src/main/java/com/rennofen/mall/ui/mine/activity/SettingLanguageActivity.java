/*
 * Picks the app language. On open, the stored language type checks the matching radio button.
 * Saving through the title bar's right text maps the checked button back to a type. If that type
 * equals the stored one, the page just closes. Otherwise the type is stored through
 * MultiLanguageUtil and MainActivity is started in a fresh task.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.utils.MultiLanguageUtil;
import com.rennofen.mall.ui.MainActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：多语言设置. rb1 follows the system, rb2 is Chinese and rb3 English; saving restarts at
 * the main screen so every page takes the new language.
 */
@Route(path = "/mine/SettingLanguageActivity")
public class SettingLanguageActivity extends BaseTopActivity {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb3)
    RadioButton rb3;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.my_setting)
    FrameLayout mySetting;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_language;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getRightTextView().setText(R.string.save);
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveLanguage();
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Any stored type other than the two named here, follow-system included, checks rb1.
        switch (MultiLanguageUtil.getInstance().getLanguageType()) {
            case MultiLanguageUtil.LanguageType.LANGUAGE_CHINESE_SIMPLIFIED:
                rb2.setChecked(true);
                break;
            case MultiLanguageUtil.LanguageType.LANGUAGE_EN:
                rb3.setChecked(true);
                break;
            default:
                rb1.setChecked(true);
                break;
        }
    }

    private void saveLanguage() {
        int type;
        // When nothing is checked this is -1, which falls to follow-system below.
        int checkedId = rg.getCheckedRadioButtonId();
        if (checkedId == R.id.rb2) {
            type = MultiLanguageUtil.LanguageType.LANGUAGE_CHINESE_SIMPLIFIED;
        } else if (checkedId == R.id.rb3) {
            type = MultiLanguageUtil.LanguageType.LANGUAGE_EN;
        } else {
            type = MultiLanguageUtil.LanguageType.LANGUAGE_FOLLOW_SYSTEM;
        }
        // An unchanged choice just closes the page.
        if (type == MultiLanguageUtil.getInstance().getLanguageType()) {
            finish();
            return;
        }
        MultiLanguageUtil.getInstance().setLanguage(type);
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK works only with NEW_TASK. Together they finish every activity in the task,
        // this one included, so no finish call follows.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
