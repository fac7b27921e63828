/*
 * Presenter side of a shop page: it reads the shop id from the launching extras, loads the shop's
 * details into a cached ShopInfoModel, and lets the user follow or unfollow the shop through
 * requests tied to the view's lifecycle. The follow calls read and update that cached model, so a
 * shop normally has to be loaded first. Each result goes back to the View through showContent,
 * setFollowView or showShopBaseInfo. The base-info request is separate: its result goes straight
 * to the view and is not cached.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;

import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseLceView;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenterNull;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.ShopBaseInfoModel;
import com.rennofen.mall.model.cart.ShopInfoModel;
import com.rennofen.mall.model.cart.StoreFollowModel;

import io.reactivex.disposables.Disposable;

public class StoreContract {
    /**
     * In the calls made here, the first argument is the new follow status and the second is always
     * true.
     */
    public interface View extends BaseLceView<ShopInfoModel> {
        void setFollowView(boolean shopFollow, boolean state);

        void showShopBaseInfo(ShopBaseInfoModel data);
    }

    public static class Presenter extends BasePresenterNull<View> {
        int shopId;
        /**
         * Each successful shop load replaces this whole object, while the follow and unfollow
         * callbacks only change its follow id and state in place.
         */
        ShopInfoModel shopInfoModel;

        public int getShopId() {
            return shopId;
        }

        /**
         * Creates and keeps an empty model on first use, so callers get a non-null value before
         * any load finishes; a later load swaps in a new object, so a reference taken from here
         * can go stale.
         */
        public ShopInfoModel getShopInfoModel() {
            if (shopInfoModel == null) {
                shopInfoModel = new ShopInfoModel();
            }
            return shopInfoModel;
        }

        public void setShopInfoModel(ShopInfoModel shopInfoModel) {
            this.shopInfoModel = shopInfoModel;
        }

        /**
         * The id may arrive as an int or as a string extra. For a string "42", getInt finds no int
         * and returns the default -1, so the string is parsed to 42. A missing or non-numeric
         * value makes parseInt throw, which leaves -1.
         */
        public void getPageParams(Bundle extras) {
            shopId = extras.getInt("shopId", -1);
            if (shopId == -1) {
                try {
                    shopId = Integer.parseInt(extras.getString("shopId"));
                } catch (Exception e) {
                    shopId = -1;
                }
            }
        }

        /**
         * 根据店铺id获取店铺信息
         */
        public void getShopById() {
            // Uses the id set by getPageParams, so that must run first. On success the cached
            // model is replaced before the view receives it, and a failure is reported both as a
            // toast and as the error state.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopById(shopId), getView().getLifecycleProvider(), new RequestCallback<BaseModel<ShopInfoModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(false);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<ShopInfoModel> model) {
                    shopInfoModel = model.getData();
                    getView().showContent(false, shopInfoModel);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable error) {
                    getView().showToast(error.message);
                    getView().showError(false, error.code, error.message);
                }
            });
        }


        /**
         * 关注店铺
         */
        public void saveShopFollow() {
            // The request body is built from the cached shopInfoModel, so this depends on a shop
            // having been loaded.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().saveShopFollow(ApiRequests.buildShopFollowBody(shopInfoModel)),
                    getView().getLifecycleProvider(), new RequestCallback<BaseModel<StoreFollowModel>>() {
                        @Override
                        public void start(Disposable d) {

                        }

                        @Override
                        public void onCompleted() {

                        }

                        // Failures are dropped here, so neither the cached model nor the follow
                        // button changes.
                        @Override
                        public void onError(ExceptionHandle.ResponeThrowable error) {

                        }

                        @Override
                        public void onNext(BaseModel<StoreFollowModel> model) {
                            StoreFollowModel storeFollowModel = model.getData();
                            // Only a returned follow record counts as success. Its id is kept
                            // because cancelShopFollow sends it back, and state 1 marks the shop
                            // as followed.
                            if (storeFollowModel != null) {
                                shopInfoModel.setFollowId(storeFollowModel.getId());
                                shopInfoModel.setState(1);
                                getView().setFollowView(true, true);
                                getView().showToast("关注成功");
                            }
                        }
                    });
        }

        /**
         * 取消关注店铺
         */
        public void cancelShopFollow() {
            // Sends the follow id held in the cached model, which comes either from the loaded
            // shop or from an earlier saveShopFollow.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().cancelShopFollow(shopInfoModel.getFollowId()), getView().getLifecycleProvider(), new RequestCallback<BaseModel>() {
                @Override
                public void start(Disposable d) {

                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable error) {

                }

                @Override
                public void onNext(BaseModel model) {
                    // Any successful response resets the model to unfollowed, with follow id 0 and
                    // state 0, without inspecting the response body.
                    shopInfoModel.setFollowId(0);
                    shopInfoModel.setState(0);
                    getView().setFollowView(false, true);
                    getView().showToast("已取消关注");
                }
            });
        }

        /**
         * 根据id获取店铺信息
         */
        public void getShopInfoById(int id) {
            // Same flow as getShopById, but it calls a different endpoint and takes the id as a
            // parameter instead of using the stored shopId; it also replaces the cached model.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopInfoById(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<ShopInfoModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(false);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<ShopInfoModel> model) {
                    shopInfoModel = model.getData();
                    getView().showContent(false, shopInfoModel);
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable error) {
                    getView().showToast(error.message);
                    getView().showError(false, error.code, error.message);
                }
            });
        }

        /**
         * 获取店铺基本信息
         */
        public void getShopBaseInfoById(int id) {
            // The base info is handed to the view only and never stored in shopInfoModel, so it
            // has no effect on the follow calls.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getShopBaseInfoById(id), getView().getLifecycleProvider(), new RequestCallback<BaseModel<ShopBaseInfoModel>>() {
                @Override
                public void start(Disposable d) {
                    getView().showLoading(false);
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel<ShopBaseInfoModel> model) {
                    getView().showShopBaseInfo(model.getData());
                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable error) {
                    getView().showToast(error.message);
                    getView().showError(false, error.code, error.message);
                }
            });
        }
    }
}
