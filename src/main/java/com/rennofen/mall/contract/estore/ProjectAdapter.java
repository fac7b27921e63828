/*
 * Binds project coupon rows for initProjectAdapter. Type 3 rows show their store name, a store
 * link and the distance; all other types show the platform-wide label. The title, VIP hint and
 * minimum-spend reminder follow the AmGuest flag, and the receive button is styled by
 * isQualification. Clicks are handed to ProjectStoreClickListener (store name) and
 * ProjectItemClickListener (button and row), which read presenter and shopCode from this adapter.
 */
package com.rennofen.mall.contract.estore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.AddressUtils;
import com.rennofen.mall.util.HtmlUtils;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

class ProjectAdapter extends BaseDelegateAdapter<CouponProjectEntity> {

    /**
     * Gives the click listeners access to toOrderReceive and supplies resource strings during
     * binding.
     */
    final EStoreHomeFragmentContract.Presenter presenter;

    /**
     * Passed to the project details page when a row is clicked.
     */
    final String shopCode;

    ProjectAdapter(EStoreHomeFragmentContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId,
                   List<CouponProjectEntity> data, int type, String shopCode) {
        super(context, layoutHelper, layoutResId, data, type);
        this.presenter = presenter;
        this.shopCode = shopCode;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Rows bind from mList, the adapter's own list.
        final CouponProjectEntity projectEntity = mList.get(position);
        // Type 3 marks a store-bound project. Only these rows get the store name, the store hint
        // and a clickable store name.
        if (projectEntity.getType() == 3) {
            holder.setText(R.id.tv_store_name, !TextUtils.isEmpty
                    (projectEntity.getStoreName()) ? projectEntity
                    .getStoreName() +
                    "" : "");
            holder.setText(R.id.tv_pro_hint, StringUtils.getString(R.string.project_store));

            View startView = holder.getView(R.id.tv_store_name);
            startView.setOnClickListener(new ProjectStoreClickListener(ProjectAdapter.this, projectEntity));

            if (!TextUtils.isEmpty(projectEntity.getRangeKm())) {
                holder.setText(R.id.tv_distance, "" + ViewUtils.formatOneDecimalFloor(AddressUtils
                        .toDouble(projectEntity.getRangeKm())) + "");
            } else {
                holder.setText(R.id.tv_distance, "");
            }
        } else {
            // Every branch sets all three texts, so a recycled row never keeps an old store name
            // or distance.
            holder.setText(R.id.tv_store_name, StringUtils.getString(R.string.project_platform_general));
            holder.setText(R.id.tv_pro_hint, presenter.getResourcesString(R.string.project_platform));
            holder.setText(R.id.tv_distance, "");
        }

        // The holder is the button's click listener, and ProjectItemClickListener tells the button
        // from the row by view id.
        holder.getView(R.id.tv_receiver).setOnClickListener(holder);
        holder.setOnItemClickListener(new ProjectItemClickListener(ProjectAdapter.this, projectEntity));

        ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
        // The project icon is loaded with a corner radius of 2 and the default placeholder.
        ImageLoaderUtil.loadRoundImage(projectEntity.getIcon(), iv_pic, 2, R.mipmap
                .default_load);

        final TextView tv_reservation = (TextView) holder.getView(R.id.tv_coupon_condition);
        //判断是否享受优惠
        if (projectEntity.isEnabledAmGuestAct()) {
            // AmGuest-enabled projects get the icon tag before the title and the VIP hint.
            SpanUtils.with((TextView) holder.getView(R.id.tv_project_title)).appendImage(R.mipmap.icon_act_tag, 2)
                    .appendSpace(SizeUtils.dp2px(4))
                    .append(projectEntity.getTitle()).create();

            // Half the action money, with a floor of 69: 300 gives 150, and 100 gives 50, which
            // becomes 69.
            double d = projectEntity.getActionMoney() / 2.0;
            double dVip = Math.max(d, 69);//至少69块

            holder.setVisible(R.id.tv_amez_vip_hint, true);
            holder.setText(R.id.tv_amez_vip_hint,
                    Html.fromHtml(StringUtils.getString(R.string.ticket_reminder_vip,
                            HtmlUtils.formatText("", ViewUtils.formatOneDecimalFloor(dVip)))));
            tv_reservation.setText(StringUtils.getString(R.string.ticket_reminder_all, (int) projectEntity.getActionMoney()));
        } else {
            holder.setText(R.id.tv_project_title, projectEntity.getTitle());
            holder.setVisible(R.id.tv_amez_vip_hint, false);
            tv_reservation.setText(StringUtils.getString(R.string.ticket_reminder,
                    (int) projectEntity.getActionMoney()));
            tv_reservation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        // The price is truncated to int, so 99.5 is shown as 99.
        holder.setText(R.id.tv_price, String.valueOf((int) projectEntity.getMoney()));

        //是否可领取，
        if (projectEntity.getIsQualification() == 0) {
            // isQualification 0 means not eligible and styles the button for collecting; any other
            // value means eligible and styles it for receiving.
            holder.setText(R.id.tv_is_qualification, presenter.getResourcesString(R.string.unsatisfied));
            holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.shopping_collection));
            holder.setBackgroundRes(R.id.tv_receiver, R.drawable.bg_order_bt_bb9c76);
            holder.setTextColor(R.id.tv_receiver, R.color.color_BB9C76);
        } else {
            holder.setText(R.id.tv_is_qualification, presenter.getResourcesString(R.string.satisfied));
            holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.coupon_receiver));
            holder.setBackgroundRes(R.id.tv_receiver, R.drawable.bg_order_bt_ff0d86);
            holder.setTextColor(R.id.tv_receiver, R.color.color_ffffff);
        }
    }
}
