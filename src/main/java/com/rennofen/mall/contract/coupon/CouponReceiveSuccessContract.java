/*
 * Backs the screen shown after a coupon is claimed. It loads either a project-coupon order or a
 * cash-coupon's details, plus the user's profile. Each detail request caches its entity in a field
 * before showing it, so the getters return whatever the last successful response held. The
 * getUserInfo callbacks also close a global loading dialog.
 */
package com.rennofen.mall.contract.coupon;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.coupon.CouponCashDetailsEntity;
import com.rennofen.mall.model.coupon.MyProTicketOrderDetailsEntity;
import com.rennofen.mall.model.mine.UserInfoModel;
import com.rennofen.mall.weight.LoadingDialog;

import io.reactivex.disposables.Disposable;

/**
 * describe: 领取成功界面
 */

public class CouponReceiveSuccessContract {
    public static class Presenter extends BasePresenter<View> {

        /**
         * Filled by getCouponCashDetails and read by the code and name getters.
         */
        CouponCashDetailsEntity cashDetailsEntity;
        /**
         * Filled by getMyProjectTicketDetailsData.
         */
        MyProTicketOrderDetailsEntity projectDetailEntity;

        public MyProTicketOrderDetailsEntity getProjectDetailEntity() {
            return projectDetailEntity;
        }

        public CouponCashDetailsEntity getCashDetailsEntity() {
            return cashDetailsEntity;
        }

        /**
         * Gives "" instead of throwing when no cash details are loaded yet or the details carry no
         * coupon.
         */
        public String getCouponCode() {
            if (cashDetailsEntity != null&&cashDetailsEntity.getCoupon() != null)
                return cashDetailsEntity.getCoupon().getCouponCode();
            else
                return "";
        }

        /**
         * Guarded the same way as getCouponCode, so a screen can read it before or without cash
         * details.
         */
        public String getCouponName() {
            if (cashDetailsEntity != null&&cashDetailsEntity.getCoupon() != null)
                return cashDetailsEntity.getCoupon().getCouponName();
            else
                return "";
        }

        //项目券
        public void getMyProjectTicketDetailsData(int couponOrderId) {
            // Project-coupon path, keyed by the coupon order id.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().findMyProjectTicketOrderDetail(couponOrderId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<MyProTicketOrderDetailsEntity>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<MyProTicketOrderDetailsEntity> projectDetailEntityBaseModel) {
                    // The field is assigned before the null check, so a null response clears any
                    // earlier entity, and the view is not called.
                    if ((projectDetailEntity = projectDetailEntityBaseModel.getData())==null) {
                        return;
                    }
                    getView().showProjectDetails(projectDetailEntity);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        //优惠券
        public void getCouponCashDetails(String Id) {
            // Cash-coupon path; the endpoint fetches details of a coupon that has already been
            // received, by id.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getReceivedCashCouponDetails(Id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<CouponCashDetailsEntity>>() {
                @Override
                public void start(Disposable disposable) {
                    getView().showLoading(true);
                }

                @Override
                public void onNext(BaseModel<CouponCashDetailsEntity> cashDetailsEntityBaseModel) {
                    // As with the project path, a null payload overwrites the cached entity and
                    // skips the view.
                    if ((cashDetailsEntity = cashDetailsEntityBaseModel.getData())==null) {
                        return;
                    }
                    getView().showCashDetails(cashDetailsEntity);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

        public void getUserInfo() {
            // No loading state is shown when this request starts.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getUserInfo(), getView().getLifecycleProvider(), new RequestCallback<BaseModel<UserInfoModel>>() {
                @Override
                public void start(Disposable disposable) {

                }

                @Override
                public void onNext(BaseModel<UserInfoModel> userInfoEntityBaseModel) {
                    // Closes a global loading dialog shown elsewhere; onError closes it as well.
                    LoadingDialog.dismissLoadDialog();
                    // The profile is passed on unchecked, so the view may get null.
                    getView().showUserInfo(userInfoEntityBaseModel.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable e) {
                    LoadingDialog.dismissLoadDialog();
                    getView().showError(true, e.code, e.message);
                }

                @Override
                public void onCompleted() {

                }
            });
        }

    }

    /**
     * One display callback per loaded entity type, added to the loading/content/error contract.
     */
    public interface View extends BaseLceView {
        void showProjectDetails(MyProTicketOrderDetailsEntity entity);

        void showCashDetails(CouponCashDetailsEntity entity);

        void showUserInfo(UserInfoModel entity);
    }
}
