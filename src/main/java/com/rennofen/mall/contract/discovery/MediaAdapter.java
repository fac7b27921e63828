/*
 * Each bind takes the post at the same position in modules and fills the card from its first file,
 * member name and community text. The collection flag picks the icon and colour of the count, and
 * the first file's type picks the badge over the picture. Three listener classes receive this
 * adapter and the position, and the collect listener also gets the holder; they are rebuilt on
 * every bind.
 */
package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import java.util.List;

/**
 * "More content" grid of the growgrass details page: one card per related post. The picture plays
 * or shows the post's media, the like count toggles the like, and the card opens the post.
 */
class MediaAdapter extends BaseDelegateAdapter {
    /**
     * Indexed by get(position) on every bind, so the count given to the super constructor must not
     * exceed its size.
     */
    final List<GrowgrassPageModel> modules;
    /**
     * Its view's activity supplies the drawables and colours used in binding.
     */
    final GrowgrassDetailsContract.Presenter presenter;

    MediaAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewType, List<GrowgrassPageModel> modules) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.modules = modules;
    }

    @Override
    public void onBindViewHolder(BaseDelegateAdapter.BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        GrowgrassPageModel module = modules.get(position);
        // Every later step reads the first file, so posts without files get a cleared card.
        if (module.getCommunityFileList() == null || module.getCommunityFileList().size() == 0) {
            ((ImageView) holder.getView(R.id.iv_pic)).setImageResource(R.drawable.default_loading);
            ((ImageView) holder.getView(R.id.memberUrl)).setImageResource(R.drawable.default_loading);
            ((TextView) holder.getView(R.id.memberName)).setText("");
            ((TextView) holder.getView(R.id.communityText)).setText("");
            ((TextView) holder.getView(R.id.iv_sc)).setText("");
            // Resource 0 removes the badge background.
            holder.getView(R.id.iv_video).setBackgroundResource(0);
            // All three listeners are cleared, so a recycled card does nothing when tapped.
            holder.getView(R.id.iv_pic).setOnClickListener(null);
            holder.getView(R.id.iv_sc).setOnClickListener(null);
            holder.getView(R.id.ll_gv_item).setOnClickListener(null);
            return;
        }
        ImageLoaderUtil.loadImageWithPlaceholder(module.getCommunityFileList().get(0).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        ImageLoaderUtil.loadImageWithPlaceholder(module.getMemberUrl(), (ImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(module.getMemberName());
        ((TextView) holder.getView(R.id.communityText)).setText(module.getCommunity().getCommunityText());
        TextView collect = holder.getView(R.id.iv_sc);
        // The count is shown as a plain number, for example 12 becomes "12".
        collect.setText("" + module.getCommunity().getCollectionAmount());
        // Collection flag 0 shows the plain icon and grey text, as setUserAction does after a tap.
        if (module.getIsCollection() == 0) {
            // The drawable sits left of the count at its intrinsic size.
            collect.setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            collect.setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_333333));
        } else {
            collect.setCompoundDrawablesWithIntrinsicBounds(presenter.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            collect.setTextColor(presenter.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
        }
        // Type 0 marks a picture post, any other type a video post.
        if (module.getCommunityFileList().get(0).getCommunityFileType() == 0) {
            // The picture badge; the next branch puts the video badge on any other file type.
            holder.getView(R.id.iv_video).setBackgroundResource(R.mipmap.img_icon);
        } else {
            holder.getView(R.id.iv_video).setBackgroundResource(R.mipmap.sp_icon_window);
        }
        // Rebuilt with the current position on each bind, so a recycled card acts on the post it
        // now shows.
        holder.getView(R.id.iv_pic).setOnClickListener(new MediaItemClickListener(this, position));
        collect.setOnClickListener(new MediaFavoriteClickListener(this, position, holder));
        holder.getView(R.id.ll_gv_item).setOnClickListener(new MediaDetailClickListener(this, position));
    }
}
