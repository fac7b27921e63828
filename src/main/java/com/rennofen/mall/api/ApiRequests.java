/*
 * Builds the JSON request bodies the app sends to its HTTP API, and holds the API client once init
 * has run. init creates the HttpManager from baseUrl and an ApiService from that manager. Callers
 * then pass the RequestBody objects built here to that service. Each builder fills a fresh HashMap
 * or list, usually leaves out optional keys that are zero, negative or empty, and serializes the
 * result with Gson; none of them writes to the static fields. Passwords are joined with
 * PASSWORD_SALT, MD5-hashed and lower-cased before they enter a body, and two builders read the
 * stored user through UserSpHelper when they run.
 */
package com.rennofen.mall.api;

import com.rennofen.mall.core.http.HttpManager;
import com.rennofen.mall.core.http.HttpRequestListener;
import com.rennofen.mall.model.cart.CartDiscountListModel;
import com.rennofen.mall.model.cart.CartGoodsListModel;
import com.rennofen.mall.model.cart.CartGoodsListModelNew;
import com.rennofen.mall.model.cart.GoodsListModel;
import com.rennofen.mall.model.cart.IdCardModel;
import com.rennofen.mall.model.cart.OrderGenerateModel;
import com.rennofen.mall.model.cart.OrderGenerateSubmitModel;
import com.rennofen.mall.model.cart.OrderGenerateSubmitModel.CartGoodsListBean;
import com.rennofen.mall.model.cart.OrderGenerateSubmitModel.GoodsOrderStore;
import com.rennofen.mall.model.cart.OrderGenerateSubmitModel.MemberShopOrderInfoListBean;
import com.rennofen.mall.model.cart.OrderGenerateSubmitModel.MemberShopOrderInfoListBean.MemberShopInvoiceBean;
import com.rennofen.mall.model.cart.ReturnApplyPicModel;
import com.rennofen.mall.model.cart.ReturnApplyTypeModel;
import com.rennofen.mall.model.cart.ShopInfoModel;
import com.rennofen.mall.model.discovery.CombinationModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel;
import com.rennofen.mall.model.facial.StoreOfflineListModel.ContentBean;
import com.rennofen.mall.model.famousteacher.FTHomePageModel;
import com.rennofen.mall.model.mine.BankCardModel;
import com.rennofen.mall.model.mine.MyInfoModel;
import com.rennofen.mall.ui.main.fragment.UrlSwitchFragment;
import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static-only holder: the private constructor stops instantiation, and every builder is a static
 * method that returns a new object on each call.
 */
public class ApiRequests {
    /**
     * Read only when init runs and passed as a String to HttpManager.getInstance; reassigning it
     * later does not change the value already handed over.
     */
    public static String baseUrl = "https://gateway.shop.example/app/user/";
    public static String userToken = "";
    public static int maxCount = 9999;
    public static ArrayList<GoodsListModel> goodsList = new ArrayList<>();
    public static ArrayList<CombinationModel> combinationList = new ArrayList<>();
    public static String pendingKey = "";
    public static String pendingCode = "";

    /**
     * Page sizes offered to callers for the pageSize argument of the paged builders; the builders
     * accept any int and do not check it against these.
     */
    public static final int PAGE_SIZE_DEFAULT = 20;
    public static final int PAGE_SIZE_LARGE = 30;
    public static final int PAGE_SIZE_MEDIUM = 21;
    public static final int PAGE_SIZE_MAX = 100;
    public static final int PAGE_SIZE_SMALL = 10;

    /**
     * Sent unchanged as source by buildSmsLoginParams, buildRegisterParams and buildLoginParams.
     */
    public static final String SOURCE = "ANDROID";
    /**
     * Appended to every plain password before MD5 hashing, so changing it changes every hash that
     * the login, register, pay and withdraw builders produce.
     */
    public static final String PASSWORD_SALT = "cnbbx";

    private ApiRequests() {
    }

    /**
     * Both fields stay null until init runs, so getHttpManager and getApiService return null to
     * any caller that reaches them before init.
     */
    private static HttpManager httpManager;
    private static ApiService apiService;

    /**
     * Shorthand for init with no request listener.
     */
    public static void init() {
        init(null);
    }

    public static void init(HttpRequestListener listener) {
        // UrlSwitchFragment.launch runs first, and baseUrl is read only after it returns, so
        // whatever baseUrl holds at that point is the address the manager is built with.
        UrlSwitchFragment.launch();
        // The third argument is always false here, and the listener may be null when init() is
        // used.
        httpManager = HttpManager.getInstance(baseUrl, listener, false);
        // The service comes from the manager that was just built, so calling init again replaces
        // both fields together and keeps them consistent.
        apiService = httpManager.createService(ApiService.class);
    }

    public static HttpManager getHttpManager() {
        return httpManager;
    }

    public static ApiService getApiService() {
        return apiService;
    }

    // 工具方法：构建带 JSON body 的请求
    public static RequestBody toJsonBody(Map<String, Object> params) {
        // A new Gson with default settings per call; the body is tagged application/json, whereas
        // most builders below pass a null media type and so carry no Content-Type of their own.
        String json = new Gson().toJson(params);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    /**
     * Object overload: Gson serializes any bean through reflection of its fields, and for a map
     * the result is the same JSON as the Map overload.
     */
    public static RequestBody toJsonBody(Object object) {
        String json = new Gson().toJson(object);
        return RequestBody.create(MediaType.parse("application/json"), json);
    }

    // ---- Body 构建辅助方法 ----

    /** 构建 {mobile, validateCode, source, storeCode?, familyId?} 参数 */
    public static Map buildSmsLoginParams(String mobile, String code, String companyCode, long familyId) {
        // Returns a raw Map rather than a RequestBody, so the caller decides how to send it.
        // companyCode goes out as storeCode only when non-empty, and familyId only when positive;
        // familyId 0 leaves the key out entirely.
        Map params = new HashMap();
        params.put("mobile", mobile);
        params.put("validateCode", code);
        params.put("source", SOURCE);
        if (!StringUtils.isEmpty(companyCode)) {
            params.put("storeCode", companyCode);
        }
        if (familyId > 0) {
            params.put("familyId", familyId);
        }
        return params;
    }

    /** 构建 {mobile, validateCode, password, source} 参数 (password 加密) */
    public static Map buildRegisterParams(String mobile, String code, String password) {
        // For a password p the hashed input is p + PASSWORD_SALT, and the hex digest is
        // lower-cased, so lower-case hex is sent whatever case the utility returns.
        Map params = new HashMap();
        params.put("mobile", mobile);
        params.put("validateCode", code);
        params.put("password", EncryptUtils.encryptMD5ToString(password + PASSWORD_SALT).toLowerCase());
        params.put("source", SOURCE);
        return params;
    }

    /** 构建 {userName, password, source} 参数 (password 加密) */
    public static Map buildLoginParams(String account, String password) {
        // Uses the same salted hash as registration, so the same password gives the same hash in
        // both bodies; the account goes under userName.
        Map params = new HashMap();
        params.put("userName", account);
        params.put("password", EncryptUtils.encryptMD5ToString(password + PASSWORD_SALT).toLowerCase());
        params.put("source", SOURCE);
        return params;
    }

    /** 构建 {skuId} 请求体 */
    public static RequestBody buildSkuBody(int skuId) {
        // The body has a null media type, and the int serializes as a JSON number, e.g. 12 gives
        // {"skuId":12}.
        Map params = new HashMap();
        params.put("skuId", skuId);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 List<Integer> 请求体 */
    public static RequestBody buildIdListBody(List<Integer> ids) {
        // Serialized as a bare JSON array, e.g. [3,5]; an empty list gives [].
        return RequestBody.create(null, new Gson().toJson(ids));
    }

    /** 构建 {goodsId, shopId, skuId, num, newSkuId?} 请求体 */
    public static RequestBody buildCartItemBody(int goodsId, int shopId, int skuId, int num, int newSkuId) {
        // newSkuId is added only when positive, so (1,2,3,4,0) sends just goodsId, shopId, skuId
        // and num.
        Map params = new HashMap();
        params.put("goodsId", goodsId);
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        params.put("num", num);
        if (newSkuId > 0) {
            params.put("newSkuId", newSkuId);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建购物车提交请求体 */
    public static RequestBody buildCartSubmitBody(List<CartGoodsListModelNew> selectedGoods,
                                                    boolean isCreditOrder, int communityId, String receiveCode,
                                                    String actCode, long liveId, long cartId) {
        // Emits one JSON object per selected item, in list order, and an empty list yields []. The
        // order-wide arguments are repeated on every item, not sent once.
        List list = new ArrayList();
        for (CartGoodsListModelNew bean : selectedGoods) {
            Map sku = new HashMap();
            sku.put("shopId", bean.getShopId());
            sku.put("goodsId", bean.getGoodsId());
            sku.put("skuId", bean.getSkuId());
            sku.put("num", bean.getNum());
            // All items in one submit carry the same creditsGoods value, taken from the single
            // isCreditOrder flag, while storeGoods comes from each item.
            sku.put("creditsGoods", isCreditOrder);
            sku.put("storeGoods", bean.isStoreGoods());
            // Each optional value is tested on its own: ids must be positive and codes non-empty,
            // so receiveCode and actCode can both appear on the same item.
            if (communityId > 0) {
                sku.put("communityId", communityId);
            }
            if (liveId > 0) {
                sku.put("liveId", liveId);
            }
            if (!StringUtils.isEmpty(receiveCode)) {
                sku.put("receiveCode", receiveCode);
            }
            if (!StringUtils.isEmpty(actCode)) {
                sku.put("actCode", actCode);
            }
            if (cartId > 0) {
                // cartId is sent under the key refereesMemberId and only when positive.
                sku.put("refereesMemberId", cartId);
            }
            list.add(sku);
        }
        return RequestBody.create(null, new Gson().toJson(list));
    }

    /** 构建 OrderGenerate 请求体 */
    public static RequestBody buildOrderGenerateBody(OrderGenerateModel mItemData, String payPassword,
                                                        int communityId, String receiveCode, String actCode,
                                                        int orderType, int discountAct, long liveId,
                                                        Map<Long, StoreOfflineListModel.ContentBean> map,
                                                        long cartId) {
        // Flattens the preview model into one submit model. Every cart line of every shop goes
        // into cartGoodsList, each shop adds one order-info entry and at most one discount entry,
        // and store pick-up entries come from the store map keyed by skuId.
        OrderGenerateSubmitModel orderGenerateSubmitModel = new OrderGenerateSubmitModel();
        if (cartId > 0) {
            // The referrer id and the other optional ids below are stored as strings, and only
            // when positive.
            orderGenerateSubmitModel.setRefereesMemberId(String.valueOf(cartId));
        }
        // Always set, even when discountAct is 0, in which case the string "0" is sent.
        orderGenerateSubmitModel.setMaxUseCreditsNum(String.valueOf(discountAct));
        if (!StringUtils.isEmpty(payPassword)) {
            // Hashed the same salted way as the login password; a null or empty payPassword leaves
            // the field unset.
            orderGenerateSubmitModel.setPayPassword(EncryptUtils.encryptMD5ToString(payPassword + PASSWORD_SALT).toLowerCase());
        }
        if (communityId > 0) {
            orderGenerateSubmitModel.setCommunityId(String.valueOf(communityId));
        }
        if (liveId > 0) {
            orderGenerateSubmitModel.setLiveId(String.valueOf(liveId));
        }
        // receiveCode takes priority: when both codes are non-empty only receiveCode is set, and
        // actCode is used only when receiveCode is empty.
        if (!StringUtils.isEmpty(receiveCode)) {
            orderGenerateSubmitModel.setReceiveCode(receiveCode);
        } else if (!StringUtils.isEmpty(actCode)) {
            orderGenerateSubmitModel.setActCode(actCode);
        }
        // orderType is set only when positive, so 0 leaves the model's own value in place.
        if (orderType > 0) {
            orderGenerateSubmitModel.setOrderType(orderType);
        }
        List cartGoodsList = new ArrayList();
        List memberShopOrderInfoList = new ArrayList();
        List goodsOrderStoreList = new ArrayList();
        List shopDiscountParamsList = new ArrayList();

        orderGenerateSubmitModel.setMemberAddressId(mItemData.getMemberAddressId());
        // The three parts are joined with no separator, e.g. province "P", city "C" and address
        // "12 Road" give "PC12 Road".
        orderGenerateSubmitModel.setAddress(mItemData.getProvince() + mItemData.getCity() + mItemData.getAddress());
        orderGenerateSubmitModel.setReceiveUserName(mItemData.getUserName());
        orderGenerateSubmitModel.setReceiveUserMobile(mItemData.getUserMobile());
        orderGenerateSubmitModel.setReceiveCardNo(mItemData.getCardNo());

        // Maps each skuId to the line built for it, so the store loop below can find that line's
        // shop and storeGoods flag. If the same skuId appears in two shops, the later line
        // replaces the earlier one here, though both stay in cartGoodsList.
        Map<Long, CartGoodsListBean> skuMap = new HashMap<>();
        for (OrderGenerateModel.ShopCartListBean bean : mItemData.getShopCartList()) {
            // getShopCartList and each getCartGoodsList are iterated directly, so neither may be
            // null.
            for (int i = 0; i < bean.getCartGoodsList().size(); i++) {
                CartGoodsListModel item = bean.getCartGoodsList().get(i);
                CartGoodsListBean cartGoodsListBean = new CartGoodsListBean();
                cartGoodsListBean.setGoodsId(item.getGoodsId());
                cartGoodsListBean.setShopId(item.getShopId());
                cartGoodsListBean.setSkuId(item.getSkuId());
                cartGoodsListBean.setShopCode(item.getShopCode());
                cartGoodsListBean.setNum(item.getNum());
                // Every line is sent as a non-credits item, whatever kind of order this is.
                cartGoodsListBean.setIsCreditsGoods(false);
                // The discount flag is set only when the shop's actDiscountMoney is positive;
                // otherwise the new bean keeps its default.
                if (bean.getActDiscountMoney() > 0) {
                    cartGoodsListBean.setDiscountAct(true);
                }
                // A line is marked 1 only when the shop's discountType is 1 and bjDiscountMoney is
                // below calculateBjMoneyPrice(): 5 against 20 gives 1, while 20 against 20 gives
                // 0. The test reads only shop fields, so all lines of one shop get the same value.
                if (bean.getDiscountType() == 1 && bean.getBjDiscountMoney() < bean.calculateBjMoneyPrice()) {
                    cartGoodsListBean.setIsLaterCalculate(1);
                } else {
                    cartGoodsListBean.setIsLaterCalculate(0);
                }
                cartGoodsListBean.setStoreGoods(item.isStoreGoods());
                cartGoodsList.add(cartGoodsListBean);
                // Going through String.valueOf and Long.parseLong makes a Long key whatever
                // numeric type getSkuId returns, so lookups with the Long keys of map can match.
                skuMap.put(Long.parseLong(String.valueOf(cartGoodsListBean.getSkuId())), cartGoodsListBean);
            }
            // One order-info entry is added per shop, even for a shop whose cart list is empty.
            MemberShopOrderInfoListBean memberShopOrderInfoListBean = new MemberShopOrderInfoListBean();
            memberShopOrderInfoListBean.setShopId(bean.getShopId());
            memberShopOrderInfoListBean.setMemberLeaveMessage(bean.getMemberLeaveMessage());
            MemberShopInvoiceBean memberShopInvoiceBean = new MemberShopInvoiceBean();
            // Every shop's invoice is created with type 2, and no other invoice field is set here.
            memberShopInvoiceBean.setInvoiceType(2);
            memberShopOrderInfoListBean.setMemberShopInvoice(memberShopInvoiceBean);
            memberShopOrderInfoList.add(memberShopOrderInfoListBean);
            // Only the first discount of a shop is sent, and only for discountType 1. The
            // CartDiscountListModel from the input model gets the shop id set on it in place; it
            // is not copied.
            if (bean.getDiscountType() == 1 && bean.getDiscountList() != null && bean.getDiscountList().size() > 0) {
                CartDiscountListModel discountListModel = bean.getDiscountList().get(0);
                discountListModel.setShopId(bean.getShopId());
                shopDiscountParamsList.add(discountListModel);
            }
        }
        // A null map sends no store entries, and goodsOrderStoreList stays an empty list.
        if (map != null) {
            // Store entries follow the key iteration order of the passed map.
            for (Long key : map.keySet()) {
                ContentBean contentBean = map.get(key);
                // An entry is skipped when its store is null, when its skuId is not one of the
                // cart lines, or when that line is not storeGoods, so a store chosen for ordinary
                // goods is ignored.
                if (contentBean == null) {
                    continue;
                }
                CartGoodsListBean cartGoodsListBean = skuMap.get(key);
                if (cartGoodsListBean == null) {
                    continue;
                }
                if (cartGoodsListBean.isStoreGoods()) {
                    GoodsOrderStore goodsOrderStore = new GoodsOrderStore();
                    goodsOrderStore.setShopId(cartGoodsListBean.getShopId());
                    goodsOrderStore.setSkuId(key);
                    goodsOrderStore.setStoreId(contentBean.getId());
                    // The store address parts are joined without separators, in the same way as
                    // the delivery address above.
                    goodsOrderStore.setStoreAddress(
                            contentBean.getStoreAddress() + contentBean.getStoreAddressDetails() + contentBean.getStoreAddressTwoDetails());
                    goodsOrderStore.setStoreLogo(contentBean.getStoreLogo());
                    goodsOrderStore.setStoreName(contentBean.getStoreName());
                    goodsOrderStore.setStorePhone(contentBean.getStoreTelephone());
                    goodsOrderStore.setLatitude(contentBean.getLatitude());
                    goodsOrderStore.setLongitude(contentBean.getLongitude());
                    goodsOrderStore.setUserName(contentBean.getReceiverName());
                    goodsOrderStore.setPhone(contentBean.getReceiverPhone());
                    goodsOrderStoreList.add(goodsOrderStore);
                }
            }
        }
        // All four lists are set even when empty, so the JSON carries [] for them rather than
        // leaving the keys out.
        orderGenerateSubmitModel.setCartGoodsList(cartGoodsList);
        orderGenerateSubmitModel.setMemberShopOrderInfoList(memberShopOrderInfoList);
        orderGenerateSubmitModel.setGoodsOrderStoreList(goodsOrderStoreList);
        orderGenerateSubmitModel.setShopDiscountParamsList(shopDiscountParamsList);
        // GsonBuilder().create() with no options has the same defaults as new Gson(). Reflection
        // walks the submit model's fields, and under those defaults null fields such as an unset
        // payPassword are left out of the JSON.
        return RequestBody.create(null, new GsonBuilder().create().toJson(orderGenerateSubmitModel));
    }

    /** 重载：通过通用方法构建订单请求体（payPassword=null, discountAct=0） */
    public static RequestBody buildOrderGenerateBody(OrderGenerateModel data, int communityId, String receiveCode,
                                                        String actCode, int orderType, long liveId,
                                                        Map<Long, ContentBean> map, long cartId) {
        // Delegates with payPassword null and discountAct 0, so no payPassword is set and
        // maxUseCreditsNum is "0".
        return buildOrderGenerateBody(data, null, communityId, receiveCode, actCode, orderType, 0, liveId, map, cartId);
    }

    /** 构建订单过滤请求体 */
    public static RequestBody buildFilterBody(int status, boolean isShare, boolean isReview) {
        // Exactly one key is sent, chosen in the order share, comment, orderStatus. isShare false,
        // isReview true and status 3 give {"comment":true}, and status is ignored whenever either
        // flag is true.
        Map params = new HashMap();
        if (isShare) {
            params.put("share", isShare);
        } else if (isReview) {
            params.put("comment", isReview);
        } else {
            params.put("orderStatus", status);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {searchFilter} 请求体 */
    public static RequestBody buildSearchBody(String searchText) {
        // searchText is sent as given; under Gson's default settings a null value drops the key,
        // which gives {}.
        Map params = new HashMap();
        params.put("searchFilter", searchText);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {searchType, searchText} 搜索请求体 */
    public static RequestBody buildSearchTextBody(int searchType, String searchText) {
        // Both keys are always present, and searchType is written as a JSON number.
        Map params = new HashMap();
        params.put("searchType", searchType);
        params.put("searchText", searchText);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建单 SKU 请求体 */
    public static RequestBody buildGoodsBody(int goodsId, int quantity, int shopId, int skuId,
                                                int campaignId) {
        // Passes no shopCode, which the full builder treats as empty and leaves out.
        return buildGoodsBody(goodsId, quantity, shopId, skuId, campaignId, null);
    }

    /** 构建带 shopCode 的单 SKU 请求体 */
    public static RequestBody buildGoodsBody(int goodsId, int quantity, int shopId, int skuId,
                                                int campaignId, String shopCode) {
        // Passes 0 as the last value, so the full builder adds no liveId.
        return buildGoodsBody(goodsId, quantity, shopId, skuId, campaignId, shopCode, 0);
    }

    /** 构建带 liveId 的单 SKU 请求体 */
    public static RequestBody buildGoodsBody(int goodsId, int quantity, int shopId, int skuId,
                                                int campaignId, long communityId) {
        // An int sixth argument also lands on this overload by widening to long, whereas null or a
        // String goes to the shopCode overload.
        return buildGoodsBody(goodsId, quantity, shopId, skuId, campaignId, null, communityId);
    }

    /** 全参构建单 SKU 请求体 */
    public static RequestBody buildGoodsBody(int goodsId, int quantity, int shopId, int skuId,
                                                int campaignId, String shopCode, long communityId) {
        // goodsId, num, shopId and skuId are always present, and the last three arguments are each
        // added only when positive or non-empty.
        Map params = new HashMap();
        params.put("goodsId", goodsId);
        params.put("num", quantity);
        params.put("shopId", shopId);
        params.put("skuId", skuId);
        if (campaignId > 0) {
            params.put("communityId", campaignId);
        }
        if (communityId > 0) {
            params.put("liveId", communityId);
        }
        if (!StringUtils.isEmpty(shopCode)) {
            params.put("shopCode", shopCode);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {goodsId, goodsName, shopId, shopName} 请求体 */
    public static RequestBody buildGoodsShopBody(int goodsId, String goodsName, int shopId, String shopName) {
        Map params = new HashMap();
        params.put("goodsId", goodsId);
        params.put("goodsName", goodsName);
        params.put("shopId", shopId);
        params.put("shopName", shopName);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建支付请求体 */
    public static RequestBody buildPayBody(int payType, String orderNo, double amount, int orderType, int payStatus) {
        // Delegates with cardId 0, which fails the positive check, so no payCardId is sent.
        return buildPayBody(payType, orderNo, amount, orderType, payStatus, 0);
    }

    /** 构建带 cardId 的支付请求体 */
    public static RequestBody buildPayBody(int payType, String orderNo, double amount, int orderType, int payStatus, int cardId) {
        // amount goes out as payPrice, written by Gson as a double, so 10 appears as 10.0;
        // payCardId is added only for a positive cardId.
        Map params = new HashMap();
        params.put("payType", payType);
        params.put("orderNo", orderNo);
        params.put("payPrice", amount);
        params.put("orderType", orderType);
        params.put("payStatus", payStatus);
        if (cardId > 0) {
            params.put("payCardId", cardId);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建单 ID 列表请求体 [id] */
    public static RequestBody buildSingleIdListBody(int id) {
        // Wraps one id in a list, so 7 becomes [7].
        List idList = new ArrayList();
        idList.add(id);
        return RequestBody.create(null, new Gson().toJson(idList));
    }

    /** 构建 {orderNo, tradeNo} 请求体 */
    public static RequestBody buildTradeBody(String orderNo, String tradeNo) {
        Map params = new HashMap();
        params.put("orderNo", orderNo);
        params.put("tradeNo", tradeNo);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {orderNo, tradeNo, payPassword} 请求体 (加密) */
    public static RequestBody buildTradePasswordBody(String orderNo, String tradeNo, String password) {
        // password is hashed with the salt before it enters the body, as in the other pay-password
        // builders, while orderNo and tradeNo are sent as given.
        Map params = new HashMap();
        params.put("orderNo", orderNo);
        params.put("tradeNo", tradeNo);
        params.put("payPassword", EncryptUtils.encryptMD5ToString(password + PASSWORD_SALT).toLowerCase());
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {goodsOrderNo, skuId} 请求体 */
    public static RequestBody buildOrderSkuBody(String orderNo, int skuId) {
        Map params = new HashMap();
        params.put("goodsOrderNo", orderNo);
        params.put("skuId", skuId);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建退货申请请求体 */
    public static RequestBody buildReturnApplyBody(String orderNo, int skuId, ReturnApplyTypeModel returnType,
                                                    ReturnApplyTypeModel reason, String note,
                                                    List<ReturnApplyPicModel> pics) {
        // returnType and reason are dereferenced, so neither may be null. A null note becomes "",
        // so returnDesc is always present, and pics is serialized field by field by Gson.
        Map params = new HashMap();
        params.put("goodsOrderNo", orderNo);
        params.put("skuId", skuId);
        params.put("returnType", returnType.getId());
        params.put("returnReasonId", reason.getId());
        params.put("returnReason", reason.getInfo());
        params.put("returnDesc", note == null ? "" : note);
        params.put("returnOrderImageList", pics);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建无过滤的通用 JSON Map 请求体 */
    public static RequestBody toJsonBody2(Map<String, Object> params) {
        // Same JSON as toJsonBody(Map), but with a null media type instead of application/json.
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建分页浏览历史请求体 */
    public static RequestBody buildPagedBrowseBody(int page, int pageSize) {
        // The entity always holds browseDate as an empty string, giving {pageNo, pageSize,
        // entity:{browseDate:""}}.
        Map browseDate = new HashMap();
        browseDate.put("browseDate", "");
        Map params = new HashMap();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("entity", browseDate);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {lon, lat, condition, province, city, area, skuId, count, brandId} 位置请求体 */
    public static RequestBody buildNearbyBody(double longitude, double latitude, String text,
                                                long province, long city, long area,
                                                int skuId, int count, int brandId) {
        // lon, lat, condition, skuId and number are always sent, with count under number. The
        // region ids and brandId are dropped only when exactly 0, so negative values are still
        // sent.
        Map params = new HashMap();
        params.put("lon", longitude);
        params.put("lat", latitude);
        params.put("condition", text);
        if (province != 0L) {
            params.put("provinceId", province);
        }
        if (city != 0L) {
            params.put("cityId", city);
        }
        if (area != 0L) {
            params.put("areaId", area);
        }
        params.put("skuId", skuId);
        params.put("number", count);
        if (brandId != 0) {
            params.put("brandId", brandId);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {lon, lat, condition, provinceName, cityName, areaName} 请求体 */
    public static RequestBody buildLocationBody(double longitude, double latitude, String cityName,
                                                    String provinceName, String address, String areaName) {
        Map params = new HashMap();
        params.put("lon", longitude);
        params.put("lat", latitude);
        params.put("condition", cityName);
        // replace strips every occurrence of 省, so 广东省 becomes 广东; provinceName is dereferenced
        // and may not be null.
        params.put("provinceName", provinceName.replace("省", ""));
        params.put("cityName", address);
        params.put("areaName", areaName);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建区域附近查询请求体 */
    public static RequestBody buildRegionNearbyBody(double longitude, double latitude,
                                                       int provinceId,
                                                       int cityId,
                                                       int areaId,
                                                       Integer brandId, String text) {
        // Unlike buildNearbyBody, region ids must be positive to be sent, the nullable brandId is
        // checked for null before it is unboxed, and condition is added only when non-empty.
        Map params = new HashMap();
        params.put("lon", longitude);
        params.put("lat", latitude);
        if (provinceId > 0) {
            params.put("provinceId", provinceId);
        }
        if (cityId > 0) {
            params.put("cityId", cityId);
        }
        if (areaId > 0) {
            params.put("areaId", areaId);
        }
        if (brandId != null && brandId > 0) {
            params.put("brandId", brandId);
        }
        if (!StringUtils.isEmpty(text)) {
            params.put("condition", text);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建店铺关注请求体 */
    public static RequestBody buildShopFollowBody(ShopInfoModel shopInfo) {
        // shopInfo is dereferenced, so it may not be null, and followState is always 1.
        Map params = new HashMap();
        params.put("shopId", shopInfo.getId());
        params.put("shopName", shopInfo.getShopName());
        params.put("shopAvatar", shopInfo.getShopAvatar());
        params.put("followState", 1);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建通用 {pageNo, pageSize} 分页请求体 */
    public static RequestBody buildPagedBody(int page, int pageSize) {
        // The bare paging shape; the entity-based builders below put their filters in an entity
        // object next to these two keys.
        Map params = new HashMap();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建字符串列表请求体 */
    public static RequestBody buildStringListBody(List<String> list) {
        // Serialized as a bare JSON array of strings; an empty list gives [].
        return RequestBody.create(null, new Gson().toJson(list));
    }

    /** 构建通用分页 + entity: {status} 请求体 */
    public static RequestBody buildStatusPagedBody(int page, int pageSize, int status) {
        // The single status filter goes inside entity, e.g. (1, 20, 3) gives {pageNo:1,
        // pageSize:20, entity:{status:3}}.
        Map entity = new HashMap();
        entity.put("status", status);
        Map params = new HashMap();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建一卡通相关分页请求体，包含 oneCardId/type/时间 */
    public static RequestBody buildOneCardPagedBody(int page, int pageSize, int cardId, int type, String startTime, String endTime) {
        // createTime carries startTime and updateTime carries endTime, oneCardId is always set,
        // and type joins the entity only when nonzero.
        Map entity = new HashMap();
        entity.put("oneCardId", cardId);
        entity.put("createTime", startTime);
        entity.put("updateTime", endTime);
        if (type != 0) {
            entity.put("type", type);
        }
        Map params = new HashMap();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建月度账单请求体 {oneCardId, monthStartTime, monthEndTime, memberId, types} */
    public static RequestBody buildMonthBillBody(int cardId, String startTime, String endTime) {
        // memberId is read from UserSpHelper.getUser() each time the body is built, so it belongs
        // to whichever user is stored at that moment; types is always "APP".
        Map params = new HashMap();
        params.put("oneCardId", cardId);
        params.put("monthStartTime", startTime);
        params.put("monthEndTime", endTime);
        params.put("memberId", UserSpHelper.getUser().getId());
        params.put("types", "APP");
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建按类型过滤的分页请求体 (type=6 视为 action=1, type=2 视为 action=2) */
    public static RequestBody buildTypePagedBody(int page, int pageSize, int type, String startTime, String endTime) {
        // type 6 and type 2 are turned into action 1 and action 2 instead of being sent as type,
        // any other nonzero type goes out as type, and 0 adds none of these keys. For example,
        // type 6 gives entity {createTime, updateTime, action:1}.
        Map entity = new HashMap();
        entity.put("createTime", startTime);
        entity.put("updateTime", endTime);
        if (type != 0) {
            if (type == 6) {
                entity.put("action", 1);
            } else if (type == 2) {
                entity.put("action", 2);
            } else {
                entity.put("type", type);
            }
        }
        Map params = new HashMap();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 statusList=[1,2] 的分页请求体 */
    public static RequestBody buildCreditsPagedBody(int page, int pageSize, int type, String startTime, String endTime) {
        // statusList is always [1,2] whatever type is, and type joins the entity only when
        // nonzero.
        Map entity = new HashMap();
        entity.put("createTime", startTime);
        entity.put("updateTime", endTime);
        List statusList = new ArrayList();
        statusList.add(1);
        statusList.add(2);
        entity.put("statusList", statusList);
        if (type != 0) {
            entity.put("type", type);
        }
        Map params = new HashMap();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建月度请求体 {monthStartTime, monthEndTime, memberId, types} */
    public static RequestBody buildMemberMonthBody(String startTime, String endTime) {
        // Same as buildMonthBillBody without oneCardId, and memberId is again read from the stored
        // user at build time.
        Map params = new HashMap();
        params.put("monthStartTime", startTime);
        params.put("monthEndTime", endTime);
        params.put("memberId", UserSpHelper.getUser().getId());
        params.put("types", "APP");
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {text} 简单文本请求体 */
    public static RequestBody buildTextBody(String text) {
        Map params = new HashMap();
        params.put("text", text);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 entity 为空 Map 的分页请求体 */
    public static RequestBody buildEmptyEntityPagedBody(int page, int pageSize) {
        // The entity is an empty map, which serializes as {}, so the body is {pageNo, pageSize,
        // entity:{}}.
        HashMap entity = new HashMap();
        Map params = new HashMap();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {content} 内容请求体 */
    public static RequestBody buildContentBody(String content) {
        Map params = new HashMap();
        params.put("content", content);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建用户信息更新请求体 */
    public static RequestBody buildUserInfoBody(String avatarUrl, MyInfoModel userInfo) {
        // All six keys are always present: avatarUrl comes from the argument, and the other five
        // come from userInfo, which may not be null.
        Map params = new HashMap();
        params.put("avatarUrl", avatarUrl);
        params.put("email", userInfo.getEmail());
        params.put("nikeName", userInfo.getNikeName());
        params.put("openId", userInfo.getOpenId());
        params.put("realName", userInfo.getRealName());
        params.put("sex", userInfo.getSex());
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建名师主页单字段更新请求体 */
    public static RequestBody buildHomePageBody(FTHomePageModel model, int videoId) {
        // id is always sent, and videoId picks one extra field: 0 gives famousImg, 1 gives
        // perExperience and 2 gives proArea. Any other value sends id alone.
        Map params = new HashMap();
        params.put("id", model.getId());
        switch (videoId) {
            case 0:
                params.put("famousImg", model.getFamousImg());
                break;
            case 1:
                params.put("perExperience", model.getPerExperience());
                break;
            case 2:
                params.put("proArea", model.getProArea());
                break;
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建订单支付请求体 */
    public static RequestBody buildOrderPayBody(String outTradeNo, double amount, int activityId, int thirdPartyType) {
        // outTradeNo goes out as orderNumber, amount as money and thirdPartyType as serviceId; all
        // four keys are always present.
        Map params = new HashMap();
        params.put("orderNumber", outTradeNo);
        params.put("money", amount);
        params.put("activityId", activityId);
        params.put("serviceId", thirdPartyType);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建服务商门店搜索请求体 {lon, lat, condition, serviceId, province, city, area} */
    public static RequestBody buildServiceSearchBody(double longitude, double latitude,
                                                        String text,
                                                        int locationType,
                                                        String text2,
                                                        int provinceID,
                                                        int cityID,
                                                        int areaID) {
        // lon and lat are left out only at exactly 0.0, so negative coordinates are kept.
        // condition and serviceId are always present, and region ids only when positive.
        Map params = new HashMap();
        if (longitude != 0.0) {
            params.put("lon", longitude);
        }
        if (latitude != 0.0) {
            params.put("lat", latitude);
        }
        params.put("condition", text);
        params.put("serviceId", locationType);
        if (provinceID > 0) {
            params.put("provinceId", provinceID);
        }
        if (cityID > 0) {
            params.put("cityId", cityID);
        }
        if (areaID > 0) {
            params.put("areaId", areaID);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建门店预约请求体 {id, storeInfoId, memberName, phone, subscribeTime, remark} */
    public static RequestBody buildStoreSubscribeBody(int storeInfoId, int memberId, String name, String phone, String time, String note) {
        // memberId is sent under id next to storeInfoId, and all six keys are always present.
        Map params = new HashMap();
        params.put("id", memberId);
        params.put("storeInfoId", storeInfoId);
        params.put("memberName", name);
        params.put("phone", phone);
        params.put("subscribeTime", time);
        params.put("remark", note);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建支付密码请求体 (加密)，可带验证码 */
    public static RequestBody buildPayPasswordBody(String password, String code) {
        // validateCode is added only when code is non-null and not empty, so passing null or ""
        // sends the hashed payPassword alone.
        HashMap params = new HashMap();
        params.put("payPassword", EncryptUtils.encryptMD5ToString(password + PASSWORD_SALT).toLowerCase());
        if (code != null && !code.equals("")) {
            params.put("validateCode", code);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {payPassword} 简单支付密码请求体 (加密) */
    public static RequestBody buildPayPasswordBody(String password) {
        // Same hash as the two-argument overload, without a validation code.
        HashMap params = new HashMap();
        params.put("payPassword", EncryptUtils.encryptMD5ToString(password + PASSWORD_SALT).toLowerCase());
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建商品订单搜索请求体 {goodsId, orderNo, pageNo, pageSize} */
    public static RequestBody buildGoodsOrderBody(int goodsId, String orderNo, int page, int pageSize) {
        // goodsId is sent only when positive and orderNo only when non-empty, while the paging
        // keys are always present.
        Map params = new HashMap();
        if (goodsId > 0) {
            params.put("goodsId", goodsId);
        }
        if (!StringUtils.isEmpty(orderNo)) {
            params.put("orderNo", orderNo);
        }
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建身份证验证请求体 {realName, idcardNumber, cardBeforeImage, cardBehindImage, cardHoldImage, id, verify} */
    public static RequestBody buildIdCardBody(String name, String number, String frontImage, String backImage, String holdImage, int id) {
        // verify is always 0, and id is sent only when nonzero.
        Map params = new HashMap();
        params.put("realName", name);
        params.put("idcardNumber", number);
        params.put("cardBeforeImage", frontImage);
        params.put("cardBehindImage", backImage);
        params.put("cardHoldImage", holdImage);
        params.put("verify", 0);
        if (id != 0) {
            params.put("id", id);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建退货物流请求体 {returnOrderNo, logisticsOrderNo, logisticsCompany, imageList} */
    public static RequestBody buildReturnLogisticsBody(String returnOrderNo, String expressNumber, String companyName) {
        Map params = new HashMap();
        params.put("returnOrderNo", returnOrderNo);
        params.put("logisticsOrderNo", expressNumber);
        params.put("logisticsCompany", companyName);
        // A zero-length array serializes as [], so imageList is always present and empty.
        params.put("imageList", new String[0]);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建银行卡请求体 {cardNumber, mobile, openBank, openBankArea, openName, validateCode} */
    public static RequestBody buildBankCardBody(BankCardModel card) {
        // Copies six getters of card, which may not be null, into the body under the same names.
        Map params = new HashMap();
        params.put("cardNumber", card.getCardNumber());
        params.put("mobile", card.getMobile());
        params.put("openBank", card.getOpenBank());
        params.put("openBankArea", card.getOpenBankArea());
        params.put("openName", card.getOpenName());
        params.put("validateCode", card.getValidateCode());
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建订单预览请求体 {orderType, memberAddressId, cartGoodsList} */
    public static RequestBody buildOrderPreviewBody(int orderType, int addressId, List<CartGoodsListModelNew> cartGoodsList, boolean isCreditOrder) {
        // Builds one object per item in list order and wraps the list with orderType and
        // memberAddressId. Each item carries isCreditsGoods from the single isCreditOrder flag,
        // where buildCartSubmitBody names that key creditsGoods.
        List list = new ArrayList();
        for (CartGoodsListModelNew goodsListModelNew : cartGoodsList) {
            Map goodsParams = new HashMap();
            goodsParams.put("shopId", goodsListModelNew.getShopId());
            goodsParams.put("goodsId", goodsListModelNew.getGoodsId());
            goodsParams.put("skuId", goodsListModelNew.getSkuId());
            goodsParams.put("num", goodsListModelNew.getNum());
            goodsParams.put("isCreditsGoods", isCreditOrder);
            list.add(goodsParams);
        }
        Map params = new HashMap();
        params.put("orderType", orderType);
        params.put("memberAddressId", addressId);
        params.put("cartGoodsList", list);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建提现请求体 {balance, bankCardId, memberId, payPassword} */
    public static RequestBody buildWithdrawBody(String balance, int cardId, int memberId, String password) {
        // balance is passed on as the caller's string, and the pay password is hashed with the
        // salt as elsewhere.
        Map params = new HashMap();
        params.put("balance", balance);
        params.put("bankCardId", cardId);
        params.put("memberId", memberId);
        params.put("payPassword", EncryptUtils.encryptMD5ToString(password + PASSWORD_SALT).toLowerCase());
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {uuid, groupId, pageNo, pageSize} 请求体 */
    public static RequestBody buildUuidGroupBody(String uuid, int groupId, int page, int pageSize) {
        Map params = new HashMap();
        params.put("uuid", uuid);
        params.put("groupId", groupId);
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {uuid, relationshipType} 关系请求体 */
    public static RequestBody buildRelationshipBody(String uuid, int relationshipType) {
        // relationshipType is left out unless positive, so the body can be {uuid} alone.
        Map params = new HashMap();
        params.put("uuid", uuid);
        if (relationshipType > 0) {
            params.put("relationshipType", relationshipType);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建按类型和 statusList=[0,1,2] 过滤的分页请求体 */
    public static RequestBody buildTypeStatusPagedBody(int page, int pageSize, int status, String startTime, String endTime) {
        // The int parameter named status fills type and is sent even when 0, and statusList is
        // fixed at [0,1,2].
        Map entity = new HashMap();
        entity.put("createTime", startTime);
        entity.put("updateTime", endTime);
        entity.put("type", status);
        List statusList = new ArrayList();
        statusList.add(0);
        statusList.add(1);
        statusList.add(2);
        entity.put("statusList", statusList);
        HashMap params = new HashMap();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建字符串列表请求体（别名） */
    public static RequestBody buildStringListBody2(List<String> list) {
        // Gives the same output as buildStringListBody: a bare JSON array of strings.
        return RequestBody.create(null, new Gson().toJson(list));
    }

    /** 构建 {communityId, goodsId} 请求体 */
    public static RequestBody buildCommunityGoodsBody(int goodsId, int skuId) {
        Map params = new HashMap();
        params.put("communityId", goodsId);
        params.put("goodsId", skuId);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建属性分页请求体 */
    public static RequestBody buildEcardPageParams(int pageNo, int pageSize) {
        // Paging plus fixed properties and direction strings that are sent unchanged on every
        // call.
        Map params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("properties", "amGuestTypes");
        params.put("direction", "AES");
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建考试结果请求体 {examinationPaperId, examinationType, score} */
    public static RequestBody buildExamBody(int examinationType, int paperId, int score) {
        // paperId goes out as examinationPaperId, and all three keys are always present.
        Map params = new HashMap();
        params.put("examinationPaperId", paperId);
        params.put("examinationType", examinationType);
        params.put("score", score);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {text, type} 双字段请求体 */
    public static RequestBody buildTextTypeBody(String text, int type) {
        Map params = new HashMap();
        params.put("text", text);
        params.put("type", type);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建按 statusList=[0,1,2] 和 typeList=[6,12,17,18] 过滤的分页请求体 */
    public static RequestBody buildStatusTypePagedBody(int page, int pageSize, String startTime, String endTime) {
        // Both lists are fixed, statusList [0,1,2] and typeList [6,12,17,18], and they sit inside
        // entity with the date range; only paging and dates vary.
        Map entity = new HashMap();
        entity.put("createTime", startTime);
        entity.put("updateTime", endTime);
        List statusList = new ArrayList();
        statusList.add(0);
        statusList.add(1);
        statusList.add(2);
        entity.put("statusList", statusList);
        List typeList = new ArrayList();
        typeList.add(6);
        typeList.add(12);
        typeList.add(17);
        typeList.add(18);
        entity.put("typeList", typeList);
        Map params = new HashMap();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建激活码请求体 {receiveCode/actCode, skuId} */
    public static RequestBody buildActCodeBody(int skuId, String actCode, String receiveCode) {
        // receiveCode wins when non-empty; otherwise actCode is sent as given, even when it is
        // empty.
        Map params = new HashMap();
        params.put("skuId", skuId);
        if (!StringUtils.isEmpty(receiveCode)) {
            params.put("receiveCode", receiveCode);
        } else {
            params.put("actCode", actCode);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建激活码+地址请求体 {receiveCode/actCode, skuId, country, province, city, area} */
    public static RequestBody buildActAddressBody(int skuId, String actCode, String receiveCode, String countryID, String provinceID, String cityID, String areaID) {
        // Uses the same code choice as buildActCodeBody, plus four address ids that are always
        // sent as strings.
        Map params = new HashMap();
        params.put("skuId", skuId);
        if (!StringUtils.isEmpty(receiveCode)) {
            params.put("receiveCode", receiveCode);
        } else {
            params.put("actCode", actCode);
        }
        params.put("country", countryID);
        params.put("province", provinceID);
        params.put("city", cityID);
        params.put("area", areaID);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {country, province, city, area} 地址请求体 */
    public static RequestBody buildAddressBody(String countryName, String provinceName, String cityName, String areaName) {
        Map params = new HashMap();
        params.put("country", countryName);
        params.put("province", provinceName);
        params.put("city", cityName);
        params.put("area", areaName);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {type} 请求体 */
    public static RequestBody buildTypeBody(int type) {
        Map params = new HashMap();
        params.put("type", type);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {goodsName?, pageNo, pageSize} 请求体 */
    public static RequestBody buildGoodsNamePagedBody(String keyword, int pageNo, int pageSize) {
        // goodsName is left out for a null or empty keyword, and paging is always present.
        Map params = new HashMap();
        if (!StringUtils.isEmpty(keyword)) {
            params.put("goodsName", keyword);
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {friendUuid, pageNo, pageSize} 请求体 */
    public static RequestBody buildFriendPagedBody(String friendUuid, int pageNo, int pageSize) {
        Map params = new HashMap();
        params.put("friendUuid", friendUuid);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建会员搜索请求体 {pageNo, pageSize, keyword, timeRange} */
    public static RequestBody buildMemberSearchBody(int pageNo, int pageSize, String keyword, String startDate, String endDate) {
        // keyword and startDate are compared with equals, so both must be non-null. The filter map
        // goes under entity only when one of them is non-empty. The keyword fills both nikeName
        // and mobile, and endDate is sent only alongside a non-empty startDate, so "" and "" give
        // just {pageNo, pageSize}.
        Map entity = new HashMap();
        entity.put("pageNo", pageNo);
        entity.put("pageSize", pageSize);
        if (!keyword.equals("") || !startDate.equals("")) {
            HashMap brief = new HashMap();
            if (!keyword.equals("")) {
                brief.put("nikeName", keyword);
                brief.put("mobile", keyword);
            }
            if (!startDate.equals("")) {
                brief.put("startTime", startDate);
                brief.put("endTime", endDate);
            }
            entity.put("entity", brief);
        }
        return RequestBody.create(null, new Gson().toJson(entity));
    }

    /** 构建 {provinceId, cityId} 请求体 */
    public static RequestBody buildRegionBody(int provinceID, int cityID) {
        // Each id is added only when positive, so (0,0) gives {}. Two int arguments pick this
        // overload rather than the long one.
        HashMap params = new HashMap();
        if (provinceID > 0) {
            params.put("provinceId", provinceID);
        }
        if (cityID > 0) {
            params.put("cityId", cityID);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {provinceId, cityId, areaId} 请求体 */
    public static RequestBody buildRegionBody(int provinceId, int cityId, int areaId) {
        // Three-level form of the same rule: each id is added only when positive.
        HashMap params = new HashMap();
        if (provinceId > 0) {
            params.put("provinceId", provinceId);
        }
        if (cityId > 0) {
            params.put("cityId", cityId);
        }
        if (areaId > 0) {
            params.put("areaId", areaId);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {provinceId, cityId, activityId} 请求体 */
    public static RequestBody buildRegionActivityBody(long provinceId, long cityId, int activityId) {
        // Each of the three values is added only when positive, so all zeros give {}.
        HashMap params = new HashMap();
        if (provinceId > 0) {
            params.put("provinceId", provinceId);
        }
        if (cityId > 0) {
            params.put("cityId", cityId);
        }
        if (activityId > 0) {
            params.put("activityId", activityId);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建商品搜索/筛选请求体 */
    public static RequestBody buildProductSearchBody(double actionMoney,
                                                        int brandId,
                                                        String condition,
                                                        double latitude,
                                                        double longitude,
                                                        int provinceID,
                                                        int cityID,
                                                        int areaID,
                                                        int pageNo,
                                                        int pageSize, boolean sendZeroActionMoney,
                                                        int queryType) {
        // actionMoney is sent when nonzero, or as 0.0 when it is zero and sendZeroActionMoney is
        // true, and the two checks cannot both fire; 0.0 with the flag false leaves the key out.
        // Coordinates are dropped only at exactly 0.0, region ids unless positive, and brandId and
        // queryType when 0, while the paging keys are always present.
        HashMap params = new HashMap();
        if (actionMoney != 0.0) {
            params.put("actionMoney", actionMoney);
        }
        if (actionMoney == 0.0 && sendZeroActionMoney) {
            params.put("actionMoney", actionMoney);
        }
        if (brandId != 0) {
            params.put("brandId", brandId);
        }
        if (!StringUtils.isEmpty(condition)) {
            params.put("condition", condition);
        }
        if (latitude != 0.0) {
            params.put("latitude", latitude);
        }
        if (longitude != 0.0) {
            params.put("longitude", longitude);
        }
        if (provinceID > 0) {
            params.put("provinceId", provinceID);
        }
        if (cityID > 0) {
            params.put("cityId", cityID);
        }
        if (areaID > 0) {
            params.put("areaId", areaID);
        }
        if (queryType != 0) {
            params.put("queryType", queryType);
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建服务商门店查找请求体 {serviceId, longitude, latitude, findFlag} */
    public static RequestBody buildServiceFindBody(long thirdPartyType, double longitude, double latitude, int locationType) {
        // serviceId and findFlag are always present. longitude and latitude are sent only when
        // greater than 0.0, so a negative coordinate is dropped here, unlike in
        // buildServiceSearchBody.
        HashMap params = new HashMap();
        params.put("serviceId", thirdPartyType);
        if (longitude > 0.0) {
            params.put("longitude", longitude);
        }
        if (latitude > 0.0) {
            params.put("latitude", latitude);
        }
        params.put("findFlag", locationType);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建门店定位请求体 {storeId, lon, lat} */
    public static RequestBody buildStoreLocationBody(long storeId, double longitude, double latitude) {
        HashMap params = new HashMap();
        params.put("storeId", storeId);
        params.put("lon", longitude);
        params.put("lat", latitude);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {payMoney} 请求体 */
    public static RequestBody buildPayMoneyBody(double payMoney) {
        // A payMoney of exactly 0.0 yields an empty object {}.
        HashMap params = new HashMap();
        if (payMoney != 0.0) {
            params.put("payMoney", payMoney);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建服务商支付请求体 {money, orderNumber, serviceId} */
    public static RequestBody buildServicePayBody(double amount, String outTradeNo, int thirdPartyType) {
        // Same keys as buildOrderPayBody without activityId, and all three are always present.
        HashMap params = new HashMap();
        params.put("money", amount);
        params.put("orderNumber", outTradeNo);
        params.put("serviceId", thirdPartyType);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {skuId, quantity, provinceId, cityId} 请求体 */
    public static RequestBody buildSkuRegionBody(int skuId, int quantity, long provinceId, long cityId) {
        // provinceId and cityId are dropped only when 0, so negative values are still sent, while
        // skuId and quantity are always present.
        Map params = new HashMap();
        params.put("skuId", skuId);
        params.put("quantity", quantity);
        if (provinceId != 0L) {
            params.put("provinceId", provinceId);
        }
        if (cityId != 0L) {
            params.put("cityId", cityId);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {idCardImg} 身份证图片请求体 */
    public static RequestBody buildIdCardImgBody(String imageUrl) {
        Map params = new HashMap();
        params.put("idCardImg", imageUrl);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建身份证请求体 {identityId, platformOrderNo, memberId, ocrBackSide, ocrFront} */
    public static RequestBody buildIdentityBody(long id, IdCardModel card, String orderNo, String frontImg, String backImg, int memberId) {
        // identityId and platformOrderNo are optional, and memberId is always present. card and
        // both of its OCR parts are dereferenced, so none may be null, and each image goes under
        // idCardImg in its own side's object.
        Map params = new HashMap();
        if (id > 0) {
            params.put("identityId", id);
        }
        if (!StringUtils.isEmpty(orderNo)) {
            params.put("platformOrderNo", orderNo);
        }
        params.put("memberId", memberId);
        Map backSide = new HashMap();
        backSide.put("endDate", card.getOcrBackSide().getEndDate());
        backSide.put("issue", card.getOcrBackSide().getIssue());
        backSide.put("startDate", card.getOcrBackSide().getStartDate());
        backSide.put("idCardImg", backImg);
        Map front = new HashMap();
        front.put("address", card.getOcrFront().getAddress());
        front.put("cardNo", card.getOcrFront().getCardNo());
        front.put("dateOfBirth", card.getOcrFront().getDateOfBirth());
        front.put("idCardImg", frontImg);
        front.put("name", card.getOcrFront().getName());
        front.put("nation", card.getOcrFront().getNation());
        front.put("sex", card.getOcrFront().getSex());
        params.put("ocrBackSide", backSide);
        params.put("ocrFront", front);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建购物车选中项请求体 */
    public static RequestBody buildCartSelectBody(List<CartGoodsListModelNew> selectedGoods) {
        // Every item is sent with isCreditsGoods false and its own selected flag, so deselected
        // items are included too; an empty list gives [].
        List list = new ArrayList();
        for (CartGoodsListModelNew cglmn : selectedGoods) {
            HashMap params = new HashMap();
            params.put("isCreditsGoods", false);
            params.put("shopId", cglmn.getShopId());
            params.put("goodsId", cglmn.getGoodsId());
            params.put("skuId", cglmn.getSkuId());
            params.put("num", cglmn.getNum());
            params.put("selected", cglmn.isSelected());
            list.add(params);
        }
        return RequestBody.create(null, new Gson().toJson(list));
    }

    /** 构建 {cardNo, password} 请求体 */
    public static RequestBody buildCardPasswordBody(String cardNo, String password) {
        HashMap params = new HashMap();
        params.put("cardNo", cardNo);
        params.put("password", password);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {provinceId, cityId} JSON Map body */
    public static RequestBody buildRegionBody(long provinceId, long cityId) {
        // Goes through toJsonBody, so unlike the int overloads this body is tagged
        // application/json. Two long arguments pick this overload, and ids must be positive to be
        // included.
        Map<String, Object> params = new HashMap<>();
        if (provinceId > 0) {
            params.put("provinceId", provinceId);
        }
        if (cityId > 0) {
            params.put("cityId", cityId);
        }
        return toJsonBody(params);
    }

    /** 构建 {actType} 请求体 */
    public static RequestBody buildActTypeBody(int actType) {
        HashMap params = new HashMap();
        params.put("actType", actType);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {mobile, validateCode, password} 请求体 (password 加密) */
    public static RequestBody buildRegisterParams2(String mobile, String code, String password) {
        // Like buildRegisterParams, but it returns a RequestBody and leaves out source.
        HashMap params = new HashMap();
        params.put("mobile", mobile);
        params.put("validateCode", code);
        params.put("password", EncryptUtils.encryptMD5ToString(password + PASSWORD_SALT).toLowerCase());
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建修改密码请求体 {oldPassWord, passWord} (均加密) */
    public static RequestBody buildChangePasswordBody(String oldPassword, String newPassword) {
        // Both passwords are hashed separately with the same salt and sent under oldPassWord and
        // passWord.
        HashMap params = new HashMap();
        params.put("oldPassWord", EncryptUtils.encryptMD5ToString(oldPassword + PASSWORD_SALT).toLowerCase());
        params.put("passWord", EncryptUtils.encryptMD5ToString(newPassword + PASSWORD_SALT).toLowerCase());
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建多类型分页请求体 (types: 0-5, 7) */
    public static RequestBody buildTypesPagedBody(int pageNo, int pageSize) {
        // types is the fixed list [0,1,2,3,4,5,7] inside entity, and only paging varies.
        HashMap params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        HashMap entity = new HashMap();
        ArrayList types = new ArrayList();
        types.add(0);
        types.add(1);
        types.add(2);
        types.add(3);
        types.add(4);
        types.add(5);
        types.add(7);
        entity.put("types", types);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {counts, mobile, money, remark, password} 请求体 (password 加密) */
    public static RequestBody buildRechargeBody(int counts, String mobile, double money, String remark, String payPassword) {
        // The pay password is hashed and sent under password, and money is written as a double, so
        // 50 appears as 50.0.
        HashMap params = new HashMap();
        params.put("counts", counts);
        params.put("mobile", mobile);
        params.put("money", money);
        params.put("remark", remark);
        params.put("password", EncryptUtils.encryptMD5ToString(payPassword + PASSWORD_SALT).toLowerCase());
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {statusList, type(13)} 分页请求体 */
    public static RequestBody buildCouponListBody(int pageNo, int pageSize) {
        // statusList [0,1,2] and type 13 are fixed, so only paging varies between calls.
        HashMap entity = new HashMap();
        List statusList = new ArrayList();
        statusList.add(0);
        statusList.add(1);
        statusList.add(2);
        entity.put("statusList", statusList);
        entity.put("type", 13);
        HashMap params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建按状态过滤的分页请求体 (status=1->[0], status=2->[1,2]) */
    public static RequestBody buildStatusListPagedBody(int pageNo, int pageSize, int status) {
        // status 1 gives [0] and status 2 gives [1,2]; any other value leaves the list empty, so
        // the body carries statusList:[].
        HashMap entity = new HashMap();
        ArrayList statusList = new ArrayList();
        if (status == 1) {
            statusList.add(0);
        }
        if (status == 2) {
            statusList.add(1);
            statusList.add(2);
        }
        entity.put("statusList", statusList);
        HashMap params = new HashMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("entity", entity);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建 {breakfastCouponType} 请求体 */
    public static RequestBody buildCouponTypeBody(int breakfastCouponType) {
        HashMap params = new HashMap();
        params.put("breakfastCouponType", breakfastCouponType);
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建早餐订单请求体 {breakfastCouponId, num, lifeOrderShop, shopId, shopName, reservationTime} */
    public static RequestBody buildBreakfastOrderBody(int breakfastCouponId, int num, int shopId, String shopName, String reservationTime) {
        // lifeOrderShop is nested only when shopId is nonzero, so with shopId 0 the shop name and
        // reservation time are dropped as well.
        HashMap params = new HashMap();
        params.put("breakfastCouponId", breakfastCouponId);
        params.put("num", num);
        if (shopId != 0) {
            Map shop = new HashMap();
            shop.put("shopId", shopId);
            shop.put("shopName", shopName);
            shop.put("reservationTime", reservationTime);
            params.put("lifeOrderShop", shop);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建早餐店铺列表请求体 {latitude, longitude, page, pageSize, breakfastTypeId, breakfastId} */
    public static RequestBody buildBreakfastListBody(int breakfastTypeId, int breakfastId, String latitude, String longitude, int page, int pageSize) {
        // latitude and longitude arrive as strings and are sent as JSON strings. The paging key
        // here is page, not pageNo, and the two ids are sent only when nonzero.
        HashMap params = new HashMap();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("page", page);
        params.put("pageSize", pageSize);
        if (breakfastTypeId != 0) {
            params.put("breakfastTypeId", breakfastTypeId);
        }
        if (breakfastId != 0) {
            params.put("breakfastId", breakfastId);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建早餐订单请求体 {breakfastCouponId, num, lifeOrderShop, shopId} */
    public static RequestBody buildBreakfastOrderBody(int breakfastCouponId, int num, int shopId) {
        // Short form: lifeOrderShop holds only shopId, and only when shopId is nonzero.
        HashMap params = new HashMap();
        params.put("breakfastCouponId", breakfastCouponId);
        params.put("num", num);
        if (shopId != 0) {
            Map shop = new HashMap();
            shop.put("shopId", shopId);
            params.put("lifeOrderShop", shop);
        }
        return RequestBody.create(null, new Gson().toJson(params));
    }

    /** 构建支付类型请求体 {orderNo, payType} */
    public static RequestBody buildPayRecordBody(String orderNo, int payType) {
        HashMap params = new HashMap();
        params.put("orderNo", orderNo);
        params.put("payType", payType);
        return RequestBody.create(null, new Gson().toJson(params));
    }

}
