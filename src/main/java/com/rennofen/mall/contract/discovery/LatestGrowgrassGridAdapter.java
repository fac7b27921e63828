/*
 * Binds one post per cell of the grid built by initStaggeredGrid. When the post's first file
 * reports both a width and a height, the picture's height is set from that file's aspect ratio and
 * the screen width given at construction. The presenter supplies the context for drawables and
 * colors. Each bind installs fresh collect and item click listeners that capture the bind
 * position, so those listeners read the post at that index from modules.
 */
package com.rennofen.mall.contract.discovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.blankj.utilcode.util.SizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class LatestGrowgrassGridAdapter extends BaseDelegateAdapter {
   /**
    * A raw List whose elements are cast to GrowgrassPageModel. The collect listener reads a post
    * id from it by position, and setUserAction then changes commentList at that same position, so
    * the two lists must be in the same order.
    */
   final List modules;
   final LatestGrowgrassContract.Presenter presenter;
   /**
    * The screen width in pixels, as passed in by initStaggeredGrid.
    */
   final int widths;

   LatestGrowgrassGridAdapter(LatestGrowgrassContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List modules, int widths) {
      super(context, layoutHelper, layoutId, count, viewType);
      this.presenter = presenter;
      this.modules = modules;
      this.widths = widths;
   }

   @Override
   public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, @SuppressLint({"RecyclerView"}) final int position) {
      super.onBindViewHolder(holder, position);
      // The first file sets both the picture and the type icon. A post with no files shows only
      // the placeholder image.
      if (((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().size() != 0) {
         // The height is changed only when both dimensions are non-zero. That check also keeps the
         // ratio from dividing by zero.
         if (((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().get(0).getImageWidth() != 0 && ((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().get(0).getImageHeight() != 0) {
            ImageView imageView = (ImageView)holder.getView(R.id.iv_pic);
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            // first the image width, then the height-to-width ratio
            float imageRatio = ((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().get(0).getImageWidth();
            imageRatio = ((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().get(0).getImageHeight() / imageRatio;
            // The cell height is (widths - 34dp) / 2 × (height / width). For example, widths 1080
            // at density 3 gives (1080 - 102) / 2 = 489, and an 800×1200 image gives 489 × 1.5 =
            // 733.5, which is stored as 733. imageRatio is a float, so the ratio keeps its
            // fraction.
            layoutParams.height = (int)((this.widths - SizeUtils.dp2px(34)) / 2.0F * imageRatio);
            imageView.setLayoutParams(layoutParams);
         }

         // Loads the first file's path into the picture, with default_loading shown as the
         // placeholder.
         ImageLoaderUtil.loadImageWithPlaceholder(((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().get(0).getCommunityPath(), (ImageView)holder.getView(R.id.iv_pic), R.drawable.default_loading);
      } else {
         ((ImageView)holder.getView(R.id.iv_pic)).setImageResource(R.drawable.default_loading);
      }
      // The avatar, name, text and collect count are bound for every post, whatever its files.
      ImageLoaderUtil.loadImageWithPlaceholder(((GrowgrassPageModel)this.modules.get(position)).getMemberUrl(), (CircleImageView)holder.getView(R.id.memberUrl), R.drawable.default_loading);
      ((TextView)holder.getView(R.id.memberName)).setText(((GrowgrassPageModel)this.modules.get(position)).getMemberName());
      ((TextView)holder.getView(R.id.communityText)).setText(((GrowgrassPageModel)this.modules.get(position)).getCommunity().getCommunityText());
      ((TextView)holder.getView(R.id.iv_sc)).setText(((GrowgrassPageModel)this.modules.get(position)).getCommunity().getCollectionAmount() + "");
      // A flag of 0 means not collected and uses dz_icon with color_333333. Any other value uses
      // gz_icon_red with color_FF0D86, matching setUserAction.
      if (((GrowgrassPageModel)this.modules.get(position)).getIsCollection() == 0) {
         ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
         ((TextView)holder.getView(R.id.iv_sc)).setTextColor(this.presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
      } else {
         ((TextView)holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
         ((TextView)holder.getView(R.id.iv_sc)).setTextColor(this.presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
      }

      ((TextView)holder.getView(R.id.iv_sc)).setOnClickListener(new LatestGrowgrassGridCollectClickListener(this, position, holder));
      // No files clears the type icon's background. File type 0 shows img_icon, and any other type
      // shows sp_icon_window.
      if (((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().size() == 0) {
         ((ImageView)holder.getView(R.id.iv_video)).setBackgroundResource(0);
      } else if (((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().get(0).getCommunityFileType() == 0) {
         ((ImageView)holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.img_icon);
      } else {
         ((ImageView)holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.sp_icon_window);
      }

      // Listener created per bind so it carries this bind's position; posts without files get none.
      if (((GrowgrassPageModel)this.modules.get(position)).getCommunityFileList().size() != 0) {
         holder.getView(R.id.ll_gv_item).setOnClickListener(new LatestGrowgrassGridItemClickListener(this, position));
      } else {
         holder.getView(R.id.ll_gv_item).setOnClickListener(null);
      }
   }
}
