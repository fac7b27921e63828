/*
 * Final step of the password flow: it reads two password entries, checks them, and asks the
 * presenter to update the password for the mobile and SMS code received from step one. Clicks on
 * the reset button are wrapped in a join point and handed to LimitClickAspectJ with a closure that
 * calls handleClick. The presenter's reply arrives through showContent. showResult toasts the
 * reply message and closes the screen.
 */
package com.rennofen.mall.ui.mine.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.PasswordSettingStepThreeContract;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.MemberResultModel;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 修改登录密码
 */
public class PasswordSettingStepThreeActivity extends BaseTopActivity implements View.OnClickListener, PasswordSettingStepThreeContract.View {
    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.et_password)
    EditText       et_password;
    @BindView(R.id.et_password_two)
    EditText       et_password_two;

    /**
     * Both values are null if the launching intent lacks the extras; they are passed to the
     * presenter unchecked.
     */
    String validateCode;  //短信验证码（进入下一步获取）
    String mobile;        //电话号码（进入下一步获取）

    static {
        // Must run before any onClick, because onClick passes this static part to Factory.makeJP.
        initStaticParts();
    }

    // onClick 的连接点信息，供切面使用
    private static void initStaticParts() {
        Factory factory = new Factory("PasswordSettingStepThreeActivity.java", PasswordSettingStepThreeActivity.class);
        // Describes the public onClick(View) method as a method-execution join point; the trailing
        // number is passed through as given.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.PasswordSettingStepThreeActivity",
                "android.view.View", "v", "", "void"), 41);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public PasswordSettingStepThreeContract.Presenter newPresenter() {
        return new PasswordSettingStepThreeContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_setting_three;
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        validateCode = getIntent().getStringExtra("validateCode");
        mobile = getIntent().getStringExtra("mobile");
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showError(boolean pullToRefresh, int msgType, String msg) {
    }

    @Override
    public void showContent(boolean pullToRefresh, BaseModel<MemberResultModel> data) {
        // Every reply goes to showResult, which toasts and finishes whatever the outcome.
        showResult(pullToRefresh, (BaseModel<MemberResultModel>) data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }

    /**
     * Static and package-visible so the closure can call it with the activity passed explicitly;
     * the join point is not read.
     */
    static final void handleClick(PasswordSettingStepThreeActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.resetPswBT:
                String psw = activity.et_password.getText().toString().trim();
                String psw_two = activity.et_password_two.getText().toString().trim();
                // The checks run in order (first field empty, second empty, first length, second
                // length, match), and the first failure shows its toast and stops.
                if (psw.isEmpty()) {
                    activity.showToast(activity.getString(R.string.password_null));
                    return;
                }
                if (psw_two.isEmpty()) {
                    activity.showToast(activity.getString(R.string.password_new_null));
                    return;
                }
                // Length is counted after trimming and must be 6 to 10 inclusive: 5 and 11 are
                // rejected, while 6 and 10 pass.
                if (psw.length() < 6 || psw.length() > 10) {
                    activity.showToast("请设置6-10位字符密码");
                    return;
                }
                if (psw_two.length() < 6 || psw_two.length() > 10) {
                    activity.showToast("请设置6-10位字符密码");
                    return;
                }
                if (!psw.equals(psw_two)) {
                    activity.showToast(activity.getString(R.string.input_password_error));
                    return;
                }
                ((PasswordSettingStepThreeContract.Presenter) activity.getPresenter()).updatePasswordByMobile(activity.mobile, activity.validateCode, psw);
                break;
        }
    }

    @Override
    @OnClick({R.id.resetPswBT})
    public void onClick(View view) {
        // 点击交给切面处理，由切面再调用 handleClick
        try {
            // Pairs the static part with this activity as both this and target, and the clicked
            // view as the argument.
            JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            Object[] state = {this, view, point};
            // handleClick runs only when aroundClick invokes the closure; the number passed in is
            // used as given.
            aspect.aroundClick(new PasswordSettingStepThreeActivityOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * changeSuccess is not consulted; the toast text comes from the model, so member must not be
     * null.
     */
    public void showResult(boolean changeSuccess, BaseModel<MemberResultModel> member) {
        showToast(member.getMsg());
        finish();
    }

    /**
     * T is inferred as an unchecked type at the call site, so any Throwable escapes unwrapped. The
     * RuntimeException return lets onClick write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
