/*
 * Drop-down list of O2O stores that opens under a given view as an XPopup part-shadow popup.
 * showAtView builds the popup and hands in the store list. onCreate then fills a list whose rows
 * show store names and highlight the row at selPosition. A tap records the row, redraws and
 * dismisses, so the host's dismiss callback can read getSelPosition.
 */
package com.rennofen.mall.ui.estore;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennofen.mall.R;
import com.rennofen.mall.model.estore.EStoreO2OModel;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * Store picker below the O2O tabs: lists the shop's offline stores and closes on a pick; the host
 * reads the picked row from getSelPosition when the popup dismisses.
 */
public class EStoreO2OPopupview extends PartShadowPopupView {

    public static EStoreO2OPopupview showAtView(View view, List<EStoreO2OModel> storeList, XPopupCallback callback) {
        Context context = view.getContext();
        // No show call is made here; the popup is returned as built.
        EStoreO2OPopupview popupview = (EStoreO2OPopupview) new XPopup.Builder(context)
                .atView(view)
                .setPopupCallback(callback)
                .asCustom(new EStoreO2OPopupview(context));
        // The list is kept by reference, so the rows show the host's current stores.
        popupview.storeList = storeList;
        // storeList has to be set before onCreate runs, because onCreate passes it to the adapter.
        return popupview;
    }

    List<EStoreO2OModel> storeList;
    /**
     * Row of the picked store; the first store starts picked.
     */
    int selPosition = 0;

    public EStoreO2OPopupview(@NonNull Context context) {
        super(context);
    }

    /**
     * Returns the last tapped row, or 0 if no row was tapped.
     */
    public int getSelPosition() {
        return selPosition;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_store_ranking;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        final RecyclerBaseAdapter<EStoreO2OModel> adapter = new RecyclerBaseAdapter<EStoreO2OModel>(getContext(), storeList) {
            @Override
            protected void bindDataForView(ViewHolder holder, EStoreO2OModel item, int position) {
                holder.setText(R.id.tv_item_title, item.getStoreName());
                // Only the row equal to selPosition gets the highlight color; every other row gets
                // the plain one.
                holder.setTextColor(R.id.tv_item_title, position == selPosition ? R.color.color_C8A063 : R.color.color_202020);
            }

            @NonNull
            @Override
            public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_three_level_link, parent, false));
            }
        };
        adapter.setOnItemClickListener(new RecyclerBaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The row is saved before dismiss, so the dismiss callback already sees it.
                selPosition = position;
                // Redraws the rows so the highlight moves to the tapped store.
                adapter.notifyDataSetChanged();
                dismiss();
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
