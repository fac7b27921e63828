/*
 * Shows a single store on an AMap map and lets the user open navigation to it. initData reads the
 * launch extras and shows the first store kind present, in this order: offline store, order pickup
 * store, coupon, coupon store. The matching show method sets the labels, stores location and
 * storeName, adds one marker, installs that kind's info-window adapter, opens the pop-up and
 * centres the camera. The pop-up's navigate button goes through the click aspect to
 * navigateToStore, and the lifecycle methods keep forwarding to the MapView.
 */
package com.rennofen.mall.ui.cart.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.rennofen.mall.R;
import com.rennofen.mall.core.base.BaseDialogFragment;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseTopActivity;
import com.rennofen.mall.model.cart.OrderItemModel;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.ui.cart.fragment.PickupQRFragment;
import com.rennofen.mall.ui.cart.fragment.PickupSuccessFragment;
import com.blankj.utilcode.util.AppUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * 地图
 */
public class PickupMapActivity extends BaseTopActivity {


    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tv_store)
    TextView tvStore;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.ll_pickup)
    LinearLayout llPickup;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_userinfo)
    TextView tvUserinfo;
    @BindView(R.id.tv_pickaddress)
    TextView tvPickaddress;
    /**
     * Obtained lazily from the MapView by whichever show method runs.
     */
    AMap aMap;
    //门店信息
    StoreOfflineListModel.ContentBean store;
    //用来取货的订单信息
    OrderItemModel.GoodsOrderStoreBean orderStore;
    //商品订单号
    String goodsOrderNo;
    //卡券详情
    MyProTicketOrderDetailsEntity couponDetail;
    //卡券门店详情
    StoreDetailsEntity couponStoreDetail;

    //大头针的经纬度
    LatLng location;
    //自定义信息窗口的视图
    View infoWindowView;
    //大头针title
    String storeName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_storemap;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // The map view needs this call, with the saved state, before it is used; onResume,
        // onPause, onSaveInstanceState and onDestroy below forward the rest of its lifecycle.
        mMapView.onCreate(savedInstanceState);
        setTitleBar(titlebar);
    }

    /**
     * showPickupOrderMarker labels the right title-bar text as the pickup code; this handler reads
     * orderStore and so expects that mode.
     */
    @Override
    protected void onTitleBarRightClick(View v, int action, String extra) {
        super.onTitleBarRightClick(v, action, extra);
        // Opens the pickup QR dialog for the goods order number and the store's order code; its
        // dismiss callback decides whether the success dialog follows.
        PickupQRFragment.newInstance(goodsOrderNo, orderStore.getOrderCode(), new BaseDialogFragment.OnDismissListener() {
            @Override
            public void onDismiss(Bundle mBundle) {
                // With a null bundle nothing follows; any non-null bundle opens the success dialog
                // for the same order.
                if (mBundle == null)
                    return;
                PickupSuccessFragment.newInstance(goodsOrderNo, orderStore.getOrderCode()).show(getSupportFragmentManager());
            }
        }).show(getSupportFragmentManager());
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent or its extras there is nothing to show, so the screen finishes at
        // once.
        if (intent == null) {
            finish();
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // Missing extras leave the matching field null; the null checks below pick the mode.
        this.store = (StoreOfflineListModel.ContentBean) extras.getSerializable("store");
        this.orderStore = (OrderItemModel.GoodsOrderStoreBean) extras.getSerializable("orderStore");
        this.goodsOrderNo = extras.getString("goodsOrderNo");
        this.couponDetail = (MyProTicketOrderDetailsEntity) extras.getSerializable("couponDetail");
        this.couponStoreDetail = (StoreDetailsEntity) extras.getSerializable("couponStoreDetail");
        // Only one branch runs: if both store and orderStore are present, the offline store wins.
        // If none of the four is present, the map is left without a marker.
        if (store != null) {//线下门店查看
            showStoreMarker();
        } else if (orderStore != null) {//查看订单的自提门店地址
            showPickupOrderMarker();
        } else if (couponDetail != null) {//查看卡券门店地址
            showCouponMarker();
        } else if (couponStoreDetail != null) {//从卡券门店列表查看卡券门店
            showCouponStoreMarker();
        }

    }

    //从卡券门店列表查看卡券门店
    private void showCouponStoreMarker() {
        // The coupon store modes hide the bottom panel and use the store name as the title.
        llBottom.setVisibility(View.GONE);
        titlebar.getCenterTextView().setText(couponStoreDetail.getStoreName());
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // location and storeName are read later by navigateToStore.
        location = new LatLng(couponStoreDetail.getLatitude(), couponStoreDetail.getLongitude());
        storeName = couponStoreDetail.getStoreName();
        MarkerOptions markerOption = new MarkerOptions().position(location).title(couponStoreDetail.getStoreName()).snippet("");
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.map_store)));
        Marker marker = aMap.addMarker(markerOption);
        //自定义弹窗
        aMap.setInfoWindowAdapter(new CouponStoreInfoWindowAdapter(this));
        // The custom adapter is installed just before this, so the pop-up opened here is built by
        // CouponStoreInfoWindowAdapter.
        marker.showInfoWindow();

        // Centres on the marker at zoom 16 with zero tilt and bearing; moveCamera jumps without
        // animation.
        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 16, 0, 0));
        aMap.moveCamera(cu);
    }

    //从卡券查看卡券门店
    private void showCouponMarker() {
        llBottom.setVisibility(View.GONE);
        // Same steps as showCouponStoreMarker, but the data comes from couponDetail and the pop-up
        // from CouponInfoWindowAdapter.
        titlebar.getCenterTextView().setText(couponDetail.getStoreName());
        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        location = new LatLng(couponDetail.getLatitude(), couponDetail.getLongitude());
        storeName = couponDetail.getStoreName();
        MarkerOptions markerOption = new MarkerOptions().position(location).title(couponDetail.getStoreName()).snippet("");
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.map_store)));
        Marker marker = aMap.addMarker(markerOption);
        //自定义弹窗
        aMap.setInfoWindowAdapter(new CouponInfoWindowAdapter(this));
        marker.showInfoWindow();

        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 16, 0, 0));
        aMap.moveCamera(cu);
    }

    //取货地址
    private void showPickupOrderMarker() {
        // Pickup mode swaps the store panel for the pickup panel and puts the pickup code label on
        // the right of the title bar, which onTitleBarRightClick handles.
        llPickup.setVisibility(View.VISIBLE);
        llStore.setVisibility(View.GONE);
        titlebar.getCenterTextView().setText(orderStore.getStoreName());
        titlebar.getRightTextView().setText(R.string.pickup_code);
        //查看自提地址
        tvUserinfo.setText(orderStore.getStoreName() + "  " + orderStore.getStorePhone());
        // The pickup address shows only the order store's main address field.
        tvPickaddress.setText(orderStore.getStoreAddress());

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // This location is what navigateToStore later opens.
        location = new LatLng(orderStore.getLatitude(), orderStore.getLongitude());
        storeName = orderStore.getStoreName();
        MarkerOptions markerOption = new MarkerOptions().position(location).title(orderStore.getStoreName()).snippet("");
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.map_store)));
        Marker marker = aMap.addMarker(markerOption);
        //自定义弹窗
        aMap.setInfoWindowAdapter(new OrderStoreInfoWindowAdapter(this));
        marker.showInfoWindow();

        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 16, 0, 0));
        aMap.moveCamera(cu);
    }

    //线下门店查看
    private void showStoreMarker() {
        // Offline store mode hides the pickup, store and bottom panels.
        llPickup.setVisibility(View.GONE);
        llStore.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
        tvStore.setText(store.getStoreName());
        tvPhone.setText(store.getStoreTelephone());
        // The address is three fields joined with no separator, in the same order the offline
        // pop-up uses.
        tvAddress.setText(store.getStoreAddress() + store.getStoreAddressDetails() + store.getStoreAddressTwoDetails());

        if (aMap == null) {
            aMap = mMapView.getMap();
        }
        // The coordinates and name saved here are what navigateToStore uses.
        location = new LatLng(store.getLatitude(), store.getLongitude());
        storeName = store.getStoreName();
        MarkerOptions markerOption = new MarkerOptions().position(location).title(store.getStoreName()).snippet("");
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(getResources(), R.mipmap.map_store)));
        Marker marker = aMap.addMarker(markerOption);
        //自定义弹窗
        aMap.setInfoWindowAdapter(new OfflineStoreInfoWindowAdapter(this));
        // The pop-up opens straight away, built by OfflineStoreInfoWindowAdapter with the distance
        // line.
        marker.showInfoWindow();

        CameraUpdate cu = CameraUpdateFactory.newCameraPosition(new CameraPosition(location, 16, 0, 0));
        aMap.moveCamera(cu);
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new BasePresenter();
    }


    @Override
    protected void onDestroy() {
        // Destroys the map view before the activity's own teardown.
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the map after the activity resumes; onPause below pauses it after the activity
        // pauses.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view add its own state to the bundle that onCreate later receives.
        mMapView.onSaveInstanceState(outState);
    }

    //已安装高德地图则用其打开门店位置，否则打开网页版
    final void navigateToStore() {
        // Any exception, such as no app able to open the built intent, is only printed, so the tap
        // then does nothing visible.
        try {
            // When the package com.autonavi.minimap is installed, a viewMap URI is sent to that
            // package alone. It carries this app's name, the latitude, the longitude, storeName as
            // poiname and dev=0.
            if (AppUtils.isAppInstalled("com.autonavi.minimap")) {
                StringBuffer stringBuffer = new StringBuffer()
                        .append("androidamap://viewMap?sourceApplication=")
                        .append(AppUtils.getAppName())
                        .append("&lat=")
                        .append(location.latitude)
                        .append("&lon=")
                        .append(location.longitude)
                        .append("&poiname=")
                        .append(storeName)
                        .append("&dev=")
                        .append(0);
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
                // Setting the package keeps the intent from resolving to any other app.
                intent.setPackage("com.autonavi.minimap");
                startActivity(intent);
            } else {
                // Otherwise a web marker URI is opened with any viewer; its position puts
                // longitude first, so location (39.9, 116.4) becomes position=116.4,39.9.
                Uri uri = Uri.parse("https://uri.amap.com/marker?position=" + location.longitude + "," + location.latitude + "&name=" + storeName + "&src=com.rennofen.mall&coordinate=gaode&callnative=0");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
