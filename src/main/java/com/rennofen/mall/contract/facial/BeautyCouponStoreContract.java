/*
 * Loads a paged list of stores where a coupon can be used, searched around the device location and
 * filtered by brand, and builds the list rows for it. A location fix must exist before any
 * request: without one the presenter starts location and waits for localSuccess, which stops
 * location and hands control back to the view through loadData(true). The shared pageNo counter
 * tracks paging across requests. A refresh resets it to 1, a load-more advances it, and a failed
 * load-more steps it back. Each bound row opens the store detail screen with the store id and the
 * coordinates current at click time.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.facial.StoreImageModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.model.main.LocationModel;
import com.rennofen.mall.ui.facial.activity.BeautyStoreDetailActivity;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BeautyCouponStoreContract {
    /**
     * The view receives each page of store entries through the loading, content and error
     * callbacks it inherits from BaseLceView.
     */
    public interface View extends BaseLceView<List<StoreOfflineListModel.ContentBean>> {

    }

    public static class Presenter extends LocationPresenter<View> {
        /**
         * Page of the most recent request. For example, refresh sets 1 and a load-more sets 2. A
         * failed load-more goes to 3 and back to 2, so the retry asks for page 3 again.
         */
        int pageNo = 1;

        /**
         * 获取定位信息
         */
        public void getLocation(boolean refresh) {
            //进入页面时是否需要定位，不需要则直接接口请求相关信息
            if (getLocationInfo()==null){
                // The list is not requested here. The outcome arrives later in localSuccess, which
                // triggers the load, or in localFail, which is empty, so a failed fix leaves the
                // list unloaded.
                startLocation();
            }else {
                // A location is already cached, so further updates are stopped and the view is
                // asked to load with the caller's refresh flag.
                stopLocation();
                getView().loadData(refresh);
            }
        }
        /**
         *适用券店铺列表
         * @param refresh 是否刷新
         * @param brandId 品牌id
         */
        public void getCouponUserStoreList(boolean refresh, int brandId) {
            LocationModel locationInfo = getLocationInfo();
            // The search body needs coordinates. With none cached, the request is deferred through
            // getLocation, and pageNo is left unchanged.
            if (locationInfo==null){
                getLocation(refresh);
                return;
            }
            stopLocation();
            // Runs only after a location is confirmed, so a deferred call never moves the page
            // counter.
            if (refresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Pages hold 20 entries. The search body carries longitude, latitude and brandId, and
            // every other filter argument is an empty string or 0.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getCouponUserStoreList(pageNo,20,
                    ApiRequests.buildServiceSearchBody(locationInfo.getLongitude(),locationInfo.getLatitude(),"",brandId,"",0,0,0)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<StoreOfflineListModel>>() {
                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(refresh);
                        }

                        @Override
                        public void onNext(BaseModel<StoreOfflineListModel> baseModel) {

                            StoreOfflineListModel data = baseModel.getData();
                            // When the response has no data, the view gets neither content nor an
                            // error for this request.
                            if (data != null) {
                                getView().showContent(refresh, data.getContent());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // Undoes the increment so the next load-more asks for the same page. A
                            // failed refresh needs no rollback because pageNo is already 1.
                            if (!refresh) pageNo--;
                            getView().showError(refresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
        /**
         * 店铺列表
         */
        public BaseDelegateAdapter initStoreListView(List<StoreOfflineListModel.ContentBean> beanList){
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            // Binding reads beanList by position, so the list passed in must be the same one the
            // adapter displays.
            return new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.adapter_store, beanList, 31) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
                    super.onBindViewHolder(holder, position);
                    StoreOfflineListModel.ContentBean module = beanList.get(position);
                    TextView tv_reservation = (TextView) holder.getView(R.id.tv_reservation);//开始预约
                    ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);//图片
                    TextView tv_distance = (TextView) holder.getView(R.id.tv_distance);//距离
                    TextView tv_store_name = (TextView) holder.getView(R.id.tv_store_name);//店铺名字
                    TextView tv_address = (TextView) holder.getView(R.id.tv_address);//店铺地址
                    TextView tv_time = (TextView) holder.getView(R.id.tv_time);//营业时间
                    TextView tv_no_reservation = (TextView) holder.getView(R.id.tv_no_reservation);//暂未预约
                    ImageView iv_integrity_certification= (ImageView) holder.getView(R.id.iv_integrity_certification);//诚信认证
                    // The store image field is JSON text parsed into StoreImageModel, and only its
                    // storedoor image is loaded. If the text is empty or parses to null, no image
                    // load starts for the row.
                    String storeImgJson = module.getStoreImgJson();
                    if (!StringUtils.isEmpty(storeImgJson)) {
                        Gson gson = new Gson();
                        StoreImageModel storeImgeModel = gson.fromJson(storeImgJson, new TypeToken<StoreImageModel>() {
                        }.getType());
                        if (storeImgeModel != null) {
                            ImageLoaderUtil.loadImageWithPlaceholder(storeImgeModel.getStoredoor(),iv_pic, R.drawable.default_loading);
                        }
                    }
                    // The literal text "null" is treated like an empty value. It is replaced with
                    // "" on the model itself, so the address concatenation below does not print
                    // "null".
                    if ("null".equals(module.getStoreAddressTwoDetails())||StringUtils.isEmpty(module.getStoreAddressTwoDetails())){
                        module.setStoreAddressTwoDetails("");
                    }
                    // Address parts are joined without separators, e.g. "Road A" + "No.5" + ""
                    // gives "Road ANo.5".
                    tv_address.setText(module.getStoreAddress()+module.getStoreAddressDetails()+module.getStoreAddressTwoDetails());
                    tv_distance.setText(getView().getContextActivity().getResources().getString(R.string.facial_distance,ViewUtils.formatDistance(module.getDistance())));
                    // Shows opening and closing hours joined by a dash, e.g. "09:00-21:00".
                    tv_time.setText(module.getBusinessHours()+"-"+module.getEndHours());
                    tv_store_name.setText(module.getStoreName());
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            Bundle bundle=new Bundle();
                            bundle.putInt("storeId",module.getId());
                            // The coordinates are read when the row is clicked, not when it is
                            // bound.
                            bundle.putDouble("longitude",getLocationInfo().getLongitude());
                            bundle.putDouble("latitude",getLocationInfo().getLatitude());
                            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, BeautyStoreDetailActivity.class);
                        }
                    });

                }
            };

        }


        @Override
        public void localSuccess() {
            // The first successful fix stops further updates and loads the first page.
            stopLocation();
            getView().loadData(true);
        }

        /**
         * Left empty, so a location failure shows nothing and makes no request.
         */
        @Override
        public void localFail(int resultCode, String errorInfo) {
        }
    }
}
