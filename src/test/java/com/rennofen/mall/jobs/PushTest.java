/*
 * Checks how the app handles push messages by driving the PushAgent from UMengPush directly.
 * deliver shows a message, and click acts as a user's tap on it. Messages are built from JSON as
 * UMessage; body.after_open picks the action, and for go_activity body.activity names a key whose
 * value is read from extra. Started activities are read from the application's shadow, not from an
 * activity, and nextStarted consumes them one at a time.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.blankj.utilcode.util.SPUtils;
import com.cydavo.umeng.UMengPush;
import com.rennofen.mall.AppTestBase;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.SplashActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.main.activity.SearchActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * Push messages shown as notifications, and where a tap on one leads (the click handler,
 * its interceptors and click actions).
 */
public class PushTest extends AppTestBase {

    @Test
    public void pushedGoodsNotificationOpensTheGoodsWhenTapped() throws Exception {
        // at start the app registered this install for push and kept its device token
        waitFor("the device token", () -> !agent().getRegistrationId().isEmpty()
                && agent().getRegistrationId().equals(SPUtils.getInstance().getString("SP_UM_TOKEN")));

        // go_activity with activity GOODS_ID makes the handler read extra.GOODS_ID, here "101", as
        // the goods to open.
        UMessage message = message("{\"msg_id\":\"m1\",\"body\":{\"title\":\"限时特惠\",\"text\":\"面膜直降30元\","
                + "\"after_open\":\"go_activity\",\"activity\":\"GOODS_ID\"},\"extra\":{\"GOODS_ID\":\"101\"}}");
        agent().deliver(message);
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        // Exactly one notification, carrying the body's title and text.
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("限时特惠", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("面膜直降30元", shown.extras.getString(Notification.EXTRA_TEXT));

        agent().click(message);
        Intent goods = nextStarted("the goods page");
        assertEquals(GoodsDetailsActivity.class.getName(), goods.getComponent().getClassName());
        // The string "101" from extra arrives as the int extra goodsId 101; the default 0 would
        // mean it was missing.
        assertEquals(101, goods.getIntExtra("goodsId", 0));
        // The handler starts the page from the application, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((goods.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Activity page = launch(GoodsDetailsActivity.class, goods);
        settle(1500);
        screenshot(page, "push-goods");

        // a custom message is handed to the app and shows no notification
        agent().deliver(message("{\"msg_id\":\"m2\",\"display_type\":\"custom\",\"body\":{\"custom\":\"refresh\"}}"));
        // A custom display_type message adds no notification, so the count stays at the one from
        // the first message.
        assertEquals(1, notifications.size());
    }

    @Test
    public void tapsOnActivityMessagesOpenThePageTheirActionNames() throws Exception {
        // This is the class's own tap(route, value), which clicks an activity message and returns
        // the intent it started.
        Intent search = tap("KEYWORD", "面膜");
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("面膜", search.getStringExtra("searchKeyWords"));
        // a category push lists the goods of that category
        Intent category = tap("CATEGORY_ID", "2");
        // The string value "2" arrives as the int extra categoryId 2.
        assertEquals(2, category.getIntExtra("categoryId", 0));
        Activity list = launch(SearchActivity.class, category);
        // One goods name must show and the other must not, so the list is filtered by the category
        // rather than listing everything.
        waitFor("the category's goods", () -> findText(list, "每日坚果混合装") != null);
        assertNull(findText(list, "玻尿酸补水保湿面膜"));

        // An empty value is enough for MEIRONG, which opens MainActivity at TAB_FACIAL, while
        // THEME_ID opens it at TAB_HOME.
        Intent beauty = tap("MEIRONG", "");
        assertEquals(MainActivity.class.getName(), beauty.getComponent().getClassName());
        assertEquals(MainActivity.TAB_FACIAL, beauty.getIntExtra("position", -1));
        Intent home = tap("THEME_ID", "T1");
        assertEquals(MainActivity.TAB_HOME, home.getIntExtra("position", -1));

        Intent web = tap("URL", "https://h5.shop.example/news.html");
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://h5.shop.example/news.html", web.getStringExtra("url"));

        // a store id that is not a number opens nothing
        agent().click(activityMessage("SHOP_ID", "abc"));
        // Gives any asynchronous start time to happen before checking that nothing was started.
        settle(100);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void urlMessagesOpenTheInAppBrowserAndOthersOpenTheApp() throws Exception {
        agent().click(message("{\"msg_id\":\"m3\",\"body\":{\"title\":\"t\",\"after_open\":\"go_url\","
                + "\"url\":\"https://h5.shop.example/news.html\"},\"extra\":{\"title\":\"新闻\"}}"));
        Intent web = nextStarted("the web page");
        // The intent is resolved through the PackageManager, so the check passes whether it names
        // BrowserActivity directly or matches it by a filter.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(web, 0);
        assertEquals(BrowserActivity.class.getName(), target.activityInfo.name);
        assertEquals("https://h5.shop.example/news.html", web.getStringExtra("url"));
        // extra.title is passed on as the page title.
        assertEquals("新闻", web.getStringExtra("title"));

        agent().click(message("{\"msg_id\":\"m4\",\"body\":{\"title\":\"t\",\"after_open\":\"go_app\"}}"));
        // go_app brings up the app at SplashActivity.
        assertEquals(SplashActivity.class.getName(), nextStarted("the app").getComponent().getClassName());
    }

    private static PushAgent agent() {
        return UMengPush.getInstance().getPushAgent();
    }

    private static UMessage message(String json) throws Exception {
        return new UMessage(new JSONObject(json));
    }

    private static UMessage activityMessage(String route, String value) throws Exception {
        // Produces a go_activity message whose body.activity is the route and whose extra maps the
        // route to the value; ("SHOP_ID", "abc") gives body.activity "SHOP_ID" and extra
        // {"SHOP_ID":"abc"}.
        JSONObject json = new JSONObject("{\"msg_id\":\"a\",\"body\":{\"title\":\"t\",\"after_open\":\"go_activity\"}}");
        json.getJSONObject("body").put("activity", route);
        json.put("extra", new JSONObject().put(route, value));
        return new UMessage(json);
    }

    private static Intent tap(String route, String value) throws Exception {
        agent().click(activityMessage(route, value));
        return nextStarted(route);
    }

    private static Intent nextStarted(String what) {
        // getNextStartedActivity removes the intent it returns, so the lambda stores it in this
        // one-element array; polling again would lose it.
        Intent[] got = new Intent[1];
        waitFor(what, () -> (got[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return got[0];
    }
}
