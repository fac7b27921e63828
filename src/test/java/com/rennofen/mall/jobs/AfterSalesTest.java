/*
 * Each test signs in with a number of its own and builds its order through backend routes in
 * paidOrder, skipping the checkout screens. The screens are then driven by taps, with follow
 * starting each activity a tap asked for and waitFor polling until the backend's answers have
 * shown up. Type and reason are both set through one picker fragment: choose opens it from a
 * field, ticks an entry, confirms and waits for it to go. pickerOf finds the picker currently
 * added. Screenshots are taken at each screen of the main flow.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.rennofen.mall.R;
import com.rennofen.mall.ui.cart.activity.AfterSalesDetailsActivity;
import com.rennofen.mall.ui.cart.activity.AfterSalesOrderListActivity;
import com.rennofen.mall.ui.cart.activity.OrderDetailsActivity;
import com.rennofen.mall.ui.cart.activity.ReturnApplyActivity;
import com.rennofen.mall.ui.cart.activity.ReturnApplySuccessActivity;
import com.rennofen.mall.ui.cart.fragment.ReturnApplyTypeFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import backend.ShopServer;

/**
 * After-sales: on a received order's details the user asks for a return of one goods line,
 * picks the type and the reason, sees the request's details, finds it in the after-sales list of
 * the mine tab and withdraws it. Also which types an order still awaiting shipment offers, the
 * form's check and the backend refusing a second request for the same goods.
 */
public class AfterSalesTest extends MineJobsSupport {

    private static final String GOODS = "玻尿酸补水保湿面膜 10片装";

    @Test
    public void returnAReceivedGoodsLineThenWithdrawTheRequest() throws Exception {
        // This number is used by no other test in this class, so the test gets an account of its
        // own.
        signIn("13900018401");
        // With true, the order is also shipped and received. Only such an order offers the
        // return-with-goods type chosen below.
        String goodsOrderNo = paidOrder(true);
        Activity details = launch(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("goodsOrderNo", goodsOrderNo));
        View decor = details.getWindow().getDecorView();
        // The row is looked up again inside the condition, because it appears only after the
        // details load. visible also requires every ancestor of the button to be shown.
        waitFor("the goods line's after-sales button", () -> rowIn(decor, GOODS) != null
                && visible(rowIn(decor, GOODS).findViewById(R.id.bt_returns_money)));
        screenshot(details, "aftersales-order");
        tap(rowIn(decor, GOODS).findViewById(R.id.bt_returns_money));
        // Robolectric only records the start of the request screen; follow launches it from that
        // recorded Intent.
        Activity apply = follow(details);
        assertTrue(apply instanceof ReturnApplyActivity);
        waitFor("the order line", () -> findText(apply, GOODS) != null);

        // The type is chosen first, then the reason. Each choose opens the picker from its own
        // field.
        choose(apply, R.id.tv_applytype, "退货退款");
        choose(apply, R.id.tv_reason, reasonText(apply));
        assertEquals("退货退款", ((TextView) apply.findViewById(R.id.tv_applytype)).getText().toString());
        screenshot(apply, "aftersales-apply");
        tap(apply.findViewById(R.id.bt_submit));
        Activity success = followWhenStarted(apply);
        assertTrue(success instanceof ReturnApplySuccessActivity);
        // Once the success screen has started, the form has finished itself.
        assertTrue(apply.isFinishing());
        screenshot(success, "aftersales-applied");

        tap(success.findViewById(R.id.bt_watch));
        Activity info = follow(success);
        assertTrue(info instanceof AfterSalesDetailsActivity);
        // The request's number reaches the details only as the Intent extra returnOrderNo. The
        // test reads it there and expects the details to show it.
        String returnOrderNo = info.getIntent().getStringExtra("returnOrderNo");
        waitFor("the request's details", () -> findText(info, returnOrderNo) != null);
        screenshot(info, "aftersales-details");

        Activity main = mineTab();
        // getChildAt(0) of the TabLayout is its strip of tab views, so the child at index 4 of
        // that strip is the tab tapped.
        android.view.ViewGroup orderTabs = (android.view.ViewGroup) onMineTab(main, R.id.tablayout_order);
        tap(((android.view.ViewGroup) orderTabs.getChildAt(0)).getChildAt(4)); // the row of tabs, its fifth: after-sales
        Activity list = follow(main);
        assertTrue(list instanceof AfterSalesOrderListActivity);
        waitFor("the request in the list", () -> findText(list, GOODS) != null);
        screenshot(list, "aftersales-list");
        // The list row must offer a details button that opens the same request number the success
        // screen led to.
        View toDetails = rowIn(list.getWindow().getDecorView(), GOODS).findViewById(R.id.bt_info);
        assertTrue(visible(toDetails));
        tap(toDetails);
        Activity fromList = follow(list);
        assertTrue(fromList instanceof AfterSalesDetailsActivity);
        assertEquals(returnOrderNo, fromList.getIntent().getStringExtra("returnOrderNo"));

        // The withdrawal is made from the first details screen, which is still alive under the
        // later ones. The confirmation dialog's button completes it.
        tap(info.findViewById(R.id.bt_aftersales_cancel));
        tap(dialogButton("确定"));
        // The backend is asked directly. The test takes returnStatus 2 as the withdrawn state and
        // waits until the request holds it.
        waitFor("the withdrawn request", () -> call("GET", "returnOrder/" + returnOrderNo, null)
                .getAsJsonObject("data").get("returnStatus").getAsInt() == 2);
    }

    /**
     * An order still awaiting shipment offers a refund only; the form wants type and reason; the
     * backend refuses a second request for goods already in after-sales, and the form says so.
     */
    @Test
    public void applyRulesForAnOrderAwaitingShipment() throws Exception {
        signIn("13900018402");
        // With false, the order is paid but not shipped. For such an order the picker lists only
        // the refund type, as asserted below.
        String goodsOrderNo = paidOrder(false);
        // The form is opened directly, with the goods order number and the sku of the order's only
        // goods line.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReturnApplyActivity.class)
                .putExtra("orderNo", goodsOrderNo).putExtra("skuId", 10101);
        Activity apply = launch(ReturnApplyActivity.class, intent);
        waitFor("the order line", () -> findText(apply, GOODS) != null);

        // The picker is opened here only to read its entries. Confirming with nothing ticked
        // leaves the type unset, which the empty-submit check below depends on.
        tap(apply.findViewById(R.id.tv_applytype));
        View types = pickerOf(apply).getView();
        waitFor("the types", () -> rowIn(types, "仅退款") != null);
        assertNull(rowIn(types, "退货退款"));
        tap(types.findViewById(R.id.bt_sure));

        // Resetting makes sure the toast read below can only come from this submit.
        ShadowToast.reset();
        tap(apply.findViewById(R.id.bt_submit));
        settle(200);
        assertEquals("请选择服务类型和退款原因", String.valueOf(ShadowToast.getTextOfLatestToast()));

        choose(apply, R.id.tv_applytype, "仅退款");
        choose(apply, R.id.tv_reason, reasonText(apply));
        tap(apply.findViewById(R.id.bt_submit));
        // The first request is accepted, and the form finishes itself.
        waitFor("the first request", apply::isFinishing);

        // A second form for the same order and sku is filled just as validly. The only difference
        // is that these goods already have a request.
        Activity again = launch(ReturnApplyActivity.class, intent);
        waitFor("the order line", () -> findText(again, GOODS) != null);
        choose(again, R.id.tv_applytype, "仅退款");
        choose(again, R.id.tv_reason, reasonText(again));
        ShadowToast.reset();
        tap(again.findViewById(R.id.bt_submit));
        waitFor("the refusal", () -> "该商品已在售后中".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the form stays open for the user.
        assertTrue(!again.isFinishing());
    }

    // ---------------------------------------------------------------- helpers

    private static String reasonText(Activity a) {
        // The reason comes from the app's own string resource, so it matches the picker's entry in
        // the language the test configuration sets.
        return a.getString(R.string.reason_type_none);
    }

    /** Opens the picker of the field, ticks the entry and confirms. */
    private static void choose(Activity a, int field, String entry) {
        // choose ticks the row's check box rather than the row, then confirms. Waiting until this
        // fragment is no longer added means the next choose finds the new picker instead of this
        // one.
        tap(a.findViewById(field));
        Fragment picker = pickerOf(a);
        View root = picker.getView();
        waitFor("entry " + entry, () -> rowIn(root, entry) != null);
        tap(rowIn(root, entry).findViewById(R.id.cb));
        tap(root.findViewById(R.id.bt_sure));
        waitFor("the picker to close", () -> !picker.isAdded());
    }

    /**
     * pickerOf keeps the last added picker in the manager's list, so the one opened now is found
     * even after earlier pickers. It fails the test when none is open.
     */
    private static Fragment pickerOf(Activity a) {
        Fragment found = null;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof ReturnApplyTypeFragment && f.isAdded()) {
                found = f;
            }
        }
        assertNotNull("the type picker", found);
        return found;
    }

    /**
     * visible is true only when the view and each ancestor up to the root are VISIBLE. A null view
     * counts as visible.
     */
    private static boolean visible(View v) {
        while (v != null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return true;
    }

    /**
     * An order of one goods line made and paid from the balance through the backend routes the
     * order screens call, then shipped and received if asked; returns its goods order no.
     */
    private static String paidOrder(boolean received) throws Exception {
        // The same hashed value both sets the pay password and pays with it, so the balance
        // payment matches.
        String pwd = hashed("123456");
        JsonObject address = call("POST", "address/save", "{\"userName\":\"孙七\",\"mobPhone\":\"13800004444\",\"provinceId\":330000,"
                + "\"cityId\":330100,\"areaId\":330106,\"address\":\"文三路2号\",\"isDefault\":1}").getAsJsonObject("data");
        // address.get("id") is a JsonElement whose text is written into the JSON as it stands, so
        // a numeric id stays a number.
        JsonObject order = call("POST", "platformOrder/generate", "{\"memberAddressId\":" + address.get("id")
                + ",\"orderType\":0,\"cartGoodsList\":[{\"skuId\":10101,\"num\":1}]}").getAsJsonObject("data");
        call("POST", "user/set/payPassword", "{\"payPassword\":\"" + pwd + "\"}");
        // The pay record is made for the platform order number. The goods order number, read
        // below, is what the after-sales screens take.
        JsonObject record = call("POST", "payRecord/create", "{\"orderNo\":\"" + order.get("platformOrderNo").getAsString()
                + "\",\"payType\":4}").getAsJsonObject("data");
        call("POST", "pay/balance", "{\"tradeNo\":\"" + record.get("payRecordNo").getAsString() + "\",\"payPassword\":\"" + pwd + "\"}");
        String goodsOrderNo = order.get("goodsOrderNo").getAsString();
        if (received) {
            // Shipping and receiving go through backend routes with no screen, so the details page
            // opens on a received order.
            call("GET", "commonGoodsOrder/urge/send/goods/" + goodsOrderNo, null);
            call("POST", "goodsOrder/confirm/receive/" + goodsOrderNo, null);
        }
        return goodsOrderNo;
    }

    /** The request's picture can't be stored: the waiting box closes and the form stays for another try. */
    @Test
    public void aFailedPictureUploadClosesTheWaitingBox() throws Exception {
        signIn("13900018403");
        // These permissions are granted up front so the app's permission checks pass before the
        // photo dialog and album picker are used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity apply = launch(ReturnApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReturnApplyActivity.class)
                .putExtra("orderNo", paidOrder(false)).putExtra("skuId", 10101));
        waitFor("the order line", () -> findText(apply, GOODS) != null);
        // The insert cell of the empty photo grid, whose row shows 0/6, opens a dialog whose album
        // entry starts a picker for a result.
        tap(rowIn(apply.findViewById(R.id.recyclerView), "0/6").findViewById(R.id.rl_insert));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.iv_album));
        // A small PNG is written into the app's cache, and the picker's result will point to it.
        File photo = new File(apply.getCacheDir(), "return.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // The picker itself is not run. Its result is handed straight back, carrying the file's
        // path under extra_result_selection_path.
        Intent asked = shadowOf(apply).getNextStartedActivityForResult().intent;
        shadowOf(apply).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        settle(300);
        choose(apply, R.id.tv_applytype, "仅退款");
        choose(apply, R.id.tv_reason, reasonText(apply));

        File notAFolder = new File(apply.getCacheDir(), "oss-store");
        // createNewFile returns false when the file is left from an earlier run, so isFile covers
        // that case.
        assertTrue(notAFolder.createNewFile() || notAFolder.isFile());
        System.setProperty("oss.dir", notAFolder.getPath()); // the store's folder is a file: nothing can be stored
        try {
            tap(apply.findViewById(R.id.bt_submit));
            // Read right after the tap, the latest dialog is the waiting box shown for the upload.
            Dialog waiting = ShadowDialog.getLatestDialog();
            waitFor("the waiting box to close", () -> !waiting.isShowing());
            assertTrue(!apply.isFinishing());
            screenshot(apply, "aftersales-apply-upload-failed");
        } finally {
            // The property is cleared in finally, so a failing assertion does not leave the
            // unusable folder set for later tests.
            System.clearProperty("oss.dir");
        }
    }

    /** The order's return form can't be loaded: the form says so instead of staying empty without a word. */
    @Test
    public void aReturnFormThatFailsToLoadSaysSo() throws Exception {
        signIn("13900018404");
        String goodsOrderNo = paidOrder(false);
        // The backend goes down only after the order exists, so only the form's own loading fails.
        // AppTestBase brings the backend back up after the test.
        ShopServer.setDownForTest(true);
        ShadowToast.reset();
        launch(ReturnApplyActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReturnApplyActivity.class)
                .putExtra("orderNo", goodsOrderNo).putExtra("skuId", 10101));
        // This toast text is the app's network-error message.
        waitFor("the error", () -> "网络异常，请检查网络".equals(ShadowToast.getTextOfLatestToast()));
    }
}
