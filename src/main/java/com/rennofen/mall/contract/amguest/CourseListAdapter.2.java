package com.rennofen.mall.contract.amguest;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.c;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.amguest.CourseListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

/**
 * Binds one grid cell of the hot course list; beanList must be the same list the base adapter
 * counts.
 */
class CourseListAdapter extends BaseDelegateAdapter {
    final CoursesDetailsContract.Presenter presenter;
    final List beanList;
    CourseListAdapter(CoursesDetailsContract.Presenter presenter, Context context, c layoutHelper, int layoutId, List data, int itemType, List beanList) {
        super(context, layoutHelper, layoutId, data, itemType);
        this.presenter = presenter;
        this.beanList = beanList;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Reads the model straight from the list by position, so the list must not shrink while
        // bound.
        CourseListModel bean = (CourseListModel) beanList.get(position);
        ImageLoaderUtil.loadImageWithPlaceholder(bean.getImgUrl(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.tv_tag)).setText(bean.getLabel());
        ((TextView) holder.getView(R.id.tv_length)).setText(String.valueOf(bean.getTiming()));
        ((TextView) holder.getView(R.id.tv_title)).setText(bean.getCourseName());
        // The listener holds this cell's model, so a click opens the course that was bound, not
        // whatever the position holds later.
        holder.itemView.setOnClickListener(new CourseClickListener(this,bean));
    }
}
