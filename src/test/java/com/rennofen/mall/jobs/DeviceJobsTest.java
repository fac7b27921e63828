/*
 * Runs the app's device-bound flows under Robolectric: the update check from About us, reading a
 * QR code from an album photo, finding a store from the user's location and opening its map, and
 * reading an ID card's two sides into the upload form. Tests set the system properties the device
 * services read, and settingsBack clears them after every test so none leaks into the next. Photos
 * are made on the fly: qrPhoto renders text as a QR PNG, and takePhoto runs the OCR camera
 * activity on the upload screen's request and hands its result back.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.cart.activity.UploadIdCardActivity;
import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.rennofen.mall.ui.main.activity.ScanerCodeActivity;
import com.rennofen.mall.ui.mine.activity.AboutUsActivity;
import com.rennofen.mall.ui.mine.activity.IdCardManagerActivity;
import com.rennofen.mall.ui.mine.fragment.MineMenuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The device parts: the update check, the QR scan, location and maps, the ID card read from
 * its photos. The stand-ins answer from system properties: the backend's latest version
 * (mall.appVersion), the OCR camera's photo (ocr.camera.photo), the place (amap.latitude/longitude).
 */
public class DeviceJobsTest extends ServiceJobsTest {

    @Before
    public void userGrantsDevices() {
        // Granted on the application before each test, so the camera, audio, storage and location
        // checks in the flows pass.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void settingsBack() {
        // Every property any test here sets is cleared, including amap.city.
        System.clearProperty("mall.appVersion");
        System.clearProperty("ocr.camera.photo");
        System.clearProperty("amap.latitude");
        System.clearProperty("amap.longitude");
        System.clearProperty("amap.city");
    }

    @Test
    public void updateIsCheckedFromAboutUs() {
        signIn("13900017281");
        Activity about = fromSettings(R.id.aboutLL);
        assertTrue(about instanceof AboutUsActivity);
        // With no mall.appVersion set, the check finds nothing newer.
        click(about.findViewById(R.id.ll_check_update));
        waitToast("已经是最新版本啦~");

        // The dialog checked below shows this JSON's version and detail fields.
        System.setProperty("mall.appVersion", "{\"version\":\"7.2.0\",\"numVersion\":7200,\"detail\":\"新增直播回放\"}");
        clickAgain(about.findViewById(R.id.ll_check_update));
        shown(about, "是否升级到7.2.0版本？");
        shown(about, "新增直播回放");
        screenshot(about, "update-offered");
    }

    @Test
    public void qrCodeIsReadFromAnAlbumPhoto() throws Exception {
        signIn("13900017282");
        Activity main = mainAt(MainActivity.TAB_HOME);
        click(main.findViewById(R.id.iv_scan_code));
        Activity scan = next(main);
        assertTrue(scan instanceof ScanerCodeActivity);
        click(scan.findViewById(R.id.iv_photo));
        // The album request the scan screen started is answered with RESULT_OK and the file Uri of
        // a generated QR image, whose text the screen then shows.
        Intent asked = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(qrPhoto(scan, "MEMBER-2026-1213"))));
        shown(scan, "扫描结果");
        shown(scan, "MEMBER-2026-1213");
        screenshot(scan, "scan-result");
    }

    @Test
    public void storeIsFoundFromTheUsersPlaceAndShownOnTheMap() {
        // Set before anything runs, so every location read in the test gets this place.
        System.setProperty("amap.latitude", "31.23");
        System.setProperty("amap.longitude", "121.47");
        System.setProperty("amap.city", "上海市");
        signIn("13900017283");
        Activity main = mainAt(MainActivity.TAB_HOME);
        // Opens the store details by route with storeId 501 instead of through the UI; next(main)
        // then picks up the screen it started.
        ARouter.getInstance().build(ActionRouter.COUPON_STORE_DETAILS).withInt("storeId", 501).navigation();
        Activity store = next(main);
        shown(store, "水漾美容会所（浦东店）");
        clickAgain(store.findViewById(R.id.ll_store_distance));
        Activity map = next(store);
        assertTrue(map instanceof PickupMapActivity);
        shown(map, "水漾美容会所（浦东店）");
        screenshot(map, "map-store");
    }

    @Test
    public void idCardIsReadFromItsPhotosAndSaved() throws Exception {
        signIn("13900017284");
        Map<String, Object> me = new HashMap<>();
        me.put("realName", "林小雨");
        me.put("idcardNumber", "110101199003071229");
        // Sets the member's certified name and number and blocks for the first response, so they
        // are saved before the settings screens open; they match the card's fields read later.
        ApiRequests.getApiService().updateCertification(ApiRequests.toJsonBody(me)).blockingFirst();
        Activity manager = fromSettings(R.id.idcard_manager);
        assertTrue(manager instanceof IdCardManagerActivity);
        click(manager.findViewById(R.id.tv_submit));
        Activity upload = next(manager);
        assertTrue(upload instanceof UploadIdCardActivity);

        // A blank 320 by 200 JPEG holds no code, so reading it fails.
        File photo = new File(upload.getCacheDir(), "card.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // a photo with no card on it is not read, whoever the member is
        System.setProperty("ocr.camera.photo", photo.getPath());
        takePhoto(upload, R.id.fl_head);
        shown(upload, "身份证未能识别，请重新上传");
        assertEquals("", ((TextView) upload.findViewById(R.id.tv_realName)).getText().toString());
        screenshot(upload, "idcard-unread");
        clickRow(upload, "我知道了");

        // the card's photo is read: the fields it carries (here in a code the stand-in reads)
        System.setProperty("ocr.camera.photo", qrPhoto(upload, "{\"name\":\"林小雨\",\"cardNo\":\"110101199003071229\",\"sex\":\"女\","
                + "\"nation\":\"汉\",\"dateOfBirth\":\"19900307\",\"address\":\"北京市东城区东华门街道\",\"issue\":\"北京市公安局东城分局\","
                + "\"startDate\":\"2020-03-07\",\"endDate\":\"2040-03-07\"}").getPath());
        // Both sides below use the same photo from the property; the head side fills the name and
        // number, the national side the end date.
        takePhoto(upload, R.id.fl_head);
        shown(upload, "林小雨");
        shown(upload, "110101199003071229");
        takePhoto(upload, R.id.fl_national);
        shown(upload, "2040-03-07");
        // Ticking the agreement is what enables submit.
        clickAgain(upload.findViewById(R.id.cb_agreement));
        assertTrue(upload.findViewById(R.id.btn_submit).isEnabled());
        screenshot(upload, "idcard-read");
        clickAgain(upload.findViewById(R.id.btn_submit));
        // The upload screen finishes once the card is saved, after which the manager lists the
        // name.
        waitFor("the card saved", upload::isFinishing);
        shown(manager, "林小雨");
        screenshot(manager, "idcard-saved");
    }

    /** Taps the card side; the OCR camera stand-in "takes" the photo, and its result goes back. */
    private static void takePhoto(Activity upload, int side) {
        clickAgain(upload.findViewById(side));
        // Waits until the side's tap has started an activity for result, launches the OCR
        // CameraActivity with that same intent, then passes the camera's result code and intent
        // back to the upload screen as its answer; settle(300) lets the form take in the
        // recognised fields.
        waitFor("the camera", () -> shadowOf(upload).peekNextStartedActivityForResult() != null);
        Intent asked = shadowOf(upload).getNextStartedActivityForResult().intent;
        Activity camera = launch(com.baidu.ocr.ui.camera.CameraActivity.class, asked);
        shadowOf(upload).receiveResult(asked, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        settle(300);
    }

    /** A view of the main screen's tab (tabs hold views with the same ids). */
    private static View onTab(Activity main, Class<? extends Fragment> tab, int id) {
        // Returns the id's view from the first attached fragment of the tab's class, so same-id
        // views of other tabs are not picked; with no such fragment the test fails with an
        // AssertionError.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no tab " + tab.getSimpleName());
    }

    /** Mine tab, settings, then the settings row. */
    private static Activity fromSettings(int row) {
        Activity main = mainAt(MainActivity.TAB_MINE);
        click(onTab(main, MineMenuFragment.class, R.id.my_setting));
        Activity settings = next(main);
        clickAgain(settings.findViewById(row));
        return next(settings);
    }

    private static File qrPhoto(Activity a, String text) throws Exception {
        // Encodes text as a 240 by 240 QR matrix with UTF-8 so the Chinese fields survive, then
        // paints each module, true as black and false as white, one pixel each.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                java.util.Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap b = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The file name is fixed, so each call overwrites the previous code in the cache
        // directory.
        File f = new File(a.getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }
}
