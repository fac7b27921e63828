/*
 * A started service that relaunches the app through its package's launch intent and then stops
 * itself. onBind returns null, so it cannot be bound.
 */
package com.rennofen.mall.ui.main.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class KillSelfService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startActivity(getPackageManager().getLaunchIntentForPackage(getApplication().getPackageName()));
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
