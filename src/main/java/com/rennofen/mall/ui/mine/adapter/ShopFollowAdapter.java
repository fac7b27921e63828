/*
 * Binds the followed-shop list as swipeable rows: each row shows the shop name, hot count and
 * avatar, opens the store screen on tap, and reveals a delete button when swiped from the right.
 * The row and delete clicks are separate listener classes that reach back into this adapter for
 * the activity and the item manager. mItemManger, inherited from RecyclerSwipeAdapter, tracks
 * which rows are open and is bound per position here. getSwipeLayoutResourceId tells it which view
 * in each row is the SwipeLayout.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.ShopFollowModel;
import com.rennofen.mall.ui.mine.activity.ShopFollowActivity;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 描述：商铺列表
 */
public class ShopFollowAdapter extends RecyclerSwipeAdapter<ShopFollowAdapter.ViewHolder> {
    /**
     * The caller's list is kept as passed, so getItemCount and binding read whatever that list
     * holds at the time.
     */
    private List<ShopFollowModel> models;
    /**
     * Package-visible for FollowShopItemClickListener and FollowShopCancelClickListener, which
     * start the store screen and cancel follows through it.
     */
    ShopFollowActivity activity;
    private ViewHolder holder;


    public ShopFollowAdapter(ShopFollowActivity activity, List<ShopFollowModel> models) {
        this.activity = activity;
        this.models = models;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_shopfollow_item, viewGroup, false);
        holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The row is read by the position passed in, and new listeners are built on every bind, so
        // a reused holder never keeps an older model.
        final ShopFollowModel model = models.get(position);
        holder.tv_shopname.setText(model.getShopName());
        // Concatenating with "" turns the count into text, so setText gets a string rather than a
        // number.
        holder.tv_goods_name.setText("" + model.getHotCount());
        ImageLoaderUtil.loadImage(model.getShopAvatar(), holder.ivPic, R.drawable.default_loading);
        holder.rlItem.setOnClickListener(new FollowShopItemClickListener(this, model));
        holder.swipe.setDragEdge(SwipeLayout.DragEdge.Right);
        holder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        // Registers this position's row with the swipe item manager, so the manager tracks whether
        // the row at this position is open or closed.
        this.mItemManger.bind(holder.llChild, position);
        // 取消关注商铺
        holder.tvDelete.setOnClickListener(new FollowShopCancelClickListener(this, model));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * The fields are package-visible and not final because
     * ShopFollowAdapter$ViewHolder_ViewBinding assigns them and later clears them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_red_icon)
        CircleImageView ivPic;
        @BindView(R.id.tv_shopname)
        TextView tv_shopname;
        @BindView(R.id.tv_goods_name)
        TextView tv_goods_name;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.swipe)
        SwipeLayout swipe;
        @BindView(R.id.ll_child)
        LinearLayout llChild;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every @BindView field before onBindViewHolder first
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
