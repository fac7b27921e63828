/*
 * Holds path-string constants, grouped by a leading segment such as /app/, /mine/ or /estore/, and
 * a registry that maps the action-type string carried by a HomeItemsBean to a route object. The
 * static initializer fills the registry once, with one route instance per key. dispatch then looks
 * up the bean's action type, passes the bean to the matching route through prepareExtras and then
 * calls navigate. An action type with no entry does nothing, while a null bean makes dispatch
 * throw before any lookup.
 */
package com.rennofen.mall;

import com.rennofen.mall.contract.route.AbstractRoute;
import com.rennofen.mall.contract.route.AmkGoodsRoute;
import com.rennofen.mall.contract.route.AmkGuestRoute;
import com.rennofen.mall.contract.route.AmkGuestSkuRoute;
import com.rennofen.mall.contract.route.BeautyCardRoute;
import com.rennofen.mall.contract.route.BrandHallRoute;
import com.rennofen.mall.contract.route.BreakfastDetailsRoute;
import com.rennofen.mall.contract.route.BreakfastLifeRoute;
import com.rennofen.mall.contract.route.BreakfastOrderRoute;
import com.rennofen.mall.contract.route.BrowserRoute;
import com.rennofen.mall.contract.route.CommodityListRoute;
import com.rennofen.mall.contract.route.CouponHomeEstoreRoute;
import com.rennofen.mall.contract.route.DeferredLiveRoomRoute;
import com.rennofen.mall.contract.route.EstoreListRoute;
import com.rennofen.mall.contract.route.EstoreTransferRoute;
import com.rennofen.mall.contract.route.FamilyJoinRoute;
import com.rennofen.mall.contract.route.FamilyMyRoute;
import com.rennofen.mall.contract.route.FamousTeacherSpecialDetailsRoute;
import com.rennofen.mall.contract.route.FamousTeacherSpecialListRoute;
import com.rennofen.mall.contract.route.GoodsDetailsDirectRoute;
import com.rennofen.mall.contract.route.GoodsDetailsIdRoute;
import com.rennofen.mall.contract.route.GoodsRouterRoute;
import com.rennofen.mall.contract.route.GoodsSeckillRoute;
import com.rennofen.mall.contract.route.HomeThemeTagRoute;
import com.rennofen.mall.contract.route.IntegralGoodsRoute;
import com.rennofen.mall.contract.route.IntegralListRoute;
import com.rennofen.mall.contract.route.LifeCardTicketRoute;
import com.rennofen.mall.contract.route.LifeMainRoute;
import com.rennofen.mall.contract.route.LiveRoomIdRoute;
import com.rennofen.mall.contract.route.MainTabOneAltRoute;
import com.rennofen.mall.contract.route.MainTabOneRoute;
import com.rennofen.mall.contract.route.MainTabTwoFallbackRoute;
import com.rennofen.mall.contract.route.MainTabTwoRoute;
import com.rennofen.mall.contract.route.MainTabZeroRoute;
import com.rennofen.mall.contract.route.ModuleColumnThreeRoute;
import com.rennofen.mall.contract.route.ModuleColumnTwoRoute;
import com.rennofen.mall.contract.route.MyHomePageRoute;
import com.rennofen.mall.contract.route.OneCardOpenRoute;
import com.rennofen.mall.contract.route.SchemeRoute;
import com.rennofen.mall.contract.route.SearchCategoryRoute;
import com.rennofen.mall.contract.route.SearchFilterRoute;
import com.rennofen.mall.contract.route.SearchKeywordsRoute;
import com.rennofen.mall.contract.route.StoreActivityRoute;
import com.rennofen.mall.contract.route.ThemeAmkStrictSelectRoute;
import com.rennofen.mall.contract.route.ThemeStoreSelfDeliveryRoute;
import com.rennofen.mall.contract.route.VideoPlayerRoute;
import com.rennofen.mall.model.main.HomeItemsBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Every member is static, so callers never need an instance. The String fields are compile-time
 * constants, so the compiler copies their text into any class that reads them. Changing a value
 * therefore needs those readers recompiled. Reading one of these constants from elsewhere does not
 * run the static block, whereas touching actionHandlers or calling dispatch does.
 */
public class ActionRouter {
    /**
     * 登录页
     */
    public static final String APP_LOGIN_MOBILE = "/app/LoginMobileActivity";
    /**
     * 密码登录页
     */
    public static final String APP_LOGIN_PWD = "/app/LoginPwdActivity";
    /**
     * 主界面
     */
    public static final String APP_MAIN = "/app/MainActivity";
    /**
     * scheme处理
     */
    public static final String APP_SCHEME = "/app/SchameActivity";
    /**
     * scanerCode
     */
    public static final String APP_SCANNER_CODE = "/app/ScanerCodeActivity";
    /**
     * 搜索
     */
    public static final String APP_SEARCH = "/app/SearchActivity";
    /**
     * 默认Web页面
     */
    public static final String APP_BROWSER = "/app/BrowserActivity";
    /**
     * 视频页面
     */
    public static final String APP_VIDEO_PLAYER = "/app/VideoPlayerActivity";
    /**
     * 红包规则弹窗
     */
    public static final String APP_RED_PACKET_RULE = "/app/RedPacketRuleActivity";
    /**
     * 新红包规则弹窗
     */
    public static final String APP_NEW_RED_PACKET_RULE = "/app/NewRedPacketRuleActivity";
    /**
     * 专题页（包括：栏目页、专题页）
     */
    public static final String MAIN_MODULE = "/main/ModuleActivity";
    /**
     * AM严选专属页
     */
    public static final String MAIN_THEME_AMK_STRICT_SELECT = "/main/ThemeAmkStrictSelectActivity";
    /**
     * 小时达自提专题页
     */
    public static final String MAIN_THEME_STORE_SELF_DELIVERY = "/main/ThemeStoreSelfDeliveryActivity";
    /**
     * 设置页
     */
    public static final String MINE_SETTING = "/mine/SettingActivity";
    /**
     * 币种设置
     */
    public static final String MINE_SETTING_CURRENCY = "/mine/SettingCurrencyActivity";
    /**
     * 语言设置
     */
    public static final String MINE_SETTING_LANGUAGE = "/mine/SettingLanguageActivity";
    /**
     * 我的收藏
     */
    public static final String MINE_MY_COLLECT = "/mine/MyCollectActivity";
    /**
     * 浏览记录
     */
    public static final String MINE_MY_HISTORY = "/mine/MyHistoryActivity";
    /**
     * 开通一卡通
     */
    public static final String MINE_ONE_CARD_OPEN = "/mine/OneCardOpenActivity";
    /**
     * 我的主页
     */
    public static final String MINE_MY_HOME_PAGE = "/mine/MyHomePageActivity";
    /**
     * 我的优惠券
     */
    public static final String MINE_MY_COUPON = "/mine/MyCouponActivity";
    /**
     * 我的美容券
     */
    public static final String MINE_MY_BEAUTY_COUPON = "/mine/MyBeautyCouponActivity";
    /**
     * 我的积分
     */
    public static final String MINE_MY_INTEGRAL = "/mine/MyIntegralActivity";
    /**
     * Unlike its neighbours this field has no doc comment. Its value differs from MINE_BALANCE
     * further down, so the two are separate paths even though their names are close.
     */
    public static final String MINE_MY_BALANCE = "/mine/MyBalanceActivity";
    /**
     * 店家关注
     */
    public static final String MINE_SHOP_FOLLOW = "/mine/ShopFollowActivity";
    /**
     * 我的种草币
     */
    public static final String MINE_GROWGRASS_BALANCE = "/mine/GrowgrassBalanceActivity";
    /**
     * 我的余额
     */
    public static final String MINE_BALANCE = "/mine/BalanceActivity";
    /**
     * 首次登陆有礼
     */
    public static final String MINE_FIRST_LOGIN_GIFT = "/mine/FristLoginGiftActivity";
    /**
     * 忘记一卡通密码
     */
    public static final String MINE_PASSWORD_SETTING_STEP_ONE = "/mine/PasswordSettingStepOneActivity";
    /**
     * 专属美容卡/美容卡
     */
    public static final String MINE_BEAUTY_CARD = "/mine/BeautyCardActivity";
    /**
     * 美容卡列表
     */
    public static final String MINE_BEAUTY_CARD_LIST = "/mine/BeautyCardListActivity";
    /**
     * 我的行为数据
     */
    public static final String MINE_BEHAVIOR_DATA = "/mine/BehaviorDataActivity";
    /**
     * 铂金卡详情
     */
    public static final String MINE_PLATINUM_CARD_DETAILS = "/mine/PlatinumCardDetailsActivity";
    /**
     * 绑定铂金卡
     */
    public static final String MINE_BIND_PLATINUM_CARD = "/mine/BindPlatinumCardActivity";
    /**
     * 身份信息管理
     */
    public static final String MINE_ID_CARD_MANAGER = "/mine/IdCardManagerActivity";
    /**
     * 荣耀
     */
    public static final String MINE_HONOR = "/mine/HonorActivity";
    /**
     * 专属资料
     */
    public static final String MINE_INFORMATION = "/mine/InforMationActivity";
    /**
     * 美丽联络簿
     */
    public static final String MINE_BEAUTY_CONTACTS = "/mine/BeautyContactsActivity";
    /**
     * 消息中心（订单消息 服务消息 物流消息 系统消息）
     */
    public static final String MESSAGE_CENTER = "/message/MessageCenterActivity";
    /**
     * 限时秒杀
     */
    public static final String GOODS_SECKILL = "/goods/seckill";
    /**
     * 积分商城
     */
    public static final String GOODS_INTEGRAL = "/goods/integral";
    /**
     * 品牌馆
     */
    public static final String GOODS_BRAND_HALL = "/goods/BrandHallActivity";
    /**
     * 商品详情页
     */
    public static final String GOODS_DETAILS = "/goods/GoodsDetailsActivity";
    /**
     * 店铺页
     */
    public static final String GOODS_STORE = "/goods/StoreActivity";
    /**
     * 栏目TAB子页面
     */
    public static final String GOODS_COMMODITY_LIST = "/goods/CommodityListActivity";
    /**
     * 全部订单
     */
    public static final String CART_ORDER_LIST = "/cart/OrderListActivity";
    /**
     * 退款退货
     */
    public static final String CART_AFTER_SALES_ORDER_LIST = "/cart/AfterSalesOrderListActivity";
    /**
     * 商品评论
     */
    public static final String CART_GOODS_COMMENT = "/cart/GoodsCommentActivity";
    /**
     * 上传身份证
     */
    public static final String CART_UPLOAD_ID_CARD = "/cart/UploadIdCardActivity";
    /**
     * 预约光临【美容院】
     */
    public static final String FACIAL_MY_SUBSCRIBE = "/facial/MySubscribeActivity";
    /**
     * 我的美容券列表
     */
    public static final String FACIAL_BEAUTY_COUPON_GOODS = "/facial/BeautyCouponGoodsActivity";
    /**
     * 领券成功页
     */
    public static final String COUPON_RECEIVE_SUCCESS = "/coupon/couponReceiveSuccess";
    /**
     * 现金券详情
     */
    public static final String COUPON_CASH_DETAILS = "/coupon/couponCashDetails";
    /**
     * 项目券详情
     */
    public static final String COUPON_PROJECT_DETAILS = "/coupon/couponProjectDetails";
    /**
     * 我的现金券
     */
    public static final String COUPON_MY_CASH = "/coupon/myCouponCash";
    /**
     * 预约——现金券
     */
    public static final String COUPON_SUBSCRIBE_CASH = "/coupon/subscribeCouponCash";
    /**
     * 预约——项目券
     */
    public static final String COUPON_SUBSCRIBE_PRO = "/coupon/subscribeCouponPro";
    /**
     * 光临【】——项目券列表
     */
    public static final String COUPON_STORE_LIST_PRO = "/coupon/storeListCouponPro";
    /**
     * 光临【】——现金券列表
     */
    public static final String COUPON_STORE_LIST_CASH = "/coupon/storeListCouponCash";
    /**
     * 美容院详情页
     */
    public static final String COUPON_STORE_DETAILS = "/coupon/StoreDetails";
    /**
     * 美容院详情页
     */
    public static final String COUPON_STORE_DETAILS_NEW = "/coupon/StoreDetailsNew";
    /**
     * 美容院【】动态页
     */
    public static final String COUPON_STORE_LIST_USER_COUPON = "/coupon/StoreListUserCoupon";
    /**
     * 我的项目券列表
     */
    public static final String COUPON_MY_COUPON = "/coupon/MyCoupon";
    /**
     * 项目券订单详情
     */
    public static final String COUPON_PRO_TICKET_ORDER_DETAIL = "/coupon/my_pro_ticket_order_detail";
    /**
     * 评价提交成功
     */
    public static final String COUPON_PUBLISH_EVALUATION = "/coupon/publishEvaluation";
    /**
     * 评价详情
     */
    public static final String COUPON_MY_COMMENT = "/coupon/my_comment";
    /**
     * 服务核销
     */
    public static final String COUPON_VERIFICATION_SERVICE = "/coupon/verification_service";
    /**
     * 店铺所有评论列表
     */
    public static final String COUPON_ALL_COMMENT_LIST = "/coupon/AllCommentList";
    /**
     * 美丽券首页
     */
    public static final String COUPON_HOME_ESTORE = "/coupon/home_estore";
    /**
     * 预约以后的商家详情页
     */

    public static final String LIFE_STORE_DETAILS = "/life/StoreDetails";
    /**
     * 光临环节-选择商家
     */

    public static final String LIFE_SELECT_STORE = "/life/selectStore";
    /**
     * 我的资产 — 万一币
     */
    public static final String AMK_GUEST_BALANCE = "/amk/AMGuestBalanceActivity";
    /**
     * 权益空间
     */
    public static final String AMK_GUEST = "/amk/AMGuestActivity";
    /**
     * AMK礼包中心
     */
    public static final String AMK_GUEST_CENTER = "/amk/AMGuestCenterActivity";
    /**
     * AMK礼包订单列表详情
     */
    public static final String AMK_GUEST_SKU = "/amk/AMGuestSkuActivity";
    /**
     * AM推广列表
     */
    public static final String AMK_GUEST_PROMOTION = "/amk/AMGuestPromotionActivity";
    /**
     * 种草币规则
     */
    public static final String DISCOVERY_GROWGRASS_NOTICE = "/discovery/GrowgrassNotice";
    /**
     * O2O转移页【判断是否开启或者签约】
     */
    public static final String ESTORE_TRANSFER = "/estore/transfer";
    /**
     * O2O主入口
     */
    public static final String ESTORE_HOME = "/estore/home";
    /**
     * O2O到店自提主入口
     */
    public static final String ESTORE_O2O_HOME = "/estore/o2ohome";
    /**
     * O2O完善头像
     */
    public static final String ESTORE_TRIM = "/estore/trim";
    /**
     * O2O选择新头像
     */

    public static final String ESTORE_SELECT_IMG = "/estore/selectimg";
    /**
     * O2O搜索
     */
    public static final String ESTORE_SEARCH = "/estore/search";
    /**
     * O2O主入口——》商家管理后台
     */
    public static final String ESTORE_MANAGER = "/estore/manager";
    /**
     * O2O商家——》订单列表
     */
    public static final String ESTORE_ORDER_LIST = "/estore/orderlist";
    /**
     * O2O商家更换商品列表
     */
    public static final String ESTORE_GOODS_LIST = "/estore/goodslist";
    /**
     * O2O商家更换商品搜索
     */
    public static final String ESTORE_SEARCH_GOODS_LIST = "/estore/search_goodslist";
    /**
     * O2O商家主页
     */
    public static final String ESTORE_STORE = "/estore/store";
    /**
     * O2O商家绑定
     */
    public static final String ESTORE_BIND_STORE = "/estore/bind_store";
    /**
     * O2O商家收益
     */
    public static final String ESTORE_INCOME = "/estore/income";
    /**
     * O2O商家收益流水
     */
    public static final String ESTORE_SHOP_INCOME = "/estore/shopincome";
    /**
     * O2O反馈
     */
    public static final String ESTORE_FEEDBACK = "/estore/feedback";
    /**
     * O2O专属商家管理页
     */
    public static final String ESTORE_LIST = "/estore/estoreList";
    /**
     * 生活栏目-美容券
     */
    public static final String LIFE_CARD_TICKET = "/life/card_ticket";
    /**
     * 生活栏目-美容券-领取成功
     */
    public static final String LIFE_CARD_RECEIVE_RESULT = "/life/card_receive_result";
    /**
     * 生活栏目-美容券-申请退款
     */
    public static final String LIFE_APPLY_REFUND = "/life/apply_refund";
    /**
     * 生活栏目-美容券-申请退款成功
     */
    public static final String LIFE_REFUND_RESULT = "/life/refund_result";
    /**
     * 生活栏目-早餐券-列表页
     */
    public static final String LIFE_BREAKFAST_RESERVE = "/life/break_fast_reserve";
    /**
     * 生活栏目-早餐券-领券成功
     */
    public static final String LIFE_BREAKFAST_RESERVE_SUCCESS = "/life/break_fast_reserve_success";
    /**
     * 生活栏目-早餐券-早餐券详情
     */
    public static final String LIFE_BREAKFAST_DETAILS = "/life/BreakfastDetails";
    /**
     * 生活栏目-早餐券-早餐券预约页
     */
    public static final String LIFE_BREAKFAST_ORDER = "/life/BreakfastOrder";
    /**
     * 生活栏目-早餐券-订单确认页
     */
    public static final String LIFE_BREAKFAST_PAY = "/life/BreakfastPay";
    /**
     * 生活栏目-早餐券-订单支付结果页
     */
    public static final String LIFE_BREAKFAST_PAY_RESULT = "/life/BreakfastPayResult";
    /**
     * 生活栏目-早餐券-订单评论页
     */
    public static final String LIFE_BREAKFAST_COMMENT = "/life/BreakfastComment";
    /**
     * 生活栏目-早餐券-早餐店详情页
     */
    public static final String LIFE_BREAKFAST_STORE = "/life/BreakfastStore";
    /**
     * 生活栏目
     */
    public static final String LIFE_BREAKFAST_LIFE = "/life/BreakfastLife";
    /**
     * 生活栏目主页
     */
    public static final String LIFE_MAIN = "/life/main";
    /**
     * 生活栏目-早餐券-早餐店商品列表页
     */
    public static final String LIFE_BREAKFAST_SHOP_DETAILS = "/life/BreakfastShopDetails";
    /**
     * 直播首页
     */
    public static final String LIVE_PLAYER_HOME = "/live/LivePlayerHome";
    /**
     * 直播搜索
     */
    public static final String LIVE_SEARCH = "/live/LiveSearch";
    /**
     * 名师列表页
     */
    public static final String FAMOUS_TEACHER_SPECIAL_LIST = "/famous/FTeacherSpecialList";
    /**
     * 我的收藏-名师作品
     */
    public static final String FAMOUS_TEACHER_GOODS = "/famous/FTeacherGoods";
    /**
     * 名师视频详情
     */
    public static final String FAMOUS_TEACHER_SPECIAL_DETAILS = "/famous/FTeacherSpecialDetails";
    /**
     * 名师作品区编辑
     */
    public static final String FAMOUS_SPECIAL_PUBLISH = "/famous/FTSpecialPublish";
    /**
     * 作品编辑详情页
     */
    public static final String FAMOUS_PHOTO_EDIT = "/famous/FTPhotoEdit";
    /**
     * 名师晒图作品搜索
     */
    public static final String FAMOUS_PUBLISH_SEARCH = "/famous/FTPublishSearch";
    /**
     * 用户主页
     */
    public static final String FAMOUS_TEACHER_HOME_PAGE = "/famous/FTeacherHomePage";
    /**
     * 组合推广活动
     */
    public static final String FAMOUS_SPECIAL_COMBS = "/famous/FTSpecialCombs";
    /**
     * 我家Main
     */
    public static final String FAMILY_MY_FAMILY = "/family/MyFamily";
    /**
     * 分享我家+链接
     */
    public static final String FAMILY_SHARE_LINK = "/family/ShareFamilyLink";
    /**
     * 分享我家+二维码
     */
    public static final String FAMILY_SHARE_QR = "/family/ShareFamilyQR";
    /**
     * 创建/管理我家
     */
    public static final String FAMILY_MANAGER = "/family/FamilyManager";
    /**
     * 修改我家名称
     */
    public static final String FAMILY_UPDATE_NAME = "/family/UpdateFamilyName";
    /**
     * 转让我家
     */
    public static final String FAMILY_TRANSFER = "/family/FamilyTransfer";
    /**
     * 放弃我家
     */
    public static final String FAMILY_LOGOUT = "/family/LogoutFamily";
    /**
     * 我家积分赚取
     */
    public static final String FAMILY_INTEGRAL = "/family/FamilyIntegral";
    /**
     * 我家积分明细
     */
    public static final String FAMILY_INTEGRAL_HISTORY = "/family/FamilyIntegralHistory";
    /**
     * The eight /family/ paths from here to FAMILY_BADGE carry no doc comments. Each value is
     * distinct from every other path in the group, so the field name is the only guide to which
     * target a caller picks.
     */
    public static final String FAMILY_LUCKY_DRAW_LIST = "/family/FamilyLuckyDrawList";
    public static final String FAMILY_LUCKY_DRAW = "/family/FamilyLuckyDraw";
    public static final String FAMILY_RECEIVE_PRIZE = "/family/FamilyReceivePrize";
    public static final String FAMILY_INTEGRAL_SHARE = "/family/FamilyIntegralShare";
    public static final String FAMILY_EXPRESS = "/family/FamilyExpress";
    public static final String FAMILY_MSG = "/family/FamilyMsg";
    public static final String FAMILY_GIFT = "/family/FamilyGift";
    /**
     * Last of the path constants; everything above it is a plain literal with no computed parts,
     * so each value can be searched for as written.
     */
    public static final String FAMILY_BADGE = "/family/FamilyBadge";

    /**
     * Key text paired with interceptorExtrasKey below; both share the interceptor_ prefix. A
     * string key only matches equal text, so any code that stores or reads under this key must use
     * this exact value.
     */
    public static final String interceptorPathKey = "interceptor_path";
    /**
     * Companion key to interceptorPathKey; the two differ only in their last word, so mixing them
     * up silently stores or reads the wrong entry.
     */
    public static final String interceptorExtrasKey = "interceptor_extras";
    /**
     * Registry from action-type string to its handling route. HashMap.get compares keys with
     * equals, so matching is exact and case-sensitive: a bean typed "goods_id" would not find the
     * GOODS_ID entry. Because dispatch belongs to this class, calling it first runs the static
     * block, so the map is already filled at the first lookup.
     */
    public static Map<String, AbstractRoute> actionHandlers = new HashMap<>();
    /**
     * Integer constant with value 200; being a compile-time constant, it is inlined into any code
     * that reads it, like the path strings above.
     */
    public static final int SUCCESS_CODE = 200;

    static {
        // Each put binds one action-type string to a single route object that every later dispatch
        // of that type reuses. HashMap.put replaces any earlier value for the same key, so
        // registering a key twice keeps only the later route. The 45 keys in this block are all
        // distinct, so none overwrites another.
        actionHandlers.put("KEYWORD", new SearchKeywordsRoute());
        actionHandlers.put("CATEGORY_ID", new SearchCategoryRoute());
        // GOODS_ID, SECKILL_GOODS_ID, INTEGRAL_GOODS_ID and GOODS_ID_PARAMS are four unrelated
        // exact keys with four different route classes. A bean typed GOODS_ID_PARAMS reaches
        // GoodsRouterRoute, not this entry, because no prefix matching takes place.
        actionHandlers.put("GOODS_ID", new GoodsDetailsDirectRoute());
        actionHandlers.put("AMK_GOODS_ID", new AmkGoodsRoute());
        actionHandlers.put("SHOP_ID", new StoreActivityRoute());
        // URL is one of the shorter keys; since lookup is exact, a type such as "URL " with a
        // trailing space finds no entry and dispatch does nothing.
        actionHandlers.put("URL", new BrowserRoute());
        actionHandlers.put("INTEGRAL", new IntegralListRoute());
        actionHandlers.put("BANNER_CENTER", new BrandHallRoute());
        actionHandlers.put("GOODS_LIST", new SearchFilterRoute());
        actionHandlers.put("VIDEO", new VideoPlayerRoute());
        actionHandlers.put("GOODS_THEME", new CommodityListRoute());
        actionHandlers.put("GOODS_ZC", new MainTabOneAltRoute());
        actionHandlers.put("MEIRONG", new MainTabTwoRoute());
        // The trailing remark names what the key is for, but lookup goes only by the key string
        // SHOPPING_COUPON. It maps to MainTabTwoFallbackRoute, a different class from the MEIRONG
        // entry just above.
        actionHandlers.put("SHOPPING_COUPON", new MainTabTwoFallbackRoute()); //美丽券
        actionHandlers.put("AM_GUEST", new AmkGuestSkuRoute());
        actionHandlers.put("APP", new SchemeRoute());
        actionHandlers.put("SECKILL", new GoodsSeckillRoute());
        // SECKILL and SECKILL_GOODS_ID share a prefix but map to GoodsSeckillRoute and
        // GoodsDetailsIdRoute respectively; only full-string equality selects one.
        actionHandlers.put("SECKILL_GOODS_ID", new GoodsDetailsIdRoute());
        actionHandlers.put("INTEGRAL_GOODS_ID", new IntegralGoodsRoute());
        // ESTORE_ID maps to EstoreTransferRoute, while O2O_SHOP further down maps to
        // EstoreListRoute; the two entries are independent, so changing one leaves the other
        // untouched.
        actionHandlers.put("ESTORE_ID", new EstoreTransferRoute());
        actionHandlers.put("BECOME_AMK", new AmkGuestRoute());
        actionHandlers.put("HOME", new MainTabZeroRoute());
        actionHandlers.put("STORE_LIST", new CouponHomeEstoreRoute());
        // Insertion order in this block has no effect on lookup, since a HashMap finds each key by
        // hash and equality, not by position.
        actionHandlers.put("THEME_ID", new HomeThemeTagRoute());  //主题
        actionHandlers.put("ONE_CARD_RECHARGE", new OneCardOpenRoute());//一卡通入口
        actionHandlers.put("SECONDARY_PAGE", new LifeMainRoute());//生活
        // BREAKFAST_COUPON, ORDER_BREAKFAST_COUPON and MY_BREAKFAST_COUPON each have their own
        // route class. The first two carry the same trailing remark, so go by the key, not the
        // remark, when picking which entry to change.
        actionHandlers.put("BREAKFAST_COUPON", new BreakfastLifeRoute());//早餐券
        actionHandlers.put("ORDER_BREAKFAST_COUPON", new BreakfastOrderRoute());//早餐券
        actionHandlers.put("MY_BREAKFAST_COUPON", new LifeCardTicketRoute());//优惠券
        actionHandlers.put("BREAKFAST_COUPON_DETAIL", new BreakfastDetailsRoute());//早餐券详情页
        actionHandlers.put("O2O_SHOP", new EstoreListRoute());//同城到店自提的入口
        // TWO_GOODS_PAGE and THREE_GOODS_PAGE carry the same trailing remark but map to
        // ModuleColumnTwoRoute and ModuleColumnThreeRoute. A bean reaches exactly one of them,
        // chosen by its action type.
        actionHandlers.put("TWO_GOODS_PAGE", new ModuleColumnTwoRoute());//带参数的栏目
        actionHandlers.put("THREE_GOODS_PAGE", new ModuleColumnThreeRoute());//带参数的栏目
        actionHandlers.put("AM_GUEST_THEME", new ThemeAmkStrictSelectRoute());  //专属栏目AM严选
        actionHandlers.put("STORE_SELF_EXTRACTING", new ThemeStoreSelfDeliveryRoute());  // 小时达自提专题
        // LIVE_ROOM and LIVE further down carry the same remark but map to different classes,
        // DeferredLiveRoomRoute and LiveRoomIdRoute. LIVE_LIST maps to a third, MainTabOneRoute,
        // so each of these three types is handled separately.
        actionHandlers.put("LIVE_ROOM", new DeferredLiveRoomRoute());  //直播间
        // The key FAMOUS_TEACHER maps to MyHomePageRoute, while FAMOUS_TEACHER_VIDEO and
        // FAMOUS_TEACHER_VIDEO_LIST map to their own classes. The shared prefix plays no part in
        // lookup.
        actionHandlers.put("FAMOUS_TEACHER", new MyHomePageRoute());  //名师主页
        actionHandlers.put("BEAUTY_CARD", new BeautyCardRoute());  //美容卡
        actionHandlers.put("FAMOUS_TEACHER_VIDEO", new FamousTeacherSpecialDetailsRoute());  //名师视频详情页
        actionHandlers.put("FAMOUS_TEACHER_VIDEO_LIST", new FamousTeacherSpecialListRoute());  //名师视频列表页
        actionHandlers.put("JOIN_FAMILY", new FamilyJoinRoute());  //加入我家

        // These entries sit after a blank line but are still in the same static block, so they are
        // registered during the same class initialisation as those above.
        actionHandlers.put("GOODS_ID_PARAMS", new GoodsRouterRoute());  //带参数的商品详情页
        actionHandlers.put("LIVE_LIST", new MainTabOneRoute());  //直播列表
        actionHandlers.put("LIVE", new LiveRoomIdRoute());  //直播间
        // LIFE_AESTHETICIAN is the only entry with no trailing remark. It maps to FamilyMyRoute,
        // while JOIN_FAMILY maps to FamilyJoinRoute, so the two family-named routes are reached by
        // different keys.
        actionHandlers.put("LIFE_AESTHETICIAN", new FamilyMyRoute());
    }

    /**
     * 路由分发
     */

    public static void dispatch(HomeItemsBean data) {
        // The bean's action type is the only lookup key, so dispatch needs a non-null bean: a null
        // data throws NullPointerException here before any route runs. With the keys registered
        // above, a null type or an unregistered one such as "UNKNOWN" gets null back from get.
        AbstractRoute abstractRoute = actionHandlers.get(data.getActionType());
        // An unmatched type ends dispatch silently: no route runs, nothing is returned and no
        // error is raised. A caller therefore cannot tell a handled bean from an ignored one by
        // the call alone.
        if (abstractRoute != null) {
            // Each route object is one shared instance kept in the map for the whole process.
            // prepareExtras replaces whatever item the previous dispatch left on it, so it must run
            // before navigate, or the route would act on stale data.
            abstractRoute.prepareExtras(data);
            // navigate runs on the same shared route object right after prepareExtras has been
            // given this bean. dispatch returns nothing, so any outcome of navigate stays inside
            // the route, and dispatch ends when navigate returns.
            abstractRoute.navigate();
        }
    }
}
