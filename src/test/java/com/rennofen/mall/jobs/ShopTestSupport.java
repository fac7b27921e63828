package com.rennofen.mall.jobs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.rennofen.mall.AppTestBase;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the goods, cart, order and pay tests share: the user's answers the app waits for (location
 * permission), taps that respect the app's double-tap guard, the next screen whichever screen
 * started it, and the user's own data made through the app's API client.
 */
public abstract class ShopTestSupport extends AppTestBase {

    /**
     * Runs before each shop test: grants the location permission and points ARouter at this test's
     * application.
     */
    @Before
    public void userAnswersAndRouter() throws Exception {
        // The goods page asks for the location permission before loading; the user grants it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // ARouter keeps the Context of the first application made in this process.
        java.lang.reflect.Field f = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        f.setAccessible(true);
        // The field is static, hence the null receiver. Resetting it for every test makes ARouter
        // start activities from the current application, whose queue peekStarted falls back to.
        f.set(null, RuntimeEnvironment.getApplication());
    }

    /** A tap after the app's 500 ms double-tap guard has passed (it reads the wall clock). */
    protected static void tap(View view) {
        // The wait must outlast the 500 ms guard; 600 leaves a 100 ms margin.
        settle(600);
        click(view);
    }

    /** The clickable view that holds the text (a list row, a button), in the activity or its dialogs. */
    protected static View clickableText(Activity activity, String text) {
        TextView t = findText(activity, text);
        assertNotNull("no text " + text, t);
        return clickable(t);
    }

    /** The clickable view that holds the text in the dialog on top. */
    protected static View dialogText(String text) {
        // The last shown dialog is the one on top, so it is searched first; dismissed dialogs and
        // dialogs without a window are skipped.
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int k = dialogs.size() - 1; k >= 0; k--) {
            android.app.Dialog d = dialogs.get(k);
            if (d.isShowing() && d.getWindow() != null) {
                // With no match, find gives null and clickable passes null through, so the loop
                // moves on to the next dialog.
                View v = clickable(find(d.getWindow().getDecorView(), text));
                if (v != null) {
                    return v;
                }
            }
        }
        throw new AssertionError("no dialog shows " + text);
    }

    /** The clickable view that holds the text inside the given view. */
    protected static View clickableIn(View root, String text) {
        TextView t = find(root, text);
        assertNotNull("no text " + text, t);
        return clickable(t);
    }

    /** Whether the view shows the text in a visible child. */
    protected static boolean shows(View root, String text) {
        return find(root, text) != null;
    }

    /**
     * Hands the intent that the activity started for its own class back to it, as Android does
     * for an activity on top (onNewIntent).
     */
    protected static void deliverNewIntent(Activity activity) {
        // getNextStartedActivity takes the intent off the queue, so a later next() or peekStarted
        // will not see it again.
        Intent i = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started from " + activity.getClass().getSimpleName(), i);
        // Only a start of the activity's own class stands for the onNewIntent case; any other
        // start fails here.
        assertTrue(i.getComponent().getClassName().equals(activity.getClass().getName()));
        // onNewIntent is protected, so it is called through reflection.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "onNewIntent",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, i));
        settle(300);
    }

    /**
     * Walks up to the nearest clickable ancestor. With none, the view itself comes back, and a
     * null view gives null.
     */
    private static View clickable(View v) {
        View c = v;
        while (c != null && !c.isClickable()) {
            ViewParent p = c.getParent();
            c = p instanceof View ? (View) p : null;
        }
        return c == null ? v : c;
    }

    /**
     * Depth-first; the first match wins. A subtree whose root is not VISIBLE is never entered, so
     * every match has a visible path from the root. The match is by substring, so "张三" also finds
     * "收货人:张三".
     */
    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static void waitText(Activity activity, String text) {
        waitFor("text " + text, () -> findText(activity, text) != null);
    }

    protected static String text(Activity activity, int id) {
        // The id must name a TextView on the activity; otherwise this throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        // With no toast yet this gives "", so callers can compare with equals without a null
        // check.
        return t == null ? "" : t.toString();
    }

    /** Starts the activity that any of the given ones (or the application) started last. */
    protected static Activity next(Activity... from) {
        // Takes the first activity, in argument order, that has a start pending; peeking leaves
        // the queue as it is.
        for (Activity a : from) {
            if (shadowOf(a).peekNextStartedActivity() != null) {
                return follow(a);
            }
        }
        // With no start pending anywhere, the first activity is followed. The array must not be
        // empty.
        return follow(from[0]);
    }

    /** The started activity's intent without starting it. */
    protected static Intent peekStarted(Activity... from) {
        for (Activity a : from) {
            Intent i = shadowOf(a).peekNextStartedActivity();
            if (i != null) {
                return i;
            }
        }
        // Starts made through ARouter land on the application; null here means nothing is pending,
        // which callers poll on.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }

    protected static Activity mainAt(int tab) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", tab);
        Activity main = launch(MainActivity.class, i);
        settle(500);
        return main;
    }

    protected static Activity goods(int goodsId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsId", goodsId);
        Activity details = launch(GoodsDetailsActivity.class, i);
        waitFor("the goods details", () -> findView(details.getWindow().getDecorView(), R.id.tv_title) != null);
        return details;
    }

    /** Adds the goods to the cart as the user does on its page: add to cart, pick the spec and count, confirm. */
    protected static void addToCart(Activity details, String spec, int num) {
        tap(details.findViewById(R.id.bt_addcart));
        // The spec dialog is up once its stock line shows.
        waitText(details, "库存");
        // The spec is tapped only when the dialog has not already selected it.
        if (findText(details, "已选：" + spec) == null) {
            tap(dialogText(spec));
            waitText(details, "已选：" + spec);
        }
        // The count starts at 1, so num 3 means two taps on increase, and num 1 or less means
        // none.
        for (int i = 1; i < num; i++) {
            tap(dialogView(details, R.id.btnIncrease));
        }
        tap(dialogView(details, R.id.bt_sure));
        waitFor("added to the cart", () -> lastToast().equals("加入购物车成功"));
        // Cleared so a later wait on lastToast cannot match this success toast.
        ShadowToast.reset();
    }

    /** A view of the dialog shown over the activity. */
    protected static View dialogView(Activity activity, int id) {
        List<android.app.Dialog> dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int k = dialogs.size() - 1; k >= 0; k--) {
            android.app.Dialog d = dialogs.get(k);
            if (d.isShowing() && d.getWindow() != null) {
                // A dialog that holds the id wins over the activity, topmost dialog first.
                View v = d.getWindow().getDecorView().findViewById(id);
                if (v != null) {
                    return v;
                }
            }
        }
        View v = activity.findViewById(id);
        assertNotNull("no view " + id, v);
        return v;
    }

    protected static View findView(View root, int id) {
        return root.findViewById(id);
    }

    /** The first list on screen that holds the most rows. */
    protected static RecyclerView biggestList(View v) {
        RecyclerView best = null;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null && v.isShown()) {
            best = (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                RecyclerView r = biggestList(g.getChildAt(i));
                // Only a strictly larger row count replaces the candidate, so on a tie the list
                // met first in tree order stays.
                if (r != null && (best == null || r.getAdapter().getItemCount() > best.getAdapter().getItemCount())) {
                    best = r;
                }
            }
        }
        return best;
    }

    /** A delivery address of the signed-in user, saved through the app's API client. */
    protected static AddressModel saveAddress(String name, String mobile) {
        Map<String, Object> a = new HashMap<>();
        a.put("userName", name);
        a.put("mobPhone", mobile);
        a.put("provinceId", 310000);
        a.put("cityId", 310100);
        a.put("areaId", 310115);
        a.put("address", "世纪大道100号");
        // Saved as the default address.
        a.put("isDefault", 1);
        BaseModel<AddressModel> r = ApiRequests.getApiService().saveAddress(ApiRequests.toJsonBody(a)).blockingFirst();
        // The backend's code "0" means success; the message explains any failure.
        assertTrue(r.getMsg(), "0".equals(r.getCode()));
        return r.getData();
    }

    /** Puts goods in the signed-in user's cart through the app's API client. */
    protected static void cartAdd(int goodsId, int shopId, int skuId, int num) {
        // buildGoodsBody takes the count second, in another order than this method's parameters.
        BaseModel r = ApiRequests.getApiService().addCart(ApiRequests.buildGoodsBody(goodsId, num, shopId, skuId, 0)).blockingFirst();
        assertTrue(r.getMsg(), "0".equals(r.getCode()));
    }

    /** The user's cart count as the backend tells it. */
    protected static int cartCount() {
        return ApiRequests.getApiService().getCartGoodsCount().blockingFirst().getData();
    }

}
