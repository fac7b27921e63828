package com.rennofen.mall;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.util.AMapGpsLocation;
import com.rennofen.mall.util.UserSpHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import backend.ShopServer;

/**
 * Runs the app under Robolectric against the backend stand-in: starts activities the way the app
 * starts them, waits for the app's background work, acts on views and writes screenshots of what
 * is shown to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a phone set to Chinese: the app follows the system language, and res/values-en serves an English one
@Config(qualifiers = "zh-rCN-w360dp-h640dp-hdpi")
public abstract class AppTestBase {
    private static int shot;
    /** Screens this test started: Android destroys them, so they leave the process-wide RxBus; here the test does. */
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * Each test starts as a new process would, with no click behind it and no place found yet: the app's
     * click limiter and its location keep their state for the whole process, and the previous test's last
     * click must not skip this one's first, nor its place choose this one's city.
     */
    @Before
    public void startAsANewProcess() throws Exception {
        LimitClickAspectJ.setLastClickTime(0);
        java.lang.reflect.Field location = AMapGpsLocation.class.getDeclaredField("instance");
        location.setAccessible(true);
        location.set(null, null);
    }

    @After
    public void destroyScreens() {
        for (int i = started.size() - 1; i >= 0; i--) {
            try {
                started.get(i).destroy();
            } catch (RuntimeException e) {
                // a screen that can't be destroyed here keeps no test from ending
            }
        }
        started.clear();
    }

    /** A test that took the backend stand-in down leaves it up for the next. */
    @After
    public void serverUpAgain() {
        ShopServer.setDownForTest(false);
    }

    /**
     * The next test's application is a new one, as a new process's would be: the language setting keeps the
     * application it was first given for the whole process, so it is let go here and takes the next one.
     */
    @After
    public void forgetTheApplication() throws Exception {
        java.lang.reflect.Field language = com.rennofen.mall.core.utils.MultiLanguageUtil.class.getDeclaredField("instance");
        language.setAccessible(true);
        language.set(null, null);
    }

    /** Runs the main looper and gives the app's background threads time, until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(25);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Lets queued work and background requests settle for a moment. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = build(cls, intent).setup();
        settle(200);
        return controller.get();
    }

    /** A screen whose lifecycle the test drives itself; like the launched ones, it is destroyed after the test. */
    protected static <T extends Activity> ActivityController<T> build(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        started.add(controller);
        return controller;
    }

    /** Starts the activity that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(from.getApplication()).getNextStartedActivity();
        }
        assertNotNull("no activity was started from " + from.getClass().getSimpleName(), next);
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return launch(cls, next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Signs in through the app's SMS-code sign-in page, with the code that the backend stand-in
     * sent; returns the page, which closes itself on success.
     */
    protected static Activity signIn(String mobile) {
        Activity login = launch(LoginMobileActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginMobileActivity.class));
        ((EditText) login.findViewById(R.id.et_mobile)).setText(mobile);
        click(login.findViewById(R.id.bt_getcode));
        waitFor("the SMS code", () -> ShopServer.lastSmsCode(mobile) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(ShopServer.lastSmsCode(mobile));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login.findViewById(R.id.bt_submit));
        waitFor("the sign-in", UserSpHelper::isLoggedIn);
        return login;
    }

    protected static void click(View view) {
        assertNotNull(view);
        view.performClick();
        settle(100);
    }

    /** The first view of the type under the view. */
    protected static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = first(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first visible text view showing the text, in the activity or its open dialogs. */
    protected static TextView findText(Activity activity, String text) {
        TextView found = findText(activity.getWindow().getDecorView(), text);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (found == null && dialog.isShowing() && dialog.getWindow() != null) {
                found = findText(dialog.getWindow().getDecorView(), text);
            }
        }
        return found;
    }

    private static TextView findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView t = findText(group.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static Activity activityOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /** Draws the activity and the dialogs over it to target/screenshots/NN-name.png. */
    protected static void screenshot(Activity activity, String name) {
        View decor = activity.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && activityOf(dialog.getContext()) == activity) {
                View d = dialog.getWindow().getDecorView();
                canvas.drawColor(0x66000000);
                canvas.save();
                canvas.translate((w - d.getWidth()) / 2f, (h - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
        }
        File dir = new File(System.getProperty("screenshots.dir", "target/screenshots"));
        dir.mkdirs();
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
