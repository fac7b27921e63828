/*
 * Checks and sets a payment password in three steps, chosen by the "type" intent extra. Step 0
 * checks the current password through the presenter. Step 1 takes a new password and reopens this
 * screen at step 2. Step 2 asks for the password again and, if both entries match, submits it with
 * the validation code. Clicks on the next button go through LimitClickAspectJ's aroundClick, which
 * receives a closure that calls handleNextClick. Presenter results come back as
 * goUpdatePayPassWord, which restarts at step 1, or as showContent, which posts an RxBus event,
 * shows the server message and closes the screen.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.SettingPayPassWordContract;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.weight.PayPsdInputView;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class SettingPayPassWordActivity extends BaseTopActivity implements View.OnClickListener,
        SettingPayPassWordContract.View {

    /**
     * Join point description shared by every onClick call; the static initializer builds it before
     * any instance can be clicked.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.tv_payPassword_text)
    TextView tv_payPassword_text;//标题
    @BindView(R.id.input_psd)
    PayPsdInputView inputPsd;//输入框
    @BindView(R.id.nextBT)
    Button nextBT;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;

    /**
     * Carried unchanged from step 1 to step 2 through the intent and sent with the final password.
     */
    String validateCode;//忘记支付验证码
    int type;//0:原支付密码  1:修改支付密码  2：再输入一遍
    /**
     * Holds the step 1 password so step 2 can compare the repeated entry against it.
     */
    String fristPsd;//修改密码 的记录输入密码

    static {
        initStaticParts();
    }

    // Join point metadata for the woven onClick handler
    private static void initStaticParts() {
        Factory factory = new Factory("SettingPayPassWordActivity.java", SettingPayPassWordActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.SettingPayPassWordActivity",
                        "android.view.View", "v", "", "void"), 83);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settingpaypassword;
    }

    @NonNull
    public SettingPayPassWordContract.Presenter newPresenter() {
        return new SettingPayPassWordContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        validateCode = getIntent().getStringExtra("validateCode");
        // A missing extra defaults to 0, so a plain launch starts by verifying the old password.
        // Any value other than 0, 1 or 2 leaves the title and button text as the layout defines
        // them.
        type = getIntent().getIntExtra("type", 0);
        fristPsd = getIntent().getStringExtra("fristPsd");
        if (type == 0) {
            tv_payPassword_text.setText(getString(R.string.paypassword_verification));
            nextBT.setText(getString(R.string.next));
        } else if (type == 1) {
            tv_payPassword_text.setText(getString(R.string.paypassword_setting));
            nextBT.setText(getString(R.string.next));
        } else if (type == 2) {
            tv_payPassword_text.setText(getString(R.string.paypassword_confirm));
            nextBT.setText(getString(R.string.finish));
        }

    }

    /**
     * Runs as the body of the throttled click and receives the activity, view and join point that
     * the closure was built with.
     */
    static final void handleNextClick(SettingPayPassWordActivity activity, View view, JoinPoint point) {
        if (view.getId() == R.id.nextBT) {
            String psd = activity.inputPsd.getText().toString();
            // At least six characters are required. For example, "12345" only shows the error
            // toast and sends nothing.
            if (psd.length() < 6) {
                activity.showToast(activity.getString(R.string.paypassword_error));
                return;
            }
            if (activity.type == 0) {//输入旧密码判定是否正确
                ((SettingPayPassWordContract.Presenter) activity.getPresenter()).matchPayPasswrod(psd);
            } else if (activity.type == 1) {
                // Step 1 makes no server call. It passes the typed password to a new step 2
                // instance and finishes this one, so pressing back does not return to step 1.
                Intent intent = new Intent(activity, SettingPayPassWordActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("fristPsd", psd);
                intent.putExtra("validateCode", activity.validateCode);
                activity.startActivity(intent);
                activity.finish();

            } else if (activity.type == 2) {
                // A mismatch with the step 1 entry only shows a toast and keeps the screen open
                // for another try.
                if (psd.equals(activity.fristPsd)) {
                    ((SettingPayPassWordContract.Presenter) activity.getPresenter()).payPassword(psd, activity.validateCode);
                } else {
                    activity.showToast(activity.getString(R.string.paypassword_confirm_error));
                }

            }
        }
    }

    @OnClick({R.id.nextBT})
    @Override
    public void onClick(View view) {
        try {
            // Stores the activity, view and join point at indexes 0, 1 and 2, the order the
            // closure reads them back. The aspect decides whether to run the closure, so a click
            // may be dropped.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] args = {this, view, point};
            aspect.aroundClick(new SettingPayPassWordActivityAjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Lets any Throwable from aroundClick leave onClick unwrapped, even though onClick
            // cannot declare checked exceptions.
            throw rethrow(throwable);
        }
    }

    @Override
    public void showContent(boolean isSuccess, BaseModel data) {
        onSettingSuccess(isSuccess, data);
    }

    public void onSettingSuccess(boolean isSuccess, BaseModel data) {
        // Posts an empty string under this tag so subscribers can react, then shows the server's
        // message and closes the screen.
        RxBus.get().post("TAG_SETTING_PAYPWD", "");
        showToast(data.getMsg());
        finish();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void loadData(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean pullToRefresh, int code, String msg) {
        showToast(msg);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void goUpdatePayPassWord() {
        // Reached after the old password is accepted. No validateCode extra is set, so on this
        // path step 2 carries and submits a null code.
        Intent intent = new Intent(this, SettingPayPassWordActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
        finish();
    }

    /**
     * The cast to the type parameter is erased at runtime, so the Throwable is thrown as it is.
     * Callers see only a RuntimeException return type, and that return never actually happens.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
