/*
 * Binds each LiveListModel in the list to the adp_live_opus_list row layout. convert casts the row
 * object and hands it to bindOpusItem, which picks a state badge, writes the watch count and loads
 * the main picture with a placeholder.
 */
package com.rennofen.mall.ui.live.adapter;

import android.widget.ImageView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.live.LiveListModel;

import java.util.List;

public class LiveOpusAdapter extends BaseAdapter {

    public LiveOpusAdapter(List listData) {
        super(listData, R.layout.adp_live_opus_list);
    }

    @Override
    protected void convert(BaseHolder holder, Object object) {
        // The cast throws ClassCastException if the list holds anything other than LiveListModel.
        bindOpusItem(holder, (LiveListModel) object);
    }

    protected void bindOpusItem(BaseHolder holder, LiveListModel item) {
        // Both badges are hidden first so a reused row does not keep its previous item's badge.
        // State 1 shows ll_livered, state 0 shows tv_playback, and any other state shows neither.
        holder.setVisible(R.id.ll_livered, false);
        holder.setVisible(R.id.tv_playback, false);
        switch (item.getState()) {
            case 1:
                holder.setVisible(R.id.ll_livered, true);
                break;
            case 0:
                holder.setVisible(R.id.tv_playback, true);
                break;
        }
        holder.setText(R.id.tv_watch, String.valueOf(item.getWatchSumCount()));
        ImageLoaderUtil.loadImageWithPlaceholder(item.getMainPicture(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_load);
    }
}
