package com.rennofen.mall.ui.coupon.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rennofen.mall.R;
import com.rennofen.mall.model.coupon.StoreBrandEntity;

import java.util.List;

/**
 * Store brand (or sort choice) rows of the filter layer; the row whose id equals the check id is
 * highlighted.
 */
public class StoreBrandAdapter extends RecyclerBaseAdapter<StoreBrandEntity> {
    /**
     * Starts at 0, the id of the "all" entry or of the first sort choice.
     */
    private int mCheckId = 0;

    public StoreBrandAdapter(@NonNull Context context, @NonNull List<StoreBrandEntity> data) {
        super(context, data);
    }

    /**
     * Redraws only when the id actually changes, so setting the current id again costs nothing.
     */
    public void setCheckId(int id) {
        if (mCheckId != id) {
            mCheckId = id;
            notifyDataSetChanged();
        }
    }

    /**
     * Fills the adapter's own list, so a list the caller passed to the constructor stays in use.
     */
    public void setDataListChanged(@NonNull List<StoreBrandEntity> dataList) {
        // dataList must not be this adapter's own list: clear would empty it before addAll copies,
        // leaving no rows.
        getDataList().clear();
        getDataList().addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    protected void bindDataForView(ViewHolder holder, StoreBrandEntity entity, int position) {
        if (entity == null) {
            return;
        }
        holder.setText(R.id.tv_item_title, entity.getName());
        // Only an exact id match is highlighted. If no entry has the check id, every row keeps the
        // plain colour.
        holder.setTextColor(R.id.tv_item_title, entity.getId() == mCheckId ? R.color.color_C8A063 : R.color.color_202020);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_three_level_link, parent, false));
    }
}
