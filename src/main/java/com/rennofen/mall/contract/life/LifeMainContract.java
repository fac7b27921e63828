/*
 * Defines the view and presenter for a page that stacks server-driven theme modules above a sticky
 * four-entry menu and a single paged list chosen by that menu. The presenter builds vlayout
 * adapters in initAdatper in a fixed order: the inherited layout adapters, then the sticky menu,
 * then one list adapter picked by menuPosition. A menu tap stores the new position and reloads
 * page one through getDataList, which routes to one of four loaders. Each loader resets or
 * advances the shared pageNo, fills its own list field, reports through loadMoreNoData whether
 * more pages may exist, and calls showContent. attachView must run before the setters, the adapter
 * builders or any loader, because it creates every list and request object they use.
 */
package com.rennofen.mall.contract.life;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LayoutContract;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.GoodsSearchModel;
import com.rennofen.mall.model.coupon.AddressInfoEntity;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.rennofen.mall.model.coupon.CouponReservationEntity;
import com.rennofen.mall.model.coupon.ProjectEntityReq;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.model.estore.EStoreOfflineStoreReq;
import com.rennofen.mall.model.life.BreakfastLifePackageModel;
import com.rennofen.mall.model.main.HomeModulesBean;
import com.rennofen.mall.model.main.HomeThemeModel;
import com.rennofen.mall.ui.cart.activity.GoodsDetailsActivity;
import com.rennofen.mall.ui.life.holder.BreakfastPackageHolder;
import com.rennofen.mall.ui.life.holder.CouponCashHolder;
import com.rennofen.mall.ui.life.holder.CouponProjectHolder;
import com.rennofen.mall.ui.life.holder.GoodsListHolder;
import com.rennofen.mall.ui.life.holder.LifeHorizMenuHolder;
import com.rennofen.mall.ui.life.holder.OfflineStoreHolder;
import com.rennofen.mall.ui.main.adpater.VBaseAdapter;
import com.rennofen.mall.ui.main.adpater.VBaseHolder;
import com.rennofen.mall.ui.main.adpater.VRecyclerDelegateAdapter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialog.v2.WaitDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Groups the view interface and the presenter that drives it; the outer class holds no state.
 */
public class LifeMainContract {

    /**
     * Content type is the module list, so every showContent call from the presenter passes the
     * theme modules, not the paged list.
     */
    public interface View extends LayoutContract.View<List<HomeModulesBean>> {
        void showLocation(String location);

        /**
         * true means the view should expect no further page; the loaders pass false only when the
         * list filled every page requested so far.
         */
        void loadMoreNoData(boolean hasNoData);

        /**
         * The int is the caller's reqFlag, returned unchanged so the view can tell which region
         * request produced the list.
         */
        void showAddressInfo(int type, List<AddressInfoEntity> list);
    }

    /**
     * State lives across calls: the four list fields are filled by loaders and handed to adapters,
     * and pageNo is one counter shared by every loader, reset to 1 whenever getDataList(true) runs
     * after a menu switch.
     */
    public static class Presenter extends LayoutContract.Presenter<View> {

        List<GoodsListModel> goodsModelList;
        /**
         * Filled by getLifeBreakfast and handed to the adapter built by initBreakfast.
         */
        List<BreakfastLifePackageModel.BreakfastsBean> breakfastLifeListModels;
        GoodsSearchModel goodsSearchModel;
        List<String> menuList;
        List<CouponCashEntity> cashEntityList;
        List<CouponProjectEntity> projectEntityList;
        List<EStoreOfflineStoreModel.ContentBean> offStoreList;
        /**
         * Request body reused by both coupon loaders; province and city set through the setters
         * stay on it across pages and menu switches.
         */
        ProjectEntityReq pojectApiAttr;
        /**
         * Request body for the store loader; besides province and city it is the only request that
         * carries an area id.
         */
        EStoreOfflineStoreReq mEStoreOfflineStoreReq;
        /**
         * Index into menuList: 0 cash coupons, 1 project coupons, 2 goods, 3 offline stores, as
         * both initDataList and getDataList map it. Starts on cash coupons.
         */
        int menuPosition = 0;
        /**
         * Sticky offset in pixels for the menu; read only when initHorizMenu builds its helper, so
         * it must be set before initAdatper.
         */
        int menuMarginTop = 0;
        /**
         * Last page requested, counted from 1; each loader sets it to 1 on refresh and increments
         * it before a load-more request.
         */
        int pageNo = 1;
        /**
         * Sent unchanged by getHomeTheme, so it must be set before the first refresh.
         */
        String pageId;

        public void setPageId(String pageId) {
            this.pageId = pageId;
        }

        /**
         * Writes the province into both the store and the coupon request; both objects are created
         * in attachView, so calling this earlier throws a NullPointerException.
         */
        public void setProvinceId(Integer provinceId) {
            mEStoreOfflineStoreReq.setProvinceId(provinceId);
            pojectApiAttr.setProvinceId(provinceId);
        }

        /**
         * Same two targets as setProvinceId, with the same need for attachView to have run first.
         */
        public void setCityId(Integer cityId) {
            mEStoreOfflineStoreReq.setCityId(cityId);
            pojectApiAttr.setCityId(cityId);
        }

        /**
         * Area narrows only the store request; coupon requests ignore it.
         */
        public void setAreaId(Integer areaId) {
            mEStoreOfflineStoreReq.setAreaId(areaId);
        }

        public void setMenuMarginTop(int menuMarginTop) {
            this.menuMarginTop = menuMarginTop;
        }

        @Override
        public void attachView(View mView) {
            // Base attach runs first; everything below is created fresh on each attach, so lists
            // and region ids from a previous attach are dropped.
            super.attachView(mView);
            // Labels in the order the index mapping expects; reordering them changes which list
            // each tab loads.
            menuList = new ArrayList<>();
            menuList.add("美容代金券");
            menuList.add("美容项目券");
            menuList.add("爆款");
            menuList.add("服务门店");

            pojectApiAttr = new ProjectEntityReq();
            cashEntityList = new ArrayList<>();
            projectEntityList = new ArrayList<>();
            mEStoreOfflineStoreReq = new EStoreOfflineStoreReq();
            offStoreList = new ArrayList<>();
            goodsSearchModel = new GoodsSearchModel();
            goodsModelList = new ArrayList<>();
            breakfastLifeListModels = new ArrayList<>();
        }

        /**
         * Order matters: theme module adapters, then the sticky menu, then the list, so the menu
         * sits between the modules and the list. Only the adapter for menuPosition at the time of
         * this call is added.
         */
        public List<DelegateAdapter.Adapter> initAdatper() {
            // Replaces adapterList with the inherited layout adapters, then appends to that list.
            adapterList = initLayoutAdatper();
            adapterList.add(initHorizMenu());

            DelegateAdapter.Adapter recommentAdapter = initDataList();
            // initDataList returns null for a position outside 0..3, and that case adds no list
            // adapter.
            if (recommentAdapter != null) {
                adapterList.add(recommentAdapter);
            }
            return adapterList;
        }

        private DelegateAdapter.Adapter initHorizMenu() {
            StickyLayoutHelper linearLayoutHelper = new StickyLayoutHelper();
            // Sticks to the top edge, pushed down by menuMarginTop pixels.
            linearLayoutHelper.setStickyStart(true);
            linearLayoutHelper.setOffset(menuMarginTop);
            // Fixed aspect ratio, so the menu height follows the layout width.
            linearLayoutHelper.setAspectRatio(6.9444447f);
            linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // The cast keeps the concrete adapter type so setItem and getRecyclerView can be
            // called below and inside the sticky listener.
            VRecyclerDelegateAdapter adapter = (VRecyclerDelegateAdapter) new VRecyclerDelegateAdapter<String>(getView().getContextActivity(), 0)
                    .setViewPool(getView().getViewPool())
                    .setLayoutId(R.layout.layout_recyclerview)
                    .setLayoutHelper(linearLayoutHelper)
                    .setHolderClass(LifeHorizMenuHolder.class)
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<String>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, String data) {
                            // Only the position and the data change here; reloading with true
                            // resets pageNo to 1, and that menu's list is cleared once the
                            // response arrives.
                            menuPosition = position;
                            getDataList(true);
                        }
                    });
            // Needs menuList, which exists only after attachView.
            adapter.setItem(menuList);
            // While stuck, the inner RecyclerView gets a white background; when released it goes
            // back to transparent. If getRecyclerView returns null, only a log line is written and
            // the background stays as it was.
            linearLayoutHelper.setStickyListener(new StickyLayoutHelper.StickyListener() {

                @Override
                public void onSticky(int i, android.view.View v) {
                    if (adapter.getRecyclerView() != null) {
                        LogUtils.e("onSticky rv " + adapter.getRecyclerView());
                        adapter.getRecyclerView().setBackgroundResource(R.color.color_ffffff);
                    } else {
                        LogUtils.e("onSticky rv " + adapter.getRecyclerView());
                    }
                }

                @Override
                public void onUnSticky(int i, android.view.View v) {
                    if (adapter.getRecyclerView() != null) {
                        LogUtils.e("onUnSticky rv " + adapter.getRecyclerView());
                        adapter.getRecyclerView().setBackgroundResource(R.color.transparent);
                    } else {
                        LogUtils.e("onUnSticky rv " + adapter.getRecyclerView());
                    }
                }
            });
            return adapter;
        }


        /**
         * Builds one LinearLayoutHelper and passes it to whichever builder menuPosition selects,
         * so all four list types share the same spacing.
         */
        private DelegateAdapter.Adapter initDataList() {
            DelegateAdapter.Adapter resultAdapter;
            com.alibaba.android.vlayout.layout.LinearLayoutHelper layoutHelper = new com.alibaba.android.vlayout.layout.LinearLayoutHelper();
            // 12dp padding left and right, 10dp at the bottom, none at the top; 7dp gaps between
            // items.
            layoutHelper.setPadding(SizeUtils.dp2px(12), 0, SizeUtils.dp2px(12),
                    SizeUtils.dp2px(10));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(7));
            switch (menuPosition) {
                case 0:
                    resultAdapter = initCashCoupon(layoutHelper);
                    break;
                case 1:
                    resultAdapter = initProjectCoupon(layoutHelper);
                    break;
                case 2:
                    resultAdapter = initGoods(layoutHelper);
                    break;
                case 3:
                    resultAdapter = initOffStore(layoutHelper);
                    break;
                default:
                    resultAdapter = null;
                    break;
            }
            return resultAdapter;
        }

        /**
         * Breakfast list over breakfastLifeListModels; a tap routes to the breakfast order page
         * with the item's type id and id, and isFree set to false.
         */
        private DelegateAdapter.Adapter initBreakfast(LayoutHelper layoutHelper) {
            VBaseAdapter<BreakfastLifePackageModel.BreakfastsBean> recommentAdapter = new VBaseAdapter<BreakfastLifePackageModel.BreakfastsBean>(getView().getContextActivity(), 12)
                    .setLayoutId(R.layout.adp_life_breakfast)
                    .setLayoutHelper(layoutHelper)
                    .setHolderClass(BreakfastPackageHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<BreakfastLifePackageModel.BreakfastsBean>() {

                        @Override
                        public void onItemClick(android.view.View view, int position, BreakfastLifePackageModel.BreakfastsBean data) {
                            ARouter.getInstance().build("/life/BreakfastOrder")
                                    .withInt("type", data.getBreakfastTypeId())
                                    .withInt("breakfastId", data.getId())
                                    .withBoolean("isFree", false)
                                    .navigation();
                        }
                    });
            recommentAdapter.setData(breakfastLifeListModels);
            return recommentAdapter;
        }

        /**
         * Whole-item tap opens the cash coupon details keyed by coupon code; a child-view tap
         * inside the holder opens the beauty coupon goods page with the coupon name, worth and
         * consumption price.
         */
        private DelegateAdapter.Adapter initCashCoupon(LayoutHelper layoutHelper) {
            VBaseAdapter<CouponCashEntity> recommentAdapter = new VBaseAdapter<CouponCashEntity>(getView().getContextActivity(), 9)
                    .setLayoutId(R.layout.adp_life_coupon)
                    .setLayoutHelper(layoutHelper)
                    .setHolderClass(CouponCashHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<CouponCashEntity>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, CouponCashEntity data) {
                            ARouter.getInstance().build("/coupon/couponCashDetails").withString("couponCode", data.getCouponCode()).navigation();
                        }
                    })
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<CouponCashEntity>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, CouponCashEntity data) {
                            ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                                    .withString("couponTitle", data.getCouponName())
                                    .withDouble("couponMoney", data.getCouponWorth())
                                    .withDouble("activityMoney", data.getConsPrice())
                                    .navigation();
                        }
                    });
            // findAllCashCoupon later clears and appends to this same field.
            recommentAdapter.setData(cashEntityList);
            return recommentAdapter;
        }

        /**
         * Shares the coupon layout with the cash list but uses its own holder. Details are keyed
         * by the int id, and a child tap sends title, money and action money to the goods page.
         */
        private DelegateAdapter.Adapter initProjectCoupon(LayoutHelper layoutHelper) {
            VBaseAdapter<CouponProjectEntity> recommentAdapter = new VBaseAdapter<CouponProjectEntity>(getView().getContextActivity(), 10)
                    .setLayoutId(R.layout.adp_life_coupon)
                    .setLayoutHelper(layoutHelper)
                    .setHolderClass(CouponProjectHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<CouponProjectEntity>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, CouponProjectEntity data) {
                            ARouter.getInstance().build("/coupon/couponProjectDetails").withInt("id", data.getId()).navigation();
                        }
                    })
                    .setOnItemChildClickListener(new VBaseHolder.OnItemChildClickListener<CouponProjectEntity>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, CouponProjectEntity data) {
                            ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                                    .withString("couponTitle", data.getTitle())
                                    .withDouble("couponMoney", data.getMoney())
                                    .withDouble("activityMoney", data.getActionMoney())
                                    .navigation();
                        }
                    });
            // findReservationCoupon later clears and appends to this same field.
            recommentAdapter.setData(projectEntityList);
            return recommentAdapter;
        }

        /**
         * Unlike the other lists, a tap starts GoodsDetailsActivity directly through ActivityUtils
         * with goodsId in a Bundle, not through a route path.
         */
        private DelegateAdapter.Adapter initGoods(LayoutHelper layoutHelper) {
            VBaseAdapter<GoodsListModel> recommentAdapter = new VBaseAdapter<GoodsListModel>(getView().getContextActivity(), 13)
                    .setLayoutId(R.layout.adp_life_goods_list)
                    .setLayoutHelper(layoutHelper)
                    .setHolderClass(GoodsListHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<GoodsListModel>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, GoodsListModel data) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("goodsId", data.getGoodsId());
                            ActivityUtils.startActivity(bundle, getView().getContextActivity(), GoodsDetailsActivity.class);
                        }
                    });
            recommentAdapter.setData(goodsModelList);
            return recommentAdapter;
        }

        /**
         * A tap routes to the store details page with the store info id.
         */
        private DelegateAdapter.Adapter initOffStore(LayoutHelper layoutHelper) {
            VBaseAdapter<EStoreOfflineStoreModel.ContentBean> recommentAdapter = new VBaseAdapter<EStoreOfflineStoreModel.ContentBean>(getView().getContextActivity(), 11)
                    .setLayoutId(R.layout.adp_life_offstore)
                    .setLayoutHelper(layoutHelper)
                    .setHolderClass(OfflineStoreHolder.class)
                    .setOnItemClickListener(new VBaseAdapter.OnItemClickListener<EStoreOfflineStoreModel.ContentBean>() {
                        @Override
                        public void onItemClick(android.view.View view, int position, EStoreOfflineStoreModel.ContentBean data) {
                            ARouter.getInstance().build("/coupon/StoreDetailsNew")
                                    .withInt("storeId", data.getStoreInfoId())
                                    .navigation();
                        }
                    });
            recommentAdapter.setData(offStoreList);
            return recommentAdapter;
        }


        /**
         * 刷新时获取页面主题，并获取当前菜单的列表数据
         */
        public void getLifeMain(boolean pullToRefresh) {
            // Theme modules are fetched only on refresh; a load-more fetches just the next page of
            // the current list. The two requests run independently, so either may reach
            // showContent first.
            if (pullToRefresh) {
                getHomeTheme(pullToRefresh);
            }
            getDataList(pullToRefresh);
        }

        /**
         * 获取页面主题模块
         */
        private void getHomeTheme(final boolean pullToRefresh) {
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getHomeTheme(pageId),
                    getView().getLifecycleProvider(), new RequestCallback<HomeThemeModel>() {

                        @Override
                        public void start(Disposable d) {
                            // Passes the refresh flag, so the view can choose between a pull
                            // indicator and a full loading state.
                            getView().showLoading(pullToRefresh);
                        }

                        @Override
                        public void onNext(HomeThemeModel response) {
                            // A null payload or an empty module list keeps the modules from the
                            // previous load, and showContent still runs with them.
                            if (response.getData() != null) {
                                if (CollectionUtils.isNotEmpty(response.getData().getModules())) {
                                    setModulesList(response.getData().getModules());
                                }
                            }
                            getView().showContent(pullToRefresh, modulesBeanList);
                            // Runs only after the view has been given the modules.
                            parseHomeThemeToRequest(pullToRefresh);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // A theme failure goes to showError with code and message; the list
                            // request started alongside is not affected.
                            getView().showError(pullToRefresh, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 获取列表数据
         */
        public void getDataList(boolean pullToRefresh) {
            // Routes to the loader for the current menu; any other position sends no request.
            switch (menuPosition) {
                case 0:
                    findAllCashCoupon(pullToRefresh);
                    break;
                case 1:
                    findReservationCoupon(pullToRefresh);
                    break;
                case 2:
                    getCommodityList(pullToRefresh);
                    break;
                case 3:
                    getStoreList(pullToRefresh);
                    break;
            }
        }

        /**
         * 获取包早餐数据
         */
        public void getLifeBreakfast(final boolean pullToRefresh) {
            // Page size is 20, matching the pageNo * 20 check below.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getBreakfastList(pageNo, 20),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<BreakfastLifePackageModel.BreakfastsBean>>>() {
                        @Override
                        public void start(Disposable d) {
                            // The wait dialog appears only on refresh, so a load-more shows none.
                            if (pullToRefresh) WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<List<BreakfastLifePackageModel.BreakfastsBean>> entity) {
                            // Cleared only once the response is in, so the old items stay in the
                            // list while the request runs.
                            if (pullToRefresh) {
                                breakfastLifeListModels.clear();
                            }
                            if (CollectionUtils.isEmpty(entity.getData())) {
                                getView().loadMoreNoData(true);
                            } else {
                                breakfastLifeListModels.addAll(entity.getData());
                                // Example: on page 3 a list holding 60 items gives 60 >= 60 and
                                // passes false; 55 items passes true. An empty page always reports
                                // no more data.
                                getView().loadMoreNoData(!(breakfastLifeListModels.size() >= pageNo * 20));
                            }
                            getView().showContent(pullToRefresh, modulesBeanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Failures show only a toast; the list is left unchanged.
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * 查询代金券
         */
        private void findAllCashCoupon(final boolean pullToRefresh) {
            // Same paging rule as every loader: refresh restarts at page 1, load-more asks for the
            // next page.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // page and pageNo get the same number; province and city from earlier setter calls are
            // sent with them.
            pojectApiAttr.setPage(pageNo);
            pojectApiAttr.setPageNo(pojectApiAttr.getPage());
            pojectApiAttr.setPageSize(20);
            // The whole request object is serialized, so coordinates left by findReservationCoupon
            // on the same object are sent too.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findAllCashCoupon(ApiRequests.toJsonBody(pojectApiAttr)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<CouponCashEntity>>>() {
                        @Override
                        public void start(Disposable d) {
                            if (pullToRefresh) WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<List<CouponCashEntity>> entity) {
                            if (pullToRefresh) {
                                cashEntityList.clear();
                            }
                            if (CollectionUtils.isEmpty(entity.getData())) {
                                getView().loadMoreNoData(true);
                            } else {
                                cashEntityList.addAll(entity.getData());
                                // Same rule as the other loaders: with 40 items after page 2, 40
                                // >= 40 passes false; 33 items passes true.
                                getView().loadMoreNoData(!(cashEntityList.size() >= pageNo * 20));
                            }
                            getView().showContent(pullToRefresh, modulesBeanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // On a failed load-more, pageNo steps back so the next attempt asks
                            // for the same page again; a refresh keeps 1.
                            if (!pullToRefresh) {
                                pageNo--;
                            }
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * 预约项目券
         */
        private void findReservationCoupon(final boolean pullToRefresh) {
            // Uses the same request object as the cash coupon loader, so region ids set for one
            // apply to both.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            pojectApiAttr.setPage(pageNo);
            pojectApiAttr.setPageSize(20);
            pojectApiAttr.setPageNo(pojectApiAttr.getPage());
            // Coordinates come from getLocationInfo at call time and are sent as decimal strings.
            pojectApiAttr.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            pojectApiAttr.setLatitude(String.valueOf(getLocationInfo().getLatitude()));

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findMrbAllCoupon(ApiRequests.toJsonBody(pojectApiAttr)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<CouponReservationEntity>>() {
                        @Override
                        public void start(Disposable d) {
                            if (pullToRefresh) WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<CouponReservationEntity> entity) {
                            if (pullToRefresh) {
                                projectEntityList.clear();
                            }
                            // The list is wrapped under getResult; a null wrapper counts as an
                            // empty page and reports no more data.
                            if (entity.getData() == null || CollectionUtils.isEmpty(entity.getData().getResult())) {
                                getView().loadMoreNoData(true);
                            } else {
                                projectEntityList.addAll(entity.getData().getResult());
                                // Size is compared against every page requested so far, as in the
                                // other loaders.
                                getView().loadMoreNoData(!(projectEntityList.size() >= pageNo * 20));
                            }
                            getView().showContent(pullToRefresh, modulesBeanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * 获取商品列表数据
         */
        public void getCommodityList(final boolean pullToRefresh) {
            // The search model persists between calls; only the four fields below are rewritten,
            // and the fixed sort type and self-pickup flag go with every page.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            goodsSearchModel.setPageNo(pageNo);
            goodsSearchModel.setPageSize(20);
            goodsSearchModel.setSortType(1);
            goodsSearchModel.setSelfPickup(1);

            // The body comes from getPickupGoodsSearchMap encoded with toJsonBody2, unlike the
            // toJsonBody used by the other loaders.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().searchGoods(ApiRequests.toJsonBody2(goodsSearchModel.getPickupGoodsSearchMap())),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<GoodsListModel>>>() {
                        @Override
                        public void start(Disposable d) {
                            if (pullToRefresh) WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<List<GoodsListModel>> entity) {
                            // Cleared only on refresh, after the response arrives, as in the other
                            // loaders.
                            if (pullToRefresh) {
                                goodsModelList.clear();
                            }
                            if (CollectionUtils.isEmpty(entity.getData())) {
                                getView().loadMoreNoData(true);
                            } else {
                                goodsModelList.addAll(entity.getData());
                                getView().loadMoreNoData(!(goodsModelList.size() >= pageNo * 20));
                            }
                            getView().showContent(pullToRefresh, modulesBeanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });

        }

        /**
         * 查询离线门店
         */
        private void getStoreList(final boolean pullToRefresh) {
            // Shares pageNo with the other loaders, so a menu switch must go through
            // getDataList(true) to start this list at page 1.
            if (pullToRefresh) {
                pageNo = 1;
            } else {
                pageNo++;
            }
            // Province, city and area from the setters stay on this object; page, size,
            // coordinates and sorting are rewritten on every call.
            mEStoreOfflineStoreReq.setPage(pageNo);
            mEStoreOfflineStoreReq.setPageSize(20);
            mEStoreOfflineStoreReq.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
            mEStoreOfflineStoreReq.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
            mEStoreOfflineStoreReq.setSorting(1);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOfflineStoreList(ApiRequests.toJsonBody(mEStoreOfflineStoreReq)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<EStoreOfflineStoreModel>>() {
                        @Override
                        public void start(Disposable d) {
                            if (pullToRefresh) WaitDialog.show(getView().getContextActivity(), getResourcesString(R.string.loading));
                        }

                        @Override
                        public void onNext(BaseModel<EStoreOfflineStoreModel> entity) {
                            if (pullToRefresh) {
                                offStoreList.clear();
                            }
                            // Stores arrive under getContent; null data counts as an empty page.
                            if (entity.getData() == null || CollectionUtils.isEmpty(entity.getData().getContent())) {
                                getView().loadMoreNoData(true);
                            } else {
                                offStoreList.addAll(entity.getData().getContent());
                                getView().loadMoreNoData(!(offStoreList.size() >= pageNo * 20));
                            }
                            getView().showContent(pullToRefresh, modulesBeanList);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * 获取地址信息
         */
        public void getStoreAddressInfo(final int reqFlag) {
            // Both ids default to 0 and go to buildRegionBody unchanged.
            getStoreAddressInfo(reqFlag, 0, 0);
        }

        /**
         * 根据国家id获取省份
         */
        public void getStoreAddressInfo(final int reqFlag, long countryId) {
            // Province id defaults to 0 here.
            getStoreAddressInfo(reqFlag, countryId, 0);
        }

        /**
         * 根据国家id, 省份id获取城市
         */
        public void getStoreAddressInfo(final int reqFlag, long countryId, long provinceId) {
            // reqFlag is not sent to the server; it is kept by the callback and handed back to the
            // view with the result.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreAddressInfo(ApiRequests.buildRegionBody(countryId, provinceId)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<AddressInfoEntity>>>() {
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<List<AddressInfoEntity>> entity) {
                            List<AddressInfoEntity> addressInfo = entity.getData();
                            // An empty or missing list is dropped without telling the view, so it
                            // keeps whatever region list it last showed.
                            if (CollectionUtils.isEmpty(addressInfo)) {
                                return;
                            }
                            getView().showAddressInfo(reqFlag, addressInfo);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            getView().showToast(responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {
                            // Dismisses any open wait dialog, though this request never shows one
                            // itself.
                            WaitDialog.dismiss();
                        }
                    });
        }

        /**
         * 根据地址名称查询此城市id
         */
        public void getAddressInfoByName(String areaName) {
            // The body holds a single areaName key.
            Map<String, Object> attr = new HashMap<>();
            attr.put("areaName", areaName);
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getAddressInfoByName(ApiRequests.toJsonBody(attr)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<AddressInfoEntity>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseModel<AddressInfoEntity> response) {
                            AddressInfoEntity cityInfo = response.getData();
                            // The null check covers a response that arrives before attachView;
                            // mEStoreOfflineStoreReq, also written by the setters, is created in
                            // the same attachView call.
                            if (cityInfo != null && pojectApiAttr != null) {
                                setProvinceId(cityInfo.getProvinceId());
                                setCityId(cityInfo.getCityId());
                                // SPUtils saves both ids under the keys provinceId and cityId, so
                                // they persist beyond this presenter.
                                SPUtils.getInstance().put("provinceId", cityInfo.getProvinceId());
                                SPUtils.getInstance().put("cityId", cityInfo.getCityId());
                            }
                        }

                        // Failures are ignored; the request objects keep whatever region ids they
                        // already had.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * Inherited callback with no action here.
         */
        @Override
        public void localSuccess() {

        }

        /**
         * Inherited callback; the state and message are ignored.
         */
        @Override
        public void localFail(int state, String msg) {

        }

    }

}
