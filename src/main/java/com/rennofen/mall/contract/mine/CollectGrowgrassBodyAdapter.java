/*
 * Adapter section that shows the files of one collected note as tiles, one tile for each bound
 * position. Binding reads the file at that position from val$array's community file list and loads
 * its path as the tile picture. The click listener captures that file and position. For a picture
 * it opens PhotoActivity at that index, passing the presenter's image list built from the same
 * file list. Any other type plays the path full screen in the JzvdStd player. The presenter stored
 * in this$0 supplies the activity for both.
 */
package com.rennofen.mall.contract.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.discovery.activity.PhotoActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

import cn.jzvd.JzvdStd;

/**
 * Binds one tile per file of a single collected note; a tap shows the pictures or plays the video.
 */
class CollectGrowgrassBodyAdapter extends BaseDelegateAdapter {
    final MyCollectContract.Presenter this$0;
    final GrowgrassPageModel val$array;

    CollectGrowgrassBodyAdapter(MyCollectContract.Presenter presenter, Context context, LayoutHelper layoutHelper,
                                  int layoutId, int count, int viewType, GrowgrassPageModel model) {
        super(context, layoutHelper, layoutId, count, viewType);
        this.this$0 = presenter;
        this.val$array = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Position indexes the file list directly, so the count passed to the constructor must not
        // exceed the list size, or get throws.
        final GrowgrassPageModel.FileBean file = val$array.getCommunityFileList().get(position);
        ImageLoaderUtil.loadImageWithPlaceholder(file.getCommunityPath(), (ImageView) holder.getView(R.id.iv_pic), R.drawable.default_loading);
        // The video badge is hidden for type 0 (picture) and shown for every other type.
        holder.getView(R.id.iv_video).setVisibility(file.getCommunityFileType() == 0 ? View.GONE : View.VISIBLE);
        // A new listener is set on each bind, so a recycled tile always acts on the file it now
        // shows rather than the one bound before.
        holder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (file.getCommunityFileType() == 0) {
                    Intent intent = new Intent(this$0.getView().getContextActivity(), PhotoActivity.class);
                    intent.putExtra("index", position);
                    // The whole file list goes to getImageList, while "index" carries this tile's
                    // position in that same list.
                    intent.putStringArrayListExtra("imgList", this$0.getImageList(val$array.getCommunityFileList()));
                    this$0.getView().getContextActivity().startActivity(intent);
                } else {
                    // The empty string is the player title, so the video plays full screen with no
                    // title text.
                    JzvdStd.startFullscreen(this$0.getView().getContextActivity(), JzvdStd.class, file.getCommunityPath(), "");
                }
            }
        });
    }
}
