/*
 * Builds a store-detail page for coupons. A presenter loads the store record, its service
 * projects, project coupons, brand tickets and category list over the network, and turns them into
 * vlayout DelegateAdapter sections for the View. A location fix writes the coordinates into the
 * request and starts getStoreDetails. That result seeds the shared lists and starts a second,
 * silent project fetch. The sticky tab row changes mTab and mServiceTypeId, refetches, and passes
 * the results back through the View's show callbacks, while initLastAdapter picks the coupon
 * section for the current tab. Presenter fields hold all the state, and both the adapters' click
 * handlers and the request callbacks read and write them.
 */
package com.rennofen.mall.contract.coupon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.contract.main.LocationPresenter;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BaseModel2;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.core.image.ImageLoaderUtil;
import com.rennofen.mall.model.coupon.CouponCashEntity;
import com.rennofen.mall.model.coupon.CouponProjectEntity;
import com.rennofen.mall.model.coupon.StoreDetailsEntity;
import com.rennofen.mall.model.coupon.StoreDetailsReq;
import com.rennofen.mall.model.coupon.StoreProjectEntity;
import com.rennofen.mall.model.coupon.StoreTicketEntity;
import com.rennofen.mall.model.estore.HeadViewHolder;
import com.rennofen.mall.model.estore.ProjectCategoryEntity;
import com.rennofen.mall.ui.cart.activity.PickupMapActivity;
import com.rennofen.mall.ui.coupon.fragment.CouponReceiveOrderFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.HtmlUtils;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StoreDetailsContractNew {


    /**
     * Screen contract for the presenter. On top of the loading, content and error calls from
     * BaseLceView, it supplies the FragmentManager for the receive dialog and receives the lists
     * produced by the tab row and the "more" row.
     */
    public interface View extends BaseLceView<StoreDetailsEntity> {

        RecyclerView.RecycledViewPool getViewPool();

        /**
         * Used only by toOrderReceive, to show CouponReceiveOrderFragment.
         */
        FragmentManager getFragManager();

        /**
         * Called by the bottom "more" row with either the whole service project list or a view of
         * its first item only.
         */
        void showStoreServiceProject(List<CouponProjectEntity> entities);

        /**
         * Called after every project fetch whose type is not 4, with the refreshed coupon list,
         * which may be empty.
         */
        void showStoreProjectCoupon(List<CouponProjectEntity> couponProjectEntities);

        /**
         * Called after each brand ticket fetch. A missing response or missing data arrives as an
         * empty list.
         */
        void showStoreBrandTicket(List<StoreTicketEntity> brandTicketList);

        /**
         * Called when the cash tab is chosen, or when a category is picked while that tab is
         * active. The presenter makes no request for this; initLastAdapter reads the cash coupons
         * already held in storeDetailsEntity.
         */
        void showStoreCouponCash();
    }

    /**
     * Presenter for the store page. Its fields are shared between the adapters built here and the
     * network callbacks: mTab and mServiceTypeId record what the tab row selected, and the list
     * fields hold the latest response for each section. getStoreDetails must succeed before the
     * tab fetches, because they build their queries from storeDetailsEntity.
     */
    public static class Presenter extends LocationPresenter<View> {
        /**
         * Starts as an empty entity, so the query builders can call its getters before any details
         * arrive. getStoreDetails overwrites it with the response data, including null when the
         * response has none.
         */
        StoreDetailsEntity storeDetailsEntity = new StoreDetailsEntity();
        /**
         * Service projects for the top section. They are first taken from the details response,
         * then replaced by the type-4 fetch, but only when that fetch returns a non-empty list.
         */
        List<CouponProjectEntity> mStoreProjectEntities;
        /**
         * Whether the service project section is expanded. Only the bottom "more" row flips it,
         * and its bind reads it back.
         */
        boolean isMore = false;
        /**
         * Project coupons for the ticket tab. They are taken from the details response and rebuilt
         * by every project fetch whose type is not 4.
         */
        private List<CouponProjectEntity> mCouponProjectEntities = new ArrayList<>();
        /**
         * Brand tickets for the brand tab. Null until the first brand ticket fetch returns.
         */
        private List<StoreTicketEntity> mStoreTicketAllEntities;

        @Override
        public void localSuccess() {
            // The coordinates have to be in apiReq before getStoreDetails serializes it into the
            // request body.
            apiReq.setLongitude(getLocationInfo().getLongitude());
            apiReq.setLatitude(getLocationInfo().getLatitude());
            getStoreDetails();
        }

        /**
         * Left empty: when location fails, this presenter never requests the store details.
         */
        @Override
        public void localFail(int errorCode, String errorMessage) {

        }


        /**
         * apiReq is created in attachView, so call this after the view is attached; before that
         * apiReq is still null.
         */
        public void setStoreId(int id) {
            apiReq.setStoreId(id);
        }

        /**
         * Request body for getStoreDetails. attachView replaces it, which drops any store id set
         * before the attach.
         */
        StoreDetailsReq apiReq;

        @Override
        public void attachView(View view) {
            super.attachView(view);
            // A fresh request on every attach; setStoreId and localSuccess then write into this
            // instance.
            apiReq = new StoreDetailsReq();
        }

        /**
         * Builds the first section list in display order. Example: with three service projects and
         * no coupons the result is title row, one project, more row, coupon title row, sticky tab
         * row, empty placeholder — six adapters. With no service projects the first three are left
         * out, and the coupon part is always added.
         */
        public List<DelegateAdapter.Adapter> initList() {
            List<DelegateAdapter.Adapter> adapters = new ArrayList<>();

            if (!CollectionUtils.isEmpty(mStoreProjectEntities)) {
                adapters.add(initTab(R.string.store_service_project, 0));
                // subList(0, 1) is taken from mStoreProjectEntities, which the check above
                // guarantees holds at least one item.
                adapters.add(initStoreProjectView(mStoreProjectEntities.subList(0, 1)));
                // The "more" row switches between the single project above and the full list
                // through showStoreServiceProject.
                adapters.add(initBottomMore());
            }

            // The coupon title and the sticky tab row are added even when there are no coupons, so
            // the user can still switch tabs.
            adapters.add(initTab(R.string.store_shoping_coupon, 3));
            adapters.add(initProjectTab());
            // Only the ticket tab's content is built here. Other tabs are served later by
            // initLastAdapter, and on this empty path the placeholder uses 10.
            if (!CollectionUtils.isEmpty(mCouponProjectEntities)) {
                adapters.add(initProjectTicketView(mCouponProjectEntities));
            } else {
                adapters.add(initStoreEmpty(10));
            }
            return adapters;
        }

        /**
         * Tab keys are compared with equals against mTab. These statics are not final, so mTab's
         * starting value is whatever STR_TAB_TICKET holds when the presenter is created.
         */
        static String STR_TAB_TICKET = "str_tab_ticket";
        static String STR_TAB_BRAND = "str_tab_brand";
        static String STR_TAB_CASH = "str_tab_cash";
        /**
         * Current coupon tab. The tab row's click handlers set it; initLastAdapter,
         * setTabViewStatus and the category listener read it.
         */
        String mTab = STR_TAB_TICKET;

        /**
         * Returns the adapter for the area under the sticky tab row, chosen by mTab. When the
         * chosen list is null or empty, a placeholder is used, with trailing value 10 for brand,
         * 11 for cash and 12 for ticket. Any mTab that is neither brand nor cash falls into the
         * ticket branch.
         */
        public DelegateAdapter.Adapter initLastAdapter() {
            if (mTab.equals(STR_TAB_BRAND)) {
                if (!CollectionUtils.isEmpty(mStoreTicketAllEntities)) {
                    return initBrandCouponView(mStoreTicketAllEntities);
                } else {
                    return initStoreEmpty(10);
                }
            } else if (mTab.equals(STR_TAB_CASH)) {
                // Cash coupons are never fetched separately; they come from the store details
                // response.
                if (!CollectionUtils.isEmpty(storeDetailsEntity.getCashCouponList())) {
                    return initCouponCashView(storeDetailsEntity.getCashCouponList());
                } else {
                    return initStoreEmpty(11);
                }
            } else {
                if (!CollectionUtils.isEmpty(mCouponProjectEntities)) {
                    return initProjectTicketView(mCouponProjectEntities);
                } else {
                    return initStoreEmpty(12);
                }
            }

        }

        /**
         * Single-item header adapter (count 1, trailing value 999) that binds everything from the
         * given entity. The click handlers capture that entity, not the storeDetailsEntity field.
         */
        public DelegateAdapter.Adapter initTopAdapter(StoreDetailsEntity entity) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setMargin(0, SizeUtils.dp2px(0), 0, 0);
            return new BaseDelegateAdapter(getView().getContextActivity(), helper,
                    R.layout.item_store_head_new, 1, 999) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    HeadViewHolder headViewHolder = new HeadViewHolder(holder.getItemView());
                    // Only the first certificate image is shown; with no certificates the image
                    // view is left untouched.
                    if (entity.getImageStoreCertificateList() != null && entity.getImageStoreCertificateList().size() > 0) {
                        StoreDetailsEntity.ImageStoreCertificateBean imageStoreCertificateBean = entity.getImageStoreCertificateList().get(0);
                        ImageLoaderUtil.loadImageWithPlaceholder(imageStoreCertificateBean.getImgUrl(), headViewHolder.ivPic, R.mipmap.default_load);
                    }
                    StoreDetailsEntity.AmStoreSterilizeRecord amStoreSterilizeRecord = entity.getAmStoreSterilizeRecord();
                    if (amStoreSterilizeRecord != null) {
                        // A record whose id is null gets the "unsterilized" wording; both wordings
                        // format the record date. A null record hides the line.
                        if (null == amStoreSterilizeRecord.getId()) {
                            headViewHolder.tvSterilizeRecord.setText(StringUtils.getString(R.string.estore_unsterilize_record, amStoreSterilizeRecord.getRecordDate()));
                        } else {
                            headViewHolder.tvSterilizeRecord.setText(StringUtils.getString(R.string.estore_sterilize_record, amStoreSterilizeRecord.getRecordDate()));
                        }
                    } else {
                        headViewHolder.tvSterilizeRecord.setVisibility(android.view.View.GONE);
                    }
                    headViewHolder.tvStoreName.setText(entity.getStoreName());
                    headViewHolder.rbStore.setRating((float) entity.getStar());
                    // The three address parts are joined with no separator between them.
                    headViewHolder.tvStoreAddress.setText(entity.getStoreAddress() + entity.getStoreAddressDetails() + entity.getStoreAddressTwoDetails());
                    headViewHolder.tvStoreDistance.setText(ViewUtils.formatTwoDecimalsFloor(entity.getRangeKm()) + "km");
                    headViewHolder.tvCallPhone.setText(entity.getStoreTelephone());
                    // The underline marks the phone number as tappable; the click handler below
                    // opens the dialer.
                    headViewHolder.tvCallPhone.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    headViewHolder.tvCallPhone.getPaint().setAntiAlias(true);
                    headViewHolder.tvServiceNum.setText(StringUtils.getString(R.string.estore_service_num, entity.getWaiterNum()));
                    headViewHolder.tvStoreTime.setText(StringUtils.getString(R.string.store_business_time, entity.getBusinessHoursOpen(), entity.getBusinessHoursClose()));
                    // The intro is parsed as HTML only when it is non-empty; otherwise the text
                    // view keeps its previous content.
                    if (!TextUtils.isEmpty(entity.getIntro()))
                        headViewHolder.tvStoreIntroduction.setText(HtmlUtils.fromHtml(entity.getIntro()));

                    // Each store tag inflates a chip that shows its name and icon.
                    headViewHolder.flowlayoutStoreTag.setAdapter(new TagAdapter<StoreDetailsEntity.StoreTagEntity>(entity.getStoreTagList()) {
                        @Override
                        public android.view.View getView(FlowLayout parent, int position, StoreDetailsEntity.StoreTagEntity tal) {
                            android.view.View tagView = LayoutInflater.from(holder.getItemView().getContext()).inflate(R.layout.adp_store_detail_tag, parent, false);
                            TextView tagName = (TextView) tagView.findViewById(R.id.tv_name_tag);
                            ImageView imgTag = (ImageView) tagView.findViewById(R.id.img_tag);

                            tagName.setText(tal.getName());

                            ImageLoaderUtil.loadImage(tal.getIcon(), imgTag);
                            return tagView;
                        }
                    });

                    // Builds the category name list, skipping null beans, so the tag row below
                    // shows only real names.
                    List<StoreDetailsEntity.StoreCategoryListBean> storeCategoryList = entity.getStoreCategoryList();
                    List<String> storeCategoryNames = new ArrayList<>();
                    if (!CollectionUtils.isEmpty(storeCategoryList)) {
                        for (StoreDetailsEntity.StoreCategoryListBean relaBrand : storeCategoryList) {
                            if (relaBrand == null) continue;
                            storeCategoryNames.add(relaBrand.getName());
                        }
                    }

                    if (!CollectionUtils.isEmpty(storeCategoryNames)) {
                        headViewHolder.flowlayoutProTag.setVisibility(android.view.View.VISIBLE);
                        headViewHolder.flowlayoutProTag.setAdapter(new TagAdapter<String>(storeCategoryNames) {
                            @Override
                            public android.view.View getView(FlowLayout parent, int position, String str) {
                                TextView tagView = (TextView) LayoutInflater.from(holder.itemView.getContext()).inflate(R.layout.adp_store_detail_category_tag, parent, false);
                                tagView.setText(str);
                                return tagView;
                            }
                        });
                    } else {
                        // INVISIBLE rather than GONE, so the row still takes up its space when
                        // there are no categories.
                        headViewHolder.flowlayoutProTag.setVisibility(android.view.View.INVISIBLE);
                    }

                    //拨打电话
                    headViewHolder.tvCallPhone.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // ACTION_DIAL opens the dialer with the number filled in; it does not
                            // place the call itself.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + entity.getStoreTelephone());
                            intent.setData(data);
                            ActivityUtils.startActivity(intent);
                        }
                    });

                    // The handler returns early when latitude or longitude is exactly 0, treating
                    // that as "no coordinates". Otherwise it passes the whole entity, serialized,
                    // to PickupMapActivity under "couponStoreDetail".
                    headViewHolder.llStoreLocation.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // 导航
                            if (entity.getLatitude() == 0 || entity.getLongitude() == 0) return;
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("couponStoreDetail", entity);
                            ActivityUtils.startActivity(bundle, PickupMapActivity.class);
                        }
                    });
                }
            };
        }

        /**
         * Section title row. i is a string resource id shown in tv_title, and type is the
         * adapter's trailing integer.
         */
        private DelegateAdapter.Adapter initTab(int i, int type) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setMargin(0, SizeUtils.dp2px(0), 0, 0);
            return new BaseDelegateAdapter(getView().getContextActivity(), helper,
                    R.layout.adp_store_detail_tab, 1, type) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setText(R.id.tv_title, StringUtils.getString(i));
                }
            };
        }

        /**
         * Single "more/less" row for the service project section (trailing value 2).
         */
        private DelegateAdapter.Adapter initBottomMore() {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setMargin(0, SizeUtils.dp2px(0), 0, SizeUtils.dp2px(0));
            return new BaseDelegateAdapter(getView().getContextActivity(), helper,
                    R.layout.adp_store_detail_bottom_more, 1, 2) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // The bind restores the icon and label from isMore, so a recycled or rebound
                    // row matches the current state.
                    if (isMore) {
                        holder.setImageResource(R.id.iv_more, R.mipmap.ic_state_up);
                        holder.setText(R.id.tv_title, StringUtils.getString(R.string.store_detail_project_up));
                    } else {
                        holder.setImageResource(R.id.iv_more, R.mipmap.ic_state_unchecked);
                        holder.setText(R.id.tv_title, StringUtils.getString(R.string.store_detail_project_more));
                    }
                    holder.itemView.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Flips the state, updates this row at once, then asks the View for
                            // the full list or the first item only. subList(0, 1) needs a
                            // non-empty list: this row is added only when mStoreProjectEntities is
                            // non-empty, and the type-4 fetch replaces that list only with a
                            // non-empty one.
                            isMore = !isMore;
                            if (isMore) {
                                holder.setImageResource(R.id.iv_more, R.mipmap.ic_state_up);
                                holder.setText(R.id.tv_title, StringUtils.getString(R.string.store_detail_project_up));
                                getView().showStoreServiceProject(mStoreProjectEntities);
                            } else {
                                holder.setImageResource(R.id.iv_more, R.mipmap.ic_state_unchecked);
                                holder.setText(R.id.tv_title, StringUtils.getString(R.string.store_detail_project_more));
                                getView().showStoreServiceProject(mStoreProjectEntities.subList(0, 1));
                            }
                        }
                    });
                }
            };
        }

        /**
         * List-backed adapter for project coupons (trailing value 5), with 12dp/10dp padding and
         * 10dp dividers.
         */
        private BaseDelegateAdapter initProjectTicketView(List<CouponProjectEntity> projectEntityList) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            helper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(10));
            helper.setDividerHeight(SizeUtils.dp2px(10));
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    helper, R.layout.adp_coupon_all, projectEntityList, 5) {
                @Override
                public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final CouponProjectEntity projectEntity = projectEntityList.get(position);
                    // Sending the receive button's clicks to the holder lets the one
                    // OnViewClickListener below tell the button apart from the rest of the item by
                    // view id.
                    holder.getView(R.id.tv_receiver).setOnClickListener(holder);
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position1) {
                            if (view.getId() == R.id.tv_receiver) {
                                // isQualification 0 opens the goods page with the coupon title,
                                // value and threshold. Any other value opens the receive dialog as
                                // a project coupon with its id, its threshold and an empty coupon
                                // code.
                                if (projectEntity.getIsQualification() == 0) {
                                    ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                                            .withString("couponTitle", projectEntity.getTitle())
                                            .withDouble("couponMoney", projectEntity.getMoney())
                                            .withDouble("activityMoney", projectEntity.getActionMoney())
                                            .navigation();
                                } else {
                                    toOrderReceive(true, projectEntity.getId(), projectEntity.getActionMoney(), "");
                                }
                            } else {
                                // Clicks anywhere other than the receive button open the project
                                // coupon details by id.
                                ARouter.getInstance().build("/coupon/couponProjectDetails").withInt("id", projectEntity.getId()).navigation();
                            }
                        }
                    });
                    holder.setText(R.id.tv_project_title, projectEntity.getTitle());
                    ImageLoaderUtil.loadCornerImage(projectEntity.getIcon(), (ImageView) holder.getView(R.id.iv_pic), 2, R.mipmap.default_load);
                    ((TextView) holder.getView(R.id.tv_coupon_condition)).setText(StringUtils.getString(R.string.ticket_reminder, (int) projectEntity.getActionMoney()));
                    // The amount is cast to int, which truncates: 49.9 is shown as "49". The
                    // condition text above is truncated the same way.
                    holder.setText(R.id.tv_price, String.valueOf((int) projectEntity.getMoney()));
                    // The qualification flag drives the label, the button text, the background and
                    // the text colour together, so a recycled row always gets all four set.
                    if (projectEntity.getIsQualification() == 0) {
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

        /**
         * Brand ticket adapter (trailing value 6). Its click routing matches the project coupon
         * adapter, and both open the same details route by id.
         */
        private BaseDelegateAdapter initBrandCouponView(List<StoreTicketEntity> storeTicketEntities) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            helper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(10));
            helper.setDividerHeight(SizeUtils.dp2px(10));
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    helper, R.layout.adp_estore_brand_ticket, storeTicketEntities, 6) {
                @Override
                public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final StoreTicketEntity projectEntity = storeTicketEntities.get(position);
                    // A null entry returns before any binding, so the row keeps whatever a
                    // recycled holder last showed.
                    if (projectEntity == null) return;

                    // Shows the service type hint only when a name exists; otherwise the hint is
                    // hidden.
                    if (!TextUtils.isEmpty(projectEntity.getServeTypeName())) {
                        holder.setVisible(R.id.tv_pro_hint, true);
                        holder.setText(R.id.tv_pro_hint, projectEntity.getServeTypeName());
                    } else {
                        holder.setVisible(R.id.tv_pro_hint, false);
                    }
                    holder.getView(R.id.tv_receiver).setOnClickListener(holder);
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position1) {
                            if (view.getId() == R.id.tv_receiver) {
                                if (projectEntity.getIsQualification() == 0) {
                                    ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                                            .withString("couponTitle", projectEntity.getTitle())
                                            .withDouble("couponMoney", projectEntity.getMoney())
                                            .withDouble("activityMoney", projectEntity.getActionMoney())
                                            .navigation();
                                } else {
                                    toOrderReceive(true, projectEntity.getId(), projectEntity.getActionMoney(), "");
                                }
                            } else {
                                ARouter.getInstance().build("/coupon/couponProjectDetails").withInt("id", projectEntity.getId()).navigation();
                            }
                        }
                    });
                    holder.setText(R.id.tv_project_title, projectEntity.getTitle());
                    ImageLoaderUtil.loadCornerImage(projectEntity.getIcon(), (ImageView) holder.getView(R.id.iv_pic), 2, R.mipmap.default_load);
                    ((TextView) holder.getView(R.id.tv_coupon_condition)).setText(StringUtils.getString(R.string.ticket_reminder, projectEntity.getActionMoney()));
                    // Unlike the project coupon adapter, this one does not cast the price or the
                    // condition amount to int.
                    holder.setText(R.id.tv_price, String.valueOf(projectEntity.getMoney()));
                    if (projectEntity.getIsQualification() == 0) {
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

        /**
         * Cash coupon adapter (trailing value 7). It is built from the list's size rather than the
         * list, and each bind reads the captured cashCouponList by position.
         */
        private BaseDelegateAdapter initCouponCashView(List<CouponCashEntity> cashCouponList) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.transparent));
            helper.setPadding(SizeUtils.dp2px(12), SizeUtils.dp2px(10), SizeUtils.dp2px(12), SizeUtils.dp2px(10));
            helper.setDividerHeight(SizeUtils.dp2px(10));
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    helper, R.layout.adp_cash_coupon_all, cashCouponList.size(), 7) {
                @Override
                public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final CouponCashEntity cashEntity = cashCouponList.get(position);
                    holder.getView(R.id.tv_receiver).setOnClickListener(holder);

                    // Hides the ll_top part of the shared cash coupon layout for this page.
                    holder.setVisible(R.id.ll_top, false);
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View view, int position1) {
                            if (view.getId() == R.id.tv_receiver) {// 可领取
                                // The flag's sense is the reverse of the project adapters.
                                // isCanReceive true opens the receive dialog as a non-project
                                // coupon with its id, consumption threshold and coupon code; false
                                // opens the goods page.
                                if (cashEntity.isCanReceive()) {
                                    toOrderReceive(false, cashEntity.getId(), cashEntity.getConsPrice(), cashEntity.getCouponCode());
                                } else {
                                    ARouter.getInstance().build("/facial/BeautyCouponGoodsActivity")
                                            .withString("couponTitle", cashEntity.getCouponName())
                                            .withDouble("couponMoney", cashEntity.getCouponWorth())
                                            .withDouble("activityMoney", cashEntity.getConsPrice())
                                            .navigation();
                                }
                            } else {
                                // Cash coupon details are opened by coupon code, not by id.
                                ARouter.getInstance().build("/coupon/couponCashDetails")
                                        .withString("couponCode", cashEntity.getCouponCode())
                                        .navigation();
                            }
                        }
                    });
                    // The worth is truncated to int, both here and in tv_price below.
                    holder.setText(R.id.tv_coupon_worth, String.valueOf((int) cashEntity.getCouponWorth()));
                    holder.setText(R.id.tv_project_title, cashEntity.getCouponName());
                    holder.setText(R.id.tv_coupon_condition, StringUtils.getString(R.string.ticket_reminder, (int) cashEntity.getConsPrice()));
                    holder.setText(R.id.tv_coupon_reminder, StringUtils.getString(R.string.ticket_reminder_new, (int) cashEntity.getConsPrice()));

                    // tv_coupon_condition was just set through the holder. It is then restyled to
                    // 12sp and red, which applies to this adapter only.
                    TextView textView = (TextView) holder.getView(R.id.tv_coupon_condition);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    textView.setTextColor(textView.getResources().getColor(R.color.color_F72E2E));
                    holder.setText(R.id.tv_price, String.valueOf((int) cashEntity.getCouponWorth()));
                    // Receivable coupons get the "satisfied" styling and the receive label; the
                    // rest get the shopping styling.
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

        /**
         * Service project adapter (trailing value 1) on a white background. initList passes it
         * only the first project.
         */
        public BaseDelegateAdapter initStoreProjectView(List<CouponProjectEntity> couponProjectEntities) {
            LinearLayoutHelper helper = new LinearLayoutHelper();
            helper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            helper.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
            helper.setDividerHeight(SizeUtils.dp2px(6));
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    helper, R.layout.adp_estore_project, couponProjectEntities, 1) {
                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final CouponProjectEntity entity = couponProjectEntities.get(position);
                    ImageLoaderUtil.loadCornerImage(entity.getIcon(),
                            (ImageView) holder.getView(R.id.iv_pic), 2, R.mipmap.default_load);
                    holder.setText(R.id.tv_project_title, entity.getTitle());
                    holder.setText(R.id.tv_coupon_condition, entity.getRemark());
                    if (!TextUtils.isEmpty(entity.getServeTypeName())) {
                        holder.setVisible(R.id.tv_pro_hint, true);
                        holder.setText(R.id.tv_pro_hint, entity.getServeTypeName());
                    } else {
                        holder.setVisible(R.id.tv_pro_hint, false);
                    }
                    // The discounted price is truncated to int before display.
                    holder.setText(R.id.tv_price, String.valueOf((int) entity.getDiscountsMoney()));
                    // The reservation count comes from the project's waiterNum.
                    holder.setText(R.id.tv_reservations, StringUtils.getString(R.string.estore_service_reservations, entity.getWaiterNum()));
                }
            };
        }

        /**
         * Sticky header (trailing value 4) with three coupon-type labels and a category TabLayout.
         * Label clicks set mTab and refetch; category selection sets mServiceTypeId and refetches
         * for the current mTab.
         */
        public DelegateAdapter.Adapter initProjectTab() {
            StickyLayoutHelper stickyLayoutHelper = new StickyLayoutHelper();
            stickyLayoutHelper.setBgColor(getView().getContextActivity().getResources().getColor(R.color.color_ffffff));
            // The activity is captured once, to inflate category tabs and to resolve colours
            // inside the listeners.
            final Activity context = getView().getContextActivity();
            return new BaseDelegateAdapter(getView().getContextActivity(), stickyLayoutHelper,
                    R.layout.adapter_estore_tab, 1, 4) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    final TextView tvStoreTicket = (TextView) holder.getView(R.id.tv_store_project_ticket);
                    final TextView tvStoreBrand = (TextView) holder.getView(R.id.tv_store_brand_coupon);
                    final TextView tvStoreCash = (TextView) holder.getView(R.id.tv_store_coupon_cash);
                    final TabLayout tabLayout = (TabLayout) holder.getView(R.id.tabs);

                    // Recolours the labels on every bind, so a rebind after a tab change keeps the
                    // right highlight.
                    setTabViewStatus(tvStoreTicket, tvStoreBrand, tvStoreCash);

                    tvStoreTicket.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Ticket tab: shows the category row and refetches project coupons
                            // (type 3) for the current category; the result returns through
                            // showStoreProjectCoupon.
                            mTab = STR_TAB_TICKET;
                            tabLayout.setVisibility(android.view.View.VISIBLE);
                            setTabViewStatus(tvStoreTicket, tvStoreBrand, tvStoreCash);
                            getEStoreStoreProjectListByType(true, 3, mServiceTypeId);
                        }
                    });

                    tvStoreBrand.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Brand tab: shows the category row and refetches brand tickets for
                            // the current category; the result returns through
                            // showStoreBrandTicket.
                            mTab = STR_TAB_BRAND;
                            tabLayout.setVisibility(android.view.View.VISIBLE);
                            setTabViewStatus(tvStoreTicket, tvStoreBrand, tvStoreCash);
                            getEStoreStoreTicketList(true, mServiceTypeId);
                        }
                    });

                    tvStoreCash.setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            // Cash tab: hides the category row and makes no request, because the
                            // cash list is taken from storeDetailsEntity without any category
                            // filter.
                            mTab = STR_TAB_CASH;
                            tabLayout.setVisibility(android.view.View.GONE);
                            setTabViewStatus(tvStoreTicket, tvStoreBrand, tvStoreCash);
                            getView().showStoreCouponCash();
                        }
                    });


                    // Categories come from getProjectCategory. While it has not produced a
                    // non-empty list, the category row is hidden.
                    if (!CollectionUtils.isEmpty(mStoreCategoryEntities)) {
                        // On a rebind the same TabLayout already holds its tabs. Returning early
                        // avoids adding them twice and registering a second listener. Example:
                        // five categories plus the prepended entry give six tabs, so a count of 6
                        // skips the setup.
                        if (tabLayout.getTabCount() == mStoreCategoryEntities.size()) {
                            return;
                        }
                        for (ProjectCategoryEntity categoryEntity : mStoreCategoryEntities) {
                            // Null entries get no tab.
                            if (categoryEntity == null) continue;
                            final TabLayout.Tab tab = tabLayout.newTab();
                            android.view.View view = android.view.View.inflate(context, R.layout.adp_estore_project_category, null);
                            TextView tvName = (TextView) view.findViewById(R.id.tv_service_name);
                            tvName.setText(categoryEntity.getServeName());
                            // The id -1 entry is the prepended "all" entry at index 0. A TabLayout
                            // selects the first tab added to an empty layout before the listener
                            // below exists, so the selected look is applied here by hand.
                            if (categoryEntity.getId() == -1) {
                                tvName.setBackgroundResource(R.drawable.bg_estore_project_category_c8a063);
                                tvName.setTextColor(context.getResources().getColor(R.color.color_C8A063));
                            }
                            tab.setCustomView(view);
                            tabLayout.addTab(tab);
                        }
                        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
                                android.view.View view = tab.getCustomView();
                                if (view == null) {
                                    return;
                                }
                                TextView tvName = (TextView) view.findViewById(R.id.tv_service_name);
                                tvName.setBackgroundResource(R.drawable.bg_estore_project_category_c8a063);
                                tvName.setTextColor(context.getResources().getColor(R.color.color_C8A063));

                                // Tab position is used directly as the list index, which lines up
                                // when no null entry was skipped above. Choosing the first entry
                                // sets mServiceTypeId to -1, and since the fetchers only send
                                // serviceTypeId when it is above 0, that requests every category.
                                ProjectCategoryEntity entity = mStoreCategoryEntities.get(tab.getPosition());
                                mServiceTypeId = entity.getId();
                                // Refetches whichever tab is active, using the newly selected
                                // category.
                                if (mTab.equals(STR_TAB_TICKET)) {
                                    getEStoreStoreProjectListByType(true, 3, mServiceTypeId);

                                } else if (mTab.equals(STR_TAB_BRAND)) {
                                    getEStoreStoreTicketList(true, mServiceTypeId);

                                } else if (mTab.equals(STR_TAB_CASH)) {
                                    getView().showStoreCouponCash();
                                }
                            }

                            @Override
                            public void onTabUnselected(TabLayout.Tab tab) {
                                // Restores the unselected look. The null check covers tabs without
                                // a custom view.
                                android.view.View view = tab.getCustomView();
                                if (view == null) {
                                    return;
                                }
                                TextView tvName = (TextView) view.findViewById(R.id.tv_service_name);
                                tvName.setBackgroundResource(R.drawable.bg_estore_project_category_efeeec);
                                tvName.setTextColor(context.getResources().getColor(R.color.color_333333));
                            }

                            @Override
                            public void onTabReselected(TabLayout.Tab tab) {

                            }
                        });
                    } else {
                        // With no category data, the whole category row is hidden.
                        tabLayout.setVisibility(android.view.View.GONE);
                    }
                }
            };
        }

        /**
         * Highlights the label that matches mTab and greys the other two. If mTab matches none of
         * the keys, the colours are left unchanged.
         */
        final void setTabViewStatus(TextView tvStoreTicket, TextView tvStoreBrand, TextView tvStoreCash) {
            int colorSelect = getView().getContextActivity().getResources().getColor(R.color.color_C8A063);
            int colorUnSelect = getView().getContextActivity().getResources().getColor(R.color.color_333333);
            if (mTab.equals(STR_TAB_TICKET)) {
                tvStoreTicket.setTextColor(colorSelect);
                tvStoreBrand.setTextColor(colorUnSelect);
                tvStoreCash.setTextColor(colorUnSelect);
            } else if (mTab.equals(STR_TAB_BRAND)) {
                tvStoreTicket.setTextColor(colorUnSelect);
                tvStoreBrand.setTextColor(colorSelect);
                tvStoreCash.setTextColor(colorUnSelect);
            } else if (mTab.equals(STR_TAB_CASH)) {
                tvStoreTicket.setTextColor(colorUnSelect);
                tvStoreBrand.setTextColor(colorUnSelect);
                tvStoreCash.setTextColor(colorSelect);
            }
        }

        /**
         * Single-item placeholder for an empty section. s is its trailing integer: 10, 11 or 12,
         * depending on which section is empty.
         */
        private DelegateAdapter.Adapter initStoreEmpty(int s) {
            SingleLayoutHelper layoutHelper = new SingleLayoutHelper();
            return new BaseDelegateAdapter(getView().getContextActivity(),
                    layoutHelper, R.layout.layout_store_project_empty, 1, s) {

                @Override
                public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);

                }
            };
        }

        /**
         * 获取门店详情
         */
        public void getStoreDetails() {
            // Sends apiReq as a JSON body, tied to the view's lifecycle provider. On success it
            // seeds the presenter's lists and then starts the silent type-4 fetch.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreDetails(
                    ApiRequests.toJsonBody(apiReq)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<StoreDetailsEntity>>() {
                        @Override
                        public void start(Disposable disposable) {
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<StoreDetailsEntity> model) {
                            // storeDetailsEntity is replaced even when the data is null.
                            storeDetailsEntity = model.getData();
                            if (storeDetailsEntity != null) {
                                // Both section lists are seeded from the details before the view
                                // is told to show content, because the view's build step reads
                                // them.
                                mStoreProjectEntities = storeDetailsEntity.getStoreProjectList();
                                mCouponProjectEntities = storeDetailsEntity.getProjectTicketList();
                                getView().showContent(true, storeDetailsEntity);
                                // Then fetches the full service project list (type 4, no category
                                // filter) without a wait dialog. Its result only updates
                                // mStoreProjectEntities and calls no view method.
                                getEStoreStoreProjectListByType(true, 4, 0);
                            } else {
                                getView().showContent(true, null);
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failed request hands the error code and message to the view's
                            // error state.
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

        }


        /**
         * 服务项目按分类归类
         */
        private Map<String, List<CouponProjectEntity>> groupBillingDataByServiceTypeId(List<CouponProjectEntity> dataSource) {
            // Builds a map keyed by String.valueOf of each item's serviceTypeId, appending to a
            // list whose key containsKey finds and otherwise starting a new one. Any exception,
            // including the one a null dataSource causes, is printed, and the map built so far is
            // returned.
            Map<String, List<CouponProjectEntity>> map = new HashMap<>();
            try {
                for (CouponProjectEntity cp : dataSource) {
                    if (map.containsKey(cp.getServiceTypeId())) {
                        map.get(cp.getServiceTypeId()).add(cp);
                    } else {
                        List<CouponProjectEntity> of = new ArrayList<>();
                        of.add(cp);
                        map.put(String.valueOf(cp.getServiceTypeId()), of);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return map;
        }

        /**
         * Same grouping for brand tickets. A null or empty source skips the loop and returns an
         * empty map.
         */
        private Map<String, List<StoreTicketEntity>> groupBillingDataByServiceTypeId2(List<StoreTicketEntity> dataSource) {
            Map<String, List<StoreTicketEntity>> map = new HashMap<>();
            try {
                if (!CollectionUtils.isEmpty(dataSource)) {
                    for (StoreTicketEntity cp : dataSource) {
                        if (map.containsKey(cp.getServiceTypeId())) {
                            map.get(cp.getServiceTypeId()).add(cp);
                        } else {
                            List<StoreTicketEntity> of = new ArrayList<>();
                            of.add(cp);
                            map.put(String.valueOf(cp.getServiceTypeId()), of);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return map;
        }

        /**
         * Queries store projects in one page: pageNo 1 with pageSize Integer.MAX_VALUE asks for
         * everything at once. In this presenter, type 4 is the silent service project load after
         * the details arrive, and type 3 is the project coupon list for the ticket tab.
         */
        public void getEStoreStoreProjectListByType(boolean isAddUpDate, final int type, int serviceTypeId) {

            Map<String, Object> map = new HashMap<>();
            // Province, city and store ids are read from storeDetailsEntity, so this should run
            // after getStoreDetails; before that the empty initial entity supplies them.
            map.put("provinceId", storeDetailsEntity.getProvinceId());
            map.put("cityId", storeDetailsEntity.getCityId());
            map.put("storeId", storeDetailsEntity.getStoreInfoId());
            map.put("type", type);
            // Ids of 0 (no selection yet) or -1 (the "all" entry) leave serviceTypeId out, so the
            // query is not filtered by category.
            if (serviceTypeId > 0) {
                map.put("serviceTypeId", serviceTypeId);
            }
            map.put("pageNo", 1);
            map.put("pageSize", Integer.MAX_VALUE);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreProjectList(
                    ApiRequests.toJsonBody(map)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<StoreProjectEntity>>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // Type 4 runs in the background without a wait dialog; every other
                            // type shows one.
                            if (type != 4) {
                                com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(),
                                        getView().getContextActivity().getResources().getString(R.string.request_ing));
                            }
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreProjectEntity>>> model) {
                            // For type 4 an empty or missing response keeps the previous service
                            // project list, which keeps the "more" row's subList(0, 1) valid.
                            if (type == 4) {
                                if (model.getData() != null && !CollectionUtils.isEmpty(model.getData().getContent())) {
                                    List<CouponProjectEntity> couponProjectEntities = new ArrayList<>();
                                    for (StoreProjectEntity je : model.getData().getContent()) {
                                        couponProjectEntities.add(je.conversion());
                                    }
                                    mStoreProjectEntities = couponProjectEntities;
                                }
                            } else {
                                // For the coupon types the old list is cleared first and replaced
                                // only by non-empty results. An empty response therefore reaches
                                // the view as an empty list.
                                mCouponProjectEntities.clear();
                                if (model.getData() != null && !CollectionUtils.isEmpty(model.getData().getContent())) {
                                    List<CouponProjectEntity> couponProjectEntities = new ArrayList<>();
                                    for (StoreProjectEntity je : model.getData().getContent()) {
                                        couponProjectEntities.add(je.conversion());
                                    }
                                    mCouponProjectEntities = couponProjectEntities;
                                }
                                getView().showStoreProjectCoupon(mCouponProjectEntities);
                            }

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Errors are only toasted; the current lists stay as they were.
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            // Dismisses the wait dialog after every completion, including type 4,
                            // where none was shown.
                            com.kongzue.dialog.v2.WaitDialog.dismiss();
                        }
                    });

        }

        /**
         * Queries brand tickets (type 2) keyed by the store's brandId rather than its store id,
         * all in one page. Like the project query, it sends a category filter only for ids above
         * 0.
         */
        final void getEStoreStoreTicketList(boolean isAddUpDate, int serviceTypeId) {

            Map<String, Object> map = new HashMap<>();
            map.put("provinceId", storeDetailsEntity.getProvinceId());
            map.put("cityId", storeDetailsEntity.getCityId());
            map.put("brandId", storeDetailsEntity.getBrandId());
            map.put("type", 2);
            if (serviceTypeId > 0) {
                map.put("serviceTypeId", serviceTypeId);
            }
            map.put("pageNo", 1);
            map.put("pageSize", Integer.MAX_VALUE);

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreTicketList(
                    ApiRequests.toJsonBody(map)), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BaseModel2<List<StoreTicketEntity>>>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // Always shows a wait dialog; onCompleted dismisses it.
                            com.kongzue.dialog.v2.WaitDialog.show(getView().getContextActivity(),
                                    getView().getContextActivity().getResources().getString(R.string.request_ing));
                        }

                        @Override
                        public void onNext(BaseModel<BaseModel2<List<StoreTicketEntity>>> model) {
                            // A missing response or missing data becomes an empty list. Content
                            // taken from the data is stored as returned.
                            if (model != null && model.getData() != null) {
                                mStoreTicketAllEntities = model.getData().getContent();
                            } else {
                                mStoreTicketAllEntities = new ArrayList<>();
                            }
                            getView().showStoreBrandTicket(mStoreTicketAllEntities);
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            getView().showToast(e.message);
                        }

                        @Override
                        public void onCompleted() {
                            com.kongzue.dialog.v2.WaitDialog.dismiss();
                        }
                    });

        }

        /**
         * Categories for the sticky tab row, with the "all" entry (id -1) at index 0. Null until
         * getProjectCategory succeeds with a non-empty list.
         */
        List<ProjectCategoryEntity> mStoreCategoryEntities;

        /**
         * Selected category id: 0 until a category tab is selected, -1 for the "all" entry.
         * Neither value adds a category filter to the fetches.
         */
        int mServiceTypeId;

        /**
         * Uses pageNo 0 and pageSize 1 as defaults and passes them through unchanged.
         */
        public void getProjectCategory(int type) {
            getProjectCategory(type, 0, 1);
        }

        public void getProjectCategory(int type, int pageNo, int pageSize) {

            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getProjectCategoryList(
                    pageNo, pageSize), getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<List<ProjectCategoryEntity>>>() {

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<List<ProjectCategoryEntity>> model) {
                            // Inserts the "all" entry at index 0 of the returned list itself. An
                            // empty or null result leaves mStoreCategoryEntities as it was. No
                            // view method is called, so the tab row picks up the categories on its
                            // next bind.
                            if (!CollectionUtils.isEmpty(model.getData())) {
                                ProjectCategoryEntity item = new ProjectCategoryEntity();
                                item.setId(-1);
                                item.setServeName("全部分类");
                                mStoreCategoryEntities = model.getData();
                                mStoreCategoryEntities.add(0, item);
                            }

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });

        }

        /**
         * Opens the receive dialog through the view's FragmentManager. Project coupons pass their
         * id and threshold with an empty code; cash coupons pass isProject false with their coupon
         * code.
         */
        private void toOrderReceive(boolean isProject, int id, double actionMoney, String couponCode) {
            CouponReceiveOrderFragment fragment = CouponReceiveOrderFragment.newInstance(isProject, id, actionMoney, couponCode);
            fragment.show(getView().getFragManager());
        }

    }
}
