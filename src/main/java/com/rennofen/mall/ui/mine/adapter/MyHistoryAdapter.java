/*
 * Draws a flat list in which date headers and the goods seen on each date sit side by side.
 * Headers are HistoryGroupModel rows of item type 0, and goods are HistoryModel rows. A header and
 * its goods belong together when their itemId values are equal. The adapter never changes a check
 * state, removes a row or adds one itself. Check changes, deletes and the look-alike button are
 * handed to listeners along with the shared list and a position. The header box is then recomputed
 * from its goods on the next bind. setEditMode switches between check boxes and delete buttons and
 * rebinds every row.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.HistoryGroupModel;
import com.rennofen.mall.model.mine.HistoryItemModel;
import com.rennofen.mall.model.mine.HistoryModel;

import java.util.List;

/**
 * Browse history rows: a date header (item type 0) followed by the goods seen that day (item
 * type 1). In edit mode every row shows a check box; a header's box checks its whole day.
 */
public class MyHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type 0 is the only type the adapter tests for; any other value is drawn as a goods row.
     */
    private static final int TYPE_GROUP = 0;

    private final Context context;
    /**
     * The activity's own list, so its changes show after a notify.
     */
    private final List<HistoryItemModel> list;
    /**
     * Decides whether rows show check boxes or delete buttons, and what a tap on a goods row does.
     */
    private boolean editMode;
    private OnCheckChangeListener onCheckChangeListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnBtnClickListener onBtnClickListener;

    public MyHistoryAdapter(Context context, List<HistoryItemModel> list, boolean editMode) {
        this.context = context;
        this.list = list;
        this.editMode = editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        onCheckChangeListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        onDeleteClickListener = listener;
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        onBtnClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes from the model itself, so the list decides the mix of headers and goods.
        return list.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_GROUP) {
            return new GroupHolder(inflater.inflate(R.layout.adapter_history_group, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.adapter_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The holder class follows the view type, so these casts hold only while every type 0 row
        // is a HistoryGroupModel and every other row is a HistoryModel.
        if (holder instanceof GroupHolder) {
            bindGroup((GroupHolder) holder, (HistoryGroupModel) list.get(position));
        } else {
            bindItem((ItemHolder) holder, (HistoryModel) list.get(position), position);
        }
    }

    private void bindGroup(GroupHolder holder, final HistoryGroupModel group) {
        holder.tvDate.setText(group.getDate());
        holder.cbCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Drops any checked-change listener left on a recycled box, so the setChecked below
        // reports to no one. The box reacts only through its click listener.
        holder.cbCheck.setOnCheckedChangeListener(null);
        // The header keeps no state of its own; its box is derived from its goods each time it is
        // bound.
        holder.cbCheck.setChecked(isGroupChecked(group));
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click listener runs after the box has toggled, so this is the state the user
                // just chose.
                boolean checked = ((CheckBox) v).isChecked();
                // Every goods row of the day takes the header's state.
                for (int i = 0; i < list.size(); i++) {
                    HistoryItemModel model = list.get(i);
                    if (model.getItemType() != TYPE_GROUP && group.getItemId().equals(model.getItemId())
                            && onCheckChangeListener != null) {
                        // Each matching goods row is reported one by one with its position in the
                        // list. The adapter does not set the models itself, so the header only
                        // turns checked if the receiver updates them.
                        onCheckChangeListener.onCheckedChanged(list, i, checked);
                    }
                }
                // Redraws every row, so the goods boxes show the new states and the header is
                // recomputed.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * True only when the header has at least one goods row and all of them are checked. For
     * example, two goods of which one is unchecked give false, and a header with no goods also
     * gives false.
     */
    private boolean isGroupChecked(HistoryGroupModel group) {
        boolean hasChild = false;
        for (HistoryItemModel model : list) {
            if (model.getItemType() != TYPE_GROUP && group.getItemId().equals(model.getItemId())) {
                hasChild = true;
                if (!model.isChecked()) {
                    return false;
                }
            }
        }
        return hasChild;
    }

    private void bindItem(final ItemHolder holder, final HistoryModel item, final int position) {
        ImageLoaderUtil.loadImageWithPlaceholder(item.getImgUrl(), holder.ivPic, R.drawable.default_loading);
        holder.tvName.setText(item.getGoodsName());
        holder.tvPrice.setText(String.valueOf(item.getPrice()));
        holder.cbCheck.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(editMode ? View.GONE : View.VISIBLE);
        // The box is set straight from the model with no checked-change listener attached, so
        // binding triggers no callback.
        holder.cbCheck.setChecked(item.isChecked());
        holder.cbCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckChangeListener != null) {
                    // The position is read at click time rather than taken from the bind, so it
                    // stays right after rows before it were removed.
                    onCheckChangeListener.onCheckedChanged(list, holder.getAdapterPosition(), ((CheckBox) v).isChecked());
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDeleteClickListener != null) {
                    // The receiver gets the list and the position and must remove the row and
                    // notify the adapter itself.
                    onDeleteClickListener.onDeleteClick(list, holder.getAdapterPosition());
                }
            }
        });
        holder.tvLookAlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnClickListener != null) {
                    onBtnClickListener.onBtnClick(item);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap on the row toggles its check box instead of opening the goods.
                if (editMode) {
                    // performClick toggles the box and runs its click listener, so a row tap takes
                    // the same path as a tap on the box.
                    holder.cbCheck.performClick();
                } else {
                    // Opens the goods page through the ARouter path, passing the goods id under
                    // "goodsId".
                    ARouter.getInstance().build("/goods/GoodsDetailsActivity").withInt("goodsId", item.getGoodsId()).navigation();
                }
            }
        });
    }

    static class GroupHolder extends RecyclerView.ViewHolder {
        final TextView tvDate;
        final CheckBox cbCheck;

        GroupHolder(View itemView) {
            super(itemView);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
        }
    }

    static class ItemHolder extends RecyclerView.ViewHolder {
        final CheckBox cbCheck;
        final ImageView ivPic;
        final TextView tvName;
        final TextView tvPrice;
        final TextView tvDelete;
        final TextView tvLookAlike;

        ItemHolder(View itemView) {
            super(itemView);
            cbCheck = (CheckBox) itemView.findViewById(R.id.cb_check);
            ivPic = (ImageView) itemView.findViewById(R.id.iv_pic);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            tvLookAlike = (TextView) itemView.findViewById(R.id.tv_look_alike);
        }
    }

    /**
     * Receives the shared list so it can change the model at the given position; nothing is
     * redrawn until someone notifies the adapter.
     */
    public interface OnCheckChangeListener {
        void onCheckedChanged(List<HistoryItemModel> list, int position, boolean isChecked);
    }

    public interface OnDeleteClickListener {
        void onDeleteClick(List<HistoryItemModel> list, int position);
    }

    public interface OnBtnClickListener {
        void onBtnClick(HistoryModel item);
    }
}
