/*
 * Fills one list from two separate responses, the course by id and the hot courses, each kept in
 * its own field. Both callbacks end in showCourse, which builds the page only when both fields are
 * set, so the order of arrival does not matter. A course given in the intent is shown if its
 * reload comes back null.
 */
package com.rennofen.mall.ui.amguest.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.rennofen.mall.R;
import com.rennofen.mall.contract.amguest.CoursesDetailsContract;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.amguest.CourseListModel;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.util.List;

/**
 * description：课程详情. The course with its video above the hot courses; the list is built once
 * both have arrived.
 */
public class CourseDetailsActivity extends BaseTopActivity<CoursesDetailsContract.View, CoursesDetailsContract.Presenter>
        implements CoursesDetailsContract.View {

    CommonTitleBar titlebar;
    RecyclerView recyclerView;

    /**
     * Set once in initView; showCourse replaces its sub-adapters as a whole.
     */
    private DelegateAdapter delegateAdapter;
    /**
     * The course from the "course" extra, replaced by the loaded one.
     */
    private CourseListModel course;
    /**
     * Null until the hot response arrives; an empty but non-null list still lets the page build.
     */
    private List<CourseListModel> hotList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_list;
    }

    @NonNull
    @Override
    public CoursesDetailsContract.Presenter createPresenter() {
        return new CoursesDetailsContract.Presenter();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        titlebar = (CommonTitleBar) findViewById(R.id.titlebar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        setTitleBar(titlebar);
        titlebar.getCenterTextView().setText("课程详情");
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        recyclerView.setAdapter(delegateAdapter);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // With no extra, course is null, the detail request is skipped and showCourse never passes
        // its check.
        course = (CourseListModel) getIntent().getSerializableExtra("course");
        loadData(true);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (course != null) {
            // The numeric id is sent as text; only the hot request runs without a course.
            getPresenter().getAmkSchoolById(pullToRefresh, String.valueOf(course.getId()));
        }
        getPresenter().getAmkSchoolHot(pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
    }

    @Override
    public void showContent(boolean pullToRefresh, CourseListModel data) {
        // A null detail response keeps the intent's course, so the page can still build from it.
        if (data != null) {
            course = data;
        }
        showCourse();
    }

    @Override
    public void showHotList(boolean pullToRefresh, List<CourseListModel> list) {
        hotList = list;
        showCourse();
    }

    private void showCourse() {
        // E.g. hot list first, so it returns; the detail response then sets course and the page
        // builds once.
        if (course == null || hotList == null) {
            return;
        }
        // The presenter gets both at once and returns the full list of sub-adapters.
        delegateAdapter.setAdapters(getPresenter().initAdapter(course, hotList));
        delegateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(boolean pullToRefresh, int errorCode, String errorMsg) {
        // Only a toast; the failed field keeps its old value, so the page may stay empty if it was
        // the first load.
        showToast(errorMsg);
    }
}
