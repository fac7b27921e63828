/*
 * Base presenter that ties a view's lifetime to the shared AMapGpsLocation singleton: attaching
 * registers the presenter as a location listener, and detaching stops locating and unregisters it.
 * startLocation first asks for coarse location permission through RxPermissions, and only a grant
 * starts the singleton locating. Each fix then reaches onLocationChanged, which calls localSuccess
 * without passing the fix on, so subclasses read the result through getLocationInfo.
 */
package com.rennofen.mall.contract.main;

import android.Manifest.permission;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.model.main.LocationModel;
import com.rennofen.mall.util.AMapGpsLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public abstract class LocationNullPresenter<V extends BaseView> extends BasePresenterNull<V> implements AMapLocationListener {

    @Override
    public void attachView(V view) {
        super.attachView(view);
        AMapGpsLocation.getInstance().addLocationListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        localSuccess();
    }

    public abstract void localSuccess();

    public abstract void localFail(int status, String msg);

    public LocationModel getLocationInfo() {
        return AMapGpsLocation.getInstance().getLocationInfo();
    }

    public void startLocation() {
        // Needs an attached view, because the permission request is built from its activity.
        RxPermissions rxPermission = new RxPermissions(getView().getContextActivity());
        rxPermission.request(permission.ACCESS_COARSE_LOCATION).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (granted) {
                    AMapGpsLocation.getInstance().startLocation();
                } else {
                    // A refusal is also reported through localSuccess rather than localFail, and
                    // locating is stopped right after.
                    localSuccess();
                    stopLocation();
                }
            }
        });
    }

    public void geocoderSearch(String keyWord,String province,String cityName){
        AMapGpsLocation.getInstance().geocoderSearch(keyWord,province,cityName);
    }

    protected void stopLocation() {
        AMapGpsLocation.getInstance().stopLocation();
    }

    private void destroyLocation() {
        stopLocation();
        AMapGpsLocation.getInstance().removeLocationListener(this);
    }

    @Override
    public void detachView() {
        super.detachView();
        // Stopping and unregistering here pairs with the registration in attachView.
        destroyLocation();
    }
}
