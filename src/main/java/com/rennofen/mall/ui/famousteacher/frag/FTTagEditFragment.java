/*
 * Shows a dialog where the user types a tag name. The confirm view's background switches between
 * two drawables as the text becomes empty or non-empty. Taps on the title bar's left view and
 * right custom view go to two package-level listener classes; these read etLabel and listener
 * directly and dismiss the dialog. A tag reaches TagEditListener only when the user confirms with
 * text that is not blank.
 */
package com.rennofen.mall.ui.famousteacher.frag;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopDialogFragment;
import com.rennofen.mall.core.base.DefaultContract;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * description : 编辑标签
 */

public class FTTagEditFragment extends BaseTopDialogFragment implements DefaultContract.View {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_label)
    EditText etLabel;
    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public int getDialogStyle() {
        return R.style.NormalDialogStyle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_ft_tag_edit;
    }

    /**
     * Package-visible so TagEditConfirmClickListener can call it. It is a plain field and not an
     * argument, so it is null if the system recreates the fragment.
     */
    TagEditListener listener;

    public static FTTagEditFragment newInstance(TagEditListener listener) {
        FTTagEditFragment fragment = new FTTagEditFragment();
        fragment.setSize(-1, -1);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The left text view only dismisses; the right custom view checks the input before
        // delivering it.
        titlebar.getLeftTextView().setOnClickListener(new TagEditCancelClickListener(this));
        titlebar.getRightCustomView().setOnClickListener(new TagEditConfirmClickListener(this));

        // The starting background matches the one afterTextChanged sets for empty text.
        tvRight.setText("创建标签");
        tvRight.setBackgroundResource(R.drawable.shape_bbbbbb_18);

        etLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The raw length is checked, so a single space already switches to the active
                // background, while the confirm listener trims the text before checking it.
                if (editable.length() > 0) {
                    tvRight.setBackgroundResource(R.drawable.bg_amsku_title);
                } else {
                    tvRight.setBackgroundResource(R.drawable.shape_bbbbbb_18);
                }
            }
        });
    }

    public DefaultContract.Presenter newPresenter() {
        return new DefaultContract.Presenter();
    }

    /**
     * Called with the trimmed, non-empty text from etLabel.
     */
    public interface TagEditListener {
        void onTagEdit(String tag);
    }

}
