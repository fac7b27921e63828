/*
 * Shows one teacher introduction, passed as HTML text in the intent extra and rendered through
 * HtmlUtils into a single text view. The title bar and text view are filled by the generated
 * FamousTeacherInfoActivity_ViewBinding. The activity loads nothing itself and uses the shared
 * default presenter.
 */
package com.rennofen.mall.ui.cart.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.base.DefaultContract;
import com.rennofen.mall.util.HtmlUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * The famous teacher's introduction of a goods, opened from its details page with the text under
 * "famousGoodsBean".
 */
public class FamousTeacherInfoActivity extends BaseTopActivity implements DefaultContract.View {
    /**
     * Package-visible so the generated binding class can assign it directly.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.act_famous_teacher_info;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        String famousGoods = getIntent().getStringExtra("famousGoodsBean");
        // A missing extra shows empty text instead of handing null to the HTML converter.
        tvContent.setText(famousGoods == null ? "" : HtmlUtils.fromHtml(famousGoods));
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new DefaultContract.Presenter();
    }
}
