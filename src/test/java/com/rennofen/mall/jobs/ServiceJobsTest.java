package com.rennofen.mall.jobs;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.mall.AppTestBase;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.live.fragment.CommunityMenuFragment;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.ShopServer;

/**
 * Steps shared by the tests of the service jobs (cards, messages, discovery, live, famous teachers):
 * the main screen at a tab, clicks on list rows, the last toast, and pay answers put back after a test.
 */
public abstract class ServiceJobsTest extends AppTestBase {

    /** ARouter keeps the Context of the first application made in this process; this test's is the live one. */
    @Before
    public void pointRouterAtThisApp() throws Exception {
        // The field is static, so it is set on no instance. Without this, routes would start on an
        // application from an earlier test.
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    @After
    public void unpaidAgain() {
        // Pay answers are global, so every later test starts from a cancelled WeChat pay and an
        // unpaid backend.
        WXAPIFactory.setPayAnswerForTest(WXAPIFactory.ERR_USER_CANCEL);
        ShopServer.setWechatPaysForTest(false);
    }

    protected static Activity mainAt(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", tab);
        Activity main = launch(MainActivity.class, intent);
        settle(500);
        return main;
    }

    /** The discovery tab's page on the main screen (the home tab and the screen hold views with the same ids). */
    protected static View discoveryPage(Activity main) {
        // Looking the page up through its fragment avoids views with the same ids in the home tab.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof CommunityMenuFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no discovery tab");
    }

    /** Waits for the activity that the given one (or ARouter, on the application) starts, and starts it. */
    protected static Activity next(Activity from) {
        // A start may be recorded on the activity or, through ARouter, on the application, so both
        // are checked.
        waitFor("a screen to open from " + from.getClass().getSimpleName(),
                () -> shadowOf(from).peekNextStartedActivity() != null
                        || shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity a = follow(from);
        settle(300);
        return a;
    }

    /** A click on a view clicked just before: the app drops repeats within half a second. */
    protected static void clickAgain(View view) {
        // 600 ms is past the half-second window, so the app does not drop this click.
        settle(600);
        click(view);
    }

    /** Waits until the text shows in the activity (or its dialogs) and returns its view. */
    protected static TextView shown(Activity activity, String text) {
        waitFor("\"" + text + "\" on " + activity.getClass().getSimpleName(), () -> findText(activity, text) != null);
        return findText(activity, text);
    }

    /** Clicks the row that shows the text: the nearest view up from it that reacts to clicks. */
    protected static void clickRow(Activity activity, String text) {
        View v = shown(activity, text);
        // The walk stops at the first view with a click listener, or at the root, which fails the
        // assertion.
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("no clickable row around \"" + text + "\"", v);
        click(v);
    }

    /** The list row (a RecyclerView's child) that shows the text. */
    protected static View rowOf(Activity activity, String text) {
        View v = shown(activity, text);
        // The row is the ancestor whose parent is the RecyclerView itself.
        while (v != null && !(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("no list row shows \"" + text + "\"", v);
        return v;
    }

    /** Clicks the clickable view around the text, inside the row. */
    protected static void clickIn(View row, String text) {
        View v = findText(row, text);
        while (v != null && v != row.getParent() && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        assertNotNull("nothing to click for \"" + text + "\"", v);
        click(v);
    }

    protected static TextView findText(View view, String text) {
        // Hidden or gone subtrees are skipped. The first visible TextView that contains the text
        // wins, children taken in order.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) view).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        EditText e = activity.findViewById(id);
        assertNotNull(e);
        e.setText(text);
    }

    /** The text of the last toast, once one showed; null if none. */
    protected static String toast() {
        // The toast is not reset here, so this may return a toast from earlier in the test.
        settle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void waitToast(String text) {
        waitFor("toast \"" + text + "\"", () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }
}
