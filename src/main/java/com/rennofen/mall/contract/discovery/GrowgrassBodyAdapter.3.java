package com.rennofen.mall.contract.discovery;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.discovery.GrowgrassPageModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;

/**
 * Grid cells for an entry's files. The count equals the file list size, so position indexes that
 * list.
 */
class GrowgrassBodyAdapter extends BaseDelegateAdapter {
    final QuestionMoudleContract.Presenter presenter;
    final GrowgrassPageModel model;

    GrowgrassBodyAdapter(QuestionMoudleContract.Presenter presenter, Context mContext, LayoutHelper layoutHelper, int layoutId,
                         int count, int viewType, GrowgrassPageModel model) {
        super(mContext, layoutHelper, layoutId, count, viewType);
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ImageLoaderUtil.loadImage(model.getCommunityFileList().get(position).getCommunityPath(),
                (ImageView) holder.getView(R.id.iv_pic),
                R.drawable.default_loading);
        // Files of type 0 are pictures. Any other type shows the video overlay icon.
        if(model.getCommunityFileList().get(position).getCommunityFileType()==0){//类型：0图片  1视频
            ((ImageView)holder.getView(R.id.iv_video)).setVisibility(View.GONE);
        }else{
            ((ImageView)holder.getView(R.id.iv_video)).setVisibility(View.VISIBLE);
        }
        // The position is captured for this bind. A new listener replaces the old one when the
        // view is reused.
        holder.getItemView().setOnClickListener(new BodyItemClickListener(this, position));
    }
}
