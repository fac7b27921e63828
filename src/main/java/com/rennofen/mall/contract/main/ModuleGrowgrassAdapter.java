/*
 * Binds community post rows from the presenter's commentList. A post with at least one file shows
 * its first file's picture, the member's avatar and name, the post text, and its collection count.
 * The count's icon and color follow the collection state, and a badge marks the file type. Such a
 * post also gets a collect listener and a row listener, while a post with an empty file list has
 * all of these views reset and both listeners removed.
 */
package com.rennofen.mall.contract.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class ModuleGrowgrassAdapter extends BaseDelegateAdapter {
    final ModuleContract.Presenter this$0;

    /**
     * Keeps the presenter whose commentList and view supply every value bound by this adapter.
     */
    ModuleGrowgrassAdapter(ModuleContract.Presenter this$0, Context context, com.alibaba.android.vlayout.LayoutHelper helper, int viewType, List dataList, int itemLayoutId) {
        super(context, helper, viewType, dataList, itemLayoutId);
        this.this$0 = this$0;
    }

    @Override
    @SuppressLint({"RecyclerView"})
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A post with no files has its views and listeners cleared, so a recycled holder does not
        // keep the content of its previous row.
        if (this.this$0.commentList.get(position).getCommunityFileList().size() != 0) {
            // Only the first entry of the file list is used for the picture. getCommunityFileList
            // must not return null, or the size check above throws.
            ImageLoaderUtil.displayImage(this.this$0.commentList.get(position).getCommunityFileList().get(0).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
            ImageLoaderUtil.displayImage(this.this$0.commentList.get(position).getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
            ((TextView) holder.getView(R.id.memberName)).setText(this.this$0.commentList.get(position).getMemberName());
            ((TextView) holder.getView(R.id.communityText)).setText(this.this$0.commentList.get(position).getCommunity().getCommunityText());
            ((TextView) holder.getView(R.id.iv_sc)).setText(this.this$0.commentList.get(position).getCommunity().getCollectionAmount() + "");
            // An isCollection of 0 shows dz_icon with color_333333 text; any other value shows
            // gz_icon_red with color_FF0D86 text.
            if (this.this$0.commentList.get(position).getIsCollection() == 0) {
                ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.this$0.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                ((TextView) holder.getView(R.id.iv_sc)).setTextColor(this.this$0.getView().getContextActivity().getResources().getColor(R.color.color_333333));
            } else {
                ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.this$0.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                ((TextView) holder.getView(R.id.iv_sc)).setTextColor(this.this$0.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
            }
            ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(new ModuleGrowgrassCollectClickListener(this, position, holder));
            // File type 0 gets the img_icon badge and any other type gets sp_icon_window.
            // ModuleGrowgrassItemClickListener tests the same value to pick the image or the video
            // details screen.
            if (this.this$0.commentList.get(position).getCommunityFileList().get(0).getCommunityFileType() == 0) {
                ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.img_icon);
            } else {
                ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.sp_icon_window);
            }
            // The click listener is attached only here; rows without files have it cleared.
            holder.getView(R.id.ll_gv_item).setOnClickListener(new ModuleGrowgrassItemClickListener(this, position));
        } else {
            ((ImageView) holder.getView(R.id.iv_pic)).setImageResource(R.drawable.default_loading);
            ((CircleImageView) holder.getView(R.id.memberUrl)).setImageResource(R.drawable.default_loading);
            ((TextView) holder.getView(R.id.memberName)).setText("");
            ((TextView) holder.getView(R.id.communityText)).setText("");
            ((TextView) holder.getView(R.id.iv_sc)).setText("");
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(null);
            ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(0);
            // ModuleGrowgrassItemClickListener reads the first file of the post at its position. A
            // post with an empty file list has no such file, so leaving a recycled listener here
            // would reach into an empty list.
            holder.getView(R.id.ll_gv_item).setOnClickListener(null);
        }
    }
}
