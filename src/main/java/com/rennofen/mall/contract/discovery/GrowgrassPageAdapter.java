/*
 * Binds a grid of growgrass entries, each a GrowgrassPageModel in the raw modules list, to
 * recycled item views. Entries without files are blanked. Otherwise the first file sets the
 * picture height, the image and the picture-or-video marker, and the model's member and community
 * fields fill the texts. Three click handlers open the detail screen, toggle the collection state
 * and report it through the presenter, or open the comment list. All of them read
 * modules.get(position) when clicked, not when bound.
 */
package com.rennofen.mall.contract.discovery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.model.discovery.UserActionModel;
import com.rennofen.mall.ui.discovery.activity.CommentListActivity;
import com.rennofen.mall.ui.discovery.activity.GrowgrassDetailsActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.SizeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

class GrowgrassPageAdapter extends BaseDelegateAdapter {

    /**
     * The list is raw, and every element is cast to GrowgrassPageModel, so an element of any other
     * type fails with ClassCastException on bind.
     */
    final List modules;
    final GrowgrassDetailsContract.Presenter presenter;
    /**
     * Full width in pixels, since dp2px values are subtracted from it when sizing pictures.
     */
    final int widths;

    GrowgrassPageAdapter(GrowgrassDetailsContract.Presenter presenter, Context context, LayoutHelper layoutHelper, int
            viewType, int vlayout, int layoutId, List modules, int widths) {
        super(context, layoutHelper, viewType, vlayout, layoutId);
        this.presenter = presenter;
        this.modules = modules;
        this.widths = widths;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        super.onBindViewHolder(holder, position);
        // An item with an empty file list is cleared, so the recycled holder shows none of the
        // previous item's image, texts or click listeners.
        if (((GrowgrassPageModel) modules.get(position)).getCommunityFileList().size() == 0) {
            ((ImageView) holder.getView(R.id.iv_pic)).setImageDrawable(null);
            ((CircleImageView) holder.getView(R.id.memberUrl)).setImageDrawable(null);
            ((TextView) holder.getView(R.id.memberName)).setText("");
            ((TextView) holder.getView(R.id.communityText)).setText("");
            ((TextView) holder.getView(R.id.iv_sc)).setText("");
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(0);
            holder.getView(R.id.iv_pic).setOnClickListener(null);
            holder.getView(R.id.iv_sc).setOnClickListener(null);
            holder.getView(R.id.ll_gv_item).setOnClickListener(null);
            // Returning here matters, because every later step reads
            // getCommunityFileList().get(0), which would throw on an empty list.
            return;
        }
        //按图片宽高比设置图片高度
        if (((GrowgrassPageModel) modules.get(position)).getCommunityFileList().get(0).getImageWidth() != 0 &&
                ((GrowgrassPageModel) modules.get(position)).getCommunityFileList().get(0).getImageHeight() != 0
                ) {
            // Both sides were checked non-zero, so the scale below never divides by zero and never
            // yields a zero height.
            ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
            ViewGroup.LayoutParams para = iv_pic.getLayoutParams();
            float scale = ((float) ((GrowgrassPageModel) modules.get(position)).getCommunityFileList().get(0)
                    .getImageHeight()) / ((GrowgrassPageModel) modules.get(position)).getCommunityFileList()
                    .get(0).getImageWidth();
            // The height is half of (widths minus 34dp) times height/width. For example, with
            // widths 1080 and dp2px(34) = 102 at density 3: (1080 - 102) / 2 = 489, and an
            // 800x1200 image (scale 1.5) gives 733.5, which becomes 733 when cast to int.
            para.height = (int) ((widths - SizeUtils.dp2px(34.0F)) / 2.0F * scale);
            iv_pic.setLayoutParams(para);
        }
        // The first file supplies the picture, with default_loading as the placeholder; the avatar
        // uses the same placeholder.
        ImageLoaderUtil.loadImage((((GrowgrassPageModel) modules.get(position)).getCommunityFileList().get(0).getCommunityPath()),
                ((ImageView) holder.getView(R.id.iv_pic)), R.drawable.default_loading);
        ImageLoaderUtil.loadImage((((GrowgrassPageModel) modules.get(position)).getMemberUrl()), ((CircleImageView) holder
                .getView(R.id.memberUrl)), R.drawable.default_loading);
        ((TextView) holder.getView(R.id.memberName)).setText(((GrowgrassPageModel) modules.get(position))
                .getMemberName());
        ((TextView) holder.getView(R.id.communityText)).setText(((GrowgrassPageModel) modules.get(position))
                .getCommunity().getCommunityText());
        ((TextView) holder.getView(R.id.iv_sc)).setText(((GrowgrassPageModel) modules.get(position))
                .getCommunity().getCollectionAmount() + "");
        // An isCollection of 0 shows dz_icon in color_333333, and any other value shows
        // gz_icon_red in color_FF0D86. The click handler below keeps the same mapping.
        if (((GrowgrassPageModel) modules.get(position)).getIsCollection() == 0) {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView()
                    .getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources()
                    .getColor(R.color.color_333333));
        } else {
            ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView()
                    .getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
            ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity().getResources()
                    .getColor(R.color.color_FF0D86));
        }
        //判断是图片还是视频
        if (((GrowgrassPageModel) modules.get(position)).getCommunityFileList().get(0).getCommunityFileType() == 0) {
            ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.img_icon);
        } else {
            ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.sp_icon_window);
        }
        // Passes only the entry's id and hasVideo flag to GrowgrassDetailsActivity, then applies
        // the enter_from_right and hold transition.
        holder.getView(R.id.iv_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(presenter.getView().getContextActivity(), GrowgrassDetailsActivity.class);
                intent.putExtra("dataBean", ((GrowgrassPageModel) modules.get(position)).getId());
                intent.putExtra("hasVideo", ((GrowgrassPageModel) modules.get(position)).hasVideo());
                presenter.getView().getContextActivity().startActivity(intent);
                presenter.getView().getContextActivity().overridePendingTransition(R.anim
                        .enter_from_right, R.anim.hold);
            }
        });
        ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-out tap does nothing: no local change and no request.
                if (!UserSpHelper.isLoggedIn()) {
                    return;
                }
                // The model and the row change at once, before any server reply. For example, an
                // uncollected entry with amount 5 becomes collected, red and 6, and a second tap
                // brings it back to 5.
                if (((GrowgrassPageModel) modules.get(position)).getIsCollection() == 0) {
                    ((GrowgrassPageModel) modules.get(position)).setIsCollection(1);
                    ((GrowgrassPageModel) modules.get(position)).getCommunity().setCollectionAmount(
                            ((GrowgrassPageModel) modules.get(position)).getCommunity().getCollectionAmount() + 1);
                    ((TextView) holder.getView(R.id.iv_sc)).setText(((GrowgrassPageModel) modules.get
                            (position)).getCommunity().getCollectionAmount() + "");
                    ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView()
                            .getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                    ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity()
                            .getResources().getColor(R.color.color_FF0D86));
                } else {
                    ((GrowgrassPageModel) modules.get(position)).setIsCollection(0);
                    ((GrowgrassPageModel) modules.get(position)).getCommunity().setCollectionAmount(
                            ((GrowgrassPageModel) modules.get(position)).getCommunity().getCollectionAmount() - 1);
                    ((TextView) holder.getView(R.id.iv_sc)).setText(((GrowgrassPageModel) modules.get
                            (position)).getCommunity().getCollectionAmount() + "");
                    ((TextView) holder.getView(R.id.iv_sc)).setTextColor(presenter.getView().getContextActivity()
                            .getResources().getColor(R.color.color_333333));
                    ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(presenter.getView()
                            .getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                }
                // Action type 2 is sent whichever way the toggle went. Only the type, entry id and
                // member id are set, not the new state.
                UserActionModel actionModel = new UserActionModel();
                actionModel.setActionType(2);
                actionModel.setActionTypeId(((GrowgrassPageModel) modules.get(position)).getId());
                actionModel.setMemberId(UserSpHelper.getUser().getId());
                // The request goes through the shared presenter, and its result is handled there,
                // not in this adapter.
                presenter.setUserAction(actionModel);
            }
        });
        holder.getView(R.id.ll_gv_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the picture tap, opening the comment list requires a login.
                if (!UserSpHelper.isLoggedIn()) {
                    return;
                }
                Intent intent = new Intent(presenter.getView().getContextActivity(), CommentListActivity.class);
                // Passes the whole model as the dataBean extra, whereas the picture tap passes
                // only its id.
                intent.putExtra("dataBean", (GrowgrassPageModel) modules.get(position));
                presenter.getView().getContextActivity().startActivity(intent);
                presenter.getView().getContextActivity().overridePendingTransition(R.anim.enter_from_right, R.anim.hold);
            }


        });
    }

}
