/*
 * Shows a grid of images from a list of source strings, plus one extra add tile after the last
 * image while the count is below maxNum or no limit is set. Every row uses the same layout, and
 * bindItem switches between the image panel and the add panel by position. Taps go to three
 * listener classes that hold this adapter: the add tile calls addPicClickListener, the delete icon
 * removes from pictures and notifies, and an image tap reports to itemClickListener. The pictures
 * list object is shared with those listeners and with whoever passed it to setPictures.
 */
package com.rennofen.mall.ui.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;

import java.util.ArrayList;
import java.util.List;

public class ReturnApplyGridImageAdapter extends RecyclerView.Adapter {
    /**
     * Sentinel for maxNum meaning the add tile is shown however many images there are.
     */
    public static final int NO_LIMIT = -1;

    public static final int TYPE_ADD = 1;
    public static final int TYPE_PIC = 2;
    protected OnItemClickListener itemClickListener;
    /**
     * Package-private so the delete listener can remove entries from it directly.
     */
    List<String> pictures = new ArrayList<>();
    onAddPicClickListener addPicClickListener;
    private Context context;
    private LayoutInflater inflater;
    private int maxNum = NO_LIMIT;

    public ReturnApplyGridImageAdapter(Context context, onAddPicClickListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = listener;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * Keeps the given list itself, not a copy, so later removals by the delete icon also change
     * the caller's list; no notify call is made here.
     */
    public void setPictures(List<String> pictures) {
        this.pictures = pictures;
    }

    @Override
    public int getItemCount() {
        // With maxNum 3, two images give 3 rows and position 2 is the add tile; three images give
        // 3 rows and no add tile, since position 3 is never reached.
        if (maxNum == NO_LIMIT || pictures.size() < maxNum) {
            return pictures.size() + 1;
        }
        return pictures.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last image is the add tile, which exists only when
        // getItemCount added it.
        if (isAddPosition(position)) {
            return TYPE_ADD;
        } else {
            return TYPE_PIC;
        }
    }

    public ReturnApplyGridImageAdapter.ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not used: both kinds share one layout and bindItem hides the panel that does
        // not apply.
        View view = inflater.inflate(R.layout.adapter_release_a, parent, false);
        ReturnApplyGridImageAdapter.ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    private boolean isAddPosition(int position) {
        return position == pictures.size();
    }

    public void bindItem(final ReturnApplyGridImageAdapter.ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.rl_img.setVisibility(View.GONE);
            viewHolder.rl_insert.setVisibility(View.VISIBLE);
            // Shows the current count over maxNum, for example "2/3".
            viewHolder.tv_img_num.setText(pictures.size() + "/" + maxNum);
            viewHolder.rl_insert.setOnClickListener(new ReturnImageAddClickListener(this));
        } else {
            viewHolder.rl_img.setVisibility(View.VISIBLE);
            viewHolder.rl_insert.setVisibility(View.GONE);
            viewHolder.iv_del.setOnClickListener(new ReturnImageDeleteClickListener(this, viewHolder));
            // The tap listener is attached only if itemClickListener was set before this row was
            // bound; rows bound earlier keep no tap listener until they are bound again.
            if (itemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new ReturnImageItemClickListener(this, viewHolder));
            }
            // Image rows always have position < pictures.size(), so this get stays in range.
            ImageLoaderUtil.loadImageWithPlaceholder(pictures.get(position), viewHolder.iv_pic, R.drawable.default_loading);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_del;
        ImageView iv_pic;
        RelativeLayout rl_img;
        RelativeLayout rl_insert;
        TextView tv_img_num;

        public ViewHolder(View itemView) {
            super(itemView);
            rl_img = itemView.findViewById(R.id.rl_img);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            iv_del = itemView.findViewById(R.id.iv_del);
            rl_insert = itemView.findViewById(R.id.rl_insert);
            tv_img_num = itemView.findViewById(R.id.tv_img_num);
        }
    }
}
