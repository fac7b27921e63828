/*
 * Shows a dialog listing one-card accounts so the user can pick one to pay an order. newInstance
 * packs the card list, the current selection, the amount due, the order type and a flag into the
 * arguments. initData unpacks them, sets up a OneCardAdapter and wires item taps. Tapping a card
 * whose balance is below the amount due opens the recharge screen for that card. Otherwise that
 * card becomes the selection, is posted on the RxBus tag TAG_ORDER_ONECARD_SEL, and the dialog
 * closes.
 */
package com.rennofen.mall.ui.cart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.model.mine.OneCardModel;
import com.rennofen.mall.ui.cart.adapter.OneCardAdapter;
import com.rennofen.mall.ui.mine.activity.RechargeCardActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hwangjr.rxbus.RxBus;

import java.io.Serializable;
import java.util.List;

public class OrderOneCardFragment extends BaseDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_close)
    ImageView ivClose;//关闭按钮

    /**
     * Created in initData and refreshed by the item-click listener after each new selection.
     */
    private OneCardAdapter adapter;
    /**
     * Starts as the selection passed to newInstance, which may be null, and is replaced only by
     * tapping a card whose balance covers payPrice.
     */
    private OneCardModel selectedOneCard;
    private List<OneCardModel> oneCardList;
    /**
     * Amount due, passed to the adapter and compared against each tapped card's balance.
     */
    private double payPrice;
    private int orderType;
    private boolean isAmkIntegral;

    @NonNull
    public static OrderOneCardFragment newInstance(List<OneCardModel> cardList, OneCardModel selOneCard,final double payPrice,int orderType,boolean isAmkIntegral) {
        OrderOneCardFragment orderOneCardFragment = new OrderOneCardFragment();
        Bundle bundle=new Bundle();
        bundle.putSerializable("OneCardList",(Serializable) cardList);
        bundle.putSerializable("selOneCard",selOneCard);
        bundle.putDouble("payPrice",payPrice);
        bundle.putInt("orderType",orderType);
        bundle.putBoolean("isAmkIntegral",isAmkIntegral);
        orderOneCardFragment.setArguments(bundle);
        return orderOneCardFragment;
    }

    @Override
    public int getDialogStyle() {
        return R.style.ActionSheetDialogStyle;
    }
    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // A LinearLayoutManager with no orientation argument gives a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle bundle=getArguments();
        // Without arguments no adapter is attached, so the list shows nothing.
        if(null==bundle) return;
        selectedOneCard= (OneCardModel) bundle.getSerializable("selOneCard");
        oneCardList= (List<OneCardModel>) bundle.getSerializable("OneCardList");
        payPrice=bundle.getDouble("payPrice");
        // The defaults 1 and false apply only when a key is missing; newInstance always writes
        // both keys.
        orderType=bundle.getInt("orderType",1);
        isAmkIntegral=bundle.getBoolean("isAmkIntegral",false);
        adapter=new OneCardAdapter(oneCardList);
        // The adapter gets the amount due through setBalance, the current selection, the order
        // type as pay mode and isAmkIntegral as the hide-discount flag.
        adapter.setBalance(payPrice);
        adapter.setSelectedCard(selectedOneCard);
        adapter.setPayMode(orderType);
        adapter.setHideDiscount(isAmkIntegral);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int viewType, Object o, int position) {
                // The test is strictly greater, so a balance exactly equal to payPrice is enough.
                // Example: payPrice 50.00 with balance 49.99 opens recharge, while balance 50.00
                // selects the card.
                if(payPrice>oneCardList.get(position).getBalance()){
                    //充值
                    Intent intent=new Intent(getContextActivity(),RechargeCardActivity.class);
                    // Passes the id of the card's getTypeOneCard() object as cardId. The dialog
                    // stays open and the selection is unchanged.
                    intent.putExtra("cardId",oneCardList.get(position).getTypeOneCard().getId());
                    startActivity(intent);
                }else {
                    selectedOneCard = oneCardList.get(position);
                    adapter.setSelectedCard(selectedOneCard);
                    // The whole list is redrawn, so both the old and the new highlight update.
                    adapter.notifyDataSetChanged();
                    // Subscribers to TAG_ORDER_ONECARD_SEL receive the chosen OneCardModel.
                    RxBus.get().post("TAG_ORDER_ONECARD_SEL",selectedOneCard);
                    dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_onecard;
    }

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The fragment never calls its presenter, so a plain BasePresenter meets the base class's
        // requirement.
        return new BasePresenter();
    }

    /**
     * Closing this way posts nothing, so subscribers keep whatever selection they already had.
     */
    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        dismiss();
    }
}
