package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rennofen.mall.AppTestBase;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.mine.fragment.MineMenuFragment;
import com.rennofen.mall.util.UserSpHelper;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the after-sales, address, mine and pay-password tests share: taps that respect the app's
 * double-tap guards, the next screen once the app has started it, rows of lists, results handed
 * back, and calls to the backend stand-in as the signed-in user for data other jobs' screens make.
 */
public abstract class MineJobsSupport extends AppTestBase {

    @Before
    public void routerOnThisApp() throws Exception {
        // ARouter keeps the Context of the first application made in the process; each test has its own.
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        f.set(null, RuntimeEnvironment.getApplication());
    }

    /** Taps as a user does, not faster than the app's double-tap guards (300 and 500 ms, wall clock) allow. */
    protected static void tap(View view) {
        // 550 ms is 50 ms more than the longer 500 ms guard, so each tap lands after both guards
        // have expired.
        settle(550);
        click(view);
    }

    /** The main screen on the mine tab. */
    protected static Activity mineTab() {
        Activity main = launch(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("position", MainActivity.TAB_MINE));
        waitFor("the mine tab", () -> onMineTab(main, R.id.ll_balance) != null);
        return main;
    }

    /** A view of the mine tab: other tabs hold views with the same ids (the cart's ll_balance). */
    protected static View onMineTab(Activity main, int id) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            // Returns null until the fragment's view exists, which is what mineTab waits on.
            if (f instanceof MineMenuFragment && f.getView() != null) {
                return f.getView().findViewById(id);
            }
        }
        return null;
    }

    /** Waits for the activity (or the app, for routed screens) to start the next one, then follows it. */
    protected static Activity followWhenStarted(Activity from) {
        // Screens opened through the router are started from the application's context, not from
        // the activity, so both shadows are checked.
        waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null
                || shadowOf(from.getApplication()).peekNextStartedActivity() != null);
        return follow(from);
    }

    /** The child closed with its result; Android hands that result to the activity that asked for it. */
    protected static void returnTo(Activity parent, Activity child) {
        waitFor("the child to close", child::isFinishing);
        // Call this only after the child has finished, or its result code is not final; the
        // child's own intent stands for the request.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle(100);
    }

    /** A text view holding the text, shown or not (pager pages off screen, hidden rows). */
    protected static TextView findTextIn(View v, String text) {
        // Matches on a part of the text and ignores visibility; the first match in depth-first
        // order wins.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findTextIn(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static TextView findTextIn(Activity a, String text) {
        return findTextIn(a.getWindow().getDecorView(), text);
    }

    /** The list row (a RecyclerView child) under root with a visible text equal to the text, or null. */
    protected static View rowIn(View root, String text) {
        // GONE and INVISIBLE subtrees are skipped, unlike in findTextIn.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            // Only rows that are laid out are searched, so a row scrolled off screen is not found.
            // The view returned is the list's direct child.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (exact(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View row = rowIn(((ViewGroup) root).getChildAt(i), text);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    protected static View rowOf(Activity a, String text) {
        View row = rowIn(a.getWindow().getDecorView(), text);
        assertNotNull("row " + text, row);
        return row;
    }

    /** The button of the open dialog that reads exactly the text (findText also matches a message holding it). */
    protected static View dialogButton(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps dialogs that were shown and later dismissed, so only those
            // still showing are searched.
            View b = d.isShowing() ? exact(d.getWindow().getDecorView(), text) : null;
            if (b != null) {
                return b;
            }
        }
        throw new AssertionError("no dialog button " + text);
    }

    protected static View exact(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = exact(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The pay password as the app sends it. */
    protected static String hashed(String pwd) {
        // MD5 of the password followed by the salt, in lowercase hex.
        return EncryptUtils.encryptMD5ToString(pwd + ApiRequests.PASSWORD_SALT).toLowerCase();
    }

    /** One call to the backend stand-in as the signed-in user, on a route the app calls; it must succeed. */
    protected static JsonObject call(String method, String path, String body) throws Exception {
        // The path is appended as it stands and the routes have no leading slash, so mall.baseUrl
        // must end with "/".
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("mall.baseUrl") + path).openConnection();
        c.setRequestMethod(method);
        // Sends the token of whoever signed in last, so switch users with signIn before calling.
        c.setRequestProperty("token", UserSpHelper.getToken());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json;charset=UTF-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws on an error status before any body is read, so a failed HTTP
        // call fails the test there rather than at the code check.
        try (InputStream in = c.getInputStream()) {
            JsonObject o = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // getAsString turns a numeric 0 into "0" too, so either form of the code passes.
            assertEquals(path + " " + o, "0", o.get("code").getAsString());
            return o;
        }
    }

    /** Swipes the screen's pager to the page. */
    protected static void swipeTo(Activity a, int page) {
        // Uses the first ViewPager in the tree; the 300 ms settle gives the page time to load.
        first(a.getWindow().getDecorView(), android.support.v4.view.ViewPager.class).setCurrentItem(page);
        settle(300);
    }
}
