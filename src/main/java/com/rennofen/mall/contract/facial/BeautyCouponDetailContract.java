/*
 * Loads and displays a beauty coupon's detail, which needs the device location before it can be
 * requested. The View interface adds a FragmentManager accessor to the generic load/content/error
 * view, and Presenter builds on LocationPresenter's location handling. When
 * findReservationCouponDetail has no stored location, it starts location and returns; localSuccess
 * then stops location and asks the view to load again. The detail is passed to the view through
 * showContent. The three init methods turn a loaded model into vlayout delegate adapters, one
 * section each. goodsOrderCoupon asks the server for coupons matching a payment amount and either
 * opens the goods screen or shows a coupon-picking dialog.
 */
package com.rennofen.mall.contract.facial;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.rennofen.mall.model.facial.BeautyCouponDetailModel;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.OrderCouponThemeModel;
import com.rennofen.mall.model.facial.StoreImageModel;
import com.rennofen.mall.model.main.LocationModel;
import com.rennofen.mall.ui.facial.activity.BeautyCouponGoodsActivity;
import com.rennofen.mall.ui.facial.activity.BeautyCouponStoreActivity;
import com.rennofen.mall.ui.facial.activity.BeautyStoreDetailActivity;
import com.rennofen.mall.ui.facial.fragment.ReceiveCouponFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.ViewUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.just.agentweb.AgentWeb;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only a container for the View and Presenter pair; it holds no state itself.
 */
public class BeautyCouponDetailContract {
    
    /**
     * Typed on BeautyCouponDetailModel, so showContent receives the coupon detail directly;
     * getManager is what goodsOrderCoupon uses to show its dialog.
     */
    public interface View extends BaseLceView<BeautyCouponDetailModel> {

        FragmentManager getManager();
    }

    /**
     * getLocationInfo, startLocation, stopLocation and the localSuccess/localFail callbacks come
     * from LocationPresenter.
     */
    public static class Presenter extends LocationPresenter<View> {

        /**
         * couponId and activityType go into the request body together with the current longitude
         * and latitude.
         */
        public void findReservationCouponDetail(long couponId, int activityType) {
            LocationModel model = getLocationInfo();
            // Without a location fix nothing is requested and no loading state is shown; the
            // request is retried only through localSuccess.
            if (model == null) {
                startLocation();
                return;
            }
            // The request is tied to the view's lifecycle provider, so its callbacks follow that
            // lifecycle.
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().findReservationCouponDetail(ApiRequests.buildServiceFindBody(couponId,
                            model.getLongitude(), model.getLatitude(), activityType)),
                            getView().getLifecycleProvider(), new RequestCallback<BaseModel<BeautyCouponDetailModel>>() {

                        @Override
                        public void start(Disposable d) {
                            getView().showLoading(true);
                        }


                        @Override
                        public void onNext(BaseModel<BeautyCouponDetailModel> m) {
                            // The server payload is handed to the view unchanged.
                            getView().showContent(true, m.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // A failure is reported twice: once as a toast and once as the view's
                            // error state, with the code and message.
                            getView().showToast(e.message);
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


        /**
         * Builds the top coupon section. The model is captured by the anonymous adapter, so every
         * bind reads the same detail object.
         */
        public BaseDelegateAdapter initCouponView(BeautyCouponDetailModel model) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_beautycoupon_datail_top, 1,
                    9) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    // The coupon icon is loaded with default_loading as the placeholder.
                    ImageLoaderUtil.loadImage(model.getReservationCoupon().getIcon(), ((ImageView) holder.getView(R.id.iv_pic)), R.drawable.default_loading);
                    ((TextView) holder.getView(R.id.tv_coupon)).setText(model.getReservationCoupon().getTitle());
                    ((TextView) holder.getView(R.id.tv_intrduce)).setText(getView().getContextActivity().getResources().getString(R.string.consumption_cuoupon, ViewUtils.formatTrimmedNumber(model.getReservationCoupon().getActivityMoney())));
                    ((TextView) holder.getView(R.id.tv_price)).setText(ViewUtils.formatTrimmedNumber(model.getReservationCoupon().getMoney()));
                    ((TextView) holder.getView(R.id.tv_area)).setText(model.getReservationCoupon().getAreaName());
                    ((TextView) holder.getView(R.id.tv_userstore)).setText(getView().getContextActivity().getResources().getString(R.string.coupon_userstore, model.getStoreInfoNum()));
                    // Tapping the store row opens BeautyCouponStoreActivity, passing the coupon id
                    // under the key "serviceId"; the receiving screen must read that same key.
                    holder.getView(R.id.ll_userstore).setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            Bundle bundle=new Bundle();
                            bundle.putInt("serviceId",model.getReservationCoupon().getId());
                            ActivityUtils.startActivity(bundle,BeautyCouponStoreActivity.class);
                        }
                    });
                }
            };
            return adapter;
        }

        /**
         * Builds the bottom detail section. The web container is created once per holder in
         * onCreateViewHolder, and the text fields are filled on each bind.
         */
        public BaseDelegateAdapter initDetailView(BeautyCouponDetailModel data) {
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_beautycoupon_detail_bottom, 1,
                    13) {
                // Holds the AgentWeb made by the latest onCreateViewHolder call; each new holder
                // replaces it.
                AgentWeb mAgentWeb;

                @Override
                @NonNull
                public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
                     // The web view is attached inside ll_content with -1/-1 (MATCH_PARENT) layout
                     // params, without a progress indicator and with the strict security check
                     // enabled.
                     mAgentWeb = AgentWeb.with(getView().getContextActivity())
                            .setAgentWebParent((LinearLayout) holder.getView(R.id.ll_content),
                                    new LinearLayout.LayoutParams(-1, -1))
                            .closeIndicator()
                            .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                            .createAgentWeb()
                            .ready()
                            .go("");
                    return holder;
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.tv_coupon_infos)).setText(delHTMLTag(data.getReservationCoupon().getProjectRemark()));
                    ((TextView) holder.getView(R.id.tv_coupon_times)).setText(getView().getContextActivity().getResources().getString(R.string.coupon_times_v,
                            data.getReservationCoupon().getServeTime()));
                    // A validDay of 0 means no expiry and shows long_effective; any other value,
                    // for example 30, is inserted into coupon_user_v as the day count.
                    if (data.getReservationCoupon().getValidDay() == 0) {
                        ((TextView) holder.getView(R.id.tv_coupon_user)).setText(getResourcesString(R.string.long_effective));
                    } else {
                        ((TextView) holder.getView(R.id.tv_coupon_user)).setText(getView().getContextActivity().getResources().getString(R.string.coupon_user_v,
                                data.getReservationCoupon().getValidDay()));
                    }
                }
            };
            return adapter;
        }

        /**
         * Strips markup in three ordered passes. Whole script blocks and then whole style blocks
         * are removed with their content, and only then single tags. If the generic pass ran
         * first, script and style bodies would survive as visible text. Example:
         * "<p>a<script>x()</script>b</p>" becomes "<p>ab</p>" and then "ab". The lazy [\s\S]*?
         * makes two separate script blocks end at their own closing tags, so any text between them
         * is kept.
         */
        public static String delHTMLTag(String htmlStr) {
            Pattern p_script;
            Matcher m_script;
            String regEx_script = "<script[^>]*?>[\\s\\S]*?<\\/script>"; //定义script的正则表达式
            Pattern p_style;
            Matcher m_style;
            String regEx_style = "<style[^>]*?>[\\s\\S]*?<\\/style>"; //定义style的正则表达式
            String regEx_html = "<[^>]+>"; //定义HTML标签的正则表达式

            p_script = Pattern.compile(regEx_script, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll(""); //过滤script标签

            p_style = Pattern.compile(regEx_style, Pattern.CASE_INSENSITIVE);
            m_style = p_style.matcher(htmlStr);
            htmlStr = m_style.replaceAll(""); //过滤style标签

            // This pass removes every remaining "<...>" tag but leaves entities such as "&nbsp;"
            // as they are. Leading and trailing whitespace is trimmed afterwards.
            p_script = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
            m_script = p_script.matcher(htmlStr);
            htmlStr = m_script.replaceAll(""); //过滤html标签
            return htmlStr.trim(); //返回文本字符串
        }
        /**
         * Shows at most one store: datarList takes only the first element of beanList, and an
         * empty beanList gives an empty section.
         */
        public BaseDelegateAdapter initStoreListView(List<BeautyCouponDetailModel.StoreInfoListBean> beanList) {
            List<BeautyCouponDetailModel.StoreInfoListBean> datarList=new ArrayList<>();
            if(beanList.size()>0){
                datarList.add(beanList.get(0));
            }
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(),
                    layoutHelper, R.layout.adapter_couponstore_list,
                    datarList, 31) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
                    super.onBindViewHolder(holder, position);
                    // Binding reads from beanList; at position 0 this is the same element that
                    // datarList holds.
                    BeautyCouponDetailModel.StoreInfoListBean bean = beanList.get(position);
                    TextView tvLijiPre = holder.getView(R.id.tv_reservation);
                    ImageView ivStoreImg = holder.getView(R.id.iv_pic);
                    TextView tvDistance = holder.getView(R.id.tv_distance);
                    TextView tvStoreName = holder.getView(R.id.tv_store_name);
                    TextView tvAddress = holder.getView(R.id.tv_address);
                    TextView tvTime = holder.getView(R.id.tv_time);
                    TextView tvPrice = holder.getView(R.id.tv_no_reservation);
                    ImageView ivIconV = holder.getView(R.id.iv_integrity_certification);

                    // The store image is stored as a JSON string. Gson parses it into
                    // StoreImageModel, and its storedoor image is loaded; an empty string skips
                    // image loading entirely.
                    String mStoreImgJson = bean.getStoreImgJson();
                    if (!StringUtils.isEmpty(mStoreImgJson)) {
                        Gson gson = new Gson();
                        StoreImageModel storeImageModel = gson.fromJson(mStoreImgJson, new TypeToken<StoreImageModel>() {
                        }.getType());
                        if (storeImageModel != null) {
                            ImageLoaderUtil.loadImage(storeImageModel.getStoredoor(),
                                    ivStoreImg, R.drawable.default_loading);
                        }
                    }
                    // Both an empty value and the literal text "null" are replaced by "" on the
                    // bean itself. This keeps "null" out of the concatenated address, and the
                    // change persists across later binds.
                    if ("null".equals(bean.getStoreAddressTwoDetails()) || StringUtils.isEmpty(bean.getStoreAddressTwoDetails())) {
                        bean.setStoreAddressTwoDetails("");
                    }
                    // The three address parts are joined without separators.
                    tvAddress.setText(bean.getStoreAddress() + bean.getStoreAddressDetails() + bean.getStoreAddressTwoDetails());
                    tvDistance.setText(getView().getContextActivity().getResources().getString(R.string.facial_distance, ViewUtils.formatTrimmedNumber(bean.getDistance())));
                    // Opening hours are shown as a fixed every-day label plus start and end, e.g.
                    // "09:00" and "21:00" give "周一至周日 09:00-21:00".
                    tvTime.setText("周一至周日 " + bean.getBusinessHours() + "-" + bean.getEndHours());
                    tvStoreName.setText(bean.getStoreName());
                    // A tap opens the store detail with the store id and the coordinates read from
                    // getLocationInfo at the moment of the click.
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener() {
                        @Override
                        public void onViewClick(android.view.View v, int position) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("storeId", bean.getId());
                            bundle.putDouble("longitude", getLocationInfo().getLongitude());
                            bundle.putDouble("latitude", getLocationInfo().getLatitude());
                            ActivityUtils.startActivity(bundle, BeautyStoreDetailActivity.class);
                        }
                    });
                }
            };
            return adapter;
        }

        /**
         * Requests coupons usable for payMoney. The response decides the next screen, and
         * contentBean is what either screen receives.
         */
        public void goodsOrderCoupon(boolean isPay, double payMoney, BeautyCouponModel.ContentBean contentBean) {
            ApiRequests.getHttpManager()
                    .request(ApiRequests.getApiService().goodsOrderCoupon(ApiRequests.buildPayMoneyBody(payMoney)),
                            getView().getLifecycleProvider(), new RequestCallback<BaseModel<OrderCouponThemeModel>>() {

                        // No loading state is shown for this request.
                        @Override
                        public void start(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<OrderCouponThemeModel> model) {
                            // Without a contentBean the response is ignored and no screen is
                            // opened.
                            if (contentBean == null) {
                                return;
                            }
                            // No matching coupons (null or empty data) leads straight to
                            // BeautyCouponGoodsActivity with contentBean as a Serializable extra.
                            if (model.getData() == null || model.getData().size() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("contentBean", contentBean);
                                ActivityUtils.startActivity(bundle, getView().getContextActivity(), BeautyCouponGoodsActivity.class);
                            } else {
                                // Otherwise the coupons and the content id go to
                                // ReceiveCouponFragment, shown through the view's FragmentManager.
                                ReceiveCouponFragment.newInstance(model.getData(),contentBean.getId())
                                        .show(getView().getManager());
                            }
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable e) {
                            // Unlike the detail request, a failure here only sets the error state
                            // and shows no toast.
                            getView().showError(true, e.code, e.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * Location updates are stopped before reloading, so a fix triggers a single reload.
         */
        @Override
        public void localSuccess() {
            stopLocation();
            getView().loadData(true);
        }

        /**
         * Nothing happens on a location failure, so the detail request is not made until a later
         * localSuccess.
         */
        @Override
        public void localFail(int errCode, String errorMsg) {

        }
    }
}
