package com.rennofen.mall.contract.amguest;

import android.os.Bundle;
import android.view.View;

import com.rennofen.mall.model.amguest.CourseListModel;
import com.rennofen.mall.ui.amguest.activity.CourseDetailsActivity;
import com.blankj.utilcode.aspectj.a_2;
import com.blankj.utilcode.util.a;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Opens the detail screen for the bound course, through the click aspect.
 */
class CourseClickListener implements View.OnClickListener {

    // The click body runs through the click aspect with the prepared join point.
    @Override
    public void onClick(View v) {
        // The body runs only if the click aspect proceeds with the closure.
        try {
            JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
            a_2 aspect = a_2.d();
            Object[] state = {this, v, joinPoint};
            aspect.a(new CourseClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows any throwable unchecked so checked exceptions pass through onClick without
            // being wrapped.
            throw rethrow(throwable);
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint = null;
    final CourseListAdapter adapter;
    final CourseListModel courseListModel;

    static {
        preClinit();
    }

    /**
     * Builds the static join point once per class load for the aspect.
     */
    private static void preClinit() {
        Factory factory = new Factory("CoursesDetailsContract.java", CourseClickListener.class);
        clickJoinPoint = factory.makeSJP("method-execution",factory.makeMethodSig("1","onClick","com.rennofen.mall.contract.amguest.CoursesDetailsContract$Presenter$2$1","android.view.View","v","","void"),115);
    }

    CourseClickListener(CourseListAdapter adapter, CourseListModel courseListModel) {
        this.adapter = adapter;
        this.courseListModel = courseListModel;
    }

    /**
     * Passes the course under the key "course" to the detail activity.
     */
    static final void onClickAroundBody0(CourseClickListener listener, View view, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("course",listener.courseListModel);
        a.a(bundle, CourseDetailsActivity.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
