/*
 * Defines the store detail screen's view contract and its presenter. The presenter loads store
 * data and coupon availability over the shared HTTP manager and builds the list section adapters
 * the view stacks. Requests report back through the view: loading, content or error for store
 * info, canReceive for coupon availability, and a coupon dialog or goods page for order coupons.
 * The section builders cap coupon sections at two rows and hand the presenter to each adapter, so
 * row clicks can call goodsOrderCoupon. Every request is tied to the view's lifecycle provider,
 * and pageNo is the only state kept between calls.
 */
package com.rennofen.mall.contract.facial;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.widget.TextView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseHolder;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.BeautyStoreModel;
import com.rennofen.mall.model.facial.OrderCouponThemeModel;
import com.rennofen.mall.ui.LoginMobileActivity;
import com.rennofen.mall.ui.facial.activity.BeautyCouponGoodsActivity;
import com.rennofen.mall.ui.facial.activity.BeautyStoreUserCouponActivity;
import com.rennofen.mall.ui.facial.fragment.ReceiveCouponFragment;
import com.rennofen.mall.ui.main.adpater.BaseDelegateAdapter;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BeautyStoreDetailContract {


    /**
     * Beyond the loading, content and error callbacks of its base, the view supplies a fragment
     * manager for dialogs and a setter for the coupon availability flag.
     */
    public interface View  extends BaseLceView<BeautyStoreModel>{

        /**
         * Used by goodsOrderCoupon to show the receive coupon dialog.
         */
        FragmentManager getManager();

        /**
         * Receives true when the coupon page holds at least one entry, and false otherwise.
         */
        void canReceive(boolean b);
    }

    /**
     * Each method calls getView() directly, so it depends on an attached view.
     */
    public static class Presenter extends BasePresenter<View> {


        /**
         * Page number of the last coupon request; it starts at 1 and changes only in
         * getStoreUserCoupon.
         */
        int pageNo = 1;

        /**
         * 获取门店具体信息
         */
        public void findStoreDetailInfo(long storeId, double latitude, double longitude) {
            // The store id and location go in one request body, and the lifecycle provider ties
            // the request to the view's lifecycle.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findStoreDetailInfo( ApiRequests.buildStoreLocationBody(storeId, latitude, longitude)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BeautyStoreModel>>() {
                        @Override
                        public void start(Disposable disposable) {
                            // The loading state is shown before the response arrives and is
                            // replaced by content or error.
                            getView().showLoading(true);
                        }

                        @Override
                        public void onNext(BaseModel<BeautyStoreModel> baseModel) {
                            // Passes the store model as is; the view builds its sections from it.
                            getView().showContent(true, baseModel.getData());
                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // The message is shown both as a toast and in the error state.
                            getView().showToast(responeThrowable.message);
                            getView().showError(true, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }

        /**
         * 获取门店优惠券
         */
        public void getStoreUserCoupon(boolean refresh, int storeId) {
            // Logged-out users get no request and no canReceive callback.
            if (!UserSpHelper.isLoggedIn()) return;
            int page;
            // A refresh resets to page 1; otherwise the page is pre-incremented, so after a
            // refresh the following calls ask for page 2, then 3. The counter moves before the
            // request is sent, so a failed request still advances it.
            if (refresh) {
                page = pageNo = 1;
            } else {
                page = ++pageNo;
            }
            // The page size is fixed at 20.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getStoreUserCoupon( storeId,page, 20),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<BeautyCouponModel>>() {
                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onNext(BaseModel<BeautyCouponModel> baseModel) {
                            // Null data, null content and an empty list all count as nothing to
                            // receive.
                            if(baseModel.getData()!=null && baseModel.getData().getContent()!=null && baseModel.getData().getContent().size()>0){
                                getView().canReceive(true);
                            }else{
                                getView().canReceive(false);
                            }
                        }

                        // Errors are dropped, leaving the view's receive state unchanged.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }


        /**
         * 门店数据
         */
        public BaseDelegateAdapter initStoreView(BeautyStoreModel data) {
            // The header is one item with view type 9, bound from the store model.
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter adapter = new BeautyStoreDetailHeadAdapter(this, getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_beautystore_detail_top, 1, 9, data);
            return adapter;
        }


        /**
         *标题
         */
        public BaseDelegateAdapter initTitle(String title) {
            // The title adapter captures title and sets it on every bind.
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper,
                    R.layout.adapter_beautystore_detail_title, 1, 5) {
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    ((TextView) holder.getView(R.id.tv_title)).setText(title);
                }
            };
            return adapter;
        }

        /**
         * 门店可用优惠券
         */
        public BaseDelegateAdapter initTicket(BeautyStoreModel data, List<BeautyCouponModel.ContentBean> couponList) {
            // Copying into a new list keeps at most the first two coupons: five coupons give two
            // rows, and one gives one. The copy also no longer depends on the caller's list.
            List<BeautyCouponModel.ContentBean> shownCoupons = new ArrayList<>();
            if(couponList.size()>2){
                shownCoupons.addAll(couponList.subList(0, 2));
            }else{
                shownCoupons.addAll(couponList);
            }
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();//可用优惠券
            // Puts a 7 dp margin on all four sides of the coupon block.
            layoutHelper.setMargin(SizeUtils.dp2px(7.0F), SizeUtils.dp2px(7.0F), SizeUtils.dp2px(7.0F), SizeUtils.dp2px(7.0F));
            // The same shortened list serves as both the base items and the list the adapter
            // indexes, with view type 1.
            BaseDelegateAdapter adapter = new BeautyStoreCouponAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_coupon_all, shownCoupons,1, shownCoupons, data);
            return adapter;
        }

        /**
         * 门店可用优惠券去领取
         */
        public BaseDelegateAdapter initToAll(boolean isStoreCoupon,int storeId,List<BeautyCouponModel.ContentBean> modules) {
            // A single row that opens the full coupon list screen when tapped.
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();
            BaseDelegateAdapter adapter = new BaseDelegateAdapter(getView().getContextActivity(), layoutHelper, R.layout.adapter_adapter_beauty_all, 1, 12){
                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    holder.setOnItemClickListener(new BaseHolder.OnViewClickListener(){
                        @Override
                        public void onViewClick(android.view.View view, int position) {
                            Bundle bundle = new Bundle();
                            // Store coupons and platform coupons share the same screen; only the
                            // title string differs.
                            if(isStoreCoupon){
                                bundle.putString("title",getView().getContextActivity().getResources().getString(R.string.store_cuoupon));
                            }else{
                                bundle.putString("title",getView().getContextActivity().getResources().getString(R.string.storeplatam_cuoupon));
                            }
                            bundle.putInt("storeId",storeId);
                            // Passes the full list, not the two-item preview; the cast needs a
                            // Serializable list such as ArrayList.
                            bundle.putSerializable("list", (Serializable) modules);
                            ActivityUtils.startActivity(bundle,BeautyStoreUserCouponActivity.class);
                        }
                    });
                }
            };
            return adapter;
        }


        public BaseDelegateAdapter initPlatformTicket(List<BeautyCouponModel.ContentBean> modules) {
            // Applies the same two-item cap as initTicket, so three platform coupons show two
            // rows.
            List<BeautyCouponModel.ContentBean> shownCoupons = new ArrayList<>();
            if(modules.size()>2){
                shownCoupons.addAll(modules.subList(0, 2));
            }else{
                shownCoupons.addAll(modules);
            }
            LinearLayoutHelper layoutHelper = new LinearLayoutHelper();//可用优惠券
            layoutHelper.setMargin(SizeUtils.dp2px(7.0F), SizeUtils.dp2px(7.0F), SizeUtils.dp2px(7.0F), SizeUtils.dp2px(7.0F));
            // Uses view type 2, where the store coupon section uses type 1.
            BaseDelegateAdapter adapter = new BeautyPlatformCouponAdapter(this, getView().getContextActivity(), layoutHelper, R.layout.adapter_beauty_coupon_all, shownCoupons,2, shownCoupons);
            return adapter;
        }



        /**
         * 获取某一笔订单的优惠券
         *
         */
        public void goodsOrderCoupon(boolean isJump, double children, BeautyCouponModel.ContentBean module) {
            // Logged-out users are sent to the login screen and no request is made.
            if(!UserSpHelper.isLoggedIn()){
                ActivityUtils.startActivity(LoginMobileActivity.class);
                return;
            }
            // The amount sent is the coupon threshold passed in by the receive listeners.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().goodsOrderCoupon( ApiRequests.buildPayMoneyBody(children)),
                    getView().getLifecycleProvider(),
                    new RequestCallback<BaseModel<OrderCouponThemeModel>>() {
                        @Override
                        public void onNext(BaseModel<OrderCouponThemeModel> myCouponAdapter) {
                            // When there is no coupon, the response is ignored.
                            if (module != null) {
                                // A non-empty result opens the receive coupon dialog with those
                                // coupons and this coupon's id. An empty or missing result opens
                                // the coupon goods page with the coupon attached as "contentBean".
                                if (myCouponAdapter.getData() != null && myCouponAdapter.getData().size() != 0) {
                                    ReceiveCouponFragment.newInstance(myCouponAdapter.getData(), module.getId()).show(getView().getManager());
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("contentBean", module);
                                    ActivityUtils.startActivity(bundle, getView().getContextActivity(), BeautyCouponGoodsActivity.class);
                                }
                            }
                        }

                        @Override
                        public void start(Disposable disposable) {

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
                            // Unlike findStoreDetailInfo, no toast is shown here.
                            getView().showError(true, responeThrowable.code, responeThrowable.message);
                        }

                        @Override
                        public void onCompleted() {

                        }
                    });
        }
    }
}
