/*
 * Edits the user's signature. The text arrives as the "Signature" intent extra, a counter shows
 * how many of 30 characters are left, and the title bar's right text sends the text to the
 * presenter's updateSignature. Typed input passes through EmojiInputFilter.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.SignatureContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.util.EmojiInputFilter;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class SignatureActivity extends BaseTopActivity implements SignatureContract.View {

    @BindView(R.id.et_nikename)
    EditText et_nikename;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_length)
    TextView tv_length;

    /**
     * Set from the intent extra in initData.
     */
    String signature = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_signature;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        titlebar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String result = et_nikename.getText().toString();
                // Text made only of whitespace counts as empty. Text that passes is sent
                // untrimmed, so its leading and trailing spaces count toward the 30 limit.
                if (result.trim().isEmpty()) {
                    showToast(getString(R.string.autograph_null));
                } else {
                    // The limit is inclusive: 30 characters are sent, and 31 are refused with a
                    // toast.
                    if (result.length() > 30)
                        showToast(getString(R.string.autograph_long));
                    else {
                        ((SignatureContract.Presenter) getPresenter()).updateSignature(result);
                    }
                }
            }
        });
        et_nikename.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts down from 30, so after 12 characters are typed the label reads 18.
                tv_length.setText(30 - s.length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // setFilters replaces any filters the field already had, which leaves EmojiInputFilter as
        // its only one.
        et_nikename.setFilters(new InputFilter[]{new EmojiInputFilter()});
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        signature = getIntent().getStringExtra("Signature");
        et_nikename.setText(signature );
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public SignatureContract.Presenter newPresenter() {
        return new SignatureContract.Presenter();
    }

}
