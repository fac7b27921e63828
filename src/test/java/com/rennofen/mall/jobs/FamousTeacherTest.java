package com.rennofen.mall.jobs;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.ActionRouter;
import com.rennofen.mall.ui.famousteacher.activity.FTeacherSpecialDetailsActivity;
import com.rennofen.mall.ui.famousteacher.activity.FTeacherSpecialListActivity;

import org.junit.Test;

/**
 * Job 22: famous teachers' specials: the list, a special's details, the teacher's home page.
 */
public class FamousTeacherTest extends ServiceJobsTest {

    @Test
    public void specialIsFoundAndRead() {
        signIn("13900009221");
        Activity main = mainAt(0);
        ARouter.getInstance().build(ActionRouter.FAMOUS_TEACHER_SPECIAL_LIST).navigation();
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
}
