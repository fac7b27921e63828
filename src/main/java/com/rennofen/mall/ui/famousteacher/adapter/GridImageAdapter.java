/*
 * Shows picked pictures in a grid. While the grid is below the limit set by setMaxCount, it
 * appends one extra cell that acts as an add button. Every cell inflates adp_grid_image, and
 * binding switches between its image part and its add part by view type. Deleting a picture edits
 * the list given to setPictures and sends the remove, insert and range-change notifications that
 * keep the add cell in step. Item taps go to an optional OnItemClickListener, and add taps go to
 * the listener given at construction.
 */
package com.rennofen.mall.ui.famousteacher.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：图片网格，未达上限时末尾为添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Starts empty, so the grid shows only the add cell until setPictures is called.
     */
    List<GrowgrassPageModel.FileBean> pictures = new ArrayList<>();
    public static final int TYPE_ADD = 0x001;
    public static final int TYPE_IMAGE = 0x002;
    /**
     * maxCount value meaning no limit; with it the add cell is always present.
     */
    public static final int UNLIMITED = -1;
    private int maxCount = UNLIMITED;
    private LayoutInflater inflater;
    private Context context;
    onAddPicClickListener addPicClickListener;
    public GridImageAdapter(Context context,onAddPicClickListener listener){
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.addPicClickListener = listener;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so deletions in the grid remove from
     * that list. No change notification is sent here.
     */
    public void setPictures(List<GrowgrassPageModel.FileBean> pictures){
        this.pictures = pictures;
    }

    @Override
    public int getItemCount() {
        // With maxCount 9, nine pictures give nine cells and no add cell, while three pictures
        // give four cells with the add cell at position 3. A maxCount of 0 never shows the add
        // cell.
        if (maxCount != UNLIMITED && pictures.size() >= maxCount) {
            return pictures.size();
        }
        return pictures.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_IMAGE;
        }
    }


    @Override
    public GridImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.adp_grid_image,parent,false);
        return new ViewHolder(view);
    }

    private boolean isAddPosition(int position) {
        // The add cell is the slot just past the last picture. When the grid is full, that slot
        // lies beyond getItemCount and is never bound.
        return position == pictures.size();
    }

    @Override
    public void onBindViewHolder(GridImageAdapter.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);
        if (itemType == TYPE_ADD) {
            holder.rl_img.setVisibility(View.GONE);
            holder.rl_insert.setVisibility(View.VISIBLE);
            holder.rl_insert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Called without a null check, so the constructor's listener must be non-null
                    // whenever the add cell can be tapped.
                    addPicClickListener.onAddPicClick();
                }
            });
        } else {
            holder.rl_img.setVisibility(View.VISIBLE);
            holder.rl_insert.setVisibility(View.GONE);
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = holder.getAdapterPosition();
                    // 这里有时会返回 -1 造成数据下标越界异常
                    if (index != RecyclerView.NO_POSITION) {
                        // The count before removal tells whether the add cell reappears. With
                        // maxCount 3 and three pictures the count is 3; after removing one it is 2
                        // + 1 = 3 again.
                        int count = getItemCount();
                        pictures.remove(index);
                        notifyItemRemoved(index);
                        // A full grid gets its add slot back, so the count stays and the slot is
                        // inserted at the end.
                        if (getItemCount() == count) {
                            notifyItemInserted(pictures.size());
                        }
                        // Rebinds the cells from the removed index onward so their positions and
                        // images match the shifted list.
                        notifyItemRangeChanged(index, pictures.size());
                    }
                }
            });
            if(onItemClickListener != null){
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position is read at click time rather than bind time, so it stays
                        // correct after deletions shift the cells.
                        int index = holder.getAdapterPosition();
                        onItemClickListener.onItemClick(index, v);
                    }
                });
            }
            // When StringUtils.isEmpty rejects the community path, the local path is loaded instead.
            if(!StringUtils.isEmpty(pictures.get(position).getCommunityPath())) {
                ImageLoaderUtil.loadImage(pictures.get(position).getCommunityPath(), holder.iv_pic, R.drawable.default_loading);
            }else{
                ImageLoaderUtil.loadImage(pictures.get(position).getLocalPath(), holder.iv_pic, R.drawable.default_loading);
            }
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        RelativeLayout rl_img;
        ImageView iv_pic;
        ImageView iv_del;
        RelativeLayout rl_insert;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_img = itemView.findViewById(R.id.rl_img);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_del = itemView.findViewById(R.id.iv_del);
            rl_insert = itemView.findViewById(R.id.rl_insert);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener2){
        onItemClickListener = onItemClickListener2;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
