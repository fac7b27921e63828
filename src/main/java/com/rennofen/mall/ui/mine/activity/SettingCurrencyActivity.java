/*
 * Shows a settings page for language and cached data. It displays the current cache size and
 * language choice, opens the language page, clears the cache after confirmation, and closes itself
 * from the title bar's left text. Taps on the two bound rows enter onClick, which wraps them in a
 * join point and a SettingCurrencyActivityClosure for LimitClickAspectJ.aroundClick, leading to
 * handleClick. The left text uses LeftTitleClickListener, which goes through the same aspect.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.SettingContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.core.utils.MultiLanguageUtil;
import com.rennofen.mall.util.CacheUtil;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.kongzue.dialog.v2.SelectDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/mine/SettingCurrencyActivity")
public class SettingCurrencyActivity extends BaseTopActivity implements View.OnClickListener {
    /**
     * Join point description for onClick, set once by the static block before any instance can be
     * clicked.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.language)
    LinearLayout language;
    @BindView(R.id.tv_language)
    TextView tvLanguage;
    @BindView(R.id.my_setting)
    FrameLayout mySetting;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.clearCacheLL)
    LinearLayout clearCacheLL;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SettingCurrencyActivity.java", SettingCurrencyActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.SettingCurrencyActivity", "android.view.View", "v",
                        "", "void"), 90);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_currency;
    }

    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The cast assumes getPresenter returns the SettingPresenter made by newPresenter.
        tvData.setText(((SettingContract.SettingPresenter) getPresenter()).getCacheSize());

        // Maps the stored language type to a label: 0 follows the system, 1 is Chinese and 2 is
        // English. Any other value leaves the text unchanged.
        switch (MultiLanguageUtil.getInstance().getLanguageType()) {
            case 0:
                tvLanguage.setText(R.string.language_following_system);
                break;
            case 1:
                tvLanguage.setText(R.string.language_chinese);
                break;
            case 2:
                tvLanguage.setText(R.string.language_english);
                break;
        }
        // The left text is not a ButterKnife target, so it gets its own listener, which finishes
        // this activity.
        titlebar.getLeftTextView().setOnClickListener(new LeftTitleClickListener(this));
    }


    @NonNull
    public SettingContract.SettingPresenter newPresenter() {
        return new SettingContract.SettingPresenter();
    }


    // Body of onClick, run through the click aspect
    static final void handleClick(SettingCurrencyActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.language:
                //多语言设置
                ARouter.getInstance().build("/mine/SettingLanguageActivity").navigation();
                break;
            case R.id.clearCacheLL:
                //清除缓存
                SelectDialog
                        .show(activity, activity.getString(R.string.tips)
                                , activity.getString(R.string.clear_data),
                                activity.getString(R.string.sure),
                                (dialog, which) -> {
                                    // After clearing, the size is read again from the presenter so
                                    // the label shows the new figure, and then a success toast
                                    // appears.
                                    CacheUtil.clearAllCache(activity);
                                    activity.tvData.setText(((SettingContract.SettingPresenter) activity.getPresenter()).getCacheSize());
                                    activity.showToast(activity.getString(R.string.clear_data_success));
                                }, activity.getString(R.string.cancel), (dialog, which) -> {

                        })
                        .setCanCancel(true);
                break;
        }

    }

    @OnClick({R.id.clearCacheLL,R.id.language})
    @Override
    public void onClick(View v) {
        try {
            // Built for each click from the shared static part, with this as both this and target
            // and v as the argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundClick(new SettingCurrencyActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable escapes unchanged through the generic rethrow below, without being
            // wrapped.
            throw rethrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
