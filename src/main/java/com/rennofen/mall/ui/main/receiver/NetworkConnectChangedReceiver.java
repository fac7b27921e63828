package com.rennofen.mall.ui.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.blankj.utilcode.util.LogUtils;
import com.hwangjr.rxbus.RxBus;

/**
 *  @describe 广播接收者，接收网络连接变化广播
 **/
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    /**
     * Turns connectivity broadcasts into RxBus events: "TAG_CONNECT" once a network is connected,
     * "TAG_CLOSE" when none is; the chat socket reconnects or closes on them.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as no network, so TAG_CLOSE is posted.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // 网络已连接
            LogUtils.i("网络已连接");
            // Subscribers react to the tag alone. The empty string payload carries no data.
            RxBus.get().post("TAG_CONNECT", "");
        } else {
            // 网络已断开
            LogUtils.i("网络已断开");
            RxBus.get().post("TAG_CLOSE", "");
        }
    }
}
