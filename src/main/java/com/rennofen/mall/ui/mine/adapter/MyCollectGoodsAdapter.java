/*
 * Fills the saved-goods rows from a list of CollectGoodsModel.ListBean that it holds by reference,
 * and wires each row's taps to the two click listeners. onBindViewHolder styles a row by its goods
 * state, fills text and image, sets the swipe to pull out from the right and registers it with the
 * base class's item manager. Row taps open the details page, and delete taps call back into
 * fragment, the field both listeners read.
 */
package com.rennofen.mall.ui.mine.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.CollectGoodsModel;
import com.rennofen.mall.ui.mine.fragment.MyCollectGoodsFragment;
import com.rennofen.mall.util.ViewUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

/**
 * Swipe-aware adapter for the saved-goods list; the base class reads the swipe view id from getSwipeLayoutResourceId(int)
 * and tracks open items.
 */
public class MyCollectGoodsAdapter extends RecyclerSwipeAdapter<MyCollectGoodsAdapter.ViewHolder> {

    private List<CollectGoodsModel.ListBean> goodsList;
    /**
     * Package-visible so the listeners in this package can reach the fragment for its activity and
     * for deleteCollect.
     */
    MyCollectGoodsFragment fragment;
    private MyCollectGoodsAdapter.ViewHolder viewHolder;

    public MyCollectGoodsAdapter(MyCollectGoodsFragment fragment, List<CollectGoodsModel.ListBean> goodsList) {
        this.fragment = fragment;
        this.goodsList = goodsList;
    }

    @Override

    public MyCollectGoodsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_mycollect_goods, parent, false);
        viewHolder = new MyCollectGoodsAdapter.ViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyCollectGoodsAdapter.ViewHolder holder, final int position) {
        final CollectGoodsModel.ListBean bean = goodsList.get(position);
        // Both branches set all three views, since a recycled holder keeps the visibility and
        // colours its previous item had. Example: state 0 shows tvUngoods and greys tag and price
        // with color_666666; any other value, such as 1, hides tvUngoods and uses color_ffff0d86.
        if (bean.getGoodsState() == 0) {
            holder.tvUngoods.setVisibility(View.VISIBLE);
            holder.tvTag.setTextColor(fragment.getResources().getColor(R.color.color_666666));
            holder.tvPrice.setTextColor(fragment.getResources().getColor(R.color.color_666666));
        } else {
            holder.tvUngoods.setVisibility(View.GONE);
            holder.tvTag.setTextColor(fragment.getResources().getColor(R.color.color_ffff0d86));
            holder.tvPrice.setTextColor(fragment.getResources().getColor(R.color.color_ffff0d86));
        }
        holder.ivName.setText(bean.getGoodsName());
        // These views are hidden on every bind, so nothing in this adapter shows them.
        holder.tvActive.setVisibility(View.GONE);
        holder.tvSelfstore.setVisibility(View.GONE);
        holder.tvSelfpickup.setVisibility(View.GONE);
        holder.tvPrice.setText(ViewUtils.formatTwoDecimalsDown(bean.getPrice()));
        holder.tvPlantCommentNum.setText(holder.tvPlantCommentNum.getContext().getString(R.string.plant_comment_num, bean.getPlantCommentNum()));
        holder.llIntegralPrice.setVisibility(View.GONE);
        ImageLoaderUtil.loadImage(bean.getImage(), holder.ivPic, R.drawable.default_loading);
        // A new listener is made on each bind so it captures this position's bean rather than the
        // one the recycled holder last showed.
        holder.rlItem.setOnClickListener(new CollectGoodsItemClickListener(this, bean));
        holder.swipe.setDragEdge(SwipeLayout.DragEdge.Right);
        holder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        // bind ties llChild to the position so the base class can track which items are open,
        // using the id from getSwipeLayoutResourceId.
        mItemManger.bind(holder.llChild, position);
        // The holder itself is passed so the delete listener can close this row's swipe after
        // deleting.
        holder.tvDelete.setOnClickListener(new CollectGoodsDeleteClickListener(this, bean, holder));
    }

    @Override
    public int getItemCount() {
        // Sized by the list passed in, which this adapter never copies; an empty list gives no
        // rows.
        return goodsList.size();
    }

    // Id of the SwipeLayout inside each item.
    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    /**
     * Fields are package-visible, not private, because the binding class writes to them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.iv_name)
        TextView ivName;
        @BindView(R.id.tv_point)
        TextView tvPoint;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_active)
        TextView tvActive;
        @BindView(R.id.ll)
        LinearLayout ll;
        @BindView(R.id.tv_integral_price)
        TextView tvIntegralPrice;
        @BindView(R.id.ll_integral_price)
        LinearLayout llIntegralPrice;
        @BindView(R.id.ll_price)
        LinearLayout llPrice;
        @BindView(R.id.tv_selfstore)
        TextView tvSelfstore;
        @BindView(R.id.tv_selfpickup)
        TextView tvSelfpickup;
        @BindView(R.id.tv_plantCommentNum)
        TextView tvPlantCommentNum;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;
        @BindView(R.id.swipe)
        SwipeLayout swipe;
        @BindView(R.id.ll_child)
        LinearLayout llChild;
        @BindView(R.id.tv_ungoods)
        TextView tvUngoods;
        @BindView(R.id.tv_tag)
        TextView tvTag;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
