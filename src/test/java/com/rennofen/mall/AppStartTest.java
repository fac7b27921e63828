/*
 * Runs the app's start-up path as a user would: the launcher activity is found through the package
 * manager from the manifest, not named in the code. From the splash the test accepts the
 * agreement, follows into the guide pages, jumps to the last page, taps it and follows into the
 * main screen, taking a screenshot at each stop. The helpers below find the pager in the guide's
 * view tree and the page shown at its current scroll position.
 */
package com.rennofen.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.support.v4.view.ViewPager;

import org.robolectric.RuntimeEnvironment;

import com.rennofen.mall.ui.GuideActivity;
import com.rennofen.mall.ui.MainActivity;

import org.junit.Test;

import java.util.List;

/**
 * The README's start command: the launcher that the manifest names shows the splash with
 * the user agreement, goes on to the guide pages and from the last page to the main screen.
 */
public class AppStartTest extends AppTestBase {

    @Test
    public void launcherGoesFromSplashThroughGuideToMain() throws Exception {
        // Limited to this app's package, so only the app's own launcher entries are counted.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0);
        // Exactly one launcher is expected; the test then starts whichever class that entry names.
        assertEquals(1, launchers.size());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);

        Activity splash = launch(launcher, main);
        // The agreement text may appear only after start-up work, so the test waits; findText
        // looks in open dialogs too.
        waitFor("the user agreement", () -> findText(splash, "同意") != null);
        screenshot(splash, "splash-agreement");

        // The button is looked up from the root of the window that holds the agreement text, which
        // may be a dialog, not the activity.
        click(findText(splash, "同意").getRootView().findViewById(R.id.bt_agree));
        // Only peeks at the started intent, so follow can still take it off the queue just after.
        waitFor("the guide to start", () -> shadowOfStarted(splash));
        Activity guide = follow(splash);
        assertTrue(guide instanceof GuideActivity);
        screenshot(guide, "guide");

        ViewPager pager = findPager(guide.getWindow().getDecorView());
        assertNotNull(pager);
        // Jumps straight to the last page without a smooth scroll; the short settle lets the pager
        // lay it out.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        settle(100);
        screenshot(guide, "guide-last");
        // If the pager holds no page views, the pager itself is clicked.
        click(pager.getChildAt(0) == null ? pager : currentPage(pager));
        Activity home = follow(guide);
        assertTrue(home instanceof MainActivity);
        waitFor("the home tab", () -> home.getWindow().getDecorView().findViewById(R.id.fragment_container) != null);
        settle(1500);
        screenshot(home, "main");
        // Going on to the main screen must also have closed the guide.
        assertTrue(guide.isFinishing());
    }

    private static boolean shadowOfStarted(Activity activity) {
        return org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null;
    }

    /**
     * Depth-first, so the first pager in child order is returned.
     */
    private static ViewPager findPager(android.view.View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager p = findPager(group.getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }

    private static android.view.View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            android.view.View child = pager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            // Decor children are skipped; a page is shown when its left edge equals the scroll,
            // e.g. the third 720 px page at left 1440 with scrollX 1440.
            if (!lp.isDecor && child.getLeft() - pager.getScrollX() == 0) {
                return child;
            }
        }
        // With no match, the first child is used.
        return pager.getChildAt(0);
    }
}
