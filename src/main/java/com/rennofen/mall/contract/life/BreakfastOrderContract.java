/*
 * Defines the breakfast order page's view contract and its presenter. The presenter keeps the
 * whole order state in package-private fields that the adapters and click listeners read and write
 * directly. Loading is a chain: getCouponInfo fetches the packages and picks one, then starts
 * findStore and lifeOrderConfirm, whose responses fill storeList, storeDetailsEntity and
 * breakfastCouponModel and tell the view to show content or refresh. initAdapter builds the form
 * only once package details, the store list and a current package are all present. lifeGenerate
 * checks the form and submits the order, routing to the pay page or the result page.
 */
package com.rennofen.mall.contract.life;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationNullPresenter;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.life.BreakfastCouponModel;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.model.life.BreakfastOrderModel;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.weight.LoadingDialog;
import com.blankj.utilcode.util.TimeUtils;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Only groups View and Presenter and holds no state of its own.
 */
public class BreakfastOrderContract {

    /**
     * What the order page must provide on top of the base loading, content and error view.
     */
    public interface View extends BaseLceView {
        /**
         * Called with the latest pricing whenever the order form binds with a priced result.
         */
        void setPrice(BreakfastCouponModel couponModel);

        FragmentManager getManager();

        RecyclerView.RecycledViewPool getViewPool();

        /**
         * Called after each pricing response so the form rebinds with the new values.
         */
        void listNotifyDataSetChanged();
    }

    /**
     * getCouponInfo must run first, because findStore, lifeOrderConfirm and lifeGenerate all
     * depend on setMealsBean being set.
     */
    public static class Presenter extends LocationNullPresenter<BreakfastOrderContract.View> {

        //当前展示门店数据
        StoreDetailsEntity storeDetailsEntity;
        //优惠套餐数据
        BreakfastCouponModel breakfastCouponModel;
        //店铺列表
        BaseModel2<List<StoreDetailsEntity>> storeList;
        //实际展示的优惠套餐
        BreakfastLifePackageModel.BreakfastsBean setMealsBean;
        //早餐详情(包含套餐)
        BreakfastLifePackageModel breakfastDetailsModel;
        //制作方式，0：预约，1：现做
        int makeType = 0;
        //早餐数量
        int orderNumber = 1;
        //早餐类型
        int type = 0;
        //是否选择了门店
        boolean isSelectStore = false;
        //门店在制作方式为预约制时候选取的时间
        String shopTime = "";
        //早餐指定Id
        public int breakfastId = 0;
        //是否为免费早餐
        public boolean isFree = false;

        @Override
        public void localSuccess() {
            // Stops location updates as soon as one succeeds.
            stopLocation();
        }

        /**
         * Location failures are ignored, with no message and no retry.
         */
        @Override
        public void localFail(int code, String reason) {

        }

        public String getShopTime() {
            return shopTime;
        }

        public void setShopTime(String shopTime) {
            this.shopTime = shopTime;
        }

        public boolean isSelectStore() {
            return isSelectStore;
        }

        public void setSelectStore(boolean selectStore) {
            isSelectStore = selectStore;
        }

        public int getBreakfastId() {
            return breakfastId;
        }

        public void setBreakfastId(int breakfastId) {
            this.breakfastId = breakfastId;
        }

        public boolean isFree() {
            return isFree;
        }

        public void setFree(boolean free) {
            isFree = free;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public StoreDetailsEntity getStoreDetailsEntity() {
            return storeDetailsEntity;
        }

        public void setStoreDetailsEntity(StoreDetailsEntity storeDetailsEntity) {
            this.storeDetailsEntity = storeDetailsEntity;
        }

        /**
         * 获取详情
         * 先获取详情，再获取门店
         */
        public void getCouponInfo() {
            // The free flag is sent as 1 or 0 together with the breakfast type.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastPackage(type, isFree ? 1 : 0)
                    , getView().getLifecycleProvider(), new RequestCallback<BaseModel<BreakfastLifePackageModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<BreakfastLifePackageModel> breakfastLifePackageModelBaseModel) {

                            // A missing body or an empty package list shows the error state and
                            // returns, leaving every field as it was.
                            if (breakfastLifePackageModelBaseModel.getData() == null || breakfastLifePackageModelBaseModel.getData().getBreakfasts() == null || breakfastLifePackageModelBaseModel.getData().getBreakfasts().size() == 0) {
                                getView().showError(false, 0, "套餐为空");
                                return;
                            }

                            breakfastDetailsModel = breakfastLifePackageModelBaseModel.getData();

                            // The loop has no break, so with duplicate ids the last match wins. If
                            // no id matches, setMealsBean keeps its earlier value, possibly null,
                            // and then findStore and lifeOrderConfirm return at once.
                            if (breakfastId != 0) {
                                for (int i = 0; i < breakfastLifePackageModelBaseModel.getData().getBreakfasts().size(); i++) {

                                    if (breakfastLifePackageModelBaseModel.getData().getBreakfasts().get(i).getId() == breakfastId) {
                                        setMealsBean = breakfastLifePackageModelBaseModel.getData().getBreakfasts().get(i);
                                    }
                                }
                            } else {
                                // Without a requested id, the first package becomes the current
                                // one.
                                setMealsBean = breakfastLifePackageModelBaseModel.getData().getBreakfasts().get(0);
                            }
                            // Both requests are started here, one after the other. Each callback
                            // sets only its own fields and updates the view, so they can complete
                            // in either order.
                            findStore();
                            lifeOrderConfirm();
                            // Content is shown now, but initAdapter still returns no form until
                            // storeList arrives.
                            getView().showContent(false, null);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 查找门店信息
         */
        public void findStore() {
            // Nothing can be searched without a current package, because its id is part of the
            // request body.
            if (setMealsBean == null) {
                return;
            }
            String lat, lon;
            // Latitude and longitude are sent as strings made by string concatenation.
            lat = getLocationInfo().getLatitude() + "";
            lon = getLocationInfo().getLongitude() + "";
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastSuitableStores(
                    ApiRequests.buildBreakfastListBody(type, setMealsBean.getId(), lat, lon, 1, 1)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<StoreDetailsEntity>>>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreDetailsEntity>>> baseModel2BaseModel) {
                            // A null content list leaves storeList and storeDetailsEntity
                            // untouched. An empty list updates storeList but keeps the store shown
                            // before.
                            if (baseModel2BaseModel.getData().getContent() != null) {
                                storeList = baseModel2BaseModel.getData();
                                if (baseModel2BaseModel.getData().getContent().size() != 0) {
                                    storeDetailsEntity = baseModel2BaseModel.getData().getContent().get(0);
                                    // A free breakfast with exactly one store has that store
                                    // ticked automatically. In every other case the user must tick
                                    // it.
                                    if (storeList.getContent().size() == 1 && isFree) {
                                        isSelectStore = true;
                                    }
                                }
                            }
                            getView().showContent(false, null);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showError(false, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

        }

        /**
         * 创建订单
         */
        public void lifeGenerate() {
            // Checks run in order: package, then for pre-order (makeType 0) a ticked store, then a
            // pickup time. The first failure shows a toast and stops the submit.
            if (setMealsBean == null) {
                getView().showToast("请选择套餐");
                return;
            }
            if (makeType == 0) {
                if (storeDetailsEntity == null || !isSelectStore) {
                    getView().showToast("请选择取餐门店");
                    return;
                }

                if (shopTime.equals("")) {
                    getView().showToast("请选择取餐时间");
                    return;
                }
            }
            // Made-now orders skip the store and time checks and send store id 0. The store name
            // is still sent whenever a store is loaded, and shopTime is sent as it stands.
            int storeId = 0;
            if (makeType == 0) {
                storeId = storeDetailsEntity.getStoreInfoId();
            }
            String storeName = storeDetailsEntity != null ? storeDetailsEntity.getStoreName() : "";
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().createBreakfastOrder(ApiRequests.buildBreakfastOrderBody(setMealsBean.getId(), orderNumber, storeId, storeName, shopTime)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BreakfastOrderModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<BreakfastOrderModel> breakfastOrderModelBaseModel) {

                            // payStatus 1 goes straight to the result page with the platform order
                            // number. Any other value opens the pay page with the whole order
                            // model.
                            if (breakfastOrderModelBaseModel.getData().getPayStatus() == 1) {
                                ARouter.getInstance().build("/life/BreakfastPayResult").withString("orderNo", breakfastOrderModelBaseModel.getData().getPlatformOrderNo()).navigation();
                            } else {
                                ARouter.getInstance().build("/life/BreakfastPay").withSerializable("orderInfo", breakfastOrderModelBaseModel.getData()).navigation();
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 创建订单-计价
         */
        public void lifeOrderConfirm() {
            // Without a package there is nothing to price, so no request is made.
            if (setMealsBean == null) {
                return;
            }
            int storeId = 0;
            // The store id is sent only when the user has ticked the shown store; otherwise it is
            // 0.
            if (storeDetailsEntity != null && isSelectStore) {
                storeId = storeDetailsEntity.getStoreInfoId();
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastCoupon(ApiRequests.buildBreakfastOrderBody(setMealsBean.getId(), orderNumber, storeId)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BreakfastCouponModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<BreakfastCouponModel> breakfastCouponModelBaseModel) {
                            // The loading dialog is dismissed on both success and error.
                            LoadingDialog.dismissLoadDialog();
                            breakfastCouponModel = breakfastCouponModelBaseModel.getData();
                            // This refresh is what rebinds the order form, so new counts and
                            // prices appear only after the response.
                            getView().listNotifyDataSetChanged();
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            LoadingDialog.dismissLoadDialog();
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        public List<DelegateAdapter.Adapter> initAdapter() {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
            // Returns an empty list until all three are loaded, because the order form reads each
            // of them when it binds.
            if (breakfastDetailsModel != null && storeList != null && setMealsBean != null) {
                adapters.add(initView());
            }
            return adapters;
        }

        /**
         * Builds the package-chip adapter over the full package list, then wraps it in the
         * order-form adapter that shares this presenter. Both need the view attached.
         */
        public BaseDelegateAdapter initView() {
            List<BreakfastLifePackageModel.BreakfastsBean> breakfastsBeans = breakfastDetailsModel.getBreakfasts();
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            BreakfastMealAdapter adapter = new BreakfastMealAdapter(this, breakfastsBeans);

            return new BreakfastOrderAdapter(this, this.getView().getContextActivity(), layoutHelper, adapter, R.layout.adapter_breakfastorder_title, R.id.recyclerView, getView().getViewPool(), 1, 0x36);
        }

        public void callPhone(String mobile) {
            // ACTION_DIAL opens the dialer with the number filled in; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobile));
            getView().getContextActivity().startActivity(intent);
        }

        /**
         * Finds the first date on which the current package is served, stores it in shopTime and
         * returns its display label.
         */
        public String getTime() {
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日", Locale.getDefault());
            String week;
            //取餐日期
            ArrayList<Date> dates = new ArrayList<>();
            //取餐时间
            ArrayList<String> times = new ArrayList<>();
            //起始套餐可选取餐日期
            int start, end;
            // Before the cut-off the search starts at tomorrow; at or after the cut-off it starts
            // at the day after tomorrow.
            if (isCurTimeAfter()) {
                start = 2;
                end = 2;
            } else {
                start = 1;
                end = 1;
            }
            // end grows by one for each day that does not match, so the loop keeps going until a
            // match. Example before the cut-off: start = end = 1; if tomorrow is not in the week
            // list, end becomes 2 and the day after is tried, then the loop stops.
            for (int i = start; i <= end; i++) {
                boolean isWeek = false;
                // 86400000 ms is one day, so i counts whole days from now.
                Date date = TimeUtils.getDateByNow(i, 86400000);
                week = TimeUtils.getChineseWeek(TimeUtils.date2String(date));

                if (setMealsBean.getWeek().split(",") != null) {
                    for (String weekDay : setMealsBean.getWeek().split(",")) {
                        // Weekday names are compared as plain strings with each comma-separated
                        // entry, so the package's week list must use the same wording
                        // getChineseWeek returns.
                        if (week.equals(weekDay)) {
                            isWeek = true;
                        }
                    }
                }

                if (isWeek) {
                    String time = TimeUtils.date2String(date, sdf);
                    dates.add(date);
                    times.add("(" + week + ")" + time);
                } else {
                    end++;
                }
            }
            // shopTime is set to the date as yyyy-MM-dd, a space, the package end time and ":00".
            // makeType is also forced back to pre-order.
            shopTime = TimeUtils.date2String(dates.get(0), new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())) + " " + setMealsBean.getEndTime() + ":00";
            makeType = 0;
            return times.get(0);
        }

        /**
         * Measures the span from now to 18:00:00 today. A span of zero or less is read as the
         * cut-off having been reached.
         */
        public boolean isCurTimeAfter() {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            long diff = TimeUtils.getTimeSpanByNow(TimeUtils.date2String(new Date(), sdf) + " 18:00:00", 1);
            return diff <= 0;
        }
    }

}
