/*
 * Shows a drop-down popup anchored to a view that lists three fixed sort options and reports the
 * one the user picks. newInstance attaches the current sort id and a DataListener after
 * construction. onCreate builds the list and highlights the row whose id equals sort. On a click
 * it marks the new row, passes that row's id and short remark to the listener, and dismisses.
 */
package com.rennofen.mall.ui.coupon;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennofen.mall.R;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.ui.coupon.adapter.StoreRankingAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public class StoreRankingPopupview extends PartShadowPopupView {

    public static StoreRankingPopupview newInstance(View view, int sort, DataListener dataListener, XPopupCallback callback) {
        Context context = view.getContext();
        StoreRankingPopupview popupview = (StoreRankingPopupview) new XPopup.Builder(context)
                .atView(view)
                .setPopupCallback(callback)
                .asCustom(new StoreRankingPopupview(context));
        popupview.dataListener = dataListener;
        popupview.sort = sort;
        return popupview;
    }

    StoreRankingAdapter mStoreIntegratedAdapter;
    RecyclerView recyclerView;
    DataListener dataListener;
    /**
     * Id of the option to mark as checked when the list is created; it lines up with the ids 0 to
     * 2 that getStoreIntegratedEntities assigns.
     */
    int sort;

    public StoreRankingPopupview(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_store_ranking;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mStoreIntegratedAdapter = new StoreRankingAdapter(getContext(), getStoreIntegratedEntities());
        // The clicked row is marked as checked before the popup dismisses. The listener receives
        // the option id as the new sort and the remark as a short title.
        mStoreIntegratedAdapter.setOnItemClickListener((v, position) -> {
            StoreBrandEntity entity = mStoreIntegratedAdapter.getItem(position);
            mStoreIntegratedAdapter.setCheckId(entity.getId());
            if (dataListener != null) {
                dataListener.chooseFinish(entity.getId(), entity.getRemark());
            }
            dismiss();
        });
        // sort is read here, so it must be assigned before onCreate runs; newInstance sets it
        // right after building the popup.
        mStoreIntegratedAdapter.setCheckId(sort);
        recyclerView.setAdapter(mStoreIntegratedAdapter);
    }

    /**
     * Builds the three options with ids 0, 1 and 2 in display order. Each carries a full name
     * shown in the row and a shorter remark that is passed out through chooseFinish.
     */
    private List<StoreBrandEntity> getStoreIntegratedEntities(){
        List<StoreBrandEntity> entities = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            StoreBrandEntity entity = new StoreBrandEntity();
            entity.setId(i);
            if (i == 0) {
                entity.setName("综合排序");
                entity.setRemark("综合");
            } else if (i == 1) {
                entity.setName("距离优先");
                entity.setRemark("距离");
            } else {
                entity.setName("销量优先");
                entity.setRemark("销量");
            }
            entities.add(entity);
        }
        return entities;
    }

    public interface DataListener {
        void chooseFinish(int sort, String titleRemark);
    }


}
