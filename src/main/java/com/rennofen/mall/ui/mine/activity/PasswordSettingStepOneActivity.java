/*
 * First step of setting or recovering a login password: it sends an SMS code to a phone number and
 * checks that code before moving on. The intent extra "type" picks the flow: 1 shows a phone entry
 * field, and any other value uses the stored user's mobile. Clicks on the two buttons are wrapped
 * in a join point and handed to LimitClickAspectJ with a closure that calls handleClick, which
 * validates input and calls getCode or judgePay on the presenter. The presenter drives the code
 * button through changeCodeView and setCountdownTime. showContent then opens
 * PasswordSettingStepThreeActivity with the code and phone number.
 */
package com.rennofen.mall.ui.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.mine.SecurityModifyPhoneContract;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/mine/PasswordSettingStepOneActivity")
public class PasswordSettingStepOneActivity extends BaseTopActivity implements View.OnClickListener, SecurityModifyPhoneContract.View {

    /**
     * Built once in the static initializer and reused for every click's join point.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_mobile)
    TextView       tv_mobile;
    @BindView(R.id.et_sms)
    EditText       et_sms;
    @BindView(R.id.getCodeBt)
    Button         getCodeBt;
    @BindView(R.id.nextBT)
    Button         nextBT;
    @BindView(R.id.ll_input_mobile)
    LinearLayout   ll_input_mobile;
    @BindView(R.id.et_mobile)
    EditText       et_mobile;
    // 1 表示忘记密码进入，其他表示设置登录密码进入
    int flowType;

    static {
        // Must run before any onClick, because onClick passes this static part to Factory.makeJP.
        initStaticParts();
    }

    // onClick 的连接点信息，供切面使用
    private static void initStaticParts() {
        Factory factory = new Factory("PasswordSettingStepOneActivity.java", PasswordSettingStepOneActivity.class);
        // Describes the public onClick(View) method as a method-execution join point; the trailing
        // number is passed through as given.
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.rennofen.mall.ui.mine.activity.PasswordSettingStepOneActivity",
                "android.view.View", "v", "", "void"), 89);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public SecurityModifyPhoneContract.Presenter newPresenter() {
        return new SecurityModifyPhoneContract.Presenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_setting_one;
    }

    @Override
    public void initView(@Nullable Bundle saveInstanceState) {
        setTitleBar(titlebar);
    }

    @Override
    public void initData(@Nullable Bundle saveInstanceState) {
        // Defaults to 0, the setting flow, when the extra is missing.
        flowType = getIntent().getIntExtra("type",0);
        if(flowType == 1){
            titlebar.getCenterTextView().setText("忘记密码");
            tv_mobile.setVisibility(View.GONE);
            ll_input_mobile.setVisibility(View.VISIBLE);
        }else{
            titlebar.getCenterTextView().setText("设置登录密码");
            // The mobile shown here comes from UserSpHelper's stored user, and handleClick and
            // gotoNextStep reuse that same source.
            tv_mobile.setText(String.format(getString(R.string.my_mobile), UserSpHelper.getUser().getMobile()));
            tv_mobile.setVisibility(View.VISIBLE);
            ll_input_mobile.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {

    }

    @Override
    public void showError(boolean pullToRefresh, int msgType, String msg) {

    }

    @Override
    public void showContent(boolean pullToRefresh, BaseModel data) {
        // Any content delivered by the presenter is taken as a passed check; gotoNextStep does not
        // inspect the model.
        gotoNextStep(pullToRefresh,data);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
    }


    /**
     * Static and package-visible so the closure can call it with the activity passed explicitly;
     * the join point is not read.
     */
    static final void handleClick(PasswordSettingStepOneActivity activity, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.getCodeBt:
                // The recovery flow needs exactly 11 characters after trimming, so a 10-character
                // entry is rejected. No digit check is made.
                if(activity.flowType == 1 && activity.et_mobile.getText().toString().trim().length() != 11){
                    activity.showToast("请输入手机号码");
                    return;
                }
                if(activity.flowType == 1){
                    ((SecurityModifyPhoneContract.Presenter) activity.getPresenter()).getCode(activity.et_mobile.getText().toString().trim());
                }else{
                    ((SecurityModifyPhoneContract.Presenter) activity.getPresenter()).getCode(UserSpHelper.getUser().getMobile());
                }
                break;
            case R.id.nextBT:
                String sms = activity.et_sms.getText().toString().trim();
                // The phone check runs before the SMS check, so a missing phone is reported first.
                if(activity.flowType == 1 && activity.et_mobile.getText().toString().trim().length() != 11){
                    activity.showToast("请输入手机号码");
                    return;
                }
                if (sms.isEmpty()) {
                    activity.showToast(activity.getString(R.string.update_mobile_sms));
                    return;
                }
                if(activity.flowType == 1){
                    ((SecurityModifyPhoneContract.Presenter) activity.getPresenter()).judgePay(activity.et_mobile.getText().toString().trim(),sms);
                }else{
                    ((SecurityModifyPhoneContract.Presenter) activity.getPresenter()).judgePay(UserSpHelper.getUser().getMobile(),sms);
                }
                break;
        }
    }

    @Override
    @OnClick({R.id.getCodeBt, R.id.nextBT})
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
            aspect.aroundClick(new PasswordSettingStepOneActivityOnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any Throwable unchanged, checked ones included, because onClick cannot
            // declare them.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public void changeCodeView(boolean isEnabled) {
        getCodeBt.setEnabled(isEnabled);
        if (isEnabled) {
            getCodeBt.setText(R.string.login_mobile_code);
        }
    }


    @Override
    public void setCountdownTime(long time) {
        // The remaining time fills the placeholder in login_mobile_time.
        getCodeBt.setText(getString(R.string.login_mobile_time, time));
    }

    /**
     * Reads the SMS field again rather than keeping a stored copy. finish closes this step, so
     * going back from step three skips it.
     */
    public void gotoNextStep(boolean isPull, BaseModel model) {
        Intent intent = new Intent(this, PasswordSettingStepThreeActivity.class);
        intent.putExtra("validateCode", et_sms.getText().toString().trim());
        if(flowType == 1){
            intent.putExtra("mobile", et_mobile.getText().toString().trim());
        }else{
            intent.putExtra("mobile", UserSpHelper.getUser().getMobile());
        }
        startActivity(intent);
        finish();
    }

    /**
     * T is inferred as an unchecked type at the call site, so type checking lets any Throwable
     * escape. The RuntimeException return lets callers write throw before the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
