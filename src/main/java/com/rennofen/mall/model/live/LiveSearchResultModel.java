/*
 * Groups the two parts of a live search result: goods wrapped in BaseModel2 and a plain list of
 * anchor players, each with a bare getter and setter.
 */
package com.rennofen.mall.model.live;

import com.rennofen.mall.core.base.BaseModel2;

import java.util.List;

public class LiveSearchResultModel {

    private BaseModel2<List<LiveGoodsModel>> activityGoodsBroadcasts;
    /**
     * Unlike in LiveRoomModel, neither getter creates a default, so both may return null.
     */
    private List<LivePlayerModel> liveBroadcastAnchors;

    public BaseModel2<List<LiveGoodsModel>> getActivityGoodsBroadcasts() {
        return activityGoodsBroadcasts;
    }

    public void setActivityGoodsBroadcasts(BaseModel2<List<LiveGoodsModel>> activityGoodsBroadcasts) {
        this.activityGoodsBroadcasts = activityGoodsBroadcasts;
    }

    public List<LivePlayerModel> getLiveBroadcastAnchors() {
        return liveBroadcastAnchors;
    }

    public void setLiveBroadcastAnchors(List<LivePlayerModel> liveBroadcastAnchors) {
        this.liveBroadcastAnchors = liveBroadcastAnchors;
    }

}
