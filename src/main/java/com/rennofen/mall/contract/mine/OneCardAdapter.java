/*
 * Binds each card row of a vlayout delegate adapter from the OneCardModel at that position in
 * modules. Status 2 selects the opened layout (balance, recharge button, binding label); any other
 * status selects the unopened layout (quota, open button). The presenter supplies the activity
 * used for Glide, strings and intents. Each bind attaches three click listeners that hold this
 * adapter and the row position and read the model back from modules when tapped.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * Describe: 一卡联盟Adapter
 */
class OneCardAdapter extends BaseDelegateAdapter {
    /**
     * Raw list whose elements are cast to OneCardModel on every read; initOneCard passes its size
     * as the item count, so each bound position indexes into it directly.
     */
    final List modules;

    /**
     * Source of the view's activity, used here and by the click listeners through this field.
     */
    final OneCardOpenContract.Presenter presenter;

    OneCardAdapter(OneCardOpenContract.Presenter presenter, Context context, LayoutHelper helper, int layoutId, int count, int viewType,
                   List modules) {
        super(context, helper, layoutId, count, viewType);
        this.presenter = presenter;
        this.modules = modules;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The background image loads asynchronously and is set on the item view only when it is
        // ready, and only if the row has not been bound again since the load started.
        final Object loadToken = new Object();
        // A new token replaces the previous bind's token, so an image that finishes after the row
        // was bound again compares unequal below and is dropped.
        holder.getItemView().setTag(R.id.tv_cardName, loadToken);
        Glide.with(presenter.getView().getContextActivity()).load(
                ((OneCardModel) modules.get(position)).getTypeOneCard().getAppBackUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (holder.getItemView().getTag(R.id.tv_cardName) == loadToken) {
                    holder.getItemView().setBackground(resource);
                }
            }
        });
        ((TextView)holder.getView(R.id.tv_cardName)).setText(
                ((OneCardModel)modules.get(position)).getTypeOneCard().getCardTypeName());
        ((TextView)holder.getView(R.id.tv_discount)).setText(
                String.format(StringUtils.getString(R.string.onecard_discount), ((OneCardModel)modules.get(position)).getTypeOneCard().getDiscount()*10.0));
        // The discount line above scales the value by 10.0 before formatting, e.g. 0.5 becomes
        // 5.0.
        if (((OneCardModel)modules.get(position)).getStatus() == 2){
            ((TextView)holder.getView(R.id.tv_balance)).setText(presenter.getView().getContextActivity().getString(R.string.balance_value2,""+ ViewUtils.formatTwoDecimalsDown(((OneCardModel)modules.get(position)).getBalance())));
            (holder.getView(R.id.ll_nowOpen)).setVisibility(View.GONE);
            (holder.getView(R.id.ll_nowRecharge)).setVisibility(View.VISIBLE);
            (holder.getView(R.id.tv_binding)).setVisibility(View.VISIBLE);
            // tv_binding was just made visible; isBinding 1 keeps it shown with the bound text,
            // while any other value hides it again.
            if (((OneCardModel)modules.get(position)).getIsBinding() == 1){
                ((TextView)holder.getView(R.id.tv_binding)).setText(presenter.getView().getContextActivity().getString(R.string.oncardbinding));
                ((TextView)holder.getView(R.id.tv_binding)).setBackgroundResource(R.mipmap.onecard_mr_icon);
                ((TextView)holder.getView(R.id.tv_binding)).setVisibility(View.VISIBLE);
            }else {
                ((TextView)holder.getView(R.id.tv_binding)).setText(presenter.getView().getContextActivity().getString(R.string.setting_onecardbinding));
                ((TextView)holder.getView(R.id.tv_binding)).setBackgroundResource(R.mipmap.onecard_mr_icon);
                ((TextView)holder.getView(R.id.tv_binding)).setVisibility(View.GONE);
            }
        }else {
            ((TextView)holder.getView(R.id.tv_balance)).setText("¥"+ ViewUtils.formatTwoDecimalsDown(((OneCardModel)modules.get(position)).getTypeOneCard().getQuota()));
            (holder.getView(R.id.ll_nowOpen)).setVisibility(View.VISIBLE);
            (holder.getView(R.id.ll_nowRecharge)).setVisibility(View.GONE);
            (holder.getView(R.id.tv_binding)).setVisibility(View.GONE);
        }
        // Listeners are recreated on every bind, so each one holds the position this row was last
        // bound with.
        holder.getView(R.id.ll_nowOpen).setOnClickListener(new OpenCardClickListener(this,position));
        holder.getView(R.id.ll_nowRecharge).setOnClickListener(new RechargeClickListener(this,position));
        holder.getItemView().setOnClickListener(new OneCardDetailClickListener(this,position));
    }
}
