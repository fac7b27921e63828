/*
 * Turns the three screen broadcasts (screen on, screen off, and user present after unlock) into
 * RxBus events. Each one is posted under its own tag with an empty string, so subscribers can
 * react without registering a receiver. Any other action is ignored.
 */
package com.rennofen.mall.ui.main.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.hwangjr.rxbus.RxBus;

/**
 *  @describe 广播接收者，接收锁屏/开屏/解锁广播
 **/
public class LockScreenChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_SCREEN_ON)) {
            // 开屏
            LogUtils.i("开屏");
            // The payload is always an empty string, so subscribers can tell events apart only by
            // tag.
            RxBus.get().post("TAG_SCREEN_ON", "");
        } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            // 锁屏
            LogUtils.i("锁屏");
            RxBus.get().post("TAG_SCREEN_OFF", "");
        } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            // 解锁
            LogUtils.i("解锁");
            RxBus.get().post("TAG_USER_PRESENT", "");
        }
    }

}
