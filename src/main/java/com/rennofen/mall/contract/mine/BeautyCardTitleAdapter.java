/*
 * Binds the single header cell from the card record captured at construction. It loads a fixed
 * remote image into the rl_back background through a custom target, shows the balance, and
 * reformats the expiration date. It also underlines the records link and attaches its click
 * listener. The card is fixed per adapter instance, so showing a refreshed card needs a new
 * adapter from initTitle or initModuleAdapter.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.model.mine.BeautyCardModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.bumptech.glide.Glide;

class BeautyCardTitleAdapter extends BaseDelegateAdapter {
    final BeautyCardContract.Presenter presenter;
    /**
     * Snapshot passed in by initTitle; this is separate from the presenter field that the giving
     * click reads.
     */
    final BeautyCardModel beautyCardModel;

    BeautyCardTitleAdapter(BeautyCardContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, BeautyCardModel beautyCardModel) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.beautyCardModel = beautyCardModel;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The target places the image on rl_back as a background, not on the cell itself.
        BeautyCardTitleBackgroundTarget simpleTarget = new BeautyCardTitleBackgroundTarget(this, holder);
        Glide.with(presenter.getView().getContextActivity()).load("https://cdn.example/app/localService/2020/12/25/FjtwZTbSRGWEh3M4.png").into(simpleTarget);
        ((TextView)holder.getView(R.id.tv_balance)).setText(ViewUtils.formatTwoDecimalsDown(this.beautyCardModel.getBalance()));
        // At least 10 characters are required because the last substring ends at index 10; shorter
        // values hide the date row.
        if (this.beautyCardModel.getExpirationDate().length() >= 10) {
            // Characters 0–3, 5–6 and 8–9 are joined with dots, so an input shaped YYYY-MM-DD…
            // shows as YYYY.MM.DD after the label. The characters at 4 and 7 are dropped whatever
            // they are, and anything past index 9 is ignored.
            holder.setText(R.id.tv_expirationDate, "有效期：" + this.beautyCardModel.getExpirationDate().substring(0, 4) + "." + this.beautyCardModel.getExpirationDate().substring(5, 7) + "." + this.beautyCardModel.getExpirationDate().substring(8, 10));
        } else {
            // GONE removes the row from layout instead of leaving an empty gap.
            holder.getView(R.id.tv_expirationDate).setVisibility(View.GONE);
        }

        ViewUtils.applyUnderline((TextView)holder.getView(R.id.tv_records));
        // The records link alone gets the listener; the rest of the header is not clickable.
        holder.getView(R.id.tv_records).setOnClickListener(new BeautyCardRecordsClickListener(this));
    }
}
