/*
 * Builds the web addresses the app opens for its H5 store pages, and reads invite text that has
 * been pasted in. Two production hosts are chosen once through getAppBaseUrl and getMallBaseUrl
 * when the class loads, and every fixed page address and builder starts from one of them. Most
 * builders follow the same steps: page path and id first, then shareId from UserSpHelper when a
 * user is logged in, then appVersion and appSystem=110. buildFamilyInviteShareText and
 * parseShareText work as a pair: the first wraps base64 ids in a scheme token and in &@^ markers,
 * and the second finds those ids again. Every member is static and no field is ever reassigned.
 */
package com.rennofen.mall;

import android.net.Uri;
import android.text.TextUtils;

import com.rennofen.mall.util.UserSpHelper;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.EncodeUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class H5Urls {
    public static final String TEST_H5_BASE_URL = "http://apph5.test.shopapp.example/";
    public static final String APP_H5_BASE_URL = "https://apph5.shopapp.example/";

    public static final String TEST_MALL_BASE_URL = "http://test.storefront.example/";
    public static final String MALL_H5_BASE_URL = "https://h5.storefront.example/";

    /**
     * These two are assigned at class load, in the order the fields appear in the source. The
     * constants below that build on them must stay after these lines, because a field placed above
     * would read them while they are still null. Both getters return the production hosts, so
     * every derived address below points at production.
     */
    public static final String APP_BASE_URL       = getAppBaseUrl();
    public static final String MALL_BASE_URL      = getMallBaseUrl();

    /**
     * These four start from APP_H5_BASE_URL directly, while the rest start from APP_BASE_URL.
     * getAppBaseUrl returns that same constant, so both groups resolve to the same host.
     */
    public static final String ANSWER_106_URL           = APP_H5_BASE_URL + "answer.html?id=106&appSystem=110";
    public static final String ANSWER_101_URL           = APP_H5_BASE_URL + "answer.html?id=101&appSystem=110";
    public static final String ANSWER_102_URL           = APP_H5_BASE_URL + "answer.html?id=102&appSystem=110";
    public static final String ANSWER_103_URL           = APP_H5_BASE_URL + "answer.html?id=103&appSystem=110";

    public static final String ANSWER_LIST_15_URL       = APP_BASE_URL + "answerList.html?id=15&appSystem=110";
    public static final String ANSWER_98_URL            = APP_BASE_URL + "answer.html?id=98&appSystem=110";
    public static final String ANSWER_54_URL            = APP_BASE_URL + "answer.html?id=54&appSystem=110";
    public static final String ANSWER_93_URL            = APP_BASE_URL + "answer.html?id=93&appSystem=110";
    public static final String ANSWER_87_URL            = APP_BASE_URL + "answer.html?id=87&appSystem=110";
    public static final String ANSWER_85_URL            = APP_BASE_URL + "answer.html?id=85&appSystem=110";
    public static final String ANSWER_99_URL            = APP_BASE_URL + "answer.html?id=99&appSystem=110";
    public static final String ANSWER_95_URL            = APP_BASE_URL + "answer.html?id=95&appSystem=110";
    /**
     * These three end in "=", so callers must append the id or code themselves. No shareId or
     * version parameter is ever added to them.
     */
    public static final String SEEDING_SHARE_URL        = MALL_BASE_URL + "seedingShare?communityId=";
    public static final String MY_BEAUTY_STAMPS_URL     = MALL_BASE_URL + "myBeautyStamps?memberId=";
    public static final String BEAUTIFUL_COUPON_URL     = MALL_BASE_URL + "beautiful/beautifulCoupon?verifyCode=";
    public static final String ANSWER_79_URL            = APP_BASE_URL + "answer.html?id=79&appSystem=110";
    public static final String ANSWER_80_URL            = APP_BASE_URL + "answer.html?id=80&appSystem=110";
    public static final String ANSWER_82_URL            = APP_BASE_URL + "answer.html?id=82&appSystem=110";
    public static final String ANSWER_83_URL            = APP_BASE_URL + "answer.html?id=83&appSystem=110";
    public static final String ANSWER_85_ALT_URL        = APP_BASE_URL + "answer.html?id=85&appSystem=110";
    public static final String ANSWER_92_URL            = APP_BASE_URL + "answer.html?id=92&appSystem=110";
    public static final String RED_PACKET_RAIN_URL      = MALL_BASE_URL + "red-packet-rain.html";
    public static final String MK_AREA_URL              = MALL_BASE_URL + "activity/MKArea";
    public static final String ONLINE_RECRUITMENT_URL   = MALL_BASE_URL + "online_recruitment";

    public static final String GET_USER_INFO_ACTION = "getUserInfo";
    public static final String SHARE_FORM_WEB_ACTION = "shareFormWeb";
    public static final String GET_NEW_USER_INFO_ACTION = "getNewUserInfo";
    public static final String MENU_SHARE_H5_ACTION = "MENU_SHARE_H5";
    public static final String GET_LOCATION_ACTION = "getLocation";
    public static final String GET_TOKEN_CODE_ACTION = "getTokenCode";
    public static final String START_APP_ACTION = "startApp";
    public static final String LIFE_ORDER_PAY_ACTION = "lifeOrderPay";
    public static final String CLOSE_PAGE_ACTION = "closePage";
    public static final String GET_RED_PACKET_ACTION = "getRedPacket";
    public static final String COUNT_DOWN_END_ACTION = "countDownEnd";
    public static final String SHARE_ACTION = "share";

    public static final String IS_SHARE_FLAG = "1";

    public static String getProductDetailUrl(int goodsId) {
        return buildProductDetailUrl(goodsId, null, 0, null, false);
    }

    public static String getProductDetailUrlWithShopCode(int goodsId, String shopCode, boolean isIntegralGoods) {
        return buildProductDetailUrl(goodsId, null, 0, shopCode, isIntegralGoods);
    }

    public static String getProductDetailUrlWithSku(int goodsId, String actCode,
                                                    long skuId) {
        return buildProductDetailUrl(goodsId, actCode, skuId, null, false);
    }

    /**
     * Parameters are added in a fixed order, and each optional one is skipped when it is unset: an
     * empty or null actCode or shopCode, a skuId of zero or less, or isIntegralGoods set to false.
     * For example, goodsId 42 with user 7 logged in and no other options gives
     * productDetail?goodsId=42&shareId=7&appVersion=android-...&appSystem=110.
     */
    public static String buildProductDetailUrl(int goodsId, String actCode, long skuId, String shopCode, boolean isIntegralGoods) {
        String url = MALL_BASE_URL + "productDetail?goodsId=" + goodsId;
        if (UserSpHelper.isLoggedIn()) {
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        }

        if(!StringUtils.isEmpty(actCode)) {
            url += ("&actCode=" + actCode);
        }

        if(skuId > 0) {
            url += ("&skuId=" + skuId);
        }

        if(!StringUtils.isEmpty(shopCode)) {
            url += ("&shopCode=" + shopCode);
        }

        if(isIntegralGoods) {
            url += ("&integralGoods=true");
        }

        // When AppUtils reports an empty version name, the parameter becomes
        // appVersion=android-unknown. AppUtils is called a second time to get the value, and
        // almost every builder below repeats this same tail.
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getAmyUrl() {
        // The path already ends in "?", so the first parameter added after it begins with "&". The
        // result reads amy?&shareId=… when logged in, or amy?&appVersion=… when logged out.
        String url = MALL_BASE_URL + "amy?";
        if (UserSpHelper.isLoggedIn()) {
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        }
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getShopIndexUrl(int shopId) {
        // This follows the common pattern: the shopId is inserted as a number, and shareId is
        // present only for a logged-in user.
        String url = MALL_BASE_URL + "shop/index?shopId=" + shopId;
        if (UserSpHelper.isLoggedIn()) {
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        }
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getSeckillUrl() {
        // Like getAmyUrl, this path ends in "?", so the parameters that follow begin with "&".
        String url = MALL_BASE_URL + "activity/seckill?";
        if (UserSpHelper.isLoggedIn()) {
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        }
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getGuestRegisterGiftUrl(String giftId) {
        // giftId is placed into the query exactly as given, with no encoding applied. A value
        // containing "&" or "=" would therefore split into extra parameters.
        String url = MALL_BASE_URL + "amGuestRegister?giftId=" + giftId;
        if (UserSpHelper.isLoggedIn()) {
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        }
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getGuestRegisterUrl() {
        String url = MALL_BASE_URL + "amGuestRegister?";
        if (UserSpHelper.isLoggedIn()) {
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        }
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getGoodsListUrl(String typeId, String title) {
        // Unlike most builders, this one never adds shareId. title and typeId are also inserted
        // without encoding.
        String url = MALL_BASE_URL + "list?title=" + title + "&GOODS_THEME_ID=" + typeId;
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    /**
     * 添加客户端参数
     */
    public static String appendClientParams(String url) {
        // The check looks for "?" anywhere in the string, so a URL that already has a query gets
        // "&" and any other URL gets "?". Unlike the builders above, the raw version name is
        // appended with no "unknown" fallback.
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }
        url += "merryClientType=Android&appSystem=110&appVersion=android-"+AppUtils.getAppVersionName();
        return url;
    }

    /**
     * The separator is added before the login check. When no user is logged in, the URL comes back
     * with only that separator added, so "page" becomes "page?".
     */
    public static String appendShareId(String url) {
        if (url.contains("?")) {
            url += "&";
        } else {
            url += "?";
        }

        if (UserSpHelper.isLoggedIn()) {
            url +=("shareId=" + UserSpHelper.getUser().getId());
        }

        return url;
    }

    /**
     * This never returns null: an empty url or name, a missing parameter, and a parse exception
     * all give "". The lookup goes through android.net.Uri, so the returned value is already
     * URL-decoded.
     */
    public static String getQueryParam(String url, String name) {
        if (StringUtils.isEmpty(url) || StringUtils.isEmpty(name)) {
            return "";
        }
        String result = "";
        try {
            result = Uri.parse(url).getQueryParameter(name);
            if (StringUtils.isEmpty(result)) {
                result = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getMyShopUrl(String shopCode) {
        // The share page gets a fixed isShare=1 and no shareId. shopCode is used exactly as
        // passed.
        String url = H5Urls.MALL_BASE_URL + "merryGuest/myShop?shopCode=" + shopCode + "&isShare=1";
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getStrictlyGoodsDetailsUrl(String packCode, String shopCode) {
        // Both codes are inserted without encoding. The if without braces guards only the shareId
        // line, so the version tail is always added.
        String url = MALL_BASE_URL + "merryGuest/strictlyGoodsDetails?packCode=" + packCode + "&shopCode=" + shopCode;
        if (UserSpHelper.isLoggedIn())
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getGoodsHealthUrl(String id) {
        String url = MALL_BASE_URL + "secondary/goodsHealth?id=" + id;
        if (UserSpHelper.isLoggedIn())
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getSelfTakeListUrl(String shopCode) {
        // The shopCode argument is sent under the query name "id", not "shopCode". The same is
        // true in getSelectiveListUrl below.
        String url = MALL_BASE_URL + "secondary/selfTakeList?id=" + shopCode;
        if (UserSpHelper.isLoggedIn())
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getSelectiveListUrl(String shopCode) {
        String url = MALL_BASE_URL + "secondary/selectiveList?id=" + shopCode;
        if (UserSpHelper.isLoggedIn())
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getLiveViewUrl(long liveBroadcastId) {
        // liveBroadcastId is a long, so it is added as plain digits with no encoding needed.
        // getSubjectDetailUrl and getFtRecommendGoodsUrl follow the same pattern.
        String url = MALL_BASE_URL + "liveView?liveBroadcastId=" + liveBroadcastId;
        if (UserSpHelper.isLoggedIn())
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getSubjectDetailUrl(long communityId) {
        String url = MALL_BASE_URL + "grass/subjectDetail?communityId=" + communityId;
        if (UserSpHelper.isLoggedIn())
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    public static String getFtRecommendGoodsUrl(int goodsId) {
        String url = MALL_BASE_URL + "ft/recommend-goods?goodsId=" + goodsId;
        if (UserSpHelper.isLoggedIn())
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    /**
     * 我的家首页
     */
    public static String getAijiaUrl(long memberFamilyId, String familyName) {
        // Only familyName goes through EncodeUtils.urlEncode before being placed in the query. The
        // numeric id is appended as is.
        String url = MALL_BASE_URL + "aijia?beFrom=aijia&memberFamilyId=" + memberFamilyId + "&familyName=" + EncodeUtils.urlEncode(familyName);
        if (UserSpHelper.isLoggedIn())
            url += ("&shareId=" + UserSpHelper.getUser().getId());
        url += ("&appVersion=android-" + (StringUtils.isEmpty(AppUtils.getAppVersionName()) ? "unknown" : AppUtils.getAppVersionName()) + "&appSystem=110");
        return url;
    }

    /**
     * The current user's id is base64-encoded after a scheme token, and familyId is base64-encoded
     * between two &@^ markers. parseShareText looks for exactly these two shapes. Unlike the URL
     * builders, this method reads the user id without checking isLoggedIn.
     */
    public static String buildFamilyInviteShareText(long familyId) {
        String text = "8\u8ca0zhi\u5445\u672c myzp://"+ EncodeUtils.base64Encode2String(String.valueOf(UserSpHelper.getUser().getId()).getBytes()) +" \u6211\u5728\u793a\u4f8b\u5546\u57ce\u7ec4\u5efa\u4e86\u201c\u6211\u7684\u5bb6\u201d\uff0c\u5c31\u7b49\u4f60\u52a0\u5165\u5566\uff0c\u4e00\u8d77\u5929\u5929\u6512\u79ef\u5206\u5151\u597d\u793c~\u957f\u63093\u79d2\u590d\u5236\u4fe1\u606f\uff0c&@^"+EncodeUtils.base64Encode2String(String.valueOf(familyId).getBytes())+"&@^\uff0c\u6253\u5f00\u793a\u4f8b\u5546\u57ce\u7acb\u523b\u52a0\u5165\u5bb6\u5ead\uff01";
        return text;
    }

    public static String getLotteryDetailsUrl(String activityId) {
        // Only actCode is added here. The builder adds no shareId, version or appSystem.
        return MALL_BASE_URL + "lottery-details?actCode=" + activityId;
    }

    /**
     * Reads pasted share text. It returns null for null input, and also when the embedded scheme
     * token belongs to the current user, so a user's own copied invite is ignored. Otherwise it
     * returns the marker-wrapped payload, processed through EncodeUtils.base64Decode when that
     * yields bytes.
     */
    public static String parseShareText(CharSequence charSequence) throws Exception {
        if (charSequence == null) {
            return null;
        }
        // The scheme token is the first run of letters followed by "://" and then every character
        // up to the next whitespace. The part after "://" is tried as base64 and compared with the
        // current user's id. For example, "Nw==" decodes to "7", and if user 7 is logged in the
        // method returns null.
        Matcher myshareMatcher = Pattern.compile("[a-zA-Z]+://[^\\s]*").matcher(charSequence.toString());
        String end = null;
        if (myshareMatcher.find()) {
            end = myshareMatcher.group(0);
        }
        if (!StringUtils.isEmpty(end)) {
            String url = end;
            // When the token has nothing after "://", split returns a single element. In that case
            // url keeps the whole match, including the scheme.
            if (url.split("://").length >= 2) {
                url = url.split("://")[1];
            }
            byte[] bytes = EncodeUtils.base64Decode(url);
            String userId = null;
            if (bytes != null && bytes.length > 0) {
                userId = new String(bytes);
            } else {
                userId = url;
            }
            if (TextUtils.equals(userId, String.valueOf(UserSpHelper.getUser().getId()))) {
                // 自己复制自己的赠送口令
                return null;
            }
        }
        end = null;
        // This is a character class, so the match runs from the first '&', '@' or '^' to the last
        // one on the same line. Any other such character in the text widens the match. replaceAll
        // then removes only the exact three-character sequence &@^.
        Matcher matcher = Pattern.compile("[&@^].*[&@^]").matcher(charSequence.toString());
        if (matcher.find()) {
            String group = matcher.group(0);
            end = group.replaceAll("&@\\^","");
        }
        // Continuing the example, "&@^NDI=&@^" is stripped to "NDI=", which decodes to "42". The
        // clipboard is cleared only when the decoded text is non-empty, which removes the pasted
        // invite so it is not read a second time.
        byte[] bytes = EncodeUtils.base64Decode(end);
        // When EncodeUtils.base64Decode gives no bytes, the stripped marker text is returned
        // unchanged. If no markers were found, end stays null going into this step.
        if (bytes != null && bytes.length != 0) {
            end = new String(bytes);
            if (!StringUtils.isEmpty(end)) {
                ClipboardUtils.clear();
            }
        }
        return end;
    }

    /**
     * The TEST_ constants are not returned here. Changing what these getters return changes
     * APP_BASE_URL, MALL_BASE_URL and every address built from them, but the change only takes
     * effect when the class loads.
     */
    public final static String getAppBaseUrl() {
        return APP_H5_BASE_URL;
    }

    public final static String getMallBaseUrl() {
        return MALL_H5_BASE_URL;
    }
}
