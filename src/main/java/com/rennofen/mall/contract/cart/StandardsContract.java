/*
 * Drives a product's spec picker. The presenter fetches the specs and SKUs for the view, matches
 * the user's chosen spec values to one SKU, and works out the price and stock for live or
 * flash-sale offers. It then adds the SKU to the cart, opens checkout, or asks for a restock
 * notice. checkChoose sets the chosen SKU in selSkuBean, and submit, getSelSkuStorage and
 * notifyAddReplenishment read it. setStandardsModel must run before getGoodsDetails, before
 * getSelSkuStorage with a selection, and before checkChoose matches a non-live SKU, because these
 * read standardsModel.
 */
package com.rennofen.mall.contract.cart;

import android.os.Bundle;

import com.rennofen.mall.R;
import com.rennofen.mall.api.ApiRequests;
import com.rennofen.mall.core.base.BaseModel;
import com.rennofen.mall.core.base.BasePresenter;
import com.rennofen.mall.core.base.BaseView;
import com.rennofen.mall.core.http.ExceptionHandle;
import com.rennofen.mall.core.http.RequestCallback;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.GoodsDetailsModel;
import com.rennofen.mall.model.cart.StandardsModel;
import com.rennofen.mall.model.live.LiveGoodsModel;
import com.rennofen.mall.ui.cart.activity.OrderConfirmActivity;
import com.blankj.utilcode.util.StringUtils;
import com.hwangjr.rxbus.RxBus;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StandardsContract {

    public interface View extends BaseView {
        void showStandards(List<GoodsDetailsModel.SpecBean> specList, List<GoodsDetailsModel.SkuBean> skuList);

        void showPleaseChoose();

        void showAlreadyChoose(GoodsDetailsModel.SkuBean skuBean);

        void showAlreadyChooseLive(double actPrice, GoodsDetailsModel.SkuBean skuBean, int totalStock, int limitStock, int buyLimit, boolean isEnd);

        void showAlreadyChooseFlashSale(double actPrice, GoodsDetailsModel.SkuBean skuBean, int totalStock, int limitStock, int buyLimit, boolean isEnd);

        void dismissDialog();
    }

    public static class Presenter extends BasePresenter<View> {

        /**
         * Read only by getGoodsDetails as the goods to fetch.
         */
        int goodsId;//商品ID
        int communityId;
        StandardsModel standardsModel;
        /**
         * Null means there is no complete, matching choice; checkChoose clears it when the choice
         * is incomplete or matches no SKU.
         */
        GoodsDetailsModel.SkuBean selSkuBean = null; //选中的sku
        /**
         * setStandardsModel overwrites this with the model's live id, so a setLiveId call only
         * counts if it comes afterwards; it is sent with add-to-cart and buy-now.
         */
        long liveId;//直播ID


        public void setSelSkuBean(GoodsDetailsModel.SkuBean selSkuBean) {
            this.selSkuBean = selSkuBean;
        }

        public GoodsDetailsModel.SkuBean getSelSkuBean() {
            return selSkuBean;
        }

        /**
         * 检查选择规格
         *
         * @param specSize 规格数
         */
        public boolean checkChoose(int specSize, List<Integer> valueIds, List<GoodsDetailsModel.SkuBean> skuBeans) {
            // One value per spec is expected. An incomplete choice clears any earlier SKU,
            // including one seeded through setSelSkuBean, and prompts the user.
            if (valueIds.size() != specSize) {
                selSkuBean = null;
                getView().showPleaseChoose();
                return false;
            }
            GoodsDetailsModel.SkuBean supSkuBean = null;
            // The first SKU whose specIds contain every chosen value wins; SKUs without specIds
            // are skipped.
            for (GoodsDetailsModel.SkuBean temp : skuBeans) {
                if (StringUtils.isEmpty(temp.getSpecIds())) {
                    continue;
                }
                boolean isIn = true;
                for (Integer id : valueIds) {
                    // specIds 为逗号分隔的规格值ID，按整项匹配
                    if (("," + temp.getSpecIds() + ",").indexOf("," + id + ",")!=-1) {
                        continue;
                    }
                    isIn = false;
                }
                if(isIn){
                    supSkuBean = temp;
                    break;
                }
            }
            // When a full choice of specs matches nothing, the earlier selection is cleared so no
            // SKU is shown as chosen. With no specs to choose, the SKU seeded by the caller stays.
            if (supSkuBean != null) {
                selSkuBean = supSkuBean;
            } else if (specSize > 0) {
                selSkuBean = null;
            }
            if (selSkuBean != null) {
                GoodsDetailsModel.FlashSaleBean flashSaleInfo = selSkuBean.getFlashSaleInfo();
                LiveGoodsModel liveGoodsModel = selSkuBean.getActivityGoodsBroadcastInfo();
                // Live offer data takes precedence over a flash sale.
                if (liveGoodsModel != null) {
                    // Purchasable amount: start from total stock, use the buy limit instead when
                    // one is set, cap it at the activity stock, and show no less than 0. E.g.
                    // totalStock 50, buyLimit 5, actStock 3 gives 3. The last argument marks the
                    // offer as ended when actStock is 0.
                    int stock = liveGoodsModel.getTotalStock();
                    if(liveGoodsModel.getBuyLimit()>0){
                        stock = liveGoodsModel.getBuyLimit() - 0;
                    }
                    if (stock > liveGoodsModel.getActStock()) {
                        stock = liveGoodsModel.getActStock();
                    }
                    getView().showAlreadyChooseLive(liveGoodsModel.getActPrice(), selSkuBean, liveGoodsModel.getActStock(),
                            stock<0?0:stock,
                            liveGoodsModel.getBuyLimit(), liveGoodsModel.getActStock() == 0);
                } else if (!standardsModel.isIntegralGoods() && flashSaleInfo != null && flashSaleInfo.isFlashSale() && flashSaleInfo.getOpenStatus() == 0) {
                    int stock = flashSaleInfo.getTotalStock();
                    if(flashSaleInfo.getBuyLimit()>0){
                        // The buy limit minus what was already bought: buyLimit 5 and buyedNum 2
                        // give 3, which is then capped at actStock (for example 10).
                        stock = flashSaleInfo.getBuyLimit()-flashSaleInfo.getBuyedNum();
                    }
                    if (stock > flashSaleInfo.getActStock()) {
                        stock = flashSaleInfo.getActStock();
                    }
                    getView().showAlreadyChooseFlashSale(flashSaleInfo.getActPrice(), selSkuBean, flashSaleInfo.getActStock(),
                            stock<0?0:stock,
                            flashSaleInfo.getBuyLimit(), flashSaleInfo.getActStock() == 0);
                } else {
                    getView().showAlreadyChoose(selSkuBean);
                }
                return true;
            } else {
                getView().showPleaseChoose();
                return false;
            }

        }

        /**
         * 获取选中sku的库存
         */
        public int getSelSkuStorage() {
            if (selSkuBean == null) {
                // With no selection the stock is 0.
                return 0;
            }
            GoodsDetailsModel.FlashSaleBean flashSaleInfo = selSkuBean.getFlashSaleInfo();
            // Uses the same flash-sale test and formula as checkChoose, but live data is not
            // consulted, so a live SKU reports its plain storage; this result is also not floored
            // at 0.
            if (!standardsModel.isIntegralGoods() && flashSaleInfo != null && flashSaleInfo.isFlashSale() && flashSaleInfo.getOpenStatus() == 0) {
                int stock = flashSaleInfo.getTotalStock();
                if(flashSaleInfo.getBuyLimit()>0){
                    stock = flashSaleInfo.getBuyLimit()-flashSaleInfo.getBuyedNum();
                }
                if (stock > flashSaleInfo.getActStock()) {
                    stock = flashSaleInfo.getActStock();
                }
                return stock;
            } else {
                return selSkuBean.getStorage();
            }
        }

        /**
         * 选择完规格提交
         */
        public boolean submit(int num, StandardsModel standardsModel) {
            // Computed before the null check; with no selection it is 0, and the null branch
            // returns first.
            int storage = getSelSkuStorage();
            if (selSkuBean == null) {
                getView().showToast(getView().getContextActivity().getString(R.string.goods_standards_sel));
                return false;
            }
            // E.g. storage 3 with num 5 is rejected with the stock toast.
            if (storage < num) {
                getView().showToast(getView().getContextActivity().getString(R.string.goods_storage));
                return false;
            }
            // These writes go to the passed model, not to the presenter's field, although callers
            // may pass the same object.
            standardsModel.setNum(num);
            // A model still at skuId 0 takes the choice as its SKU; a model that already has a SKU
            // keeps it and records the new choice in newSkuId.
            if (standardsModel.getSkuId() == 0) {
                standardsModel.setSkuId(selSkuBean.getId());
            } else {
                standardsModel.setNewSkuId(selSkuBean.getId());
            }
            standardsModel.setDesc(selSkuBean.getFullSpecs());
            // The original price is stored, not any live or flash-sale price.
            standardsModel.setPrice(selSkuBean.getOriginalPrice());
            return true;
        }

        /**
         * 获取选中项
         */
        public Map<Integer, Integer> getSelSku(int skuId, List<GoodsDetailsModel.SkuBean> skuBeans, List<GoodsDetailsModel.SpecBean> specs) {
            // Maps each spec index to its chosen value id; LinkedHashMap keeps the entries in spec
            // order.
            Map<Integer, Integer> map = new LinkedHashMap<>();
            // skuId 0 maps every spec index to 0, meaning nothing is chosen.
            if (skuId == 0) {
                for (int i = 0; i < specs.size(); i++) {
                    map.put(i, 0);
                }
                return map;
            }
            String specIds = null;
            for (int i = 0; i < skuBeans.size(); i++) {
                GoodsDetailsModel.SkuBean skuBean = skuBeans.get(i);
                if (skuId == skuBean.getId()) {
                    specIds = skuBean.getSpecIds();
                    break;
                }
            }
            // An unknown skuId, or a SKU without specIds, yields an empty map.
            if (StringUtils.isEmpty(specIds)) {
                return map;
            }
            String[] ids = specIds.split(",");
            // split drops trailing empty strings, so specIds made only of commas give no pieces.
            if (ids.length == 0) {
                return map;
            }
            // E.g. specIds "12,35" with specs color{12,13} and size{34,35} gives {0=12, 1=35}; a
            // spec with no matching value gets no entry. Each piece must parse as an int, or
            // parseInt throws.
            for (int i = 0; i < specs.size(); i++) {
                GoodsDetailsModel.SpecBean specBean = specs.get(i);
                for (int k = 0; k < specBean.getSpecValue().size(); k++) {
                    GoodsDetailsModel.SpecBean.SpecValueBean specValueBean = specBean.getSpecValue().get(k);
                    for (int j = 0; j < ids.length; j++) {
                        if (Integer.parseInt(ids[j]) == specValueBean.getSpecIdX()) {
                            map.put(i, specValueBean.getSpecIdX());
                            break;
                        }
                    }
                }
            }
            return map;

        }

        public void setStandardsModel(StandardsModel standardsModel) {
            this.standardsModel = standardsModel;
            // Copying the live id here overrides any earlier setLiveId.
            this.liveId = this.standardsModel.getLiveId();
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public void setCommunityId(int communityId) {
            this.communityId = communityId;
        }

        public void setLiveId(long liveId) {
            this.liveId = liveId;
        }

        /**
         * 获取商品的规格信息
         */
        public void getGoodsDetails() {
            RequestCallback<BaseModel<GoodsDetailsModel>> callback = new RequestCallback<BaseModel<GoodsDetailsModel>>() {

                @Override
                public void onNext(BaseModel<GoodsDetailsModel> model) {
                    // Null data leaves the view unchanged. shopId is copied into the model so that
                    // later cart and checkout requests carry it.
                    if (model.getData() != null) {
                        GoodsDetailsModel detailsModel = model.getData();
                        standardsModel.setShopId(detailsModel.getShopId());
                        getView().showStandards(detailsModel.getSpec(), detailsModel.getSku());
                    }
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    // A failed fetch only shows a toast; no spec list is shown.
                    getView().showToast(throwable.message);
                }

            };
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().getGoodsDetails(goodsId), getView().getLifecycleProvider(), callback);
        }


        /**
         * 添加到购物车
         */
        public void goodsAddCart(StandardsModel standardsModel) {
            RequestCallback<BaseModel> callback = new RequestCallback<BaseModel>() {

                @Override
                public void onNext(BaseModel model) {
                    // The chosen model and a refresh flag are posted on RxBus under these tags
                    // before the toast and the dialog closing.
                    RxBus.get().post("TAG_CART_GODOS_SEL", standardsModel);
                    RxBus.get().post("TAG_CART_REFRESH", true);
                    getView().showToast(getView().getContextActivity().getString(R.string.add_cart_success));
                    getView().dismissDialog();
                }

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {
                    getView().showToast(throwable.message);
                }

            };
            // The request body uses skuId, not newSkuId, together with the presenter's communityId
            // and liveId.
            ApiRequests.getHttpManager().request(ApiRequests.getApiService()
                    .addCart(ApiRequests.buildGoodsBody(standardsModel.getGoodsId(), standardsModel.getNum(),
                            standardsModel.getShopId(), standardsModel.getSkuId(), communityId, liveId)), getView().getLifecycleProvider(), callback);
        }

        /**
         * 立即购买
         */
        public void goodsBuyNow(StandardsModel standardsModel) {
            // Buy-now sends no request. It packs a single line item into a list, passes it to the
            // order confirmation screen under "cardList" with communityId and liveId, then closes
            // the dialog.
            List<CartGoodsListModelNew> list = new ArrayList<>();
            CartGoodsListModelNew cglm = new CartGoodsListModelNew();
            cglm.setShopId(standardsModel.getShopId());
            cglm.setGoodsId(standardsModel.getGoodsId());
            cglm.setSkuId(standardsModel.getSkuId());
            cglm.setNum(standardsModel.getNum());
            cglm.setCommunityId(communityId);
            cglm.setLiveId(liveId);
            list.add(cglm);
            Bundle bundle = new Bundle();
            bundle.putSerializable("cardList", (Serializable) list);
            bundle.putInt("communityId", communityId);
            bundle.putLong("liveId", liveId);
            com.blankj.utilcode.util.ActivityUtils.startActivity(bundle, getView().getContextActivity(), OrderConfirmActivity.class);
            getView().dismissDialog();
        }

        /**
         * 通知补货
         *
         * @param shopId 店铺ID
         */
        public void notifyAddReplenishment(final int shopId) {
            // With no selection nothing is sent.
            if (selSkuBean == null) return;
            Map<String, Object> map = new HashMap<>();
            map.put("shopId", shopId);
            // The selected SKU's id is sent under the key messageId.
            map.put("messageId", selSkuBean.getId());
            RequestCallback<BaseModel> callback = new RequestCallback<BaseModel>() {

                @Override
                public void start(Disposable d) {
                }

                @Override
                public void onCompleted() {

                }

                @Override
                public void onNext(BaseModel model) {
                    getView().showToast(getView().getContextActivity().getString(R.string.goods_remind_already));
                }


                // Failures are ignored silently; only success shows the reminder toast.
                @Override
                public void onError(ExceptionHandle.ResponeThrowable throwable) {

                }

            };
            ApiRequests.getHttpManager().request(ApiRequests.getApiService().addReplenishmentNotice(ApiRequests.toJsonBody(map)), getView().getLifecycleProvider(), callback);

        }

    }

}
