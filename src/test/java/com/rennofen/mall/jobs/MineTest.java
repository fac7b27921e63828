/*
 * Robolectric tests that drive the mine tab and the screens it opens against the test ShopServer
 * backend. Each test signs in its own member by mobile, seeds what it needs through backend routes
 * with call, then taps views and polls with waitFor until the screen or the backend shows the
 * result, taking screenshots along the way. Backend calls come after the signIn of the member they
 * act for, so tests with two members sign each in turn before that member's calls. The helpers at
 * the end walk view trees, find dialog fragments by class in the support fragment manager, and
 * seed identity, pay password and bank card the way the app's routes expect.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.amguest.activity.AMGuestExamActivity;
import com.rennofen.mall.ui.amguest.fragment.AMGuestMemberFragment;
import com.rennofen.mall.ui.amguest.fragment.ActivityRewardFragment;
import com.rennofen.mall.ui.cart.activity.LookAlikeActivity;
import com.rennofen.mall.ui.cart.activity.PaySuccessActivity;
import com.rennofen.mall.ui.main.fragment.NewRedPacketDialog;
import com.rennofen.mall.ui.mine.activity.BeautyCardActivity;
import com.rennofen.mall.ui.mine.activity.BindBankCardActivity;
import com.rennofen.mall.ui.mine.activity.BindBankCardNumberActivity;
import com.rennofen.mall.ui.mine.activity.IdentityVerificationActivity;
import com.rennofen.mall.ui.mine.activity.MyBalanceActivity;
import com.rennofen.mall.ui.mine.activity.NewMyHomePageActivity;
import com.rennofen.mall.ui.mine.activity.WithdrawalActivity;
import com.rennofen.mall.ui.mine.activity.WithdrawalSuccessActivity;
import com.rennofen.mall.ui.mine.fragment.ReceiveBeautyCardDialog;
import com.rennofen.mall.ui.mine.fragment.WithdrawalPayPasswordFragment;
import com.rennofen.mall.ui.mine.service.ReceiveBeautyCardIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import backend.ShopServer;

/**
 * The mine tab and the screens it opens: balance and withdrawal to a bank card bound on
 * the way, the withdrawal rules, the profile (nickname, home page, follows), collects, browsing
 * history and integral.
 */
public class MineTest extends MineJobsSupport {

    /**
     * Full withdrawal path: the member starts verified with pay password 123456 and a balance of
     * 500.00. The first withdrawal tap finds no card, so binding runs through three pages (number,
     * holder, SMS code). The second tap reaches the card list, and withdrawing 150 leaves 500 −
     * 150 = 350 on the backend.
     */
    @Test
    public void withdrawFromBalanceBindingACardOnTheWay() throws Exception {
        signIn("13900018201");
        verifiedWithPayPassword("123456");
        Activity main = mineTab();
        // The later checks depend on this 500.00 starting balance: the 350.0 after the withdrawal
        // and the 支出 total of 150.00.
        waitFor("the balance on the mine tab", () -> "500.00".equals(((TextView) onMineTab(main, R.id.tv_balance)).getText().toString()));
        screenshot(main, "mine-tab");

        tap(onMineTab(main, R.id.ll_balance));
        Activity balance = followWhenStarted(main);
        assertTrue(balance instanceof MyBalanceActivity);
        waitFor("the balance", () -> findText(balance, "500.00") != null);
        screenshot(balance, "mine-balance");

        // With no card bound yet, this tap only prompts for binding; the same tap after binding
        // opens the card list instead.
        tap(balance.findViewById(R.id.rl_tx));
        waitFor("the bind-card prompt", () -> findText(balance, "您还未绑定银行卡") != null);
        tap(findText(balance, "去绑定"));
        Activity number = follow(balance);
        assertTrue(number instanceof BindBankCardNumberActivity);
        ((EditText) number.findViewById(R.id.et_cardNumber)).setText("6222020200112233445");
        tap(number.findViewById(R.id.saveBT));
        Activity identity = followWhenStarted(number);
        ((EditText) identity.findViewById(R.id.et_cardidentity)).setText("11010119900307123X");
        ((EditText) identity.findViewById(R.id.et_cardmobile)).setText("13900018201");
        screenshot(identity, "mine-bankcard-holder");
        tap(identity.findViewById(R.id.saveBT));
        Activity code = follow(identity);
        // The code sent earlier is captured before asking for a new one, so the wait below only
        // passes once a new code has been recorded for this mobile.
        String old = ShopServer.lastSmsCode("13900018201");
        tap(code.findViewById(R.id.getCodeBt));
        waitFor("the bank SMS", () -> !ShopServer.lastSmsCode("13900018201").equals(old));
        ((EditText) code.findViewById(R.id.et_sms)).setText(ShopServer.lastSmsCode("13900018201"));
        tap(code.findViewById(R.id.saveBT));
        // Both binding pages must close, which unwinds the three-step flow back to the balance
        // page that the later taps use.
        waitFor("the card to be bound", () -> code.isFinishing() && number.isFinishing());
        // the holder's id number typed on the second step goes with the card
        assertEquals("11010119900307123X", call("GET", "userBankCard/findByMemberId", null).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("idcardNumber").getAsString());

        // Now that a card is bound, the same entry leads to BindBankCardActivity rather than the
        // prompt.
        tap(balance.findViewById(R.id.rl_tx));
        Activity cards = followWhenStarted(balance);
        assertTrue(cards instanceof BindBankCardActivity);
        // 3445 is the last four digits of the card number 6222020200112233445 typed above.
        waitFor("the bound card", () -> findTextIn(cards, "3445") != null);
        screenshot(cards, "mine-bankcards");
        tap(rowWith(cards, "3445"));
        Activity withdraw = follow(cards);
        assertTrue(withdraw instanceof WithdrawalActivity);
        ((EditText) withdraw.findViewById(R.id.et_cardNumber)).setText("150");
        screenshot(withdraw, "mine-withdrawal");
        tap(withdraw.findViewById(R.id.saveBT));
        // No submit tap follows the password: the test expects the six typed digits alone to carry
        // the withdrawal on to the success page.
        WithdrawalPayPasswordFragment pwd = waitForPayPassword(withdraw);
        ((EditText) pwd.getView().findViewById(R.id.input_psd)).setText("123456");
        Activity done = followWhenStarted(withdraw);
        assertTrue(done instanceof WithdrawalSuccessActivity);
        // the withdrawal page closes under its result, so going back leads to the balance
        waitFor("the withdrawal page to close", withdraw::isFinishing);
        // Only the withdrawal page finishes, so back from the success page returns to the
        // still-open balance page.
        assertTrue(!balance.isFinishing());
        screenshot(done, "mine-withdrawal-success");
        // 500 − 150 = 350, compared with a tolerance of 0.001.
        assertEquals(350.0, call("GET", "balance/findByMemberId", null).getAsJsonObject("data").get("usableBalance").getAsDouble(), 0.001);
        // the balance page's totals are the balance's own: the withdrawal is spent
        waitFor("the balance's spending", () -> findText(balance, "支出：¥150.00") != null);
        screenshot(balance, "mine-balance-totals");

        // the balance's rows of the days picked: the withdrawal by its own amount today, nothing in a month long before
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Today as both start and end gives a one-day range that includes the withdrawal just
        // made, listed as -150.00.
        pickDays(balance, today, today);
        waitFor("the withdrawal's row", () -> findText(balance, "-150.00") != null);
        screenshot(balance, "mine-balance-rows");
        // A month long before any activity: the -150.00 row must disappear, so the list is
        // reloaded for the new range rather than kept from the last one.
        pickDays(balance, "2000-01-01", "2000-01-31");
        waitFor("no row that month", () -> findText(balance, "-150.00") == null);
    }

    /** Picks the days on the balance page, as its time page hands them back. */
    private static void pickDays(Activity balance, String from, String to) {
        // The time page is never driven. Its result-intent is taken and answered with RESULT_OK
        // and the startTime and endTime extras, then the test settles so the balance page can
        // reload.
        tap(balance.findViewById(R.id.iv_select_time));
        Intent asked = shadowOf(balance).getNextStartedActivityForResult().intent;
        shadowOf(balance).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("startTime", from).putExtra("endTime", to));
        settle(300);
    }

    /** Withdrawing asks for a verified identity, then a bound card, and refuses under 100 in balance. */
    @Test
    public void withdrawalAsksForIdentityThenCardAndAMinimumBalance() throws Exception {
        // Three gates, checked in order on one balance page. Not verified gives the identity
        // prompt. Verified but without a card gives the bind-card prompt, which is cancelled. With
        // a card but under 100 usable gives the minimum toast.
        signIn("13900018202");
        Activity balance = launch(MyBalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBalanceActivity.class));
        tap(balance.findViewById(R.id.rl_tx));
        waitFor("the identity prompt", () -> findText(balance, "您还未实名认证") != null);
        screenshot(balance, "mine-withdrawal-identity");
        tap(findText(balance, "去实名认证"));
        assertTrue(followWhenStarted(balance) instanceof IdentityVerificationActivity);

        // Identity and pay password are set on the backend while the page stays open, so the next
        // tap meets the next gate.
        verifiedWithPayPassword("123456");
        tap(balance.findViewById(R.id.rl_tx));
        waitFor("the bind-card prompt", () -> findText(balance, "您还未绑定银行卡") != null);
        tap(findText(balance, "取消"));

        JsonObject card = bindCard("13900018202");
        // Withdraws 450 through the backend with the bound card's id and the hashed password,
        // leaving 50 of the starting 500, under the 100 minimum.
        call("POST", "balance/withdraw", "{\"balance\":\"450\",\"bankCardId\":" + card.get("id") + ",\"payPassword\":\"" + hashed("123456") + "\"}");
        // Reset so the wait only matches a toast raised by the tap that follows.
        ShadowToast.reset();
        tap(balance.findViewById(R.id.rl_tx));
        waitFor("the minimum toast", () -> "提现金额不能小于最低提现额".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The amount must be between 100 and the usable balance; a user without pay password is sent to set one. */
    @Test
    public void withdrawalAmountLimits() throws Exception {
        // Only certification and a card are seeded, with no pay password, so an amount that passes
        // the limits ends at the set-pay-password prompt.
        signIn("13900018203");
        call("POST", "certification/save", "{\"realName\":\"周三\",\"idcardNumber\":\"11010119900307123X\"}");
        bindCard("13900018203");
        Activity balance = launch(MyBalanceActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyBalanceActivity.class));
        tap(balance.findViewById(R.id.rl_tx));
        Activity cards = followWhenStarted(balance);
        waitFor("the bound card", () -> findTextIn(cards, "3445") != null);
        tap(rowWith(cards, "3445"));
        Activity withdraw = follow(cards);
        EditText amount = (EditText) withdraw.findViewById(R.id.et_cardNumber);

        // Each case resets the toasts, sets the amount and submits. Empty asks for an amount, "."
        // cannot be read as an amount, 99.99 is under 100, and 500.01 is over the 500 usable.
        assertToastAfterSubmit(withdraw, "", "请输入提现金额");
        assertToastAfterSubmit(withdraw, ".", "提现失败");
        assertToastAfterSubmit(withdraw, "99.99", "提现失败");
        assertToastAfterSubmit(withdraw, "500.01", "提现失败");
        // After the over-balance amount the inline error stays visible; filling in the whole
        // balance (500.00) hides it again.
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.tv_input_withdrawal_error).getVisibility());
        tap(withdraw.findViewById(R.id.tv_withdrawal_all));
        assertEquals("500.00", amount.getText().toString());
        assertEquals(View.GONE, withdraw.findViewById(R.id.tv_input_withdrawal_error).getVisibility());

        tap(withdraw.findViewById(R.id.saveBT));
        waitFor("the pay password prompt", () -> findText(withdraw, "请先设置支付密码") != null);
        screenshot(withdraw, "mine-withdrawal-paypassword");
    }

    /**
     * The beauty card: a gift is taken from the giver's card, whose balance the mine tab shows, beside the one card
     * of a member who holds one; the gift dialog takes the mobile picked among those given to before, or in the phone's contacts.
     */
    @Test
    public void beautyCardGiftPicksAMobileGivenToBefore() throws Exception {
        // Member 18207 gives member 18206 a 200 card, then buys card type 1 paid from balance. The
        // mine tab of 18207 must then show ¥100.00 and the one-card icon.
        signIn("13900018206");
        signIn("13900018207");
        verifiedWithPayPassword("123456");
        call("POST", "merryCard/give", "{\"mobile\":\"13900018206\",\"money\":200,\"counts\":1,\"password\":\"" + hashed("123456") + "\"}");
        String cardOrder = call("POST", "platformOrder/generate/oneCardOrder/buy", "{\"typeOneCardId\":1}").getAsJsonObject("data")
                .get("platformOrderNo").getAsString();
        // Paying takes two steps: payRecord/create turns the order number into a payRecordNo with
        // payType 4, and pay/balance takes it as tradeNo with the hashed password.
        call("POST", "pay/balance", "{\"tradeNo\":\"" + call("POST", "payRecord/create", "{\"orderNo\":\"" + cardOrder + "\",\"payType\":4}")
                .getAsJsonObject("data").get("payRecordNo").getAsString() + "\",\"payPassword\":\"" + hashed("123456") + "\"}");
        Activity giver = mineTab();
        waitFor("the giver's cards", () -> "¥100.00".equals(((TextView) onMineTab(giver, R.id.tv_myt_balance)).getText().toString())
                && onMineTab(giver, R.id.iv_onecard).isShown());
        screenshot(giver, "mine-tab-cards");
        signIn("13900018206");
        // Waits until the stored user is 18206 before the calls below, which must act for that
        // member.
        waitFor("the member", () -> "13900018206".equals(com.rennofen.mall.util.UserSpHelper.getUser().getMobile()));
        verifiedWithPayPassword("123456");
        // The orderNo of the first type-0 card is received; receive takes a JSON array of order
        // numbers.
        String gift = call("GET", "merryCard/findByMemberIdAndType/0", null).getAsJsonObject("data").getAsJsonArray("content")
                .get(0).getAsJsonObject().get("orderNo").getAsString();
        call("POST", "merryCard/receive", "[\"" + gift + "\"]");
        // Giving 50 to 18207 records that mobile as one given to before, which the contacts page
        // lists later.
        call("POST", "merryCard/give", "{\"mobile\":\"13900018207\",\"money\":50,\"counts\":1,\"password\":\"" + hashed("123456") + "\"}");

        Activity main = mineTab();
        // 200 received − 50 given = ¥150.00 on the card, while the account balance stays 500.00.
        // The one-card icon is gone, since 18206 holds no one-card.
        waitFor("the card's balance, the account's untouched", () -> "¥150.00".equals(((TextView) onMineTab(main, R.id.tv_myt_balance))
                .getText().toString()) && onMineTab(main, R.id.ll_my_myt).isShown()
                && "500.00".equals(((TextView) onMineTab(main, R.id.tv_balance)).getText().toString()));
        assertEquals(View.GONE, onMineTab(main, R.id.iv_onecard).getVisibility());
        // the beauty card page, opened by an app page link

        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SchameActivity").withString("actionType", "PAGE")
                .withString("actionVal", "/mine/BeautyCardActivity").navigation();
        // The page link starts the scheme page first, and that page starts the card page, hence
        // the nested follows.
        Activity card = followWhenStarted(followWhenStarted(main));
        // iv__btn appears only once the gift amounts list has rows, so its presence means the page
        // has loaded.
        waitFor("the gift amounts", () -> card.findViewById(R.id.iv__btn) != null);
        assertEquals("150.00", ((TextView) card.findViewById(R.id.tv_balance)).getText().toString());
        View amount = card.findViewById(R.id.iv__btn);
        // Climbs from the button to its RecyclerView item, so the tap hits the row itself.
        while (!(amount.getParent() instanceof RecyclerView)) {
            amount = (View) amount.getParent();
        }
        tap(amount);
        // A one-element array lets the polling lambda hand back the fragment it finds.
        final Fragment[] giving = new Fragment[1];
        waitFor("the gift dialog", () -> {
            for (Fragment f : ((FragmentActivity) card).getSupportFragmentManager().getFragments()) {
                if (f instanceof com.rennofen.mall.ui.mine.fragment.BeautyCardGivingFragment && f.getView() != null) {
                    giving[0] = f;
                }
            }
            return giving[0] != null;
        });
        tap(giving[0].getView().findViewById(R.id.tv_history_input));
        Activity contacts = followWhenStarted(card);
        assertTrue(contacts instanceof com.rennofen.mall.ui.mine.activity.BeautyContactsActivity);
        waitFor("the mobile given to before", () -> findTextIn(contacts, "13900018207") != null);
        screenshot(contacts, "mine-beautycard-contacts");
        tap(rowWith(contacts, "13900018207"));
        // Picking a row finishes the contacts page and puts that mobile into the gift dialog's
        // et_mobile.
        assertTrue(contacts.isFinishing());
        waitFor("the picked mobile in the gift dialog", () -> "13900018207".equals(
                ((EditText) giving[0].getView().findViewById(R.id.et_mobile)).getText().toString()));
        screenshot(card, "mine-beautycard-giving");

        // the phone's contacts: a mobile saved with its country code is given without it
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        // One phone contact row of name and number. The saved "+86 139 2219 0307" must arrive as
        // 13922190307, with the country code and spaces dropped.
        org.robolectric.fakes.RoboCursor phone = new org.robolectric.fakes.RoboCursor();
        phone.setResults(new Object[][]{{"小雅", "+86 139 2219 0307"}});
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .setCursor(android.provider.ContactsContract.CommonDataKinds.Phone.CONTENT_URI, phone);
        tap(giving[0].getView().findViewById(R.id.tv_phone_input));
        Activity book = followWhenStarted(card);
        waitFor("the contact", () -> findTextIn(book, "小雅") != null);
        screenshot(book, "mine-beautycard-phonebook");
        tap(rowWith(book, "小雅"));
        assertEquals("13922190307", ((EditText) giving[0].getView().findViewById(R.id.et_mobile)).getText().toString());
        ((EditText) giving[0].getView().findViewById(R.id.et_blessing)).setText("生日快乐");
        tap(giving[0].getView().findViewById(R.id.btn_submit));
        // Submitting starts the next page with the picked mobile in the "mobile" extra.
        assertEquals("13922190307", followWhenStarted(card).getIntent().getStringExtra("mobile"));
    }

    /** Profile: a small photo becomes the avatar; the nickname changed in settings shows on the mine tab and the home page; follows open from there. */
    @Test
    public void nicknameHomePageAndFollows() throws Exception {
        signIn("13900018204");
        call("POST", "community/attention/80001", null); // followed from a discovery post's author
        Activity main = mineTab();
        tap(onMineTab(main, R.id.my_setting));
        Activity settings = follow(main);
        tap(settings.findViewById(R.id.informationLL));
        Activity info = follow(settings);
        // a photo taken for the avatar, under the 100 KB the picker compresses, is uploaded as it was cropped
        tap(info.findViewById(R.id.headPortraitLL));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.takePhotoTV));
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        // Answers the camera request with a 64×40 bitmap in the "data" extra; the picker's work is
        // then seen only through the avatarUrl the backend keeps.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888)));
        waitFor("the new avatar", () -> call("GET", "userHome/userInfo", null).getAsJsonObject("data").get("avatarUrl").getAsString()
                .startsWith("http://media-bucket.oss.example/"));
        tap(info.findViewById(R.id.modifyNickNameLL));
        Activity nick = follow(info);
        ((EditText) nick.findViewById(R.id.et_nikename)).setText("小七");
        // The title bar's right text is the nickname page's save action; the page finishes once
        // the save returns.
        tap(((com.wuhenzhizao.titlebar.widget.CommonTitleBar) nick.findViewById(R.id.titlebar)).getRightTextView());
        waitFor("the nickname save", nick::isFinishing);
        // The backend field name nikeName is read as it stands.
        assertEquals("小七", call("GET", "userHome/userInfo", null).getAsJsonObject("data").get("nikeName").getAsString());

        Activity again = mineTab();
        waitFor("the new nickname", () -> findText(again, "小七") != null);
        tap(onMineTab(again, R.id.rl_top));
        Activity home = follow(again);
        waitFor("the home page name", () -> findText(home, "小七") != null);
        screenshot(home, "mine-homepage");
        // Member 80001, followed at the start of the test, must appear in the follows list under
        // the name 护肤小课堂.
        tap(home.findViewById(R.id.ll_gz_num));
        Activity follows = follow(home);
        waitFor("the followed member", () -> findTextIn(follows, "护肤小课堂") != null);
        screenshot(follows, "mine-follows");
    }

    /** Collected and browsed goods and the integral, as kept by the backend, open from the mine tab. */
    @Test
    public void collectsHistoryAndIntegralFromMineTab() throws Exception {
        // Collects and browsing history are seeded for goods 101 on the backend, so each page must
        // list it by its name.
        signIn("13900018205");
        call("POST", "userCollection/save", "{\"goodsId\":101}");
        call("POST", "goodsAction/add", "{\"goodsId\":101}");
        Activity main = mineTab();

        tap(onMineTab(main, R.id.ll_collection));
        Activity collects = follow(main);
        waitFor("the collected goods", () -> findTextIn(collects, "玻尿酸补水保湿面膜") != null);
        screenshot(collects, "mine-collects");

        tap(onMineTab(main, R.id.ll_footprint));
        Activity history = follow(main);
        waitFor("the browsed goods", () -> findTextIn(history, "玻尿酸补水保湿面膜") != null);
        screenshot(history, "mine-history");

        tap(onMineTab(main, R.id.ll_integral));
        Activity integral = followWhenStarted(main);
        // 1000 is the integral the backend reports for this member.
        waitFor("the integral", () -> findTextIn(integral, "1000") != null);
        screenshot(integral, "mine-integral");
    }

    /** When the similar goods of a browsed goods can't be loaded, the find-similar page says so. */
    @Test
    public void findSimilarFromHistoryTellsWhenItsGoodsFailToLoad() throws Exception {
        signIn("13900018216");
        call("POST", "goodsAction/add", "{\"goodsId\":101}");
        Activity main = mineTab();
        tap(onMineTab(main, R.id.ll_footprint));
        Activity history = follow(main);
        waitFor("the browsed goods", () -> findTextIn(history, "玻尿酸补水保湿面膜") != null);
        // The backend goes down only after the history has loaded, so the failing request is
        // find-similar's own.
        ShopServer.setDownForTest(true);
        ShadowToast.reset();
        tap(findTextIn(history, "找相似"));
        Activity similar = followWhenStarted(history);
        assertTrue(similar instanceof LookAlikeActivity);
        waitFor("the error", () -> "网络异常，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Settings → 通用 → language: English restarts at the main screen in English; 简体中文 brings Chinese back. */
    @Test
    public void languageSwitchesTheScreensToEnglishAndBack() {
        // rb1 is follow-system, rb3 English and rb2 Chinese. Each save restarts at MainActivity,
        // whose bottom tab titles then show the language.
        signIn("13900018206");
        Activity main = mineTab();
        Activity language = languagePage(main);
        assertEquals("跟随系统", ((TextView) language.findViewById(R.id.rb1)).getText().toString());
        tap(language.findViewById(R.id.rb3));
        tap(saveButton(language));
        Activity english = follow(language);
        assertTrue(english instanceof MainActivity);
        waitFor("the English tabs", () -> findText(english, "Discover") != null);
        assertEquals("[Home, Discover, Beauty, Cart, Me]", tabTitles(english));
        screenshot(english, "mine-language-english-main");
        screenshot(mineTab(), "mine-tab-english");

        Activity englishLanguage = languagePage(english);
        assertEquals("Follow system", ((TextView) englishLanguage.findViewById(R.id.rb1)).getText().toString());
        assertEquals("Save", saveButton(englishLanguage).getText().toString());
        screenshot(englishLanguage, "mine-language-english-settings");
        tap(englishLanguage.findViewById(R.id.rb2));
        tap(saveButton(englishLanguage));
        Activity chinese = follow(englishLanguage);
        waitFor("the Chinese tabs", () -> findText(chinese, "发现") != null);
        assertEquals("[首页, 发现, 美容, 购物车, 我的]", tabTitles(chinese));
        // Follow-system reading 跟随系统 again shows the settings pages are back in Chinese too.
        assertEquals("跟随系统", ((TextView) languagePage(chinese).findViewById(R.id.rb1)).getText().toString());
        screenshot(chinese, "mine-language-chinese-main");
    }

    /** An AM guest, when the main screen starts: the gift package received at the address picked, the order's result, the exam offered and the reward of an activity met. */
    @Test
    public void amGuestGetsTheOrderResultTheExamAndTheRewardAtTheStart() throws Exception {
        // Member 18211 saves a default address, orders gift package GP01 to it and pays from
        // balance. Member 18212 then sets 18211 as a direct member, which meets the activity's
        // target.
        signIn("13900018212");
        signIn("13900018211");
        JsonObject ad = call("POST", "address/save", "{\"userName\":\"周三\",\"mobPhone\":\"13900018211\",\"provinceId\":310000,"
                + "\"cityId\":310100,\"areaId\":310115,\"address\":\"世纪大道100号\",\"isDefault\":1}");
        JsonObject order = call("POST", "amGuestShop/order/generate", "{\"packCode\":\"GP01\",\"shopCode\":\"\",\"memberAddressId\":"
                + ad.getAsJsonObject("data").get("id") + "}");
        call("POST", "user/set/payPassword", "{\"payPassword\":\"" + hashed("123456") + "\"}");
        JsonObject rec = call("POST", "payRecord/create", "{\"orderNo\":\"" + order.getAsJsonObject("data").get("platformOrderNo").getAsString()
                + "\",\"payType\":4}");
        call("POST", "pay/balance", "{\"tradeNo\":\"" + rec.getAsJsonObject("data").get("payRecordNo").getAsString()
                + "\",\"payPassword\":\"" + hashed("123456") + "\"}");
        signIn("13900018212");
        call("GET", "amGuest/updatePid/13900018211", null); // the activity's target: one direct member
        signIn("13900018211");

        // A second, non-default address is added, so the address picked in the dialog can be told
        // from the one the order was made with.
        call("POST", "address/save", "{\"userName\":\"周四\",\"mobPhone\":\"13900018211\",\"provinceId\":310000,"
                + "\"cityId\":310100,\"areaId\":310115,\"address\":\"人民路8号\",\"isDefault\":0}");

        // the gift package is received at the address the member picks, then its result shows
        Activity main = mineTab();
        waitFor("the gift package offer", () -> findDialog(main, AMGuestMemberFragment.class) != null);
        // The red packet pop-up lies over the other start dialogs, so it is closed before the gift
        // offer is tapped.
        closeRedPacket(main);
        screenshot(main, "mine-amguest-gift-package");
        tap(findDialog(main, AMGuestMemberFragment.class).getView().findViewById(R.id.tv_receive));
        Activity addresses = followWhenStarted(main);
        waitFor("the addresses", () -> findTextIn(addresses, "人民路8号") != null);
        View row = findTextIn(addresses, "人民路8号");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // Editing that row and submitting picks it for the package, and the order result must then
        // show 人民路8号 as the receiver.
        tap(row.findViewById(R.id.tv_edit));
        Activity edit = follow(addresses);
        tap(edit.findViewById(R.id.bt_submit));
        Activity result = followWhenStarted(main);
        assertTrue(result instanceof PaySuccessActivity);
        waitFor("the order's receiver", () -> findTextIn(result, "人民路8号") != null);
        screenshot(result, "mine-amguest-order-result");

        waitFor("the exam and the reward", () -> findText(main, "不了解AM客特权？") != null && findText(main, "奖励商品2件") != null);
        assertNotNull(findDialog(main, ActivityRewardFragment.class));
        screenshot(main, "mine-amguest-exam-reward");
        // the reward dialog's button reads the same, so the exam's is taken from the dialog that asks
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            // isShowing skips dialogs already dismissed, which getShownDialogs still returns.
            if (d.isShowing() && findTextIn(d.getWindow().getDecorView(), "不了解AM客特权？") != null) {
                tap(exact(d.getWindow().getDecorView(), main.getString(R.string.get_know)));
            }
        }
        screenshot(main, "mine-amguest-reward");
        // Acknowledging the exam dialog must start AMGuestExamActivity with id 1 and level 1.
        Intent exam = shadowOf(main).getNextStartedActivity();
        assertEquals(AMGuestExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals(1, exam.getIntExtra("id", 0));
        assertEquals(1, exam.getIntExtra("level", 0));
    }

    /** A beauty card given to the member is offered when the main screen starts, and received into the card's balance. */
    @Test
    public void beautyCardGivenIsOfferedAtTheStartAndReceived() throws Exception {
        signIn("13900018214");
        signIn("13900018213");
        call("POST", "user/set/payPassword", "{\"payPassword\":\"" + hashed("123456") + "\"}");
        // Member 18213 gives 18214 a 100 card with a blessing; 18214 then signs in to be offered
        // it at start.
        call("POST", "merryCard/give", "{\"mobile\":\"13900018214\",\"money\":100,\"counts\":1,\"password\":\""
                + hashed("123456") + "\",\"remark\":\"生日快乐\"}");
        signIn("13900018214");

        Activity main = mineTab();
        // The app only starts this service. The helper runs it so the offer dialog can appear.
        runStartedService(ReceiveBeautyCardIntentService.class);
        waitFor("the card offered", () -> findText(main, "赠送给你了1张美域通礼品卡") != null);
        closeRedPacket(main);
        screenshot(main, "mine-beauty-card-offer");
        tap(findDialog(main, ReceiveBeautyCardDialog.class).getView().findViewById(R.id.bt_submit));
        Activity card = followWhenStarted(main);
        assertTrue(card instanceof BeautyCardActivity);
        // Receiving moves the gift onto the card: the backend balance becomes 100.0.
        assertEquals(100.0, call("GET", "merryCard/findByMemberId", null).getAsJsonObject("data").get("balance").getAsDouble(), 0.001);
        waitFor("the balance", () -> findTextIn(card, "100") != null);
        screenshot(card, "mine-beauty-card-received");
    }

    // ---------------------------------------------------------------- helpers

    private static String tabTitles(Activity main) {
        // Bottom tab titles in view order, formatted by List.toString, for example "[Home,
        // Discover, Beauty, Cart, Me]".
        java.util.List<String> titles = new java.util.ArrayList<>();
        collectTexts(main.findViewById(R.id.tablayout_bottom), titles);
        return titles.toString();
    }

    private static void collectTexts(View v, java.util.List<String> texts) {
        // Depth-first walk: a visible TextView with text is taken and not searched further. An
        // empty or hidden TextView falls through and, not being a ViewGroup, is skipped. Only each
        // TextView's own visibility is checked, not its parents'.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
            texts.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collectTexts(((android.view.ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** Mine → settings → 通用 → language, from the main screen. */
    private static Activity languagePage(Activity main) {
        // Each call takes the same two screenshots on the way, so calling it again for a later
        // language replaces nothing but those names.
        tap(onMineTab(main, R.id.my_setting));
        Activity settings = follow(main);
        screenshot(settings, "mine-settings");
        tap(settings.findViewById(R.id.ll_currency));
        Activity currency = followWhenStarted(settings);
        screenshot(currency, "mine-settings-general");
        tap(currency.findViewById(R.id.language));
        return followWhenStarted(currency);
    }

    private static TextView saveButton(Activity language) {
        // The language page's save action is its title bar's right text, as on the nickname page.
        return ((com.wuhenzhizao.titlebar.widget.CommonTitleBar) language.findViewById(R.id.titlebar)).getRightTextView();
    }

    /** Runs the service of the class that the app started, as Android would. */
    private static void runStartedService(Class<? extends android.app.Service> cls) {
        // Robolectric records started services without running them. This helper polls the
        // application's queue of started intents until one names this class, then builds the
        // service with that intent and runs create and one start command (flags 0, start id 1).
        // getNextStartedService removes each intent it returns, so intents for other services
        // popped while polling are used up.
        Intent[] started = new Intent[1];
        waitFor("the service started", () -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (i != null && cls.getName().equals(i.getComponent().getClassName())) {
                started[0] = i;
            }
            return started[0] != null;
        });
        Robolectric.buildService(cls, started[0]).create().startCommand(0, 1);
    }

    /** Closes the home tab's red packet pop-up, as the user does, to see the dialogs under it. */
    private static void closeRedPacket(Activity main) {
        // Waits for the pop-up first, since it may show after the tab itself.
        waitFor("the red packet", () -> findDialog(main, NewRedPacketDialog.class) != null);
        tap(findDialog(main, NewRedPacketDialog.class).getView().findViewById(R.id.iv_close));
    }

    /**
     * Returns the first fragment of the class whose view has been created, or null, so it can
     * serve as a polling check inside waitFor.
     */
    private static Fragment findDialog(Activity a, Class<?> cls) {
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Fails with the text as message if nothing shows it, then climbs parents until the parent is
     * a RecyclerView, giving the item view to tap.
     */
    private static View rowWith(Activity a, String text) {
        View v = findTextIn(a, text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * The whole fragment list is scanned on each poll, so when several match, the last one wins.
     */
    private static WithdrawalPayPasswordFragment waitForPayPassword(Activity a) {
        final WithdrawalPayPasswordFragment[] found = new WithdrawalPayPasswordFragment[1];
        waitFor("the pay password dialog", () -> {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof WithdrawalPayPasswordFragment && f.getView() != null) {
                    found[0] = (WithdrawalPayPasswordFragment) f;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Toasts are reset before the tap so the latest toast belongs to this submit. A fixed
     * settle(200) stands in for a wait, and if no toast came, the latest text is null and the
     * assert fails on the expected text.
     */
    private static void assertToastAfterSubmit(Activity withdraw, String amount, String toast) {
        ((EditText) withdraw.findViewById(R.id.et_cardNumber)).setText(amount);
        ShadowToast.reset();
        tap(withdraw.findViewById(R.id.saveBT));
        settle(200);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /** Identity and pay password set through the backend routes the app calls for them. */
    private static void verifiedWithPayPassword(String pwd) throws Exception {
        // Sets up, by backend routes, the identity and hashed pay password that the withdrawal and
        // card flows check for.
        call("POST", "certification/save", "{\"realName\":\"周三\",\"idcardNumber\":\"11010119900307123X\"}");
        call("POST", "user/set/payPassword", "{\"payPassword\":\"" + hashed(pwd) + "\"}");
    }

    /**
     * Asks for the SMS code, reads the code the test server recorded for the mobile, and saves
     * card 6222020200112233445 with it. Returns the member's first card, whose id the withdraw
     * route takes.
     */
    private static JsonObject bindCard(String mobile) throws Exception {
        call("GET", "userBankCard/getCode/" + mobile, null);
        call("POST", "userBankCard/save", "{\"cardNumber\":\"6222020200112233445\",\"openName\":\"周三\",\"mobile\":\"" + mobile
                + "\",\"validateCode\":\"" + ShopServer.lastSmsCode(mobile) + "\"}");
        return call("GET", "userBankCard/findByMemberId", null).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** A member's home page (as a post's author link opens it): tab by tab to the last tab and back, the posts tab shows the post again. */
    @Test
    public void homePagePostsShowAgainAfterTheLastTab() throws Exception {
        // Follows member 80002, opens that member's home page directly, then moves through tabs 1,
        // 2 and back to 0 with a short settle between; the post must show again on tab 0.
        signIn("13900018215");
        call("POST", "community/attention/80002", null); // followed from the post's details
        Activity home = launch(NewMyHomePageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewMyHomePageActivity.class).putExtra("memberId", 80002));
        waitFor("the member's post", () -> findTextIn(home, "办公室零食清单") != null);
        TabLayout tabs = home.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        settle(200);
        tabs.getTabAt(2).select();
        settle(200);
        tabs.getTabAt(0).select();
        waitFor("the member's post again", () -> findTextIn(home, "办公室零食清单") != null);
    }
}
