/*
 * Binds one course per position, reading the model from beanList. The presenter's type picks the
 * layout: AMGuestCenterContract's presenter gets the full row with length, time and study count,
 * and CoursesDetailsContract's presenter gets the smaller hot-course cell. Both paths attach a
 * CourseClickListener, which repeats the same type test to choose its join point.
 */
package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.CourseListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.TimeUtils;

import java.util.List;

/**
 * Adapter that binds a course card per model; beanList is also the data list.
 * The AM guest centre passes its AMGuestCenterContract presenter; the course details screen passes
 * its CoursesDetailsContract presenter and gets the hot course grid cell.
 */
class CourseListAdapter extends BaseDelegateAdapter {
  /**
   * Used only for its type test and, in the full row, for the view's activity context.
   */
  final BasePresenter<? extends BaseView> presenter;
  final List beanList;

  CourseListAdapter(BasePresenter<? extends BaseView> presenter, Context context,
                    LayoutHelper layoutHelper, int layoutId, List dataList, int viewTypeItem,
                    List beanList) {
    super(context, layoutHelper, layoutId, dataList, viewTypeItem);
    this.presenter = presenter;
    this.beanList = beanList;
  }

  @Override public void onBindViewHolder(final BaseViewHolder holder, @SuppressLint("RecyclerView")
      final int position) {
    super.onBindViewHolder(holder, position);
      CourseListModel model = (CourseListModel) beanList.get(position);
    // Hot-course cells return here, before the full-row bindings below run.
    if (presenter instanceof CoursesDetailsContract.Presenter) {
      bindHotCourse(holder, model);
      return;
    }
    // The timing value is multiplied by 1000 before TimeUtils.a, and the study count fills the
    // already_study format string.
    ImageLoaderUtil.loadImage(model.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
    ((TextView)holder.getView(R.id.tv_tag)).setText(model.getLabel());
    ((TextView)holder.getView(R.id.tv_length)).setText(TimeUtils.a(model.getTiming()*1000,false));
    ((TextView)holder.getView(R.id.tv_title)).setText(model.getCourseName());
    ((TextView)holder.getView(R.id.tv_time)).setText(model.getPublishTime());
    ((TextView)holder.getView(R.id.tv_alread_study)).setText(presenter.getView().getContextActivity().getString(R.string.already_study, model.getStudyNum()));
    // A new listener is created on every bind, capturing the model bound at this position.
    holder.itemView.setOnClickListener(new CourseClickListener(this, model));
  }

  /**
   * Binds one grid cell of the hot course list on the course details screen.
   */
  private void bindHotCourse(BaseViewHolder holder, CourseListModel bean) {
    // The hot cell shows the raw timing value as plain text and skips the publish time and study
    // count.
    ImageLoaderUtil.loadImageWithPlaceholder(bean.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
    ((TextView) holder.getView(R.id.tv_tag)).setText(bean.getLabel());
    ((TextView) holder.getView(R.id.tv_length)).setText(String.valueOf(bean.getTiming()));
    ((TextView) holder.getView(R.id.tv_title)).setText(bean.getCourseName());
    holder.itemView.setOnClickListener(new CourseClickListener(this,bean));
  }
}
