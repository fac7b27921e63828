package com.rennofen.mall.ui.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.rennofen.mall.model.coupon.StoreBrandEntity;

import java.util.List;

/**
 * Sort choices of the ranking popup; rows are drawn as the brand rows are.
 */
public class StoreRankingAdapter extends StoreBrandAdapter {

    /**
     * Behaves exactly as StoreBrandAdapter, including setCheckId and setDataListChanged.
     */
    public StoreRankingAdapter(@NonNull Context context, @NonNull List<StoreBrandEntity> data) {
        super(context, data);
    }
}
