/* Stand-in for the Amap location service (AMapLocationClient): there is no positioning here. A fix answers
   the place that the run sets in system properties amap.latitude and amap.longitude (and, for the address,
   amap.country, amap.province, amap.city, amap.cityCode, amap.district, amap.adCode, amap.address); with no
   place set, it answers error 12 (location failed). Answers come on the main thread, once or every interval
   as the option says. */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable locate = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.onLocationChanged(currentLocation(option.isNeedAddress()));
            }
            if (started && !option.isOnceLocation()) {
                handler.postDelayed(this, option.getInterval());
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(locate);
        started = true;
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * The place set for this run, or a failed fix when none is set.
     */
    public static AMapLocation currentLocation(boolean withAddress) {
        // The Amap SDK has no such static lookup; GeocodeSearch reads the run's place through it
        // too.
        AMapLocation location = new AMapLocation("lbs");
        String latitude = System.getProperty("amap.latitude");
        String longitude = System.getProperty("amap.longitude");
        if (latitude == null || longitude == null) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("no location set for this run");
            return location;
        }
        location.setLatitude(Double.parseDouble(latitude));
        location.setLongitude(Double.parseDouble(longitude));
        location.setTime(System.currentTimeMillis());
        if (withAddress) {
            location.setCountry(System.getProperty("amap.country"));
            location.setProvince(System.getProperty("amap.province"));
            location.setCity(System.getProperty("amap.city"));
            location.setCityCode(System.getProperty("amap.cityCode"));
            location.setDistrict(System.getProperty("amap.district"));
            location.setAdCode(System.getProperty("amap.adCode"));
            location.setAddress(System.getProperty("amap.address"));
        }
        return location;
    }
}
