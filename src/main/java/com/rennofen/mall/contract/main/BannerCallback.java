/*
 * Hands back a banner, its untyped model list and an integer type tag.
 */
package com.rennofen.mall.contract.main;

import com.youth.banner.Banner;

import java.util.List;

public interface BannerCallback {

    void onBannerData(int type, Banner banner, List bannerModels);

}
