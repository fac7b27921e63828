/*
 * Defines the course-details view contract and a presenter that loads one course by id, loads
 * pages of hot courses and builds the page's adapters. initAdapter returns a video header adapter
 * followed by a two-column grid of courses. getAmkSchoolById reports loading, content and errors
 * to the view. getAmkSchoolHot keeps its page number in pageNo and hands each page to showHotList.
 * Every method calls getView(), so a view must be attached first.
 */
package com.rennofen.mall.contract.amguest;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.amguest.CourseListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CoursesDetailsContract {

    public interface View extends BaseLceView<CourseListModel> {
        /**
         * Receives each page from getAmkSchoolHot together with the refresh flag that requested
         * it.
         */
        void showHotList(boolean pullToRefresh,List<CourseListModel> list);
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Next page for getAmkSchoolHot; it starts at 1 and changes only inside that method.
         */
        int pageNo = 1;
        public List<DelegateAdapter.Adapter> initAdapter(CourseListModel model, List<CourseListModel> list) {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<DelegateAdapter.Adapter>();
            // A null list returns no adapters at all, so the course header is left out even when
            // model is set.
            if (list==null){
                return adapters;
            }
            // The header is added before the grid; DelegateAdapter lays out its adapters in list
            // order, so the video sits above the course grid.
            adapters.add(initDataItem(model));
            adapters.add(initDataList(list));
            return adapters;
        }

        public BaseDelegateAdapter initDataItem(CourseListModel model) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_fff2f2f2));
            // The base adapter is given item type 1 and item count 9, and CourseVideoAdapter binds
            // the same model at each of those positions.
            return new CourseVideoAdapter(this, getView().getContextActivity()
                    ,layoutHelper, R.layout.adapter_course_details, 1, 9, model);
        }

        public BaseDelegateAdapter initDataList(List<CourseListModel> list) {
            // Two columns with equal 50/50 weights, 12dp padding on the left and right, and a 12dp
            // gap between columns.
            GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(2);
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12f),SizeUtils.dp2px(0f),SizeUtils.dp2px(12f),SizeUtils.dp2px(0f));
            //设置每一个item的垂直间距
            gridLayoutHelper.setHGap(SizeUtils.dp2px(12f));
            //设置每一个item所占比例，总和为100
            gridLayoutHelper.setWeights(new float[]{50f, 50f});
            // The list is passed twice, once as the base data and once as the adapter's own list.
            return new CourseListAdapter(this, getView().getContextActivity()
                    , gridLayoutHelper, R.layout.adapter_course_details_list, list, 1, list);
        }

        /**
         * Loads one course by id; the same pullToRefresh flag goes to showLoading, showContent and
         * showError so the view can tell a refresh from a first load.
         */
        public void getAmkSchoolById(final boolean pullToRefresh, String id) {
            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getAmkSchoolById(id),
                            getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<CourseListModel>>() {

                                @Override
                                public void start(Disposable d) {
                                    getView().showLoading(pullToRefresh);
                                }

                                @Override
                                public void onNext(BaseModel<CourseListModel> model) {
                                    getView().showContent(pullToRefresh, model.getData());
                                }

                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {
                                    // Every error is passed through with its code and message;
                                    // unlike the address list, no code gets special handling.
                                    getView().showError(pullToRefresh, e.code, e.message);
                                }

                                @Override
                                public void onCompleted() {

                                }
                            });
        }

        /**
         * Page size is 20. Example: a call with true requests page 1, two later calls with false
         * request pages 2 and 3, and another call with true starts again at 1.
         */
        public void getAmkSchoolHot(boolean pullToRefresh){
            if (pullToRefresh){
                pageNo = 1;
            }
            else {
                // The page number is advanced before the request is sent.
                pageNo++;
            }
            ApiRequests
                    .getHttpManager()
                    .request(ApiRequests.getApiService().getAmkSchoolHot(ApiRequests.buildPagedBody(pageNo, 20)),
                            getView().getLifecycleProvider(),
                            new RequestCallback<BaseModel<List<CourseListModel>>>() {

                                @Override
                                public void start(Disposable d) {
                                }

                                @Override
                                public void onNext(BaseModel<List<CourseListModel>> BaseModel) {
                                    getView().showHotList(pullToRefresh,BaseModel.getData());
                                }

                                // A failed hot-list request makes no call on the view.
                                @Override
                                public void onError(ExceptionHandle.ResponeThrowable e) {

                                }

                                @Override
                                public void onCompleted() {

                                }
                            });
        }

    }
}
