/*
 * Opens the course details screen for one course card, with each click passed through
 * LimitClickAspectJ's around advice. onClick builds a join point, packs it into a closure with the
 * listener and the view, and hands it to aroundClick. The course body then runs only if the advice
 * proceeds. The body puts the course model in a Bundle under "course" and starts
 * CourseDetailsActivity.
 */
package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.amguest.CourseListModel;
import com.rennofen.mall.ui.amguest.activity.CourseDetailsActivity;
import com.blankj.utilcode.aspectj.LimitClickAspectJ;
import com.blankj.utilcode.util.ActivityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Click handler for a course item; opens the course details screen. Items of the course details
 * screen's hot list use its own join point and closure.
 */
class CourseClickListener implements View.OnClickListener {

    final CourseListModel courseListModel;
    final CourseListAdapter adapter;

    CourseClickListener(CourseListAdapter adapter, CourseListModel courseListModel ) {
        this.adapter = adapter;
        this.courseListModel = courseListModel;
    }

    static {
        // The static fields are declared after this block but have no initializers, so the values
        // preClinit sets are kept.
        preClinit();
    }

    private static JoinPoint.StaticPart clickJoinPoint;
    private static JoinPoint.StaticPart detailsClickJoinPoint;

    private static void preClinit() {
        Factory factory = new Factory("AMGuestCenterContract.java", CourseClickListener.class);
        // Static join point parts are built once here and reused by Factory.makeJP on every click.
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.rennofen.mall.contract.amguest.AMGuestCenterContract$Presenter$6$1", "android.view.View", "v", "", "void"), 613);
        factory = new Factory("CoursesDetailsContract.java", CourseClickListener.class);
        detailsClickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.rennofen.mall.contract.amguest.CoursesDetailsContract$Presenter$2$1","android.view.View","v","","void"),115);
    }

    // True for the cells of the course details screen's hot list; they run through CourseClickClosure.
    private boolean isDetailsItem() {
        // Must match the type test in CourseListAdapter.onBindViewHolder, which decides which cell
        // layout was bound.
        return adapter.presenter instanceof CoursesDetailsContract.Presenter;
    }

    static final void onClick_aroundBody0(CourseClickListener this_, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("course", this_.courseListModel);
        ActivityUtils.startActivity(bundle, CourseDetailsActivity.class);
    }

    /**
     * Same body as onClick_aroundBody0, taking the listener under a different parameter name.
     */
    static final void onClickAroundBody0(CourseClickListener listener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("course",listener.courseListModel);
        ActivityUtils.startActivity(bundle, CourseDetailsActivity.class);
    }

    @Override
    public void onClick(View view) {
        try {
            if (isDetailsItem()) {
                // Hot-list cells use the details join point and CourseClickClosure instead of
                // CourseClickAjcClosure1.
                JoinPoint joinPoint = Factory.makeJP(detailsClickJoinPoint, this, this, view);
                Object[] state = {this, view, joinPoint};
                // linkClosureAndJoinPoint ties the closure to the join point, so the advice can
                // proceed into the body.
                LimitClickAspectJ.aspectOf().aroundClick(new CourseClickClosure(state).linkClosureAndJoinPoint(69648));
                return;
            }
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
            LimitClickAspectJ aspect = LimitClickAspectJ.aspectOf();
            aspect.aroundClick(new CourseClickAjcClosure1(
                    new Object[]{this, view, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or not, leaves onClick unwrapped.
            throw rethrow(throwable);
        }
    }

    // Rethrows the advice's Throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast is unchecked and the original throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // treats that branch as ending.
        throw (T) thrown;
    }
}
