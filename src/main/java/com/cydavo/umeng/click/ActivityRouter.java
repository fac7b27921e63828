/*
 * Static lookup table from the key carried in a push message's activity field to the action that
 * opens the matching screen. The map is built once when the class loads and is read by the
 * activity interceptor. Each key gets its own action instance, and that instance is reused for
 * every click with that key. Actions keep their filled extras, so an instance can carry values
 * from one click into the next.
 */
package com.cydavo.umeng.click;

import com.cydavo.umeng.click.action.ClickAction;
import com.cydavo.umeng.click.action.CommodityListAction;
import com.cydavo.umeng.click.action.GenericActivityAction;
import com.cydavo.umeng.click.action.GoodsDetailAction;
import com.cydavo.umeng.click.action.IntegralAction;
import com.cydavo.umeng.click.action.MainAction;
import com.cydavo.umeng.click.action.SearchAction;
import com.cydavo.umeng.click.action.StoreAction;
import com.cydavo.umeng.click.action.VideoUrlAction;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送跳转功能配置类
 */
public class ActivityRouter {
    public static final String AM_GUEST = "AM_GUEST";//AM_GUEST SKU详情页
    public static final String SHOP_ID = "SHOP_ID";//shopid店铺
    public static final String SECKILL = "SECKILL";//SECKILL秒杀
    public static final String INTEGRAL = "INTEGRAL";//INTEGRAL积分商城
    public static final String URL = "URL";//URL Url地址
    public static final String MEIRONG = "MEIRONG";//美容个护专区
    public static final String SHOPPING_COUPON = "SHOPPING_COUPON";//购物券专区
    public static final String KEYWORD = "KEYWORD";//搜索结果页
    public static final String GOODS_ZC = "GOODS_ZC";//  正品
    public static final String GOODS_ID = "GOODS_ID";//  商品id 产品详情
    public static final String VIDEO = "VIDEO";// 视频url
    public static final String APP = "APP";// 进入APP主页
    public static final String BANNER_CENTER = "BANNER_CENTER";//banner中心
    public static final String GOODS_THEME = "GOODS_THEME";//商品主题
    public static final String CATEGORY_ID = "CATEGORY_ID";//分类id
    public static final String THEME_ID = "THEME_ID";//主题id
    public static final String FUN_ZONE = "FUN_ZONE";//玩乐频道
    public static final String MERRY_CARD = "MERRY_CARD";//生活频道
    public static final String MERRY_CARD_HOME = "MERRY_CARD_HOME";// 美丽卡
    public static final String SHOP_MESSAGE = "SHOP_MESSAGE";// 店铺动态
    /**
     * Public and mutable. Keys are case-sensitive, so a message's activity value must equal a
     * constant exactly. A key with no entry makes the interceptor return false, which falls back
     * to the SDK's default handling.
     */
    public static Map<String, ClickAction> routes;

    static {
        routes = new HashMap<String, ClickAction>();
        // All nine MainAction keys open the main screen. MainAction then picks a tab position from
        // the key itself.
        routes.put(APP, new MainAction());
        routes.put(MEIRONG, new MainAction());
        routes.put(SHOPPING_COUPON, new MainAction());
        routes.put(GOODS_ZC, new MainAction());
        routes.put(BANNER_CENTER, new MainAction());
        routes.put(THEME_ID, new MainAction());
        routes.put(FUN_ZONE, new MainAction());
        routes.put(MERRY_CARD, new MainAction());
        routes.put(SHOP_MESSAGE, new MainAction());

        // These three open a fixed screen and take no extras from the message.
        routes.put(AM_GUEST, new GenericActivityAction(GenericActivityAction.amGuestSkuActivity));
        routes.put(SECKILL, new GenericActivityAction(GenericActivityAction.seckillActivity));
        routes.put(MERRY_CARD_HOME, new GenericActivityAction(GenericActivityAction.beautyCardActivity));

        // VIDEO and URL both open the browser screen, with the url read from the extra named after
        // the key.
        routes.put(VIDEO, new VideoUrlAction());
        routes.put(URL, new VideoUrlAction());

        // Search takes either a keyword string or an integer category id, chosen by the key.
        routes.put(KEYWORD, new SearchAction());
        routes.put(CATEGORY_ID, new SearchAction());

        // Each remaining action reads one extra named after its key, except GOODS_THEME, which
        // reads three fixed extra names.
        routes.put(SHOP_ID, new StoreAction());
        routes.put(INTEGRAL, new IntegralAction());
        routes.put(GOODS_ID, new GoodsDetailAction());
        routes.put(GOODS_THEME, new CommodityListAction());

    }
}
