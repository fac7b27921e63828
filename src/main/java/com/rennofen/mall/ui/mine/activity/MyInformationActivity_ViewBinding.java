/*
 * Connects MyInformationActivity to its layout. The constructor finds each annotated view by id
 * and stores it in the activity's field, then attaches a debouncing listener to the nine clickable
 * rows, each forwarding to target.onClick, where the click aspect applies its own limit. The row
 * views are kept in fields so unbind can detach their listeners and null every reference. unbind
 * may run once, and a second call throws. Items inside the gender and photo sheets are not bound
 * here; initView wires them.
 */
package com.rennofen.mall.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rennofen.mall.R;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyInformationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeat call is detected.
     */
    private MyInformationActivity target;

    /**
     * Kept only so unbind can remove each row's listener.
     */
    private View modifyNickNameView;
    private View birthdayView;
    private View genderView;
    private View qrCodeView;
    private View headPortraitView;
    private View autographView;
    private View teacherHeadView;
    private View honorView;
    private View experienceView;

    @UiThread
    public MyInformationActivity_ViewBinding(MyInformationActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow()
                           .getDecorView());
    }

    @UiThread
    public MyInformationActivity_ViewBinding(final MyInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type; the
        // quoted text names the field in that error.
        target.titlebar = Utils.findRequiredViewAsType(
                source,
                R.id.titlebar,
                "field 'titlebar'",
                CommonTitleBar.class);
        target.tv_nikeName = Utils.findRequiredViewAsType(
                source,
                R.id.tv_nikeName,
                "field 'tv_nikeName'",
                TextView.class);
        target.tv_userName = Utils.findRequiredViewAsType(
                source,
                R.id.tv_userName,
                "field 'tv_userName'",
                TextView.class);
        target.autographTV = Utils.findRequiredViewAsType(
                source,
                R.id.autographTV,
                "field 'autographTV'",
                TextView.class);
        target.birthdayTV = Utils.findRequiredViewAsType(source, R.id.birthdayTV, "field 'birthdayTV'", TextView.class);
        target.genderTV = Utils.findRequiredViewAsType(source, R.id.genderTV, "field 'genderTV'", TextView.class);
        target.avatarIV = Utils.findRequiredViewAsType(
                source,
                R.id.avatarIV,
                "field 'avatarIV'",
                CircleImageView.class);
        target.tvPersonTip = Utils.findRequiredViewAsType(
                source,
                R.id.tv_person_tip,
                "field 'tvPersonTip'",
                TextView.class);
        target.tvTeacherDataTip = Utils.findRequiredViewAsType(
                source,
                R.id.tv_teacher_data_tip,
                "field 'tvTeacherDataTip'",
                TextView.class);
        target.llTeacher = Utils.findRequiredViewAsType(
                source,
                R.id.ll_teacher,
                "field 'llTeacher'",
                LinearLayout.class);
        target.tvFamousImg = Utils.findRequiredViewAsType(
                source,
                R.id.tv_famous_img,
                "field 'tvFamousImg'",
                TextView.class);
        target.ivFamousImg = Utils.findRequiredViewAsType(
                source,
                R.id.iv_famous_img,
                "field 'ivFamousImg'",
                ImageView.class);
        target.tvExperience = Utils.findRequiredViewAsType(
                source,
                R.id.tv_experience,
                "field 'tvExperience'",
                TextView.class);
        target.tvHonor = Utils.findRequiredViewAsType(source, R.id.tv_honor, "field 'tvHonor'", TextView.class);
        // findRequiredView fails in the same way for a missing id, and the quoted text names the
        // handler method instead.
        view = Utils.findRequiredView(source, R.id.modifyNickNameLL, "method 'onClick'");
        modifyNickNameView = view;
        // Butter Knife's debouncing listener drops a rapid repeat click before calling doClick,
        // which forwards to the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.birthdayLL, "method 'onClick'");
        birthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.genderLL, "method 'onClick'");
        genderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qrCodeLL, "method 'onClick'");
        qrCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.headPortraitLL, "method 'onClick'");
        headPortraitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.autographLL, "method 'onClick'");
        autographView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three teacher-section rows are bound here whether or not that section is currently
        // visible.
        view = Utils.findRequiredView(source, R.id.rl_tearch_head, "method 'onClick'");
        teacherHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_honor, "method 'onClick'");
        honorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_experience, "method 'onClick'");
        experienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyInformationActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later call throws instead of running twice.
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.titlebar = null;
        target.tv_nikeName = null;
        target.tv_userName = null;
        target.autographTV = null;
        target.birthdayTV = null;
        target.genderTV = null;
        target.avatarIV = null;
        target.tvPersonTip = null;
        target.tvTeacherDataTip = null;
        target.llTeacher = null;
        target.tvFamousImg = null;
        target.ivFamousImg = null;
        target.tvExperience = null;
        target.tvHonor = null;

        // Each listener is removed before its stored view is dropped, so the rows no longer call
        // back into the activity.
        modifyNickNameView.setOnClickListener(null);
        modifyNickNameView = null;
        birthdayView.setOnClickListener(null);
        birthdayView = null;
        genderView.setOnClickListener(null);
        genderView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        headPortraitView.setOnClickListener(null);
        headPortraitView = null;
        autographView.setOnClickListener(null);
        autographView = null;
        teacherHeadView.setOnClickListener(null);
        teacherHeadView = null;
        honorView.setOnClickListener(null);
        honorView = null;
        experienceView.setOnClickListener(null);
        experienceView = null;
    }
}
