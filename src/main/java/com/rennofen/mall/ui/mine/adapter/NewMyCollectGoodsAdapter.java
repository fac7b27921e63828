/*
 * Supplies rows for a swipeable list of collected goods, backed by the list passed to the
 * constructor. onCreateViewHolder inflates adapter_mycollect_goods into a ViewHolder whose fields
 * ButterKnife fills. onBindViewHolder fills one row from the item at that position and greys the
 * row out when its goods state is 0. It also attaches a row-tap listener and a delete listener,
 * each capturing this adapter and the item. The delete listener reaches the presenter through this
 * adapter to call delCollect.
 */
package com.rennofen.mall.ui.mine.adapter;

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
import com.rennofen.mall.contract.mine.NewMyCollectContract;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.mine.CollectGoodsModel;
import com.rennofen.mall.util.ViewUtils;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.List;

public class NewMyCollectGoodsAdapter extends RecyclerSwipeAdapter {


    /**
     * Holds the most recently inflated ViewHolder; each inflateViewHolder call overwrites it.
     */
    private ViewHolder currentHolder;

    @Override
    public void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder viewHolder, int position) {
        bindGoodsView((ViewHolder) viewHolder, position);
    }

    @Override
    public android.support.v7.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    /**
     * Package-private so NewCollectGoodsDeleteClickListener can call presenter.delCollect through
     * the adapter.
     */
    NewMyCollectContract.Presenter presenter;
    /**
     * The caller's list is stored as given, not copied; getItemCount and bindGoodsView read it
     * directly.
     */
    private List<CollectGoodsModel.ListBean> goodsList;

    public NewMyCollectGoodsAdapter(NewMyCollectContract.Presenter presenter, List<CollectGoodsModel.ListBean> goodsList) {
        this.presenter = presenter;
        this.goodsList = goodsList;
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is still
        // passed so the row gets proper layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mycollect_goods, parent, false);
        currentHolder = new ViewHolder(v);
        return currentHolder;
    }

    public void bindGoodsView(ViewHolder viewHolder, int position) {
        // position must lie in 0..getItemCount()-1, or get throws.
        final CollectGoodsModel.ListBean goodsModel = goodsList.get(position);

        // Both branches set the label visibility and both colours, because a recycled holder
        // otherwise keeps the grey or pink left by its previous item.
        if(goodsModel.getGoodsState() == 0){
            viewHolder.tvUngoods.setVisibility(View.VISIBLE);
            viewHolder.tvTag.setTextColor(viewHolder.tvTag.getResources().getColor(R.color.color_666666));
            viewHolder.tvPrice.setTextColor(viewHolder.tvPrice.getResources().getColor(R.color.color_666666));
        }else {
            viewHolder.tvUngoods.setVisibility(View.GONE);
            viewHolder.tvTag.setTextColor(viewHolder.tvTag.getResources().getColor(R.color.color_ffff0d86));
            viewHolder.tvPrice.setTextColor(viewHolder.tvPrice.getResources().getColor(R.color.color_ffff0d86));
        }

        viewHolder.ivName.setText(goodsModel.getGoodsName());

        // These three views, and llIntegralPrice below, are hidden for every item whatever its
        // data.
        viewHolder.tvActive.setVisibility(View.GONE);
        viewHolder.tvSelfstore.setVisibility(View.GONE);
        viewHolder.tvSelfpickup.setVisibility(View.GONE);


        viewHolder.tvPrice.setText(ViewUtils.formatTwoDecimalsDown(goodsModel.getPrice()));
        // The comment count fills the placeholder in R.string.plant_comment_num.
        viewHolder.tvPlantCommentNum.setText(viewHolder.tvPlantCommentNum.getContext().getString(R.string.plant_comment_num, goodsModel.getPlantCommentNum()));
        viewHolder.llIntegralPrice.setVisibility(View.GONE);

        ImageLoaderUtil.loadImage(goodsModel.getImage(), viewHolder.ivPic, R.drawable.default_loading);
        // A new listener is created on each bind so it captures the item now at this position, not
        // one the holder showed before.
        viewHolder.rlItem.setOnClickListener(new NewCollectGoodsItemClickListener(this, goodsModel));
        // The row swipes open from the right edge, pulling the hidden delete control out.
        viewHolder.swipe.setDragEdge(SwipeLayout.DragEdge.Right);
        viewHolder.swipe.setShowMode(SwipeLayout.ShowMode.PullOut);
        // mItemManger is inherited from RecyclerSwipeAdapter; llChild and the position are
        // registered with it on every bind.
        mItemManger.bind(viewHolder.llChild, position);

        // The delete listener also receives the holder so it can close this row's swipe after
        // requesting deletion.
        viewHolder.tvDelete.setOnClickListener(new NewCollectGoodsDeleteClickListener(this, goodsModel, viewHolder));
    }

    @Override
    public int getItemCount() {
        return goodsList.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every position uses the same id, matching the swipe field bound in ViewHolder.
        return R.id.swipe;
    }

    static class ViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder {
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
            // ButterKnife.bind fills the annotated fields through
            // NewMyCollectGoodsAdapter$ViewHolder_ViewBinding; the Unbinder it returns is
            // discarded here.
            ButterKnife.bind(this, view);
        }
    }
}
