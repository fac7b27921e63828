/*
 * Loads the e-store home lists from the API and builds the vlayout delegate adapters that show
 * them: goods, cash coupons, project reservations, gift packages and offline stores. Each load
 * method keeps a page counter. A refresh resets it to 1, a load-more advances it before the
 * request is sent, and a failed load-more steps it back. findReservationCoupon and
 * getStoreOfflineList share one request object and so share its page counter and filters. Every
 * result, toast, error and loading state goes back through the BaseLceView callbacks with the
 * refresh flag, so the view can tell a first page from an appended one. Row clicks either open the
 * receive-order dialog through the view's FragmentManager, post a tab-select event on RxBus, or
 * route to a detail page with ARouter.
 */
package com.rennofen.mall.contract.estore;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.http.SimpleCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.core.utils.ViewLayoutUtil;
import com.rennofen.mall.model.amguest.GiftPackageListModel;
import com.rennofen.mall.model.cart.EstoreGoodsModel;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.rennofen.mall.model.coupon.CouponReservationEntity;
import com.rennofen.mall.model.coupon.ProjectEntityReq;
import com.rennofen.mall.model.estore.EStoreOfflineStoreModel;
import com.rennofen.mall.ui.coupon.fragment.CouponReceiveOrderFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.HtmlUtils;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;
import com.willy.ratingbar.BaseRatingBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EStoreHomeFragmentContract {

    /**
     * Home screen view; toOrderReceive calls getFragManager to show the receive-order dialog.
     */
    public interface View extends BaseLceView<Object> {
        FragmentManager getFragManager();
    }

    /**
     * Search screen variant whose only extra member takes the search text as a String.
     */
    public interface SearchView extends BaseLceView<Object> {
        void setSearchText(String text);
    }

    /**
     * Presenter for the home view. It uses getLocationInfo from LocationPresenter to add
     * coordinates to the reservation and store requests, and its adapters call back into it for
     * toOrderReceive and resource strings.
     */
    public static class Presenter extends LocationPresenter<EStoreHomeFragmentContract.View> {

        /*****************************  产品、优惠券（项目预约）    *************************************/

        ProjectEntityReq pojectApiAttr = new ProjectEntityReq();


        /***************************** 商品零售 *************************************/
        private int pageGoodsNo = 1;


        /**********************  项目预约  *****************************/

        ProjectEntityReq eservationApiAttr = new ProjectEntityReq();


        //查询商品
        public void loadGoodsData(boolean refresh, String shopCode, String searchText) {
            // The page is advanced before the request rather than after success. onError steps it
            // back for a failed load-more, so if page 3 fails the counter returns to 2 and the
            // next load-more asks for page 3 again.
            if (refresh) {
                pageGoodsNo = 1;
            } else {
                ++pageGoodsNo;
            }
            // The JSON body carries the page, 30 items per page and the search text. shopCode is
            // passed to getEstoreGoods as a separate argument.
            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", pageGoodsNo);
            map.put("pageSize", 30);
            map.put("searchText", searchText);
            Observable observable = ApiRequests.getApiService().getEstoreGoods(
                    ApiRequests.toJsonBody(map), shopCode);
            ApiRequests.getHttpManager().request(observable, getView().getLifecycleProvider(),
                    new SimpleCallback<BaseModel<EstoreGoodsModel>>() {

                        @Override
                        public void start(Disposable d) {
                            // The refresh flag is handed to every view callback in this request,
                            // so the view can decide whether to replace or append.
                            getView().showLoading(refresh);
                        }

                        @Override
                        public void onNext(BaseModel<EstoreGoodsModel> result) {
                            // "0" is treated as success. Any other code shows the server message
                            // as a toast and leaves the displayed list unchanged.
                            if (result.getCode().equals("0")) {
                                // Only the goods list inside the response model is handed on.
                                getView().showContent(refresh, result.getData().getGoodsList());
                            } else {
                                getView().showToast(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            // The base callback's onError runs first; the page rollback and error
                            // display follow.
                            super.onError(throwable);
                            if (!refresh) {
                                --pageGoodsNo;
                            }
                            getView().showError(refresh, throwable.code, throwable.message);
                        }
                    });
        }

        /**
         * pojectApiAttr keeps its page between calls, so pages continue from the previous call
         * until a refresh. The page value is copied into pageNo each time, along with the
         * condition filter and 30 items per page.
         */
        public void loadCouponData(boolean refresh, String condition) {
            if (refresh) {
                pojectApiAttr.setPage(1);
            } else {
                pojectApiAttr.setPage(pojectApiAttr.getPage() + 1);
            }
            pojectApiAttr.setCondition(condition);
            pojectApiAttr.setPageNo(pojectApiAttr.getPage());
            pojectApiAttr.setPageSize(30);
            // The whole pojectApiAttr object is serialized as the JSON body for the cash-coupon
            // query.
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().findAllCashCoupon(ApiRequests.toJsonBody(pojectApiAttr)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<CouponCashEntity>>>() {

                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(refresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<CouponCashEntity>> result) {
                            if (result.getCode().equals("0")) {
                                getView().showContent(refresh, result.getData());
                            } else {
                                getView().showToast(result.getMsg());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Same rollback as the goods list. Only a failed load-more moves the
                            // page back; a failed refresh keeps page 1.
                            if (!refresh) {
                                pojectApiAttr.setPage(pojectApiAttr.getPage() - 1);
                            }
                            getView().showError(refresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * Builds a single-column coupon list with 12dp side padding, 10dp top, 20dp bottom and
         * 10dp between rows on a transparent background.
         */
        public BaseDelegateAdapter initCouponAdapter(List<CouponCashEntity> beanList, String shopCode) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            layoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(20));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            return new BaseDelegateAdapter<CouponCashEntity>(getView().getContextActivity(), layoutHelper, R.layout.adp_cash_coupon_all,
                    beanList, 1) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    // Rows bind from mList, the adapter's own list, so changes to the coupon data
                    // must reach that list to show up.
                    CouponCashEntity cashEntity = mList.get(position);
                    // The holder is set as the button's click listener, and clicks are handled by
                    // the OnViewClickListener set below, which tells the button from the rest of
                    // the row by view id.
                    holder.getView(R.id.tv_receiver).setOnClickListener(holder);
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            // Receive button on an eligible coupon: the receive-order dialog opens
                            // with isProject false, the coupon id, the minimum spend and the
                            // coupon code. On an ineligible coupon, subscribers of
                            // TAG_ESTORE_TABS_SELECT receive 0. Any other click in the row opens
                            // the coupon details page with couponCode and shopCode.
                            if (view.getId() == R.id.tv_receiver) {
                                if (cashEntity.isCanReceive()) {
                                    //去领取
                                    toOrderReceive(false, cashEntity.getId(), cashEntity.getConsPrice(), cashEntity.getCouponCode());

                                } else {
                                    //去收藏
                                    RxBus.get().post("TAG_ESTORE_TABS_SELECT", new Integer(0));
                                }
                            } else {
                                //跳转到券详情页面
                                ARouter.getInstance().build("/coupon/couponCashDetails").withString("couponCode", cashEntity.getCouponCode()).withString("shopCode", shopCode).navigation();
                            }
                        }
                    });

                    // The worth is cast to int, so 9.9 is shown as 9.
                    holder.setText(R.id.tv_coupon_worth, String.valueOf((int) cashEntity.getCouponWorth()));

                    final TextView tv_reservation = (TextView) holder.getView(R.id.tv_coupon_condition);
                    //判断是否支持梦享卡
                    if (cashEntity.isEnabledAmGuestAct()) {
                        // AmGuest-enabled coupons get an icon tag and a 4dp space before the name,
                        // and a VIP hint line is shown.
                        SpanUtils.with((TextView) holder.getView(R.id.tv_project_title)).appendImage(R.mipmap.icon_act_tag, 2)
                                .appendSpace(SizeUtils.dp2px(4))
                                .append(cashEntity.getCouponName()).create();

                        // The VIP price is half the minimum spend, with a floor of 69. A consPrice
                        // of 200 gives 100; a consPrice of 120 gives 60, which is raised to 69.
                        double d = cashEntity.getConsPrice() / 2;
                        double dVip = Math.max(d, 69);//至少69块

                        holder.setVisible(R.id.tv_amez_vip_hint, true);
                        holder.setText(R.id.tv_amez_vip_hint,
                                Html.fromHtml(StringUtils.getString(R.string.ticket_reminder_vip,
                                HtmlUtils.formatText("", ViewUtils.formatOneDecimalFloor(dVip)))));
                        tv_reservation.setText(StringUtils.getString(R.string.ticket_reminder_all,
                                (int) cashEntity.getConsPrice()));
                    } else {
                        holder.setText(R.id.tv_project_title, cashEntity.getCouponName());
                        holder.setVisible(R.id.tv_amez_vip_hint, false);
                        tv_reservation.setText(StringUtils.getString(R.string.ticket_reminder,
                                (int) cashEntity.getConsPrice()));
                        tv_reservation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    }

                    // Every reminder string truncates the minimum spend to int.
                    holder.setText(R.id.tv_coupon_reminder, StringUtils.getString(R.string.ticket_reminder_new, (int) cashEntity.getConsPrice()));

                    holder.setText(R.id.tv_price, String.valueOf((int) cashEntity.getCouponWorth()));

                    // Eligibility decides both the qualification label and the button's text,
                    // background and color. Each branch sets all four, so a recycled row shows
                    // nothing from its previous coupon.
                    if (cashEntity.isCanReceive()) {
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.satisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.coupon_receiver));
                        holder.setBackgroundRes(R.id.tv_receiver, R.drawable.bg_order_bt_ff0d86);
                        holder.setTextColor(R.id.tv_receiver, R.color.color_ffffff);
                    } else {
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.unsatisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.shopping_collection));
                        holder.setBackgroundRes(R.id.tv_receiver, R.drawable.bg_order_bt_bb9c76);
                        holder.setTextColor(R.id.tv_receiver, R.color.color_BB9C76);
                    }
                }
            };
        }


        /*******************************  项目预约 begin **************************************/

        public void findReservationCoupon(boolean refresh, String shopCode) {
            // eservationApiAttr is also used by getStoreOfflineList, so both lists move the same
            // page counter. This list asks for 20 items per page.
            if (refresh) {
                eservationApiAttr.setPage(1);
            } else {
                eservationApiAttr.setPage(eservationApiAttr.getPage() + 1);
            }
            eservationApiAttr.setPageNo(eservationApiAttr.getPage());
            eservationApiAttr.setPageSize(20);
            // With no location, the coordinates are left untouched, so any values set on this
            // shared object by an earlier call are still sent.
            if (getLocationInfo() != null) {
                eservationApiAttr.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
                eservationApiAttr.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
            }

            final Observable result = ApiRequests.getApiService()
                    .getReservationCoupons(ApiRequests.toJsonBody(eservationApiAttr),
                            shopCode, true);
            ApiRequests.getHttpManager().request(result, getView().getLifecycleProvider(), new RequestCallback<BaseModel<CouponReservationEntity>>() {
                // start does nothing, so this request triggers no loading state in the view.
                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onNext(BaseModel<CouponReservationEntity> result) {
                    if (result.getCode().equals("0")) {
                        // The list passed on comes from getResult of the reservation entity.
                        getView().showContent(refresh, result.getData().getResult());
                    } else {
                        getView().showToast(result.getMsg());
                    }
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    //失败的话，呈现的规则
                    if (!refresh) {
                        eservationApiAttr.setPage(eservationApiAttr.getPage() - 1);
                    }
                    getView().showError(refresh, e.code, e.message);
                }

                @Override
                public void onCompleted() {
                }
            });
        }

        /*******************************  项目预约 end **************************************/

       /*******************************  尊享定制 **************************************/


        private int pageSelectGoodsNo = 1;

        /**
         * Loads gift packages filtered by packName, 30 per page, using its own pageSelectGoodsNo
         * counter with the same advance-then-rollback rule as the goods list.
         */
        public void loadSelectGoods(boolean refresh, String packName) {

            if (refresh) {
                pageSelectGoodsNo = 1;
            } else {
                ++pageSelectGoodsNo;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("pageNo", pageSelectGoodsNo);
            map.put("pageSize", 30);
            map.put("packName", packName);
            ApiRequests.getHttpManager().request(
                    ApiRequests.getApiService().getGiftPackageList(ApiRequests.toJsonBody(map)), getView().getLifecycleProvider(),
                    new SimpleCallback<BaseModel<List<GiftPackageListModel>>>() {

                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(refresh);
                        }

                        @Override
                        public void onNext(BaseModel<List<GiftPackageListModel>> result) {
                            getView().showContent(refresh, result.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable throwable) {
                            super.onError(throwable);
                            if (!refresh) {
                                --pageSelectGoodsNo;
                            }
                            getView().showError(refresh, throwable.code, throwable.message);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                        }
                    });
        }

        /**
         * Builds a two-column grid on a light grey background, with 12dp padding and 5dp gaps in
         * both directions.
         */
        public BaseDelegateAdapter initSelectGoodsAdapter(List<GiftPackageListModel> beanList, String shopCode) {
            GridLayoutHelper layoutHelper = new GridLayoutHelper(2);
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_f3f3f3));
            layoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12), SizeUtils.dp2px(12));
            layoutHelper.setVGap(SizeUtils.dp2px(5));
            layoutHelper.setHGap(SizeUtils.dp2px(5));
            // With auto-expand off, a lone item in the last row keeps its single-column width
            // instead of stretching across the row.
            layoutHelper.setAutoExpand(false);
            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_estore_398_goods,
                    beanList, 56) {

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Rows bind from the beanList captured at build time, not from mList.
                    final GiftPackageListModel model = beanList.get(position);
                    ImageView iv_pic = (ImageView) holder.getView(R.id.iv_pic);
                    TextView tv_title = (TextView) holder.getView(R.id.tv_title);
                    TextView tv_price = (TextView) holder.getView(R.id.tv_price);
                    TextView tv_price_old = (TextView) holder.getView(R.id.tv_price_old);
                    // The old-price view is hidden for every package.
                    tv_price_old.setVisibility(android.view.View.GONE);

                    ViewLayoutUtil.setRelativeSize(iv_pic, 345, 350, true);
                    ImageLoaderUtil.loadImage(model.getPackImg(), iv_pic, R.drawable.default_loading);
                    ImageLoaderUtil.loadCustomTransformImage(model.getPackImg(), iv_pic, 4,
                            false, false, true, true, R.drawable.default_loading);
                    tv_title.setText(model.getPackName());
                    tv_price.setText(ViewUtils.formatTwoDecimalsDown(model.getPrice()));
                }
            };
        }

        /*******************************  尊享定制 end **************************************/


        /**
         * 初始化产品adapter 包含优惠券
         */
        public BaseDelegateAdapter initProjectAdapter(List<CouponProjectEntity> beanList, String shopCode) {
            // Uses the same linear layout and padding as the coupon list. Row binding and clicks
            // live in ProjectAdapter, which is given this presenter and shopCode.
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            layoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(20));
            layoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            return new ProjectAdapter(this, getView().getContextActivity(), layoutHelper,
                    R.layout.adp_pro_coupon_all, beanList, 0, shopCode);
        }

        /**
         * Both location callbacks are empty; requests read getLocationInfo at the moment they are
         * built.
         */
        @Override
        public void localSuccess() {
        }

        @Override
        public void localFail(int code, String message) {
        }

        /**
         * 去领取优惠券
         */
        final void toOrderReceive(boolean isProject, int id, double actionMoney, String couponCode) {
            // Requires an attached view, because the dialog is shown through its FragmentManager.
            // isProject is true from project rows and false from cash-coupon rows.
            CouponReceiveOrderFragment.newInstance(isProject,
                    id, actionMoney, couponCode)
                    .show(getView().getFragManager());
        }

        /**
         * 请求商户数据
         */
        public void getStoreOfflineList(boolean isRefresh, String shopCode, String searchName) {
            // Shares eservationApiAttr and its page counter with findReservationCoupon. This
            // method also sets searchName as the condition, and that value stays on the object for
            // later requests.
            if (isRefresh) {
                eservationApiAttr.setPage(1);
            } else {
                eservationApiAttr.setPage(eservationApiAttr.getPage() + 1);
            }
            eservationApiAttr.setPageSize(20);//每页最多返回20条数据
            eservationApiAttr.setCondition(searchName);
            eservationApiAttr.setPageNo(eservationApiAttr.getPage());

            if (getLocationInfo() != null) {
                eservationApiAttr.setLongitude(String.valueOf(getLocationInfo().getLongitude()));
                eservationApiAttr.setLatitude(String.valueOf(getLocationInfo().getLatitude()));
            }

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getOfflineStores(shopCode,
                    ApiRequests.toJsonBody(eservationApiAttr)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<EStoreOfflineStoreModel>>() {

                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(isRefresh);
                        }

                        @Override
                        public void onNext(BaseModel<EStoreOfflineStoreModel> response) {
                            EStoreOfflineStoreModel eStoreOfflineStoreModel = response.getData();
                            // Null data becomes an empty list, so on success the view always
                            // receives a list.
                            if (eStoreOfflineStoreModel != null) {
                                getView().showContent(isRefresh, eStoreOfflineStoreModel.getContent());
                            } else {
                                getView().showContent(isRefresh, new ArrayList<EStoreOfflineStoreModel.ContentBean>());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            if (!isRefresh) {
                                eservationApiAttr.setPage(eservationApiAttr.getPage() - 1);
                            }
                            getView().showError(isRefresh, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {
                        }
                    });
        }

        /**
         * 商户管理初始化adapter
         */
        public BaseDelegateAdapter initStoreListView(List<EStoreOfflineStoreModel.ContentBean> resultBeans, String shopCode) {
            // Builds the offline store list: one column on white, with 10dp top and bottom padding
            // and no side padding.
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            layoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            layoutHelper.setPadding(SizeUtils.dp2px(0), SizeUtils.dp2px(10), SizeUtils.dp2px(0), SizeUtils.dp2px(10));

            // Image width is the screen width minus 24dp. On a 1080px screen at 3x density that is
            // 1080 − 72 = 1008px.
            int widthImg = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24);

            // Height is 3/7 of the width: 1008 × 3 / 7 = 432px. Multiplying before dividing keeps
            // integer truncation to a single step.
            final int hight = widthImg * 3 / 7;

            return new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.item_estore_offline_store_list,
                    resultBeans, 1) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                    final EStoreOfflineStoreModel.ContentBean entity = resultBeans.get(position);

                    // A null entry skips the rest of the binding.
                    if (entity == null) return;

                    ImageView imageView = holder.getView(R.id.iv_store_logo);

                    ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                    // The height is set on every bind, so recycled rows always get the computed
                    // height.
                    layoutParams.height = hight;
                    imageView.setLayoutParams(layoutParams);

                    List<EStoreOfflineStoreModel.ContentBean.ImageStoreCertificateListBean> imageBeans = entity.getImageStoreCertificateList();
                    // Shows the first certificate image with a corner radius of 10. If there are
                    // no images, the default placeholder is shown instead.
                    if (!CollectionUtils.isEmpty(imageBeans)) {
                        ImageLoaderUtil.loadRoundImage(imageBeans.get(0).getImgUrl(),
                                imageView, 10, R.mipmap.default_load);
                    } else {
                        imageView.setImageResource(R.mipmap.default_load);
                    }

                    //门店营业时间
                    holder.setText(R.id.tv_store_time, StringUtils.getString(R.string.store_business_time,
                            entity.getBusinessHoursOpen(), entity.getBusinessHoursClose()));


                    switch (entity.getBrandId()) {
                        case 1:
                            holder.setText(R.id.tv_brand, "");
                            break;
                        case 2:
                            holder.setText(R.id.tv_brand, "");
                            break;
                        case 3:
                            holder.setText(R.id.tv_brand, "");
                            break;
                        case 4:
                            holder.setText(R.id.tv_brand, "");
                            break;
                    }
                    holder.setText(R.id.tv_title, entity.getStoreName());

                    holder.setText(R.id.tv_estore_service_num,
                            StringUtils.getString(R.string.store_service_time, entity.getWaiterNum()));

                    BaseRatingBar ratingBar = holder.getView(R.id.ratingBar);
                    // The star value is cast to float because that is the type the rating bar
                    // takes.
                    ratingBar.setRating((float) entity.getStar());

                    holder.setText(R.id.tv_store_address, entity.getStoreAddress() +
                            entity.getStoreAddressDetails());

                    holder.setText(R.id.tv_store_distance, ViewUtils.formatTwoDecimalsFloor(
                            entity.getRangeKm()) +
                            "");

                    // TextUtils.isEmpty covers both null and empty, so the intro is hidden in
                    // either case.
                    if (!TextUtils.isEmpty(entity.getIntro())) {
                        holder.setText(R.id.tv_store_introduce, HtmlUtils.fromHtml(entity.getIntro()));
                        holder.setVisible(R.id.tv_store_introduce, true);
                    } else {
                        holder.setVisible(R.id.tv_store_introduce, false);

                    }

                    //填充tag
                    TagFlowLayout flowlayout = holder.getView(R.id.storeTaglayout);
                    List<EStoreOfflineStoreModel.ContentBean.StoreCategoryListBean> categoryListBeens =
                            entity.getStoreCategoryList();
                    // Collects the category names and skips null entries.
                    List<String> nameList = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(categoryListBeens)) {
                        for (EStoreOfflineStoreModel.ContentBean.StoreCategoryListBean beans : categoryListBeens) {
                            if (beans == null) continue;
                            nameList.add(beans.getName());
                        }
                    }
                    // INVISIBLE rather than GONE keeps the tag area's space when a store has no
                    // tags.
                    if (!CollectionUtils.isEmpty(nameList)) {
                        flowlayout.setVisibility(android.view.View.VISIBLE);
                        // A new TagAdapter is built on each bind. Every tag inflates the
                        // recommend-goods item and gets the orange background and text color.
                        TagAdapter<String> adapter = new TagAdapter<String>(nameList) {
                            @Override
                            public android.view.View getView(FlowLayout parent, int position, String o) {
                                TextView tv = (TextView) LayoutInflater.from(flowlayout.getContext()).inflate(R.layout
                                                .adapter_flow_recommend_goods,
                                        flowlayout, false);
                                tv.setText(o);
                                tv.setBackgroundResource(R.drawable.bg_discount_eb8715_ffffff);
                                tv.setTextColor(tv.getResources().getColor(R.color.color_EB8715));
                                return tv;
                            }
                        };

                        flowlayout.setAdapter(adapter);
                    } else {
                        flowlayout.setVisibility(android.view.View.INVISIBLE);
                    }

                    // A click anywhere in the row opens the store details page with storeInfoId.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            //跳转到商户详情页面
                            ARouter.getInstance()
                                    .build("/coupon/StoreDetailsNew")
                                    .withInt("storeId", entity.getStoreInfoId()).navigation();
                        }
                    });


                }
            };
        }
    }
}
