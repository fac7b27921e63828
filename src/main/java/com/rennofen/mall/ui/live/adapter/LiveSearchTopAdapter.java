/*
 * Renders a ranked list of LiveListModel rows on adp_live_search_top. Each row gets its picture,
 * its title and a rank number taken from the item's position in mInfos. The first three ranks each
 * get their own colour and a medal drawable above the number; later ranks share one colour and
 * have no drawable.
 */
package com.rennofen.mall.ui.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.live.LiveListModel;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

public class LiveSearchTopAdapter extends BaseAdapter {

    public LiveSearchTopAdapter(List listData) {
        super(listData, R.layout.adp_live_search_top);
    }

    @Override
    protected void convert(BaseHolder holder, Object object) {
        bindTopItem(holder, (LiveListModel) object);
    }

    protected void bindTopItem(BaseHolder holder, LiveListModel item) {
        ImageLoaderUtil.loadImageWithPlaceholder(item.getMainPicture(), (ImageView) holder.getView(R.id.iv_pic), R.mipmap.default_load);
        holder.setText(R.id.tv_title, item.getLiveBroadcastName());
        TextView tvNo = (TextView) holder.getView(R.id.tv_no);
        // indexOf scans the list with equals, so i is a zero-based position and equal items share
        // the first matching index. For example, i = 0 shows "1" in color_FB7927 with
        // live_search_top1 above it.
        int i = mInfos.indexOf(item);
        if (i == 0) {
            SpanUtils.with(tvNo).append("1")
                    .setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_FB7927)).create();
            tvNo.setCompoundDrawablesWithIntrinsicBounds(null, tvNo.getResources().getDrawable(R.mipmap.live_search_top1), null, null);
        } else if (i == 1) {
            SpanUtils.with(tvNo).append("2")
                    .setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_A4AEBC)).create();
            tvNo.setCompoundDrawablesWithIntrinsicBounds(null, tvNo.getResources().getDrawable(R.mipmap.live_search_top2), null, null);
        } else if (i == 2) {
            SpanUtils.with(tvNo).append("3")
                    .setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_E2AF61)).create();
            tvNo.setCompoundDrawablesWithIntrinsicBounds(null, tvNo.getResources().getDrawable(R.mipmap.live_search_top3), null, null);
        } else {
            // The rank shown is i + 1, so the sixth item (i = 5) shows "6".
            SpanUtils.with(tvNo).append(String.valueOf(i + 1))
                    .setForegroundColor(holder.getItemView().getResources().getColor(R.color.color_C8A063)).create();
            // Drawables are cleared here because a reused row may still carry a medal from a
            // top-three item.
            tvNo.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }
}
