/*
 * Binds one delivery-address row on the order confirmation screen from an OrderGenerateModel. It
 * fills in the recipient, phone and full address text, sets fixed icons and text colors, and hides
 * the pickup label. The row container gets an AddressClickListener, which reaches the presenter
 * through this adapter. The presenter also supplies the activity used to format the recipient
 * string.
 */
package com.rennofen.mall.contract.cart;

import android.annotation.SuppressLint;
import android.content.Context;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.OrderGenerateModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

class AddressAdapter extends BaseDelegateAdapter{
    /**
     * Read on every bind to fill the text fields; final, so each rebind shows this same model.
     */
    final OrderGenerateModel data;
    final OrderConfirmContract.Presenter presenter;

    AddressAdapter(OrderConfirmContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int
            layoutId, int count, int viewTypeItem,
                             OrderGenerateModel data) {
        super(context, layoutHelper, layoutId, count, viewTypeItem);
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        holder.setVisible(R.id.tv_pickup,false);
        holder.setText(R.id.tv_recipient, presenter.getView().getContextActivity().getString(R
                .string.recipient,data.getUserName()));
        holder.setText(R.id.tv_mobile,data.getUserMobile());
        // The full address is a plain concatenation of province, city, area and address with no
        // separators.
        holder.setText(R.id.tv_adress,data.getProvince()+data.getCity()+data.getArea()+data
                .getAddress());
        holder.setImageResource(R.id.iv_location,R.mipmap.dt_location_icon);
        holder.setTextColor(R.id.tv_recipient,R.color.color_333333);
        holder.setTextColor(R.id.tv_mobile,R.color.color_333333);
        holder.setTextColor(R.id.tv_adress,R.color.color_333333);
        holder.setImageResource(R.id.iv_bottom,R.mipmap.xf_icon);
        // A fresh listener is created on each bind and reaches the presenter through this
        // adapter's field.
        holder.getView(R.id.rl).setOnClickListener(new AddressClickListener(this));

    }
}
