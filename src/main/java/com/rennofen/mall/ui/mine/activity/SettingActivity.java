/*
 * Shows the user settings screen and turns taps on its rows into navigation, a logout, toasts for
 * features that are not open, or a rating overlay. Every tap enters onClick, whether it comes from
 * the ButterKnife-bound rows or from the rating overlay's buttons. onClick wraps the call in a
 * join point and closure and hands it to LimitClickAspectJ.aroundClick, and the real work happens
 * in handleClick, reached back through SettingActivityClosure. The rating overlay is one inflated
 * view kept in scoringDialogView. It is shown by adding it to the my_setting frame and hidden by
 * removing it.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.H5Urls;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.mine.SettingContract;
import com.rennofen.mall.contract.tim.TUIKit;
import com.rennofen.mall.contract.tim.base.IUIKitCallBack;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.cart.activity.AddressChooseActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;
import com.kongzue.dialog.v2.SelectDialog;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;

/**
 * description：我的设置界面
 */
@Route(path = "/mine/SettingActivity")
public class SettingActivity extends BaseTopActivity implements View.OnClickListener {
    /**
     * Static join point description for onClick, filled by the static block when the class loads
     * and shared by every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.my_setting)
    FrameLayout my_setting;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("SettingActivity.java", SettingActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.SettingActivity", "android.view.View", "v", "",
                        "void"), 87);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    /**
     * Inflated once in initView and reused: gradeLL adds it to my_setting, and the overlay's back
     * buttons remove it again.
     */
    private View scoringDialogView;

    @NonNull
    @Override
    public com.hannesdorfmann.mosby3.mvp.MvpPresenter createPresenter() {
        return newPresenter();
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
        // Inflated with no parent, so it is not attached until gradeLL adds it to the my_setting
        // frame.
        scoringDialogView = getLayoutInflater().inflate(R.layout.dialog_scoring, null);
        // These overlay buttons are not in the @OnClick list, so they are wired here by hand, yet
        // they still pass through onClick and the click aspect.
        scoringDialogView.findViewById(R.id.un_back).setOnClickListener(this);
        scoringDialogView.findViewById(R.id.btn_praise).setOnClickListener(this);
        scoringDialogView.findViewById(R.id.btn_make_complaints).setOnClickListener(this);
        scoringDialogView.findViewById(R.id.iv_back).setOnClickListener(this);
    }

    @NonNull
    public SettingContract.SettingPresenter newPresenter() {
        return new SettingContract.SettingPresenter();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tv_version.setText("7.9.2");
    }

    // Body of onClick, run through the click aspect
    static final void handleClick(SettingActivity activity, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.securitySettingsLL:
                //安全设置
                activity.startActivity(new Intent(activity, SecuritySettingActivity.class));

                break;
            case R.id.informationLL:
                //个人信息
                activity.startActivity(new Intent(activity, MyInformationActivity.class));
                break;
            case R.id.messageLL:
                //消息管理
                activity.showToast(activity.getResourceString(R.string.no_open));
                break;
            case R.id.loginOutBT:
                //退出登录
                SelectDialog.show(activity, activity.getString(R.string.tips),
                        activity.getString(R.string.loginout_user),
                        activity.getString(R.string.sure), (dialog, which) -> {
                            // Confirming the logout first resets the static request state in
                            // ApiRequests to empty strings and new empty lists, then logs out of
                            // TUIKit.
                            ApiRequests.pendingKey = "";
                            ApiRequests.pendingCode = "";
                            ApiRequests.goodsList = new ArrayList<>();
                            ApiRequests.combinationList = new ArrayList<>();
                            // Both callbacks call logoutToMain, so the user is sent out whether
                            // the TUIKit logout succeeds or reports an error.
                            TUIKit.logout(new IUIKitCallBack() {
                                @Override
                                public void onSuccess(Object data) {
                                    UserSpHelper.logoutToMain();
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    UserSpHelper.logoutToMain();
                                }
                            });
                }, activity.getString(R.string.cancel), (dialog, which) -> {
                }).setCanCancel(true);
                break;

            case R.id.deliveryAddressLL:
                //地址管理
                Intent intent = new Intent(activity, AddressChooseActivity.class);
                intent.putExtra("isEditEnter", true);
                activity.startActivity(intent);
                break;
            case R.id.btn_praise:
                //点赞
                try {
                    // If no installed app handles the market URI, startActivity throws
                    // ActivityNotFoundException, and the catch below turns it into the
                    // praise_error toast.
                    Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK makes the store open in its own task rather than on this activity's
                    // stack.
                    marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(marketIntent);
                } catch (Exception e) {
                    activity.showToast(activity.getString(R.string.praise_error));
                    e.printStackTrace();
                }

                break;
            case R.id.iv_back:
            // The overlay's back arrow and its dismiss button both hide the overlay by detaching
            // it from my_setting.
            case R.id.un_back:
                //点击按钮关闭
                activity.my_setting.removeView(activity.scoringDialogView);
                break;
            case R.id.btn_make_complaints:
                //意见反馈
                ActivityUtils.startActivity(activity,FeedBackActivity.class);
                break;
            case R.id.gradeLL:
                //给我们评分
                activity.my_setting.addView(activity.scoringDialogView);
                break;
            case R.id.shareLL:
                //分享
                activity.showToast(activity.getResourceString(R.string.no_open));
                break;
            case R.id.aboutLL:
                //关于我们
                activity.startActivity(new Intent(activity, AboutUsActivity.class));
                break;
            case R.id.helpAndServiceLL:
                //帮助
                BrowserActivity.openUrlWithTitle(activity, H5Urls.ANSWER_LIST_15_URL,activity.getString(R.string.help));
                break;

            case R.id.ll_currency:
                //多语言切换
                ARouter.getInstance().build("/mine/SettingCurrencyActivity").navigation();
                break;

            case R.id.idcard_manager:
                //实名认证
                ARouter.getInstance().build("/mine/IdCardManagerActivity").navigation();
                break;
        }
    }

    @OnClick({R.id.informationLL, R.id.messageLL, R.id.deliveryAddressLL, R.id.helpAndServiceLL,R.id.loginOutBT, R.id.shareLL,
                     R.id.securitySettingsLL, R.id.gradeLL, R.id.aboutLL,R.id.ll_currency,R.id.idcard_manager})
    @Override
    public void onClick(View v) {
        try {
            // Builds the join point for this execution from the static part, with this as both
            // this and target and v as the single argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, v, point};
            // aroundClick receives the closure linked to the join point and decides whether and
            // when handleClick runs.
            aspect.aroundClick(new SettingActivityClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable, checked or not, escape unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to the type variable is erased, so the throwable is thrown as it is while Java's
     * checked-exception rules see only T. The declared return type only lets callers write throw
     * rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
