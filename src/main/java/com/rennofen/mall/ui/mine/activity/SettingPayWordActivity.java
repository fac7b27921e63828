/*
 * Shows the user's mobile number, requests an SMS code through the presenter and submits the
 * entered code with judgePay. Clicks on both buttons pass through LimitClickAspectJ's aroundClick
 * with a closure that calls handleClick, which dispatches by view id. The presenter drives the
 * code button through changeCodeView and setCountdownTime. showContent opens
 * SettingPayPassWordActivity at step 1 with the code taken from the response, then closes this
 * screen.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.SettingPayWordContract;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SettingPayWordActivity extends BaseTopActivity implements View.OnClickListener,
        SettingPayWordContract.View {

    /**
     * Join point description built once in the static initializer and shared by every onClick
     * call.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.et_sms)
    EditText et_sms;
    @BindView(R.id.getCodeBt)
    Button getCodeBt;
    @BindView(R.id.nextBT)
    Button nextBT;

    static {
        initStaticParts();
    }

    // Join point metadata for the woven onClick handler
    private static void initStaticParts() {
        Factory factory = new Factory("SettingPayWordActivity.java", SettingPayWordActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.SettingPayWordActivity",
                        "android.view.View", "v", "", "void"), 66);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settingpayword;
    }

    @NonNull
    public SettingPayWordContract.Presenter newPresenter() {
        return new SettingPayWordContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Fills the my_mobile template with the stored user's mobile number when the screen
        // starts.
        tv_mobile.setText(String.format(getString(R.string.my_mobile), UserSpHelper.getUser().getMobile()));
    }

    static final void handleClick(SettingPayWordActivity activity, View view, JoinPoint point) {
        // Both buttons share this handler; any other id reaches default and does nothing.
        switch (view.getId()) {
            case R.id.getCodeBt:
                ((SettingPayWordContract.Presenter) activity.getPresenter()).getCode();
                break;
            case R.id.nextBT:
                // Trimming makes whitespace-only input count as empty. For example, "  " becomes
                // "", shows the toast and makes no presenter call.
                String code = activity.et_sms.getText().toString().trim();
                if (code.isEmpty()) {
                    activity.showToast(activity.getString(R.string.update_mobile_sms));
                    return;
                }
                ((SettingPayWordContract.Presenter) activity.getPresenter()).judgePay(code);
                break;

            default:
                break;
        }

    }

    @OnClick({R.id.getCodeBt, R.id.nextBT})
    @Override
    public void onClick(View view) {
        try {
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            // Index 0 holds the activity, 1 the view and 2 the join point, matching the order the
            // closure reads them back.
            Object[] args = {this, view, point};
            aspect.aroundClick(new SettingPayWordActivityAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void showContent(boolean isSuccess, BaseModel data) {
        onSendCodeSuccess(isSuccess, data);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }
    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {

    }

    /**
     * 倒计时结束，重新获取验证码
     * true 可用，false不可用
     */
    @Override
    public void changeCodeView(boolean isClick) {
        // The button is disabled during the countdown. Its text is reset only when it is enabled
        // again, because setCountdownTime rewrites it on every tick.
        getCodeBt.setEnabled(isClick);
        if (isClick) {
            getCodeBt.setText(R.string.login_mobile_code);
        }
    }

    /**
     * 倒计时
     */
    @Override
    public void setCountdownTime(long second) {
        // The remaining seconds fill the template. For example, 59 shows the login_mobile_time
        // text with 59 in it.
        getCodeBt.setText(getString(R.string.login_mobile_time, second));
    }


    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    public void onSendCodeSuccess(boolean isSuccess, BaseModel data) {
        Intent intent = new Intent(this, SettingPayPassWordActivity.class);
        // The response's code becomes validateCode for the next screen. Type 1 skips checking the
        // old password and goes straight to entering a new one.
        intent.putExtra("validateCode", data.getCode());
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    /**
     * The erased cast rethrows any Throwable unchanged while the method appears to return a
     * RuntimeException.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
