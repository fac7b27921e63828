/*
 * Opens the seckill goods route through RouteNavigator.navigateGreenChannel on every tap,
 * whichever SKU card was tapped.
 */
package com.rennofen.mall.ui.main.holder;

import android.view.View;

import com.rennofen.mall.util.RouteNavigator;

class SecondsKillHolderClickListener implements View.OnClickListener {
    final SecondsKillAdapter adapter;

    SecondsKillHolderClickListener(SecondsKillAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        RouteNavigator.navigateGreenChannel("/goods/seckill");
    }
}
