/*
 * Binds each row of the coupon dialog list from the BuyCouponModel at the same position, showing
 * amount, service name, a brand or universal type label and a matching remark. Each row's button
 * gets its own BeautyCouponDialogClickListener that carries the row index and the model. The
 * button's look depends on the presenter's shared isGetSuccess flag and on the model's own
 * selected flag.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.BuyCouponModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

class BeautyCouponDialogAdapter extends BaseDelegateAdapter {

    final BeautyCouponDialogContract.Presenter presenter;
    /**
     * Read by adapter position in onBindViewHolder. initBeautyCoupon passes the same list here and
     * as the base adapter's data, so the item count and the lookup agree.
     */
    final List buyCouponModelList;

    BeautyCouponDialogAdapter(BeautyCouponDialogContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutResId, List mDataList, int itemViewType, List buyCouponModelList) {
        super(context, layoutHelper, layoutResId, mDataList, itemViewType);
        this.presenter = presenter;
        this.buyCouponModelList = buyCouponModelList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        super.onBindViewHolder(holder, position);
        BuyCouponModel buyCouponModel = (BuyCouponModel) buyCouponModelList.get(position);
        TextView tvMoney = (TextView) holder.getView(R.id.tv_money);//金额
        TextView tvServiceName = (TextView) holder.getView(R.id.tv_service_name);//标题
        TextView tvBeautyCouponType = (TextView) holder.getView(R.id.tv_beauty_coupon_type);//类型
        TextView tvRemark = (TextView) holder.getView(R.id.tv_remark);//备注
        TextView tvReceive = (TextView) holder.getView(R.id.tv_receive);//按钮
        tvMoney.setText(buyCouponModel.getServiceMoney() + "");
        tvServiceName.setText(buyCouponModel.getServiceName());
        // A positive brand id marks a brand coupon. Zero or a negative id falls through to the
        // universal label and remark.
        if (buyCouponModel.getBrandId() > 0) {
            tvBeautyCouponType.setText(R.string.brand_coupon);
            // The brand name fills the placeholder of tv_brand_store, and the string is taken
            // through the presenter's activity rather than mContext.
            tvRemark.setText(String.format(presenter.getView().getContextActivity().getString(R.string.tv_brand_store), buyCouponModel.getBrandName()));
        } else {
            tvBeautyCouponType.setText(R.string.universal_coupon);
            tvRemark.setText(mContext.getString(R.string.tv_all_beauty_store));
        }
        tvReceive.setOnClickListener(new BeautyCouponDialogClickListener(this, position, buyCouponModel));
        boolean isSelected = buyCouponModel.isSelected();
        // Until a coupon is received, the button keeps the look the layout gives it. After that,
        // the selected row becomes the enabled reservation button and every other row is disabled
        // with the grey background.
        if (presenter.isGetSuccess) {
            if (isSelected) {
                tvReceive.setEnabled(true);
                tvReceive.setText(presenter.getView().getContextActivity().getString(R.string.tv_go_to_reservation));
                tvReceive.setBackgroundResource(R.drawable.bg_login_bt);
            } else {
                tvReceive.setEnabled(false);
                tvReceive.setBackgroundResource(R.drawable.shape_c5c5c5_20);
            }
        }
    }
}
