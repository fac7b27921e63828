/*
 * Drives the delivery-address screens through their views. Each test signs in with its own phone
 * number before opening any screen. Screens are reached by tapping and then following the activity
 * that the previous one started. The list checks read what the user sees: the names in the rows
 * and the text view that carries the default marker. fill types into the form fields, pickRegion
 * taps through the region picker one level at a time, and assertSaveSays taps the form's save
 * button and reads the latest toast.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.amguest.activity.AddressEditingActivity;
import com.rennofen.mall.ui.amguest.activity.AddressManagmentActivity;
import com.rennofen.mall.ui.cart.activity.AddressChooseActivity;
import com.rennofen.mall.ui.cart.activity.AddressEditActivity;
import com.rennofen.mall.ui.cart.activity.AddressManageActivity;
import com.rennofen.mall.ui.cart.fragment.AddressSelectFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Addresses: from the mine tab's settings the user opens the delivery addresses, adds one
 * with the region picker, edits it into the default, and deletes it; the list as the app shows it
 * and the form's field checks.
 */
public class AddressTest extends MineJobsSupport {

    /**
     * Full path from the mine tab: an empty list, two adds, an edit that moves the default, then a
     * delete confirmed in a dialog.
     */
    @Test
    public void addEditMakeDefaultAndDeleteFromSettings() {
        signIn("13900018101");
        Activity choose = openAddressesFromMineTab();
        // A newly signed-in number starts with no addresses, so the list shows its empty text.
        waitFor("the empty list", () -> findText(choose, "暂无数据") != null);
        screenshot(choose, "address-list-empty");

        Activity add = addFromTitleBar(choose);
        fill(add, "张三", "13800001111", "文一西路1号");
        pickRegion(add, "浙江省", "杭州市", "西湖区");
        // The picker writes province, city and area joined with no separator into the one field.
        assertEquals("浙江省杭州市西湖区", ((TextView) add.findViewById(R.id.tv_province)).getText().toString());
        screenshot(add, "address-add");
        tap(add.findViewById(R.id.bt_save));
        returnTo(choose, add);
        // The first address is saved with its default setting left as it starts, so its row
        // carries the marker.
        waitFor("the first row, default", () -> findText(choose, "张三") != null && findText(choose, "默认") != null);

        Activity second = addFromTitleBar(choose);
        fill(second, "李四", "13800002222", "南京东路2号");
        pickRegion(second, "上海市", "上海市", "黄浦区");
        tap(second.findViewById(R.id.rl_selected)); // a new address starts as default: not this one
        tap(second.findViewById(R.id.bt_save));
        returnTo(choose, second);
        waitFor("the second row", () -> findText(choose, "李四") != null);
        // The marker shares a text view with the first address's detail, so this proves the second
        // add, saved as not default, left the default where it was.
        assertTrue(findText(choose, "默认").getText().toString().contains("文一西路1号"));
        screenshot(choose, "address-list");

        // Each row has its own edit link, and follow opens the editor that the list started.
        tap(rowOf(choose, "李四").findViewById(R.id.tv_edit));
        Activity edit = follow(choose);
        // The editor opens filled with the chosen row's values.
        assertEquals("13800002222", ((EditText) edit.findViewById(R.id.et_phone)).getText().toString());
        ((EditText) edit.findViewById(R.id.et_recipient)).setText("李四四");
        // Tapping the default row on this address makes it the default.
        tap(edit.findViewById(R.id.rl_selected));
        screenshot(edit, "address-edit");
        tap(edit.findViewById(R.id.bt_save));
        returnTo(choose, edit);
        waitFor("the edited row", () -> findText(choose, "李四四") != null);
        // The default now sits on the edited row, whose address is province, city, area and detail
        // run together.
        assertTrue(findText(choose, "默认").getText().toString().contains("上海市上海市黄浦区南京东路2号"));
        // The first row's address text no longer carries the marker.
        assertTrue(!findTextIn(rowOf(choose, "张三"), "文一西路1号").getText().toString().contains("默认"));

        // A long press on a row asks for confirmation before deleting.
        rowOf(choose, "李四四").performLongClick();
        settle(100);
        assertNotNull(findText(choose, "确定删除该地址吗？"));
        screenshot(choose, "address-delete");
        tap(dialogButton("确定"));
        // Waiting for the other row to stay as well shows that one row was removed, not the whole
        // list.
        waitFor("the row to go", () -> findText(choose, "李四四") == null && findText(choose, "张三") != null);
    }

    /** The form checks its fields in order and sends nothing until all pass. */
    @Test
    public void addFormChecksNamePhoneAreaAndDetailInOrder() {
        // Each save attempt below fills in one more field, so each toast names the next check in
        // order.
        signIn("13900018102");
        Activity add = launch(AddressEditingActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressEditingActivity.class));
        assertSaveSays(add, "请填写收货人姓名");
        fill(add, "王五", "", "");
        assertSaveSays(add, "请输入手机号");
        fill(add, "王五", "1380000", "");
        // Seven digits counts as a wrong number, not a missing one.
        assertSaveSays(add, "请输入正确的手机号");
        fill(add, "王五", "13800002222", "");
        assertSaveSays(add, "请选择所在地区");
        pickRegion(add, "北京市", "北京市", "朝阳区");
        assertSaveSays(add, "请填写详细地址");
        ((EditText) add.findViewById(R.id.et_idnumber)).setText("12345");
        ((EditText) add.findViewById(R.id.et_addr)).setText("建国路8号");
        // Everything else is valid now, yet a five-digit ID number still blocks the save; the
        // toast only needs to contain the word.
        assertSaveSays(add, "身份证");
        // No check passed all the way, so the form never finished.
        assertTrue(!add.isFinishing());
    }

    /**
     * The older list (AddressManageActivity, opened from the AM guest screens) and its editor: the
     * first address saved as default is marked; ticking another row's box moves the default.
     */
    @Test
    public void manageListMovesTheDefault() {
        // Covers the older list, whose add button opens AddressEditActivity.
        signIn("13900018103");
        Activity manage = launch(AddressManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class));
        tap(manage.findViewById(R.id.rl_add));
        Activity add = follow(manage);
        assertTrue(add instanceof AddressEditActivity);
        // The first address is saved ticked as default, the second below not ticked.
        addWithEditor(add, "赵一", true);
        // A fresh list is started to add the second address from, using the tap-then-follow
        // helper.
        add = follow(launch(AddressManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class)), R.id.rl_add);
        addWithEditor(add, "钱二", false);

        Activity list = launch(AddressManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class));
        waitFor("both rows", () -> findText(list, "钱二") != null && findText(list, "赵一") != null);
        // In this list the default shows as a ticked box on its row.
        assertTrue(((android.widget.CheckBox) rowOf(list, "赵一").findViewById(R.id.cb_check)).isChecked());
        assertTrue(!((android.widget.CheckBox) rowOf(list, "钱二").findViewById(R.id.cb_check)).isChecked());
        screenshot(list, "address-manage");
        // Ticking another row's box asks for a new default; the settle gives the request time.
        tap(rowOf(list, "钱二").findViewById(R.id.cb_check));
        settle(300);
        // A newly started list loads again, so these checks see the saved default, not only the
        // ticked box.
        Activity again = launch(AddressManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManageActivity.class));
        waitFor("the reloaded rows", () -> findText(again, "钱二") != null);
        assertTrue(((android.widget.CheckBox) rowOf(again, "钱二").findViewById(R.id.cb_check)).isChecked());
        assertTrue(!((android.widget.CheckBox) rowOf(again, "赵一").findViewById(R.id.cb_check)).isChecked());
    }

    // ---------------------------------------------------------------- helpers

    private Activity openAddressesFromMineTab() {
        Activity main = mineTab();
        tap(onMineTab(main, R.id.my_setting));
        Activity settings = follow(main);
        // From settings, the delivery-address entry opens AddressChooseActivity.
        tap(settings.findViewById(R.id.deliveryAddressLL));
        Activity choose = follow(settings);
        assertTrue(choose instanceof AddressChooseActivity);
        return choose;
    }

    private Activity addFromTitleBar(Activity choose) {
        // The title bar's right-hand text is the add action.
        tap(((CommonTitleBar) choose.findViewById(R.id.titlebar)).getRightTextView());
        Activity add = follow(choose);
        assertTrue(add instanceof AddressEditingActivity);
        return add;
    }

    /**
     * Taps the view and then starts whatever activity that tap started.
     */
    private Activity follow(Activity from, int viewId) {
        tap(from.findViewById(viewId));
        return follow(from);
    }

    /**
     * Only the name and the default box differ between calls; phone, detail and region are fixed.
     */
    private void addWithEditor(Activity add, String name, boolean isDefault) {
        ((EditText) add.findViewById(R.id.et_recipient)).setText(name);
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800003333");
        ((EditText) add.findViewById(R.id.et_addr)).setText("中山路1号");
        pickRegion(add, "福建省", "福州市", "鼓楼区");
        ((android.widget.CheckBox) add.findViewById(R.id.cb_default)).setChecked(isDefault);
        tap(add.findViewById(R.id.bt_submit));
        // The editor closes itself on a successful save, so finishing marks the save as done.
        waitFor("the save of " + name, add::isFinishing);
    }

    /**
     * Empty strings clear a field, which the form-check test relies on.
     */
    private static void fill(Activity a, String name, String phone, String addr) {
        ((EditText) a.findViewById(R.id.et_recipient)).setText(name);
        ((EditText) a.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.et_addr)).setText(addr);
    }

    private static void assertSaveSays(Activity a, String text) {
        // Cleared first, so a toast from an earlier step can't pass this check.
        ShadowToast.reset();
        // AddressEditingActivity saves with bt_save; the other forms here use bt_submit.
        tap(a.findViewById(a instanceof AddressEditingActivity ? R.id.bt_save : R.id.bt_submit));
        settle(300);
        String toast = ShadowToast.getTextOfLatestToast();
        assertTrue("toast " + toast + " should say " + text, toast != null && toast.contains(text));
    }

    /** Opens the region picker and taps province, city and area as the user does. */
    private static void pickRegion(Activity a, String... names) {
        tap(a.findViewById(R.id.ll_province));
        Fragment picker = null;
        // Keeps the last AddressSelectFragment in the manager's list, if more than one is there.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof AddressSelectFragment) {
                picker = f;
            }
        }
        assertNotNull("the region picker", picker);
        // A final copy, so the lambda in the close wait can use it.
        final Fragment dialog = picker;
        View root = picker.getView();
        for (final String name : names) {
            // Each level's rows load only after the level before is picked, so the test waits for
            // every name.
            waitFor("region " + name, () -> rowIn(root, name) != null);
            rowIn(root, name).performClick();
            settle(100);
        }
        // The picker removes itself after the last level is picked.
        waitFor("the picker to close", () -> !dialog.isAdded());
    }

    /** The AM guest's address list adds an address on a form titled for adding, with no delete button. */
    @Test
    public void amGuestAddressListOpensAnAddForm() {
        signIn("13900018104");
        Activity manage = launch(AddressManagmentActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddressManagmentActivity.class));
        tap(((CommonTitleBar) manage.findViewById(R.id.titlebar)).getRightTextView());
        Activity add = follow(manage);
        assertTrue(add instanceof AddressEditingActivity);
        // Opened for a new address, the form's title says so.
        assertEquals("新增收货地址", ((CommonTitleBar) add.findViewById(R.id.titlebar)).getCenterTextView().getText().toString());
        // A new address has nothing to delete, so no delete text is shown.
        assertNull(findText(add, "删除"));
        screenshot(add, "address-amguest-add");
    }
}
