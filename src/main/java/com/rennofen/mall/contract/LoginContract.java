/*
 * Drives a login screen: it validates phone, code and password input, requests SMS codes with a
 * 120-second resend countdown, and logs in by SMS code or password, or registers. Every successful
 * login saves the result through UserSpHelper, keeps the returned store URL and then runs
 * loginSuccessToPage. That method resumes an intercepted activity from the launching intent's
 * INTERCEPTOR_INVOKER extra, routes to an optional ARouter target, posts TAG_LOGIN_SUCCESS on
 * RxBus and finishes the activity. State shared across calls includes the password-visibility
 * toggle, family id, target path and extras. It also includes App's static isCheckPwdLogin flag,
 * which a password-login error sets and a later SMS login consumes. Destroying the presenter while
 * no login is stored posts TAG_LOGIN_FAIL.
 */
package com.rennofen.mall.contract;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.App;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.ActivityCarrier;
import com.rennofen.mall.core.base.ActivityInterceptor;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.MemberResultModel;
import com.rennofen.mall.service.UploadUMTokenService;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.kongzue.dialog.v2.WaitDialog;
import com.cydavo.umeng.UAppUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class LoginContract {
    public interface View extends BaseLceView {
        void setCountdownTime(long seconds);
        void changeCodeView(boolean enabled);
        void showReferral(boolean isReferral);//是否需要邀请人
    }

    public static class Presenter extends BasePresenterNull<View> {
        /**
         * Toggled by changePwdShow. It starts false, so the first call reveals the password.
         */
        boolean watchTypePwd = false;

        boolean isPhoneAccount = true;//手机登录或者账号登录,true为手机登录，false为账户登录
        /**
         * Set from the most recent successful login response and opened in a browser at the end of
         * loginSuccessToPage. It stays null until a login succeeds, and an empty value skips that
         * step.
         */
        String storeUrl;



        /**
         * Sent only with SMS logins through buildSmsLoginParams. It stays 0 unless setFamilyId is
         * called before loginMobile.
         */
        long familyId;
        public void setFamilyId(long familyId) {
            this.familyId = familyId;
        }

        /**
         * ARouter path and extras used after login. A null or empty path skips that navigation.
         */
        String targetPath;
        Bundle targetExtras;
        public boolean isPhoneAccount() {
            return isPhoneAccount;
        }

        public void setPhoneAccount(boolean phoneAccount) {
            isPhoneAccount = phoneAccount;
        }

        public void setTargetPath(String targetPath) {
            this.targetPath = targetPath;
        }

        public void setTargetExtras(Bundle targetExtras) {
            this.targetExtras = targetExtras;
        }

        /**
         * Flips watchTypePwd and swaps the input type between visible and masked password.
         * Changing the input type can move the cursor, so the selection is put back at the end of
         * the text.
         */
        public void changePwdShow(ImageView view, EditText editText) {
            watchTypePwd = !watchTypePwd;
            if (watchTypePwd) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            editText.setSelection(editText.getText().length());
        }

        /**
         * Builds an intent for the given login screen and passes it, with the INTERCEPTOR_INVOKER
         * carrier from the current intent (which may be null), to
         * ActivityInterceptor.toInterceptorActivity.
         */
        public void startLoginPage(Class loginClass) {
            Intent intent = new Intent(getView().getContextActivity(), loginClass);
            ActivityCarrier carrier = getView().getContextActivity().getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
            ActivityInterceptor.toInterceptorActivity(getView().getContextActivity(), carrier, intent);
        }

        /**
         * Resets App's gift flag and enables the red-packet dialog before any navigation. The
         * order is: invoke the carrier if one exists, open the ARouter target, broadcast
         * TAG_LOGIN_SUCCESS, then finish this activity. The store URL opens last, with the
         * finishing activity as context.
         */
        public void loginSuccessToPage() {
            App.getInstance().setIsReceiveGifts(false);
            App.isShowRedPacketDialog=true;
            ActivityCarrier carrier = getView().getContextActivity().getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
            if (carrier != null) {
                carrier.invoke(getView().getContextActivity());
            }

            if(!StringUtils.isEmpty(targetPath)){
                //跳转目标页
                ARouter.getInstance().build(targetPath).with(targetExtras).navigation();
            }

            RxBus.get().post("TAG_LOGIN_SUCCESS", "");
            getView().getContextActivity().finish();
            if(!StringUtils.isEmpty(storeUrl)){
                BrowserActivity.openUrl(getView().getContextActivity(), storeUrl);
            }

        }
        /**
         * Same flow as loginSuccessToPage, but with no store URL. The password-setting page opens
         * after the target page, whether or not a target path is set.
         */
        public void loginSuccessToPageAndSettingPassWord() {
            // Repeats loginSuccessToPage's opening steps. loginMobile calls this when a
            // password-less account logs in after a flagged password-login error.
            App.getInstance().setIsReceiveGifts(false);
            App.isShowRedPacketDialog=true;
            ActivityCarrier carrier = getView().getContextActivity().getIntent().getParcelableExtra("INTERCEPTOR_INVOKER");
            if (carrier != null) {
                carrier.invoke(getView().getContextActivity());
            }

            if(!StringUtils.isEmpty(targetPath)){
                //跳转目标页
                ARouter.getInstance().build(targetPath).with(targetExtras).navigation();
            }
            //跳转到设置密码界面
            ARouter.getInstance().build( "/mine/PasswordSettingStepOneActivity" ).navigation();

            RxBus.get().post("TAG_LOGIN_SUCCESS", "");
            getView().getContextActivity().finish();

        }

        /**
         * Validation comes first, so an invalid number shows a toast and sends no request. On
         * success the countdown starts, the server message is toasted, and the Boolean data tells
         * the view whether to show the referral field.
         */
        public void getCode(String phoneNum){
            if(!checkMobile(phoneNum)){
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().sendSmsCode(phoneNum), new RequestCallback<BaseModel<Boolean>>() {
                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(getView().getContextActivity(),getView().getContextActivity().getString(R.string.request_ing));
                }

                @Override
                public void onNext(BaseModel<Boolean> entity) {
                    startCountdown();
                    getView().showToast(entity.getMsg());
                    getView().showReferral(entity.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        /**
         * Disables the code button, then emits once per second starting immediately. take(120)
         * with map(119 - n) yields 119, 118, … 0, which is 120 ticks over about two minutes. The
         * stream ends on activity DESTROY, and onComplete re-enables the button. getView is
         * checked because ticks can arrive after the view has detached.
         */
        public void startCountdown() {
            getView().changeCodeView(false);

            Observable.interval(0, 1, TimeUnit.SECONDS)
                    .take(120)
                    .map(aLong -> 119 - aLong)
                    .compose(getView().getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (getView() != null) {
                                getView().setCountdownTime(aLong);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {
                            if (getView() != null) {
                                getView().changeCodeView(true);
                            }
                        }
                    });
        }

        /**
         * Returns false with a toast when the number is empty or RegexUtils.isMobile rejects it.
         * The empty check runs first, so an empty field gets the input prompt rather than the
         * format error.
         */
        public boolean checkMobile(String phone) {

            if (StringUtils.isEmpty(phone)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_input));
                return false;
            } else if(!RegexUtils.isMobile(phone)){
                getView().showToast(StringUtils.getString(R.string.login_mobile_errorinput));
                return false;
            }
            return true;
        }
        /**
         * Only emptiness is checked, so any non-empty password passes.
         */
        public boolean checkPwd(String pwd){
            if (StringUtils.isEmpty(pwd)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_pwd));
                return false;
            }
            return true;
        }
        /**
         * As with the password, any non-empty code passes.
         */
        public boolean checkCode(String code){
            if (StringUtils.isEmpty(code)) {
                getView().showToast(StringUtils.getString(R.string.login_mobile_codeinput));
                return false;
            }
            return true;
        }

        /**
         * Runs the checks in the order phone, code, password and stops at the first failure, so
         * only one toast shows. Registration uses the same loginByMobile endpoint as SMS login,
         * but with buildRegisterParams, no familyId and no wait dialog.
         */
        public void registerMobile(String phoneNum, String code, String pwd) {
            if(!checkMobile(phoneNum)){
                return;
            }
            if(!checkCode(code)){
                return;
            }
            if(!checkPwd(pwd)){
                return;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().loginByMobile(ApiRequests.buildRegisterParams(phoneNum, code, pwd)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MemberResultModel>>() {
                @Override
                public void start(Disposable disposable) {
                }
                @Override
                public void onNext(BaseModel<MemberResultModel> entity) {
                    // A response with null data counts as a failure and shows the server message.
                    if(entity.getData()!=null) {
                        UserSpHelper.saveLoginResult(entity.getData());
                        storeUrl = entity.getData().getStoreUrl();
                        loginSuccessToPage();
                    }else{
                        getView().showToast(entity.getMsg());
                    }
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                }
                @Override
                public void onCompleted() {
                }
            });
        }

        public void loginMobile(String phoneNum, String code, boolean isSelected,String pwd) {
            if(!checkMobile(phoneNum)){
                return;
            }
            if(!checkCode(code)){
                return;
            }
            // Without the isSelected confirmation the request is blocked with the please_read
            // toast. The pwd argument is not validated here but is still passed to
            // buildSmsLoginParams along with familyId.
            if(!isSelected) {
                getView().showToast(StringUtils.getString(R.string.please_read));
                return;
            }

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().loginByMobile(ApiRequests.buildSmsLoginParams(phoneNum, code,pwd,familyId)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MemberResultModel>>() {
                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(getView().getContextActivity(),getView().getContextActivity().getString(R.string.login_ing));
                }

                @Override
                public void onNext(BaseModel<MemberResultModel> entity) {
                    if(entity.getData()!=null) {
                        UserSpHelper.saveLoginResult(entity.getData());
                        UploadUMTokenService.startUpload(getView().getContextActivity(), SPUtils.getInstance().getString("SP_UM_TOKEN"));//登录成功之后马上更新
                        storeUrl = entity.getData().getStoreUrl();
                        // Password setup is forced only when all three conditions hold: the
                        // account has no password, a previous password login set
                        // App.isCheckPwdLogin through error 1002, and this login's mobile matches
                        // the one stored then. Example: a password login for a number fails with
                        // 1002, then SMS login for the same number succeeds without a password.
                        // The setting page opens and both static fields are cleared.
                        if(!entity.getData().isHasPassword() && App.isCheckPwdLogin && App.CheckPwdLoginMobile.equals(entity.getData().getMember().getMobile()))
                        {
                            loginSuccessToPageAndSettingPassWord();
                            App.isCheckPwdLogin = false;
                            App.CheckPwdLoginMobile = "";
                        }else {
                            loginSuccessToPage();
                        }
                        // Logs event "023" through UAppUtil with the phone number read from
                        // UserSpHelper.getUser(), after the result was saved above.
                        Map<String, Object> map = new HashMap<>();
                        map.put("phone", UserSpHelper.getUser().getMobile());
                        UAppUtil.logEvent(getView().getContextActivity(), "023", map);
                    }else{
                        getView().showToast(entity.getMsg());
                    }
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                    getView().showToast(responeThrowable.message);
                }

                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });

        }

        /**
         * Follows the same validation pattern as loginMobile, with the password in place of a
         * code. The request uses loginByPassword with no familyId, and success always goes to
         * loginSuccessToPage, never to password setup.
         */
        public void loginAccount(String phoneNum, String pwd, boolean isSelected) {
            if(!checkMobile(phoneNum)){
                return;
            }
            if(!checkPwd(pwd)){
                return;
            }
            if(!isSelected) {
                getView().showToast(StringUtils.getString(R.string.please_read));
                return;
            }
            //account
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().loginByPassword(ApiRequests.buildLoginParams(phoneNum, pwd)), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MemberResultModel>>() {
                @Override
                public void start(Disposable disposable) {
                    WaitDialog.show(getView().getContextActivity(),getView().getContextActivity().getString(R.string.login_ing));
                }
                @Override
                public void onNext(BaseModel<MemberResultModel> entity) {
                    if(entity.getData()!=null) {
                        UserSpHelper.saveLoginResult(entity.getData());
                        UploadUMTokenService.startUpload(getView().getContextActivity(), SPUtils.getInstance().getString("SP_UM_TOKEN"));//登录成功之后马上更新
                        storeUrl = entity.getData().getStoreUrl();
                        loginSuccessToPage();
                        Map<String,Object> map=new HashMap<String, Object>();
                        map.put("phone",UserSpHelper.getUser().getMobile());
                        UAppUtil.logEvent(getView().getContextActivity(),"023",map);
                    }else{
                        getView().showToast(entity.getMsg());
                    }
                }
                @Override
                public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                    // Error code 1002 stores this phone number in App's static fields, so a later
                    // successful SMS login for the same number can route to password setup. The
                    // message is toasted for every error.
                    if (responeThrowable.code==1002){
                        App.isCheckPwdLogin=true;
                        App.CheckPwdLoginMobile=phoneNum;
                    }
                    getView().showToast(responeThrowable.message);
                }
                @Override
                public void onCompleted() {
                    WaitDialog.dismiss();
                }
            });
        }

        @Override
        public void destroy() {
            // Base cleanup runs first. TAG_LOGIN_FAIL is then posted on RxBus only if UserSpHelper
            // reports no login, so subscribers learn the screen closed without one.
            super.destroy();
            if(!UserSpHelper.isLoggedIn()){
                RxBus.get().post("TAG_LOGIN_FAIL", "");
            }
        }

    }

}
