/*
 * Tests the share board (ShareGeneralFragment) and the analytics log. Boards are opened three
 * ways: from a BrowserActivity page that answers over the JS bridge, from a goods list opened by a
 * push, or shown directly over LoginMobileActivity with a text built by ShareActions.buildText.
 * The direct boards get a recorder listener, whose list of "start/result/error/cancel PLATFORM"
 * entries is compared with the expected sequence. Without storage permission a tap records
 * nothing; it shares once permission is granted. Analytics are read back from ShadowLog entries
 * tagged MobclickAgent.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.cydavo.umeng.UMengPush;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.rennofen.mall.AppTestBase;
import com.rennofen.mall.R;
import com.rennofen.mall.share.ShareActions;
import com.rennofen.mall.share.fragment.ShareGeneralFragment;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.umeng.socialize.ShareAction;
import com.rennofen.mall.ui.cart.activity.CommodityListActivity;
import com.umeng.socialize.UMShareListener;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Sharing through the share board (ShareGeneralFragment, ShareActions) and the analytics
 * the screens and the sign-in report.
 */
public class ShareTest extends AppTestBase {

    @Before
    public void routerOnThisApp() throws Exception {
        // ARouter's internal class holds the Context in a static field, which outlives the
        // application of any earlier test in this process, so it is pointed at this test's
        // application before each test; the null target in set is for a static field.
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    @Test
    public void webPageIsSharedFromItsShareButtonThroughTheShareBoard() {
        signIn("13900001100");
        // Granting storage up front lets the board's taps share at once instead of waiting on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Built with a controller rather than launched, so boardFromPage can deliver the share
        // intent back to this same instance through newIntent.
        ActivityController<BrowserActivity> controller = build(BrowserActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                        .putExtra("url", "https://h5.shop.example/activity/spring.html?share=1")).setup();
        BrowserActivity browser = controller.get();
        // the page shares its link: WeChat shares it, and nothing is reported
        ShareGeneralFragment board = boardFromPage(controller, "{\\\"shareType\\\":0,"
                + "\\\"url\\\":\\\"https://h5.shop.example/activity/spring.html\\\",\\\"title\\\":\\\"春日种草季\\\","
                + "\\\"desc\\\":\\\"好物推荐\\\",\\\"icon\\\":\\\"\\\"}");
        // The board's platform labels are now in the activity's view tree.
        assertNotNull(findText(browser, "朋友圈"));
        screenshot(browser, "share-board");
        ShadowToast.reset();
        // Leaves over half a second since the share-button click, the same gap clickAgain in
        // ServiceJobsTest waits before a repeat click.
        settle(600);
        click(board.getDialog().findViewById(R.id.ll_weixin));
        settle(100);
        // The WeChat tap must close the board: either it is removed or its dialog no longer shows.
        assertFalse(board.isAdded() && board.getDialog() != null && board.getDialog().isShowing());
        // No toast at all means no error was shown.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // the page names a picture without its address: there is nothing to share, and the user is told
        board = boardFromPage(controller, "{\\\"shareType\\\":1,\\\"url\\\":\\\"\\\"}");
        // shareType 1 with an empty url leaves nothing to share, and the tap gives that toast
        // instead.
        settle(600);
        click(board.getDialog().findViewById(R.id.ll_weixin));
        settle(100);
        // String.valueOf turns a missing toast into "null", so the failure message shows it.
        assertEquals("没有要分享的内容", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    /** The share button brings the page back asking it what to share; the page answers; the share board opens. */
    private static ShareGeneralFragment boardFromPage(ActivityController<BrowserActivity> controller, String shareData) {
        // shareData is spliced as-is into the responseData string of a JSON message, so callers
        // pass it with its quotes already escaped as \".
        BrowserActivity browser = controller.get();
        BridgeWebView web = first(browser.getWindow().getDecorView(), BridgeWebView.class);
        settle(600);
        // The share button starts BrowserActivity again with share=1 rather than opening the board
        // itself.
        click(browser.findViewById(R.id.iv_share));
        Intent again = shadowOf(browser).getNextStartedActivity();
        assertEquals("1", again.getStringExtra("share"));
        // That intent is fed back to the running activity through newIntent, which then asks the
        // page what to share.
        controller.newIntent(again);
        settle(100);
        // The request goes to the page as JavaScript carrying a callback id of the form
        // java_cb_<n>_<n>; that id is taken from the last script the WebView evaluated.
        Matcher ask = Pattern.compile("java_cb_\\d+_\\d+").matcher(shadowOf(web).getLastEvaluatedJavascript());
        assertTrue(ask.find());
        ((BridgeWebView.Transport) shadowOf(web).getJavascriptInterface("AppJsBridgeTransport")).postMessage(
                "{\"responseId\":\"" + ask.group() + "\",\"responseData\":\"" + shareData + "\"}");
        settle(300);
        // The answer opens the board as a fragment of the browser activity.
        ShareGeneralFragment board = (ShareGeneralFragment) find(browser, ShareGeneralFragment.class);
        assertNotNull(board);
        return board;
    }

    @Test
    public void shareBoardWaitsForStoragePermissionAndCopiesTheLink() {
        Activity activity = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));
        List<String> events = new ArrayList<>();
        ShareGeneralFragment board = ShareGeneralFragment.newInstanceWithTexts(
                ShareActions.buildText(activity, "好物推荐", recorder(events)), "春日种草季", "https://h5.shop.example/activity/spring.html");
        board.show(((FragmentActivity) activity).getSupportFragmentManager(), "share");
        settle(100);

        // without storage permission a tap shares nothing and the board stays
        click(board.getDialog().findViewById(R.id.ll_weixin));
        // Nothing was recorded, not even a start, and the board is still showing.
        assertTrue(events.isEmpty());
        assertTrue(board.getDialog().isShowing());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // 550 ms clears the half-second repeat-click gap since the previous tap on the board.
        settle(550);
        click(board.getDialog().findViewById(R.id.ll_wechat));
        // ll_wechat maps to WEIXIN_CIRCLE; a full share records start then result and removes the
        // board.
        assertEquals("[start WEIXIN_CIRCLE, result WEIXIN_CIRCLE]", events.toString());
        assertFalse(board.isAdded());

        // no text to share fails; the user backing out of the share app cancels
        events.clear();
        // An empty text makes the QQ share fail, recorded as start then error.
        ShareGeneralFragment empty = ShareGeneralFragment.newInstanceWithTexts(
                ShareActions.buildText(activity, "", recorder(events)), "春日种草季", "https://h5.shop.example/activity/spring.html");
        empty.show(((FragmentActivity) activity).getSupportFragmentManager(), "share");
        settle(600);
        click(empty.getDialog().findViewById(R.id.ll_qq));
        assertEquals("[start QQ, error QQ]", events.toString());
        events.clear();
        // Reset in finally so a failed assertion cannot leave later shares reporting cancel.
        ShareAction.setCancelForTest(true);
        try {
            ShareGeneralFragment backed = ShareGeneralFragment.newInstanceWithTexts(
                    ShareActions.buildText(activity, "好物推荐", recorder(events)), "春日种草季", "https://h5.shop.example/activity/spring.html");
            backed.show(((FragmentActivity) activity).getSupportFragmentManager(), "share");
            settle(600);
            click(backed.getDialog().findViewById(R.id.ll_weibo));
            // With the cancel flag on, the SINA share is recorded as start then cancel.
            assertEquals("[start SINA, cancel SINA]", events.toString());
        } finally {
            ShareAction.setCancelForTest(false);
        }

        ShareGeneralFragment again = ShareGeneralFragment.newInstanceWithTexts(
                ShareActions.buildText(activity, "好物推荐", recorder(events)), "春日种草季", "https://h5.shop.example/activity/spring.html");
        again.show(((FragmentActivity) activity).getSupportFragmentManager(), "share");
        settle(100);
        // ll_url copies the link instead of sharing, so the listener is not involved.
        click(again.getDialog().findViewById(R.id.ll_url));
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds exactly the link given to newInstanceWithTexts.
        assertEquals("https://h5.shop.example/activity/spring.html", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_url_success), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isAdded());
    }

    /** A tap on the share board before storage permission was granted shares once the user allows it. */
    @Test
    public void shareBoardTapSharesOnceStoragePermissionIsAllowed() {
        Activity activity = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));
        List<String> events = new ArrayList<>();
        ShareGeneralFragment board = ShareGeneralFragment.newInstanceWithTexts(
                ShareActions.buildText(activity, "好物推荐", recorder(events)), "春日种草季", "https://h5.shop.example/activity/spring.html");
        board.show(((FragmentActivity) activity).getSupportFragmentManager(), "share");
        settle(100);

        // Without permission the tap records nothing but starts a permission request for a result.
        click(board.getDialog().findViewById(R.id.ll_weixin));
        assertTrue(events.isEmpty());
        // the user allows storage on the permission screen the tap opened
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage);
        // Granting on the application first means later permission checks also pass; the result
        // extras use the platform's request-permissions names with both permissions granted.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", storage)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED}));
        settle(100);
        // The pending WeChat share runs from the permission result alone, with no second tap.
        assertEquals("[start WEIXIN, result WEIXIN]", events.toString());
        assertFalse(board.isAdded());
    }

    /** A goods list opened from a goods-theme push shares its item: once its picture is in, "copy link" copies the list's link. */
    @Test
    public void goodsListFromAPushSharesItsPictureAndCopiesItsLink() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A GOODS_THEME push carries the list's title, a JSON string of search keys and
        // moduleItemId M1, which the list uses for its link.
        UMengPush.getInstance().getPushAgent().click(new UMessage(new JSONObject("{\"msg_id\":\"g1\",\"body\":{\"title\":\"t\","
                + "\"after_open\":\"go_activity\",\"activity\":\"GOODS_THEME\"},\"extra\":{\"title\":\"积分好物\","
                + "\"searchKeyWords\":\"{\\\"appCategory1\\\":1}\",\"moduleItemId\":\"M1\"}}")));
        Intent[] started = new Intent[1];
        // The intent is kept in a one-element array because getNextStartedActivity removes what it
        // returns.
        waitFor("the goods list", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        Activity list = launch(CommodityListActivity.class, started[0]);
        // The title bar's right image button opens the share board.
        click(((CommonTitleBar) list.findViewById(R.id.titlebar)).getRightImageButton());
        waitFor("the share board", () -> find(list, ShareGeneralFragment.class) != null);
        ShareGeneralFragment board = (ShareGeneralFragment) find(list, ShareGeneralFragment.class);
        // One second for the list's picture to load before the screenshot and the copy.
        settle(1000);
        screenshot(list, "share-goods-list");
        click(board.getDialog().findViewById(R.id.ll_url));
        ClipboardManager clip = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.hasPrimaryClip());
        // The copied link carries the push's title and moduleItemId as title and GOODS_THEME_ID.
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("list?title=积分好物&GOODS_THEME_ID=M1"));
        assertEquals(list.getString(R.string.copy_url_success), String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertFalse(board.isAdded());
    }

    @Test
    public void screensReportTheirVisitsAndTheSignInReportsItsEvent() {
        String mobile = "13900001101";
        // Cleared so log entries from earlier tests cannot satisfy the checks.
        ShadowLog.clear();
        ActivityController<LoginMobileActivity> controller = build(LoginMobileActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class)).setup();
        // Pausing after setup gives the screen both a resume and a pause to log.
        controller.pause();
        List<String> visits = analytics();
        String page = LoginMobileActivity.class.getName();
        // The pause entry must come after the resume entry in log order.
        assertTrue(visits.toString(), visits.indexOf("resume " + page) >= 0
                && visits.indexOf("pause " + page) > visits.indexOf("resume " + page));

        signIn(mobile);
        // Sign-in must log event 023 with a phone map holding the signed-in number.
        assertTrue(analytics().toString(), analytics().contains("event 023 {phone=" + mobile + "}"));
    }

    private static List<String> analytics() {
        // Collects the message of every MobclickAgent-tagged entry, in log order.
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MobclickAgent")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static UMShareListener recorder(List<String> events) {
        // Each callback appends "<kind> <platform>", so a failed QQ share reads "[start QQ, error
        // QQ]" once the list is printed.
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                events.add("start " + platform);
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                events.add("result " + platform);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                events.add("error " + platform);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                events.add("cancel " + platform);
            }
        };
    }

    private static android.support.v4.app.Fragment find(Activity activity, Class<?> type) {
        // Looks only at the activity's top-level support fragments and returns the first of the
        // type, or null if none is added.
        for (android.support.v4.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        return null;
    }

    /** A user who has not allowed storage closes the share board with its close button. */
    @Test
    public void shareBoardClosesWithoutStoragePermission() {
        Activity activity = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));
        List<String> events = new ArrayList<>();
        ShareGeneralFragment board = ShareGeneralFragment.newInstanceWithTexts(
                ShareActions.buildText(activity, "好物推荐", recorder(events)), "春日种草季", "https://h5.shop.example/activity/spring.html");
        board.show(((FragmentActivity) activity).getSupportFragmentManager(), "share");
        settle(100);

        // The close button dismisses the board even without permission, and nothing is recorded.
        click(board.getDialog().findViewById(R.id.iv_close));
        settle(100);
        assertFalse(board.isAdded());
        assertTrue(events.isEmpty());
    }
}
