/*
 * Binds each followed live item to an adp_live_follow row. It shows the shop's avatar and name,
 * the time, the live or playback badges, the counts, the cover and up to two goods thumbnails.
 * Each bind creates fresh listeners that capture that row's model. The cover and goods images open
 * the live room, tv_enter opens the shop, and a tap on the rest of the row opens the anchor's
 * player home.
 */
package com.rennofen.mall.ui.live.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseAdapter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.model.live.LivePlayerModel;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;

import java.util.List;

/**
 * 关注
 */
public class LiveFollowAdapter extends BaseAdapter {

    /**
     * The list is handed to the base adapter together with the row layout for every item.
     */
    public LiveFollowAdapter(List data) {
        super(data, R.layout.adp_live_follow);
    }

    @Override
    protected void convert(BaseHolder helper, Object item) {
        // Each item is cast to LivePlayerModel, so the list must hold only that type or the cast
        // throws.
        bindFollowItem(helper, (LivePlayerModel) item);
    }

    /**
     * Every view is set again on each call, because a recycled row still holds the previous item's
     * texts, images, visibility and listeners.
     */
    protected void bindFollowItem(BaseHolder helper, LivePlayerModel data) {

        //视频主
        ImageLoaderUtil.loadImage(data.getShopAvatar(), (ImageView) helper.getView(R.id.iv_head), R.mipmap.default_head);
        helper.setText(R.id.tv_name, data.getShopName());
        helper.setText(R.id.tv_time, data.getCreateTime());
        // All three badges are hidden first, so a state other than 0 or 1 shows none of them and a
        // reused row never keeps an old badge.
        helper.setVisible(R.id.ll_live, false);
        helper.setVisible(R.id.ll_liveing, false);
        helper.setVisible(R.id.tv_playback, false);
        // State 0 shows only the playback label; state 1 shows both live views.
        switch (data.getLiveBroadcastState()) {
            case 0://回放
                helper.setVisible(R.id.tv_playback, true);
                break;
            case 1://直播
                helper.setVisible(R.id.ll_live, true);
                helper.setVisible(R.id.ll_liveing, true);
                break;
        }
        // The watch text is the watch_count string formatted with the follow count; for example, a
        // follow count of 12 is passed in as "12".
        helper.setText(R.id.tv_watch, helper.getItemView().getResources().getString(R.string.watch_count, String.valueOf(data.getFollowCount())));
        // The like count is shown as plain text.
        helper.setText(R.id.tv_like, String.valueOf(data.getThumbUpCount()));
        ImageLoaderUtil.loadRoundImage(data.getMainPicture(),
                (ImageView) helper.getView(R.id.iv_live), 4, R.mipmap.default_live_bg);
        //商品
        SpanUtils.with((TextView) helper.getView(R.id.tv_goods))
                .append(String.valueOf(data.getGoodsCount()))
                .appendLine()
                .append(helper.getItemView().getResources().getString(R.string.commodity)).create();
        // The goods thumbnails fall into three cases, each covering both image views. With two or
        // more goods, the first two images load. With exactly one, the first loads and the second
        // gets the placeholder. With a null or empty list, both get the placeholder.
        List<LiveGoodsModel> activityGoodsBroadcastInfoList = data.getActivityGoodsBroadcastInfoList();
        if (CollectionUtils.isNotEmpty(activityGoodsBroadcastInfoList)) {
            // With three goods, only indexes 0 and 1 are shown; later goods have no thumbnail.
            if (activityGoodsBroadcastInfoList.size() > 1) {
                ImageLoaderUtil.loadRoundImage(activityGoodsBroadcastInfoList.get(0).getImgUrl(),
                        (ImageView) helper.getView(R.id.iv_goods1), 4, R.drawable.default_loading);
                ImageLoaderUtil.loadRoundImage(activityGoodsBroadcastInfoList.get(1).getImgUrl(),
                        (ImageView) helper.getView(R.id.iv_goods2), 4, R.drawable.default_loading);
            } else {
                ImageLoaderUtil.loadRoundImage(activityGoodsBroadcastInfoList.get(0).getImgUrl(),
                        (ImageView) helper.getView(R.id.iv_goods1), 4, R.drawable.default_loading);
                helper.setImageResource(R.id.iv_goods2, R.drawable.default_loading);
            }
        } else {
            helper.setImageResource(R.id.iv_goods1, R.drawable.default_loading);
            helper.setImageResource(R.id.iv_goods2, R.drawable.default_loading);
        }
        // One listener instance is shared by the cover and both goods images, so all three open
        // the same room.
        LiveFollowOpenRoomListener openRoomListener = new LiveFollowOpenRoomListener(this, data);
        helper.getView(R.id.iv_live).setOnClickListener(openRoomListener);
        helper.getView(R.id.iv_goods1).setOnClickListener(openRoomListener);
        helper.getView(R.id.iv_goods2).setOnClickListener(openRoomListener);
        helper.getView(R.id.tv_enter).setOnClickListener(new LiveFollowStoreListener(this, data));
        // The listener on the whole row handles taps that none of the child views above consume.
        helper.getItemView().setOnClickListener(new LiveFollowPlayerListener(this, data));
    }
}
