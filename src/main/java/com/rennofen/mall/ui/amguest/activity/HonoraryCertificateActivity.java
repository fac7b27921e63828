/*
 * Shows a member's honorary certificate using only the model passed in the launching intent under
 * the key "data". initData fills in the avatar, nickname, upgrade date, level text and level
 * background. Views are set into the annotated fields by HonoraryCertificateActivity_ViewBinding.
 * The share button hands the scroll container to the presenter's savePic. loadData and the display
 * callbacks are empty, so nothing else refreshes the screen after initData.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.HonoraryCertificateContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.AMGuestCenterModel;
import com.rennofen.mall.util.DateUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 荣誉证书Activity
 */
public class HonoraryCertificateActivity extends BaseTopActivity<HonoraryCertificateContract.View, HonoraryCertificateContract.Presenter> implements HonoraryCertificateContract.View {
    /**
     * Each annotated field is filled from the layout id in its annotation by the binding class,
     * and is set back to null when the binding is released.
     */
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_share_btn)
    TextView tv_share_btn;
    @BindView(R.id.civ_menberUrl)
    CircleImageView civ_menberUrl;
    @BindView(R.id.tv_nikeName)
    TextView tv_nikeName;
    @BindView(R.id.tv_upgrade_time)
    TextView tv_upgrade_time;
    @BindView(R.id.tv_upgrade_level)
    TextView tv_upgrade_level;
    @BindView(R.id.nsv)
    NestedScrollView nsv;

    /**
     * Holds the intent model read in initData; it stays null when the extra is missing, and the
     * views then keep their layout defaults.
     */
    AMGuestCenterModel guestCenter;

    @NonNull
    @Override
    public HonoraryCertificateContract.Presenter createPresenter() {
        return new HonoraryCertificateContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_honorarycertificate;
    }

    @Override
    public FragmentManager getFragManger() {
        return super.getSupportFragmentManager();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // The share tap passes nsv, the scrolling container around the certificate, so the
        // presenter gets the whole certificate view to save.
        tv_share_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //保存荣誉证书成图片
                getPresenter().savePic(nsv);
            }
        });
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The cast expects the "data" extra to be an AMGuestCenterModel; any other serializable
        // type under that key throws ClassCastException here.
        guestCenter = (AMGuestCenterModel) getIntent().getSerializableExtra("data");
        if (guestCenter != null) {
            // The try block also covers the level branch, so a ParseException from the date skips
            // both the level text and the background, and it is silently ignored.
            try {
                ImageLoaderUtil.loadImage(guestCenter.getAvatarUrl(), civ_menberUrl, R.mipmap.default_head);
                tv_nikeName.setText(guestCenter.getNikeName());
                // The date and level parts run only for a non-null, non-empty upgrade time;
                // otherwise both texts and the background keep their layout values.
                if (guestCenter.getUpgradeTime() != null && !guestCenter.getUpgradeTime().equals("")) {
                    // The stored time must match "yyyy-MM-dd HH:mm:ss"; it is then re-rendered as
                    // year, month and day with Chinese unit characters inside the upgrade_time
                    // string.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = sdf.parse(guestCenter.getUpgradeTime());
                    tv_upgrade_time.setText(getString(R.string.upgrade_time, DateUtils.formatDate(date, "yyyy年MM月dd日")));
                    // Levels 1, 2 and 3 select the platinum, crystal and diamond label and
                    // background; any other level leaves the level text and background unchanged.
                    if (guestCenter.getLevel() == 1) {//铂金会员
                        tv_upgrade_level.setText(getString(R.string.upgrade_level, getString(R.string.platinum_amguest)));
                        ll_back.setBackgroundResource(R.mipmap.platinum_back);
                    } else if (guestCenter.getLevel() == 2) {//水晶会员
                        tv_upgrade_level.setText(getString(R.string.upgrade_level, getString(R.string.crystal_amguest)));
                        ll_back.setBackgroundResource(R.mipmap.crystal_back);
                    } else if (guestCenter.getLevel() == 3) {//钻石会员
                        tv_upgrade_level.setText(getString(R.string.upgrade_level, getString(R.string.diamond_amguest)));
                        ll_back.setBackgroundResource(R.mipmap.diamond_back);
                    }
                }
            } catch (ParseException e) {
            }
        }
    }

    /**
     * Empty because the screen is built entirely from the intent extra in initData.
     */
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showContent(boolean pullToRefresh, Object model) {

    }

    @Override
    public void showError(boolean pullToRefresh, int code, String error) {

    }
}
