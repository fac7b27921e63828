/*
 * Binds one reservation row. After the base class binds, it reads the reservation at the row's
 * position from the activity's contents list and styles the status icon and text colors by status.
 * It then fills six text views through format strings and gives the row a click listener that
 * opens that reservation's QR dialog. The activity is kept so binding can reach its resources,
 * strings, contents and fragment manager.
 */
package com.rennofen.mall.ui.facial.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.facial.SubscribeListModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class SubscribeDelegateAdapter extends BaseDelegateAdapter {
    final MySubscribeActivity activity;

    SubscribeDelegateAdapter(MySubscribeActivity activity, Context context, LayoutHelper layoutHelper, int layoutResId, List data, int viewTypeItem) {
        super(context, layoutHelper, layoutResId, data, viewTypeItem);
        this.activity = activity;
    }

    /**
     * The position is read only during binding, and the click listener captures the bean itself,
     * so a later shift in positions does not change which reservation it opens.
     */
    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvStore = holder.getView(R.id.tv_store);
        TextView tvProject = holder.getView(R.id.tv_project);
        TextView tvSuscribetime = holder.getView(R.id.tv_suscribetime);
        TextView tvAddress = holder.getView(R.id.tv_address);
        TextView tvPhone = holder.getView(R.id.tv_phone);
        // Reads the activity's list rather than the data passed to super;
        // MySubscribeActivity.createAdapter passes that same list.
        final SubscribeListModel.ContentBean bean = activity.contents.get(position);
        // Status 1 clears the icon and sets every text color; statuses 2 and 3 set their own
        // icons; any other value leaves the row's views unchanged.
        if (bean.getStatus() == 1) {
            ((ImageView) holder.getView(R.id.iv_status)).setImageResource(0);
            tvTime.setTextColor(activity.getResources().getColor(R.color.color_666666));
            tvStore.setTextColor(activity.getResources().getColor(R.color.color_FF0D86));
            tvProject.setTextColor(activity.getResources().getColor(R.color.color_2878FF));
            tvSuscribetime.setTextColor(activity.getResources().getColor(R.color.color_333333));
            tvAddress.setTextColor(activity.getResources().getColor(R.color.color_333333));
            tvPhone.setTextColor(activity.getResources().getColor(R.color.color_333333));
        } else if (bean.getStatus() == 2) {
            ((ImageView) holder.getView(R.id.iv_status)).setImageResource(R.mipmap.ysy_icon);
        } else if (bean.getStatus() == 3) {
            ((ImageView) holder.getView(R.id.iv_status)).setImageResource(R.mipmap.ygq_icon);
        }
        holder.getView(R.id.item).setOnClickListener(new SubscribeItemClickListener(this, bean));


        tvTime.setText(bean.getUpdateTime());
        tvStore.setText(activity.getString(R.string.subscribe_store, bean.getStoreName()));
        tvProject.setText(activity.getString(R.string.subscribe_project, bean.getServiceName()));
        // A null reservation time becomes an empty string so the formatted line does not read
        // "null".
        tvSuscribetime.setText(activity.getString(R.string.subscribe_time, bean.getSubscribeTime() == null ? "" : bean.getSubscribeTime()));
        tvAddress.setText(activity.getString(R.string.subscribe_address, bean.getStoreAddress()));
        tvPhone.setText(activity.getString(R.string.subscribe_phone, bean.getStoreTelephone()));

    }

}
