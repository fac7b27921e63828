/*
 * Opens the video player with the action value as url and the item's subtitle as title.
 */
package com.rennofen.mall.contract.route;

import com.rennofen.mall.model.main.HomeItemsBean;

public class VideoPlayerRoute extends AbstractRoute {
    public VideoPlayerRoute() {
        super("/app/VideoPlayerActivity");
    }

    @Override
    public void prepareExtras(HomeItemsBean bean) {
        extras.putString("url", bean.getActionValue());
        extras.putString("title", bean.getSubTitle());
    }
}
