/*
 * Receives the result of the goodsOrderCoupon request. When a coupon is attached, an empty or null
 * result opens BeautyCouponGoodsActivity with that coupon, and a non-empty one shows
 * ReceiveCouponFragment with the result and the coupon id. Without a coupon, the result is passed
 * to showOrderList.
 */
package com.rennofen.mall.contract.facial;

import android.os.Bundle;

import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.facial.BeautyCouponModel;
import com.rennofen.mall.model.facial.OrderCouponThemeModel;
import com.rennofen.mall.ui.facial.activity.BeautyCouponGoodsActivity;
import com.rennofen.mall.ui.facial.fragment.ReceiveCouponFragment;
import com.blankj.utilcode.util.ActivityUtils;

import io.reactivex.disposables.Disposable;

class GoodsOrderCouponCallback implements RequestCallback<BaseModel<OrderCouponThemeModel>> {
    final BeautyCouponCenterContract.Presenter presenter;
    final BeautyCouponModel.ContentBean module;
    final boolean pullToRefresh;

    GoodsOrderCouponCallback(BeautyCouponCenterContract.Presenter presenter, BeautyCouponModel.ContentBean contentBean, boolean pullToRefresh) {
        this.presenter = presenter;
        this.module = contentBean;
        this.pullToRefresh = pullToRefresh;
    }

    @Override
    public void onNext(BaseModel<OrderCouponThemeModel> baseModel) {
        // module decides the branch. The claim button always passes a coupon, so the showOrderList
        // branch runs only when a caller passes null.
        if (this.module != null) {
            if (baseModel.getData() == null || baseModel.getData().size() == 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("contentBean", this.module);
                ActivityUtils.startActivity(bundle, this.presenter.getView().getContextActivity(), BeautyCouponGoodsActivity.class);
            } else {
                // The fragment gets a ReceiveCouponClickListener that holds this callback, through
                // which a click reloads the coupon list.
                ReceiveCouponFragment.newInstance(baseModel.getData(), this.module.getId(), new ReceiveCouponClickListener(this)).show(this.presenter.getView().getManager());
            }
            return;
        }
        this.presenter.getView().showOrderList(this.pullToRefresh, baseModel.getData());
    }

    @Override
    public void onError(ExceptionHandle.ResponeThrowable responeThrowable) {
        // Errors are reported with the pull-refresh flag false, whatever pullToRefresh holds.
        this.presenter.getView().showError(false, responeThrowable.code, responeThrowable.message);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void start(Disposable disposable) {
    }
}
