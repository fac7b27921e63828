/*
 * Backs the course list screen. The presenter fetches courses from the server twenty at a time and
 * reports loading, content and error states to the view through BaseLceView callbacks. The current
 * page lives in pageNo between calls. initAdapter turns a course list into one vlayout section
 * whose rows show a course card and open the course details screen when tapped.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.CourseListModel;
import com.rennofen.mall.ui.amguest.activity.CourseDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程列表
 */

public class CoursesListContract {
    public interface View extends BaseLceView<List<CourseListModel>> {
    }

    public static class Presenter extends BasePresenter<View> {
        /**
         * Page counter shared by every call to getAmkSchoolPageList. It starts at 1 and goes back
         * to 1 on each refresh.
         */
        int pageNo = 1;

        /**
         * A null list gives an empty adapter list, so the caller can install the result without a
         * check. Any other list, even an empty one, becomes one adapter that holds all the rows.
         */
        public List<DelegateAdapter.Adapter> initAdapter(List<CourseListModel> beanList) {
            List<DelegateAdapter.Adapter> mAdapters = new ArrayList<>();
            if (beanList == null) {
                return mAdapters;
            }
            mAdapters.add(initDataItem(beanList));
            return mAdapters;
        }

        public BaseDelegateAdapter initDataItem(List<CourseListModel> beanList) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // vlayout applies this aspect ratio to the rows of this section, and the 12dp left and
            // right padding below insets them from the screen edges.
            linearLayoutHelper.setAspectRatio(1.3195488f);
            linearLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(0), SizeUtils.dp2px(12), SizeUtils.dp2px(0));
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    linearLayoutHelper, R.layout.adapter_course_list, beanList, 1) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    /**
                     * R.id.iv_pic  R.id.tv_tag  R.id.tv_length  R.id.tv_title   R.id.tv_time   R.id.tv_alread_study
                     */
                    CourseListModel courseListModel = beanList.get(position);
                    // position indexes the same beanList that was handed to the constructor, so
                    // the row count and the bound data always come from one list. The timing value
                    // is multiplied by 1000 before it is formatted into the length label.
                    ImageLoaderUtil.loadImage(courseListModel.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.tv_tag)).setText(courseListModel.getLabel());
                    ((TextView) holder.getView(R.id.tv_length)).setText(TimeUtils.a(courseListModel.getTiming() * 1000, false));
                    ((TextView) holder.getView(R.id.tv_title)).setText(courseListModel.getCourseName());
                    ((TextView) holder.getView(R.id.tv_time)).setText(courseListModel.getPublishTime());
                    ((TextView) holder.getView(R.id.tv_alread_study)).setText(getView().getContextActivity().getString(R.string.already_study,courseListModel.getStudyNum()));
                    // The listener is set again on every bind, so a recycled row opens the course
                    // it shows now and not the one it showed before.
                    holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            Bundle bundle = new Bundle();
                            // The whole model goes into the bundle under the key "course", and
                            // putSerializable requires CourseListModel to be Serializable.
                            bundle.putSerializable("course", courseListModel);
                            ActivityUtils.startActivity(bundle, CourseDetailsActivity.class);
                        }
                    });
                }
            };
        }

        /**
         * Requests 20 items per page. The page number moves on before the request and is rolled
         * back on error, so a failed load-more asks for that page again the next time.
         */
        public void getAmkSchoolPageList(final boolean isRefresh) {
            // Example: after pages 1 to 3 have loaded, a load-more raises pageNo to 4 and requests
            // it. If that request fails, onError brings pageNo back to 3.
            if (isRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAmkSchoolPageList(ApiRequests.buildPagedBody(pageNo, 20))
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<CourseListModel>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // isRefresh is passed unchanged to every view callback, so each
                            // callback can tell a pull-to-refresh from a load-more.
                            getView().showLoading(isRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<CourseListModel>> value) {
                            getView().showContent(isRefresh, value.getData());
                        }

                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // A failed refresh leaves pageNo at 1, so only the load-more case
                            // needs the step back.
                            if (!isRefresh) {
                                pageNo--;
                            }
                            getView().showError(isRefresh, responeThrowable.code, responeThrowable.message);
                        }
                    });
        }
    }
}
