/*
 * Binds one address row per position: name, phone, a default badge, an optional type tag, the full
 * address, and a check icon showing whether the row is selected. Each bind attaches an
 * EditClickListener for that position to the edit view and an ItemClickListener to the row. Both
 * listeners read this adapter's beanList and presenter directly, which is why those fields are
 * package-visible. The check icon follows the isSelected flag, which ItemClickListener changes
 * before it redraws the list.
 */
package com.rennofen.mall.contract.amguest;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.cart.AddressModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

class AddressListAdapter extends BaseDelegateAdapter{
    final AddressManagmentContract.Presenter presenter;
    /**
     * Indexed by the bound position; AddressManagmentContract passes the same list as the base
     * adapter's data, so row positions and beanList indexes match.
     */
    final List beanList;
    AddressListAdapter(AddressManagmentContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, List data, int itemType, List beanList) {
        super(context, layoutHelper, layoutId, data, itemType);
        this.presenter = presenter;
        this.beanList = beanList;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // beanList is a raw List, so each element is cast back to AddressModel.
        AddressModel bean = (AddressModel) beanList.get(position);
        ((TextView) holder.getView(R.id.tv_name)).setText(bean.getUserName());
        ((TextView) holder.getView(R.id.tv_phone)).setText(bean.getMobPhone());
        if (bean.isDefault()){
            ((TextView) holder.getView(R.id.tv_default)).setVisibility(View.VISIBLE);
        }
        else {
            ((TextView) holder.getView(R.id.tv_default)).setVisibility(View.GONE);
        }
        // A missing or empty type hides the tag view; otherwise the tag is shown with that text.
        if (StringUtils.isEmpty(bean.getTypes())){
            ((TextView) holder.getView(R.id.tv_type)).setVisibility(View.GONE);
        } else {
            ((TextView) holder.getView(R.id.tv_type)).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_type)).setText(bean.getTypes());
        }
        ((TextView) holder.getView(R.id.tv_address)).setText(bean.getAreaInfo() + bean.getAddress());
        ((TextView) holder.getView(R.id.tv_edit)).setOnClickListener(new EditClickListener(this,position));
        holder.setOnItemClickListener(new ItemClickListener(this));
        boolean s = ((AddressModel)beanList.get(position)).isSelected();
        Log.d("selected",s+"");
        if (s){
            ((ImageView)holder.getView(R.id.iv_selected)).setImageResource(R.mipmap.gx_icon);
        }else {
            ((ImageView)holder.getView(R.id.iv_selected)).setImageResource(R.mipmap.login_right_n);
        }
    }

}
