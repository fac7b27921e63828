/*
 * Drives the pay-password and identity-verification screens under Robolectric against the
 * ShopServer test backend, with each test signed in under its own mobile number. The flows reach
 * the screens from the mine tab through settings and security settings. They tap buttons, then
 * wait for a toast or for the next started activity. Results are checked on the backend through
 * call; for example, matches posts hashed(pwd) and reads back whether it is the stored pay
 * password. Helpers reset ShadowToast before any tap whose toast they read, so an older toast
 * cannot satisfy a check.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.mine.activity.IdentityVerificationActivity;
import com.rennofen.mall.ui.mine.activity.IdentityVerificationResultActivity;
import com.rennofen.mall.ui.mine.activity.SettingPayPassWordActivity;
import com.rennofen.mall.ui.mine.activity.SettingPayWordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.ShopServer;

/**
 * Pay password and identity verification from the security settings: the pay password is
 * set and then reset through an SMS code and two entries; the identity is verified with the name,
 * the ID number and three photos. Also the entry rules of both.
 */
public class PayPasswordTest extends MineJobsSupport {

    /**
     * setPayPassword reads SMS codes for this number only, so it works only after signIn(MOBILE).
     */
    private static final String MOBILE = "13900018301";

    @Test
    public void setThenResetPayPasswordFromSecuritySettings() throws Exception {
        signIn(MOBILE);
        Activity security = securitySettings();
        // Screenshots are taken on the first pass only, so the SMS and new-password shots show the
        // initial set.
        setPayPassword(security, "123456", true);
        assertTrue(matches("123456"));
        // The second pass goes through the same SMS-and-two-entries path and acts as the reset.
        setPayPassword(security, "654321", false);
        assertTrue(matches("654321"));
        // The first password must stop matching, which shows the second pass replaced the stored
        // password rather than adding one.
        assertFalse(matches("123456"));
    }

    @Test
    public void payPasswordEntryRules() throws Exception {
        signIn("13900018302");
        Activity sms = launch(SettingPayWordActivity.class, new Intent(RuntimeEnvironment.getApplication(), SettingPayWordActivity.class));
        // With the code field still empty, next must be refused with a toast containing that text;
        // assertToast checks a substring, not the whole toast.
        assertToast(sms, R.id.nextBT, "验证码");
        // The code is read before asking for a new one, so the wait below ends only once a
        // different code has been issued.
        String old = ShopServer.lastSmsCode("13900018302");
        tap(sms.findViewById(R.id.getCodeBt));
        waitFor("the SMS code", () -> !ShopServer.lastSmsCode("13900018302").equals(old));
        ((EditText) sms.findViewById(R.id.et_sms)).setText(wrong(ShopServer.lastSmsCode("13900018302")));
        // Reset right before the tap so the wait below can only be satisfied by the toast this tap
        // produces.
        ShadowToast.reset();
        tap(sms.findViewById(R.id.nextBT));
        waitFor("the wrong-code toast", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // peekNextStartedActivity does not consume the queue, and null means the wrong code opened
        // no next screen.
        assertEquals(null, shadowOf(sms).peekNextStartedActivity());

        ((EditText) sms.findViewById(R.id.et_sms)).setText(ShopServer.lastSmsCode("13900018302"));
        tap(sms.findViewById(R.id.nextBT));
        Activity first = followWhenStarted(sms);
        ((EditText) first.findViewById(R.id.input_psd)).setText("12345");
        // A 5-digit entry is refused with the paypassword_error string before any confirm screen
        // opens.
        assertToast(first, R.id.nextBT, first.getString(R.string.paypassword_error));
        ((EditText) first.findViewById(R.id.input_psd)).setText("123456");
        tap(first.findViewById(R.id.nextBT));
        Activity confirm = follow(first);
        ((EditText) confirm.findViewById(R.id.input_psd)).setText("123457");
        // The confirm entry differs from the first entry only in its last digit (123457 against
        // 123456), which must give the mismatch toast.
        assertToast(confirm, R.id.nextBT, "两次输入的密码不一致");
        assertFalse(confirm.isFinishing());
        // The confirm screen stays open, and the backend does not hold the mismatched value.
        assertFalse(matches("123457"));
        screenshot(confirm, "paypassword-mismatch");
    }

    @Test
    public void verifyIdentityFromSecuritySettings() throws Exception {
        signIn("13900018303");
        Activity security = securitySettings();
        tap(security.findViewById(R.id.ll_certification));
        Activity form = followWhenStarted(security);
        // For an account not yet verified, the certification row opens the form rather than the
        // result screen.
        assertTrue(form instanceof IdentityVerificationActivity);
        ((EditText) form.findViewById(R.id.et_realname)).setText("吴六");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("11010119900307123X");
        pickPhoto(form, R.id.fl_head);
        pickPhoto(form, R.id.fl_national);
        pickPhoto(form, R.id.fl_hand);
        screenshot(form, "identity-form");
        tap(form.findViewById(R.id.saveBT));
        Activity result = followWhenStarted(form);
        assertTrue(result instanceof IdentityVerificationResultActivity);
        // The result screen fills in the name asynchronously, so the test polls for it instead of
        // reading it at once.
        waitFor("the verified name", () -> findText(result, "吴六") != null);
        screenshot(result, "identity-result");
        // The backend's certification record for the signed-in member must carry the same real
        // name.
        assertEquals("吴六", call("GET", "certification/findByMemberId", null).getAsJsonObject("data").get("realName").getAsString());

        // Once verified, the same row must lead straight to the result screen.
        tap(security.findViewById(R.id.ll_certification));
        assertTrue(followWhenStarted(security) instanceof IdentityVerificationResultActivity);
    }

    @Test
    public void identityFormRules() throws Exception {
        signIn("13900018304");
        Activity form = launch(IdentityVerificationActivity.class, new Intent(RuntimeEnvironment.getApplication(), IdentityVerificationActivity.class));
        // The checks run in order, and each assertToast below shows which one stops the save next:
        // empty name, ID length, photos, then the backend.
        assertToast(form, R.id.saveBT, "请输入真实姓名");
        ((EditText) form.findViewById(R.id.et_realname)).setText("吴六");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("1101011990030712");
        // A 16-character ID fails the length check.
        assertToast(form, R.id.saveBT, "请输入18位身份证号");
        ((EditText) form.findViewById(R.id.et_idcard)).setText("11010119900307123A");
        // An 18-character value ending in 'A' gets past the length check and stops at the photo
        // check.
        assertToast(form, R.id.saveBT, "请上传身份证照片");
        pickPhoto(form, R.id.fl_head);
        pickPhoto(form, R.id.fl_national);
        pickPhoto(form, R.id.fl_hand);
        ShadowToast.reset();
        tap(form.findViewById(R.id.saveBT));
        // With the photos in place, the ID reaches the backend, which refuses it; the wait covers
        // the asynchronous reply.
        waitFor("the backend's refusal", () -> "身份证号码不正确".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static Activity securitySettings() {
        // Path: mine tab, then my_setting, then the settings screen, then securitySettingsLL; the
        // returned security screen is where both pay-password and certification rows are tapped.
        Activity main = mineTab();
        tap(onMineTab(main, R.id.my_setting));
        Activity settings = follow(main);
        tap(settings.findViewById(R.id.securitySettingsLL));
        return follow(settings);
    }

    /** SMS code, then the new password twice, as the security settings lead the user. */
    private static void setPayPassword(Activity security, String pwd, boolean shots) {
        tap(security.findViewById(R.id.ll_pay_password));
        Activity sms = followWhenStarted(security);
        assertTrue(sms instanceof SettingPayWordActivity);
        // As in payPasswordEntryRules, the old code is kept so the wait ends only on a fresh code
        // for MOBILE.
        String old = ShopServer.lastSmsCode(MOBILE);
        tap(sms.findViewById(R.id.getCodeBt));
        waitFor("the SMS code", () -> !ShopServer.lastSmsCode(MOBILE).equals(old));
        ((EditText) sms.findViewById(R.id.et_sms)).setText(ShopServer.lastSmsCode(MOBILE));
        if (shots) {
            screenshot(sms, "paypassword-sms");
        }
        tap(sms.findViewById(R.id.nextBT));
        Activity first = followWhenStarted(sms);
        assertTrue(first instanceof SettingPayPassWordActivity);
        ((EditText) first.findViewById(R.id.input_psd)).setText(pwd);
        if (shots) {
            screenshot(first, "paypassword-new");
        }
        tap(first.findViewById(R.id.nextBT));
        Activity confirm = follow(first);
        ((EditText) confirm.findViewById(R.id.input_psd)).setText(pwd);
        // Cleared so the success toast read after the save comes from this confirm tap.
        ShadowToast.reset();
        tap(confirm.findViewById(R.id.nextBT));
        // The confirm screen finishing is the signal that the save went through; only then is the
        // toast read.
        waitFor("the password to be saved", confirm::isFinishing);
        assertEquals("支付密码设置成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The backend's data field is a boolean telling whether hashed(pwd) equals the stored pay
     * password; the path name is kept as the backend spells it.
     */
    private static boolean matches(String pwd) throws Exception {
        return call("POST", "user/matchPayPasswrod", "{\"payPassword\":\"" + hashed(pwd) + "\"}")
                .get("data").getAsBoolean();
    }

    private static String wrong(String code) {
        // Changes only the first character, wrapping 9 to 0: "4821" gives "5821" and "9821" gives
        // "0821", so the result always differs from the code. An empty code makes charAt(0) throw.
        return code.charAt(0) == '9' ? "0" + code.substring(1) : (char) (code.charAt(0) + 1) + code.substring(1);
    }

    private static void assertToast(Activity a, int button, String part) {
        ShadowToast.reset();
        tap(a.findViewById(button));
        // Waits 200 ms for the toast; a toast posted later than that is missed and fails the
        // check.
        settle(200);
        String toast = ShadowToast.getTextOfLatestToast();
        // A null toast fails with a message that prints "null".
        assertTrue("toast " + toast + " should say " + part, toast != null && toast.contains(part));
    }

    /** Taps the photo slot; the picker the app opens answers with a camera thumbnail. */
    private static void pickPhoto(Activity a, int slot) {
        tap(a.findViewById(slot));
        // Consumes the picker request the tap started; if the tap started nothing, asked is null
        // and .intent throws.
        ShadowActivity.IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(90, 140, 200));
        // The result goes back against the picker's own intent, so it reaches the request the app
        // made, carrying a 64x40 solid-colour bitmap under "data" as a camera thumbnail does.
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        settle(100);
    }
}
