package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.ui.BrowserActivity;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassSearchActivity;
import com.rennofen.mall.ui.discovery.activity.NewReleaseActivity;
import com.rennofen.mall.ui.discovery.activity.ReleaseGoodsActivity;
import com.rennofen.mall.ui.discovery.fragment.FollowGrowgrassFragment;
import com.rennofen.mall.ui.discovery.fragment.HotGrowgrassFragment;
import com.rennofen.mall.ui.discovery.fragment.LatestGrowgrassFragment;
import com.rennofen.mall.ui.famousteacher.activity.FTeacherSpecialListActivity;
import com.rennofen.mall.ui.live.fragment.CommunityGrassFragment;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Discovery posts from the discovery tab's growgrass tab: browse, details, like, comment, publish.
 */
public class DiscoveryTest extends ServiceJobsTest {

    private static final String POST = "办公室零食清单";
    /** The feed's cells show a post's text; its title heads the details. */
    private static final String POST_TEXT = "每日坚果配乌龙茶";

    @Test
    public void postIsReadLikedAndCommented() {
        signIn("13900017161");
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        clickRow(main, "种草");
        shown(main, POST_TEXT);
        screenshot(main, "discovery-hot");
        clickRow(main, POST_TEXT);
        Activity details = next(main);
        assertTrue(details instanceof GrowgrassDetailsActivity);
        shown(details, POST);
        screenshot(details, "discovery-details");

        // another member's post: its author can be followed from the details
        View follow = details.findViewById(R.id.ll_btn);
        assertTrue(follow.isShown());
        assertEquals("关注", ((TextView) details.findViewById(R.id.tv_btn)).getText().toString());
        click(follow);
        waitFor("the author followed", () -> "已关注".equals(((TextView) details.findViewById(R.id.tv_btn)).getText().toString()));

        TextView like = details.findViewById(R.id.tv_dz);
        int before = count(like);
        click(like);
        waitFor("the like counted", () -> count(like) == before + 1);
        clickAgain(like);
        waitFor("the like taken back", () -> count(like) == before);

        clickAgain(details.findViewById(R.id.tv_msg));
        Activity comments = next(details);
        assertTrue(comments instanceof CommentListActivity);
        clickAgain(comments.findViewById(R.id.chat_text_send_btn));
        assertEquals("内容不能为空", toast());
        type(comments, R.id.chat_input_text, "写得真好，收藏了");
        clickAgain(comments.findViewById(R.id.chat_text_send_btn));
        shown(comments, "写得真好，收藏了");
        screenshot(comments, "discovery-comments");

        // the replies to the author's comment: a reply to a reply names its member until it is sent
        clickRow(comments, "乌龙茶配坚果真的很搭。");
        Activity replies = next(comments);
        EditText box = replies.findViewById(R.id.chat_input_text);
        CharSequence hint = box.getHint();
        type(replies, R.id.chat_input_text, "下午茶就吃这个");
        clickAgain(replies.findViewById(R.id.chat_text_send_btn));
        waitFor("the reply sent", () -> box.length() == 0);
        clickRow(replies, "下午茶就吃这个");
        assertEquals("回复 @ 用户7161", box.getHint().toString());
        type(replies, R.id.chat_input_text, "我也这么觉得");
        clickAgain(replies.findViewById(R.id.chat_text_send_btn));
        waitFor("the reply sent", () -> box.length() == 0);
        // the next reply goes to the comment again, and the box says so
        assertEquals(hint, box.getHint());
        screenshot(replies, "discovery-replies");
    }

    @Test
    public void postIsPublishedWithPictureTextAndGoods() throws Exception {
        signIn("13900017162");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        clickRow(main, "种草");
        click(discoveryTitleBar(main).getRightImageButton());
        Activity release = next(main);
        assertTrue(release instanceof NewReleaseActivity);
        screenshot(release, "discovery-publish-empty");

        // nothing yet: a picture is asked for first, then a text, then goods
        publish(release);
        assertEquals("请上传图片", toast());
        pickPicture(release);
        publish(release);
        assertEquals("请输入内容", toast());
        type(release, R.id.et_release_title, "我的补水心得");
        type(release, R.id.et_release_text, "坚持敷面膜一个月，皮肤水润了很多");
        publish(release);
        assertEquals("请添加商品", toast());

        click(release.findViewById(R.id.btn_addgoods));
        Activity goods = next(release);
        assertTrue(goods instanceof ReleaseGoodsActivity);
        // a new user has bought nothing to pick from: the goods are searched
        type(goods, R.id.et_search, "玻尿酸");
        ((EditText) goods.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        clickRow(goods, "玻尿酸补水保湿面膜");
        assertTrue(goods.isFinishing());
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent,
                shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        settle(300);
        screenshot(release, "discovery-publish-filled");
        publish(release);
        waitToast("发布成功");
        assertTrue(release.isFinishing());

        Activity again = mainAt(MainActivity.TAB_DISCOVERY);
        clickRow(again, "种草");
        shown(again, "坚持敷面膜一个月");
        // one's own post has no follow button
        clickRow(again, "坚持敷面膜一个月");
        Activity mine = next(again);
        shown(mine, "我的补水心得");
        assertFalse(mine.findViewById(R.id.ll_btn).isShown());
    }

    /** A publish whose picture failed to upload goes through once the picture is picked again. */
    @Test
    public void postIsPublishedAfterItsPictureFailedToUpload() throws Exception {
        Activity release = openRelease("13900017163");
        pickPicture(release);
        type(release, R.id.et_release_title, "我的控油心得");
        type(release, R.id.et_release_text, "早晚敷一次面膜，T区出油少了");
        addGoods(release);

        // the picture was deleted from the phone before publishing: its upload fails
        assertTrue(new File(release.getCacheDir(), "photo.png").delete());
        publish(release);
        waitToast("发布失败");
        assertFalse(release.isFinishing());

        // the user takes it out, picks it again and publishes on the same screen
        clickAgain(release.findViewById(R.id.iv_del));
        assertNotNull(findText(release, "0/9"));
        pickPicture(release);
        publish(release);
        waitToast("发布成功");
        assertTrue(release.isFinishing());
    }

    /** A picture the phone cannot decode is still published; only its size stays unknown. */
    @Test
    public void postIsPublishedWithAPictureThatCannotBeDecoded() throws Exception {
        Activity release = openRelease("13900017164");
        File photo = new File(release.getCacheDir(), "photo.heic");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write("....ftypheic".getBytes("US-ASCII"));
        }
        pickFile(release, photo);
        type(release, R.id.et_release_title, "我的防晒心得");
        type(release, R.id.et_release_text, "出门前半小时涂防晒，一天都没晒黑");
        addGoods(release);
        publish(release);
        waitToast("发布成功");
        assertTrue(release.isFinishing());
    }

    @Test
    public void titleBarButtonsShowOnTheGrassTabAndItsSearchIsForPosts() {
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        CommonTitleBar bar = discoveryTitleBar(main);
        // the live tab comes first: no home-page or publish button there
        assertEquals(View.INVISIBLE, bar.getLeftImageButton().getVisibility());
        assertEquals(View.INVISIBLE, bar.getRightImageButton().getVisibility());
        clickRow(main, "种草");
        assertEquals(View.VISIBLE, bar.getLeftImageButton().getVisibility());
        assertEquals(View.VISIBLE, bar.getRightImageButton().getVisibility());
        screenshot(main, "discovery-grass-tab");
        click(discoveryPage(main).findViewById(R.id.rl));
        assertTrue(next(main) instanceof GrowgrassSearchActivity);
    }

    /** Each feed tab has its own banners: the hot tab's leads to the famous teachers' specials, the latest tab's to a web page. */
    @Test
    public void latestAndHotTabsShowTheirOwnBanners() throws Exception {
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        clickRow(main, "种草");
        settle(1000);
        clickBanner(main, HotGrowgrassFragment.class);
        assertTrue(next(main) instanceof FTeacherSpecialListActivity);
        click((View) shown(main, "最新").getParent());
        clickBanner(main, LatestGrowgrassFragment.class);
        Activity browser = next(main);
        assertTrue(browser instanceof BrowserActivity);
        assertTrue(StartRulesTest.served(browser.getIntent().getStringExtra("url")).contains("<title>春日种草季</title>"));
    }

    /** Clicks the banner on the feed tab of the type. */
    private static void clickBanner(Activity main, Class<? extends Fragment> tab) {
        View page = tabPage(((FragmentActivity) main).getSupportFragmentManager(), tab);
        assertNotNull(page);
        waitFor("the banner of " + tab.getSimpleName(), () -> first(page, Banner.class) != null && first(page, Banner.class).isShown());
        click(first(page, Banner.class).getViewPager().getChildAt(0));
    }

    private static View tabPage(FragmentManager fm, Class<? extends Fragment> tab) {
        for (Fragment f : fm.getFragments()) {
            View v = tab.isInstance(f) ? f.getView() : tabPage(f.getChildFragmentManager(), tab);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The discovery tab's own title bar (the home tab holds one with the same id). */
    private static CommonTitleBar discoveryTitleBar(Activity main) {
        return discoveryPage(main).findViewById(R.id.titlebar);
    }

    private static void publish(Activity release) {
        click(((CommonTitleBar) release.findViewById(R.id.titlebar)).getRightTextView());
    }

    /** Opens the album from the add-picture cell and answers it with a photo, as the picker does. */
    private static void pickPicture(Activity release) throws Exception {
        File photo = new File(release.getCacheDir(), "photo.png");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pickFile(release, photo);
        assertNotNull(findText(release, "1/9"));
    }

    private static void pickFile(Activity release, File photo) {
        clickRow(release, "0/9");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_album));
        Intent asked = shadowOf(release).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(release).receiveResult(asked, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", paths));
        settle(300);
    }

    /** Signs in and opens the publish screen from the grass tab, with the camera and storage allowed. */
    private Activity openRelease(String mobile) {
        signIn(mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        clickRow(main, "种草");
        click(discoveryTitleBar(main).getRightImageButton());
        Activity release = next(main);
        return release;
    }

    /** Links the searched face mask to the post, as the goods picker answers. */
    private static void addGoods(Activity release) {
        click(release.findViewById(R.id.btn_addgoods));
        Activity goods = next(release);
        type(goods, R.id.et_search, "玻尿酸");
        ((EditText) goods.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        clickRow(goods, "玻尿酸补水保湿面膜");
        shadowOf(release).receiveResult(shadowOf(release).getNextStartedActivityForResult().intent,
                shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        settle(300);
    }

    /** Signs the member in and opens the post's details from the discovery tab. */
    private static Activity postDetails(String mobile) {
        signIn(mobile);
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        clickRow(main, "种草");
        clickRow(main, POST_TEXT);
        return next(main);
    }

    private static int count(TextView t) {
        return Integer.parseInt(t.getText().toString().trim());
    }

    /** The follow tab's strip shows a followed member as followed; one unfollowed there stays so when the list is drawn again. */
    @Test
    public void followTabShowsTheFollowedMembersAsFollowed() {
        Activity details = postDetails("13900017165");
        click(details.findViewById(R.id.ll_btn));
        waitFor("the author followed", () -> "已关注".equals(((TextView) details.findViewById(R.id.tv_btn)).getText().toString()));

        Activity again = mainAt(MainActivity.TAB_DISCOVERY);
        clickRow(again, "种草");
        FragmentManager fm = ((FragmentActivity) again).getSupportFragmentManager();
        click((View) findText(tabPage(fm, CommunityGrassFragment.class).findViewById(R.id.tabLayout), "关注").getParent());
        View page = tabPage(fm, FollowGrowgrassFragment.class);
        waitFor("the followed member's card", () -> page.findViewById(R.id.ll_ygz) != null);
        assertTrue(page.findViewById(R.id.ll_ygz).isShown());
        assertFalse(page.findViewById(R.id.ll_gz).isShown());
        screenshot(again, "discovery-follow-tab");

        clickAgain(page.findViewById(R.id.ll_ygz));
        waitFor("the member unfollowed", () -> page.findViewById(R.id.ll_gz).isShown());
        ((RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().notifyDataSetChanged();
        settle(300);
        assertTrue(page.findViewById(R.id.ll_gz).isShown());
    }

    /** The like button counts a like: the post's collection stays as it was. */
    @Test
    public void likeIsNotACollect() {
        Activity details = postDetails("13900017166");
        TextView like = details.findViewById(R.id.tv_dz);
        TextView collect = details.findViewById(R.id.tv_sc);
        int likes = count(like);
        int collects = count(collect);
        click(like);
        waitFor("the like counted", () -> count(like) == likes + 1);
        assertEquals(collects, count(collect));
    }

    /** The post's goods sheet is made again with the screen, as when the phone is turned. */
    @Test
    public void goodsSheetOutlivesTheScreenMadeAgain() {
        Activity details = postDetails("13900017167");
        shown(details, POST);
        click(details.findViewById(R.id.ll_buynow));
        settle(300);
        details.recreate();
        settle(500);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "立即购买(2)"));
    }
}
