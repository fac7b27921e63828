/*
 * Shows a one-button dialog whose caption and background depend on the stored user's type, and
 * whose button sends the user on before closing. initView and onClick test the same two flags in
 * the same order, isAmGuestTypes first and then isShouAmGuestShop, so a user with both flags is
 * handled by the first branch. Both flagged kinds navigate to the "/estore/manager" route;
 * everyone else gets H5Urls.ONLINE_RECRUITMENT_URL in BrowserActivity. The dialog loads no data,
 * and its presenter is a plain BasePresenter.
 */
package com.rennofen.mall.ui.estore.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.H5Urls;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.util.RouteNavigator;
import com.rennofen.mall.util.UserSpHelper;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;

public class EStoreMainDialogFragment extends BaseDialogFragment {

    @BindView(R.id.rl)
    RelativeLayout rootLayout;
    @BindView(R.id.tv_begin)
    TextView tvBegin;


    public static EStoreMainDialogFragment newInstance() {
        return new EStoreMainDialogFragment();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {

    }


    @Override
    public void initView(@Nullable Bundle bundle) {
        // The user is read from UserSpHelper when the view is built and read again on click, so
        // the caption and the action use the stored user as it is at each of those moments.
        if (UserSpHelper.getUser().isAmGuestTypes()) {
            // 爱美客，有收益
            tvBegin.setText("查看收益");
            rootLayout.setBackgroundResource(R.mipmap.estore_main_a);
        } else if (UserSpHelper.getUser().isShouAmGuestShop()) {
            tvBegin.setText("快去开店吧");
            rootLayout.setBackgroundResource(R.mipmap.estore_main_open);
        } else {
            tvBegin.setText("快去购物成为爱美客");
            rootLayout.setBackgroundResource(R.mipmap.estore_main_not);
        }
    }


    @OnClick({R.id.tv_begin})
    public void onClick(View v) {
        if (UserSpHelper.getUser().isAmGuestTypes()) {
            // 爱美客，有收益
            RouteNavigator.navigate("/estore/manager");
        } else if (UserSpHelper.getUser().isShouAmGuestShop()) {
            RouteNavigator.navigate("/estore/manager");
        } else {
            BrowserActivity.openUrl(getContext(), H5Urls.ONLINE_RECRUITMENT_URL);
        }
        // Dismisses after navigating, whichever branch ran.
        dismiss();
    }

    @Override
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_estore_miandialog;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
}
