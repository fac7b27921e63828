/*
 * Drives a screen that lists either service coupons or cash coupons, chosen by isProOrCash, with
 * search, brand, sorting and region filters. The presenter keeps one ProjectEntityReq holding the
 * filters, page number and coordinates, and two lists that the paged loads fill in place. initList
 * builds a single vlayout adapter bound to the list for the current mode, so setProOrCash must be
 * called before initList and loadData. On attach it starts location; a found city is shown and
 * resolved to province and city ids, which go into the filter and into SPUtils. Further requests
 * fetch region choices, brand options and the count of orders not yet received, each reported
 * through View.
 */
package com.rennofen.mall.contract.coupon;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationNullPresenter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.cart.AddressSelectModel;
import com.rennofen.mall.model.cart.OrderGenerateResultModel;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.CouponOrderEntity;
import com.rennofen.mall.model.coupon.ProjectEntityReq;
import com.rennofen.mall.model.coupon.StoreBrandEntity;
import com.rennofen.mall.model.coupon.StoreTicketEntity;
import com.rennofen.mall.ui.coupon.fragment.CouponReceiveOrderFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.HtmlUtils;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponAllProContract {
    public interface View extends BaseLceView<List> {
        void showNoReceiveOrder(int count);

        void showLocationInfo(String info);

        /**
         * reqFlag is handed back unchanged from getStoreAddressInfo, so the view can match each
         * answer to the request that asked for it.
         */
        void showAddressInfo(int reqFlag, List<AddressSelectModel> addressList);

        void showStoreBrand(List<StoreBrandEntity> brandList);

        void showOrderInfo(CouponOrderEntity info);

        void receiveProSuccess(int id);

        void receiveCashSuccess(String content);

        FragmentManager getFragManager();
    }

    public static class Presenter extends LocationNullPresenter<View> {
        /**
         * One request object serves both list endpoints: it carries the search condition, brand,
         * sorting, region ids, page and coordinates, and is sent as JSON on every list load.
         */
        ProjectEntityReq pojectApiAttr;         //服务请求属性
        /**
         * Bound directly by the service adapter; findReservationCoupon clears and appends to this
         * same list object.
         */
        List<StoreTicketEntity> projectEntityList;    //展示服务list
        /**
         * Bound directly by the cash adapter; findAllCashCoupon clears and appends to this same
         * list object.
         */
        List<CouponCashEntity> cashEntityList;
        /**
         * Decides both which adapter initList builds and which endpoint loadData calls. The
         * default false selects cash coupons.
         */
        boolean isProOrCash = false;    //false 代金券  true服务

        @Override
        public void attachView(View mView) {
            super.attachView(mView);
            pojectApiAttr = new ProjectEntityReq();
            projectEntityList = new ArrayList<>();
            cashEntityList = new ArrayList<>();
            startLocation();
        }


        @Override
        public void localSuccess() {
            /**定位*/
            getView().showLocationInfo((getLocationInfo() == null || StringUtils.isEmpty(getLocationInfo().getCity())) ? "" : getLocationInfo().getCity());
            stopLocation();
            if (getLocationInfo() != null && !StringUtils.isEmpty(getLocationInfo().getCity())) {
                getAddressInfoByName(getLocationInfo().getCity());
            }
        }

        @Override
        public void localFail(int reqFlag, String errorMsg) {

        }


        public ProjectEntityReq getPojectApiAttr() {
            return pojectApiAttr;
        }

        /**
         * Stored as the request condition; it takes effect with the next list request, and the
         * page is reset only when that load is a first load.
         */
        public void setSearchKey(String key) {
            pojectApiAttr.setCondition(key);
        }

        public void setProOrCash(boolean isProokcash) {
            isProOrCash = isProokcash;
        }

        /****
         * 筛选项
         */
        public void setBrandId(Integer Id) {
            pojectApiAttr.setBrandId(Id == 0 ? null : Id);
        }

        /**
         * 0 is stored as null. The service rows read this value back through getSorting to decide
         * what tv_filter_value shows.
         */
        public void setSorting(Integer sorting) {
            pojectApiAttr.setSorting(sorting == 0 ? null : sorting);
        }

        public Integer getSorting() {
            return pojectApiAttr.getSorting();
        }

        /**
         * Region ids are stored as given, null included; getStoreBrandList turns null into 0
         * before sending.
         */
        public void setProvince(Integer provinceId) {
            pojectApiAttr.setProvinceId(provinceId);
        }

        public void setCity(Integer cityId) {
            pojectApiAttr.setCityId(cityId);
        }

        public void setArea(Integer area) {
            pojectApiAttr.setAreaId(area);
        }

        /**
         * Set only by getBundleData. While it is non-null, toOrderReceive opens no dialog.
         */
        CouponOrderEntity couponOrderEntity;

        /**
         * A null bundle changes nothing. Otherwise the "couponProject" entry is read and passed to
         * showOrderInfo even when it is absent, in which case both the field and the view get
         * null.
         */
        public void getBundleData(Bundle bundle) {
            if (bundle == null) return;
            couponOrderEntity = (CouponOrderEntity) bundle.getSerializable("couponProject");
            getView().showOrderInfo(couponOrderEntity);

        }


        /**
         * The returned list always holds exactly one adapter, the service adapter when isProOrCash
         * is true and the cash adapter otherwise. Calling setProOrCash afterwards does not replace
         * the adapter.
         */
        public List<DelegateAdapter.Adapter> initList() {
            List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
            if (isProOrCash) {
                BaseDelegateAdapter adapter = initProjectView();
                adapterList.add(adapter);
            } else {
                BaseDelegateAdapter adapter = initCashView();
                adapterList.add(adapter);
            }

            return adapterList;
        }

        /**
         * The service list uses the same item layout and spacing as the cash list: 12dp side
         * padding, 10dp top, 20dp bottom, and 10dp between rows.
         */
        private BaseDelegateAdapter initProjectView() {
            /**服务*/
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            linearLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(20));
            linearLayoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            BaseDelegateAdapter serviceAdapter = new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.adp_cash_coupon_all1,
                    projectEntityList, 0) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Rows are read straight from projectEntityList, so the adapter always shows
                    // what the last load left in that list.
                    final StoreTicketEntity projectEntity = projectEntityList.get(position);

                    // The holder itself receives the receive button's clicks; onViewClick below
                    // tells that button apart by its id from any other view the holder reports.
                    holder.getView(R.id.tv_receiver).setOnClickListener(holder);
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            if (view.getId() == R.id.tv_receiver) {
                                // An isQualification of 0 sends the user to the goods screen with
                                // the title, face value and action money; any other value opens
                                // the receive dialog through toOrderReceive, with no coupon code
                                // for services.
                                if (projectEntity.getIsQualification() == 0) {
                                    ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity").withString("couponTitle",projectEntity.getTitle())
                                            .withDouble("couponMoney",projectEntity.getMoney())
                                            .withDouble("activityMoney",projectEntity.getActionMoney()).navigation();
                                } else {
                                    toOrderReceive(true, projectEntity.getId(), projectEntity.getActionMoney(),"");
                                }
                            } else {
                                // Any click other than the receive button opens the service
                                // details by project id.
                                ARouter.getInstance().build("/coupon/couponProjectDetails").withInt("id", projectEntity.getId()).navigation();
                            }
                        }
                    });
                    ImageLoaderUtil.loadCornerImage(projectEntity.getIcon(), (ImageView) holder.getView(R.id.iv_pic), 2, R.mipmap.default_load);

                    TextView condition = holder.getView(R.id.tv_coupon_condition);
                    // With the guest activity on, the title is rebuilt as a tag image, a 4dp space
                    // and the title, and the VIP hint is shown; otherwise the plain title is set
                    // and the hint hidden.
                    if (projectEntity.isEnabledAmGuestAct()) {
                        SpanUtils spanUtils = SpanUtils.with((TextView) holder.getView(R.id.tv_project_title));
                        spanUtils.appendImage(R.mipmap.icon_act_tag, 2)
                                .appendSpace(SizeUtils.dp2px(4))
                                .append(projectEntity.getTitle()).create();
                        // Half the action money, but never below 69: an action money of 200 gives
                        // 100, and 80 gives 40, so 69 is used. The value is floored to one decimal
                        // before going into the hint text.
                        double fakePrice = Math.max(projectEntity.getActionMoney() / 2, 69);
                        holder.setVisible(R.id.tv_amez_vip_hint, true);
                        holder.setText(R.id.tv_amez_vip_hint, Html.fromHtml(StringUtils.getString(R.string.ticket_reminder_vip,
                                HtmlUtils.formatHtml("", ViewUtils.formatOneDecimalFloor(fakePrice)))));
                        condition.setText(StringUtils.getString(R.string.ticket_reminder_all, projectEntity.getActionMoney()));
                    } else {
                        holder.setText(R.id.tv_project_title, projectEntity.getTitle());
                        holder.setVisible(R.id.tv_amez_vip_hint, false);
                        condition.setText(StringUtils.getString(R.string.ticket_reminder, projectEntity.getActionMoney()));
                        // Only the plain branch sets the condition text size to 12sp.
                        condition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                    holder.setText(R.id.tv_price_title, "");
                    holder.setText(R.id.tv_price, holder.getItemView().getResources().getString(R.string.cart_money, projectEntity.getMoney()));
                    // An isQualification of 0 labels the row unsatisfied with the shopping button
                    // text; any other value labels it satisfied with the use button text, matching
                    // the click branch above.
                    if (projectEntity.getIsQualification() == 0) {
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.unsatisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.shopping_collection));
                    } else {
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.satisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.go_use));
                    }
                    //设置筛选数据
                    if (getSorting() == null || getSorting() == 0) {
                        holder.setVisible(R.id.tv_filter_value, false);
                    } else if (getSorting() == 1 && projectEntity.getRangeKm() > 0) {
                        holder.setText(R.id.tv_filter_value, ViewUtils.formatTwoDecimalsFloor(projectEntity.getRangeKm()) + "");
                        holder.setVisible(R.id.tv_filter_value, true);
                    } else if (getSorting() == 2) {
                        holder.setText(R.id.tv_filter_value, getView().getContextActivity().getResources().getString(R.string.estore_service_num_h, projectEntity.getWaiterNum()));
                        holder.setVisible(R.id.tv_filter_value, true);
                    } else {
                        holder.setVisible(R.id.tv_filter_value, false);
                    }

                }
            };
            return serviceAdapter;
        }

        /**
         * Same layout and spacing as the service list, bound to cashEntityList instead.
         */
        private BaseDelegateAdapter initCashView() {
            /**代金券*/
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            linearLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(20));
            linearLayoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            BaseDelegateAdapter cashAdapter = new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.adp_cash_coupon_all1,
                    cashEntityList, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final CouponCashEntity cashEntity = cashEntityList.get(position);

                    holder.getView(R.id.tv_receiver).setOnClickListener(holder);
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            if (view.getId() == R.id.tv_receiver) {
                                // Cash rows use isCanReceive where service rows use
                                // isQualification: true opens the receive dialog with the
                                // consumption price and coupon code, false sends the user to the
                                // goods screen.
                                if (cashEntity.isCanReceive()) {
                                    toOrderReceive(false, cashEntity.getId(), cashEntity.getConsPrice(),cashEntity.getCouponCode());
                                } else {
                                    ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity").withString("couponTitle",cashEntity.getCouponName())
                                            .withDouble("couponMoney",cashEntity.getCouponWorth())
                                            .withDouble("activityMoney",cashEntity.getConsPrice()).navigation();
                                }
                            } else {
                                // Any other click opens the cash coupon details by coupon code,
                                // not by id.
                                ARouter.getInstance().build("/coupon/couponCashDetails").withString("couponCode", cashEntity.getCouponCode()).navigation();
                            }
                        }
                    });
                    // The worth is cast to int, which drops the fraction: 49.9 shows as 49. The
                    // consumption price and price below are cast the same way.
                    holder.setText(R.id.tv_coupon_worth, String.valueOf((int) cashEntity.getCouponWorth()));

                    TextView condition = holder.getView(R.id.tv_coupon_condition);

                    if (cashEntity.isEnabledAmGuestAct()) {
                        SpanUtils spanUtils = SpanUtils.with((TextView) holder.getView(R.id.tv_project_title));
                        spanUtils.appendImage(R.mipmap.icon_act_tag, 2)
                                .appendSpace(SizeUtils.dp2px(4))
                                .append(cashEntity.getCouponName()).create();
                        // Same rule as the service rows, using the consumption price: 150 gives
                        // 75, and 100 gives 50, so 69 is used.
                        double fakePrice = Math.max(cashEntity.getConsPrice() / 2, 69);
                        holder.setVisible(R.id.tv_amez_vip_hint, true);
                        holder.setText(R.id.tv_amez_vip_hint, Html.fromHtml(StringUtils.getString(R.string.ticket_reminder_vip,
                                HtmlUtils.formatHtml("", ViewUtils.formatOneDecimalFloor(fakePrice)))));
                        condition.setText(StringUtils.getString(R.string.ticket_reminder_all, (int) cashEntity.getConsPrice()));
                    } else {
                        holder.setText(R.id.tv_project_title, cashEntity.getCouponName());
                        holder.setVisible(R.id.tv_amez_vip_hint, false);
                        condition.setText(StringUtils.getString(R.string.ticket_reminder, (int) cashEntity.getConsPrice()));
                        condition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }
                    holder.setText(R.id.tv_coupon_reminder, StringUtils.getString(R.string.ticket_reminder_new, (int) cashEntity.getConsPrice()));
                    holder.setText(R.id.tv_price, holder.getItemView().getResources().getString(R.string.cart_money, (int) cashEntity.getCouponWorth()));
                    // true labels the row satisfied with the use button text; false labels it
                    // unsatisfied with the shopping button text.
                    if (cashEntity.isCanReceive()) {
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.satisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.go_use));
                    } else {
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.unsatisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.shopping_collection));
                    }


                }
            };
            return cashAdapter;
        }

        /****
         * 加载服务或代金券列表
         *
         * @param isFistLoad
         */
        public void loadData(boolean isFistLoad) {
            if (isProOrCash) {
                findReservationCoupon(isFistLoad);
            } else {
                findAllCashCoupon(isFistLoad);
            }
        }

        /****
         * 获取服务列表
         *
         * @param isFistLoad
         */
        public void findReservationCoupon(final boolean isFistLoad) {
            // A first load starts again at page 1; any other load moves to the next page. After
            // two loads the page is 2, so the next load-more asks for 3. The cash load uses the
            // same counter.
            if (isFistLoad) {
                pojectApiAttr.setPage(1);
            } else {
                pojectApiAttr.setPage(pojectApiAttr.getPage() + 1);
            }
            // pageNo is kept equal to page, so the request body carries both.
            pojectApiAttr.setPageNo(getPojectApiAttr().getPage());
            // Coordinates are set only when a location is known; without one the request keeps
            // whatever values the object already had.
            if (getLocationInfo() != null) {
                pojectApiAttr.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
                pojectApiAttr.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreTicketList(ApiRequests.toJsonBody(pojectApiAttr)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<StoreTicketEntity>>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // The first-load flag goes to showLoading so the view can choose how
                            // to show loading for each case.
                            getView().showLoading(isFistLoad);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreTicketEntity>>> listBaseModel) {
                            // Clearing only on a first load makes a refresh replace the rows while
                            // a load-more appends to them.
                            if (isFistLoad) {
                                projectEntityList.clear();
                            }

                            if (listBaseModel.getData() != null && listBaseModel.getData().getContent() != null
                                    && listBaseModel.getData().getContent().size() > 0) {
                                projectEntityList.addAll(listBaseModel.getData().getContent());
                            }
                            // The view gets this page's items, or null when the response has no
                            // data, along with the first-load flag.
                            getView().showContent(isFistLoad, listBaseModel.getData() == null ? null : listBaseModel.getData().getContent());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable errorThrowable) {
                            getView().showError(isFistLoad, errorThrowable.code, errorThrowable.message);
                        }
                    });
        }

        /****
         * 获取代金券列表
         *
         * @param isFistLoad
         */
        public void findAllCashCoupon(final boolean isFistLoad) {
            // Same paging as the service load and the same page counter.
            if (isFistLoad) {
                pojectApiAttr.setPage(1);
            } else {
                pojectApiAttr.setPage(pojectApiAttr.getPage() + 1);
            }
            // Unlike the service load, no coordinates are set here.
            pojectApiAttr.setPageNo(getPojectApiAttr().getPage());
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findAllCashCoupon(ApiRequests.toJsonBody(pojectApiAttr)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<CouponCashEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(isFistLoad);
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<List<CouponCashEntity>> listBaseModel) {
                            // A refresh clears before appending; a null or empty page adds nothing
                            // but still reaches showContent.
                            if (isFistLoad) {
                                cashEntityList.clear();
                            }
                            if (listBaseModel.getData() != null && listBaseModel.getData().size() > 0) {
                                cashEntityList.addAll(listBaseModel.getData());
                            }
                            getView().showContent(isFistLoad, listBaseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable errorThrowable) {
                            getView().showError(isFistLoad, errorThrowable.code, errorThrowable.message);
                        }
                    });
        }

        /****
         * 领取服务或代金券
         *
         * @param isProject 是否是服务
         * @param couponId  项目id
         * @param money     价格
         */
        private void toOrderReceive(boolean isProject, int couponId, double money,String cashCode) {
            // The receive dialog opens only when no couponProject came in the bundle; with one
            // present, the call does nothing.
            if (couponOrderEntity == null)
                CouponReceiveOrderFragment.newInstance(isProject, couponId, money,cashCode).show(getView().getFragManager());
        }


        /**
         * 获取地址信息
         * @param reqFlag 请求标识
         */
        public void getStoreAddressInfo(int reqFlag) {
            // Missing region levels are sent as 0: getStoreAddressInfo(reqFlag) asks with province
            // 0 and city 0, and getStoreAddressInfo(reqFlag, regionId) with that province and city
            // 0.
            getStoreAddressInfo(reqFlag, 0, 0);
        }

        public void getStoreAddressInfo(int reqFlag, int regionId) {
            getStoreAddressInfo(reqFlag, regionId, 0);
        }

        /**
         * 获取地址信息
         * @param reqFlag 请求标识
         * @param provinceId 省id
         * @param cityId 市id
         */
        public void getStoreAddressInfo(int reqFlag, int provinceId, int cityId) {

            // The flag is not sent to the server; it is only captured for the callback.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreAreaById(ApiRequests.buildRegionBody(provinceId, cityId)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<List<AddressSelectModel>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<List<AddressSelectModel>> listBaseModel) {
                            List<AddressSelectModel> selectModelList = listBaseModel.getData();
                            // A null or empty region list, like any error, is dropped without
                            // calling the view.
                            if (selectModelList == null || selectModelList.isEmpty()) {
                                return;
                            }
                            getView().showAddressInfo(reqFlag, selectModelList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable errorThrowable) {

                        }
                    });
        }

        /****
         * 获取品牌数据列表
         */
        public void getStoreBrandList() {
            // Uses the current filter's region ids, turning any null into 0 before sending.
            getStoreBrandList((pojectApiAttr.getProvinceId() == null ? 0 : pojectApiAttr.getProvinceId()),
                    (pojectApiAttr.getCityId() == null ? 0 : pojectApiAttr.getCityId()),
                    (pojectApiAttr.getAreaId() == null ? 0 : pojectApiAttr.getAreaId()));

        }

        public void getStoreBrandList(int provinceId, int cityId) {
            // Asks with area 0 for the given province and city.
            getStoreBrandList(provinceId, cityId, 0);
        }

        /****
         * 获取品牌数据列表
         */
        public void getStoreBrandList(int provinceId, int cityId, int areaId) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreBrandList(ApiRequests.buildRegionBody(provinceId, cityId, areaId)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<StoreBrandEntity>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<List<StoreBrandEntity>> listBaseModel) {
                            List<StoreBrandEntity> brandEntityList = listBaseModel.getData();
                            // A null or empty brand list, like any error, is dropped without
                            // calling the view.
                            if (brandEntityList == null || brandEntityList.isEmpty()) {
                                return;
                            }
                            getView().showStoreBrand(brandEntityList);

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable errorThrowable) {

                        }
                    });
        }

        /**
         * 查询待领取订单
         */
        public void findNotReceiveCoupon() {
            // Sends an empty JSON object as the body.
            Map<String, Object> map = new HashMap<>();
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findNotReceiveCoupon(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<OrderGenerateResultModel>>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<List<OrderGenerateResultModel>> listBaseModel) {
                            List<OrderGenerateResultModel> notRecver = listBaseModel.getData();
                            // A null or empty result is reported as a count of 0; otherwise the
                            // count is the list size. Errors leave the view untouched.
                            if (notRecver == null || notRecver.isEmpty()) {
                                getView().showNoReceiveOrder(0);
                                return;
                            }

                            getView().showNoReceiveOrder(notRecver.size());

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable errorThrowable) {

                        }
                    });

        }

        /****
         * 用地址来查询Id
         *
         * @param areaName
         */
        public void getAddressInfoByName(String areaName) {
            // The city name found by location is sent as "areaName", and the answer gives back
            // province and city ids.
            Map<String, Object> map = new HashMap<>();
            map.put("areaName", areaName);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAddressInfoByName(ApiRequests.toJsonBody(map)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AddressInfoEntity>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(BaseModel<AddressInfoEntity> addressInfoEntityBaseModel) {
                            AddressInfoEntity entity = addressInfoEntityBaseModel.getData();
                            // pojectApiAttr is checked because it only exists once attachView has
                            // run.
                            if (entity == null || pojectApiAttr == null) return;
                            setProvince(entity.getProvinceId());
                            setCity(entity.getCityId());
                            // The same ids are also saved in SPUtils under "provinceId" and
                            // "cityId".
                            SPUtils.getInstance().put("provinceId", entity.getProvinceId());
                            SPUtils.getInstance().put("cityId", entity.getCityId());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable errorThrowable) {

                        }
                    });
        }


    }
}
