/*
 * Binds one post per cell of the grid built by initStaggeredGridNew. Unlike the older grid
 * adapter, it does not resize the picture; it also shows a famous badge and a flow of label tags.
 * The post data comes from the modules list by position, and the presenter supplies drawables and
 * colors. Each bind attaches collect and item click listeners that capture the position and lead
 * into the presenter or into a detail activity.
 */
package com.rennofen.mall.contract.discovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.famousteacher.adapter.LabelTagAdapter;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class LatestGrowgrassNewGridAdapter extends BaseDelegateAdapter {
   /**
    * A raw list of GrowgrassPageModel. Its order must match the presenter's commentList, because
    * the collect path uses the same position in both.
    */
   final List modules;
   final LatestGrowgrassContract.Presenter presenter;

   /**
    * Takes no width value, because pictures here keep the height set by the layout.
    */
   LatestGrowgrassNewGridAdapter(LatestGrowgrassContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List modules) {
      super(context, layoutHelper, layoutId, count, viewType);
      this.presenter = presenter;
      this.modules = modules;
   }

   @Override
   public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
      super.onBindViewHolder(holder, position);
      // Posts without files get the placeholder image, no type icon and no detail click; all
      // other fields are bound so a reused holder does not keep the previous post's content.
      boolean hasFiles = ((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().size() != 0;
      // Only the first file is shown. Its path is loaded with default_loading as the placeholder.
      if (hasFiles) {
         ImageLoaderUtil.loadImageWithPlaceholder(((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().get(0).getCommunityPath(), (ImageView)holder.getView(R.id.iv_pic), R.drawable.default_loading);
      } else {
         ((ImageView)holder.getView(R.id.iv_pic)).setImageResource(R.drawable.default_loading);
      }

      // The avatar uses the same placeholder as the picture.
      ImageLoaderUtil.loadImageWithPlaceholder(((GrowgrassPageModel)this.modules.get(position)).getMemberUrl(), (CircleImageView)holder.getView(R.id.memberUrl), R.drawable.default_loading);
      ((TextView)holder.getView(R.id.memberName)).setText(((GrowgrassPageModel)this.modules.get(position)).getMemberName());
      ((TextView)holder.getView(R.id.communityText)).setText(((GrowgrassPageModel)this.modules.get(position)).getCommunity().getCommunityText());
      ((TextView)holder.getView(R.id.iv_sc)).setText(((GrowgrassPageModel)this.modules.get(position)).getCommunity().getCollectionAmount() + "");
      // The collect state picks the same icon and color pairs that setUserAction sets after a
      // toggle.
      if (((GrowgrassPageModel)this.modules.get(position)).getIsCollection() == 0) {
         ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
         ((TextView)holder.getView(R.id.iv_sc)).setTextColor(this.presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
      } else {
         ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
         ((TextView)holder.getView(R.id.iv_sc)).setTextColor(this.presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
      }

      ((TextView)holder.getView(R.id.iv_sc)).setOnClickListener(new LatestGrowgrassNewGridCollectClickListener(this, position, holder));
      // No files clears the type icon. File type 0 shows img_icon, and any other type shows
      // sp_icon_window.
      if (!hasFiles) {
         ((ImageView)holder.getView(R.id.iv_video)).setBackgroundResource(0);
      } else if (((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().get(0).getCommunityFileType() == 0) {
         ((ImageView)holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.img_icon);
      } else {
         ((ImageView)holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.sp_icon_window);
      }

      // The detail listener relies on a first file existing, so it is attached only when hasFiles
      // is true.
      if (hasFiles) {
         holder.getView(R.id.ll_gv_item).setOnClickListener(new LatestGrowgrassNewGridItemClickListener(this, position));
      } else {
         holder.getView(R.id.ll_gv_item).setOnClickListener(null);
      }
      // The famous badge is set on every bind, both ways, so a reused cell does not keep the
      // previous post's badge.
      if (((GrowgrassPageModel)this.modules.get(position)).isFamous()) {
         holder.setVisible(R.id.tv_famous, true);
      } else {
         holder.setVisible(R.id.tv_famous, false);
      }

      ((TagFlowLayout)holder.getView(R.id.flowlayout)).setAdapter(new LabelTagAdapter(((GrowgrassPageModel)this.modules.get(position)).getLabels()));
   }
}
