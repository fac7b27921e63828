/*
 * Lists the user's one cards at checkout. Each row shows card type, discount and balance, offers
 * recharge when the card cannot cover the amount, and marks the selected card. The row state comes
 * from fields set through setters that do not refresh the list, so callers must set them and then
 * notify the adapter.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.util.ViewUtils;

import java.util.List;

public class OneCardAdapter extends BaseAdapter {


	/**
	 * Must be set before any card whose balance covers the amount is bound, since its id is read
	 * for the check mark.
	 */
	OneCardModel selectedCard;
	boolean hideDiscount;
	/**
	 * Amount to pay, compared against each card's balance.
	 */
	double balance;
	int payMode;

	public void setSelectedCard(OneCardModel selectedCard) {
		this.selectedCard = selectedCard;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public void setPayMode(int payMode) {
		this.payMode = payMode;
	}

	public void setHideDiscount(boolean hideDiscount) {
		this.hideDiscount = hideDiscount;
	}

	public OneCardAdapter(List infos) {
		super(infos);
	}

	@Override
	protected void convert(BaseHolder holder, Object item) {
		bindOneCard(holder, (OneCardModel) item);

	}

	protected void bindOneCard(BaseHolder holder, OneCardModel item) {

		TextView tvPayInfo = holder.getView(R.id.tv_card_pay_info);
		TextView tvBalance = holder.getView(R.id.tv_card_balance);
		TextView tvDiscount = holder.getView(R.id.tv_card_yh_info);
		ImageView ivSelect = holder.getView(R.id.iv_xz);
		TextView tvRecharge = holder.getView(R.id.tv_recharge);


		tvPayInfo.setText(item.getTypeOneCard().getCardTypeName());
		// The stored discount is multiplied by 10 before formatting; for example 0.85 is passed as
		// 8.5.
		tvDiscount.setText(tvDiscount.getContext().getString(R.string.pay_discounts_one_card, item.getTypeOneCard().getDiscount()*10.0));
		// Under pay mode 5, and whenever hideDiscount is set, the discount line is hidden.
		if (payMode == 5) {
			tvDiscount.setVisibility(View.GONE);
		}
		if (hideDiscount) tvDiscount.setVisibility(View.GONE);

		// Both reset each bind because holders are reused; the branches below turn on only what
		// this card needs.
		ivSelect.setVisibility(View.GONE);
		tvRecharge.setVisibility(View.GONE);
		//余额不足充值
		if (balance > item.getBalance()) {
			tvBalance.setText(tvBalance.getContext().getString(R.string.balance_notfull));
			tvRecharge.setVisibility(View.VISIBLE);
		} else {
			// The balance is formatted with ViewUtils.formatTwoDecimalsDown before it goes into
			// the pay_balance string.
			tvBalance.setText(tvBalance.getContext().getString(R.string.pay_balance, ViewUtils.formatTwoDecimalsDown(item.getBalance())));

			// Cards are matched by id, not by object identity.
			if (selectedCard.getId() == item.getId()) {
				ivSelect.setVisibility(View.VISIBLE);
			} else {
				ivSelect.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public int getLayoutId(int position) {
		return R.layout.adapter_order_onecard;
	}
}
