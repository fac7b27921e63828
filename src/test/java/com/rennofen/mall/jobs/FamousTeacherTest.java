/*
 * Runs three Robolectric tests over the famous-teacher specials screens, driving them by taps from
 * the home tab, the discovery tab or a directly launched list screen. The first two open a
 * special's details and check its title and its share sheet. The publish test shares state across
 * its steps through a file count in the app's `oss/media-bucket` directory and through
 * Robolectric's queue of activities started for a result. `answerPicker` answers each picker
 * request with a generated photo. The photo editor's request is taken from the same queue, run as
 * its own activity, and its result is handed back to the publish screen.
 */
package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.contract.famousteacher.FTSpecialPublishContract;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.famousteacher.activity.FTPhotoEditActivity;
import com.rennofen.mall.ui.famousteacher.activity.FTSpecialPublishActivity;
import com.rennofen.mall.ui.famousteacher.activity.FTeacherSpecialDetailsActivity;
import com.rennofen.mall.ui.famousteacher.activity.FTeacherSpecialListActivity;
import com.rennofen.mall.ui.famousteacher.adapter.FTSpecialContentAdapter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Famous teachers' specials: the list from the home page, a special's details, and a famous
 * teacher publishing a special with an edited picture from the discovery tab.
 */
public class FamousTeacherTest extends ServiceJobsTest {

    @Test
    public void specialIsFoundAndRead() {
        signIn("13900009221");
        Activity main = mainAt(0);
        clickRow(main, "名师专题");
        Activity list = next(main);
        assertTrue(list instanceof FTeacherSpecialListActivity);
        shown(list, "名师讲堂：正确的洁面步骤");
        screenshot(list, "famous-list");
        clickRow(list, "名师讲堂：正确的洁面步骤");
        Activity details = next(list);
        assertTrue(details instanceof FTeacherSpecialDetailsActivity);
        shown(details, "名师讲堂：正确的洁面步骤");
        screenshot(details, "famous-details");
    }

    /** A special's operation sheet is made again with the screen, as when the phone is turned. */
    @Test
    public void operationSheetOutlivesTheScreenMadeAgain() {
        signIn("13900009221");
        // The list screen is launched straight from an intent rather than reached through the home
        // page.
        Activity list = launch(FTeacherSpecialListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FTeacherSpecialListActivity.class));
        clickRow(list, "名师讲堂：正确的洁面步骤");
        Activity details = next(list);
        shown(details, "名师讲堂：正确的洁面步骤");
        // The title bar's right image button opens the operation sheet whose `ll_weixin` row is
        // checked after the recreate.
        click(((CommonTitleBar) details.findViewById(R.id.title_bar)).getRightImageButton());
        settle(300);
        details.recreate();
        settle(500);
        // The latest dialog is the one open after `recreate()`, so this checks the sheet was shown
        // again on the new screen and not just left over.
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.ll_weixin).getVisibility());
    }

    /**
     * A famous teacher's publish button offers a special; its content keeps the picture edited for it,
     * and the cover and the content picture, uploaded together, are both stored.
     */
    @Test
    public void famousTeacherPublishesASpecialWithAnEditedPicture() {
        signIn("13900009220");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        File bucket = new File(RuntimeEnvironment.getApplication().getFilesDir(), "oss/media-bucket");
        // The files already in the bucket are counted first, so the later check compares a
        // difference and holds whatever other tests stored before; a missing directory counts as
        // 0.
        int stored = bucket.exists() ? bucket.list().length : 0;
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        clickRow(main, "种草");
        click(((CommonTitleBar) discoveryPage(main).findViewById(R.id.titlebar)).getRightImageButton());
        // The popup opened by the title bar's button is the latest popup window, and its `tv_zt`
        // item starts the publish screen.
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_zt));
        Activity publish = next(main);
        assertTrue(publish instanceof FTSpecialPublishActivity);

        // the special's picture, from the album
        click(((RecyclerView) publish.findViewById(R.id.rv_pic)).getChildAt(0).findViewById(R.id.rl_insert));
        // The album choice starts a picker for a result, which `answerPicker` answers next.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_album));
        answerPicker(publish);
        type(publish, R.id.et_release_title, "名师讲堂：敏感肌的补水");
        // a picture for the content, through the photo editor
        clickAgain(publish.findViewById(R.id.tv_add_pic));
        answerPicker(publish);
        // `answerPicker` has already taken the picker's request off the queue, so the next request
        // started for a result is the editor's; its intent is also needed to return the result.
        Intent edit = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity editor = launch(FTPhotoEditActivity.class, edit);
        click(((CommonTitleBar) editor.findViewById(R.id.titlebar)).getRightCustomView());
        // Robolectric does not carry a result from one activity to another, so the editor's result
        // code and intent are handed to the publish screen under the same request intent.
        shadowOf(publish).receiveResult(edit, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        settle(300);
        screenshot(publish, "famous-publish");
        clickAgain(((CommonTitleBar) publish.findViewById(R.id.titlebar)).getRightTextView());
        // Publishing runs asynchronously; until the screen is finishing, the bucket count may not
        // have changed yet.
        waitFor("the special published", publish::isFinishing);
        // Example: 5 files before publishing must become 7, one for the cover and one for the
        // content picture.
        assertEquals("the cover and the content picture", stored + 2, bucket.list().length);

        Activity list = launch(FTeacherSpecialListActivity.class, new Intent(RuntimeEnvironment.getApplication(), FTeacherSpecialListActivity.class));
        clickRow(list, "名师讲堂：敏感肌的补水");
        Activity details = next(list);
        shown(details, "名师讲堂：敏感肌的补水");
        RecyclerView content = details.findViewById(R.id.recyclerView);
        // The adapter is checked by type because the list only gets an `FTSpecialContentAdapter`
        // once the content has loaded.
        waitFor("the special's content", () -> content.getAdapter() instanceof FTSpecialContentAdapter);
        boolean picture = false;
        // The flag is OR-ed over every row, so a single image row anywhere in the content passes
        // the check.
        for (int k = 0; k < content.getAdapter().getItemCount(); k++) {
            picture |= content.getAdapter().getItemViewType(k) == FTSpecialPublishContract.CONTENT_TYPE_IMAGE;
        }
        assertTrue("the edited picture among the special's content", picture);
        screenshot(details, "famous-published-details");
    }

    /** Answers the picker the screen opened with a photo, as the picker does. */
    private static void answerPicker(Activity publish) {
        Intent asked = shadowOf(publish).getNextStartedActivityForResult().intent;
        // A 64 by 48 bitmap is returned under the `data` extra, the key a camera thumbnail result
        // uses; the result is `RESULT_OK` so the screen takes it.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shadowOf(publish).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        settle(300);
    }
}
