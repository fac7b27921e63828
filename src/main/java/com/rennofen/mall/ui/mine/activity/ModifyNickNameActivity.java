/*
 * Lets the user edit the nickname, starting from the "nikeName" extra. The save text in the title
 * bar checks for a non-blank name and passes it to the presenter.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.ModifyNickNameContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description：修改昵称. The presenter saves the name and closes the page on success.
 */
public class ModifyNickNameActivity extends BaseTopActivity<ModifyNickNameContract.View, ModifyNickNameContract.Presenter>
        implements ModifyNickNameContract.View {

    /**
     * Found by findViewById in initView rather than bound by annotation, so both are null until
     * initView runs.
     */
    CommonTitleBar titlebar;
    EditText et_nikename;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @NonNull
    @Override
    public ModifyNickNameContract.Presenter createPresenter() {
        return new ModifyNickNameContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        et_nikename = (EditText) findViewById(R.id.et_nikename);
        setTitleBar(titlebar);
        // The title and the save text are set in code, not taken from the layout.
        titlebar.getCenterTextView().setText("修改昵称");
        titlebar.getRightTextView().setText(R.string.save);
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_nikename.getText().toString().trim();
                // Input of only spaces trims to empty and gets a toast instead of a save.
                if (name.isEmpty()) {
                    showToast("请输入昵称");
                } else {
                    getPresenter().updateNikeName(name);
                }
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The extra may be missing; setText(null) then leaves the field empty.
        String nikeName = getIntent().getStringExtra("nikeName");
        et_nikename.setText(nikeName);
        if (nikeName != null) {
            // Puts the cursor after the existing name so typing continues from its end.
            et_nikename.setSelection(nikeName.length());
        }
    }
}
