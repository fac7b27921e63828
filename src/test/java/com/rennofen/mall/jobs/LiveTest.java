package com.rennofen.mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.ui.MainActivity;
import com.rennofen.mall.ui.live.activity.LivePlayerRoomActivity;
import com.rennofen.mall.ui.live.activity.LiveSearchActivity;
import com.rennofen.mall.ui.live.activity.LiveTipOffActivity;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 17: a live room opened from the live list of the discovery tab, on the player stand-in: watch,
 * like, follow the anchor, report it; and the live search from that tab's search bar.
 */
public class LiveTest extends ServiceJobsTest {

    @Test
    public void liveRoomIsWatchedLikedFollowedAndReported() {
        signIn("13900017171");
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        shown(main, "春季补水专场");
        screenshot(main, "live-list");
        clickRow(main, "春季补水专场");
        Activity room = next(main);
        assertTrue(room instanceof LivePlayerRoomActivity);
        // the room asks for the floating-window permission; the user declines
        click(shown(room, "取消"));
        shown(room, "水漾官方旗舰店");
        screenshot(room, "live-room");

        // a like goes to the backend; the room's count comes back through the live group, not here
        int before = likes();
        click(room.findViewById(R.id.iv_like));
        waitFor("the like counted", () -> likes() == before + 1);

        // followed: the follow button goes
        click(room.findViewById(R.id.tv_follow));
        waitFor("the follow", () -> room.findViewById(R.id.tv_follow).getVisibility() == View.GONE);

        clickAgain(room.findViewById(R.id.iv_more));
        click(findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "举报"));
        Activity tip = next(room);
        assertTrue(tip instanceof LiveTipOffActivity);
        shown(tip, "出售假冒商品");
        // no reason chosen: nothing is sent
        click(tip.findViewById(R.id.tv_submit));
        assertFalse(tip.isFinishing());
        clickRow(tip, "出售假冒商品");
        screenshot(tip, "live-tipoff");
        clickAgain(tip.findViewById(R.id.tv_submit));
        waitToast("提交成功");
        assertTrue(tip.isFinishing());
    }

    private static int likes() {
        return ApiRequests.getApiService().getLiveRoomDetail(6001).blockingFirst().getData().getActivityLiveBroadcast().getPraiseSumCount();
    }

    @Test
    public void liveSearchFindsAnchorsAndGoods() {
        signIn("13900017172");
        Activity main = mainAt(MainActivity.TAB_DISCOVERY);
        click(discoveryPage(main).findViewById(R.id.rl));
        Activity search = next(main);
        assertTrue(search instanceof LiveSearchActivity);
        type(search, R.id.et_search_keywords, "小美");
        click(((CommonTitleBar) search.findViewById(R.id.titlebar)).getRightTextView());
        shown(search, "小美主播");
        screenshot(search, "live-search");
        assertEquals(null, findText(search, "零食研究所"));

        type(search, R.id.et_search_keywords, "面膜");
        clickAgain(((CommonTitleBar) search.findViewById(R.id.titlebar)).getRightTextView());
        shown(search, "玻尿酸补水保湿面膜");
        assertEquals(null, findText(search, "主播在吆喝"));
    }
}
