/*
 * Declares a single callback through which an implementer receives a FollowViewPager to bind to.
 */
package com.rennofen.mall.contract.discovery;

import com.rennofen.mall.weight.FollowViewPager;

public interface DiscoveryPagerBinder {

    void  bindViewPager(FollowViewPager viewPager);
}
