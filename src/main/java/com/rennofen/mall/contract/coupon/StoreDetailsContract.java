/*
 * Loads one store's details for the current device location and turns them into the stacked
 * sections of a store page. After attachView creates the request, the caller sets the store id; a
 * successful location fix from LocationPresenter then adds the coordinates and sends the
 * store-details request. The response is kept in the presenter and passed to the View. initAdapter
 * must run only after a response has been stored, because it reads that entity directly to build
 * one vlayout adapter per section. While building, it fills two parallel lists with each section's
 * title and the adapter index where that section starts, so tabs and list positions can be mapped
 * in both directions.
 */
package com.rennofen.mall.contract.coupon;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.coupon.StoreDetailsReq;
import com.rennofen.mall.ui.coupon.adapter.RecyclerBaseAdapter;
import com.rennofen.mall.ui.coupon.adapter.ViewHolder;
import com.rennofen.mall.ui.coupon.fragment.CouponReceiveOrderFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.ui.main.adpater.RecyclerBaseDelegateAdapter;
import com.rennofen.mall.util.HtmlUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Pairs the store-detail screen's view contract with the presenter that fetches the data and
 * builds its section adapters.
 */
public class StoreDetailsContract {

    /**
     * Besides loading, content and error states, the view supplies what the presenter's adapters
     * and dialogs need: a shared view pool, a FragmentManager and a way to select a tab.
     */
    public interface View extends BaseLceView<StoreDetailsEntity> {
        //收藏店铺
        void showStoreCollectStatus(boolean b);

        /**
         * This one pool is passed to both nested horizontal lists (beauticians and certificates),
         * so their item views can be recycled across rebinds of the outer list.
         */
        RecyclerView.RecycledViewPool getViewPool();

        /**
         * Called with a tab index, meaning an index into getTitleIdArr, not an adapter position.
         */
        void showTabPosition(int position);

        /**
         * Used by toOrderReceive to show the receive-order fragment.
         */
        FragmentManager getFragManager();
    }

    /**
     * Location comes from LocationPresenter: the store request is sent only from localSuccess, so
     * no fix means no request.
     */
    public static class Presenter extends LocationPresenter<View> {

        /**
         * Created in attachView, so setStoreId and localSuccess need attachView to have run first,
         * or they hit a null request.
         */
        StoreDetailsReq apiReq;
        /**
         * String resource id of each section title, in tab order; parallel to titlePosiArr1 at the
         * same index.
         */
        List<Integer> titleIdArr1 = new ArrayList<>();
        /**
         * Adapter index in the list returned by initAdapter at which each titled section starts;
         * index j matches titleIdArr1 index j.
         */
        List<Integer> titlePosiArr1 = new ArrayList<>();

        /**
         * A new request object is made on every attach, so the store id and coordinates must be
         * set again after a re-attach.
         */
        @Override
        public void attachView(View mvpView) {
            super.attachView(mvpView);
            apiReq = new StoreDetailsReq();
        }

        /**
         * Empty: on a location failure no store request is sent and the view gets no state change
         * from here.
         */
        @Override
        public void localFail(int errorCode, String message) {

        }

        /**
         * Coordinates are copied into the request before the call, so each successful fix triggers
         * a fresh fetch for the new position.
         */
        @Override
        public void localSuccess() {
            apiReq.setLongitude(getLocationInfo().getLongitude());
            apiReq.setLatitude(getLocationInfo().getLatitude());
            getStoreDetails();
        }

        /**
         * Only updates the request; the fetch itself waits for localSuccess or a direct
         * getStoreDetails call.
         */
        public void setStoreId(int storeId) {
            apiReq.setStoreId(storeId);
        }

        public void submitStoreCollect(int storeId) {
        }

        public void deleteStoreCollect(int storeId) {
        }

        /**
         * Maps an adapter index back to a tab. Only exact section-start indices match. With starts
         * [0, 3, 5], i = 3 selects tab 1, while i = 4 matches nothing and no tab changes.
         */
        public void setListPosition(int i) {
            for (int j = 0; j < titlePosiArr1.size(); j++) {
                if (i == titlePosiArr1.get(j)) {
                    getView().showTabPosition(j);
                    break;
                }
            }
        }

        /**
         * Inverse of setListPosition: tab index to the adapter index of that section's first
         * adapter. An index past the recorded tabs throws IndexOutOfBoundsException.
         */
        public int getListPosition(int i) {
            return titlePosiArr1.get(i);
        }

        public List<Integer> getTitleIdArr() {
            return titleIdArr1;
        }

        /**
         * Set from each store response in onNext, and read by initAdapter.
         */
        StoreDetailsEntity storeDetailsEntity;

        /**
         * Builds the section adapters in display order while recording section starts. Example:
         * both coupon lists, an intro and beauticians present, but no certificates. datas becomes
         * coupon tab 0, project 1, cash 2, intro tab 3, intro text 4, beautician tab 5,
         * beauticians 6. titlePosiArr1 becomes [0, 3, 5] with the matching titles. Entries are
         * inserted at i, which counts the titled sections recorded so far.
         */
        public List<DelegateAdapter.Adapter> initAdapter() {
            List<DelegateAdapter.Adapter> datas = new ArrayList<>();
            int i = 0;
            // The test is for null, not for empty, so an empty but present coupon list still
            // yields the coupon header and an adapter with zero items.
            if (storeDetailsEntity.getProjectTicketList() != null || storeDetailsEntity.getCashCouponList() != null) {//优惠券
                // datas.size() is read before the header is added, so the recorded position is the
                // header's own index.
                titlePosiArr1.add(i, datas.size());
                titleIdArr1.add(i, R.string.store_shoping_coupon);
                i++;
                datas.add(initTab(R.string.store_shoping_coupon, false, true));
                if (storeDetailsEntity.getProjectTicketList() != null) {
                    datas.add(initCouponProView(storeDetailsEntity.getProjectTicketList()));
                }
                if (storeDetailsEntity.getCashCouponList() != null) {
                    datas.add(initCouponCashView(storeDetailsEntity.getCashCouponList()));
                }

            }

            // The intro title is always recorded. When the intro is empty, its position points at
            // the empty-state block instead of a header.
            titlePosiArr1.add(i, datas.size());
            titleIdArr1.add(i, R.string.store_info_intrduce);
            i++;
            // TextUtils.isEmpty treats both null and "" as no intro.
            if (!TextUtils.isEmpty(storeDetailsEntity.getIntro())) {//店铺介绍
                datas.add(initTab(R.string.store_info_intrduce, false, false));
                datas.add(initInfos(storeDetailsEntity.getIntro()));
            } else {
                datas.add(initStoreEmpty());//没有数据空缺页面
            }
            // Beauticians and certificates need a non-null and non-empty list, unlike the coupon
            // section.
            if (storeDetailsEntity.getStoreBeauticianList() != null && !storeDetailsEntity.getStoreBeauticianList().isEmpty()) {//美容师
                titlePosiArr1.add(i, datas.size());
                titleIdArr1.add(i, R.string.store_beauty_master);
                i++;
                datas.add(initTab(R.string.store_beauty_master, false, false));
                datas.add(initBeautician(storeDetailsEntity.getStoreBeauticianList()));
            }
            // i is not advanced after this entry because it is the last one that can be inserted.
            if (storeDetailsEntity.getStoreCertificateList() != null && !storeDetailsEntity.getStoreCertificateList().isEmpty()) {//资质证件
                titlePosiArr1.add(i, datas.size());
                titleIdArr1.add(i, R.string.store_certificate);
                datas.add(initTab(R.string.store_certificate, false, false));
                datas.add(initCertificate(storeDetailsEntity.getStoreCertificateList()));
            }
            return datas;
        }

        /**
         * A single white block inflated from the empty-store layout. It replaces both the intro
         * header and the intro text when there is no intro.
         */
        private DelegateAdapter.Adapter initStoreEmpty() {
            SingleLayoutHelper linearLayoutHelper = new SingleLayoutHelper();
            linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            return new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.layout_store_empty, 1, 10) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                }
            };
        }


        /**
         * One header row with a 9dp top margin. isMore controls tv_more and isPull controls
         * cb_pull; in initAdapter only the coupon header passes isPull as true.
         */
        private DelegateAdapter.Adapter initTab(int title, boolean isMore, boolean isPull) {
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
            gridLayoutHelper.setMargin(0, SizeUtils.dp2px(9), 0, 0);
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adp_store_tab, 1, 0) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.tv_title, StringUtils.getString(title));
                    // Both visibility states are set explicitly on every bind, so a recycled
                    // header never keeps the state of another section.
                    if (!isMore) {
                        holder.setVisible(R.id.tv_more, false);
                    } else {
                        holder.setVisible(R.id.tv_more, true);
                    }
                    if (!isPull) {
                        holder.setVisible(R.id.cb_pull, false);
                    } else {
                        holder.setVisible(R.id.cb_pull, true);
                    }

                }
            };
        }

        //优惠券
        private BaseDelegateAdapter initCouponProView(List<CouponProjectEntity> proCouponList) {
            // Project coupons, one row per entry, with 12dp side padding and 10dp gaps between
            // rows.
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));//背景色
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(0));
            gridLayoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            // The item count is fixed from the list size when the adapter is built, so later
            // changes to the list are not reflected in the count.
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adp_coupon_all, proCouponList.size(), 2) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    CouponProjectEntity projectEntity = proCouponList.get(position);
                    // Type 3 labels the coupon as a store project; any other type is labelled as a
                    // platform project.
                    holder.setText(R.id.tv_pro_hint, StringUtils.getString((projectEntity.getType() == 3) ? R.string.project_store : R.string.project_platform));
                    // The holder acts as the click listener and forwards clicks on the receive
                    // button to the OnViewClickListener set below.
                    holder.getView(R.id.tv_receiver).setOnClickListener(holder);
                    // The listener is replaced on every bind so that it captures the entity for
                    // the current position; recycled holders would otherwise act on an old row.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            if (view.getId() == R.id.tv_receiver) {//项目卡包类
                                // Per the field comment below, 0 means not eligible to receive.
                                // Such coupons open the goods page with the coupon's title, money
                                // and threshold instead.
                                if (projectEntity.getIsQualification() == 0) {
                                    ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                                            .withString("couponTitle", projectEntity.getTitle())
                                            .withDouble("couponMoney", projectEntity.getMoney())
                                            .withDouble("activityMoney", projectEntity.getActionMoney())
                                            .navigation();
                                } else {
                                    // Eligible project coupons go straight to the receive dialog
                                    // as a project, with an empty coupon code.
                                    toOrderReceive(true, projectEntity.getId(), projectEntity.getActionMoney(), "");
                                }
                            } else {
                                // Any other click routed through the holder opens the project
                                // coupon detail page by id.
                                ARouter.getInstance().build("/coupon/couponProjectDetails").withInt("id", projectEntity.getId()).navigation();
                            }
                        }
                    });
                    ImageLoaderUtil.loadRoundedImage(projectEntity.getIcon(), (ImageView) holder.getView(R.id.iv_pic), 2);
                    holder.setText(R.id.tv_project_title, projectEntity.getTitle());
                    // Amounts are cast to int before display, so the fraction is dropped: a
                    // threshold of 99.9 is shown as 99.
                    String format2Decimals = StringUtils.getString(R.string.ticket_reminder, (int) projectEntity.getActionMoney());
                    holder.setText(R.id.tv_coupon_condition, format2Decimals);
                    // The face value is truncated the same way, so 19.9 shows as 19.
                    holder.setText(R.id.tv_price, String.valueOf((int) projectEntity.getMoney()));

                    // Each branch sets the label, button text, background and text colour
                    // together, so a recycled row never mixes the styles of the two states.
                    if (projectEntity.getIsQualification() == 0) {//不满足条件 是否可领取 1 可以领取 0不行
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.unsatisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.shopping_collection));
                        holder.setBackgroundRes(R.id.tv_receiver, R.drawable.bg_order_bt_bb9c76);
                        holder.setTextColor(R.id.tv_receiver, R.color.color_BB9C76);

                    } else {
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.satisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.coupon_receiver));
                        holder.setBackgroundRes(R.id.tv_receiver, R.drawable.bg_order_bt_ff0d86);
                        holder.setTextColor(R.id.tv_receiver, R.color.color_ffffff);
                    }
                }
            };
        }

        //代金券
        private BaseDelegateAdapter initCouponCashView(List<CouponCashEntity> cashCouponList) {
            // Cash coupons, laid out like the project rows with the same padding and gaps, but
            // using their own row layout.
            LinearLayoutHelper gridLayoutHelper = new LinearLayoutHelper();
            gridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));//背景色
            gridLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(0));
            gridLayoutHelper.setDividerHeight(SizeUtils.dp2px(10));
            // As with project coupons, the row count is fixed from the list size at build time.
            return new BaseDelegateAdapter(getView().getContextActivity(), gridLayoutHelper, R.layout.adp_cash_coupon_all, cashCouponList.size(), 3) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    CouponCashEntity cashEntity = cashCouponList.get(position);
                    holder.getView(R.id.tv_receiver).setOnClickListener(holder);
                    // The top area of the shared cash-coupon layout is hidden on every bind for
                    // this section.
                    holder.setVisible(R.id.ll_top, false);
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            if (view.getId() == R.id.tv_receiver) {//代金卡包类
                                // Receivable cash coupons open the receive dialog as a non-project
                                // coupon with their spend threshold and code; the rest open the
                                // goods page.
                                if (cashEntity.isCanReceive()) {//直接领取
                                    toOrderReceive(false, cashEntity.getId(), cashEntity.getConsPrice(), cashEntity.getCouponCode());
                                } else {
                                    ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                                            .withString("couponTitle", cashEntity.getCouponName())
                                            .withDouble("couponMoney", cashEntity.getCouponWorth())
                                            .withDouble("activityMoney", cashEntity.getConsPrice()).navigation();

                                }
                            } else {
                                // Cash coupon details are looked up by coupon code, not by numeric
                                // id as for project coupons.
                                ARouter.getInstance().build("/coupon/couponCashDetails").withString("couponCode", cashEntity.getCouponCode()).navigation();
                            }
                        }
                    });
                    // Worth and threshold are shown as truncated integers, so 50.5 appears as 50.
                    holder.setText(R.id.tv_coupon_worth, String.valueOf((int) cashEntity.getCouponWorth()));
                    holder.setText(R.id.tv_project_title, cashEntity.getCouponName());
                    holder.setText(R.id.tv_coupon_condition, StringUtils.getString(R.string.ticket_reminder, (int) cashEntity.getConsPrice()));
                    holder.setText(R.id.tv_coupon_reminder, StringUtils.getString(R.string.ticket_reminder_new, (int) cashEntity.getConsPrice()));
                    // The condition text is restyled to 12sp red on every bind, which overrides
                    // whatever the layout defines for this view.
                    TextView view = holder.getView(R.id.tv_coupon_condition);
                    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    view.setTextColor(view.getResources().getColor(R.color.color_F72E2E));
                    holder.setText(R.id.tv_price, String.valueOf((int) cashEntity.getCouponWorth()));

                    // Styling follows isCanReceive, the same flag that picks the click target
                    // above, so the button text always matches what a tap does.
                    if (cashEntity.isCanReceive()) {
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.satisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.coupon_receiver));
                        holder.setBackgroundRes(R.id.tv_receiver, R.drawable.bg_order_bt_ff0d86);
                        holder.setTextColor(R.id.tv_receiver, R.color.color_ffffff);
                    } else {//限量抢购
                        holder.setText(R.id.tv_is_qualification, getResourcesString(R.string.unsatisfied));
                        holder.setText(R.id.tv_receiver, StringUtils.getString(R.string.shopping_collection));
                        holder.setBackgroundRes(R.id.tv_receiver, R.drawable.bg_order_bt_bb9c76);
                        holder.setTextColor(R.id.tv_receiver, R.color.color_BB9C76);
                    }
                }
            };
        }


        /**
         * The store intro is a single white block with 12dp side padding and 10dp bottom padding.
         */
        private BaseDelegateAdapter initInfos(String intro) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));//背景色
            linearLayoutHelper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(0), SizeUtils.dp2px(12), SizeUtils.dp2px(10));
            return new BaseDelegateAdapter(getView().getContextActivity(), linearLayoutHelper, R.layout.adp_store_infos, 1, 4) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    TextView tv_infos = ((TextView) holder.getView(R.id.tv_infos));
                    // The intro is parsed as HTML, so markup in the server text is rendered rather
                    // than shown as raw tags.
                    tv_infos.setText(HtmlUtils.fromHtml(intro));
                }
            };
        }

        //美容师展示
        private BaseDelegateAdapter initBeautician(List<StoreDetailsEntity.StoreBeauticianEntity> list) {
            // The whole beautician strip is one item of the outer list; the individual cards
            // scroll horizontally inside a nested RecyclerView.
            SingleLayoutHelper staggeredGridLayoutHelper = new SingleLayoutHelper();
            staggeredGridLayoutHelper.setAspectRatio(2.640845f);
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            staggeredGridLayoutHelper.setPaddingLeft(SizeUtils.dp2px(9));
            // The inner adapter binds each beautician's photo, name and position into the
            // beautician card layout.
            RecyclerBaseAdapter beauticianAdapter = new RecyclerBaseAdapter<StoreDetailsEntity.StoreBeauticianEntity>(getView().getContextActivity(), list) {

                @Override
                protected void bindDataForView(ViewHolder holder, StoreDetailsEntity.StoreBeauticianEntity item, int position) {
                    ImageLoaderUtil.loadRoundedImage(item.getPhotoUrl(), (ImageView) holder.getView(R.id.img_goodsIamge), 4);
                    ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
                    ((TextView) holder.getView(R.id.tv_position)).setText(item.getPosition());

                }

                @NonNull
                @Override
                public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    android.view.View v = LayoutInflater.from(getContext()).inflate(R.layout.adp_store_beautician, parent, false);
                    ViewHolder holder = new ViewHolder(v);
                    return holder;
                }

                // A fixed view type for every card. Because the shared view pool keys views by
                // type, using a type different from the certificate cards (7) keeps the two card
                // layouts from being swapped.
                @Override
                public int getItemViewType(int position) {
                    return 5;
                }

            };

            // Wraps the inner adapter in the recycler layout, finds its RecyclerView by id and
            // gives it the view's shared pool.
            return new RecyclerBaseDelegateAdapter(getView().getContextActivity(), staggeredGridLayoutHelper, beauticianAdapter, R.layout.layout_recyclerview, R.id.recyclerView,
                    getView().getViewPool(), 1, 6) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                    // A new horizontal LinearLayoutManager is set on each bind of the outer item,
                    // replacing the previous one on a reused view.
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContextActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
            };
        }


        //资质证件
        private BaseDelegateAdapter initCertificate(List<StoreDetailsEntity.StoreCertificateEntity> list) {
            // Certificates use the same nested horizontal strip as beauticians, but without a
            // fixed aspect ratio, so the height follows the content.
            SingleLayoutHelper staggeredGridLayoutHelper = new SingleLayoutHelper();
            staggeredGridLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            staggeredGridLayoutHelper.setPaddingLeft(SizeUtils.dp2px(9));
            RecyclerBaseAdapter beauticianAdapter = new RecyclerBaseAdapter<StoreDetailsEntity.StoreCertificateEntity>(getView().getContextActivity(), list) {

                @Override
                protected void bindDataForView(ViewHolder holder, StoreDetailsEntity.StoreCertificateEntity item, int position) {
                    ImageLoaderUtil.loadRoundedImage(item.getImgUrl(), (ImageView) holder.getView(R.id.img_goodsIamge), 4);
                    ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
                }

                @NonNull
                @Override
                public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    android.view.View v = LayoutInflater.from(getContext()).inflate(R.layout.adp_store_data, parent, false);
                    ViewHolder holder = new ViewHolder(v);
                    return holder;
                }

                // A distinct type from the beautician cards (5), for the same shared-pool reason.
                @Override
                public int getItemViewType(int position) {
                    return 7;
                }

            };

            // Same wrapping as the beautician strip, with the certificate adapter and the same
            // shared pool.
            return new RecyclerBaseDelegateAdapter(getView().getContextActivity(), staggeredGridLayoutHelper, beauticianAdapter, R.layout.layout_recyclerview, R.id.recyclerView,
                    getView().getViewPool(), 1, 8) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    RecyclerView recyclerView = holder.getView(R.id.recyclerView);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getView().getContextActivity());
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    recyclerView.setLayoutManager(linearLayoutManager);
                }
            };
        }

        /**
         * 获取店铺详情
         */
        public void getStoreDetails() {
            // The request body is the current request serialised to JSON, so it carries whatever
            // store id and coordinates were set before the call.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreDetails(ApiRequests.toJsonBody(apiReq)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<StoreDetailsEntity>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // Loading is shown when the subscription starts; the success and error
                            // callbacks below replace it.
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<StoreDetailsEntity> storeDetailsEntityBaseModel) {
                            // The field is assigned before the null check, so a response with no
                            // data clears any earlier entity and does not call showContent.
                            storeDetailsEntity = storeDetailsEntityBaseModel.getData();
                            if (storeDetailsEntity != null)
                                getView().showContent(true, storeDetailsEntity);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Passes the handled exception's code and message to the view's error
                            // state.
                            getView().showError(true, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    }
            );
        }

        //领取代金券或项目卡券
        private void toOrderReceive(boolean isProject, int couponId, double activityMoney, String couponCode) {
            // isProject tells the fragment which coupon kind it is receiving; couponCode is empty
            // for project coupons and set for cash coupons.
            CouponReceiveOrderFragment.newInstance(isProject, couponId, activityMoney, couponCode).show(getView().getFragManager());
        }
    }
}
