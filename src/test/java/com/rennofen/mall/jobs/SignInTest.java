/*
 * Drives the sign-in screens end to end against the test shop server: signing in by SMS code from
 * the mine tab, the form checks before a code is sent, registering with a password, resetting a
 * forgotten password, and members who have no password yet. Each test types into fields, clicks,
 * then polls until the server has issued a code or the signed-in state changes. Codes are read
 * back through ShopServer.lastSmsCode, and each test uses its own mobile number so the per-number
 * codes and accounts stay apart. Started pages are taken from the application's queue of started
 * activities, which nextStarted consumes one intent at a time.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.AppTestBase;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.RegisterActivity;
import com.rennofen.mall.ui.mine.activity.PasswordSettingStepOneActivity;
import com.rennofen.mall.ui.mine.activity.PasswordSettingStepThreeActivity;
import com.rennofen.mall.ui.mine.activity.SettingActivity;
import com.rennofen.mall.util.UserSpHelper;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.ShopServer;

/**
 * Sign in by SMS code or password, register, and the forgotten-password reset.
 */
public class SignInTest extends AppTestBase {

    @Before
    public void routerOnThisApp() throws Exception {
        // Points the router's static context at the current test application before each test, so
        // pages opened through route navigation land in the same started-activity queue that
        // nextStarted reads.
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void newUserSignsInBySmsCodeFromTheMineTab() {
        String mobile = "13900001010";
        ActivityController<MainActivity> controller = build(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", MainActivity.TAB_MINE)).setup();
        MainActivity main = controller.get();
        settle(500);
        // Tapping the top area of the mine tab while signed out should start the sign-in page,
        // which launchStarted then opens from the queued intent.
        click(main.findViewById(R.id.rl_top));
        Activity login = launchStarted("the sign-in page");
        assertTrue(login instanceof LoginMobileActivity);

        type(login, R.id.et_mobile, mobile);
        click(login.findViewById(R.id.bt_getcode));
        // The code exists on the server as soon as it is sent; the countdown wait that follows
        // proves the button also locked itself against a second request.
        waitFor("the SMS code", () -> ShopServer.lastSmsCode(mobile) != null);
        Button getCode = (Button) login.findViewById(R.id.bt_getcode);
        waitFor("the countdown", () -> !getCode.isEnabled() && getCode.getText().toString().endsWith("s后重新获取"));
        // a number that is not a member yet may name who invited it
        assertTrue(login.findViewById(R.id.et_referral).isShown());
        type(login, R.id.et_code, ShopServer.lastSmsCode(mobile));
        screenshot(login, "signin-sms");
        click(login.findViewById(R.id.bt_submit));
        // Signed-in state comes from the locally stored user, so this passes only once the page
        // has stored the server's answer.
        waitFor("the sign-in", UserSpHelper::isLoggedIn);
        assertTrue(login.isFinishing());
        assertEquals(mobile, UserSpHelper.getUser().getMobile());

        // the sign-in page closes and the mine tab greets the member
        controller.pause().resume();
        // The greeting ends with the last four digits of the number, 13900001010 giving 1010.
        waitFor("the greeting", () -> findText(main, "Hi，用户1010") != null);
        screenshot(main, "signin-mine");
    }

    @Test
    public void smsSignInChecksTheFormBeforeSendingAndRefusesAWrongCode() {
        String mobile = "13900001013";
        Activity login = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));

        // With the mobile field still empty, the first tap must stop at the input prompt.
        tap(login, R.id.bt_getcode);
        assertToast(login.getString(R.string.login_mobile_input));
        // Ten digits, one short of a mobile number, must be refused locally, and the null code
        // below proves no request reached the server.
        type(login, R.id.et_mobile, "1390000101");
        tap(login, R.id.bt_getcode);
        assertToast(login.getString(R.string.login_mobile_errorinput));
        assertNull(ShopServer.lastSmsCode("1390000101"));

        type(login, R.id.et_mobile, mobile);
        // A valid number but no code stops at the code prompt before the agreement is checked.
        tap(login, R.id.bt_submit);
        assertToast(login.getString(R.string.login_mobile_codeinput));
        type(login, R.id.et_code, "000000");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(false);
        // The agreement box is cleared first so that this tap fails on the agreement alone.
        tap(login, R.id.bt_submit);
        assertToast(login.getString(R.string.please_read));

        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        // With every local check passed, the wrong code 000000 reaches the server, and its refusal
        // must leave the user signed out and the page open.
        tap(login, R.id.bt_submit);
        waitFor("the refusal", () -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserSpHelper.isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registeringSetsAPasswordThatSignsInWhileAWrongOneIsRefused() {
        String mobile = "13900001011";
        Activity login = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));
        click(login.findViewById(R.id.tv_register));
        Activity register = follow(login);
        assertTrue(register instanceof RegisterActivity);
        // Switching to registration closes the sign-in page rather than stacking on top of it.
        assertTrue(login.isFinishing());

        type(register, R.id.et_mobile, mobile);
        click(register.findViewById(R.id.bt_getcode));
        waitFor("the SMS code", () -> ShopServer.lastSmsCode(mobile) != null);
        type(register, R.id.et_code, ShopServer.lastSmsCode(mobile));
        type(register, R.id.et_pwd, "abc123");
        screenshot(register, "signin-register");
        click(register.findViewById(R.id.bt_submit));
        waitFor("the registration", UserSpHelper::isLoggedIn);
        assertTrue(register.isFinishing());

        // Only the local session is cleared; the account and its password stay on the server.
        UserSpHelper.clearUserData();
        Activity again = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));
        // The toggle swaps the form to password mode, showing the password field and the
        // forgotten-password link and hiding the code field.
        click(again.findViewById(R.id.bt_login_change));
        assertTrue(again.findViewById(R.id.et_pwd).isShown());
        assertTrue(again.findViewById(R.id.tv_forget_pwd).isShown());
        assertFalse(again.findViewById(R.id.et_code).isShown());
        type(again, R.id.et_account, mobile);
        // abc124 differs from the registered abc123 only in its last character, so the refusal
        // shows the password is compared exactly.
        type(again, R.id.et_pwd, "abc124");
        tap(again, R.id.bt_submit);
        waitFor("the refusal", () -> "账号或密码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserSpHelper.isLoggedIn());

        type(again, R.id.et_pwd, "abc123");
        screenshot(again, "signin-password");
        tap(again, R.id.bt_submit);
        waitFor("the password sign-in", UserSpHelper::isLoggedIn);
        assertTrue(again.isFinishing());
    }

    @Test
    public void forgottenPasswordIsResetWithAnSmsCodeUnderThePasswordRules() {
        String mobile = "13900001012";
        signIn(mobile);
        UserSpHelper.clearUserData();
        // The sign-in code is kept so the reset can wait for a different one, since both codes go
        // to the same number.
        String signInCode = ShopServer.lastSmsCode(mobile);

        Activity login = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));
        click(login.findViewById(R.id.bt_login_change));
        click(login.findViewById(R.id.tv_forget_pwd));
        Activity one = follow(login);
        assertTrue(one instanceof PasswordSettingStepOneActivity);
        assertTrue(findText(one, "忘记密码") != null);
        type(one, R.id.et_mobile, mobile);
        tap(one, R.id.getCodeBt);
        waitFor("the SMS code", () -> !signInCode.equals(ShopServer.lastSmsCode(mobile)));
        // Tapping next before entering the code must stop at the SMS prompt.
        tap(one, R.id.nextBT);
        assertToast(one.getString(R.string.update_mobile_sms));
        type(one, R.id.et_sms, ShopServer.lastSmsCode(mobile));
        screenshot(one, "signin-reset-code");
        tap(one, R.id.nextBT);
        // Step one finishes only after the server accepts the code, and the next page then comes
        // from that step.
        waitFor("the code check", one::isFinishing);
        Activity three = follow(one);
        assertTrue(three instanceof PasswordSettingStepThreeActivity);

        // Five characters fall below the 6-to-10 rule; the pair after that is long enough but
        // mismatched; only the third pair is accepted.
        setPasswords(three, "abc12", "abc12");
        assertToast("请设置6-10位字符密码");
        setPasswords(three, "abc123", "abc124");
        assertToast(three.getString(R.string.input_password_error));
        setPasswords(three, "abc123", "abc123");
        screenshot(three, "signin-reset-password");
        waitFor("the reset", three::isFinishing);

        // The original sign-in page is still open and in password mode, so it is reused to sign in
        // with the new password.
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_pwd, "abc123");
        tap(login, R.id.bt_submit);
        waitFor("the password sign-in", UserSpHelper::isLoggedIn);
    }

    /**
     * A password sign-in of a member who never set one is refused with code 1002; after signing in
     * by SMS code instead, the page asked for opens and so does setting the password.
     */
    @Test
    public void memberWithoutPasswordIsSentToSetOneAfterSmsSignIn() {
        String mobile = "13900001014";
        signIn(mobile);
        UserSpHelper.clearUserData();

        // Navigating to the settings route while signed out should be redirected to the sign-in
        // page, which carries the requested route as interceptor_path.
        ARouter.getInstance().build("/mine/SettingActivity").navigation();
        Activity login = launchStarted("the sign-in page");
        assertEquals("/mine/SettingActivity", login.getIntent().getStringExtra("interceptor_path"));
        refusedThenSignedInBySms(login, mobile);
        // The two pages may be started in either order, so their class names are gathered into a
        // set before checking.
        java.util.Set<String> opened = new java.util.HashSet<>();
        opened.add(nextStarted("the page asked for").getComponent().getClassName());
        opened.add(nextStarted("setting the password").getComponent().getClassName());
        assertTrue(opened.contains(SettingActivity.class.getName()));
        assertTrue(opened.contains(PasswordSettingStepOneActivity.class.getName()));
    }

    /** The same, on the sign-in page opened with no page asked for: setting the password still opens. */
    @Test
    public void memberWithoutPasswordIsSentToSetOneWithNoPageAskedFor() {
        String mobile = "13900001015";
        signIn(mobile);
        UserSpHelper.clearUserData();

        Activity login = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));
        refusedThenSignedInBySms(login, mobile);
        // With no requested route, the password setup is the first and only page expected after
        // sign-in.
        assertEquals(PasswordSettingStepOneActivity.class.getName(), nextStarted("setting the password").getComponent().getClassName());
    }

    /** A password sign-in that is refused for want of a password, then a sign-in by SMS code. */
    private static void refusedThenSignedInBySms(Activity login, String mobile) {
        // The first toggle switches to password mode, where the server refuses a member who has no
        // password.
        click(login.findViewById(R.id.bt_login_change));
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_pwd, "abc123");
        tap(login, R.id.bt_submit);
        waitFor("the refusal", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("该账号未设置密码"));

        // Toggling again returns the form to SMS mode for the real sign-in.
        click(login.findViewById(R.id.bt_login_change));
        type(login, R.id.et_mobile, mobile);
        click(login.findViewById(R.id.bt_getcode));
        // The code button locking itself signals that the code request went out; the number
        // already has a code from the earlier sign-in, so waiting for a non-null code would not
        // show that a new one was sent.
        waitFor("the SMS code", () -> login.findViewById(R.id.bt_getcode).isEnabled() == false);
        type(login, R.id.et_code, ShopServer.lastSmsCode(mobile));
        tap(login, R.id.bt_submit);
        waitFor("the sign-in", UserSpHelper::isLoggedIn);
    }

    private static void setPasswords(Activity three, String first, String second) {
        type(three, R.id.et_password, first);
        type(three, R.id.et_password_two, second);
        // Each call overwrites both fields, so a later attempt never inherits text from an earlier
        // one.
        tap(three, R.id.resetPswBT);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click that neither the same-button nor the click-aspect limiter takes for a repeat. */
    private static void tap(Activity activity, int id) {
        // The 550 ms pause puts this click apart from the previous one, so the repeat limiters
        // named above let it through.
        settle(550);
        click(activity.findViewById(id));
    }

    private static void assertToast(String text) {
        // A short settle lets the toast post; String.valueOf turns a missing toast into the text
        // "null", so the assertion fails on a mismatch rather than a NullPointerException.
        settle(50);
        assertEquals(text, String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    private static Intent nextStarted(String what) {
        // The one-element array lets the polling lambda hand back the intent it consumed, because
        // each getNextStartedActivity call removes that intent from the queue.
        Intent[] got = new Intent[1];
        waitFor(what, () -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }

    @SuppressWarnings("unchecked")
    private static Activity launchStarted(String what) {
        Intent next = nextStarted(what);
        try {
            // Loads the class named by the intent's component and launches it with that same
            // intent, so its extras reach the new page; an unknown class fails the test as an
            // AssertionError.
            return launch((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
