/*
 * Binds one grid card per entry in val$modules, a list of GrowgrassPageModel items, for a vlayout
 * delegate adapter. For an item with at least one file, onBindViewHolder does several things: it
 * sizes the picture from the first file's aspect ratio, loads the cover and the avatar through
 * ImageLoaderUtil, fills in the name, text and upvote count, and styles the upvote view from
 * getIsUpvote. It then attaches click listeners that receive this adapter and the bound position.
 * The presenter in this$0 supplies the activity whose resources are used for styling. The list and
 * the width are set at construction and read again on every bind.
 */
package com.rennofen.mall.contract.mine;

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

      class CollectKnowledgeAdapter extends BaseDelegateAdapter {
                        /**
                         * Presenter whose getView().getContextActivity() provides the drawables
                         * and colors for the upvote view.
                         */
                        final MyCollectContract.Presenter this$0;
                        /**
                         * Raw list, indexed by adapter position; each element is cast to
                         * GrowgrassPageModel when it is read.
                         */
                        final List val$modules;
                        /**
                         * Total width in pixels from which each card's picture height is derived.
                         */
                        final int val$widths;

                        CollectKnowledgeAdapter(MyCollectContract.Presenter presenter,
                                Context context, LayoutHelper layoutHelper,
                                int layoutId, int count, int viewType, List modules, int widths) {
                            super(context, layoutHelper, layoutId, count, viewType);
                            this.this$0 = presenter;
                            this.val$modules = modules;
                            this.val$widths = widths;
                        }

                        @Override
                        public void onBindViewHolder(BaseViewHolder holder,
                                @SuppressLint("RecyclerView") int position) {
                            super.onBindViewHolder(holder, position);
                            // Items with an empty file list get their pictures and texts cleared
                            // and their click listeners removed.
                            if (((GrowgrassPageModel) this.val$modules.get(position))
                                    .getCommunityFileList().size() != 0) {
                                // The height is recomputed only when both dimensions of the first
                                // file are non-zero, which also keeps the division below from
                                // dividing by zero. Otherwise the picture keeps its current layout
                                // height, which on a reused holder may come from an earlier item.
                                if (((GrowgrassPageModel) this.val$modules.get(position)).getCommunityFileList().get(0).getImageWidth() != 0 && ((GrowgrassPageModel) this.val$modules.get(position)).getCommunityFileList().get(0).getImageHeight() != 0) {
                                    ImageView imageView = (ImageView) holder.getView(R.id.iv_pic);
                                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                    // The ratio is the first file's height over its width as a
                                    // float; for example, 1200 / 800 gives 1.5.
                                    float imageHeight = ((float) ((GrowgrassPageModel) this.val$modules.get(position)).getCommunityFileList().get(0).getImageHeight()) / ((float) ((GrowgrassPageModel) this.val$modules.get(position)).getCommunityFileList().get(0).getImageWidth());
                                    // The card width is half of val$widths minus 34dp. With
                                    // val$widths 1080 and 34dp equal to 102px at density 3, that
                                    // is (1080 - 102) / 2 = 489, and 489 * 1.5 = 733.5, which is
                                    // truncated to 733 px.
                                    layoutParams.height = (int) ((((float) (this.val$widths - SizeUtils.dp2px(34.0f))) / 2.0f) * imageHeight);
                                    imageView.setLayoutParams(layoutParams);
                                }
                                // Only the first file's path is used as the cover, even when the
                                // item has several files.
                                ImageLoaderUtil.loadImage(((GrowgrassPageModel) this.val$modules.get(position)).getCommunityFileList().get(0).getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
                                ImageLoaderUtil.loadImage(((GrowgrassPageModel) this.val$modules.get(position)).getMemberUrl(), (CircleImageView) holder.getView(R.id.memberUrl), R.drawable.default_loading);
                                ((TextView) holder.getView(R.id.memberName)).setText(((GrowgrassPageModel) this.val$modules.get(position)).getMemberName());
                                ((TextView) holder.getView(R.id.communityText)).setText(((GrowgrassPageModel) this.val$modules.get(position)).getCommunity().getCommunityText());
                                ((TextView) holder.getView(R.id.iv_sc)).setText(new StringBuilder().append("").append(((GrowgrassPageModel) this.val$modules.get(position)).getCommunity().getUpvoteAmount()).toString());
                                // An upvote flag of 0 picks dz_icon and color_333333; any other
                                // value picks gz_icon_red and color_FF0D86. Both branches set the
                                // drawable and the color, so a reused holder never keeps the
                                // previous item's styling.
                                if (((GrowgrassPageModel) this.val$modules.get(position)).getIsUpvote() == 0) {
                                    ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.this$0.getView().getContextActivity().getResources().getDrawable(R.mipmap.dz_icon), null, null, null);
                                    ((TextView) holder.getView(R.id.iv_sc)).setTextColor(this.this$0.getView().getContextActivity().getResources().getColor(R.color.color_333333));
                                } else {
                                    ((TextView) holder.getView(R.id.iv_sc)).setCompoundDrawablesWithIntrinsicBounds(this.this$0.getView().getContextActivity().getResources().getDrawable(R.mipmap.gz_icon_red), null, null, null);
                                    ((TextView) holder.getView(R.id.iv_sc)).setTextColor(this.this$0.getView().getContextActivity().getResources().getColor(R.color.color_FF0D86));
                                }
                                ((TextView) holder.getView(R.id.iv_sc)).setOnClickListener(new CollectKnowledgeLikeClickListener(this, position, holder));
                                // A first file of type 0 gets img_icon as the iv_video background;
                                // any other type gets sp_icon_window.
                                if (((GrowgrassPageModel) this.val$modules.get(position)).getCommunityFileList().get(0).getCommunityFileType() == 0) {
                                    ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.img_icon);
                                } else {
                                    ((ImageView) holder.getView(R.id.iv_video)).setBackgroundResource(R.mipmap.sp_icon_window);
                                }
                                // New listeners are built on every bind, so the position they
                                // capture always matches the item now shown in this holder.
                                holder.getView(R.id.iv_pic).setOnClickListener(new CollectKnowledgePicClickListener(this, position));
                                holder.getView(R.id.ll_gv_item).setOnClickListener(new CollectKnowledgeItemClickListener(this, position));
                            } else {
                                ((ImageView) holder.getView(R.id.iv_pic)).setImageDrawable(null);
                                ((CircleImageView) holder.getView(R.id.memberUrl)).setImageDrawable(null);
                                ((TextView) holder.getView(R.id.memberName)).setText("");
                                ((TextView) holder.getView(R.id.communityText)).setText("");
                                ((TextView) holder.getView(R.id.iv_sc)).setText("");
                                // Holders are reused, so without this a card could keep a listener
                                // that still points at the position of an item bound earlier.
                                holder.getView(R.id.iv_sc).setOnClickListener(null);
                                holder.getView(R.id.iv_pic).setOnClickListener(null);
                                holder.getView(R.id.ll_gv_item).setOnClickListener(null);
                            }
                        }
                    }
